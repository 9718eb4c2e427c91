/*
 * Drives the group screens from the launcher through the mine tab and checks what each flow leaves
 * in the server's tables: a created group with an invited member, a group tied to a company once
 * the company's password is entered, and an application that is approved into a chosen group.
 * Every test shares one server and signed-in user from setUp, and reaches its screens through the
 * helpers groupsPage, groupForm and openTheApplication. Each screen is taken with next from the
 * one that started it, so the clicks must run in the order the app opens its screens. Asynchronous
 * results are awaited with waitFor rather than read at once.
 */
package com.brarerio.android.znet.mine.group;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.mine.MineFragment;
import com.brarerio.android.znet.mine.group.create.CreateGroupActivity;
import com.brarerio.android.znet.mine.group.create.company.JoinCompanyActivity;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.mine.group.detail.InviteGroupMemberActivity;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.CodeInputLayout;

import java.lang.reflect.Field;
import com.brarerio.android.znet.util.DialogUtil;
import android.Manifest;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Groups from the mine tab: creating one, inviting a member, and joining a company by its password. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown, so rows added to its tables by
     * one test never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Puts the leader into server.users, which later tests read the uid from.
        storeUser(server, "leader@example.com");
        // Written before any activity is built, so every screen launched in the test already sees
        // this value.
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        // Granted up front so screens that check these permissions find them already held and do
        // not stop to request them.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // DialogUtil is called statically, so a dialog it left open would outlive this test; it is
        // dismissed before the server goes away.
        DialogUtil.dismiss();
        server.stop();
    }

    /** From the launcher to my groups, through the mine tab. */
    private static Activity groupsPage() throws Exception {
        // next returns the activity that the given one started; here the launcher hands over to
        // the tabbed main screen, whose fragments are created later, hence the wait on the next
        // line.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> fragment(main, MineFragment.class) != null);
        fragment(main, MineFragment.class).getView().findViewById(R.id.fl_group).performClick();
        return next(main);
    }

    /** From the launcher to a new group's form: mine tab, my groups, add. */
    private Activity groupForm() throws Exception {
        Activity groups = groupsPage();
        groups.findViewById(R.id.fl_add).performClick();
        Activity form = next(groups);
        assertTrue(form instanceof CreateGroupActivity);
        // The form fills the group password on its own, asynchronously; waiting for all 8
        // characters keeps a commit from going out before the password is there.
        waitFor(() -> ((EditText) form.findViewById(R.id.et_group_pwd)).getText().length() == 8);
        return form;
    }

    private static String toast() {
        // Returns an empty string when no toast has been shown, so the waitFor comparisons stay
        // false instead of failing on null; the text is read from the toast's custom tv_hint view.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    /**
     * Creates a group, invites one member through the detail screen, and checks both the member
     * list on screen and the single row in the groups table.
     */
    @Test
    public void createdGroupListsTheInvitedMember() throws Exception {
        Activity form = groupForm();
        ((EditText) form.findViewById(R.id.et_group_name)).setText("Field Team");
        form.findViewById(R.id.tv_commit).performClick();
        Activity detail = next(form);
        assertTrue(detail instanceof GroupDetailActivity);
        RecyclerView members = detail.findViewById(R.id.rv);
        // The new group already lists one member before anyone is invited, so the invited member
        // is expected at position 1 later.
        waitFor(() -> members.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.fl_invite_member).performClick();
        Activity invite = next(detail);
        assertTrue(invite instanceof InviteGroupMemberActivity);
        ((EditText) invite.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) invite.findViewById(R.id.et_phone)).setText("13900000001");
        // The invite is sent by the title bar's right-hand button, and the invite screen finishes
        // once it has gone through.
        invite.findViewById(R.id.title_bar).findViewById(R.id.tv_right).performClick();
        waitFor(invite::isFinishing);

        // The child count is checked as well as the adapter count because getChildAt(1) needs the
        // second row laid out, not just known to the adapter.
        waitFor(() -> members.getAdapter().getItemCount() == 2 && members.getChildCount() == 2);
        assertEquals("Wang", ((TextView) members.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, server.table("groups").size());
        assertEquals("Field Team", server.table("groups").get(0).get("groupname"));
    }

    /**
     * Adds a company whose owner is a second user, then enters a wrong code and the right one on
     * the join screen before committing the group.
     */
    @Test
    public void companyIsJoinedByItsPasswordAndAWrongOneIsRefused() throws Exception {
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("companyid", "c1");
        company.put("companyname", "North Telecom");
        company.put("password", "246810");
        company.put("uid", server.loginRoutes.userFor("boss@example.com", null).get("uid"));
        // The password on this row, 246810, is the code the join screen must match; 135790 below
        // matches no row.
        server.table("companies").add(company);

        Activity form = groupForm();
        ((EditText) form.findViewById(R.id.et_group_name)).setText("Road Crew");
        form.findViewById(R.id.tv_company_name).performClick();
        // Tapping the company name opens a dialog whose list item 1 leads to the join screen.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Shadows.shadowOf(choices).performItemClick(1);
        Activity join = next(form);
        assertTrue(join instanceof JoinCompanyActivity);
        CodeInputLayout code = join.findViewById(R.id.code_input_layout);

        code.setData("135790");
        waitFor(() -> join.getString(R.string.no_search_company_result).equals(toast()));
        // After the refused code the company block stays hidden, so nothing is offered to join.
        assertEquals(View.GONE, join.findViewById(R.id.ll_company).getVisibility());

        // The layout is cleared first so the right code is entered on its own and not after the
        // digits already typed.
        code.clearData();
        code.setData("246810");
        waitFor(() -> join.findViewById(R.id.ll_company).getVisibility() == View.VISIBLE);
        assertEquals("North Telecom", ((TextView) join.findViewById(R.id.tv_company_name)).getText().toString());
        join.findViewById(R.id.tv_confirm_join).performClick();
        // Robolectric does not deliver an activity result by itself; the join screen's result code
        // and intent are handed back to the form against the request it started.
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(join).getResultCode(), Shadows.shadowOf(join).getResultIntent());
        assertEquals("North Telecom", ((TextView) form.findViewById(R.id.tv_company_name)).getText().toString());

        // Runs tasks the form posted while handling the result before the commit, so the chosen
        // company is in place when the group is sent.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit).performClick();
        next(form);
        assertEquals("c1", server.table("groups").get(0).get("companyid"));
    }

    /**
     * The leader owns group g1 and an application from a second user is pending; assigning it to
     * g1 and passing it must mark it handled and add the asker to g1.
     */
    @Test
    public void approvedApplicationPutsTheAskerInTheAssignedClientGroup() throws Exception {
        Object me = server.users.get("leader@example.com").get("uid");
        Object asker = server.loginRoutes.userFor("asker@example.com", null).get("uid");
        // customers starts as an empty list so the group row has the field without any entries.
        server.table("groups").add(row("groupid", "g1", "uid", me, "groupname", "Client A", "type", "01", "password", "12345678",
                "customers", new ArrayList<String>()));
        server.table("groupMembers").add(row("groupid", "g1", "uid", me, "role", "02"));
        // handle starts at "00"; the test later waits for the pass to change it to "01".
        server.table("applications").add(row("id", "a1", "uid", asker, "accnum", "leader@example.com", "accnumuid", me,
                "handle", "00", "readflg", "00", "createtime", "2024-05-01 10:00:00"));

        Activity details = openTheApplication();

        details.findViewById(R.id.fl_group_assign).performClick();
        Activity assign = next(details);
        RecyclerView choices = assign.findViewById(R.id.rlv_company_group);
        // The leader has only g1, so the assign screen shows exactly one group row.
        waitFor(() -> choices.getChildCount() == 1);
        choices.getChildAt(0).findViewById(R.id.fl_group_application).performClick();
        assign.findViewById(R.id.ll_group_sure).performClick();
        // As in the company test, the assign screen's result is delivered back to the details
        // screen by hand, and the looper is idled so the chosen group is applied before pass is
        // tapped.
        Shadows.shadowOf(details).receiveResult(Shadows.shadowOf(details).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(assign).getResultCode(), Shadows.shadowOf(assign).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.tv_pass).performClick();
        waitFor(() -> "01".equals(server.table("applications").get(0).get("handle")));
        // The membership is looked up by both group id and uid, since g1 already holds the
        // leader's own row.
        assertTrue(server.table("groupMembers").stream().anyMatch(m -> "g1".equals(m.get("groupid")) && asker.equals(m.get("uid"))));
    }

    /**
     * An asker whose user row has no email must still open the details screen, showing the account
     * address as the name and an empty phone.
     */
    @Test
    public void applicationFromAnAskerWithoutPhoneOrEmailOpensItsDetails() throws Exception {
        Object me = server.users.get("leader@example.com").get("uid");
        Map<String, Object> asker = server.loginRoutes.userFor("asker@example.com", null);
        // Removing email from the returned map changes the server's user, since the asker is then
        // read back from that data.
        asker.remove("email");
        server.table("applications").add(row("id", "a1", "uid", asker.get("uid"), "accnum", "leader@example.com", "accnumuid", me,
                "handle", "00", "readflg", "00", "createtime", "2024-05-01 10:00:00"));

        Activity details = openTheApplication();
        assertEquals("asker@example.com", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) details.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** From my groups to its one application's details. */
    private static Activity openTheApplication() throws Exception {
        // Each caller adds exactly one application, so the list is awaited until it has one row
        // and that row is opened.
        Activity groups = groupsPage();
        groups.findViewById(R.id.fl_apply).performClick();
        Activity applications = next(groups);
        RecyclerView asks = applications.findViewById(R.id.rlv_apply);
        waitFor(() -> asks.getChildCount() == 1);
        // The row's ll_concern_status view is the one that opens the details, not the row as a
        // whole.
        asks.getChildAt(0).findViewById(R.id.ll_concern_status).performClick();
        return next(applications);
    }

    /**
     * Turns alternating key and value arguments into one ordered row; keys must be Strings or the
     * cast throws ClassCastException.
     */
    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The bound i + 1 < length drops an unpaired last argument: with five arguments the pairs
        // start at 0 and 2, and the argument at 4 is ignored.
        for (int i = 0; i + 1 < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return row;
    }
}

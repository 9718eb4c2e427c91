/*
 * Walks through the company and group screens reached from the mine tab's group entry, with
 * companies and groups held as rows in the test server's tables. groups opens the group screen;
 * companyTab goes on to the company tab and one of its client or supplier lists; show switches
 * that list; and add opens the chosen item of the add dialog. When one page returns a result to
 * another, receive hands it over by hand and runs the main looper, so the caller reacts before the
 * test reads it. Server rows are then read back to check what each save did.
 */
package com.brarerio.android.znet.mine.group;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.click;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.MineFragment;
import com.brarerio.android.znet.mine.group.create.client.AddCompanyClientGroupActivity;
import com.brarerio.android.znet.mine.group.create.client.CreateClientGroupActivity;
import com.brarerio.android.znet.mine.group.create.company.CompanyDetailActivity;
import com.brarerio.android.znet.mine.group.create.company.CreateCompanyActivity;
import com.brarerio.android.znet.mine.group.create.supplier.AddSupplierGroupActivity;
import com.brarerio.android.znet.mine.group.create.supplier.CreateSupplierGroupActivity;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.mine.group.main.CompanyGroupMainFragment;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.CodeInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


/** Companies: made from a group's form, renamed and merged; client and supplier groups made or linked on the company tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    private StandInServer server;
    /**
     * The owner's uid, set in setUp; myCompany and the edited group use it as owner.
     */
    private Object me;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "owner@example.com");
        me = server.users.get("owner@example.com").get("uid");
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        DialogUtil.dismiss();
        server.stop();
    }

    /**
     * Opens the group screen from the mine tab's fl_group entry and returns it.
     */
    private Activity groups() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> fragment(main, MineFragment.class) != null);
        fragment(main, MineFragment.class).getView().findViewById(R.id.fl_group).performClick();
        return next(main);
    }

    /** The group screen's company tab on its client or supplier list, with my company loaded; the add button says addText. */
    private Activity companyTab(int list, int addText) throws Exception {
        FragmentActivity groups = (FragmentActivity) groups();
        // the tab reads the company when opened: open it once the company list is in
        waitFor(() -> fragment(groups, CompanyGroupMainFragment.class) != null);
        View company = fragment(groups, CompanyGroupMainFragment.class).getView();
        RecyclerView companies = company.findViewById(R.id.rv_company);
        // Exactly one company row, the one myCompany added.
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getItemCount() == 1);
        click(groups.findViewById(R.id.cl_company));
        // show waits until the add button's label matches, which shows that the chosen list is
        // active.
        show(company, list, groups, addText);
        return groups;
    }

    /** Picks the list on the company tab. */
    private static void show(View company, int list, Activity groups, int addText) throws Exception {
        click(company.findViewById(list));
        // The label check tells the client list from the supplier list, whose add buttons use
        // different strings.
        waitFor(() -> groups.findViewById(R.id.fl_add).getVisibility() == View.VISIBLE
                && groups.getString(addText).equals(text(groups, R.id.tv_add)));
    }

    /** Taps the add button and picks the item of the list it offers. */
    private static Activity add(Activity groups, int item) throws Exception {
        click(groups.findViewById(R.id.fl_add));
        // The add button opens a dialog with a list; in these tests item 0 leads to a create page
        // and item 1 to a page that links a group by password.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Shadows.shadowOf(choices).performItemClick(item);
        return next(groups);
    }

    private static void receive(Activity caller, Activity called) {
        // Under Robolectric a started page's result is not delivered on its own, so this takes the
        // caller's pending for-result intent and delivers the result code and data the called page
        // set.
        Shadows.shadowOf(caller).receiveResult(Shadows.shadowOf(caller).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(called).getResultCode(), Shadows.shadowOf(called).getResultIntent());
        // Runs the work the result posted to the main thread before the test reads the caller.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void myCompany() {
        // Company c1, owned by this user, with password 135790.
        server.table("companies").add(row("companyid", "c1", "companyname", "North Net", "password", "135790", "uid", me));
    }

    /**
     * A group belonging to another account, for the link tests to find by its password.
     */
    private void othersGroup(String id, String name, String type, String password) {
        Object other = server.loginRoutes.userFor("other@example.com", null).get("uid");
        server.table("groups").add(row("groupid", id, "uid", other, "groupname", name, "type", type, "password", password,
                "customers", new ArrayList<String>()));
        server.table("groupMembers").add(row("groupid", id, "uid", other, "role", "02"));
    }

    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Pairs alternating keys and values into an ordered map; an unpaired last key is dropped.
        for (int i = 0; i + 1 < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return row;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void companyMadeInAGroupFormIsRenamedAndMergedIntoAnother() throws Exception {
        // Another account's company c9, with password 246810; it becomes the merge target.
        server.table("companies").add(row("companyid", "c9", "companyname", "South Net", "password", "246810",
                "uid", server.loginRoutes.userFor("boss@example.com", null).get("uid")));
        Activity groups = groups();
        // On the group screen, the add button opens the group form.
        click(groups.findViewById(R.id.fl_add));
        Activity form = next(groups);
        click(form.findViewById(R.id.tv_company_name));
        // Item 0 of the company-name choices opens CreateCompanyActivity.
        Shadows.shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(0);
        Activity create = next(form);
        assertTrue(create instanceof CreateCompanyActivity);
        // The test waits until the page has put six characters into et_pwd before saving.
        waitFor(() -> ((EditText) create.findViewById(R.id.et_pwd)).getText().length() == 6);
        ((EditText) create.findViewById(R.id.et_company_name)).setText("North Net");
        // The save button is the title bar's right text.
        create.findViewById(R.id.title_bar).findViewById(R.id.tv_right).performClick();
        waitFor(create::isFinishing);
        // Passes the created company back to the form, whose company-name field then shows it.
        receive(form, create);
        assertEquals("North Net", text(form, R.id.tv_company_name));
        // Index 1, since c9 is row 0 and the new company is added after it; later checks read this
        // same map as the server changes it.
        Map<String, Object> mine = server.table("companies").get(1);

        // With a company chosen, the same field now opens CompanyDetailActivity.
        click(form.findViewById(R.id.tv_company_name));
        Activity detail = next(form);
        assertTrue(detail instanceof CompanyDetailActivity);
        click(detail.findViewById(R.id.rl_company));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_company_name)).setText("Polar Net");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits until both the server's row and the detail page carry the new name.
        waitFor(() -> "Polar Net".equals(mine.get("companyname")) && text(detail, R.id.tv_company_name).equals("Polar Net"));

        click(detail.findViewById(R.id.fl_merage_company));
        Activity merge = next(detail);
        ((CodeInputLayout) merge.findViewById(R.id.code_input_layout)).setData("246810");
        waitFor(() -> merge.findViewById(R.id.ll_company).getVisibility() == View.VISIBLE);
        click(merge.findViewById(R.id.tv_confirm_join));
        waitFor(merge::isFinishing);
        // Hands the merge page's result to the detail page.
        receive(detail, merge);
        // my company went into the other one, which the detail now shows
        waitFor(() -> "01".equals(mine.get("delflg")) && text(detail, R.id.tv_company_name).equals("South Net"));
        // The detail now shows c9's password after a label.
        assertEquals("口令：246810", text(detail, R.id.tv_pwd));
    }

    @Test
    public void clientGroupIsLinkedToTheCompanyByItsPassword() throws Exception {
        myCompany();
        // A client-type group of another account, with type 01, the same type the client groups
        // made below get.
        othersGroup("g7", "Harbor Client", "01", "87654321");
        Activity link = add(companyTab(R.id.cl_client, R.string.create_associated_customer_group), 1);
        assertTrue(link instanceof AddCompanyClientGroupActivity);
        ((EditText) link.findViewById(R.id.et_pwd)).setText("87654321");
        // Typing the full password looks the group up and shows its name.
        waitFor(() -> text(link, R.id.tv_group_name).equals("Harbor Client"));
        click(link.findViewById(R.id.tv_add));
        waitFor(link::isFinishing);
        // The only group row now carries company c1.
        assertEquals("c1", server.table("groups").get(0).get("companyid"));
    }

    @Test
    public void clientAndSupplierGroupsAreMadeForTheCompany() throws Exception {
        myCompany();
        Activity groups = companyTab(R.id.cl_client, R.string.create_associated_customer_group);
        Activity client = add(groups, 0);
        assertTrue(client instanceof CreateClientGroupActivity);
        ((EditText) client.findViewById(R.id.et_service_target)).setText("Harbor Client");
        // The client form saves with tv_confirm, and the supplier form below saves with
        // tv_conserve.
        click(client.findViewById(R.id.tv_confirm));
        // Each save goes on to the new group's detail page.
        assertTrue(next(client) instanceof GroupDetailActivity);

        // Switches the same company tab to its supplier list, without opening the group screen
        // again.
        show(fragment((FragmentActivity) groups, CompanyGroupMainFragment.class).getView(), R.id.cl_supplier, groups,
                R.string.create_or_associated_supplier_group);
        Activity supplier = add(groups, 0);
        assertTrue(supplier instanceof CreateSupplierGroupActivity);
        ((EditText) supplier.findViewById(R.id.et_service_target)).setText("Cable Supplier");
        click(supplier.findViewById(R.id.tv_conserve));
        assertTrue(next(supplier) instanceof GroupDetailActivity);

        // Rows are in the order they were made: the client group first with type 01, then the
        // supplier group with type 02, and both belong to c1.
        assertEquals(2, server.table("groups").size());
        assertEquals("Harbor Client", server.table("groups").get(0).get("groupname"));
        assertEquals("01", server.table("groups").get(0).get("type"));
        assertEquals("Cable Supplier", server.table("groups").get(1).get("groupname"));
        assertEquals("02", server.table("groups").get(1).get("type"));
        assertTrue(server.table("groups").stream().allMatch(g -> "c1".equals(g.get("companyid"))));
    }

    @Test
    public void supplierGroupEditedInItsFormIsRenamedNotMadeAgain() throws Exception {
        myCompany();
        // Group g5 is already in c1, with this user as its member.
        server.table("groups").add(row("groupid", "g5", "uid", me, "groupname", "Cable Supplier", "type", "02", "companyid", "c1",
                "password", "12345678", "customers", new ArrayList<String>()));
        server.table("groupMembers").add(row("groupid", "g5", "uid", me, "role", "02"));
        Activity groups = groups();
        // The entity mirrors g5's server row, and edit opens the supplier form with it and
        // RequestCode.EDIT.
        GroupInfoEntity group = new GroupInfoEntity();
        group.groupid = "g5";
        group.groupname = "Cable Supplier";
        group.companyid = "c1";
        group.type = "02";
        CreateSupplierGroupActivity.edit(groups, group, RequestCode.EDIT);
        Activity edit = next(groups);
        ((EditText) edit.findViewById(R.id.et_service_target)).setText("Fiber Supplier");
        click(edit.findViewById(R.id.tv_conserve));
        waitFor(edit::isFinishing);
        // There is still one row, renamed in place rather than a second group made.
        assertEquals(1, server.table("groups").size());
        assertEquals("Fiber Supplier", server.table("groups").get(0).get("groupname"));
    }

    @Test
    public void supplierGroupIsLinkedToTheCompanyByItsPassword() throws Exception {
        myCompany();
        // A supplier-type group of another account, with type 02.
        othersGroup("g8", "Cable Supplier", "02", "76543210");
        Activity link = add(companyTab(R.id.cl_supplier, R.string.create_or_associated_supplier_group), 1);
        assertTrue(link instanceof AddSupplierGroupActivity);
        ((EditText) link.findViewById(R.id.et_pwd)).setText("76543210");
        waitFor(() -> text(link, R.id.tv_group_name).equals("Cable Supplier"));
        click(link.findViewById(R.id.tv_add));
        waitFor(link::isFinishing);
        // Linked the same way as the client group, by setting its companyid to c1.
        assertEquals("c1", server.table("groups").get(0).get("companyid"));
    }
}

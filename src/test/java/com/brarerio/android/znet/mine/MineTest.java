/*
 * Checks the mine tab end to end: rows put into the server's tables before the start become
 * counters, lists and detail pages, and taps on settings entries change the server and the sign-in
 * state. Each test fills tables with row, starts from IndexActivity through startMine, then
 * follows pages with next and reads views with text. The helpers list, contributions and firstRow
 * find the RecyclerView inside a given tab fragment of the contribution page. Static state such as
 * the track-recording flag is reset in tearDown so it does not carry between tests.
 */
package com.brarerio.android.znet.mine;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.constant.NetConfig;
import com.brarerio.android.znet.ftutil.TrackRecordDelegateImpl;
import com.brarerio.android.znet.map.ShadowAMap;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyNewDotDetailActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.contribution.TestPointFragment;
import com.brarerio.android.znet.mine.contribution.TestRouteFragment;
import com.brarerio.android.znet.mine.contribution.VisitPunchFragment;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.mine.ft_zone.personal_info.fans.FansFragment;
import com.brarerio.android.znet.mine.visit_mission.VisitMissionListActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The mine tab: its counters, visit missions, the profile's nickname, and the settings' log out and account cancelling. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The signed-in account; blankNicknameIsRefused relies on the server's uname for it being this
     * same string.
     */
    private static final String ACCOUNT = "owner@example.com";
    private StandInServer server;
    /**
     * The account's server uid, read after storeUser; rows below use it to mark this user as
     * owner, follower or assignee.
     */
    private Object uid;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, ACCOUNT);
        uid = server.users.get(ACCOUNT).get("uid");
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        // Grants phone-state and location permissions up front, so the pages started below find
        // them already given.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        DialogUtil.dismiss();
        // The flag is static; logOutIsRefusedWhileATrackRecords sets it, and left true it would
        // block log out in later tests in the same process.
        TrackRecordDelegateImpl.recordTrackFlag = false;
        server.stop();
    }

    private View startMine() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> fragment(main, MineFragment.class) != null);
        return fragment(main, MineFragment.class).getView();
    }

    /**
     * Builds a server row from alternating key and value arguments, keeping their order; a
     * trailing key without a value is dropped, since the loop needs i + 1 inside the array.
     * row("id", "p1", "uid") gives {id=p1}.
     */
    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return row;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Activity settings() throws Exception {
        View mine = startMine();
        mine.findViewById(R.id.fl_settings).performClick();
        return next((Activity) mine.getContext());
    }

    @Test
    public void countersShowFollowsFansAndPlacesOfPunchIns() throws Exception {
        // userFor gives the server row of another account; only its uid is used here.
        Object fan = server.loginRoutes.userFor("fan@example.com", null).get("uid");
        Object star = server.loginRoutes.userFor("star@example.com", null).get("uid");
        // The first row has the fan following this user and the second has this user following
        // star, so both the fans and the follows counters read 1.
        server.table("follows").add(row("uid", fan, "concernuid", uid, "createtime", "2024-05-01 10:00:00"));
        server.table("follows").add(row("uid", uid, "concernuid", star, "createtime", "2024-05-01 10:00:00"));
        // Two punch-ins in two cities of one country: the city counter reads 2 and the country
        // counter 1.
        server.table("punchIns").add(row("id", "p1", "uid", uid, "country", "中国", "cityname", "北京", "createtime", "2024-05-01 09:00:00"));
        server.table("punchIns").add(row("id", "p2", "uid", uid, "country", "中国", "cityname", "上海", "createtime", "2024-05-02 09:00:00"));

        View mine = startMine();
        // The counters fill in after the mine tab's requests answer, so the test waits on one
        // before reading the rest.
        waitFor(() -> text(mine, R.id.tv_fans_num).equals("1"));
        assertEquals("1", text(mine, R.id.tv_concern_num));
        assertEquals("2", text(mine, R.id.tv_city_num));
        assertEquals("1", text(mine, R.id.tv_country_num));

        // the fans counter opens the list of them
        mine.findViewById(R.id.ll_fanBtnMine).performClick();
        FragmentActivity data = (FragmentActivity) next((Activity) mine.getContext());
        waitFor(() -> fragment(data, FansFragment.class) != null);
        RecyclerView fans = fragment(data, FansFragment.class).getView().findViewById(R.id.rlv_fans);
        // One row, for the single fan added above.
        waitFor(() -> fans.getAdapter() != null && fans.getAdapter().getItemCount() == 1);
        assertEquals("fans", underlined(data));

        // the follows counter opens the same page on its first tab, which alone is underlined
        mine.findViewById(R.id.ll_focusBtnMine).performClick();
        assertEquals("focus", underlined(next((Activity) mine.getContext())));
    }

    /**
     * Joins the names of every tab whose underline is visible, so exactly one visible underline
     * gives just its name, while two would give e.g. focusfans and fail an equals check.
     */
    private static String underlined(Activity data) {
        int[] lines = {R.id.v_focus, R.id.v_fans, R.id.v_city, R.id.v_countries};
        String[] tabs = {"focus", "fans", "city", "countries"};
        String shown = "";
        for (int i = 0; i < tabs.length; i++) if (data.findViewById(lines[i]).getVisibility() == View.VISIBLE) shown += tabs[i];
        return shown;
    }

    @Test
    @Config(shadows = ShadowAMap.class)
    public void contributedPointIsInMyContributionPoints() throws Exception {
        // Contribution c1 points at dot d1 through contributionid; the visit below points at the
        // same dot through dotid.
        server.table("contributions").add(row("id", "c1", "uid", uid, "contributionid", "d1", "type", "01", "form", "00",
                "title", "Signal Cafe", "address", "1 Main Rd", "picurl", "", "cpicurl", "", "city", "北京", "country", "中国",
                "createtime", "2024-05-01 10:00:00"));
        server.table("dots").add(row("id", "d1", "uid", uid, "release", "01", "title", "Signal Cafe", "relevel", "03",
                "lat", 39.92, "lng", 116.39, "delflg", "00", "createtime", "2024-05-01 10:00:00"));
        // a visit to it, given its points by a reviewer
        server.table("visits").add(row("id", "v1", "vid", "v1", "dotid", "d1", "uid", uid, "delflg", "00", "examine", "01",
                "integral", "1", "examineuid", server.loginRoutes.userFor("rita@example.com", null).get("uid"),
                "details", List.of(row("classify", "FT测试点/地铁", "feedback", "01", "description", "Fine indoors")),
                "lat", 39.92, "lng", 116.39, "createtime", "2024-05-03 10:00:00"));
        // an NFC test line the user shared
        sharedNfcLine();
        View mine = startMine();
        mine.findViewById(R.id.rsl_contribution).performClick();
        FragmentActivity points = (FragmentActivity) next((Activity) mine.getContext());
        // sharedNfcLine also added a contribution row, yet the points tab counts only one, so that
        // row goes to the line tab instead.
        waitFor(() -> contributions(points) == 1);

        // the point's record opens its points' detail
        View point = firstRow(points, TestPointFragment.class);
        // while the page's date chooser shows, a tap only closes it
        if (points.findViewById(R.id.ll_time_choose_show).getVisibility() == View.VISIBLE) point.performClick();
        // With the chooser closed, this tap opens the record's detail page.
        point.performClick();
        Activity detail = next(points);
        assertTrue(detail instanceof MyNewDotDetailActivity);
        // The detail fills in asynchronously; its time line starts with the dot's creation day.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_time_name).startsWith("2024-05-01"));

        // the line's record shows its NFC support and opens the line
        points.findViewById(R.id.fl_test_route).performClick();
        View line = firstRow(points, TestRouteFragment.class);
        // The line's nfcsupport value shows as the NFC support label followed by the support type.
        assertEquals(points.getString(R.string.support_nfc) + "：SIM卡NFC", text(line, R.id.tv_location));
        line.performClick();
        // The started intent is only inspected, not built into an activity.
        assertEquals(NfcTestLineActivity.class.getName(), Shadows.shadowOf(points).getNextStartedActivity().getComponent().getClassName());

        // the visit's record shows who gave its points, and its map opens the point
        points.findViewById(R.id.fl_visit_punch).performClick();
        firstRow(points, VisitPunchFragment.class).performClick();
        Activity visit = next(points);
        // The reviewer shown is the reviewer account's name, which here is the same as its account
        // string.
        String reviewer = visit.getString(R.string.activity_points_Reviewer) + "rita@example.com";
        waitFor(() -> text(visit.getWindow().getDecorView(), R.id.tv_reviewer).equals(reviewer));
        // Calls the map's click listener directly with the point's coordinates, the same as dot
        // d1's, which starts MyReleaseDotDetailActivity.
        ShadowAMap.mapClick.onMapClick(new LatLng(39.92, 116.39));
        assertEquals(MyReleaseDotDetailActivity.class.getName(), Shadows.shadowOf(visit).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the first fragment of the given type that has a view and returns its rv_data list, or
     * null when none has one yet.
     */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.rv_data);
        }
        return null;
    }

    private static int contributions(FragmentActivity activity) {
        RecyclerView list = list(activity, TestPointFragment.class);
        // Gives -1 while the list or its adapter is missing, so a wait for a count of 1 keeps
        // polling rather than reading an empty state.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The first row of the page's list, laid out. */
    private static View firstRow(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // getChildCount counts laid-out child views, not adapter items, so this waits until a row
        // view exists that can be clicked or read.
        waitRunning(() -> list(activity, type) != null && list(activity, type).getChildCount() > 0);
        return list(activity, type).getChildAt(0);
    }

    /** An NFC test line "Line 10" of the user's, with its contribution record. */
    private void sharedNfcLine() {
        // Row n1 in its own table, linked from contribution c2 by contributionid and given type
        // 09.
        server.table("nfcTestLines").add(row("id", "n1", "uid", uid, "linename", "Line 10", "nfcsupport", "01",
                "delflg", "00", "createtime", "2024-05-02 10:00:00"));
        server.table("contributions").add(row("id", "c2", "uid", uid, "contributionid", "n1", "type", "09", "form", "00",
                "title", "Line 10", "picurl", "", "city", "北京", "country", "中国", "createtime", "2024-05-02 10:00:00"));
    }

    @Test
    public void ftLineWithoutOperatorsShowsNoEarlierRowsText() throws Exception {
        sharedNfcLine();
        View mine = startMine();
        mine.findViewById(R.id.rsl_contribution).performClick();
        FragmentActivity points = (FragmentActivity) next((Activity) mine.getContext());
        points.findViewById(R.id.fl_test_route).performClick();
        assertEquals(points.getString(R.string.support_nfc) + "：SIM卡NFC", text(firstRow(points, TestRouteFragment.class), R.id.tv_location));

        // an FT line shared since, with no operators, comes first on a refresh, in the row the NFC line had
        server.table("contributions").add(row("id", "c3", "uid", uid, "contributionid", "f1", "type", "08", "form", "00",
                "title", "Line 11", "picurl", "", "city", "北京", "country", "中国", "createtime", "2024-05-03 10:00:00"));
        ((SmartRefreshLayout) fragment(points, TestRouteFragment.class).getView().findViewById(R.id.srl_refresh)).autoRefresh();
        RecyclerView lines = list(points, TestRouteFragment.class);
        // Waits on the views, not the adapter, so the recycled top view has been bound again to
        // the new row.
        waitRunning(() -> lines.getChildCount() == 2 && text(lines.getChildAt(0), R.id.tv_title).equals("FT：Line 11"));
        // That view showed the NFC label before; with no operators on the FT line it must be
        // cleared to empty.
        assertEquals("", text(lines.getChildAt(0), R.id.tv_location));
    }

    @Test
    public void visitMissionsAreListedAndSearched() throws Exception {
        // Two tasks assigned to this user that differ in taskstatus and address.
        server.table("visitTasks").add(row("id", "t1", "assignuid", uid, "title", "Hall A", "address", "1 Main Rd",
                "endtime", "2999-01-01", "taskstatus", "00", "createname", "Boss"));
        server.table("visitTasks").add(row("id", "t2", "assignuid", uid, "title", "Hall B", "address", "2 Side Rd",
                "endtime", "2999-01-01", "taskstatus", "01", "createname", "Boss"));
        View mine = startMine();
        // Only one of the two tasks counts toward the to-complete counter, while the list below
        // shows both.
        waitFor(() -> text(mine, R.id.tv_to_complete_mission_num).equals("1"));
        mine.findViewById(R.id.ll_to_complete_mission).performClick();
        Activity missions = next((Activity) mine.getContext());
        assertTrue(missions instanceof VisitMissionListActivity);
        RecyclerView list = missions.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) missions.findViewById(R.id.et_search)).setText("Side");
        // The search term matches t2 by its address 2 Side Rd, not by its title; the wait also
        // covers the list's views being redrawn.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Hall B", text(list.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void blankNicknameIsRefused() throws Exception {
        View mine = startMine();
        mine.findViewById(R.id.ll_zone).performClick();
        Activity zone = next((Activity) mine.getContext());
        zone.findViewById(R.id.tv_edit_user_info).performClick();
        Activity edit = next(zone);
        ((EditText) edit.findViewById(R.id.et_nick)).setText("  ");
        // Two spaces count as blank: the save shows please_enter_name, keeps the page open and
        // leaves the server's uname unchanged.
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals(edit.getString(R.string.please_enter_name),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals(ACCOUNT, server.users.get(ACCOUNT).get("uname"));
    }

    @Test
    public void logOutIsRefusedWhileATrackRecords() throws Exception {
        Activity settings = settings();
        // a track recording is running
        TrackRecordDelegateImpl.recordTrackFlag = true;
        // While recording, the tap only shows a dialog with the track_end_prompt tip; the user
        // stays signed in and no page starts.
        settings.findViewById(R.id.tv_login_out).performClick();
        assertEquals(settings.getString(R.string.track_end_prompt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(UserRepository.getInstance().isUserLogined());
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());

        TrackRecordDelegateImpl.recordTrackFlag = false;
        // Runs the main thread's queued work before the second tap.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_login_out).performClick();
        // With the flag cleared, the same tap signs out and closes settings.
        assertFalse(UserRepository.getInstance().isUserLogined());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelledAccountIsGoneFromTheServer() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.tv_cancel_account).performClick();
        // The confirmation dialog's right button goes ahead with cancelling.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(settings::isFinishing);
        // The account's row is gone from the server's users, and the app is signed out.
        assertFalse(server.users.containsKey(ACCOUNT));
        assertFalse(UserRepository.getInstance().isUserLogined());
    }

    @Test
    public void appIsSharedAndItsFeaturesIntroduced() throws Exception {
        View mine = startMine();
        Activity main = (Activity) mine.getContext();
        mine.findViewById(R.id.fl_share).performClick();
        Activity share = next(main);
        share.findViewById(R.id.tv_app_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the share_app_copy text on the clipboard as the primary clip's
        // first item.
        assertEquals(share.getString(R.string.share_app_copy), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // no WeChat here: the share ends in the error it reports
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.tv_share_pic).performClick();
        // Only checks that the toast mentions WEIXIN.
        assertTrue(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString().contains("WEIXIN"));

        mine.findViewById(R.id.fl_function).performClick();
        Activity function = next(main);
        // The features page loads NetConfig.FUNCTION_URL into its web view.
        assertEquals(NetConfig.FUNCTION_URL, Shadows.shadowOf((WebView) function.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

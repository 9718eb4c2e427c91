/*
 * Drives the app's map tab from its first screen against a local HTTP server, and checks each
 * outcome both on screen and in the server's tables and request log. Tests that need points seed
 * them with dot() before startMain(), because the map loads its points as its tab comes up.
 * cardDetail and addNetwork chain: the first opens the detail of the point the card shows, and the
 * second opens an add-network page from that detail. requests() counts logged paths, so a test can
 * wait for a call or assert that none was made.
 */
package com.brarerio.android.znet.map;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.click;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.onLteCell;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.map.city_picker.CityPickerActivity;
import com.brarerio.android.znet.map.city_picker.MainLandFragment;
import com.brarerio.android.znet.map.record_dot.SearchDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.AddNetworkInfoActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.AllNetworkInfoActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyDotWithNetworkActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The map tab from the program's start: publishing a point, finding and commenting on it, the deletion
 * rule, copying network readings from an own point, and changing city.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no table or request log carries over from
     * one test to the next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // an inside-company user in mainland China: the map shows all points to them, of any age
        Map<String, Object> user = server.loginRoutes.userFor("mapper@example.com", null);
        user.put("insideflg", "00");
        user.put("seaflg", "02");
        storeUser(server, "mapper@example.com");
        PreferenceUtil.put("key_prolicy", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the program with the stored user and returns the main screen once its map tab is up. */
    private FragmentActivity startMain() throws Exception {
        // The index screen is built through setup(), and next() returns the screen it led to; that
        // screen is cast to FragmentActivity because the map tab is looked up among its fragments.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // the tabs are made when the pager is laid out, on a frame of the main looper's clock
        waitFor(() -> {
            // Each poll moves the main looper's clock on by 50 ms, so that frame-timed work such
            // as the pager's layout gets to run between checks.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return fragment(main, MapFragment.class) != null;
        });
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private long requests(String path) {
        // Locks the log list itself while streaming it, so the count is taken under the same
        // monitor as any code that locks that list.
        synchronized (server.requestLog) {
            // Exact match only: "code/getMapPointDetailList" counts that path and nothing that
            // merely starts with it.
            return server.requestLog.stream().filter(path::equals).count();
        }
    }

    /** A point on the server, made today, as DotRoutes keeps it. */
    private Map<String, Object> dot(String id, Object uid, String release, String title, double lat, double lng) {
        Map<String, Object> dot = new java.util.LinkedHashMap<>();
        dot.put("id", id);
        dot.put("uid", uid);
        dot.put("release", release);
        dot.put("title", title);
        dot.put("lat", lat);
        dot.put("lng", lng);
        dot.put("cityname", "北京");
        // A fresh mutable list, because tests add readings to it and later compare it with what
        // the app's network calls changed.
        dot.put("networks", new ArrayList<Map<String, Object>>());
        // Formatted from the current clock, so the point always carries today's date whenever the
        // test runs.
        dot.put("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // Added before the caller starts the main screen, so that the map's first load can include
        // it. The same map is returned, so a test can later read what the server changed in it.
        server.table("dots").add(dot);
        return dot;
    }

    /** Turns the map's card to the next point and opens that point's detail. */
    private static Activity cardDetail(FragmentActivity main) throws Exception {
        View map = fragment(main, MapFragment.class).getView();
        // The no-data view is hidden only once the map has points, so the card is not turned on an
        // empty list.
        waitFor(() -> map.findViewById(R.id.tv_no_data).getVisibility() != View.VISIBLE);
        // The detail opens for whichever point the card shows after one turn; addNetwork then
        // waits until that detail names the Corner Shop point.
        map.findViewById(R.id.tv_change_to_right).performClick();
        map.findViewById(R.id.fl_see_detail).performClick();
        return next(main);
    }

    /** Taps the Corner Shop detail's add button and the given way of adding, and returns the page that opens. */
    private static Activity addNetwork(Activity detail, int choice) throws Exception {
        View add = detail.findViewById(R.id.cst_base_station_network).findViewById(R.id.tv_add);
        // the add button shows once the server has said which ways of adding are open
        waitFor(() -> text(detail, R.id.tv_name).equals("Corner Shop") && add.getVisibility() == View.VISIBLE);
        add.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, choice, choice);
        return next(detail);
    }

    private static String toast() {
        // Returns an empty string when no toast has shown, so a failing assertEquals reports a
        // readable difference instead of throwing a NullPointerException.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void publishedPointIsOnTheMapFoundBySearchAndCommentedInItsDetail() throws Exception {
        FragmentActivity main = startMain();
        // the point as CreateDotActivity hands it over once its place is picked
        MineDotBean.DataBean picked = new MineDotBean.DataBean();
        picked.cityname = "北京";
        picked.country = "中国";
        picked.lat = 39.92;
        picked.lng = 116.39;
        picked.location = "北京市西城区测试路1号";
        MineDotBean.DataBean.ClassifyBean label = new MineDotBean.DataBean.ClassifyBean();
        label.content = "商场";
        picked.classify = new ArrayList<>();
        picked.classify.add(label);
        CompleteDotActivity.startActivity(main, 36, picked);
        Activity complete = next(main);
        ((EditText) complete.findViewById(R.id.et_title)).setText("Signal Cafe");
        // tv_right submits the form; the wait then ends once the server's dots table holds exactly
        // the one point just published.
        complete.findViewById(R.id.tv_right).performClick();
        waitFor(() -> server.table("dots").size() == 1);
        Map<String, Object> dot = server.table("dots").get(0);
        assertEquals("Signal Cafe", dot.get("title"));

        // the map reloads its points; the card shows the new one
        View map = fragment(main, MapFragment.class).getView();
        // At least two loads are needed, one at startup and one after publishing, so the card is
        // checked against the reloaded list.
        waitFor(() -> map.findViewById(R.id.tv_no_data).getVisibility() != View.VISIBLE
                && requests("code/getMapPointDetailList") >= 2);
        map.findViewById(R.id.tv_change_to_right).performClick();
        assertEquals("Signal Cafe", ((TextView) map.findViewById(R.id.tv_point_name)).getText().toString());

        map.findViewById(R.id.tv_search).performClick();
        Activity search = next(main);
        assertTrue(search instanceof SearchDotActivity);
        ((EditText) search.findViewById(R.id.et_content)).setText("cafe");
        search.findViewById(R.id.search_go_btn).performClick();
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // Both the adapter count and the laid-out child count must reach 1, because the click
        // needs a row that actually exists on screen.
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        results.getChildAt(0).performClick();

        Activity detail = next(search);
        assertTrue(detail instanceof MyReleaseDotDetailActivity);
        waitFor(() -> text(detail, R.id.tv_name).equals("Signal Cafe"));
        // ll_edit opens the comment dialog; its text box and confirm button are read from the
        // latest dialog.
        detail.findViewById(R.id.ll_edit).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.editText)).setText("Good signal here");
        box.findViewById(R.id.tv_confirm).performClick();
        // The shown count reaching 1 holds back the assertions below until the comment is in the
        // server's comments table.
        waitFor(() -> text(detail, R.id.tv_title_comment_num).equals("1"));
        assertEquals("Good signal here", server.table("comments").get(0).get("commentcontent"));
        // eventid ties the comment to the published point's id, which the server gave when the
        // point was published.
        assertEquals(dot.get("id"), server.table("comments").get(0).get("eventid"));

        // the comment's page, as its "more replies" link opens it
        CommentDetailActivity.start(detail, (String) server.table("comments").get(0).get("id"), "01");
        Activity thread = next(detail);
        // The thread page shows the point's title as its original title, which proves it loaded
        // the comment's parent point.
        waitFor(() -> text(thread, R.id.tv_original_title).equals("Signal Cafe"));
        assertEquals("Good signal here", text(thread, R.id.tv_comment_content));
    }

    @Test
    public void deletionIsRefusedToSomeoneNeitherCreatorNorNearWithANewPoint() throws Exception {
        // someone else's point, published today, over 30 km from where the user is
        Map<String, Object> dot = dot("far1", server.loginRoutes.userFor("other@example.com", null).get("uid"),
                "01", "Far Away Point", 40.2, 116.6);

        // Started only after the point is seeded, so the map's first load already holds it.
        FragmentActivity main = startMain();
        View map = fragment(main, MapFragment.class).getView();
        // One load is enough here, because the point is on the server before startup.
        waitFor(() -> map.findViewById(R.id.tv_no_data).getVisibility() != View.VISIBLE
                && requests("code/getMapPointDetailList") >= 1);
        map.findViewById(R.id.tv_change_to_right).performClick();
        waitFor(() -> "Far Away Point".contentEquals(((TextView) map.findViewById(R.id.tv_point_name)).getText()));
        map.findViewById(R.id.fl_need_to_delete).performClick();
        // Refusal is checked three ways: the no_auth_hint toast is shown, no applyDeleteRecord
        // request is logged, and the server's point never gets a delapply key.
        assertEquals(main.getString(R.string.no_auth_hint), toast());
        assertEquals(0, requests("cjMap/applyDeleteRecord"));
        assertNull(dot.get("delapply"));
    }

    @Test
    public void networkReadingsOfAnOwnPointAreAddedToAPublishedOne() throws Exception {
        // The logged-in user's uid, so both seeded points below count as the user's own.
        Object uid = server.loginRoutes.userFor("mapper@example.com", null).get("uid");
        Map<String, Object> reading = new java.util.LinkedHashMap<>();
        reading.put("uniqueid", "n1");
        reading.put("operator", "中国移动");
        reading.put("data", java.util.Arrays.asList(java.util.Map.of("key", "运营商", "value", "中国移动"),
                java.util.Map.of("key", "RSRP", "value", "-95")));
        // an own point as createZnetDot makes it, without a title
        Map<String, Object> own = dot("own1", uid, "00", null, 39.914, 116.381);
        ((java.util.List<Map<String, Object>>) own.get("networks")).add(reading);
        Map<String, Object> shop = dot("pub1", uid, "01", "Corner Shop", 39.9132, 116.3808);

        FragmentActivity main = startMain();
        Activity detail = cardDetail(main);
        Activity mine = addNetwork(detail, 1);
        assertTrue(mine instanceof MyDotWithNetworkActivity);
        RecyclerView dots = mine.findViewById(R.id.rv_data);
        // Only the own point seeded with a reading is expected, since the published point starts
        // with an empty network list.
        waitFor(() -> dots.getChildCount() == 1);
        // The untitled own point is listed under the no_title string.
        assertEquals(main.getString(R.string.no_title), ((TextView) dots.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Selects the row, then tv_add submits that choice; the page finishing marks the end of
        // the request.
        dots.getChildAt(0).performClick();
        mine.findViewById(R.id.tv_add).performClick();
        waitFor(mine::isFinishing);
        java.util.List<?> added = (java.util.List<?>) shop.get("networks");
        assertEquals(1, added.size());
        // The added reading's data list must equal the one on the own point, key for key and in
        // order.
        assertEquals(reading.get("data"), ((Map<?, ?>) added.get(0)).get("data"));
        // back on the detail, which reloads the point: its readings show on a page per operator
        org.robolectric.Shadows.shadowOf(detail).receiveResult(mine.getIntent(), Activity.RESULT_OK, null);
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.layout_network_info).findViewById(R.id.vp)).getChildAt(0);
        // The point's one reading has one operator, which gives exactly one page.
        waitRunning(() -> pages.getChildCount() == 1);
    }

    @Test
    public void anotherCityIsPickedAndTheMapFollowsIt() throws Exception {
        FragmentActivity main = startMain();
        View map = fragment(main, MapFragment.class).getView();
        map.findViewById(R.id.tv_cur_city).performClick();
        Activity picker = next(main);
        assertTrue(picker instanceof CityPickerActivity);
        // tv_main_land switches the picker to its mainland list, where the city row is looked for.
        picker.findViewById(R.id.tv_main_land).performClick();
        TextView[] hangzhou = new TextView[1];
        // Polls until the mainland fragment has laid out a row reading 杭州; the one-element array
        // lets the lambda hand the found row out.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            RecyclerView cities = null;
            for (Fragment page : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
                // If more than one mainland fragment has a view, the last one listed is searched.
                if (page instanceof MainLandFragment && page.getView() != null) cities = page.getView().findViewById(R.id.cp_city_recyclerview);
            }
            for (int i = 0; cities != null && i < cities.getChildCount(); i++) {
                View row = cities.getChildAt(i);
                if (row instanceof TextView && "杭州".contentEquals(((TextView) row).getText())) hangzhou[0] = (TextView) row;
            }
            return hangzhou[0] != null;
        });
        hangzhou[0].performClick();
        // The test waits for both a history record on the server and the picker finishing before
        // it checks the map.
        waitFor(() -> !server.table("cityHistory").isEmpty() && picker.isFinishing());
        assertEquals("杭州", server.table("cityHistory").get(0).get("city"));
        // the map shows the city by its English name outside a Chinese locale (zh_city.json)
        waitFor(() -> "Hangzhou".contentEquals(((TextView) map.findViewById(R.id.tv_cur_city)).getText()));
    }

    /** Who took each reading that the first page of the full network list shows, in order. */
    private static List<String> readers(Activity all) {
        // The pager's first child holds the laid-out pages; only page 0 is read.
        ViewGroup pages = (ViewGroup) ((ViewGroup) all.findViewById(R.id.network_info).findViewById(R.id.vp)).getChildAt(0);
        List<String> names = new ArrayList<>();
        // When no page is laid out yet, rows is null and the result is an empty list rather than
        // an exception.
        ViewGroup rows = pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.rv);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            // Keeps the part before the first '·', so a label such as "Ann·…" gives "Ann".
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_user)).getText().toString().split("·")[0]);
        }
        return names;
    }

    /** Taps the row's more button, then delete, then confirm. */
    private static void deleteReading(Activity all, int row) {
        // Expects page 0 to be laid out and the given row to be on screen; otherwise a lookup
        // returns null and the tap throws.
        ViewGroup pages = (ViewGroup) ((ViewGroup) all.findViewById(R.id.network_info).findViewById(R.id.vp)).getChildAt(0);
        ((ViewGroup) pages.getChildAt(0).findViewById(R.id.rv)).getChildAt(row).findViewById(R.id.iv_more).performClick();
        // Each step reads the latest dialog again, because the menu tap replaces the menu with the
        // confirm dialog as the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFullNetworkListDropsOnlyAReadingTheServerDeleted() throws Exception {
        Object uid = server.loginRoutes.userFor("mapper@example.com", null).get("uid");
        Map<String, Object> shop = dot("pub1", uid, "01", "Corner Shop", 39.9132, 116.3808);
        List<Map<String, Object>> readings = (List<Map<String, Object>>) shop.get("networks");
        // All three share one operator, so the detail and the full list each build a single page
        // for them.
        for (String name : new String[]{"Ann", "Bob", "Cid"}) {
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("uniqueid", "n" + name);
            reading.put("operator", "中国移动");
            reading.put("uname", name);
            reading.put("createtime", shop.get("createtime"));
            reading.put("data", Arrays.asList(Map.of("key", "运营商", "value", "中国移动"), Map.of("key", "RSRP", "value", "-95")));
            readings.add(reading);
        }

        FragmentActivity main = startMain();
        Activity detail = cardDetail(main);
        // the detail shows two of the operator's three readings and a link to all of them
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.layout_network_info).findViewById(R.id.vp)).getChildAt(0);
        waitRunning(() -> pages.getChildCount() == 1 && pages.getChildAt(0).findViewById(R.id.fl_showall).getVisibility() == View.VISIBLE);
        pages.getChildAt(0).findViewById(R.id.fl_showall).performClick();
        Intent[] started = new Intent[1];
        // The detail's start of the full list is caught as an intent. The test builds the page
        // from it itself, so the page holds the same extras that recreate() later rebuilds it
        // from.
        waitFor(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        ActivityController<AllNetworkInfoActivity> controller = Robolectric.buildActivity(AllNetworkInfoActivity.class, started[0]).setup();
        waitRunning(() -> readers(controller.get()).size() == 3);
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), readers(controller.get()));

        // Bob's reading is gone from the server already: the delete fails and the list keeps it
        readings.remove(1);
        deleteReading(controller.get(), 1);
        // After the request is logged, a real 500 ms sleep and a one-second looper advance give
        // the response and its callbacks time to land before the unchanged list is checked.
        waitFor(() -> requests("cjMap/deleteDotNetwork") == 1);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), readers(controller.get()));

        // Cid's is deleted; turned, the page rebuilt from what it was opened with still lists Ann's
        deleteReading(controller.get(), 2);
        // After this deletion the server holds one reading (Ann's, since Bob's was removed
        // earlier) while the screen shows two (Ann's and Bob's); both counts must settle.
        waitRunning(() -> readings.size() == 1 && readers(controller.get()).size() == 2);
        controller.recreate();
        waitRunning(() -> !readers(controller.get()).isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Ann's reading must survive the rebuild from the intent the page was opened with.
        assertTrue(readers(controller.get()).contains("Ann"));
    }

    @Test
    public void noSimReadingIsAddedForAPlacePickedFartherThan50Metres() throws Exception {
        // One SIM, in slot one; the returned shadow is used below to put that SIM on an LTE cell.
        ShadowTelephonyManager telephony = sim1Ready();
        // as at a start with the privacy policy accepted before
        MyApplication.getInstance().initSDK();
        Object uid = server.loginRoutes.userFor("mapper@example.com", null).get("uid");
        Map<String, Object> shop = dot("pub1", uid, "01", "Corner Shop", 39.9132, 116.3808);

        FragmentActivity main = startMain();
        onLteCell(telephony, main);
        Activity adding = addNetwork(cardDetail(main), 0);
        assertTrue(adding instanceof AddNetworkInfoActivity);
        // SIM 1 starts selected on the add page.
        assertTrue(adding.findViewById(R.id.iv_SIM1).isSelected());

        // a searched place about 1 km north is picked, where the screen says no network is kept
        Tip place = new Tip();
        // 0.01° of latitude north of the Corner Shop at the same longitude: 0.01 × about 111 km
        // per degree ≈ 1.1 km, far beyond 50 m.
        place.setPostion(new LatLonPoint(39.9232, 116.3808));
        ((AddNetworkInfoActivity) adding).onActivityResult(19, Activity.RESULT_OK, new Intent().putExtra("search_address_result", place));
        assertEquals(View.VISIBLE, adding.findViewById(R.id.tv_hint).getVisibility());
        armClicks();
        click(adding.findViewById(R.id.tv_add));
        // The add request is made exactly once, yet after its reply has had time to land, the
        // server's point still has no readings.
        waitFor(() -> requests("cjMap/addNetworkSecEd") == 1);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((List<?>) shop.get("networks")).isEmpty());
    }
}

/*
 * Covers the city data reached from the map tab. This takes in the hub CityEntryDataActivity with
 * its FT, NFC, network and experience place tabs, and the lines, notes, operators, halls and
 * places they list and open. It also covers the experiences of the city page. setUp puts the user
 * in Beijing through preferences and a current location and grants the image and camera
 * permissions. Each test fills server tables, starts the app with a stored account through main or
 * hub, and follows the screens with next. tab, firstRow and row run the looper until fragments and
 * rows exist, and tearDown destroys every activity created, newest first, before stopping the
 * server.
 */
package com.brarerio.android.znet.city_page;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.photo;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.city_page.experience.AddOrEditExperienceActivity;
import com.brarerio.android.znet.city_page.experience.select_type.SelectExpTypeActivity;
import com.brarerio.android.znet.city_page.ui.cszx_page.ExpPageFragment;
import com.brarerio.android.znet.city_page.ui.ftpage.FTPageFragment;
import com.brarerio.android.znet.city_page.ui.network_page.NetworkPageFragment;
import com.brarerio.android.znet.city_page.ui.nfc_page.NFCPageFragment;
import com.brarerio.android.znet.city_page.ui.nfc_page.SubwayActivity;
import com.brarerio.android.znet.ft_test_line.CreateFtTestLineActivity;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapFragment;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.nfc_test_line.CreateNfcTestLineActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.operator_edit.operator.OperatorEditActivity;
import com.brarerio.android.znet.operator_edit.operator_information.OperatorInformationActivity;
import com.brarerio.android.znet.operator_edit.operator_information.OperatorInformationViewModel;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.prisanix.cameraviewx.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The city data of the map tab's entries: the hub, its four tabs and what they open, and the city page. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
    private StandInServer server;

    /**
     * Every activity created during the test, newest at the front, filled by the lifecycle
     * callback that setUp registers.
     */
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ((Application) ApplicationProvider.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Inserting at index 0 keeps the list newest first, so tearDown destroys a screen
            // before the screen that opened it.
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { started.add(0, activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        server = startServer();
        PreferenceUtil.put("key_prolicy", false);
        // the user is in Beijing
        PreferenceUtil.put("key_city", "北京");
        // These preference values match the city and country fields of the rows the tests add,
        // such as a line or a point with city 北京.
        PreferenceUtil.put("key_province", "北京");
        PreferenceUtil.put("key_country", "中国");
        // This location sits close to the points the tests add at 39.92, 116.39, and it equals the
        // place uploaded for the viewer in the hall test.
        Location location = new Location("gps");
        location.setLatitude(39.91);
        location.setLongitude(116.38);
        ZNetLocationManager.getInstance().setCurrentLocation(new AMapLocation(location));
        // Granted up front, because the create and note screens below start the album picker for
        // photos.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // the screens of this test end, so that what they observe on the app's event bus goes with them
        for (Activity activity : started) if (!activity.isDestroyed()) new Instrumentation().callActivityOnDestroy(activity);
        server.stop();
    }

    /** Starts the program with the user; the main screen once its map tab is up. */
    private FragmentActivity main(String account) throws Exception {
        // The account becomes the stored user before the launcher runs, so next lands on the main
        // screen, as StartTest checks for a stored user.
        storeUser(server, account);
        return (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
    }

    private static View mapTab(FragmentActivity main) throws Exception {
        return tab(main, MapFragment.class);
    }

    /** Starts the program with the user and opens the hub's tab from its entry on the map tab. */
    private FragmentActivity hub(String account, int entry) throws Exception {
        FragmentActivity main = main(account);
        // entry is the id of one map tab entry, such as R.id.item_ft_test or R.id.item_network,
        // and each entry opens the same hub activity.
        mapTab(main).findViewById(entry).performClick();
        FragmentActivity hub = (FragmentActivity) next(main);
        assertTrue(hub instanceof CityEntryDataActivity);
        return hub;
    }

    /** The tab of the type, once its view is made. */
    private static <T extends Fragment> View tab(FragmentActivity hub, Class<T> type) throws Exception {
        // A one-element array lets the lambda hand the found view out, since a captured local must
        // stay effectively final.
        View[] view = new View[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The last fragment of the type wins; its view stays null until the fragment has made
            // it, which keeps the wait going.
            for (Fragment f : hub.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap a frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first row of the list once it shows the number of rows. */
    private static View firstRow(RecyclerView list, int rows) throws Exception {
        // Waits until the adapter reports exactly rows items and at least one child is laid out,
        // so a list with more or fewer items never satisfies it.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
        });
        return list.getChildAt(0);
    }

    /** An operator of mainland China with one 4G network type, as the operator parameter pages keep it. */
    private Map<String, Object> operator(String name) {
        // The type and the operator are linked by id: networksupport holds the type's id, so
        // operator("中国移动") gives op-中国移动 with the type nt-中国移动.
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", "nt-" + name);
        type.put("classify", "02");
        type.put("network", "LTE");
        server.table("networkTypes").add(type);
        Map<String, Object> operator = new LinkedHashMap<>();
        operator.put("id", "op-" + name);
        operator.put("operator", name);
        operator.put("country", "中国大陆");
        operator.put("networksupport", type.get("id"));
        operator.put("apnpoint", "[]");
        operator.put("apnpointcount", 0);
        List<Map<String, String>> ussd = new ArrayList<>();
        // Eight USSD entries, only the first with a code; the list is stored in the row as a JSON
        // string made with the server's Gson.
        for (int i = 0; i < 8; i++) ussd.add(Map.of("name", "code" + i, "value", i == 0 ? "*100#" : ""));
        operator.put("ussd", server.gson.toJson(ussd));
        operator.put("backup", "");
        operator.put("istop", "00");
        operator.put("toplevel", 0);
        operator.put("pinyinsimple", name);
        operator.put("delflg", "00");
        operator.put("createtime", "2024-01-01 10:00:00");
        operator.put("updatetime", "2024-01-01 10:00:00");
        server.table("cityOperators").add(operator);
        return operator;
    }

    @Test
    public void ftTestLineIsCreatedListedForItsCityOpenedAndPraised() throws Exception {
        // With this operator in the table, the operator dialog below offers one row and the
        // network dialog offers its one LTE type.
        operator("中国移动");
        FragmentActivity hub = hub("liner@example.com", R.id.item_ft_test);
        View ft = tab(hub, FTPageFragment.class);
        ft.findViewById(R.id.cst_test_line).findViewById(R.id.tv_add).performClick();
        Activity create = next(hub);
        assertTrue(create instanceof CreateFtTestLineActivity);

        // a photo of the line, picked from the album
        File photo = photo(create.getCacheDir(), "line.jpg");
        RecyclerView images = create.findViewById(R.id.rv_mutiple_imgs);
        // The image grid starts with one row, the add slot; clicking its image starts the album
        // picker for a result, taken below.
        firstRow(images, 1).findViewById(R.id.img).performClick();
        Intent picker = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))));
        picked.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath())));
        // The picker's answer carries both the URI list and the path list under Matisse's keys and
        // is delivered by hand to the create screen.
        Shadows.shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);

        ((EditText) create.findViewById(R.id.et_line_name)).setText("Ring 5G");
        ((EditText) create.findViewById(R.id.et_backup)).setText("Drive clockwise");
        // the city's operator, then its network type
        create.findViewById(R.id.rl_operator).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        firstRow(dialog.findViewById(R.id.rv_operator), 1).performClick();
        // Each dialog's row is picked and then confirmed: the operator first, and then its network
        // type from the second dialog.
        dialog.findViewById(R.id.tv_device_support_confirm).performClick();
        create.findViewById(R.id.rl_network_type).performClick();
        Dialog networks = ShadowDialog.getLatestDialog();
        firstRow(networks.findViewById(R.id.rv_network), 1).performClick();
        networks.findViewById(R.id.tv_device_support_network_confirm).performClick();
        create.findViewById(R.id.tv_right).performClick();

        // The saved line must hold the ids that operator() made, the city from the preferences,
        // and a picture URL under the server's files/ path.
        waitFor(() -> server.table("ftTestLines").size() == 1);
        Map<String, Object> line = server.table("ftTestLines").get(0);
        assertEquals("Ring 5G", line.get("linename"));
        assertEquals("北京", line.get("city"));
        assertEquals("op-中国移动", line.get("cityoperatorid"));
        assertEquals("nt-中国移动", line.get("networkid"));
        assertTrue(String.valueOf(line.get("picurl")).contains(server.url() + "files/"));

        // the tab lists it for Beijing; it opens and is praised
        firstRow(ft.findViewById(R.id.rv_test_line), 1).performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof FtTestLineActivity);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Ring 5G"));
        detail.findViewById(R.id.rl_praise).performClick();
        // The praise is found by its eventid, which must be the line's id as the server stored it.
        waitFor(() -> server.table("praises").stream().anyMatch(p -> line.get("id").equals(p.get("eventid"))));
    }

    /** A line of Beijing without photos, the user's: the server keeps it as picurl "[]". */
    private Map<String, Object> ftLineWithoutPhotos(String account) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", "ftl1");
        // userFor gives the server's record for the account, so the line's uid is that account's
        // own and the account is its maker.
        line.put("uid", server.loginRoutes.userFor(account, null).get("uid"));
        line.put("linename", "Ring 4G");
        line.put("operator", "中国移动");
        line.put("cityoperatorid", "op-中国移动");
        line.put("networkid", "nt-中国移动");
        line.put("description", "No photos yet");
        // An empty JSON array of pictures; the test that uses this line only needs its detail to
        // open and show the name.
        line.put("picurl", "[]");
        line.put("picurlsimple", "");
        line.put("country", "中国");
        line.put("city", "北京");
        line.put("effectiveflg", "00");
        line.put("delflg", "00");
        line.put("createtime", "2024-05-01 10:00:00");
        line.put("updatetime", "2024-05-01 10:00:00");
        server.table("ftTestLines").add(line);
        return line;
    }

    @Test
    public void ftTestLineWithoutPhotosOpens() throws Exception {
        operator("中国移动");
        ftLineWithoutPhotos("bare@example.com");
        FragmentActivity hub = hub("bare@example.com", R.id.item_ft_test);
        View row = firstRow(tab(hub, FTPageFragment.class).findViewById(R.id.rv_test_line), 1);
        row.performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof FtTestLineActivity);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Ring 4G"));
    }

    @Test
    public void ftTestLineOpenedFromACommentIsDeletedByItsMaker() throws Exception {
        operator("中国移动");
        ftLineWithoutPhotos("liner@example.com");
        // The comment c1 points at ftl1, and startFromCommentList below opens the line through the
        // comment id, not the line's own id.
        riderCommentsOn("ftl1");
        FragmentActivity hub = hub("liner@example.com", R.id.item_ft_test);
        FtTestLineActivity.startFromCommentList(hub, "c1");
        Activity detail = next(hub);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Ring 4G"));
        deleteThroughItsMenu(detail, "ftTestLines");
    }

    @Test
    public void photosAddedToAnFtTestLineKeepTheirOrderWhenTheirUploadsEndOutOfOrder() throws Exception {
        operator("中国移动");
        ftLineWithoutPhotos("pictures@example.com");
        // the upload of the first photo is answered after the second's
        CountDownLatch secondDone = new CountDownLatch(1);
        // Replaces the upload route for this test only, so the order in which uploads are answered
        // is controlled here.
        server.route("code/aliyunUploadPicurls", r -> {
            Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
            // Upload names end in an underscore and the photo's index, so _0.jpg is the first
            // photo picked.
            boolean first = file.getKey().endsWith("_0.jpg");
            if (first) {
                // The first upload waits for the second to be answered, up to 10 seconds, and then
                // 500 ms more, so its answer always comes last.
                secondDone.await(10, TimeUnit.SECONDS);
                Thread.sleep(500);
            }
            String path = "files/" + file.getKey();
            // Each upload also registers a route that serves its bytes at files/ plus the name,
            // the URL that it returns.
            server.route(path, get -> file.getValue());
            if (!first) secondDone.countDown();
            return StandInServer.ok("data", server.url() + path);
        });
        FragmentActivity hub = hub("pictures@example.com", R.id.item_ft_test);
        firstRow(tab(hub, FTPageFragment.class).findViewById(R.id.rv_test_line), 1).performClick();
        Activity detail = next(hub);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Ring 4G"));
        detail.findViewById(R.id.cst_scene_picture).findViewById(R.id.tv_add).performClick();
        Activity add = next(detail);

        // two photos picked from the album
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"gate.jpg", "hall.jpg"}) {
            File photo = photo(add.getCacheDir(), name);
            uris.add(Uri.fromFile(photo));
            paths.add(photo.getPath());
        }
        // Both photos come back in one picker result; the order of the lists sets the upload
        // indexes 0 and 1.
        firstRow(add.findViewById(R.id.rv_mutiple_imgs), 1).findViewById(R.id.img).performClick();
        Intent picker = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        picked.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        click(add, R.id.tv_right);

        waitFor(() -> server.table("photoWall").size() == 2);
        for (Map<String, Object> photo : server.table("photoWall")) {
            // the photo in place n (sort n) is the n-th upload
            int index = Integer.parseInt(String.valueOf(photo.get("sort"))) - 1;
            // For example, a row with sort 2 gives index 1 and must end in _1.jpg: the second
            // upload, even though that upload was answered first.
            assertTrue(String.valueOf(photo.get("picurl")).endsWith("_" + index + ".jpg"));
        }
    }

    /** A point published in Beijing under the label. */
    private Map<String, Object> point(String id, String title, String label) {
        // Every point has one classify label; the prefix before the slash decides the hub count it
        // adds to, as the hub count test shows.
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("id", id);
        dot.put("uid", "someone");
        dot.put("release", "01");
        dot.put("title", title);
        dot.put("location", "Beijing " + title);
        dot.put("lat", 39.92);
        dot.put("lng", 116.39);
        dot.put("cityname", "北京");
        dot.put("country", "中国");
        dot.put("classify", List.of(Map.of("content", label)));
        dot.put("networks", new ArrayList<>());
        dot.put("createtime", "2024-05-01 10:00:00");
        dot.put("updatetime", "2024-05-01 10:00:00");
        server.table("dots").add(dot);
        return dot;
    }

    @Test
    public void hubCountsTheCitysPointsOfEachKindAndSwitchesTabs() throws Exception {
        // Two NFC测试点 points, one FT测试点 point and one 运营商 point give the NFC, FT and network counts
        // 2, 1 and 1, and 0 for the experience count.
        point("d1", "Metro Hall", "FT测试点/地铁");
        point("d2", "Gate A", "NFC测试点/地铁");
        point("d3", "Gate B", "NFC测试点/公交");
        point("d4", "Mobile Shop", "运营商/中国移动");
        FragmentActivity hub = hub("counter@example.com", R.id.item_ft_test);
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.tv_nfc_num).equals("2"));
        assertEquals("1", text(hub.getWindow().getDecorView(), R.id.tv_ft_num));
        assertEquals("1", text(hub.getWindow().getDecorView(), R.id.tv_network_num));
        assertEquals("0", text(hub.getWindow().getDecorView(), R.id.tv_cszx_num));
        hub.findViewById(R.id.ll_nfc).performClick();
        // ll_nfc moves the hub's ViewPager to page 1, and the NFC tab on that page lists the two
        // NFC points.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.vp)).getCurrentItem());
        firstRow(tab(hub, NFCPageFragment.class).findViewById(R.id.rv_test_point), 2);
    }

    @Test
    public void nfcTestLineIsCreatedListedAndOpened() throws Exception {
        FragmentActivity hub = hub("nfc@example.com", R.id.item_nfc_test);
        View nfc = tab(hub, NFCPageFragment.class);
        nfc.findViewById(R.id.cst_test_line).findViewById(R.id.tv_add).performClick();
        Activity create = next(hub);
        assertTrue(create instanceof CreateNfcTestLineActivity);
        // The tv_subway and iv_SIMNFC taps set the values the server stores as transporttype and
        // nfcsupport, both asserted below as 01.
        click(create, R.id.tv_subway);
        ((EditText) create.findViewById(R.id.et_line_name)).setText("Line 10");
        click(create, R.id.iv_SIMNFC);
        click(create, R.id.tv_right);
        // Also waits for the create screen to finish, so it has closed before the tab's list is
        // checked.
        waitFor(() -> server.table("nfcTestLines").size() == 1 && create.isFinishing());
        Map<String, Object> line = server.table("nfcTestLines").get(0);
        assertEquals("Line 10", line.get("linename"));
        assertEquals("01", line.get("transporttype"));
        assertEquals("01", line.get("nfcsupport"));

        // the tab lists the city's lines; all of them open in a list, and the line from there
        RecyclerView lines = nfc.findViewById(R.id.rv_test_line);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        // ll_test_line opens the list of all the city's lines, and a row's ll_all opens that
        // line's detail.
        nfc.findViewById(R.id.ll_test_line).performClick();
        Activity routes = next(hub);
        firstRow(routes.findViewById(R.id.rl_test_route), 1).findViewById(R.id.ll_all).performClick();
        Activity detail = next(routes);
        assertTrue(detail instanceof NfcTestLineActivity);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).endsWith("Line 10"));
    }

    /**
     * The user's NFC test line "Line 10", made on the NFC tab, with a colleague's comment on it; the line
     * as the comment list opens it from that comment, once its page is filled.
     */
    /** A comment "c1" of rider@example.com on the event with that id. */
    private void riderCommentsOn(Object eventid) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", "c1");
        comment.put("eventid", eventid);
        comment.put("level", "00");
        comment.put("commentcontent", "Works at every gate");
        comment.put("createuid", server.loginRoutes.userFor("rider@example.com", null).get("uid"));
        comment.put("delflg", "00");
        comment.put("createtime", "2024-05-02 10:00:00");
        server.table("comments").add(comment);
    }

    /** Deletes the line that the detail shows through its edit/delete entry, and waits until the server's table marks it deleted. */
    private void deleteThroughItsMenu(Activity detail, String lines) throws Exception {
        detail.findViewById(R.id.tv_correct).performClick();
        // the second entry deletes, once confirmed
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Only the table's first row is read, so each caller keeps a single line in that table.
        waitFor(() -> "01".equals(server.table(lines).get(0).get("delflg")));
    }

    /**
     * Makes the line through the NFC tab and comments on the id the server gave it. The wait for
     * exactly one line needs the table to start empty.
     */
    private Activity nfcLineFromComment(String account) throws Exception {
        FragmentActivity hub = hub(account, R.id.item_nfc_test);
        tab(hub, NFCPageFragment.class).findViewById(R.id.cst_test_line).findViewById(R.id.tv_add).performClick();
        Activity create = next(hub);
        click(create, R.id.tv_subway);
        ((EditText) create.findViewById(R.id.et_line_name)).setText("Line 10");
        click(create, R.id.iv_SIMNFC);
        click(create, R.id.tv_right);
        waitFor(() -> server.table("nfcTestLines").size() == 1);
        riderCommentsOn(server.table("nfcTestLines").get(0).get("id"));
        NfcTestLineActivity.startFromCommentList(hub, "c1");
        Activity detail = next(hub);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).endsWith("Line 10"));
        return detail;
    }

    @Test
    public void nfcTestLineOpenedFromACommentIsPraised() throws Exception {
        Activity detail = nfcLineFromComment("praiser@example.com");
        Object id = server.table("nfcTestLines").get(0).get("id");
        detail.findViewById(R.id.rl_praise).performClick();
        waitFor(() -> server.table("praises").stream().anyMatch(p -> id.equals(p.get("eventid"))));
    }

    @Test
    public void nfcTestLineOpenedFromACommentIsDeletedByItsMaker() throws Exception {
        deleteThroughItsMenu(nfcLineFromComment("remover@example.com"), "nfcTestLines");
    }

    @Test
    public void subwayMapOfTheCityOpensFromTheNfcTab() throws Exception {
        FragmentActivity hub = hub("metro@example.com", R.id.item_nfc_test);
        View nfc = tab(hub, NFCPageFragment.class);
        View more = nfc.findViewById(R.id.cst_test_line).findViewById(R.id.tv_more);
        // The test waits until tv_more is shown before clicking it.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        Activity subway = next(hub);
        assertTrue(subway instanceof SubwayActivity);
        // The page gets its URL under common_load_url, built for the city stored in setUp.
        assertEquals("https://m.amap.com/subway/#city=1100", subway.getIntent().getStringExtra("common_load_url"));
    }

    @Test
    public void nfcNoteIsWrittenShownAndPraised() throws Exception {
        FragmentActivity hub = hub("noter@example.com", R.id.item_nfc_test);
        View nfc = tab(hub, NFCPageFragment.class);
        nfc.findViewById(R.id.Fl_add_considerations).performClick();
        Activity add = next(hub);
        String note = "Tap the card on the left reader at every gate";
        ((EditText) add.findViewById(R.id.edit_content)).setText(note);
        add.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> server.table("nfcAttentions").size() == 1);
        // The note is filed under the city from the preferences.
        assertEquals("北京", server.table("nfcAttentions").get(0).get("city"));

        // back on the tab the note shows; its detail takes a praise
        waitFor(() -> text(nfc, R.id.tv_considerations).equals(note));
        // a photo the note got since
        String photo = server.url() + "files/gate.jpg";
        // The picture is set straight on the server row after the note was written, so the detail
        // and the editor can only get it from the server.
        server.table("nfcAttentions").get(0).put("picurl", photo);
        nfc.findViewById(R.id.fl_considerations_detail).performClick();
        Activity detail = next(hub);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_content).equals(note));
        detail.findViewById(R.id.rl_praise).performClick();
        Object id = server.table("nfcAttentions").get(0).get("id");
        waitFor(() -> server.table("praises").stream().anyMatch(p -> id.equals(p.get("eventid"))));

        // edited, the note keeps its photo
        detail.findViewById(R.id.iv_more_operations).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Entry 0 of the more-operations menu opens the editor.
        Activity edit = next(detail);
        // the editor loads the note (its text with its photos) before it is edited
        waitFor(() -> text(edit.getWindow().getDecorView(), R.id.edit_content).equals(note));
        ((EditText) edit.findViewById(R.id.edit_content)).setText(note + " and keep it there");
        edit.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> (note + " and keep it there").equals(server.table("nfcAttentions").get(0).get("content")));
        // Only the text was edited, so the photo the editor loaded must go back unchanged.
        assertEquals(photo, server.table("nfcAttentions").get(0).get("picurl"));
    }

    @Test
    public void operatorsAndHallsAreShownAnOrdinaryUserMayNotEditAndAHallOpens() throws Exception {
        // The operator's backup field is what the network tab shows in tv_supplement.
        operator("中国联通").put("backup", "eSIM at every hall");
        Map<String, Object> viewer = server.loginRoutes.userFor("viewer@example.com", null);
        Map<String, Object> maker = server.loginRoutes.userFor("maker@example.com", null);
        // The maker's real name is what the hall row shows as its provider through
        // R.string.provided.
        maker.put("realname", "王工");
        Map<String, Object> hall = point("h1", "Unicom Hall", "运营商/中国联通");
        hall.put("uid", maker.get("uid"));
        hall.put("phone", "010-66668888");
        // the place the viewer's device last uploaded
        server.table("locations").add(new LinkedHashMap<>(Map.of("uid", viewer.get("uid"), "lat", "39.91", "lng", "116.38",
                "time", "2024-05-02 09:00:00")));
        server.table("packages").add(new LinkedHashMap<>(Map.of("city", "北京", "country", "中国", "operator", "中国联通", "backup", "5G plan 129 yuan")));
        FragmentActivity hub = hub("viewer@example.com", R.id.item_network);
        View network = tab(hub, NetworkPageFragment.class);
        // One operator in the city gives exactly one scroll tab, titled with its name.
        waitFor(() -> ((android.view.ViewGroup) network.findViewById(R.id.ll_scroll_tabs)).getChildCount() == 1);
        assertEquals("中国联通", ((TextView) ((android.view.ViewGroup) network.findViewById(R.id.ll_scroll_tabs)).getChildAt(0)).getText().toString());
        assertEquals("LTE", text(network, R.id.tv_4G_detailed));
        assertEquals("eSIM at every hall", text(network, R.id.tv_supplement));
        // an ordinary user may not edit the operator
        assertEquals(View.GONE, network.findViewById(R.id.cst_operator_info).findViewById(R.id.tv_edit).getVisibility());

        // the city's packages
        assertEquals("5G plan 129 yuan", text(firstRow(network.findViewById(R.id.rv_package_list), 1), R.id.tv_content));

        // the hall's row: its phone, who provided it, and how far it is from the viewer's last place
        View row = firstRow(network.findViewById(R.id.rv_business_hall_list), 1);
        assertEquals("010-66668888", text(row, R.id.tv_contact_info));
        assertEquals(hub.getString(R.string.provided, "王工"), text(row, R.id.tv_provider_name));
        // The viewer's uploaded place, 39.91, 116.38, and the hall, at 39.92, 116.39, are about
        // 1.11 km apart north to south and 0.85 km east to west at this latitude, so √(1.11² +
        // 0.85²) ≈ 1.4 km.
        assertEquals("1.4km", text(row, R.id.tv_distance));
        row.performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof MyReleaseDotDetailActivity);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Unicom Hall"));
    }

    @Test
    public void networkTabOfACityWithoutOperatorsSaysSo() throws Exception {
        FragmentActivity hub = hub("nobody@example.com", R.id.item_network);
        View network = tab(hub, NetworkPageFragment.class);
        // With no operators the no-operator text shows and the operator information block is gone.
        waitFor(() -> network.findViewById(R.id.tv_no_operator).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, network.findViewById(R.id.ll_operator_info).getVisibility());
    }

    @Test
    public void carrierAdminEditsAnOperatorsInformation() throws Exception {
        Map<String, Object> operator = operator("中国电信");
        operator.put("operatorpicurl", server.url() + "files/logo.png");
        server.table("netDevices").add(new LinkedHashMap<>(Map.of("id", "dev1", "devicemanufacturer", "Huawei", "devicemanufacturerdesc", "")));
        // editoperator set on the account's server record is what the test expects to make tv_edit
        // visible.
        server.loginRoutes.userFor("admin@example.com", null).put("editoperator", true);
        FragmentActivity hub = hub("admin@example.com", R.id.item_network);
        View edit = tab(hub, NetworkPageFragment.class).findViewById(R.id.cst_operator_info).findViewById(R.id.tv_edit);
        waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        Activity editor = next(hub);
        assertTrue(editor instanceof OperatorEditActivity);
        waitFor(() -> text(editor.getWindow().getDecorView(), R.id.tv_operator_name).equals("中国电信"));
        editor.findViewById(R.id.fl_information_edit).performClick();
        Activity information = next(editor);
        assertTrue(information instanceof OperatorInformationActivity);
        ((EditText) information.findViewById(R.id.edit_operator_backup)).setText("5G SA citywide");
        information.findViewById(R.id.tv_commit).performClick();
        // operator is the same map that was put in the table, so this wait sees the server's
        // change to its backup field.
        waitFor(() -> "5G SA citywide".equals(operator.get("backup")));
        // The editor screen must then show the new backup text.
        waitFor(() -> text(editor.getWindow().getDecorView(), R.id.tv_operator_edit).equals("5G SA citywide"));

        // the operator has no LTE equipment in the city yet: its base station makers are offered
        editor.findViewById(R.id.fl_LTE_edit).performClick();
        Activity lte = next(editor);
        lte.findViewById(R.id.fl_base).performClick();
        Activity makers = next(lte);
        // The single netDevices row should give one maker row, and waiting for it is the whole
        // check.
        firstRow(makers.findViewById(R.id.rlv_net_device), 1);

    }

    @Test
    public void operatorCreationWhosePictureUploadFailsStopsLoading() throws Exception {
        server.loginRoutes.userFor("maker@example.com", null).put("editoperator", true);
        storeUser(server, "maker@example.com");
        // the server takes no upload
        server.route("code/aliyunUploadPicurls", r -> StandInServer.error("上传失败"));
        // A 40 by 40 PNG in the cache gives the view model a real file to upload.
        File logo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OperatorInformationViewModel viewModel = new OperatorInformationViewModel();
        viewModel.zentCreateCityOperator("", "中国大陆", "", "Broadcast", logo.getPath(), "");
        // Passes once the HUD state's show entry is false after the failed upload.
        waitFor(() -> Boolean.FALSE.equals(viewModel.getHudData().getValue().get("show")));
    }

    @Test
    public void travelPlacesOfTheCityAreListedByKindAndOpen() throws Exception {
        point("t1", "Noodle House", "车食住行/美食");
        point("t2", "Bike Rental", "车食住行/租车");
        FragmentActivity hub = hub("traveller@example.com", R.id.item_tfat);
        View travel = tab(hub, ExpPageFragment.class);
        // Both places are listed first; clicking cl_food leaves the one place labelled 美食, and
        // that row opens its detail.
        firstRow(travel.findViewById(R.id.rv_cszx), 2);
        travel.findViewById(R.id.cl_food).performClick();
        firstRow(travel.findViewById(R.id.rv_cszx), 1).performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof MyReleaseDotDetailActivity);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("Noodle House"));
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int rows) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
        });
        // Same wait as firstRow, but it returns the holder, whose itemView takes the click.
        return list.getChildViewHolder(list.getChildAt(0));
    }

    @Test
    public void experienceIsWrittenForTheCityListedOpenedAndPraised() throws Exception {
        FragmentActivity main = main("writer@example.com");
        mapTab(main).findViewById(R.id.ll_bottom_card).performClick();
        Activity page = next(main);
        assertTrue(page instanceof CityPageActivity);

        // a new experience starts with its kind
        page.findViewById(R.id.layout_add_exp).performClick();
        // peek leaves the intent queued, so next still finds it; the kept intent is used later to
        // hand the page a result.
        Intent toAdd = Shadows.shadowOf(page).peekNextStartedActivityForResult().intent;
        Activity add = next(page);
        assertTrue(add instanceof AddOrEditExperienceActivity);
        // The add screen starts the type picker for a result on its own, before anything is typed.
        Intent toSelect = Shadows.shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity select = next(add);
        assertTrue(select instanceof SelectExpTypeActivity);
        // The first of five types is picked. Its result is handed back by hand, after which the
        // add screen shows 美食 and the server row stores type id 1.
        row(select.findViewById(R.id.rv_type), 5).itemView.performClick();
        Shadows.shadowOf(add).receiveResult(toSelect, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertEquals("美食", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());

        ((EditText) add.findViewById(R.id.et_title)).setText("Best signal noodles");
        ((EditText) add.findViewById(R.id.et_content)).setText("Strong 5G at the corner table");
        // The main looper runs once after the text is set and before commit is clicked.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> server.table("experiences").size() == 1 && add.isFinishing());
        Map<String, Object> experience = server.table("experiences").get(0);
        assertEquals("北京", experience.get("city"));
        assertEquals("1", experience.get("extypeid"));
        // two photos it got since
        experience.put("picurl", server.url() + "files/a.jpg," + server.url() + "files/b.jpg");

        // the page lists it; it opens and takes a praise
        Shadows.shadowOf(page).receiveResult(toAdd, Activity.RESULT_OK, null);
        // The page's result leads to its list, whose one row shows the title and, since picurl now
        // holds two URLs, the image block.
        RecyclerView.ViewHolder listed = row(page.findViewById(R.id.rv_experience_list), 1);
        assertEquals("Best signal noodles", ((TextView) listed.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, listed.itemView.findViewById(R.id.rl_images).getVisibility());
        listed.itemView.performClick();
        Activity detail = next(page);
        assertTrue(detail instanceof ExperienceDetailActivity);
        waitFor(() -> "Best signal noodles".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        detail.findViewById(R.id.rl_praise).performClick();
        waitFor(() -> server.table("praises").stream().anyMatch(p -> experience.get("id").equals(p.get("eventid"))));
    }
}

package com.brarerio.android.znet.map;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.onLteCell;
import static com.brarerio.android.znet.AppTestSupport.photo;
import static com.brarerio.android.znet.AppTestSupport.nestedFragment;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static com.brarerio.android.znet.AppTestSupport.start;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.startTrack;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.map.record_dot.CreateFloatDotActivity;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.VisitPunchActivity;
import com.brarerio.android.znet.map.record_dot.VisitRecordActivity;
import com.brarerio.android.znet.map.record_dot.my_dot.EditMyDotActivity;
import com.brarerio.android.znet.map.record_dot.my_dot.MyDotDetailActivity;
import com.brarerio.android.znet.map.record_dot.my_dot.MyDotFragment;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyPublishDotFragment;
import com.brarerio.android.znet.map.record_dot.track_dot.TrackDotFragment;
import com.brarerio.android.znet.mine.MineFragment;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.test.SelectGpsAddressActivity;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The map tab's points of one's own: the outside-company filter quota, a point from the float
 * window, a visit punch at a point, the my-points screens, and the hidden address picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MapDotsTest {
    /**
     * The account that setUp stores and that tests store again after changing the user's flags.
     */
    private static final String ACCOUNT = "dotter@example.com";
    /**
     * Started afresh in each setUp and stopped in tearDown, so tables seeded by one test never
     * reach the next.
     */
    private StandInServer server;
    /**
     * The server-side record for ACCOUNT, as a live map; the tests edit its flags in place and
     * then call storeUser again, as setUp does after setting them.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        user = server.loginRoutes.userFor(ACCOUNT, null);
        // "00" is the default here; the two quota tests overwrite it with "01" and store the user
        // again before the main screen starts.
        user.put("insideflg", "00");
        user.put("seaflg", "02");
        storeUser(server, ACCOUNT);
        // Set to false before any screen starts, as every test here expects.
        PreferenceUtil.put("key_prolicy", false);
        // Granting these up front means the app's phone-state and location permission checks pass
        // with no prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // DialogUtil keeps its dialog in a static field (read below as DialogUtil.mDialog), so it
        // is dismissed here to keep one test's dialog out of the next.
        DialogUtil.dismiss();
        // The server is stopped only after the dialog is gone.
        server.stop();
    }

    private FragmentActivity startMain() throws Exception {
        // The launcher activity is built and set up, and the activity that next yields for it is
        // used as the main screen.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitFor(() -> {
            // Each check first idles the main looper for 50 ms so posted fragment transactions can
            // run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Both fragments must have views, because the tests go straight to views inside the
            // map and mine tabs.
            return nestedFragment(main, MapFragment.class) != null && nestedFragment(main, MapFragment.class).getView() != null
                    && nestedFragment(main, MineFragment.class) != null && nestedFragment(main, MineFragment.class).getView() != null;
        });
        return main;
    }

    /** The rows a page of the my-points screen lists, -1 before it is up. */
    private static int listed(FragmentActivity activity, Class<? extends Fragment> page) {
        // Returns -1 for a page that is not attached yet or has no view, so a waitFor on a count
        // keeps waiting rather than failing; for example, the paging test waits for MyDotFragment
        // to reach 2.
        Fragment fragment = nestedFragment(activity, page);
        if (fragment == null || fragment.getView() == null) return -1;
        // Every page is read through the same rv_data list.
        RecyclerView list = fragment.getView().findViewById(R.id.rv_data);
        // An adapter that is not set yet also counts as -1.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        // Casts the view to TextView, so it only suits ids of text views.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns an empty string when no toast has been shown, so callers can compare with equals
        // without a null check; otherwise it reads tv_hint, so it only works for toasts built with
        // that layout.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    /** A point on the server, as DotRoutes keeps it, made today. */
    private Map<String, Object> dot(String id, Object uid, String release, String title, double lat, double lng) {
        // A LinkedHashMap keeps the fields in insertion order.
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("id", id);
        dot.put("uid", uid);
        dot.put("release", release);
        dot.put("delflg", "00");
        dot.put("title", title);
        // The location ends with the id, which makes each point's address unique; the paging test
        // finds mine1's row by "…测试路mine1".
        dot.put("location", "北京市西城区测试路" + id);
        dot.put("lat", lat);
        dot.put("lng", lng);
        dot.put("cityname", "北京");
        dot.put("country", "中国");
        // Empty by default; in the paging test the one point with a localid ("k1") is the one the
        // track page lists.
        dot.put("localid", "");
        dot.put("networks", new ArrayList<Map<String, Object>>());
        // The current time, so the point counts as made today.
        dot.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The update time is the same string as the creation time.
        dot.put("updatetime", dot.get("createtime"));
        // The point goes into the server's table at once, so it must be added before the screen
        // that loads points is opened.
        server.table("dots").add(dot);
        return dot;
    }

    @Test
    public void outsideUserWidensTheFilterOnceForEachPointPublished() throws Exception {
        // Only for this user, with one published ("01") point of its own, does the test expect a
        // quota of 1.
        user.put("insideflg", "01");
        storeUser(server, ACCOUNT);
        dot("own1", user.get("uid"), "01", "Own Shop", 39.914, 116.381);

        FragmentActivity main = startMain();
        // the program opens on the cellular tab; the map tab asks for the count when it shows
        main.findViewById(R.id.item_map).performClick();
        // The main screen opened on the cellular tab, and the map tab is only looked up after the
        // click that shows it.
        MapFragment tab = nestedFragment(main, MapFragment.class);
        View map = tab.getView();
        // The tab's own view model is read so the test can wait until the count has arrived.
        MapPointViewModel points = new ViewModelProvider(tab).get(MapPointViewModel.class);
        // one point published: one widened view today
        waitFor(() -> points.getOutOfCompanyAuthCnt() == 1);
        // Opens a dialog whose list offers the filter choices, and the first is expected to be
        // ALL.
        map.findViewById(R.id.rsl_filter).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(MapFragment.MapPointFilterType.ALL.toString(), choices.getAdapter().getItem(0).toString());
        // Choosing ALL should record exactly one widened view on the server.
        choices.performItemClick(null, 0, 0);
        waitFor(() -> server.table("mapViews").size() == 1);
        // the new point shows once the map has reloaded under the wider filter
        waitFor(() -> map.findViewById(R.id.tv_change_to_right).performClick()
                && "Own Shop".contentEquals(((TextView) map.findViewById(R.id.tv_point_name)).getText()));

        // the day's view is used up
        map.findViewById(R.id.rsl_filter).performClick();
        // A second try on the same day, with the quota of 1 spent, gets the used-up toast instead
        // of the dialog.
        assertEquals("当日共享数据点已使用完毕，请继续录入数据点或明天再来", toast());
        // The refusal records no second view.
        assertEquals(1, server.table("mapViews").size());
    }

    @Test
    public void seeDetailOnACardLeftOpenByTheReloadOnReturnDoesNothing() throws Exception {
        user.put("insideflg", "01");
        storeUser(server, ACCOUNT);
        dot("own1", user.get("uid"), "01", "Own Shop", 39.914, 116.381);

        // the main screen as the launcher starts it, kept to send it to the background and back
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A one-slot array lets the lambda hand the caught intent out.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(index).getNextStartedActivity()) != null);
        // MainActivity is built from the very intent the launcher sent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        MainActivity main = controller.get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return nestedFragment(main, MapFragment.class) != null && nestedFragment(main, MapFragment.class).getView() != null;
        });
        main.findViewById(R.id.item_map).performClick();
        MapFragment tab = nestedFragment(main, MapFragment.class);
        View map = tab.getView();
        MapPointViewModel points = new ViewModelProvider(tab).get(MapPointViewModel.class);
        waitFor(() -> points.getOutOfCompanyAuthCnt() == 1);
        map.findViewById(R.id.rsl_filter).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        waitFor(() -> map.findViewById(R.id.tv_change_to_right).performClick()
                && "Own Shop".contentEquals(((TextView) map.findViewById(R.id.tv_point_name)).getText()));

        // back from the background the map reloads its points under the day's own filter
        Object shown = points.getMapPointListResult().getValue();
        // Pausing and resuming stands for sending the app to the background and bringing it back.
        controller.pause().resume();
        // The condition compares by identity, so it holds as soon as any new list value is posted,
        // even one equal to the old list.
        waitFor(() -> points.getMapPointListResult().getValue() != shown);
        // the markers are rebuilt off the main thread, and the selection cleared back on it
        long rebuilt = System.currentTimeMillis() + 500;
        // There is no signal when the rebuild ends, so a fixed 500 ms of wall-clock time is waited
        // out.
        waitFor(() -> System.currentTimeMillis() > rebuilt);

        // the card is still open: its detail button does nothing now
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_point_detail).getVisibility());
        // The card is still visible, yet tapping its detail button must start no activity.
        map.findViewById(R.id.fl_see_detail).performClick();
        // A null result means the detail button started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowGeocodeSearch.class)
    public void recordFromTheFloatWindowMakesAPointOfMine() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The telephony shadow returned here is kept so the LTE cell can be set once the main
        // screen is up.
        ShadowTelephonyManager telephony = sim1Ready();
        // The app may draw overlays, so the float window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        // The static address is set before initSDK and before the screen starts.
        ShadowGeocodeSearch.address = "北京市西城区测试路1号";
        // as at a start with the privacy policy accepted before
        MyApplication.getInstance().initSDK();

        FragmentActivity main = startMain();
        onLteCell(telephony, main);
        // the mine tab's SIM1 switch shows the float window
        nestedFragment(main, MineFragment.class).getView().findViewById(R.id.cb_float_sim1).performClick();
        // The float window is looked up by its tag.
        View floatWindow = EasyFloat.getFloatView("znet_float_tag");
        floatWindow.findViewById(R.id.tv_record).performClick();
        // The record tap is expected to start the point sheet from the main screen.
        Activity sheet = next(main);
        assertTrue(sheet instanceof CreateFloatDotActivity);
        sheet.findViewById(R.id.cb_float_problem).performClick();
        ((EditText) sheet.findViewById(R.id.et_backup)).setText("Weak signal at the gate");
        sheet.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> server.table("dots").size() == 1);
        Map<String, Object> dot = server.table("dots").get(0);
        // The point belongs to the logged-in user, is unpublished ("00"), has species "00" and
        // keeps the note as its description.
        assertEquals(user.get("uid"), dot.get("uid"));
        assertEquals("00", dot.get("release"));
        assertEquals("00", dot.get("species"));
        assertEquals("Weak signal at the gate", dot.get("description"));
        // without a city the sheet goes on to my points
        assertTrue(next(sheet) instanceof MyDotMainActivity);

        // while a track is recorded, the button makes a fast dot noted with SIM 1's operator and cell type
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A position is set through ZNetLocationManager so the track service has a current
        // location to record.
        here.setLatitude(39.9132);
        here.setLongitude(116.3809);
        ZNetLocationManager.getInstance().setCurrentLocation(new AMapLocation(here));
        // The service is created but not started; startTrack then begins a normal-mode track.
        ServiceController<RecordLocationTrackService> track = Robolectric.buildService(RecordLocationTrackService.class,
                new Intent(app, RecordLocationTrackService.class)).create();
        RecordLocationTrackService service = track.get();
        startTrack(service, KmlFileListLiveData.MODE_NORMAL);
        // ActivityManager is made to list the track service as running, so a lookup of running
        // services finds it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RecordLocationTrackService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        Thread.sleep(1000); // the button takes no second tap within a second
        floatWindow.findViewById(R.id.tv_record).performClick();
        next(main);
        waitFor(() -> server.table("dots").size() == 2);
        // The description is built as "SIM1" + operator + cell type: "SIM1" + "中国移动" + "LTE".
        assertEquals("SIM1中国移动LTE", server.table("dots").get(1).get("description"));

        // the page starting the service again: the track takes the next fast dot, not the one before
        List<TrackRecord> points = service.getCacheRecordLiveData().allRecords;
        // The number of track records before the next fast dot, so the new record can be found at
        // that index.
        int stored = points.size();
        // A second start command, with start id 1, stands for the page starting the service again.
        track.startCommand(0, 1);
        // Moving the latitude from 39.9132 to 39.9140 tells the new record apart from the previous
        // one.
        here.setLatitude(39.9140);
        ZNetLocationManager.getInstance().setCurrentLocation(new AMapLocation(here));
        Thread.sleep(1000);
        floatWindow.findViewById(R.id.tv_record).performClick();
        next(main);
        waitFor(() -> points.size() == stored + 1);
        // The record appended at index stored carries the new latitude, to within 1e-9.
        assertEquals(39.9140, points.get(stored).lat, 1e-9);
    }

    @Test
    public void visitPunchNearAPointIsListedInItsVisitRecords() throws Exception {
        Map<String, Object> label = new LinkedHashMap<>();
        // The label's content becomes the point's classify list, which is what the punch screen
        // turns into tag rows.
        label.put("content", "FT测试点/地铁");
        List<Map<String, Object>> labels = new ArrayList<>();
        labels.add(label);
        // some 20 m from where the user is
        dot("ft1", server.loginRoutes.userFor("other@example.com", null).get("uid"), "01", "Metro Gate", 39.9132, 116.3809)
                .put("classify", labels);

        FragmentActivity main = startMain();
        View map = nestedFragment(main, MapFragment.class).getView();
        // Waits until the no-data view is hidden, which is taken here to mean the points have
        // loaded.
        waitFor(() -> map.findViewById(R.id.tv_no_data).getVisibility() != View.VISIBLE);
        // Moves to the next point so its card, with the detail button, is shown.
        map.findViewById(R.id.tv_change_to_right).performClick();
        map.findViewById(R.id.fl_see_detail).performClick();
        Activity detail = next(main);
        waitFor(() -> text(detail, R.id.tv_name).equals("Metro Gate"));
        detail.findViewById(R.id.fl_punch).performClick();
        Activity punch = next(detail);
        assertTrue(punch instanceof VisitPunchActivity);
        RecyclerView items = punch.findViewById(R.id.rl_more_tags);
        // One tag row is expected, one for each classify label.
        waitFor(() -> items.getChildCount() == 1);
        // Picks the first feedback option on the only row and gives it a note.
        items.getChildAt(0).findViewById(R.id.fl_first_feedback).performClick();
        ((EditText) items.getChildAt(0).findViewById(R.id.et_first_description)).setText("Fine indoors");
        punch.findViewById(R.id.tv_right).performClick();
        // The test waits for both the saved visit and the screen closing.
        waitFor(() -> server.table("visits").size() == 1 && punch.isFinishing());
        // The first entry of the visit's details list is the one tag row that was filled in.
        Map<?, ?> item = (Map<?, ?>) ((List<?>) server.table("visits").get(0).get("details")).get(0);
        // The first feedback button is sent as "01", and the tag's classify text is the label's
        // content.
        assertEquals("01", item.get("feedback"));
        assertEquals("FT测试点/地铁", item.get("classify"));
        assertEquals("Fine indoors", item.get("description"));

        // Back on the detail screen, the records screen should list the one visit just saved.
        detail.findViewById(R.id.fl_visit_record).performClick();
        Activity records = next(detail);
        assertTrue(records instanceof VisitRecordActivity);
        RecyclerView list = records.findViewById(R.id.rl_visit_record);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void visitPunchIsRefusedFartherThan100Metres() throws Exception {
        // About 310 m north of 39.9132, 116.3809, the spot the near-point test places some 20 m
        // from the user: 0.0028° of latitude at about 111 km per degree, with the 0.0002°
        // longitude gap adding only about 17 m.
        dot("far1", server.loginRoutes.userFor("other@example.com", null).get("uid"), "01", "Far Hall", 39.9160, 116.3807);

        FragmentActivity main = startMain();
        View map = nestedFragment(main, MapFragment.class).getView();
        waitFor(() -> map.findViewById(R.id.tv_no_data).getVisibility() != View.VISIBLE);
        map.findViewById(R.id.tv_change_to_right).performClick();
        map.findViewById(R.id.fl_see_detail).performClick();
        Activity detail = next(main);
        waitFor(() -> text(detail, R.id.tv_name).equals("Far Hall"));
        detail.findViewById(R.id.fl_punch).performClick();
        // The punch is refused before any screen starts, and the reason is shown in DialogUtil's
        // dialog.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("距离大于100米，无到访打卡权限", ((TextView) DialogUtil.mDialog.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myPointsArePagedByKindAndMineIsEdited() throws Exception {
        Object uid = user.get("uid");
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("operator", "中国移动");
        // Two key and value entries, which the detail screen later lists as two network rows.
        reading.put("data", List.of(Map.of("key", "运营商", "value", "中国移动"), Map.of("key", "RSRP", "value", "-95")));
        // An unpublished point with no title; its description and reading are added below.
        Map<String, Object> own = dot("mine1", uid, "00", null, 39.914, 116.381);
        own.put("description", "Old note");
        ((List<Map<String, Object>>) own.get("networks")).add(reading);
        dot("pub1", uid, "01", "Published Corner", 39.915, 116.382);
        // Also unpublished, but with a localid, so the paging test expects it on both the my-dot
        // page and the track page.
        dot("trk1", uid, "00", null, 39.916, 116.383).put("localid", "k1");

        FragmentActivity main = startMain();
        nestedFragment(main, MapFragment.class).getView().findViewById(R.id.item_local_experience).performClick();
        FragmentActivity mine = (FragmentActivity) next(main);
        assertTrue(mine instanceof MyDotMainActivity);
        // The expected counts follow from release and localid: the my-dot page has mine1 and trk1
        // (both "00"), the publish page has pub1, and the track page has trk1.
        waitFor(() -> listed(mine, MyDotFragment.class) == 2);
        mine.findViewById(R.id.fl_publish).performClick();
        waitFor(() -> listed(mine, MyPublishDotFragment.class) == 1);
        mine.findViewById(R.id.fl_track).performClick();
        waitFor(() -> listed(mine, TrackDotFragment.class) == 1);

        mine.findViewById(R.id.fl_my_dot).performClick();
        RecyclerView rows = nestedFragment(mine, MyDotFragment.class).getView().findViewById(R.id.rv_data);
        // Waits until both rows are bound so their location texts can be searched.
        waitFor(() -> rows.getChildCount() == 2);
        View row = null;
        // mine1's row is found by its unique location text, since row order is not relied on.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("北京市西城区测试路mine1".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_location)).getText())) {
                row = rows.getChildAt(i);
            }
        }
        // Throws if no row matched, which stops the test there.
        row.performClick();
        Activity detail = next(mine);
        assertTrue(detail instanceof MyDotDetailActivity);
        waitFor(() -> text(detail, R.id.tv_point_desc).equals("Old note"));
        // its network readings, as the float window sent them
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_base_station_network).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_base_station_network)).getAdapter().getItemCount());
        detail.findViewById(R.id.tv_edit_dot).performClick();
        Activity edit = next(detail);
        assertTrue(edit instanceof EditMyDotActivity);
        ((EditText) edit.findViewById(R.id.et_content)).setText("Cable cut nearby");
        // Checking this box is expected to store species "01".
        edit.findViewById(R.id.cb_float_special).performClick();
        edit.findViewById(R.id.tv_right).performClick();
        waitFor(edit::isFinishing);
        // Index 0 is mine1, because the dot helper added it first.
        Map<String, Object> dot = server.table("dots").get(0);
        assertEquals("Cable cut nearby", dot.get("description"));
        assertEquals("01", dot.get("species"));
        // The edit's result is handed to the detail screen by hand, with edit's own intent as the
        // request and no data.
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitFor(() -> text(detail, R.id.tv_point_desc).equals("Cable cut nearby"));
    }

    @Test
    @Config(qualifiers = "zh-rCN") // the picker takes the foreign map (Mapbox) outside a Chinese locale
    public void longPressOnPunchInRecordsOpensTheAddressPicker() throws Exception {
        // as at a start with the privacy policy accepted before
        MyApplication.getInstance().initSDK();
        FragmentActivity main = startMain();
        // A long press, not a tap, on the punch-in record row opens the hidden picker.
        nestedFragment(main, MineFragment.class).getView().findViewById(R.id.rsl_punch_in_record).performLongClick();
        Activity picker = next(main);
        // With no answers from the map's place lookups, the save button stays disabled.
        assertTrue(picker instanceof SelectGpsAddressActivity);
        // nothing to save until the map's place lookups have answered
        assertFalse(picker.findViewById(R.id.tv_save).isEnabled());
    }

    /** How many cells, pictures and the add button, each tag row of a visit punch shows. */
    private static List<Integer> cells(RecyclerView tags) {
        // Each count is the child count of one tag row's picture list, so the pictures plus the
        // add button; two pictures give 3.
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Only rows that are laid out as children are counted.
            counts.add(((RecyclerView) tags.getChildAt(i).findViewById(R.id.rv_mutiple_imgs)).getChildCount());
        }
        return counts;
    }

    @Test
    public void picturesAVisitPunchOpensWithAreOneTagsAndStayDeleted() throws Exception {
        // The two comma-separated types give two tag rows, and both picture links go to the first
        // tag.
        Activity punch = start(new Intent(ApplicationProvider.getApplicationContext(), VisitPunchActivity.class)
                .putExtra("arg_type", "FT测试点/地铁,运营商营业厅").putExtra("arg_id", "v1")
                .putExtra("arg_pic_urls", "https://example.com/a.jpg,https://example.com/b.jpg"));
        RecyclerView tags = punch.findViewById(R.id.rl_more_tags);
        // The condition needs two rows with no empty picture list, so both rows are bound before
        // counting.
        waitRunning(() -> tags.getChildCount() == 2 && !cells(tags).contains(0));
        // the first tag has the two pictures and the add button, the second only the add button
        assertEquals(Arrays.asList(3, 1), cells(tags));

        // the first picture deleted, the rows are bound again without it
        RecyclerView pictures = tags.getChildAt(0).findViewById(R.id.rv_mutiple_imgs);
        // Deletes the first picture of the first tag, so that row is expected to drop from 3 cells
        // to 2.
        pictures.getChildAt(0).findViewById(R.id.fl_del).performClick();
        waitRunning(() -> cells(tags).equals(Arrays.asList(2, 1)));
    }

    @Test
    public void visitPunchWhosePictureUploadFailsStopsLoadingAndSaysSo() throws Exception {
        // the server takes no upload
        server.route("code/aliyunUploadPicurls", r -> StandInServer.error("上传失败"));
        // A real local file is passed as the picture path, so the punch has something to upload.
        File photo = photo(ApplicationProvider.getApplicationContext().getCacheDir(), "gate.jpg");
        VisitPunchActivity punch = (VisitPunchActivity) start(new Intent(ApplicationProvider.getApplicationContext(), VisitPunchActivity.class)
                .putExtra("arg_type", "FT测试点/地铁").putExtra("arg_id", "v1").putExtra("arg_pic_urls", photo.getPath()));
        RecyclerView tags = punch.findViewById(R.id.rl_more_tags);
        // One tag row holding the photo and the add button.
        waitRunning(() -> cells(tags).equals(Collections.singletonList(2)));
        tags.getChildAt(0).findViewById(R.id.fl_first_feedback).performClick();
        punch.findViewById(R.id.tv_right).performClick();
        // Loading counts as stopped once the hud data's "show" entry is false.
        waitFor(() -> Boolean.FALSE.equals(punch.visitViewModel.getHudData().getValue().get("show")));
        // The toast joins the app's upload-failed string with the server's message.
        assertEquals(punch.getString(R.string.upload_failed) + "上传失败", toast());
    }

    @Test
    public void visitPunchTheServerRefusesStaysOpenAndSaysSo() throws Exception {
        // no such point on the server, as when it was deleted meanwhile
        VisitPunchActivity punch = (VisitPunchActivity) start(new Intent(ApplicationProvider.getApplicationContext(), VisitPunchActivity.class)
                .putExtra("arg_type", "FT测试点/地铁").putExtra("arg_id", "gone1"));
        RecyclerView tags = punch.findViewById(R.id.rl_more_tags);
        // One row, from the single type passed in.
        waitRunning(() -> tags.getChildCount() == 1);
        tags.getChildAt(0).findViewById(R.id.fl_first_feedback).performClick();
        punch.findViewById(R.id.tv_right).performClick();
        // The server's own message is shown as the toast.
        waitFor(() -> toast().equals("点不存在"));
        // After the refusal the screen stays open.
        assertFalse(punch.isFinishing());
    }

    @Test
    public void visitRecordsClosedAreNotKeptInMemory() throws Exception {
        // No visit for "ft1" is seeded, so the list loads empty.
        ActivityController<VisitRecordActivity> controller = Robolectric.buildActivity(VisitRecordActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), VisitRecordActivity.class).putExtra("arg_point_id", "ft1")).setup();
        // A weak reference lets the test see whether the closed screen can be collected.
        WeakReference<Activity> closed = new WeakReference<>(controller.get());
        // the list has loaded
        waitFor(() -> closed.get().findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE);
        // The controller takes the screen all the way to destroy.
        controller.pause().stop().destroy();
        // The controller holds the activity, so it is dropped before the garbage collector is run.
        controller = null;
        // once closed, nothing keeps the screen
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            System.gc();
            Thread.sleep(20);
        }
        // Still null after the loop means nothing outlived the destroyed screen.
        assertNull(closed.get());
    }
}

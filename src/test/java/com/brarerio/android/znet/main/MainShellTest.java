/*
 * Checks what MainActivity does by itself when it opens: the daily punch-in reminder, the unread
 * badges, and recording and uploading the user's places. It also covers opening the watermark
 * camera once the camera permission is granted, and sending the login city. Each test gets a fresh
 * StandInServer with one stored user and a shadowed location client that answers with a fixed
 * Beijing fix. The location manager and WorkManager singletons are reset, so nothing from an
 * earlier test carries over. Room queries go through a one-thread executor, and requests() counts
 * server calls by path.
 */
package com.brarerio.android.znet.main;

import static com.brarerio.android.znet.AppTestSupport.nestedFragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.amap.api.location.AMapLocation;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.AppDataBase;
import com.brarerio.android.znet.database.entity.LocationBean;
import com.brarerio.android.znet.ftutil.FtUtilFragment;
import com.brarerio.android.znet.ftutil.watermark_camera.WatermarkCameraActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapFragment;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.common.android.applib.base.livedata.LiveDataBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What the main screen does by itself: the daily punch-in reminder, the badges, the user's places, the login time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class MainShellTest {
    /**
     * The account every test signs in with; its server uid is read in the badge test.
     */
    private static final String ACCOUNT = "walker@example.com";
    private StandInServer server;
    /**
     * The test's application, used for permissions, system services, Room and WorkManager.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = startServer();
        storeUser(server, ACCOUNT);
        PreferenceUtil.put("key_prolicy", false);
        // SDK setup is run explicitly before any activity is built.
        MyApplication.getInstance().initSDK();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Set before any activity is built, so the first location request already gets this fix.
        ShadowAMapLocationClient.fix = beijing();
        // singletons outlive a test: a fresh location manager (it skips a fix equal to its last one),
        // and WorkManager made on this test's application
        Field location = ZNetLocationManager.class.getDeclaredField("instance");
        location.setAccessible(true);
        location.set(null, null);
        // Clearing the default instance and its delegate makes getInstance build a new WorkManager
        // on this test's application.
        Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
        WorkManagerImpl.setDelegate(null);
        // Built here, before any screen enqueues work.
        WorkManager.getInstance(app);
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not receive this fix.
        ShadowAMapLocationClient.fix = null;
        // a fresh process's one permission retry, for the tests after this one
        PermissionUtils.allowRetryRequest = true;
        // Closes any dialog a test left open through DialogUtil.
        DialogUtil.dismiss();
        server.stop();
    }

    /**
     * A GPS fix with country, province, city, district and administrative code. The city reads 北京市
     * here, while the server records are checked for 北京.
     */
    private static AMapLocation beijing() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.913071);
        location.setLongitude(116.380723);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Built from the platform Location, so it carries the latitude, longitude, accuracy and
        // time set above.
        AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setCountry("中国");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("西城区");
        fix.setAddress("北京市西城区西长安街1号");
        fix.setAdCode("110102");
        return fix;
    }

    private int requests(String path) {
        // Counted while holding the log's own monitor, so no entry is added part-way through the
        // count.
        synchronized (server.requestLog) {
            return Collections.frequency(server.requestLog, path);
        }
    }

    /** Room refuses the main thread, on which the test runs. */
    private static final ExecutorService ROOM = Executors.newSingleThreadExecutor();

    private static <T> T off(Callable<T> work) throws Exception {
        // Blocks until the work is done; an exception it throws comes back wrapped in
        // ExecutionException.
        return ROOM.submit(work).get();
    }

    private List<LocationBean> recorded(String uid) throws Exception {
        return off(() -> AppDataBase.getInstance(app).recordLocation().getAllLocations(uid));
    }

    private int waiting(String uid) {
        try {
            // Checked exceptions are rethrown as AssertionError so this method can be called
            // inside a lambda condition.
            return off(() -> AppDataBase.getInstance(app).recordLocation().getAllLocationsCount(uid));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void dailyPunchInReminderAsksOncePerDay() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog[] dialog = new Dialog[1];
        // The address-loading row going away marks that the address has arrived in the dialog.
        waitRunning(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.ll_loading_address).getVisibility() == View.GONE);
        // The shown address must equal what getTestCity of the location manager returns.
        assertEquals(ZNetLocationManager.getInstance().getTestCity(), ((TextView) dialog[0].findViewById(R.id.tv_address)).getText().toString());
        dialog[0].findViewById(R.id.tv_punch_in).performClick();
        assertTrue(next(main.get()) instanceof CreatePunchInActivity);

        // back on the screen the same day: the counts are asked again, the punch-in not (a later
        // request, the tools tab's, closes the round in which it would have been asked)
        int counts = requests("cjMap/zNetGetMyPartRecordCnt");
        // Pause followed by resume stands for coming back to the screen.
        main.pause().resume();
        waitFor(() -> requests("cjMap/zNetGetMyPartRecordCnt") > counts);
        main.get().findViewById(R.id.item_util).performClick();
        // Once this later request is logged, the round in which the punch-in record would be asked
        // again is over.
        waitFor(() -> requests("cjMap/getTrajectoryAuthority") > 0);
        // The punch-in record was asked only once, when the screen first opened.
        assertEquals(1, requests("cjMap/getZNetCheckinRecord"));
    }

    @Test
    public void punchInAfterOneWhoseRecordsWereOpenedIsStillAnnounced() throws Exception {
        // A one-slot array lets the observer lambda increment the count.
        int[] announced = new int[1];
        Observer<Object> count = event -> announced[0]++;
        // observeForever needs no lifecycle owner, so the observer is removed by hand at the end.
        LiveDataBus.get().with("punch_in_success").observeForever(count);
        // the first punch-in, from the daily reminder: its success dialog leads on to the records
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog[] dialog = new Dialog[1];
        waitRunning(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.ll_loading_address).getVisibility() == View.GONE);
        dialog[0].findViewById(R.id.tv_punch_in).performClick();
        Activity create = next(main);
        ((EditText) create.findViewById(R.id.et_content)).setText("Morning round");
        create.findViewById(R.id.tv_commit).performClick();
        waitFor(create::isFinishing);
        // The create screen's result is handed back to the main screen by hand, with no result
        // data.
        Shadows.shadowOf(main).receiveResult(create.getIntent(), Shadows.shadowOf(create).getResultCode(), null);
        // tv_show_more_record in the success dialog starts PunchInRecordActivity.
        DialogUtil.mDialog.findViewById(R.id.tv_show_more_record).performClick();
        assertEquals(PunchInRecordActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // days later (the screen still up), the second from the map tab's check-in, its success dialog closed
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime is written as UTC+8 wall time, matching the zone the server's times are
        // compared in.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // 3 × 24 × 3600 × 1000 = 259,200,000 ms, so the first punch-in moves three days back.
        server.table("punchIns").get(0).put("createtime", format.format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)));
        // The map page sits inside another fragment; its view must exist before the check-in
        // click.
        waitFor(() -> nestedFragment(main, MapFragment.class) != null && nestedFragment(main, MapFragment.class).getView() != null);
        nestedFragment(main, MapFragment.class).getView().findViewById(R.id.tv_check_in).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_punch_in).performClick();
        Activity second = next(main);
        ((EditText) second.findViewById(R.id.et_content)).setText("Afternoon round");
        second.findViewById(R.id.tv_commit).performClick();
        waitFor(second::isFinishing);
        // The second punch-in reached the server as a second row.
        assertEquals(2, server.table("punchIns").size());
        Shadows.shadowOf(main).receiveResult(second.getIntent(), Shadows.shadowOf(second).getResultCode(), null);
        waitFor(() -> DialogUtil.mDialog != null && DialogUtil.mDialog.isShowing());
        int before = announced[0];
        // Closing the second success dialog must post at least one new punch_in_success event.
        DialogUtil.mDialog.findViewById(R.id.tv_i_know).performClick();
        waitFor(() -> announced[0] > before);
        LiveDataBus.get().with("punch_in_success").removeObserver(count);
    }

    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Arguments are paired as key, value in order; a trailing odd argument is dropped.
        for (int i = 0; i + 1 < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return row;
    }

    private static String badge(View view) {
        TextView count = view.findViewById(R.id.tv_tab_message_num);
        // Gives the badge text, or an empty string while the count view is hidden.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void badgesCountUnreadMessagesAndTracks() throws Exception {
        Object uid = server.users.get(ACCOUNT).get("uid");
        // Unread means readflg 00: one comment and one praise. The comment with readflg 01 is
        // already read.
        server.table("commentMessages").add(row("uid", uid, "readflg", "00"));
        server.table("commentMessages").add(row("uid", uid, "readflg", "01"));
        server.table("praiseMessages").add(row("uid", uid, "readflg", "00"));
        // Two tracks are kept with delflg 00, one of them marked read; the third has delflg 01.
        server.table("tracks").add(row("uid", uid, "delflg", "00", "createtime", "2024-05-01 10:00:00"));
        server.table("tracks").add(row("uid", uid, "delflg", "00", "createtime", "2024-05-02 10:00:00", "read", true));
        server.table("tracks").add(row("uid", uid, "delflg", "01", "createtime", "2024-05-03 10:00:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the circle tab and the mine tab must reach 2.
        waitFor(() -> "2".equals(badge(main.findViewById(R.id.item_ft_circle))) && "2".equals(badge(main.findViewById(R.id.item_mine))));
        // the tools tab: one unread of the two tracks kept
        main.findViewById(R.id.item_util).performClick();
        TextView[] tracks = new TextView[1];
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // the tab's own label, found as the tab finds it (before its tool grid's)
            if (tab instanceof FtUtilFragment) tracks[0] = tab.requireView().findViewById(R.id.tv_item_label);
        }
        // One unread among the two kept tracks; the label is also set selected.
        waitFor(() -> tracks[0].getVisibility() == View.VISIBLE && "1".contentEquals(tracks[0].getText()));
        assertTrue(tracks[0].isSelected());
    }

    @Test
    public void placesAreRecordedAndUploaded() throws Exception {
        // a connection the work's network constraint accepts
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Internet plus validated capability on the active network.
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The uid that the local place records are keyed by.
        String uid = UserRepository.getInstance().getUid();

        // the place of the daily check is recorded, and sent when the user comes back to the screen
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // (until the day's check has ended, coming back would check, and record, again)
        waitFor(() -> waiting(uid) == 1 && !"".equals(PreferenceUtil.get("request_punch_in_flag" + uid, "")));
        // Coming back to the screen sends the waiting place.
        main.pause().resume();
        // The local queue empties once the upload is done.
        waitFor(() -> waiting(uid) == 0);
        assertEquals(1, server.table("locations").size());
        // Latitude is stored as text with the fix's six decimals.
        assertEquals("39.913071", server.table("locations").get(0).get("lat"));
        assertEquals("北京", server.table("locations").get(0).get("city"));

        // the periodic record, first due an hour after the screen enqueued it: run as WorkManager runs it
        assertEquals(ListenableWorker.Result.success(), runEnqueued("记录位置的RecordLocationWorker"));
        // The worker's run wrote one local place for this uid, with the fix's longitude.
        List<LocationBean> places = recorded(uid);
        assertEquals(1, places.size());
        assertEquals("116.380723", places.get(0).lng);
    }

    /** Makes the worker of the unique work the app enqueued, from its stored request, and runs it. */
    private ListenableWorker.Result runEnqueued(String name) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // Only the first info under that unique name is used.
        WorkInfo info = workManager.getWorkInfosForUniqueWork(name).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        WorkSpec spec = off(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()));
        ListenableWorker worker = workManager.getConfiguration().getWorkerFactory().createWorkerWithDefaultFallback(app,
                spec.workerClassName, new WorkerParameters(info.getId(), spec.input, info.getTags(),
                        new WorkerParameters.RuntimeExtras(), 0, 0, workManager.getConfiguration().getExecutor(),
                        workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory(), null, null));
        return worker.startWork().get();
    }

    @Test
    public void cameraAllowedInTheSystemPromptOpensTheWatermarkCamera() throws Exception {
        // the camera never asked before, and the one retry of this run not yet spent
        PermissionUtils.allowRetryRequest = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With CAMERA not yet granted, this call asks for the permission instead of opening the
        // camera.
        WatermarkCameraActivity.startForResult(main);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // the user allows it in the system prompt
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the prompt's answer to the activity as the system would.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so other started screens are
            // skipped until the watermark camera's intent appears.
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && WatermarkCameraActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void loginTimeIsSentWithTheCity() throws Exception {
        // Opening the screen is enough; the server's user record must then get logincity 北京.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "北京".equals(server.users.get(ACCOUNT).get("logincity")));
    }
}

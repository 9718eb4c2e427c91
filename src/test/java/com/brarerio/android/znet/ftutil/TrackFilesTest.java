package com.brarerio.android.znet.ftutil;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.startTrack;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brarerio.android.znet.AppTestSupport;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.util.GpxWriter;
import com.brarerio.android.znet.ftutil.kml_file.DataAnalysis.DataAnalysisActivity;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackListFragment;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.ftutil.track_setting.TrackSettingDialogFragment;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.common.android.applib.components.util.TimeUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

/** The tools tab's track pages: full-screen recording, the keep-alive settings sheet, a saved track's browser and analysis. */
@RunWith(RobolectricTestRunner.class)
public class TrackFilesTest {
    private StandInServer server;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        MyApplication.getInstance().initSDK();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // the phone is online (background uploads wait for a connection)
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    private FtUtilFragment startTools() throws Exception {
        server.loginRoutes.userFor("tester@example.com", null).put("insideflg", "00");
        server.loginRoutes.userFor("tester@example.com", null).put("seaflg", "02");
        storeUser(server, "tester@example.com");
        // where the last fix was, as the location SDK's answer leaves it stored
        PreferenceUtil.put("key_country", "中国");
        PreferenceUtil.put("key_city", "北京");
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        FtUtilFragment[] tools = new FtUtilFragment[1];
        waitFor(() -> (tools[0] = fragment(main, FtUtilFragment.class)) != null);
        ZNetLocationManager.getInstance().setCurrentLocation(TrackRecordTest.fix(0));
        return tools[0];
    }

    /**
     * Records fixes 0..5 in the GPX mode ("02") on the page of the delegate. The location SDK
     * answers nothing under Robolectric, so the service is started as the mode dialog starts it,
     * the page binds to it as to a running record, and the fixes are fed to its listener.
     */
    private void record(ComponentActivity page, TrackRecordDelegate delegate) throws Exception {
        Intent intent = new Intent(page, RecordLocationTrackService.class);
        RecordLocationTrackService service = Robolectric.buildService(RecordLocationTrackService.class, intent)
                .create().startCommand(0, 1).get();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(page, RecordLocationTrackService.class), service.onBind(intent));
        startTrack(service, "02");
        delegate.setIsTracking(true);
        delegate.bindTrackRecordService();
        waitFor(() -> delegate.getCurrentStatus() == TrackViewModel.TrackStatus.START);
        for (int i = 1; i <= 5; i++) service.onLocationChanged(TrackRecordTest.fix(i));
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Stops and saves the record from the tools tab's record button; the name dialog stays open. */
    private static KmlFileListLiveData.KmlFileBean stopAndSave(FtUtilFragment tools) throws Exception {
        tools.requireView().findViewById(R.id.fl_tv_record).performClick();
        dialogView(R.id.tv_right).performClick();
        TrackViewModel viewModel = tools.trackRecordDelegate.trackViewModel;
        waitFor(() -> viewModel.getSaveKmlResult().getValue() != null && viewModel.getSaveKmlResult().getValue().isSuccess);
        return viewModel.getSaveKmlResult().getValue().data;
    }

    private Map<String, Object> serverTrack(String docname) {
        for (Map<String, Object> row : server.table("tracks")) {
            if (docname.equals(row.get("docname"))) return row;
        }
        return null;
    }

    private long requests(String path) {
        synchronized (server.requestLog) {
            return server.requestLog.stream().filter(path::equals).count();
        }
    }

    /** The background uploads so far, the last step of each of which stores the record's server id. */
    private static List<WorkInfo> uploads(FragmentActivity activity) {
        try {
            return WorkManager.getInstance(activity).getWorkInfosByTag(TrackViewModel.UPLOAD_WORK_TAG).get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The state of the first background upload. */
    private static WorkInfo.State uploadState(FragmentActivity activity) {
        List<WorkInfo> uploads = uploads(activity);
        return uploads.isEmpty() ? null : uploads.get(0).getState();
    }

    /** Whether every background upload so far has ended. */
    private static boolean uploadsDone(FragmentActivity activity) {
        return uploads(activity).stream().allMatch(upload -> upload.getState() == WorkInfo.State.SUCCEEDED);
    }

    /** Lays the list out on the small test screen so that its rows exist. */
    private static View row(RecyclerView list, int index) throws Exception {
        AppTestSupport.waitRunning(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    @Test
    public void fullScreenPageShowsTheCountAndRecordsATrack() throws Exception {
        Map<String, Object> track = new LinkedHashMap<>();
        track.put("id", "t1");
        track.put("uid", server.loginRoutes.userFor("tester@example.com", null).get("uid"));
        server.table("tracks").add(track);
        FtUtilFragment tools = startTools();
        tools.requireView().findViewById(R.id.fl_full_screen).performClick();
        TrackRecordFullscreenActivity full = (TrackRecordFullscreenActivity) next(tools.requireActivity());
        TextView count = full.findViewById(R.id.tv_item_label);
        waitFor(() -> "1".equals(count.getText().toString()) && count.isSelected());

        record(full, full.trackDelegate);
        TextView distance = full.findViewById(R.id.tv_distance);
        // fixes 0, 2, 3, 4 and 5 are kept: about 119 m
        waitFor(() -> "0.12km".equals(distance.getText().toString()));

        // Stop from the full-screen page: the confirm dialog, then the record is saved.
        full.findViewById(R.id.fl_tv_record).performClick();
        dialogView(R.id.tv_right).performClick();
        TrackViewModel viewModel = ((TrackRecordDelegateImpl) full.trackDelegate).trackViewModel;
        waitFor(() -> viewModel.getSaveKmlResult().getValue() != null && viewModel.getSaveKmlResult().getValue().isSuccess);
        assertEquals(TrackViewModel.TrackStatus.DEFAULT, full.trackDelegate.getCurrentStatus());
        assertEquals(full.getString(R.string.start_track), ((TextView) full.findViewById(R.id.tv_record_options)).getText().toString());
    }

    @Test
    public void settingSheetShowsTheMakersStepsAndAsksForTheBatteryExemption() throws Exception {
        ShadowBuild.setManufacturer("samsung");
        FtUtilFragment tools = startTools();
        tools.requireView().findViewById(R.id.tv_tip_go).performClick();
        TrackSettingDialogFragment sheet = (TrackSettingDialogFragment) tools.getChildFragmentManager().findFragmentByTag("trackSetting");
        View view = sheet.requireView();
        assertEquals("电池设为不受限制", ((TextView) view.findViewById(R.id.tv_battery_hint)).getText().toString());
        assertEquals("定位权限设为始终允许", ((TextView) view.findViewById(R.id.tv_location_hint)).getText().toString());

        // The device's settings app answers the exemption request.
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + tools.requireContext().getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "RequestIgnoreBatteryOptimizations";
        Shadows.shadowOf(tools.requireContext().getPackageManager()).addResolveInfoForIntent(request, settings);
        view.findViewById(R.id.tv_battery_open).performClick();
        Intent started = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        assertEquals("package:" + tools.requireContext().getPackageName(), started.getDataString());
    }

    @Test
    public void savedTrackIsRenamedOpenedUploadedAndRenamedOnTheServer() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // a device outside the server's zone
        FtUtilFragment tools = startTools();
        FragmentActivity main = tools.requireActivity();
        record(main, tools.trackRecordDelegate);
        TextView distance = tools.requireView().findViewById(R.id.tv_distance);
        waitFor(() -> "0.12km".equals(distance.getText().toString()));
        stopAndSave(tools);

        // A new name in the name dialog renames the files and opens the track.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_file_name)).setText("river walk");
        nameDialog.findViewById(R.id.tv_confirm).performClick();
        TrackRecordBrowserActivity browser = (TrackRecordBrowserActivity) next(main);
        waitFor(() -> browser.browserViewModel.getKmlData().getValue() != null);
        assertEquals(browser.getString(R.string.filename) + "river walk.gpx",
                ((TextView) browser.findViewById(R.id.tv_file_name)).getText().toString());
        KmlFileListLiveData.KmlFileBean opened = browser.browserViewModel.getCurFileBean().getValue();
        assertTrue(opened.filePath.endsWith("river walk.kml") && opened.gpxPath.endsWith("river walk.gpx"));
        // The page shows the record's local date.
        assertEquals(TimeUtil.getLocalTime(opened.createTime, "yyyy-MM-dd HH:mm").substring(0, 10),
                ((TextView) browser.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("0.12km", ((TextView) browser.findViewById(R.id.tv_file_distance)).getText().toString());
        assertEquals(5, browser.browserViewModel.getKmlData().getValue().beans.stream()
                .filter(element -> "LineString".equals(element.type)).findFirst().get().points.size());

        // Closing the dialog uploads the files and then the record in the background.
        nameDialog.findViewById(R.id.iv_close).performClick();
        waitFor(() -> uploadState(main) == WorkInfo.State.SUCCEEDED);
        Map<String, Object> uploaded = serverTrack("river walk.gpx");
        assertTrue(((String) uploaded.get("docurl")).endsWith("river walk.kml") && ((String) uploaded.get("gpxurl")).endsWith("river walk.gpx"));

        // Renaming it from the history list renames the uploaded record on the server.
        long listed = requests("cjMap/getTrajectoryList");
        main.findViewById(R.id.iv_gps_history_list).performClick();
        FragmentActivity history = (FragmentActivity) next(main);
        history.findViewById(R.id.fl_track).performClick();
        TrackListFragment[] list = new TrackListFragment[1];
        waitFor(() -> (list[0] = fragment(history, TrackListFragment.class)) != null
                && list[0].listViewModel.getKmlFileList().getValue() != null
                && list[0].listViewModel.getKmlFileList().getValue().size() == 1);
        // the upload's event, posted before the history opened, is not replayed to it: one server list
        Thread.sleep(500);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(listed + 1, requests("cjMap/getTrajectoryList"));
        row(list[0].requireView().findViewById(R.id.rv_record), 0).findViewById(R.id.iv_more).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < menu.getCount(); i++) {
            if (history.getString(R.string.rename).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        ((EditText) dialogView(R.id.editText)).setText("lake walk");
        dialogView(R.id.tv_confirm).performClick();
        waitFor(() -> serverTrack("lake walk.gpx") != null);

        // Opened from the list, the page shows the times the server gives back as recorded.
        row(list[0].requireView().findViewById(R.id.rv_record), 0).performClick();
        TrackRecordBrowserActivity page = (TrackRecordBrowserActivity) next(history);
        waitFor(() -> page.browserViewModel.getCurFileBean().getValue() != null
                && KmlFileListLiveData.MODE_GPX_NET_FIRST.equals(page.browserViewModel.getCurFileBean().getValue().mode));
        assertEquals(TimeUtil.getDateWithFormat(Long.parseLong(opened.startTime), "HH:mm") + " ~ " + TimeUtil.getDateWithFormat(Long.parseLong(opened.endTime), "HH:mm"),
                ((TextView) page.findViewById(R.id.tv_file_create_time)).getText().toString());
    }

    @Test
    public void trackFoundBySearchOpensItselfInTheBrowser() throws Exception {
        FtUtilFragment tools = startTools();
        FragmentActivity main = tools.requireActivity();
        for (String name : new String[]{"river walk", "lake walk"}) {
            record(main, tools.trackRecordDelegate);
            stopAndSave(tools);
            Dialog nameDialog = ShadowDialog.getLatestDialog();
            ((EditText) nameDialog.findViewById(R.id.et_file_name)).setText(name);
            nameDialog.findViewById(R.id.tv_confirm).performClick();
            // the renamed track's page is started; it is not opened here
            waitFor(() -> Shadows.shadowOf(main).getNextStartedActivity() != null);
            nameDialog.findViewById(R.id.iv_close).performClick();
            waitFor(() -> serverTrack(name + ".gpx") != null && uploadsDone(main));
            // records are stamped to the second: the second one starts later and lists first
            Thread.sleep(1100);
        }

        long listed = requests("cjMap/getTrajectoryList");
        main.findViewById(R.id.iv_gps_history_list).performClick();
        FragmentActivity history = (FragmentActivity) next(main);
        history.findViewById(R.id.fl_track).performClick();
        TrackListFragment[] list = new TrackListFragment[1];
        waitFor(() -> (list[0] = fragment(history, TrackListFragment.class)) != null
                && requests("cjMap/getTrajectoryList") == listed + 1
                && list[0].listViewModel.getKmlFileList().getValue() != null
                && list[0].listViewModel.getKmlFileList().getValue().size() == 2);
        // the server list's merge lands before the search
        Thread.sleep(500);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // "river" and the keyboard's search key (an Enter key-down to the focused field): one row left
        EditText search = list[0].requireView().findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("river");
        history.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = list[0].requireView().findViewById(R.id.rv_record);
        waitFor(() -> list[0].listViewModel.getKmlFileList().getValue().size() == 1);
        View row = row(rows, 0);
        assertEquals("river walk.gpx", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        row.performClick();

        // The page reloads all tracks from the database (the switch row appears) and keeps the tapped one.
        TrackRecordBrowserActivity page = (TrackRecordBrowserActivity) next(history);
        View switchRow = page.findViewById(R.id.ll_switch);
        waitFor(() -> switchRow.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.filename) + "river walk.gpx",
                ((TextView) page.findViewById(R.id.tv_file_name)).getText().toString());
        // WorkManager outlives the test: the ended uploads go, so that later tests see only their own
        WorkManager.getInstance(main).pruneWork().getResult().get();
    }

    @Test
    public void savedTrackIsAnalysedPointByPoint() throws Exception {
        FtUtilFragment tools = startTools();
        FragmentActivity main = tools.requireActivity();
        record(main, tools.trackRecordDelegate);
        KmlFileListLiveData.KmlFileBean saved = stopAndSave(tools);
        // a point the user added while recording
        dotOnTrack(saved.localid);

        // The name kept and no note: the dialog opens the track as it is.
        dialogView(R.id.tv_confirm).performClick();
        TrackRecordBrowserActivity browser = (TrackRecordBrowserActivity) next(main);
        View analyse = browser.findViewById(R.id.fl_data_analysis);
        waitFor(() -> analyse.getVisibility() == View.VISIBLE);
        analyse.performClick();
        DataAnalysisActivity analysis = (DataAnalysisActivity) next(browser);

        // The page loads the track once AMap reports the map loaded, which only its native
        // renderer does; the test makes the call the page makes then.
        analysis.viewModel.loadData(analysis.kmlFileBean);
        waitFor(() -> analysis.pointList.size() == 5 && analysis.viewModel.getFastDotLatlngs().getValue() != null);
        assertEquals("d1", analysis.viewModel.getFastDotLatlngs().getValue().get(0).dotid);
        // the first point's accuracy and speed (1.5 m/s) from the GPX file
        assertEquals("5m", analysis.infoItems.get(1).value);
        assertEquals("5.4km/h", analysis.infoItems.get(2).value);
    }

    /** A point "d1" of tester@example.com added while recording the track with that local id. */
    private void dotOnTrack(String localid) {
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("id", "d1");
        dot.put("uid", server.loginRoutes.userFor("tester@example.com", null).get("uid"));
        dot.put("release", "00");
        dot.put("delflg", "00");
        dot.put("lat", 39.9004);
        dot.put("lng", 116.3002);
        dot.put("localid", localid);
        dot.put("networks", new ArrayList<>());
        dot.put("createtime", "2023-11-14 22:13:24");
        dot.put("updateuid", dot.get("uid"));
        server.table("dots").add(dot);
    }

    @Test
    public void trackWithoutSegmentsStillShowsItsDots() throws Exception {
        storeUser(server, "tester@example.com");
        dotOnTrack("empty-track");
        // a record stopped before its first fix: the GPX file holds a track with no segment
        KmlFileListLiveData.KmlFileBean bean = new KmlFileListLiveData.KmlFileBean();
        bean.localid = "empty-track";
        bean.gpxPath = new File(MyApplication.getContext().getFilesDir(), "empty.gpx").getPath();
        new GpxWriter(bean.gpxPath).writeData(new Track());

        Intent intent = new Intent(MyApplication.getContext(), DataAnalysisActivity.class);
        intent.putExtra("arg_kml_file_bean", bean);
        DataAnalysisActivity analysis = (DataAnalysisActivity) AppTestSupport.start(intent);
        // the call the page makes once AMap reports the map loaded
        analysis.viewModel.loadData(analysis.kmlFileBean);
        waitFor(() -> analysis.viewModel.getFastDotLatlngs().getValue() != null);
        assertEquals("d1", analysis.viewModel.getFastDotLatlngs().getValue().get(0).dotid);
    }
}

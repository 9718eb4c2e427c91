/*
 * Drives the main activity's tools tab under Robolectric against a local server, so the app logs
 * in and loads records as it would on a device. startTools gives an account its flags, logs it in
 * and returns the tab's FtUtilFragment. The recording test then builds the record service itself,
 * binds the page to it and feeds it fixes made by fix. It stops and saves the track, reads the GPX
 * and KML files back, and checks the history list and its calendar filter. The second test checks
 * that an account with insideflg "01" is sent to ApplyTrackActivity and no recording starts.
 */
package com.brarerio.android.znet.ftutil;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.startTrack;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.apply_track.ApplyTrackActivity;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.util.GpxReader;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackListFragment;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.calendar_view.MonthView;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.util.List;
import java.util.Map;

/** Track recording on the tools tab: record, save as GPX and KML, read back, list; the whitelist. */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordTest {
    /**
     * Started afresh in each setUp and stopped in tearDown; tests change its user records through
     * loginRoutes and its rows through table.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        PreferenceUtil.put("key_prolicy", false);
        MyApplication.getInstance().initSDK();
        // Grants the four permissions on the shadow application, so the screens under test find
        // them already granted.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() {
        // DialogUtil keeps its dialog in the static mDialog, which month and titles read, so it is
        // closed here to keep one test's dialog out of the next.
        DialogUtil.dismiss();
        server.stop();
    }

    /**
     * The flags are put on the server's user record before storeUser, so the login the app
     * performs carries them. The one-element array lets the waitFor lambda hand back the fragment
     * it finds, because a lambda cannot assign a local variable.
     */
    private FtUtilFragment startTools(String account, String insideflg) throws Exception {
        server.loginRoutes.userFor(account, null).put("insideflg", insideflg);
        server.loginRoutes.userFor(account, null).put("seaflg", "02");
        storeUser(server, account);
        // IndexActivity is set up and next gives the activity it leads to, cast so that fragment
        // can search it for the tools fragment.
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        FtUtilFragment[] tools = new FtUtilFragment[1];
        waitFor(() -> (tools[0] = fragment(main, FtUtilFragment.class)) != null);
        return tools[0];
    }

    /** A GPS fix as the location SDK reports it, 2 s after the previous one. */
    static AMapLocation fix(int i) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9 + i * 0.0002);
        location.setLongitude(116.3 + i * 0.0001);
        location.setAccuracy(5);
        location.setSpeed(1.5f);
        location.setTime(1_700_000_000_000L + i * 2000L);
        AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        return fix;
    }

    /**
     * Throws a NullPointerException if no dialog has been shown or the latest one lacks that id.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void trackIsRecordedSavedAsGpxAndKmlAndListed() throws Exception {
        FtUtilFragment tools = startTools("tester@example.com", "00");
        FragmentActivity main = tools.requireActivity();
        // Taken from main's ViewModelProvider, so this is the activity-scoped instance; the save
        // result is read from it below.
        TrackViewModel viewModel = new ViewModelProvider(main).get(TrackViewModel.class);
        ZNetLocationManager.getInstance().setCurrentLocation(fix(0));

        // The location SDK answers nothing under Robolectric, so the service is started in the
        // mode the mode dialog gives ("02", track with GPX) and the page binds to it as to a
        // running record.
        Intent intent = new Intent(main, RecordLocationTrackService.class);
        // startCommand(0, 1) passes no flags and start id 1, as a first start of the service
        // would.
        RecordLocationTrackService service = Robolectric.buildService(RecordLocationTrackService.class, intent)
                .create().startCommand(0, 1).get();
        // Registers the built service's binder for this intent, so a bindService call with it
        // connects to this instance.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(main, RecordLocationTrackService.class), service.onBind(intent));
        startTrack(service, "02");
        tools.trackRecordDelegate.setIsTracking(true);
        tools.trackRecordDelegate.bindTrackRecordService();
        // The page counts as recording only once the delegate reports START, and the fixes below
        // must not arrive before that.
        waitFor(() -> tools.trackRecordDelegate.getCurrentStatus() == TrackViewModel.TrackStatus.START);

        // The start point is the fix at the start; the first fix after it only sets where the
        // distance filter measures from, so the points kept are fixes 0, 2, 3, 4 and 5.
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(fix(0).getLatitude(), fix(0).getLongitude()));
        // Five fixes are fed, but fix 1 is left out of the expected list by the check on i,
        // leaving five expected points in all with fix 0.
        for (int i = 1; i <= 5; i++) {
            service.onLocationChanged(fix(i));
            if (i > 1) points.add(new LatLng(fix(i).getLatitude(), fix(i).getLongitude()));
        }

        // Stop and save from the record button, then close the name dialog.
        tools.requireView().findViewById(R.id.fl_tv_record).performClick();
        // tv_right is the confirming button of the dialog the record button opened; the save then
        // runs until the view model posts a successful result.
        click(R.id.tv_right);
        waitFor(() -> viewModel.getSaveKmlResult().getValue() != null && viewModel.getSaveKmlResult().getValue().isSuccess);
        KmlFileListLiveData.KmlFileBean saved = viewModel.getSaveKmlResult().getValue().data;
        // After a successful save the delegate is back in DEFAULT, ready for a new record.
        assertEquals(TrackViewModel.TrackStatus.DEFAULT, tools.trackRecordDelegate.getCurrentStatus());
        ShadowDialog.getLatestDialog().dismiss();

        List<TrackPoint> gpxPoints = new GpxReader(saved.gpxPath).readData().getSegments().get(0).getPoints();
        KmlFileInfo[] kml = new KmlFileInfo[1];
        // The callback fills kml[0], which is read right after the call, so the test relies on the
        // result arriving before parseKmlFile returns. onParseFailed throws, so a parse failure
        // fails the test.
        KmlUtil.parseKmlFile(saved.filePath, new KmlUtil.KmlParseCallback() {
            @Override
            public void onParseResult(KmlFileInfo kmlFileInfo) {
                kml[0] = kmlFileInfo;
            }

            @Override
            public void onParseFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        List<LatLng> kmlLine = null;
        // If the KML holds several LineString elements, the last one is kept.
        for (KmlFileInfo.KmlFileElementBean element : kml[0].beans) {
            if ("LineString".equals(element.type)) kmlLine = element.points;
        }
        assertEquals(points.size(), gpxPoints.size());
        assertEquals(points, kmlLine);
        for (int i = 0; i < points.size(); i++) {
            assertEquals(points.get(i), new LatLng(gpxPoints.get(i).getLatitude(), gpxPoints.get(i).getLongitude()));
        }
        // The second GPX point carries fix 2's time, 1_700_000_004_000, which shows that fix 1
        // really was dropped and not just moved.
        assertEquals(fix(2).getTime(), gpxPoints.get(1).getTime().getTime());

        // The history lists the record.
        tools.requireView().findViewById(R.id.iv_gps_history_list).performClick();
        // The history button opens a new activity; fl_track switches it to the track records.
        FragmentActivity history = (FragmentActivity) next(main);
        history.findViewById(R.id.fl_track).performClick();
        // The list fragment may not exist yet when waiting starts, so a missing fragment counts as
        // not ready, not as a failure.
        waitFor(() -> {
            TrackListFragment list = fragment(history, TrackListFragment.class);
            if (list == null) return false;
            RecyclerView records = list.requireView().findViewById(R.id.rv_record);
            return records.getAdapter() != null && records.getAdapter().getItemCount() == 1
                    && list.listViewModel.getKmlFileList().getValue().get(0).name.equals(saved.name);
        });

        // With records of other days on the server, the calendar lists the months in time order
        // and marks every record's day, the oldest too; a day picked and then tapped again shows
        // all the records again.
        Object uid = server.loginRoutes.userFor("tester@example.com", null).get("uid");
        for (String day : new String[]{"2023-09-05", "2023-11-20", "2023-12-10"}) {
            server.table("tracks").add(new LinkedHashMap<>(Map.of("id", day, "uid", uid, "createuid", uid,
                    "docname", day + ".kml", "docsize", "1", "createtime", day + " 10:00:00")));
        }
        TrackListFragment list = fragment(history, TrackListFragment.class);
        RecyclerView records = list.requireView().findViewById(R.id.rv_record);
        ((SmartRefreshLayout) list.requireView().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        list.requireView().findViewById(R.id.iv_calendar).performClick();
        List<String> months = titles();
        // Only the first three titles are checked, in order; any later months are not.
        assertEquals(List.of("Sept 2023", "Nov 2023", "Dec 2023"), months.subList(0, 3));
        // Month 0 is the oldest month, and its 5th is the oldest record's day, so this checks that
        // the oldest record is marked too.
        assertTrue(day(0, 5).getCalendar().isMarked());
        // Picking day 10 of the third month filters the list down to that day's single record.
        day(2, 10).performClick();
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        list.requireView().findViewById(R.id.iv_calendar).performClick();
        // The calendar is reopened and must list the same months after filtering.
        assertEquals(months, titles());
        // Tapping the picked day a second time removes the filter, and all four records return.
        day(2, 10).performClick();
        waitFor(() -> records.getAdapter().getItemCount() == 4);
    }

    /** The month at that place in the open calendar, laid out. */
    private static MonthViewLayout month(int position) {
        // Scrolling alone does not bind a view holder, so the list is measured at 1080 wide and at
        // most 2000 high, then laid out. Without that layout pass,
        // findViewHolderForAdapterPosition would return null for the position.
        RecyclerView months = DialogUtil.mDialog.findViewById(R.id.rv);
        months.scrollToPosition(position);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, months.getMeasuredHeight());
        return months.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.month_layout);
    }

    /** The titles of the open calendar's months, in the order listed. */
    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) DialogUtil.mDialog.findViewById(R.id.rv)).getAdapter().getItemCount(); i++) {
            // The month's title is read as the first child of the layout's first child.
            titles.add(((TextView) ((ViewGroup) month(i).getChildAt(0)).getChildAt(0)).getText().toString());
        }
        return titles;
    }

    /** The day of the month at that place in the open calendar. */
    private static MonthView day(int position, int day) {
        MonthViewLayout month = month(position);
        // Children from index 1 on are taken as day cells. Cells outside the current month are
        // skipped, so a day of a neighbouring month with the same number is never returned.
        for (int i = 1; i < month.getChildCount(); i++) {
            MonthView cell = (MonthView) month.getChildAt(i);
            if (cell.getCalendar().isCurrentMonth() && cell.getCalendar().getDay() == day) return cell;
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void outsideUserNotOnTheWhitelistIsSentToApply() throws Exception {
        // The account is given insideflg "01", and no record service is built or bound in this
        // test.
        FtUtilFragment tools = startTools("outsider@example.com", "01");
        ZNetLocationManager.getInstance().setCurrentLocation(fix(0));
        tools.requireView().findViewById(R.id.fl_tv_record).performClick();
        // The wait ends only once the latest dialog has a tv_sure button, not on any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        click(R.id.tv_sure);
        // The activity started after confirming must be the apply screen, and the record status
        // must stay DEFAULT.
        Activity apply = next(tools.requireActivity());
        assertTrue(apply instanceof ApplyTrackActivity);
        assertEquals(TrackViewModel.TrackStatus.DEFAULT, tools.trackRecordDelegate.getCurrentStatus());
    }
}

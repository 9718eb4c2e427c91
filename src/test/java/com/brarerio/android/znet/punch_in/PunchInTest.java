/*
 * Punches in from the map tab of the launched app and checks the stored record, the user's record
 * lists, the circle feed, and the refusal of a second punch-in within two hours. The flow tests
 * share a fresh server and user from setUp and reach the screens through startMain and checkIn;
 * the last two tests build the punch-in screen directly to check which punch type it selects on
 * start. A picked photo is supplied by handing the album picker a prepared result, and
 * asynchronous lists are polled through listed until they hold the expected count.
 */
package com.brarerio.android.znet.punch_in;

import static com.brarerio.android.znet.AppTestSupport.armClicks;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.nestedFragment;
import static com.brarerio.android.znet.AppTestSupport.photo;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.ft_circle.FtCircleFragment;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FTCirclePunchInRecordFragment;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapFragment;
import com.brarerio.android.znet.mine.MineFragment;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.prisanix.cameraviewx.matisse.Matisse;

import com.brarerio.android.znet.util.DialogUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/** Punching in from the map tab with a photo, the records of it, and the two-hour rule. */
@RunWith(RobolectricTestRunner.class)
public class PunchInTest {
    /**
     * Fresh for each test, so the punchIns table starts empty unless a test adds a row.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "puncher@example.com");
        PreferenceUtil.put("key_prolicy", false);
        armClicks();
        // The media permissions are granted together with phone and location so the album picker
        // can be opened without a permission request.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        // Any dialog left open by DialogUtil is dismissed before the server stops, since the
        // utility is called statically and would otherwise carry it into the next test.
        DialogUtil.dismiss();
        server.stop();
    }

    private FragmentActivity startMain() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // Both fragments and their views are awaited because checkIn clicks in the map tab and the
        // first test later clicks in the mine tab of the same main screen.
        waitFor(() -> nestedFragment(main, MapFragment.class) != null && nestedFragment(main, MineFragment.class) != null
                && nestedFragment(main, MapFragment.class).getView() != null && nestedFragment(main, MineFragment.class).getView() != null);
        return main;
    }

    /** The map tab's check-in and the confirm dialog's punch-in button. */
    private static void checkIn(FragmentActivity main) {
        nestedFragment(main, MapFragment.class).getView().findViewById(R.id.tv_check_in).performClick();
        // The confirm dialog opened by check-in is the latest one, and its punch-in button is what
        // starts the punch-in screen or, within two hours of an earlier punch-in, shows a hint.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_punch_in).performClick();
    }

    private static String toast() {
        // An empty string stands for no toast yet, so the equality check in waitFor stays false
        // instead of failing on null.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1500dp") // the form is one long column of views: room for all of them
    public void punchInWithAPhotoIsInMyRecordsAndTheFeed() throws Exception {
        FragmentActivity main = startMain();
        checkIn(main);
        Activity create = next(main);
        assertTrue(create instanceof CreatePunchInActivity);
        ((EditText) create.findViewById(R.id.et_content)).setText("Drive test on ring road");

        // the photo, picked from the album
        File photo = photo(create.getCacheDir(), "photo.jpg");
        // The image list first shows a single cell, the one that opens the album choice.
        RecyclerView images = create.findViewById(R.id.rv_mutiple_imgs);
        waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.img).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Item 1 of the choice dialog starts the album picker for a result.
        Shadows.shadowOf(choices).performItemClick(1);
        Intent picker = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // The picker's result carries the selection both as a Uri list and as a path list, each
        // holding the prepared photo.
        picked.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))));
        picked.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath())));
        Shadows.shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);

        create.findViewById(R.id.tv_commit).performClick();
        waitFor(create::isFinishing);
        // One row after commit shows the punch-in and its photo went out as a single record.
        assertEquals(1, server.table("punchIns").size());
        Map<String, Object> row = server.table("punchIns").get(0);
        assertEquals("Drive test on ring road", row.get("description"));
        // The photo was sent to the server and saved under its files path.
        assertTrue(String.valueOf(row.get("picurl")).startsWith(server.url() + "files/"));

        // my records, from the mine tab: the picture tab lists it
        nestedFragment(main, MineFragment.class).getView().findViewById(R.id.rsl_punch_in_record).performClick();
        // The records screen opens on another tab; the image and text tab is selected before both
        // list fragments are polled.
        FragmentActivity records = (FragmentActivity) next(main);
        records.findViewById(R.id.tv_image_text_record).performClick();
        waitFor(() -> listed(nestedFragment(records, ImageTextRecordFragment.class)) == 1);
        waitFor(() -> listed(nestedFragment(records, LocationRecordFragment.class)) == 1);

        // the square feed of the circle tab
        records.finish();
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // With the records screen finished, the pager moves to page 3 without animation so the
        // circle fragment is current at once, and its punch button shows the feed.
        nestedFragment(main, FtCircleFragment.class).getView().findViewById(R.id.fl_punch).performClick();
        waitFor(() -> listed(nestedFragment(main, FTCirclePunchInRecordFragment.class)) == 1);
    }

    private static int listed(Fragment fragment) {
        // Returns -1 while the fragment, its view or its adapter is not ready, so a waitFor
        // expecting a count keeps polling instead of failing.
        if (fragment == null || fragment.getView() == null) return -1;
        RecyclerView list = fragment.getView().findViewById(R.id.rv_data_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * An earlier punch-in by the same user 30 minutes ago must block a new one: the hint toast
     * shows, no screen opens, and the table keeps its one row.
     */
    @Test
    public void secondPunchInWithinTwoHoursIsRefused() throws Exception {
        Map<String, Object> earlier = new LinkedHashMap<>();
        earlier.put("id", "p1");
        earlier.put("uid", server.users.get("puncher@example.com").get("uid"));
        earlier.put("cityname", "北京");
        earlier.put("picurl", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // The time is formatted in the fixed +08:00 zone, not the JVM's default one; 30 × 60 ×
        // 1000 ms puts it 1,800,000 ms before now.
        earlier.put("createtime", format.format(new Date(System.currentTimeMillis() - 30 * 60 * 1000)));
        server.table("punchIns").add(earlier);

        FragmentActivity main = startMain();
        checkIn(main);
        waitFor(() -> main.getString(R.string.two_hour_check_in_hint).equals(toast()));
        // No activity is started, so the punch-in screen never opened.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(1, server.table("punchIns").size());
    }

    /**
     * A punch-in earlier today of the travel type, passed in as last_punch_in_info, makes the
     * punch-in screen start with travel selected.
     */
    @Test
    public void punchInAfterOneEarlierTodayStartsFromItsType() {
        PersonalPunchInInfoBean.DataBean info = new PersonalPunchInInfoBean.DataBean();
        info.havePlan = false;
        info.znetCheckin = new PersonalPunchInInfoBean.DataBean.ZnetCheckinBean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // Check-in time is now in the +08:00 zone, and the city is the one the location manager
        // reports, so the earlier record counts as today's and from the same place.
        info.znetCheckin.checkintime = format.format(new Date());
        info.znetCheckin.cityname = ZNetLocationManager.getInstance().getTestCity();
        info.znetCheckin.type = CreatePunchInActivity.PUNCH_TYPE_TRAVEL;
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CreatePunchInActivity.class)
                .putExtra("last_punch_in_info", info);
        // Built straight from the intent, without the launcher or server, so only the screen's
        // handling of the passed record is exercised.
        Activity create = Robolectric.buildActivity(CreatePunchInActivity.class, intent).setup().get();
        assertTrue(create.findViewById(R.id.tv_punch_type_travel).isSelected());
    }

    @Test
    public void punchInStartedWithoutARecordOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The static start with only a host activity passes no earlier record; the screen opened
        // then has the test type selected.
        CreatePunchInActivity.start(host);
        Activity create = next(host);
        assertTrue(create.findViewById(R.id.tv_punch_type_test).isSelected());
    }
}

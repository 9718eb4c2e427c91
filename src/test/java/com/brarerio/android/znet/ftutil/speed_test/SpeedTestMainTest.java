/*
 * Runs one whole speed test through the app's screens under Robolectric. SIM 1 is made the data
 * SIM and the cellular page gets one LTE cell. The SpeedTest tool is then opened from the tools
 * grid and the active network is marked as cellular with internet. The test runs against the
 * StandInServer's loopback servers and checks the figures shown, the record the server stored and
 * the history row. Every check after an asynchronous step goes through waitRunning, which lets
 * background threads and the paused main looper move forward together. Each test gets a fresh
 * server from setUp, stopped again in tearDown.
 */
package com.brarerio.android.znet.ftutil.speed_test;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.sim1Ready;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.cellular.CellularFragment;
import com.brarerio.android.znet.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import pk.dradenor.speedtest.models.TestingStatus;
import pk.dradenor.speedtest.ui.main.SpeedTestViewModel;

/**
 * The tools tab's SpeedTest against the loopback servers of the stand-in server: ping, download, upload,
 * then the test's record on the server and in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestMainTest {
    /**
     * Started before each test and stopped after it, so every test sees empty tables such as
     * speedTests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        // Robolectric's settings shadow reports the draw-over-other-apps permission as granted for
        // every check made during the test.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the main looper's clock run while the test's threads work, up to a minute. */
    private static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 100 ms of real time and then advances the main looper by the same 100
        // ms. Posted and delayed callbacks therefore run while worker threads make progress, and
        // 600 rounds bound the wait at about one minute.
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Reached only when all 600 polls returned false.
        throw new AssertionError("condition not reached");
    }

    /** The figure a text of the page shows before its "Mbps". */
    private static float mbps(TextView view) {
        // Splitting on a carriage return or on the literal Mbps keeps the leading figure:
        // "12.34Mbps" gives 12.34, and "12.34\rMbps" also gives 12.34. A text with no number in
        // front throws NumberFormatException.
        return Float.parseFloat(view.getText().toString().split("\r|Mbps")[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loopbackTestOnMobileDataIsMeasuredAndRecorded() throws Exception {
        // SIM 1 carries the mobile data; the radio reports its serving LTE cell of 中国移动 to the SIM 1 page
        ShadowTelephonyManager telephony = sim1Ready();
        // Subscription 1 becomes the default for data, matching the SIM readied on the line above.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // The cell list is pushed only once the cellular page exists and its index-0 series is
        // non-null, so the page is already listening when the cell arrives.
        waitRunning(() -> fragment(main, CellularFragment.class) != null && fragment(main, CellularFragment.class).getTotalFloatList(0) != null);
        telephony.setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setEarfcn(1850).setPci(123).setTac(4660).setCi(0x1A2B3C).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build()).build()));
        // A first entry in the series shows that the page has taken in the reported cell.
        waitRunning(() -> !fragment(main, CellularFragment.class).getTotalFloatList(0).isEmpty());
        RecyclerView tools = main.findViewById(R.id.rv_more_utils);
        // Switches to the tools tab, whose grid is rv_more_utils.
        main.findViewById(R.id.item_util).performClick();
        // the placeholder tab stacks its views above the grid, off the small test screen: lay the grid out alone
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // Laid out at its own measured height so the grid's children exist and can be searched by
        // name.
        tools.layout(0, 0, 1080, tools.getMeasuredHeight());
        View item = null;
        // Every laid-out child is checked and the last one named SpeedTest is kept.
        for (int i = 0; i < tools.getChildCount(); i++) {
            if ("SpeedTest".contentEquals(((TextView) tools.getChildAt(i).findViewById(R.id.tv_util_name)).getText())) {
                item = tools.getChildAt(i);
            }
        }
        item.performClick();
        SpeedTestMainActivity speedTest = (SpeedTestMainActivity) next(main);
        SpeedTestViewModel model = speedTest.getViewModel();
        // The fake network is attached to the SpeedTest screen's active network only after that
        // screen exists, with cellular transport and internet capability.
        ConnectivityManager connectivity = speedTest.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
        TextView networkType = speedTest.findViewById(R.id.tv_network_type);
        // The label joins operator name and radio type with nothing between them.
        waitRunning(() -> "中国移动LTE".contentEquals(networkType.getText()));
        // The selected server is filled in asynchronously, so it is awaited before its name is
        // checked.
        waitRunning(() -> model.getServerSelected().getValue() != null);
        assertEquals("Loopback 1", model.getServerSelected().getValue().getName());
        // before any test each value reads "-": its row stays hidden until the value comes
        int[] rows = {R.id.download_value, R.id.upload_value, R.id.ping_value, R.id.jitter_value};
        for (int row : rows) assertEquals(View.GONE, speedTest.findViewById(row).getVisibility());

        // Starts the run; the status moves through its phases and returns to Idle.
        speedTest.findViewById(R.id.btn_test_speed).performClick();
        // ping, download and upload in turn (quick on loopback), then idle again
        waitRunning(() -> model.getTestingStatus().getValue() == TestingStatus.Idle.INSTANCE && model.getMUploadValue().getValue() != null);
        assertTrue(mbps(speedTest.findViewById(R.id.tv_download)) > 0);
        assertTrue(mbps(speedTest.findViewById(R.id.tv_upload)) > 0);
        // Loopback rates must be positive, while ping need only be a non-negative integer, since 0
        // ms is possible on loopback.
        assertTrue(Integer.parseInt(((TextView) speedTest.findViewById(R.id.tv_ping)).getText().toString()) >= 0);
        // Every row that was GONE before the run must now be visible.
        for (int row : rows) assertEquals(View.VISIBLE, speedTest.findViewById(row).getVisibility());

        // the finished test's record, with its figures as the page shows them (two decimals) and the cell it ran on
        waitRunning(() -> server.table("speedTests").size() == 1);
        Map<String, Object> record = server.table("speedTests").get(0);
        String[] figures = {"downloadSpeed", "downloadSpeedMax", "uploadSpeed", "uploadSpeedMax"};
        int[] shown = {R.id.tv_download, R.id.tv_download_max_value, R.id.tv_upload, R.id.tv_upload_max_value};
        // Zero delta: each stored figure must equal, as a float, the two-decimal number on the
        // page, for example 12.34 shown and 12.34 stored.
        for (int i = 0; i < figures.length; i++) {
            assertEquals(figures[i], mbps(speedTest.findViewById(shown[i])), ((Number) record.get(figures[i])).floatValue(), 0f);
        }
        // Ping is compared as text, with the record's number truncated to an int.
        assertEquals(((TextView) speedTest.findViewById(R.id.tv_ping)).getText().toString(), String.valueOf(((Number) record.get("ping")).intValue()));
        assertEquals("Loopback 1", record.get("server"));
        assertEquals("中国移动", record.get("operator"));
        // The record's cellular list holds the network type of its first cell.
        assertEquals("LTE", ((List<Map<String, Object>>) record.get("cellular")).get(0).get("networkType"));

        // the history lists it
        speedTest.findViewById(R.id.iv_menu).performClick();
        // iv_menu leads to the history screen.
        SpeedTestRecordListActivity history = (SpeedTestRecordListActivity) next(speedTest);
        RecyclerView list = history.findViewById(R.id.rv);
        // The history loads asynchronously; exactly one item is expected, from this run.
        waitRunning(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // An exact 1080 by 2000 layout makes the adapter bind its first row so it can be read.
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("中国移动LTE", ((TextView) row.findViewById(R.id.tv_network_type)).getText().toString());
        // The list shows String.valueOf of the parsed float, so 12.30 on the test page must appear
        // as 12.3 in the row.
        assertEquals(String.valueOf(mbps(speedTest.findViewById(R.id.tv_download))),
                ((TextView) row.findViewById(R.id.tv_download_value)).getText().toString());
        assertEquals(String.valueOf(mbps(speedTest.findViewById(R.id.tv_upload))),
                ((TextView) row.findViewById(R.id.tv_upload_value)).getText().toString());
    }
}

/*
 * Puts speed test rows for the stored user into the server's table, then opens the history from
 * the speed test screen's menu. On the two records it checks the compare and e-mail export,
 * deleting by a long press, and opening the one left in detail. Each step is checked on the screen
 * and in the server's tables. row lays the list out before each use, because the list's children
 * do not exist until it has been measured and laid out.
 */
package com.brarerio.android.znet.ftutil.speed_test;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.openTool;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The speed test's history (SpeedTestMainActivity's menu): list, compare and export by e-mail, delete, detail.
 * The records are rows put in the server's table, as a finished test leaves them (see SpeedTestMainTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestHistoryTest {
    private static final String TESTER = "tester@example.com";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, TESTER);
        // Makes Settings.canDrawOverlays report true for code that checks it.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A record the server keeps for the tester, "id" being the server's own id of it. */
    private Map<String, Object> record(String id, String phone, float download) {
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("networkType", "LTE");
        cell.put("band", "3");
        cell.put("pci", "101");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("recordId", "local-" + id);
        row.put("uid", server.loginRoutes.userFor(TESTER, null).get("uid"));
        row.put("time", "2026-12-01 10:00");
        row.put("phone", phone);
        row.put("downloadSpeed", download);
        row.put("uploadSpeed", 20.5f);
        row.put("server", "Loopback 1");
        row.put("operator", "Mobile One");
        row.put("cellular", Collections.singletonList(cell));
        server.table("speedTests").add(row);
        return row;
    }

    /**
     * Measures and lays the list out at 1080 by 4000 so its rows exist. The index is a child
     * index, so it matches the adapter position only while every row fits on screen and none is
     * scrolled off.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    @Test
    public void recordsAreComparedExportedDeletedAndOpened() throws Exception {
        record("r1", "Pixel A", 100.5f);
        record("r2", "Pixel B", 55.0f);
        Activity speedTest = openTool("SpeedTest");
        speedTest.findViewById(R.id.iv_menu).performClick();
        Activity history = next(speedTest);
        assertTrue(history instanceof SpeedTestRecordListActivity);
        RecyclerView list = history.findViewById(R.id.rv);
        // Waits for the adapter count and also for the second row to be laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);

        // compare: both records chosen, exported to the address given
        TextView compare = history.findViewById(R.id.btn_compare);
        compare.performClick();
        // The first tap turns on choosing, and compare stays disabled until records are picked.
        waitFor(() -> !compare.isEnabled());
        row(list, 0).performClick();
        row(list, 1).performClick();
        assertTrue(compare.isEnabled());
        compare.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog email = ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.editText)).setText(TESTER);
        email.findViewById(R.id.tv_confirm).performClick();
        // A sent mail appears as one row in the mails table, and compare goes back to not selected
        // once the export is done.
        waitFor(() -> server.table("mails").size() == 1 && !compare.isSelected());
        assertEquals(TESTER, server.table("mails").get(0).get("email"));
        // The mail lists the server ids in list order, not the local recordId values.
        assertEquals("r1,r2", server.table("mails").get(0).get("recordIds"));

        // delete the first by a long press
        row(list, 0).performLongClick();
        // The long press opens a confirm dialog, and its tv_right button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.table("speedTests").size());
        // The server's table must lose r1 as well, not only the list.
        assertEquals("r2", server.table("speedTests").get(0).get("id"));

        // the one left opens in detail
        row(list, 0).performClick();
        Activity detail = next(history);
        assertTrue(detail instanceof SpeedtestRecordActivity);
        // The detail screen fills in later, so the phone name is waited for; the other fields are
        // read after it.
        waitFor(() -> "Pixel B".contentEquals(((TextView) detail.findViewById(R.id.tv_phone)).getText()));
        assertEquals("55.0", ((TextView) detail.findViewById(R.id.tv_download)).getText().toString());
        // The operator and the network type of the record's cell entry are joined with a space.
        assertEquals("Mobile One LTE", ((TextView) detail.findViewById(R.id.tv_network_type)).getText().toString());
    }
}

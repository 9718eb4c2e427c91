package com.brarerio.android.znet.ftutil.ping;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.openTool;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tools tab's Ping: the system ping of the loopback host, its lines exported to a shared sheet. */
@RunWith(RobolectricTestRunner.class)
public class PingTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "pinger@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pingOfLoopbackIsListedAndExportedToASharedSheet() throws Exception {
        Activity ping = pingLoopback("2");
        assertTrue(ping instanceof PingTestActivity);
        RecyclerView lines = ping.findViewById(R.id.rv_result);
        // Only a lower bound on the result lines is checked, not their exact number.
        assertTrue(lines.getAdapter().getItemCount() >= 4);

        export(ping, 1);
        Intent[] shared = new Intent[1];
        waitRunning(() -> (shared[0] = Shadows.shadowOf(ping).getNextStartedActivity()) != null);
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does. The
        // sheet's Uri is that inner intent's EXTRA_STREAM.
        Uri sheetUri = ((Intent) shared[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);

        // shared through the FileProvider from the app's files
        assertEquals("com.brarerio.android.znet.fileprovider", sheetUri.getAuthority());
        // The file is looked up directly under getFilesDir by the Uri's last segment, so the test
        // expects the sheet at the top of the files directory.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new File(ping.getFilesDir(), sheetUri.getLastPathSegment()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("Ping Test Result", sheet.getRow(0).getCell(1).getStringCellValue());
            int replies = 0;
            for (Row row : sheet) {
                // Row 0 is the header and is skipped. Each row whose second cell mentions icmp_seq
                // counts as a reply, and its third cell must parse as a non-negative number; any
                // other text fails with a NumberFormatException.
                if (row.getRowNum() > 0 && row.getCell(1).getStringCellValue().contains("icmp_seq")) {
                    replies++;
                    assertTrue(Double.parseDouble(row.getCell(2).getStringCellValue()) >= 0);
                }
            }
            // A count of "2" was picked, so exactly two reply rows are expected.
            assertEquals(2, replies);
        }
    }

    @Test
    public void sheetSavedToTheDeviceIsWrittenToThePickedDocument() throws Exception {
        Activity ping = pingLoopback("1");
        export(ping, 0);
        Intent[] picker = new Intent[1];
        waitRunning(() -> (picker[0] = Shadows.shadowOf(ping).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker[0].getAction());

        // the user creates a document in the picker, which hands back its Uri
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APing.xlsx");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes the app writes to the picked Uri through the content resolver are collected in
        // written.
        Shadows.shadowOf(ping.getContentResolver()).registerOutputStream(picked, written);
        // Delivers RESULT_OK and the picked Uri to the activity, as if the user had created the
        // document.
        Shadows.shadowOf(ping).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(picked));

        // The bytes are read with no wait, so the write must finish while the result is being
        // handled.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(written.toByteArray()))) {
            assertEquals("Ping Test Result", workbook.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
        }
    }

    /** Opens Ping, pings 127.0.0.1 that many times and returns the screen once its export button shows. */
    private static Activity pingLoopback(String count) throws Exception {
        Activity ping = openTool("Ping");
        ((EditText) ping.findViewById(R.id.et_ping_address)).setText("127.0.0.1");
        ((EditText) ping.findViewById(R.id.et_time_exit)).setText("10");
        ping.findViewById(R.id.iv_select_count).performClick();
        ViewGroup picker = ping.findViewById(R.id.number_picker_count);
        ((EditText) picker.getChildAt(1)).setText(count);
        ping.findViewById(R.id.ping_button).performClick();
        View export = ping.findViewById(R.id.export_button);
        // The export button is used as the sign that the run has finished.
        waitRunning(() -> export.getVisibility() == View.VISIBLE);
        return ping;
    }

    /** Taps export and the given entry of its dialog (0 saves to the device, 1 shares). */
    private static void export(Activity ping, int option) throws Exception {
        ping.findViewById(R.id.export_button).performClick();
        waitRunning(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Clicks the entry at that position with no view, using the position as the row id too.
        options.performItemClick(null, option, option);
    }
}

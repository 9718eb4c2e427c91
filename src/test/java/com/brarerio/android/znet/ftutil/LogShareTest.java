/*
 * Checks that a long press on the route tools' title packs the app's log into a zip and offers it
 * through a share chooser. setUp starts the server, signs a user in and grants phone-state and
 * location permissions. The test waits until the folder from getExternalFilesDir("logs") holds the
 * version check line written at start. It then unwraps the chooser's ACTION_SEND intent, maps the
 * shared content URI back onto a file in the app's files directory, and reads every zip entry to
 * find the same line.
 */
package com.brarerio.android.znet.ftutil;

import static com.brarerio.android.znet.AppTestSupport.fragment;
import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.server.StandInServer;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The diagnostic log, zipped and shared from a long press on the route tools' title. */
@RunWith(RobolectricTestRunner.class)
public class LogShareTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "tester@example.com");
        PreferenceUtil.put("key_prolicy", false);
        // Granted before the app starts, so the app's checks for these permissions pass from its
        // first screen on.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logIsZippedAndOfferedToShare() throws Exception {
        FragmentActivity main = (FragmentActivity) next(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // the start logs its version check
        waitFor(() -> logText(logs(main)).contains("检查新版本"));
        waitFor(() -> fragment(main, FtUtilFragment.class) != null);
        fragment(main, FtUtilFragment.class).getView().findViewById(R.id.tv_route_util_title).performLongClick();

        Intent[] started = new Intent[1];
        // getNextStartedActivity is asked on each pass, because the chooser may start only after
        // the long click has returned.
        waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI belongs to a provider whose authority is the package name plus .fileprovider;
        // its last path segment is taken as the zip's name directly under getFilesDir().
        assertEquals(main.getPackageName() + ".fileprovider", uri.getAuthority());
        File zip = new File(main.getFilesDir(), uri.getLastPathSegment());
        assertTrue(zip.getName().endsWith("_log.zip"));
        assertTrue(unzipped(zip).contains("检查新版本"));
    }

    private static File logs(FragmentActivity main) {
        return main.getExternalFilesDir("logs");
    }

    /** The text of the log files in the folder. */
    private static String logText(File folder) {
        StringBuilder text = new StringBuilder();
        // listFiles gives null when the folder does not exist or cannot be listed; an unreadable
        // file also yields an empty result rather than partial text.
        File[] files = folder.listFiles();
        if (files == null) return "";
        for (File file : files) {
            try (FileInputStream in = new FileInputStream(file)) {
                text.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                return "";
            }
        }
        return text.toString();
    }

    private static String unzipped(File zip) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // getNextEntry opens each entry in turn and transferTo copies it up to that entry's
            // end, so the result is all entries joined in zip order, decoded as UTF-8.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) in.transferTo(text);
        }
        return text.toString(StandardCharsets.UTF_8.name());
    }

}

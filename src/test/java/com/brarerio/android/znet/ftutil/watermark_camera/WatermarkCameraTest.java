/*
 * Exercises the watermark camera with no camera device. keepGreenPhoto writes a 600 by 800 green
 * JPEG to the cache and opens the camera library's image preview on it. It then confirms and hands
 * that result back to the camera screen, which starts WatermarkPreviewActivity. One test saves the
 * watermarked picture into a registered MediaStore output stream and checks its pixels. The others
 * build the preview through openPreview without advancing the main looper, to see how it reacts to
 * SIM data posted on LiveDataBus and to being destroyed at once. NATIVE graphics mode lets the
 * bitmaps really be encoded, decoded and drawn.
 */
package com.brarerio.android.znet.ftutil.watermark_camera;

import static com.brarerio.android.znet.AppTestSupport.next;
import static com.brarerio.android.znet.AppTestSupport.openTool;
import static com.brarerio.android.znet.AppTestSupport.waitRunning;
import static com.brarerio.android.znet.AppTestSupport.startServer;
import static com.brarerio.android.znet.AppTestSupport.storeUser;
import static com.brarerio.android.znet.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.server.StandInServer;
import com.prisanix.cameraviewx.camera.ImagePreviewActivity;
import com.common.android.applib.base.livedata.LiveDataBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The tools tab's watermark camera: a photo, kept in the preview, gets the time drawn on it and
 * is saved to the gallery. There is no camera here: the test makes the picture the shutter would
 * have saved and hands it to the camera screen's own preview step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkCameraTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeUser(server, "photographer@example.com");
        // Camera and media permissions are granted up front so no prompt stands between opening
        // the tool and its screens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keptPhotoGetsTheTimeDrawnAndIsSaved() throws Exception {
        // The tool is opened by its visible title string.
        Activity camera = openTool(RuntimeEnvironment.getApplication().getString(R.string.main_watermark_camera));
        assertTrue(camera instanceof WatermarkCameraActivity);

        keepGreenPhoto(camera);

        WatermarkPreviewActivity preview = (WatermarkPreviewActivity) next(camera);
        // The camera screen stays open underneath the preview.
        assertFalse(camera.isFinishing());
        // The preview's image is the first child of watermarkParent.
        ImageView shown = (ImageView) ((ViewGroup) preview.watermarkParent).getChildAt(0);
        TextView time = preview.findViewById(R.id.tv_time);
        // Image decoding, layout of the container and the time text all finish asynchronously;
        // saving waits for all three.
        waitRunning(() -> shown.getDrawable() != null && preview.watermarkContainer.getWidth() > 0
                && time.getText().length() > 0);

        // the gallery: the first picture inserted in this run is numbered 1
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes the app writes to that URI land in the saved buffer instead of on storage.
        Shadows.shadowOf(preview.getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        preview.findViewById(R.id.Fl_save).performClick();
        // Saving ends the preview screen.
        assertTrue(preview.isFinishing());

        Bitmap result = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        Bitmap original = ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap();
        // The saved picture keeps the width of the shown bitmap.
        assertEquals(original.getWidth(), result.getWidth());
        // the text block stands at the bottom: light pixels there, the top keeps the photo's green
        assertTrue(lightPixels(result, result.getHeight() * 2 / 3, result.getHeight()) > 50);
        // The bottom third must hold more than 50 light pixels and the top third none. The green
        // photo (red 30, blue 50) never passes the 180 thresholds of lightPixels, so any light
        // pixel comes from the drawn text.
        assertEquals(0, lightPixels(result, 0, result.getHeight() / 3));
    }

    @Test
    public void simDataPostedAfterThePreviewOpensIsShown() throws Exception {
        // Opened before any SIM data is posted, so the SIM1 block starts hidden.
        WatermarkPreviewActivity preview = openPreview().get();
        View sim1 = preview.findViewById(R.id.ll_data_sim1);
        assertEquals(View.GONE, sim1.getVisibility());

        // the SIM1 slot's first refresh after the screen opened
        LiveDataBus.get().with("slot1_data").setValue(new CopyOnWriteArrayList<>(Arrays.asList(
                new KeyValueBean("运营商", "中国移动"), new KeyValueBean("TAC", "4321"), new KeyValueBean("RSRP", "-95"))));
        // setValue delivers at once to the resumed preview's observer, so the block shows without
        // idling the looper.
        assertEquals(View.VISIBLE, sim1.getVisibility());
        // The operator shown is the value of the list's 运营商 entry.
        assertEquals("中国移动", ((TextView) preview.findViewById(R.id.tv_operator1)).getText().toString());
    }

    @Test
    public void leavingThePreviewAtOnceLeavesCellularUpdatesOff() throws Exception {
        ActivityController<WatermarkPreviewActivity> preview = openPreview();
        // Destroyed straight after setup; then five seconds of looper time let any delayed
        // callbacks run.
        preview.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The bus key must still read 00 after those five seconds.
        assertEquals("00", LiveDataBus.get().with("need_do_cellular_status").getValue());
    }

    /** The camera screen's preview of a kept picture, opened without letting the main looper's clock run. */
    private static ActivityController<WatermarkPreviewActivity> openPreview() throws Exception {
        Activity camera = openTool(RuntimeEnvironment.getApplication().getString(R.string.main_watermark_camera));
        keepGreenPhoto(camera);
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling ends on the first one
        // started after the photo was kept.
        waitFor(() -> (started[0] = Shadows.shadowOf(camera).getNextStartedActivity()) != null);
        // setup creates, starts, resumes and shows the preview without advancing the main looper's
        // clock.
        return Robolectric.buildActivity(WatermarkPreviewActivity.class, started[0]).setup();
    }

    /** What the shutter saves: a plain green picture, shown for keeping as the camera screen does, and kept. */
    private static void keepGreenPhoto(Activity camera) throws Exception {
        // Written at JPEG quality 100 so the stored colour stays close to 30, 110, 50.
        File photo = new File(camera.getCacheDir(), "IMG_1.jpg");
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 110, 50));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImagePreviewActivity.start(camera, Uri.fromFile(photo), 12);
        // The library's preview screen, started by the camera screen.
        Activity keep = next(camera);
        keep.findViewById(R.id.tv_confirm).performClick();
        // Hands the keep screen's result back to the camera as the system would: its own intent,
        // result code and result data.
        Shadows.shadowOf(camera).receiveResult(keep.getIntent(), Shadows.shadowOf(keep).getResultCode(), Shadows.shadowOf(keep).getResultIntent());
    }

    /**
     * Counts pixels in rows fromY (inclusive) to toY (exclusive) across the full width whose red
     * and blue both exceed 180. White or light grey text passes this test, while the green photo
     * would need both channels to rise by well over 100 to count.
     */
    private static int lightPixels(Bitmap bitmap, int fromY, int toY) {
        int count = 0;
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 180 && Color.blue(pixel) > 180) count++;
            }
        }
        return count;
    }
}

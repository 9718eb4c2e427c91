package com.brarerio.android.znet.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarerio.android.znet.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Map screenshots: the map's own snapshot (the map draws through GL, which View.draw does not
 * capture) is pasted where the map view sits, the other views of the container are drawn over
 * it, and the picture is saved as a PNG under Constants.TMP_PATH.
 */
public class ScreenShotHelper {

    public interface onMapScreenShotSaveCallback {
        /**
         * Called on a worker thread; saveFile is null when writing failed.
         */
        void onScreenShotSave(File saveFile);
    }

    public static void saveScreenShot(Bitmap mapBitmap, onMapScreenShotSaveCallback callback, View container, View mapView) {
        Bitmap screenShot = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenShot);
        int[] containerLocation = new int[2];
        int[] mapLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        mapView.getLocationInWindow(mapLocation);
        canvas.drawBitmap(mapBitmap, mapLocation[0] - containerLocation[0], mapLocation[1] - containerLocation[1], null);
        if (container != mapView) {
            container.draw(canvas);
        }
        new Thread(() -> {
            File dir = new File(Constants.TMP_PATH);
            File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
            try {
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    screenShot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
            callback.onScreenShotSave(file);
        }).start();
    }
}

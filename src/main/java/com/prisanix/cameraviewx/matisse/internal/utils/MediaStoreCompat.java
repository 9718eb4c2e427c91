/*
 * Launches the system camera to write a new JPEG into a file this class names.
 * dispatchCaptureIntent picks the folder from the CaptureStrategy, records the file path and
 * passes a FileProvider Uri to the camera. After the result arrives in the activity's
 * onActivityResult, getCurrentPhotoPath returns that path. setCaptureStrategy must be called
 * first.
 */
package com.prisanix.cameraviewx.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.prisanix.cameraviewx.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo through the system camera app into a new file that the camera app writes through
 * the FileProvider; the activity gets the result in onActivityResult and reads the file's path with
 * getCurrentPhotoPath.
 */
public class MediaStoreCompat {
    /**
     * Weak, so a pending capture doesn't keep a finished activity alive.
     */
    private final WeakReference<Activity> mContext;
    private CaptureStrategy mCaptureStrategy;
    /**
     * Null until a capture is dispatched, and lost when the object is recreated.
     */
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        Activity activity = mContext.get();
        // The activity is gone: nothing is launched and no path is recorded.
        if (activity == null) {
            return;
        }
        // External uses the app's Pictures folder on external storage; otherwise a Pictures folder
        // inside internal files.
        File storageDir = mCaptureStrategy.external
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        storageDir.mkdirs();
        // Names files to the second, as JPEG_yyyyMMdd_HHmmss.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File photoFile = new File(storageDir, "JPEG_" + timeStamp + ".jpg");
        // Recorded before launching, since the camera's result carries no path.
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri photoUri = FileProvider.getUriForFile(context, mCaptureStrategy.authority, photoFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write to the Uri.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(captureIntent, requestCode);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}

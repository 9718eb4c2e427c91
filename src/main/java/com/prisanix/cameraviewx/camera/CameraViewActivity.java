/*
 * lensFacing and imageCapture are the state shared between the buttons and the camera, and
 * startCamera rebuilds the use cases each time the lens is switched. Each shot is written to its
 * own cache file, and the preview's result comes back through onActivityResult. There it is either
 * forwarded to the caller with a finish, or kept here when keepViewfinderOpen was called.
 */
package com.prisanix.cameraviewx.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.prisanix.cameraviewx.databinding.ActivityCameraPreviewBinding;
import com.prisanix.cameraviewx.matisse.internal.utils.PathUtils;

import java.io.File;

/**
 * The camera screen: the CameraX viewfinder, a shutter that saves a JPEG in the cache, then
 * ImagePreviewActivity (request 12) to keep or retake it. A kept photo goes back to the caller of
 * start (request 13), whose onActivityResult reads its path with obtainPathResult.
 */
public class CameraViewActivity extends AppCompatActivity {
    private static final String TAG = "CameraViewActivity";

    private ActivityCameraPreviewBinding binding;
    /**
     * Null until the first bind, so the shutter is ignored until then; it is replaced on every
     * rebind.
     */
    private ImageCapture imageCapture;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Set only by keepViewfinderOpen and never cleared.
     */
    private boolean keepOpen = false;

    public static void start(Activity activity) {
        // The caller's onActivityResult sees this as request 13.
        activity.startActivityForResult(new Intent(activity, CameraViewActivity.class), 13);
    }

    /**
     * The path of the photo a result carries under ImagePreviewActivity.RESULT_URI.
     */
    public static String obtainPathResult(Intent data, Context context) {
        // Reads the Uri that ImagePreviewActivity put in the result, which this activity forwards
        // unchanged, and resolves it to a file path with PathUtils.
        Uri uri = data.getParcelableExtra(ImagePreviewActivity.RESULT_URI);
        return PathUtils.getPath(context, uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageCaptureButton.setOnClickListener(v -> takePhoto());
        binding.flExit.setOnClickListener(v -> finish());
        binding.flChangeCamera.setOnClickListener(v -> {
            // Flips between the back and front lenses and rebinds; if no camera has the chosen
            // lens, binding throws, the catch in startCamera logs it and a toast shows.
            lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            startCamera();
        });
        startCamera();
    }

    /**
     * Keeps the viewfinder open after a kept photo: the photo stays with this activity's own
     * onActivityResult (request 12) instead of going back to a caller.
     */
    protected void keepViewfinderOpen() {
        keepOpen = true;
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The provider resolves asynchronously; the listener runs on the main executor, so binding
        // and the toast happen on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                // Releases the previous Preview and ImageCapture before the new ones are bound, so
                // a lens switch leaves one camera bound.
                cameraProvider.unbindAll();
                // Binding to this activity makes CameraX open and close the camera with its
                // lifecycle.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                Log.e(TAG, "startCamera: ", e);
                Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        if (imageCapture == null) {
            // Taps before the first bind do nothing.
            return;
        }
        // Millisecond timestamps keep file names distinct between shots.
        File photoFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // The callback runs on the main executor, so the preview activity is started from
                // the UI thread.
                ImagePreviewActivity.start(CameraViewActivity.this, Uri.fromFile(photoFile), 12);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Log.e(TAG, "takePhoto: ", exception);
                Toast.makeText(CameraViewActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed preview forwards data and finishes; a cancelled one leaves the
        // viewfinder open for another shot.
        if (requestCode == 12 && resultCode == RESULT_OK && !keepOpen) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

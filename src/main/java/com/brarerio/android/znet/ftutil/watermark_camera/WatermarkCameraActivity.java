/*
 * Shows a camera screen only after a camera permission check, then hands the captured photo's file
 * path to a watermark preview screen. startForResult asks for permission and launches this
 * activity with request code 13. When the capture flow returns request code 12 with RESULT_OK,
 * onActivityResult reads the path with obtainPathResult and starts WatermarkPreviewActivity.
 */
package com.brarerio.android.znet.ftutil.watermark_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prisanix.cameraviewx.camera.CameraViewActivity;
import com.brarerio.android.znet.util.PermissionUtils;

public class WatermarkCameraActivity extends CameraViewActivity {
    public static void startForResult(final Activity activity ) {
        PermissionUtils.checkCameraPermission(activity, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent=new Intent(activity, WatermarkCameraActivity.class);
                // Code 13 is the value the calling activity must match in its own
                // onActivityResult.
                activity.startActivityForResult(intent,13);

            }
        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12: result of the camera capture started by CameraViewActivity
        if (resultCode==RESULT_OK&&requestCode==12){
            WatermarkPreviewActivity.start(this,obtainPathResult(data,this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        keepViewfinderOpen();


    }



    @Override
    public void onResume() {
        super.onResume();

    }


}

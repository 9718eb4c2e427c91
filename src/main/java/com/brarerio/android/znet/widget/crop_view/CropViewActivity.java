/*
 * onCreate reads the CropOption, hands its file path, aspect and output size to the crop view, and
 * wires the two buttons. complete() then takes the crop view's bitmap, writes it to disk and only
 * after that sets the result. A missing option or path closes the screen at once, before the crop
 * view is set up, with no result set.
 */
package com.brarerio.android.znet.widget.crop_view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.Arguments;
import com.brarerio.android.znet.databinding.ActivityCropViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture named by the CropOption under "crop_option". Complete saves the crop as a
 * JPEG in the app's cache and returns RESULT_OK with its path under
 * Arguments.ARG_CROP_VIEW_URI; cancel returns RESULT_CANCELED.
 */
public class CropViewActivity extends BaseActivity {

    private ActivityCropViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CropOption option = (CropOption) getIntent().getSerializableExtra("crop_option");
        if (option == null || option.getSourceUri() == null) {
            finish();
            return;
        }
        binding.cropView.of(Uri.fromFile(new File(option.getSourceUri())))
                .withAspect(option.getAspectX(), option.getAspectY())
                .withOutputSize(option.getOutputWidth(), option.getOutputHeight())
                .initialize(this);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    private void complete() {
        Bitmap output = binding.cropView.getOutput();
        // Without a bitmap the screen stays open and nothing is reported back.
        if (output == null) {
            return;
        }
        File dir = new File(getCacheDir(), "crop");
        // The current time in the name gives each crop a new file, so a later crop does not write
        // over a path already returned.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        // The crop folder must exist before FileOutputStream can create the file in it.
        dir.mkdirs();
        // try-with-resources closes the stream whether the write succeeds or fails; an IOException
        // shows a toast and keeps the screen open so the user can try again.
        try (FileOutputStream out = new FileOutputStream(file)) {
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed_file, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The caller gets back the absolute file path, not a Uri.
        data.putExtra(Arguments.ARG_CROP_VIEW_URI, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}

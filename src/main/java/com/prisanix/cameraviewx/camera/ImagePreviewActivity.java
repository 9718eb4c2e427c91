package com.prisanix.cameraviewx.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.cameraviewx.databinding.ActivityImagePreviewBinding;
import com.bumptech.glide.Glide;

/**
 * Full-screen preview of one image Uri, which the user either confirms back to the caller or
 * cancels.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Key under which the confirmed Uri is returned in the result Intent.
     */
    public static String RESULT_URI = "result_uri";

    private ActivityImagePreviewBinding binding;
    private Uri uri;

    public static Uri getUri(ImagePreviewActivity activity) {
        return activity.uri;
    }

    public static void start(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The key "uri" must match the one read in onCreate.
        intent.putExtra("uri", uri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uri = getIntent().getParcelableExtra("uri");
        // A missing "uri" extra closes the screen before any layout is inflated, so binding stays
        // null here.
        if (uri == null) {
            finish();
            return;
        }
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Glide.with(this).load(uri).into(binding.image);
        // Cancel finishes without setResult, so the caller receives RESULT_CANCELED.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns the same Uri that was passed in, under RESULT_URI.
                intent.putExtra(RESULT_URI, getUri(ImagePreviewActivity.this));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}

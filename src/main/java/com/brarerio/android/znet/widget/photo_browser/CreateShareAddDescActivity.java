/*
 * Holds one EditText capped at MAX_LENGTH characters with a live counter under it. The top bar's
 * left image leaves the screen without setting a result, and its right text returns whatever is
 * currently typed. The title depends only on whether "desc_type" equals
 * InputDescDialog.VIDEO_DESC.
 */
package com.brarerio.android.znet.widget.photo_browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityCreateShareAddDescBinding;
import com.brarerio.android.znet.util.MaxTextLengthFilter;
import com.brarerio.android.znet.widget.InputDescDialog;

/**
 * Edits the description of one picture or video. It opens with the text under "arg_desc" and,
 * under "desc_type", InputDescDialog.VIDEO_DESC or IMG_DESC for the title. Save returns RESULT_OK
 * with the text under "arg_desc"; back returns RESULT_CANCELED.
 */
public class CreateShareAddDescActivity extends BaseActivity {

    public static final String ARG_DESC = "arg_desc";
    public static final String DESC_TYPE = "desc_type";
    /**
     * Shared by the input filter and the counter, so the counter's denominator matches the cap.
     */
    private static final int MAX_LENGTH = 200;

    private ActivityCreateShareAddDescBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateShareAddDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any other value, or no extra at all, gives the picture title.
        binding.topBar.setTitle(getString(InputDescDialog.VIDEO_DESC.equals(getIntent().getStringExtra(DESC_TYPE))
                ? R.string.add_video_desc : R.string.add_img_desc));
        binding.topBar.setRightText(getString(R.string.save));
        binding.topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called here, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });
        binding.topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The text goes back as typed; an empty field returns an empty string under
                // ARG_DESC.
                data.putExtra(ARG_DESC, binding.etDesc.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The counter follows every change, the prefilled text included, for example "3/200".
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvDescCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // The filter is installed before setText, so the prefilled description passes through the
        // cap too, and the watcher added above sets the counter for it.
        binding.etDesc.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, MAX_LENGTH)});
        binding.etDesc.setText(getIntent().getStringExtra(ARG_DESC));
        // Puts the cursor after the prefilled text so that typing appends to it.
        binding.etDesc.setSelection(binding.etDesc.getText().length());
    }
}

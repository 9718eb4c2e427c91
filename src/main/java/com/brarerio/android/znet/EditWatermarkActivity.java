/*
 * Lets the user choose which items the watermark shows and edit the address text. start() packs
 * the current settings into extras and launches the screen with request 2000. onCreate reads the
 * extras into four flags. Each row click flips one flag, and updateView then repaints every check
 * icon. tv_right puts the flags and the trimmed address into the result. Back only finishes
 * without calling setResult, so the caller receives RESULT_CANCELED and keeps its old settings.
 */
package com.brarerio.android.znet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityEditWatermarkBinding;

/**
 * Chooses what the watermark shows: time, address (editable), SIM1 and SIM2 data. "tv_right"
 * returns the choices to WatermarkPreviewActivity's onActivityResult for request 2000.
 */
public class EditWatermarkActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEditWatermarkBinding binding;
    /**
     * These are working copies of the choices. They change only on row clicks, and the result
     * carries them rather than the original extras.
     */
    private boolean showTime;
    private boolean showAddress;
    private boolean showSIM1;
    private boolean showSIM2;

    /**
     * noAddress: no address was found, so the address can only be typed. A null operator means no
     * data for that SIM, and its row is hidden.
     */
    public static void start(Activity context, boolean showTime, boolean showAddress, String address, boolean noAddress,
                             boolean showSIM1, boolean showSIM2, String operator1, String operator2) {
        Intent starter = new Intent(context, EditWatermarkActivity.class);
        starter.putExtra("arg_time", showTime);
        starter.putExtra("arg_show_address", showAddress);
        starter.putExtra("arg_address", address);
        starter.putExtra("arg_no_address", noAddress);
        starter.putExtra("arg_show_sim1", showSIM1);
        starter.putExtra("arg_show_sim2", showSIM2);
        starter.putExtra("arg_operator1", operator1);
        starter.putExtra("arg_operator2", operator2);
        // The caller's onActivityResult matches request code 2000 to read the returned extras.
        context.startActivityForResult(starter, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditWatermarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // A missing extra defaults to true, so every item is shown unless the caller turned it
        // off.
        showTime = intent.getBooleanExtra("arg_time", true);
        showAddress = intent.getBooleanExtra("arg_show_address", true);
        showSIM1 = intent.getBooleanExtra("arg_show_sim1", true);
        showSIM2 = intent.getBooleanExtra("arg_show_sim2", true);
        binding.editLocation.setText(intent.getStringExtra("arg_address"));
        if (intent.getBooleanExtra("arg_no_address", false)) {
            // The hint appears only while the field is empty, for example when the passed address
            // was null or "".
            binding.editLocation.setHint("未获取到地址，请输入");
        }
        String operator1 = intent.getStringExtra("arg_operator1");
        String operator2 = intent.getStringExtra("arg_operator2");
        binding.tvSIM1.setText(operator1);
        binding.tvSIM2.setText(operator2);
        // A null operator hides the SIM row, so its toggle cannot be clicked. Its showSIM flag is
        // still returned exactly as it was passed in.
        binding.llSIM1.setVisibility(operator1 == null ? View.GONE : View.VISIBLE);
        binding.llSIM2.setVisibility(operator2 == null ? View.GONE : View.VISIBLE);

        binding.ivBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llLocation.setOnClickListener(this);
        binding.llSIM1.setOnClickListener(this);
        binding.llSIM2.setOnClickListener(this);
        updateView();
    }

    private void updateView() {
        setChecked(binding.ivTime, showTime);
        setChecked(binding.ivLocation, showAddress);
        // Turning the address off only hides the edit box; its text is kept and is still returned.
        binding.editLocation.setVisibility(showAddress ? View.VISIBLE : View.GONE);
        setChecked(binding.ivSIM1, showSIM1);
        setChecked(binding.ivSIM2, showSIM2);
    }

    private static void setChecked(ImageView imageView, boolean checked) {
        // A checked row shows icon_checked; an unchecked row shows the unselected punch-type icon.
        imageView.setImageResource(checked ? R.mipmap.icon_checked : R.mipmap.icon_punch_type_unselected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_time) {
            showTime = !showTime;
            updateView();
        } else if (id == R.id.ll_location) {
            showAddress = !showAddress;
            updateView();
        } else if (id == R.id.ll_SIM1) {
            showSIM1 = !showSIM1;
            updateView();
        } else if (id == R.id.ll_SIM2) {
            showSIM2 = !showSIM2;
            updateView();
        } else if (id == R.id.tv_right) {
            Intent data = new Intent();
            data.putExtra("arg_time", showTime);
            data.putExtra("arg_show_address", showAddress);
            // The address is trimmed, so "  Road 1 " comes back as "Road 1" and an all-blank field
            // comes back as "". arg_no_address and the operators are not returned.
            data.putExtra("arg_address", binding.editLocation.getText().toString().trim());
            data.putExtra("arg_show_sim1", showSIM1);
            data.putExtra("arg_show_sim2", showSIM2);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

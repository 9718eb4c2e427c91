/*
 * Collects an operator's avatar, name, country and optional note, then passes them to the network
 * support screen. Tapping the avatar opens a one-image picker; its result starts a square crop,
 * and the crop result sets avatarUrl. The country comes back through the view model's
 * "operator_city" event after the city/country screen is opened. After each input change, one
 * check on avatar, name text and country text picks the next button's color. The same check gates
 * the move forward, where fillOperatorBean copies the inputs into operatorBean.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_basic_information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.operator_edit.OperatorCityCrountryActivity;
import com.brarerio.android.znet.operator_edit.operator_information.OperatorInformationViewModel;
import com.brarerio.android.znet.operator_parameter_set.operator_network_support.OperatorNetworkSupportActivity;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

public class OperatorBasicInformationActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivBack;
    public ImageView ivAddAvatar;
    public EditText operatorNameEdit;
    public TextView countryText;
    public EditText backupEdit;
    public RelativeLayout cityCountryLayout;
    public TextView numText;
    public TextView nextButton;

    /**
     * One instance is filled in place on each successful next tap and handed to the next screen.
     */
    public OperatorDetailBean.CityOperatorBean operatorBean = new OperatorDetailBean.CityOperatorBean();

    /**
     * Starts empty, so the next button stays inactive until a crop result arrives.
     */
    public String avatarUrl = "";
    public String operatorName;
    public String country;
    /**
     * Keeps the last picked path, so a picker result with an empty list reuses any earlier path.
     */
    public String imagePath = "";
    /**
     * Defaults to empty, so the bean gets "" when no note is typed.
     */
    public String backup = "";

    public OperatorInformationViewModel viewModel;

    /**
     * No extras are sent, so the form always opens blank.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OperatorBasicInformationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_basic_information);
        setStatusBarColor(R.color.text_color_join, false);
        // The order matters: initData needs the views found by initview, and initListener needs
        // the view model created in initData.
        initview();
        initData();
        initListener();
    }

    private void initData() {
        // The gray background marks the next button as inactive on an empty form.
        nextButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));

        // The provider is scoped to this activity, so the observers below live as long as the
        // screen.
        viewModel = new ViewModelProvider(this).get(OperatorInformationViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initview() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivAddAvatar = (ImageView) findViewById(R.id.iv_add_avatar);
        operatorNameEdit = (EditText) findViewById(R.id.edit_operator_name);
        countryText = (TextView) findViewById(R.id.tv_operator_country);
        backupEdit = (EditText) findViewById(R.id.edit_operator_backup);
        cityCountryLayout = (RelativeLayout) findViewById(R.id.rl_city_country);
        numText = (TextView) findViewById(R.id.tv_num);
        nextButton = (TextView) findViewById(R.id.tv_next);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivAddAvatar.setOnClickListener(this);
        cityCountryLayout.setOnClickListener(this);
        numText.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        operatorNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                operatorName = s.toString();
                // Reads the edit text directly rather than operatorName, using the same three
                // conditions as the other checks in this class.
                if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(operatorNameEdit.getText().toString()) && !TextUtils.isEmpty(countryText.getText().toString())) {
                    nextButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                } else {
                    nextButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                }
            }
        });

        backupEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                backup = backupEdit.getText().toString();
                // Only displays the count and enforces no limit here; typing "abc" shows "3/500".
                numText.setText(backupEdit.getText().toString().length() + "/500");
            }
        });

        // The observer is tied to this activity's lifecycle. It fills both the label and the
        // country field, then re-checks whether next can be enabled.
        viewModel.registerEvent("operator_city", String.class).observe(this, s -> {
            countryText.setText(s);
            country = s;
            if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(operatorNameEdit.getText().toString()) && !TextUtils.isEmpty(countryText.getText().toString())) {
                nextButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
            } else {
                nextButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
            }
        });
    }

    /**
     * Runs only after the next check has passed, so name and avatar are non-empty here. The note
     * may still be empty.
     */
    public void fillOperatorBean() {
        operatorBean.operator = operatorNameEdit.getText().toString();
        operatorBean.country = country;
        operatorBean.backup = backup;
        operatorBean.mOperatorAvantarUrl = avatarUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the earlier avatar and path stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the crop screen
                case RequestCode.CROP_VIEW_CODE:
                    // The crop screen returns its output as a string extra. That string is both
                    // shown in the avatar view and later sent in the bean.
                    avatarUrl = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(this, avatarUrl, ivAddAvatar);
                    if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(operatorNameEdit.getText().toString()) && !TextUtils.isEmpty(countryText.getText().toString())) {
                        nextButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    } else {
                        nextButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    }
                    break;
                // result of the photo picker
                case 23:
                    // Only the first path is used, which matches the picker's limit of one image.
                    if (Matisse.obtainPathResult(data, this).size() > 0) {
                        imagePath = Matisse.obtainPathResult(data, this).get(0);
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        Intent intent = new Intent(this, CropViewActivity.class);
                        CropOption cropOption = new CropOption();
                        cropOption.setSourceUri(imagePath);
                        // A 1:1 aspect ratio with a 500×500 output gives a square avatar.
                        cropOption.setAspectX(1);
                        cropOption.setAspectY(1);
                        cropOption.setOutputWidth(500);
                        cropOption.setOutputHeight(500);

                        intent.putExtra("crop_option", cropOption);
                        // The cropped result returns to this method under CROP_VIEW_CODE, which
                        // completes the avatar step.
                        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_add_avatar:
                // The picker allows one image and image types only. Its result returns through
                // onActivityResult.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.rl_city_country:
                // The chosen country returns through the "operator_city" event, not through
                // onActivityResult.
                OperatorCityCrountryActivity.start(this);
                break;
            case R.id.tv_next:
                // An incomplete form makes the tap do nothing, with no message. The note is not
                // required.
                if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(operatorNameEdit.getText().toString()) && !TextUtils.isEmpty(countryText.getText().toString())) {
                    fillOperatorBean();
                    OperatorNetworkSupportActivity.start(this, operatorBean);
                }
                break;
        }
    }
}

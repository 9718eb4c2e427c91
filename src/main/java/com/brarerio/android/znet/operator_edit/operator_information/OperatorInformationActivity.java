/*
 * Lets the user edit a city operator's name, country, note and avatar, starting from an operator
 * object passed in the launching intent. onCreate reads that object, binds views, fills the fields
 * and records the starting avatar, and then wires listeners; initData must run before initListener
 * because it creates the view model that initListener observes. After each change to the avatar,
 * name or country, the commit button's background is recomputed from one check: avatar, name and
 * country must all be non-empty. A new avatar comes from the photo picker, then the crop screen,
 * through onActivityResult. The country comes back as an "operator_city" event rather than an
 * activity result. Commit passes the collected values to OperatorInformationViewModel, whose
 * update result sends a refresh event and closes the screen.
 */
package com.brarerio.android.znet.operator_edit.operator_information;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.operator_edit.OperatorCityCrountryActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

public class OperatorInformationActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public EditText nameEdit;
    public ImageView avatarImage;
    public RelativeLayout cityCountryLayout;
    public TextView countryText;
    public EditText backupEdit;
    public TextView commitButton;
    public TextView countText;
    public OperatorInformationViewModel viewModel;
    /**
     * Current avatar location: the bean's URL at first, then the cropped file path once a crop
     * returns. It starts as "" so that the emptiness checks work before initData runs.
     */
    public String picUrl = "";
    /**
     * Path of the first image returned by the picker, used as the crop source.
     */
    public String selectedPhotoPath = "";
    public OperatorDetailBean.CityOperatorBean operatorBean;
    /**
     * Name and country values sent on commit. The name's text watcher and the "operator_city"
     * event keep them in step with the screen.
     */
    public String operatorName;
    public String countryName;
    /**
     * Snapshot of the starting avatar. At commit, it is compared with picUrl to decide whether an
     * upload is needed.
     */
    public String originalPicUrl;
    /**
     * Set only by the note's watcher. That watcher is attached after initData fills the field, so
     * this holds null until the user edits the note.
     */
    public String backupText;

    /**
     * Puts the operator under "arg_operator_detail", the key onCreate reads back. The object must
     * be Serializable for the cast there to work.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean mData){
        Intent intent = new Intent(context, OperatorInformationActivity.class);
        intent.putExtra("arg_operator_detail", mData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_information);
        setStatusBarColor(R.color.text_color_join,false);
        // Launching without this extra leaves operatorBean null, and initData dereferences it.
        // Callers should therefore go through start.
        operatorBean = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        initview();
        initData();
        initListener();


    }

    private void initview() {
        backButton=findViewById(R.id.iv_back);
        avatarImage=findViewById(R.id.iv_add_avatar);
        commitButton=findViewById(R.id.tv_commit);
        nameEdit=findViewById(R.id.edit_operator_name);
        // Applies a 10-character limit to the name field through CommonUtils. The no_more_than
        // message is formatted with the same 10.
        CommonUtils.setMaxInputFilter(this,nameEdit,10,String.format(getString(R.string.no_more_than),Integer.valueOf(10)));
        countryText=findViewById(R.id.tv_operator_country);
        backupEdit=findViewById(R.id.edit_operator_backup);
        cityCountryLayout=findViewById(R.id.rl_city_country);
        countText=findViewById(R.id.tv_num);
    }

    private void initData() {
        nameEdit.setText(operatorBean.operator);
        countryText.setText(operatorBean.country);
        backupEdit.setText(operatorBean.backup);
        // The counter shows the note length over 500. For example, a 37-character note shows
        // "37/500". The 500 appears only in this label.
        countText.setText(backupEdit.getText().toString().length()+"/500");
        // Read back from the TextView, so a null country in the bean becomes an empty string here.
        countryName=countryText.getText().toString();
        operatorName=operatorBean.operator;
        picUrl = operatorBean.operatorpicurl;
        originalPicUrl = picUrl;
        if (!TextUtils.isEmpty(picUrl)){
            PicassoUtil.showImage(this,picUrl,avatarImage);
        }
        // Blue background only when avatar, name and country are all non-empty, otherwise grey.
        // For example, an operator with no picture URL opens with a grey button.
        if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
            commitButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
        }else {
            commitButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
        }
        // Scoped to this activity, so the same instance serves every observer registered in
        // initListener.
        viewModel = new ViewModelProvider(this).get(OperatorInformationViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener(){
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        cityCountryLayout.setOnClickListener(this);
        countText.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps operatorName equal to the field so that commit sends the latest typed
                // name. The button state is then recomputed for the new name.
                operatorName = s.toString();
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                }else {
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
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
                // Updates both the value sent on commit and the length counter on every edit.
                backupText =backupEdit.getText().toString();
                countText.setText(backupEdit.getText().toString().length()+"/500");
            }
        });


        // Fires for whatever result the view model posts after an update. It broadcasts the
        // refresh notice and then leaves the screen. Upload failures post nothing, so the screen
        // stays open in that case.
        viewModel.zentUpdateCityOperatorBase().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                //发送全局刷新数据的通知名
                viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");
                onBackPressed();
            }
        });

        // The country screen is started without a result request. Its choice arrives here as a
        // String event, which updates the label, countryName and the button state.
        viewModel.registerEvent("operator_city", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                countryText.setText(s);
                countryName = s;
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                }else {
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and crop results are ignored, which leaves the current avatar
        // in place.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // Photo picker result: the first returned path, if any, is sent to the crop
                // screen.
                case 23:
                    if (Matisse.obtainPathResult(data,this).size()>0){
                        selectedPhotoPath = Matisse.obtainPathResult(data,this).get(0);
                    }
                    if (!TextUtils.isEmpty(selectedPhotoPath)){
                        // Requests a square crop at a 1:1 aspect ratio with 500×500 output.
                        Intent i = new Intent(this, CropViewActivity.class);
                        CropOption option = new CropOption();
                        option.setSourceUri(selectedPhotoPath);
                        option.setAspectX(1);
                        option.setAspectY(1);
                        option.setOutputWidth(500);
                        option.setOutputHeight(500);
                        i.putExtra("crop_option", option);
                        startActivityForResult(i, RequestCode.CROP_VIEW_CODE);
                    }
                    break;
                case RequestCode.CROP_VIEW_CODE:
                    // picUrl now holds the cropped file's path, which differs from originalPicUrl.
                    // That difference makes commit upload it before updating.
                    picUrl = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(this,picUrl,avatarImage);
                    if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
                        commitButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    }else {
                        commitButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_add_avatar:
                // Opens the picker. The image itself arrives later in onActivityResult, so the
                // button check below still sees the current avatar.
                MatissePhotoHelper.selectPhoto(this,1, MimeType.ofImage());
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                }else {
                    commitButton.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                break;
            case R.id.tv_commit:
                // Does nothing unless all three values are present, matching the grey button
                // state.
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(countryText.getText().toString())){
                    return;
                }else {
                    // The last argument is true only when picUrl differs from originalPicUrl.
                    // Untouched avatar: false, so the view model skips the upload. After a crop:
                    // the new path makes it true.
                    viewModel.zentUpdateCityOperatorBase(operatorBean.id,operatorName,countryName,backupText,picUrl,!(picUrl.equals(originalPicUrl)));
                }
                break;
            case R.id.rl_city_country:
                // Opens the country picker, whose choice returns through the "operator_city" event
                // observed in initListener.
                OperatorCityCrountryActivity.start(this);
                break;
        }
    }
}

/*
 * Screen that creates a company, or edits one when it is started through edit with a serialized
 * bean. onCreate binds the views, reads the bean, obtains the view model and sets up the spinner
 * and listeners. loadData then either fills the fields from the bean or starts fetching a random
 * password. A picked image goes through Matisse and then a square crop, and the resulting path is
 * kept in mPicUrl. The title bar's right button sends that path to the view model together with
 * the trimmed name and password. Results come back through LiveData observers, which return name,
 * password, id and picture through setResult and then close the screen.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.util.Map;

/**
 * 新建公司页
 * 如果有编辑对象，则为编辑页。
 */

public class CreateCompanyActivity extends BaseActivity {

    /**
     * Created in initData. It must exist before initListener subscribes to its LiveData.
     */
    public CompanyViewModel viewModel;

    /**
     * 要编辑的公司对象
     */
    public CompanyInfoResponse.DataBean mEditBean;

    /**
     * Rotates the refresh icon while a random password is being fetched. Its running state also
     * serves as the in-flight guard in onClick.
     */
    private ObjectAnimator mLoadingAnimator;

    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    // 更换密码动画组
    @BindView(R.id.ll_change)
    LinearLayout mLlChange;

    // 添加图片按钮
    @BindView(R.id.iv_select_img)
    ImageView mIvAddImage;

    // 显示图片
    @BindView(R.id.iv_image)
    ImageView mIvImage;

    /**
     * Holds the existing picture URL in edit mode, then the cropped path. It
     * is passed as-is to create or edit, which upload it first if it is a local file.
     */
    private String mPicUrl;
    
    /**
     * 启动新建公司页
     */
    public static void start(Activity act, int req) {
        // Opens in create mode, because no extras are attached.
        Intent intent = new Intent(act, CreateCompanyActivity.class);
        act.startActivityForResult(intent, req);
    }

    /**
     * 创建编辑Activity
     */
    public static void edit(BaseFragment fragment, CompanyInfoResponse.DataBean bean, int index,int req) {
        // arg_index is not read by this screen. Because the edit observer replies with this same
        // intent, the index still travels back to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), CreateCompanyActivity.class);
        intent.putExtra("arg_data", bean);
        intent.putExtra("arg_index", index);
        fragment.startActivityForResult(intent, req);
    }

    /**
     * Both static accessors return the activity's fields directly, with no copy.
     */
    public static String peekPicUrl(CreateCompanyActivity activity) {
        return activity.mPicUrl;
    }

    public static ObjectAnimator peekLoadingAnimator(CreateCompanyActivity activity){
        return activity.mLoadingAnimator;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);
        ButterKnife.bind(this);

        // The order matters: initData creates the view model that initListener observes, and
        // initChangePwdLoading builds the animator that loadData may start.
        initData();
        initChangePwdLoading();
        initListener();

        etCompanyName.requestFocus();
        loadData();
    }


    private void initChangePwdLoading() {

        // One turn runs from 0 to 359 degrees and repeats without end, with a linear interpolator,
        // so the rotation speed stays steady. It stops only when end is called.
        mLoadingAnimator = ObjectAnimator.ofFloat(
                findViewById(R.id.iv_change_loading), "rotation", 0f, 359f);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setDuration(500);
        mLoadingAnimator
                .setInterpolator(new LinearInterpolator());
        // Runs only once. After the first end it detaches itself and keeps the animator at its
        // 500 ms duration for any later start.
        mLoadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                animation.setDuration(500);
            }
        });
    }

    private void initData() {
        // The extra is present only when the screen is launched through edit. Otherwise mEditBean
        // stays null, and the screen is in create mode for its whole life.
        if (getIntent().hasExtra("arg_data")) {
            mEditBean = (CompanyInfoResponse.DataBean) getIntent()
                    .getSerializableExtra("arg_data");
        }

        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        mIvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both image views open the same picker, limited to one image, so a picture can be
                // replaced after it has been chosen.
                MatissePhotoHelper.selectPhoto(CreateCompanyActivity.this,1, MimeType.ofImage());
            }
        });

        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatissePhotoHelper.selectPhoto(CreateCompanyActivity.this,1, MimeType.ofImage());
            }
        });


        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields share this watcher, so a change to either re-checks the rule. The
                // button is enabled only when the trimmed name is 2 to 10 characters and the
                // trimmed password is exactly 6. For example, " ab " with "123456" passes, and the
                // trimmed text is what gets sent.
                int nameLength = etCompanyName.getText().toString().trim().length();
                int pswLength = etPwd.getText().toString().trim().length();

                mTitleBar.setRightBtnSelected(nameLength >= 2
                        && nameLength <= 10
                        && pswLength == 6);
            }
        };

        etCompanyName.addTextChangedListener(listener);
        etPwd.addTextChangedListener(listener);

        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                CreateCompanyActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick() {
                // A tap while the button is not selected does nothing. A non-null mEditBean
                // selects edit rather than create.
                if (mTitleBar.isBtnSelected()) {
                    if (mEditBean != null) {
                        viewModel.editCompany(mEditBean.companyid, etCompanyName.getText().toString().trim(),
                                etPwd.getText().toString().trim(),peekPicUrl(CreateCompanyActivity.this));
                    } else {
                        viewModel.createCompany(etCompanyName.getText().toString().trim(),
                                etPwd.getText().toString().trim(),peekPicUrl(CreateCompanyActivity.this));
                    }
                }
            }
        });

        viewModel.getCreateCompanyResult()
                .observe(this, new Observer<BaseResult<Map<String, String>>>() {
                    @Override
                    public void onChanged(BaseResult<Map<String, String>> mapBaseResult) {
                        // On success the caller receives the map's name, password, id and creator
                        // uid, plus whatever getAvantar returns. On failure a toast appears and
                        // the screen stays open.
                        if (mapBaseResult.isSuccess) {
                            Intent intent = new Intent();
                            intent.putExtra("arg_name", viewModel.getCompanyName(mapBaseResult.data));
                            intent.putExtra("arg_data", viewModel.getCompanyPwd(mapBaseResult.data));
                            intent.putExtra("arg_id", viewModel.getCompanyId(mapBaseResult.data));
                            intent.putExtra("arg_create_uid", viewModel.getCreateUid(mapBaseResult.data));
                            intent.putExtra("arg_image",viewModel.getAvantar(mapBaseResult.data));
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        } else {
                            ToastUtil.toastCenter(CreateCompanyActivity.this, mapBaseResult.message);
                        }
                    }
                });

        viewModel.getEditCompanyResult()
                .observe(this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult baseResult) {
                        if (baseResult.isSuccess) {
                            // Reuses the launching intent, so arg_data now holds the new password
                            // in place of the bean, and arg_index is kept. The picture returned is
                            // mPicUrl as currently held on screen.
                            Intent intent = CreateCompanyActivity.this.getIntent();
                            intent.putExtra("arg_name", etCompanyName.getText().toString().trim());
                            intent.putExtra("arg_data", etPwd.getText().toString().trim());
                            intent.putExtra("arg_id", mEditBean.companyid);
                            intent.putExtra("arg_image", peekPicUrl(CreateCompanyActivity.this));
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }else {
                            ToastUtil.toastCenter(CreateCompanyActivity.this,baseResult.message);
                        }
                    }
                });

        // 随机码返回
        viewModel.getRandomPwdResult()
                .observe(this, pwd -> {
                    // The spinner is ended for every value. The field is filled only when the
                    // password is non-empty, and the cursor is then moved to its end.
                    peekLoadingAnimator(CreateCompanyActivity.this).end();
                    if (!TextUtils.isEmpty(pwd) && pwd.length() > 0) {
                        etPwd.setText(pwd);
                        etPwd.setSelection(etPwd.getText().toString().length());
                    }
                });
    }

    /**
     * 控制加载数据状态(正常、编辑)
     */
    private void loadData() {
        if (mEditBean != null) {
            // In edit mode the image view is shown only when the bean has a picture, the fields
            // are prefilled, and no random password is fetched.
            mTitleBar.setTitle(getString(R.string.edit_company));

            // 显示图片
            mPicUrl = mEditBean.companypicurl;
            if (!StringUtils.isEmptyString(mPicUrl)){
                mIvAddImage.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(this,mPicUrl,mIvImage);
            }

            etCompanyName.setText(mEditBean.companyname);
            etCompanyName.setSelection(etCompanyName.getText().toString().length());

            etPwd.setText(mEditBean.password);
            etPwd.setSelection(etPwd.getText().toString().length());

        } else {
            // In create mode the spinner starts before the request, and the random-password
            // observer ends it.
            mLoadingAnimator.start();
            viewModel.getRandomCompanyPwd();
        }
    }

    @OnClick(R.id.ll_change)
    public void onClick() {

        // Ignores taps while a fetch is in flight, as shown by the spinner running, so requests do
        // not overlap.
        if (mLoadingAnimator != null && mLoadingAnimator.isRunning()) {
            return;
        }
        mLoadingAnimator.start();
        viewModel.getRandomCompanyPwd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the current image and mPicUrl as they were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:
                // 选择图片
                String pickedPath = null;
                // Only the first chosen path is used.
                if (Matisse.obtainPathResult(data,this).size() > 0){
                    pickedPath = Matisse.obtainPathResult(data,this).get(0);
                }

                if (StringUtils.isEmptyString(pickedPath))
                    break;
                // The picked image is cropped to a square before use, with a 1:1 aspect ratio and
                // 500 by 500 output.
                Intent intent = new Intent(CreateCompanyActivity.this, CropViewActivity.class);
                CropOption o = new CropOption();
                o.setSourceUri(pickedPath);
                o.setAspectX(1);
                o.setAspectY(1);
                o.setOutputWidth(500);
                o.setOutputHeight(500);
                intent.putExtra("crop_option", o);
                CreateCompanyActivity.this.startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);

                break;

            case RequestCode.CROP_VIEW_CODE:
                // 裁剪图片完成
                mPicUrl = data.getStringExtra("arg_crop_view_uri");
                if (StringUtils.isEmptyString(mPicUrl))
                    break;
                mIvAddImage.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(this,mPicUrl,mIvImage);

                break;
        }
    }


}

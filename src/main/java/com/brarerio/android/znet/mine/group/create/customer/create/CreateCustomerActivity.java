/*
 * Runs a form that creates a customer group from a group name, a leader name and a phone number or
 * email, plus an optional avatar. The leader name and the contact must be given together or not at
 * all. Text watchers and the area-code result keep the confirm button's selected state in line
 * with checkCommit and the contact format, and onClick submits only when that state is set. The
 * avatar goes from picker to crop, and on submit a local path is uploaded first. setResultData
 * then packs everything into a CustomerGroupEntity returned with RESULT_OK. A layout listener
 * sizes a placeholder view to the soft keyboard.
 */
package com.brarerio.android.znet.mine.group.create.customer.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.login.ChooseAreaCodeActivity;
import com.brarerio.android.znet.mine.group.create.customer.CustomerViewModel;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * isEmail and mCode together decide which length filter and which format check apply to etPhone,
 * so every path that changes either of them must reapply both.
 */
public class CreateCustomerActivity extends BaseActivity {
    @BindView(R.id.view_dismiss)
    View viewDismiss;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_add_avatar)
    ImageView ivAddAvatar;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone_email)
    TextView tvPhoneEmail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;//区号选择器
    @BindView(R.id.v_divider)
    View mVDivider; //看区号选择器是否显示
    @BindView(R.id.view_keyboard_place_holder)
    View keyboardPlaceholderView;//键盘占位

    /**
     * Holds one of three things: nothing, a local file path from the crop screen, or an http URL.
     * Only a non-empty, non-http value is uploaded on submit.
     */
    private String mGroupAvatarUrl;//群组头像
    /**
     * Starts empty, and an empty code is treated like "86": an 11-character limit and an
     * exact-length check.
     */
    private String mCode = ""; //区号
    private String mCountry;//国家名
    /**
     * Raw string from the "arg_data" extra, tested with contains, so a match on any substring
     * blocks the new name.
     */
    private String mExistedCustomerName; //已存在的客户列表名字

    private boolean isEmail = false; //是否是邮箱
    private boolean isfirst = true;

    public CustomerViewModel customerViewModel;

    /**
     * Opens the form with no existing names, so onClick skips the duplicate-name check; req is
     * returned with the activity result.
     */
    public static void start(Activity activity, int req) {
        Intent intent = new Intent(activity, CreateCustomerActivity.class);
        activity.startActivityForResult(intent, req);
    }

    /**
     * data is the existing-names string that onCreate reads into mExistedCustomerName.
     */
    public static void start(Activity activity, String data, int req) {
        Intent intent = new Intent(activity, CreateCustomerActivity.class);
        intent.putExtra("arg_data", data);
        activity.startActivityForResult(intent, req);
    }

    /**
     * The fragment variant starts the activity through the fragment, so the result is delivered to
     * the fragment.
     */
    public static void start(Fragment fragment, String data, int req) {
        Intent intent = new Intent(fragment.getActivity(), CreateCustomerActivity.class);
        intent.putExtra("arg_data", data);
        fragment.startActivityForResult(intent, req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_customer);
        // Views must be bound before initView, which writes to etPhone, mTvCode and mVDivider.
        ButterKnife.bind(this);
        setTransparentForWindow();
        initView();

        // The view model must exist before initListener, which observes its create result.
        customerViewModel = new ViewModelProvider(this).get(CustomerViewModel.class);

        addBaseObserver(customerViewModel);

        initListener();

        mExistedCustomerName = getIntent().getStringExtra("arg_data");
    }

    /**
     * Installs three hooks: the keyboard placeholder layout listener, the create-result observer,
     * and a text watcher shared by the three input fields.
     */
    private void initListener() {
        FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (isfirst) {
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                int usableHeightNow = computeUsableHeight();
                // Acts only when the visible height differs from the last pass, so repeated
                // layouts at the same height leave the placeholder alone.
                if (usableHeightNow != usableHeightPrevious) {

                    //布局可用高度
                    int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
                    //键盘高度
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // A gap larger than a quarter of the root height counts as a keyboard. For a
                    // 2000 px root and 1200 px visible, 800 > 500, so the placeholder becomes 800
                    // minus the status bar height. A 100 px gap sets it to 0.
                    if (heightDifference > (usableHeightSansKeyboard / 4)) {
                        //占位高度 = 键盘高度 - 状态栏高度
                        heightDifference = heightDifference - SizeUtil.getStatusBarHeight(CreateCustomerActivity.this);
                        usableHeightPrevious = usableHeightNow;
                        keyboardPlaceholderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDifference));
                    } else {
                        usableHeightPrevious = usableHeightNow;
                        keyboardPlaceholderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    }
                }
            }
        });

        // On success the activity returns RESULT_OK with no extras, posts the event and closes. On
        // failure it shows the result message and stays open.
        customerViewModel.getCreateCustomerResult().observe(this, result -> {
            if (result.isSuccess) {
                setResult(Activity.RESULT_OK);
                customerViewModel.sendEvent("customer_create_event", new BaseEvent<>("群组创建成功"));
                finish();
            } else {
                customerViewModel.showToast(result.message);
            }
        });

        // One watcher serves all three fields, so an edit in any of them recomputes the confirm
        // state from all of them.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no leader name and no contact, only checkCommit decides. Otherwise the
                // contact must also fit its mode: an email must match the address pattern, a
                // number must have exactly 11 characters for code 86 or no code, and other codes
                // only need checkCommit to pass.
                if (StringUtils.isEmptyString(etName.getText().toString()) && StringUtils.isEmptyString(etPhone.getText().toString())) {
                    tvConfirm.setSelected(TextUtils.isEmpty(checkCommit())); //没有输入姓名时候，可以提交确认
                } else {
                    if (isEmail) {
                        if (StringUtils.isEmptyString(checkCommit()) && etPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                            tvConfirm.setSelected(true);
                        } else {
                            tvConfirm.setSelected(false);
                        }
                    } else {
                        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                            // Under code 86 a 10-digit number leaves the button unselected even
                            // though checkCommit returns "".
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()) && etPhone.getText().length() == 11);
                        } else {
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));
                        }
                    }
                }
            }
        };
        etCustomerName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
    }

    private int contentHeight;
    private View mChildOfContent;
    private int usableHeightPrevious;

    /**
     * Returns the height of the window area left visible by system bars and the keyboard, taken
     * from the visible display frame.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }


    /**
     * The form always opens in phone mode.
     */
    private void initView() {
        showPhoneView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Picker result. The first picked path is sent for cropping; the avatar changes
                // only when the crop returns.
                case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:
                    String pickedPath = null;
                    if (Matisse.obtainPathResult(data, this).size() > 0) {
                        pickedPath = Matisse.obtainPathResult(data, this).get(0);
                    }

                    if (!TextUtils.isEmpty(pickedPath)) {
                        // Crops to a square with 500 by 500 pixel output; the result comes back
                        // under CROP_VIEW_CODE.
                        Intent intent = new Intent(this, CropViewActivity.class);
                        CropOption cropOption = new CropOption();
                        cropOption.setSourceUri(pickedPath);
                        cropOption.setAspectX(1);
                        cropOption.setAspectY(1);
                        cropOption.setOutputWidth(500);
                        cropOption.setOutputHeight(500);
                        intent.putExtra("crop_option", cropOption);
                        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    }
                    break;
                // Request code 1 is the area-code chooser started from the tv_code click.
                case 1:
                    mCode = data.getStringExtra("arg_region");
                    mCountry = data.getStringExtra("arg_country");
                    mTvCode.setText("+" + mCode);
                    // setFilters replaces every filter already on the field, including the
                    // 30-character email one: 11 for 86 or no code, 18 otherwise.
                    if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    }

                    // Repeats the watcher's rules here, because changing the code changes the
                    // length requirement without any text edit firing the watcher.
                    if (StringUtils.isEmptyString(etName.getText().toString())
                            && StringUtils.isEmptyString(etPhone.getText().toString())) {
                        tvConfirm.setSelected(TextUtils.isEmpty(checkCommit())); //没有输入姓名时候，可以提交确认
                    } else {
                        if (isEmail) {
                            if (StringUtils.isEmptyString(checkCommit()) && etPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                                tvConfirm.setSelected(true);
                            } else {
                                tvConfirm.setSelected(false);
                            }
                        } else {
                            if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                                tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()) && etPhone.getText().length() == 11);
                            } else {
                                tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));

                            }
                        }
                    }
                    break;
                case RequestCode.CROP_VIEW_CODE:
                    // Stores the cropped image's local path for display; it is uploaded only when
                    // confirm is pressed.
                    mGroupAvatarUrl = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(this, mGroupAvatarUrl, ivAddAvatar);
                    break;
            }
        }
    }

    @OnClick({R.id.view_dismiss, R.id.tv_confirm, R.id.iv_add_avatar, R.id.ll_phone_email, R.id.tv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_dismiss:
                finish();
                break;
            case R.id.tv_confirm:
                // Validation messages are shown first. A form that passes checkCommit but fails
                // the contact format is then ignored without a message by the selected check.
                String error = checkCommit();
                if (!StringUtils.isEmptyString(error)) {
                    customerViewModel.showToast(error);
                    return;
                }
                if (!tvConfirm.isSelected()) {
                    return;
                }

                // contains runs on the whole existing string, so with existing "Alpha,Beta" the
                // entry "Alp" is also rejected.
                if (!StringUtils.isEmptyString(mExistedCustomerName)) {
                    StringBuilder builder = new StringBuilder();
                    if (mExistedCustomerName.contains(etCustomerName.getText().toString())) {
                        ToastUtil.toastCenter(this, builder.append(getString(R.string.has_exit_customer_group, etCustomerName.getText().toString())).toString());
                        return;
                    }
                }

                //本地头像先上传图片，再返回结果
                if (StringUtils.isEmptyString(mGroupAvatarUrl) || mGroupAvatarUrl.startsWith("http")) {
                    // Empty or http avatars need no upload, so the result is returned at once.
                    setResultData();
                    break;
                }
                // Loading stays visible until one of the upload callbacks hides it.
                customerViewModel.showLoading(true);
                // On upload error the message is shown and no result is returned. On success the
                // first returned URL replaces the local path.
                UploadImagesHelper.getInstance().uploadImages(Collections.singletonList(mGroupAvatarUrl), new UploadImagesHelper.OnUploadImagesCallback() {
                    @Override
                    public void onError(String msg) {
                        customerViewModel.showLoading(false);
                        customerViewModel.showToast(msg);
                    }

                    @Override
                    public void onSuccess(List<String> urls) {
                        customerViewModel.showLoading(false);
                        if (urls != null) {
                            mGroupAvatarUrl = urls.get(0);
                            // Only this upload path posts customer_create_event before returning
                            // the result.
                            customerViewModel.sendEvent("customer_create_event", new BaseEvent<>("群组创建成功"));
                            setResultData();
                        }
                    }
                });
                break;
            case R.id.iv_add_avatar:
                // Picks a single image, which comes back under REQUEST_CODE_CHOOSE_PHOTO.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_code:
                // Closes the keyboard for each field before opening the area-code chooser with
                // request code 1.
                KeyBoardUtils.closeKeybord(etCustomerName, this);
                KeyBoardUtils.closeKeybord(etName, this);
                KeyBoardUtils.closeKeybord(etPhone, this);
                startActivityForResult(new Intent(CreateCustomerActivity.this, ChooseAreaCodeActivity.class), 1);
                break;
            case R.id.ll_phone_email:
                KeyBoardUtils.hideInputForce(this);
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.phone));
                list.add(getString(R.string.email));
                if (list.size() > 0) {
                    // The popup lists phone and then email, anchored to ivArrow and shifted 23 dp
                    // left and 10 dp down.
                    int xOff = -SizeUtil.dip2px(this, 23);
                    int yOff = SizeUtil.dip2px(this, 10);
                    DialogUtil.showFloatPopwindow(this, ivArrow, xOff, yOff, Gravity.BOTTOM, list, true, new DialogUtil.OnSelectItemCallback() {
                        @Override
                        public void onSelectValue(String value) {
                            // Picking the mode already shown does nothing, so typed text is kept;
                            // switching modes clears the field.
                            if (TextUtils.equals(value, getString(R.string.phone))) {
                                if (isEmail) {
                                    showPhoneView();
                                }
                            } else {
                                if (!isEmail) {
                                    showEmailView();
                                }
                            }
                        }
                    }, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Clears the contact, switches it to digits and shows the area code. With a non-86 code the
     * filters already on the field stay as they are.
     */
    private void showPhoneView() {
        isEmail = false;
        tvPhoneEmail.setText(getString(R.string.phone));
        etPhone.setText("");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!etPhone.getText().toString().matches("[0-9]{11,}")) {
            etPhone.setText("");
        }
        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        mTvCode.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the contact, accepts email text up to 30 characters, and hides the area code and its
     * divider.
     */
    private void showEmailView() {
        isEmail = true;
        tvPhoneEmail.setText(getString(R.string.email));
        etPhone.setText("");
        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mTvCode.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
    }

    /**
     * The group name and leader name are copied exactly as typed.
     */
    private void setResultData() {
        CustomerGroupEntity data = new CustomerGroupEntity();
        data.cgrouppicurl = mGroupAvatarUrl;
        data.cgroupname = etCustomerName.getText().toString();
        data.leadername = etName.getText().toString();
        if (isEmail) {
            data.phoneoremail = etPhone.getText().toString();
        } else {
            // An empty code label falls back to 86. A phone 13800000000 with code 86 is sent as
            // "86-13800000000", and an empty phone stays empty.
            mCode = StringUtils.isEmptyString(mTvCode.getText().toString()) ? "86" : mCode;
            if (StringUtils.isEmptyString(etPhone.getText().toString())) {
                data.phoneoremail = etPhone.getText().toString();
            } else {
                data.phoneoremail = mCode + "-" + etPhone.getText().toString();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("arg_data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns "" when the form is valid, otherwise a single message. The checks run in order and
     * each failure overwrites the one before, so the last failing check is reported. For example,
     * an empty name yields the at-least-two message.
     */
    private String checkCommit() {
        String error = "";
        if (TextUtils.isEmpty(etCustomerName.getText().toString())) {
            error = getString(R.string.please_input_customer_name);
        }

        if (etCustomerName.getText().toString().length() <= 1) {
            error = getString(R.string.name_at_least_2);
        }

        // Names of 2 to 32 characters pass; a 33-character name fails here.
        if (etCustomerName.getText().toString().length() > 32) {
            error = getString(R.string.ustomer_name_cannot_exceed, 32);
        }

        // The leader name and the contact go together, so either one without the other is an
        // error.
        if (!TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etPhone.getText().toString())) {
            error = isEmail ? getString(R.string.please_input_email) : getString(R.string.please_input_phone);
        }

        if (!TextUtils.isEmpty(etPhone.getText().toString()) && TextUtils.isEmpty(etName.getText().toString())) {
            error = getString(R.string.please_input_leader_name);
        }

        return error;
    }
}

/*
 * Lets the user create a client group, or edit an existing one when launched with page type 2, by
 * entering a group name, an optional avatar, and an optional contact name with a phone number or
 * email. The static launchers put extras that initData reads before initview, initListener and
 * loadData run in that order, because the later steps depend on mPageType and the bound views.
 * Text watchers and the area-code result call checkCommit, which uses confirmButton's selected
 * state as the submit gate. commit checks that state and calls GroupViewModel, whose LiveData
 * results, observed in initListener, set the activity result and close the page.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.login.ChooseAreaCodeActivity;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建客户群页面，编辑客户群页面也是该页面
 */
public class CreateClientGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up with findViewById in initview rather than bound by annotation, so they are null
     * until initview runs.
     */
    public FrameLayout parentLayout;
    public ImageView backButton;
    public TextView titleView;
    public TextView confirmButton;
    public ImageView selectImageView;
    public ImageView groupImageView;
    public EditText groupNameEdit;
    /**
     * Contact person name; capped at 10 characters in the Chinese locale and required whenever a
     * phone or email is entered.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_phone_email)
    LinearLayout llPhoneAndEmail;
    @BindView(R.id.tv_phone_email)
    TextView tvPhoneEmail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Holds either a phone number or an email depending on isEmail; its filters and input type are
     * replaced when the mode switches.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Row holding the contact fields; hidden in edit mode, where only the name and picture are
     * sent.
     */
    @BindView(R.id.ll_leader_phone)
    LinearLayout mLlLeaderPhone;
    /**
     * Shows the chosen area code as '+code'; clicking it opens the area-code chooser.
     */
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.v_phone_divider)
    View mVDivider;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes.
     */
    public GroupViewModel groupViewModel;

    private String mCompanyId;
    /**
     * Avatar location: the existing group picture URL in edit mode, replaced by the crop result's
     * URI; passed to the view model as is, null when no picture was ever set.
     */
    private String mPicUrl;
    private int mPageType;//2--编辑，其他--创建

    private GroupInfoEntity mGroupInfoEntity;

    /**
     * Area code without the '+'. Empty means none was chosen and is treated like 86, with an
     * 11-digit phone limit; commit substitutes 86 before sending.
     */
    private String mCode = "";
    private String mCountry;

    //是否使用邮箱方式联系
    private boolean isEmail;

    /**
     * Opens the page in create mode without a company id, so mCompanyId stays null in the create
     * request.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateClientGroupActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Create mode for a given company; the id is passed on to createCustomerGroup.
     */
    public static void start(Activity activity, String companyId, int requestCode) {
        Intent intent = new Intent(activity, CreateClientGroupActivity.class);
        intent.putExtra("arg_companyid", companyId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode: page_type 2 plus the group entity, which initData reads back with
     * getSerializableExtra.
     */
    public static void edit(Activity activity, GroupInfoEntity groupInfoEntity, int requestCode) {
        Intent intent = new Intent(activity, CreateClientGroupActivity.class);
        intent.putExtra("page_type", 2);
        intent.putExtra("arg_data", groupInfoEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_client_group);
        ButterKnife.bind(this);
        // initData must run first: initview reads mPageType for the title, and loadData reads the
        // entity.
        initData();
        initview();
        initListener();
        loadData();
    }

    private void initData() {
        mCompanyId = getIntent().getStringExtra("arg_companyid");
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        mPageType = getIntent().getIntExtra("page_type", 0);
        if (mPageType == 2) {
            mGroupInfoEntity = (GroupInfoEntity) getIntent().getSerializableExtra("arg_data");
            mLlLeaderPhone.setVisibility(View.GONE);
        }
        addBaseObserver(groupViewModel);
    }

    private void initview() {
        parentLayout = findViewById(R.id.fl_parent);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.tv_confirm);
        selectImageView = findViewById(R.id.iv_select_img);
        groupImageView = findViewById(R.id.iv_image);
        groupNameEdit = findViewById(R.id.et_service_target);
        parentLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        titleView.setText(getString(mPageType == 2
                ? R.string.edit_customer_group : R.string.create_customer_group));

        // Length caps with warning messages apply only in the Chinese locale; other locales get an
        // English hint and no cap from here.
        if (OsUtils.isZh()) {
            CommonUtils.setMaxInputFilter(this, groupNameEdit, 32,
                    getString(R.string.ustomer_name_cannot_exceed, 32));
            CommonUtils.setMaxInputFilter(this, etName, 10,
                    getString(R.string.name_not_exceed, 10));
        } else {
            groupNameEdit.setHint("Please enter the group name.");
        }

        //默认是手机
        showPhoneView();
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectImageView.setOnClickListener(this);
        groupImageView.setOnClickListener(this);
        llPhoneAndEmail.setOnClickListener(this);
        mTvCode.setOnClickListener(this);

        // One watcher is shared by all three fields, so any edit re-evaluates the submit gate.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        };
        groupNameEdit.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);

        // Create result: on success the new group id is returned in the result intent.
        groupViewModel.getCreateCustomerGroupResult().observe(this, result -> {
            if (result.isSuccess) {
                setResult(Activity.RESULT_OK);

                Intent intent = new Intent();
                String groupId = null, grouppicurl = null;
                MapResponseData data = result.data;
                if (data != null && data.data != null) {
                    groupId = (String) data.data.get("groupid");
                    grouppicurl = (String) result.data.data.get("grouppicurl");
                    intent.putExtra("arg_groupid", groupId);
                }
                setResult(Activity.RESULT_OK, intent);
                // Without a group id there is no detail page to open, so the page just closes with
                // RESULT_OK.
                if (groupId == null) {
                    finish();
                    return;
                }
                //创建结果页需要用到的数据
                GroupInfoEntity groupInfoEntity = new GroupInfoEntity();
                // Builds the minimal entity the detail page needs from the typed name and the
                // returned picture URL.
                groupInfoEntity.groupid = groupId;
                groupInfoEntity.groupname = groupNameEdit.getText().toString();
                groupInfoEntity.grouppicurl = grouppicurl;
                groupInfoEntity.role = "01";
                groupInfoEntity.type = "01";

                //通知群组信息变更
                groupViewModel.sendEvent("group_info_change",
                        new BaseEvent<>("新增客户群"));

                //创建成功，跳转到群详情
                GroupDetailActivity.createSuccess(this, groupInfoEntity, "群组创建成功",
                        groupInfoEntity.type, false);
                // Finishing after the detail page is started keeps this form off the back stack.
                finish();
            } else {
                ToastUtil.toastCenter(CreateClientGroupActivity.this, result.message);
            }
        });

        // Edit result: on success a toast and a change event are sent, then the page returns
        // through onBackPressed with RESULT_OK.
        groupViewModel.getEditGroupResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                ToastUtil.toastCenter(CreateClientGroupActivity.this, getString(R.string.edit_success));

                //通知群组信息变更
                groupViewModel.sendEvent("group_info_change",
                        new BaseEvent<>("编辑群组成功"));

                setResult(Activity.RESULT_OK);
                onBackPressed();
            } else {
                ToastUtil.toastCenter(CreateClientGroupActivity.this, baseResult.message);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Prefills the form in edit mode; with a null entity the form stays blank as in create
        // mode and mGroupId stays null.
        if (mPageType == 2 && mGroupInfoEntity != null) {
            mPicUrl = mGroupInfoEntity.grouppicurl;
            // No picture: show the picker placeholder instead of the avatar view.
            if (StringUtils.isEmptyString(mPicUrl)) {
                selectImageView.setVisibility(View.VISIBLE);
                groupImageView.setVisibility(View.GONE);
            } else {
                selectImageView.setVisibility(View.GONE);
                groupImageView.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(CreateClientGroupActivity.this, mPicUrl, groupImageView);
            }
            groupNameEdit.setText(mGroupInfoEntity.groupname);
            // Places the cursor after the prefilled name.
            groupNameEdit.setSelection(groupNameEdit.getText().toString().length());
            // Kept for commit, which sends it with the edit request.
            mGroupId = mGroupInfoEntity.groupid;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Photo picker result. mPicUrl changes only when the crop returns.
                case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:
                    //选择照片结果
                    String pickedPath = null;
                    // Only the first picked path is used.
                    if (Matisse.obtainPathResult(data, this).size() > 0) {
                        pickedPath = Matisse.obtainPathResult(data, this).get(0);
                    }
                    //选择照片后，跳转裁剪
                    if (!StringUtils.isEmptyString(pickedPath)) {
                        // Sends the picked image to the cropper with a 1:1 aspect and a 500 by 500
                        // output, so the avatar is always square.
                        Intent intent = new Intent(CreateClientGroupActivity.this, CropViewActivity.class);
                        CropOption option = new CropOption();
                        option.setSourceUri(pickedPath);
                        option.setAspectX(1);
                        option.setAspectY(1);
                        option.setOutputWidth(500);
                        option.setOutputHeight(500);
                        intent.putExtra("crop_option", option);
                        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    }
                    break;
                case RequestCode.CROP_VIEW_CODE:
                    //裁剪照片后的结果
                    mPicUrl = data.getStringExtra("arg_crop_view_uri");
                    // mPicUrl takes the crop URI even when it is empty; only the preview update is
                    // skipped in that case.
                    if (!StringUtils.isEmptyString(mPicUrl)) {
                        selectImageView.setVisibility(View.GONE);
                        groupImageView.setVisibility(View.VISIBLE);
                        PicassoUtil.showImage(CreateClientGroupActivity.this, mPicUrl, groupImageView);
                    }
                    break;
                // Request code 1 is the one onClick uses for the area-code chooser. It stores the
                // code and reruns checkCommit, because the phone rule depends on the code.
                case 1:
                    mCode = data.getStringExtra("arg_region");
                    mCountry = data.getStringExtra("arg_country");
                    mTvCode.setText("+" + mCode);
                    checkCommit();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                onBackPressed();
                break;
            case R.id.tv_confirm:
                //提交
                commit();
                break;
            // Both the placeholder and the shown avatar open the picker, so an existing picture
            // can be replaced.
            case R.id.iv_select_img:
            case R.id.iv_image:
                //选择头像
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.ll_phone_email:
                //手机和邮箱的下拉列表
                KeyBoardUtils.hideInputForce(this);
                // The popup offers the phone and email labels; the callback compares the picked
                // text with the phone label, so any other value selects email.
                List<String> titles = new ArrayList<>();
                titles.add(getString(R.string.phone));
                titles.add(getString(R.string.email));
                if (titles.size() > 0) {
                    // The dp offsets are converted to pixels so the popup sits 23dp left of and
                    // 10dp below the arrow.
                    int xOff = -SizeUtil.dip2px(this, 23);
                    int yOff = SizeUtil.dip2px(this, 10);
                    DialogUtil.showFloatPopwindow(this, ivArrow, xOff, yOff, Gravity.BOTTOM, titles,
                            true, new DialogUtil.OnSelectItemCallback() {
                                @Override
                                public void onSelectValue(String value) {
                                    if (TextUtils.equals(value, getString(R.string.phone))) {
                                        //如果展示的是邮箱
                                        if (isEmail) {
                                            // Switching only when the mode actually changes avoids
                                            // clearing the entered value when the current mode is
                                            // picked again.
                                            showPhoneView();
                                        }
                                    } else {
                                        //如果展示的是手机号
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
            case R.id.tv_code:
                // Hides the keyboard before leaving for the chooser.
                KeyBoardUtils.closeKeybord(groupNameEdit, this);
                Intent intent = new Intent(CreateClientGroupActivity.this, ChooseAreaCodeActivity.class);
                // The result comes back under request code 1 in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 检查是否可以提交
     */
    private void checkCommit() {
        // Marks confirmButton selected only for a valid form: the group name needs at least 2
        // characters, and if either contact field has text, both must be filled. Example: name
        // 'Ann', no area code and a 10-digit phone leave it unselected; an 11th digit selects it.
        String groupName = groupNameEdit.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();

        // With both contact fields empty the contact is optional, and only the group name length
        // counts.
        if (StringUtils.isEmptyString(etName.getText().toString())
                && StringUtils.isEmptyString(etPhone.getText().toString())) {
            confirmButton.setSelected(groupName.length() >= 2);
        } else {
            if (!isEmail) {
                // Area code 86 or none requires exactly 11 digits; any other code accepts any
                // non-empty value up to the 30-character filter.
                if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                    confirmButton.setSelected(groupName.length() >= 2
                            && name.length() > 0 && phone.length() == 11);
                } else {
                    confirmButton.setSelected(groupName.length() >= 2
                            && name.length() > 0 && phone.length() > 0);
                }
            } else {
                confirmButton.setSelected(groupName.length() >= 2
                        && name.length() > 0 && phone.length() > 0
                        && phone.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
            }
        }

        // Reapplies the length filter for the current mode and area code on every check, so a new
        // area code also changes the cap.
        if (isEmail) {
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
        }
    }

    /**
     * Switches the contact field to email: clears it, sets an email keyboard with a 30-character
     * cap, and hides the area code and divider.
     */
    private void showEmailView() {
        isEmail = true;
        tvPhoneEmail.setText(getString(R.string.email));
        // isEmail is already true, so the checkCommit that this setText triggers through the
        // watcher applies the email rules.
        etPhone.setText("");
        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mTvCode.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
    }

    /**
     * Restores phone mode: clears the field, sets a numeric keyboard and caps input at 11 for area
     * code 86 or none, or 30 otherwise.
     */
    private void showPhoneView() {
        // Set before setText so the watcher's checkCommit applies the phone rules; the first call,
        // from initview, runs before the watcher is attached.
        isEmail = false;
        mTvCode.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.VISIBLE);
        tvPhoneEmail.setText(getString(R.string.phone));
        etPhone.setText("");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (!etPhone.getText().toString().matches("[0-9]{11,}")) {
            etPhone.setText("");
        }
        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
    }

    /**
     * Group id for edit requests, set only by loadData.
     */
    private String mGroupId;

    /**
     * 提交
     */
    private void commit() {
        // Length checks on the untrimmed name show specific messages. After that, the selected
        // state from checkCommit is the final gate, so an invalid contact blocks submission
        // without a message.
        int length = groupNameEdit.getText().toString().length();
        if (length == 0) {
            ToastUtil.toastCenter(CreateClientGroupActivity.this, getString(R.string.please_input_customer_name));
            return;
        } else if (length < 2) {
            ToastUtil.toastCenter(CreateClientGroupActivity.this, getString(R.string.name_at_least_2));
            return;
        }

        if (!confirmButton.isSelected()) {
            return;
        }

        // Editing sends only the name, picture and group id; the contact fields are not read.
        if (mPageType == 2) {
            //编辑
            groupViewModel.editClientGroup(groupNameEdit.getText().toString().trim(), mPicUrl, mGroupId);
        } else {
            //新建
            mCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;
            // The email is sent as typed. A phone is sent as 'code-number', such as '86-' plus the
            // digits when no code was chosen, and an empty phone goes out as an empty string.
            if (isEmail) {
                groupViewModel.createCustomerGroup(mCompanyId, groupNameEdit.getText().toString().trim(), mPicUrl, etPhone.getText().toString(), etName.getText().toString());
            } else {
                if (!StringUtils.isEmptyString(etPhone.getText().toString())) {
                    groupViewModel.createCustomerGroup(mCompanyId, groupNameEdit.getText().toString().trim(), mPicUrl, mCode + "-" + etPhone.getText().toString(), etName.getText().toString());
                } else {
                    groupViewModel.createCustomerGroup(mCompanyId, groupNameEdit.getText().toString().trim(), mPicUrl, etPhone.getText().toString(), etName.getText().toString());
                }
            }

        }
    }

}

/*
 * Builds a form that creates a supplier group or, when opened through edit, renames an existing
 * group and changes its picture. The user enters a group name, an optional contact name and a
 * phone number or email. A shared text watcher runs checkCommit, which marks the save button as
 * selected when the form is valid, and commit proceeds only in that state. Picking a picture, a
 * contact or a region code goes out through startActivityForResult and returns in
 * onActivityResult, which updates mPicUrl, the contact fields or mCode. On a successful create or
 * edit the page finishes with RESULT_OK, and edits and most creates also post a
 * "group_info_change" event through GroupViewModel.
 */
package com.brarerio.android.znet.mine.group.create.supplier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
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
import com.brarerio.android.znet.login.LoginViewModel;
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
 * The activity is the single click listener for every clickable view; onClick picks the action by
 * view id.
 */
public class CreateSupplierGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "arg_companyid" extra that start sets; it is null when the page is opened
     * through edit and is only used by the create request.
     */
    private String mCompanyId;

    /**
     * Group picture address, taken from the edited entity in loadData or from the crop result; it
     * is passed to the view model as is, so it may be null when no picture was chosen.
     */
    private String mPicUrl;
    /**
     * 2 means edit mode, as set by edit; start sets no "page_type" extra, so create mode reads the
     * default 0.
     */
    private int mPageType;

    private GroupInfoEntity mGroupInfoEntity;
    /**
     * Copied from the edited entity in loadData and used only by the edit request.
     */
    private String mGroupId;
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivImage;
    public ImageView ivSelectImg;
    public EditText etName;
    public TextView tvHint;
    public TextView tvConserve;
    public TextView tvCode;
    public EditText etPhoneEmail;
    public TextView tvPhoneEmail;
    public LoginViewModel loginViewModel;
    /**
     * Region calling code without the "+"; empty means none chosen yet, which checkCommit and
     * showPhoneView treat like "86" and which commit replaces with "86".
     */
    private String mCode = "";
    /**
     * "01" when the notify toggle is selected, otherwise "00"; set in commit just before the
     * create request.
     */
    private String send;
    /**
     * Switched only by showEmailView and showPhoneView; it picks both the validation rule in
     * checkCommit and how commit formats the contact value.
     */
    private boolean isEmail = false;
    public GroupViewModel groupViewModel;
    public FrameLayout flParent;
    private String mCountry;
    public EditText etServiceTarget;
    public ImageView ivContact;
    public LinearLayout llSwitchNotify;
    public ImageView ivArrow;
    public View vPhoneDivider;

    /**
     * Uses the save button's selected state as the validity flag that commit later checks. With
     * both contact fields empty, only a group name of at least 2 characters is needed; otherwise
     * the contact name must be non-empty and the contact value must fit the current mode. Example:
     * name "AB", contact "Li", phone "1380013800" (10 digits) with mCode "" gives false, and one
     * more digit gives true.
     */
    private void checkCommit() {
        String service = etServiceTarget.getText().toString();
        String client = etName.getText().toString();
        String phone = etPhoneEmail.getText().toString();
        boolean nameEmpty = StringUtils.isEmptyString(etName.getText().toString());
        boolean photoEmpty = StringUtils.isEmptyString(etPhoneEmail.getText().toString());
        if (nameEmpty && photoEmpty) {
            tvConserve.setSelected(service.length() >= 2);
        } else {
            if (isEmail) {
                tvConserve.setSelected(service.length() >= 2 && client.length() > 0 && phone.length() > 0 && phone.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
            } else if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                // Region 86, or no region chosen, needs exactly 11 digits, which matches the
                // 11-character input filter set for that case.
                tvConserve.setSelected(service.length() >= 2 && client.length() > 0 && phone.length() == 11);
            } else {
                tvConserve.setSelected(service.length() >= 2 && client.length() > 0 && phone.length() > 0);
            }
        }

    }

    /**
     * Group name length gets its own toasts before the selected-flag check, so an empty or
     * 1-character name produces a message while the other invalid states fall through to the
     * silent return below.
     */
    private void commit() {
        int length = etServiceTarget.getText().toString().length();
        if (length == 0) {
            ToastUtil.toastCenter(this, getString(R.string.please_input_customer_name));
            return;
        } else if (length < 2) {
            ToastUtil.toastCenter(this, getString(R.string.name_at_least_2));
            return;
        }
        // The remaining contact rules are already folded into the button state by checkCommit, so
        // an invalid contact part ends here with no message.
        if (!tvConserve.isSelected()) {
            return;
        }
        if (StringUtils.isEmptyString(etName.getText().toString()) && !StringUtils.isEmptyString(etPhoneEmail.getText().toString())) {
            ToastUtil.toastCenter(this, getString(R.string.activity_create_client_group_text_6));
            return;
        }
        if (!StringUtils.isEmptyString(etName.getText().toString()) && StringUtils.isEmptyString(etPhoneEmail.getText().toString())) {
            if (isEmail) {
                ToastUtil.toastCenter(this, getString(R.string.please_input_email));
                return;
            } else {
                ToastUtil.toastCenter(this, getString(R.string.input_number));
            }
            return;
        }
        // Read from the notify row's toggled selected state, which onClick flips.
        send = llSwitchNotify.isSelected() ? "01" : "00";
        // Writing the default back means a phone with no chosen region is sent as "86-" plus the
        // number.
        mCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;
        // An edit sends only the name, the picture and the edited group's id.
        if (mPageType == 2) {
            groupViewModel.editClientGroup(etServiceTarget.getText().toString().trim(), mPicUrl, mGroupId);
        } else if (isEmail) {
            groupViewModel.createSupplierGroup(mCompanyId, mPicUrl, etServiceTarget.getText().toString().trim(), etName.getText().toString(), etPhoneEmail.getText().toString(), send);
        } else {
            // With both contact fields empty the form is still valid, and this branch sends the
            // empty phone without a region prefix rather than a bare "86-".
            if (StringUtils.isEmptyString(etPhoneEmail.getText().toString())) {
                groupViewModel.createSupplierGroup(mCompanyId, mPicUrl, etServiceTarget.getText().toString().trim(), etName.getText().toString(), etPhoneEmail.getText().toString(), send);
            } else {
                // The phone goes as region, hyphen, number; for example mCode "852" and "91234567"
                // gives "852-91234567".
                groupViewModel.createSupplierGroup(mCompanyId, mPicUrl, etServiceTarget.getText().toString().trim(), etName.getText().toString(), mCode + "-" + etPhoneEmail.getText().toString(), send);
            }

        }
    }


    /*
            编辑方式启动
         */
    public static void edit(Activity context, GroupInfoEntity entity, int type) {
        // Opens the page in edit mode with the entity as a serializable extra; type is the request
        // code the caller gets back with RESULT_OK after a successful edit.
        Intent intent = new Intent(context, CreateSupplierGroupActivity.class);
        intent.putExtra("page_type", 2);
        intent.putExtra("arg_data", entity);
        context.startActivityForResult(intent, type);

    }


    /**
     * Must run before initview and initListener, since the title depends on mPageType and the
     * observers need groupViewModel. ViewModelProvider scopes the view model to this activity.
     */
    private void initData() {
        mCompanyId = getIntent().getStringExtra("arg_companyid");
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        mPageType = getIntent().getIntExtra("page_type", 0);
        if (mPageType == 2) {
            // The entity is read only in edit mode, so it stays null in create mode and loadData
            // then leaves the form empty.
            mGroupInfoEntity = (GroupInfoEntity) getIntent().getSerializableExtra("arg_data");
        }
        addBaseObserver(groupViewModel);

    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvConserve.setOnClickListener(this);
        ivSelectImg.setOnClickListener(this);
        ivImage.setOnClickListener(this);

        llSwitchNotify.setOnClickListener(this);
        tvPhoneEmail.setOnClickListener(this);
        ivContact.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        tvCode.setOnClickListener(this);


        // One watcher serves all three fields, so a change in any of them re-evaluates the whole
        // form.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Since the watcher is shared, the identity check against etServiceTarget's
                // Editable limits space removal to the group name field and only in a Chinese
                // locale. For example "A B" becomes "AB". The setText call triggers the watcher
                // again, but the new text has no spaces, so it stops there. The cursor goes back
                // to the offset where the edit began.
                if (OsUtils.isZh() && charSequence == etServiceTarget.getText() && charSequence.toString().contains(" ")) {
                    String[] s = charSequence.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < s.length; j++)
                        stringBuffer.append(s[j]);
                    etServiceTarget.setText(stringBuffer.toString());
                    etServiceTarget.setSelection(start);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        };
        etServiceTarget.addTextChangedListener(textWatcher);

        etName.addTextChangedListener(textWatcher);

        etPhoneEmail.addTextChangedListener(textWatcher);


        // On success the create result sets RESULT_OK, and the response map may supply the new
        // group's id, picture and manager id.
        groupViewModel.getCreateSupplierGroupResult().observe(this, new Observer<BaseResult<MapResponseData>>() {
            @Override
            public void onChanged(BaseResult<MapResponseData> mapResponseDataBaseResult) {
                if (mapResponseDataBaseResult.isSuccess) {

                    setResult(RESULT_OK);
                    Intent intent = new Intent();
                    String groupId = null;
                    String groupPicUrl = null;
                    String manageuid = null;

                    // Any missing level of the response leaves all three values null; the casts
                    // assume the map stores them as strings.
                    if (mapResponseDataBaseResult.data != null && mapResponseDataBaseResult.data.data != null) {
                        groupId = (String) mapResponseDataBaseResult.data.data.get("groupid");
                        groupPicUrl = (String) mapResponseDataBaseResult.data.data.get("grouppicurl");
                        manageuid = (String) mapResponseDataBaseResult.data.data.get("manageuid");
                        intent.putExtra("arg_groupid", groupId);
                    }

                    // Replaces the plain result set above with one that carries "arg_groupid" when
                    // the server returned an id.
                    CreateSupplierGroupActivity.this.setResult(RESULT_OK, intent);

                    // Without a returned group id the page still finishes, but it sends no event
                    // and does not open the detail page.
                    if (groupId != null) {
                        GroupInfoEntity groupInfoEntity = new GroupInfoEntity();
                        groupInfoEntity.groupid = groupId;
                        groupInfoEntity.groupname = etServiceTarget.getText().toString();
                        groupInfoEntity.grouppicurl = groupPicUrl;
                        groupInfoEntity.manageuid = manageuid;
                        // The detail page gets this entity built locally with fixed flag values,
                        // not one loaded from the server.
                        groupInfoEntity.openflg = "00";
                        groupInfoEntity.role = "01";
                        groupInfoEntity.type = "02";
                        // Uses the same event key as the edit observer, so group listeners handle
                        // both the same way.
                        groupViewModel.sendEvent("group_info_change", new BaseEvent<String>("新增供应商群"));

                        // The detail page is started before finish runs, and the keyboards are
                        // closed so none stays open after this page is gone.
                        GroupDetailActivity.createSuccess(CreateSupplierGroupActivity.this, groupInfoEntity, getString(R.string.create_success), groupInfoEntity.type, true);
                        KeyBoardUtils.closeKeybord(etName, CreateSupplierGroupActivity.this);
                        KeyBoardUtils.closeKeybord(etPhoneEmail, CreateSupplierGroupActivity.this);
                        KeyBoardUtils.closeKeybord(etServiceTarget, CreateSupplierGroupActivity.this);

                    }
                    finish();

                } else {
                    // A failure shows the server message and keeps the page open so the user can
                    // retry.
                    ToastUtil.toastCenter(CreateSupplierGroupActivity.this, mapResponseDataBaseResult.message);
                }
            }
        });

        // After a successful edit the page tells group listeners and closes with RESULT_OK.
        groupViewModel.getEditGroupResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                groupViewModel.sendEvent("group_info_change", new BaseEvent<>("编辑群组成功"));
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.toastCenter(CreateSupplierGroupActivity.this, baseResult.message);
            }
        });
    }

    /*
            启动
         */
    public static void start(Activity context, String company_id, int type) {
        // Create mode: only the company id is passed, so mPageType defaults to 0.
        Intent intent = new Intent(context, CreateSupplierGroupActivity.class);
        intent.putExtra("arg_companyid", company_id);
        context.startActivityForResult(intent, type);
    }

    /**
     * Binds the views and sets up the form. The title depends on mPageType, so initData must
     * already have run.
     */
    private void initview() {
        flParent = findViewById(R.id.fl_parent);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        tvHint = (TextView) findViewById(R.id.tv_hint);

        tvConserve = (TextView) findViewById(R.id.tv_conserve);

        ivSelectImg = (ImageView) findViewById(R.id.iv_select_img);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivContact = (ImageView) findViewById(R.id.iv_contact);

        etServiceTarget = (EditText) findViewById(R.id.et_service_target);
        etName = (EditText) findViewById(R.id.et_name);
        etPhoneEmail = (EditText) findViewById(R.id.et_phone_email);
        tvPhoneEmail = (TextView) findViewById(R.id.tv_phone_email);
        llSwitchNotify = (LinearLayout) findViewById(R.id.ll_switch_notify);
        tvCode = (TextView) findViewById(R.id.tv_code);
        vPhoneDivider = findViewById(R.id.v_phone_divider);
        flParent.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        tvTitle.setText(getString(mPageType == 2 ? R.string.edit_supploer_group : R.string.create_supplier_group));

        if (OsUtils.isZh()) {
            // In a Chinese locale both name fields are capped at 10 characters with a message;
            // other locales get an English hint for the group name and no cap here.
            CommonUtils.setMaxInputFilter(this, etServiceTarget, 10, getString(R.string.supplier_name_not_over_10));
            CommonUtils.setMaxInputFilter(this, etName, 10, getString(R.string.supplier_name_not_over_10));
        } else {
            etServiceTarget.setHint("Please enter the group name.");
        }
        // Starts in phone mode, which sets the numeric input type, shows the region code and
        // applies the 11- or 18-character limit.
        showPhoneView();

    }

    /**
     * Fills the form only in edit mode. It runs after initListener, so setting the name fires the
     * watcher and checkCommit can select save for a name of 2 or more characters. The contact
     * fields stay empty because the entity has no values for them.
     */
    private void loadData() {
        if (mPageType == 2 && mGroupInfoEntity != null) {
            mPicUrl = mGroupInfoEntity.grouppicurl;

            // An empty stored picture keeps the placeholder visible instead of loading an image.
            if (!StringUtils.isEmptyString(mPicUrl)) {
                ivSelectImg.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(this, mPicUrl, ivImage);
            } else {
                ivSelectImg.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
            }

            etServiceTarget.setText(mGroupInfoEntity.groupname);
            // Puts the cursor at the end of the prefilled name.
            etServiceTarget.setSelection(etServiceTarget.getText().toString().length());
            mGroupId = mGroupInfoEntity.groupid;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so each case below can assume data came from a
        // completed pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first picked path is used. It goes to the crop screen with a 1:1 ratio
                // and a 500 by 500 output, and the result returns under CROP_VIEW_CODE.
                case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:
                    String pickedPath = null;
                    if (Matisse.obtainPathResult(data, this).size() > 0) {
                        pickedPath = Matisse.obtainPathResult(data, this).get(0);
                    }
                    if (!StringUtils.isEmptyString(pickedPath)) {
                        Intent cropOption = new Intent(this, CropViewActivity.class);
                        CropOption option = new CropOption();
                        option.setSourceUri(pickedPath);
                        option.setAspectX(1);
                        option.setAspectY(1);
                        option.setOutputWidth(500);
                        option.setOutputHeight(500);
                        cropOption.putExtra("crop_option", option);
                        startActivityForResult(cropOption, RequestCode.CROP_VIEW_CODE);
                    }
                    break;

                case RequestCode.CROP_VIEW_CODE:
                    // mPicUrl always takes the crop result, but the image views switch only when
                    // it is non-empty.
                    mPicUrl = data.getStringExtra("arg_crop_view_uri");
                    if (!StringUtils.isEmptyString(mPicUrl)) {
                        ivSelectImg.setVisibility(View.GONE);
                        ivImage.setVisibility(View.VISIBLE);
                        PicassoUtil.showImage(this, mPicUrl, ivImage);
                    }

                    break;
                //获取电话
                case RequestCode.CONTACT_DATA:
                    // The result points to a picked row of phone data; the first row gives the
                    // display name and number. The finally block closes the cursor even if a
                    // column lookup throws, and a null or empty cursor leaves the form unchanged.
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String name;
                        String number;
                        try {
                            int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                            name = cursor.getString(nameColumn);

                            int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            number = cursor.getString(numberColumn);
                        } finally {
                            cursor.close();
                        }
                        // Contact numbers often contain spaces and hyphens. Stripping them lets an
                        // 11-digit number fit the 11-character filter and pass the length check.
                        // A leading "+" with the current region code is removed too.
                        number = number.replace(" ", "").replace("-", "");
                        String regionCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;
                        // Example: mCode "" means regionCode "86", so "+86 138-0013-8000" becomes
                        // "+8613800138000" and then "13800138000".
                        if (number.startsWith("+" + regionCode)) {
                            number = number.substring(regionCode.length() + 1);
                        }

                        // Picking a contact always switches to phone mode before filling the
                        // fields, because showPhoneView clears the input. The setText calls below
                        // then fire checkCommit.
                        showPhoneView();
                        etName.setText(name);
                        etPhoneEmail.setText(number);
                        etPhoneEmail.setSelection(etPhoneEmail.getText().toString().length());
                    } else if (cursor != null) {
                        cursor.close();
                    }
                    break;
                // Request code 1 is the area-code screen started from tv_code. The label shows a
                // "+" that mCode itself does not keep. The phone limit follows the same
                // 86-or-empty rule as showPhoneView, and the form is re-checked because the length
                // rule may have changed.
                case 1:
                    mCode = data.getStringExtra("arg_region");
                    mCountry = data.getStringExtra("arg_country");
                    tvCode.setText("+" + mCode);
                    if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                        etPhoneEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        etPhoneEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    }
                    checkCommit();

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_img:
            case R.id.iv_image:
                // Both the placeholder and the shown picture open the photo picker for a single
                // image.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_conserve:
                commit();
                break;
            case R.id.ll_switch_notify:
                // Only flips the selected state; commit turns it into the send flag.
                llSwitchNotify.setSelected(!llSwitchNotify.isSelected());
                break;
            case R.id.iv_arrow:
            case R.id.tv_phone_email:
                // The popup is anchored to the arrow, moved 23dp left and 10dp down. Picking the
                // mode already in use does nothing, so typed text is kept; switching modes clears
                // the field.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.phone));
                list.add(getString(R.string.email));
                if (list.size() > 0) {
                    int xOff = -SizeUtil.dip2px(this, 23);
                    int yOff = SizeUtil.dip2px(this, 10);
                    DialogUtil.showFloatPopwindow(this, ivArrow, xOff, yOff, Gravity.BOTTOM, list, true, new DialogUtil.OnSelectItemCallback() {
                        @Override
                        public void onSelectValue(String value) {
                            if (value.equals(getString(R.string.phone))) {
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
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_contact:
                //申请权限:联系人读写
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, RequestCode.CONTACT_DATA);
                }
                break;
            case R.id.tv_code:
                // Closes the keyboards before leaving for the area-code screen; request code 1
                // routes its result to case 1 in onActivityResult.
                KeyBoardUtils.closeKeybord(etName, CreateSupplierGroupActivity.this);
                KeyBoardUtils.closeKeybord(etPhoneEmail, CreateSupplierGroupActivity.this);
                KeyBoardUtils.closeKeybord(etServiceTarget, CreateSupplierGroupActivity.this);
                startActivityForResult(new Intent(this, ChooseAreaCodeActivity.class), 1);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_supplier_group);
        initData();
        initview();
        initListener();
        // loadData comes after initListener so that prefilled text passes through the watchers.
        loadData();
        setStatusBarColor(R.color.znet_color_007, false);
    }


    /**
     * Clearing the field fires the watcher, so checkCommit applies the email rule at once. Email
     * input is limited to 30 characters, and the region code and its divider are hidden because an
     * email is sent without a prefix.
     */
    private void showEmailView() {
        isEmail = true;
        tvHint.setText(getString(R.string.email_notification));
        tvPhoneEmail.setText(getString(R.string.email));
        etPhoneEmail.setText("");
        etPhoneEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPhoneEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        tvCode.setVisibility(View.GONE);
        vPhoneDivider.setVisibility(View.GONE);
    }

    /**
     * Called at startup, when a contact is picked and when phone is chosen from the menu. It
     * clears the field, sets numeric input and shows the region code.
     */
    private void showPhoneView() {
        isEmail = false;
        tvHint.setText(getString(R.string.sms_notification));
        tvPhoneEmail.setText(getString(R.string.phone));
        etPhoneEmail.setText("");
        etPhoneEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!etPhoneEmail.getText().toString().matches("[0-9]{11,}")) {
            etPhoneEmail.setText("");
        }
        tvCode.setVisibility(View.VISIBLE);
        vPhoneDivider.setVisibility(View.VISIBLE);
        // The same 11-for-86-or-empty, otherwise 18 rule is applied when a region is chosen in
        // onActivityResult.
        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
            etPhoneEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            etPhoneEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
    }
}

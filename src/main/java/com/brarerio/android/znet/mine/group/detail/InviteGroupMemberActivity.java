/*
 * Screen for inviting a member into a group by name plus either a phone number or an email
 * address. onCreate binds the views, reads the group and company ids from the launching intent,
 * attaches listeners and starts in phone mode; showPhoneView and showEmailView flip the isEmail
 * flag, which decides input type, length filter, validation and the submitted value. A shared text
 * watcher, and the region branch of onActivityResult, enable the title bar's right button only
 * when the name is non-blank and the contact field is valid for the current mode and region code.
 * Pressing that button sends the invite through GroupViewModel, whose result LiveData either
 * finishes the screen with RESULT_OK or shows the server message.
 */
package com.brarerio.android.znet.mine.group.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请群组成员
 */
public class InviteGroupMemberActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.fl_switch_notify)
    LinearLayout mFlSwitchNotify;
    @BindView(R.id.tv_phone_email)
    TextView mTvPhoneEmail;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.v_divider)
    View mVDivider = null;

    /**
     * Created in initData; initListener observes it, so initData must run before initListener, as
     * onCreate does.
     */
    public GroupViewModel viewModel;
    /**
     * True after showEmailView, false after showPhoneView; it chooses the validation rule, the
     * input type and whether the region prefix is added on submit.
     */
    private boolean isEmail = false;
    /**
     * Region dialing code without the "+"; an empty value is handled everywhere as "86". It is
     * replaced from the result of request code 1.
     */
    private String mCode = "";
    private String mCountry;
    private String mGroupId;
    private String mCompanyId;

    /**
     * Checks raw, untrimmed lengths only, so a name of spaces passes here; the stricter rule lives
     * in the button's selected state, checked right after in onRightBtnClick.
     */
    private boolean checkCanCommit() {
        if (mEtName.getText().length() <= 0)
            return false;
        if (mEtPhone.getText().length() <= 0)
            return false;

        return true;
    }

    private void initData() {
        // These keys must match the ones written by start.
        mGroupId = getIntent().getStringExtra("arg_groupid");
        mCompanyId = getIntent().getStringExtra("arg_companyid");

        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);

        // Only in a Chinese locale is the name capped at 10 characters; elsewhere no filter is set
        // here.
        if (OsUtils.isZh())
            mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    private void initListener() {
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {
                // Both gates must pass: fields non-empty, and the button enabled by the watcher or
                // region logic.
                if (!checkCanCommit())
                    return;

                if (!mTitleBar.isBtnSelected())//按钮不可点击时，不相应点击事件
                    return;

                //用户未选择region，设置默认region
                mCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;

                // Email is sent as typed; a phone is sent as code, dash, number, e.g.
                // "86-13800000000". The last argument is the notify toggle's selected state.
                if (isEmail) {
                    viewModel.addGroupMembers(
                            mEtPhone.getText().toString(),
                            isEmail,
                            mEtName.getText().toString(),
                            mCompanyId,
                            mGroupId,
                            mFlSwitchNotify.isSelected());
                } else {
                    viewModel.addGroupMembers(
                            mCode + "-" + mEtPhone.getText().toString(),
                            isEmail,
                            mEtName.getText().toString(),
                            mCompanyId,
                            mGroupId,
                            mFlSwitchNotify.isSelected());
                }

            }
        });

        // One watcher serves both fields, so editing either the name or the contact field
        // re-evaluates the button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //name，phone有一个未输入，直接不能点击保存按钮
                int nameLength = mEtName.getText().toString().trim().length();
                if (nameLength > 0) {
                    if (isEmail) {//邮箱验证
                        mTitleBar.setRightBtnSelected(mEtPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
                    } else {
                        //如果手机号为国外时可以随便输入
                        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                            // Mainland region (86 or empty) needs exactly 11 characters; any other
                            // region accepts any non-empty input.
                            mTitleBar.setRightBtnSelected(mEtPhone.getText().toString().length() == 11);
                        } else {
                            mTitleBar.setRightBtnSelected(mEtPhone.getText().length() > 0);
                        }
                    }
                } else {
                    mTitleBar.setRightBtnSelected(false);
                }
            }
        };
        mEtName.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);

        viewModel.getAddGroupMembersResult().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> responseData) {
                // setResult runs before finish so the caller started through start receives
                // RESULT_OK.
                if (responseData.isSuccess) {
                    ToastUtil.toastCenter(InviteGroupMemberActivity.this, "添加成功");
                    viewModel.sendEvent("group_info_change", new BaseEvent<>("群组添加成员成功"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastCenter(InviteGroupMemberActivity.this, responseData.message);
                }
            }
        });
    }

    /**
     * Clearing the field fires the watcher, which disables the button since an empty string cannot
     * match the email pattern. Input is capped at 30 characters and the region code and divider
     * are hidden.
     */
    private void showEmailView() {
        isEmail = true;
        mTvHint.setText(R.string.email_notification);
        mTvPhoneEmail.setText(getString(R.string.email));
        mTvTip.setText(R.string.invite_member_prompt);

        //清空输入
        mEtPhone.setText("");

        mEtPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mTvCode.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
    }

    /**
     * Runs at startup and after a contact is picked; it clears the field and re-applies the
     * region-dependent length cap.
     */
    private void showPhoneView() {
        isEmail = false;
        mTvHint.setText(R.string.sms_notification);
        mTvPhoneEmail.setText(getString(R.string.activity_create_client_group_text_7));
        mTvTip.setText(R.string.invite_member_prompt_0);

        //清空输入
        mEtPhone.setText("");

        mEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!mEtPhone.getText().toString().matches("[0-9]{11,}")) {
            mEtPhone.setText("");
        }

        mTvCode.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.VISIBLE);

        // Cap is 11 digits for region 86 or an empty code, 18 for any other region.
        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
            mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
    }

    /**
     * Launches for a result; the caller gets RESULT_OK only after a successful invite.
     */
    public static void start(Activity activity, String companyId, String groupId, int reqCode) {
        Intent intent = new Intent(activity, InviteGroupMemberActivity.class);
        intent.putExtra("arg_groupid", groupId);
        intent.putExtra("arg_companyid", companyId);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_group_member);
        ButterKnife.bind(this);

        initData();

        initListener();

        // Called after binding and listener setup, since it touches views and its text reset
        // triggers the watcher.
        showPhoneView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Contact-picker branch: reads the chosen row's display name and number.
        if (requestCode == RequestCode.CONTACT_DATA && resultCode == RESULT_OK) { // 选择手机号
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // The cursor is closed on both paths; an empty cursor leaves both fields unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                String name;
                String number;
                try {
                    // 取得姓名
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    // 取得手机号
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                } finally {
                    cursor.close();
                }

                // "138 0000-0000" becomes "13800000000". A leading "+" with the current region
                // code is removed; other characters are kept.
                number = number.replace(" ", "").replace("-", "");
                // With mCode empty, "+8613800000000" starts with "+86", so substring(3) gives
                // "13800000000"; "+4412345" is kept whole, "+" included.
                String regionCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;
                if (number.startsWith("+" + regionCode)) {
                    number = number.substring(regionCode.length() + 1);
                }

                // Must precede the setText calls because showPhoneView clears the phone field,
                // which would wipe the picked number.
                showPhoneView();

                mEtName.setText(name);
                mEtPhone.setText(number);
                // Puts the cursor after the inserted number.
                mEtPhone.setSelection(mEtPhone.getText().toString().length());
            } else if (cursor != null) {
                cursor.close();
            }
        }

        // Checked independently of the contact branch above, keyed only on the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mCode = data.getStringExtra("arg_region");
                    mCountry = data.getStringExtra("arg_country");
                    // Shows the new code with a plus, e.g. "+852".
                    mTvCode.setText("+" + mCode);

                    if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    }

                    //国外手机号可以直接录入
                    if (mEtName.getText().toString().trim().length() > 0) {
                        if (isEmail) {
                            mTitleBar.setRightBtnSelected(mEtPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
                        } else {
                            if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) {
                                mTitleBar.setRightBtnSelected(mEtPhone.getText().toString().length() == 11);
                            } else {
                                mTitleBar.setRightBtnSelected(mEtPhone.getText().length() > 0);
                            }
                        }
                    } else {
                        mTitleBar.setRightBtnSelected(false);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_contact})
    public void onClick() {
        // Without contact permission it requests both read and write contacts with code 1 and does
        // not open the picker on that path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
        } else { // 有联系人权限直接进去手机联系人
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI), RequestCode.CONTACT_DATA);
        }
    }

    @OnClick({R.id.fl_switch_notify, R.id.tv_code, R.id.tv_phone_email, R.id.iv_arrow})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the selected state, which is read as the notify flag when the invite is
            // submitted.
            case R.id.fl_switch_notify:
                mFlSwitchNotify.setSelected(!mFlSwitchNotify.isSelected());
                break;
            case R.id.tv_phone_email:
            case R.id.iv_arrow: {
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.phone));
                items.add(getString(R.string.email));
                if (items.size() > 0) {
                    // Offsets are in dp converted to pixels, placing the popup relative to the
                    // arrow icon.
                    int xoff = -SizeUtil.dip2px(this, 23);
                    int yoff = SizeUtil.dip2px(this, 10);

                    DialogUtil.showFloatPopwindow(InviteGroupMemberActivity.this, mIvArrow, xoff, yoff, Gravity.BOTTOM,
                            items, true, new DialogUtil.OnSelectItemCallback() {
                                @Override
                                public void onSelectValue(String value) {
                                    // A value equal to this string resource switches to phone
                                    // mode, any other value to email; the isEmail guards skip the
                                    // switch, and so the input reset, when the mode already
                                    // matches.
                                    if (value.equals(getString(R.string.activity_create_supplier_group_text_6))) {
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
            }
            break;
            // Hides the keyboard for both fields and shows a toast; mCode is not changed here.
            case R.id.tv_code: {
                KeyBoardUtils.closeKeybord(mEtName, this);
                KeyBoardUtils.closeKeybord(mEtPhone, this);

                Toast.makeText(this, getString(R.string.activity_loge_toset), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}

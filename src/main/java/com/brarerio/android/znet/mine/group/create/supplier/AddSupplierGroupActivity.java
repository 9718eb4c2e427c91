/*
 * Lets the user enter an 8-character code, look up the matching group and link it to the company
 * whose id arrives in the launching intent. Each edit clears groupInfo. When the text reaches 8
 * characters the view model fetches group info, and a successful result fills groupInfo, shows the
 * group name and reveals the add button. Tapping add sends groupInfo to the view model. A
 * successful link returns RESULT_OK and closes the screen. initData must run before initListener,
 * because the listeners and observers use the view model.
 */
package com.brarerio.android.znet.mine.group.create.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class AddSupplierGroupActivity extends EditTextActivity {
    @BindView(R.id.title_bar)
    SimpleTitleBar titleBar;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_visible_hint)
    TextView mTvVisibleHint;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;

    public GroupViewModel viewModel;
    /**
     * The group found for the current 8-character code. It is reset to null on every text change
     * and set again only by a successful lookup, so the add button cannot submit a group from an
     * earlier code.
     */
    public GroupInfoEntity groupInfo;
    /**
     * Read from the "arg_companyid" extra that setSupplierGroup writes. It is passed both to the
     * lookup and to the link request.
     */
    public String companyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supplier_group);
        ButterKnife.bind(this);
        initData();
        initListener();
        mEtPwd.requestFocus();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);

        companyId = getIntent().getStringExtra("arg_companyid");

    }

    private void initListener() {
        titleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                KeyBoardUtils.closeKeybord(mEtPwd, AddSupplierGroupActivity.this);
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the 7th character hides the add button. The 8th character starts a lookup
                // with "01" and companyId, and the button stays hidden until the result arrives.
                // Deleting one character from 8 clears groupInfo and hides the button again.
                String pwdStr = mEtPwd.getText().toString();
                mTvClear.setVisibility(pwdStr.length() > 0 ? View.VISIBLE : View.GONE);
                // Cleared before the length check, so any edit, including one that leaves exactly
                // 8 characters, discards the previous lookup's group.
                groupInfo=null;
                if (pwdStr.length() == 8) {
                    viewModel.getGroupInfo(pwdStr, "01", companyId);
                } else {
                    //需要输入8位
                    mTvAdd.setVisibility(View.GONE);
                }
            }
        });

        KeyBoardUtils.requestForceAndShowKeyBoard(this, mEtPwd);
        onGetGroupInfoResult();
        onAddSupplierGroupResult();
    }

    private void onAddSupplierGroupResult() {
        viewModel.getAddCompanyGroupResult().observe(this, new Observer<BaseResult<GroupInfoEntity>>() {
            @Override
            public void onChanged(BaseResult<GroupInfoEntity> result) {
                // Clearing the text fires afterTextChanged, which nulls groupInfo before the
                // screen finishes with RESULT_OK for the caller.
                if (result.isSuccess) {
                    mEtPwd.setText("");
                    mTvAdd.setVisibility(View.GONE);
                    mTvVisibleHint.setVisibility(View.VISIBLE);
                    setResult(RESULT_OK);

                    KeyBoardUtils.requestForceAndShowKeyBoard(AddSupplierGroupActivity.this, mEtPwd);
                    finish();
                } else {
                    // On failure the code and groupInfo are kept, so the user can read the toast
                    // and tap add again without a new lookup.
                    mEtPwd.requestFocus();
                    ToastUtil.toastCenter(AddSupplierGroupActivity.this, result.message);
                }
            }
        });
    }

    private void onGetGroupInfoResult() {
        viewModel.getGroupInfoData().observe(this, new Observer<BaseResult<GroupInfoEntity>>() {
            @Override
            public void onChanged(BaseResult<GroupInfoEntity> result) {

                // A null value carries no outcome to act on, so the views are left as they are.
                if (result == null) {
                    return;
                }

                if (result.isSuccess) {
                    // A late result for a code that has since been edited away is ignored.
                    if (mEtPwd.getText().length() != 8) {
                        return;
                    }
                    // This is the only place groupInfo becomes non-null. It is the value the add
                    // tap later sends.
                    groupInfo = result.data;
                    mTvGroupName.setText(groupInfo.groupname);
                    mTvAdd.setVisibility(View.VISIBLE);
                    mLlCompany.setVisibility(View.VISIBLE);
                    KeyBoardUtils.closeKeybord(mEtPwd,AddSupplierGroupActivity.this);
                } else {
                    // Failure hides the company panel and reopens the keyboard so the user can
                    // correct the code. groupInfo is already null from the edit that started this
                    // lookup.
                    mEtPwd.requestFocus();
                    mLlCompany.setVisibility(View.GONE);
                    KeyBoardUtils.openKeybord(mEtPwd,AddSupplierGroupActivity.this);
                    ToastUtil.toastCenter(AddSupplierGroupActivity.this, result.message);
                }
            }
        });
    }

    /**
     * Launches this screen for a result. The caller receives RESULT_OK under requestCode only
     * after a successful link, and companyId must be the company the group should be linked to.
     */
    public static void setSupplierGroup(Activity activity, String companyId, int requestCode) {
        Intent intent = new Intent(activity, AddSupplierGroupActivity.class);
        intent.putExtra("arg_companyid", companyId);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.tv_clear, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                mEtPwd.setText("");
                break;
            case R.id.tv_add:
                // A tap before any successful lookup, or after an edit, does nothing because
                // groupInfo is null then.
                if (groupInfo != null) {
                    KeyBoardUtils.hideInputForce(this);
                    viewModel.relevanceSupplierGroup(companyId, groupInfo);
                }
                break;
        }
    }
}

/*
 * Lets the user link a client group to the company whose id arrives in the launching intent. It
 * loads the groups already linked, looks up a group when an eight-character code is typed, and
 * submits the chosen group with an optional service target. onCreate binds the views, builds the
 * view model, creates the adapter, then registers the listeners and LiveData observers before
 * starting the list query. selectedGroup is the shared state: it stays non-null only after a
 * successful lookup whose group is neither already listed nor in this company, every text edit
 * clears it, and the Add button and the target picker read it. A successful add or delete sends a
 * group_info_change event, and a successful add also closes the screen.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.mine.group.main.GroupMainListAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.loopview.DataPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddCompanyClientGroupActivity extends EditTextActivity {

    /**
     * Passed to the adapter at creation; each change here is followed by an adapter notify, and
     * positions from the adapter's more-click listener index into this list.
     */
    public List<GroupInfoEntity> clientGroups = new ArrayList<>();

    @BindView(R.id.title_bar)
    SimpleTitleBar titleBar;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_client_name)
    TextView mTvClientName;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_visible_hint)
    TextView mTvVisibleHint;
    @BindView(R.id.rv_group)
    RecyclerView mRvList;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.fl_clear)
    FrameLayout mFlClear;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * Created on the first tap of the service-target row and reused after that.
     */
    private DataPickerDialog mServiceTargetDialog;

    //选中的服务对象
    private String mCustomer;
    /**
     * Group found by the last lookup, or null; tv_add submits it only when non-null, and the
     * target picker writes its customer field.
     */
    public GroupInfoEntity selectedGroup;
    public String companyId;
    public GroupMainListAdapter adapter;


    public GroupViewModel viewModel;
    /**
     * True from a confirmed delete until its result arrives, so a second confirm in that time
     * sends no request while row positions may still shift.
     */
    private boolean mDeletePending;

    /**
     * Starts this screen for a result, with the company id under arg_companyid; initData reads it
     * back under the same key, so both must change together.
     */
    public static void setCompanyClientGroup(Activity activity, String companyId, int req_code) {
        Intent intent = new Intent(activity, AddCompanyClientGroupActivity.class);
        intent.putExtra("arg_companyid", companyId);
        activity.startActivityForResult(intent, req_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_company_client_group);
        ButterKnife.bind(this);

        // initData must run first because the listeners and observers use viewModel, and
        // initRecyclerView must run before initListener because it creates the adapter that gets
        // the more-click listener.
        initData();
        initRecyclerView();
        initListener();

        viewModel.showLoading(true);
        // Sent only after initListener has registered the observers; its result fills the list and
        // then moves focus to the code field.
        viewModel.queryRelatedClientListData(companyId);
        mEtPwd.requestFocus();
    }

    private void initListener() {
        titleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                AddCompanyClientGroupActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pwd = mEtPwd.getText().toString();
                // The clear button shows whenever any text is present.
                mTvClear.setVisibility(pwd.length() > 0 ? View.VISIBLE : View.GONE);
                selectedGroup = null;
                mLlCompany.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                // Only an 8-character code starts a lookup. Any other length hides the bind row
                // and the Add button. Every edit first clears selectedGroup and hides the bind row,
                // so a group found for an earlier code can't be bound after the text changes.
                if (pwd.length() == 8) {
                    //输入8位，请求群信息
                    viewModel.getGroupInfo(pwd);
                } else {
                    //隐藏绑定
                    mLlCompany.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                }
            }
        });

        // The more button on a row offers a single Delete item. Confirming it deletes the group at
        // that row for this company, and the position travels with the request so the result
        // handler removes the same row.
        adapter.setOnMoreClickListener(new GroupMainListAdapter.OnMoreClickListener() {
            @Override
            public void onClickMore(final int pos) {
                KeyBoardUtils.closeKeybord(mEtPwd, AddCompanyClientGroupActivity.this);
                List<String> group = new ArrayList<>();
                group.add(getString(R.string.delete));

                DialogUtil.showListDialog(AddCompanyClientGroupActivity.this, null, 2, group, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String item) {

                        DialogUtil.showCommonDialog(AddCompanyClientGroupActivity.this, getString(R.string.prompt), getString(R.string.delete_customer_group), getString(R.string.cancel), getString(R.string.remove), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                if (mDeletePending) return;
                                mDeletePending = true;
                                viewModel.deleteCompanyGroup(companyId, clientGroups.get(pos).groupid, pos);
                            }
                        });
                    }
                });
            }
        });

        // Each observer is registered once here and bound to this activity's lifecycle.
        onGetGroupInfoResult();
        onGetGroupListResult();

        onAddCilentGroupResult();
        onDeleteClientGroupResult();
    }

    private void initRecyclerView() {
        adapter = new GroupMainListAdapter(this, clientGroups, "06 ");

        CommonUtils.initVerticalRecycleView(this, mRvList);

        mRvList.setNestedScrollingEnabled(true);

        mRvList.setAdapter(adapter);
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);

        companyId = getIntent().getStringExtra("arg_companyid");
    }

    /**
     * Joins, for each listed group, its groupname directly followed by its companyid, separated by
     * commas; an empty list gives an empty string. For example, groups ("A","c1") and ("B","c2")
     * give "Ac1,Bc2".
     */
    private String getClientIds() {
        if (!CommonUtils.isListEmpty(clientGroups)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (GroupInfoEntity clientGroup : clientGroups) {
                stringBuilder.append(clientGroup.groupname + clientGroup.companyid).append(",");
            }
            // Drops the comma appended after the last entry; the list is non-empty here, so the
            // builder holds at least one character.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }

        return "";
    }

    /**
     * Linear scan where a match needs both groupname and companyid equal; TextUtils.equals treats
     * two nulls as equal, so groups with null fields can match each other.
     */
    private boolean isAlreadyListed(GroupInfoEntity group) {
        for (GroupInfoEntity clientGroup : clientGroups) {
            if (TextUtils.equals(clientGroup.groupname, group.groupname)
                    && TextUtils.equals(clientGroup.companyid, group.companyid)) {
                return true;
            }
        }
        return false;
    }

    private void onAddCilentGroupResult() {
        viewModel.getAddCompanyGroupResult().observe(this, new Observer<BaseResult<GroupInfoEntity>>() {
            @Override
            public void onChanged(BaseResult<GroupInfoEntity> result) {
                // Emptying the code field also runs afterTextChanged, which clears selectedGroup.
                // The new group is put at the top of the list before the screen closes.
                if (result.isSuccess) {
                    mEtPwd.setText("");
                    mLlCompany.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);

                    clientGroups.add(0, result.data);
                    adapter.notifyDataSetChanged();

                    ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, AddCompanyClientGroupActivity.this.getString(R.string.successfully_set));
                    //添加公司客服群，刷新上个页面
                    viewModel.sendEvent("group_info_change",
                            new BaseEvent<>("公司客户群更新上个页面群列表"));
                    KeyBoardUtils.hideInputForce(AddCompanyClientGroupActivity.this);
                    // Leaves the screen only after the event has been sent.
                    onBackPressed();
                } else {
                    // On failure the code and selectedGroup stay as they were, so the user can
                    // press Add again.
                    mEtPwd.requestFocus();
                    ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, result.message);

                }
            }
        });
    }

    private void onDeleteClientGroupResult() {
        viewModel.getDeleteCompanyGroupResult().observe(this, new Observer<BaseResult<Integer>>() {
            @Override
            public void onChanged(BaseResult<Integer> integerBaseResult) {
                // Cleared before the success check, so a failed delete also allows a new attempt.
                mDeletePending = false;
                if (integerBaseResult.isSuccess) {
                    // data is the row position sent with the request; intValue() picks remove(int)
                    // by index rather than remove(Object), which would look for an Integer
                    // element.
                    clientGroups.remove(integerBaseResult.data.intValue());
                    adapter.notifyItemRemoved(integerBaseResult.data.intValue());
                    adapter.notifyDataSetChanged();
                    ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, AddCompanyClientGroupActivity.this.getString(R.string.successfully_deleted));

                    //删除公司客服群，刷新上个页面
                    viewModel.sendEvent("group_info_change",
                            new BaseEvent<>("公司客户群新增，更新上个页面群列表"));
                } else {
                    ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, integerBaseResult.message);
                }
            }
        });
    }

    private void onGetGroupInfoResult() {
        viewModel.getGroupInfoData().observe(this, new Observer<BaseResult<GroupInfoEntity>>() {
            @Override
            public void onChanged(BaseResult<GroupInfoEntity> result) {
                // A null value is skipped.
                if (result == null) return;
                if (result.isSuccess) {
                    // A late result for a code that has since been edited away is ignored.
                    if (mEtPwd.getText().length() != 8) {
                        return;
                    }
                    // Set before the checks below; each refusal puts it back to null, so Add can't
                    // submit a refused group.
                    selectedGroup = result.data;

                    // Duplicate test: the new group is refused if a listed group has the same
                    // groupname and the same companyid. For example, with groups ("A","c1") and
                    // ("B","c2") listed, ("A","c1") is refused.
                    if(isAlreadyListed(selectedGroup)) {
                        ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, AddCompanyClientGroupActivity.this.getString(R.string.associated_already));
                        selectedGroup = null;
                        mEtPwd.requestFocus();
                        KeyBoardUtils.openKeybord(mEtPwd, AddCompanyClientGroupActivity.this);
                        return;
                    }

                    // A group that belongs to this same company is refused with a dismiss-only
                    // dialog, and the code field gets focus and the keyboard back when the dialog
                    // closes.
                    if (companyId != null && TextUtils.equals(companyId, selectedGroup.companyid)) {
                        selectedGroup = null;
                        DialogUtil.showIknowDialog(AddCompanyClientGroupActivity.this, getString(R.string.prompt), getString(R.string.not_support_visible),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        mEtPwd.requestFocus();
                                        KeyBoardUtils.openKeybord(mEtPwd, AddCompanyClientGroupActivity.this);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogUtil.dismiss();
                                    }
                                });
                        return;
                    }

                    // Shows the bind row with the found group's name and no service target: the
                    // clear button is hidden and the arrow shown.
                    mTvGroupName.setText(selectedGroup.groupname);
                    mTvClientName.setText(null);
                    mFlClear.setVisibility(View.GONE);
                    mIvArrow.setVisibility(View.VISIBLE);
                    mLlCompany.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);

                } else {
                    //提示错误
                    mEtPwd.requestFocus();
                    // The text is kept after a failed lookup, so the user can edit it and trigger
                    // a new lookup at eight characters.
                    KeyBoardUtils.openKeybord(mEtPwd, AddCompanyClientGroupActivity.this);
                    ToastUtil.toastCenter(AddCompanyClientGroupActivity.this, result.message);
                }
            }
        });
    }

    private void onGetGroupListResult() {
        viewModel.getRelatedClientGroupListResult().observe(this, new Observer<BaseListResult>() {
            @Override
            public void onChanged(BaseListResult result) {
                if(result.isSuccess) {
                    // A first-page result replaces the list and a load-more result appends to it;
                    // a null or empty listData adds nothing.
                    if (!result.isLoadMore) {
                        clientGroups.clear();
                    }

                    if (!CommonUtils.isListEmpty(result.listData)) {
                        clientGroups.addAll(result.listData);
                    }

                    adapter.notifyDataSetChanged();

                    // Focus and the keyboard return to the code field after each successful load.
                    KeyBoardUtils.requestForceAndShowKeyBoard(AddCompanyClientGroupActivity.this, mEtPwd);

                }else {
                    viewModel.showToast(result.message);
                }
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.tv_add, R.id.ll_select_client, R.id.fl_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the chosen service target on the row and on selectedGroup and swaps the clear
            // button back to the arrow; mCustomer is kept, so the picker still preselects the last
            // choice.
            case R.id.fl_clear:
                mTvClientName.setText(null);
                selectedGroup.customer = null;
                mFlClear.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clear:
                // Emptying the text runs afterTextChanged, which clears selectedGroup and hides
                // the bind row.
                mEtPwd.setText("");
                break;
            case R.id.ll_select_client:
                // The picker preselects the last chosen target, or an empty selection if none was
                // chosen; a tap while it is showing does nothing.
                if (mServiceTargetDialog == null) {
                    createServiceTargetDialog();
                }
                if (mServiceTargetDialog.isShowing()) {
                    return;
                } else {
                    if (mCustomer != null) {
                        mServiceTargetDialog.setSelection(mCustomer);
                    } else {
                        mServiceTargetDialog.setSelection("");
                    }
                    mServiceTargetDialog.show();
                }
                break;
            case R.id.tv_add:
                // Add does nothing without a found group; the request carries selectedGroup with
                // any customer the picker set on it.
                if (selectedGroup != null) {
                    KeyBoardUtils.hideInputForce(this);
                    viewModel.relevanceCustomerGroup(companyId, selectedGroup);
                }
                break;
        }
    }

    private void createServiceTargetDialog() {
        // Options come from the service_target string array; a pick is stored in mCustomer and on
        // selectedGroup, then the clear button replaces the arrow.
        List<String> target_array = Arrays.asList(getResources().getStringArray(R.array.service_target));
        mServiceTargetDialog = new DataPickerDialog.Builder(this)
                .setData(target_array)
                .setTitle("服务客户")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result, int position) {
                        mCustomer = result;
                        selectedGroup.customer = mCustomer;
                        mTvClientName.setText(mCustomer);
                        mFlClear.setVisibility(View.VISIBLE);
                        mIvArrow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
    }
}

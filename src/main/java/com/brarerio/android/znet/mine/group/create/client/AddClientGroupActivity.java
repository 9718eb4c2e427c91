/*
 * Lets the user build a list of groups, each found by typing an eight-character code, and returns
 * that list to the caller as parallel comma-joined strings. setClientGroup starts the screen with
 * those strings plus the caller's company id, and initData splits them back into GroupInfoEntity
 * items in groupList, which the adapter displays. Typing exactly eight characters asks
 * GroupViewModel for a group, the LiveData observer checks the reply and holds it in groupInfo,
 * and the add button appends groupInfo to groupList. onBackPressed joins groupList again under the
 * same extra keys and returns it with RESULT_OK.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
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

/**
 * groupList is the one store behind both the on-screen list and the returned result, so every add
 * or remove must be followed by notifyDataSetChanged.
 */
public class AddClientGroupActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SimpleTitleBar titleBar;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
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
    RecyclerView mRvGroup;
    @BindView(R.id.fl_clear)
    FrameLayout mFlClear;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * Last value picked in the customer picker, preselected when the picker reopens; reset to null
     * after each add.
     */
    private String mCustomer;

    /**
     * Passed by reference to the adapter in initRecyclerView, so the adapter sees every change
     * made here.
     */
    public List<GroupInfoEntity> groupList = new ArrayList<>();

    private DataPickerDialog mServiceTargetDialog;

    public GroupMainListAdapter adapter;
    public GroupViewModel viewModel;

    /**
     * Group found for the code currently typed, or null; every text edit and every rejected lookup
     * sets it to null, so tv_add can only append a group that passed the observer's checks.
     */
    public GroupInfoEntity groupInfo;
    /**
     * Caller's own company id; a looked-up group with this same company id is refused.
     */
    public String companyId;

    @Override
    public void onBackPressed() {
        KeyBoardUtils.closeKeybord(mEtPwd, this);
        // The keys match those read in initData, so the caller can pass the returned strings
        // straight into setClientGroup on the next launch; arg_companyid is not returned.
        Intent intent = new Intent();
        intent.putExtra("arg_name",getGroupNames());
        intent.putExtra("arg_id",getClientIds());
        intent.putExtra("arg_client_name",getClientNames());
        intent.putExtra("arg_logos",getLogos());
        intent.putExtra("arg_client_companyids",getCompanys());
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    /**
     * Joins each item's picture url with a trailing comma, then drops the last comma, e.g. urls u1
     * and u2 give "u1,u2"; an empty list gives "".
     */
    private String getLogos(){
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder ids = new StringBuilder();
            for(GroupInfoEntity entity : groupList){
                ids.append(StringUtils.handleString(entity.grouppicurl)).append(",");
            }
            // The list is non-empty here, so at least one trailing comma exists to remove.
            ids.deleteCharAt(ids.length() - 1);
            return ids.toString();
        }
        return "";
    }

    /**
     * Same joining over company ids, in groupList order, so position i lines up with the other
     * joined strings.
     */
    private String getCompanys(){
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder ids = new StringBuilder();
            for(GroupInfoEntity entity : groupList){
                ids.append(StringUtils.handleString(entity.companyid)).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            return ids.toString();
        }
        return "";
    }

    /**
     * Same joining, but the name is appended as stored, without handleString.
     */
    private String getGroupNames(){
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder ids = new StringBuilder();
            for(GroupInfoEntity entity : groupList){
                ids.append(entity.groupname).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            return ids.toString();
        }
        return "";
    }

    /**
     * Also used by the observer's duplicate check, so its format (ids joined by single commas)
     * matters there.
     */
    private String getClientIds(){
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder ids = new StringBuilder();
            for(GroupInfoEntity entity : groupList){
                ids.append(entity.groupid).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            return ids.toString();
        }
        return "";
    }

    private String getClientNames(){
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder ids = new StringBuilder();
            for(GroupInfoEntity entity : groupList){
                ids.append(StringUtils.handleString(entity.customer)).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            return ids.toString();
        }
        return "";
    }

    /**
     * Every string argument except mainCompanyId is a comma-joined list aligned by position; the
     * result comes back to the caller's onActivityResult under request code code.
     */
    public static void setClientGroup(Activity activity,String mainGroupName,String clientGroupId,String clientGroupName
            ,String clientGroupUrls,String clientCompanyId,String mainCompanyId,int code){
        Intent intent = new Intent(activity,AddClientGroupActivity.class);
        intent.putExtra("arg_name",mainGroupName);
        intent.putExtra("arg_id",clientGroupId);
        intent.putExtra("arg_client_name",clientGroupName);
        intent.putExtra("arg_logos",clientGroupUrls);
        intent.putExtra("arg_companyid",mainCompanyId);
        intent.putExtra("arg_client_companyids",clientCompanyId);
        activity.startActivityForResult(intent,code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_client_group);
        ButterKnife.bind(this);
        // Order matters: initData fills groupList before the adapter is built on it, and
        // initRecyclerView creates the adapter that initListener registers a listener on.
        initData();
        initRecyclerView();
        initListener();
        mEtPwd.requestFocus();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);
        String mainGroupName = getIntent().getStringExtra("arg_name");
        String clientGroupIds = getIntent().getStringExtra("arg_id");
        String clientGroupNames = getIntent().getStringExtra("arg_client_name");
        String clientGroupUrls = getIntent().getStringExtra("arg_logos");
        String clientGroupCompanyIds = getIntent().getStringExtra("arg_client_companyids");
        companyId = getIntent().getStringExtra("arg_companyid");
        // Lists are parsed only when names are present; the name count sets how many items are
        // built, and groupIds is indexed without a length check, so it must hold at least that
        // many entries.
        if(!TextUtils.isEmpty(mainGroupName)){
            String[] groupNames = mainGroupName.split(",");
            String[] groupIds = clientGroupIds.split(",");
            String[] groupCNames = clientGroupNames.split(",");
            String[] groupUrls = clientGroupUrls.split(",");
            // With no company ids the split yields a single empty element, and every item ends up
            // with "" as company id.
            if(TextUtils.isEmpty(clientGroupCompanyIds)){
                clientGroupCompanyIds = "";
            }
            String[] groupCompanys = clientGroupCompanyIds.split(",");
            // String.split drops trailing empty entries, so "u1," splits to one url; e.g. names
            // "A,B" with logos "u1," give A the url u1 and B the url "".
            for(int i = 0; i < groupNames.length; i++){
                GroupInfoEntity info = new GroupInfoEntity();
                info.groupname = groupNames[i];
                info.customer = groupCNames.length > i ? groupCNames[i] : "";
                info.groupid = groupIds[i];
                if(groupUrls.length > i){
                    info.grouppicurl = groupUrls[i];
                }else{
                    info.grouppicurl = "";
                }
                if(groupCompanys.length > i){
                    info.companyid = groupCompanys[i];
                }else{
                    info.companyid = "";
                }
                groupList.add(info);
            }
        }
        // The hint shows only when at least one group is listed.
        mTvVisibleHint.setVisibility(CommonUtils.isListEmpty(groupList) ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        // Back in the title bar goes through onBackPressed so the result intent is still set.
        titleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });

        adapter.setOnMoreClickListener(new GroupMainListAdapter.OnMoreClickListener() {
            @Override
            public void onClickMore(final int pos) {
                KeyBoardUtils.closeKeybord(mEtPwd, AddClientGroupActivity.this);
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.delete));
                DialogUtil.showListDialog(AddClientGroupActivity.this, null, 2, list, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String object) {
                        DialogUtil.showCommonDialog(AddClientGroupActivity.this, getString(R.string.prompt), getString(R.string.delete_customer_group)
                                , getString(R.string.cancel), getString(R.string.remove), 0, new DialogUtil.OnConfirmCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        groupList.remove(pos);
                                        adapter.notifyDataSetChanged();
                                        mTvVisibleHint.setVisibility(CommonUtils.isListEmpty(groupList) ? View.GONE : View.VISIBLE);
                                    }
                                });
                    }
                });
            }
        });

        // Registered here, before the text watcher, so the observer exists before any lookup can
        // be triggered.
        onGetGroupInfoResult();

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = mEtPwd.getText().toString();
                mTvClear.setVisibility(pwd.length() > 0 ? View.VISIBLE : View.GONE);
                // Any edit discards the previous lookup, so a group found for an older code cannot
                // be added.
                groupInfo = null;
                // Lookup fires only at exactly eight characters; any other length hides the
                // company row and add button.
                if(pwd.length() == 8){
                    viewModel.getGroupInfo(pwd);
                }else{
                    mLlCompany.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter shares groupList with this activity rather than holding a copy of it.
        adapter = new GroupMainListAdapter(this, groupList, "05");
        LinearLayoutManager groupManager = new LinearLayoutManager(this);
        groupManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGroup.setLayoutManager(groupManager);
        //列表逆序显示
        groupManager.setReverseLayout(true);
        mRvGroup.setNestedScrollingEnabled(true);
        mRvGroup.setAdapter(adapter);
    }

    private void onGetGroupInfoResult() {
        viewModel.getGroupInfoData().observe(this, new Observer<BaseResult<GroupInfoEntity>>() {
            @Override
            public void onChanged(BaseResult<GroupInfoEntity> result) {
                // A null result is ignored.
                if(result == null){
                    return;
                }
                if(result.isSuccess){
                    // The reply is dropped if the field no longer holds eight characters, since
                    // the user edited after the request.
                    if(mEtPwd.getText().length() != 8){
                        return;
                    }
                    groupInfo = result.data;
                    // Counts as already listed when its id matches a whole entry of the
                    // comma-joined id string.
                    if(("," + getClientIds() + ",").contains("," + groupInfo.groupid + ",")){
                        // Duplicates clear groupInfo so tv_add cannot add them; the wrapping
                        // commas block partial matches, e.g. ids "12,3" give ",12,3," which lacks
                        // ",2," for id 2.
                        ToastUtil.toastCenter(AddClientGroupActivity.this,getString(R.string.set_visible_already));
                        groupInfo = null;
                        mEtPwd.requestFocus();
                        KeyBoardUtils.openKeybord(mEtPwd, AddClientGroupActivity.this);
                        return;
                    }
                    // A group from the caller's own company is refused with a dialog; when it
                    // closes, focus and keyboard return to the code field.
                    if(companyId != null && TextUtils.equals(companyId,groupInfo.companyid)){
                        groupInfo = null;
                        DialogUtil.showIknowDialog(AddClientGroupActivity.this, getString(R.string.prompt), getString(R.string.not_support_visible),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mEtPwd.requestFocus();
                                        KeyBoardUtils.openKeybord(mEtPwd, AddClientGroupActivity.this);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtil.dismiss();
                                    }
                                });
                        return;
                    }
                    // Accepted group: show its name, clear any customer left from an earlier
                    // lookup, show the picker arrow instead of the clear button, and reveal the
                    // company row and add button.
                    mTvGroupName.setText(groupInfo.groupname);
                    mTvClientName.setText(null);
                    mFlClear.setVisibility(View.GONE);
                    mIvArrow.setVisibility(View.VISIBLE);
                    mLlCompany.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                }else{
                    // On failure the reply's message is shown and the keyboard reopens for another
                    // try.
                    ToastUtil.toastCenter(AddClientGroupActivity.this,result.message);
                    mEtPwd.requestFocus();
                    KeyBoardUtils.openKeybord(mEtPwd, AddClientGroupActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.ll_select_client,R.id.tv_add,R.id.fl_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Emptying the text fires the watcher, which clears groupInfo and hides the
                // company row.
                mEtPwd.setText("");
                break;
            case R.id.ll_select_client:
                // Built on first use and reused; a second tap while it is open does nothing.
                if (mServiceTargetDialog == null) {
                    createServiceTargetDialog();
                }

                if (mServiceTargetDialog.isShowing()) {
                    return;
                }

                // Reopens on the last picked value, or with no preselection if none was picked.
                if (mCustomer != null) {
                    mServiceTargetDialog.setSelection(mCustomer);
                } else {
                    mServiceTargetDialog.setSelection("");
                }

                mServiceTargetDialog.show();
                break;
            case R.id.tv_add:
                // Appends only an accepted group; then clearing the text also clears groupInfo
                // through the watcher, so the same object cannot be added twice.
                if(groupInfo != null){
                    mCustomer = null;
                    groupList.add(groupInfo);
                    mTvVisibleHint.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    ToastUtil.toastCenter(this,getString(R.string.successfully_set));
                }
                mEtPwd.setText("");
                mLlCompany.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                KeyBoardUtils.hideInputForce(this);
                break;
            case R.id.fl_clear:
                // Removes the chosen customer from the looked-up group and restores the picker
                // arrow.
                mTvClientName.setText(null);
                groupInfo.customer = null;
                mFlClear.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 创建服务对象Dialog
     */
    private void createServiceTargetDialog() {
        // Options come from R.array.service_target; a pick is ignored while no group is looked up,
        // otherwise it goes into both mCustomer and groupInfo.customer, which getClientNames later
        // returns after the group is added.
        Resources resources = getResources();
        String[] stringArray = resources.getStringArray(R.array.service_target);
        List<String> items = Arrays.asList(stringArray);

        mServiceTargetDialog = new DataPickerDialog.Builder(this)
                .setData(items)
                .setTitle("服务客户")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String s, int index) {
                        if (groupInfo == null) {
                            return;
                        }
                        mCustomer = s;
                        groupInfo.customer = s;
                        mTvClientName.setText(s);
                        mFlClear.setVisibility(View.VISIBLE);
                        mIvArrow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
    }


}

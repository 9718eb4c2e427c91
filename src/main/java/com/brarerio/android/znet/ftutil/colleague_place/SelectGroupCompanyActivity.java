/*
 * Lets the user pick companies, groups and client groups from three lists loaded by the view
 * model, and hands the chosen ids and names back to the calling activity through setResult. The
 * start method passes the previously chosen comma-joined ids and a boolean flag as extras.
 * onCreate reads them, builds one adapter per list, registers click and LiveData observers, and
 * then requests the data. Each list observer refreshes its list and reapplies the incoming ids;
 * once all three lists have arrived with nothing selected, it falls back to the "all" state.
 * Selecting any item cancels that state, and deselecting the last item restores it by clearing all
 * three adapters. When the flag is true, a separate super-select-all state is shown instead and
 * the incoming ids are not reapplied.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse.DataBean.CompanyGroupBean;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.CompanyAndGroupSelectAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.TopShadowLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectGroupCompanyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_company_tip)
    TextView mTvCompanyTip;
    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;
    @BindView(R.id.tv_group_tip)
    TextView mTvGroupTip;
    @BindView(R.id.rv_group)
    RecyclerView mRvGroup;
    @BindView(R.id.tv_client_tip)
    TextView mTvClientTip;
    @BindView(R.id.rv_client)
    RecyclerView mRvClient;
    @BindView(R.id.layout_confirm)
    TopShadowLayout mLayoutConfirm;
    @BindView(R.id.fl_select_all)
    FrameLayout mFlSelectAll;
    @BindView(R.id.fl_super_select_all)
    FrameLayout mFlSuperSelectAll;

    /**
     * Created in initData before the adapters and observers exist; both loading and the
     * power-select signal come from it.
     */
    public ColleaguePlaceViewModel viewModel;
    /**
     * Each of these three list instances is handed to its adapter in initRecyclerview, so the
     * observers refresh a list by clearing and refilling this same instance and then notifying the
     * adapter.
     */
    public List<CompanyGroupBean> companyList = new ArrayList<>();
    public List<CompanyGroupBean> groupList = new ArrayList<>();
    public List<CompanyGroupBean> clientList = new ArrayList<>();
    public CompanyAndGroupSelectAdapter companyAdapter;
    public CompanyAndGroupSelectAdapter groupAdapter;
    public CompanyAndGroupSelectAdapter clientAdapter;
    /**
     * Each flag is set to true on the first delivery for its list and is never reset. The fallback
     * to checkAll waits until all three are true.
     */
    public boolean companyLoaded = false;
    public boolean groupLoaded = false;
    public boolean clientLoaded = false;
    /**
     * Raw id strings from the intent extras. They are passed unchanged to selectIds every time the
     * matching list arrives.
     */
    private String mCompanyIds;
    private String mGroupIds;
    private String mClientGroupIds;//学员圈的选中项
    /**
     * Read from the "arg_data" extra. When it is true, the list observers return before restoring
     * ids or falling back to checkAll.
     */
    public boolean allAppSelect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_and_company);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.znet_color_003, false);

        // The order here matters: initListener calls setOnItemClickListener on the adapters that
        // initRecyclerview creates, and both rely on the viewModel that initData creates. The
        // observers are registered before getCompaniesAndGroups is called.
        initData();
        initRecyclerview();
        initListener();
        viewModel.showLoading(true);
        viewModel.getCompaniesAndGroups();

        // The flag is read after the observers are registered. LiveData only notifies observers
        // once the activity is at least started, so each observer already sees this value when it
        // runs.
        allAppSelect = getIntent().getBooleanExtra("arg_data",false);
        if (allAppSelect){
            checkPowerAppAll();
        }
        else {
            // With no incoming ids at all, the screen starts in the "all" state right away. It
            // clears the adapters and sets RESULT_OK with no data, even before the lists arrive.
            if (TextUtils.isEmpty(mCompanyIds) && TextUtils.isEmpty(mGroupIds) && TextUtils.isEmpty(mClientGroupIds)) {
                checkAll();
            }
        }

    }


    private void initData() {
        viewModel = new ViewModelProvider(this).get(ColleaguePlaceViewModel.class);
        addBaseObserver(viewModel);
        mCompanyIds = getIntent().getStringExtra("arg_companyid");
        mGroupIds = getIntent().getStringExtra("arg_groupid");
        mClientGroupIds = getIntent().getStringExtra("arg_client_groupids");
    }


    private void initListener() {
        companyAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CompanyGroupBean>() {
            @Override
            public void onItemClick(CompanyGroupBean item, int position) {
                // Company items are toggled by companyid. The group and client handlers below
                // toggle by groupid.
                String companyid = item.companyid;
                if (companyAdapter.isSelect(companyid)) {
                    companyAdapter.removeSelect(companyid);
                    // The sum covers all three adapters, so "all" returns only when nothing is
                    // selected anywhere. For example, if one company is selected and then tapped
                    // again, the total is 0 and checkAll runs.
                    if ((groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0)) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                } else {
                    companyAdapter.select(companyid);
                    // Any new selection leaves the "all" state. This shows the confirm bar but
                    // does not touch selections in the other lists.
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                companyAdapter.notifyDataSetChanged();
            }
        });
        groupAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CompanyGroupBean>() {
            @Override
            public void onItemClick(CompanyGroupBean item, int position) {
                String groupid = item.groupid;
                if (groupAdapter.isSelect(groupid)) {
                    groupAdapter.removeSelect(groupid);
                    if ((groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0)) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                } else {
                    groupAdapter.select(groupid);
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        clientAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CompanyGroupBean>() {
            @Override
            public void onItemClick(CompanyGroupBean item, int position) {
                String groupid = item.groupid;
                if (clientAdapter.isSelect(groupid)) {
                    clientAdapter.removeSelect(groupid);
                    if ((groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0)) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                } else {
                    clientAdapter.select(groupid);
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                clientAdapter.notifyDataSetChanged();
            }
        });

        viewModel.getGroupListLiveData().observe(this, new Observer<List<CompanyGroupBean>>() {
            @Override
            public void onChanged(List<CompanyGroupBean> maps) {
                // The loaded flag is set even when maps is null, so a null delivery still counts
                // toward the all-three check below.
                groupLoaded = true;
                if (maps != null) {
                    groupList.clear();
                    groupList.addAll(maps);
                    groupAdapter.notifyDataSetChanged();
                    // The header above the list is hidden when the list is empty.
                    mTvGroupTip.setVisibility(CommonUtils.isListEmpty(groupList) ? View.GONE : View.VISIBLE);
                }
                if (allAppSelect){
                    return;
                }
                // The incoming ids are reapplied on every delivery, not only the first one.
                if (!TextUtils.isEmpty(getGroupIds(SelectGroupCompanyActivity.this))) {
                    groupAdapter.selectIds(getGroupIds(SelectGroupCompanyActivity.this));
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0) {
                    // The fallback is only considered once all three lists have been delivered at
                    // least once.
                    if (groupLoaded && companyLoaded && clientLoaded) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                }
            }
        });
        viewModel.getCompanyListLiveData().observe(this, new Observer<List<CompanyGroupBean>>() {
            @Override
            public void onChanged(List<CompanyGroupBean> maps) {
                companyLoaded = true;
                if (maps != null) {
                    companyList.clear();
                    companyList.addAll(maps);
                    companyAdapter.notifyDataSetChanged();
                    mTvCompanyTip.setVisibility(CommonUtils.isListEmpty(companyList) ? View.GONE : View.VISIBLE);
                }
                if (allAppSelect){
                    return;
                }
                if (!TextUtils.isEmpty(getCompanyIds(SelectGroupCompanyActivity.this))) {
                    companyAdapter.selectIds(getCompanyIds(SelectGroupCompanyActivity.this));
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0) {
                    if (groupLoaded && companyLoaded && clientLoaded) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                }
            }
        });

        viewModel.getClientListLiveData().observe(this, new Observer<List<CompanyGroupBean>>() {
            @Override
            public void onChanged(List<CompanyGroupBean> maps) {
                clientLoaded = true;
                if (maps != null) {
                    clientList.clear();
                    clientList.addAll(maps);
                    clientAdapter.notifyDataSetChanged();
                    mTvClientTip.setVisibility(CommonUtils.isListEmpty(clientList) ? View.GONE : View.VISIBLE);
                }
                if (allAppSelect){
                    return;
                }
                if (!TextUtils.isEmpty(getClientGroupIds(SelectGroupCompanyActivity.this))) {
                    clientAdapter.selectIds(getClientGroupIds(SelectGroupCompanyActivity.this));
                    invokeCancelCheckAll(SelectGroupCompanyActivity.this);
                }
                if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() + clientAdapter.getSelectCount() == 0) {
                    if (groupLoaded && companyLoaded && clientLoaded) {
                        invokeCheckAll(SelectGroupCompanyActivity.this);
                    }
                }
            }
        });

        // Any emission makes the super-select-all row visible. Nothing in this class hides it
        // again, except that it starts in whatever state the layout gives it.
        viewModel.getPowerSelectLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                mFlSuperSelectAll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners reach private members through an explicit
     * instance.
     */
    public static String getCompanyIds(SelectGroupCompanyActivity selectGroupCompanyActivity) {
        return selectGroupCompanyActivity.mCompanyIds;
    }

    public static String getClientGroupIds(SelectGroupCompanyActivity selectGroupCompanyActivity) {
        return selectGroupCompanyActivity.mClientGroupIds;
    }

    public static String getGroupIds(SelectGroupCompanyActivity selectGroupCompanyActivity) {
        return selectGroupCompanyActivity.mGroupIds;
    }

    public static void invokeCancelCheckAll(SelectGroupCompanyActivity selectGroupCompanyActivity) {
        selectGroupCompanyActivity.cancelCheckAll();
    }

    public static void invokeCheckAll(SelectGroupCompanyActivity selectGroupCompanyActivity) {
        selectGroupCompanyActivity.checkAll();
    }

    /**
     * Starts the picker for a result. The ids are comma-joined strings, the same form the confirm
     * branch of onClick returns, and userCenterSet becomes the allAppSelect flag. The caller
     * receives the result together with requestCode.
     */
    public static void start(Activity mContext, String requestCompanyIds, String requestGroupIds, String client_groupids,
                             boolean userCenterSet, int requestCode) {
        Intent intent = new Intent(mContext, SelectGroupCompanyActivity.class);
        intent.putExtra("arg_companyid", requestCompanyIds);
        intent.putExtra("arg_groupid", requestGroupIds);
        intent.putExtra("arg_client_groupids", client_groupids);
        intent.putExtra("arg_data",userCenterSet);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike checkAll, this sets no result. It clears every selection, deselects the normal "all"
     * row, and shows and selects the super row.
     */
    private void checkPowerAppAll() {
        groupAdapter.removeAll();
        companyAdapter.removeAll();
        clientAdapter.removeAll();
        mFlSelectAll.setSelected(false);
        mFlSuperSelectAll.setVisibility(View.VISIBLE);
        mFlSuperSelectAll.setSelected(true);
        mLayoutConfirm.setVisibility(View.GONE);
    }

    /**
     * Only the UI state changes here. Selections in the adapters are kept.
     */
    private void cancelCheckAll() {
        mFlSelectAll.setSelected(false);
        mFlSuperSelectAll.setSelected(false);
        mLayoutConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * setResult is called without an intent, so a caller that finishes through this path receives
     * RESULT_OK with null data, which means no restriction was chosen.
     */
    private void checkAll() {
        groupAdapter.removeAll();
        companyAdapter.removeAll();
        clientAdapter.removeAll();
        mFlSelectAll.setSelected(true);
        mFlSuperSelectAll.setSelected(false);
        mLayoutConfirm.setVisibility(View.GONE);
        setResult(Activity.RESULT_OK);
    }

    /**
     * The third constructor argument differs per list: 1 for companies, 0 for groups and 2 for
     * clients.
     */
    private void initRecyclerview() {
        companyAdapter = new CompanyAndGroupSelectAdapter(this, companyList, 1);
        CommonUtils.initVerticalRecycleView(this, mRvCompany, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        mRvCompany.setAdapter(companyAdapter);
        groupAdapter = new CompanyAndGroupSelectAdapter(this, groupList, 0);
        CommonUtils.initVerticalRecycleView(this, mRvGroup, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        mRvGroup.setAdapter(groupAdapter);
        clientAdapter = new CompanyAndGroupSelectAdapter(this, clientList, 2);
        CommonUtils.initVerticalRecycleView(this, mRvClient, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        mRvClient.setAdapter(clientAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.layout_confirm,R.id.fl_super_select_all})
    public void onClick(View v) {
        // The intent is created for every click but is only returned by the super-select-all and
        // confirm branches.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                // The result is set to RESULT_OK with no data before the screen closes.
                checkAll();
                onBackPressed();
                break;
            case R.id.fl_super_select_all://全部应用权限
                // Only the flag is returned, without any ids or names.
                intent.putExtra("arg_data",true);
                setResult(RESULT_OK,intent);
                onBackPressed();
                break;
            case R.id.layout_confirm://确定
                StringBuilder companyIds = new StringBuilder();
                StringBuilder groupIds = new StringBuilder();
                StringBuilder clientGroupIds = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // getSelect maps each selected id to its display name. An entry with an empty name
                // still contributes its id but adds nothing to names.
                Map<String, String> companySelect = companyAdapter.getSelect();
                Iterator concompanysearchiter = companySelect.entrySet().iterator();
                while (concompanysearchiter.hasNext()) {
                    Map.Entry entry = (Map.Entry) concompanysearchiter.next();
                    companyIds.append(StringUtils.handleString(entry.getKey() + ","));
                    String val = (String) entry.getValue();
                    if (!TextUtils.isEmpty(val)) {
                        names.append(val + "、");
                    }
                }
                //组织
                Map<String, String> groupSelect = groupAdapter.getSelect();
                Iterator congroupsearchiter = groupSelect.entrySet().iterator();
                while (congroupsearchiter.hasNext()) {
                    Map.Entry entry = (Map.Entry) congroupsearchiter.next();
                    groupIds.append(StringUtils.handleString(entry.getKey() + ","));
                    String val = (String) entry.getValue();
                    if (!TextUtils.isEmpty(val)) {
                        names.append(val + "、");
                    }
                }
                //学员圈
                Map<String, String> clientSelect = clientAdapter.getSelect();
                Iterator clientSearchIter = clientSelect.entrySet().iterator();
                while (clientSearchIter.hasNext()) {
                    Map.Entry entry = (Map.Entry) clientSearchIter.next();
                    clientGroupIds.append(StringUtils.handleString(entry.getKey() + ","));
                    String val = (String) entry.getValue();
                    if (!TextUtils.isEmpty(val)) {
                        names.append(val + "、");
                    }
                }

                // Each of these removes the final character, the separator left after the last
                // entry. For example, the ids a and b, with handleString returning its input,
                // build "a,b," and become "a,b". Empty builders are skipped, so no selection
                // returns empty strings.
                if (companyIds.length() > 0) {
                    companyIds.deleteCharAt(companyIds.length() - 1);
                }
                if (groupIds.length() > 0) {
                    groupIds.deleteCharAt(groupIds.length() - 1);
                }
                if (clientGroupIds.length() > 0) {
                    clientGroupIds.deleteCharAt(clientGroupIds.length() - 1);
                }
                // Names are joined with "、", so the names X and Y become "X、Y".
                if (names.length() > 0) {
                    names.deleteCharAt(names.length() - 1);
                }
                intent.putExtra("arg_groupid", groupIds.toString());
                intent.putExtra("arg_companyid", companyIds.toString());
                intent.putExtra("arg_client_groupids", clientGroupIds.toString());
                intent.putExtra("arg_name", names.toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }
}

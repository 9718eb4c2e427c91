/*
 * Shows a selectable list of either groups (page type 0) or companies (any other type) for an
 * Excel export, restores earlier picks and hands the final picks back to the hosting activity.
 * newInstance packs the type and the earlier selections into arguments. onViewCreated reads them
 * in initData, attaches the observer and listeners, and only then asks the activity-scoped
 * MonthTrackViewModel to fetch. Row clicks, the select-all label and the public clear methods keep
 * each bean's selectFlag, the selected lists and the member total in step. Confirm rebuilds the
 * selection from the flags and finishes with RESULT_OK.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupPersonFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_choose_all)
    TextView mTvChooseAll;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Each adapter wraps mGroupList or mCompanyList directly, so the observer refills those same
     * list objects and only notifies. Assigning new lists to these fields would leave the adapters
     * showing the old ones.
     */
    private CompanyPersonAdapter mCompanyAdapter;
    private GroupPersonAdapter mGroupAdapter;
    private MonthTrackViewModel viewModel;
    /**
     * 0 picks the group page and every other value picks the company page, in initData, the
     * observer, the select-all handler and confirm.
     */
    private int pageType;
    private final List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mCompanyList = new ArrayList<>();
    private final int mSelectPeopleNum = 0;
    private final int mSelectGroupNum = 0;
    private final List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mGroupList = new ArrayList<>();
    /**
     * Both selected lists start empty but are replaced in initData by the lists taken from the
     * arguments. The getters return these same references, so a caller sees every later change.
     */
    private List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mSelectedGroup = new ArrayList<>();
    private List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mSelectedCompany = new ArrayList<>();

    /**
     * The casts need list types that are Serializable, such as ArrayList; any other list type
     * throws ClassCastException here.
     */
    public static GroupPersonFragment newInstance(int type, List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mSelectedGroup
            , List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mSelectedCompany){
        GroupPersonFragment fragment = new GroupPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", type);
        bundle.putSerializable("arg_group_list", (Serializable) mSelectedGroup);
        bundle.putSerializable("arg_company_list", (Serializable) mSelectedCompany);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_preson, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData creates the view model and adapters that initListener uses.
        // requestData runs last so the LiveData observer is already attached when the result is
        // posted.
        initData();
        initListener();
        requestData();
    }

    private void requestData() {
        // The response arrives through getExportGroupAndCompanyLiveData and is handled by the
        // observer set up in initListener.
        viewModel.queryExportCompanyGroup();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without a stored type, the page defaults to 0, the group page.
        pageType = bundle.getInt("page_type", 0);
        // Clearing only empties the initial lists; the next two lines swap in whatever
        // getSerializable returns, and that becomes the working selection.
        mSelectedCompany.clear();
        mSelectedGroup.clear();
        mSelectedGroup = (List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean>) bundle.getSerializable("arg_group_list");
        mSelectedCompany = (List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean>) bundle.getSerializable("arg_company_list");

        // The label starts as select all; the observer corrects it once data arrives.
        mTvChooseAll.setText(getString(R.string.select_all));
        // Scoping to the activity means any fragment of the same activity gets this instance and
        // its LiveData.
        viewModel = new ViewModelProvider(getActivity()).get(MonthTrackViewModel.class);
        addBaseObserver(viewModel);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData,
                R.drawable.recycler_view_divider_bg_height_1,
                R.drawable.recycler_view_divider_bg_width_15);
        mGroupAdapter = new GroupPersonAdapter(getContext(), mGroupList);
        mCompanyAdapter = new CompanyPersonAdapter(getContext(), mCompanyList);
        // Before the fetch, the total comes from the passed-in selection; for example, two groups
        // with usercnt 3 and 5 show 8.
        if (pageType == 0){
            mTvTotalNum.setText(getString(R.string.select_num, getGroupMemberCount(mSelectedGroup)));
            mRvData.setAdapter(mGroupAdapter);
        } else {
            mTvTotalNum.setText(getString(R.string.select_num, getCompanyMemberCount(mSelectedCompany)));
            mRvData.setAdapter(mCompanyAdapter);
        }
    }

    /**
     * Sums usercnt over the list and returns 0 for null; for example, companies with 10 and 4
     * users give 14.
     */
    private int getCompanyMemberCount(List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mList){
        int count = 0;
        if (mList == null){
            return count;
        }
        for (int i = 0; i < mList.size(); i++){
            count = count + mList.get(i).usercnt;
        }
        return count;
    }

    /**
     * Same sum for groups, but the guard goes through CommonUtils.isListEmpty instead of a null
     * check.
     */
    private int getGroupMemberCount(List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mList){
        int count = 0;
        if (CommonUtils.isListEmpty(mList)){
            return count;
        }
        for (int i = 0; i < mList.size(); i++){
            count = count + mList.get(i).usercnt;
        }
        return count;
    }

    private void initListener() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Each emission
        // rebuilds both lists from scratch.
        viewModel.getExportGroupAndCompanyLiveData().observe(getViewLifecycleOwner(), new Observer<ExportExcelCompanyAndGroupListResponse.DataBean>() {
            @Override
            public void onChanged(ExportExcelCompanyAndGroupListResponse.DataBean dataBean) {
                if (dataBean != null){
                    // Clearing both lists before refilling keeps repeated emissions from adding
                    // duplicate rows.
                    mGroupList.clear();
                    mCompanyList.clear();
                    if (!CommonUtils.isListEmpty(dataBean.groupList)){
                        mGroupList.addAll(dataBean.groupList);
                        //如果有已经选中的
                        for (int i = 0; i < mSelectedGroup.size(); i++){
                            for (int j = 0; j < mGroupList.size(); j++){
                                // Matches on groupid with equals rather than object identity,
                                // because fetched beans are new objects. A fetched row is marked
                                // when any earlier pick has the same id. The selected list keeps
                                // the earlier bean objects until confirm rebuilds it.
                                if (mGroupList.get(j).groupid.equals(mSelectedGroup.get(i).groupid)){
                                    //选中了改为已选
                                    mGroupList.get(j).selectFlag = true;
                                }
                            }
                        }
                    }
                    if (!CommonUtils.isListEmpty(dataBean.companyList)){
                        mCompanyList.addAll(dataBean.companyList);
                        for (int i = 0; i < mSelectedCompany.size(); i++){
                            for (int j = 0; j < mCompanyList.size(); j++){
                                // Same id-based restore for companies, comparing companyid.
                                if (mCompanyList.get(j).companyid.equals(mSelectedCompany.get(i).companyid)){
                                    mCompanyList.get(j).selectFlag = true;
                                }
                            }
                        }
                    }
                    if (pageType == 0){
                        // The label switches to deselect all only when the fetched list is not
                        // empty and every fetched row is selected.
                        boolean allGroupSelected = !mGroupList.isEmpty();
                        for (int j = 0; j < mGroupList.size(); j++){
                            allGroupSelected = allGroupSelected && mGroupList.get(j).selectFlag;
                        }
                        mTvChooseAll.setText(allGroupSelected ? getString(R.string.deselect_all): getString(R.string.select_all));
                        mGroupAdapter.notifyDataSetChanged();
                        // The content frame and the empty view are toggled in opposite directions,
                        // so exactly one of them shows.
                        mFlContent.setVisibility(mGroupList.size() > 0 ? View.VISIBLE: View.GONE);
                        mTvEmptyView.setVisibility(mGroupList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // Same rule as the group branch: an empty fetched list keeps the label at
                        // select all.
                        boolean allCompanySelected = !mCompanyList.isEmpty();
                        for (int j = 0; j < mCompanyList.size(); j++){
                            allCompanySelected = allCompanySelected && mCompanyList.get(j).selectFlag;
                        }
                        mTvChooseAll.setText(allCompanySelected ? getString(R.string.deselect_all): getString(R.string.select_all));
                        mCompanyAdapter.notifyDataSetChanged();
                        mFlContent.setVisibility(mCompanyList.size() > 0 ? View.VISIBLE: View.GONE);
                        mTvEmptyView.setVisibility(mCompanyList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

        mGroupAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean>() {
            @Override
            public void onItemClick(ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean entity, int pos) {
                // A click toggles the row: a selected row is unselected and dropped from the
                // selection, and an unselected row is marked and appended.
                if (entity.selectFlag){
                    entity.selectFlag = false;
                    if (mSelectedGroup.size() > 0) {
                        // Removal matches by groupid, because the selection may hold beans from
                        // the arguments that are different objects from the clicked row.
                        for (int i = 0; i < mSelectedGroup.size(); i++) {
                            if (mSelectedGroup.get(i).groupid.equals(entity.groupid)) {
                                mSelectedGroup.remove(i);
                            }
                        }
                    }
                } else {
                    entity.selectFlag = true;
                    // Appends the clicked bean itself, so the selection now holds the fetched
                    // object for this row.
                    mSelectedGroup.add(entity);
                }
                // Starting at true is enough here, since a click needs at least one row to exist.
                boolean allGroupSelected = true;
                for (int j = 0; j < mGroupList.size(); j++){
                    allGroupSelected = allGroupSelected && mGroupList.get(j).selectFlag;
                }
                mTvChooseAll.setText(allGroupSelected ? getString(R.string.deselect_all): getString(R.string.select_all));
                // Only the clicked row is redrawn; the label and total are updated directly.
                mGroupAdapter.notifyDataItemChanged(pos);
                // The total is recomputed from the whole selection; for example, picks with
                // usercnt 3 and 5 show 8.
                mTvTotalNum.setText(getString(R.string.select_num, getGroupMemberCount(mSelectedGroup)));
            }
        });

        mCompanyAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean>() {
            @Override
            public void onItemClick(ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean entity, int pos) {
                // Company counterpart of the group toggle: flip selectFlag and add to or remove
                // from mSelectedCompany.
                if (entity.selectFlag){
                    entity.selectFlag = false;
                    if (mSelectedCompany.size() > 0) {
                        for (int i = 0; i < mSelectedCompany.size(); i++) {
                            // Removal matches by companyid for the same reason as for groups.
                            if (mSelectedCompany.get(i).companyid.equals(entity.companyid)) {
                                mSelectedCompany.remove(i);
                            }
                        }
                    }
                } else {
                    entity.selectFlag = true;
                    mSelectedCompany.add(entity);
                }

                // A click implies a non-empty list, so the loop starts from true.
                boolean allCompanySelected = true;
                for (int j = 0; j < mCompanyList.size(); j++){
                    allCompanySelected = allCompanySelected && mCompanyList.get(j).selectFlag;
                }
                mTvChooseAll.setText(allCompanySelected ? getString(R.string.deselect_all): getString(R.string.select_all));
                mCompanyAdapter.notifyDataItemChanged(pos);
                mTvTotalNum.setText(getString(R.string.select_num, getCompanyMemberCount(mSelectedCompany)));
            }
        });

        mTvChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from comparing the label text with the select_all string.
                // The label is therefore the only record of which action comes next, and every
                // place that sets it must use one of the two strings.
                if (mTvChooseAll.getText().equals(getString(R.string.select_all))) {
                    if (pageType == 0){
                        for (int i = 0; i < mGroupList.size(); i++){
                            mGroupList.get(i).selectFlag = true;
                        }
                        mSelectedGroup.clear();
                        // The selection becomes exactly the fetched rows; an earlier pick whose id
                        // no longer appears in the fetched list is dropped.
                        mSelectedGroup.addAll(mGroupList);
                        mGroupAdapter.notifyDataSetChanged();
                        mTvTotalNum.setText(getString(R.string.select_num, getGroupMemberCount(mSelectedGroup)));
                    } else {
                        for (int i = 0; i < mCompanyList.size(); i++){
                            mCompanyList.get(i).selectFlag = true;
                        }
                        mSelectedCompany.clear();
                        mSelectedCompany.addAll(mCompanyList);
                        mCompanyAdapter.notifyDataSetChanged();
                        mTvTotalNum.setText(getString(R.string.select_num, getCompanyMemberCount(mSelectedCompany)));
                    }
                    mTvChooseAll.setText(getString(R.string.deselect_all));
                } else {
                    if (pageType == 0){
                        for (int i = 0; i < mGroupList.size(); i++){
                            mGroupList.get(i).selectFlag = false;
                        }
                        mSelectedGroup.clear();
                        mGroupAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mCompanyList.size(); i++){
                            mCompanyList.get(i).selectFlag = false;
                        }
                        mCompanyAdapter.notifyDataSetChanged();
                    }
                    // mSelectedCompany is cleared on both pages, while mSelectedGroup is cleared
                    // only in the group branch.
                    mSelectedCompany.clear();
                    mTvChooseAll.setText(getString(R.string.select_all));
                    // The total is set to 0 directly instead of summing the now-empty list.
                    mTvTotalNum.setText(getString(R.string.select_num, 0));
                }
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the selection from the flags before the result is built, so it matches
                // the rows shown as checked and holds the fetched beans.
                mHasSelectList();
                Intent intent = new Intent();
                if (pageType == 0){
                    //群列表
                    intent.putExtra("arg_from_type", pageType);
                    // With a non-empty selection, the text carries the count and the member total;
                    // for example, two groups of 3 and 5 users give 2 and 8. With none, it is an
                    // empty string.
                    if (mSelectedGroup.size() > 0){
                        intent.putExtra("arg_content", getString(R.string.has_selected_group_num, mSelectedGroup.size(), getGroupMemberCount(mSelectedGroup)));
                    } else {
                        intent.putExtra("arg_content", "");
                    }
                    intent.putExtra("arg_data", (Serializable) mSelectedGroup);
                    // The result is set before onBackPressed so the activity has it when it
                    // leaves.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                } else {
                    intent.putExtra("arg_from_type", pageType);
                    if (mSelectedCompany.size() > 0){
                        // Company summary uses has_selected_num with the company count and the
                        // member total.
                        intent.putExtra("arg_content", getString(R.string.has_selected_num, mSelectedCompany.size(), getCompanyMemberCount(mSelectedCompany)));
                    } else {
                        intent.putExtra("arg_content", "");
                    }
                    intent.putExtra("arg_data", (Serializable) mSelectedCompany);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Both lists are cleared, but only the current page's list is refilled; on the group page, for
     * example, mSelectedCompany ends empty.
     */
    private void mHasSelectList() {
        mSelectedGroup.clear();
        mSelectedCompany.clear();
        if (pageType == 0){
            for (int i = 0; i < mGroupList.size(); i++){
                if (mGroupList.get(i).selectFlag){
                    mSelectedGroup.add(mGroupList.get(i));
                }
            }
        } else {
            for (int i = 0; i < mCompanyList.size(); i++){
                if (mCompanyList.get(i).selectFlag){
                    mSelectedCompany.add(mCompanyList.get(i));
                }
            }
        }
    }

    /**
     * For callers outside the fragment: resets every company flag, the selection, the label and
     * the total. It needs the bound views and the adapter, so it must be called only after
     * onViewCreated.
     */
    public void clearCompanyMember(){
        mSelectedCompany.clear();
        for (int i = 0; i < mCompanyList.size(); i++){
            mCompanyList.get(i).selectFlag = false;
        }
        mCompanyAdapter.notifyDataSetChanged();
        mTvChooseAll.setText(getString(R.string.select_all));
        mTvTotalNum.setText(getString(R.string.select_num, 0));
    }

    /**
     * Group counterpart of clearCompanyMember, with the same need for a created view.
     */
    public void clearGroupMember(){
        mSelectedGroup.clear();
        for (int i = 0; i < mGroupList.size(); i++){
            mGroupList.get(i).selectFlag = false;
        }
        mGroupAdapter.notifyDataSetChanged();
        mTvChooseAll.setText(getString(R.string.select_all));
        mTvTotalNum.setText(getString(R.string.select_num, 0));
    }

    /**
     * Returns the live working list, which confirm and the clear methods rebuild or empty in
     * place.
     */
    public List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> getSelectedCompany(){
        return mSelectedCompany;
    }

    public List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> getSelectedGroup(){
        return mSelectedGroup;
    }
}

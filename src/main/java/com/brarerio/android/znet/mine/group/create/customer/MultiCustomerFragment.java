/*
 * Shows and edits the list of customer groups attached to a group in multi-customer mode. The list
 * starts as a copy of the arguments passed to newInstance and grows through results returned by
 * the create and select screens. It shrinks through the delete dialog, which removes entries on
 * the server through CustomerViewModel or only locally. A click on the add button opens either the
 * selection screen, filled with previously selectable groups that are fetched through
 * findOptionalCustomer and cached, or the create screen. Callers read the edited list through
 * getCustomers.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.OptionalGroupResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.customer.create.CreateCustomerActivity;
import com.brarerio.android.znet.mine.group.create.customer.select_optional_group.SelectOptionalGroupActivity;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MultiCustomerFragment extends BaseCustomerFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_group)
    RecyclerView mRvGroup;
    @BindView(R.id.fl_add_customer)
    FrameLayout mFlAddCustomer;

    public CustomerShowAdapter adapter;
    /**
     * Selectable groups from findOptionalCustomer. It stays null until a lookup returns a
     * non-empty list, and an empty lookup result leaves it null so the next click queries again.
     */
    private List<GroupDetailResponse.VisibleRange> mOldCustomerList;

    public CustomerViewModel viewModel;
    private String mGroupId;
    /**
     * Working list shown by the adapter; every add and remove goes through this list and is
     * followed by notifyDataSetChanged.
     */
    private List<CustomerGroupEntity> mCustomerList;
    private void initRecyclerView(){
        // Copies the argument list into a new ArrayList, so later adds and removes never change
        // the list object stored in the arguments.
        mCustomerList = new ArrayList<>();
        if (getArguments().getSerializable("arg_data") != null){
            List<CustomerGroupEntity> customers = (List<CustomerGroupEntity>) getArguments().getSerializable("arg_data");
            if (!CommonUtils.isListEmpty(customers)){
                mCustomerList.addAll(customers);
            }
        }

        adapter = new CustomerShowAdapter(getActivity(),mCustomerList);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvGroup);
        mRvGroup.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(),70)));
        mRvGroup.setAdapter(adapter);
    }

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList or the cast throws. originExport is stored as oldData and decides in onClick
     * whether selectable groups are fetched from the server.
     */
    public static MultiCustomerFragment newInstance(String groupid, List<CustomerGroupEntity> list, boolean originExport){
        Bundle bundle = new Bundle();
        MultiCustomerFragment fragment = new MultiCustomerFragment();
        bundle.putSerializable("arg_data", (Serializable) list);
        bundle.putString("arg_groupid",groupid);
        bundle.putBoolean("oldData",originExport);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<CustomerGroupEntity> getCustomers() {
        return mCustomerList;
    }

    @Override
    public String getSingleOrMultiType() {
        // Passed as the singleormore value of every delete request made from this fragment.
        return "00";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RequestCode.ADD_CUSTOMER:
                    // The create screen returns one entity under arg_data, which is appended
                    // without any duplicate check.
                    if (data == null || data.getSerializableExtra("arg_data") == null){
                        return;
                    }
                    CustomerGroupEntity customerGroupEntity = (CustomerGroupEntity) data.getSerializableExtra("arg_data");
                    if (customerGroupEntity != null){
                        mCustomerList.add(customerGroupEntity);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case RequestCode.SELECT_CUSTOMER:
                    if (data == null){
                        return;
                    }
                    // The selection screen may return both a single entity under arg_data and a
                    // list under arg_select_data; each is handled independently.
                    if (data.getSerializableExtra("arg_data") != null){
                        CustomerGroupEntity entity = (CustomerGroupEntity) data.getSerializableExtra("arg_data");
                        if(entity != null){
                            mCustomerList.add(entity);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (data.getSerializableExtra("arg_select_data") != null){
                        List<CustomerGroupEntity> lists = (List<CustomerGroupEntity>) data.getSerializableExtra("arg_select_data");
                        if (!CommonUtils.isListEmpty(lists)){
                            lists.forEach(customerGroupEntity1 -> {
                                // List entries without a groupid, or whose groupid is already in
                                // the working list, are skipped. For example, with A and B shown
                                // and B, C and a null-groupid entry returned, only C is added.
                                if (customerGroupEntity1.groupid != null && mCustomerList
                                        .stream().noneMatch(c->TextUtils.equals(c.groupid,customerGroupEntity1.groupid))){
                                    // Setting oldDataFlg makes a later delete remove this entry
                                    // locally without a server request.
                                    customerGroupEntity1.oldDataFlg = true;
                                    mCustomerList.add(customerGroupEntity1);
                                }
                            });

                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
        }
    }

    @OnClick({R.id.fl_add_customer})
    public void onClick(View view){
        if (view.getId() == R.id.fl_add_customer){
            //添加客户
             if (mOldCustomerList != null
                    || !getArguments().getBoolean("oldData",false)){
                 // A non-empty cache opens the selection screen with the cache and the current
                 // list; otherwise the create screen gets the current names from getGroupNames.
                 if (!CommonUtils.isListEmpty(mOldCustomerList)){
                     SelectOptionalGroupActivity.start(this,mOldCustomerList,mCustomerList,false,RequestCode.SELECT_CUSTOMER);
                 }else {
                     //创建
                     CreateCustomerActivity.start(this, getGroupNames(), RequestCode.ADD_CUSTOMER);
                 }

            }else {//查询之前是否有可选择的客户，没有就创建一个
                //查询
                viewModel.findOptionalCustomer(mGroupId,new BaseCallBack<OptionalGroupResponse>(){
                    @Override
                    public void onResult(@NonNull BaseResult<OptionalGroupResponse> result) {
                        // A failed call, a missing payload or an empty list all fall back to the
                        // create screen, and the cache stays unset.
                        if (result == null || !result.isSuccess || result.data == null
                                || CommonUtils.isListEmpty(result.data.data)){
                            CreateCustomerActivity.start(MultiCustomerFragment.this, getGroupNames(), RequestCode.ADD_CUSTOMER);
                        }else {
                            //有可选择列表，打开并选择
                            mOldCustomerList = result.data.data;
                            SelectOptionalGroupActivity.start(MultiCustomerFragment.this,mOldCustomerList,mCustomerList,false,RequestCode.SELECT_CUSTOMER);
                        }
                    }
                });
            }
        }
    }

    /**
     * Joins every cgroupname with commas and drops the final comma, so names A and B give A,B. An
     * empty list gives an empty string, and a null name is appended as the text null.
     */
    private String getGroupNames(){
        if (!CommonUtils.isListEmpty(mCustomerList)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CustomerGroupEntity customerGroupEntity : mCustomerList){
                stringBuilder.append(customerGroupEntity.cgroupname+",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            return stringBuilder.toString();
        }
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muti_customer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. mGroupId must be read here before any add or
        // delete click uses it.
        viewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
        mGroupId = getArguments().getString("arg_groupid");
        addBaseObserver(viewModel);
        // initRecyclerView creates adapter, so it has to run before the listeners below are
        // attached.
        initRecyclerView();

        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CustomerGroupEntity>() {
            @Override
            public void onItemClick(CustomerGroupEntity itemData, int position) {
                // Only entries with a groupid can open the detail screen; a click on an entry
                // without one does nothing.
                if (!StringUtils.isEmptyString(itemData.groupid)) {
                    GroupInfoEntity groupInfoEntity = new GroupInfoEntity();
                    groupInfoEntity.groupname = itemData.cgroupname;
                    groupInfoEntity.groupid = itemData.groupid;
                    groupInfoEntity.grouppicurl = itemData.cgrouppicurl;
                    groupInfoEntity.type = "01";
                    GroupDetailActivity.start(getActivity(), groupInfoEntity, "01", false);
                }
            }
        });

        adapter.setOnItemDeleteCallback(new CustomerShowAdapter.OnItemDeleteCallback() {
            @Override
            public void onDelete(CustomerGroupEntity customerGroupEntity, final int position) {

                DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                        getString(R.string.delete_customer), getString(R.string.cancel),
                        getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // Entries that have a groupid and were not added from the
                                // selection screen are deleted on the server first. Entries
                                // without a groupid, or marked oldDataFlg, are only removed from
                                // the list.
                                if (!StringUtils.isEmptyString(customerGroupEntity.groupid) && !customerGroupEntity.oldDataFlg) {
                                    // The callback overload does not switch loading off, so the
                                    // callback does it before checking the result.
                                    viewModel.deleteCustomer(mGroupId,customerGroupEntity.groupid,getSingleOrMultiType(),"00", new BaseCallBack() {
                                        @Override
                                        public void onResult(@NonNull BaseResult result) {
                                            viewModel.showLoading(false);
                                            if (result.isSuccess) {
                                                // Removes by the position captured when the dialog
                                                // opened; a failed delete leaves the list unchanged.
                                                mCustomerList.remove(position);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                } else {
                                    mCustomerList.remove(position);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });

            }
        });

        // Only the deleteCustomer overload without a callback posts here, and this fragment does
        // not call it. A success would clear the whole working list, and a failure shows the
        // message.
        viewModel.getDeleteCustomerResult().observe(getViewLifecycleOwner(), new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                if (baseResult.isSuccess) {
                    mCustomerList.clear();
                } else {
                    viewModel.showToast(baseResult.message);
                }
            }
        });
    }
}

/*
 * Shows one paged, pull-to-refresh list of groups for one of four page types, set by the fragment
 * arguments. Lists can be personal, company, client or supplier groups, and the type also picks
 * which item actions are allowed. Data flows through a fragment-scoped list view model that owns
 * the list the adapter displays. A second fragment view model handles company and supplier group
 * deletion. An activity-scoped view model carries refresh events and the per-type counts shown by
 * the host. Every result arrives through LiveData observers registered in initListener. Each
 * observer edits the shared list, then notifies the adapter and republishes the count.
 */
package com.brarerio.android.znet.mine.group.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.mine.group.create.GroupViewModel;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMainListFragment extends BaseFragment {
    private static final String TAG = "GroupMainListFragment";
    private GroupMainListViewModel viewModel;
    private GroupMainActivityViewModel activityViewModel;
    /**
     * 页面类型
     */
    public static final String TYPE_PAGE_MY = "00";
    /**
     * Besides naming a page, "00" and "01" are reused as the open and closed values written into
     * an entity's visible field, and "00" is also the type handed to the detail screen for
     * personal and company pages.
     */
    public static final String TYPE_PAGE_COMPANY = "01";
    public static final String TYPE_PAGE_CLIENT = "02";
    public static final String TYPE_PAGE_SUPPlIER = "03";


    /**
     * Read from "arg_data" in onAttach, defaulting to "00". It drives the adapter mode, the click
     * routing and which count field updateListCount writes.
     */
    private String mPageType;
    /**
     * Set whenever the "arg_companyid" key is present, even with a null value. It decides which
     * activity refresh events are observed and makes requestData demand a company id.
     */
    private boolean isCompanyGroupList = false;

    private GroupViewModel groupViewModel;

    private RecyclerView mRvList;
    private TextView mEmptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shown before each request started by the first load or an activity event. It is hidden as
     * soon as any page result, success or failure, arrives.
     */
    public LinearLayout refreshContainer;
    private GroupMainListAdapter mAdapter;
    private String mCompanyId;
    /**
     * Snapshot of the activity's current company taken once in initListener. Later changes to that
     * LiveData do not update it, yet the supplier long-press permission check reads it.
     */
    private CompanyInfoResponse.DataBean curCompanyInfo;
    /**
     * Blocks a second delete or remove request until a delete result observer clears it. Both
     * success and failure clear it, but one that never reports leaves the delete and remove
     * confirmations doing nothing.
     */
    private boolean mDeletePending;

    /**
     * Must run before initRecyclerView, because the adapter is built from the list view model's
     * list. The activity-scoped model is the same instance for every fragment that asks the same
     * activity, which lets sibling pages share refresh events and counts.
     */
    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupMainListViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(GroupMainActivityViewModel.class);
        addBaseObserver(viewModel);
        addBaseObserver(groupViewModel);
    }

    private void initListener() {
        // May be null if the activity has not set a company yet. The supplier long-press handler
        // dereferences it.
        curCompanyInfo = activityViewModel.getCurrentCompanyInfo().getValue();
        viewModel.getPageData().observe(getViewLifecycleOwner(), new Observer<BaseListResult>() {
            @Override
            public void onChanged(BaseListResult baseListResult) {
                // The count comes from the server's totalRows rather than the list size. Deletes
                // below instead publish the local list size.
                updateListCount(baseListResult.totalRows);
                refreshContainer.setVisibility(View.GONE);
                if (baseListResult.isSuccess) {
                    // A fresh load replaces the list and a load-more result appends to it. For
                    // example, 10 rows shown plus a load-more page of 10 gives 20, while a refresh
                    // returning 10 leaves 10.
                    if (!baseListResult.isLoadMore) {
                        viewModel.getListData().clear();
                    }
                    if (!CommonUtils.isListEmpty(baseListResult.listData)) {
                        viewModel.getListData().addAll(baseListResult.listData);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // After a failure, load-more is disabled until the next pull-to-refresh resets
                    // it in onRefresh.
                    refreshLayout.setNoMoreData(true);
                    viewModel.showToast(baseListResult.message);
                }
                // The refresh layout must be finished in the same mode that started the request,
                // or its header or footer keeps spinning. The no-more-data flag is then applied on
                // top.
                if (baseListResult.isLoadMore) {
                    refreshLayout.finishLoadMore(baseListResult.isSuccess);
                    if (baseListResult.noMoreData) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishRefresh(baseListResult.isSuccess);
                    if (baseListResult.noMoreData) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                mEmptyView.setVisibility(mAdapter.getListData().isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
        viewModel.getSetGroupVisibleResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<Map>>() {
            @Override
            public void onChanged(BaseResult<Map> result) {
                if (result.isSuccess && result.data != null) {
                    int pos = (int) result.data.get("key_pos");//获取当前position
                    boolean isOpen = (boolean) result.data.get("key_is_open");
                    String groupId = (String) result.data.get("key_group_id");
                    // The position is the one captured when the toggle was tapped. The bounds
                    // check and groupId match skip the update if the list was reloaded or shifted
                    // while the request was in flight.
                    if (pos >= 0 && pos < viewModel.getListData().size()) {
                        GroupInfoEntity entity = viewModel.getListData().get(pos);
                        if (entity.groupid.equals(groupId)) {
                            // Writes "00" when opened and "01" when closed. The adapter is not
                            // notified, so only the model changes here.
                            entity.visible = isOpen ? TYPE_PAGE_MY : TYPE_PAGE_COMPANY;
                        }
                    }

                }
            }
        });
        viewModel.getDeleteCustomerResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<Map>>() {
            @Override
            public void onChanged(BaseResult<Map> mapBaseResult) {
                // Cleared before the removal, so a failed or malformed result still unblocks
                // further deletes. A missing map or out-of-range position is caught below rather
                // than crashing.
                mDeletePending = false;
                try {
                    viewModel.getListData().remove((int) mapBaseResult.data.get("key_pos"));
                    mAdapter.notifyDataSetChanged();
                    updateListCount(viewModel.getListData().size());
                    mEmptyView.setVisibility(mAdapter.getListData().isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A previous last page or failure left load-more disabled. Re-enabling it here
                // lets a refreshed list page further again.
                refreshLayout.setNoMoreData(false);
                requestData(false);
            }
        });
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is the idle state, and canScrollVertically(1) false means the list
                // cannot move further down. Nothing is loaded here; paging is left to the refresh
                // layout's load-more.
                if (newState == 0) {
                    if (!mRvList.canScrollVertically(1)) {
                        Log.e(TAG, "-----到达底部------");
                    }
                }
            }
        });

        // Only logs; returning false means drag events are not consumed.
        refreshLayout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                Log.e(TAG, "-----正在拖动------");
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<GroupInfoEntity>() {
            @Override
            public void onItemClick(GroupInfoEntity item, int index) {
                // The four checks are not chained, but a page has one type, so at most one runs. A
                // company item opens only if item.hasPower(), and a client item only if its click
                // field is "01". Each type maps to its own detail type code, and only suppliers
                // pass true.
                if (TextUtils.equals(mPageType, TYPE_PAGE_MY)) {
                    GroupDetailActivity.start(getContext(), item, TYPE_PAGE_MY, false);
                }
                if (TextUtils.equals(mPageType, TYPE_PAGE_COMPANY) && item.hasPower()) {
                    GroupDetailActivity.start(getContext(), item, TYPE_PAGE_MY, false);
                }
                if (TextUtils.equals(mPageType, TYPE_PAGE_CLIENT) && item.click.equals("01")) {
                    GroupDetailActivity.start(getContext(), item, "01", false);
                }
                if (TextUtils.equals(mPageType, TYPE_PAGE_SUPPlIER)) {
                    GroupDetailActivity.start(getContext(), item, "02", true);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<GroupInfoEntity>() {
            @Override
            public void onItemLongClick(GroupInfoEntity item, int position) {
                if (TextUtils.equals(TYPE_PAGE_CLIENT, mPageType)) {
                    // Client groups can only be deleted if the item grants delete permission.
                    // Confirmation passes through a one-entry action list, then a prompt dialog.
                    if (!item.hasDeletePower()) {
                        return;
                    }
                    List<String> listDatas = new ArrayList<>();
                    listDatas.add(getString(R.string.delete));
                    DialogUtil.showListDialog(getActivity(), null, 2, listDatas, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String name) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                    getString(R.string.delete_customer_group),
                                    getString(R.string.cancel), getString(R.string.delete),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            // The position captured at long-press goes to the view
                                            // model, and getDeleteCustomerResult later hands it
                                            // back as "key_pos" to remove that row.
                                            if (mDeletePending) return;
                                            mDeletePending = true;
                                            viewModel.deleteCompanyCustomer(mCompanyId,
                                                    item.groupid, position);
                                        }
                                    });
                        }
                    });
                }

                if (TextUtils.equals(TYPE_PAGE_SUPPlIER, mPageType)) {
                    // The supplier page uses the company-level manager permission from the
                    // snapshot instead of a per-item flag.
                    if (!curCompanyInfo.hasManagerPower()) {
                        return;
                    }
                    List<String> listDatas = new ArrayList<>();
                    listDatas.add(getString(R.string.remove_uppercase));
                    DialogUtil.showListDialog(getActivity(), null, 2, listDatas, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String name) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                    getString(R.string.remove_supplier_group),
                                    getString(R.string.cancel), getString(R.string.remove),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            if (mDeletePending) return;
                                            mDeletePending = true;
                                            // The group id is looked up by position at confirm
                                            // time, not from the pressed item. If the list changed
                                            // in between, the id belongs to whatever row now sits
                                            // there.
                                            groupViewModel.deleteCompanySupplierGroup(mCompanyId,
                                                    viewModel.getListData().get(position).groupid, position);
                                        }
                                    });
                        }
                    });
                }
            }
        });
        mAdapter.setOnMoreClickListener(new GroupMainListAdapter.OnMoreClickListener() {
            @Override
            public void onClickMore(int position) {
                // The delete action appears only when the arguments contain the
                // "arg_company_group_list" key, which only the three-argument newInstance writes,
                // whatever its boolean value. It is also limited to the client page.
                if (TextUtils.equals(mPageType, TYPE_PAGE_CLIENT) &&
                        getArguments().containsKey("arg_company_group_list")) {
                    List<String> listDatas = new ArrayList<>();
                    listDatas.add(getString(R.string.delete));
                    DialogUtil.showListDialog(getActivity(), null, 2, listDatas, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String name) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                    getString(R.string.delete_customer_group),
                                    getString(R.string.cancel), getString(R.string.remove),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            if (mDeletePending) return;
                                            mDeletePending = true;
                                            groupViewModel.deleteCompanyGroup(mCompanyId,
                                                    viewModel.getListData().get(position).groupid, position);
                                        }
                                    });
                        }
                    });
                }
            }
        });
        mAdapter.setOpenOrCloseListener(new GroupMainListAdapter.OpenOrCloseListener() {
            @Override
            public void openOrClose(boolean isOpen, int position) {
                // Sends the captured position along, so the visibility result observer can find
                // and check the row when the server replies.
                viewModel.setClientGroupVisible(isOpen, viewModel.getListData().get(position).groupid, position);
            }
        });
        if (isCompanyGroupList) {
            activityViewModel.getRefreshCompanyGroupEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    //切换了机构
                    if (s != null) {
                        viewModel.mCompanyId = s;
                    }
                    // Switching company reloads from the first page. A null value keeps the
                    // previous id but still refreshes.
                    refreshContainer.setVisibility(View.VISIBLE);
                    requestData(false);
                }
            });
            activityViewModel.getRefreshSpecialCompanyGroupEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // The event carries a page type code, so one activity event can target only
                    // the sibling page of that type.
                    if (s == null) {
                        return;
                    }
                    //只刷新类型相同的页面
                    if (mPageType.equals(s)) {
                        refreshContainer.setVisibility(View.VISIBLE);
                        requestData(false);
                    }
                }
            });
        } else {
            activityViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean refresh) {
                    // The loading container only appears when the value is true, but the list
                    // reloads from the first page for true and false alike.
                    if (refresh) {
                        refreshContainer.setVisibility(View.VISIBLE);
                    }
                    requestData(false);
                }
            });
        }
        groupViewModel.getDeleteCompanyGroupResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<Integer>>() {
            @Override
            public void onChanged(BaseResult<Integer> result) {
                // result.data is the removed row's position as echoed back by the group view
                // model. The row at that index is removed, and the count becomes the new local
                // size.
                mDeletePending = false;
                if (result.isSuccess) {
                    viewModel.getListData().remove((int) result.data);
                    mAdapter.notifyDataSetChanged();
                    updateListCount(viewModel.getListData().size());
                    mEmptyView.setVisibility(mAdapter.getListData().isEmpty() ? View.VISIBLE : View.GONE);
                    ToastUtil.toastCenter(getActivity(),getString(R.string.successfully_deleted));
                }
            }
        });
        groupViewModel.getDeleteCompanySupplierGroupResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<Integer>>() {
            @Override
            public void onChanged(BaseResult<Integer> result) {
                mDeletePending = false;
                if (result.isSuccess) {
                    viewModel.getListData().remove((int) result.data);
                    mAdapter.notifyDataSetChanged();
                    updateListCount(viewModel.getListData().size());
                    mEmptyView.setVisibility(mAdapter.getListData().isEmpty() ? View.VISIBLE : View.GONE);
                    ToastUtil.toastCenter(getActivity(), getString(R.string.successfully_removed));
                }
            }
        });

    }

    private void initRecyclerView() {
        // The adapter gets the view model's list together with the page type. Every observer in
        // this fragment edits that list and then calls notifyDataSetChanged.
        mAdapter = new GroupMainListAdapter(getContext(), viewModel.getListData(), mPageType);
        CommonUtils.initVerticalRecycleView(getContext(), mRvList);
        mRvList.setNestedScrollingEnabled(true);
        mRvList.setAdapter(mAdapter);
        //增加itemDecoration，最下面多80的高度
        mRvList.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 80)));
    }

    /**
     * With no company id key, isCompanyGroupList stays false. The page then follows the activity's
     * general refresh event and requests without an id check.
     */
    public static GroupMainListFragment newInstance(String type) {
        GroupMainListFragment fragment = new GroupMainListFragment();
        Bundle args = new Bundle();
        args.putString("arg_data", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adding the company id key, even as null, makes the page a company list. Requests then wait
     * for a non-null id, and the company refresh events are observed.
     */
    public static GroupMainListFragment newInstance(String type, String companyId) {
        GroupMainListFragment fragment = new GroupMainListFragment();
        Bundle args = new Bundle();
        args.putString("arg_data", type);
        args.putString("arg_companyid", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The boolean is stored only so its key exists. The more-button delete checks containsKey and
     * never reads the value.
     */
    public static GroupMainListFragment newInstance(String type, String companyId, boolean companyGroupList) {
        GroupMainListFragment fragment = new GroupMainListFragment();
        Bundle args = new Bundle();
        args.putString("arg_data", type);
        args.putString("arg_companyid", companyId);
        args.putBoolean("arg_company_group_list", companyGroupList);//是否从机构群列表 调过来的
        fragment.setArguments(args);
        return fragment;
    }


    private void requestData(boolean isLoadMore) {
        //是机构列表，即控制机构列表的请求
        if (isCompanyGroupList) {
            //如果是机构，请求的时候必须给机构id，否则直接return
            if (viewModel.mCompanyId == null) {
                return;
            }
        }
        // isLoadMore tells the view model whether to fetch the next page or restart. The same flag
        // comes back on the result, so the observer can append or replace.
        viewModel.queryListData(mPageType, isLoadMore);

    }

    /**
     * Mutates the current shared GroupCount, or a new one if none is set, and republishes it.
     * Counts written by other pages are kept this way. For example, a client page with 12 rows
     * sets clientCount to "12" and leaves myCount untouched.
     */
    private void updateListCount(int count) {
        GroupMainActivityViewModel.GroupCount groupCount = activityViewModel.getGroupCountLiveData().getValue();
        if (groupCount == null) {
            groupCount = new GroupMainActivityViewModel.GroupCount();
        }
        // An unknown page type changes no field, but the unchanged object is still published.
        switch (mPageType) {
            case "00":groupCount.myCount = count + "";
                break;
            case "01":groupCount.companyCount = count + "";
                break;
            case "02":groupCount.clientCount = count + "";break;
            case "03":groupCount.suplierCount = count + "";break;
        }
        activityViewModel.setGroupCount(groupCount);
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments are read here, before onViewCreated, so the page type and company flag exist
        // when the adapter and observers are set up. getArguments() is assumed non-null, as every
        // newInstance sets it.
        mPageType = getArguments().getString("arg_data", "00");
        isCompanyGroupList = getArguments().containsKey("arg_companyid");
        mCompanyId = getArguments().getString("arg_companyid");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_main_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. View models come first for the adapter's list, views before
        // initRecyclerView and initListener that use them, and the company id is set before the
        // first requestData checks it.
        initData();
        mRvList = view.findViewById(R.id.rv);
        mEmptyView = view.findViewById(R.id.empty_view);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshContainer = view.findViewById(R.id.ll_refresh);
        initRecyclerView();
        initListener();
        // The view model's id starts as the argument value. The company refresh event may later
        // replace it with a newly selected company.
        viewModel.mCompanyId = mCompanyId;
        refreshContainer.setVisibility(View.VISIBLE);
        requestData(false);
    }
}

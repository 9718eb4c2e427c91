/*
 * Shows the current user's punch-in record list with pull-to-refresh and load-more, fed by a
 * PunchInViewModel scoped to the host activity. onCreateView runs initView, initData,
 * initListener, then refreshData; views must be found before data setup, and the view model must
 * exist before listeners and refreshData use it. Each request asks for 20 records: a refresh
 * replaces the list and a load-more appends to it, both through the view model's list LiveData. A
 * year label shows the record year whenever it differs from the current year, and item taps open
 * the detail screen.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageTextRecordFragment extends BaseFragment {

    private final String TAG = ImageTextRecordFragment.class.getSimpleName();

    private View rootView;
    private TextView mTvYear;
    /**
     * Kept in a field so that when the view is rebuilt, the previous listener can be removed
     * before a new one is added.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    private TextView mTvName;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    public SmartRefreshLayout refreshLayout;
    private LinearLayout mLlRefresh;

    /**
     * Shared with mAdapter; the list observer mutates it in place and then notifies the adapter.
     */
    private List<PunchInImageTextListBean.DataBean> mDataList;
    private ImageTextRecordAdapter mAdapter;

    private PunchInViewModel mViewModel;

    private void initData(){
        // shortName wins when non-empty. Otherwise, if both flags are set, a family name with a
        // Latin letter gives "real family" with a space, and one without gives family then real
        // with no space; in all other cases only the real name is shown.
        if(TextUtils.isEmpty(UserRepository.getInstance().getShortName())){
            if(UserRepository.getInstance().isInsideFlg()&&UserRepository.getInstance().isSeaFlg()&&UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")){
                mTvName.setText(UserRepository.getInstance().getRealName()+" "+UserRepository.getInstance().familyName()) ;
            }else if(UserRepository.getInstance().isInsideFlg()&&UserRepository.getInstance().isSeaFlg()&&!UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")){
                mTvName.setText(UserRepository.getInstance().familyName()+UserRepository.getInstance().getRealName());
            }else {
                mTvName.setText(StringUtils.handleString(UserRepository.getInstance().getRealName()));
            }
        }else {
            mTvName.setText(UserRepository.getInstance().getShortName());
        }

        mDataList = new ArrayList<>();
        CommonUtils.initVerticalRecycleView(getActivity(),mRvData,
                R.drawable.recycler_view_divider_bg_height_0,
                R.drawable.recycler_view_divider_bg_height_6);
        mAdapter = new ImageTextRecordAdapter(getActivity(),mDataList);
        mRvData.setAdapter(mAdapter);

        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        mViewModel = new ViewModelProvider(getActivity()).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener(){

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // true marks an append; refreshData passes false to replace the list.
                mViewModel.getPunchInImageTextListData(20,true);
            }
        });

        // The event key must match the sender exactly, spelling included; any such event reloads
        // from the first page.
        mViewModel.registerEvent("punch_in_change_evevt", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

        // rootView is reused, so onCreateView can run again on the same fragment, and this stops
        // the listeners from piling up on mRvData.
        if (mScrollListener != null) {
            mRvData.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition =  ((LinearLayoutManager) mRvData.getLayoutManager()).findFirstVisibleItemPosition();
                // Returns before indexing when there is no data; the position is read before this
                // check.
                if (CommonUtils.isListEmpty(mDataList)) {
                    return;
                }
                String year = TimeUtil.getYear(mDataList.get(firstVisiblePosition).createtime);
                // Hidden when the year matches the current one; a record from an earlier year
                // shows that year followed by "年".
                if (!TimeUtil.getCurrentYear().equals(year)) {
                    mTvYear.setVisibility(View.VISIBLE);
                    mTvYear.setText(year + "年");
                } else {
                    mTvYear.setVisibility(View.GONE);
                }
            }
        };
        mRvData.addOnScrollListener(mScrollListener);

        mViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                refreshData();
            }
        });

        mViewModel.getPunchInImageTextList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInImageTextListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PunchInImageTextListBean.DataBean>> listResult) {
                // Both indicators stop whatever the outcome, because one observer serves both
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                mLlRefresh.setVisibility(View.GONE);

                // On failure the existing rows are kept; only the view and empty state are
                // refreshed, and a no-more-data flag is still honoured.
                if(!listResult.isSuccess){
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (listResult.noMoreData) {
                        // SmartRefreshLayout's finishLoadMore with a 300ms delay, success, and no
                        // more data, which stops further load-more calls until refreshData resets
                        // it.
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }

                // A fresh load replaces the list, and a load-more appends to it.
                if (!listResult.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(listResult.listData);

                // The year label is set from the first record only on a fresh load; during
                // load-more the scroll listener keeps it current. An empty fresh load hides it.
                if ((!listResult.isLoadMore) && !CommonUtils.isListEmpty(mDataList)) {
                    String year = TimeUtil.getYear(mDataList.get(0).createtime);
                    if (!TimeUtil.getCurrentYear().equals(year)) {
                        mTvYear.setVisibility(View.VISIBLE);
                        mTvYear.setText(year + "年");
                    } else {
                        mTvYear.setVisibility(View.GONE);
                    }
                } else if (!listResult.isLoadMore) {
                    mTvYear.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                if (listResult.noMoreData) {
                    refreshLayout.finishLoadMore(300, true, true);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInImageTextListBean.DataBean>() {
            @Override
            public void onItemClick(PunchInImageTextListBean.DataBean item, int position) {
                // Opens the detail screen unless both description and picurl are empty;
                // picurlsimple is not considered here.
                if (!(StringUtils.isEmptyString(item.description) && StringUtils.isEmptyString(item.picurl))) {
                    PunchInDetailActivity.start(ImageTextRecordFragment.this,item.id);
                }
            }
        });
    }

    private void initView(View view){
        mTvYear = view.findViewById(R.id.tv_year);
        mTvName = view.findViewById(R.id.tv_name);
        mRvData = view.findViewById(R.id.rv_data_list);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        mLlRefresh = view.findViewById(R.id.ll_refresh);


        // This runs before initListener registers the refresh listener; the first request itself
        // is sent by refreshData at the end of onCreateView.
        refreshLayout.autoRefresh();
    }

    /**
     * Attaches an empty arguments bundle.
     */
    public static ImageTextRecordFragment newInstance() {
        ImageTextRecordFragment fragment = new ImageTextRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The inflated view is cached across view rebuilds, while the init methods below run
            // again on every call.
            rootView = inflater.inflate(R.layout.fragment_punch_in_record, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // Detaches the cached root from its old parent so the next onCreateView can return it
            // without it already having a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void refreshData() {
        // Clears the no-more-data state set by an earlier finishLoadMore so load-more works again,
        // then requests the first 20 records in replace mode.
        refreshLayout.setNoMoreData(false);
        mViewModel.getPunchInImageTextListData(20,false);
    }
}

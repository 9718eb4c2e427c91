/*
 * Shows the user's cities in a pull-to-refresh list with a domestic tab and a foreign tab, backed
 * by a CityFragmentViewModel scoped to the host activity. onCreateView inflates and binds the
 * views, and onViewCreated then builds the adapter and view model, registers listeners and
 * observers, and sends the first query. That order matters because initListener and refreshData
 * both use the view model created in initData. Tab clicks, pull-to-refresh and load-more all call
 * queryCity with the current worldFlag. Two LiveData observers then put the returned page into
 * mBeanList and the counts into the tab labels.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.city;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.FTCitiesListResponse;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class CitiesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 展示城市的列表
     */
    private RecyclerView mRecyclerView;
    /**
     * 国内城市
     */
    @BindView(R.id.fl_domestic)
    RoundShadowLayout rl_domestic;
    @BindView(R.id.tv_domestic)
    TextView tv_domestic;


    /**
     * 国外城市
     */
    @BindView(R.id.tv_foreign)
    TextView tv_foreign;
    @BindView(R.id.fl_foreign)
    RoundShadowLayout fl_foreign;


    /**
     * -1 means no tab has been marked through setCurrentPage yet, so the first call with 0 or 1
     * always passes the guard.
     */
    private int curPos = -1;
    private CityFragmentViewModel mCityFragmentViewModel;

    /**
     * 列表数据
     */
    private List<FTCitiesListResponse.DataBean> mBeanList;
    private CitiesAdapter mMyAdapter;
    private TextView mTvEmptyView;
    public View rootView;
    /**
     * 城市的国内国外标志位
     */
    public String worldFlag = "01";
    /**
     * Stays true until the first non-null counts result arrives, so the automatic switch to the
     * foreign tab can happen at most once.
     */
    private boolean first = true;
    public SmartRefreshLayout refreshLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call and reused afterwards, while binding and
        // initView run again each time so the fields point at the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cities, container, false);
        }

        ButterKnife.bind(this, rootView);
        initView(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has to run first, because initListener and refreshData dereference
        // mCityFragmentViewModel, which initData creates.
        initData();
        initListener();
        refreshData();
    }

    private void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.rlv_cities);
        this.refreshLayout = rootView.findViewById(R.id.srl_refresh);
        this.mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        mBeanList = new ArrayList<>();
        mMyAdapter = new CitiesAdapter(getContext(), mBeanList);
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Scoping to the activity shares the view model, its page counter and its LiveData with
        // any other user in the same activity, and they outlive this fragment's view.
        this.mCityFragmentViewModel = new ViewModelProvider(getActivity()).get(CityFragmentViewModel.class);
        addBaseObserver(mCityFragmentViewModel);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        rl_domestic.setOnClickListener(this);
        fl_foreign.setOnClickListener(this);
        // Highlights the domestic tab directly without touching curPos, so curPos stays -1 until a
        // click or the automatic switch.
        rl_domestic.setCustomSelected(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The view model moves to the next page itself; the result comes back through the
                // list observer below.
                getCityViewModel(CitiesFragment.this)
                        .queryCity(true, worldFlag);
            }
        });
        mCityFragmentViewModel.getFTCityListResponse().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FTCitiesListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FTCitiesListResponse.DataBean>> dataBeans) {
                // A load-more result only closes the footer and sets no-more-data when the server
                // reports it, whereas a refresh result closes the header and sets no-more-data
                // from the result in both directions.
                if (dataBeans.isLoadMore) {
                    refreshLayout.finishLoadMore(dataBeans.isSuccess);
                    if (dataBeans.noMoreData) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishRefresh(dataBeans.isSuccess);
                    refreshLayout.setNoMoreData(dataBeans.noMoreData);
                }
                // A refresh result empties the list even when it failed, while a failed load-more
                // keeps the rows already shown; failures then return before rows are added and
                // before the empty view is updated.
                if (!dataBeans.isLoadMore) {
                    getBeanList(CitiesFragment.this).clear();
                }
                if (!dataBeans.isSuccess) {
                    getAdapter(CitiesFragment.this).notifyDataSetChanged();
                    return;
                }
                getBeanList(CitiesFragment.this).addAll(dataBeans.listData);
                getAdapter(CitiesFragment.this).notifyDataSetChanged();

                // Visibility follows totalRows from the server rather than the list size, so
                // totalRows 0 shows the empty text and any positive count hides it.
                getEmptyView(CitiesFragment.this).setVisibility(dataBeans.totalRows > 0 ? View.GONE : View.VISIBLE);
            }
        });
        mCityFragmentViewModel.getCityNum().observe(getViewLifecycleOwner(), new Observer<FTCitiesListResponse.NumsBean>() {
            @Override
            public void onChanged(FTCitiesListResponse.NumsBean numsBean) {
                // A null result is ignored and leaves first unchanged, so the automatic switch can
                // still happen on a later result.
                if (numsBean == null) return;
                tv_domestic.setText(getString(R.string.mine_city_domestic) + "·" + numsBean.domestic);
                tv_foreign.setText(getString(R.string.mine_city_over) + "·" + numsBean.overseas);
                // 首次加载时若没有国内城市，则切换到国外
                if (numsBean.domestic==0&&isFirst(CitiesFragment.this)){
                    CitiesFragment.this.worldFlag = "02";
                    refreshData();
                    setPageIndex(CitiesFragment.this, 1);
                }
                setFirst(CitiesFragment.this,false);
            }
        });

    }


    /**
     * Static accessors let the anonymous listener classes reach the fragment's private fields.
     */
    public static CityFragmentViewModel getCityViewModel(CitiesFragment fragment) {

        return fragment.mCityFragmentViewModel;
    }

    public static List getBeanList(CitiesFragment fragment) {

        return fragment.mBeanList;
    }

    public static CitiesAdapter getAdapter(CitiesFragment fragment) {

        return fragment.mMyAdapter;
    }

    public static TextView getEmptyView(CitiesFragment fragment) {

        return fragment.mTvEmptyView;
    }

    public static boolean isFirst(CitiesFragment fragment) {

        return fragment.first;
    }

    public static boolean setFirst(CitiesFragment fragment,boolean first) {
        fragment.first=first;
        return first;
    }

    public static void setPageIndex(CitiesFragment fragment,int index) {
        fragment.setCurrentPage(index);
    }


    @Override
    public void onClick(View v) {

        // The flag is set before refreshData so the query uses the chosen region; clicking the tab
        // that is already selected still sends a new query, and only the highlight update is
        // skipped.
        switch (v.getId()) {
            case R.id.fl_domestic:
                //国内
                this.worldFlag = "01";
                refreshData();
                setCurrentPage(0);
                break;
            case R.id.fl_foreign:
                //国外
                this.worldFlag = "02";
                refreshData();
                setCurrentPage(1);
                break;

        }
    }

    /**
     * 切换国内-国外界面
     *
     * @param index
     */
    private void setCurrentPage(int index) {
        // Skips the highlight update when the requested tab is already the marked one.
        if (index == curPos) {
            return;
        }
        curPos = index;
        rl_domestic.setCustomSelected(index == 0);
        fl_foreign.setCustomSelected(index == 1);

    }

    public void refreshData() {
        // Clears the no-more-data state so load-more works again after an earlier list reached its
        // end; queryCity(false, …) also resets the page to 1.
        refreshLayout.setNoMoreData(false);
        mCityFragmentViewModel
                .queryCity(false, worldFlag);
    }
}

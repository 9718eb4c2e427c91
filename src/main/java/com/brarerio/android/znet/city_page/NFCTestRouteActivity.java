/*
 * Shows a paged list of NFC test routes for the city and county codes passed in the launching
 * intent, fetched through NfcViewModel 20 rows at a time. onCreate reads the extras, then binds
 * views, creates the view model and adapter, wires listeners and loads page 1, in that order,
 * because the listeners use the view model and adapter and loading uses the refresh layout.
 * Pull-to-refresh and onResume both restart from page 1, and load-more asks for the next page. One
 * observer merges every reply into mListData and decides whether the list is replaced or appended
 * to. Tapping a row opens that route's detail screen, and the add button opens the route creation
 * screen.
 */
package com.brarerio.android.znet.city_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.nfc_test_line.CreateNfcTestLineActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NFCTestRouteActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView routeRecyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public FrameLayout addRouteLayout;

    public NFCTestRouteListAdapter adapter;
    /**
     * Bound to the same view id as smartRefreshLayout, so both fields refer to one layout; only
     * this one is used.
     */
    public SmartRefreshLayout refreshLayout;
    public String city;
    public String country;
    /**
     * Page last requested; raised before each load-more request and stepped back by the observer
     * if that request fails.
     */
    public int pageNo = 1;
    private NfcViewModel nfcViewModel;

    /**
     * Rows passed to the adapter; every change here is followed by notifyDataSetChanged, and
     * onMoreOptions indexes into it, so its order must match what the adapter shows.
     */
    private final List<NfcTestLineListResponse.ListBean> mListData = new ArrayList<>();

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String cityCode, String countyCode) {
        Intent intent = new Intent(context, NFCTestRouteActivity.class);
        intent.putExtra("arg_city", cityCode);
        intent.putExtra("arg_country", countyCode);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_add_route) {
            // Passes country, then city in both of the next two slots, together with a newly
            // constructed detail object.
            CreateNfcTestLineActivity.start(this, country, city, city, new NfcTestLineDetailResponse());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfctest_route);
        setStatusBarColor(R.color.text_color_join, false);
        Intent intent = getIntent();
        city = intent.getStringExtra("arg_city");
        country = intent.getStringExtra("arg_country");

        initView();
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        addBaseObserver(nfcViewModel);
        adapter = new NFCTestRouteListAdapter(this, mListData);
        CommonUtils.initVerticalRecycleView(this, routeRecyclerView);
        routeRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        addRouteLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; the observer lowers it again if
                // the request fails.
                pageNo++;
                nfcViewModel.queryNfcOnlyTestLineList(pageNo, 20, city, country);
            }
        });

        nfcViewModel.getNFCOnlyTestLineListResult().observe(this, new Observer<BaseListResult<List<NfcTestLineListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NfcTestLineListResponse.ListBean>> baseResult) {
                // Both indicators are stopped first, since the reply could belong to either a
                // refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed reply carries no pager, so its isLoadMore is false even for a failed
                // load-more; a pageNo above 1 tells it apart. That page is stepped back, so the
                // next load-more asks for it again, and the rows shown stay.
                boolean failedLoadMore = !baseResult.isSuccess && pageNo > 1;
                if (failedLoadMore) {
                    pageNo--;
                }
                // Example: a refresh on page 1 clears the list and then adds the new rows; a
                // failed refresh also clears it, but a failed load-more from page 3 drops pageNo
                // to 2 and keeps the rows already shown.
                if (!baseResult.isLoadMore && !failedLoadMore) {
                    mListData.clear();
                    adapter.notifyDataSetChanged();
                }

                if (baseResult.isLoadMore) {
                    // On the last page, load-more is turned off; otherwise it is finished with the
                    // request's success flag and re-enabled.
                    if (baseResult.noMoreData) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(baseResult.isSuccess);
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // After a refresh, noMoreData decides at once whether load-more stays
                    // available.
                    refreshLayout.finishRefresh(baseResult.isSuccess);
                    refreshLayout.setNoMoreData(baseResult.noMoreData);
                }
                // Rows are appended only when the reply has any; an empty successful refresh
                // leaves the list empty after the clear above.
                if (!CommonUtils.isListEmpty(baseResult.listData)) {
                    mListData.addAll(baseResult.listData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setCallback(new NFCTestRouteListAdapter.OnMoreOptionsCallback() {
            @Override
            public void onMoreOptions(int routeIndex) {
                // routeIndex is taken as a position in mListData, and that row's id opens the
                // detail screen.
                NfcTestLineActivity.start(NFCTestRouteActivity.this, mListData.get(routeIndex).id);
            }
        });
    }


    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        routeRecyclerView = (RecyclerView) findViewById(R.id.rl_test_route);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        addRouteLayout = (FrameLayout) findViewById(R.id.tv_add_route);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
    }

    private void refreshData() {
        // Resetting the no-more-data flag lets load-more work again after an earlier reply
        // reported the last page.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        nfcViewModel.queryNfcOnlyTestLineList(pageNo, 20, city, country);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On first start this follows onCreate's own refreshData, so page 1 is requested twice; on
        // return from another screen, for example after adding a route, the list is reloaded from
        // page 1.
        refreshData();
    }
}

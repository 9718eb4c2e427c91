/*
 * Lists filter options for a track detail and returns the tapped one to the caller as an activity
 * result. start launches it with date, uid, city and country extras. onCreate binds views, sets up
 * the view model, list and adapter, registers callbacks, then requests the options from
 * MonthTrackViewModel. Responses arrive through LiveData and are appended to dataList, which the
 * adapter reads directly.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.TrackDetailFilterResponse;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrackDetailFilterActivity extends BaseActivity {

    @BindView(R.id.view_shadow)
    View mViewShadow;
    @BindView(R.id.tv_empty_view)
    View mEmptyView;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.ll_refresh)
    View mRefreshView;

    public TrackDetailFilterAdapter adapter;
    /**
     * The adapter renders this same list instance, so rows are added here and then announced with
     * notifyDataSetChanged.
     */
    public List<TrackDetailFilterResponse.DataBean> dataList;

    public MonthTrackViewModel viewModel;

    private void initData() {
        viewModel = new ViewModelProvider(this).get(MonthTrackViewModel.class);
    }

    /**
     * Runs after initRecyclerView because both callbacks use adapter and dataList, which are null
     * until then.
     */
    private void initListener() {

        viewModel.getTrackDetailFilterResponseMutableLiveData().observe(this, new Observer<BaseResult<TrackDetailFilterResponse>>() {
            @Override
            public void onChanged(BaseResult<TrackDetailFilterResponse> trackDetailFilterResponseBaseResult) {
                mRefreshView.setVisibility(View.GONE);
                // Rows are only appended, never cleared, so each successful non-empty response
                // adds to those already shown; a failure leaves the list unchanged.
                if (trackDetailFilterResponseBaseResult.isSuccess && !CommonUtils.isListEmpty(trackDetailFilterResponseBaseResult.data.data)) {
                    dataList.addAll(trackDetailFilterResponseBaseResult.data.data);
                    adapter.notifyDataSetChanged();
                }
                // Visibility follows the whole list rather than this response, so a failure after
                // an earlier load keeps the empty view hidden.
                mEmptyView.setVisibility(CommonUtils.isListEmpty(dataList) ? View.VISIBLE : View.GONE);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TrackDetailFilterResponse.DataBean>() {
            @Override
            public void onItemClick(TrackDetailFilterResponse.DataBean itemData, int position) {
                // Sets RESULT_OK with the tapped bean under arg_select_data, then closes, so the
                // caller's onActivityResult receives it with the request code given to start.
                Intent intent = new Intent();
                intent.putExtra("arg_select_data", itemData);
                setResult(RESULT_OK, intent);
                TrackDetailFilterActivity.this.onBackPressed();
            }
        });
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        adapter = new TrackDetailFilterAdapter(this, dataList);
        CommonUtils.initVerticalRecycleView(this, mRv, R.drawable.recycler_view_divider_bg_width_15);
        mRv.setAdapter(adapter);
    }

    /**
     * Closes without setResult, so the caller gets the default cancelled result and no selection.
     */
    @OnClick({R.id.view_shadow})
    public void onClick(View view) {
        onBackPressed();
    }

    public static void start(Activity context, String date, String uid, String city, String country, String ids, int requestCode){
        Intent intent = new Intent(context, TrackDetailFilterActivity.class);
        intent.putExtra("arg_data",date);
        intent.putExtra("arg_id",uid);
        intent.putExtra("arg_city",city);
        intent.putExtra("arg_country",country);
        intent.putExtra("arg_select_data",ids);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_detail_filter);
        ButterKnife.bind(this);
        setTransparentForWindow();
        initData();
        initRecyclerView();
        initListener();
        // The request is sent only after the observer is registered; its arguments are the extras
        // that start stored under arg_data, arg_id, arg_city and arg_country.
        viewModel.getTrajectoryDetailsScreeningConditions(
                getIntent().getStringExtra("arg_data"),
                getIntent().getStringExtra("arg_id"),
                getIntent().getStringExtra("arg_city"),
                getIntent().getStringExtra("arg_country"));
    }
}

/*
 * Shows the punch-in records for one city on one day. onCreate must run initView, initData and
 * initListener in that order, then request the data. initData needs the views found by initView
 * and creates the view model that initListener observes, so the request goes out only after the
 * observer is registered. Intent extras replace the default country, city and province only when
 * they are non-empty. Each list result replaces the contents of mDataList, refreshes the adapter
 * and hides the loading row.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CityOneDayPunchInRecordListBean;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 城市-单天打卡记录 控制类
 */
public class OneDayPunchInRecordActivity extends BaseActivity {
    private ImageView mIvFinish;
    private TextView mTvLocation;
    private TextView mTvDate;
    private RecyclerView mRvData;
    private LinearLayout mLlRefresh;
    private TextView mTvEmptyView;
    private OneDayLocationPunchInRecordAdapter mAdapter;
    private List<CityOneDayPunchInRecordListBean.DataBean> mDataList;
    private PunchInViewModel mViewModel;

    /**
     * Defaults used when the launching intent gives an empty or missing value for the field.
     */
    private String mCountry = "中国";
    private String mCity = "北京";
    private String mProvince = "北京";
    /**
     * Taken from the intent without a fallback, so it may be null; in that case the date view is
     * hidden and null is sent with the request.
     */
    private String mDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_punch_in_record);
        initView();
        initData();
        initListener();

        // Only country, city and date are sent; the province is used only for the displayed
        // address.
        mViewModel.getCityOneDayPunchInRecordListData(mCountry, mCity, mDate);
    }

    private void initAddress() {
        // The fourth part of the location is passed as an empty string.
        String address = CommonUtils.getLocationInfo(mCountry, mProvince, mCity, "");
        //地址
        if (!StringUtils.isEmptyString(address)) {
            mTvLocation.setText(address);
        } else {
            mTvLocation.setText("");
        }
    }

    private void initData() {
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_country"))) {
            mCountry = getIntent().getStringExtra("arg_country");
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_city"))) {
            mCity = getIntent().getStringExtra("arg_city");
        }

        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_province"))) {
            mProvince = getIntent().getStringExtra("arg_province");
        }
        //日期
        mDate = getIntent().getStringExtra("arg_time");
        if (!StringUtils.isEmptyString(mDate)) {
            mTvDate.setText(mDate);
        } else {
            mTvDate.setVisibility(View.GONE);
        }

        initAddress();
        // The observer clears and refills this list, then notifies the adapter that was built with
        // it.
        mDataList = new ArrayList<>();
        mAdapter = new OneDayLocationPunchInRecordAdapter(this, mDataList);
        CommonUtils.initVerticalRecycleView(this, mRvData);
        mRvData.setAdapter(mAdapter);
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mViewModel.getCityOneDayPunchInRecordList().observe(this, new Observer<BaseListResult<List<CityOneDayPunchInRecordListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<CityOneDayPunchInRecordListBean.DataBean>> result) {
                // The loading row is hidden on every result, including an empty one.
                mLlRefresh.setVisibility(View.GONE);
                mDataList.clear();
                // A null listData is treated as no records, so the empty view appears.
                if (result.listData != null) {
                    mDataList.addAll(result.listData);
                }
                mAdapter.notifyDataSetChanged();
                // For example, a result with zero records leaves mDataList.size() at 0, so the
                // empty view becomes visible.
                mTvEmptyView.setVisibility(mDataList.size() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initView() {
        mIvFinish = findViewById(R.id.iv_back);
        mTvLocation = findViewById(R.id.tv_location);
        mTvDate = findViewById(R.id.tv_date);
        mRvData = findViewById(R.id.rv_data);
        mLlRefresh = findViewById(R.id.ll_refresh);
        mTvEmptyView = findViewById(R.id.tv_empty_view);

        mLlRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 页面跳转
     *
     * @param context  上下文对象
     * @param country  国家
     * @param city     城市
     * @param province 省份
     * @param time     时间
     */
    public static void start(Context context, String country, String city, String province, String time) {
        // initData reads these extras back under the same keys; a null or empty country, city or
        // province falls back to its default.
        Intent intent = new Intent(context, OneDayPunchInRecordActivity.class);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_province", province);
        intent.putExtra("arg_time", time);
        context.startActivity(intent);
    }
}

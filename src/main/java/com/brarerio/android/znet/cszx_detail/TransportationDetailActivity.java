/*
 * Shows one transportation post loaded by id. onCreate takes the id from the launching intent,
 * binds the views, gets the activity-scoped CszxViewModel, builds the image adapter over a shared
 * list, observes the transportation detail result and then asks the view model for that id. Each
 * result hides the refresh panel, writes the header, author, time, address and body, and replaces
 * the adapter's image entries before notifying it.
 */
package com.brarerio.android.znet.cszx_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.TransportationDetailResponse;
import com.brarerio.android.znet.city_page.CszxViewModel;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransportationDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvCityName, mTvCityAndCountry, mTvTitle, mTvName, mTvTime, mTvLocation, mTvContent;
    private LinearLayout mLlRefresh;
    private ImageView mIvAvatar;
    private RelativeLayout mRlLocation;
    private RecyclerView mRvImages;
    /**
     * Id taken from the "arg_id" extra and passed to the query; null if the launching intent lacks
     * it.
     */
    private String mDetailId;
    /**
     * Same list instance given to the adapter, so in-place changes followed by
     * notifyDataSetChanged update the display.
     */
    private List mPicList;
    private VerticalImagesAdapter mAdapter;
    private CszxViewModel cszxViewModel;
    private Context mContext;

    /**
     * The "arg_id" key must stay identical to the one read in onCreate.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TransportationDetailActivity.class);
        intent.putExtra("arg_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cszx_detail);
        mContext = this;
        mDetailId = getIntent().getStringExtra("arg_id");
        // initView comes first because initData uses mRvImages, initListener needs the view model
        // from initData, and refreshData is issued after the observer exists.
        initView();
        initData();
        initListener();
        refreshData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mTvCityAndCountry = findViewById(R.id.tv_city_and_country);
        mTvTitle = findViewById(R.id.tv_title);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mRlLocation = findViewById(R.id.rl_location);
        mTvLocation = findViewById(R.id.tv_location);
        mTvContent = findViewById(R.id.tv_content);
        mRvImages = findViewById(R.id.rv_images);
        mLlRefresh = findViewById(R.id.ll_refresh);
        // Visible from the start; only the observer hides it, once a result has been delivered.
        mLlRefresh.setVisibility(View.VISIBLE);

    }

    private void initData(){
        // The provider scoped to this activity returns the same view model across configuration
        // changes, though a new query is still sent from onCreate.
        cszxViewModel = new ViewModelProvider(this).get(CszxViewModel.class);
        mPicList = new ArrayList();
        mAdapter = new VerticalImagesAdapter(this, (ArrayList) mPicList);

        CommonUtils.initVerticalRecycleView(this, mRvImages, R.drawable.recycler_view_divider_bg_height_20);
        mRvImages.setAdapter(mAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        // Lifecycle-bound observer: it gets updates only while this activity is started and is
        // removed when it is destroyed.
        cszxViewModel.getTransportationDetailResult().observe(this, new Observer<BaseResult<TransportationDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<TransportationDetailResponse> transportationDetailResponse) {
                mLlRefresh.setVisibility(View.GONE);
                TransportationDetailResponse.DataBean result = transportationDetailResponse.data.getData();
                mTvCityName.setText("车食住行：" + "租车");
                // City and country are joined with a full-width comma; "A" and "B" produce "A，B".
                mTvCityAndCountry.setText(result.getCity() + "，" + result.getCountry());
                mTvTitle.setText(result.getTitle());
                Glide.with(mContext).load(result.getRealnapicurl()).error(R.mipmap.default_avatar).into(mIvAvatar);
                mTvName.setText(result.getRealname());
                mTvTime.setText(TimeUtil.InformationTime2(TransportationDetailActivity.this, result.getCreatetime(), "yyyy-MM-dd"));
                // Setting visibility on both paths lets a later result with an address show the
                // row that an earlier one hid.
                if (StringUtils.isEmptyString(result.getAddress())) {
                    mRlLocation.setVisibility(View.GONE);
                } else {
                    mRlLocation.setVisibility(View.VISIBLE);
                    mTvLocation.setText(result.getAddress());
                }
                mTvContent.setText(result.getExcontent());
                Gson gson = new Gson();
                // picurl is expected to be a JSON string array, so "[\"p1.jpg\",\"p2.jpg\"]" gives
                // two entries; Gson returns null for a null input, which leaves the list empty.
                String[] picData = gson.fromJson(result.getPicurl(), String[].class);
                // Cleared before refilling so a repeated result does not duplicate images already
                // shown.
                mPicList.clear();
                if (picData != null) {
                    mPicList.addAll(Arrays.asList(picData));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshData(){
        cszxViewModel.queryTransportationDetail(mDetailId);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon uses this listener; a tap on it finishes the activity.
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}

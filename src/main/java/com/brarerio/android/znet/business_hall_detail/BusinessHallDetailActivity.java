/*
 * Shows the details of one business hall: start passes an id through the Intent, onCreate reads it
 * back, and the view model is asked to load that hall. The observer set up in initListener fills
 * every view from the result, including images decoded from a JSON array of URLs. onCreate's order
 * matters: initView binds the views that initData and the observer use, and initData creates
 * operatorViewModel before initListener observes it.
 */
package com.brarerio.android.znet.business_hall_detail;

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

import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.BusinessHallDetailResponse;
import com.brarerio.android.znet.city_page.OperatorViewModel;
import com.brarerio.android.znet.cszx_detail.VerticalImagesAdapter;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营业厅详情页面
 */
public class BusinessHallDetailActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;

    private ImageView mIvBack;
    private TextView mTvCityName;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvOperator;
    private ImageView mIvOperatorLogo;
    private TextView mTvLocation;
    private TextView mTvDistance;
    private TextView mTvSupplement;
    private TextView mTvContactPerson;
    private TextView mTvPhone;
    private RecyclerView mRvImages;
    private OperatorViewModel operatorViewModel;
    /**
     * Raw list given to mAdapter; the observer clears and refills this same instance, then
     * notifies the adapter.
     */
    private List mPicList;
    private VerticalImagesAdapter mAdapter;
    private String mDetailId;
    private LinearLayout mLlContactWay;

    /**
     * Puts the id under arg_id, the key onCreate reads back, so both places must use the same key.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, BusinessHallDetailActivity.class);
        intent.putExtra("arg_id", detailId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hall_detail);
        mContext = this;
        mDetailId = getIntent().getStringExtra("arg_id");
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Scoped to this activity through ViewModelProvider(this), so the same instance survives
        // configuration changes.
        operatorViewModel = new ViewModelProvider(this).get(OperatorViewModel.class);
        operatorViewModel.queryBusinessHallDetail(mDetailId);

        mPicList = new ArrayList();
        mAdapter = new VerticalImagesAdapter(this, mPicList);
        // Sets a vertical layout with a divider drawable on mRvImages, which initView must already
        // have bound.
        CommonUtils.initVerticalRecycleView(this, mRvImages, R.drawable.recycler_view_divider_bg_height_20);
        mRvImages.setAdapter(mAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        // Observed with this activity as lifecycle owner; each delivered result repaints all the
        // fields below.
        operatorViewModel.getBusinessHallDetailResult().observe(this, new Observer<BaseResult<BusinessHallDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<BusinessHallDetailResponse> responseBaseResult) {
                BusinessHallDetailResponse.DataBean data = responseBaseResult.data.getData();
                // City shown after the fixed prefix, e.g. city Wuhan gives 营业厅/Wuhan.
                mTvCityName.setText("营业厅/"+data.getCity());
                // Falls back to the default avatar when loading the realnapicurl image fails.
                Glide.with(mContext)
                        .load(data.getRealnapicurl())
                        .error(R.mipmap.default_avatar)
                        .into(mIvAvatar);
                mTvOperator.setText(data.getOperator());
                // Appending an empty string turns a null URL into the text null instead of
                // throwing; replaceFirst then swaps only the first /0_ for /1_, e.g. a/0_b/0_c
                // becomes a/1_b/0_c.
                Glide.with(mContext)
                        .load((data.getOperatorpicurl() + "").replaceFirst("/0_", "/1_"))
                        .error(R.mipmap.pre_default_image)
                        .into(mIvOperatorLogo);
                mTvName.setText(data.getInputrealname());
                mTvTime.setText(TimeUtil.InformationTime2(BusinessHallDetailActivity.this, data.getCreatetime(), "yyyy-MM-dd"));
                mTvLocation.setText(data.getAddress());
                // An empty distance shows the 暂无 placeholder; otherwise the text is parsed as a
                // double and formatted by CommonUtils.getDistance after the 距你： prefix.
                mTvDistance.setText(StringUtils.isEmptyString(data.getDistance()) ? "距你：暂无"
                        : "距你：" + CommonUtils.getDistance(Double.parseDouble(data.getDistance())));
                // The supplement line is hidden when backup is empty, but its text is set either
                // way.
                mTvSupplement.setVisibility(StringUtils.isEmptyString(data.getBackup()) ? View.GONE : View.VISIBLE);
                mTvSupplement.setText(data.getBackup());

                Gson gson = new Gson();
                // picurl holds a JSON array of image URLs; Gson returns null for a null input,
                // hence the check before adding.
                String[] pics = gson.fromJson(data.getPicurl(), String[].class);
                // Clearing first stops images from an earlier result lingering when the observer
                // fires again.
                mPicList.clear();
                if (pics != null) {
                    mPicList.addAll(Arrays.asList(pics));
                }
                mAdapter.notifyDataSetChanged();

                if (StringUtils.isEmptyString(data.getContactor())) {
                    mTvContactPerson.setText("联系人：暂无");
                } else {
                    mTvContactPerson.setText("联系人：" + data.getContactor());
                }
                mTvPhone.setText(StringUtils.isEmptyString(data.getPhone()) ? "暂无" : data.getPhone());
                // Selected state is true only when a phone number is present, and false when the
                // 暂无 placeholder is shown.
                mTvPhone.setSelected(!StringUtils.isEmptyString(data.getPhone()));
            }
        });
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvCityName = (TextView) findViewById(R.id.tv_city_name);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mIvOperatorLogo = (ImageView) findViewById(R.id.iv_operator_logo);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        mTvDistance = (TextView) findViewById(R.id.tv_distance);
        mTvSupplement = (TextView) findViewById(R.id.tv_supplement);
        mTvContactPerson = (TextView) findViewById(R.id.tv_contact_person);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mRvImages = (RecyclerView) findViewById(R.id.rv_images);
        mLlContactWay = findViewById(R.id.ll_contact_way);
    }

    /**
     * Only the back arrow is registered with this listener, in initListener, and it closes the
     * activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

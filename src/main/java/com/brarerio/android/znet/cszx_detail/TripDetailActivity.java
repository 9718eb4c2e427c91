/*
 * Shows the detail of one trip: start() launches it with an id, onCreate binds the views, sets up
 * the image list, subscribes to the view model's trip result and then asks for that trip. When a
 * result arrives, the observer fills the header, author, date, optional address and text. It
 * parses the JSON image array into the list that the adapter shares and refreshes the adapter. The
 * static accessors hand the observer the views and the shared list of a given instance.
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
import com.brarerio.android.znet.bean.TripDetailResponse;
import com.brarerio.android.znet.city_page.CszxViewModel;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TripDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key: start() writes the trip id under it and onCreate reads the id back.
     */
    private static final String ARG_ID = "arg_id";

    private ImageView mIvBack;
    private TextView mTvCityName;
    private TextView mTvCityAndCountry;
    private TextView mTvTitle;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTime;
    private RelativeLayout mRlLocation;
    private TextView mTvLocation;
    private TextView mTvContent;
    private RecyclerView mRvImages;
    private LinearLayout mLlRefresh;
    private String mDetailId;
    private Context mContext;
    private CszxViewModel cszxViewModel;
    /**
     * The same list object is handed to mAdapter. The observer clears and refills it in place so
     * the adapter sees the new URLs. Assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    private List mPicList;
    private VerticalImagesAdapter mAdapter;


    /**
     * The id is passed on unchanged and later sent to queryTripDetail, so a null id reaches the
     * query as null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TripDetailActivity.class);
        intent.putExtra(ARG_ID, id);
        context.startActivity(intent);
    }

    /**
     * Each of these static accessors returns the named field of the instance passed in. The result
     * observer reads every view and the picture list through them.
     */
    public static LinearLayout getLlRefresh(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mLlRefresh;
    }

    public static TextView getTvCityName(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvCityName;
    }

    public static TextView getTvContent(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvContent;
    }

    public static List getPicList(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mPicList;
    }

    public static VerticalImagesAdapter getAdapter(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mAdapter;
    }

    public static TextView getTvCityAndCountry(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvCityAndCountry;
    }

    public static TextView getTvTitle(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvTitle;
    }

    public static ImageView getIvAvatar(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mIvAvatar;
    }

    public static Context getActivityContext(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mContext;
    }

    public static TextView getTvName(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvName;
    }

    public static TextView getTvTime(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvTime;
    }

    public static RelativeLayout getRlLocation(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mRlLocation;
    }

    public static TextView getTvLocation(TripDetailActivity tripDetailActivity) {
        return tripDetailActivity.mTvLocation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cszx_detail);
        mContext = this;
        Intent intent = getIntent();
        mDetailId = intent.getStringExtra(ARG_ID);
        // Order matters here. initView must come first, because initData needs mRvImages and
        // initListener needs mIvBack. initData creates the view model that initListener observes,
        // and the observer is registered before refreshData issues the query.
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
        // The refresh row stays visible until the first result reaches the observer, which hides
        // it.
        mLlRefresh.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // A ViewModelProvider scoped to this activity returns the same CszxViewModel across
        // configuration changes.
        cszxViewModel = new ViewModelProvider(this).get(CszxViewModel.class);
        mPicList = new ArrayList();
        mAdapter = new VerticalImagesAdapter(this, mPicList);
        // The list is set to vertical layout with the divider drawable before the adapter is
        // attached.
        CommonUtils.initVerticalRecycleView(TripDetailActivity.this, mRvImages, R.drawable.recycler_view_divider_bg_height_20);
        mRvImages.setAdapter(mAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        cszxViewModel.getTripDetailResult().observe(this, new Observer<BaseResult<TripDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<TripDetailResponse> tripDetailResponseBaseResult) {
                getLlRefresh(TripDetailActivity.this).setVisibility(View.GONE);
                TripDetailResponse.DataBean data = tripDetailResponseBaseResult.data.getData();
                // The header label is a fixed string, and city and country are joined with a
                // full-width comma.
                getTvCityName(TripDetailActivity.this).setText("车食住行：出行");
                getTvCityAndCountry(TripDetailActivity.this).setText(data.getCity() + "，" + data.getCountry());
                getTvTitle(TripDetailActivity.this).setText(data.getTitle());
                // Glide loads the author picture URL into the avatar view and falls back to
                // default_avatar if loading fails.
                Glide.with(getActivityContext(TripDetailActivity.this)).load(data.getRealnapicurl()).error(R.mipmap.default_avatar).into(getIvAvatar(TripDetailActivity.this));
                getTvName(TripDetailActivity.this).setText(data.getRealname());
                // The creation time is formatted by TimeUtil with the "yyyy-MM-dd" pattern.
                getTvTime(TripDetailActivity.this).setText(TimeUtil.InformationTime2(TripDetailActivity.this, data.getCreatetime(), "yyyy-MM-dd"));

                // An empty address hides the whole location row. Otherwise the row is made visible
                // again, which matters if an earlier result had hidden it.
                if(StringUtils.isEmptyString(data.getAddress())){
                    getRlLocation(TripDetailActivity.this).setVisibility(View.GONE);
                }else{
                    getRlLocation(TripDetailActivity.this).setVisibility(View.VISIBLE);
                    getTvLocation(TripDetailActivity.this).setText(data.getAddress());
                }
                getTvContent(TripDetailActivity.this).setText(data.getExcontent());
                Gson gson = new Gson();
                // picurl holds a JSON array of strings. For example, ["a.jpg","b.jpg"] parses to
                // two entries and gives two rows. Gson returns null for null or empty input, and
                // then the list stays empty after the clear.
                String[] picurl = gson.fromJson(data.getPicurl(), String[].class);
                getPicList(TripDetailActivity.this).clear();
                if (picurl != null) {
                    getPicList(TripDetailActivity.this).addAll(Arrays.asList(picurl));
                }
                // A full refresh is used because the list contents were replaced in place rather
                // than changed item by item.
                getAdapter(TripDetailActivity.this).notifyDataSetChanged();
            }
        });
    }

    private void refreshData() {
        cszxViewModel.queryTripDetail(mDetailId);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, and tapping it closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

/*
 * Shows a city's photos in a three-column grid that loads page by page through MapPointViewModel.
 * Pull-to-refresh starts again from the first page, and load-more appends the next one. A single
 * LiveData observer merges every page into the list the adapter displays. A long press offers a
 * confirmed delete, which removes the photo locally, asks the model to delete it, and marks the
 * activity result as RESULT_OK. start launches the screen for a result, carrying the city and
 * country as extras.
 */
package com.brarerio.android.znet.city_page.city_photo_wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.PhotoWallListResponse;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CityPhotoWallActivity extends BaseActivity {

    private Context mContext;
    private MapPointViewModel mapPointViewModel;
    private List<PhotoWallListResponse.DataBean> mDataList;
    private PhotoWallAdapter photoWallAdapter;
    private String mSelectedCity;
    private String mSelectedCountry;

    private ImageView mIvBack;
    private TextView mTvCity;
    private RecyclerView mRvData;
    public SmartRefreshLayout refreshLayout;
    private LinearLayout mLlRefresh;


    /**
     * Reached through the ButterKnife binding on iv_back. No other view id is handled.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * The order matters. The extras are read before initViews because it shows the city name.
     * initData creates the model and adapter before initListener attaches listeners to them.
     * refreshData runs last, once the observer is in place to receive the first page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_photo_wall);
        mContext = this;
        mSelectedCity = getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        ButterKnife.bind(this);
        initViews();
        initData();
        initListener();
        refreshData();
    }

    private void initViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvCity.setText(mSelectedCity);
        mRvData = (RecyclerView) findViewById(R.id.rv_data_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        mLlRefresh = (LinearLayout) findViewById(R.id.ll_refresh);
        // This panel stays visible until the first result reaches the observer, which hides it.
        mLlRefresh.setVisibility(View.VISIBLE);

    }


    private void initData() {
        // A provider keyed to this activity returns the same model across configuration changes,
        // so a rotation keeps the data already loaded.
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        mDataList = new ArrayList<>();
        // Worked example: with a 1080-pixel-wide screen and 36 dip coming to 108 pixels, each cell
        // is (1080 − 108) / 3 = 324 pixels wide and tall. The divisor matches the three grid
        // columns set just below.
        int itemWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, 36)) / 3;
        photoWallAdapter = new PhotoWallAdapter(mDataList, mContext, itemWidth, itemWidth);
        mRvData.setLayoutManager(new GridLayoutManager(mContext, 3));
        CommonUtils.setVerticalRecycleViewDivider(mContext, mRvData, R.drawable.recycler_view_divider_bg_height_3);
        mRvData.setAdapter(photoWallAdapter);

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the same arguments as refreshData, except that the load-more flag is true.
                mapPointViewModel.queryPhotoWallList(18, true, mSelectedCity, mSelectedCountry, "00");
            }
        });
        // Both the refresh and the load-more animations are ended on every result, since one
        // observer serves both kinds of request.
        mapPointViewModel.getPhotoWallListResult().observe(this, new Observer<BaseListResult<List<PhotoWallListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PhotoWallListResponse.DataBean>> baseListResult) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // A fresh load replaces the list, while a load-more appends to it. The adapter
                // holds this same list object, so notifyDataSetChanged is enough to show the
                // change.
                if (!baseListResult.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(baseListResult.listData);
                photoWallAdapter.notifyDataSetChanged();
                if (baseListResult.noMoreData) {
                    // With SmartRefreshLayout, this finishes loading after a 300 ms delay and
                    // marks that there is no more data, so further load-more gestures stop until
                    // refreshData clears the flag.
                    refreshLayout.finishLoadMore(300, true, true);
                }
            }
        });
        photoWallAdapter.setOnItemLongClickListener(new PhotoWallAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(final int position, final String itemId) {
                Debug.log("ID", itemId);
                // The item is captured now so that the confirm step can find it again by identity,
                // even if the positions shift while the dialogs are open.
                final Object item = photoWallAdapter.getListData().get(position);
                ArrayList list = new ArrayList();
                list.add("删除");
                // The list offers a single entry, and its label is compared back in onItemClick to
                // choose the action.
                DialogUtil.showListDialog(CityPhotoWallActivity.this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String itemValue) {
                        if (TextUtils.equals(itemValue, "删除")) {
                            // Cancelling does nothing, and only confirming runs the delete.
                            DialogUtil.showCommonDialog(CityPhotoWallActivity.this, "提示", "确定删除该照片？", "取消", "删除", 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {

                                    // The item is removed locally right away, without waiting for
                                    // the delete request. The item is looked up again, as the list
                                    // may have changed while the dialog was open.
                                    mapPointViewModel.deleteZNetPhoto(itemId);
                                    int index = photoWallAdapter.getListData().indexOf(item);
                                    if (index >= 0) {
                                        photoWallAdapter.getListData().remove(index);
                                        photoWallAdapter.notifyItemRemoved(index);
                                    }
                                    photoWallAdapter.notifyDataSetChanged();
                                    // After the local removal, the next page is requested and
                                    // appended as a load-more.
                                    mapPointViewModel.queryPhotoWallList(18, true, mSelectedCity, mSelectedCountry, "00");
                                    // Reports RESULT_OK to the activity that started this screen
                                    // with startActivityForResult.
                                    CityPhotoWallActivity.this.setResult(RESULT_OK);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void refreshData() {
        // Clears any no-more-data state left by an earlier final page, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        mapPointViewModel.queryPhotoWallList(18, false, mSelectedCity, mSelectedCountry, "00");
    }

    /**
     * The extra keys must match the ones onCreate reads. requestCode comes back to the caller
     * together with the RESULT_OK set after a delete.
     */
    public static void start(Activity context, int requestCode, String selectedCity, String selectedCountry) {
        Intent intent = new Intent(context, CityPhotoWallActivity.class);
        intent.putExtra("arg_city", selectedCity);
        intent.putExtra("arg_country", selectedCountry);
        context.startActivityForResult(intent, requestCode);
    }
}

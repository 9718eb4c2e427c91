/*
 * Shows a titled card with a header row, a RecyclerView list drawn by FormAdapter and a no-data
 * label that appears when the list is empty. The list handed to the adapter in the constructor is
 * refilled in place by the ARP and cell setters, then the adapter is notified, so that list object
 * stays the same for the view's life. Header parts are switched by the visibility setters, and a
 * service PCI value can be forwarded to the adapter.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.arp.ArpInfo;
import com.brarerio.android.znet.bean.AdapterBean;
import com.brarerio.android.znet.slot.FormAdapter;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonFormView extends FrameLayout {
    private final Context context;
    TextView mTvItemTitle;
    ImageView mIvSetVisibility;
    TextView mTvRightContent;
    LinearLayout mLlRightLayout;
    RecyclerView mRvData;
    TextView mTvNoData;
    FrameLayout mFrameLayout;
    LinearLayout mLinearLayout;
    View mView;

    /**
     * Shared with the adapter; the list constructor makes it the caller's own list, so later
     * setter calls clear and refill that caller's list.
     */
    private List<AdapterBean> mDataList = new ArrayList<>();
    private FormAdapter mAdapter;
    /**
     * -1 stands for no value set.
     */
    private int pic3 = -1;

    public CommonFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAdapter = new FormAdapter(context, mDataList);
        initView();
    }

    public CommonFormView(Context context, List<AdapterBean> dataList) {
        super(context);
        this.context = context;
        this.mDataList = dataList;
        mAdapter = new FormAdapter(context, dataList);
        initView();
    }

    public CommonFormView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAdapter = new FormAdapter(context, mDataList);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it is added as the single child with this FrameLayout's
        // default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.common_form_view, null);
        mTvItemTitle = view.findViewById(R.id.tv_item_title);
        mIvSetVisibility = view.findViewById(R.id.iv_set_visibility);
        mTvRightContent = view.findViewById(R.id.tv_right_content);
        mLlRightLayout = view.findViewById(R.id.ll_right_layout);
        mRvData = view.findViewById(R.id.rv_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        mFrameLayout = view.findViewById(R.id.cfv_head);
        mLinearLayout = view.findViewById(R.id.cfv_layout);
        mView = view.findViewById(R.id.cfv_line);
        CommonUtils.initVerticalRecycleView(context, mRvData, R.drawable.divider_h_0_5);
        mRvData.setAdapter(mAdapter);
        addView(view);

    }

    /**
     * Replaces the whole content; ArpInfo entries must be AdapterBean values to be added. An empty
     * list shows the no-data label. There is no thread check here, unlike setCellDataList.
     */
    public void setArpDataList(List<ArpInfo> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        if (mAdapter == null) {
            mAdapter = new FormAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? VISIBLE : GONE);
    }


    public void setCellDataList(List<CellGeneralInfo> dataList) {
        // Calls from any thread but the main one return with no change, so their data is dropped.
        if (Looper.getMainLooper() != Looper.myLooper()) return;
        mDataList.clear();
        mDataList.addAll(dataList);
        if (mAdapter == null) {
            mAdapter = new FormAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? VISIBLE : GONE);
    }

    /**
     * Header and divider line switch together; the body background is set on every call, whatever
     * visibility is passed.
     */
    public void setHeaderVisibility(int visibility) {
        mFrameLayout.setVisibility(visibility);
        mView.setVisibility(visibility);
        mLinearLayout.setBackgroundResource(R.drawable.shape_bg_rectangle);
    }

    public void setItemTitle(String title) {
        mTvItemTitle.setText(title);
    }

    public void setRightContentVisibility(int visibility) {
        mTvRightContent.setVisibility(visibility);
    }


    public void setRightLayoutVisibility(int visibility) {
        mLlRightLayout.setVisibility(visibility);
    }

    /**
     * -1 is stored but not forwarded, so the adapter keeps any earlier value; other values are
     * passed on and the list is redrawn.
     */
    public void setServicePci3(int pic3) {
        this.pic3 = pic3;
        if (pic3 != -1) {
            mAdapter.setPci3(pic3);
            mAdapter.notifyDataSetChanged();
        }
    }
}

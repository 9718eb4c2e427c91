/*
 * Shows a titled card of key-value rows in a RecyclerView through KeyValueAdapter, with an
 * optional image, a no-data label and a toggle icon. mOriginDataList holds everything last set
 * while mDataList is what the adapter shows. The icon's drawable level is the filter state: at
 * level 1 only rows with a value are shown, at the other levels all rows, and each click changes
 * the level and rebuilds mDataList from mOriginDataList. Airplane mode can hide the right-hand
 * header parts and empty the list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.slot.KeyValueAdapter;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonKeyValueView extends FrameLayout {
    private final Context context;
    TextView mTvItemTitle;
    ImageView mIvSetVisibility;
    TextView mTvRightContent;
    LinearLayout mLlRightLayout;
    RecyclerView mRvData;
    TextView mTvNoData;
    ImageView mIvImage;
    RelativeLayout mRlData;

    /**
     * Shared with the adapter and refilled in place; the list constructor makes it the caller's
     * own list.
     */
    private List<KeyValueBean> mDataList = new ArrayList<>();
    /**
     * Full, unfiltered copy of the last data set, so the toggle can bring back rows the filter
     * removed.
     */
    private final List<KeyValueBean> mOriginDataList = new ArrayList<>();
    private KeyValueAdapter mAdapter;
    /**
     * Set by setImageSource; the image shows only when this is true and the list has rows.
     */
    private boolean mImageVisible;

    public CommonKeyValueView(Context context, List<KeyValueBean> dataList) {
        super(context);
        this.context = context;
        this.mDataList = dataList;
        mAdapter = new KeyValueAdapter(context, dataList);
        initView();
    }

    public CommonKeyValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAdapter = new KeyValueAdapter(context, mDataList);
        initView();
    }

    public CommonKeyValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAdapter = new KeyValueAdapter(context, mDataList);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_form_view, null);
        mTvItemTitle = view.findViewById(R.id.tv_item_title);
        mIvSetVisibility = view.findViewById(R.id.iv_set_visibility);
        mTvRightContent = view.findViewById(R.id.tv_right_content);
        mLlRightLayout = view.findViewById(R.id.ll_right_layout);
        mRvData = view.findViewById(R.id.rv_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        mIvImage = view.findViewById(R.id.iv_image);
        mRlData = view.findViewById(R.id.rl_data);

        CommonUtils.initVerticalRecycleView(context, mRvData, R.drawable.divider_h_0_5);
        mRvData.setAdapter(mAdapter);

        // Starts at level 1, the filtered state.
        mIvSetVisibility.getDrawable().setLevel(1);

        // Click cycle: 1 to 3 shows all rows, 3 to 2 shows all rows with the data area gone, 2 to
        // 1 shows only rows with values again; the list is rebuilt after each click.
        mIvSetVisibility.setOnClickListener(v -> {
            if (mIvSetVisibility.getDrawable().getLevel() == 1) {
                mIvSetVisibility.getDrawable().setLevel(3);
                mRlData.setVisibility(VISIBLE);
            } else if (mIvSetVisibility.getDrawable().getLevel() == 2) {
                mIvSetVisibility.getDrawable().setLevel(1);
                mRlData.setVisibility(VISIBLE);
            } else if (mIvSetVisibility.getDrawable().getLevel() == 3) {
                mIvSetVisibility.getDrawable().setLevel(2);
                mRlData.setVisibility(GONE);
            }
            updateDataList(mOriginDataList);
        });
        addView(view);
    }

    /**
     * Main thread only; calls from other threads return with no change. Every row is shown as
     * given, without the value filter, until updateDataList runs on a toggle click or
     * setRightIvVisibility with VISIBLE.
     */
    public void setDataList(List<KeyValueBean> dataList) {
        if (Looper.getMainLooper() != Looper.myLooper()) return;
        mOriginDataList.clear();
        mOriginDataList.addAll(dataList);
        mDataList.clear();
        mDataList.addAll(mOriginDataList);

        if (mAdapter == null) {
            mAdapter = new KeyValueAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? VISIBLE : GONE);
        mIvImage.setVisibility(CommonUtils.isListEmpty(mDataList) || !mImageVisible ? GONE : VISIBLE);
    }

    public void setDataList(List<KeyValueBean> dataList, boolean isAirClear) {
        if (Looper.getMainLooper() != Looper.myLooper()) return;
        // With isAirClear true and airplane mode on, the caller's list itself is emptied, so the
        // view ends up showing the no-data label.
        if (isAirClear && SlotUtils.isAirPlaneModeOn()) {
            dataList.clear();
        }
        mOriginDataList.clear();
        mOriginDataList.addAll(dataList);
        mDataList.clear();
        mDataList.addAll(mOriginDataList);

        if (mAdapter == null) {
            mAdapter = new KeyValueAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? VISIBLE : GONE);
        mIvImage.setVisibility(CommonUtils.isListEmpty(mDataList) || !mImageVisible ? GONE : VISIBLE);
    }

    /**
     * 筛选出有值的数据项
     */
    private List<KeyValueBean> getHasValueList(List<KeyValueBean> data) {
        // Keeps the order of data and drops each bean whose value CellularUtils.hasValue rejects.
        List<KeyValueBean> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            KeyValueBean bean = data.get(i);
            if (CellularUtils.hasValue(bean.value)) {
                dataList.add(bean);
            }
        }
        return dataList;
    }

    public void setImageSource(int imgRes) {
        // 0 means no image; the choice is kept in mImageVisible so later list updates keep the
        // image hidden.
        if (imgRes == 0) {
            mImageVisible = false;
            mIvImage.setVisibility(View.GONE);
        } else {
            mImageVisible = true;
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageResource(imgRes);
        }
    }

    public void setItemTitle(String title) {
        mTvItemTitle.setText(title);
    }

    public void setRightContent(String value) {
        mTvRightContent.setText(value);
    }

    public void setRightContentVisibility(int visibility) {
        // Airplane mode forces the right content hidden, whatever visibility is passed;
        // setRightLayoutVisibility does the same for the right layout.
        if (SlotUtils.isAirPlaneModeOn()) {
            mTvRightContent.setVisibility(GONE);
        } else {
            mTvRightContent.setVisibility(visibility);
        }

    }

    public void setRightIvVisibility(int visibility) {
        mIvSetVisibility.setVisibility(visibility);
        // Making the icon visible applies its current filter level to the stored data.
        if (visibility == View.VISIBLE) {
            updateDataList(mOriginDataList);
        }
    }

    public void setRightLayoutVisibility(int visibility) {
        if (SlotUtils.isAirPlaneModeOn()) {
            mLlRightLayout.setVisibility(GONE);
        } else {
            mLlRightLayout.setVisibility(visibility);
        }
    }

    /**
     * mDataList is cleared before data is read, so data must be a separate list such as
     * mOriginDataList; passing the displayed list would leave it empty. At level 1 only rows with
     * values are kept, e.g. three rows with one empty value show two.
     */
    public void updateDataList(List<KeyValueBean> data) {
        mDataList.clear();
        List<KeyValueBean> dataList = getHasValueList(data);
        if (mIvSetVisibility.getDrawable().getLevel() == 1) {
            mDataList.addAll(dataList);
        } else {
            mDataList.addAll(data);
        }
        if (mAdapter == null) {
            mAdapter = new KeyValueAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? VISIBLE : GONE);
        mIvImage.setVisibility(CommonUtils.isListEmpty(mDataList) || !mImageVisible ? GONE : VISIBLE);
    }

}

/*
 * Shows a list of category name strings, one row each, with a row number label, a red marker on
 * the first row when the public flag is on, and a delete icon that reports the row's index. Each
 * row is drawn by the inner view holder, which reads the adapter's flag, context and listener
 * every time it is refreshed. So changing the flag takes effect on all rows through a full redraw,
 * while the delete listener takes effect as rows are refreshed.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class DotCategoryAdapter extends BaseRecyclerviewAdapter<String, DotCategoryAdapter.DotCategoryViewHolder> {
    private OnCategoryDeleteListener mListener;
    /**
     * Read by every row during refresh; change it through setPublicFlag so the rows are redrawn.
     */
    public boolean mPublicFlag;
    private String mKey;
    private final Context mContext;

    public DotCategoryAdapter(Context context, List<String> listData) {
        super(context, listData);
        this.mContext = context;
    }

    public void setPublicFlag(boolean publicFlag){
        this.mPublicFlag = publicFlag;
        // Redraws all rows so the first row's red marker appears or disappears at once.
        notifyDataSetChanged();
    }

    public void setKey(String key){
        mKey = key;
    }

    public interface OnCategoryDeleteListener{
        void onCategoryDelete(int position);
    }

    public void setListener(OnCategoryDeleteListener listener){
        this.mListener = listener;
    }

    @Override
    public DotCategoryViewHolder createBaseViewHolder(View view, int viewType) {
        return new DotCategoryViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_dot_category;
    }

    /**
     * A non-static inner class, so each holder reads the adapter's current mPublicFlag, mContext
     * and mListener when it binds.
     */
    public class DotCategoryViewHolder extends BaseViewHolder<String> {

        private final TextView mTvCategoryRed;
        private final TextView mTvCategoryCount;
        private final TextView mTvCategory;
        private final ImageView mIvStatus;
        private final View mViewDivider;

        public DotCategoryViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mTvCategoryRed = view.findViewById(R.id.tv_category_red);
            mTvCategoryCount = view.findViewById(R.id.tv_category_count);
            mTvCategory = view.findViewById(R.id.tv_category);
            mIvStatus = view.findViewById(R.id.iv_status);
            mViewDivider = view.findViewById(R.id.v_divider);
        }

        @Override
        public void refresh(List<String> list, int position) {
            super.refresh(list, position);
            // The counter label below uses position + 1, so row 0 shows the label text followed by
            // 1, row 1 by 2, and so on.
            final String item = list.get(position);
            // INVISIBLE rather than GONE keeps the marker's space, so the rows line up the same
            // whether or not the marker shows.
            mTvCategoryRed.setVisibility(mPublicFlag && position == 0 ? View.VISIBLE : View.INVISIBLE);
            //分类名称
            mTvCategory.setText(StringUtils.handleString(item));
            //分类序号
            mTvCategoryCount.setText(mContext.getString(R.string.activity_complete_dot_text_7)+(position + 1));

            // The index passed to the callback is the position the row had at its last refresh,
            // captured by the click handler.
            if (mListener != null) {
                //移除按钮
                mIvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onCategoryDelete(position);
                    }
                });
            }
        }
    }
}

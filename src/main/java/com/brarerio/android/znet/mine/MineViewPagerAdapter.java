/*
 * Feeds an endless-looking pager of images: the item count is Integer.MAX_VALUE and each
 * ViewHolder maps its position back into the image URL list with a modulo before loading it with a
 * default image. One listener, set on the adapter, handles taps on any page.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class MineViewPagerAdapter extends BaseRecyclerviewAdapter {
    private OnClickListener mListener;
    private final Context mContext;

    public MineViewPagerAdapter(Context context, List mListData) {
        super(context, mListData);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_punch_pic;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;

    }

    public interface OnClickListener {
        void onClick();
    }

    public class ViewHolder extends BaseViewHolder<String> {
        public ImageView punchImage;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            punchImage = itemView.findViewById(R.id.iv_punch_pic);
            // The listener is checked when the holder is built, so setOnClickListener must be
            // called before holders are created; holders made earlier get no tap handler.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick();
                    }
                });
            }
        }

        @Override
        public void refresh(List<String> dataList, int position) {
            super.refresh(dataList, position);
            // An empty list would make the modulo divide by zero, so refresh stops here and leaves
            // the old image in place.
            if (dataList.isEmpty()) return;
            // With 3 images, position 7 gives 7 % 3 = 1, which is the second image.
            int realPosition = position % dataList.size();
            PicassoUtil.showImageWithDefault(mContext, dataList.get(realPosition), punchImage, R.mipmap.pre_default_image);
        }
    }
}

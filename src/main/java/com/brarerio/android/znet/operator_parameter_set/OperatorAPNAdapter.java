/*
 * Shows APN names in a list whose row count comes from a constructor argument rather than the list
 * size. Each bound row sets the name, colours it by whether the item has scene images, and
 * alternates the row background. Tapping a name whose item has images forwards that image list to
 * the registered listener.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OperatorAPNAdapter extends BaseRecyclerviewAdapter<ApnBean, OperatorAPNAdapter.OperatorAPNViewHolderNew> {
    private final List<ApnBean> mAllList;
    public OnShowMoreClickListener mOnShowMoreClickListener;
    /**
     * Row count fixed by the caller; it may exceed the list size, in which case the extra rows are
     * blank.
     */
    public int itemCount;

    public OperatorAPNAdapter(Context context, List<ApnBean> mListData, int point) {
        super(context, mListData);
        this.mAllList = mListData;
        this.itemCount = point;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    /**
     * Returns the given count, not the list size, so refresh can be asked for positions past the
     * end of the list.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_apn_list;
    }

    @Override
    public OperatorAPNViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorAPNViewHolderNew(view, this);
    }

    public interface OnShowMoreClickListener {
        /**
         * Receives the scene image list of the tapped row.
         */
        void toShowPic(List<String> scenes);
    }

    public class OperatorAPNViewHolderNew extends BaseViewHolder<ApnBean> {
        public List<String> sceneImages = new ArrayList<>();
        public TextView pointText;
        private final Context mContext;


        public OperatorAPNViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            this.pointText = itemView.findViewById(R.id.tv_apn_point);
            this.mContext = itemView.getContext();
        }

        @Override
        public void refresh(List<ApnBean> list, int position) {
            super.refresh(list, position);
            // a recycled holder must not keep the images of a previously bound item
            sceneImages = new ArrayList<>();
            pointText.setText("");
            // Guards rows past the end of the list: with 3 items and itemCount 5, positions 3 and
            // 4 keep empty text and no images.
            if (list.size() > position) {
                ApnBean bean = list.get(position);
                pointText.setText(bean.getName());
                sceneImages.addAll(bean.getSceneImageArr());
            }
            // Rows with no images, blank rows included, get the view colour; rows with images get
            // the APN colour.
            pointText.setTextColor(sceneImages.size() < 1 ? mContext.getColor(R.color.operator_parameter_set_view) : mContext.getColor(R.color.operator_parameter_set_apn));
            // Alternates stripes by position: position 3 gets the navigation bar colour, position
            // 2 white.
            pointText.setBackgroundColor(position % 2 == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            pointText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows with images react; setOnShowMoreClickListener must have been
                    // called before such a tap.
                    if (sceneImages.size() > 0) {
                        mOnShowMoreClickListener.toShowPic(sceneImages);
                    }
                }
            });
        }
    }
}

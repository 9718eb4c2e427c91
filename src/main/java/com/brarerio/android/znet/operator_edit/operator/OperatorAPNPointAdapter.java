/*
 * Binds a list of access point entries, each showing its name and, when it has scene images, a
 * tappable image count. Each view holder copies the bound entry's image paths into its own
 * picPaths list. A tap on the count passes that list to the OnShowMoreClickListener set through
 * setOnShowMoreClickListener.
 */
package com.brarerio.android.znet.operator_edit.operator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: APN 接入点列表适配器
 * <p>
 */
public class OperatorAPNPointAdapter extends BaseRecyclerviewAdapter<ApnBean, OperatorAPNPointAdapter.OperatorAPNViewHolderNew> {

    private final List<ApnBean> mAllList = new ArrayList<>();

    public OnShowMoreClickListener mOnShowMoreClickListener;


    public OperatorAPNPointAdapter(Context context, List<ApnBean> listData) {
        super(context, listData);
        mAllList.addAll(listData);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_operator_apn_point_list;
    }

    @Override
    public OperatorAPNViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorAPNViewHolderNew(view, this);
    }

    public class OperatorAPNViewHolderNew extends BaseViewHolder<ApnBean> {
        public TextView pointView;
        public TextView picView;
        private final Context mContext;

        /**
         * Reused across binds: it is cleared and refilled for each in-range position, so it
         * reflects the last in-range entry bound to this holder.
         */
        public List<String> picPaths = new ArrayList<>();

        public OperatorAPNViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            pointView = itemView.findViewById(R.id.tv_apn_point);
            picView = itemView.findViewById(R.id.tv_apn_point_pic);
            mContext = itemView.getContext();
        }

        @Override
        public void refresh(final List<ApnBean> list, int position) {
            super.refresh(list, position);
            // Guards against a position past the list's end; in that case the name and images stay
            // as the previous bind set them.
            if (list.size() > position) {
                ApnBean apnBean = list.get(position);
                pointView.setText(apnBean.getName());

                picPaths.clear();
                picPaths.addAll(apnBean.getSceneImageArr());
            }
            picView.setVisibility(picPaths.size() > 0 ? View.VISIBLE : View.GONE);
            // Three images read as two spaces, "(3", the pics string and ")". "0" is only set
            // while the view is hidden.
            picView.setText(picPaths.size() > 0 ? ("  (" + picPaths.size() + mContext.getResources().getString(R.string.pics) + ")") : "0" );
            picView.setOnClickListener(v -> {
                if (picPaths.size() > 0) {
                    // Hands over the holder's own list, which the next bind clears, so a listener
                    // that keeps the paths should copy them.
                    mOnShowMoreClickListener.toShowPic(picPaths);
                }
            });
        }
    }

    public interface OnShowMoreClickListener {
        void toShowPic(List<String> picPaths);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }
}

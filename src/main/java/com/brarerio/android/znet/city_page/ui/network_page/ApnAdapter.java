/*
 * Binds APN entries into RecyclerView rows that show each entry's name and, on the right, either a
 * picture count or a fallback text. Rows that have scene images become tappable and open an image
 * preview of those images, starting at the first one. Rows without images are not clickable.
 */
package com.brarerio.android.znet.city_page.ui.network_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.List;

public class ApnAdapter extends RecyclerView.Adapter<ApnAdapter.ViewHolder> {

    private final List<ApnBean> mDataList;
    private final Context mContext;

    public ApnAdapter(List dataList, Context context) {
        mContext = context;
        mDataList = dataList;

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ApnBean bean = mDataList.get(position);
        holder.tvLeft.setText(bean.getName());
        // An empty or missing image list shows the fallback text and clears the selected state. It
        // also removes any click handler a recycled holder kept from an earlier entry.
        if (CommonUtils.isListEmpty(bean.getSceneImageArr())) {
            holder.tvRight.setText(mContext.getString(R.string.item_apn_text_1));
            holder.tvRight.setSelected(false);
            holder.flApn.setOnClickListener(null);
        } else {
            // The text is the list size followed by the pics string, so three images read as "3"
            // plus that string. The selected state marks the row as tappable.
            holder.tvRight.setText(bean.getSceneImageArr().size() + mContext.getString(R.string.pics));
            holder.tvRight.setSelected(true);
            holder.flApn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens at index 0, with drag-to-close enabled both up and down,
                    // and uses the entry captured when the row was bound.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setImageList(bean.getSceneImageArr())
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start();
                }
            });
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apn, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLeft;
        public TextView tvRight;
        public FrameLayout flApn;

        public ViewHolder(View itemView) {
            super(itemView);
            flApn = itemView.findViewById(R.id.fl_apn);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvRight = itemView.findViewById(R.id.tv_right);

        }
    }
}

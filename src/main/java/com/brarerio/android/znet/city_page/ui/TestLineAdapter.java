/*
 * Shows a list of test-line entries as cards with an image and two text lines, and reports taps to
 * a listener. The adapter reads from the caller's list at each bind and each tap, so the caller
 * must notify the adapter after changing that list. Each row's image goes through PicassoUtil with
 * a placeholder drawable. ViewHolder resolves the three child views once per inflated row, so
 * binding only assigns content.
 */
package com.brarerio.android.znet.city_page.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.TestLineBean;

import java.util.List;

public class TestLineAdapter extends RecyclerView.Adapter<TestLineAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to load images.
     */
    private final Context mContext;
    /**
     * Stored by reference, not copied: item count and binding always reflect the caller's current
     * list contents.
     */
    private final List<TestLineBean> mDataList;

    /**
     * Optional; while unset, taps on rows do nothing.
     */
    private OnItemClickListener listener;

    public TestLineAdapter(List<TestLineBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onClick(int pos, String testIds);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, since RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that has moved since binding reports its current index and id.
                if (listener != null)
                    listener.onClick(holder.getAdapterPosition(), mDataList.get(holder.getAdapterPosition()).id);
            }
        });

        // The mipmap placeholder is shown while the picture loads or if it cannot be loaded.
        PicassoUtil.showImageWithDefault(mContext, mDataList.get(position).pic, holder.ivPicture, R.mipmap.pre_default_image);
        holder.tvDesc.setText(mDataList.get(position).desc);
        holder.tvSubDesc.setText(mDataList.get(position).subDesc);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPicture;
        public TextView tvDesc, tvSubDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_test_line_picture);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvSubDesc = itemView.findViewById(R.id.tv_sub_desc);
        }
    }
}

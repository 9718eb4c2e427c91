/*
 * Shows a list of key/value pairs, one text row per item, with the same row layout for every item
 * type. The adapter creates ViewHolder instances, which bind tv_content through ButterKnife.
 * refresh then writes each item as the key, a full-width colon and the value.
 */
package com.brarerio.android.znet.ftutil.watermark_camera;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class WatermarkDotContentAdapter extends BaseRecyclerviewAdapter<KeyValueBean,BaseViewHolder<KeyValueBean>>{

    /**
     * Defaults to true; only the three-argument constructor sets it to another value.
     */
    public boolean showAll=true;

    public WatermarkDotContentAdapter(Context context, List<KeyValueBean> mListData) {
        super(context, mListData);
    }
    public WatermarkDotContentAdapter(Context context, List<KeyValueBean> mListData,boolean showAll) {
        super(context, mListData);
        this.showAll=showAll;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_watermark_sim_info;
    }

    @Override
    public BaseViewHolder<KeyValueBean> createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view,this);
    }


    public static class ViewHolder extends BaseViewHolder<KeyValueBean>{


        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView,baseRecyclerviewAdapter);
            // Binding here sets mTvContent before any refresh call, and the required-view lookup
            // fails if tv_content is missing from the layout.
            ButterKnife.bind(this,itemView);

        }

        @Override
        public void refresh(List<KeyValueBean> listData, int position) {
            super.refresh(listData, position);
            KeyValueBean item=listData.get(position);

            // A null or empty key clears the text, so a reused row shows nothing from an earlier item.
            if (TextUtils.isEmpty(item.key)) { mTvContent.setText(""); return; }

             // For key "Name" and value "42" the row reads Name：42; a null value is printed as the
             // text null.
             mTvContent.setText(item.key+"："+item.value);

        }
    }
}

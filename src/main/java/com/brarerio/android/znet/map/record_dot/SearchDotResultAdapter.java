/*
 * Lists map points found by a search, one row per point: the title with the search key in bold,
 * the address, a chip for each non-empty classify entry, and a formatted distance. The owner
 * passes the key through setKey. The base adapter then calls ViewHolder.refresh for each row, and
 * refresh reads that key, so it has to be set before rows are bound. Distance strings are parsed
 * and handed to CommonUtils.getDistance, and a distance that cannot be parsed shows as blank.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MapPointListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.ClassifyTextItem;
import com.brarerio.android.znet.widget.FlowLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class SearchDotResultAdapter extends BaseRecyclerviewAdapter<MapPointListResponse.DataBean, SearchDotResultAdapter.ViewHolder> {

    /**
     * Every row reads this in refresh, so changing it only affects rows bound afterwards; rows
     * already on screen keep their old bolding until they are bound again.
     */
    public String searchKey;

    public SearchDotResultAdapter(Context context, List<MapPointListResponse.DataBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int i) {
        return new SearchDotResultAdapter.ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_search_dot;
    }

    public class ViewHolder extends BaseViewHolder<MapPointListResponse.DataBean> {

        private final TextView mTvTitle;
        private final TextView mTvAddress;
        private final FlowLayout mTvClassify;
        private final TextView mTvDistance;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvClassify = itemView.findViewById(R.id.tv_type);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
        }

        /**
         * Null, empty and non-numeric input all give an empty string, and non-numeric input also
         * prints its stack trace.
         */
        public String formatDistance(String distance) {
            if (!TextUtils.isEmpty(distance)) {
                try {
                    return CommonUtils.getDistance(Double.parseDouble(distance));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        }

        @Override
        public void refresh(List<MapPointListResponse.DataBean> data, int position) {
            super.refresh(data, position);
            MapPointListResponse.DataBean itempoint = data.get(position);
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of failing.
            String title = "" + itempoint.getTitle();
            SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
            // Matching ignores case and finds only the first occurrence. For title "Central Park"
            // and key "park", indexof is 8 and lenghtof is 12, so "Park" is bolded.
            int indexof = title.toLowerCase().indexOf(searchKey.toLowerCase());
            int lenghtof = searchKey.length() + indexof;
            if (indexof >= 0) {
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spanStr.setSpan(span, indexof, lenghtof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTitle.setText(spanStr);
            } else {
                mTvTitle.setText(title);
            }
            String address = itempoint.getAddress();
            mTvAddress.setText(address);
            // Rows are recycled, so the chips from the previously bound point are removed before
            // the new ones are added.
            mTvClassify.removeAllViews();
            String[] classify = itempoint.classify;
            if (classify != null && classify.length > 0) {
                for (String s : classify) {
                    if (!TextUtils.isEmpty(s)) {
                        ClassifyTextItem classifyTextItem = new ClassifyTextItem(MyApplication.getContext()).setClassifyText(s);
                        mTvClassify.addView(classifyTextItem);
                    }
                }
                mTvClassify.postInvalidate();
            }
            mTvDistance.setText(formatDistance(itempoint.getDistance()));
        }
    }

    public void setKey(String key) {
        searchKey = key;
    }
}

/*
 * Shows visit record details as rows with a category label, a feedback label, an optional
 * description and a horizontal strip of images. Each holder builds its strip and its adapter once
 * in its constructor, then on every bind refills the same URL list and notifies the strip adapter.
 * Strings are read through a static application context that the adapter constructor and every
 * holder constructor set.
 */
package com.brarerio.android.znet.map.record_dot.VisitRecord;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.VisitListResponse;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VisitAdapter extends BaseRecyclerviewAdapter<VisitListResponse.DataBean.DetailsBean, VisitAdapter.VisitViewHolder> {

    /**
     * This context is static and shared by every instance. Each new holder overwrites it with the
     * application context of its own item view.
     */
    private static Context mContext;

    public VisitAdapter(Context context, List<VisitListResponse.DataBean.DetailsBean> data) {
        super(context, data);
        setAppContext(context);
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Stores the application context of what is passed, never the passed context itself; null
     * clears the field.
     */
    public static Context setAppContext(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        return mContext;
    }

    @Override
    public VisitViewHolder createBaseViewHolder(View view, int viewType) {
        return new VisitViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_visit;
    }

    public static class VisitViewHolder extends BaseViewHolder<VisitListResponse.DataBean.DetailsBean> {

        public TextView nameView, typeView;
        public TextView describeView, imageCountView;
        public RecyclerView imageListView;
        public View spacingView;
        public List<String> imageUrls;
        public PunchInRecordImageAdapter imageAdapter;

        public VisitViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            setAppContext(itemView.getContext());
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            describeView = itemView.findViewById(R.id.tv_describe);
            imageListView = itemView.findViewById(R.id.rv_visit_image);
            imageCountView = itemView.findViewById(R.id.tv_image_count);
            spacingView = itemView.findViewById(R.id.v_spacing);
            imageUrls = new ArrayList<>();
            CommonUtils.initHorizontalRecycleView(itemView.getContext(), imageListView, R.drawable.recycler_view_divider_bg_width_5);
            // Each tile is a quarter of the screen width less 45 dp: a 1080 px screen at 3x
            // density gives (1080 - 135) / 4 = 236 px, used for both sides.
            int width = (SizeUtil.getPhoneWidth(itemView.getContext()) - SizeUtil.dip2px(itemView.getContext(), 45)) / 4;
            imageAdapter = new PunchInRecordImageAdapter(itemView.getContext(), imageUrls, width, width);
            imageListView.setAdapter(imageAdapter);
        }

        @Override
        public void refresh(List<VisitListResponse.DataBean.DetailsBean> listData, int curPosition) {
            super.refresh(listData, curPosition);

            // Two fixed classify values get a shared prefix label, the first followed by the
            // classify and the second by the branch; every other value shows classify/branch.
            if ("美食".equals(listData.get(curPosition).classify)) {
                nameView.setText("车食住行/" + listData.get(curPosition).classify);
            } else if ("车住行".equals(listData.get(curPosition).classify)) {
                nameView.setText("车食住行/" + listData.get(curPosition).branch);
            } else {
                nameView.setText(listData.get(curPosition).classify + "/" + listData.get(curPosition).branch);
            }

            String typeStr;
            // Feedback "00" shows no label, "01" and "02" each their own label, and any other
            // value, including null, the third label.
            if ("00".equals(listData.get(curPosition).feedback)) {
                typeStr = "";
            } else if ("01".equals(listData.get(curPosition).feedback)) {
                typeStr = "复现问题";
            } else if ("02".equals(listData.get(curPosition).feedback)) {
                typeStr = "未复现";
            } else {
                typeStr = "无环境";
            }
            typeView.setText(typeStr);

            // The spacer is hidden on the first row only, so no gap appears above the list.
            spacingView.setVisibility(curPosition == 0
                    ? View.GONE :
                    View.VISIBLE);
            describeView.setVisibility(StringUtils.isEmptyString(listData.get(curPosition).description)
                    ? View.GONE
                    : View.VISIBLE);
            describeView.setText(listData.get(curPosition).description);
            imageUrls.clear();
            if (!StringUtils.isEmptyString(listData.get(curPosition).picurl)) {
                // picurl is comma-separated; the count label appears only above 4 images, e.g. 6
                // URLs show 6 followed by the pics string.
                String[] picurls = listData.get(curPosition).picurl.split(",");
                Collections.addAll(imageUrls, picurls);
            } else {
                imageUrls.clear();
            }
            if (imageUrls.size() > 4) {
                imageCountView.setVisibility(View.VISIBLE);
                imageCountView.setText(imageUrls.size() + getAppContext().getString(R.string.pics));
            } else {
                imageCountView.setVisibility(View.GONE);
            }
            // The strip is hidden when picurl is empty, matching the cleared URL list.
            imageListView.setVisibility(StringUtils.isEmptyString(listData.get(curPosition).picurl)
                    ? View.GONE
                    : View.VISIBLE);

            imageAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Binds each classify entry of a visit punch detail into a card with a category label, a feedback
 * tag, a description and a horizontal strip of image thumbnails. The adapter only supplies the
 * layout and creates ClassifyAdapterViewHolder; the holder's refresh receives the full list and a
 * position and does all binding. Each holder owns an image list shared with its own
 * PunchInRecordImageAdapter and refills it in place on every bind. The static context is rewritten
 * by each new holder and read back during binding for strings and the screen width.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.VisitPunchDetailsNewBean;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VisitPunchDetailAdapter extends BaseRecyclerviewAdapter<VisitPunchDetailsNewBean.DataBean.CassifyBean, BaseViewHolder<VisitPunchDetailsNewBean.DataBean.CassifyBean>> {
    /**
     * Static and shared by every adapter instance; each new view holder overwrites it with the
     * application context of its own view.
     */
    private static Context mContext;


    public VisitPunchDetailAdapter(Context context, List<VisitPunchDetailsNewBean.DataBean.CassifyBean> listData) {
        super(context, listData);

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Stores the application context of whatever is passed, or null for null, and returns what it
     * stored.
     */
    public static Context setContext(Context context) {
        return VisitPunchDetailAdapter.mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Called once per new item view; the returned holder does all binding for that view.
     */
    @Override
    public BaseViewHolder createBaseViewHolder(View view, int itemType) {
        return new ClassifyAdapterViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_visit_punch_detail;
    }


    public class ClassifyAdapterViewHolder extends BaseViewHolder<VisitPunchDetailsNewBean.DataBean.CassifyBean> {
        public TextView classifyText, typeText, descriptionText, imageCountText;
        public RecyclerView imagesList;
        public FrameLayout imageFrame;
        public List<String> imageUrls;
        public PunchInRecordImageAdapter imageAdapter;
        public ClassifyAdapterViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            classifyText = view.findViewById(R.id.tv_classify);
            typeText = view.findViewById(R.id.tv_type);
            descriptionText = view.findViewById(R.id.tv_description);
            imagesList = view.findViewById(R.id.rl_images);
            imageCountText = view.findViewById(R.id.tv_image_count);
            imageFrame = view.findViewById(R.id.fl_image);
            // Must run before the width calculation below, which reads the context back through
            // getContext.
            setContext(view.getContext());

            imageUrls = new ArrayList<>();

            CommonUtils.initHorizontalRecycleView(view.getContext(), imagesList, R.drawable.recycler_view_divider_bg_width_5);
            // Thumbnail side is a quarter of the screen width minus 80dp: on a 1080-pixel screen
            // where 80dp is 240px, each image is 210px square.
            int w = (SizeUtil.getPhoneWidth(VisitPunchDetailAdapter.getContext())
                    - SizeUtil.dip2px(getContext(), 80)) / 4;
            // The image adapter receives imageUrls itself, so refresh must clear and fill this
            // list rather than replace it.
            imageAdapter = new PunchInRecordImageAdapter(view.getContext(),
                    imageUrls,w,w);
            imagesList.setAdapter(imageAdapter);
        }

        @Override
        public void refresh(List<VisitPunchDetailsNewBean.DataBean.CassifyBean> mData, int position) {
            super.refresh(mData, position);
            // "美食" gives "车食住行/美食", "车住行" gives "车食住行/" plus branch, and any other classify gives
            // classify/branch.
            if ("美食".equals(mData.get(position).classify)) {
                classifyText.setText("车食住行/" + mData.get(position).classify);
            } else if ("车住行".equals(mData.get(position).classify)) {
                classifyText.setText("车食住行/" + mData.get(position).branch);
            } else {
                classifyText.setText(mData.get(position).classify + "/" + mData.get(position).branch);
            }

            String string = "";
            // Feedback "00" hides the tag; "01" and "02" map to their labels, and any other value,
            // null included, gives "无环境".
            if ("00".equals(mData.get(position).feedback)) {
                string = getContext().getString(R.string.activity_unnecessary);
                typeText.setVisibility(View.GONE);
            }else{
                typeText.setVisibility(View.VISIBLE);
                string = "01".equals(mData.get(position).feedback) ? "复现问题"
                        : "02".equals(mData.get(position).feedback) ? "未复现":"无环境";
            }
            typeText.setText(string);


            descriptionText.setText(StringUtils.isEmptyString(mData.get(position).description) ? "暂无补充描述" : mData.get(position).description);
            imageUrls.clear();

            // An empty picurl hides the frame and leaves the list empty; otherwise it is split on
            // commas, so "a.jpg,b.jpg" gives two URLs.
            imageFrame.setVisibility(StringUtils.isEmptyString(mData.get(position).picurl) ? View.GONE:View.VISIBLE);
            if (!StringUtils.isEmptyString(mData.get(position).picurl)) {
                String[] image = mData.get(position).picurl.split(",");
                Collections.addAll(imageUrls, image);
            }else{
                imageUrls.clear();
            }

            // The count label appears only above four images, e.g. six URLs show "6" followed by
            // the pics string.
            if (imageUrls.size() > 4) {
                imageCountText.setVisibility(View.VISIBLE);
                imageCountText.setText(imageUrls.size() + getContext().getString(R.string.pics));
            } else {
                imageCountText.setVisibility(View.GONE);
            }

            /*
             * 暂无补充描述 并且附带图片 或者是FT测试点无补充描述 或者是NFC测试点无补充描述 情况不显示 描述字段
             * */
            if (("暂无补充描述".equals(descriptionText.getText().toString()) && imageUrls.size() > 0)
                    || (mData.get(position).classify.contains("FT测试点") && "暂无补充描述".equals(descriptionText.getText().toString()))
                    || (mData.get(position).classify.contains("NFC测试点") && "暂无补充描述".equals(descriptionText.getText().toString()))) {
                // Reached when the placeholder text is shown and either images exist or classify
                // contains an FT or NFC test-point marker; once the image check fails, contains is
                // called on classify, so it must be non-null.
                descriptionText.setVisibility(View.GONE);
            }else{
                descriptionText.setVisibility(View.VISIBLE);
            }
            // The strip follows the same picurl emptiness test as the frame above.
            imagesList.setVisibility(StringUtils.isEmptyString(mData.get(position).picurl) ?
                    View.GONE : View.VISIBLE);
            // Needed because the list changed in place and the image adapter is not otherwise
            // told.
            imageAdapter.notifyDataSetChanged();
        }

    }
}

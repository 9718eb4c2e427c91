/*
 * Renders a list of visit entries: each row shows the visitor's avatar, name and visit time, plus
 * a nested list of that visit's details shown through a VisitAdapter. The nested list is hidden
 * unless at least one detail has content. Every holder keeps one detail list that it hands to its
 * VisitAdapter at construction; refresh only refills that list and notifies the adapter. A long
 * press on any detail reports the outer row index to the OnMoreOptionsListener. A single static
 * application context, replaced by each constructor call, supplies strings and image loading.
 */
package com.brarerio.android.znet.map.record_dot.VisitRecord;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.VisitListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VisitRecordAdapter extends BaseRecyclerviewAdapter<VisitListResponse.DataBean, VisitRecordAdapter.VisitViewHolder> {

    /**
     * It must be set before any detail is long-pressed.
     */
    public OnMoreOptionsListener moreOptionsListener;
    /**
     * Static, so one value is shared by every adapter and holder; setAppContext stores only the
     * application context, never the passed Activity or View context.
     */
    private static Context mContext;

    public VisitRecordAdapter(Context context, List<VisitListResponse.DataBean> itemData) {
        super(context, itemData);
        setAppContext(context);
    }

    /**
     * Receives the outer row index, not the position of the pressed detail.
     */
    public interface OnMoreOptionsListener {
        void doConcern(int pos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_visit_record;
    }

    @Override
    public VisitViewHolder createBaseViewHolder(View view, int viewType) {
        return new VisitViewHolder(view, this);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        moreOptionsListener = listener;
    }


    public class VisitViewHolder extends BaseViewHolder<VisitListResponse.DataBean> {

        public ImageView avatarView;
        public TextView nameView;
        public TextView timeView;
        public RecyclerView visitRecyclerView;
        public VisitAdapter visitAdapter;
        /**
         * The same list instance is handed to VisitAdapter once, so it must be refilled in place;
         * assigning a new list would leave the nested adapter showing stale rows.
         */
        private final List<VisitListResponse.DataBean.DetailsBean> mVisitRecord = new ArrayList<>();
        /**
         * Recomputed on every refresh, so its value belongs to the row most recently bound to this
         * holder.
         */
        public boolean allDetailsEmpty;

        public VisitViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            visitRecyclerView = itemView.findViewById(R.id.rv_visit_record);

            // Overwrites the shared static context with the application context of this item
            // view. Every later getAppContext() call, from any holder, returns it.
            setAppContext(itemView.getContext());
            CommonUtils.initVerticalRecycleView(itemView.getContext(), visitRecyclerView);
            visitAdapter = new VisitAdapter(itemView.getContext(), mVisitRecord);
            visitRecyclerView.setAdapter(visitAdapter);
        }

        @Override
        public void refresh(List<VisitListResponse.DataBean> groupData, final int index) {
            super.refresh(groupData, index);
            // Uses the shared application context for the image load, with the default avatar
            // resource supplied as the fallback image.
            PicassoUtil.showImageWithDefault(getAppContext(), groupData.get(index).upicurl, avatarView, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(groupData.get(index).uname)) {
                nameView.setText(CommonUtils.getName(groupData.get(index).uname));
            } else {
                nameView.setText(getAppContext().getString(R.string.no_name));
            }
            if (!StringUtils.isEmptyString(groupData.get(index).createtime)) {
                // The " 到访" suffix is appended in both branches, so the time line always ends with
                // it.
                timeView.setText(TimeUtil.formartTime(getAppContext(), groupData.get(index).createtime) + " 到访");
            } else {
                timeView.setText(getAppContext().getString(R.string.no_publish_time) + " 到访");
            }

            //判断details里有没有值，如果为空，则visitRecyclerView不显示，否则显示
            allDetailsEmpty = true;
            // The loop stops at the first detail that has either of the two classify literals, a
            // non-empty description or a non-empty picurl. Example: details [{classify other, no
            // description, no picurl}, {description "x"}] pass the first detail and set false at
            // the second, so the list shows; an empty details list leaves it true and hides the
            // list.
            for (int i = 0; i < groupData.get(index).details.size(); i++) {
                if ("FT测试点".equals(groupData.get(index).details.get(i).classify)
                        || "NFC测试点".equals(groupData.get(index).details.get(i).classify)) {
                    allDetailsEmpty = false;
                    break;
                }
                if (! StringUtils.isEmptyString(groupData.get(index).details.get(i).description)) {
                    allDetailsEmpty = false;
                    break;
                }
                if (!StringUtils.isEmptyString(groupData.get(index).details.get(i).picurl)) {
                    allDetailsEmpty = false;
                    break;
                }
            }

            if (allDetailsEmpty) {
                visitRecyclerView.setVisibility(View.GONE);
            } else {
                visitRecyclerView.setVisibility(View.VISIBLE);
            }

            // The details are copied even when the list is hidden, so the nested adapter always
            // matches the current row.
            mVisitRecord.clear();
            mVisitRecord.addAll(groupData.get(index).details);
            visitAdapter.notifyDataSetChanged();

            // The listener is replaced on each refresh so that it captures the index of the row
            // now bound; the item and position arguments are ignored.
            visitAdapter.setOnItemLongClickListener(new OnItemLongClickListener<VisitListResponse.DataBean.DetailsBean>() {

                @Override
                public void onItemLongClick(VisitListResponse.DataBean.DetailsBean item, int position) {
                    moreOptionsListener.doConcern(index);
                }
            });
        }
    }

    public static Context getAppContext() {
        return VisitRecordAdapter.mContext;
    }

    /**
     * A null argument clears the shared context and returns null; otherwise the stored application
     * context is returned.
     */
    public static Context setAppContext(Context context){
        mContext = context == null ? null : context.getApplicationContext();
        return mContext;
    }
}

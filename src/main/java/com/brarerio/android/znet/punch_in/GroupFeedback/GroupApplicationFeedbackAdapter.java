/*
 * Binds group application feedback beans to rows of list_item_group_application_feedback. Each row
 * shows the review time, the reviewer's contact details and an optional remark. The view holder
 * looks up its text views once, and refresh fills them for the bean at the given position.
 */
package com.brarerio.android.znet.punch_in.GroupFeedback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupApplicationFeedbackListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class GroupApplicationFeedbackAdapter extends BaseRecyclerviewAdapter<GroupApplicationFeedbackListResponse.DataBean, GroupApplicationFeedbackAdapter.GroupApplicationFeedbackViewHolder> {


    public GroupApplicationFeedbackAdapter(Context a_context, List<GroupApplicationFeedbackListResponse.DataBean> a_data) {
        super(a_context, a_data);
    }

    @Override
    public int getLayoutId(int viewtype) {
        return R.layout.list_item_group_application_feedback;
    }

    @Override
    public GroupApplicationFeedbackViewHolder createBaseViewHolder(View view, int i) {
        return new GroupApplicationFeedbackViewHolder(view, this);
    }

    public class GroupApplicationFeedbackViewHolder extends BaseViewHolder<GroupApplicationFeedbackListResponse.DataBean>{

        public TextView  timeText;
        public TextView  phoneText;
        public TextView  remarkText;
        /**
         * Taken from the item view and used for time formatting and string resources.
         */
        public Context   context;

        public GroupApplicationFeedbackViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

            timeText = itemView.findViewById(R.id.tv_feedback_time);
            phoneText = itemView.findViewById(R.id.tv_feedback_phone);
            remarkText = itemView.findViewById(R.id.tv_Remark);
            context = itemView.getContext();
        }

        @Override
        public void refresh(List<GroupApplicationFeedbackListResponse.DataBean> a_data, int a_position) {
            super.refresh(a_data, a_position);

            // a_data is the list the adapter was built with, so a_position indexes straight into
            // it.
            GroupApplicationFeedbackListResponse.DataBean bean = a_data.get(a_position);

            // Joins the date part from formartTimeGroup and the hour-minute of the zone-adjusted
            // examinetime with one space.
            timeText.setText(TimeUtil.formartTimeGroup(context, bean.examinetime)
                    + " " + TimeUtil.getHMTime(TimeUtil.getZoneTime(bean.examinetime)));

            // The remark label, a full-width colon and the reasons text. The row is hidden when
            // reasons is empty, and reasons must not be null, because isEmpty is called on it.
            remarkText.setText(context.getString(R.string.activity_backup) + "：" + bean.reasons);
            remarkText.setVisibility(bean.reasons.isEmpty() ? View.GONE : View.VISIBLE);

            // With both contacts present the text is "phone(email)", for example phone 555 and
            // email a@b give "555(a@b)". Otherwise whichever one is non-null is shown, and the
            // phone wins if both exist.
            if (null != bean.examineemail && null != bean.examinephone) {
                phoneText.setText(bean.examinephone+"("+bean.examineemail+")");

            }else {
                phoneText.setText(bean.examinephone!=null ? bean.examinephone : bean.examineemail);
            }

        }

    }
}

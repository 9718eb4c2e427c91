/*
 * Binds NFC test point records to RecyclerView rows and reports row taps to one optional listener
 * as the position plus the record id. The adapter keeps the caller's list by reference. Each bind
 * fills the row with several parts: a name with a transport-type prefix, the address, a level
 * badge, the update-time span, the distance, up to three type tags chosen from comma-separated
 * codes, and a visit count that appears only when it is positive.
 */
package com.brarerio.android.znet.city_page.ui.nfc_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NfcTestPointListResponse;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NFCPointAdapter extends RecyclerView.Adapter<NFCPointAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly on each count and bind, so the caller must notify the
     * adapter after changing it. Null entries are allowed: their rows get a click handler, but
     * their views keep whatever was last bound to that holder.
     */
    private final List<NfcTestPointListResponse.ListBean> mDataList;
    private final Context mContext;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public NFCPointAdapter(List<NfcTestPointListResponse.ListBean> data, Context context) {
        this.mDataList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, String id);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh handler is set on every bind, replacing the one left on a recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and id are read when the row is tapped, from the holder's current
                // adapter position.
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the item is being removed or laid out, and null entries
                // have no id, so both cases are ignored.
                if (pos == RecyclerView.NO_POSITION || mDataList.get(pos) == null) return;
                if (listener != null) listener.onClick(pos, mDataList.get(pos).getId());
            }
        });
        // A null entry stops here, after the click handler has already been wired.
        if (mDataList.get(position) == null) return;
        NfcTestPointListResponse.ListBean data = mDataList.get(position);

        // An empty or null transport type gives no prefix. Otherwise the text from
        // CommonUtils.getmTransportType is followed by ": ", so for a returned "X" and the point
        // name "P" the row shows "X: P".
        String transportType = StringUtils.isEmptyString(data.getTransporttype()) ? "" : CommonUtils.getmTransportType(data.getTransporttype()) + ": ";
        holder.mTvPointName.setText(transportType + data.getPointname());
        holder.mTvLocation.setText(data.getAddress());
        // getRelevel() must not be null, because equals is called on it. The code "00" hides the
        // badge.
        holder.mTvLevel.setVisibility(data.getRelevel().equals("00") ? View.GONE : View.VISIBLE);
        // "01" maps to the optional text and "02" to the general text. Every other code, including
        // "03", maps to the important text.
        holder.mTvLevel.setText(data.getRelevel().equals("01") ? mContext.getString(R.string.activity_optional) :
                data.getRelevel().equals("02") ? mContext.getString(R.string.activity_generally) : mContext.getString(R.string.activity_important));
        // "03" uses the ff455e drawable and "02" the 4287ff drawable. All other codes, "01"
        // included, get the 9c9fa1 drawable, so the badge colour and text are chosen by different
        // rules.
        holder.mTvLevel.setBackground(data.getRelevel().equals("03") ? mContext.getDrawable(R.drawable.shape_bg_ff455e_radius_top_bottom_5) :
                data.getRelevel().equals("02") ? mContext.getDrawable(R.drawable.shape_bg_4287ff_radius_top_bottom_5) : mContext.getDrawable(R.drawable.shape_bg_9c9fa1_radius_top_bottom_5));
        // The comment-count view shows the record's update time, formatted as a span by TimeUtil.
        holder.mTvCommentNum.setText(TimeUtil.formatTimeSpan(data.getUpdatetime(), mContext));
        // Distance arrives as a string; parseDouble throws on null or non-numeric text, which
        // aborts the bind.
        holder.mTvDistance.setText(CommonUtils.getDistance(Double.parseDouble(data.getDistance())));
        // Type is a comma-separated code list. For example, "01,03" shows the first and second
        // tags and hides the third.
        String[] split = StringUtils.handleString(data.getType()).split(",");
        List<String> stringList = new ArrayList<>();
        Collections.addAll(stringList, split);
        // The codes map to slots out of numeric order: "01" goes to the first tag, "03" to the
        // second, and "02" to the third.
        if(stringList.contains("01")){
            holder.mTvPoint.setVisibility(View.VISIBLE);
            holder.mTvPoint.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_ff455e_tr_bl_radius_4);
            // The text colours are opaque ARGB values that match the stroke colour in each tag's
            // drawable name.
            holder.mTvPoint.setTextColor(0xFFff455e);
            holder.mTvPoint.setText(mContext.getString(R.string.activity_nfc_point_detail_text_2));
        }else{
            holder.mTvPoint.setVisibility(View.GONE);
        }
        if(stringList.contains("03")){
            holder.mTvSecondPoint.setVisibility(View.VISIBLE);
            holder.mTvSecondPoint.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_4287ff_tr_bl_radius_4);
            holder.mTvSecondPoint.setTextColor(0xFF4287ff);
            holder.mTvSecondPoint.setText(mContext.getString(R.string.testing_scenarios_type));
        }else{
            holder.mTvSecondPoint.setVisibility(View.GONE);
        }
        if(stringList.contains("02")){
            holder.mTvThirdPoint.setVisibility(View.VISIBLE);
            holder.mTvThirdPoint.setBackgroundResource(R.drawable.shape_bg_ffffff_stroke_505050_tr_bl_radius_4);
            holder.mTvThirdPoint.setTextColor(0xFF505050);
            holder.mTvThirdPoint.setText(mContext.getString(R.string.other_type));
        }else{
            holder.mTvThirdPoint.setVisibility(View.GONE);
        }
        // The divider and the count text are both hidden when visitnum is zero or negative. The
        // text is still formatted either way.
        holder.mVVisitNum.setVisibility(data.visitnum > 0 ? View.VISIBLE : View.GONE);
        holder.mTvVisitNum.setVisibility(data.visitnum > 0 ? View.VISIBLE : View.GONE);
        holder.mTvVisitNum.setText(mContext.getString(R.string.visited_num, data.visitnum));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nfc_point, parent, false));
    }

    /**
     * Looks up the row's views once per holder, so binds reuse them instead of searching the
     * layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvPoint;
        private final TextView mTvThirdPoint;
        private final TextView mTvPointName;
        private final TextView mTvLocation;
        private final TextView mTvCommentNum;
        private final TextView mTvDistance;
        private final LinearLayout mLlOperator;
        private final TextView mTvLevel;
        private final TextView mTvSecondPoint;
        private final TextView mTvVisitNum;
        private final View mVVisitNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mTvPoint = itemView.findViewById(R.id.tv_point_type);
            this.mTvSecondPoint = itemView.findViewById(R.id.tv_point_second_type);
            this.mTvThirdPoint = itemView.findViewById(R.id.tv_point_third_type);
            this.mTvPointName = itemView.findViewById(R.id.tv_point_name);
            this.mTvLocation = itemView.findViewById(R.id.tv_location);
            this.mTvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            this.mTvDistance = itemView.findViewById(R.id.tv_distance);
            this.mLlOperator = itemView.findViewById(R.id.ll_operator_container);
            this.mTvLevel = itemView.findViewById(R.id.tv_level);
            this.mTvVisitNum = itemView.findViewById(R.id.tv_visit_num);
            this.mVVisitNum = itemView.findViewById(R.id.v_visit_num);
        }
    }
}

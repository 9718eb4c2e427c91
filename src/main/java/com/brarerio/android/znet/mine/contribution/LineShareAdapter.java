/*
 * Binds MineLineShareBean.DataBean records into item_mine_dot rows, each describing a shared FT or
 * NFC line. The holder's refresh builds a prefixed title, an attribute line and a time line. The
 * attribute line lists operators for FT, or NFC support kinds otherwise. The red point, phone and
 * public status views are hidden on every bind. The three-argument constructor turns on a
 * create/update type label when mtype is 1, and the two-argument one leaves it off.
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MineLineShareBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class LineShareAdapter extends BaseRecyclerviewAdapter<MineLineShareBean.DataBean, LineShareAdapter.MineLineShareViewHolder> {
    private final Context mContext;
    /**
     * Each holder reads this public flag on every bind, so changing it after construction affects
     * later binds.
     */
    public boolean showTypeLabel = false;
    private OnMoreOptionsListener mMoreOptionsListener;

    public interface OnMoreOptionsListener{
        void onClick(int pos);
    }

    public LineShareAdapter(Context context, List listData) {
        super(context, listData);
        mContext = context;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    public LineShareAdapter(Context context, List listData,int mtype) {
        super(context, listData);
        mContext = context;
        // Only mtype 1 turns the label on, so mtype 0 or 2 leaves it off.
        showTypeLabel=mtype==1;
    }

    @Override
    public MineLineShareViewHolder createBaseViewHolder(View view, int viewType) {
        return new MineLineShareViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every row uses this one layout, whatever itemType is.
        return R.layout.item_mine_dot;
    }

    public class MineLineShareViewHolder extends BaseViewHolder<MineLineShareBean.DataBean> {
        private final TextView mTvTitle,mTvAttribute,mTvType,mTvTime,mTvPhone,mTvPublicStatus;
        public TextView hintView;
        private final View mViewRedPoint;
        public View bottomView;
        public MineLineShareViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mViewRedPoint = itemView.findViewById(R.id.v_red_point);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvAttribute = (TextView) itemView.findViewById(R.id.tv_location);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mTvPublicStatus = (TextView) itemView.findViewById(R.id.tv_public_status);
            hintView = itemView.findViewById(R.id.tv_hint);
            bottomView=itemView.findViewById(R.id.v_bottom);
        }

        @Override
        public void refresh(List<MineLineShareBean.DataBean> items, int position) {
            super.refresh(items, position);
            itemView.setSelected(true);
            if(items.size()-1==position){
                bottomView.setVisibility(View.VISIBLE);
            }else{
                bottomView.setVisibility(View.GONE);
            }
            final MineLineShareBean.DataBean item = items.get(position);
            mViewRedPoint.setVisibility(View.GONE);
            StringBuilder titleStr=new StringBuilder();
            // Any type other than "00" gets the NFC prefix, so item.type must not be null here.
            if (item.type.equals("00")){
                titleStr.append("FT：");
            }else {
                titleStr.append("NFC：");
            }
            // A null or empty linename falls back to the no_title string.
            if (TextUtils.isEmpty(item.linename)){
                titleStr.append(mContext.getString(R.string.no_title));
            }else {
                titleStr.append(item.linename);
            }
            mTvTitle.setText(titleStr.toString());

            StringBuilder attrBuilder=new StringBuilder();

            if ("00".equals(item.type)){
                // The empty check is needed because the last-item append after the loop would call
                // get(0) on an empty list and throw.
                if(!CommonUtils.isListEmpty(item.ftlcops)){
                    int i = 0;
                    // The loop stops before the last name so "/" goes only between names. i ends
                    // at size-1 and the last name is appended after: three operators A, B, C give
                    // "A/B/C", and one gives "A".
                    for (i = 0; i< item.ftlcops.size()-1; i++) {
                        attrBuilder.append(item.ftlcops.get(i).getNewOperator());
                        attrBuilder.append("/");
                    }
                    attrBuilder.append(item.ftlcops.get(i).getNewOperator());
                }
                mTvAttribute.setText(attrBuilder.toString());
            }else {
                StringBuilder nfcType=new StringBuilder();
                // nfcsupport is tested by substring, so one value may hold several codes. "00"
                // adds the no-support text, and "01" and "02" add two labels. The second label
                // gets a separator in front only when "01" is also present.
                if (item.nfcsupport.contains("00")){
                    nfcType.append(mContext.getString(R.string.nfc_no_support));
                }
                if (item.nfcsupport.contains("01")){
                    nfcType.append("SIM卡NFC");
                }
                if (item.nfcsupport.contains("02")){
                    if (item.nfcsupport.contains("01")){
                        nfcType.append("、微信NFC");
                    }else{
                        nfcType.append("微信NFC");
                    }
                }
                mTvAttribute.setText(mContext.getString(R.string.support_nfc)+"："+nfcType.toString());
            }
            // The hint shows only above the first row, and recycled holders at other positions
            // hide it again.
            hintView.setVisibility(position==0?View.VISIBLE:View.GONE);
            String time=TimeUtil.getZoneTime(item.createtime);
            // Records from the current year omit the year. Older ones show year, month-day and
            // hour-minute.
            if (TimeUtil.getYear(time).equals(TimeUtil.getCurrentYear())){
                mTvTime.setText(TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time));
            }else {
                mTvTime.setText(TimeUtil.getYear(time)+" "+ TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time));
            }

            mTvPhone.setVisibility(View.GONE);

            // The type label is hidden first and shown again only when showTypeLabel is set, so
            // recycled rows never keep it by mistake.
            mTvType.setVisibility(View.GONE);
            //是否显示类型标签
            if (showTypeLabel){
                // form "00" shows the create text, and any other value shows the update text.
                mTvType.setText(item.form.equals("00")?mContext.getString(R.string.create):mContext.getString(R.string.update_new));
                mTvType.setVisibility(View.VISIBLE);
            }

            // The public status view is hidden on every bind and never filled here.
            mTvPublicStatus.setVisibility(View.GONE);

        }
    }
}

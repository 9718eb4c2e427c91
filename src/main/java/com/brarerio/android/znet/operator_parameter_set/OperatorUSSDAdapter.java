/*
 * Shows a list of USSD entries as single text rows. The label comes from the row position, the
 * text colour from whether the entry has a value, and the background alternates from row to row.
 * The adapter holds the operator name and the stripe offset that each view holder reads while
 * binding. Tapping a row that has a value passes that value and an "operator·label" title to the
 * registered OnShowMoreClickListener. The click handler calls the listener with no null check, so
 * setOnShowMoreClickListener has to run before any such row can be tapped.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class OperatorUSSDAdapter extends BaseRecyclerviewAdapter<UssdBean,OperatorUSSDAdapter.OperatorUSSDViewHolderNew> {

    private final List<UssdBean>mAllList;
    /**
     * Added to the row position when choosing the stripe colour. An odd value swaps which rows get
     * the navigationbar colour.
     */
    public int apnCount;
    /**
     * Put in front of the "·"-joined title that a row tap passes to the listener.
     */
    public String operatorName;
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public OperatorUSSDAdapter(Context context, List<UssdBean> listData, int APNCounts, String operator) {
        super(context, listData);
        mAllList=listData;
        apnCount=APNCounts;
        operatorName=operator;
    }



    @Override
    public OperatorUSSDViewHolderNew createBaseViewHolder(View view, int i) {
        return new OperatorUSSDViewHolderNew(view,this);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_operator_apn_list;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener){
        mOnShowMoreClickListener=onShowMoreClickListener;
    }

    /**
     * Inner class, so binding and clicks read the enclosing adapter's apnCount, operatorName and
     * listener at the time they run.
     */
    public class  OperatorUSSDViewHolderNew extends BaseViewHolder<UssdBean> {
        public TextView apnPointText;
        private final Context mContext;

        public OperatorUSSDViewHolderNew(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            apnPointText=(TextView) itemView.findViewById(R.id.tv_apn_point);
            mContext=itemView.getContext();
        }

        @Override
        public void refresh(List<UssdBean> list, int pos) {
            super.refresh(list, pos);
            final UssdBean ussd=list.get(pos);
            // The bean's name is only a fallback, because positions 0 to 7 overwrite it with a
            // fixed string resource; rows from position 8 on keep the name.
            apnPointText.setText(ussd.getName());
            switch (pos){
                case 0:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_phone_recharge));
                    break;
                case 1:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_phone_query));
                    break;
                case 2:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_Call_balance));
                    break;
                case 3:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_data_balance));
                    break;
                case 4:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_voice_package_recharge));
                    break;
                case 5:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_data_plan_recharge));
                    break;
                case 6:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_voice_package_balance));
                    break;
                case 7:
                    apnPointText.setText(mContext.getResources().getString(R.string.activity_operator_APN_data_plan_balance));
                    break;
            }
            // An entry with an empty or null value is drawn in the operator_parameter_set_view
            // colour, which marks it as having nothing to show on tap.
            apnPointText.setTextColor(mContext.getColor(TextUtils.isEmpty(ussd.getValue())?R.color.operator_parameter_set_view:R.color.operator_parameter_set_apn));
            // Stripes use (pos + apnCount) % 2. With apnCount 3, row 0 gives 3 % 2 = 1 and gets
            // navigationbar, and row 1 gives 4 % 2 = 0 and gets white.
            apnPointText.setBackgroundColor((pos+apnCount)%2==1?mContext.getColor(R.color.navigationbar):mContext.getColor(R.color.text_color_white));
            // A new listener is attached on every bind, and it captures this bind's entry and
            // position.
            apnPointText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a value ignore taps. Rows past position 7 match no case below,
                    // so they ignore taps even when they have a value.
                    if(!TextUtils.isEmpty(ussd.getValue())) {
                        switch (pos){
                            case 0:
                                // With operator "X", the title becomes "X·" followed by the same
                                // label string shown in row 0.
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_phone_recharge));
                                break;
                            case 1:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_phone_query));
                                break;
                            case 2:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_Call_balance));
                                break;
                            case 3:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_data_balance));
                                break;
                            case 4:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_voice_package_recharge));
                                break;
                            case 5:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_data_plan_recharge));
                                break;
                            case 6:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_voice_package_balance));
                                break;
                            case 7:
                                mOnShowMoreClickListener.toShowUSSD(ussd.getValue(),operatorName+"·"+contextOf(OperatorUSSDViewHolderNew.this).getResources().getString(R.string.activity_operator_APN_data_plan_balance));
                                break;
                        }
                    }
                }
            });
        }
        /**
         * Returns the given holder's context. The click handler uses it to load the label strings.
         */
        public Context contextOf(OperatorUSSDViewHolderNew olvhn) {
            return olvhn.mContext;
        }
    }

    public interface OnShowMoreClickListener {
        public void toShowUSSD(String ussd,String operatorName);
    }
}

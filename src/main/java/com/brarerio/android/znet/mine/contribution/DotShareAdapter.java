/*
 * Binds each MineDotNewBean.DataBean record into an item_mine_dot_new row of a RecyclerView list.
 * The adapter only supplies the layout id and creates a holder, and the holder's refresh does all
 * binding, given the whole list and a position. The record's form code picks the row style: "00"
 * and "01" each get their own background, color and label, and any other code gets a third set.
 * The points value, the review state and the creation time then decide the number text and the
 * time line.
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MineDotNewBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments tie the item type to the holder type, so refresh receives typed records.
 */
public class DotShareAdapter extends BaseRecyclerviewAdapter<MineDotNewBean.DataBean, DotShareAdapter.MineLineShareViewHolder> {
    private final Context mContext;
    private OnMoreOptionsListener mMoreOptionsListener;

    public interface OnMoreOptionsListener{
        void onClick(int pos);
    }

    /**
     * listData is raw-typed, but its items must be MineDotNewBean.DataBean because the holder
     * reads them as that type.
     */
    public DotShareAdapter(Context context, List listData) {
        super(context, listData);
        mContext = context;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    @Override
    public MineLineShareViewHolder createBaseViewHolder(View view, int viewType) {
        return new MineLineShareViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_mine_dot_new;
    }

    /**
     * This is an inner class so that refresh can read the adapter's mContext for strings, colors
     * and drawables.
     */
    public class MineLineShareViewHolder extends BaseViewHolder<MineDotNewBean.DataBean> {
        public TextView  titleView,  typeView, numView, addressView;
        public TextView phoneView,classifyView;
        public LinearLayout titleLayout,parentLayout;
        /**
         * The holder reuses this list and clears it at the start of each refresh, so a recycled
         * holder never keeps labels from its previous row.
         */
        public List<String> classifyNames=new ArrayList<>();
        public View bottomView;
        public MineLineShareViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            phoneView=itemView.findViewById(R.id.tv_phone);
            classifyView = itemView.findViewById(R.id.tv_cassify);
            bottomView=itemView.findViewById(R.id.v_bottom);
        }

        @Override
        public void refresh(List<MineDotNewBean.DataBean> items, int position) {
            super.refresh(items, position);
            // The row is marked selected on every bind, so any selected-state styling in the
            // layout is always active.
            itemView.setSelected(true);
            // Only the last row shows the bottom spacer. The else branch matters because holders
            // are recycled: with 5 items, a holder shows the spacer at position 4 and must hide it
            // again when reused at position 1.
            if(position==items.size()-1){
                bottomView.setVisibility(View.VISIBLE);
            }else {
                bottomView.setVisibility(View.GONE);
            }
            final MineDotNewBean.DataBean item = items.get(position);
            classifyNames.clear();
            // Each entry's raw category label is compared with five fixed labels, and a match adds
            // the matching localized string. Unknown labels add nothing. Two matching entries join
            // as "A/B". item.cassify must not be null.
            for (int i=0;i<item.cassify.size();i++){
                if (item.cassify.get(i).classify.equals("FT测试点")){
                    classifyNames.add(mContext.getString(R.string.activity_my_points_hint_ft));
                }
                if (item.cassify.get(i).classify.equals("NFC测试点")){
                    classifyNames.add(mContext.getString(R.string.activity_my_points_hint_nfc));
                }
                if (item.cassify.get(i).classify.equals("运营商")){
                    classifyNames.add(mContext.getString(R.string.activity_my_points_hint_operator));
                }
                if (item.cassify.get(i).classify.equals("车住行")){
                    classifyNames.add(mContext.getString(R.string.activity_my_points_hint_live));
                }
               if (item.cassify.get(i).classify.equals("美食")){
                   classifyNames.add(mContext.getString(R.string.exp_page_fragment_text_5));
               }
            }
            // With no matches the view's text is cleared, so stale text from a recycled row is not
            // kept.
            classifyView.setText(TextUtils.join("/",classifyNames));

            titleView.setText(item.title);
            titleView.setGravity(Gravity.CENTER);
            // form "00" picks the first style, "01" the second, and any other value, including
            // unknown codes, the third. The next three lines repeat this choice, and item.form
            // must not be null.
            titleLayout.setBackground(item.form.equals("00")?mContext.
                            getResources().getDrawable(R.drawable.shape_bg_1440b77b_radius_2):item.form.equals("01")?mContext.getResources().getDrawable(R.drawable.shape_bg_141cbecc_radius_2):mContext.getResources().getDrawable(R.drawable.shape_bg_14ff455e_radius_2));
            // This color is replaced further down when the record is still under review.
            numView.setTextColor(item.form.equals("00")?mContext.getResources().getColor(R.color.operator_parameter_set_apn):item.form.equals("01")?mContext.getResources().getColor(R.color.ban_type_renew):mContext.getResources().getColor(R.color.route_hint));
            typeView.setText(item.form.equals("00")?mContext.getResources().getString(R.string.create):item.form.equals("01")?mContext.getResources().getString(R.string.update_new):mContext.getResources().getString(R.string.delete));
            typeView.setTextColor(item.form.equals("00")?mContext.getResources().getColor(R.color.operator_parameter_set_apn):item.form.equals("01")?mContext.getResources().getColor(R.color.ban_type_renew):mContext.getResources().getColor(R.color.route_hint));
            addressView.setText(item.address);
            // createtime is converted to zone time once, and the year, date and hour parts below
            // are all taken from that string.
            String time=TimeUtil.getZoneTime(item.createtime);
            // 新建且有设备型号时，在时间后显示设备型号
            if (StringUtils.isEmptyString(item.phonemodel)|| !item.form.equals("00")){
                //判断小于一年不显示
                if (TimeUtil.getYear(time).equals(TimeUtil.getCurrentYear())){
                    phoneView.setText(TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time) );
                }else {
                    phoneView.setText(TimeUtil.getYear(time)+" "+ TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time) );
                }
            }else {
                //判断小于一年不显示
                if (TimeUtil.getYear(time).equals(TimeUtil.getCurrentYear())){
                    // This branch runs only when form is "00" and phonemodel is non-empty, so only
                    // created records show the device model after the time.
                    phoneView.setText(TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time) +" "+item.phonemodel);
                }else {
                    phoneView.setText(TimeUtil.getYear(time)+" "+ TimeUtil.getMDTime(time) +" "+ TimeUtil.getHMTime(time) +" "+item.phonemodel);
                }
            }

            // integral must be a numeric string, or parseDouble throws. Positive values get an
            // explicit "+". Zero and negatives are shown without one, and a negative number
            // already carries its own sign.
            double finaltotal=Double.parseDouble(item.integral);
            if ( finaltotal> 0) {
                numView.setText("+"+CommonUtils.subZeroAndDot(finaltotal+""));
            }else {
                numView.setText(CommonUtils.subZeroAndDot(finaltotal+""));
            }
            // For a record under review ("00"), the points text and the form color just set are
            // both replaced by the moderation label at 12sp normal. Other records are bold at
            // 15sp. Both branches set typeface and size because holders are recycled.
            if (item.examine.equals("00")){
                numView.setText(mContext.getString(R.string.activity_Moderated));
                // Context.getColor(int) requires API level 23 or later.
                numView.setTextColor(mContext.getColor(R.color.znet_color_002));
                numView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                numView.setTextSize(12);
            }else {
                numView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                numView.setTextSize(15);
            }
        }
    }
}

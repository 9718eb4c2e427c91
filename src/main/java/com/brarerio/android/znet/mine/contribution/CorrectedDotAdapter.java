/*
 * Renders a list of change records in a RecyclerView, splitting them into two row kinds by each
 * record's type code. setViewType maps FT and NFC line records ("08" and "09") to LINE_TYPE and
 * every other record to DOT_TYPE. createBaseViewHolder then picks MineLineShareViewHolder or
 * MineDotViewHolder from that value, and both are built from the same item layout. Each holder's
 * refresh reads the bean at its position from the shared list, fills a title, a second text line
 * and a formatted time, and hides the phone, type, public-status and red-point views.
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.DotChangeRecordListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CorrectedDotAdapter extends BaseRecyclerviewAdapter<DotChangeRecordListResponse.DataBean, BaseViewHolder> {
    /**
     * View type values returned by setViewType and compared in createBaseViewHolder; any value
     * other than LINE_TYPE yields a dot row.
     */
    public final static int LINE_TYPE = 0;
    public final static int DOT_TYPE = 1;
    /**
     * Kept so the inner view holders can resolve string resources for placeholder titles, the
     * missing-location text and the NFC attribute labels.
     */
    private final Context mContext;
    private OnMoreOptionsListener mMoreOptionsListener;

    public CorrectedDotAdapter(Context context, List<DotChangeRecordListResponse.DataBean> listData) {
        super(context, listData);

        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Both view types inflate this one layout, so the line holder reuses the tv_location view
        // to show line attributes instead of an address.
        return R.layout.item_mine_dot;
    }


    @Override
    public BaseViewHolder createBaseViewHolder(View itemView, int viewType) {
        // Only LINE_TYPE gets the line holder; DOT_TYPE and any other value fall through to
        // MineDotViewHolder.
        return viewType == LINE_TYPE ? new MineLineShareViewHolder(itemView, this) : new MineDotViewHolder(itemView, this);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        mMoreOptionsListener = listener;
    }

    @Override
    public int setViewType(int position) {
        // mListData is the list passed to the constructor, so this position indexes the same
        // entries that the holders later read in refresh.
        DotChangeRecordListResponse.DataBean mineDotBean = mListData.get(position);
        // "08"：FT线路，"09"：NFC线路
        if (mineDotBean.type.equals("08") || mineDotBean.type.equals("09")) {
            return LINE_TYPE;
        }
        return DOT_TYPE;
    }

    /**
     * Row for ordinary point records, showing the title, the address and the creation time.
     */
    public class MineDotViewHolder extends BaseViewHolder<DotChangeRecordListResponse.DataBean> {
        private final LinearLayout mLlParent;
        private final View mViewRedPoint;
        private final TextView mTvTitle;
        private final TextView mTvLocation;
        private final TextView mTvType;
        private final TextView mTvTime;
        private final TextView mTvPhone;
        private final TextView mTvPublicStatus;

        public MineDotViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);

            mLlParent = itemView.findViewById(R.id.ll_parent);
            mViewRedPoint = itemView.findViewById(R.id.v_red_point);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvPublicStatus = itemView.findViewById(R.id.tv_public_status);
            // Selected state is set once, when the holder is built, so every dot row shows
            // selected styling whatever data it later binds.
            mLlParent.setSelected(true);
        }

        @Override
        public void refresh(List<DotChangeRecordListResponse.DataBean> listData, int position) {
            super.refresh(listData, position);
            DotChangeRecordListResponse.DataBean dataBean = listData.get(position);
            // The red point here, and the phone, type and public-status views below, are hidden on
            // each bind, so none of them appear in this list.
            mViewRedPoint.setVisibility(View.GONE);
            StringBuilder titleBuilder = new StringBuilder();
            // A null or empty title falls back to the no_title string, because TextUtils.isEmpty
            // treats null as empty.
            if (TextUtils.isEmpty(dataBean.title)) {
                titleBuilder.append(mContext.getString(R.string.no_title));
            } else {
                titleBuilder.append(dataBean.title);
            }
            mTvTitle.setText(titleBuilder.toString());
            if (!StringUtils.isEmptyString(dataBean.address)) {
                mTvLocation.setText(dataBean.address);
            } else {
                mTvLocation.setText(mContext.getString(R.string.no_location));
            }

            // createtime is first converted to a zone time string; a record from the current year
            // shows only month-day and hour-minute, while one from an earlier year gets its year
            // prefixed to the same text.
            String zoneTime = TimeUtil.getZoneTime(dataBean.createtime);
            if (TimeUtil.getYear(zoneTime).equals(TimeUtil.getCurrentYear())) {
                mTvTime.setText(TimeUtil.getMDTime(zoneTime) + " " + TimeUtil.getHMTime(zoneTime));
            } else {
                mTvTime.setText(TimeUtil.getYear(zoneTime) + " " + TimeUtil.getMDTime(zoneTime) + " " + TimeUtil.getHMTime(zoneTime));
            }
            mTvPhone.setVisibility(View.GONE);
            mTvType.setVisibility(View.GONE);
            mTvPublicStatus.setVisibility(View.GONE);
        }

    }

    /**
     * Row for FT and NFC line records; the title is prefixed with the line kind and the location
     * view carries the line's attributes.
     */
    public class MineLineShareViewHolder extends BaseViewHolder<DotChangeRecordListResponse.DataBean> {
        private final View mViewRedPoint;
        private final TextView mTvTitle;
        private final TextView mTvAttribute;
        private final TextView mTvType;
        private final TextView mTvTime;
        private final TextView mTvPhone;
        private final TextView mTvPublicStatus;


        public MineLineShareViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            mViewRedPoint = itemView.findViewById(R.id.v_red_point);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvAttribute = itemView.findViewById(R.id.tv_location);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvPublicStatus = itemView.findViewById(R.id.tv_public_status);
        }

        @Override
        public void refresh(List<DotChangeRecordListResponse.DataBean> listData, int position) {
            super.refresh(listData, position);
            // Unlike the dot holder, selection is set on the whole item view on every bind rather
            // than once on a parent layout.
            itemView.setSelected(true);
            DotChangeRecordListResponse.DataBean dataBean = listData.get(position);

            mViewRedPoint.setVisibility(View.GONE);
            StringBuilder titleBuilder = new StringBuilder();
            // Any type other than "08" gets the NFC prefix, which holds because setViewType routes
            // only "08" and "09" here; for example, type "09" with linename "A1" gives "NFC：A1",
            // and an empty linename gives the prefix followed by no_title.
            if (dataBean.type.equals("08")) {
                titleBuilder.append("FT：");
            } else {
                titleBuilder.append("NFC：");
            }
            if (TextUtils.isEmpty(dataBean.linename)) {
                titleBuilder.append(mContext.getString(R.string.no_title));
            } else {
                titleBuilder.append(dataBean.linename);
            }
            mTvTitle.setText(titleBuilder.toString());
            //运营商
            StringBuilder attrBuilder = new StringBuilder();
            // FT attributes are the operator, passed through StringUtils.handleString first, then
            // a slash, then the network type.
            if (dataBean.type.equals("08")) {
                attrBuilder.append(StringUtils.handleString(dataBean.operator))
                        .append("/")
                        .append(dataBean.networktype);
                mTvAttribute.setText(attrBuilder.toString());
            } else if (dataBean.type.equals("09")) {
                List<String> attrList = new ArrayList<>();
                if (dataBean.bomtest.equals("00"))
                {
                    attrList.add(mContext.getString(R.string.activity_nfc_test_line_text_7));
                }
                if (dataBean.nfcflashpay.equals("00"))
                {
                    attrList.add(mContext.getString(R.string.dialog_select_device_support_or_card_device_text_4));
                }
                if (dataBean.selfcheckticket.equals("00"))
                {
                    attrList.add(mContext.getString(R.string.dialog_select_device_support_or_card_device_text_5));
                }
                if (dataBean.nfcwallet.equals("00"))
                {
                    attrList.add(mContext.getString(R.string.activity_nfc_test_line_text_6));
                }
                if (dataBean.handheld.equals("00"))
                {
                    attrList.add(mContext.getString(R.string.handheld_devices));
                }

                String mAttributes = TextUtils.join("/", attrList);
                mTvAttribute.setText(mAttributes);
            }

            String zoneTime = TimeUtil.getZoneTime(dataBean.createtime);
            if (TimeUtil.getYear(zoneTime).equals(TimeUtil.getCurrentYear())) {
                mTvTime.setText(TimeUtil.getMDTime(zoneTime) + " " + TimeUtil.getHMTime(zoneTime));
            } else {
                mTvTime.setText(TimeUtil.getYear(zoneTime) + " " + TimeUtil.getMDTime(zoneTime) + " " + TimeUtil.getHMTime(zoneTime));
            }

            mTvPhone.setVisibility(View.GONE);
            mTvType.setVisibility(View.GONE);
            mTvPublicStatus.setVisibility(View.GONE);
        }
    }

    public interface OnMoreOptionsListener {
        void onClick(int position);
    }
}

/*
 * Feeds a RecyclerView a table whose first row is a column header and whose other rows each show
 * one bean from the list. A row shows either a cell measurement (band, earfcn, pci, rssi, rsrp,
 * rsrq) or an ARP entry (ip, mac, device). The view type of the list's first bean picks both the
 * header layout and the row holder, and binding casts every bean to the class that matches that
 * holder, so all beans in one list must be of the same kind. Rows are offset by one from the list:
 * getItemCount adds the header, and binding reads bean position - 1.
 */
package com.brarerio.android.znet.slot;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.arp.ArpInfo;
import com.brarerio.android.znet.bean.AdapterBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.TopSpan;

import java.util.List;

public class FormAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<AdapterBean> mDataList;
    /**
     * View type returned only for position 0, the header row.
     */
    private final int HEAD_VIEW = 0;
    private final int BODY_VIEW = 1;
    /**
     * Remainder compared with each row's pci % 3 to choose which rows get styled pci text. The
     * default of -1 matches no non-negative pci, since its remainder is 0, 1 or 2.
     */
    private int pci3 = -1;

    public FormAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only this constructor sets mContext and the list, and getPciSpannableString needs mContext
     * to convert sp to pixels.
     */
    public FormAdapter(Context context, List<AdapterBean> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = list;
    }

    /**
     * Builds the styled pci text as the value followed by the digit 3. The value part gets a color
     * and a 14sp size, and the appended character gets 7sp plus a TopSpan built from 7sp in pixels
     * and the same color. For value "301" the text is "3013": characters 0–3 are styled large and
     * character 3–4 small.
     */
    private SpannableString getPciSpannableString(String value) {
        int newPci = 3;

        SpannableString spannableString = new SpannableString(value + newPci);

        //设置字体颜色
        int textColor = Color.parseColor("#00C7FF");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        spannableString.setSpan(foregroundColorSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(7, true), value.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体居上
        spannableString.setSpan(new TopSpan(SizeUtil.sp2px(mContext, 7.0F), textColor), value.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all rather than a lone header; otherwise the header adds
        // one, so 3 beans make 4 rows. The list must be set first, through setDataList or the
        // two-argument constructor.
        if (mDataList.isEmpty()) {
            return 0 ;
        }
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEW;
        } else {
            return BODY_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header layouts carry no data, so there is nothing to bind.
        if (getItemViewType(position) == HEAD_VIEW) {
            return;
        }
        if (holder instanceof FormAdapterHolder) {
            FormAdapterHolder formAdapterHolder = (FormAdapterHolder) holder;
            // position - 1 undoes the header offset, so row 1 shows bean 0.
            CellGeneralInfo cellGeneralInfo = (CellGeneralInfo) mDataList.get(position - 1);
            // A band of 0 prints "-". getBand is evaluated twice, once for the test and once for
            // the text.
            formAdapterHolder.mTvValue0.setText(CommonUtils.getBand(cellGeneralInfo.earfcn) == 0 ? "-" : String
                    .valueOf(CommonUtils.getBand(cellGeneralInfo.earfcn)));
            formAdapterHolder.mTvValue1.setText(cellGeneralInfo.earfcn == 0 ? "-" : String.valueOf(cellGeneralInfo.earfcn));
            // With pci3 = 1, pci 301 (301 % 3 = 1) gets the styled text, while pci 300 (remainder
            // 0) falls to the plain branch, where a pci of 0 prints "-".
            if (cellGeneralInfo.pci % 3 == pci3) {
                formAdapterHolder.mTvValue2.setText(getPciSpannableString(String.valueOf(cellGeneralInfo.pci)));
            } else {
                formAdapterHolder.mTvValue2.setText(cellGeneralInfo.pci == 0 ? "-" : String.valueOf(cellGeneralInfo.pci));
            }
            // For rssi, rsrp and rsrq alike, both 0 and Integer.MAX_VALUE count as no reading and
            // print "-".
            formAdapterHolder.mTvValue3.setText(cellGeneralInfo.rssi == 0 || cellGeneralInfo.rssi == Integer.MAX_VALUE ? "-" :
                    String.valueOf(cellGeneralInfo.rssi));
            formAdapterHolder.mTvValue4.setText(cellGeneralInfo.rsrp == 0 || cellGeneralInfo.rsrp == Integer.MAX_VALUE ? "-" :
                    String.valueOf(cellGeneralInfo.rsrp));
            formAdapterHolder.mTvValue5.setText(cellGeneralInfo.rsrq == 0 || cellGeneralInfo.rsrq == Integer.MAX_VALUE ? "-" :
                    String.valueOf(cellGeneralInfo.rsrq));

        } else if (holder instanceof ArpFormAdapterHolder) {
            ArpFormAdapterHolder arpFormAdapterHolder = (ArpFormAdapterHolder) holder;
            ArpInfo arpInfo = (ArpInfo) mDataList.get(position - 1);
            arpFormAdapterHolder.mTvValue0.setText(arpInfo.ip);
            arpFormAdapterHolder.mTvValue1.setText(arpInfo.mac);
            arpFormAdapterHolder.mTvValue2.setText(arpInfo.device);
        } else {
            FormAdapterHolder formAdapterHolder = (FormAdapterHolder) holder;
            CellGeneralInfo cellGeneralInfo = (CellGeneralInfo) mDataList.get(position - 1);
            formAdapterHolder.mTvValue0.setText(String.valueOf(CommonUtils.getBand(cellGeneralInfo.earfcn)));
            formAdapterHolder.mTvValue1.setText(String.valueOf(cellGeneralInfo.earfcn));
            formAdapterHolder.mTvValue2.setText(cellGeneralInfo.pci % 3 == 0 ? String.valueOf(cellGeneralInfo.pci) : cellGeneralInfo.pci
                    + "^3");
            formAdapterHolder.mTvValue3.setText(String.valueOf(cellGeneralInfo.rssi));
            formAdapterHolder.mTvValue4.setText(String.valueOf(cellGeneralInfo.rsrp));
            formAdapterHolder.mTvValue5.setText(String.valueOf(cellGeneralInfo.rsrq));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD_VIEW:
                // The header layout follows the first bean's view type: 1 inflates the ARP header
                // and 0 the cell header.
                switch (mDataList.get(0).getViewType()) {
                    case 1:
                        View headViewArp = mInflater.inflate(R.layout.item_form_head_arp, parent, false);
                        return new FormHeadHolder(headViewArp);
                    case 0:
                        View headView = mInflater.inflate(R.layout.item_form_head, parent, false);
                        return new FormHeadHolder(headView);
                    default:
                        return null;
                }
            default:
                // Body rows use the same first-bean rule, so a list starting with an ARP bean gets
                // ARP holders for every row.
                switch (mDataList.get(0).getViewType()) {
                    case 1:
                        View arpView = mInflater.inflate(R.layout.item_form_arp, parent, false);
                        return new ArpFormAdapterHolder(arpView);
                    case 0:
                        View contentView = mInflater.inflate(R.layout.item_form, parent, false);
                        return new FormAdapterHolder(contentView);
                    default:
                        return null;
                }
        }
    }

    /**
     * Only the reference is replaced and no change is signalled, so the caller must notify the
     * adapter before rows refresh.
     */
    public void setDataList(List<AdapterBean> dataList) {
        mDataList = dataList;
    }

    /**
     * Affects only rows bound after the call; the caller must trigger a rebind for visible rows to
     * change.
     */
    public void setPci3(int pci3) {
        this.pci3 = pci3;
    }

    /**
     * The header row binds no fields; its text comes entirely from the inflated layout.
     */
    public class FormHeadHolder extends RecyclerView.ViewHolder{

        public FormHeadHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds the three ARP columns, filled in order with ip, mac and device.
     */
    public class ArpFormAdapterHolder extends RecyclerView.ViewHolder{
        private final TextView mTvValue0;
        private final TextView mTvValue1;
        private final TextView mTvValue2;

        public ArpFormAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mTvValue0 = itemView.findViewById(R.id.tv_value0);
            mTvValue1 = itemView.findViewById(R.id.tv_value1);
            mTvValue2 = itemView.findViewById(R.id.tv_value2);

        }
    }
    /**
     * Holds the six cell columns, filled in order with band, earfcn, pci, rssi, rsrp and rsrq.
     */
    public class FormAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView mTvValue0;
        private final TextView mTvValue1;
        private final TextView mTvValue2;
        private final TextView mTvValue3;
        private final TextView mTvValue4;
        private final TextView mTvValue5;

        public FormAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mTvValue0 = itemView.findViewById(R.id.tv_value0);
            mTvValue1 = itemView.findViewById(R.id.tv_value1);
            mTvValue2 = itemView.findViewById(R.id.tv_value2);
            mTvValue3 = itemView.findViewById(R.id.tv_value3);
            mTvValue4 = itemView.findViewById(R.id.tv_value4);
            mTvValue5 = itemView.findViewById(R.id.tv_value5);

        }
    }

}

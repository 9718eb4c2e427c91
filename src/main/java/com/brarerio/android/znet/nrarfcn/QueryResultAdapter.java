/*
 * Fills a RecyclerView of result rows, each with a channel text, a frequency text, a band text and
 * two uplink/downlink icon pairs, one pair beside each of the first two texts. String[] rows are
 * copied in as given, while ResultBean rows are formatted by duplex mode: FDD shows channel and
 * frequency pairs with the larger value first, and TDD, SUL and SDL show the single input channel
 * and its frequency. The list is kept by reference, so the item count follows its current size.
 */
package com.brarerio.android.znet.nrarfcn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;

import java.util.List;

/**
 * Binds NrarfcnActivity.ResultBean rows, and the ready String[] rows {channel, frequency, band} of
 * the EARFCN and ARFCN calculators. Any other type fails the cast in onBindViewHolder.
 */
public class QueryResultAdapter extends RecyclerView.Adapter<QueryResultAdapter.QueryResultAdapterHolder> {
    private final LayoutInflater mInflater;
    /**
     * A raw List, so both row types can share it; the caller's list is kept, not copied.
     */
    private final List mDataList;

    public QueryResultAdapter(Context context, List dataList) {
        this.mInflater = LayoutInflater.from(context);
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QueryResultAdapterHolder holder, int position) {
        // The LTE and GSM/WCDMA calculators give ready rows: channel(s), frequency, band.
        if (mDataList.get(position) instanceof String[]) {
            // A row needs at least three elements, or ArrayIndexOutOfBoundsException is thrown. A
            // channel text such as "300/18300" shows the first icon pair, and a plain "62" hides
            // it.
            String[] row = (String[]) mDataList.get(position);
            holder.mTvValue0.setText(row[0]);
            holder.mTvValue1.setText(row[1]);
            holder.mTvValue2.setText(row[2]);
            int linkVisibility = row[0].contains("/") ? View.VISIBLE : View.GONE;
            holder.mIvUplink.setVisibility(linkVisibility);
            holder.mIvDownlink.setVisibility(linkVisibility);
            // A GSM row's single channel still has a downlink/uplink frequency pair.
            linkVisibility = row[1].contains("/") ? View.VISIBLE : View.GONE;
            holder.mIvUplink1.setVisibility(linkVisibility);
            holder.mIvDownlink1.setVisibility(linkVisibility);
            return;
        }
        NrarfcnActivity.ResultBean resultBean = (NrarfcnActivity.ResultBean) mDataList.get(position);
        // Switching on a null duplex mode throws NullPointerException; for a mode not named in any
        // case, only this band text and the icons are set, so the channel and frequency texts keep
        // whatever the recycled holder showed before.
        holder.mTvValue2.setText(resultBean.getBand() + " " + resultBean.getDuplexMode());

        int input = resultBean.getInput();
        int frequency = resultBean.getFrequency();
        switch (resultBean.getDuplexMode()) {
            case "FDD":
                // The value getTheOtherFREF returns for frequency is compared with frequency and
                // the larger is written first; for 1755 and 1850 the text starts with 1850.
                if (resultBean.getTheOtherFREF(frequency) > frequency) {
                    holder.mTvValue1.setText(resultBean.getTheOtherFREF(frequency) + "/" + frequency + " MHz");
                } else {
                    holder.mTvValue1.setText(frequency + "/" + resultBean.getTheOtherFREF(frequency) + " MHz");
                }
                // The channel for that other frequency comes from getNREF with this row's offsets,
                // and the two channels are likewise ordered larger first.
                int nref = resultBean.getNREF(resultBean.getTheOtherFREF(frequency));
                if (nref > input) {
                    holder.mTvValue0.setText(nref + "/" + input);
                } else {
                    holder.mTvValue0.setText(input + "/" + nref);
                }
                holder.mIvUplink.setVisibility(View.VISIBLE);
                holder.mIvDownlink.setVisibility(View.GONE);
                holder.mIvUplink1.setVisibility(View.VISIBLE);
                holder.mIvDownlink1.setVisibility(View.GONE);
                // falls through to default
            default:
                holder.mIvUplink.setVisibility(View.VISIBLE);
                holder.mIvDownlink.setVisibility(View.VISIBLE);
                holder.mIvUplink1.setVisibility(View.VISIBLE);
                holder.mIvDownlink1.setVisibility(View.VISIBLE);
                break;
            case "TDD":
                // TDD shows the single channel and frequency and hides all four icons.
                holder.mTvValue0.setText(String.valueOf(input));
                holder.mTvValue1.setText(frequency + " MHz");
                holder.mIvUplink.setVisibility(View.GONE);
                holder.mIvDownlink.setVisibility(View.GONE);
                holder.mIvUplink1.setVisibility(View.GONE);
                holder.mIvDownlink1.setVisibility(View.GONE);
                break;
            // SUL rows show only the uplink icons, and SDL rows below show only the downlink
            // icons.
            case "SUL":
                holder.mTvValue0.setText(String.valueOf(input));
                holder.mTvValue1.setText(frequency + " MHz");
                holder.mIvUplink.setVisibility(View.VISIBLE);
                holder.mIvDownlink.setVisibility(View.GONE);
                holder.mIvUplink1.setVisibility(View.VISIBLE);
                holder.mIvDownlink1.setVisibility(View.GONE);
                break;
            case "SDL":
                holder.mTvValue0.setText(String.valueOf(input));
                holder.mTvValue1.setText(frequency + " MHz");
                holder.mIvUplink.setVisibility(View.GONE);
                holder.mIvDownlink.setVisibility(View.VISIBLE);
                holder.mIvUplink1.setVisibility(View.GONE);
                holder.mIvDownlink1.setVisibility(View.VISIBLE);
                break;
        }
    }

    @NonNull
    @Override
    public QueryResultAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed so the layout's params are resolved against it.
        return new QueryResultAdapterHolder(mInflater.inflate(R.layout.item_form_nrarfcn, parent, false));
    }

    /**
     * The adapter reads these private fields directly in onBindViewHolder; the String[] branch
     * shows that the plain icon pair goes with the channel text and the pair ending in 1 goes with
     * the frequency text.
     */
    public class QueryResultAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView mTvValue0;
        private final TextView mTvValue1;
        private final TextView mTvValue2;
        private final ImageView mIvDownlink;
        private final ImageView mIvUplink;
        private final ImageView mIvDownlink1;
        private final ImageView mIvUplink1;

        public QueryResultAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mTvValue0 = itemView.findViewById(R.id.tv_value0);
            mTvValue1 = itemView.findViewById(R.id.tv_value1);
            mTvValue2 = itemView.findViewById(R.id.tv_value2);
            mIvDownlink = itemView.findViewById(R.id.img_downlink);
            mIvUplink = itemView.findViewById(R.id.img_uplink);
            mIvDownlink1 = itemView.findViewById(R.id.img_downlink1);
            mIvUplink1 = itemView.findViewById(R.id.img_uplink1);
        }
    }
}

/*
 * Shows a list of CellGeneralInfo items in a RecyclerView, one row per item, each inflated from
 * the listitem layout. onCreateViewHolder builds a MyViewHolder that looks up the row's eight
 * TextViews once. onBindViewHolder then fills them with a label and one field of the item at that
 * position.
 */
package com.brarerio.android.znet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CellnfoRecycleViewAdapter extends RecyclerView.Adapter<CellnfoRecycleViewAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied; getItemCount reads its size on each
     * call, and changes appear once the adapter is notified.
     */
    private final List<CellGeneralInfo> itemsData;
    private final LayoutInflater inflater;
    private final Context mContext;

    public CellnfoRecycleViewAdapter(Context context,
                                     List<CellGeneralInfo> itemsData) {
        this.itemsData = itemsData;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each text is a fixed label plus the field's raw number; the tvBand row shows the
        // bandwidth field.
        holder.tvType.setText("tvType " + itemsData.get(position).networkType);
        holder.tvCId.setText("tvCId " + itemsData.get(position).cid);
        holder.tvPCI.setText("tvPCI " + itemsData.get(position).pci);
        holder.tvTac.setText("tvTac " + itemsData.get(position).tac);

        holder.tvdBm.setText("tvdBm " +  itemsData.get(position).signalStrength);
        holder.tvLevel.setText("tvLevel " + itemsData.get(position).level);
        holder.tvEarfcn.setText("tvEarfcn " + itemsData.get(position).earfcn);
        holder.tvBand.setText("tvBand " + itemsData.get(position).bandwidth);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; viewType
        // is not consulted, so every row uses the same layout.
        View view = inflater.inflate(R.layout.listitem, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvType;
        public TextView tvCId;
        public TextView tvPCI;
        public TextView tvTac;

        public TextView tvdBm;
        public TextView tvLevel;
        public TextView tvEarfcn;
        public TextView tvBand;

        /**
         * Lookups run once per inflated row, so binding only sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            tvType =  view.findViewById(R.id.tvCellType);
            tvCId = view.findViewById(R.id.tvCellId);
            tvPCI = view.findViewById(R.id.tvPCI);
            tvTac = view.findViewById(R.id.tvTac);

            tvdBm = view.findViewById(R.id.tvdBm);
            //显示 格数
            tvLevel = view.findViewById(R.id.tvasulevel);
            //频点
            tvEarfcn = view.findViewById(R.id.tvEarfcn);
            tvBand = view.findViewById(R.id.tvBand);
        }
    }
}

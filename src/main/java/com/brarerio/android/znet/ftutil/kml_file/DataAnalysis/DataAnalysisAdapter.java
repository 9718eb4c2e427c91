/*
 * Feeds a RecyclerView with name-value rows taken from a caller's list, showing either every row
 * or a collapsed prefix. setShowAll and updateMaxLines set how many rows count, getItemCount
 * applies the limit, and only setShowAll and notifyDataChanged refresh the view.
 */
package com.brarerio.android.znet.ftutil.kml_file.DataAnalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.databinding.ListItemDataAnalysisBinding;

import java.util.List;

/**
 * 轨迹分析页的数据列表（名称-值）。收起时只显示前几项：maxLines为0时显示坐标、精度、速度、方向四项
 */
class DataAnalysisAdapter extends RecyclerView.Adapter<DataAnalysisAdapter.ViewHolder> {
    private static final int COLLAPSED_COUNT = 4;

    private final LayoutInflater inflater;
    private final List<KeyValueBean> data;
    /**
     * False by default, so a new adapter starts collapsed.
     */
    private boolean showAll;
    private int maxLines;

    DataAnalysisAdapter(Context context, List<KeyValueBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataChanged();
    }

    public void updateMaxLines(int maxLines) {
        // Does not refresh the list; call notifyDataChanged or setShowAll afterwards for the new
        // limit to show.
        this.maxLines = maxLines;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return data.size();
        }
        // The collapsed count is the list size capped by maxLines, or by 4 when maxLines is zero
        // or negative: with 10 rows, maxLines 6 gives 6 and maxLines 0 gives 4, while 3 rows
        // always give 3.
        return Math.min(data.size(), maxLines > 0 ? maxLines : COLLAPSED_COUNT);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemDataAnalysisBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list is held by reference, so changes the caller makes show up after the next
        // notify.
        KeyValueBean bean = data.get(position);
        holder.binding.tvContentKey.setText(bean.key);
        holder.binding.tvContentValue.setText(bean.value);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemDataAnalysisBinding binding;

        ViewHolder(ListItemDataAnalysisBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

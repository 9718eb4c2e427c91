/*
 * Renders create and update history entries as a timeline in item_nfc_his rows. Each row's refresh
 * hides the connector line above the first entry and below the last. It then writes the formatted
 * time, the user name and a create-or-update word.
 */
package com.brarerio.android.znet.city_page;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class HisAdapter extends BaseRecyclerviewAdapter<ConsiderationsBean.DataBean.HistoryBean, HisAdapter.MineLineShareViewHolder> {

    private final Context mContext;

    public HisAdapter(Context context, List mListData) {
        super(context, mListData);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Counts the list held by the base adapter, so this count and the items bound in refresh
        // come from the same list.
        return getListData().size();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_nfc_his;
    }

    @Override
    public MineLineShareViewHolder createBaseViewHolder(View view, int type) {
        return new MineLineShareViewHolder(view, this);
    }

    public class MineLineShareViewHolder extends BaseViewHolder<ConsiderationsBean.DataBean.HistoryBean> {

        public View topDivider;
        public View bottomDivider;
        public TextView historyText;

        public MineLineShareViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            topDivider = itemView.findViewById(R.id.v_top);
            bottomDivider = itemView.findViewById(R.id.v_bottom);
            historyText = itemView.findViewById(R.id.tv_his);
        }

        @Override
        public void refresh(List<ConsiderationsBean.DataBean.HistoryBean> listData, int position) {
            super.refresh(listData, position);
            // Every row is marked selected unconditionally.
            itemView.setSelected(true);

            // A single-entry list hides both dividers, since position 0 is also the last index.
            if (position == 0){
                topDivider.setVisibility(View.GONE);
            }else {
                // Both branches set visibility because recycled rows keep their previous divider
                // state.
                topDivider.setVisibility(View.VISIBLE);
            }

            if (position == listData.size() - 1){
                bottomDivider.setVisibility(View.GONE);
            }else {
                bottomDivider.setVisibility(View.VISIBLE);
            }


            ConsiderationsBean.DataBean.HistoryBean history = listData.get(position);
            // An updateflg of exactly "00" shows the create word, and any other value shows the
            // update word; for example: time, a space, the name, a space, then the create or
            // update word.
            historyText.setText(TimeUtil.formartTime(mContext, history.createtime)
            + " " + history.createuname + " " + ("00".equals(history.updateflg) ? mContext.getString(R.string.create) : mContext.getString(R.string.update_xigai)));

        }
    }
}

/*
 * Shows a single row that summarizes every network bean in the list, grouped by a classify code
 * into 2G, 3G, 4G, Wi-Fi and 5G. Each refresh rebuilds the five group lists from the whole list.
 * Every label shows its group's names joined by slashes, or a default label when the group is
 * empty. The two cases also get different colours. Tapping the row hands the five lists to the
 * registered listener.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OperatorNetWorkAdapter extends BaseRecyclerviewAdapter<CityOperatorParameterSetListResponse.DataBean.NetworkBean, OperatorNetWorkAdapter.OperatorNetWorkViewHolderNew> {
    private final List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> mAllList;
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public OperatorNetWorkAdapter(Context context, List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> mListData) {
        super(context, mListData);
        this.mAllList = mListData;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    /**
     * Always one row regardless of list size, so refresh runs at position 0 and reads the whole
     * list; an empty list still shows one row with all default labels.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_network_list;
    }

    @Override
    public OperatorNetWorkViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorNetWorkViewHolderNew(view, this);
    }

    public interface OnShowMoreClickListener {
        /**
         * Receives the grouped network names built by the most recent refresh of the row.
         */
        void toShowNetWork(List<String> list2G, List<String> list3G, List<String> list4G, List<String> listWifi, List<String> list5G);
    }

    /**
     * Holds one list per network generation plus one label per group.
     */
    public class OperatorNetWorkViewHolderNew extends BaseViewHolder<CityOperatorParameterSetListResponse.DataBean.NetworkBean> {
        public List<String> list2G = new ArrayList<>();
        public List<String> list3G = new ArrayList<>();
        public List<String> list4G = new ArrayList<>();
        public List<String> listWifi = new ArrayList<>();
        public List<String> list5G = new ArrayList<>();
        public List<String> listOther = new ArrayList<>();
        public TextView textView5G;
        public TextView textViewWifi;
        public TextView textView4G;
        public TextView textView3G;
        public TextView textView2G;
        public LinearLayout networkLayout;
        private final Context mContext;

        public OperatorNetWorkViewHolderNew(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            this.textView5G = itemView.findViewById(R.id.tv_5G);
            this.textViewWifi = itemView.findViewById(R.id.tv_WIFI);
            this.textView4G = itemView.findViewById(R.id.tv_4G);
            this.textView3G = itemView.findViewById(R.id.tv_3G);
            this.textView2G = itemView.findViewById(R.id.tv_2G);
            this.networkLayout = itemView.findViewById(R.id.ll_network_list);
            this.mContext = itemView.getContext();
        }

        /**
         * The position argument is not used for selection; every bean in the list is grouped.
         */
        @Override
        public void refresh(List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> list, int position) {
            super.refresh(list, position);
            // rebinding must not append the same networks a second time
            list2G = new ArrayList<>();
            list3G = new ArrayList<>();
            list4G = new ArrayList<>();
            listWifi = new ArrayList<>();
            list5G = new ArrayList<>();
            // Codes "00", "01", "02" and "03" map to 2G, 3G, 4G and Wi-Fi. Any other value, null
            // included, falls into the 5G group. Comparing with the literal first keeps a null
            // classify from throwing.
            if (!CommonUtils.isListEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if ("00".equals(list.get(i).classify)) {
                        list2G.add(list.get(i).network);
                    } else if ("01".equals(list.get(i).classify)) {
                        list3G.add(list.get(i).network);
                    } else if ("02".equals(list.get(i).classify)) {
                        list4G.add(list.get(i).network);
                    } else if ("03".equals(list.get(i).classify)) {
                        listWifi.add(list.get(i).network);
                    } else {
                        list5G.add(list.get(i).network);
                    }
                }
            }
            // Example: a 2G group of ["A", "B"] shows "A/B" in znet_color_001. An empty group
            // shows the default "2G" in the view colour, and the other four labels follow the same
            // rule.
            textView2G.setText(list2G.size() > 0 ? TextUtils.join("/", list2G) : "2G");
            textView2G.setTextColor(list2G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            textView3G.setText(list3G.size() > 0 ? TextUtils.join("/", list3G) : "3G");
            textView3G.setTextColor(list3G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            textView4G.setText(list4G.size() > 0 ? TextUtils.join("/", list4G) : "4G");
            textView4G.setTextColor(list4G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            textViewWifi.setText(listWifi.size() > 0 ? TextUtils.join("/", listWifi) : "MS-WIFI");
            textViewWifi.setTextColor(listWifi.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            textView5G.setText(list5G.size() > 0 ? TextUtils.join("/", list5G) : "5G");
            textView5G.setTextColor(list5G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            // The click passes the lists built in this refresh. Because refresh assigns new lists
            // rather than clearing the old ones, lists handed out earlier are not changed by later
            // binds. The listener must be set before the row is tapped.
            networkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toShowNetWork(list2G, list3G, list4G, listWifi, list5G);
                }
            });
        }
    }
}

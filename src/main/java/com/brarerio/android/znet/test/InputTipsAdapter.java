/*
 * Feeds a ListView with rows built from a list of Tip suggestions. Each row shows the tip's name
 * and, when one is present, its address. The list is kept by the reference passed in, and a null
 * list gives zero rows.
 */
package com.brarerio.android.znet.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.brarerio.android.znet.R;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Tip> mListTips;

    public InputTipsAdapter (Context context,
                             List<Tip> listtips) {
        mContext = context;
        mListTips = listtips;
    }

    @Override
    public int getCount () {
        // A null list counts as empty, so the ListView asks for no rows.
        if (mListTips != null) {
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem (int position) {
        if (mListTips != null) {
            return mListTips.get(position);
        }
        return null;
    }

    @Override
    public long getItemId (int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Inflates list_item_inputtips only when no view is being recycled, and caches its two
        // TextViews in a Holder tag so reused rows skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_inputtips, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.name);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.adress);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (mListTips == null) {
            return convertView;
        }
        holder.nameView.setText(mListTips.get(position).getName());
        String address = mListTips.get(position).getAddress();
        // A null or empty address hides the address line with GONE so the row shows only the name.
        // The explicit VISIBLE in the other branch is needed because a recycled row may have been
        // hidden by an earlier tip.
        if (address != null && !address.equals("")) {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(address);
        } else {
            holder.addressView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class Holder {
        public TextView nameView;
        public TextView addressView;
    }

}

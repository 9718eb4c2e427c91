/*
 * Shows a list of KeyValueBean entries as label and value text rows, using one layout for every
 * item type. The adapter supplies the layout id and creates a FloatDataViewHolder, which finds
 * both TextViews once and fills them in refresh for each position.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FloatDataAdapter extends BaseRecyclerviewAdapter {
   public FloatDataAdapter(Context context, List mListData) {
      super(context, mListData);
   }

   @Override
   public BaseViewHolder createBaseViewHolder(View view, int viewType) {
      return new FloatDataViewHolder(view,this);
   }

   @Override
   public int getLayoutId(int itemType) {
      return R.layout.item_float_item;
   }

   public class FloatDataViewHolder extends BaseViewHolder<KeyValueBean>{
      private final Context mContext;
      public TextView hintView;
      public TextView valueView;

      public FloatDataViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
         super(itemView, baseRecyclerviewAdapter);
         mContext = itemView.getContext();

         // Views are looked up once per holder and reused on each refresh, since RecyclerView
         // recycles holders across positions.
         hintView = itemView.findViewById(R.id.tv_float_hint);
         valueView = itemView.findViewById(R.id.tv_float_value);
      }

      @Override
      public void refresh(List<KeyValueBean> dataList, int position) {
         // The parent refresh runs first; position indexes dataList directly, so it must lie
         // within the list.
         super.refresh(dataList, position);
         KeyValueBean bean = dataList.get(position);
         // An empty key or value clears the view, so no earlier text stays on screen.
         if (!StringUtils.isEmptyString(bean.key)) {
            // A colon is appended to the key, so a key of "Speed" shows as "Speed:".
            hintView.setText(bean.key+":");
         } else {
            hintView.setText("");
         }
         if (!StringUtils.isEmptyString(bean.value)) {
            valueView.setText(bean.value);
         } else {
            valueView.setText("");
         }
      }
   }
}

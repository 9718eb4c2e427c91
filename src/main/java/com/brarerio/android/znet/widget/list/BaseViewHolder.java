/*
 * Item holder whose refresh receives the whole data list plus the item's data index, not its
 * adapter position; the default does nothing.
 */
package com.brarerio.android.znet.widget.list;

import android.view.View;

import java.util.List;

public class BaseViewHolder<T> extends ViewHolder<T> {


    public BaseViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView,adapter);
    }
    /***
     *
     * @param list 列表数据
     * @param position 当前Item在数据中的位置
     */
    public void refresh(List<T> list,int position){

    };

}

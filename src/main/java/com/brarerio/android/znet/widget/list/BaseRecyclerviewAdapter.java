/*
 * Base RecyclerView adapter that puts a fixed number of header rows before a list of data items.
 * Adapter positions below headerCount map to header view types 100, 101 and so on, whose layouts
 * come from getHeaderViewIds. Later positions subtract headerCount to get a data index. Item
 * holders, click listeners, partial refreshes and the selection set all work with that data index.
 * Subclasses supply layouts and holders through getLayoutId and createBaseViewHolder, and
 * selection changes report the new count to an optional listener.
 */
package com.brarerio.android.znet.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.constant.Payloads;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseRecyclerviewAdapter<T,K extends ViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The last parent passed to onCreateViewHolder; it is null until the first holder is created.
     */
    ViewGroup parent;
    /**
     * Base view type for headers: header i gets type 100 + i, so item view types must stay below
     * 100 when headers exist or they will be treated as headers.
     */
    protected final int HEADERVIEW_TYPE_NUM = 100;
    protected LayoutInflater inflater;
    protected List<T> mListData;
    protected OnHeadCreateFinishCallback headCreateFinishCallback;

    /**
     * Stays 0 unless getHeaderViewIds returns a non-empty list, so without headers every position
     * offset below adds or subtracts nothing.
     */
    protected int headerCount = 0;
    /**
     * 头部View ID
     */
    private List<Integer> headerViewLayoutIds;

    /**
     * 所有头部viewholder
     */
    protected List<K> mHeadViewHolders;
    /**
     * 用于保存被选中的位置信息 如文章删除等功能选中了那个位置
     */
    protected LinkedHashSet<Integer> selectIndexes;

    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;
    protected OnDateChangeListener onDateChangeListener;

    public BaseRecyclerviewAdapter(Context context,List<T> data){

        this.mListData = data;

        this.inflater = LayoutInflater.from(context);
        selectIndexes = new LinkedHashSet<>();
        // getHeaderViewIds is called twice, and it runs inside this constructor before subclass
        // fields are initialized, so an override must not depend on them.
        if(!CommonUtils.isListEmpty(getHeaderViewIds())){
            headerViewLayoutIds = getHeaderViewIds();
            //要添加一个或多个头部View
            headerCount = headerViewLayoutIds.size();
            // Created only when headers exist; getHeadViewHolder handles the null case.
            mHeadViewHolders = new ArrayList<>();
        }
    }

    public abstract K createBaseViewHolder(View convertView,int type);

    public abstract int getLayoutId(@LayoutRes int viewType);

    /**
     *  子类实现具体的头部View布局资源Id
     */
    public List<Integer> getHeaderViewIds(){
        return null;
    };

    /**
     *  获取头部ViewHolder
     */
    public K getHeadViewHolder(int pos){
        // Returns null when no header holder has been created yet or pos is past those created;
        // pos is an index in creation order.
        if(!CommonUtils.isListEmpty(mHeadViewHolders)&&mHeadViewHolders.size()>pos){
            return mHeadViewHolders.get(pos);
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // Null or empty data counts as zero, so headers still show with no data; for example, 2
        // headers and 5 items give 7.
        return (CommonUtils.isListEmpty(mListData)?0:mListData.size()) + headerCount;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }
    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener){
        this.onDateChangeListener = onDateChangeListener;
    }

    @Override
    public int getItemViewType(int position)
    {
       // With 2 headers, positions 0 and 1 give types 100 and 101, and position 3 asks setViewType
       // for data index 1.
       if(position < headerCount){
           return position + HEADERVIEW_TYPE_NUM;
       }else{
           return setViewType(position - headerCount);
       }
    }

    /**
     * 子类按需实现布局类型
     * @return type 布局类型  type=0 item类型布局id为0 以此类推  当然可返回最终布局View id
     */
    public int setViewType(int position){
        // The default -1 reaches getLayoutId for every item, so single-layout subclasses can
        // ignore the type.
        return -1;
    };

    public void setListData(List<T> list){
        this.mListData = list;
        notifyDataSetChanged();
    };

    public List<T> getListData(){
        return mListData;
    }

    public LinkedHashSet<Integer> getSelectData() {
        return selectIndexes;
    }

    /**
     * A null set is ignored so selectIndexes is never null; a non-null set is stored as given.
     */
    public void setSelectData(LinkedHashSet<Integer> selectDate) {
        if(null==selectDate)
            return;
        this.selectIndexes = selectDate;
    }

    /**
     * These are data indexes, not adapter positions; adding a duplicate leaves the count
     * unchanged, but the listener is still told.
     */
    public void setSelectIndex(int pos){
        selectIndexes.add(pos);
        if(onDateChangeListener!=null){
            onDateChangeListener.onSelectDataNumChange(selectIndexes.size());
        }
    }

    public void removeSelectIndex(int pos){
        selectIndexes.remove(pos);

        if(onDateChangeListener!=null){
            onDateChangeListener.onSelectDataNumChange(selectIndexes.size());
        }
    }

    /**
     * Does nothing on null or empty data; otherwise it adds every data index from 0 to size-1,
     * reports the total and redraws all rows.
     */
    public void setSelectAll(){
        if(mListData==null||mListData.size()==0)
            return;
        for(int i=0;i< mListData.size();i++){
            selectIndexes.add(i);
        }
        if(onDateChangeListener!=null){
            onDateChangeListener.onSelectDataNumChange(selectIndexes.size());
        }
        notifyDataSetChanged();
    }

    public void removeAllSelected(){
        selectIndexes.clear();
        if(onDateChangeListener!=null){
            onDateChangeListener.onSelectDataNumChange(0);
        }
        notifyDataSetChanged();
    }

    public boolean isHeadView(int viewType){
        // Both checks are needed: without header layouts, a type of 100 or more is treated as an
        // item type.
        return viewType >= HEADERVIEW_TYPE_NUM && !CommonUtils.isListEmpty(headerViewLayoutIds);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;

        if(isHeadView(viewType)){
            //viewType相当于第一个头部viewType 为100 如果有两个头部Item那么第二个为101以此类推
            K headerViewHolder = createBaseViewHolder(inflater.inflate(headerViewLayoutIds.get(viewType - HEADERVIEW_TYPE_NUM),parent,false),viewType);
            // Each header holder creation appends here, and the callback gets its index in this
            // list, which follows creation order.
            mHeadViewHolders.add(headerViewHolder);
            if(headCreateFinishCallback!=null){
                headCreateFinishCallback.onCreateFinish(mHeadViewHolders.size()-1);
            }
            return headerViewHolder;
        }
        // Item types go to getLayoutId, so the subclass picks the inflated layout per type.
        return createBaseViewHolder(inflater.inflate(getLayoutId(viewType), parent, false),viewType);
    }

    @Override
    public void onBindViewHolder(K holder, final int pos) {
        // The type is recomputed from pos rather than read from the holder.
        int viewType = getItemViewType(pos);
        if(isHeadView(viewType) && holder instanceof BaseHeadViewHolder){
            ((BaseHeadViewHolder<T>) holder).setHeaderData(pos);
            return;
        }else{
            //正在使用的viewHolder的位置
            final int position = holder.getAdapterPosition()-headerCount;
            // The data index comes from getAdapterPosition rather than pos and is captured by both
            // listeners below; holders that are not BaseViewHolder get the listeners but no
            // refresh.
            if(holder instanceof BaseViewHolder)
                ((BaseViewHolder<T>) holder).refresh(mListData,position);
            // The click listener is attached only if one is set before binding; a listener set
            // later reaches only rows bound afterwards.
            if(onItemClickListener!=null){
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check skips clicks whose captured index is no longer inside the
                        // current list.
                        if(onItemClickListener!=null&&mListData!=null&&mListData.size()>position)
                            onItemClickListener.onItemClick(mListData.get(position),position);
                    }
                });
            }
            // Always attached, and returning true consumes the long press even when no long-click
            // listener is set.
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(onItemLongClickListener!=null && mListData!=null && mListData.size()>position){
                        onItemLongClickListener.onItemLongClick(mListData.get(position),position);
                    }
                    return true;
                }
            });
        }


    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise the subclass gets the data index,
        // so position 3 with 1 header gives 2.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 进行局部刷新
            onUpdateViewHolder(holder, position-headerCount, payloads);
        }
    }

    /**
     * Does nothing by default, so partial refreshes have no visible effect unless a subclass
     * overrides this.
     */
    public void onUpdateViewHolder(K holder, final int position, List<Object> payloads){}


    public void setHeadCreateFinishCallback(OnHeadCreateFinishCallback headCreateFinishCallback){
        this.headCreateFinishCallback = headCreateFinishCallback;
    }

    public void notifyDataItemChanged(int position,@Payloads Object payLoad){
        // Converts a data index to an adapter position; with 2 headers, data index 0 refreshes
        // adapter position 2.
        notifyItemChanged(position+headerCount,payLoad);
    }

    public void notifyDataItemChanged(int position){
        notifyItemChanged(position+headerCount);
    }

    public interface OnItemClickListener<T>{
        void onItemClick(T o,int position);
    }
    public interface OnItemLongClickListener<T>{
        void onItemLongClick(T o,int position);
    }
    public  interface OnHeadCreateFinishCallback{
        void onCreateFinish(int pos);
    }
    public interface OnDateChangeListener{
        void onSelectDataNumChange(int num);
    }
}

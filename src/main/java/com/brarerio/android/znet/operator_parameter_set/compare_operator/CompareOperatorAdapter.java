/*
 * Binds operator rows with an optional section header, a logo, a "country/operator" label and a
 * check icon, and keeps the selected ids in mSelectIds. A row tap toggles that row's id, and
 * setSelectIds replaces the whole set and redraws all rows; both then report the live list to
 * OnShowMoreClickListener, which must be set first. scrollToSection uses the layout manager given
 * through setLayoutManager to move to the first row of a section.
 */
package com.brarerio.android.znet.operator_parameter_set.compare_operator;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GlobalOperatorBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompareOperatorAdapter extends BaseRecyclerviewAdapter<GlobalOperatorBean, CompareOperatorAdapter.OperatorListViewHolderNew> {
    private final List<GlobalOperatorBean> mAllList;
    private LinearLayoutManager mLayoutManager;
    public OnShowMoreClickListener mOnShowMoreClickListener;
    /**
     * The adapter owns this list. getSelectIds and the listener callback hand out the live
     * instance, not a copy.
     */
    private final ArrayList<String>mSelectIds=new ArrayList<>();
    public ArrayList<String> getSelectIds() { return mSelectIds; }

    public CompareOperatorAdapter(Context context, List<GlobalOperatorBean> listData) {
        super(context, listData);
        mAllList =listData;
    }

    @Override
    public OperatorListViewHolderNew createBaseViewHolder(View view, int i) {
        return new OperatorListViewHolderNew(view,this);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_operator_compare_list;
    }


    public void refreshLocationItem(){
        notifyItemChanged(0);
    }


    /**
     * Matches only on the first character of the tag and of each row's section. Nothing happens
     * when the list is null or empty, the tag is empty, no row matches, or no layout manager is
     * set.
     */
    public void scrollToSection(String pinyinStr){
        if (mAllList!=null&&!mAllList.isEmpty()){
            if(!TextUtils.isEmpty(pinyinStr)){
                int size=mAllList.size();
                for(int i=0;i<size;i++){
                    if(TextUtils.equals(pinyinStr.substring(0,1),mAllList.get(i).getSection().substring(0,1))){
                        if(mLayoutManager!=null){
                            // Offset 0 puts the matched row at the top of the viewport.
                            mLayoutManager.scrollToPositionWithOffset(i,0);
                            // For a tag starting with "定", row 0 is rebound one second after the
                            // scroll.
                            if(TextUtils.equals(pinyinStr.substring(0,1),"定")){
                                final Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyItemChanged(0);
                                    }
                                },1000);
                            }
                            // Stops at the first matching row, so the list scrolls to the start of
                            // that section.
                            return;
                        }
                    }
                }
            }

        }

    }

    public void setLayoutManager(LinearLayoutManager layoutManager){
        mLayoutManager=layoutManager;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener){
        mOnShowMoreClickListener=onShowMoreClickListener;
    }

    /**
     * Copies the given ids, so later changes to the caller's list do not reach this adapter.
     */
    public void setSelectIds(ArrayList<String> selectIds){
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);
        notifyDataSetChanged();
        mOnShowMoreClickListener.onSelectIdsChange(mSelectIds);
    }

    public class OperatorListViewHolderNew extends BaseViewHolder<GlobalOperatorBean>{
        public TextView pinyinHintText;
        public ImageView labelImage;
        private final Context mContext;
        public TextView operatorNameText;
        public ImageView checkImage;
        public FrameLayout itemLayout;

        public OperatorListViewHolderNew(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            pinyinHintText=(TextView) itemView.findViewById(R.id.tv_hint);
            labelImage=(ImageView) itemView.findViewById(R.id.iv_label);
            operatorNameText=(TextView) itemView.findViewById(R.id.tv_operator_name);
            checkImage=(ImageView) itemView.findViewById(R.id.iv_check_operator);
            itemLayout=(FrameLayout) itemView.findViewById(R.id.fl_operator_item);
            mContext=itemView.getContext();
        }

        @Override
        public void refresh(final List<GlobalOperatorBean> list, int pos) {
            super.refresh(list, pos);
            final GlobalOperatorBean bean=list.get(pos);
            // The section header appears only on beans flagged with titleFlag.
            pinyinHintText.setVisibility(bean.titleFlag ? View.VISIBLE :View.GONE);
            pinyinHintText.setText(bean.pinyinStr);
            // Shows group_avantar when the logo URL cannot be loaded.
            PicassoUtil.showImageWithDefault(mContext, bean.operatorpicurl, labelImage, R.drawable.group_avantar);
            operatorNameText.setText(bean.country+"/"+bean.operator);
            // The icon reflects membership at bind time, so rows redrawn by setSelectIds show the
            // new selection.
            checkImage.setBackground((mSelectIds.contains(bean.id))?mContext.getResources().getDrawable(R.mipmap.icon_checked):mContext.getResources().getDrawable(R.mipmap.icon_punch_type_unselected));
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon flips before the list changes, so it reads the old membership. Only
                    // this row's view is updated; the adapter is not notified.
                    checkImage.setBackground((mSelectIds.contains(bean.id))?mContext.getResources().getDrawable(R.mipmap.icon_punch_type_unselected):mContext.getResources().getDrawable(R.mipmap.icon_checked));
                    if(mSelectIds.contains(bean.id)){
                        mSelectIds.remove(bean.id);
                    }else{
                        mSelectIds.add(bean.id);
                    }
                    // Passes the live selection list. CompareOperatorActivity copies it instead of
                    // keeping it.
                    mOnShowMoreClickListener.onSelectIdsChange(mSelectIds);
                }
            });
        }
        public Context contextOf(OperatorListViewHolderNew olvhn) {
            return olvhn.mContext;
        }
    }

    public interface OnShowMoreClickListener {
        public void onSelectIdsChange(ArrayList<String> selectIds);
    }
}

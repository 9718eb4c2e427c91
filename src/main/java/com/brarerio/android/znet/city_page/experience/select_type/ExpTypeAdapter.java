/*
 * Shows experience types as list rows. The adapter only supplies the row layout and the holder.
 * The holder's refresh fills each row from the item at its position: it picks the title language,
 * the count text, the selected state from the adapter's selection, and an icon chosen by the
 * item's type name.
 */
package com.brarerio.android.znet.city_page.experience.select_type;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ExpTypeResponse;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class ExpTypeAdapter extends BaseRecyclerviewAdapter<ExpTypeResponse.ExpTypeItem,BaseViewHolder<ExpTypeResponse.ExpTypeItem>> {

    public ExpTypeAdapter(Context context, List<ExpTypeResponse.ExpTypeItem> mListData) {
        super(context, mListData);
    }

    @Override
    public BaseViewHolder<ExpTypeResponse.ExpTypeItem> createBaseViewHolder(View view, int type) {
        return new TypeItemViewHolder(view,this);
    }

    @Override
    public int getLayoutId(int type) {
        // Every view type uses the same row layout, so the type argument is ignored.
        return R.layout.item_exp_type;
    }

    public static class TypeItemViewHolder extends BaseViewHolder<ExpTypeResponse.ExpTypeItem>{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        public TypeItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Binds the annotated fields from the row's view; refresh() relies on them being set.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void refresh(List<ExpTypeResponse.ExpTypeItem> listData, int position) {
            super.refresh(listData, position);
            ExpTypeResponse.ExpTypeItem item = listData.get(position);
            // When OsUtils.isZh() is true typename is shown, otherwise ename; the icon below still
            // keys on typename either way.
            if (OsUtils.isZh()) {
                mTvTitle.setText(item.typename);
            }else{
                mTvTitle.setText(item.ename);
            }
            // Appending an empty string turns the count into text, so setText takes the
            // CharSequence overload rather than reading the number as a resource id.
            mTvNum.setText(item.num+"");
            // Set on every refresh so a recycled row does not keep the selected state of the item
            // it showed before.
            itemView.setSelected(adapter.getSelectData().contains(position));
            // Appending an empty string turns a null typename into the text "null", so switching
            // on a String does not throw and falls through to the default icon.
            switch (item.typename+""){
                case "当地风俗":
                    mIvIcon.setImageResource(R.mipmap.dangdifengsu);
                    break;
                case "宗教信仰":
                    mIvIcon.setImageResource(R.mipmap.zongjiao);
                    break;
                case "社会干扰":
                    mIvIcon.setImageResource(R.mipmap.shehuiganrao);
                    break;
                case "防盗诈骗":
                    mIvIcon.setImageResource(R.mipmap.fangdao);
                    break;
                case "社会治安":
                    mIvIcon.setImageResource(R.mipmap.zhian);
                    break;
                case "航班机场":
                    mIvIcon.setImageResource(R.mipmap.hangbanjichang);
                    break;
                case "排外程度":
                    mIvIcon.setImageResource(R.mipmap.paiwai);
                    break;
                default:
                    // Any type name not listed above, including an empty or missing one, gets this
                    // generic icon.
                    mIvIcon.setImageResource(R.mipmap.qita);
            }
        }
    }
}

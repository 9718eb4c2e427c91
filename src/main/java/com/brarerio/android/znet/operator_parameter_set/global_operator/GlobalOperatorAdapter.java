/*
 * Binds operator rows and scrolls the list to a section for the activity's index bar. Each bind
 * computes topRank, the highest toplevel among rows of the same country, and uses it with the
 * row's own toplevel to decide which pin controls show. Clicks on those controls reach
 * OnShowMoreClickListener only when the edit flag is set. scrollToSection searches the list held
 * in mAllList and moves the LinearLayoutManager supplied by setLayoutManager.
 */
package com.brarerio.android.znet.operator_parameter_set.global_operator;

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
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class GlobalOperatorAdapter
        extends BaseRecyclerviewAdapter<GlobalOperatorBean, GlobalOperatorAdapter.OperatorListViewHolderNew> {

    /**
     * The same list object the caller passed in, so changes the activity makes to it are seen
     * here.
     */
    private final List<GlobalOperatorBean> mAllList;
    public OnShowMoreClickListener mOnShowMoreClickListener;
    private LinearLayoutManager mLayoutManager;

    public GlobalOperatorAdapter(Context context, List<GlobalOperatorBean> data) {
        super(context, data);
        mAllList = data;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    @Override
    public OperatorListViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorListViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_list;
    }

    public class OperatorListViewHolderNew extends BaseViewHolder<GlobalOperatorBean> {
        public TextView hintView, nameView, topNumView;
        public ImageView labelImage, topImage;
        public int topRank;
        /**
         * Read once, when the holder is created, not on each bind.
         */
        private final boolean haveRole = UserRepository.getInstance().getOperatorEdit();
        public FrameLayout topClickLayout;

        private final Context mContext;

        public OperatorListViewHolderNew(View view, BaseRecyclerviewAdapter recyclerAdapter) {
            super(view, recyclerAdapter);
            mContext = view.getContext();
            hintView = view.findViewById(R.id.tv_hint);
            labelImage = view.findViewById(R.id.iv_label);
            nameView = view.findViewById(R.id.tv_operator_name);
            topNumView = view.findViewById(R.id.tv_top_num);
            topClickLayout = view.findViewById(R.id.fl_top_click);
            topImage = view.findViewById(R.id.iv_top);
        }

        @Override
        public void refresh(List<GlobalOperatorBean> list, final int position) {
            super.refresh(list, position);
            final GlobalOperatorBean operator = list.get(position);
            topRank = 0;
            // Scans the whole list on every bind; e.g. rows of one country with toplevel 1, 2 and
            // 0 give topRank 2.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).country.equals(list.get(position).country)) {
                    if (list.get(i).toplevel > topRank) {
                        topRank = list.get(i).toplevel;
                    }
                }
            }
            hintView.setVisibility(operator.titleFlag ? View.VISIBLE : View.GONE);
            hintView.setText(operator.pinyinStr);
            PicassoUtil.showImageWithDefault(mContext, operator.operatorpicurl, labelImage, R.drawable.group_avantar);
            nameView.setText(operator.country + "/" + operator.operator);
            topNumView.setText(("Top " + operator.toplevel));
            topNumView.setVisibility(operator.toplevel == 0 ? View.GONE : View.VISIBLE);
            topNumView.setClickable(haveRole);
            // The pin icon shows only for unpinned rows while topRank is below 3, and never
            // without the edit flag. E.g. with ranks 1, 2 and 3 taken, topRank is 3 and the icon
            // hides.
            topImage.setVisibility(operator.toplevel == 0 && topRank < 3 ? View.VISIBLE : View.GONE);
            topImage.setClickable(haveRole);
            if (!haveRole) {
                topImage.setVisibility(View.GONE);
            }
            // The click area follows the same rule, but pinned rows always show it so they can be
            // unpinned; it still needs the edit flag to be clickable.
            topClickLayout.setVisibility(operator.toplevel == 0 && topRank < 3 ? View.VISIBLE : View.GONE);
            topClickLayout.setClickable(haveRole);
            if (operator.toplevel > 0) {
                topClickLayout.setVisibility(View.VISIBLE);
            }
            topClickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (haveRole) {
                        // All three click targets send the same id, toplevel and topRank, which
                        // the activity uses to choose between the pin and cancel dialogs.
                        mOnShowMoreClickListener.toTop(operator.id, operator.toplevel, topRank);
                    }
                }
            });
            topNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (haveRole) {
                        mOnShowMoreClickListener.toTop(operator.id, operator.toplevel, topRank);
                    }
                }
            });
            topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (haveRole) {
                        mOnShowMoreClickListener.toTop(operator.id, operator.toplevel, topRank);
                    }
                }
            });
        }
    }

    /**
     * Rebinds only the first row.
     */
    public void refreshLocationItem() {
        notifyItemChanged(0);
    }

    /**
     * 根据传入的首字母，将位置移到对应分组的首位
     */
    public void scrollToSection(String pinyin) {
        if (mAllList == null || mAllList.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(pinyin)) {
            return;
        }

        int itemCount = mAllList.size();
        // Only first characters are compared, so the first row whose getSection() starts with that
        // character wins. Without a layout manager, nothing scrolls.
        for (int i = 0; i < itemCount; i++) {//遍例查找第一次出现该字母(或汉字)的位置
            if (TextUtils.equals(pinyin.substring(0, 1), mAllList.get(i).getSection().substring(0, 1))) {
                if (mLayoutManager != null) {
                    // Offset 0 puts the matched row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    if (TextUtils.equals(pinyin.substring(0, 1), "定")) {
                        // For "定", the first row is rebound again one second later, using a
                        // Handler created on the calling thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);
                            }
                        }, 1000);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 设置布局管理器
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public interface OnShowMoreClickListener {
        void toTop(String id, int toplevel, int topRank);
    }
}

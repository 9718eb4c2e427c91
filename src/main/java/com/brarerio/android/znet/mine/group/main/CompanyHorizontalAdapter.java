/*
 * Binds a horizontal list of company cards, sizing each card from the screen width and showing
 * each company's avatar, name and, for entries with power, an edit icon plus a numbering line. The
 * adapter computes pixel sizes once in its constructor, and the ViewHolder reads them on every
 * refresh. Each holder remembers its card's layout width from inflation. That lets a recycled card
 * go back to its layout width when the list shrinks to one item.
 */
package com.brarerio.android.znet.mine.group.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CompanyHorizontalAdapter extends BaseRecyclerviewAdapter<CompanyInfoResponse.DataBean, com.brarerio.android.znet.widget.list.ViewHolder<CompanyInfoResponse.DataBean>> {

    public Context context;

    public int screenWidth;
    public int edgeMargin;
    public int cardMargin;
    public int itemHeight;

    public CompanyHorizontalAdapter(Context context, List<CompanyInfoResponse.DataBean> mData) {
        super(context, mData);
        this.context = context;
        // Sizes are computed once here, so a later change in screen width is not picked up by this
        // adapter.
        screenWidth = SizeUtil.getScreenWidth(context);
        edgeMargin = SizeUtil.dip2px(context, 15);
        cardMargin = SizeUtil.dip2px(context, 20);
        itemHeight = SizeUtil.dip2px(context, 75);
    }

    @Override
    public int getLayoutId(int itype) {
        return R.layout.item_company;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int type) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<CompanyInfoResponse.DataBean> {
        @BindView(R.id.iv_avatar)
        RoundCornerImageView mIvAvatar;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.tv_pwd)
        TextView mTvPwd;
        @BindView(R.id.root)
        RelativeLayout mRoot;

        /**
         * This is null when the root had no layout params at inflation, and then refresh never
         * restores a width.
         */
        private Integer mLayoutWidth;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this,itemView);
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            mLayoutWidth = layoutParams != null ? layoutParams.width : null;
        }

        @Override
        public void refresh(List<CompanyInfoResponse.DataBean> list, int position) {
            super.refresh(list, position);

            // With several companies each card is narrowed to leave cardMargin on both sides; for
            // example, a screen width of 1080 and cardMargin of 60 give 1080 - 120 = 960. A single
            // company keeps the layout width.
            if (CompanyHorizontalAdapter.this.getItemCount() > 1) {
                ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
                if (layoutParams == null) {
                    // The width set here is replaced on the next line, so only itemHeight from
                    // these fallback params survives.
                    layoutParams = new ViewGroup.LayoutParams(screenWidth - edgeMargin * 2, itemHeight);
                }
                layoutParams.width = screenWidth - cardMargin * 2;
                mRoot.setLayoutParams(layoutParams);
            } else if (mLayoutWidth != null && mRoot.getLayoutParams() != null
                    && mRoot.getLayoutParams().width != mLayoutWidth) {
                ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
                layoutParams.width = mLayoutWidth;
                mRoot.setLayoutParams(layoutParams);
            }

            // position must be a valid index into list.
            CompanyInfoResponse.DataBean dataBean = list.get(position);
            PicassoUtil.showImageWithDefault(itemView.getContext(),
                    dataBean.companypicurl,mIvAvatar, R.drawable.logo_company);
            mTvCompanyName.setText(dataBean.companyname);

            if (dataBean.hasPower()) {
                mTvPwd.setVisibility(View.VISIBLE);
                mIvEdit.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null and "" alike, so both show the no-numbering text
                // after the numbering label.
                mTvPwd.setText(CompanyHorizontalAdapter.this.context.getString(R.string.numbering) + (TextUtils.isEmpty(dataBean.password) ? CompanyHorizontalAdapter.this.context.getString(R.string.no_numbering) : dataBean.password));
            } else {
                // Hiding with GONE rather than INVISIBLE lets the rest of the card take back the
                // space.
                mIvEdit.setVisibility(View.GONE);
                mTvPwd.setVisibility(View.GONE);
            }
        }
    }
}

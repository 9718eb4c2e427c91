/*
 * Binds each followed-user entry to a list row with name, company, avatar and a follow toggle, and
 * passes taps on the toggle and avatar to the single OnMoreOptionsListener held by the adapter.
 * The holder reads the entry's concernflg on each bind: "01" draws the following state and any
 * other value draws the follow state. A toggle tap redraws the row at once and then reports the
 * row position, leaving the listener owner to flip the flag and send the request.
 * setMoreOptionsListener has to be called before rows are tapped, because every click handler
 * fetches the listener through the static getter.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.focus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FTFocusListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FocusAdapter extends BaseRecyclerviewAdapter<FTFocusListResponse.DataBean, FocusAdapter.FocusViewHolder> {

    /**
     * One listener shared by every row; it stays null until setMoreOptionsListener is called.
     */
    private OnMoreOptionsListener mMoreOptionsListener;
    public FocusAdapter(Context context, List<FTFocusListResponse.DataBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout, so viewType has no effect.
        return R.layout.list_item_focus;
    }

    @Override
    public FocusViewHolder createBaseViewHolder(View convertView, int viewType) {
        return new FocusViewHolder(convertView, this);
    }

    public class FocusViewHolder extends BaseViewHolder<FTFocusListResponse.DataBean> {
        public TextView nameView;
        public TextView companyView;
        public LinearLayout concernStatusLayout;
        public ImageView concernStatusIcon;
        public ImageView avatarView;
        public TextView concernStatusText;

        public Context context;
        /**
         * Row views are looked up once per holder so that refresh only sets their content; the
         * context is kept for loading strings and the avatar image.
         */
        public FocusViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
            super(itemView, mAdapter);
            nameView = itemView.findViewById(R.id.tv_name);
            companyView = itemView.findViewById(R.id.tv_company);
            concernStatusLayout = itemView.findViewById(R.id.ll_concern_status);
            concernStatusIcon = itemView.findViewById(R.id.iv_concern_status);
            concernStatusText = itemView.findViewById(R.id.tv_concern_status);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            context = itemView.getContext();
        }

        @Override
        public void refresh(List<FTFocusListResponse.DataBean> mDatas, int position) {
            super.refresh(mDatas, position);
           FTFocusListResponse.DataBean bean = mDatas.get(position);

            // A new click listener is set on each bind and replaces the one left from the holder's
            // previous row; it captures this bind's bean and position, so a tap reports the row as
            // it was last bound.
            concernStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is redrawn from the flag before the listener changes it: with "00",
                    // tapping Follow shows Following straight away, and any other value switches
                    // the row back to Follow. doTopRefresh runs before doConcern in this branch
                    // but after it in the else branch.
                    if ("00".equals(bean.concernflg)) {
                        getMoreOptionsListener(FocusAdapter.this).doTopRefresh();
                        concernStatusLayout.setSelected(true);
                        concernStatusIcon.setVisibility(View.GONE);
                        concernStatusText.setText(context.getString(R.string.following));
                        getMoreOptionsListener(FocusAdapter.this).doConcern(position);
                    } else {
                        concernStatusLayout.setSelected(false);
                        concernStatusIcon.setVisibility(View.VISIBLE);
                        concernStatusText.setText(context.getString(R.string.follow));
                        getMoreOptionsListener(FocusAdapter.this).doConcern(position);
                        getMoreOptionsListener(FocusAdapter.this).doTopRefresh();
                    }
                }
            });

            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMoreOptionsListener(FocusAdapter.this).jumpToZone(position);
                }
            });

            nameView.setText(bean.uname);
            companyView.setText(bean.companyname);
            // The company line is removed from the layout, not left blank, when the company name
            // is empty.
            companyView.setVisibility(StringUtils.isEmptyString(bean.companyname) ? View.GONE : View.VISIBLE);
            PicassoUtil.showImageWithDefault(context, bean.picurl, avatarView, R.mipmap.pre_default_image);
            // Only "01" counts as followed; null or any other flag draws the Follow state,
            // matching the tap handler's else branch.
            if ("01".equals(bean.concernflg)) {
                concernStatusLayout.setSelected(true);
                concernStatusIcon.setVisibility(View.GONE);
                concernStatusText.setText(context.getString(R.string.following));
            } else {
                concernStatusLayout.setSelected(false);
                concernStatusIcon.setVisibility(View.VISIBLE);
                concernStatusText.setText(context.getString(R.string.follow));
            }
        }
    }

    public interface OnMoreOptionsListener{

        // 关注
        void doConcern(int position);
        void doTopRefresh();

        // 跳转个人主页
        void jumpToZone(int position);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    /**
     * The holder's click handlers reach the listener through this static accessor, which returns
     * the field as is, or null if no listener was set.
     */
    public static OnMoreOptionsListener getMoreOptionsListener(FocusAdapter myDataFindAdapter) {
        return myDataFindAdapter.mMoreOptionsListener;
    }
}

/*
 * Binds fan entries to rows that show a name, an optional company, an avatar, a new-fan tag and a
 * follow button. Each holder's refresh sets the views from the bean and attaches click listeners
 * that call back through OnMoreOptionsListener with the row position. Sending the request and
 * changing the data are left to whoever set the listener. setMoreOptionsListener must be called
 * before any row is clicked, since the clicks call the listener without a null check.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.fans;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FTFanListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FansAdapter extends BaseRecyclerviewAdapter<FTFanListResponse.DataBean, FansAdapter.FansViewHolder> {


    /**
     * Receives follow and avatar clicks; FansFragment sets it.
     */
    private FansAdapter.OnMoreOptionsListener mMoreOptionsListener;

    public FansAdapter(Context context, List<FTFanListResponse.DataBean> mListData) {
        super(context, mListData);
    }

    @Override
    public FansViewHolder createBaseViewHolder(View view, int viewType) {
        return new FansViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.fragment_counts_fan;
    }


    public void setMoreOptionsListener(FansAdapter.OnMoreOptionsListener mMoreOptionsListener) {
        this.mMoreOptionsListener = mMoreOptionsListener;
    }

    public class FansViewHolder extends BaseViewHolder<FTFanListResponse.DataBean> {

        public TextView nameView;
        public TextView companyView;
        public ImageView avatarView;
        public ImageView fansTagView;
        public LinearLayout concernStatusLayout;
        public ImageView concernStatusIcon;
        public TextView concernStatusText;
        /**
         * Context of the item view, used for strings and image loading.
         */
        public Context context;

        public FansViewHolder(@NonNull View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            nameView=itemView.findViewById(R.id.tv_name);
            companyView=itemView.findViewById(R.id.tv_company);
            avatarView=itemView.findViewById(R.id.iv_avatar);
            fansTagView=itemView.findViewById(R.id.iv_fanstag);
            concernStatusLayout=itemView.findViewById(R.id.ll_concern_status);
            concernStatusIcon=itemView.findViewById(R.id.iv_concern_status);
            concernStatusText=itemView.findViewById(R.id.tv_concern_status);
            context = itemView.getContext();
        }

        @Override
        public void refresh(List<FTFanListResponse.DataBean> dataList, int position) {
            super.refresh(dataList, position);
            FTFanListResponse.DataBean bean = dataList.get(position);
            // Listeners are reattached on every bind so they capture this row's bean and position;
            // a recycled holder would otherwise act on the row it showed before.
            concernStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is updated at once, before the listener runs. A flag of "00"
                    // switches the button to 'following' and hides the new-fan tag; any other
                    // value switches it back to 'follow'. The bean's flag is not changed here;
                    // FansFragment's listener flips it.
                    if (TextUtils.equals(bean.concernflg, "00")) {
                        concernStatusLayout.setSelected(true);
                        concernStatusIcon.setVisibility(View.GONE);
                        concernStatusText.setText(context.getString(R.string.following));
                        fansTagView.setVisibility(View.INVISIBLE);
                        mMoreOptionsListener.doConcern(position);
                    } else {
                        concernStatusLayout.setSelected(false);
                        concernStatusIcon.setVisibility(View.VISIBLE);
                        concernStatusText.setText(context.getString(R.string.follow));
                        mMoreOptionsListener.doConcern(position);
                    }
                }
            });
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the zone also hides this row's new-fan tag.
                    mMoreOptionsListener.jumpToZone(position);
                    fansTagView.setVisibility(View.INVISIBLE);
                }
            });
            nameView.setText(bean.uname);
            companyView.setText(bean.companyname);
            companyView.setVisibility(StringUtils.isEmptyString(bean.companyname)?View.GONE:View.VISIBLE);
            // nfansflg must not be null here, because equals is called on it. "00" hides the
            // new-fan tag and any other value shows it.
            if (bean.nfansflg.equals("00")) {
                fansTagView.setVisibility(View.INVISIBLE);
            } else {
                fansTagView.setVisibility(View.VISIBLE);
            }
            // The avatar loads from picurl, with pre_default_image as the default picture.
            PicassoUtil.showImageWithDefault(context, bean.picurl, avatarView, R.mipmap.pre_default_image);
            // The constant comes first, so a null concernflg falls to the 'follow' look. Only "01"
            // shows 'following'.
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

    /**
     * Both callbacks take an adapter position; the implementer reads the bean at that position
     * from its own list.
     */
    public interface OnMoreOptionsListener {
        void doConcern(int pos);

        void jumpToZone(int pos);
    }
}

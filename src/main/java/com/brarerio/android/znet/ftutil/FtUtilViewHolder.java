/*
 * Renders one tool tile from an FtUtilBean. The constructor caches the icon and name views, and
 * refresh chooses the icon image and sets the label text. It also dims any tile whose name is not
 * in a fixed set of enabled tools.
 */
package com.brarerio.android.znet.ftutil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtUtilBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FtUtilViewHolder extends BaseViewHolder<FtUtilBean>
{

	/**
	 * Taken from the item view; used both for loading images with Picasso and for resolving the
	 * string resources compared in refresh.
	 */
	private final Context mContext;
	private final ImageView mIvIcon;
	private final TextView mTvName;

	public FtUtilViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
		super(itemView, adapter);
		mContext = itemView.getContext();
		mIvIcon = (ImageView) itemView.findViewById(R.id.iv_util_icon);
		mTvName= (TextView) itemView.findViewById(R.id.tv_util_name);
	}

	@Override
	public void refresh(List<FtUtilBean> list, int position) {
		super.refresh(list, position);
		final FtUtilBean ftUtilBean = list.get(position);

		// A positive localIcon is treated as a drawable resource and takes priority. Zero or a
		// negative value falls back to the icon URL, and with no URL to the icon_rect2
		// placeholder, which is also Picasso's default image.
		if(ftUtilBean.localIcon <=0){
			if(!StringUtils.isEmptyString(ftUtilBean.icon)){
				PicassoUtil.showImageWithDefault(mContext,ftUtilBean.icon,mIvIcon,R.mipmap.icon_rect2);
			}else {
				mIvIcon.setImageResource(R.mipmap.icon_rect2);
			}
		}else{
			mIvIcon.setImageResource( ftUtilBean.localIcon);
		}

		if(!StringUtils.isEmptyString(ftUtilBean.name)){
            // The name must equal one of five localized strings or the literal "SpeedTest" or
            // "Ping" to get full opacity. For example, "Ping" gives alpha 1, and any other name
            // gives 0.5.
            if (TextUtils.equals(ftUtilBean.name,itemView.getContext().getString(R.string.colleague_place)) ||
                    TextUtils.equals(ftUtilBean.name,itemView.getContext().getString(R.string.colleague_track)) ||
                    TextUtils.equals(ftUtilBean.name,itemView.getContext().getString(R.string.job_log)) || TextUtils.equals(ftUtilBean.name,
                    itemView.getContext().getString(R.string.main_watermark_camera)) || TextUtils.equals(ftUtilBean.name,
                    itemView.getContext().getString(R.string.activity_operator_parameter_set_title_all)) || TextUtils.equals(ftUtilBean.name,
                    "SpeedTest") ||TextUtils.equals("Ping",ftUtilBean.name)) {
				// Alpha is set in every branch because a recycled holder keeps the alpha from its
				// previous item.
				mIvIcon.setAlpha(1f);
				mTvName.setAlpha(1f);
			}else{
				mIvIcon.setAlpha(0.5f);
				mTvName.setAlpha(0.5f);
			}

            mTvName.setText(ftUtilBean.name);
        }else{
            mTvName.setText(itemView.getContext().getString(R.string.tools));
			mIvIcon.setAlpha(0.5f);
			mTvName.setAlpha(0.5f);
        }
	}
}

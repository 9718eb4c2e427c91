/*
 * Renders colleague entries as rows showing avatar, display name, location, phone, last update
 * time and company with project. Avatar taps are reported by row position to a listener set
 * through setmSetOnAvaterClickListenner. Each refresh rebinds every view from the GroupMember at
 * that position, setting text or visibility on both sides of each branch, so a recycled row keeps
 * nothing from a previous member. The listener must be set before any avatar is tapped, because
 * the click handler calls it directly.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupMember;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.text.MessageFormat;
import java.util.List;

public class PersonAdapter extends BaseRecyclerviewAdapter<GroupMember,
        com.brarerio.android.znet.widget.list.ViewHolder> {

    private final Context mContext;
    private SetOnAvaterClickListenner mSetOnAvaterClickListenner;

    public PersonAdapter(Context context, List<GroupMember> list) {
        super(context, list);
        mContext = context;
    }

    public void setmSetOnAvaterClickListenner(SetOnAvaterClickListenner mSetOnAvaterClickListenner) {
        this.mSetOnAvaterClickListenner = mSetOnAvaterClickListenner;
    }

    /**
     * Receives the adapter position of the row whose avatar was tapped.
     */
    public interface SetOnAvaterClickListenner {
        void jumpToZone(int position);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_place_person;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int itemType) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<GroupMember> {
        @BindView(R.id.iv_label)
        RoundImageViewEdge mIvLabel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_role)
        ImageView mIvRole;
        @BindView(R.id.fl_name)
        LinearLayout mFlName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_location)
        TextView mTvPlace;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_project)
        TextView mTvProject;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<GroupMember> data, int position) {
            super.refresh(data, position);
            GroupMember bean = data.get(position);
            // Passes default_avatar as the default image for members whose picture cannot be shown
            // from picurl.
            PicassoUtil.showImageWithDefault(itemView.getContext(), bean.picurl, mIvLabel, R.mipmap.default_avatar);

            // Name fallback order: real name, then user name, then the "user" label plus the email
            // when there is no phone, or else the label plus the last four phone characters. For
            // example, phone "5550123" gives the label followed by "0123". That last branch needs
            // a phone of at least four characters for substring.
            if (!TextUtils.isEmpty(bean.realname)) {
                mTvName.setText(bean.realname);
            } else if (!TextUtils.isEmpty(bean.uname)) {
                mTvName.setText(bean.uname);
            } else if (TextUtils.isEmpty(bean.phone)) {
                mTvName.setText(MessageFormat.format("{0}{1}", itemView.getContext().getString(R.string.user), bean.getEmail()));
            } else {
                mTvName.setText(MessageFormat.format("{0}{1}", itemView.getContext().getString(R.string.user), bean.phone.substring(bean.phone.length()-4)));
            }


            // If the composed address is non-empty and the city is special, only the city name is
            // shown, converted to Chinese or English to match the locale. Otherwise the full
            // address is shown, and an empty address clears the text.
            String address = CommonUtils.getLocationInfo(bean.country, bean.province, bean.cityname, bean.district);
            if (!StringUtils.isEmptyString(address)) {
                if (CommonUtils.isSpecialCity(bean.cityname)) {
                    String locationInfo;
                    if (OsUtils.isZh()) {
                        locationInfo = GeoRepository.getInstance().getCityEnToZH(bean.cityname);
                    } else {
                        locationInfo = GeoRepository.getInstance().getCityZHToEn(bean.cityname);
                    }
                    mTvPlace.setText(locationInfo);
                } else {
                    mTvPlace.setText(address);
                }
            } else {
                mTvPlace.setText("");
            }
            // Phone text and role icon are both shown only when phone is non-empty.
            if (!TextUtils.isEmpty(bean.phone)) {
                if (TextUtils.isEmpty(bean.phone)) {
                    mTvPhone.setText("");
                } else {
                    mTvPhone.setText(bean.phone);
                }
                mTvPhone.setVisibility(View.VISIBLE);
            } else {
                mTvPhone.setVisibility(View.GONE);
            }
            mIvRole.setVisibility(TextUtils.isEmpty(bean.phone) ? View.GONE : View.VISIBLE);
            mTvTime.setText(TimeUtil.formatGroupLoginTime(mContext, bean.updatetime));
            // The slash is added only when both parts are non-empty. Company "C" with project "P"
            // gives "C/P", while company "C" alone gives "C".
            StringBuilder builder = new StringBuilder();
            builder.append(StringUtils.handleString(bean.companyname));
            if (!TextUtils.isEmpty(bean.companyname) && !TextUtils.isEmpty(bean.project)) {
                builder.append("/");
            }
            builder.append(StringUtils.handleString(bean.project));
            mTvProject.setText(builder.toString());

            // Each bind replaces the previous listener with one that captures the position passed
            // to this refresh.
            mIvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSetOnAvaterClickListenner.jumpToZone(position);
                }
            });
        }
    }
}

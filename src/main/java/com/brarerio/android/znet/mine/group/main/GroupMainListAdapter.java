/*
 * Fills RecyclerView rows from GroupInfoEntity items, with a row style chosen by a list-type code
 * given at construction. Each refresh copies id, logo and name into a new GroupListItemEntity. It
 * then switches on listType to set the subtitle and the arrow, "more" and button flags, and
 * applies them to the row's views. Taps on the "more" icon and on the toggle button go to
 * listeners stored on the adapter. These listeners are read at tap time, so they can be set after
 * rows are bound.
 */
package com.brarerio.android.znet.mine.group.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class GroupMainListAdapter extends BaseRecyclerviewAdapter<GroupInfoEntity,
        GroupMainListAdapter.GroupMainListViewHolder> {

    /**
     * Compared by exact string in refresh; a code that no case matches reaches default, and the
     * item keeps whatever a new GroupListItemEntity holds.
     */
    public String listType;
    private final Context mContext;
    /**
     * The value includes a trailing space, and the switch matches whole strings, so only this
     * exact constant selects the related-client case.
     */
    public static final String TYPE_RELATED_CLIENT_GROUP_LIST="06 ";
    public static final String TYPE_CLIENT_GROUP_LIST="05";

    public GroupMainListAdapter(Context context, List<GroupInfoEntity> listData, String listType) {
        super(context, listData);
        this.listType=listType;
        mContext = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every item type uses the same layout; the look of a row depends only on listType.
        return R.layout.layout_item_group_main_list;
    }

    @Override
    public GroupMainListViewHolder createBaseViewHolder(View view, int itemType) {
        return new GroupMainListViewHolder(view, this);
    }

    /**
     * Null until set; taps on the "more" icon do nothing while it is null.
     */
    public OnMoreClickListener onMoreClickListener;

    public interface OnMoreClickListener {
        void onClickMore(int position);
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }


    /**
     * Used only by rows whose showBtn flag is true, since the button listener is attached only for
     * them.
     */
    public OpenOrCloseListener openOrCloseListener;

    public void setOpenOrCloseListener(OpenOrCloseListener openOrCloseListener) {
        this.openOrCloseListener = openOrCloseListener;
    }

    public interface OpenOrCloseListener {
        void openOrClose(boolean open, int position);
    }

    public class GroupMainListViewHolder extends BaseViewHolder<GroupInfoEntity> {

        private final RoundCornerImageView mIvLabel;
        private final TextView mTvName;
        private final TextView mTvSubName;
        private final ImageView mIvArrow;
        private final ImageView mIvMore;
        private final ImageView mIvBtn;
        private final FrameLayout mFlBtn;

        public GroupMainListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mIvLabel = (RoundCornerImageView) itemView.findViewById(R.id.iv_label);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvSubName = (TextView) itemView.findViewById(R.id.tv_location);
            mIvArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            mIvMore = (ImageView) itemView.findViewById(R.id.iv_more);
            mIvBtn = (ImageView) itemView.findViewById(R.id.iv_btn);
            mFlBtn = (FrameLayout) itemView.findViewById(R.id.fl_more);
        }

        @Override
        public void refresh(List<GroupInfoEntity> listData, int position) {
            super.refresh(listData, position);
            // position must be a valid index into listData.
            GroupInfoEntity item = listData.get(position);
            GroupListItemEntity itemEntity = new GroupListItemEntity();
            itemEntity.id = item.groupid;
            itemEntity.logo = item.grouppicurl;
            itemEntity.title = item.groupname;

            switch (listType){
                case "00":
                    itemEntity.showArrow = true;

                    // For example, companyname "Acme" and peoplenum 12 give "Acme·12" followed by
                    // the people suffix; an empty companyname gives "12" plus the suffix.
                    if(TextUtils.isEmpty(item.companyname)){
                        itemEntity.subTitle = item.peoplenum + mContext.getString(
                                R.string.activity_colleague_place_map_text_7);
                    }else {
                        itemEntity.subTitle = item.companyname + "·" + item.peoplenum + mContext.getString(
                                R.string.activity_colleague_place_map_text_7);
                    }
                    itemEntity.selectBtn = false;
                    break;
                case "01":
                    // The arrow shows only when the item reports power through hasPower().
                    itemEntity.showArrow = item.hasPower();
                    itemEntity.subTitle = item.peoplenum + mContext.getString(
                            R.string.activity_colleague_place_map_text_7);
                    break;
                case "02":
                    if(TextUtils.isEmpty(item.companyname)){
                        // This writes the fallback text into the list's own entity, so the change
                        // stays after this bind.
                        item.companyname=mContext.getString(R.string.no_company);
                    }
                    // The subtitle is the optional "company·" part, then the count and suffix,
                    // then, when manage is non-empty, the administrator string, manage and a
                    // full-width closing parenthesis.
                    itemEntity.subTitle = (StringUtils.isEmptyString(item.companyname) ? "" : item.companyname + "·") +
                            item.peoplenum + mContext.getString(R.string.activity_colleague_place_map_text_7) +
                            (StringUtils.isEmptyString(item.manage) ? "" : mContext.getString(
                                    R.string.administrator) + item.manage + "）");
                    itemEntity.showBtn = false;
                    // The arrow shows only when click equals "01"; click must be non-null for this
                    // list type.
                    itemEntity.showArrow = item.click.equals("01");
                    itemEntity.selectBtn = false;
                    break;
                case "03":
                    if(TextUtils.isEmpty(item.companyname)){
                        item.companyname=mContext.getString(R.string.no_company);
                    }
                    itemEntity.showArrow = true;
                    itemEntity.subTitle =
                            ((StringUtils.isEmptyString(item.companyname) ? "" : item.companyname + "·") +
                                    item.peoplenum + mContext.getString(R.string.activity_colleague_place_map_text_7));
                    break;
                case TYPE_CLIENT_GROUP_LIST://客户分组列表
                    // The customer field goes through StringUtils.handleString.
                    itemEntity.subTitle = StringUtils.handleString(item.customer);
                    itemEntity.showMore = true;
                    itemEntity.showArrow = false;
                    break;
                case TYPE_RELATED_CLIENT_GROUP_LIST://客户分组组织列表
                    if(TextUtils.isEmpty(item.companyname)){
                        // When there is no company name, the group name is stored in its place, so
                        // the subtitle repeats the title.
                        item.companyname=item.groupname;
                    }
                    itemEntity.subTitle = item.companyname;
                    itemEntity.showMore = true;
                    itemEntity.showArrow = false;
                    break;
                default:

                    break;

            }

            // group_avantar is passed as the default image for the logo.
            PicassoUtil.showImageWithDefault(itemView.getContext(), itemEntity.logo, mIvLabel, R.drawable.group_avantar);

            mTvName.setText(itemEntity.title);
            mTvSubName.setText(itemEntity.subTitle);
            mIvArrow.setVisibility(itemEntity.showArrow ? View.VISIBLE : View.GONE);
            mIvMore.setVisibility(itemEntity.showMore ? View.VISIBLE : View.GONE);
            mIvBtn.setVisibility(itemEntity.showBtn ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind and holds this bind's position, so the callback
            // gets the index the row had when it was last refreshed.
            mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreClickListener != null) {
                        onMoreClickListener.onClickMore(position);
                    }
                }
            });

            // Only rows with showBtn get a selection state and a listener; other rows keep
            // whatever a recycled view had.
            if (itemEntity.showBtn) {
                mFlBtn.setSelected(itemEntity.selectBtn);
                mFlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOuterAdapter().openOrCloseListener != null) {
                            // The selection flips only when a listener is present, and it flips
                            // before the call, so open carries the new state; without a listener,
                            // a tap leaves the button unchanged.
                            mFlBtn.setSelected(!mFlBtn.isSelected());
                            getOuterAdapter().openOrCloseListener.openOrClose(mFlBtn.isSelected(), position);
                        }
                    }
                });
            }
        }

        /**
         * Lets the holder reach the adapter's listener fields at tap time, not at bind time.
         */
        final GroupMainListAdapter getOuterAdapter() {
            return GroupMainListAdapter.this;
        }
    }

    /**
     * Static access to the adapter's private context from outside the class.
     */
    public static Context getAdapterContext(GroupMainListAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Static access to a holder's private button frame, for example to change its selected state
     * outside refresh.
     */
    public static FrameLayout getFlBtn(GroupMainListViewHolder holder) {
        return holder.mFlBtn;
    }
}

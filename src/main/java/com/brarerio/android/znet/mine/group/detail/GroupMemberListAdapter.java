/*
 * Shows a group's members in a RecyclerView through the shared BaseRecyclerviewAdapter, which
 * supplies the layout id and holder factory it calls. Every row uses one layout whatever the item
 * type, and each holder looks up its child views once in its constructor. refresh(list, position)
 * fills them from the GroupMember at that position. It picks a display name, a contact line, a
 * joined place string and either a login time or a no-login mark.
 */
package com.brarerio.android.znet.mine.group.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupMember;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * Rows of a group's members: avatar, name, manager mark, phone or e-mail, place and last login.
 */
public class GroupMemberListAdapter extends BaseRecyclerviewAdapter<GroupMember, GroupMemberListAdapter.ViewHolder> {

    public GroupMemberListAdapter(Context context, List<GroupMember> listData) {
        super(context, listData);
    }

    /**
     * itemType is ignored: every row inflates the same layout.
     */
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.layout_item_group_member_list;
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int itemType) {
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseViewHolder<GroupMember> {

        /** The row itself, marked selected while its long-press menu is open. */
        public ConstraintLayout rootView;
        private final ImageView mIvLabel;
        private final ImageView mIvRole;
        private final TextView mTvName;
        private final TextView mTvPhone;
        private final TextView mTvLocation;
        private final TextView mTvTime;
        private final TextView mTvNoLogin;

        /**
         * Child views are looked up once here rather than on every refresh, so refresh only sets
         * values.
         */
        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // The row layout's root must be a ConstraintLayout, or this cast throws when the
            // holder is created.
            rootView = (ConstraintLayout) itemView;
            mIvLabel = itemView.findViewById(R.id.iv_label);
            mIvRole = itemView.findViewById(R.id.iv_role);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvNoLogin = itemView.findViewById(R.id.tv_no_login);
        }

        @Override
        public void refresh(List<GroupMember> list, int position) {
            // The base refresh runs first with the same list and position, then the row's own
            // fields are filled.
            super.refresh(list, position);
            GroupMember item = list.get(position);
            // Loads picurl into the avatar, with default_avatar as the fallback image.
            PicassoUtil.showImageWithDefault(itemView.getContext(), item.picurl, mIvLabel, R.mipmap.default_avatar);
            // Prefers realname; an empty or null realname falls back to uname.
            mTvName.setText(TextUtils.isEmpty(item.realname) ? item.uname : item.realname);
            mIvRole.setVisibility(item.isManager() ? View.VISIBLE : View.GONE);
            // With no phone the line shows the e-mail. With a phone, a non-empty areacode is
            // prefixed, for example areacode "44" and phone "12345" give "+44 12345".
            if (TextUtils.isEmpty(item.phone)) {
                mTvPhone.setText(item.getEmail());
            } else {
                mTvPhone.setText(TextUtils.isEmpty(item.areacode) ? item.phone : "+" + item.areacode + " " + item.phone);
            }
            // Joins the non-empty parts from country to district with "·", adding the separator
            // only after the first part. For example country "A", province empty, city "C" and
            // district null give "A·C". All four empty give an empty text.
            StringBuilder location = new StringBuilder();
            for (String part : new String[]{item.country, item.province, item.city, item.district}) {
                if (!TextUtils.isEmpty(part)) {
                    location.append(location.length() > 0 ? "·" : "").append(part);
                }
            }
            mTvLocation.setText(location);
            // A member who never logged in shows the no-login mark instead of a time.
            boolean loggedIn = !TextUtils.isEmpty(item.logintime);
            // The time text is also cleared when hidden, so a recycled row keeps no earlier
            // member's login time.
            mTvTime.setText(loggedIn ? item.logintime : "");
            mTvTime.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
            mTvNoLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        }
    }
}

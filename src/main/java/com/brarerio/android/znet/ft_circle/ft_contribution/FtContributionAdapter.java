/*
 * Binds a vertical feed of contribution entries, each showing an author, a picture or type icon, a
 * title, an address, a contribution kind, praise and comment counts, and a preview of comments in
 * a nested list. A full bind runs through ImageTextContributionViewHolderNew.refresh.
 * onUpdateViewHolder applies one payload string to redraw only the comment, praise or follow views
 * after the caller has changed the item. Clicks are forwarded to the OnMoreOptionsListener given
 * to setMoreOptionsListener, and goToDetail picks the listener method from the ContributionType
 * that refresh last stored in the holder. Each bean's commentShowMore flag decides between a
 * collapsed comment preview and the full list, and it persists across binds.
 */
package com.brarerio.android.znet.ft_circle.ft_contribution;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtContributionListResponse;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FtContributionAdapter extends BaseRecyclerviewAdapter<FtContributionListResponse.DataBean, FtContributionAdapter.ImageTextContributionViewHolderNew> {

    private final Context mContext;

    /**
     * Receives every row action. It stays null until setMoreOptionsListener is called, and only
     * the follow-button binding checks it for null, so it must be set before rows can be clicked.
     */
    private OnMoreOptionsListener mMoreOptionsListener;


    public FtContributionAdapter(Context context, List<FtContributionListResponse.DataBean> listData) {
        super(context, listData);
        mContext = context;
    }

    @Override
    public ImageTextContributionViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new ImageTextContributionViewHolderNew(view, this);
    }

    /**
     * Partial rebind that expects the first payload to be one of three known strings and leaves
     * the rest of the row untouched; any other string does nothing. For praise and follow the bean
     * is assumed to be updated already, while the comment case changes the bean itself.
     */
    @Override
    public void onUpdateViewHolder(ImageTextContributionViewHolderNew holder, int position, List<Object> payloads) {
        super.onUpdateViewHolder(holder, position, payloads);
        String payload = (String) payloads.get(0);
        final FtContributionListResponse.DataBean bean = mListData.get(position);
        switch (payload) {
            case "payloads_comment":
                // The pre-increment writes the new count back into the bean, so each delivery of
                // this payload adds exactly one, e.g. 4 becomes 5 in both the bean and the label.
                String commentnum = String.valueOf(++bean.commonnum);
                holder.commentNumView.setText(commentnum);
                if (!CommonUtils.isListEmpty(bean.common)) {
                    holder.commentList.setVisibility(View.VISIBLE);
                    holder.mCommentList.clear();
                    // Collapsed preview: with more than three comments and the row not yet
                    // expanded, only the first two are copied and a marker row follows, e.g. 5
                    // comments give 3 rows. With three or fewer, every comment is shown.
                    if (bean.common.size() > 3 && !bean.commentShowMore) {
                        holder.mCommentList.addAll(bean.common.subList(0, 2));
                        holder.mCommentList.add(new FtContributionListResponse.DataBean.CommonBean(true));
                        holder.mCommentAdapter.setOnShowMoreClickListener(new FtContributionCommentItemAdapter.OnShowMoreClickListener() {
                            @Override
                            public void showMore() {
                                // Setting the flag on the bean keeps the row expanded on later
                                // binds, because refresh checks the same flag.
                                bean.commentShowMore = true;
                                holder.mCommentList.clear();
                                holder.mCommentList.addAll(bean.common);
                                holder.mCommentAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.mCommentList.addAll(bean.common);
                    }
                    holder.mCommentAdapter.notifyDataSetChanged();
                } else {
                    holder.commentList.setVisibility(View.GONE);
                }
                break;
            case "payloads_praise":
                //点赞
                holder.praiseIcon.setSelected("01".equals(bean.praiseflg));
                // The new count is derived from the number on screen rather than from
                // bean.praisenum, then stored back into the bean; e.g. a label of 7 with the flag
                // now "01" becomes 8, otherwise 6.
                int praiseNum = Integer.parseInt(holder.praiseNumView.getText().toString());
                if ("01".equals(bean.praiseflg)) praiseNum++;
                else praiseNum--;
                bean.praisenum = praiseNum;
                holder.praiseNumView.setText(String.valueOf(praiseNum));
                break;
            case "payloads_concern":
                // Mirrors the follow-button binding in refresh, so the two paths must be changed
                // together.
                holder.concernStatusLayout.setSelected("01".equals(bean.concernflg));
                holder.concernStatusIcon.setVisibility("01".equals(bean.concernflg) ? View.GONE : View.VISIBLE);
                holder.concernStatusView.setText("01".equals(bean.concernflg) ? mContext.getString(R.string.following) : mContext.getString(R.string.follow));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_ft_contribution;
    }

    /**
     * Holds the views of one row. refresh fills them from the bean and replaces most click
     * listeners on each bind, so those listeners use the position of the latest bind.
     */
    public class ImageTextContributionViewHolderNew extends BaseViewHolder<FtContributionListResponse.DataBean> {

        private final Context mContext;

        private final ImageView mIvAvatar;

        //图片
        private final ImageView mIvPic;
        public FrameLayout avatarLayout;
        public View firstLine;

        private final TextView mTvName;

        //发布时间
        public TextView timeView;
        //标题
        public TextView titleView;
        //图片数量
        public TextView picNumView;
        //评论数
        public TextView commentNumView;
        //点赞数
        public TextView praiseNumView;

        //评论
        public LinearLayout commentLayout;
        //点赞
        public LinearLayout praiseLayout;
        //关注
        public LinearLayout concernStatusLayout;

        //点赞
        public ImageView praiseIcon;
        public ImageView concernStatusIcon;
        public ImageView selectIcon;

        public TextView concernStatusView;
        //贡献类型
        public TextView contributionTypeView;
        //地址
        public TextView addressView;
        //详情跳转类型
        private int ContributionType;
        /**
         * Country of the last bound bean, or an empty string; refresh compares it with a fixed
         * country name to choose the address format.
         */
        public String country;
        public LinearLayout detailLayout;

        public LinearLayout picNumLayout;

        public RecyclerView commentList;

        private final FtContributionCommentItemAdapter mCommentAdapter;
        /**
         * Owned by the holder and shared with mCommentAdapter. It is cleared and refilled in place
         * and then notifyDataSetChanged is called, so the nested adapter sees changes without
         * being rebuilt.
         */
        private final List<FtContributionListResponse.DataBean.CommonBean> mCommentList;

        public ImageView typeIcon;

        public ImageTextContributionViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_ft_input);
            avatarLayout = (FrameLayout) itemView.findViewById(R.id.fl_avatar);
            firstLine = itemView.findViewById(R.id.first_line);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            picNumView = (TextView) itemView.findViewById(R.id.tv_pic_num);
            praiseNumView = (TextView) itemView.findViewById(R.id.tv_praise_num);
            commentNumView = (TextView) itemView.findViewById(R.id.tv_comment_num);
            concernStatusLayout = (LinearLayout) itemView.findViewById(R.id.ll_concern_status);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            praiseLayout = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            concernStatusIcon = (ImageView) itemView.findViewById(R.id.iv_concern_status);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_praise);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            concernStatusView = (TextView) itemView.findViewById(R.id.tv_concern_status);
            contributionTypeView = (TextView) itemView.findViewById(R.id.tv_contribution_type);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.ll_detail);
            picNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_pic_num);
            commentList = (RecyclerView) itemView.findViewById(R.id.rv_comment_list);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            mCommentList = new ArrayList<>();
            // The nested list is set up with its divider resource before the adapter is attached.
            CommonUtils.initVerticalRecycleView(mContext, commentList, R.drawable.recycler_view_divider_bg_height_6);
            mCommentAdapter = new FtContributionCommentItemAdapter(mContext, mCommentList);
            commentList.setAdapter(mCommentAdapter);
        }

        /**
         * Maps the kind stored by refresh to one of three listener methods: 1 and 2 go to point
         * detail, 3 and 4 to FT test line detail, 5 and 6 to NFC test line detail. The initial
         * value 0 does nothing. isComment is passed through unchanged.
         */
        private void goToDetail(int position, boolean isComment) {
            switch (ContributionType) {
                case 1:
                case 2:
                    mMoreOptionsListener.jumpToPointDetail(position, isComment);
                    break;
                case 3:
                case 4:
                    mMoreOptionsListener.jumpToFtTestLineDetail(position, isComment);
                    break;
                case 5:
                case 6:
                    mMoreOptionsListener.jumpToNfcTestLineDetail(position, isComment);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void refresh(List<FtContributionListResponse.DataBean> list, int position) {
            super.refresh(list, position);
            FtContributionListResponse.DataBean bean = list.get(position);

            // The line above a row is hidden, but keeps its space, only on the first row.
            firstLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

            PicassoUtil.showImageWithDefault(mContext, bean.upicurl, mIvAvatar, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(bean.uname)) {
                mTvName.setText(CommonUtils.getName(bean.uname));
            } else {
                mTvName.setText(mContext.getString(R.string.no_name));
            }

            if (!StringUtils.isEmptyString(bean.createtime)) {
                timeView.setText(TimeUtil.formartTime(mContext, bean.createtime));
            } else {
                timeView.setText(mContext.getString(R.string.no_publish_time));
            }

            if (concernStatusLayout != null) {
                // The follow button is hidden on contributions whose author uid equals the
                // signed-in user's uid.
                concernStatusLayout.setVisibility(UserRepository.getInstance().getUid().equals(bean.createuid) ? View.GONE : View.VISIBLE);
                concernStatusLayout.setSelected("01".equals(bean.concernflg));
                concernStatusIcon.setVisibility("01".equals(bean.concernflg) ? View.GONE : View.VISIBLE);
                concernStatusView.setText("01".equals(bean.concernflg) ? mContext.getString(R.string.following) : mContext.getString(R.string.follow));
            }

            String picUrl = bean.picurl;
            // Type "09" entries take their pictures and title from the nested nfcTestLine; all
            // other types use the bean's own title and picture fields.
            if ("09".equals(bean.type)) {
                selectIcon.setVisibility(View.GONE);
                FtContributionListResponse.DataBean.NFCtestLine nfcTestLine = bean.nfcTestLine;
                int defaultPicRes = R.mipmap.subway;
                // Defaults to an empty JSON array, so the parse below yields no URLs when
                // nfcTestLine or its picurl is missing. In that case the default icon is shown,
                // which stays the subway icon when nfcTestLine is null.
                String picurl = "[]";
                if (nfcTestLine != null) {
                    if (nfcTestLine.picurl != null) {
                        picurl = nfcTestLine.picurl;
                    }
                    if ("01".equals(nfcTestLine.transporttype)) {
                        defaultPicRes = R.mipmap.subway;
                        titleView.setText(mContext.getString(R.string.subway_type) + "：" + bean.title);
                    } else if ("02".equals(nfcTestLine.transporttype)) {
                        defaultPicRes = R.mipmap.bus;
                        String posName = "";
                        // Bus titles join every position name with "、", e.g. names A and B give
                        // "A、B". With no positions, the title ends with the separator and an empty
                        // name.
                        if (nfcTestLine.pos != null && nfcTestLine.pos.size() > 0) {
                            posName = "" + nfcTestLine.pos.get(0).posname;
                            for (int i = 1; i < nfcTestLine.pos.size(); i++) {
                                posName += "、" + nfcTestLine.pos.get(i).posname;
                            }
                        }
                        titleView.setText(mContext.getString(R.string.bus_type) + "：" + posName);
                    } else {
                        defaultPicRes = R.mipmap.othermethods;
                        titleView.setText(mContext.getString(R.string.other_type_t) + "：" + bean.title);
                    }
                }

                // nfcTestLine.picurl is parsed as a JSON array of URLs. A null result, an empty
                // array or a null first entry shows the type icon instead of a photo.
                String[] picurls = new Gson().fromJson(picurl, String[].class);
                if (picurls == null || picurls.length == 0 || picurls[0] == null) {
                    typeIcon.setVisibility(View.VISIBLE);
                    mIvPic.setVisibility(View.INVISIBLE);
                    typeIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    typeIcon.setImageResource(defaultPicRes);
                    picNumLayout.setVisibility(View.GONE);
                } else {
                    typeIcon.setVisibility(View.GONE);
                    mIvPic.setVisibility(View.VISIBLE);
                    // Only the first URL is loaded. The count label appears for two or more URLs,
                    // e.g. three URLs give "3" followed by the pics string.
                    Glide.with(mContext).load(picurls[0]).thumbnail(0.8f).centerCrop().into(mIvPic);
                    if (picurls.length > 1) {
                        picNumLayout.setVisibility(View.VISIBLE);
                        picNumView.setText(picurls.length + mContext.getString(R.string.pics));
                    } else {
                        picNumLayout.setVisibility(View.GONE);
                    }
                }
                selectIcon.setVisibility(View.GONE);
            } else {
                titleView.setText(bean.title);
                mIvPic.setVisibility(View.VISIBLE);
                typeIcon.setVisibility(View.GONE);
                // A non-empty cpicurl takes priority over picurl, also shows the select icon, and
                // never shows a picture count.
                if (!StringUtils.isEmptyString(bean.cpicurl)) {
                    Glide.with(mContext).load(bean.cpicurl).thumbnail(0.8f).centerCrop().into(mIvPic);
                    selectIcon.setVisibility(View.VISIBLE);
                    picNumLayout.setVisibility(View.GONE);
                } else {
                    // Here picurl holds comma-separated URLs, e.g. "a,b,c" loads "a" and labels 3
                    // pictures.
                    List<String> listPic = Arrays.asList(picUrl.split(","));
                    String url = listPic.get(0);
                    Glide.with(mContext).load(url).thumbnail(0.8f).centerCrop().into(mIvPic);
                    if (listPic.size() > 1) {
                        picNumLayout.setVisibility(View.VISIBLE);
                        picNumView.setText(listPic.size() + mContext.getString(R.string.pics));
                    } else {
                        picNumLayout.setVisibility(View.GONE);
                    }
                    selectIcon.setVisibility(View.GONE);
                }
            }
            // The line count is read 50 ms later so the title has been laid out. A two-line title
            // limits the address to one line; any other count allows two.
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addressView.setMaxLines(titleView.getLineCount() == 2 ? 1 : 2);
                }
            }, 50);

            if (!StringUtils.isEmptyString(bean.country)) {
                country = bean.country;
            } else {
                country = "";
            }
            String address;
            // Country and city collapse to one part when they are equal. If either is empty, a
            // fixed fallback string is used instead.
            if (!StringUtils.isEmptyString(bean.country) && !StringUtils.isEmptyString(bean.city)) {
                if (bean.country.equals(bean.city)) {
                    address = StringUtils.handleString(bean.city);
                } else {
                    address = StringUtils.handleString(bean.country) + StringUtils.handleString(bean.city);
                }
            } else {
                address = "无城市";
            }
            String provinceAddress;
            // For addresses containing one of the four listed names, the province is not
            // prepended. Otherwise the result is province, then address, then the city suffix.
            if (address.contains("北京") || address.contains("上海") || address.contains("重庆") || address.contains("天津")) {
                provinceAddress = address + "市";
            } else {
                provinceAddress = StringUtils.handleString(bean.province)
                        + StringUtils.handleString(address) + "市";
            }
            // Priority order: the bean's own address first, then for the listed country the
            // province form with the country name removed, and otherwise the plain country and
            // city string.
            if (!StringUtils.isEmptyString(StringUtils.handleString(bean.address))) {
                addressView.setText(StringUtils.handleString(bean.address));
            } else if (country.equals("中国")) {
                addressView.setText(provinceAddress.replace("中国", ""));
            } else {
                addressView.setText(address);
            }
            // Form and type choose both the label and the kind that goToDetail later uses. Form
            // "00" gives 1, 3 or 5 and any other form gives 2, 4 or 6. Types "08" and "09" map to
            // the two line kinds, and every other type maps to test points.
            if (bean.form.equals("00")) {  // 00新增
                if (bean.type.equals("08")) {  //  08平直站
                    contributionTypeView.setText(mContext.getString(R.string.newly_created_ft_test_line));
                    ContributionType = 3;
                } else if (bean.type.equals("09")) {
                    contributionTypeView.setText(mContext.getString(R.string.newly_created_nfc_test_line));
                    ContributionType = 5;
                } else {
                    contributionTypeView.setText(mContext.getString(R.string.newly_created_test_point));
                    ContributionType = 1;
                }
            } else {   // 01完善
                if (bean.type.equals("08")) {
                    contributionTypeView.setText(mContext.getString(R.string.update_ft_test_line));
                    ContributionType = 4;
                } else if (bean.type.equals("09")) {
                    contributionTypeView.setText(mContext.getString(R.string.update_nfc_test_line));
                    ContributionType = 6;
                } else {
                    contributionTypeView.setText(mContext.getString(R.string.update_test_point));
                    ContributionType = 2;
                }
            }
            // The follow click is wired only when a listener is already set, so a listener set
            // after a row's bind reaches that row only after it binds again.
            if (mMoreOptionsListener != null) {
                concernStatusLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMoreOptionsListener.doConcern(position);
                    }
                });
            }
            // Counts and the praise icon are reset from the bean on every bind, overriding values
            // left on a recycled holder by earlier payload updates.
            praiseIcon.setSelected("01".equals(bean.praiseflg));
            praiseNumView.setText(String.valueOf(bean.praisenum));
            commentNumView.setText(String.valueOf(bean.commonnum));

            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToDetail(position, false);
                }
            });

            //点赞
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMoreOptionsListener.doPraise(position);
                }
            });

            //评论
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToDetail(position, true);
                }
            });

            // A normal comment row opens the detail in comment mode; the marker row expands the
            // list the same way the show-more callback does.
            mCommentAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object object, int index) {
                    if (mCommentAdapter.getItemViewType(index) == FtContributionCommentItemAdapter.VIEW_TYPE_NORMAL) {
                        goToDetail(position, true);
                    } else {
                        bean.commentShowMore = true;
                        mCommentList.clear();
                        mCommentList.addAll(bean.common);
                        mCommentAdapter.notifyDataSetChanged();
                    }
                }
            });
            avatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Avatar taps lead to the author's zone only while the account is not
                    // cancelled.
                    if (!bean.isCancelAccount()) {
                        mMoreOptionsListener.jumpToZone(position);
                    }
                }
            });
            // Same collapse rule as the comment payload branch in onUpdateViewHolder; the two
            // blocks must stay in step.
            if (!CommonUtils.isListEmpty(bean.common)) {
                commentList.setVisibility(View.VISIBLE);
                mCommentList.clear();
                if (bean.common.size() > 3 && !bean.commentShowMore) {
                    mCommentList.addAll(bean.common.subList(0, 2));
                    mCommentList.add(new FtContributionListResponse.DataBean.CommonBean(true));
                    mCommentAdapter.setOnShowMoreClickListener(new FtContributionCommentItemAdapter.OnShowMoreClickListener() {
                        @Override
                        public void showMore() {
                            bean.commentShowMore = true;
                            mCommentList.clear();
                            mCommentList.addAll(bean.common);
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mCommentList.addAll(bean.common);
                }
                mCommentAdapter.notifyDataSetChanged();
            } else {
                commentList.setVisibility(View.GONE);
            }
        }
    }

    public interface OnMoreOptionsListener {

        void doPraise(int position);

        void doConcern(int position);

        void doComment(int position);

        void jumpToZone(int position);

        void jumpToPointDetail(int position, boolean isComment);

        void jumpToFtTestLineDetail(int position, boolean isComment);

        void jumpToNfcTestLineDetail(int position, boolean isComment);
    }

    /**
     * Must be called before rows are clicked. Rows bound before this call get a follow handler
     * only on their next bind.
     */
    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }
}

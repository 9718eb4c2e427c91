/*
 * Shows one experience post (its city, author, text, images and comments) and lets the viewer
 * comment, reply, praise, delete comments, and edit or delete a post they created. onCreate reads
 * the intent extras, binds the views, builds the two list adapters and the ExperienceViewModel,
 * registers click handlers and LiveData observers, and only then calls refreshData. The detail
 * observer fills every view and refills the shared picture and comment lists in place. A comment
 * result from the ViewModel triggers another refreshData, and a successful delete closes the
 * screen. Each change also sets RESULT_OK, so the activity that started this one knows to reload.
 */
package com.brarerio.android.znet.city_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.ExperienceDetailResponse;
import com.brarerio.android.znet.city_page.experience.AddOrEditExperienceActivity;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.cszx_detail.VerticalImagesAdapter;
import com.brarerio.android.znet.map.ExperienceViewModel;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExperienceDetailActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private TextView mTvCityName;
    private TextView mTvCityAndCountry;
    private TextView mTvTitle;
    private ImageView mIvMore;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTime;
    private RelativeLayout mRlLocation;
    private TextView mTvLocation;
    private TextView mTvContent;
    private VerticalImagesAdapter mAdapter;
    /**
     * Raw list of picture URL strings; the same instance is handed to mAdapter, so it must be
     * cleared and refilled rather than replaced, or the adapter would keep showing the old list.
     */
    private List mPicList;
    private RecyclerView mRvImages;
    private TextView mTvNum;
    private LinearLayout mLlRefresh;
    private RecyclerView mRvComment;
    private LinearLayout mLlComment;
    private RelativeLayout mRlPraise;
    private TextView mTvCommentNum;
    private TextView mTvPraiseNum;
    private RelativeLayout mRlComment;
    private LinearLayout mLlEdit;
    private TextView mTvNoData;
    private LinearLayout mNsComment;

    /**
     * Stays null until the first detail result arrives, so every click path that uses it checks
     * for null first.
     */
    private ExperienceDetailResponse.ExperienceBean dataBean;
    private String mDetailId;
    private Context mContext;
    /**
     * Shared with commentAdapter and mutated in place; positions reported by the adapter callbacks
     * index into this list.
     */
    private List<CommentBean> mCommentList;
    private CommentAdapter commentAdapter;
    private String mCommentId;//评论id，从评论列表进入时传入
    private ExperienceViewModel experienceViewModel;
    /**
     * A one-shot flag: it opens the comment box after the first load and is then cleared.
     */
    private boolean fromComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cszx_detail);
        mContext = this;

        // Absent when the screen is opened through startFromCommentList; refreshData then loads by
        // comment id instead, so a null mDetailId is expected in that path.
        mDetailId = getIntent().getStringExtra("arg_id");
        initView();
        initData();
        initListener();
        // The ViewModel is created in initData, so calling refreshData any earlier would hit a
        // null experienceViewModel.
        refreshData();//需要放在inital和listener之后
        // The screen height read here is only written to the log and feeds no layout decision.
        Display display = getWindowManager().getDefaultDisplay(); // 创建Display对象，用于获取屏幕属性
        Point size = new Point(); // 创建Point，用于保存屏幕的长度和高度属性
        display.getSize(size); // 得到屏幕属性并保存于size对象中
        int height = size.y;
        Log.e(TAG, "----height:" + height);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mTvCityAndCountry = findViewById(R.id.tv_city_and_country);
        mTvTitle = findViewById(R.id.tv_title);
        mIvMore = findViewById(R.id.iv_more_operations);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mRlLocation = findViewById(R.id.rl_location);
        mTvLocation = findViewById(R.id.tv_location);
        mTvContent = findViewById(R.id.tv_content);
        mTvNum = findViewById(R.id.tv_num);
        mRvImages = findViewById(R.id.rv_images);
        mLlRefresh = findViewById(R.id.ll_refresh);
        // The loading placeholder stays visible until the detail observer hides it on the first
        // result.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRvComment = findViewById(R.id.rv_comment_list);
        mLlComment = findViewById(R.id.ll_comment);
        mRlPraise = findViewById(R.id.rl_praise);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mTvPraiseNum = findViewById(R.id.tv_praise_num);
        mRlComment = findViewById(R.id.rl_comment);
        mRlPraise = findViewById(R.id.rl_praise);

        mLlEdit = findViewById(R.id.ll_edit);
        mTvNoData = findViewById(R.id.tv_empty_view);
        mNsComment = findViewById(R.id.ns_comment);
    }

    private void initData() {
        // The extra defaults to false, so only the start overload that passes fromComment can make
        // the comment box open automatically.
        fromComment = getIntent().getBooleanExtra("arg_from_comment", false);
        mCommentId = getIntent().getStringExtra("arg_comment_id");
        // The start overloads without ylimit leave this null, and the ViewModel factory then
        // receives null.
        String ylimit = getIntent().getStringExtra("arg_ylimit");
        experienceViewModel = new ViewModelProvider(this, new ExperienceViewModel.ViewModelFactory(ylimit)).get(ExperienceViewModel.class);
        // The list is created before the adapter so that both share one instance, which the detail
        // observer later refills.
        mPicList = new ArrayList();
        mAdapter = new VerticalImagesAdapter(this, mPicList);
        CommonUtils.initVerticalRecycleView(this, mRvImages, R.drawable.recycler_view_divider_bg_height_20);
        mRvImages.setAdapter(mAdapter);

        mCommentList = new ArrayList<>(); //评论列表
        commentAdapter = new CommentAdapter(mCommentList, this);
        CommonUtils.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
        mLlEdit.setOnClickListener(this);
        mIvMore.setOnClickListener(this);

        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onReply(int position) {
                // The position comes from the adapter and indexes mCommentList, which holds the
                // first-level comments.
                CommentBean comment = mCommentList.get(position);
                if (UserRepository.getInstance().getUid().equals(comment.getCreateuid())) {//不能自己回复自己
                    return;
                }
                String tip = getString(R.string.activity_comment_detail_text_7) + comment.getUname();
                // The existing private flag of the comment being replied to pre-sets the private
                // checkbox in the dialog.
                Boolean isCheck = "01".equals(comment.getPrivateflg()) ? true : false;
                DialogUtil.showPrivateCommentDialog(ExperienceDetailActivity.this, tip, 200, isCheck, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String text, Boolean isPrivate) {
                        String isPrivateFlag = isPrivate ? "01" : "00";
                        // The first-level comment's id is passed as the first argument and null as
                        // the last; the result comes back through getCommentData, whose observer
                        // reloads the page.
                        experienceViewModel.doComment(comment.getId(), comment.getEventid(),
                                "00", "01", "00", text, isPrivateFlag, comment.getCreateuid(), null);
                        // RESULT_OK is set as soon as the reply is sent, without waiting for the
                        // server result.
                        setResult(Activity.RESULT_OK);
                    }
                });
            }

            @Override
            public void onSecondaryReply(int position1, int position2) {
                CommentBean firstComment = mCommentList.get(position1);
                // The second index selects within the reply list of the first-level comment at
                // position1.
                CommentBean reply = firstComment.getReply().get(position2);
                if (UserRepository.getInstance().getUid().equals(reply.getCreateuid())) {//不能自己回复自己
                    return;
                }
                String tip = getString(R.string.activity_comment_detail_text_7) + reply.getUname();
                Boolean isCheck = "01".equals(reply.getPrivateflg()) ? true : false;
                DialogUtil.showPrivateCommentDialog(ExperienceDetailActivity.this, tip, 200, isCheck, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String text, Boolean isPrivate) {
                        String isPrivateFlag = isPrivate ? "01" : "00";
                        // Unlike onReply, this passes the reply's tocommentid first and the
                        // reply's own id as the last argument.
                        experienceViewModel.doComment(reply.getTocommentid(), reply.getEventid(), "00", "01", "00", text, isPrivateFlag,
                                reply.getCreateuid(), reply.getId());
                        setResult(Activity.RESULT_OK);
                    }
                });
            }

            @Override
            public void onSeeMoreReply(int position) {
                CommentBean commentBean = mCommentList.get(position);
                CommentDetailActivity.start(ExperienceDetailActivity.this, commentBean.getId(), "00");
            }

            @Override
            public void onFirstMoreClick(int firstPosition, String id) {
                // -1 tells showMoreDialog that a first-level comment was chosen rather than a
                // reply.
                showMoreDialog(firstPosition, -1, id);
            }

            @Override
            public void onSecondMoreClick(int firstPosition, int secondPosition, String id) {
                showMoreDialog(firstPosition, secondPosition, id);
            }
        });

        experienceViewModel.getExperienceDetailResult().observe(this, new Observer<ExperienceDetailResponse.ExperienceBean>() {
            @Override
            public void onChanged(final ExperienceDetailResponse.ExperienceBean data) {
                // The placeholder is hidden on every result, including reloads after a comment or
                // praise.
                mLlRefresh.setVisibility(View.GONE);
                dataBean = data;
                //展示数据
                //城市
                mTvCityName.setText(OsUtils.isZh() ? data.getTypename() : CommonUtils.getTypeNameZhToEn(data.getTypename()));
                mTvCityAndCountry.setText(CommonUtils.getLocationInfo(data.country, data.province, data.city, ""));
                mTvTitle.setText(data.getTitle());
                // The more-operations icon is shown only to the post's creator; the menu handler
                // checks the creator again before editing or deleting.
                mIvMore.setVisibility(data.getCreateuid().equals(UserRepository.getInstance().getUid()) ? View.VISIBLE : View.GONE);
                Glide.with(mContext)
                        .load(data.getRealnapicurl())
                        .error(R.mipmap.default_avatar)
                        .into(mIvAvatar);
                mIvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FTZoneActivity.start(mContext, data.getCreateuid());
                    }
                });
                mTvName.setText(data.getRealname());
                mTvTime.setText(TimeUtil.InformationTime2(ExperienceDetailActivity.this, data.getCreatetime(), "yyyy-MM-dd"));
                if (StringUtils.isEmptyString(data.getAddress())) {
                    mRlLocation.setVisibility(View.GONE);
                } else {
                    mRlLocation.setVisibility(View.VISIBLE);
                    mTvLocation.setText(data.getAddress());
                }
                mTvContent.setText(data.getContent());
                Gson gson = new Gson();
                // picurl holds a JSON array of URLs. Gson returns null for a null or empty string,
                // in which case the list stays cleared and no images are shown.
                String[] picUrls = gson.fromJson(data.getPicurl(), String[].class);
                mPicList.clear();
                if (picUrls != null) {
                    mPicList.addAll(Arrays.asList(picUrls));
                }
                mAdapter.notifyDataSetChanged();
                mTvNum.setText(data.commentcount + "");
                // With zero comments the empty-state text is shown and the comment area gets the
                // navigation-bar colour instead of white.
                mTvNoData.setVisibility(data.commentcount > 0 ? View.GONE : View.VISIBLE);

                mNsComment.setBackground(data.commentcount == 0 ? getDrawable(R.color.navigationbar) : getDrawable(R.color.text_color_white));

                mCommentList.clear();
                if (!CommonUtils.isListEmpty(data.commentList)) {
                    mCommentList.addAll(data.commentList);
                }
                commentAdapter.notifyDataSetChanged();
                // The count badge is given its text even when it is hidden at zero, so the praise
                // toggle below can always parse a number from the praise badge.
                mTvCommentNum.setText(String.valueOf(data.getCommentcount()));
                mTvCommentNum.setVisibility(data.getCommentcount() > 0 ? View.VISIBLE : View.GONE);
                mTvPraiseNum.setText(String.valueOf(data.getPraisecnt()));
                mTvPraiseNum.setVisibility(data.getPraisecnt() > 0 ? View.VISIBLE : View.GONE);
                mRlPraise.setSelected(TextUtils.equals("01", data.getPraiseflg()));

                // performClick goes through onClick, so the comment box opens only once dataBean
                // is set; clearing the flag stops later reloads from reopening it.
                if (fromComment) {//进入编辑状态
                    mLlEdit.performClick();
                    fromComment = false;
                }

                // In this mode the first row is taken to be the comment that was opened. The short
                // delay lets the RecyclerView lay out first, and if no holder exists yet, nothing
                // is highlighted.
                if (StringUtils.isNotEmptyString(mCommentId)) {//来自评论列表时，选中第一条评论
                    mRvComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder viewHolder = mRvComment.findViewHolderForAdapterPosition(0);
                            if (viewHolder != null) {
                                viewHolder.itemView.setSelected(true);
                            }
                        }
                    }, 200);
                }
            }
        });



        experienceViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                // The payload is ignored: any comment result reloads the whole detail, which also
                // refreshes counts and the comment list.
                refreshData();
            }
        });

        experienceViewModel.getDeleteExpResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // A failed delete leaves the screen open and the result unchanged.
                if (baseResult.isSuccess) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void refreshData() {
        // A comment id takes priority, so the comment-list entry path never queries by detail id.
        if (StringUtils.isNotEmptyString(mCommentId)) {
            experienceViewModel.getCommentDetail(mCommentId);
        } else {
            experienceViewModel.queryExperienceDetail(mDetailId);
        }
    }

    /**
     * firstPosition and secondPosition index the local comment list, and id is the server id that
     * is deleted.
     */
    private void showMoreDialog(final int firstPosition, final int secondPosition, final String id) {
        List<String> moreStrList = new ArrayList<>();
        moreStrList.add(getString(R.string.delete));

        DialogUtil.showListDialog(this, null, moreStrList.size(), moreStrList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String item) {
                if (TextUtils.equals(item, getString(R.string.delete))) {
                    // A non-negative secondPosition means a reply was chosen, and the confirmation
                    // text changes to match.
                    DialogUtil.showCommonDialog(mContext, getString(R.string.prompt), secondPosition >= 0 ? getString(R.string.delete_reply) :  getString(R.string.delete_comment),
                            getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    // The delete request is sent first. Only replies are then
                                    // removed locally; for a first-level comment the list is left
                                    // as it is here. For example, deleting reply 1 from a comment
                                    // at position 2 that has replies [a, b] leaves [a] and
                                    // refreshes item 2.
                                    experienceViewModel.deleteCommentOrReply(id);
                                    if (secondPosition >= 0) {
                                        List<CommentBean> secondList = mCommentList.get(firstPosition).getReply();
                                        // A comment without a reply list has nothing to remove
                                        // locally.
                                        if (secondList == null) {
                                            return;
                                        }
                                        secondList.remove(secondPosition);
                                        // A reply list that is empty after the removal is replaced
                                        // with null, so the adapter shows no secondary list for
                                        // this comment.
                                        if (secondList.isEmpty()) {//如果删除后二级回复为空了，直接将回复列表置空，这样可以不展示回复列表（二级列表）
                                            mCommentList.get(firstPosition).setReply(null);
                                        }
                                        commentAdapter.notifyItemChanged(firstPosition);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK, whatever the request code (for example the edit
        // screen with EDIT_EXP), reloads the page and passes RESULT_OK on to this screen's caller.
        if (resultCode == Activity.RESULT_OK) {
            refreshData();
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Opens the post by its id with no ylimit and without auto-opening the comment box.
     */
    public static void start(Activity context, String id, int requestCode) {
        Intent starter = new Intent(context, ExperienceDetailActivity.class);
        starter.putExtra("arg_id", id);
        context.startActivityForResult(starter, requestCode);
    }

    public static void start(Activity context, String id, String ylimit, int requestCode) {
        Intent starter = new Intent(context, ExperienceDetailActivity.class);
        starter.putExtra("arg_id", id);
        starter.putExtra("arg_ylimit", ylimit);
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * fromComment makes the comment box open automatically after the first detail load.
     */
    public static void start(Activity context, String id, Boolean fromComment, String ylimit, int requestCode) {
        Intent starter = new Intent(context, ExperienceDetailActivity.class);
        starter.putExtra("arg_id", id);
        starter.putExtra("arg_from_comment", fromComment);
        starter.putExtra("arg_ylimit", ylimit);
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * Only the comment id is passed, so refreshData loads through getCommentDetail and row 0 is
     * highlighted after loading.
     */
    public static void startFromCommentList(Activity context, String commentId, int requestCode) {
        Intent starter = new Intent(context, ExperienceDetailActivity.class);
        starter.putExtra("arg_comment_id", commentId);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_edit://展示评论框，用户输入
                DialogUtil.showPrivateCommentDialog(ExperienceDetailActivity.this, getString(R.string.activity_cszx_detail_text_2), 200, false, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String text, Boolean isPrivate) {
                        // If the detail has not loaded yet, the entered text is dropped.
                        if (dataBean == null) {
                            return;
                        }
                        String isPrivateFlag = isPrivate ? "01" : "00";
                        // A top-level comment passes a null parent id and the experience id,
                        // unlike the reply paths, which pass the comment's eventid.
                        experienceViewModel.doComment(null, dataBean.getId(), "01", "00", "00", text, isPrivateFlag, dataBean.getCreateuid(), null);
                        setResult(Activity.RESULT_OK);
                    }
                });
                break;
            case R.id.rl_comment:// 展开评论列表
                ((AppBarLayout) findViewById(R.id.appbar_layout)).setExpanded(false);
                break;
            case R.id.rl_praise:// 赞
                if (dataBean == null) {
                    break;
                }
                // The praise state is flipped locally before the server call, so the UI updates
                // without waiting for a reply.
                dataBean.setPraiseflg("01".equals(dataBean.getPraiseflg()) ? "00" : "01");
                experienceViewModel.doPraise(dataBean.getId(), dataBean.getPraiseflg());
                mRlPraise.setSelected("01".equals(dataBean.getPraiseflg()));
                // The new count comes from the badge text rather than the bean. For example, with
                // "3" shown and the post not yet praised, the flag becomes "01" and the count
                // becomes 4; with the post praised it becomes 2. The badge text must therefore
                // stay numeric.
                int praiseNum = Integer.parseInt(mTvPraiseNum.getText().toString());
                dataBean.setPraisecnt("01".equals(dataBean.getPraiseflg()) ? ++praiseNum : --praiseNum);
                mTvPraiseNum.setText(String.valueOf(dataBean.getPraisecnt()));
                mTvPraiseNum.setVisibility(dataBean.getPraisecnt() > 0 ? View.VISIBLE : View.GONE);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.iv_more_operations:
                // Shows two options, edit and delete, and the callback matches them by their
                // string text.
                List<String> moreStrs = new ArrayList<>();
                moreStrs.add(getString(R.string.dialog_edit_company_text_0));
                moreStrs.add(getString(R.string.delete));

                DialogUtil.showListDialog(this, null, moreStrs.size(), moreStrs, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String item) {
                        if (dataBean == null) {
                            return;
                        }
                        if (TextUtils.equals(item, getString(R.string.delete))) {
                            // The creator check is repeated here even though the icon is shown
                            // only to the creator.
                            if (!UserRepository.getInstance().getUid().equals(dataBean.getCreateuid())) {
                                return;
                            }
                            DialogUtil.showCommonDialog(mContext, getString(R.string.prompt), getString(R.string.activity_experience_delete),
                                    getString(R.string.cancel), getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                            // The outcome arrives through the getDeleteExpResult
                                            // observer, which closes the screen on success.
                                            experienceViewModel.delete(dataBean.getId());
                                        }
                                    });
                        }

                        if (TextUtils.equals(item, getString(R.string.dialog_edit_company_text_0))) {
                            if (!UserRepository.getInstance().getUid().equals(dataBean.getCreateuid())) {
                                return;
                            }
                            // The edit screen's RESULT_OK comes back through onActivityResult,
                            // which reloads the detail.
                            AddOrEditExperienceActivity.edit(ExperienceDetailActivity.this, dataBean, RequestCode.EDIT_EXP);
                        }
                    }
                });
                break;
        }
    }
}

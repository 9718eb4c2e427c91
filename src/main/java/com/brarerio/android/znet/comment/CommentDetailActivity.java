/*
 * Shows one comment with its replies, and lets the user reply to the comment or to any reply and
 * delete a reply. The static starters put ids and a source type into Intent extras, and onCreate
 * reads them into fields, builds the views and view models, asks for the detail and then registers
 * observers. A detail result fills the header and replaces the reply list. For type "05" the NFC
 * detail observer does this instead and keeps the whole response in mData for later replies.
 * Posting through either view model fires getCommentData, which calls refreshData, so the screen
 * reloads after each reply.
 */
package com.brarerio.android.znet.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentDetailResponse;
import com.brarerio.android.znet.bean.ExperienceDetailResponse;
import com.brarerio.android.znet.city_page.ExperienceDetailActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsDetailsActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsViewModel;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stored under "arg_from_message" by the comment-list starters and compared with mMessageType.
     * A match makes the link row visible and clickable, makes refreshData send the comment id, and
     * highlights the first reply after a load.
     */
    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";//从点评列表打开详情
    /**
     * This and the codes below are compared with type, read from "arg_from_type". Each one picks a
     * case in the detail observer, and that case reads the title and deletion flag from a
     * different part of the response.
     */
    private static final String TYPE_FROM_DOT = "01";//从点位打开详情
    private static final String TYPE_FROM_FT_LINE = "02";//从FT路线打开详情
    private static final String TYPE_FROM_NFC_LINE = "03";//从NFC路线
    private static final String TYPE_FROM_PUNCH_IN = "00";//从打卡点位打开详情
    private static final String TYPE_FROM_EXPERIENCE = "04";//从在线体验打开详情
    private LinearLayout mLlLink;
    private ImageView mIvBack;
    private ImageView mIvAction;
    private ImageView mIvAvatar;
    private TextView mTvOriginalTitle;
    private TextView mTvCommenter;
    private TextView mTvPrivateTag;
    private TextView mTvCommentContent;
    private TextView mTvCommentTime;
    private TextView mTvReplyNum;
    private LinearLayout mLlEdit;
    private TextView mTvInput;
    private RecyclerView mRvReply;
    /**
     * Handles detail loads, comments on the non-NFC paths and reply deletion. mNFCViewModel below
     * is used only to post NFC replies. Both report a finished post through getCommentData.
     */
    private CommentViewModel mViewModel;
    private NFCConsiderationsViewModel mNFCViewModel;
    private CommentDetailAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in initData. Each load refills it in place
     * with clear and addAll and then notifies the adapter.
     */
    private List<CommentDetailResponse.DataBean.ReplyBean> mDataList;
    /**
     * Set only by start and startFromCommentList. mCommentId is set only by startFromCommentList,
     * NFCstart and startNFCFromCommentList.
     */
    private String mDetailId;//路线、点位、打卡、经验 id
    private String mCommentId;//评论id
    /**
     * Holds TYPE_FROM_COMMENTLIST when the activity is opened by startFromCommentList or
     * startNFCFromCommentList, and null otherwise. It decides which id refreshData sends and
     * whether the link row is shown.
     */
    private String mMessageType;
    /**
     * "05" sends loading and replying to the NFC calls. "00" uses the shorter doComment overload.
     * The other codes choose a header case in the detail observer.
     */
    private String type;
    /**
     * Replaced by every detail result and read later by the edit-bar click. Replying to the main
     * comment therefore depends on a load having finished first.
     */
    private CommentDetailResponse.DataBean.CommentBean commentBean;
    private LinearLayout mLlRefresh;
    private LinearLayout mLlDeleted;
    private String source;
    private String mCity;
    /**
     * Used, together with mCity, only as the target of the NFC considerations link.
     */
    private String mCountry;
    /**
     * Set only by the NFC detail observer. The NFC reply paths read the attention id, the comment
     * id and the reply ids from it.
     */
    private CommentDetailResponse.DataBean mData;
    private Context mContext;


    /**
     * Passes the comment id and type but no "arg_id" or "arg_from_message". With type "05",
     * refreshData loads the NFC detail by this comment id, and the NFC observer hides the link row
     * because mMessageType is null.
     */
    public static void NFCstart(Context context, String id, String type) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_comment_id", id);
        intent.putExtra("arg_from_type", type);
        context.startActivity(intent);
    }

    /**
     * Must run after initView because it attaches the adapter to mRvReply. It must also run before
     * initListener, which observes both view models and sets the adapter's click listener.
     */
    private void initData() {
        mViewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        mNFCViewModel = new ViewModelProvider(this).get(NFCConsiderationsViewModel.class);

        mDataList = new ArrayList<>();
        mAdapter = new CommentDetailAdapter(mDataList, this);

        CommonUtils.initVerticalRecycleView(this, mRvReply);
        mRvReply.setAdapter(mAdapter);
    }

    /**
     * mLlLink first gets this activity as its listener. The detail observers later replace that
     * listener with one that opens the original item. onCreate calls refreshData before this
     * method, but a value already posted still reaches these observers, because LiveData hands its
     * latest value to a new active observer.
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvAction.setOnClickListener(this);
        mLlLink.setOnClickListener(this);
        mLlEdit.setOnClickListener(this);
        mViewModel.getCommentDetailResult().observe(this, new Observer<BaseResult<CommentDetailResponse>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(BaseResult<CommentDetailResponse> result) {
                CommentDetailResponse.DataBean.CheckinBean checkinBean;
                CommentDetailResponse.NfcTestLineBean nfcTestLineBean;
                CommentDetailResponse.FtTestLineBean ftTestLine;
                ExperienceDetailResponse.ExperienceBean experience;

                // The loading overlay is hidden as soon as any result arrives, even one whose data
                // turns out to be null.
                mLlRefresh.setVisibility(View.GONE);

                // When the response has no data, the header and reply list stay as they were.
                CommentDetailResponse.DataBean data = result.data.getData();
                if (data == null) {
                    return;
                }

                // Assigned before the switch so that the experience, NFC-line and punch-in cases
                // can show the deleted panel when the comment is missing.
                commentBean = data.getComment();
                // FT and NFC lines are read from the top level of the response, and the
                // experience, dot and punch-in fields from data. A case that finds delflg "01"
                // shows the deleted panel and returns before the comment is rendered.
                switch (type) {
                    case TYPE_FROM_FT_LINE://FT路线
                        ftTestLine = result.data.getFtTestLine();
                        // For example, when ftTestLine.delflg is "01" only mLlDeleted becomes
                        // visible. The comment, the replies and the reply bar are left untouched.
                        if ("01".equals(ftTestLine.delflg)) {
                            mLlDeleted.setVisibility(View.VISIBLE);
                            return;
                        }

                        // An empty line name falls back to the full_text string resource. The same
                        // fallback is used for every case's title.
                        mTvOriginalTitle.setText(StringUtils.isEmptyString(ftTestLine.linename) ? getString(R.string.full_text) : ftTestLine.linename);
                        mLlLink.setVisibility(StringUtils.isEmptyString(mMessageType) ? View.GONE : View.VISIBLE);
                        // Only a comment-list launch shows the link row, with a click that opens
                        // the line by its id. Other launches hide the row.
                        if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                            mLlLink.setVisibility(View.VISIBLE);
                            mLlLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开路线
                                    FtTestLineActivity.start(CommentDetailActivity.this, ftTestLine.id);
                                }
                            });
                        } else {
                            mLlLink.setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_FROM_DOT://从点位打开点评详情
                        if ("01".equals(data.getDelflg())) {//点位已被删除
                            mLlDeleted.setVisibility(View.VISIBLE);

                            return;
                        }

                        mTvOriginalTitle.setText(StringUtils.isEmptyString(data.getTitle()) ? getString(R.string.full_text) : data.getTitle());
                        mLlLink.setVisibility(StringUtils.isEmptyString(mMessageType) ? View.GONE : View.VISIBLE);
                        if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                            mLlLink.setVisibility(View.VISIBLE);
                            mLlLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开点位
                                    if (!StringUtils.isEmptyString(data.getId()) && data.getId() != null) {
                                        MyReleaseDotDetailActivity.start(CommentDetailActivity.this, data.getId());
                                    } else {
                                        MyReleaseDotDetailActivity.start(CommentDetailActivity.this, data.getDoyid());
                                    }
                                }
                            });
                        } else {
                            mLlLink.setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_FROM_EXPERIENCE:
                        experience = result.data.getData().experience;
                        // Unlike the FT and dot cases, this case also shows the deleted panel when
                        // the comment itself is missing.
                        if ("01".equals(experience.delflg) || commentBean == null) {//该体验已被删除
                            mLlDeleted.setVisibility(View.VISIBLE);

                            return;
                        }
                        mTvOriginalTitle.setText(StringUtils.isEmptyString(experience.title) ? getString(R.string.full_text) : experience.title);
                        mLlLink.setVisibility(StringUtils.isEmptyString(mMessageType) ? View.GONE : View.VISIBLE);
                        if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                            mLlLink.setVisibility(View.VISIBLE);
                            mLlLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开在线体验
                                    ExperienceDetailActivity.start(CommentDetailActivity.this, experience.id, 0x47);
                                }
                            });
                        } else {
                            mLlLink.setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_FROM_NFC_LINE:
                        nfcTestLineBean = result.data.getNfcTestLine();
                        if ("01".equals(nfcTestLineBean.delflg) || commentBean == null) {//该路线已被删除
                            mLlDeleted.setVisibility(View.VISIBLE);

                            return;
                        }
                        mTvOriginalTitle.setText(StringUtils.isEmptyString(nfcTestLineBean.linename) ? getString(R.string.full_text) : nfcTestLineBean.linename);
                        mLlLink.setVisibility(StringUtils.isEmptyString(mMessageType) ? View.GONE : View.VISIBLE);
                        if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                            mLlLink.setVisibility(View.VISIBLE);
                            mLlLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开NFC路线
                                    NfcTestLineActivity.start(CommentDetailActivity.this, nfcTestLineBean.id);
                                }
                            });
                        } else {
                            mLlLink.setVisibility(View.GONE);
                        }

                        break;
                    case TYPE_FROM_PUNCH_IN:
                        // Without a checkin object the case breaks instead of returning. The
                        // comment is then still rendered and the title keeps its previous text.
                        checkinBean = data.getCheckin();
                        if (checkinBean == null) {
                            break;
                        }
                        if ("01".equals(checkinBean.getDelflg()) || commentBean == null) {//该打卡已被删除
                            mLlDeleted.setVisibility(View.VISIBLE);

                            return;
                        }

                        mTvOriginalTitle.setText(StringUtils.isEmptyString(checkinBean.getDescription()) ? getString(R.string.full_text) : checkinBean.getDescription());
                        mLlLink.setVisibility(StringUtils.isEmptyString(mMessageType) ? View.GONE : View.VISIBLE);
                        if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                            mLlLink.setVisibility(View.VISIBLE);
                            mLlLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开打卡点位
                                    PunchInDetailActivity.start(CommentDetailActivity.this,checkinBean.getId(),0);
                                }
                            });
                        } else {
                            mLlLink.setVisibility(View.GONE);
                        }
                        break;
                    // Any other type leaves the title and link row alone and goes on to the shared
                    // rendering below.
                    default:
                        break;
                }

                // Shared by every type that did not return early. A missing comment is shown as
                // deleted here, as in the branches that check it themselves.
                if (commentBean == null) {
                    mLlDeleted.setVisibility(View.VISIBLE);
                    return;
                }
                // A missing picture falls back to the default avatar, and an empty name to the
                // no_name string.
                PicassoUtil.showImageWithDefault(mContext, commentBean.getUpicurl(), mIvAvatar, R.mipmap.default_avatar);
                if (!StringUtils.isEmptyString(commentBean.getUname())) {
                    mTvCommenter.setText(commentBean.getUname());
                } else {
                    mTvCommenter.setText(getString(R.string.no_name));
                }

                // The private tag is shown only when privateflg is "01".
                mTvPrivateTag.setVisibility("01".equals(commentBean.getPrivateflg()) ? View.VISIBLE : View.GONE);
                mTvCommentContent.setText(commentBean.getCommentcontent());
                // A missing createtime shows the no_publish_time text instead of a formatted time.
                if (!StringUtils.isEmptyString(commentBean.getCreatetime())) {
                    mTvCommentTime.setText(TimeUtil.formartTime(mContext,commentBean.getCreatetime()));
                } else {
                    mTvCommentTime.setText(getString(R.string.no_publish_time));
                }
                // The list is replaced rather than appended, so reloading after each posted reply
                // does not duplicate rows.
                mDataList.clear();
                mDataList.addAll(data.getReply());
                mAdapter.notifyDataSetChanged();

                // The first row's view holder exists only after the RecyclerView lays out the new
                // data. The 200 ms delay gives that layout pass time to run. If the holder is
                // still missing, nothing is highlighted.
                if (TextUtils.equals(getIntent().getStringExtra("arg_from_message"),TYPE_FROM_COMMENTLIST)) {
                    mRvReply.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = mRvReply.findViewHolderForAdapterPosition(0);
                            if(holder != null){
                                holder.itemView.setSelected(true);
                            }
                        }
                    }, 200);
                }

                // The count is taken from the refilled list. For example, three replies give the
                // reply label followed by 3.
                mTvReplyNum.setText(getString(R.string.reply) + mDataList.size());

                // The reply bar is hidden when the signed-in user wrote the comment. Otherwise the
                // bar's hint is the prompt string followed by the commenter's name.
                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {//自己的评论
                    mLlEdit.setVisibility(View.GONE);
                } else {
                    mLlEdit.setVisibility(View.VISIBLE);
                    String hint = getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
                    mTvInput.setText(hint);
                }
            }
        });
        // The posted value is not read. Any emission from either view model just reloads the
        // detail.
        mViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                refreshData();
            }
        });
        mNFCViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                refreshData();
            }
        });
        // Handles the type "05" load from refreshData. Unlike the observer above, it returns
        // before hiding the overlay when data is null.
        mViewModel.getNFCCommentDetailResult().observe(this, new Observer<BaseResult<CommentDetailResponse>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(BaseResult<CommentDetailResponse> result) {
                if (result.data.getData() == null) {
                    return;
                }
                mLlRefresh.setVisibility(View.GONE);
                mData = result.data.getData();
                // A missing comment shows the deleted panel before any header or reply is touched.
                commentBean = mData.getComment();
                // A missing comment is shown as deleted, as in the comment-detail observer.
                if (commentBean == null) {
                    mLlDeleted.setVisibility(View.VISIBLE);
                    return;
                }
                // Opens the considerations page for the city and country passed by
                // startNFCFromCommentList.
                mLlLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开NFC注意事项详情
                        NFCConsiderationsDetailsActivity.start(CommentDetailActivity.this, mCity, mCountry);
                    }
                });
                // On a comment-list launch the title is the attention content. Otherwise the link
                // row is hidden and the title keeps its layout text.
                if (TextUtils.equals(getIntent().getStringExtra("arg_from_message"),TYPE_FROM_COMMENTLIST)) {
                    mTvOriginalTitle.setText(mData.getAttention().getContent());
                }else {
                    mLlLink.setVisibility(View.GONE);
                }


                PicassoUtil.showImageWithDefault(mContext, commentBean.getUpicurl(), mIvAvatar, R.mipmap.default_avatar);
                if (!StringUtils.isEmptyString(commentBean.getUname())) {
                    mTvCommenter.setText(commentBean.getUname());
                } else {
                    mTvCommenter.setText(getString(R.string.no_name));
                }

                // The private tag is always hidden on this path, whatever the comment's flag.
                mTvPrivateTag.setVisibility(View.GONE);
                mTvCommentContent.setText(commentBean.getCommentcontent());
                if (!StringUtils.isEmptyString(commentBean.getCreatetime())) {
                    mTvCommentTime.setText(TimeUtil.formartTime(mContext,commentBean.getCreatetime()));
                } else {
                    mTvCommentTime.setText(getString(R.string.no_publish_time));
                }
                mDataList.clear();
                // mDataList is filled from mData's reply list, so an adapter position indexes both
                // lists alike. The NFC reply path relies on that.
                mDataList.addAll(mData.getReply());
                mAdapter.notifyDataSetChanged();

                if (TextUtils.equals(getIntent().getStringExtra("arg_from_message"),TYPE_FROM_COMMENTLIST)) {
                    mRvReply.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = mRvReply.findViewHolderForAdapterPosition(0);
                            if(holder != null){
                                holder.itemView.setSelected(true);
                            }
                        }
                    }, 200);
                }

                mTvReplyNum.setText(getString(R.string.reply) + mDataList.size());

                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {//自己的评论
                    mLlEdit.setVisibility(View.GONE);
                } else {
                    mLlEdit.setVisibility(View.VISIBLE);
                    String hint = getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
                    mTvInput.setText(hint);
                }
            }
        });

        // Both callbacks receive positions into mDataList.
        mAdapter.setOnItemClickListener(new CommentDetailAdapter.OnItemClickListener() {
            @Override
            public void onClickMore(int position, String id) {
                showMoreDialog(position, id);
            }

            @Override
            public void onReply(int position) {
                CommentDetailResponse.DataBean.ReplyBean replyBean = mDataList.get(position);
                // Tapping the signed-in user's own reply does nothing.
                if (UserRepository.getInstance().getUid().equals(replyBean.getCreateuid())) {//自己的回复
                    return;
                }
                String hint = getString(R.string.activity_comment_detail_text_7) + replyBean.getUname();
                // Presets the dialog's private switch from the reply's flag. The state the user
                // chooses comes back as check.
                Boolean isPrivate = "01".equals(replyBean.getPrivateflg());
                if (type.equals("05")) {
                    DialogUtil.showPrivateCommentDialogNFC(CommentDetailActivity.this, hint, 200,isPrivate, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String inputContent, Boolean check) {
                            // The target reply id is read from mData's reply list at the tapped
                            // position, which matches mDataList because that list was filled from
                            // it.
                            mNFCViewModel.doReplyComment(inputContent, mData.getAttention().getId(), mData.getComment().getId(), mData.getReply().get(position).getId());
                        }
                    });
                }else {
                    DialogUtil.showPrivateCommentDialog(CommentDetailActivity.this, hint, 200, isPrivate, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String inputContent, Boolean check) {
                            // A checked switch sends "01" and an unchecked one "00".
                            String privateFlag = check ? "01" : "00";
                            // Type "00" uses the nine-argument doComment. Other types add "01" and
                            // the type itself. Both send the reply's tocommentid, eventid, creator
                            // and id, so the new text is posted as an answer to that reply.
                            if (type.equals("00")) {
                                mViewModel.doComment(replyBean.getTocommentid(), replyBean.getEventid(), "00", "01", "00", inputContent, privateFlag, replyBean.getCreateuid(), replyBean.getId());
                            }else {
                                mViewModel.doComment(replyBean.getTocommentid(), replyBean.getEventid(), "00", "01", "00", inputContent, privateFlag, replyBean.getCreateuid(), replyBean.getId(),"01",type);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * The views must be found before initData and initListener use them. The refresh overlay is
     * shown here and stays until the first result hides it.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvAction = (ImageView) findViewById(R.id.iv_action);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mLlLink = (LinearLayout) findViewById(R.id.ll_link);
        mTvOriginalTitle = (TextView) findViewById(R.id.tv_original_title);
        mTvCommenter = (TextView) findViewById(R.id.tv_commenter);
        mTvPrivateTag = (TextView) findViewById(R.id.tv_private_tag);
        mTvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        mTvCommentTime = (TextView) findViewById(R.id.tv_comment_time);
        mTvReplyNum = (TextView) findViewById(R.id.tv_reply_num);
        mRvReply = (RecyclerView) findViewById(R.id.rv_reply_list);
        mLlEdit = (LinearLayout) findViewById(R.id.ll_edit);
        mTvInput = (TextView) findViewById(R.id.tv_input);
        mLlRefresh = (LinearLayout) findViewById(R.id.ll_refresh);
        mLlRefresh.setVisibility(View.VISIBLE);
        mLlDeleted = (LinearLayout) findViewById(R.id.ll_deleted);
    }

    /**
     * Trace: start(ctx, "123", "01") leaves mMessageType null and calls getCommentDetail("01",
     * "123"). startFromCommentList sends the comment id instead. Type "05" always loads the NFC
     * detail by mCommentId.
     */
    private void refreshData() {
        if ("05".equals(type)) {
            mViewModel.getNFCCommentDetailResult(20, false, mCommentId, "01");

        }else {
            if (TYPE_FROM_COMMENTLIST.equals(mMessageType)) {
                mViewModel.getCommentDetail("01", mCommentId);
            } else {
                mViewModel.getCommentDetail("01", mDetailId);
            }
        }
    }

    /**
     * The option list holds one entry, and showListDialog gets its size as the count. Choosing it
     * opens a confirmation dialog before anything is deleted.
     */
    private void showMoreDialog(int position, String id) {
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.delete));
        DialogUtil.showListDialog(this, null, dataList.size(), dataList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String itemValue) {
                if (TextUtils.equals(itemValue, getString(R.string.delete))) {//删除
                    DialogUtil.showCommonDialog(CommentDetailActivity.this, getString(R.string.prompt), getString(R.string.delete_reply), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onConfirm() {
                            // The row is removed locally right after the delete request is sent,
                            // without waiting for its result. The count is then updated and
                            // RESULT_OK is set so the caller can tell that something changed.
                            mViewModel.deleteCommentOrReply(id);
                            mDataList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            mAdapter.notifyDataSetChanged();
                            mTvReplyNum.setText(getString(R.string.reply) + mDataList.size());
                            setResult(Activity.RESULT_OK);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets only "arg_id", so the detail loads by that id and every header case hides the link row.
     */
    public static void start(Context context, String doeId, String type) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_id", doeId);
        intent.putExtra("arg_from_type", type);
        context.startActivity(intent);
    }

    /**
     * Passes both ids plus the comment-list marker. refreshData then loads by the comment id, and
     * the link row opens the original item.
     */
    public static void startFromCommentList(FragmentActivity context, String commentId, String doeId, String type) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_id", doeId);
        intent.putExtra("arg_comment_id", commentId);
        intent.putExtra("arg_from_message", TYPE_FROM_COMMENTLIST);
        intent.putExtra("arg_from_type", type);
        context.startActivity(intent);
    }

    /**
     * Also passes the source, city and country. With type "05" the city and country become the
     * target of the considerations link.
     */
    public static void startNFCFromCommentList(FragmentActivity context, String id, String msgSource,String type,String city, String country) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_comment_id", id);
        intent.putExtra("arg_from_type", type);
        intent.putExtra("arg_from_message", TYPE_FROM_COMMENTLIST);
        intent.putExtra("arg_source", msgSource);
        intent.putExtra("arg_city",city);
        intent.putExtra("arg_country", country);
        context.startActivity(intent);
    }

    /**
     * Handles the back button and the edit bar. Link clicks are handled by the listeners the
     * detail observers install.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.ll_edit) {
            // Uses commentBean from the latest load. The hint is the prompt string followed by the
            // commenter's name.
            String hint = getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
            Boolean isPrivate = "01".equals(commentBean.getPrivateflg());
            if (type.equals("05")) {
                DialogUtil.showPrivateCommentDialogNFC(this,hint,200,isPrivate,new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String inputContent, Boolean check) {
                        // An empty reply id marks a reply to the main comment. onReply passes the
                        // tapped reply's id instead.
                        mNFCViewModel.doReplyComment(inputContent, mData.getAttention().getId(), mData.getComment().getId(), "");
                    }
                });
            }else {
                DialogUtil.showPrivateCommentDialog(this, hint, 200, isPrivate, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String inputContent, Boolean check) {
                        String privateFlag = check ? "01" : "00";
                        if(type.equals("00")){
                            // A null reply id, instead of a reply's id as in onReply, posts the
                            // text as an answer to the main comment.
                            mViewModel.doComment(commentBean.getId(), commentBean.getEventid(), "00", "01", "00",
                                    inputContent, privateFlag, commentBean.getCreateuid(), null);
                        }else {
                            mViewModel.doComment(commentBean.getId(), commentBean.getEventid(), "00", "01", "00",
                                    inputContent, privateFlag, commentBean.getCreateuid(), null,"01",type);
                        }
                    }
                });
            }

        }
    }

    /**
     * The extras are read first because initView through initListener depend on them. refreshData
     * is then started before the observers are registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        mContext = this;
        mDetailId = getIntent().getStringExtra("arg_id");
        mCommentId = getIntent().getStringExtra("arg_comment_id");
        mMessageType = getIntent().getStringExtra("arg_from_message");
        type = getIntent().getStringExtra("arg_from_type");
        source = getIntent().getStringExtra("arg_source");
        mCity = getIntent().getStringExtra("arg_city");
        mCountry = getIntent().getStringExtra("arg_country");
        initView();
        initData();
        refreshData();
        initListener();
    }
}

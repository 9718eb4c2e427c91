/*
 * Shows the detail screen of one test line and lets the user comment on it, reply to comments,
 * delete comments, praise it, and edit or delete the line. onCreate reads the launch extras, then
 * calls initView to bind views and initData to build the FtViewModel and the three list adapters.
 * It then requests the data through refreshData and registers the observers and click handlers in
 * initListener. Nearly all screen state comes from the detail-result observer, which stores
 * ftTestLineBean and the current line id that the click handlers and dialogs later read. Lists
 * given to adapters are changed in place and never reassigned, so each adapter keeps seeing them.
 */
package com.brarerio.android.znet.ft_test_line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.FtTestLineDetailResponse;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.ft_point_detail.OperatorLogoAdapter;
import com.brarerio.android.znet.ft_point_detail.ScenePictureAdapter;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.ClassifyTextItemOperator;
import com.brarerio.android.znet.widget.CommonSubTitle;
import com.brarerio.android.znet.widget.DividerDecoration;
import com.brarerio.android.znet.widget.FlowLayout;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe : 测试路线详情
 */
public class FtTestLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These three are public. The detail observer hides llRefresh, and hides nsAll and llBottom
     * when the line is flagged as deleted.
     */
    public LinearLayout llRefresh;
    public NestedScrollView nsAll;
    public LinearLayout llBottom;

    private Context mContext;

    private ImageView mIvBack;
    private TextView mTvCityName;
    private TextView mTvCorrect;

    private ImageView mIvTestLinePicture;
    private TextView mTvViewOriginalPhoto;
    private RecyclerView mRvOperatorLogo;

    private RecyclerView mRvScenePicture;
    private LinearLayout mLlIndicator;
    private TextView mTvLineName;
    private TextView mTvWebsite;
    private TextView mTvLineDesc;
    private TextView mTvUpdateTime;
    private CommonSubTitle mCstScenePicture;
    private TextView mTvAdd;
    private LinearLayout mLlCopy;
    private RelativeLayout mRlCopy;
    private TextView mTvCopy;
    private TextView mTvNum;
    private TextView mTvCommentNum;
    private TextView mTvPraiseNum;
    private RelativeLayout mRlComment;
    private RelativeLayout mRlPraise;
    private RecyclerView mRvComment;
    private LinearLayout mLlComment;
    private LinearLayout mCommentTitle;
    private EditText mEtComment;
    private LinearLayout mLlDeleted;
    private FlowLayout flLayout;
    private TextView mTvEmptyView;

    /**
     * This is the id used for detail queries, line deletion, image adds and new comments. It
     * starts as the "arg_id" extra, then each detail result replaces it with the returned line's
     * id, and an edit event replaces it with the event's message.
     */
    private String mFtTestLineDetailId;
    private String mCommentId;

    /**
     * This is null until the first detail result arrives. The comment prompts and the praise click
     * return early while it is null.
     */
    private FtTestLineDetailResponse.FtTestLineBean ftTestLineBean;
    private FtViewModel ftViewModel;

    private static final String TYPE_FROM_LIST = "00";
    private static final String TYPE_FROM_DETAIL = "01";
    /**
     * When the "page_type" extra has this value, refreshData asks for comment detail instead of
     * line detail, and the first comment row is selected after each result.
     */
    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";
    /**
     * This type value is passed to CommentDetailActivity when the user opens a comment's full
     * reply list.
     */
    private static final String CONTRIBUTION_FT_LINE = "02";
    /**
     * This list backs ScenePictureAdapter. It is cleared and refilled in place on each result, and
     * the same object is handed to AddImageActivity.
     */
    private ArrayList<PhotoWallListBean> mScenePictureList;
    private ScenePictureAdapter mScenePictureAdapter;
    private OperatorLogoAdapter mAdapter;
    /**
     * This list backs OperatorLogoAdapter. It is cleared on each result and gets at most one URL.
     */
    private List<String> mPicList;
    private String mCity;
    private String mRegion;
    private String mCountry;
    private List<CommentBean> mCommentList;
    private CommentAdapter commentAdapter;
    /**
     * Index of the indicator dot that is currently highlighted. It is reset to 0 whenever the dots
     * are rebuilt, so it always points at an existing child.
     */
    private int lastPosition;
    private String mContributionId;
    /**
     * Link text copied by the copy button. It is "" until a detail result sets it.
     */
    private String websiteContent = "";
    /**
     * Rebuilt on each detail result as the network names joined by "/". It is appended to every
     * operator tag.
     */
    public String netWorkText ="";


    /**
     * Sets only "arg_id" and no "page_type", so refreshData queries the line detail by this id.
     */
    public static void start(Context context, String ftTestLineDetailId) {
        Intent intent = new Intent(context, FtTestLineActivity.class);
        intent.putExtra("arg_id", ftTestLineDetailId);
        context.startActivity(intent);
    }

    /**
     * Same as the Context variant, but started from a fragment's activity.
     */
    public static void start(Fragment fragment, String ftTestLineDetailId) {
        Intent intent = new Intent(fragment.getActivity(), FtTestLineActivity.class);
        intent.putExtra("arg_id", ftTestLineDetailId);
        fragment.startActivity(intent);
    }

    /**
     * Sets "page_type" to the comment-list value, so the "arg_id" value goes to getCommentDetail
     * rather than to queryFtTestLineDetail.
     */
    public static void startFromCommentList(Context context, String ftTestLineDetailId) {
        Intent intent = new Intent(context, FtTestLineActivity.class);
        intent.putExtra("arg_id", ftTestLineDetailId);
        intent.putExtra("page_type", TYPE_FROM_COMMENTLIST);
        context.startActivity(intent);
    }

    /**
     * Adds the contribution id under "arg_data", which every doPraise and doComment call forwards,
     * plus the flag that opens the comment prompt on create. The caller gets RESULT_OK with
     * "arg_data" = true once details load or the line is deleted.
     */
    public static void startFromContributionList(Fragment fragment, String ftTestLineDetailId, String contributionId,
                                                 boolean showCommentDialog, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FtTestLineActivity.class);
        intent.putExtra("arg_id", ftTestLineDetailId);
        intent.putExtra("arg_data", contributionId);
        intent.putExtra("showCommentDialog", showCommentDialog);
        fragment.startActivityForResult(intent,requestCode);
    }

    /**
     * initView must run before initData because initData attaches adapters to the bound views.
     * initData must run before refreshData and initListener, since both use ftViewModel. A
     * LiveData observer registered after the request still receives the latest value once the
     * activity is active.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_test_line);
        mContext = this;

        mFtTestLineDetailId = getIntent().getStringExtra("arg_id");
        // Both ids come from the same "arg_id" extra. The detail result and the edit event later
        // replace mFtTestLineDetailId with the line's id, but mCommentId keeps the launch value, and
        // refreshData uses it only when opened from the comment list.
        mCommentId = getIntent().getStringExtra("arg_id");

        mContributionId = getIntent().getStringExtra("arg_data");
        // A missing contribution id becomes "", so the praise and comment calls always get a
        // non-null string.
        if (mContributionId == null) {
            mContributionId = "";
        }

        initView();

        initData();

        refreshData();

        initListener();

        //显示输入评论弹框
        if (getIntent().getBooleanExtra("showCommentDialog", false)) {
            // The prompt opens at once on create. Its confirm reads the creator id from
            // ftTestLineBean, which is set only when a detail result arrives; before that it sends
            // nothing.
            DialogUtil.showPrivateCommentDialog(this, getString(R.string.activity_cszx_detail_text_2), 200, false,
                    new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String text, Boolean isPrivate) {
                            if (ftTestLineBean == null) {
                                return;
                            }
                            // Privacy is encoded as "01" for private and "00" for public, the same
                            // as in the reply prompts. Unlike a reply, the first argument is null
                            // and the target is the current line id.
                            String privateFlag = isPrivate ? "01" : "00";
                            ftViewModel.doComment(null, mFtTestLineDetailId, "00", "00",
                                    "00", text, privateFlag, ftTestLineBean.getCreateuid(), null, "01", "02", mContributionId);
                        }
                    });
        }
    }

    /**
     * Together with onCreate, this requests the detail twice on first start. It also reloads
     * whenever the user returns, for example from the add-image or edit screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Wires the clicks, the photo-wall indicator, every ViewModel observer and the comment adapter
     * callbacks. It must run after initData so that ftViewModel and commentAdapter exist.
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvCopy.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvCorrect.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mLlComment.setOnClickListener(this);

        //获取底下的indicator
        mRvScenePicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Prefers the first fully visible picture. If none is fully visible (-1), it falls
                // back to the first partly visible one; if that is -1 too, nothing changes. For
                // example, scrolling from picture 0 until picture 2 is fully visible highlights
                // dot 2, clears dot 0 and sets lastPosition to 2. This relies on the indicator
                // having one child per adapter item.
                LinearLayoutManager llm = (LinearLayoutManager) mRvScenePicture.getLayoutManager();
                int firstPosition;
                if (llm.findFirstCompletelyVisibleItemPosition() == -1) {
                    firstPosition = llm.findFirstVisibleItemPosition();
                } else {
                    firstPosition = llm.findFirstCompletelyVisibleItemPosition();
                }

                if (firstPosition == -1) {
                    return;
                }
                mLlIndicator.getChildAt(firstPosition).setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                if (firstPosition != lastPosition) {
                    mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                }
                lastPosition = firstPosition;
            }
        });

        // Every field on the screen is refreshed here from one detail result, including the
        // deleted-state check at the end.
        ftViewModel.getFtTestLineDetailResult().observe(this, new Observer<BaseResult<FtTestLineDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<FtTestLineDetailResponse> ftTestLineDetailResponseBaseResult) {
                // From here on, later queries, deletes, image adds and comments use the id from
                // the result rather than the launch value.
                ftTestLineBean = ftTestLineDetailResponseBaseResult.data.getFtTestLine();
                mFtTestLineDetailId = ftTestLineBean.getId();
                llRefresh.setVisibility(View.GONE);
                //设置运营商+网络
                netWorkText="";
                if(!CommonUtils.isListEmpty(ftTestLineBean.getWorkNetBean())){

                    // Adds "/" after every network except the last, then appends the last one. For
                    // networks ["4G", "5G"] this gives "4G/5G"; a single network gives just its
                    // name; an empty list leaves "".
                    for (int i = 0; i < ftTestLineBean.getWorkNetBean().size()-1; i++) {

                        netWorkText += ftTestLineBean.getWorkNetBean().get(i).getNewNetWork()+"/";
                    }

                    netWorkText+=ftTestLineBean.getWorkNetBean().get(ftTestLineBean.getWorkNetBean().size()-1).getNewNetWork();
                }


                // Clears old tags so that repeated results do not stack. Each operator becomes one
                // tag reading "operator/networks", e.g. "A/4G/5G".
                flLayout.removeAllViews();
                //运营商网络
                if(!CommonUtils.isListEmpty(ftTestLineBean.getOperaterBean())&&ftTestLineBean.getOperaterBean()!=null){
                    for (int i = 0; i < ftTestLineBean.getOperaterBean().size(); i++) {
                        ClassifyTextItemOperator itemOperator = new ClassifyTextItemOperator(FtTestLineActivity.this);
                        itemOperator.setClassifyText(ftTestLineBean.getOperaterBean().get(i).getNewOperator() +"/"+netWorkText);
                      flLayout.addView(itemOperator);
                    }
                    flLayout.postInvalidate();
                }

                //设置照片
                Gson gson = new Gson();
                // picurl holds a JSON array of strings. A null parse result becomes an empty
                // array, in which case "" is passed as the header image URL together with the
                // default-image resource.
                String[] picUrls = gson.fromJson(ftTestLineBean.getPicurl(), String[].class);
                if (picUrls == null) {
                    picUrls = new String[0];
                }
                String url = picUrls.length == 0 ? "" : picUrls[0];

                PicassoUtil.showImageWithDefault(mContext, url, mIvTestLinePicture, R.mipmap.pre_default_image);
                // This is a final copy for the listener, which is replaced on each result. The
                // preview opens at the first picture and does nothing when there are no pictures.
                String[] finalPicUrls = picUrls;
                mTvViewOriginalPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalPicUrls.length == 0) {
                            return;
                        }
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(0)
                                .setImageList(Arrays.asList(finalPicUrls))
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start();
                    }
                });
                //设置运营商照片
                mPicList.clear();
                if (ftTestLineBean.getOperatorpicurl() != null) {
                    // Only the first "/0_" in the URL is replaced by "/1_". For example,
                    // "a/0_b/0_c" becomes "a/1_b/0_c".
                    mPicList.add(ftTestLineBean.getOperatorpicurl().replaceFirst("/0_", "/1_"));
                }
                mAdapter.notifyDataSetChanged();

                //城市
                mTvCityName.setText(ftTestLineBean.getCity());

                //修正显示
                mTvCorrect.setVisibility(View.VISIBLE);


                //名称
                mTvLineName.setText(ftTestLineBean.getLinename());

                //链接
                mRlCopy.setVisibility(StringUtils.isEmptyString(ftTestLineBean.getLinelink()) ? View.GONE : View.VISIBLE);
                mTvWebsite.setText(ftTestLineBean.getLinelink());
                websiteContent = ftTestLineBean.getLinelink();

                //描述
                mTvLineDesc.setText(ftTestLineBean.getDescription());
                mTvLineDesc.setVisibility(StringUtils.isEmptyString(ftTestLineBean.getDescription()) ? View.GONE : View.VISIBLE);

                //创建更新时间
                String time = ftTestLineBean.getCreatetime().equals(ftTestLineBean.getUpdatetime())
                        ? TimeUtil.formatTimeSpan(ftTestLineBean.getCreatetime(), true, FtTestLineActivity.this) + " " +
                        ftTestLineBean.getCreaterealname() + String.format(getString(R.string.created), "")
                        : TimeUtil.formatTimeSpan(ftTestLineBean.getCreatetime(), true, FtTestLineActivity.this) + " " +
                        ftTestLineBean.getCreaterealname() + String.format(getString(R.string.created), "") + "   " +
                        TimeUtil.formatTimeSpan(ftTestLineBean.getUpdatetime(), true, FtTestLineActivity.this) + " " +
                        ftTestLineBean.getUpdaterealname() + String.format(getString(R.string.updated), "");
                mTvUpdateTime.setText(time);

                //区域
                mCity = ftTestLineBean.getCity();
                mCountry = ftTestLineBean.getCountry();
                // The region is computed only when both country and city are non-empty. Otherwise
                // mRegion keeps its earlier value (null at first) and is passed as is to the edit
                // screen.
                if (!TextUtils.isEmpty(mCountry) && !TextUtils.isEmpty(mCity)) {
                    mRegion = CommonUtils.getRegion(mCountry, mCity);
                }

                //场景图片
                mScenePictureList.clear();
                // Builds one indicator dot per picture, with a 4 dp end margin and the first dot
                // selected. An empty or missing list hides the indicator row; the header count is
                // set from the list's size before that check.
                mLlIndicator.removeAllViews();
                List<PhotoWallListBean> photoWallList = ftTestLineDetailResponseBaseResult.data.getPhotoWallList();
                mCstScenePicture.setNum(photoWallList.size());
                if (CommonUtils.isListEmpty(photoWallList)) {
                    mLlIndicator.setVisibility(View.GONE);
                } else {
                    mScenePictureList.addAll(photoWallList);
                    mLlIndicator.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mScenePictureList.size(); i++) {
                        ImageView iv = new ImageView(mContext);
                        //默认选中第一个
                        if (i == 0) {
                            iv.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                        } else {
                            iv.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMarginEnd(SizeUtil.dip2px(mContext, 4));
                        iv.setLayoutParams(params);
                        mLlIndicator.addView(iv);
                    }
                }
                // Scrolling back to the start and resetting lastPosition keeps the scroll listener
                // in step with the freshly selected first dot.
                mRvScenePicture.scrollToPosition(0);
                lastPosition = 0;
                mScenePictureAdapter.refreshImageInfoList();
                mScenePictureAdapter.notifyDataSetChanged();

                //评论列表刷新
                mCommentList.clear();
                // The title's visibility depends on the comment field, while the empty view
                // depends on commonnum. So the two are driven by different fields of the bean.
                if (!CommonUtils.isListEmpty(ftTestLineBean.comment)) {
                    mCommentList.addAll(ftTestLineBean.getCommentList());
                    mCommentTitle.setVisibility(View.VISIBLE);
                } else {
                    mCommentTitle.setVisibility(View.GONE);
                }
                commentAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(ftTestLineBean.commonnum == 0 ? View.VISIBLE : View.GONE);

                // The 200 ms delay gives the list time to lay out rows after notifyDataSetChanged.
                // If row 0 still has no holder, nothing is selected.
                if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
                    //从评论列表进入时，选中第一条评论
                    mRvComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = mRvComment.findViewHolderForAdapterPosition(0);
                            if (holder != null) {
                                holder.itemView.setSelected(true);
                            }
                        }
                    },200);
                }

                //评论点赞
                mTvNum.setText(ftTestLineBean.commonnum > 0 ? String.valueOf(ftTestLineBean.commonnum) : "0");
                // The praise count text is always set, even when hidden at zero, because the
                // praise click parses it back.
                mRlPraise.setSelected("01".equals(ftTestLineBean.praiseflg));
                mTvPraiseNum.setText(String.valueOf(ftTestLineBean.praisenum));
                mTvPraiseNum.setVisibility(ftTestLineBean.praisenum > 0 ? View.VISIBLE : View.GONE);
                mTvCommentNum.setText(String.valueOf(ftTestLineBean.commonnum));
                mTvCommentNum.setVisibility(ftTestLineBean.commonnum > 0 ? View.VISIBLE : View.GONE);

                // A caller that started this screen for a result gets RESULT_OK with "arg_data" =
                // true after any successful load, even if the user only viewed it.
                Intent intent = new Intent();
                intent.putExtra("arg_data", true);
                setResult(RESULT_OK, intent);

                //是否删除
                if (StringUtils.isEmptyString(ftTestLineDetailResponseBaseResult.data.getFtTestLine().getDelflg()) || ftTestLineDetailResponseBaseResult.data.getFtTestLine().getDelflg().equals("01")) {
                    nsAll.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    mTvCorrect.setVisibility(View.GONE);
                    mLlDeleted.setVisibility(View.VISIBLE);
                }
            }
        });

        ftViewModel.registerEvent("add_image_event", BaseEvent.class).observe(this,
                new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        // Refetches only when the event carries the current line id. Events for
                        // other lines are ignored.
                        if (!StringUtils.isEmptyString(baseEvent.message) && mFtTestLineDetailId.equals(baseEvent.message)) {
                            ftViewModel.queryFtTestLineDetail(mFtTestLineDetailId);
                        }
                    }
                });

        ftViewModel.registerEvent("edit_ft_test_line_event", BaseEvent.class).observe(this,
                new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        // The edit event's message is the line id to show next. The query is sent
                        // first, and the current id is switched right away, before the result
                        // returns.
                        if (StringUtils.isEmptyString(baseEvent.message)) {
                            return;
                        }
                        ftViewModel.queryFtTestLineDetail(baseEvent.message);
                        mFtTestLineDetailId = baseEvent.message;
                    }
                });

        ftViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                // Any posted comment value triggers a full reload, rather than inserting the
                // comment locally.
                refreshData();
            }
        });



        ftViewModel.getDeleteFtTestLineResult().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> responseDataBaseResult) {
                // On success it broadcasts "refresh_line", sets RESULT_OK with "arg_data" = true
                // and closes. A failed result leaves the screen as it is.
                if(responseDataBaseResult.isSuccess){
 ftViewModel.sendEvent("refresh_line","删除测试路线后，刷新贡献列表");

                    Intent intent = new Intent();
                    intent.putExtra("arg_data", true);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });


        // firstPosition indexes mCommentList, and secondPosition indexes that comment's reply
        // list.
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onFirstMoreClick(int firstPosition, String commentId) {
                showMoreDialog(firstPosition,-1,commentId);
            }

            @Override
            public void onReply(int firstPosition) {
                CommentBean bean = mCommentList.get(firstPosition);

                //自己的评论
                if (UserRepository.getInstance().getUid().equals(bean.getCreateuid())) {
                    return;
                }

                String commentHint = getString(R.string.activity_comment_detail_text_7) + bean.getUname();
                Boolean isPrivate = "01".equals(bean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(FtTestLineActivity.this, commentHint, 200, isPrivate,
                        new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean isPrivate) {
                                String privateFlag = isPrivate ? "01" : "00";

                                // Unlike a top-level comment, this passes the comment's id first,
                                // its event id as the target, and "01" as the fourth argument.
                                ftViewModel.doComment(bean.getId(),bean.getEventid(),"00", "01",
                                        "00", content, privateFlag,
                                        bean.getCreateuid(), null,  "01", "02",mContributionId);
                            }
                        });

            }

            @Override
            public void onSecondMoreClick(int firstPosition, int secondPosition, String commentId) {
                showMoreDialog(firstPosition,secondPosition,commentId);

            }

            @Override
            public void onSecondaryReply(int firstPosition, int secondPosition) {
                // Looks up the reply inside its parent comment, so both indices must still be
                // valid when the callback fires.
                CommentBean bean = mCommentList.get(firstPosition).getReply().get(secondPosition);

                //自己的评论
                if (UserRepository.getInstance().getUid().equals(bean.getCreateuid())) {
                    return;
                }

                String commentHint = getString(R.string.activity_comment_detail_text_7) + bean.getUname();
                Boolean isPrivate = "01".equals(bean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(FtTestLineActivity.this, commentHint, 200, isPrivate,
                        new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean isPrivate) {
                                String privateFlag = isPrivate ? "01" : "00";
                                // This passes the reply's tocommentid where a direct reply passes
                                // the comment id. It also passes the reply's own id in the slot
                                // that is null for direct replies.
                                ftViewModel.doComment(bean.getTocommentid(),bean.getEventid(),"00", "01",
                                        "00", content, privateFlag,
                                        bean.getCreateuid(), bean.getId(),  "01", "02",mContributionId);

                            }
                        });


            }

            @Override
            public void onSeeMoreReply(int firstPosition) {
                CommentBean bean = mCommentList.get(firstPosition);
                CommentDetailActivity.start(FtTestLineActivity.this, bean.getId(), CONTRIBUTION_FT_LINE);

            }
        });




    }

    /**
     * A secondPosition of -1 marks a top-level comment, and 0 or more marks a reply. On confirm,
     * the delete request is sent and the local list is updated at once, without waiting for the
     * server. For example, deleting reply 1 of comment 0 with two replies leaves one reply;
     * deleting the last reply sets the reply list to null.
     */
    private void showMoreDialog(int firstPosition, int secondPosition, final String id) {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.delete));
        DialogUtil.showListDialog(FtTestLineActivity.this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String type) {
                if (TextUtils.equals(type, getString(R.string.delete))) {
                    DialogUtil.showCommonDialog(FtTestLineActivity.this,
                            getString(R.string.prompt),
                            secondPosition >= 0 ? getString(R.string.delete_reply) : getString(R.string.delete_comment),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            0,
                            new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    ftViewModel.deleteCommentOrReply(id);
                                    if (secondPosition >= 0) {
                                        List<CommentBean> replyList = mCommentList.get(firstPosition).getReply();
                                        if (replyList == null) {
                                            return;
                                        }

                                        // The size check skips the removal when the reply list has
                                        // already shrunk below the index.
                                        if (replyList.size() > secondPosition) {
                                            replyList.remove(secondPosition);
                                        }
                                        if (replyList.isEmpty()) {
                                            mCommentList.get(firstPosition).setReply(null);
                                        }

                                        commentAdapter.notifyItemChanged(firstPosition);
                                    } else {
                                        // After removing a top-level comment, the full refresh
                                        // re-binds the rows that follow, so their positions stay
                                        // in step with mCommentList.
                                        mCommentList.remove(firstPosition);
                                        commentAdapter.notifyItemRemoved(firstPosition);
                                        commentAdapter.notifyDataSetChanged();

                                    }

                                    // This form of setResult leaves the result data null,
                                    // replacing any earlier result that carried the "arg_data"
                                    // extra.
                                    setResult(RESULT_OK);
                                }
                            });
                }
            }
        });

    }

    private void initData() {
        // The ViewModel is scoped to this activity, so all observers in initListener share one
        // instance with refreshData.
        ftViewModel = new ViewModelProvider(this).get(FtViewModel.class);
        addBaseObserver(ftViewModel);
        mPicList = new ArrayList<>();
        // Each adapter receives the list object that the observers later mutate in place.
        // Reassigning any of these lists would detach it from its adapter.
        mAdapter = new OperatorLogoAdapter(mPicList, this);
        LinearLayoutManager operatorLayoutManager = new LinearLayoutManager(this);
        operatorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOperatorLogo.setLayoutManager(operatorLayoutManager);
        mRvOperatorLogo.setAdapter(mAdapter);

        mScenePictureList = new ArrayList<>();
        lastPosition = 0;
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        CommonUtils.initHorizontalRecycleView(this, mRvScenePicture,
                R.drawable.recycler_view_divider_bg_width_10, R.drawable.recycler_view_divider_bg_width_15);
        mRvScenePicture.setAdapter(mScenePictureAdapter);

        mCommentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(mCommentList, this);
        CommonUtils.initVerticalRecycleView(FtTestLineActivity.this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        //设置分割线
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mTvCorrect = findViewById(R.id.tv_correct);
        mIvTestLinePicture = findViewById(R.id.iv_test_line_picture);
        mTvViewOriginalPhoto = findViewById(R.id.tv_view_original_photo);
        mRvOperatorLogo = findViewById(R.id.rv_operator_logo);
        mRvScenePicture = findViewById(R.id.rv_scene_picture);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mTvLineName = findViewById(R.id.tv_name);
        mTvWebsite = findViewById(R.id.tv_website);
        mTvLineDesc = findViewById(R.id.tv_point_desc);
        mTvUpdateTime = findViewById(R.id.tv_update_time);
        mCstScenePicture = findViewById(R.id.cst_scene_picture);
        // The add button is looked up inside the scene-picture subtitle view rather than in the
        // whole layout.
        mTvAdd = mCstScenePicture.findViewById(R.id.tv_add);
        mLlCopy = findViewById(R.id.ll_copy);
        mRlCopy = findViewById(R.id.rl_copy);
        mTvCopy = findViewById(R.id.tv_copy);
        mTvNum = findViewById(R.id.tv_title_comment_num);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mTvPraiseNum = findViewById(R.id.tv_praise_num);
        mRlComment = findViewById(R.id.rl_comment);
        mRlPraise = findViewById(R.id.rl_praise);
        mRvComment = findViewById(R.id.rv_comment_list);
        mLlComment = findViewById(R.id.ll_comment_wrap);
        mCommentTitle = findViewById(R.id.ll_comment_num);
        nsAll = findViewById(R.id.ns_all);
        llBottom = findViewById(R.id.ll_bottom);
        mLlDeleted = findViewById(R.id.ll_deleted);
        // The deleted notice starts hidden and is shown only by the detail observer when the line
        // is flagged as deleted.
        mLlDeleted.setVisibility(View.GONE);
        flLayout = findViewById(R.id.fl_layout);
        llRefresh = findViewById(R.id.ll_refresh);
        mTvEmptyView = findViewById(R.id.tv_empty_view);

    }

    /**
     * Called from onCreate, from onResume and after each posted comment. In comment-list mode it
     * always uses the launch id in mCommentId; otherwise it uses the current line id.
     */
    private void refreshData() {
        if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
            ftViewModel.getCommentDetail(mCommentId);
        } else {
            ftViewModel.queryFtTestLineDetail(mFtTestLineDetailId);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the last loaded link, which is "" before any detail has arrived.
                CommonUtils.copy(websiteContent, mContext);
                break;
            case R.id.tv_add:
                // Passes the current location, line id and picture list. The add-image event then
                // triggers a refetch for this line.
                AddImageActivity.start(FtTestLineActivity.this, mCountry, mCity, getString(R.string.ft_test_track), mFtTestLineDetailId, mScenePictureList);
                break;
            case R.id.tv_correct:
                // Editing and deleting are offered to inside users or to the line's creator.
                // Everyone else gets a no-permission toast.
                if (UserRepository.getInstance().isInsideFlg() ||
                        (UserRepository.getInstance().getUid().equals(ftTestLineBean.getCreateuid()))
                ) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(getString(R.string.fragment_map_text_18));
                    list.add(getString(R.string.fragment_map_text_19));
                    DialogUtil.showListDialog(FtTestLineActivity.this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String type) {
                            if (TextUtils.equals(type, getString(R.string.fragment_map_text_19))) {
                                DialogUtil.showCommonDialog(
                                        FtTestLineActivity.this,
                                        getString(R.string.prompt),
                                        getString(R.string.delete_track),
                                        getString(R.string.cancel),
                                        getString(R.string.delete),
                                        0,
                                        new DialogUtil.OnConfirmCallback() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onConfirm() {
                                                // Deletion only sends the request. Closing the
                                                // screen is left to the delete-result observer.
                                                ftViewModel.deleteFtTestLine(mFtTestLineDetailId);
                                            }
                                        }
                                );
                            } else if (TextUtils.equals(type, getString(R.string.fragment_map_text_18))) {
                                // Sets the edit flag on the shared bean before handing it to the
                                // edit screen. The edit event then reports the id to reload.
                                ftTestLineBean.editFlag = true;
                                CreateFtTestLineActivity.start(FtTestLineActivity.this, mCountry, mCity, mRegion, ftTestLineBean);
                            }
                        }
                    });
                } else {
                    ToastUtil.toastCenter(FtTestLineActivity.this, getString(R.string.no_auth_hint));

                }


                break;
            case R.id.rl_comment:
                AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
                // Collapsing the app bar lets the scroll view's comment section come into view.
                appBarLayout.setExpanded(false);
                break;
            case R.id.rl_praise:
                if (ftTestLineBean == null) {
                    break;
                }
                // The praise toggle is optimistic: the flag is flipped, sent, and shown before any
                // reply. The count is derived from the displayed number; for example, flag "00"
                // showing 3 becomes "01" showing 4, and a second tap returns to "00" and 3.
                ftTestLineBean.praiseflg = "01".equals(ftTestLineBean.praiseflg) ? "00" : "01";
                ftViewModel.doPraise(ftTestLineBean.getId(), "00", ftTestLineBean.praiseflg, "01", "02",mContributionId);
                mRlPraise.setSelected("01".equals(ftTestLineBean.praiseflg));
                //点赞数加减
                int num = Integer.parseInt(mTvPraiseNum.getText().toString());
                ftTestLineBean.praisenum = "01".equals(ftTestLineBean.praiseflg) ?
                        ++num : --num;

                mTvPraiseNum.setText(String.valueOf(ftTestLineBean.praisenum));
                mTvPraiseNum.setVisibility(ftTestLineBean.praisenum > 0 ? View.VISIBLE : View.GONE);


                break;
            case R.id.ll_comment_wrap:
                // Posts a top-level comment on the line. It does nothing if confirmed before the
                // first detail result has arrived.
                DialogUtil.showPrivateCommentDialog(FtTestLineActivity.this, getString(R.string.activity_cszx_detail_text_2), 200, false,
                        new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean isPrivate) {
                                if (ftTestLineBean == null) {
                                    return;
                                }
                                String privateFlag = isPrivate ? "01" : "00";
                                ftViewModel.doComment(null,mFtTestLineDetailId,"00", "00",
                                        "00", content, privateFlag,
                                        ftTestLineBean.getCreateuid(), null,  "01", "02",mContributionId);

                            }
                        });
                break;

            default:
        }
    }
}

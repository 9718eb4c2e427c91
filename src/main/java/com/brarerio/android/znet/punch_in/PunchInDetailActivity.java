/*
 * Shows one punch-in record: a banner of its images, the author header, text, location, type,
 * comments and praise/follow controls. onCreate must call initView before initData and
 * initListener, because both write into the views it looks up, and initData creates the view model
 * that refreshData then uses. The detail observer fills the screen each time a response arrives.
 * Image URLs are sized from "w:…h:…" text in the URL or by Glide preloading; handleImageSize
 * clamps each aspect ratio and keeps the smallest, and after the last image it sets the banner's
 * ratio and calls showPic. Follow, praise and comment actions call the view model, update the
 * local detail and views at once, and broadcast partial changes through notifyPayloads.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.PunchInDetailResponse;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.cszx_detail.VerticalImagesAdapter;
import com.brarerio.android.znet.ft_circle.NotifyChangeUtil;
import com.brarerio.android.znet.ft_circle.prohibit.ProhibitActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.BlurTransformation;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.DividerDecoration;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detail screen for a single punch-in; it is also the click listener for the back, more, follow,
 * comment, praise and edit views registered in initListener.
 */
public class PunchInDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Upper clamp for an image's width/height ratio in handleImageSize; wider images are clamped
     * and marked as clipped.
     */
    private static final float DEFAULT_MAX_RADIO = 2.0F;
    /**
     * Lower clamp for the width/height ratio; taller images, such as 0.56 for a 1080x1920 photo,
     * become 0.75 and are marked as clipped.
     */
    private static final float DEFAULT_MIN_RADIO = 0.75F;
    /**
     * Value of the "page_type" extra; when present, refreshData asks for comment detail instead of
     * punch-in detail and the first comment row is highlighted.
     */
    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";

    /**
     * Banner pager for the images; handleImageSize writes its ConstraintLayout dimensionRatio and
     * ViewPagerHolder.onBind reads it back to pick a scale type.
     */
    @BindView(R.id.mzbv_image_list)
    MZBannerView mMzbvImageList;

    @BindView(R.id.fl_multi_content)
    FrameLayout mFlMultiContent;

    /**
     * Visible only while the current page's URL is in clippedUrls, i.e. its ratio was clamped and
     * the banner shows it cropped or letterboxed.
     */
    @BindView(R.id.tv_full_pic_tip)
    TextView mTvFullPicTip;

    @BindView(R.id.ll_comment_num)
    LinearLayout mLlCommentNum;

    /**
     * Only hidden by ininIndictor when the image count is outside 1..15.
     */
    @BindView(R.id.rg_indictor)
    RadioGroup mRgIndictor;

    /**
     * Page counter in "current/total" form, updated on page selection.
     */
    @BindView(R.id.tv_position)
    TextView mTvPosition;

    private ImageView mIvBack;
    private ImageView mIvMoreOperations;
    private FrameLayout mFlTop;
    private LinearLayout mLlbottom;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTime;
    private LinearLayout mLlConcernStatus;
    private ImageView mIvConcernStatus;
    private TextView mTvConcernStatus;
    private TextView mTvLocation;
    private TextView mTvType;
    private TextView mTvPunchInText;
    private RecyclerView mRvComment;
    private RelativeLayout mRlComment;
    private RelativeLayout mRlPraise;
    private TextView mTvCommentNum;
    private TextView mTvPraiseNum;
    private LinearLayout mLlEdit;
    private PunchInViewModel mViewModel;
    /**
     * Replaced by Arrays.asList on each detail response, so it is a fixed-size list that cannot be
     * added to or removed from.
     */
    private List<String> mPicList;
    /**
     * Starts as the launch id and is overwritten with detail.id once a detail arrives; used for
     * refresh, delete and new top-level comments.
     */
    private String mDetailId;
    private Context mContext;
    private List<CommentBean> mCommentList;
    private CommentAdapter commentAdapter;
    private String uName;
    private String uPic;
    private String time;
    private NestedScrollView mNsAll;
    private VerticalImagesAdapter mAdapter;
    private LinearLayout mLlRefresh;
    /**
     * Index of the image to show; comes from "arg_pos", is reset to 0 in showPicVp when out of
     * range and follows the selected page afterwards.
     */
    private int initPostion;
    private String mCommentId;
    /**
     * Set by the first preLoadPic run; together with previewOpened it decides whether the banner
     * jumps back to initPostion on a later run.
     */
    private boolean hasPreLoad = false;

    /**
     * Opens the detail at a given image index; "arg_id" and "arg_pos" are read back in onCreate
     * and initData.
     */
    public static void start(Context context, String id, int imageIndex) {
        Intent intent = new Intent(context, PunchInDetailActivity.class);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_pos", imageIndex);
        context.startActivity(intent);
    }

    /**
     * Opens the detail in comment-list mode: no image index is passed, so initPostion defaults to
     * 0.
     */
    public static void startFromCommentList(Context context, String id) {
        Intent intent = new Intent(context, PunchInDetailActivity.class);
        intent.putExtra("arg_id", id);
        intent.putExtra("page_type", TYPE_FROM_COMMENTLIST);
        context.startActivity(intent);
    }

    /**
     * Started for a result; the avatar, name and time extras let the header show before the
     * request returns, and "arg_position" is echoed back as "arg_pos" after the user posts a
     * comment.
     */
    public static void start(Fragment fragment, String id, int imageIndex, String uPic, String time, String uName, int rvPosition, int req) {
        Intent intent = new Intent(fragment.getContext(), PunchInDetailActivity.class);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_pos", imageIndex);
        intent.putExtra("arg_upic", uPic);
        intent.putExtra("arg_name", uName);
        intent.putExtra("arg_data", time);
        intent.putExtra("arg_position", rvPosition);
        fragment.startActivityForResult(intent, req);
    }

    public static void start(Fragment fragment, String id) {
        Intent intent = new Intent(fragment.getContext(), PunchInDetailActivity.class);
        intent.putExtra("arg_id", id);
        fragment.startActivity(intent);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PunchInDetailActivity.class);
        intent.putExtra("arg_id", id);
        context.startActivity(intent);
    }

    // 判断是否有网络
    public static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        Toast toast = Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -110);
        toast.show();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_detail);
        ButterKnife.bind(this);
        mContext = this;
        mDetailId = getIntent().getStringExtra("arg_id");

        // Reads the same "arg_id" extra as mDetailId, but unlike mDetailId it is never
        // overwritten, so comment-list mode always refreshes with the launch id.
        mCommentId = getIntent().getStringExtra("arg_id");
        initView();
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        // Prohibit state is read once per creation; onClick uses it to choose between the warn/ban
        // dialog and the report dialog.
        isProhibited = UserRepository.getInstance().getProhibit();
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        initPostion = getIntent().getIntExtra("arg_pos", 0);
        mPicList = new ArrayList<>();
        // Reset on creation so the restore-position jump in preLoadPic happens only after the
        // preview was opened during this instance.
        previewOpened = false;
        mCommentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(mCommentList, this);
        // Divider drawable and DividerDecoration(58, 5) are passed straight through; their meaning
        // lives in those helpers.
        CommonUtils.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);
        uName = getIntent().getStringExtra("arg_name");
        uPic = getIntent().getStringExtra("arg_upic");
        time = getIntent().getStringExtra("arg_data");
        // Prefills the header from launch extras; the observer later fills avatar, name and time
        // only when the matching extra was empty, so the extras win.
        if (!StringUtils.isEmptyString(uPic)) {
            PicassoUtil.showImageWithDefault(mContext, uPic, mIvAvatar, R.mipmap.default_avatar);
        }
        if (!StringUtils.isEmptyString(uName)) {
            mTvName.setText(uName);
        }
        if (!StringUtils.isEmptyString(time)) {
            mTvTime.setText(time);
        }
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvMoreOperations.setOnClickListener(this);
        mLlConcernStatus.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
        mLlEdit.setOnClickListener(this);
        // Called for each detail response; result.data is dereferenced directly, while a null
        // inner data only hides the loading layout.
        mViewModel.getPunchInDetailResult().observe(this, new Observer<BaseResult<PunchInDetailResponse>>() {
            @Override
            public void onChanged(final BaseResult<PunchInDetailResponse> result) {
                PunchInDetailResponse.DataBean data = result.data.getData();
                if (data == null) {
                    mLlRefresh.setVisibility(View.GONE);
                } else {
                    PunchInDetailActivity.this.detail = result.data.getData();
                    // delflg 为 01 表示已被删除
                    if ("01".equals(PunchInDetailActivity.this.detail.delflg)) {
                        mLlDeleted.setVisibility(View.VISIBLE);
                        mIvMoreOperations.setVisibility(View.GONE);
                        mLlRefresh.setVisibility(View.GONE);
                        return;
                    }
                    mDetailId = PunchInDetailActivity.this.detail.id;
                    if (StringUtils.isEmptyString(uPic)) {
                        PicassoUtil.showImageWithDefault(mContext, data.upicurl, mIvAvatar, R.mipmap.default_avatar);
                    }
                    // The avatar listener is installed only after a response arrives, so it opens
                    // the author's zone by checkinuid.
                    mIvAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FTZoneActivity.start(mContext, data.checkinuid);
                        }
                    });
                    if (StringUtils.isEmptyString(uName)) {
                        if (!StringUtils.isEmptyString(data.uname)) {
                            mTvName.setText(CommonUtils.getName(data.uname));
                        } else {
                            mTvName.setText(getString(R.string.no_name));
                        }
                    }
                    if (StringUtils.isEmptyString(time)) {
                        if (!StringUtils.isEmptyString(data.createtime)) {
                            mTvTime.setText(TimeUtil.formartTime(mContext, data.createtime));
                        } else {
                            mTvTime.setText(getString(R.string.no_name));
                        }
                    }
                    // Own punch-in (current uid equals checkinuid) hides the follow control; "01"
                    // in concernflg shows the following state without the plus icon.
                    mLlConcernStatus.setVisibility(UserRepository.getInstance().getUid().equals(data.checkinuid) ? View.GONE : View.VISIBLE);
                    mLlConcernStatus.setSelected("01".equals(data.concernflg));
                    mIvConcernStatus.setVisibility("01".equals(data.concernflg) ? View.GONE : View.VISIBLE);
                    mTvConcernStatus.setText(getString("01".equals(data.concernflg) ? R.string.following : R.string.follow));
                    mIvMoreOperations.setVisibility(View.VISIBLE);
                    mFlTop.setVisibility(View.VISIBLE);
                    mLlbottom.setVisibility(View.VISIBLE);
                    if ("01".equals(PunchInDetailActivity.this.detail.delflg)) {
                        mLlDeleted.setVisibility(View.VISIBLE);
                        mIvMoreOperations.setVisibility(View.GONE);
                        return;
                    }
                    mDetailId = PunchInDetailActivity.this.detail.id;
                    if (TextUtils.isEmpty(data.description)) {
                        mTvPunchInText.setVisibility(View.GONE);
                    } else {
                        mTvPunchInText.setVisibility(View.VISIBLE);
                        mTvPunchInText.setText(data.description);
                    }
                    // Uses picurl, falling back to picurlsimple; splitting "a,b" gives two URLs,
                    // while an empty string splits to one empty entry, so the emptiness check
                    // below tests pics, not the list size.
                    String pics = StringUtils.isEmptyString(data.picurl) ?  StringUtils.handleString(data.picurlsimple) : data.picurl;
                    mPicList = Arrays.asList(pics.split(","));
                    if (TextUtils.isEmpty(pics)) {
                        mFlMultiContent.setVisibility(View.GONE);
                        mLlRefresh.setVisibility(View.GONE);
                    } else {
                        mFlMultiContent.setVisibility(View.VISIBLE);
                        showPicVp();
                    }
                    // When the district contains "自治", the district is shown before the province
                    // with "省" removed instead of the combined location text.
                    String locationInfo = CommonUtils.getLocationInfo(data.country, data.province, data.cityname, data.district);
                    if (!StringUtils.isEmptyString(locationInfo)) {
                        if (!TextUtils.isEmpty(data.district)) {
                            if (!data.district.contains("自治")) {
                                mTvLocation.setText(locationInfo);
                            } else {
                                // 自治区县：区县在前，省份去掉“省”字
                                mTvLocation.setText(data.district + "，" + data.province.replace("省", ""));
                            }
                        } else {
                            mTvLocation.setText(locationInfo);
                        }
                    } else {
                        mTvLocation.setText("");
                    }
                    // Type "00" maps to the travel label; any other value, including null, maps to
                    // the test label.
                    mTvType.setText("00".equals(data.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_LABEL_STRING : CreatePunchInActivity.PUNCH_TYPE_TEST_LABEL_STRING);
                    // The comment list is cleared and refilled from each response, so local edits
                    // are replaced by the server's list on every refresh.
                    mCommentList.clear();
                    if (!CommonUtils.isListEmpty(data.comment)) {
                        mCommentList.addAll(data.comment);
                    }
                    commentAdapter.notifyDataSetChanged();
                    // Comment-list mode highlights row 0 after 200 ms so the list has time to lay
                    // out; if the holder is still not bound, nothing is highlighted.
                    if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
                        mRvComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder holder = mRvComment.findViewHolderForAdapterPosition(0);
                                if (holder != null) {
                                    holder.itemView.setSelected(true);
                                }
                            }
                        }, 200);
                    }
                    mIvMoreOperations.setVisibility(View.VISIBLE);
                    // mTvNum counts the comments carried in this response, while mTvCommentNum
                    // shows the server's commonnum, so the two can differ.
                    mTvNum.setText(mCommentList.size() + "");
                    mTvCommentNum.setText(String.valueOf(data.commonnum));
                    mTvCommentNum.setVisibility(data.commonnum > 0 ? View.VISIBLE : View.GONE);
                    mRlPraise.setSelected("01".equals(data.praiseflg));
                    mTvPraiseNum.setText(String.valueOf(data.praisenum));
                    mTvPraiseNum.setVisibility(data.praisenum > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Any comment result triggers a reload; the result itself is not inspected.
        mViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                //评论成功,刷新数据
                refreshData();
            }
        });
        // A successful delete closes the screen; otherwise the server's errmsg is toasted.
        mViewModel.getDeleteData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                if (stringResponseData != null && stringResponseData.isSuccess()) {
                    onBackPressed();
                } else {
                    mViewModel.showToast(stringResponseData.errmsg);
                }
            }
        });
        // A "delete_punch" event from elsewhere causes a reload, which will show the deleted
        // layout if delflg comes back as "01".
        mViewModel.registerEvent("delete_punch", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //收到删除事件，刷新数据
                refreshData();
            }
        });
        // Every adapter action first checks the network, which also shows the toast when offline.
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onFirstMoreClick(int position, String id) {
                // -1 as the second position tells showMoreDialog this is a top-level comment.
                if (isNetConnected(PunchInDetailActivity.this))
                    showMoreDialog(position, -1, id);
            }

            @Override
            public void onSecondMoreClick(int firstPosition, int secondPosition, String id) {
                if (isNetConnected(PunchInDetailActivity.this))
                    showMoreDialog(firstPosition, secondPosition, id);
            }

            @Override
            public void onReply(final int position) {
                if (isNetConnected(PunchInDetailActivity.this)) {
                    final CommentBean currentComment = mCommentList.get(position);
                    // No reply dialog opens for the user's own comment.
                    if (UserRepository.getInstance().getUid().equals(currentComment.getCreateuid())) {
                        //自己无需回复
                        return;
                    }
                    String title = getString(R.string.activity_comment_detail_text_7) + currentComment.getUname();
                    Boolean isChecked = "01".equals(currentComment.getPrivateflg());
                    // 200 is passed to the dialog as is; the private checkbox starts checked when
                    // the target comment is private ("01").
                    DialogUtil.showPrivateCommentDialog(PunchInDetailActivity.this, title, 200, isChecked, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String data, Boolean isPrivate) {
                            String privateflg = "00";
                            if (isPrivate) {
                                privateflg = "01";
                            }
                            // A reply to a top-level comment passes that comment's id as the first
                            // argument and null as the last; the secondary reply below passes
                            // tocommentid and its own id instead.
                            mViewModel.doComment(currentComment.getId(), currentComment.getEventid(), "00", "01", "00", data, privateflg, currentComment.getCreateuid(), null);
                            // Broadcasts the comment payload built from the current
                            // detail.comment; the list on screen is reloaded when getCommentData
                            // fires.
                            notifyPayloads("payloads_comment");
                        }
                    });
                }
            }

            @Override
            public void onSeeMoreReply(int position) {
                if (isNetConnected(PunchInDetailActivity.this))
                    CommentDetailActivity.start(PunchInDetailActivity.this, mCommentList.get(position).getId(), "00");
            }

            @Override
            public void onSecondaryReply(int position, int secondPosition) {
                if (isNetConnected(PunchInDetailActivity.this)) {
                    // Secondary replies are looked up through the parent's getReply list by both
                    // positions.
                    final CommentBean currentComment = mCommentList.get(position).getReply().get(secondPosition);
                    if (UserRepository.getInstance().getUid().equals(currentComment.getCreateuid())) {
                        //自己无需回复
                        return;
                    }
                    String title = getString(R.string.activity_comment_detail_text_7) + currentComment.getUname();
                    Boolean isChecked = "01".equals(currentComment.getPrivateflg());
                    DialogUtil.showPrivateCommentDialog(PunchInDetailActivity.this, title, 200, isChecked, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String data, Boolean isPrivate) {
                            // Network is checked again at confirm time because the dialog may stay
                            // open for a while.
                            if (isNetConnected(PunchInDetailActivity.this)) {
                                String privateflg = "00";
                                if (isPrivate) {
                                    privateflg = "01";
                                }
                                mViewModel.doComment(currentComment.getTocommentid(), currentComment.getEventid(), "00", "01", "00", data, privateflg, currentComment.getCreateuid(), currentComment.getId());
                                notifyPayloads("payloads_comment");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Set only by the detail observer; onClick and notifyPayloads dereference it, and the views
     * that reach them stay hidden until a detail has loaded.
     */
    public PunchInDetailResponse.DataBean detail;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Set when ImagePreview is opened from the banner; preLoadPic uses it to restore the last page
     * on the next refresh.
     */
    public boolean previewOpened;
    private LinearLayout mLlDeleted;

    /**
     * Offers a single delete entry; the confirm text is "delete reply" when secondPosition is 0 or
     * more and "delete comment" otherwise. The server delete is always requested, but only a reply
     * is removed locally: it is taken from the parent's list, an emptied list is set to null, and
     * the parent row is rebound. A top-level comment stays until the next refresh.
     */
    private void showMoreDialog(final int firstPosition, final int secondPosition, final String id) {
        ArrayList<String> menu;
        menu = new ArrayList<>();
        menu.add(getString(R.string.delete));
        DialogUtil.showListDialog(this, null, menu.size(), menu, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String selected) {
                if (TextUtils.equals(selected, getString(R.string.delete))) {
                    DialogUtil.showCommonDialog(PunchInDetailActivity.this, getString(R.string.prompt), getString(secondPosition >= 0 ? R.string.delete_reply : R.string.delete_comment), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mViewModel.deleteCommentOrReply(id);
                            if (secondPosition >= 0) {
                                List<CommentBean> secondaryBeanList = mCommentList.get(firstPosition).getReply();
                                if (secondaryBeanList == null) {
                                    return;
                                }
                                secondaryBeanList.remove(secondPosition);
                                if (secondaryBeanList.isEmpty()) {
                                    mCommentList.get(firstPosition).setReply(null);
                                }
                                commentAdapter.notifyItemChanged(firstPosition);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so changes made in CommentDetailActivity, ImagePreview or
        // ProhibitActivity show up on return; on first start both onCreate and onResume request.
        super.onResume();
        refreshData();
    }

    public LinearLayout contentLayout;
    /**
     * URL to clamped ratio, filled by handleImageSize and read in onBind, which falls back to 1
     * for a missing URL.
     */
    public Map<String, Float> imageRatios = new HashMap<>();

    /**
     * One banner page: inflates the page layout, picks a scale type from the banner and image
     * ratios, and loads the image with a sized placeholder.
     */
    public class ViewPagerHolder implements MZViewHolder<String> {

        public ImageView imageView;
        public FrameLayout rootLayout;

        /**
         * Builds a white placeholder bitmap with the image's aspect ratio, scaled down to at most
         * mw wide: 960x1280 with mw 480 becomes 480x640. A zero side returns null; Math.max keeps
         * a very flat image such as 10000x5 at least 1 pixel high.
         */
        public Drawable createBlankDrawable(int imageWidth, int imageHeight, int mw) {
            if (imageWidth == 0 || imageHeight == 0) {
                return null;
            }
            if (imageWidth > mw) {
                imageHeight = Math.max(1, imageHeight * mw / imageWidth);
                imageWidth = mw;
            }
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);

            return new BitmapDrawable(PunchInDetailActivity.this.getResources(), bitmap);
        }

        /**
         * Reads size from the URL tail: the width is the text between the last "w:" and the last
         * "h:", the height is everything after the last "h:". "…w:800h:600" gives 800x600, then a
         * 480x360 placeholder; any parse or index failure returns null and the caller uses the
         * default image.
         */
        public Drawable createUrlDrawable(String imageUrl, int mw) {
            if (TextUtils.isEmpty(imageUrl) || !imageUrl.contains("h:") || !imageUrl.contains("w:")) {
                return null;
            }
            try {
                int index = imageUrl.lastIndexOf("h:");
                int height = Integer.parseInt(imageUrl.substring(index + 2));
                int width = Integer.parseInt(imageUrl.substring(imageUrl.lastIndexOf("w:") + 2, index));
                return createBlankDrawable(width, height, mw);
            } catch (StringIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                return null;
            }
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_pics, null);
            imageView = (ImageView) view.findViewById(R.id.iv_banner_img);
            rootLayout = (FrameLayout) view.findViewById(R.id.fl_root);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, final String data) {
            // Images not yet measured are treated as square.
            Float ratio = imageRatios.get(data);
            if (ratio == null) {
                ratio = 1f;
            }
            // dimensionRatio holds "W:H" from handleImageSize, e.g. "750.0:1000". A banner wider
            // than tall crops every page; otherwise a clamped image whose ratio exceeds minRatio
            // is shown whole inside the banner and one at minRatio is cropped; unclamped images
            // fit centre.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mMzbvImageList.getLayoutParams();
            String[] ratioStr = lp.dimensionRatio.split(":");
            if (ratioStr.length == 2 && Math.floor(Float.parseFloat(ratioStr[0])) > Float.parseFloat(ratioStr[1])) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (clippedUrls.contains(data)) {
                if (ratio > minRatio) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            if (ratio > minRatio) {
                //如果图片宽高比大于需要裁剪的最小宽高比，说明这张图会有边框，预处理时可以先加载个高斯模糊背景，优化体验
                Glide.with(context).load(data + "?x-oss-process=image/resize,w_" + 360).override(100).transform(
                        new BlurTransformation(context, 400f, Color.parseColor("#4d111111"))).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rootLayout.setBackground(resource);
                    }
                });
            }
            // Prefers a blank placeholder sized from the URL, 480 wide, so the page keeps its
            // height while loading; otherwise the default image with a 0.8 thumbnail.
            Drawable imageDrawable = createUrlDrawable(data, 480);
            if (imageDrawable != null) {
                Glide.with(context).load("" + data).placeholder(imageDrawable).into(imageView);
            } else {
                Glide.with(context).asDrawable().load("" + data).thumbnail(0.8f).placeholder(R.mipmap.pre_default_image).into(imageView);
            }
        }
    }

    /**
     * Smallest clamped ratio seen; 0 means no image has been measured yet, and it sets the
     * banner's height.
     */
    public float minRatio = 0;
    public float maxRatio = 2;
    /**
     * Number of images measured so far in this preload run; reaching mPicList.size triggers banner
     * setup exactly once per run.
     */
    public int loadedCount = 0;
    /**
     * One entry per measured image, true when its pixel width is below the banner's current width.
     */
    private final List<Boolean> minPic = new ArrayList<>();

    /**
     * URLs whose ratio was clamped in handleImageSize; held in a concurrent sorted set.
     */
    public Set<String> clippedUrls = new ConcurrentSkipListSet<>();

    /**
     * Measures each image and feeds handleImageSize: sizes are taken from "w:…h:" in the URL when
     * both parse above zero, otherwise Glide decodes the bitmap in the background. With an empty
     * list it only hides the loading view.
     */
    private void preLoadPic() {
        if (CommonUtils.isListEmpty(mPicList)) {
            mLlRefresh.setVisibility(View.GONE);
            return;
        }
        // On a later run after the preview was opened, the banner is moved back to the last
        // selected page before the pages are rebuilt.
        if (hasPreLoad && previewOpened) {
            mMzbvImageList.getViewPager().setCurrentItem(initPostion, false);
        }
        Debug.log(TAG, "预处理开始");
        // Per-run state is reset before the loop so the completion check in handleImageSize counts
        // only this run's images.
        minPic.clear();
        hasPreLoad = true;
        loadedCount = 0;
        for (final String picurl : mPicList) {
            float intrinsicWidth = 0;
            float intrinsicHeight = 0;
            // 从图片地址中解析 w:宽 h:高
            Pattern pattern = Pattern.compile("(?<=w:)(.+?)(?=h)");
            Matcher matcher = pattern.matcher(picurl);
            Pattern patternHeight = Pattern.compile("(?<=h:)(.+)");
            Matcher matcherHeight = patternHeight.matcher(picurl);
            if (matcher.find() && matcherHeight.find()) {
                intrinsicWidth = Float.parseFloat(matcher.group(0));
                intrinsicHeight = Float.parseFloat(matcherHeight.group(0));
            }
            Debug.log(TAG, intrinsicWidth + "," + intrinsicHeight);

            // A known size is handled at once; only images without usable URL sizes go through
            // Glide.
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                handleImageSize(intrinsicWidth, intrinsicHeight, picurl);
                continue;
            }

            Glide.with(this).asBitmap().load(picurl+"").listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed load counts as 1x1 (ratio 1) so loadedCount still reaches the list
                    // size and the banner is shown.
                    handleImageSize(1, 1, picurl);

                    Debug.log(TAG, "图片加载失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Only the first delivered resource is measured, so a later resource for the
                    // same request does not count the image twice.
                    if (!isFirstResource) return false;
                    float width = resource.getWidth();
                    float height = resource.getHeight();
                    handleImageSize(width, height, picurl);
                    return false;
                }
            }).preload();
        }
    }

    /**
     * Records one image's ratio; after the last image of the run it sizes the banner and shows the
     * pages.
     */
    private void handleImageSize(float width, float height, String picurl) {
        // Rounds to two decimals: 1080x1920 gives 56.25, rounded to 56, so 0.56, which is then
        // clamped to 0.75.
        float ratio = Math.round(width * 100 / height) / 100f;//只取两位小数

        if (ratio < DEFAULT_MIN_RADIO) {
            clippedUrls.add(picurl);
            ratio = DEFAULT_MIN_RADIO;
        }
        if (ratio > DEFAULT_MAX_RADIO) {
            clippedUrls.add(picurl);
            ratio = DEFAULT_MAX_RADIO;
        }
        // Compares against the banner's width at the time of the call.
        minPic.add(width < mMzbvImageList.getWidth());
        // The first measured image sets minRatio; later ones can only lower it, so the tallest
        // image sets the banner height.
        if (minRatio == 0) {
            minRatio = ratio;
        } else {
            //只要有一个图片宽高比比较小，都以它为准
            minRatio = Math.min(ratio, minRatio);
        }
        imageRatios.put(picurl, ratio);

        loadedCount++;
        // With every image measured, the banner ratio becomes minRatio scaled to 1000, e.g. 0.75
        // gives "750.0:1000"; the tip is set for the starting page, then the pages are created.
        if (loadedCount == mPicList.size()) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mMzbvImageList.getLayoutParams();
            lp.dimensionRatio = (minRatio * 1000) + ":1000";
            if (clippedUrls.contains("" + mPicList.get(initPostion))) {
                mTvFullPicTip.setVisibility(View.VISIBLE);
            } else {
                mTvFullPicTip.setVisibility(View.GONE);
            }
            Debug.log(TAG, "预处理成功");
            showPic();
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the banner: a page click opens ImagePreview at that index with the whole list and
     * marks previewOpened; each page is a new ViewPagerHolder; page changes update initPostion,
     * the counter and the crop tip. The final jump goes to initPostion without animation.
     */
    private void showPic() {
        mMzbvImageList.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(mPicList)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
                previewOpened = true;
            }
        });
        mMzbvImageList.setPages(mPicList, new MZHolderCreator<ViewPagerHolder>() {

            @NonNull
            @Override
            public ViewPagerHolder createViewHolder() {
                return new ViewPagerHolder();
            }
        });
        mMzbvImageList.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                initPostion = position;
                mTvPosition.setText((position+1) + "/" + mPicList.size());
                if (clippedUrls.contains("" + mPicList.get(position))) {
                    mTvFullPicTip.setVisibility(View.VISIBLE);
                } else {
                    mTvFullPicTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mMzbvImageList.getViewPager().setCurrentItem(initPostion, false);
    }

    /**
     * Clamps the start index to the list, sets the counter, hides the banner's own indicator and
     * starts measuring. The single-image check runs after ininIndictor, so one image ends with the
     * counter INVISIBLE.
     */
    private void showPicVp() {
        if (initPostion >= mPicList.size()) {
            initPostion = 0;
        }
        ininIndictor(mPicList.size(), initPostion);
        if (mPicList.size() == 1) {
            mTvPosition.setVisibility(View.INVISIBLE);
        } else {
            mTvPosition.setVisibility(View.VISIBLE);
        }
        mMzbvImageList.setIndicatorVisible(false);
        preLoadPic();
    }

    /**
     * For 1..15 images shows the 1-based counter, e.g. position 2 of 5 as "3/5"; otherwise hides
     * the counter and the radio group.
     */
    private void ininIndictor(int size, int position) {
        if (size > 0 && size <= 15) {
            mTvPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText((position + 1) + "/" + size);
        } else {
            mTvPosition.setVisibility(View.GONE);
            mRgIndictor.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up views not bound by ButterKnife and hides the top bar, bottom bar, more button and
     * deleted layout until the first response decides what to show.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mFlTop = findViewById(R.id.fl_top);
        mLlbottom = findViewById(R.id.ll_bottom);
        mIvMoreOperations = findViewById(R.id.iv_more_operations);
        mIvMoreOperations.setVisibility(View.GONE);
        mFlTop.setVisibility(View.GONE);
        mLlbottom.setVisibility(View.GONE);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mLlConcernStatus = findViewById(R.id.ll_concern_status);
        mIvConcernStatus = findViewById(R.id.iv_concern_status);
        mTvConcernStatus = findViewById(R.id.tv_concern_status);
        mTvLocation = findViewById(R.id.tv_location);
        mTvType = findViewById(R.id.tv_type);
        mTvPunchInText = findViewById(R.id.tv_content);
        mRvComment = findViewById(R.id.rv_comment_list);
        mRlComment = findViewById(R.id.rl_comment);
        mRlPraise = findViewById(R.id.rl_praise);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mTvPraiseNum = findViewById(R.id.tv_praise_num);
        mLlEdit = findViewById(R.id.ll_edit);
        mLlRefresh = findViewById(R.id.ll_refresh);
        mLlDeleted = findViewById(R.id.ll_deleted);
        mLlDeleted.setVisibility(View.GONE);
    }

    /**
     * Comment-list mode requests comment detail by the launch id; otherwise punch-in detail by
     * mDetailId, which may already hold detail.id.
     */
    private void refreshData() {
        if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
            mViewModel.getCommentDetail(mCommentId);
        } else {
            mViewModel.getPunchInDetail(mDetailId);
        }

    }

    /**
     * Builds a partial list item carrying only the id and the fields the payload names, then hands
     * it to NotifyChangeUtil with this screen's TAG. An unknown payload returns without notifying.
     * For comments each CommentBean is copied field by field into a CommonBean, and commentflg
     * becomes "01" if any comment was created by the current user.
     */
    public void notifyPayloads(final String payloads) {
        PunchInImageTextListBean.DataBean partialPunchIn = new PunchInImageTextListBean.DataBean();
        partialPunchIn.id = detail.id;
        switch (payloads) {
            case "payloads_praise":
                partialPunchIn.praiseflg = detail.praiseflg;
                partialPunchIn.praisenum = detail.praisenum;
                break;
            case "payloads_concern":
                partialPunchIn.concernflg = detail.concernflg;
                partialPunchIn.checkinuid = detail.checkinuid;
                break;
            case "payloads_comment":
                String uid = UserRepository.getInstance().getUid();
                partialPunchIn.commentflg = "00";
                partialPunchIn.common = new ArrayList<>();
                if (detail.comment != null) {
                    for (CommentBean commonBean : detail.comment) {
                        PunchInImageTextListBean.DataBean.CommonBean common = new PunchInImageTextListBean.DataBean.CommonBean();
                        common.eventid = commonBean.getEventid();
                        common.picurl = commonBean.getUpicurl();
                        common.uname = commonBean.getUname();
                        common.realname = commonBean.getRealname();
                        common.createtime = commonBean.getCreatetime();
                        common.commentcontent = commonBean.getCommentcontent();
                        common.anonymousflg = commonBean.getAnonymousflg();
                        common.id = commonBean.getId();
                        common.commentflg = commonBean.getCommentflg();
                        common.delflg = commonBean.getDelflg();
                        common.createuid = commonBean.getCreateuid();
                        common.level = commonBean.getLevel();
                        common.updatetime = commonBean.getUpdatetime();
                        common.updateuid = commonBean.getUpdateuid();
                        common.source = commonBean.getSource();
                        common.showMore = false;
                        partialPunchIn.common.add(common);
                        if (TextUtils.equals(common.createuid, uid)) {
                            partialPunchIn.commentflg = "01";
                        }
                    }
                }
                partialPunchIn.commonnum = detail.commonnum;
                partialPunchIn.commentShowMore = false;
                break;
            default:
                return;
        }

        NotifyChangeUtil.notify(this, TAG, partialPunchIn, payloads);
    }

    /**
     * Recomputed on each more-button click from the current uid and checkinuid.
     */
    public boolean isOwner = false;
    public boolean isProhibited = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_concern_status:
                if (isNetConnected(this)) {
                    // The request gets the old follow flag, then the flag is flipped locally and
                    // the views and list item are updated without waiting for the result.
                    mViewModel.doConcern(detail.concernflg, detail.checkinuid, "00");
                    detail.concernflg = "01".equals(detail.concernflg) ? "00" : "01";
                    mLlConcernStatus.setSelected("01".equals(detail.concernflg));
                    mIvConcernStatus.setVisibility("01".equals(detail.concernflg) ? View.GONE : View.VISIBLE);
                    mTvConcernStatus.setText(getString("01".equals(detail.concernflg) ? R.string.following : R.string.follow));
                    notifyPayloads("payloads_concern");
                }
                break;

            case R.id.rl_praise:
                if (isNetConnected(this)) {
                    // Here the flag is flipped first and the new value is sent. The count comes
                    // from the shown text, which always holds a number: "3" becomes 4 on praise,
                    // "1" becomes 0 on unpraise and the count is hidden.
                    detail.praiseflg = "01".equals(detail.praiseflg) ? "00" : "01";
                    mViewModel.doPraise(detail.id, "00", detail.praiseflg);
                    mRlPraise.setSelected("01".equals(detail.praiseflg));
                    int praiseNum = Integer.parseInt(mTvPraiseNum.getText().toString());
                    detail.praisenum = "01".equals(detail.praiseflg) ?  (praiseNum + 1) : (praiseNum - 1);
                    mTvPraiseNum.setText(String.valueOf(detail.praisenum));
                    mTvPraiseNum.setVisibility(detail.praisenum > 0 ? View.VISIBLE : View.GONE);
                    notifyPayloads("payloads_praise");
                }
                break;
            case R.id.rl_comment:
                ((AppBarLayout) findViewById(R.id.appbar_layout)).setExpanded(false);
                break;
            case R.id.iv_more_operations:
                if (isNetConnected(this)) {
                    // Exactly one menu applies: the owner gets delete, a non-owner with the
                    // prohibit flag gets the warn/ban dialog, any other non-owner gets the report
                    // dialog.
                    isOwner = UserRepository.getInstance().getUid().equals(detail.checkinuid);
                    if (isOwner) {
                        ArrayList<String> menu;
                        menu = new ArrayList<>();
                        menu.add(this.getString(R.string.delete));
                        DialogUtil.showListDialog(this, null, menu.size(), menu, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String selected) {
                                DialogUtil.showCommonDialog(PunchInDetailActivity.this, getString(R.string.prompt),
                                        getString(R.string.activity_punch_delete),
                                        getString(R.string.cancel),
                                        getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                mViewModel.deletePunchIn(mDetailId);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        });
                    }
                    if (!isOwner && isProhibited) {
                        // Right opens the prohibit screen with "ban", left with "warn", and close
                        // asks to delete this punch-in.
                        DialogUtil.showWarnBan(this, new DialogUtil.VersionUpdatedListener() {
                            @Override
                            public void onRightSelect() {
                                ProhibitActivity.start(PunchInDetailActivity.this, "ban", detail.id);
                            }

                            @Override
                            public void closeSelect() {
                                DialogUtil.showCommonDialog(PunchInDetailActivity.this, getString(R.string.prompt),
                                        getString(R.string.activity_punch_delete),
                                        getString(R.string.cancel),
                                        getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                mViewModel.deletePunchIn(mDetailId);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void onLeftSelect() {
                                ProhibitActivity.start(PunchInDetailActivity.this, "warn", detail.id);

                            }


                        });
                    }
                    if (!isOwner && !isProhibited) {
                        DialogUtil.showReport(this, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                ProhibitActivity.start(PunchInDetailActivity.this, "report", detail.id);
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                }

                break;
            case R.id.ll_edit:
                if (isNetConnected(this)) {
                    // Posts a top-level comment on this punch-in (no parent id), returns the
                    // caller's list position, the user's real name and the text as the result,
                    // then broadcasts the comment payload.
                    DialogUtil.showPrivateCommentDialog(this, getString(R.string.activity_cszx_detail_text_2), 200, false, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String data, Boolean isPrivate) {
                            String privateflg = "00";
                            if (isPrivate) {
                                privateflg = "01";
                            }
                            mViewModel.doComment(null, mDetailId, "00", "00", "00", data, privateflg, detail.getCreateuid(), null);
                            Intent intent = new Intent();
                            intent.putExtra("arg_pos", getIntent().getIntExtra("arg_position", 0));
                            intent.putExtra("arg_name", UserRepository.getInstance().getRealName());
                            intent.putExtra("arg_content", data);
                            setResult(RESULT_OK, intent);

                            notifyPayloads("payloads_comment");
                        }
                    });
                }
                break;
        }
    }
}

/*
 * Shows one NFC test line record: its pictures in a banner, NFC support, transport type with stops
 * or routes, description, creator and updater times, praise count and comments, with taps to
 * comment, reply, praise, add photos, edit or delete. onCreate binds the views, creates the
 * NfcViewModel and adapters, issues the first query through refreshData and registers the
 * observers; on a fresh start refreshData runs again from onResume, and it also runs after each
 * comment result. Either detail observer fills nfcTestLineBean, mPicList and the views, then calls
 * showPicVp, which makes preLoadPic measure every picture. When handleImageSize has counted them
 * all, showPic gives mPicList to the banner, whose ViewPagerHolder reads the shared ratio cache,
 * minRatio and abnormal set.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.NfcTestLineDetailCommentResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.ft_point_detail.ScenePictureAdapter;
import com.brarerio.android.znet.ft_test_line.AddImageActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.BlurTransformation;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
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
 * Activity that is also the click listener for the views wired in initListener; onClick dispatches
 * on the view id.
 */
public class NfcTestLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Value of the page_type extra set by startFromCommentList. With it, refreshData asks for
     * comment detail instead of line detail, and each load marks the first comment row as
     * selected.
     */
    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";

    /**
     * Id used for queries, top-level comments, add-photo and delete. It starts as the arg_id extra
     * and is replaced by the comment-detail result, the edit event and the nfc_details event.
     */
    private String mNfcTestLineDetailId;
    /**
     * Read from the same arg_id extra; only refreshData uses it, for getCommentDetail when
     * page_type is the comment-list value.
     */
    private String mCommentId;
    /**
     * Place of the record, filled by the detail observers with fixed defaults when the record's
     * city or country is empty; mRegion is derived from the pair by CommonUtils.getRegion, and all
     * three go to the create and add-photo screens.
     */
    private String mCountry;
    private String mCity;
    private String mRegion;

    private Context mContext;
    private ImageView mIvBack;
    private TextView mTvCityName;
    private TextView mTvViewOriginalPhoto;
    private TextView mTvCommentNum;
    private TextView mTvPraiseNum;
    private RelativeLayout mRlComment;
    private RelativeLayout mRlPraise;
    private RecyclerView mRvComment;
    private LinearLayout mLlComment;
    private EditText mEtComment;
    /**
     * Handed to ScenePictureAdapter and AddImageActivity; this class itself only creates and
     * clears it, on each load.
     */
    private ArrayList<PhotoWallListBean> mScenePictureList;
    private CommentAdapter commentAdapter;
    private ScenePictureAdapter mScenePictureAdapter;
    /**
     * Backing list of commentAdapter. Loads refill it in place (clear, then addAll) so the adapter
     * keeps the same reference, and deletes edit it in place. Positions reported by the adapter's
     * click callbacks index into it.
     */
    private List<CommentBean> mCommentList;
    private NfcViewModel nfcViewModel;

    private static final String TYPE_FROM_DETAIL = "01";
    /**
     * Loading layout; hidden when a detail result arrives, when the picture list is empty, and
     * when every picture has been measured.
     */
    public LinearLayout refreshLayout;

    public MZBannerView bannerView;
    /**
     * Width/height ratio per picture URL, rounded to two decimals and clamped to 0.75–2, written
     * by handleImageSize and read by ViewPagerHolder.onBind to pick the scale type and whether to
     * draw a blurred background.
     */
    public Map<String, Float> imageRatioCache = new HashMap<>();
    /**
     * Banner URLs, parsed by the detail observers from picurl or picurlsimple. Arrays.asList gives
     * a fixed-size list backed by the split array, so the set calls in the cleanup loop work while
     * add or remove would throw.
     */
    private List<String> mPicList;
    public TextView descriptionView;
    /**
     * Set when a banner page is tapped; together with hasPreLoad it makes preLoadPic return the
     * pager to initPostion on the next load.
     */
    public boolean isPicPreviewed;
    /**
     * Index of the banner page showing: updated by onPageSelected, reset to 0 by showPicVp when
     * the new list is shorter, and used as the start index for the preview and for setCurrentItem.
     */
    private int initPostion = 0;
    private boolean hasPreLoad = false;
    public TextView simNfcView;
    public TextView wxNfcView;
    public FrameLayout imagesLayout;
    public TextView positionIndicator;
    public TextView titleView;
    public TextView lineNameView;
    public NestedScrollView scrollView;
    public LinearLayout bottomLayout;
    public TextView timeView;
    private int lastPosition;
    private LinearLayout mLlDeleted;
    private TextView mTvCorrect;
    private TextView mTvNum;
    private TextView mTvEmptyView;
    private NfcTestLineDetailResponse nfcTestLineBean;
    private String mContributionId;
    private final List<Boolean> minPic = new ArrayList<>();
    /**
     * Smallest clamped ratio among the pictures measured so far; 0 means none yet, which no
     * clamped ratio can equal since the floor is 0.75. It becomes the banner's dimensionRatio, so
     * the banner takes the shape of the narrowest picture.
     */
    public float minRatio = 0;
    public float maxRatio = 2;
    /**
     * Clamp range for picture ratios; a picture outside it is put in abnormalRatioPics, which
     * shows the view-original-photo link while that picture is on screen.
     */
    private static final float DEFAULT_MIN_RADIO = 0.75f;
    private static final float DEFAULT_MAX_RADIO = 2f;
    /**
     * Pictures measured in the current pass; when it equals mPicList.size(), handleImageSize lays
     * out the banner and shows the pages.
     */
    public int loadedPicCount = 0;
    /**
     * URLs whose raw ratio fell outside the clamp range; a concurrent sorted set, read on the main
     * thread by the page listener and onBind.
     */
    public Set<String> abnormalRatioPics = new ConcurrentSkipListSet<>();
    private TextView mTvSupportNfc;
    /**
     * Type code passed to CommentDetailActivity together with a comment id.
     */
    private static final String CONTRIBUTION_NFC_LINE = "03";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_test_line);
        mContext = NfcTestLineActivity.this;
        // arg_id feeds both ids. arg_data is the contribution id given by
        // startFromContributionList; it is set to empty when absent, so comments and praise never
        // pass null for it.
        mNfcTestLineDetailId = getIntent().getStringExtra("arg_id");
        mCommentId = getIntent().getStringExtra("arg_id");
        mContributionId = getIntent().getStringExtra("arg_data");
        if (mContributionId == null) {
            mContributionId = "";
        }
        // Order matters: initView finds the views initData attaches the adapter to, and initData
        // creates nfcViewModel and commentAdapter, which initListener then uses.
        initView();
        initData();
        refreshData();
        initListener();
        // The dialog can open before the detail result arrives. Confirming reads
        // nfcTestLineBean.data.createuid, which only the detail observers assign.
        if (getIntent().getBooleanExtra("showCommentDialog", false)) {
            DialogUtil.showPrivateCommentDialog(
                    NfcTestLineActivity.this,
                    getString(R.string.activity_cszx_detail_text_2),
                    200, Boolean.FALSE, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String content, Boolean priavte) {

                            // The dialog's private switch maps to 01, off to 00; every comment
                            // dialog here uses the same mapping.
                            String isPrivate = priavte ? "01" : "00";
                            String createUid = nfcTestLineBean != null && nfcTestLineBean.data != null ? nfcTestLineBean.data.createuid : null;
                            // Top-level comment on the line, with the same arguments as the
                            // comment button in onClick except that the creator id may be null
                            // here.
                            nfcViewModel.doComment(null, mNfcTestLineDetailId, "00", "00", "00", content, isPrivate, createUid
                                    , null, "01", "03", mContributionId);
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back, for example from the add-photo or edit screen.
        refreshData();
    }

    /**
     * Records one picture's size and, on the last one, lays out the banner. Example: 1080x1920
     * gives round(56.25)/100 = 0.56, below 0.75, so the URL is marked abnormal and 0.75 is stored.
     * preLoadPic calls it once per URL, either from sizes in the URL or from a Glide callback, so
     * the layout only happens if every URL produces its call.
     */
    private void handleImageSize(float width, float height, String url) {
        float ratio = (float) (Math.round(width * 100.0 / height) / 100.0);
        if (ratio < DEFAULT_MIN_RADIO) {
            abnormalRatioPics.add(url);
            ratio = DEFAULT_MIN_RADIO;
        }
        if (ratio > DEFAULT_MAX_RADIO) {
            abnormalRatioPics.add(url);
            ratio = DEFAULT_MAX_RADIO;
        }
        // Whether the picture is narrower than the banner's current width, one entry per call.
        minPic.add(width < bannerView.getWidth());
        if (minRatio == 0) minRatio = ratio;
        else minRatio = Math.min(ratio, minRatio);
        imageRatioCache.put(url, ratio);
        loadedPicCount++;
        // Only the call that completes the set applies the layout; earlier calls just record.
        if (loadedPicCount == mPicList.size()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) (bannerView.getLayoutParams());
            // ConstraintLayout reads a single number as width:height, so a minRatio of 0.8 makes
            // the banner 1.25 times as tall as it is wide.
            layoutParams.dimensionRatio = minRatio + "";
            // Link state for the page showing now; onPageSelected updates it on later swipes.
            mTvViewOriginalPhoto.setVisibility(abnormalRatioPics.contains(mPicList.get(initPostion) + "") ? View.VISIBLE : View.GONE);
            Debug.log(TAG, "预处理成功");
            showPic();
            refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the one-based page over the total, e.g. index 0 of 3 shows 1/3, and hides the counter
     * for no pictures or more than 15. showPicVp sets the visibility again right after calling it.
     */
    private void ininIndictor(int totalCount, int nowCount) {
        if (totalCount <= 0 || totalCount > 15) {
            positionIndicator.setVisibility(View.GONE);
            return;
        }
        positionIndicator.setVisibility(View.VISIBLE);
        positionIndicator.setText((nowCount + 1) + "/" + totalCount);
    }


    /**
     * Creates the view model and empty lists, and gives the comment RecyclerView its vertical
     * layout, divider and adapter over mCommentList.
     */
    private void initData() {
        mPicList = new ArrayList<>();
        // Scoped to this activity, so the same NfcViewModel survives configuration changes.
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        isPicPreviewed = false;
        mScenePictureList = new ArrayList<>();
        lastPosition = 0;
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        mCommentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(mCommentList, this);
        CommonUtils.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);
    }

    /**
     * Wires the clicks and all LiveData observers. The observers are bound to this activity's
     * lifecycle, so they get values only while it is at least started and are removed on destroy.
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvCorrect.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mLlComment.setOnClickListener(this);
        nfcViewModel.getNfcTestLineDetailResult().observe(this, new Observer<BaseResult<NfcTestLineDetailResponse>>() {
            @Override
            public void onChanged(BaseResult<NfcTestLineDetailResponse> result) {
                // A null payload replaces the bean with an empty response and leaves the views as
                // they are.
                if (result.data == null) {
                    nfcTestLineBean = new NfcTestLineDetailResponse();
                    return;
                }
                nfcTestLineBean = result.data;
                nfcTestLineBean.data.transporttype = result.data.data.transporttype;
                refreshLayout.setVisibility(View.GONE);
                // picurl is parsed as a JSON string array only to count pictures; the list itself
                // comes from splitting the raw text below.
                final String[] picUrls = new Gson().fromJson(nfcTestLineBean.data.picurl, String[].class);
                if (picUrls != null && picUrls.length != 0) {
                    String pic = picUrls[0];
                }

                String s = mContext.getString(R.string.nfc_support_type) + "：";
                // nfcsupport is matched by substring, so it can hold several codes: 01 shows
                // simNfcView, 02 shows wxNfcView, and 00 appends the no-support text.
                simNfcView.setVisibility(nfcTestLineBean.data.nfcsupport.contains("01") ? View.VISIBLE : View.GONE);
                wxNfcView.setVisibility(nfcTestLineBean.data.nfcsupport.contains("02") ? View.VISIBLE : View.GONE);
                if (nfcTestLineBean.data.nfcsupport.contains("00")) {
                    s = s + mContext.getString(R.string.nfc_no_support);
                }
                mTvSupportNfc.setText(s);
                // picurl is used when it is not empty, else picurlsimple passed through
                // handleString.
                String isEmpty = (StringUtils.isEmptyString(nfcTestLineBean.data.picurl) ? StringUtils.handleString(nfcTestLineBean.data.picurlsimple) : nfcTestLineBean.data.picurl);
                // Splitting on commas, then stripping brackets and quotes, turns the JSON text
                // ["a","b"] into the two entries a and b.
                mPicList = Arrays.asList(isEmpty.split(","));
                if (!CommonUtils.isListEmpty(mPicList)) {
                    for (int i = 0; i < mPicList.size(); i++) {
                        String content = mPicList.get(i).replace("[", "")
                                .replace("]", "")
                                .replace("\"", "");
                        mPicList.set(i, content);
                    }
                }
                // The count prefers the JSON array length. When picurl is empty Gson yields null,
                // and the count falls back to the split list, or 0 when the text is empty.
                int picCount = picUrls != null ? picUrls.length : (StringUtils.isEmptyString(isEmpty) ? 0 : mPicList.size());
                // Two or more pictures show 1/n; fewer leave the counter invisible but still
                // taking its space.
                positionIndicator.setVisibility(picCount < 2 ? View.INVISIBLE : View.VISIBLE);
                positionIndicator.setText(1 + "/" + picCount);
                imagesLayout.setVisibility(picCount < 1 ? View.GONE : View.VISIBLE);
                // Starts the measuring pass; pages reach the banner only when it ends.
                if (picCount >= 1) showPicVp();

                // The preview opens the banner's URLs at the banner page that is showing.
                mTvViewOriginalPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance().setContext(mContext)
                                .setIndex(initPostion)
                                .setImageList(mPicList)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start();
                    }
                });
                // In a Chinese locale the stored city name is mapped to Chinese, otherwise to
                // English, through GeoRepository.
                if (OsUtils.isZh()) {
                    mTvCityName.setText(GeoRepository.getInstance().getCityEnToZH(nfcTestLineBean.data.city));
                } else {
                    mTvCityName.setText(GeoRepository.getInstance().getCityZHToEn(nfcTestLineBean.data.city));
                }
                mTvCorrect.setVisibility(View.VISIBLE);
                String posName = "";
                // Stop names joined with 、; a null or empty list leaves an empty string.
                if (nfcTestLineBean.data.pos != null && nfcTestLineBean.data.pos.size() > 0) {
                    posName += nfcTestLineBean.data.pos.get(0).posname;
                    for (int i = 1; i < nfcTestLineBean.data.pos.size(); i++) {
                        posName = posName + "、" + nfcTestLineBean.data.pos.get(i).posname;
                    }
                }
                // Title by transport type: 02 uses the bus label with the stop names, 01 the
                // subway label with the line name, and any other value the other label with the
                // line name.
                titleView.setText("02".equals(nfcTestLineBean.data.transporttype) ? mContext.getString(R.string.bus_type) + "：" + posName :
                        ("01".equals(nfcTestLineBean.data.transporttype)) ? mContext.getString(R.string.subway_type) + "：" + nfcTestLineBean.data.linename :
                                mContext.getString(R.string.other_type_t) + "：" + nfcTestLineBean.data.linename);
                // The route line is shown only for type 02.
                lineNameView.setVisibility("02".equals(nfcTestLineBean.data.transporttype) ? View.VISIBLE : View.GONE);
                String linename = "";
                // Route names joined like the stops; with none, the no-route text is shown.
                if (nfcTestLineBean.data.routes != null && nfcTestLineBean.data.routes.size() > 0) {
                    linename += nfcTestLineBean.data.routes.get(0).routename;
                    for (int i = 1; i < nfcTestLineBean.data.routes.size(); i++) {
                        linename = linename + "、" + nfcTestLineBean.data.routes.get(i).routename;
                    }
                } else {
                    linename = mContext.getString(R.string.nfc_no_route);
                }

                lineNameView.setText(mContext.getString(R.string.nfc_route_name) + "：" + linename);

                descriptionView.setText(nfcTestLineBean.data.description);
                descriptionView.setVisibility(StringUtils.isEmptyString(nfcTestLineBean.data.description) ? View.GONE : View.VISIBLE);
                // When creation and update times differ, both times are shown, each with its user
                // name; otherwise only the creation part.
                if (!nfcTestLineBean.data.createtime.equals(nfcTestLineBean.data.updatetime)) {
                    timeView.setText(TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineBean.data.createtime) + " "
                            + nfcTestLineBean.data.createuname
                            + NfcTestLineActivity.this.getString(R.string.create)
                            + "    "
                            + TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineBean.data.updatetime) + " "
                            + nfcTestLineBean.data.updateuname
                            + NfcTestLineActivity.this.getString(R.string.update_new));
                } else {
                    timeView.setText(TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineBean.data.createtime) + " "
                            + nfcTestLineBean.data.createuname
                            + NfcTestLineActivity.this.getString(R.string.create));
                }
                // Defaults for an empty city or country, so the region lookup and the create and
                // add-photo screens get non-empty values.
                if (!StringUtils.isEmptyString(nfcTestLineBean.data.city))
                    mCity = nfcTestLineBean.data.city;
                else mCity = "南京";
                if (!StringUtils.isEmptyString(nfcTestLineBean.data.country))
                    mCountry = nfcTestLineBean.data.country;
                else mCountry = "中国";
                mRegion = CommonUtils.getRegion(mCountry, mCity);
                // Scene picture list and its adapter are reset on every load.
                mScenePictureList.clear();
                lastPosition = 0;
                mScenePictureAdapter.refreshImageInfoList();
                mScenePictureAdapter.notifyDataSetChanged();
                mCommentList.clear();
                if (!CommonUtils.isListEmpty(nfcTestLineBean.data.comment)) {
                    mCommentList.addAll(nfcTestLineBean.data.comment);
                    commentAdapter.notifyDataSetChanged();
                }
                // Opened from the comment list: 200 ms later the first comment row is marked
                // selected, giving the list time to lay out; if no holder exists yet at position
                // 0, nothing is marked.
                if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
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
                // Zero or negative counts show 0.
                mTvNum.setText(nfcTestLineBean.data.commonnum > 0 ? String.valueOf(nfcTestLineBean.data.commonnum) : "0");
                // praiseflg 01 selects the praise button; onClick toggles this same field.
                mRlPraise.setSelected("01".equals(nfcTestLineBean.data.praiseflg));
                mTvPraiseNum.setText(String.valueOf(nfcTestLineBean.data.praisenum));
                mTvPraiseNum.setVisibility(nfcTestLineBean.data.praisenum > 0 ? View.VISIBLE : View.GONE);

                mTvCommentNum.setText(String.valueOf(nfcTestLineBean.data.commonnum));
                mTvCommentNum.setVisibility(nfcTestLineBean.data.commonnum > 0 ? View.VISIBLE : View.GONE);
                mTvEmptyView.setVisibility(nfcTestLineBean.data.commonnum == 0 ? View.VISIBLE : View.GONE);
                // Gives the caller RESULT_OK with arg_data true after each load; callers from
                // startFromContributionList receive it through startActivityForResult.
                Intent it = new Intent();
                it.putExtra("arg_data", true);
                setResult(RESULT_OK, it);
                // delflg 01 hides the content, bottom bar and correct button, and shows
                // mLlDeleted.
                if (nfcTestLineBean.data.delflg.equals("01")) {
                    scrollView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    mTvCorrect.setVisibility(View.GONE);
                    mLlDeleted.setVisibility(View.VISIBLE);
                }
            }
        });


        // Same page fill as the detail observer, used when the screen is opened from the comment
        // list. It reads createrealname and updaterealname, and it assigns nfcTestLineBean and
        // mNfcTestLineDetailId (until then the comment id) from the line for the taps that read them.
        nfcViewModel.getnfcTestLineDetailCommentResult().observe(NfcTestLineActivity.this, new Observer<BaseResult<NfcTestLineDetailCommentResponse>>() {
            @Override
            public void onChanged(BaseResult<NfcTestLineDetailCommentResponse> result) {
                // With no data, the views keep their previous content.
                if (result.data == null) return;
                // The comment-detail line bean is turned into the detail DataBean by a Gson round
                // trip, so fields whose JSON names match carry over and the rest keep their
                // defaults.
                final NfcTestLineDetailCommentResponse.NfcTestLineBean nfcTestLineDetail = result.data.nfcTestLine;
                nfcTestLineBean = new NfcTestLineDetailResponse();
                nfcTestLineBean.data = new Gson().fromJson(new Gson().toJson(nfcTestLineDetail), NfcTestLineDetailResponse.DataBean.class);
                mNfcTestLineDetailId = nfcTestLineDetail.id;
                refreshLayout.setVisibility(View.GONE);
                // Picture, counter and preview handling match the detail observer.
                final String[] picUrls = new Gson().fromJson(nfcTestLineDetail.picurl, String[].class);
                if (picUrls != null && picUrls.length != 0) {
                    String pic = picUrls[0];
                }

                String s = mContext.getString(R.string.nfc_support_type) + "：";
                // Same NFC support rules as the detail observer.
                simNfcView.setVisibility(nfcTestLineDetail.nfcsupport.contains("01") ? View.VISIBLE : View.GONE);
                wxNfcView.setVisibility(nfcTestLineDetail.nfcsupport.contains("02") ? View.VISIBLE : View.GONE);
                if (nfcTestLineDetail.nfcsupport.contains("00")) {
                    s = s + mContext.getString(R.string.nfc_no_support);
                }
                mTvSupportNfc.setText(s);
                String isEmpty = (StringUtils.isEmptyString(nfcTestLineDetail.picurl) ? StringUtils.handleString(nfcTestLineDetail.picurlsimple) : nfcTestLineDetail.picurl);
                mPicList = Arrays.asList(isEmpty.split(","));
                if (!CommonUtils.isListEmpty(mPicList)) {
                    for (int i = 0; i < mPicList.size(); i++) {
                        String content = mPicList.get(i).replace("[", "")
                                .replace("]", "")
                                .replace("\"", "");
                        mPicList.set(i, content);
                    }
                }
                int picCount = picUrls != null ? picUrls.length : (StringUtils.isEmptyString(isEmpty) ? 0 : mPicList.size());
                positionIndicator.setVisibility(picCount < 2 ? View.INVISIBLE : View.VISIBLE);
                positionIndicator.setText(1 + "/" + picCount);
                imagesLayout.setVisibility(picCount < 1 ? View.GONE : View.VISIBLE);
                if (picCount >= 1) showPicVp();

                mTvViewOriginalPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance().setContext(mContext)
                                .setIndex(initPostion)
                                .setImageList(mPicList)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start();
                    }
                });
                if (OsUtils.isZh()) {
                    mTvCityName.setText(GeoRepository.getInstance().getCityEnToZH(nfcTestLineDetail.city));
                } else {
                    mTvCityName.setText(GeoRepository.getInstance().getCityZHToEn(nfcTestLineDetail.city));
                }
                mTvCorrect.setVisibility(View.VISIBLE);
                String posName = "";
                List<NfcTestLineDetailCommentResponse.NfcTestLineBean.PosBean> pos = nfcTestLineDetail.pos;
                if (pos != null && pos.size() > 0) {
                    posName += pos.get(0).posname;
                    for (int i = 1; i < pos.size(); i++) {
                        posName = posName + "、" + pos.get(i).posname;
                    }
                }
                // Same title rules by transport type as the detail observer.
                titleView.setText("02".equals(nfcTestLineDetail.transporttype) ? mContext.getString(R.string.bus_type) + "：" + posName :
                        ("01".equals(nfcTestLineDetail.transporttype)) ? mContext.getString(R.string.subway_type) + "：" + nfcTestLineDetail.linename :
                                mContext.getString(R.string.other_type_t) + "：" + nfcTestLineDetail.linename);

                lineNameView.setVisibility("02".equals(nfcTestLineDetail.transporttype) ? View.VISIBLE : View.GONE);
                String linename = "";

                List<NfcTestLineDetailCommentResponse.NfcTestLineBean.RoutesBean> routes = nfcTestLineDetail.routes;
                if (routes != null && routes.size() > 0) {
                    linename += routes.get(0).routename;
                    for (int i = 1; i < routes.size(); i++) {
                        linename = linename + "、" + routes.get(i).routename;
                    }
                } else {
                    linename = mContext.getString(R.string.nfc_no_route);
                }

                lineNameView.setText(mContext.getString(R.string.nfc_route_name) + "：" + linename);

                descriptionView.setText(nfcTestLineDetail.description);
                descriptionView.setVisibility(StringUtils.isEmptyString(nfcTestLineDetail.description) ? View.GONE : View.VISIBLE);
                if (!nfcTestLineDetail.createtime.equals(nfcTestLineDetail.updatetime)) {
                    timeView.setText(TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineDetail.createtime) + " "
                            + nfcTestLineDetail.createrealname
                            + NfcTestLineActivity.this.getString(R.string.create)
                            + "    "
                            + TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineDetail.updatetime) + " "
                            + nfcTestLineDetail.updaterealname
                            + NfcTestLineActivity.this.getString(R.string.update_new));
                } else {
                    timeView.setText(TimeUtil.formartTime(NfcTestLineActivity.this, nfcTestLineDetail.createtime) + " "
                            + nfcTestLineDetail.createrealname
                            + NfcTestLineActivity.this.getString(R.string.create));
                }
                // Same place defaults as the detail observer.
                if (!StringUtils.isEmptyString(nfcTestLineDetail.city))
                    mCity = nfcTestLineDetail.city;
                else mCity = "南京";
                if (!StringUtils.isEmptyString(nfcTestLineDetail.country))
                    mCountry = nfcTestLineDetail.country;
                else mCountry = "中国";
                mRegion = CommonUtils.getRegion(mCountry, mCity);
                mScenePictureList.clear();
                lastPosition = 0;
                mScenePictureAdapter.refreshImageInfoList();
                mScenePictureAdapter.notifyDataSetChanged();
                mCommentList.clear();
                if (!CommonUtils.isListEmpty(nfcTestLineDetail.comment)) {
                    mCommentList.addAll(nfcTestLineDetail.comment);
                    commentAdapter.notifyDataSetChanged();
                }
                if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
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
                mTvNum.setText(nfcTestLineDetail.commonnum > 0 ? String.valueOf(nfcTestLineDetail.commonnum) : "0");
                mRlPraise.setSelected("01".equals(nfcTestLineDetail.praiseflg));
                mTvPraiseNum.setText(String.valueOf(nfcTestLineDetail.praisenum));
                mTvPraiseNum.setVisibility(nfcTestLineDetail.praisenum > 0 ? View.VISIBLE : View.GONE);

                mTvCommentNum.setText(String.valueOf(nfcTestLineDetail.commonnum));
                mTvCommentNum.setVisibility(nfcTestLineDetail.commonnum > 0 ? View.VISIBLE : View.GONE);
                mTvEmptyView.setVisibility(nfcTestLineDetail.commonnum == 0 ? View.VISIBLE : View.GONE);
                Intent it = new Intent();
                it.putExtra("arg_data", true);
                setResult(RESULT_OK, it);
                if (nfcTestLineDetail.delflg.equals("01")) {
                    scrollView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    mTvCorrect.setVisibility(View.GONE);
                    mLlDeleted.setVisibility(View.VISIBLE);
                }
            }
        });

        // Any comment result reloads the whole detail, so counts and the comment list come from
        // the server; the result itself is not checked.
        nfcViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData responseData) {
                refreshData();
            }
        });
        // Reloads only when the event names this record's id; an empty message is ignored.
        nfcViewModel.registerEvent("add_image_event", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                if (StringUtils.isEmptyString(baseEvent.message)) {
                    return;
                }
                if (mNfcTestLineDetailId.equals(baseEvent.message)) {
                    nfcViewModel.queryNfcTestLineDetail(mNfcTestLineDetailId);
                }
            }
        });

        // Switches the page to the id the edit event carries and reloads it, whatever id was shown
        // before.
        nfcViewModel.registerEvent("edit_nfc_test_line_event", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                if (StringUtils.isEmptyString(baseEvent.message)) {
                    return;
                }
                nfcViewModel.queryNfcTestLineDetail(baseEvent.message);
                mNfcTestLineDetailId = baseEvent.message;
            }
        });

        // Same switch as the edit event, without the empty check.
        nfcViewModel.registerEvent("nfc_details", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mNfcTestLineDetailId = s;
                nfcViewModel.queryNfcTestLineDetail(s);
            }
        });

        // A successful delete reports RESULT_OK with arg_data true and closes the page; a failed
        // one does nothing here.
        nfcViewModel.getDeleteNfcTestLineResult().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> result) {
                if (result.isSuccess) {
                    Intent it = new Intent();
                    it.putExtra("arg_data", true);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });

        // Positions from the adapter index mCommentList and each comment's reply list.
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onFirstMoreClick(int position, String comId) {
                // Position -1 marks a top-level comment for showMoreDialog.
                showMoreDialog(position, -1, comId);
            }

            @Override
            public void onSecondMoreClick(int position1, int position2, String comId) {
                showMoreDialog(position1, position2, comId);
            }

            @Override
            public void onSecondaryReply(int position1, int position2) {
                //自己的评论不能回复
                final CommentBean replyBean = mCommentList.get(position1).getReply().get(position2);
                if (UserRepository.getInstance().getUid().equals(replyBean.getCreateuid())) return;
                String hintWords = NfcTestLineActivity.this.getString(R.string.activity_comment_detail_text_7) + replyBean.getUname();
                // The dialog's private switch starts at the target's privateflg, so answering a
                // private reply defaults to private.
                Boolean isPrivate = "01".equals(replyBean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(NfcTestLineActivity.this,
                        hintWords,
                        200, isPrivate, new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean priavte) {
                                String isPrivate = priavte ? "01" : "00";
                                // Differs from onReply in the first and ninth arguments: the
                                // reply's tocommentid goes first, and the reply's own id goes
                                // where onReply passes null.
                                nfcViewModel.doComment(replyBean.getTocommentid(), replyBean.getEventid(), "00", "01", "00", content, isPrivate, replyBean.getCreateuid(),
                                        replyBean.getId(), "01", "03", mContributionId);
                            }
                        });
            }

            @Override
            public void onReply(int georefid) {
                // 自己的评论不能回复
                final CommentBean commentBean = mCommentList.get(georefid);
                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) return;
                String hintWords = NfcTestLineActivity.this.getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
                Boolean isPrivate = "01".equals(commentBean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(
                        NfcTestLineActivity.this,
                        hintWords,
                        200, isPrivate, new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean priavte) {

                                String isPrivate = priavte ? "01" : "00";
                                // The comment's own id and event id are passed, with its author as
                                // the recipient.
                                nfcViewModel.doComment(commentBean.getId(), commentBean.getEventid(), "00", "01", "00", content, isPrivate, commentBean.getCreateuid()
                                        , null, "01", "03", mContributionId);
                            }
                        });
            }

            @Override
            public void onSeeMoreReply(int position) {
                // Opens the full thread for this comment with the line's contribution type code.
                CommentBean commentBean = mCommentList.get(position);
                CommentDetailActivity.start(NfcTestLineActivity.this, commentBean.getId(), CONTRIBUTION_NFC_LINE);
            }
        });
    }


    /**
     * Looks up every view by id; the deleted-state layout starts hidden.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvCityName = findViewById(R.id.tv_city_name);
        mTvCorrect = findViewById(R.id.tv_correct);
        mTvViewOriginalPhoto = findViewById(R.id.tv_view_original_photo);
        mTvNum = findViewById(R.id.tv_title_comment_num);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mTvPraiseNum = findViewById(R.id.tv_praise_num);
        mRlComment = findViewById(R.id.rl_comment);
        mRlPraise = findViewById(R.id.rl_praise);
        mRvComment = findViewById(R.id.rv_comment_list);
        mLlComment = findViewById(R.id.ll_comment_wrap);
        mLlCommentTitle = findViewById(R.id.ll_comment_num);
        scrollView = findViewById(R.id.ns_all);
        bottomLayout = findViewById(R.id.ll_bottom);
        mLlDeleted = findViewById(R.id.ll_deleted);
        mLlDeleted.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.ll_refresh);
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        positionIndicator = findViewById(R.id.tv_position);
        imagesLayout = findViewById(R.id.rl_images);
        titleView = findViewById(R.id.tv_title);
        lineNameView = findViewById(R.id.tv_line_name);
        descriptionView = findViewById(R.id.tv_description);
        timeView = findViewById(R.id.tv_time);
        bannerView = findViewById(R.id.mzbv_image_list);
        mTvSupportNfc = findViewById(R.id.tv_support_nfc);

        simNfcView = findViewById(R.id.tv_support_sim_nfc);
        wxNfcView = findViewById(R.id.tv_support_wx_nfc);
    }


    /**
     * Opens by line id. Without page_type the screen queries line detail; without arg_data the
     * contribution id is empty.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NfcTestLineActivity.class);
        intent.putExtra("arg_id", id);
        context.startActivity(intent);
    }

    /**
     * Same as above from a fragment, using its activity as the intent context.
     */
    public static void start(Fragment fragment, String id) {
        Intent intent = new Intent(fragment.getActivity(), NfcTestLineActivity.class);
        intent.putExtra("arg_id", id);
        fragment.startActivity(intent);
    }

    /**
     * The comment id goes in arg_id, and page_type makes refreshData call getCommentDetail with
     * it; the line id arrives with the result.
     */
    public static void startFromCommentList(Context context, String commentId) {
        Intent intent = new Intent(context, NfcTestLineActivity.class);
        intent.putExtra("arg_id", commentId);
        intent.putExtra("page_type", TYPE_FROM_COMMENTLIST);
        context.startActivity(intent);
    }

    /**
     * Started for result. contributionId becomes mContributionId for comments and praise;
     * showCommentDialog opens the comment dialog as soon as onCreate ends.
     */
    public static void startFromContributionList(Fragment fragment, String nfcTestLineDetailId, String contributionId, boolean showCommentDialog, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), NfcTestLineActivity.class);
        intent.putExtra("arg_id", nfcTestLineDetailId);
        intent.putExtra("arg_data", contributionId);
        intent.putExtra("showCommentDialog", showCommentDialog);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles back, comment, jump to comments, praise, add-photo and correct taps by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            /*发布评论*/
            case R.id.ll_comment_wrap:
                // Top-level comment on this line; the creator id is read from nfcTestLineBean when
                // the dialog is confirmed, so a detail result must have arrived by then.
                DialogUtil.showPrivateCommentDialog(NfcTestLineActivity.this, getString(R.string.activity_cszx_detail_text_2),
                        200, false, new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean priavte) {

                                String isPrivate = priavte ? "01" : "00";
                                nfcViewModel.doComment(null, mNfcTestLineDetailId, "00", "00", "00", content, isPrivate, nfcTestLineBean.data.createuid, null, "01", "03", mContributionId);
                            }
                        });

                break;
            case R.id.rl_comment:

                ((AppBarLayout) findViewById(R.id.appbar_layout)).setExpanded(false);
                break;
            case R.id.rl_praise:
                // Praise is updated at once: the flag flips locally, the request carries the new
                // flag, and the count is derived from the number on screen, e.g. 5 becomes 6 when
                // praise turns on. The text must hold an integer, which each load sets through
                // String.valueOf.
                nfcTestLineBean.data.praiseflg = "01".equals(nfcTestLineBean.data.praiseflg) ? "00" : "01";
                nfcViewModel.doPraise(nfcTestLineBean.data.id, "00", nfcTestLineBean.data.praiseflg, "01", "03", mContributionId);
                mRlPraise.setSelected("01".equals(nfcTestLineBean.data.praiseflg));
                int praiseNum = Integer.parseInt(mTvPraiseNum.getText().toString());
                nfcTestLineBean.data.praisenum = "01".equals(nfcTestLineBean.data.praiseflg) ? praiseNum + 1 : praiseNum - 1;
                mTvPraiseNum.setText(String.valueOf(nfcTestLineBean.data.praisenum));
                mTvPraiseNum.setVisibility(nfcTestLineBean.data.praisenum > 0 ? View.VISIBLE : View.GONE);
                break;
            /*添加情景照片*/
            case R.id.tv_add:
                // Opens the add-photo screen with the record's place, its id and the scene picture
                // list.
                AddImageActivity.start(NfcTestLineActivity.this, mCountry, mCity, getString(R.string.nfc_test_track), mNfcTestLineDetailId, mScenePictureList);
                break;
            case R.id.tv_correct:
                // Edit and delete are offered to inside users and to the record's creator; anyone
                // else gets a no-permission toast.
                if (UserRepository.getInstance().isInsideFlg()
                        || UserRepository.getInstance().getUid().equals(nfcTestLineBean.data.createuid)) {
                    List<String> entities = new ArrayList<>();
                    entities.add(getString(R.string.fragment_map_text_18));// 编辑
                    entities.add(getString(R.string.fragment_map_text_19));// 删除
                    DialogUtil.showListDialog(NfcTestLineActivity.this, null, entities.size(), entities, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String itemValue) {
                            // Items are matched by their localized text, so the list and these
                            // checks must use the same strings.
                            if (TextUtils.equals(itemValue, getString(R.string.fragment_map_text_19))) {
                                DialogUtil.showCommonDialog(NfcTestLineActivity.this, NfcTestLineActivity.this.getString(R.string.dialog_ios_style_text_0),
                                        getString(R.string.delete_track),
                                        getString(R.string.cancel),
                                        getString(R.string.delete),
                                        0, new DialogUtil.OnConfirmCallback() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onConfirm() {
                                                // The result returns through
                                                // getDeleteNfcTestLineResult, whose observer closes
                                                // the page.
                                                nfcViewModel.deleteNfcTestLine(mNfcTestLineDetailId);
                                            }
                                        });
                            } else if (TextUtils.equals(itemValue, getString(R.string.fragment_map_text_18))) {
                                //修改
                                if (nfcTestLineBean != null) {
                                    // The flag is set on the loaded bean before it is handed to
                                    // the edit screen.
                                    nfcTestLineBean.data.editFlag = true;
                                }
                                CreateNfcTestLineActivity.start(
                                        NfcTestLineActivity.this,
                                        mCountry,
                                        mCity,
                                        mRegion,
                                        nfcTestLineBean);
                            }
                        }
                    });
                } else {
                    ToastUtil.toastCenter(NfcTestLineActivity.this, getString(R.string.no_auth_hint));
                }
                break;
        }
    }

    /**
     * Picks the query by page_type: comment detail for mCommentId, otherwise line detail for
     * mNfcTestLineDetailId. Results return through the observers set in initListener.
     */
    private void refreshData() {
        if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
            nfcViewModel.getCommentDetail(mCommentId);
        } else {
            nfcViewModel.queryNfcTestLineDetail(mNfcTestLineDetailId);
        }
    }

    /**
     * Offers delete for a comment (position2 below 0) or for reply position2 of comment position1.
     * On confirm it sends the delete and updates the list at once, without waiting for the result:
     * a reply leaves its parent, whose replies become null when none are left; a top-level comment
     * leaves mCommentList.
     */
    private void showMoreDialog(int position1, int position2, final String commentId) {
        List<String> entries = new ArrayList<>();
        entries.add(getString(R.string.delete));
        DialogUtil.showListDialog(this, null, entries.size(), entries, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String itemValue) {
                if (TextUtils.equals(itemValue, getString(R.string.delete))) {
                    DialogUtil.showCommonDialog(NfcTestLineActivity.this, NfcTestLineActivity.this.getString(R.string.prompt),
                            position2 >= 0 ? NfcTestLineActivity.this.getString(R.string.delete_reply) : NfcTestLineActivity.this.getString(R.string.delete_comment),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    nfcViewModel.deleteCommentOrReply(commentId);
                                    if (position2 >= 0) {
                                        // 回复列表
                                        List<CommentBean> replyList = mCommentList.get(position1).getReply();
                                        if (replyList == null) return;
                                        // Bounds check, so a stale position removes nothing.
                                        if (replyList.size() > position2) replyList.remove(position2);
                                        if (replyList.isEmpty())
                                            mCommentList.get(position1).setReply(null);
                                        commentAdapter.notifyItemChanged(position1);
                                    } else {
                                        // 删除第一层评论
                                        mCommentList.remove(position1);
                                        commentAdapter.notifyItemRemoved(position1);
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                    // Replaces any earlier result with RESULT_OK and no extras.
                                    setResult(RESULT_OK);
                                }
                            });
                }
            }
        });
    }
    private LinearLayout mLlCommentTitle;

    /**
     * Gives the measured list to the banner. Page taps open the preview at that page and set
     * isPicPreviewed; page changes update initPostion, the counter and the view-original link;
     * then the pager goes back to initPostion without animation.
     */
    private void showPic() {
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                ImagePreview.getInstance().setContext(mContext)
                        .setIndex(i)
                        .setImageList(mPicList)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();

                isPicPreviewed = true;
            }
        });
        bannerView.setPages(mPicList, new MZHolderCreator<ViewPagerHolder>() {
            @Override
            public ViewPagerHolder createViewHolder() {
                return new ViewPagerHolder();
            }
        });
        bannerView.addPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        initPostion = position;
                        // The counter uses the full list size here, with no limit of 15 as in
                        // ininIndictor.
                        positionIndicator.setText((position + 1) + "/" + mPicList.size());
                        mTvViewOriginalPhoto.setVisibility(abnormalRatioPics.contains(mPicList.get(position) + "") ? View.VISIBLE : View.GONE);
                    }
                }
        );
        // Restores the page that was showing before a reload.
        bannerView.getViewPager().setCurrentItem(initPostion, false);
    }

    /**
     * Prepares the banner before measuring: keeps initPostion inside the new list, sets the
     * counter, turns off the banner's own indicator, autoplay and looping, then starts preLoadPic.
     */
    private void showPicVp() {
        if (initPostion >= (mPicList.size())) {
            initPostion = 0;
        }
        ininIndictor(mPicList.size(), initPostion);
        // One picture hides the counter but keeps its space; more show it.
        if (mPicList.size() == 1) positionIndicator.setVisibility(View.INVISIBLE);
        else positionIndicator.setVisibility(View.VISIBLE);
        bannerView.setIndicatorVisible(false);
        bannerView.pause();
        bannerView.setCanLoop(false);
        preLoadPic();
    }


    /**
     * Measures each URL once per pass. Sizes in the URL as w:<width>h:<height> are used directly;
     * otherwise Glide decodes the image from its cache only, without network, and reports the
     * bitmap size. preload fills Glide's cache without a view, so only the listener sees the
     * bitmap.
     */
    private void preLoadPic() {
        if (CommonUtils.isListEmpty(mPicList)) {
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        // After a preview, a reload first returns the pager to initPostion.
        if (hasPreLoad && isPicPreviewed) {
            bannerView.getViewPager().setCurrentItem(initPostion, false);
        }
        Debug.log(TAG, "预处理开始");
        // Clears all per-pass state shared with handleImageSize before any of its calls can
        // arrive.
        minPic.clear();
        minRatio = 0;
        abnormalRatioPics.clear();
        hasPreLoad = true;
        loadedPicCount = 0;
        for (final String url : mPicList) {
            float picWidth = 0;
            float picHeight = 0;
            // Width is the text between w: and the next h, height everything after h:, so a URL
            // ending in w:800h:600 gives 800 and 600, ratio round(133.33)/100 = 1.33. Without both
            // matches the sizes stay 0 and Glide is used.
            Pattern patternW = Pattern.compile("(?<=w:)(.+?)(?=h)");
            Pattern patternH = Pattern.compile("(?<=h:)(.+)");
            Matcher matcherW = patternW.matcher(url);
            Matcher matcherH = patternH.matcher(url);
            if (matcherW.find() && matcherH.find()) {
                picWidth = Float.parseFloat(matcherW.group(0));
                picHeight = Float.parseFloat(matcherH.group(0));
            }
            Debug.log(TAG, "" + picWidth + "," + picHeight);
            if (picWidth > 0 && picHeight > 0) {
                handleImageSize(picWidth, picHeight, url);
            } else {

                Glide.with(this)
                        .asBitmap()
                        .load("" + url)
                        .apply(new RequestOptions()
                                .onlyRetrieveFromCache(true))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // A cache miss or error still reports a 1x1 size, ratio 1, so
                                // loadedPicCount can reach the total.
                                handleImageSize(1, 1, url);
                                Debug.log(TAG, "图片加载失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Only a call with isFirstResource true is measured.
                                if (!isFirstResource) {
                                    return false;
                                }
                                float width = bitmap.getWidth();
                                float height = bitmap.getHeight();
                                handleImageSize(width, height, url);
                                return false;
                            }
                        })
                        .preload();
            }


        }
    }


    /**
     * Builds and binds one banner page. As an inner class it reads the activity's bannerView,
     * imageRatioCache, minRatio and abnormalRatioPics, which showPic fills before setPages.
     */
    public class ViewPagerHolder implements MZViewHolder<String> {
        public ImageView bannerImage;
        public FrameLayout rootLayout;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_pics, null);
            bannerImage = view.findViewById(R.id.iv_banner_img);
            rootLayout = view.findViewById(R.id.fl_root);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final String datas) {
            // A URL without a cached ratio is treated as ratio 1.
            Float ratio = imageRatioCache.get(datas);
            if (ratio == null) ratio = 1f;
            // The crop branch needs a two-part W:H ratio whose floored width part exceeds the
            // height part; the single number written by handleImageSize splits into one part and
            // skips it.
            String[] split = ((ConstraintLayout.LayoutParams) bannerView.getLayoutParams()).dimensionRatio.split(":");
            if (split.length == 2 && Math.floor(Float.parseFloat(split[0])) > Float.parseFloat(split[1])) {
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (!abnormalRatioPics.contains(datas)) {
                bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // A clamped picture wider than the banner's ratio is shown inside the page; one
                // equal or narrower is cropped to fill it.
                bannerImage.setScaleType(ratio > minRatio ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
            }
            // A picture wider than the banner leaves bands, so a small blurred and darkened copy,
            // requested resized through the URL query and then overridden to 100 px, fills the
            // page background behind it.
            if (ratio > minRatio) {
                //加载模糊图片
                Glide.with(context)
                        .load(datas + "?x-oss-process=image/resize,w_360")
                        .override(100)
                        .transform(new BlurTransformation(context, 400, Color.parseColor("#4d111111")))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                rootLayout.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
            //设置占位图为底色，避免图片是透明的
            Drawable placeholder = createSizedPlaceholder(datas, 480);
            // With sizes in the URL, a white bitmap of the same aspect stands in while loading, so
            // the page keeps its shape; otherwise the default image and a 0.8 thumbnail are used.
            if (placeholder != null) {
                Glide.with(context)
                        .load(datas + "")
                        .placeholder(placeholder)
                        .into(bannerImage);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .load(datas + "")
                        .thumbnail(0.8f)
                        .placeholder(R.mipmap.pre_default_image)
                        .into(bannerImage);
            }
        }

        /**
         * Reads the last h: and w: markers: for a path ending w:800h:600 it takes 600 after h: and
         * 800 between the markers. A missing marker, bad number or bad index returns null, and the
         * caller falls back to the default placeholder.
         */
        public Drawable createSizedPlaceholder(String path, int maxWidth) {
            if (TextUtils.isEmpty(path) || !path.contains("h:") || !path.contains("w:")) return null;
            try {
                // Height is everything after the last h:, so the number must end the path.
                int h = Integer.parseInt(path.substring(path.lastIndexOf("h:") + 2));
                int w = Integer.parseInt(path.substring(path.lastIndexOf("w:") + 2, path.lastIndexOf("h:")));
                return createPlaceholderDrawable(w, h, maxWidth);
            } catch (StringIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                return null;
            }
        }

        /**
         * Scales the size to at most maxSize wide, keeping the aspect: 1200x900 with 480 gives
         * height 900*480/1200 = 360, so 480x360, and the scaled height is kept at least 1. A zero
         * width or height gives null.
         */
        public Drawable createPlaceholderDrawable(int resW, int resH, int maxSize) {
            if (resW == 0 || resH == 0) return null;
            if (resW > maxSize) {
                resH = resH * maxSize / resW;
                resH = Math.max(1, resH);
                resW = maxSize;
            }
            // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, which is enough for a single
            // fill colour.
            Bitmap colorDrawable = Bitmap.createBitmap(resW, resH, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(colorDrawable);
            canvas.drawColor(Color.WHITE);
            return new BitmapDrawable(getResources(), colorDrawable);
        }
    }
}

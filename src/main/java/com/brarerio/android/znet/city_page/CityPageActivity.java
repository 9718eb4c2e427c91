/*
 * Shows one city's page: a looping banner of photo-wall pictures, a check-in summary with up to
 * five avatars, and a paged list of experience entries that can be liked, edited, deleted or
 * reported. onCreate reads the city and location from the Intent extras, builds the views, creates
 * two view models that fire the first requests, and then registers the listeners and observers
 * that put each result into the views. Pulling the refresh layout and scrolling the page both move
 * the banner pagers, using the shared mOffset and mScrollY. The navigation bar fades in with
 * scrolling, and a pinned header appears once the experience section reaches the top. A Handler
 * loop advances the banner while the activity is resumed.
 */
package com.brarerio.android.znet.city_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ExperienceListResponse;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.PhotoWallListResponse;
import com.brarerio.android.znet.city_page.city_photo_wall.CityPhotoWallActivity;
import com.brarerio.android.znet.city_page.city_punch_in.CityPunchInActivity;
import com.brarerio.android.znet.city_page.experience.AddOrEditExperienceActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ft_circle.prohibit.ProhibitActivity;
import com.brarerio.android.znet.map.ExperienceViewModel;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.mine.MineViewPagerAdapter;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ScreenUtil;
import com.brarerio.android.znet.widget.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市页面
 */
public class CityPageActivity extends BaseActivity {

    /**
     * Placeholder banner image shown before any photo-wall result arrives; the click listener
     * compares against it to tell whether only this placeholder is showing.
     */
    private static final String defaultCityPhoto = "https://static.city-photos.example/sp/20200114/0_174347319908.jpg";
    private String mSelectedCity = "";
    private String mSelectedCountry = "";
    private String mSelectedRegion = "";
    private String mSelectedProvince = "";
    /**
     * Coordinates default to 0 when the Intent carries no "arg_lng" or "arg_lat" extra, and are
     * only passed on to the check-in page.
     */
    private double mSelectedLng = 0D;
    private double mSelectedLat = 0D;
    public String uid;
    private Context mContext;
    private TextView mTvTitle;
    private int statusBarHeight;
    private LinearLayout mLlNavWhite;
    private LinearLayout mLlNav;
    private View mViewStatusBarPlaceholder;
    private View mViewStatusBarPlaceholderWhite;
    private NestedScrollView mNsCityPage;
    private TextView mTvStaticTitle;
    private LinearLayout mLlTitleStatic;
    private RelativeLayout mRlCheckIn;
    private TextView mTvCheckInStatistics;
    private LinearLayout mLlSecretary;
    private TextView mTvAuthor;
    private TextView mTvIndicator;
    private TextView mTvSubTitleOfExp;
    private TextView mTvExpPin;
    private RecyclerView mRvExp;
    private ViewPager2 mViewPager;
    private ViewPager2 mViewPagerTransparent;
    public SmartRefreshLayout refreshLayout;
    public ClassicsHeader header;
    private TextView mTvEmptyView;
    private LinearLayout mLlExpPin;
    private ImageView mIvBack;
    /**
     * Screen y of the experience subtitle, measured once after the first layout; it stays 0 until
     * that posted measurement runs.
     */
    public int subTitleTopY = 0;
    private LinearLayout mLlSubTitleOfExp;

    private MineViewPagerAdapter mAdapter;
    /**
     * mPicList and mPicDetailList are kept parallel by the photo-wall observer, so index i in both
     * refers to the same photo; the pager callback relies on this.
     */
    private List<String> mPicList;
    private List<String> mPicDetailList;
    private final Boolean showNav = false;
    /**
     * Created while the activity is being constructed on the main thread, so the banner runnable
     * runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private static final long DELAY_MILLS = 4000;
    /**
     * Current pull distance from the refresh layout: positive when pulling down and negative when
     * pulling up. Together with mScrollY it sets the banner translation mOffset - mScrollY.
     */
    private int mOffset = 0;
    /**
     * Page scroll, clamped to the 200dp fade threshold, so the banner stops moving once the
     * navigation bar is fully opaque.
     */
    private int mScrollY = 0;
    /**
     * Total number of experience entries, taken from each list result and lowered by one on each
     * local delete; shown by setTotalRows.
     */
    private int totalRows = 0; // 总条数
    private String mYLimit;
    public MapPointViewModel mapPointViewModel;
    public ExperienceViewModel experienceViewModel;
    private ExperienceAdapter mExpAdapter;
    private List<ExperienceListResponse.DataBean> mExpList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_page_new);
        mContext = this;
        // getStringExtra returns null for a missing key, so these fields can end up null even
        // though they start as "".
        mSelectedCity = getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        mSelectedRegion = getIntent().getStringExtra("arg_region");
        mSelectedProvince = getIntent().getStringExtra("arg_province");
        mYLimit = getIntent().getStringExtra("arg_ylimit");
        mSelectedLng = getIntent().getDoubleExtra("arg_lng", 0D);
        mSelectedLat = getIntent().getDoubleExtra("arg_lat", 0D);
        // Must come after setContentView so the @OnClick targets exist when the click handlers are
        // bound.
        ButterKnife.bind(this);
        setTransparentForWindow();
        // The order matters: initData writes into views found by initViews, and initListener
        // attaches to the adapters and view models that initData creates.
        initViews();
        initData();
        initListener();
    }

    private void initData() {
        uid = UserRepository.getInstance().getUid();
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        // The factory hands mYLimit to the view model; the same value is passed on when opening an
        // experience detail.
        experienceViewModel = new ViewModelProvider(this, new ExperienceViewModel.ViewModelFactory(mYLimit)).get(ExperienceViewModel.class);
        addBaseObserver(experienceViewModel);


        // Chinese locales show the city name as received; other locales show GeoRepository's
        // English name for it.
        mTvStaticTitle.setText(OsUtils.isZh() ? mSelectedCity : GeoRepository.getInstance().getCityZHToEn(mSelectedCity));
        mTvTitle.setText(OsUtils.isZh() ? mSelectedCity : GeoRepository.getInstance().getCityZHToEn(mSelectedCity));
        mExpList = new ArrayList<>();
        // The cast holds because mExpList was just created as an ArrayList. The adapter and the
        // activity share this one list, so every add, remove or clear below shows up after a
        // notify call.
        mExpAdapter = new ExperienceAdapter((ArrayList<ExperienceListResponse.DataBean>) mExpList, this);
        CommonUtils.initVerticalRecycleViewWithNestedScroll(this, mRvExp, R.drawable.divider_bg_e5e5e5_h_0_5, true);
        mRvExp.setAdapter(mExpAdapter);
        mPicList = new ArrayList<>();
        mPicDetailList = new ArrayList<>();
        // The adapter gets the same mPicList instance, and the placeholder is added right after,
        // so the banner has one page before the photo wall loads.
        mAdapter = new MineViewPagerAdapter(this, mPicList);
        mPicList.add(defaultCityPhoto);
        mViewPager.setAdapter(mAdapter);
        // Both pagers start at item 300. Every index shown to the user is reduced modulo
        // mPicList.size(), so with three photos, 300 maps to photo 0 and the indicator reads
        // "1/3".
        mViewPager.setCurrentItem(300, false);
        // The transparent pager shares the adapter and item position with the visible one. Its
        // page changes drive the visible pager through the callback registered in initListener.
        mViewPagerTransparent.setAdapter(mAdapter);
        mViewPagerTransparent.setCurrentItem(300, false);

        // All three requests are sent before initListener registers the observers; LiveData keeps
        // the latest value and delivers it once an observer is active, so an early result is not
        // lost.
        mapPointViewModel.getNum(mSelectedCity, mSelectedCountry);
        // The load-more path sends the same call with true, while the refresh paths in
        // onActivityResult and the "delete_punch" event pass false. The list observer clears the
        // list only when the result's isLoadMore is false.
        experienceViewModel.queryExperienceList(true, 20, mSelectedCity, mSelectedCountry, null);
        mapPointViewModel.queryPhotoWallList(20, false, mSelectedCity, mSelectedCountry, "00");
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.tv_title);
        // 获取状态栏高度
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        mLlNavWhite = (LinearLayout) findViewById(R.id.ll_nav_white);
        mLlNav = (LinearLayout) findViewById(R.id.ll_nav);
        mViewStatusBarPlaceholder = findViewById(R.id.view_statusbar_placeholder);
        mViewStatusBarPlaceholderWhite = findViewById(R.id.view_statusbar_placeholder_white);
        mNsCityPage = (NestedScrollView) findViewById(R.id.ns_city_page);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvIndicator = (TextView) findViewById(R.id.tv_indicator);
        mTvStaticTitle = (TextView) findViewById(R.id.tv_static_title);
        mLlTitleStatic = (LinearLayout) findViewById(R.id.ll_title_static);
        mRlCheckIn = (RelativeLayout) findViewById(R.id.rl_check_in);
        mTvCheckInStatistics = (TextView) findViewById(R.id.tv_check_in_statistics);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mTvSubTitleOfExp = (TextView) findViewById(R.id.tv_sub_title_of_exp);
        mRvExp = (RecyclerView) findViewById(R.id.rv_experience_list);
        mTvEmptyView = (TextView) findViewById(R.id.tv_empty_view);
        mViewPager = (ViewPager2) findViewById(R.id.viewpager);
        mViewPagerTransparent = (ViewPager2) findViewById(R.id.viewpager_transparent);
        // Fully transparent: this pager is not seen, but its page changes feed the visible pager
        // and the indicator.
        mViewPagerTransparent.setAlpha(0f);
        mLlSecretary = (LinearLayout) findViewById(R.id.ll_secretary);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        header = (ClassicsHeader) findViewById(R.id.header);
        // The pull-down header stays hidden, so pulling only moves the banner; onRefresh ends the
        // refresh at once.
        header.setVisibility(View.GONE);
        mTvExpPin = (TextView) findViewById(R.id.tv_exp_pin);
        mLlExpPin = (LinearLayout) findViewById(R.id.ll_exp_pin);
        mLlSubTitleOfExp = (LinearLayout) findViewById(R.id.ll_sub_title_of_exp);

        // Posted so it runs after layout, when getLocationOnScreen gives the real position; this
        // is the subtitle's y with the page unscrolled.
        mLlSubTitleOfExp.post(new Runnable() {
            public void run() {
                int location[] = new int[2];
                mLlSubTitleOfExp.getLocationOnScreen(location);
                subTitleTopY = location[1];
                System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
            }
        });

        // Each placeholder takes exactly the status bar's height, so nav content below it starts
        // under the status bar, in both the fading and the white bar.
        mViewStatusBarPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, statusBarHeight
        ));

        mViewStatusBarPlaceholderWhite.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, statusBarHeight
        ));
    }

    private void initListener() {
        // Limits the pull to the header's own maximum height, which bounds mOffset and so the
        // banner's downward shift.
        refreshLayout.setHeaderMaxDragRate(1.0f);
        mViewPagerTransparent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With only the placeholder, mPicDetailList is empty, so the get calls below would
                // fail; leaving early avoids that.
                if (mPicList.size() == 1) {
                    // 仅有一张图片不做处理
                    return;
                }
                mViewPager.setCurrentItem(position);
                // Example: position 302 with five photos gives 302 % 5 = 2, shown as "3/5". The
                // integer addition runs before the string join, so this is 3 and not "21".
                mTvIndicator.setText((position % (mPicList.size())) + 1 + "/" + mPicList.size());
                mTvAuthor.setText(StringUtils.isEmptyString(mPicDetailList.get((position % (mPicList.size())))) ? "" : mPicDetailList.get((position % (mPicList.size()))));
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Example: a pull of 60px with the page scrolled 100px moves the banner to -40px.
                mOffset = offset;
                // 移动头部与背景
                mViewPager.setTranslationY(mOffset - mScrollY);
                mViewPagerTransparent.setTranslationY(mOffset - mScrollY);

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                mOffset = offset;
                // 移动头部与背景
                mViewPager.setTranslationY(mOffset - mScrollY);
                mViewPagerTransparent.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, maxDragHeight);
                // 上拉往上移动则要加负号
                mOffset = -offset;

                // 移动头部与背景
                mViewPager.setTranslationY(mOffset - mScrollY);
                mViewPagerTransparent.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight) {
                super.onFooterReleasing(footer, percent, offset, footerHeight, maxDragHeight);
                // 上拉往上移动则要加负号
                mOffset = -offset;

                // 移动头部与背景
                mViewPager.setTranslationY(mOffset - mScrollY);
                mViewPagerTransparent.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh at once; a pull-down reloads nothing and only moves the banner
                // while it lasts.
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the observer appends it unless the result reports
                // isLoadMore as false.
                experienceViewModel.queryExperienceList(true, 20, mSelectedCity, mSelectedCountry, null);
            }

        });

        mNsCityPage.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // 200dp in pixels: at density 3 that is 600px. Both the nav bar fade and the switch to
            // the white bar use it.
            private final int scrollThreshold = SizeUtil.dip2px(mContext, 200);
            // Keeps only the RGB bits of the primary color, so an alpha value can be ORed into the
            // top byte.
            private final int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade branch runs while the previous or the current position is under the
                // threshold, and the white-bar branch whenever the current position, after
                // clamping, has reached it.
                if (lastScrollY < scrollThreshold || scrollY < scrollThreshold) {
                    // Clamps scrollY itself, so code below this branch also sees the clamped value
                    // in any event where the branch ran.
                    scrollY = Math.min(scrollThreshold, scrollY);
                    mScrollY = scrollY <= scrollThreshold ? scrollY : scrollThreshold;
                    mLlNavWhite.setVisibility(View.GONE);
                    mLlNav.setVisibility(View.VISIBLE);
                    setStatusBarTextColor(true);
                    // Alpha grows with scroll: with a 600px threshold and 300px scrolled, 300 *
                    // 255 / 600 = 127, so the bar is about half opaque; at the threshold it
                    // reaches 255.
                    mLlNav.setBackgroundColor((mScrollY * 255 / scrollThreshold) << 24 | color);
                    // 根据滑动距离修改头布局与背景位置
                    mViewPager.setTranslationY(mOffset - mScrollY);
                    mViewPagerTransparent.setTranslationY(mOffset - mScrollY);
                }
                // At exactly the threshold, after clamping, both branches run: the fade branch
                // first makes the bar opaque, then this one swaps in the white bar with dark
                // status bar text.
                if (scrollY >= scrollThreshold) {
                    mLlNavWhite.setVisibility(View.VISIBLE);
                    mLlNav.setVisibility(View.GONE);
                    setStatusBarTextColor(false);
                }

                //"打的点"部分置顶时，出现悬浮栏
                int stickPoint = subTitleTopY - statusBarHeight - ScreenUtil.dip2px(44.0f);
                mLlExpPin.setVisibility(scrollY >= stickPoint ? View.VISIBLE : View.GONE);

                // Stores the value after any clamping. A jump from below the threshold to past it
                // records exactly the threshold, so on the next event past it, only the second
                // branch runs.
                lastScrollY = scrollY;
            }
        });

        // Each delete result sends the same "publish_dot_info_change" event as the back buttons.
        // The row was already removed locally when the delete was confirmed.
        experienceViewModel.getDeleteExpResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult data) {
                // 删除打点结果返回后通知
                experienceViewModel.sendEvent("publish_dot_info_change", new BaseEvent<String>("删除我打的点"));
            }
        });

        mapPointViewModel.getNumResult().observe(this, new Observer<NumBean>() {
            @Override
            public void onChanged(NumBean data) {
                // The format string gets the number of people and then the city check-in count;
                // non-Chinese locales use a smaller text size to fit.
                String item = String.format(getString(R.string.activity_city_page_new_text_1), data.data.peopleNum, data.data.cityPunchNum);
                mTvCheckInStatistics.setText(item);
                if (!OsUtils.isZh()) {
                    mTvCheckInStatistics.setTextSize(12);
                }

                List<String> picurlList = data.data.picurlList;
                // At most five avatars are shown, however many URLs arrive.
                int size = Math.min(picurlList.size(), 5);
                // Cleared first, so a repeated result replaces the avatars rather than adding
                // more.
                mLlSecretary.removeAllViews();
                for (int i = 0; i < size; i++) {
                    AvatarView view = new AvatarView(CityPageActivity.this);
                    // Each avatar takes a 30dp box with a 28dp icon; every avatar after the first
                    // gets a -6dp left margin, so they overlap in a row.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtil.dip2px(CityPageActivity.this, 30), SizeUtil.dip2px(CityPageActivity.this, 30));
                    if (i > 0) {
                        lp.setMargins(SizeUtil.dip2px(CityPageActivity.this, -6), 0, 0, 0);
                    }
                    view.setLayoutParams(lp);
                    view.setmIconHeight(SizeUtil.dip2px(CityPageActivity.this, 28));
                    view.setmIconWidth(SizeUtil.dip2px(CityPageActivity.this, 28));
                    view.setmIconSrc(picurlList.get(i));
                    mLlSecretary.addView(view);
                }
            }
        });

        mapPointViewModel.registerEvent("delete_punch", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // 若在城市详情页删除了打卡点，则刷新一次接口
                experienceViewModel.queryExperienceList(false, 20, mSelectedCity, mSelectedCountry, null);
            }
        });

        mapPointViewModel.getPhotoWallListResult().observe(this, new Observer<BaseListResult<List<PhotoWallListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PhotoWallListResponse.DataBean>> data) {
                // A non-empty result replaces both parallel lists, dropping the placeholder. An
                // empty result leaves the lists as they were, including the placeholder, and only
                // hides the indicator.
                if (!data.listData.isEmpty()) {
                    mPicList.clear();
                    mPicDetailList.clear();
                    for (PhotoWallListResponse.DataBean bean : data.listData) {
                        mPicList.add(bean.getPicurl());
                        mPicDetailList.add(bean.getCreateuname() + "·" + TimeUtil.formartTime(CityPageActivity.this, bean.getCreatetime()));
                    }
                    mTvIndicator.setVisibility(View.VISIBLE);
                    // Uses the pager's current item, which may be far above the list size.
                    // Example: item 300 with seven photos shows 300 % 7 + 1 = "7/7".
                    mTvIndicator.setText((mViewPager.getCurrentItem() % mPicList.size()) + 1 + "/" + mPicList.size());
                } else {
                    mTvIndicator.setVisibility(View.GONE);
                }
                // Guards the modulo: with an empty list the division by zero would throw.
                if (mPicDetailList.size() > 0) {
                    mTvAuthor.setText(mPicDetailList.get(mViewPager.getCurrentItem() % mPicDetailList.size()));
                }

                // The adapter holds the same mPicList, so this redraws the banner with the new
                // photos.
                mAdapter.notifyDataSetChanged();
            }
        });

        experienceViewModel.getExperienceListResult().observe(this, new Observer<BaseListResult<List<ExperienceListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<ExperienceListResponse.DataBean>> data) {
                // Ends the load-more animation for every result, including refreshes.
                refreshLayout.finishLoadMore();
                // A non-load-more result replaces the list; otherwise the new page is appended.
                if (!data.isLoadMore) {
                    mExpList.clear();
                }
                mExpList.addAll(data.listData);
                mTvEmptyView.setVisibility(mExpList.size() == 0 ? View.VISIBLE : View.GONE);
                if (data.noMoreData) {
                    // Ends loading with the no-more-data state, so later pulls do not ask for more
                    // pages.
                    refreshLayout.finishLoadMore(300, true, true); // 设置没有更多数据
                }
                // The server's count replaces any local decrements made by deletes.
                totalRows = data.totalRows;
                setTotalRows();
                mExpAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnClickListener(new MineViewPagerAdapter.OnClickListener() {
            @Override
            public void onClick() {
                Debug.log(TAG, "index:" + mViewPager.getCurrentItem());
                if (mPicList.size() == 1 && defaultCityPhoto.equals(mPicList.get(0))) {
                    // 仅有默认图片时不进入照片墙
                    return;
                }
                // Opened with DELETE_PHOTO_WALL, so an OK result reloads the photo wall in
                // onActivityResult.
                CityPhotoWallActivity.start(CityPageActivity.this, RequestCode.DELETE_PHOTO_WALL, mSelectedCity, mSelectedCountry);
            }
        });

        mExpAdapter.setOnItemClickListener(new ExperienceAdapter.OnItemClickListener() {
            @Override
            public void onJumpToZone(int index) {
                // index is the adapter position, which matches mExpList because the adapter shares
                // that list.
                ExperienceListResponse.DataBean bean = mExpList.get(index);
                FTZoneActivity.start(CityPageActivity.this, bean.getCreateuid());
            }

            @Override
            public void onJumpToDetail(int index) {
                ExperienceListResponse.DataBean bean = mExpList.get(index);
                // Opened with EXP_DETAIL, so an OK result reloads the experience list.
                ExperienceDetailActivity.start(CityPageActivity.this, bean.getId(), mYLimit, RequestCode.EXP_DETAIL);
            }
        });

        mExpAdapter.setOnItemOptionCallback(new ExperienceAdapter.OnItemOptionCallback() {
            @Override
            public void onClickPraise(int index, ExperienceListResponse.DataBean item) {
                // Flips the like flag between "01" and "00" on the list entry.
                mExpList.get(index).setPraiseflg("01".equals(item.getPraiseflg()) ? "00" : "01");
                // The step reads item's flag after the flip above. When item is the same object as
                // mExpList.get(index), that is the new flag, so liking a count of 7 gives 8 and
                // unliking 8 gives 7.
                mExpList.get(index).setPraisecnt(item.getPraisecnt() + ("01".equals(item.getPraiseflg()) ? 1 : -1));
                experienceViewModel.doPraise(item.getId(), mExpList.get(index).getPraiseflg());
                // The "payloads_praise" payload lets the adapter rebind only the like part of the
                // row.
                mExpAdapter.notifyItemChanged(index, "payloads_praise");
            }

            @Override
            public void onClickComment(int index, ExperienceListResponse.DataBean item) {
                ExperienceDetailActivity.start(CityPageActivity.this, item.getId(), true, mYLimit, RequestCode.EXP_DETAIL);
            }

            @Override
            public void onMoreClick(int index, ExperienceListResponse.DataBean item, boolean ismyself, boolean isAdministrator) {
                // Compares the signed-in uid read in initData with the entry's creator. The three
                // blocks below cover the author, another user with admin rights, and another user
                // without them, so each tap shows exactly one dialog.
                boolean isSelf = uid.equals(mExpList.get(index).createuid);
                if (isSelf) {
                    List<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.dialog_edit_company_text_0));
                    strings.add(getString(R.string.delete));
                    DialogUtil.showListDialog(CityPageActivity.this, null, strings.size(), strings,
                                                  new DialogUtil.OnItemClickCallBack() {
                                                      @Override
                                                      public void onItemClick(String s) {
                                                          // Menu choices are matched by their displayed text,
                                                          // so the strings here must equal the ones added
                                                          // above.
                                                          if (TextUtils.equals(s, getString(R.string.delete))) {
                                                              DialogUtil.showCommonDialog(CityPageActivity.this, getString(R.string.prompt),
                                                                                          getString(R.string.activity_experience_delete), getString(R.string.cancel),
                                                                                          getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                                                          @Override
                                                                          public void onConfirm() {
                                                                              // The row is removed and the count lowered right
                                                                              // away, without waiting for getDeleteExpResult. The
                                                                              // row is found by its item, as the list may have
                                                                              // changed while the dialog was open.
                                                                              experienceViewModel.delete(item.getId());
                                                                              mExpList.remove(item);
                                                                              mExpAdapter.notifyDataSetChanged();
                                                                              totalRows--;
                                                                              setTotalRows();
                                                                          }

                                                                          @Override
                                                                          public void onCancel() {

                                                                          }
                                                                      });
                                                          }
                                                          if (TextUtils.equals(s, getString(R.string.dialog_edit_company_text_0))) {
                                                              // Checks the creator again against the uid from
                                                              // UserRepository before opening the editor with
                                                              // EDIT_EXP; an OK result reloads the list.
                                                              if (UserRepository.getInstance().getUid().equals(item.getCreateuid())) {
                                                                  AddOrEditExperienceActivity.edit(CityPageActivity.this, item, RequestCode.EDIT_EXP);
                                                              }

                                                          }
                                                      }
                                                  });
                }

                if (!isSelf && isAdministrator) {
                    DialogUtil.showWarnBan(CityPageActivity.this, new DialogUtil.VersionUpdatedListener() {
                        @Override
                        public void closeSelect() {
                            // Choosing close in the admin dialog leads to the same
                            // confirm-and-delete steps as the author's own delete.
                            DialogUtil.showCommonDialog(CityPageActivity.this, getString(R.string.prompt),
                                                        getString(R.string.activity_experience_delete), getString(R.string.cancel),
                                                        getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // As in the author's path, the row and count are
                                            // updated locally at once, removing the row by its
                                            // object.
                                            experienceViewModel.delete(item.getId());
                                            mExpList.remove(item);
                                            mExpAdapter.notifyDataSetChanged();
                                            totalRows--;
                                            setTotalRows();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }

                        @Override
                        public void onLeftSelect() {
                            // Opens the moderation page in "warn" mode for this entry's id; "ban"
                            // and "report" below use the same page.
                            ProhibitActivity.start(CityPageActivity.this, "warn", item.id);
                        }

                        @Override
                        public void onRightSelect() {
                            ProhibitActivity.start(CityPageActivity.this, "ban", item.id);
                        }
                    });
                }

                if (!isSelf && !isAdministrator) {
                    DialogUtil.showReport(CityPageActivity.this, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // Only the right button leads anywhere; the left button just closes
                            // the report dialog.
                            ProhibitActivity.start(CityPageActivity.this, "report", item.id);
                        }
                    });
                }
            }
        });
    }

    /**
     * Advances the banner every DELAY_MILLS. It reschedules itself in all cases, so with only the
     * placeholder the loop keeps waiting and starts moving once photos arrive.
     */
    private final Runnable runnable = new Runnable() {
        public void run() {
            // 图片低于两张不做滚动
            if (mPicList.size() == 1) {
                mHandler.postDelayed(runnable, DELAY_MILLS);
                return;
            }

            // 移动viewpager
            int currentIndex = mViewPager.getCurrentItem() + 1;
            // Both pagers move one page with animation, so they stay on the same item and the
            // transparent pager's callback updates the indicator and author text.
            mViewPager.setCurrentItem(currentIndex, true);

            // 移动透明的viewpager
            int currentIndex2 = mViewPagerTransparent.getCurrentItem() + 1;
            mViewPagerTransparent.setCurrentItem(currentIndex2, true);

            mHandler.postDelayed(runnable, DELAY_MILLS);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(runnable); // 页面暂停或离开后停止轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause removes every pending run, so each resume starts exactly one chain of posts.
        mHandler.postDelayed(runnable, DELAY_MILLS); // 开始轮播
    }

    @OnClick({R.id.iv_back, R.id.iv_black_back, R.id.rl_check_in, R.id.layout_add_exp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_black_back: {
                // Sends the same refresh event as a delete result before leaving the page.
                experienceViewModel.sendEvent("publish_dot_info_change", new BaseEvent<String>("删除我打的点"));
                onBackPressed();
                break;
            }
            case R.id.rl_check_in: {
                // Only the check-in page receives the province and coordinates.
                CityPunchInActivity.start(CityPageActivity.this,
                                          mSelectedCity, mSelectedCountry, mSelectedProvince,
                                          mSelectedLng, mSelectedLat);
                break;
            }
            case R.id.layout_add_exp: {
                // Opened with CREATE_EXP, so an OK result reloads the experience list.
                AddOrEditExperienceActivity.start(this, mSelectedCity, mSelectedCountry, RequestCode.CREATE_EXP);
                break;
            }
        }
    }

    /**
     * The extra keys must match the ones onCreate reads; region travels along but is only stored
     * in mSelectedRegion.
     */
    public static void start(Context context, String city, String country, String region, String province, double lng, double lat, String yLimit) {
        Intent intent = new Intent(context, CityPageActivity.class);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_region", region);
        intent.putExtra("arg_province", province);
        intent.putExtra("arg_lng", lng);
        intent.putExtra("arg_lat", lat);
        intent.putExtra("arg_ylimit", yLimit);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // All three request codes lead to a reload of the first page, which replaces the list
            // in the observer.
            if (requestCode == RequestCode.CREATE_EXP || RequestCode.EXP_DETAIL == requestCode || RequestCode.EDIT_EXP == requestCode) {
                experienceViewModel.queryExperienceList(false, 20, mSelectedCity, mSelectedCountry, null);
            }
            if (requestCode == RequestCode.DELETE_PHOTO_WALL) {
                mapPointViewModel.queryPhotoWallList(20, false, mSelectedCity, mSelectedCountry, "00");
            }
        }
    }

    /**
     * The static accessors below give other classes access to this activity's private views and
     * state. Each takes the instance to read or write.
     */
    public static LinearLayout getSecretaryLayout(CityPageActivity cityPageActivity) {
        return cityPageActivity.mLlSecretary;
    }

    public static String getYLimit(CityPageActivity cityPageActivity) {
        return cityPageActivity.mYLimit;
    }

    public static int getScrollY(CityPageActivity cityPageActivity) {
        return cityPageActivity.mScrollY;
    }

    public static ViewPager2 getViewPager(CityPageActivity cityPageActivity) {
        return cityPageActivity.mViewPager;
    }

    public static TextView getIndicatorView(CityPageActivity cityPageActivity) {
        return cityPageActivity.mTvIndicator;
    }

    public static List getPicDetailList(CityPageActivity cityPageActivity) {
        return cityPageActivity.mPicDetailList;
    }

    public static TextView getAuthorView(CityPageActivity cityPageActivity) {
        return cityPageActivity.mTvAuthor;
    }

    /**
     * Stores the pull offset used in the banner translation and returns the same value.
     */
    public static int setOffset(CityPageActivity cityPageActivity, int offset) {
        cityPageActivity.mOffset = offset;
        return offset;
    }

    public static LinearLayout getSubTitleOfExpLayout(CityPageActivity cityPageActivity) {
        return cityPageActivity.mLlSubTitleOfExp;
    }


    public static List getPicList(CityPageActivity cityPageActivity) {
        return cityPageActivity.mPicList;
    }

    /**
     * Overwrites the clamped scroll value used in the banner translation; returns it unchanged.
     */
    public static int setScrollY(CityPageActivity cityPageActivity, int scrollY) {
        cityPageActivity.mScrollY = scrollY;
        return scrollY;
    }

    public static LinearLayout getExpPinLayout(CityPageActivity cityPageActivity) {
        return cityPageActivity.mLlExpPin;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static Handler getHandler(CityPageActivity cityPageActivity) {
        return cityPageActivity.mHandler;
    }

    public static Runnable getRunnable(CityPageActivity cityPageActivity) {
        return cityPageActivity.runnable;
    }

    public static Context getActivityContext(CityPageActivity cityPageActivity) {
        return cityPageActivity.mContext;
    }

    public static LinearLayout getNavWhiteLayout(CityPageActivity cityPageActivity) {
        return cityPageActivity.mLlNavWhite;
    }

    public static LinearLayout getNavLayout(CityPageActivity cityPageActivity) {
        return cityPageActivity.mLlNav;
    }

    public static ViewPager2 getTransparentViewPager(CityPageActivity cityPageActivity) {
        return cityPageActivity.mViewPagerTransparent;
    }

    /**
     * Passes flag through unchanged; the two wrappers differ only in name, and the caller's flag
     * decides the text color.
     */
    public static void showStatusBarTextColor(CityPageActivity cityPageActivity, boolean flag) {
        cityPageActivity.setStatusBarTextColor(flag);
    }

    public static void hideStatusBarTextColor(CityPageActivity cityPageActivity, boolean flag) {
        cityPageActivity.setStatusBarTextColor(flag);
    }

    public static int getStatusBarHeightPx(CityPageActivity cityPageActivity) {
        return cityPageActivity.statusBarHeight;
    }

    public static TextView getCheckInStatisticsView(CityPageActivity cityPageActivity) {
        return cityPageActivity.mTvCheckInStatistics;
    }

    /**
     * The subtitle and the pinned header get the same formatted count, so they stay in step. It
     * runs after each list result and after each local delete.
     */
    private void setTotalRows() {
        mTvSubTitleOfExp.setText(String.format(getString(R.string.activity_city_page_text_6), totalRows));
        mTvExpPin.setText(String.format(getString(R.string.activity_city_page_text_6), totalRows));
    }

    public static MineViewPagerAdapter getPhotoWallAdapter(CityPageActivity cityPageActivity) {
        return cityPageActivity.mAdapter;
    }

    public static int getOffset(CityPageActivity cityPageActivity) {
        return cityPageActivity.mOffset;
    }

    public static List getExpList(CityPageActivity cityPageActivity) {
        return cityPageActivity.mExpList;
    }

    public static TextView getEmptyView(CityPageActivity cityPageActivity) {
        return cityPageActivity.mTvEmptyView;
    }

    /**
     * Sets the count without refreshing the text; call updateTotalRowsText afterwards to show it.
     */
    public static int setTotalRowsValue(CityPageActivity cityPageActivity, int rows) {
        cityPageActivity.totalRows = rows;
        return rows;
    }

    public static String getSelectedCity(CityPageActivity cityPageActivity) {
        return cityPageActivity.mSelectedCity;
    }

    public static String getSelectedCountry(CityPageActivity cityPageActivity) {
        return cityPageActivity.mSelectedCountry;
    }

    /**
     * Post-decrement: returns the count before lowering it, so 5 returns 5 and leaves 4. The text
     * is not updated here.
     */
    public static int decrementTotalRows(CityPageActivity cityPageActivity) {
        return cityPageActivity.totalRows--;
    }

    public static void updateTotalRowsText(CityPageActivity cityPageActivity) {
        cityPageActivity.setTotalRows();
    }

    public static ExperienceAdapter getExpAdapter(CityPageActivity cityPageActivity) {
        return cityPageActivity.mExpAdapter;
    }

}

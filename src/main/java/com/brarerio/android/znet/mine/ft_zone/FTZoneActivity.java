/*
 * Shows a user's profile zone: a looping photo carousel, header details, follow and fan counts,
 * and three record tabs. onCreate runs initViews, initData and initListener in that order, because
 * the data step needs the found views and the listener step needs the ViewModel and fragment list
 * that initData creates. Observers on FtZoneDetailViewModel LiveData fill the header and the tab
 * counts. The fields mPicList, lastPosition and dataBean are shared by the carousel callback, the
 * auto-scroll runnable and the click handler. Auto-scroll is posted in onResume and removed in
 * onPause, so it runs only while the screen is in the foreground.
 */
package com.brarerio.android.znet.mine.ft_zone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.MineViewPagerAdapter;
import com.brarerio.android.znet.mine.ft_zone.personal_info.FTMyDataActivity;
import com.brarerio.android.znet.mine.ft_zone.sub_list.EnterListFragment;
import com.brarerio.android.znet.mine.ft_zone.sub_list.FTZoneAllFragment;
import com.brarerio.android.znet.mine.ft_zone.sub_list.FTZonePunchInFragment;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ScreenUtil;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.ArrayList;
import java.util.List;

public class FTZoneActivity extends BaseActivity {

    /**
     * Fallback carousel image, used when the detail response has no picture list.
     */
    private static final String defaultCityPhoto = "https://cdn.example/sp/20200114/0_174347319908.jpg";
    /**
     * Interval in milliseconds between automatic carousel advances.
     */
    private static final long DELAY_MILLS = 4000;

    @BindView(R.id.rsl_avatar)
    RoundShadowLayout mRslAvatar;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_personal_sign)
    TextView mTvPersonalSign;
    @BindView(R.id.tv_edit_user_info)
    TextView mTvEdit;
    @BindView(R.id.ll_focusBtn)
    LinearLayout mLlFocus;
    @BindView(R.id.ll_fanBtn)
    LinearLayout mLlFan;
    @BindView(R.id.ll_cityBtn)
    LinearLayout mLlCity;
    @BindView(R.id.ll_countryBtn)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_concern_num)
    TextView mTvConcernNum;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_city_num)
    TextView mTvCityNum;
    @BindView(R.id.tv_country_num)
    TextView mTvCountryNum;
    @BindView(R.id.tv_ft_focu)
    TextView mTvFocu;
    @BindView(R.id.tv_ft_fan)
    TextView mTvFan;
    @BindView(R.id.tv_ft_city)
    TextView mTvCity;
    @BindView(R.id.tv_ft_country)
    TextView mTvCountry;
    @BindView(R.id.ll_concern_status)
    LinearLayout mLlConcern;
    @BindView(R.id.iv_concern_status)
    ImageView mIvConcern;
    @BindView(R.id.tv_concern_status)
    TextView mTvConcern;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Both status bar placeholders are resized to the measured status bar height in initViews, so
     * the navigation bars sit below the system status bar.
     */
    private View mViewStatusBarPlaceholder;

    private View mViewStatusBarPlaceholder2;

    /**
     * 顶部外层轮播
     */
    private ViewPager2 mViewPager;

    /**
     * 轮播指示器
     */
    private LinearLayout mLlIndicator;

    /**
     * 白色导航栏
     */
    private LinearLayout mLlNavWhite;

    /**
     * 透明导航栏
     */
    private LinearLayout mLlNav;

    private AppBarLayout mAppbarLayout;

    /**
     * 底部布局
     */
    private ViewPager mVpRecord;
    private TextView mTvAll, mTvAllNum;
    private TextView mTvCheck, mTvCheckNum;
    private TextView mTvInput, mTvInputNum;

    private View mVAll, mVCheck, mVInput;

    private List<Fragment> mFragmentList;

    private MineViewPagerAdapter mAdapter;

    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity, which
     * is the main thread here.
     */
    private final Handler mHandler = new Handler();

    /**
     * 是否显示导航栏
     */
    private Boolean showNav = false;
    private LinearLayout mLlCollapseTitleLayout;

    /**
     * Measured once in initViews and used as the height of both placeholders.
     */
    private int statusBarHeight;
    /**
     * Backing list for the carousel adapter; it is cleared and refilled in place on each detail
     * result, so the adapter keeps the same list instance.
     */
    private List<String> mPicList;
    private FtZoneDetailViewModel mFtZoneDetailViewModel;

    /**
     * Latest profile data, set by the detail observer; the follow toggle in onClick reads and
     * changes its concernflg.
     */
    private FtZoneDetailResponse.DataBean dataBean;

    /**
     * uid is the profile being shown, taken from the launching intent; comparing it with the
     * signed-in uid decides which controls appear.
     */
    private String uid, useruid;

    /**
     * Starts at -1 so that the first setCurrentPage(0) call passes the equality guard and styles
     * the tabs.
     */
    private int curPos = -1;

    private int lastPosition; //保存当前轮播的位置

    /**
     * Stored as the fan count plus one and minus one each time the detail result gets this far.
     */
    private int addFansNum = 0;
    private int redFansNum = 0;

    private String mAvatarUrl;

    /**
     * Moves the carousel forward one page every DELAY_MILLS and re-posts itself, so it keeps
     * running until removeCallbacks in onPause; with a single picture it returns without
     * re-posting and the loop stops.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mPicList.size()==1) return;
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next, true);
            mHandler.postDelayed(runnable, DELAY_MILLS);
        }
    };

    /**
     * Builds the carousel adapter over an initially empty list, the three tab fragments for this
     * uid, and the ViewModel, then starts the detail request whose result arrives through the
     * observers set up in initListener.
     */
    private void initData() {
        mPicList = new ArrayList<>();
        mAdapter = new MineViewPagerAdapter(this, mPicList);
        mViewPager.setAdapter(mAdapter);
        // Starting far from position 0 leaves room to swipe backward; the indicator maps any
        // position to a dot with position modulo picture count.
        mViewPager.setCurrentItem(300, false);//配置第300个为初始化的图片
        lastPosition = 300;

        mFragmentList = new ArrayList<>();
        // Order matters: index 0 is the all tab, 1 the punch-in tab and 2 the enter-record tab,
        // matching the positions used by setCurrentPage and the tab clicks.
        mFragmentList.add(FTZoneAllFragment.newInstance(uid));
        mFragmentList.add(FTZonePunchInFragment.newInstance(uid));
        mFragmentList.add(EnterListFragment.newInstance(uid));

        mFtZoneDetailViewModel = new ViewModelProvider(this).get(FtZoneDetailViewModel.class);
        mFtZoneDetailViewModel.getFtZoneDetail(uid);
    }

    /**
     * Wires the carousel indicator, the collapsing toolbar switch, the record pager and both
     * ViewModel observers, then selects tab 0.
     */
    private void initListener() {
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skipped with one picture or none; with none, the modulo below would divide by
                // zero.
                if (mPicList.size() == 1) return;
                if (position == lastPosition) return;
                if (mPicList.size() == 0) return;
                // Example: with 3 pictures, moving from position 300 to 301 selects dot 1 and
                // clears dot 0.
                int index = position % mPicList.size();  //当前position对应的指示器
                int lastIndex = lastPosition % mPicList.size(); //上一个position

                mLlIndicator.getChildAt(index).setBackgroundResource(R.drawable.indicator_selected);
                mLlIndicator.getChildAt(lastIndex).setBackgroundResource(R.drawable.indicator_unselected);

                // Remembered so the next page change knows which dot to clear.
                lastPosition = position;
            }
        });

        // Swaps the transparent nav bar for the white one once the app bar is scrolled more than
        // 10 pixels, and back when it returns under 10; showNav makes each swap happen once per
        // crossing, and an offset of exactly 10 keeps the current state.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) > 10 && !showNav) {
                    mLlNavWhite.setVisibility(View.VISIBLE);
                    mLlNav.setVisibility(View.GONE);
                    // The argument false goes with the white bar and true with the transparent
                    // bar; the helper is inherited from BaseActivity.
                    setStatusBarTextColor(false);
                    showNav = true;
                } else if (Math.abs(verticalOffset) < 10 && showNav) {
                    mLlNavWhite.setVisibility(View.GONE);
                    mLlNav.setVisibility(View.VISIBLE);
                    setStatusBarTextColor(true);
                    showNav = false;
                }
            }
        });

        // The fragments are built ahead in mFragmentList and returned by index, and only the
        // visible page is resumed.
        mVpRecord.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With three fragments this keeps two off-screen pages alive, so all tabs stay loaded
        // while switching.
        mVpRecord.setOffscreenPageLimit(mFragmentList.size() - 1);
        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab styling in step with swipes; setCurrentPage skips setCurrentItem when
                // the pager is already on that page.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setCurrentPage(0);
        // Fills the three tab counters whenever the ViewModel publishes new numbers; a null value
        // leaves the old text.
        mFtZoneDetailViewModel.getTabNumLiveData().observe(this, zoneNum -> {
            if(zoneNum!=null){
                mTvCheckNum.setText(String.valueOf(zoneNum.punchInNum));
                mTvInputNum.setText(String.valueOf(zoneNum.enterRecordNum));
                mTvAllNum.setText(String.valueOf(zoneNum.allNum));
            }
        });

        // Fills the header from a fresh profile result and rebuilds the carousel; nothing changes
        // when the inner data is null.
        mFtZoneDetailViewModel.getFtZoneDetailResult().observe(this, ftZoneResult -> {
            if(ftZoneResult.data.data!=null){
                mLlRefresh.setVisibility(View.GONE);
                dataBean = ftZoneResult.data.data;
                if(TextUtils.isEmpty(ftZoneResult.data.data.uname)){
                    // Without a user name, the label is a resource string followed by the last
                    // four characters of the phone number.
                    mTvName.setText(getString(R.string.user)+ftZoneResult.data.data.phone.substring(ftZoneResult.data.data.phone.length()-4));
                }else {
                    mTvName.setText(CommonUtils.getName(ftZoneResult.data.data.uname));
                }

                // The real name line appears only when the repository's isInsideFlg is set and a
                // real name exists.
                if(UserRepository.getInstance().isInsideFlg()){
                    if(TextUtils.isEmpty(ftZoneResult.data.data.realname)){
                        mTvUserInfo.setVisibility(View.GONE);
                    }else {
                        mTvUserInfo.setVisibility(View.VISIBLE);
                        mTvUserInfo.setText(TextUtils.isEmpty(ftZoneResult.data.data.realname) ? getString(R.string.no_real_name) : ftZoneResult.data.data.realname);
                    }
                }else {
                    mTvUserInfo.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(ftZoneResult.data.data.intro)){
                    mTvPersonalSign.setVisibility(View.GONE);
                }else {
                    mTvPersonalSign.setText(ftZoneResult.data.data.intro);
                    mTvPersonalSign.setTextColor(ContextCompat.getColor(this, R.color.znet_color_001));
                    mTvPersonalSign.setVisibility(View.VISIBLE);
                }
                // Each counter is set in turn; a return here skips every later step, including the
                // avatar, follow state and carousel rebuild.
                if(TextUtils.isEmpty(String.valueOf(ftZoneResult.data.data.concernNum))) return;
                mTvConcernNum.setText(String.valueOf(ftZoneResult.data.data.concernNum));
                if(TextUtils.isEmpty(String.valueOf(ftZoneResult.data.data.fansNum))) return;
                mTvFansNum.setText(String.valueOf(ftZoneResult.data.data.fansNum));
                if(TextUtils.isEmpty(String.valueOf(ftZoneResult.data.data.citiesNum))) return;
                mTvCityNum.setText(String.valueOf(ftZoneResult.data.data.citiesNum));
                if(TextUtils.isEmpty(String.valueOf(ftZoneResult.data.data.countriesNum))) return;
                mTvCountryNum.setText(String.valueOf(ftZoneResult.data.data.countriesNum));

                addFansNum = ftZoneResult.data.data.fansNum+1;
                redFansNum = ftZoneResult.data.data.fansNum-1;

                Glide.with(this).load(ftZoneResult.data.data.picurl).error(R.mipmap.default_avatar).into(mIvAvatar);
                mAvatarUrl = ftZoneResult.data.data.picurl;

                // On one's own profile the edit button shows and the follow button hides; on
                // anyone else's profile it is the other way round.
                if(UserRepository.getInstance().getUid().equals(uid)){
                    mTvEdit.setVisibility(View.VISIBLE);
                    mLlConcern.setVisibility(View.GONE);
                }else {
                    mTvEdit.setVisibility(View.GONE);
                    mLlConcern.setVisibility(View.VISIBLE);
                }

                // A concernflg of "01" means already followed: the button is selected, the plus
                // icon is hidden and the label reads following.
                mLlConcern.setSelected("01".equals(ftZoneResult.data.data.concernflg));

                mIvConcern.setVisibility("01".equals(ftZoneResult.data.data.concernflg) ? View.GONE : View.VISIBLE);
                mTvConcern.setText("01".equals(ftZoneResult.data.data.concernflg) ? getString(R.string.following) : getString(R.string.follow));
                mTvConcern.setSelected("01".equals(ftZoneResult.data.data.concernflg));

                // Old pictures and dots are dropped before the new set is added, so repeated
                // results never stack duplicates.
                mPicList.clear();
                mLlIndicator.removeAllViews();
                if(!CommonUtils.isListEmpty(dataBean.picurls)){
                    mPicList.addAll(dataBean.picurls);
                }else {
                    mPicList.add(defaultCityPhoto);
                }

                // Swiping is allowed only when there is more than one picture.
                mViewPager.setUserInputEnabled(mPicList.size()>1);

                if(mPicList.size()>1){
                    // The selected dot is taken from the current pager position, so a refresh
                    // keeps the dot that matches the shown page.
                    lastPosition = mViewPager.getCurrentItem();
                    for(int i=0; i<mPicList.size(); i++){
                        ImageView indicator = new ImageView(this);
                        if(i==lastPosition % mPicList.size()){
                            indicator.setBackgroundResource(R.drawable.indicator_selected);
                        }else {
                            indicator.setBackgroundResource(R.drawable.indicator_unselected);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMarginEnd(SizeUtil.dip2px(this, 6));
                        indicator.setLayoutParams(params);
                        mLlIndicator.addView(indicator);
                    }
                }

                // Tells the carousel adapter that mPicList has new contents.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the views not bound by ButterKnife and sets both status bar placeholders to the
     * status bar height.
     */
    private void initViews() {

        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        mViewStatusBarPlaceholder = findViewById(R.id.view_statusbar_placeholder);
        mViewStatusBarPlaceholder2 = findViewById(R.id.view_statusbar_placeholder2);
        mViewPager = findViewById(R.id.viewpager);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mLlNavWhite = findViewById(R.id.ll_nav_white);
        mLlNav = findViewById(R.id.ll_nav);

        mAppbarLayout = findViewById(R.id.appbar_layout);

        mVpRecord = findViewById(R.id.vp_record);
        mTvAll = findViewById(R.id.tv_all);
        mTvAllNum = findViewById(R.id.tv_all_num);
        mTvCheck = findViewById(R.id.tv_check);
        mTvCheckNum = findViewById(R.id.tv_check_num);
        mTvInput = findViewById(R.id.tv_input);
        mTvInputNum = findViewById(R.id.tv_input_num);

        mVAll = findViewById(R.id.v_all);
        mVCheck = findViewById(R.id.v_check);
        mVInput = findViewById(R.id.v_input);

        mViewStatusBarPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        mViewStatusBarPlaceholder2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    }

    @OnClick({R.id.iv_avatar, 2131363857, R.id.tv_fans_num, R.id.iv_back, R.id.iv_black_back,
            R.id.tv_all, R.id.tv_all_num, R.id.tv_check, R.id.tv_check_num, R.id.tv_input, R.id.tv_input_num,
            R.id.ll_concern_status, R.id.tv_country_num, R.id.tv_focus_num, R.id.tv_ft_focu, R.id.tv_ft_fan,
            R.id.tv_ft_city, R.id.tv_city_num, R.id.tv_ft_country, R.id.tv_edit_user_info,
            R.id.ll_focusBtn, R.id.ll_fanBtn, R.id.ll_cityBtn, R.id.ll_countryBtn})
    public void onClick(View view) {
        // Stat buttons open FTMyDataActivity with index 0 for follows, 1 for fans, 2 for cities
        // and 3 for countries, but only on one's own profile; tab labels and counts switch record
        // pages.
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Nothing opens when the profile has no avatar URL yet.
                if(StringUtils.isEmptyString(mAvatarUrl)) return;
                ImagePreview
                        .getInstance()
                        //上下文
                        .setContext(FTZoneActivity.this)

                        //从第一张开始显示
                        .setIndex(0)
                        .setImage(mAvatarUrl)

                        //加载策略：始终加载原图
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)

                        //保存的文件夹名
                        .setFolderName("PreviewImages")

                        //缩放动画时长，单位ms；
                        .setZoomTransitionDuration(300)

                        //加载失败时，是否吐司提示；
                        .setShowErrorToast(true)

                        //是否允许点击关闭预览；
                        .setEnableClickClose(true)

                        //是否允许下拉关闭预览；
                        .setEnableDragClose(true)

                        //是否允许上拉关闭预览；
                        .setEnableUpDragClose(true)

                        //下拉关闭时，如果图片做过缩放，是否忽略缩放；
                        .setEnableDragCloseIgnoreScale(false)

                        //是否显示下载按钮；
                        .setShowDownButton(false)

                        //加载失败占位图；
                        .setErrorPlaceHolder(R.drawable.load_failed)

                        .startActivity();
                break;
            case R.id.ll_cityBtn:
            case R.id.tv_city_num:
            case R.id.tv_ft_city:
                if(TextUtils.equals(uid, UserRepository.getInstance().getUid())){
                    FTMyDataActivity.start(this, 2);
                }
                break;
            case R.id.ll_countryBtn:
            case R.id.tv_country_num:
            case R.id.tv_ft_country:
                if(TextUtils.equals(uid, UserRepository.getInstance().getUid())){
                    FTMyDataActivity.start(this, 3);
                }
                break;
            case R.id.ll_fanBtn:
            case R.id.tv_fans_num:
            case R.id.tv_ft_fan:
                if(TextUtils.equals(uid, UserRepository.getInstance().getUid())){
                    FTMyDataActivity.start(this, 1);
                }
                break;
            case R.id.ll_focusBtn:
            case R.id.tv_focus_num:
            case R.id.tv_ft_focu:
                if(TextUtils.equals(uid, UserRepository.getInstance().getUid())){
                    FTMyDataActivity.start(this, 0);
                }
                break;
            case R.id.ll_concern_status:
                // The request carries the flag from before the toggle; the fan count and flag are
                // then changed locally without waiting for a response.
                mFtZoneDetailViewModel.doConcern(dataBean.concernflg, dataBean.createuid, "00");
                // Parses the shown fan count and moves it by one: with flag "00" and text "12" it
                // shows 13, with flag "01" it shows 11.
                mTvFansNum.setText("01".equals(dataBean.concernflg) ? String.valueOf(Integer.valueOf(mTvFansNum.getText().toString())-1) : String.valueOf(Integer.valueOf(mTvFansNum.getText().toString())+1));
                // Flips between "00" and "01" so the next tap sends the opposite request.
                dataBean.concernflg = "01".equals(dataBean.concernflg) ? "00" : "01";
                //修改关注与未关注状态
                mLlConcern.setSelected("01".equals(dataBean.concernflg));
                //判断是否要在关注状态显示加号
                mIvConcern.setVisibility("01".equals(dataBean.concernflg) ? View.GONE : View.VISIBLE);
                //判断关注
                mTvConcern.setText("01".equals(dataBean.concernflg) ? getString(R.string.following) : getString(R.string.follow));
                break;
            case R.id.tv_edit_user_info:
                // Started with a request code so onActivityResult can reload the profile after
                // editing.
                EditUserInfoActivity.start(this, RequestCode.USER_INFORMATION_CHANGE);
                break;
            case R.id.tv_all:
            case R.id.tv_all_num:
                setCurrentPage(0);
                break;
            case R.id.tv_check:
            case R.id.tv_check_num:
                setCurrentPage(1);
                break;
            case R.id.tv_input:
            case R.id.tv_input_num:
                setCurrentPage(2);
                break;
            case R.id.iv_back:
            case R.id.iv_black_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen reloads the profile; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == RequestCode.USER_INFORMATION_CHANGE) {
            //个人资料更改
            refreshData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_zone);

        // Bound before any view is used, since the observers write to the ButterKnife fields.
        ButterKnife.bind(this);

        // The profile uid comes from the extra written by both start methods; later requests and
        // own-profile checks use it.
        uid = getIntent().getStringExtra("arg_ft_zone");

        useruid = UserRepository.getInstance().getUid();

        setTransparentForWindow();
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-scroll loop so it does not run in the background.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the auto-scroll loop after the first delay; the matching removal in onPause
        // keeps only one loop posted.
        mHandler.postDelayed(runnable, DELAY_MILLS);
    }

    /**
     * Asks the ViewModel for the profile again; the existing observer redraws the header.
     */
    public void refreshData(){
        mFtZoneDetailViewModel.getFtZoneDetail(uid);
    }

    /**
     * Starts this screen for the given profile uid, passed under the extra key that onCreate
     * reads.
     */
    public static void start(Context context, String ftZone) {
        Intent starter = new Intent(context, FTZoneActivity.class);
        starter.putExtra("arg_ft_zone", ftZone);
        context.startActivity(starter);
    }

    /**
     * Same as the Context version but launches through the fragment.
     */
    public static void start(Fragment fragment, String ftZone) {
        Intent starter = new Intent(fragment.getActivity(), FTZoneActivity.class);
        starter.putExtra("arg_ft_zone", ftZone);
        fragment.startActivity(starter);
    }

    /**
     * Selects record tab pos and restyles all three tab headers: the active label is 20sp and bold
     * in the main color with its underline shown, and the others are 15sp, normal and grey with
     * underlines hidden.
     */
    private void setCurrentPage(int pos) {
        // Repeated selections return early; this also stops the loop between this method and the
        // pager's onPageSelected.
        if (pos == curPos) return;
        curPos = pos;
        // setCurrentItem is called only when the pager is not already on pos, such as when a tab
        // label is tapped rather than swiped.
        if (mVpRecord.getCurrentItem() != curPos) {
            mVpRecord.setCurrentItem(curPos);
        }

        mTvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 0 ? 20 : 15);
        mTvAll.setTypeface(pos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvAllNum.setTypeface(pos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvAll.setTextColor(pos == 0 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mTvAllNum.setTextColor(pos == 0 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mVAll.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);

        mTvCheck.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 1 ? 20 : 15);
        mTvCheck.setTypeface(pos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvCheckNum.setTypeface(pos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvCheck.setTextColor(pos == 1 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mTvCheckNum.setTextColor(pos == 1 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mVCheck.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);

        mTvInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 2 ? 20 : 15);
        mTvInput.setTypeface(pos == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvInputNum.setTypeface(pos == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvInput.setTextColor(pos == 2 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mTvInputNum.setTextColor(pos == 2 ? getResources().getColor(R.color.znet_color_001): getResources().getColor(R.color.common_grey));
        mVInput.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }
}

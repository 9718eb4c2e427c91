/*
 * Shows the entry page for one city: it reads the city, country, region, coordinates and a
 * "y-limit" value from the launching intent, then builds a four-page pager whose tabs show
 * per-category counts. onCreate runs the setup in a fixed order: read the extras, bind clicks,
 * build the views and the pager, create the two view models and send the first queries, register
 * the observers, then select the starting page. One observer writes the tab counts and the other
 * writes the check-in text and the avatars. Tab clicks and page swipes both go through
 * setCurrentPage. A static weak reference lets other code close the newest instance.
 */
package com.brarerio.android.znet.city_page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MapPointCntListResponse;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.city_page.ui.cszx_page.ExpPageFragment;
import com.brarerio.android.znet.city_page.ui.ftpage.FTPageFragment;
import com.brarerio.android.znet.city_page.ui.network_page.NetworkPageFragment;
import com.brarerio.android.znet.city_page.ui.nfc_page.NFCPageFragment;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.ExperienceViewModel;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ScreenUtil;
import com.brarerio.android.znet.widget.AvatarView;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 城市数据入口页面，分页展示 FT、NFC、网络和体验四个子页面。
 */
public class CityEntryDataActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView mTvFtNum;
    private TextView mTvNfcNum;
    private TextView mTvNetworkNum;
    private TextView mTvCszxNum;
    private LinearLayout mLlFt;
    private LinearLayout mLlNfc;
    private LinearLayout mLlNetwork;
    private LinearLayout mLlCszx;
    private View mViewStatusBarPlaceholder;
    private int statusBarHeight;
    private TextView mTvTitle;
    private TextView mTvLabel;
    private TextView mTvCheckInStatistics;
    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedRegion;
    private LinearLayout mLlSecretary;
    private double mSelectedLng;
    private double mSelectedLat;

    private TextView mTvFtTest;
    private TextView mTvNfcTest;
    private TextView mTvOperator;
    private TextView mTvSuggestion;
    private RoundImageViewEdge mIvAvatar3;

    /**
     * Set in onCreate to the newest instance and held weakly, so it does not keep that activity in
     * memory after it is destroyed; finishActivity acts only on this one instance.
     */
    public static WeakReference<CityEntryDataActivity> activityRef;


    public MapPointViewModel mapPointViewModel;
    public ExperienceViewModel experienceViewModel;
    public static final int POS_FT = 0;
    public static final int POS_NFC = 1;
    public static final int POS_NETWORK = 2;
    public static final int POS_CSZX = 3;
    /**
     * Starts at -1, matching no page, so the first setCurrentPage call always reaches
     * setCurrentItem, even for page 0.
     */
    private int curPos = -1;
    /**
     * Count from the type "05" reply; it stays 0 until that reply arrives, and both observers put
     * it into the check-in text.
     */
    private int expNum = 0;

    /**
     * Returns true only when a live instance was found and told to finish; it returns false when
     * none was created, the reference was cleared, or that instance is already finishing or
     * destroyed.
     */
    public static boolean finishActivity(){
        if (activityRef!=null){
            CityEntryDataActivity activity = activityRef.get();
            if (activity!=null && !activity.isDestroyed() && !activity.isFinishing()){
                activity.finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Must run after initView, because it writes mTvTitle, and before initListener, which observes
     * the view models created here; both view models are scoped to this activity.
     */
    private void initData() {
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        ExperienceViewModel.ViewModelFactory factory = new ExperienceViewModel.ViewModelFactory(getIntent().getStringExtra("arg_ylimit"));
        experienceViewModel = new ViewModelProvider(this,factory).get(ExperienceViewModel.class);
        // A Chinese locale shows the city name as it came in the intent; any other locale shows
        // the name converted by GeoRepository.
        mTvTitle.setText(OsUtils.isZh()?mSelectedCity:GeoRepository.getInstance().getCityZHToEn(mSelectedCity));
        // onResume sends this same query again, so on first launch the counts are requested twice
        // and the later reply overwrites the earlier one.
        mapPointViewModel.queryMapPointCntList(mSelectedCity,mSelectedCountry,mSelectedRegion,getIntent().getStringExtra("arg_ylimit"));
        mapPointViewModel.getNum(mSelectedCity,mSelectedCountry);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same path as tab clicks, so the tab highlights follow the
                // swiped page; calling setCurrentItem for the page already shown does not move the
                // pager.
                CityEntryDataActivity.selectPage(CityEntryDataActivity.this,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mapPointViewModel.getMapPointCntListResult().observe(this, new Observer<BaseListResult<List<MapPointCntListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MapPointCntListResponse.DataBean>> listBaseListResult) {
                // Type codes "01" FT, "02" NFC, "03" network and "04" cszx set the tab counts.
                // "05" is stored as expNum and refreshes the check-in statistics text once a
                // check-in reply has arrived; any other code is ignored. A null result or a
                // null list leaves every count unchanged.
                if (listBaseListResult!=null && listBaseListResult.listData!=null){
                    for (MapPointCntListResponse.DataBean dataBean:listBaseListResult.listData){
                        if (dataBean.getType().equals("01")){
                            CityEntryDataActivity.getFtNumView(CityEntryDataActivity.this)
                                    .setText(dataBean.getNum()+"");
                        }else if (dataBean.getType().equals("02")){
                            CityEntryDataActivity.getNfcNumView(CityEntryDataActivity.this)
                                    .setText(dataBean.getNum()+"");
                        }else if (dataBean.getType().equals("03")){
                            CityEntryDataActivity.getNetworkNumView(CityEntryDataActivity.this)
                                    .setText(dataBean.getNum()+"");
                        }else if (dataBean.getType().equals("04")){
                            CityEntryDataActivity.getCszxNumView(CityEntryDataActivity.this)
                                    .setText(dataBean.getNum()+"");
                        }else if(dataBean.getType().equals("05")){
                             CityEntryDataActivity.setExpNum(CityEntryDataActivity.this,dataBean.getNum());
                             // The count reply and the check-in reply can arrive in either order,
                             // so whichever comes second writes the final text with both values:
                             // here the stored check-in value is read, and the check-in observer
                             // reads expNum.
                             NumBean numBean = mapPointViewModel.getNumResult().getValue();
                             if (numBean != null) {
                                 CityEntryDataActivity.getCheckInStatisticsView(CityEntryDataActivity.this).setText(getString(R.string.check_in_num_exp_num, numBean.data.peopleNum, numBean.data.cityPunchNum, CityEntryDataActivity.getExpNum(CityEntryDataActivity.this)));
                             }
                        }
                    }
                }
            }
        });
        mapPointViewModel.getNumResult().observe(this, new Observer<NumBean>() {
            @Override
            public void onChanged(NumBean numBean) {
                // If the "05" count has not arrived yet, expNum is still 0 here and the text shows
                // 0 until the count observer writes it again.
                String txt = getString(R.string.check_in_num_exp_num, numBean.data.peopleNum, numBean.data.cityPunchNum,CityEntryDataActivity.getExpNum(CityEntryDataActivity.this));
                CityEntryDataActivity.getCheckInStatisticsView(CityEntryDataActivity.this).setText(txt);
                List<String> pictures = numBean.data.picurlList;
                // Shows at most three avatars; for example, 5 picture URLs give 3 avatars and 2
                // give 2.
                int size = Math.min(pictures.size(), 3);
                // New avatar views are appended to the layout, so the views added by earlier
                // replies stay in place.
                for (int i = 0; i < size; i++) {
                    AvatarView avatarView = new AvatarView(CityEntryDataActivity.this);
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtil.dip2px(CityEntryDataActivity.this, 30), SizeUtil.dip2px(CityEntryDataActivity.this, 30));
                    if (i > 0) {
                        // Every avatar after the first gets a -6dp left margin, so each one
                        // overlaps the one before it.
                        layoutParams.setMargins(SizeUtil.dip2px(CityEntryDataActivity.this, -6), 0, 0, 0);
                    }
                    avatarView.setLayoutParams(layoutParams);
                    // The 28dp icon sits inside the 30dp box, leaving a 1dp ring on each side.
                    avatarView.setmIconHeight(SizeUtil.dip2px(CityEntryDataActivity.this, 28));
                    avatarView.setmIconWidth(SizeUtil.dip2px(CityEntryDataActivity.this, 28));
                    avatarView.setmIconSrc(pictures.get(i));
                    CityEntryDataActivity.getSecretaryLayout(CityEntryDataActivity.this).addView(avatarView);
                }
            }
        });
    }

    private void initView() {
        // This value replaces the one computed in onCreate, and it is the one used to size the
        // placeholder.
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        mViewStatusBarPlaceholder = findViewById(R.id.view_statusbar_placeholder);
        mTvTitle = findViewById(R.id.tv_title);
        mTvLabel = findViewById(R.id.tv_label);
        mTvFtNum = findViewById(R.id.tv_ft_num);
        mLlFt = findViewById(R.id.ll_ft);
        mTvNfcNum = findViewById(R.id.tv_nfc_num);
        mLlNfc = findViewById(R.id.ll_nfc);
        mTvNetworkNum = findViewById(R.id.tv_network_num);
        mLlNetwork = findViewById(R.id.ll_network);
        mTvCszxNum = findViewById(R.id.tv_cszx_num);
        mLlCszx = findViewById(R.id.ll_cszx);
        mTvCheckInStatistics = findViewById(R.id.tv_check_in_statistics);
        viewPager = findViewById(R.id.vp);
        mLlSecretary = findViewById(R.id.ll_secretary);
        mTvFtTest = findViewById(R.id.tv_ft_test);
        mTvNfcTest = findViewById(R.id.tv_nfc_test);
        mTvOperator = findViewById(R.id.tv_operator);
        mTvSuggestion = findViewById(R.id.tv_suggestion);
        // The placeholder is exactly as tall as the status bar, so the content starts below the
        // transparent bar that setTransparentForWindow allows it to draw under.
        ViewGroup.LayoutParams layoutParamsStatusBar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, statusBarHeight);
        mViewStatusBarPlaceholder.setLayoutParams(layoutParamsStatusBar);
        // Outside Chinese locales these labels get smaller fixed sizes in sp.
        if (!OsUtils.isZh()){
            mTvSuggestion.setTextSize(12);
            mTvOperator.setTextSize(14);
            mTvNfcTest.setTextSize(14);
            mTvFtTest.setTextSize(14);
        }
        initViewPager();
    }


    /**
     * These static accessors read fields of the given instance; the listeners and the adapter call
     * them with CityEntryDataActivity.this.
     */
    public static double getSelectedLng(CityEntryDataActivity target) {
        return target.mSelectedLng;
    }

    public static double getSelectedLat(CityEntryDataActivity target) {
        return target.mSelectedLat;
    }

    public static TextView getFtNumView(CityEntryDataActivity target) {
        return target.mTvFtNum;
    }
    public static TextView getNfcNumView(CityEntryDataActivity target) {
        return target.mTvNfcNum;
    }
    public static TextView getNetworkNumView(CityEntryDataActivity target) {
        return target.mTvNetworkNum;
    }
    public static TextView getCszxNumView(CityEntryDataActivity target){
        return target.mTvCszxNum;
    }

    public static int getExpNum(CityEntryDataActivity target) {
        return target.expNum;
    }

    /**
     * Stores the count and returns the value it stored.
     */
    public static int setExpNum(CityEntryDataActivity target,int num) {
        return target.expNum = num;
    }

    public static TextView getCheckInStatisticsView(CityEntryDataActivity target) {
        return target.mTvCheckInStatistics;
    }

    public static LinearLayout getSecretaryLayout(CityEntryDataActivity target) {
        return target.mLlSecretary;
    }

    public static String getSelectedCity(CityEntryDataActivity target) {
        return target.mSelectedCity;
    }

    private void initViewPager() {
        // A limit of 4 with only four pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(4);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the others are kept at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Must match the POS_ constants 0 to 3; each page is built with the same six
                // arguments.
                return 4;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position){
                    case POS_FT:
                        return FTPageFragment.newInstance(getSelectedCity(CityEntryDataActivity.this),
                                getSelectedCountry(CityEntryDataActivity.this),
                                getSelectedRegion(CityEntryDataActivity.this),
                                getSelectedLng(CityEntryDataActivity.this),
                                getSelectedLat(CityEntryDataActivity.this),
                                getIntent().getStringExtra("arg_ylimit"));
                    case POS_NFC:
                        return NFCPageFragment.newInstance(getSelectedCity(CityEntryDataActivity.this),
                                getSelectedCountry(CityEntryDataActivity.this),
                                getSelectedRegion(CityEntryDataActivity.this),
                                getSelectedLng(CityEntryDataActivity.this),
                                getSelectedLat(CityEntryDataActivity.this),
                                getIntent().getStringExtra("arg_ylimit"));
                    case POS_NETWORK:
                        return NetworkPageFragment.newInstance(getSelectedCity(CityEntryDataActivity.this),
                                getSelectedCountry(CityEntryDataActivity.this),
                                getSelectedRegion(CityEntryDataActivity.this),
                                getSelectedLng(CityEntryDataActivity.this),
                                getSelectedLat(CityEntryDataActivity.this),
                                getIntent().getStringExtra("arg_ylimit"));
                    case POS_CSZX:
                        return ExpPageFragment.newInstance(getSelectedCity(CityEntryDataActivity.this),
                                getSelectedCountry(CityEntryDataActivity.this),
                                getSelectedRegion(CityEntryDataActivity.this),
                                getSelectedLng(CityEntryDataActivity.this),
                                getSelectedLat(CityEntryDataActivity.this),
                                getIntent().getStringExtra("arg_ylimit"));
                    // getCount is 4, so this branch is reached only for a position outside POS_FT
                    // to POS_CSZX.
                    default:
                        return new Fragment();
                }
            }
        });

    }

    /**
     * The tab highlights are refreshed even when pos equals curPos. curPos is set before
     * setCurrentItem: when the item changes, the pager fires onPageSelected, which calls back in
     * here. For example, starting at index 2 sets curPos to 2, the callback then finds pos equal
     * to curPos and returns, and the call does not repeat.
     */
    private void setCurrentPage(int pos) {
        mLlFt.setSelected(pos==POS_FT);
        mLlNfc.setSelected(pos==POS_NFC);
        mLlNetwork.setSelected(pos==POS_NETWORK);
        mLlCszx.setSelected(pos==POS_CSZX);
        if (curPos == pos){
            return;
        }
        curPos=pos;
        viewPager.setCurrentItem(pos);
    }

    public static void selectPage(CityEntryDataActivity activity,int pos){
        activity.setCurrentPage(pos);
    }


    /**
     * The position should be one of the POS_ values; onCreate reads each extra back under the same
     * key.
     */
    public static void start(Context context,int position,String city,String country,String region, double cenLng, double cenLat,String yLimit){
        Intent intent = new Intent(context,CityEntryDataActivity.class);
        intent.putExtra("arg_default_select_index",position);
        intent.putExtra("arg_city",city);
        intent.putExtra("arg_country",country);
        intent.putExtra("arg_region",region);
        intent.putExtra("arg_lng",cenLng);
        intent.putExtra("arg_lat",cenLat);
        intent.putExtra("arg_ylimit",yLimit);
        context.startActivity(intent);
    }


    /**
     * Launches with no extras: city, country, region and y-limit are null, the coordinates come
     * from ZNetLocationManager, and the pager opens on the FT page.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CityEntryDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the content draw under a transparent status bar with a white navigation bar and
     * light-style navigation icons; the status bar placeholder keeps the header clear of it.
     */
    @Override
    public void setTransparentForWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
    }


    public static String getSelectedCountry(CityEntryDataActivity target) {
        return target.mSelectedCountry;
    }

    public static String getSelectedRegion(CityEntryDataActivity target) {
        return target.mSelectedRegion;
    }

    /**
     * The listeners are attached by CityEntryDataActivity_ViewBinding. The bottom bar opens
     * CityPageActivity with this page's city, coordinates and y-limit, plus the province saved by
     * ZNetLocationManager.
     */
    @OnClick({R.id.ll_ft, R.id.ll_nfc, R.id.ll_network, R.id.ll_cszx, R.id.iv_back, R.id.tsl_bottom_nav})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_ft:
                setCurrentPage(POS_FT);
                break;
            case R.id.ll_nfc:
                setCurrentPage(POS_NFC);
                break;
            case R.id.ll_network:
                setCurrentPage(POS_NETWORK);
                break;
            case R.id.ll_cszx:
                setCurrentPage(POS_CSZX);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tsl_bottom_nav:
                CityPageActivity.start(CityEntryDataActivity.this,mSelectedCity,
                        mSelectedCountry,mSelectedRegion, ZNetLocationManager.getInstance().getSaveProvince(),
                        mSelectedLng,
                        mSelectedLat,
                        getIntent().getStringExtra("arg_ylimit"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance replaces the reference, so finishActivity reaches only the most
        // recently created page.
        activityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_city_entry_data);
        mSelectedCity = getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        mSelectedRegion = getIntent().getStringExtra("arg_region");
        // When the intent has no coordinates, for example when it came from the no-argument start,
        // the location manager's current position is used.
        mSelectedLat = getIntent().getDoubleExtra("arg_lat", ZNetLocationManager.getInstance().getLatitude());
        mSelectedLng = getIntent().getDoubleExtra("arg_lng", ZNetLocationManager.getInstance().getLongitude());
        // Attaches the click handlers through the generated binding; it needs setContentView to
        // have run first so the views exist.
        ButterKnife.bind(this);
        statusBarHeight = SizeUtil.getStatusBarHeight(this);
        setTransparentForWindow();
        initView();
        initData();
        initListener();
        // This runs last so the page-change listener is already registered; the index defaults to
        // POS_FT.
        setCurrentPage(getIntent().getIntExtra("arg_default_select_index",POS_FT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent again on every resume; the count observer overwrites the tab counts with the newest
        // reply.
        mapPointViewModel.queryMapPointCntList(mSelectedCity,mSelectedCountry,mSelectedRegion,
                getIntent().getStringExtra("arg_ylimit"));
    }
}

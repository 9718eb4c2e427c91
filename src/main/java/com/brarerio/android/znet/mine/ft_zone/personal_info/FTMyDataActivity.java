/*
 * Shows a header of four clickable tabs (following, followers, cities, countries) over a four-page
 * ViewPager, with counts that come from FTMyDataViewModel. onCreate binds the views and reads the
 * uid. initData creates the ViewModel and fires the count request, then initpager installs the
 * adapter, the page listener and the observers. Every page change goes through setCurPage, which
 * restyles each tab via format. Count results fill the tab numbers and a one-time new-followers
 * badge, which two event channels can refresh or decrement.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;
import com.brarerio.android.znet.mine.ft_zone.personal_info.city.CitiesFragment;
import com.brarerio.android.znet.mine.ft_zone.personal_info.counrty.CountriesFragment;
import com.brarerio.android.znet.mine.ft_zone.personal_info.fans.FansFragment;
import com.brarerio.android.znet.mine.ft_zone.personal_info.focus.FocusFragment;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.OsUtils;

public class FTMyDataActivity extends BaseActivity {
    /**
     * 当前的position
     */
    public int currentPage = -1;

    /**
     * Assigned by findViewById in initData rather than by ButterKnife, so it stays null until
     * initData runs; initpager and the setCurrentItem call in onCreate depend on that order.
     */
    public ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_focus)
    RelativeLayout rlfocus;
    @BindView(R.id.rl_fans)
    RelativeLayout rlfan;
    @BindView(R.id.rl_city)
    RelativeLayout rlcity;
    @BindView(R.id.rl_countries)
    RelativeLayout rlcountry;
    @BindView(R.id.v_focus)
    View vfocus;
    @BindView(R.id.v_fans)
    View vfan;
    @BindView(R.id.v_countries)
    View vcountry;
    @BindView(R.id.v_city)
    View vcity;
    @BindView(R.id.tv_focus)
    TextView tvfocus;
    @BindView(R.id.tv_fans)
    TextView tvfan;
    @BindView(R.id.tv_city)
    TextView tvcity;
    @BindView(R.id.tv_countries)
    TextView tvcountry;
    @BindView(R.id.tv_focus_num)
    TextView tvfocus_num;
    @BindView(R.id.tv_fans_num)
    TextView tvfan_num;
    @BindView(R.id.tv_city_num)
    TextView tvcity_num;
    @BindView(R.id.tv_countries_num)
    TextView tvcountry_num;
    @BindView(R.id.tv_username)
    TextView tvusername;
    @BindView(R.id.myfans_num)
    TextView tvnfan_num;
    /**
     * Cleared by the first count result the observer receives, whether or not it has new
     * followers, so later refreshes update the four totals but never set the badge text again;
     * afterwards only the reduce_fans_num handler changes the badge.
     */
    public boolean isFirst = true;///只有首次结果显示新增粉丝数量

    private FTMyDataViewModel ftMyDataViewModel;
    private String uid;

    /**
     * Only the tab index is put in the intent, under arg_pos; onCreate hands it to setCurrentItem,
     * e.g. start(ctx, 2) opens on the cities page.
     */
    public static void start(Context context, int pos) {
        Intent starter = new Intent(context, FTMyDataActivity.class);
        starter.putExtra("arg_pos", pos);
        context.startActivity(starter);
    }

    private void initData() {
        // The ViewModel is scoped to this activity, so it and its LiveData outlive a configuration
        // change that recreates the activity.
        ftMyDataViewModel = new ViewModelProvider(this).get(FTMyDataViewModel.class);
        addBaseObserver(ftMyDataViewModel);
        // Starts the request before anything observes it; because LiveData gives its latest value
        // to a new active observer, a result that arrives before initpager calls observe is still
        // shown.
        ftMyDataViewModel.getMessageNum(uid);
        viewPager = findViewById(R.id.mini_vp);
    }

    private void initpager() {
        // With four pages, a limit of 5 keeps every page's fragment once created, so switching
        // tabs does not rebuild them; the behaviour flag still lets only the visible page reach
        // the resumed state.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Must match the four cases in getItem and the tab indices 0 to 3 used by
                // setCurPage and onClick.
                return 4;
            }

            @NonNull
            @Override
            public Fragment getItem(final int position) {
                switch (position) {
                    case 0://我关注的
                        return new FocusFragment();
                    case 1://关注我的
                        return new FansFragment();
                    case 2://关注的城市
                        return new CitiesFragment();
                    case 3://关注的国家
                        return new CountriesFragment();
                }
                // Not reached while getCount returns 4; it only satisfies the non-null return.
                return new Fragment();
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step whether the page changed by swipe or by a tab click,
                // since onClick only calls setCurrentItem.
                setCurPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ftMyDataViewModel.getMessageNumResult().observe(this, new Observer<FtZoneDetailResponse.DataBean>() {
            @Override
            public void onChanged(FtZoneDetailResponse.DataBean dataBean) {
                tvfocus_num.setText(Integer.toString(dataBean.concernNum));
                tvfan_num.setText(Integer.toString(dataBean.fansNum));
                tvcity_num.setText(Integer.toString(dataBean.citiesNum));
                tvcountry_num.setText(Integer.toString(dataBean.countriesNum));
                // Example: a first result with nfansNum 3 shows "+3"; with 0 the badge keeps
                // whatever visibility the layout gave it.
                if (isFirst && dataBean.nfansNum > 0) {
                    tvnfan_num.setText("+" + dataBean.nfansNum);
                    tvnfan_num.setVisibility(View.VISIBLE);
                }
                isFirst = false;
            }
        });

        // Re-runs the same request; the new result comes back through the observer above and, with
        // isFirst already false, updates only the totals.
        ftMyDataViewModel.registerEvent("refresh_my_page_top_num", String.class).observe(this, s -> {
            Debug.log(TAG, "收到REFRESH_MY_PAGE_TOP_NUM");
            ftMyDataViewModel.getMessageNum(uid);
        });

        ftMyDataViewModel.registerEvent("reduce_fans_num", Boolean.class).observe(this, s -> {
            Debug.log(TAG, "收到EventChannel.REDUCE_FANS_NUM");

            // The bean held by the LiveData is read here, and the else branch edits it in place
            // without posting, so repeated decrements build on each other until a new result
            // replaces it.
            final FtZoneDetailResponse.DataBean data = ftMyDataViewModel.getMessageNumResult().getValue();
            if (s) {
                // 直接隐藏新增粉丝数量
                tvnfan_num.setVisibility(View.GONE);
            } else {
                // 新增粉丝数量减1，不小于0
                if (data == null) {
                    return;
                }
                // Example: 2 becomes 1 and shows "+1"; 1 becomes 0 and hides the badge; 0 stays 0
                // because of the floor.
                final int nfansNum = Math.max(data.nfansNum - 1, 0);
                data.nfansNum = nfansNum;
                tvnfan_num.setText("+" + nfansNum);
                tvnfan_num.setVisibility(nfansNum > 0 ? View.VISIBLE : View.GONE);
            }

        });
    }

    private void setCurPage(int position) {
        // Stops a second restyle when the same page is reported again, e.g. the explicit call in
        // onCreate after setCurrentItem has already fired onPageSelected for page 2.
        if (currentPage == position) {
            return;
        }
        currentPage = position;
        // Each tab counts as selected only when its fixed index equals the new page, so for
        // positions 0 to 3 exactly one tab is highlighted.
        format(vfocus, tvfocus, tvfocus_num, 0, position);
        format(vfan, tvfan, tvfan_num, 1, currentPage);
        format(vcity, tvcity, tvcity_num, 2, currentPage);
        format(vcountry, tvcountry, tvcountry_num, 3, currentPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_mydata);
        setStatusBarColor(R.color.navigationbar, false);
        ButterKnife.bind(this);

        // Read before initData, which passes it to getMessageNum.
        uid = getIntent().getStringExtra("arg_ft_zone");

        tvusername.setText(UserRepository.getInstance().getRealName());

        // Each tab gets at least a quarter of the screen width, e.g. 1080 px gives 270 px apiece.
        final int width = SizeUtil.getScreenWidth(this);
        rlfocus.setMinimumWidth(width / 4);
        rlfan.setMinimumWidth(width / 4);
        rlcity.setMinimumWidth(width / 4);
        rlcountry.setMinimumWidth(width / 4);


        // initData must come first: it creates the ViewModel and looks up viewPager, and initpager
        // uses both.
        initData();
        initpager();
        // If arg_pos is absent, the default is currentPage, still -1 here, which ViewPager clamps
        // to page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("arg_pos", currentPage), false);
        // For tab 0 the pager is already there and fires no page change, so the start tab is marked here.
        setCurPage(viewPager.getCurrentItem());
    }

    /**
     * The indicator shows only when pos equals curPos, and the label and its count turn bold in
     * the znet colour. The label also grows from 15 to 17, but only when OsUtils.isZh() is true;
     * otherwise its size is left as it is.
     */
    public void format(View iView, TextView tvView, TextView tvView1, int pos, int curPos) {
        iView.setVisibility(curPos == pos ? View.VISIBLE : View.GONE);
        if (OsUtils.isZh()) {
            tvView.setTextSize(curPos == pos ? 17 : 15);
        }
        tvView.setTextColor(curPos == pos ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
        tvView.setTypeface(curPos == pos ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tvView1.setTextColor(curPos == pos ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
        tvView1.setTypeface(curPos == pos ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    @OnClick({R.id.rl_city, R.id.rl_fans, R.id.rl_focus, R.id.rl_countries, R.id.iv_back,R.id.v_countries,R.id.v_focus,R.id.v_fans,R.id.v_city,R.id.tv_focus, R.id.tv_fans, R.id.tv_countries, R.id.tv_city, R.id.tv_focus_num, R.id.tv_fans_num, R.id.tv_city_num, R.id.tv_countries_num})
    public void onClick(View view) {
        // Tab clicks only move the pager, and the header styling follows through onPageSelected;
        // clicking the tab that is already current fires no page change, so nothing is restyled.
        switch (view.getId()) {
            case R.id.rl_city:
            case R.id.tv_city:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_fans:
            case R.id.tv_fans:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_countries:
            case R.id.tv_countries:
                viewPager.setCurrentItem(3);
                break;
            case R.id.rl_focus:
            case R.id.tv_focus:
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }
}

/*
 * Hosts the punch-in records screen: two tab buttons over a ViewPager holding a location-record
 * fragment and an image-text-record fragment. onCreate runs initView, initData and initListener in
 * that order, because the listeners need both the views and the fragment list. Tab clicks and page
 * swipes both go through setCurrentPage, which uses curPos to keep the pager and the two
 * highlighted tab layouts in step. Leaving by the back button or by system back always sets
 * RESULT_OK for callers that started it for a result.
 */
package com.brarerio.android.znet.punch_in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的打卡点
 */
public class PunchInRecordActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_PUNCH_IN_SUCCESS_AND_SHOW_MORE_RECORD = 1002;

    public ImageView backButton;
    public TextView locationRecordTab;
    public TextView imageTextRecordTab;
    public RoundShadowLayout locationRecordLayout;
    public RoundShadowLayout imageTextRecordLayout;
    public ViewPager viewPager;
    public TextView hintView;

    /**
     * Starts at -1 so the first setCurrentPage(0) is not skipped by its same-position check.
     */
    private int curPos = -1;

    /**
     * The order is fixed as index 0 for location records and 1 for image-text records, which
     * matches the positions setCurrentPage and onClick use.
     */
    private List<Fragment> mFragmentList;

    public static void start(Context context) {
        Intent intent = new Intent(context, PunchInRecordActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(LocationRecordFragment.newInstance());
        mFragmentList.add(ImageTextRecordFragment.newInstance());
    }

    private void initListener() {
        locationRecordTab.setOnClickListener(this);
        imageTextRecordTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Only the visible page is resumed, while the other stays merely started. getItem hands
        // back the instances built in initData.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public @NonNull
            Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With two fragments the limit is 1, so the page not on screen keeps its view and its
        // loaded list while the user switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab click has already set curPos before the pager moves, so the onPageSelected
                // that follows returns early in setCurrentPage.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认选择溢签到
        setCurrentPage(0);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        locationRecordTab = (TextView) findViewById(R.id.tv_location_record);
        imageTextRecordTab = (TextView) findViewById(R.id.tv_image_text_record);
        locationRecordLayout = (RoundShadowLayout) findViewById(R.id.fl_location_record);
        imageTextRecordLayout = (RoundShadowLayout) findViewById(R.id.fl_image_text_record);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        hintView = (TextView) findViewById(R.id.tv_hint);
        //默认选中签到
        locationRecordLayout.setCustomSelected(true);
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing, so a caller using startActivityForResult gets
        // RESULT_OK whenever the user leaves by going back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_location_record) {
            //打卡点
            setCurrentPage(0);
        } else if (id == R.id.tv_image_text_record) {
            //图文
            setCurrentPage(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_record);
        initView();
        initData();
        initListener();
    }

    /**
     * @param position 0打卡点 1图文
     */
    private void setCurrentPage(int position) {
        // This guard stops the loop in which setCurrentItem fires onPageSelected, which calls back
        // here with the same position.
        if (position == curPos) return;
        curPos = position;
        if (viewPager.getCurrentItem() != curPos) {
            viewPager.setCurrentItem(curPos);
        }
        locationRecordLayout.setCustomSelected(position == 0);
        imageTextRecordLayout.setCustomSelected(position == 1);
    }

    /**
     * 进入activity，并等待返回结果
     *
     * @param context     context
     * @param requestCode 请求码
     */
    public static void start(Activity context, int requestCode) {
        // Starts the screen for a result; the caller receives requestCode back together with the
        // RESULT_OK set on back.
        Intent intent = new Intent(context, PunchInRecordActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}

/*
 * Shows a two-page city picker in a ViewPager whose pages are built per position: mainland at
 * position 0 and overseas at position 1. onCreate reads the start page and an optional type from
 * the intent, then finds the views and attaches listeners, in that order. Tab clicks, swipes and
 * the initial page all go through setCurrentPage, which keeps the pager, the tab fonts and the
 * indicator views in step.
 */
package com.brarerio.android.znet.map.city_picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced in onCreate only when the intent carries "arg_type"; toValue returns it.
     */
    public String cityType = "01";

    private ImageView mIvBack;
    private TextView mTvMainLand;
    private TextView mTvOversea;
    private View mVMainLand;
    private View mVOversea;
    private ViewPager mViewPager;

    /**
     * Starts at -1 so the first setCurrentPage call, even for position 0, is not skipped.
     */
    private int curPos = -1;
    private int argPos = 0;
    public static void selectPage(CityPickerActivity activity, int position) {
        activity.setCurrentPage(position);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvMainLand.setOnClickListener(this);
        mTvOversea.setOnClickListener(this);

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Two pages: mainland and overseas
                return 2;
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return MainLandFragment.newInstance();
                }
                return OverseaFragment.newInstance();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(CityPickerActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set so the pager has pages to move to; position 0 still gets
        // its tab styling here because curPos starts at -1.
        setCurrentPage(argPos);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvMainLand = (TextView) findViewById(R.id.tv_main_land);
        mTvOversea = (TextView) findViewById(R.id.tv_oversea);
        mVMainLand = findViewById(R.id.v_main_land);
        mVOversea = findViewById(R.id.v_oversea);
        mViewPager = (ViewPager) findViewById(R.id.vp_city);
    }

    /**
     * Returns early when pos is already current, which also ends the loop where setCurrentItem
     * fires onPageSelected and calls back here with the same position.
     */
    private void setCurrentPage(int pos) {
        if (pos == curPos) {
            return;
        }
        curPos = pos;

        // Skipped when a swipe has already moved the pager, so only tab clicks and the initial
        // position move the pager from here.
        if (mViewPager.getCurrentItem() != curPos) {
            mViewPager.setCurrentItem(curPos);
        }
        // Bold text and a visible indicator mark the selected tab; a pos other than 0 or 1 leaves
        // both tabs normal with both indicators gone.
        mTvMainLand.setTypeface(pos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        mVMainLand.setVisibility(curPos == 0 ? View.VISIBLE : View.GONE);
        mTvOversea.setTypeface(pos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        mVOversea.setVisibility(curPos == 1 ? View.VISIBLE : View.GONE);
    }

    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra("arg_pos", pos);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_main_land) {
            setCurrentPage(0);
        } else if (id == R.id.tv_oversea) {
            setCurrentPage(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        // Defaults to 0, the mainland page, when the intent has no "arg_pos".
        argPos = getIntent().getIntExtra("arg_pos", 0);
        // Keep the default type when the caller passed none
        String type = getIntent().getStringExtra("arg_type");
        if (type != null) {
            cityType = type;
        }
        // Views must be found before initListener attaches listeners and selects the page.
        initView();
        initListener();
    }

    public String toValue() {
        return cityType;
    }

    /**
     * Like the two-argument start, but also passes a type that replaces cityType.
     */
    public static void start(Context context, int pos, String type) {
        Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra("arg_pos", pos);
        intent.putExtra("arg_type", type);
        context.startActivity(intent);
    }
}

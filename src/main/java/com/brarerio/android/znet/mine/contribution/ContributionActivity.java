/*
 * Shows three fragment pages in a ViewPager beneath a row of three tappable tab labels, each with
 * its own count label and underline view. The page to open comes from the "arg_pos" Intent extra,
 * which start() writes. onCreate binds views, builds the fragment list and then wires the
 * listeners and adapter. Swipes and tab taps both go through setCurrentPage, which keeps curPos,
 * the pager and the tab styling in step. The three public setters write numbers into the count
 * labels.
 */
package com.brarerio.android.znet.mine.contribution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ContributionActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Initial page index taken from the "arg_pos" extra, 0 when the extra is absent; 0, 1 and 2
     * match the three tabs handled in setCurrentPage and onClick.
     */
    private int argPos = 0;
    /**
     * Starts at -1 so the first setCurrentPage call, even for page 0, never equals it and always
     * applies the tab styling.
     */
    private int curPos = -1;
    private FrameLayout mFlTop;
    private ImageView mIvBack;
    private ViewPager mVpRecord;
    private TextView mTvAll;
    private TextView mTvCheck;
    private TextView mTvLine;
    private TextView mTvAllNum;
    private TextView mTvCheckNum;
    private TextView mTvLineNum;
    private View mVAll;
    private View mVLine;
    private View mVCheck;
    /**
     * Order is the page order: index 0 is shown under the tv_all tab, 1 under tv_line_share, 2
     * under tv_check.
     */
    private List<Fragment> mFragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution);
        Intent intent = getIntent();
        argPos = intent.getIntExtra("arg_pos",0);
        initView();
        // initData must run before initListener, because the adapter's getCount and the offscreen
        // limit both read mFragmentList.
        initData();
        initListener();
    }

    private void initData() {
        mFragmentList = new ArrayList();
        mFragmentList.add(DotSharedFragment.newInstance());
        mFragmentList.add(LineShareFragment.newInstance());
        mFragmentList.add(DotCorrectedFragment.newInstance());
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvAll.setOnClickListener(this);
        mTvLine.setOnClickListener(this);
        mTvCheck.setOnClickListener(this);
        mVpRecord.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        // With three fragments the limit is 2, so every page stays attached and switching tabs
        // does not recreate a fragment.
        mVpRecord.setOffscreenPageLimit(mFragmentList.size() - 1);
        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe has already moved the pager, so setCurrentPage only updates curPos and
                // restyles the tabs here.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so setCurrentItem has pages to move to.
        setCurrentPage(argPos);
    }

    /**
     * Selects a page and restyles all three tabs. Repeat calls for the current page do nothing
     * because of the curPos guard. The selected tab gets 20sp bold text, the highlight colour on
     * both label and count, and a visible underline. The other two get 15sp normal text in grey,
     * with the underline set to GONE.
     */
    private void setCurrentPage(int position) {
        if(position != curPos) {
            curPos = position;
            // setCurrentItem fires onPageSelected, which calls back into this method. Because
            // curPos already equals position, that nested call returns at once, and the check here
            // skips the call when a swipe has already moved the pager.
            if(mVpRecord.getCurrentItem() != curPos) {
                mVpRecord.setCurrentItem(curPos);
            }

            mTvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 20 : 15);
            mTvAll.setTypeface(position == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAll.setTextColor(position == 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mTvAllNum.setTextColor(position == 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mVAll.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            mTvLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 1 ? 20 : 15);
            mTvLine.setTypeface(position == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvLine.setTextColor(position == 1 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mTvLineNum.setTextColor(position == 1 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mVLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

            mTvCheck.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 2 ? 20 : 15);
            mTvCheck.setTypeface(position == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvCheck.setTextColor(position == 2 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mTvCheckNum.setTextColor(position == 2 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            mVCheck.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        }
    }

    private void initView() {
        mFlTop = (FrameLayout) findViewById(R.id.fl_top);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mVpRecord = (ViewPager) findViewById(R.id.vp_record);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mTvAllNum = (TextView) findViewById(R.id.tv_all_num);
        mTvLine = (TextView) findViewById(R.id.tv_line_share);
        mTvLineNum = (TextView) findViewById(R.id.tv_line_share_num);
        mTvCheck = (TextView) findViewById(R.id.tv_check);
        mTvCheckNum = (TextView) findViewById(R.id.tv_check_num);
        mVAll = findViewById(R.id.v_all);
        mVLine = findViewById(R.id.v_line);
        mVCheck = findViewById(R.id.v_check);
        // These window and status-bar calls come after mFlTop is bound, because
        // setTranslucentForWindow reads its layout params.
        setTransparentForWindow();
        setTranslucentForWindow(this);
        setStatusBarTextColor(false);
    }

    /**
     * Moves the top bar below the status bar by giving it a top margin equal to the status-bar
     * height; the right margin is dip2px of 0. The cast requires mFlTop's parent to be a
     * LinearLayout, otherwise getLayoutParams returns another type and the cast throws.
     */
    @SuppressLint("ResourceAsColor")
    public void setTranslucentForWindow(Activity mActivity){
        int statusbarHeight = SizeUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlTop.getLayoutParams();
        params.setMargins(0,statusbarHeight, SizeUtil.dip2px(this,0),0);

        mFlTop.setLayoutParams(params);

    }

    /**
     * The int argument is stored under "arg_pos" and becomes the page selected in onCreate.
     */
    public static void start(Context context,int intent) {
        Intent i = new Intent(context, ContributionActivity.class);
        i.putExtra("arg_pos",intent);
        context.startActivity(i);
    }


    @Override
    public void onClick(View v) {
        // The back icon finishes through onBackPressed. Each tab's label id and count id share a
        // case and select page 0, 1 or 2 to match mFragmentList.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_all_num:
            case R.id.tv_all:
                setCurrentPage(0);
                break;
            case R.id.tv_line_share_num:
            case R.id.tv_line_share:
                setCurrentPage(1);
                break;
            case R.id.tv_check_num:
            case R.id.tv_check:
                setCurrentPage(2);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the number into the count label of the page-2 tab; the two setters below fill the tabs
     * for pages 0 and 1.
     */
    public void setDotChangedNum(int change) {
        mTvCheckNum.setText(String.valueOf(change));
    }

    public void setDotSharedNum(int all) {
        mTvAllNum.setText(String.valueOf(all));
    }

    public void setLineShareNum(int line) {
        mTvLineNum.setText(String.valueOf(line));
    }
}

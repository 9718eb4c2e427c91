/*
 * Shows three fragment pages in a ViewPager with a tab row, a score label and a collapsible
 * date-range filter panel. As in the other contribution screen, swipes, tab taps and the "arg_pos"
 * extra all go through setCurrentPage. The time-choose row toggles the filter panel, and while the
 * panel is open a tap on back or on a tab only closes it. Start and end dates come from two
 * DatePickerDialog pickers and are kept as dash-joined strings in startDate and endDate.
 * Confirming sends a "choose_time" event through the activity-scoped LineShareViewModel, and
 * resetting sends "reset_point".
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.loopview.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class ContributionPointsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts at -1 so the first setCurrentPage call always applies the tab styling.
     */
    private int curPos = -1;
    private ViewPager mVpRecord;
    public LinearLayout timeChooseLayout;
    public LinearLayout timeChooseShowLayout;
    public FrameLayout testPointLayout;
    public FrameLayout testRouteLayout;
    public FrameLayout visitPunchLayout;
    public TextView testPointText;
    public TextView testRouteText;
    public TextView visitPunchText;
    public View testPointLine;
    public View testRouteLine;
    public View visitPunchLine;
    public ImageView backButton;
    public TextView scoresText;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView resetText;
    public TextView sureText;
    public FrameLayout startLayout;
    public FrameLayout endLayout;
    public TextView timeText;
    public LinearLayout timeChooseCancelLayout;
    /**
     * The most recently shown picker; it is dismissed before another is opened so that only one
     * picker is on screen.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Filled by the start picker as year, month and day joined by dashes; emptied on reset and
     * when leaving through the back icon. The end picker reads it as its lower bound.
     */
    public String startDate;
    public String endDate;
    private List<Fragment> mFragmentList;
    /**
     * Becomes true when a complete range is confirmed and false on reset.
     */
    public boolean timeChosen;
    /**
     * When non-empty, replaces today as the latest selectable end date. It is parsed by splitting
     * on '-' and reading three integers, so it needs that year-month-day form or parseInt throws.
     */
    public String maxDate;
    private LineShareViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribution_points);
        // Colours the status bar before the views are bound; the false argument is passed on to
        // the base class as it stands.
        setStatusBarColor(R.color.operator_parameter_set_apn, false);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        timeChosen = false;
        mFragmentList = new ArrayList();
        mFragmentList.add(TestPointFragment.newInstance());
        mFragmentList.add(TestRouteFragment.newInstance());
        mFragmentList.add(VisitPunchFragment.newInstance());
        // Scoped to this activity, so the instance survives configuration changes and any caller
        // asking this activity's provider for the same class gets the same one.
        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener() {
        testPointLayout.setOnClickListener(this);
        testRouteLayout.setOnClickListener(this);
        visitPunchLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        timeChooseLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        timeChooseCancelLayout.setOnClickListener(this);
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
        // Three fragments give a limit of 2, so every page stays attached and switching tabs does
        // not rebuild it.
        mVpRecord.setOffscreenPageLimit(mFragmentList.size() - 1);
        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the page passed through start(), or page 0 when no extra was given.
        setCurrentPage(getIntent().getIntExtra("arg_pos", 0));
    }


    /**
     * Selects a page and restyles the three tabs; calls for the current page do nothing.
     * setCurrentItem runs only when the pager differs, and the onPageSelected callback it causes
     * returns at once because curPos is already set. The selected tab gets 17sp bold highlight
     * text and a visible underline, the others 15sp normal grey text with the underline GONE; the
     * single-argument setTextSize uses sp units.
     */
    private void setCurrentPage(int position) {
        if (position != curPos) {
            curPos = position;
            if (mVpRecord.getCurrentItem() != curPos) {
                mVpRecord.setCurrentItem(curPos);
            }

            testPointText.setTextSize(position == 0 ? 17 : 15);
            testPointText.setTypeface(position == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            testPointText.setTextColor(position == 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            testPointLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            testRouteText.setTextSize(position == 1 ? 17 : 15);
            testRouteText.setTypeface(position == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            testRouteText.setTextColor(position == 1 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            testRouteLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

            visitPunchText.setTextSize(position == 2 ? 17 : 15);
            visitPunchText.setTypeface(position == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            visitPunchText.setTextColor(position == 2 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.common_grey));
            visitPunchLine.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        mVpRecord = (ViewPager) findViewById(R.id.vp_record);
        timeChooseLayout = findViewById(R.id.ll_time_choose);
        timeChooseShowLayout = findViewById(R.id.ll_time_choose_show);
        testPointLayout = findViewById(R.id.fl_test_point);
        testRouteLayout = findViewById(R.id.fl_test_route);
        visitPunchLayout = findViewById(R.id.fl_visit_punch);
        testPointText = findViewById(R.id.tv_test_point);
        testRouteText = findViewById(R.id.tv_test_route);
        visitPunchText = findViewById(R.id.tv_visit_punch);
        testPointLine = findViewById(R.id.v_point);
        testRouteLine = findViewById(R.id.v_route);
        visitPunchLine = findViewById(R.id.v_visit_punch);
        backButton = findViewById(R.id.iv_back);
        scoresText = findViewById(R.id.tv_scores);
        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);
        resetText = findViewById(R.id.tv_reset);
        sureText = findViewById(R.id.tv_sure);
        startLayout = findViewById(R.id.fl_start);
        endLayout = findViewById(R.id.fl_end);
        timeText = findViewById(R.id.tv_time);
        timeChooseCancelLayout = findViewById(R.id.ll_time_choose_cancel);
    }

    public static void start(Context context, int intent) {
        Intent i = new Intent(context, ContributionPointsActivity.class);
        i.putExtra("arg_pos", intent);
        context.startActivity(i);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // While the filter panel is open, back only closes it. Otherwise the dates are
                // cleared and a "reset_point" event is sent before the activity is left.
                if (timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    timeChooseShowLayout.setVisibility(View.GONE);
                } else {
                    startDate = "";
                    endDate = "";
                    mViewModel.sendEvent("reset_point", "重置筛选积分");
                    onBackPressed();
                }
                break;
            // Each of the three tabs behaves the same way: a tap first closes an open filter
            // panel, and only a tap with the panel closed switches page.
            case R.id.fl_test_point:
                if (timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    timeChooseShowLayout.setVisibility(View.GONE);
                } else {
                    setCurrentPage(0);
                }
                break;
            case R.id.fl_test_route:
                if (timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    timeChooseShowLayout.setVisibility(View.GONE);
                } else {
                    setCurrentPage(1);
                }
                break;
            case R.id.fl_visit_punch:
                if (timeChooseShowLayout.getVisibility() == View.VISIBLE) {
                    timeChooseShowLayout.setVisibility(View.GONE);
                } else {
                    setCurrentPage(2);
                }
                break;
            case R.id.ll_time_choose:
                // Tapping the time-choose row toggles the panel between VISIBLE and GONE.
                if (timeChooseShowLayout.getVisibility() != View.VISIBLE) {
                    timeChooseShowLayout.setVisibility(View.VISIBLE);
                } else {
                    timeChooseShowLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_time_choose_cancel:
                timeChooseShowLayout.setVisibility(View.GONE);
                break;
            // Returns the filter to its empty state: sends "reset_point", hides the panel,
            // restores the default filter label and clears both date labels, both date strings and
            // timeChosen.
            case R.id.tv_reset:
                mViewModel.sendEvent("reset_point", "重置筛选积分");
                timeChooseShowLayout.setVisibility(View.GONE);
                timeText.setText(getString(R.string.activity_points_data_filter));
                startTimeText.setText("");
                endTimeText.setText("");
                startDate = "";
                endDate = "";
                timeChosen = false;
                break;
            case R.id.tv_sure:
                // Acts only when both date labels have text; if either is empty, the tap does
                // nothing and the panel stays open. The labels and the date fields are written
                // together by the pickers. The event payload joins the two dates with no
                // separator, for example start "Y-MM-DD" and end "Y-MM-DD" become
                // "Y-MM-DDY-MM-DD".
                if (!TextUtils.isEmpty(startTimeText.getText().toString()) && !TextUtils.isEmpty(endTimeText.getText().toString())) {
                    mViewModel.sendEvent("choose_time", startDate + endDate);
                    timeChosen = true;
                    // The summary label shows the start date, a separator string from resources
                    // and the end date, each separated by spaces.
                    timeText.setText(startDate + " " + getResources().getString(R.string.activity_track_record_city_detail_text_3) + " " + endDate);
                    timeChooseShowLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.fl_start:
                // Closes any picker still showing before a new one is built.
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }
                showStartYMDDialog();
                break;
            case R.id.fl_end:
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }
                showEndYMDDialog();
                break;
        }
    }

    /**
     * Shows whole scores without a decimal part. For 12.0, 120.0 % 10 is 0, so the text is "12".
     * For 12.5, 125.0 % 10 is 5, so the text is "12.5". The int cast drops any fraction only when
     * the check above has found none.
     */
    public void setDotSharedNum(double scores) {
        if ((scores * 10) % 10 != 0) {
            scoresText.setText(String.valueOf(scores));
        } else {
            scoresText.setText(String.valueOf((int) scores));
        }
    }

    /**
     * Only hides the filter panel; the dates and labels stay as they are.
     */
    public void setChooseTime() {
        timeChooseShowLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the start-date picker. The lower bound is fixed at year 2020, month 1, day 1. The
     * upper bound is today, or the chosen end date when there is one, so the start can never pass
     * the end. The preselected date is the current start label, or today when that label is empty.
     * Each date is split on '-' into year, month and day integers.
     */
    private void showStartYMDDialog() {
        int selectYear,selectMonth,selectDay;
        int maxYear,maxMonth,maxDay;
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // The pattern yyyy-MM-dd guarantees three numeric parts for the indexes below.
        String[] timeStrs = date.split("-");
        maxYear = Integer.parseInt(timeStrs[0]);
        maxMonth = Integer.parseInt(timeStrs[1]);
        maxDay = Integer.parseInt(timeStrs[2]);


        if (!TextUtils.isEmpty(startTimeText.getText())) {
            String selectDate= startTimeText.getText().toString();
            String[] selectStrs = selectDate.split("-");
            selectYear = Integer.parseInt(selectStrs[0]);
            selectMonth = Integer.parseInt(selectStrs[1]);
            selectDay = Integer.parseInt(selectStrs[2]);
        } else {
            selectYear = maxYear;
            selectMonth = maxMonth;
            selectDay = maxDay;
        }

        // A chosen end date overrides today as the upper bound.
        if (!TextUtils.isEmpty(endTimeText.getText())) {
            String endDate = endTimeText.getText().toString();
            String[] minStrs = endDate.split("-");
            maxYear = Integer.parseInt(minStrs[0]);
            maxMonth = Integer.parseInt(minStrs[1]);
            maxDay = Integer.parseInt(minStrs[2]);
        }


        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(selectYear);
        builder.setSelectMonth(selectMonth);
        builder.setSelectDay(selectDay);
        builder.setMaxYear(maxYear);
        builder.setMaxMonth(maxMonth);
        builder.setMaxDay(maxDay);
        builder.setMinYear(2020);
        builder.setMinMonth(1);
        builder.setMinDay(1);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // The picked date goes into both the field and the label. Once both labels hold a
                // date, the confirm button gets its highlighted background.
                startDate = date[0] + "-"  +
                        CommonUtils.handleZero(date[1] + "")  + "-"  +
                        CommonUtils.handleZero(date[2] + "");
                startTimeText.setText(startDate);
                if (!TextUtils.isEmpty(startTimeText.getText().toString()) && !TextUtils.isEmpty(endTimeText.getText().toString())) {
                    sureText.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                }
            }

            @Override
            public void onCancel() {

            }
        });
        datePickerDialog = builder.create();
        datePickerDialog.show();
    }

    /**
     * Opens the end-date picker. It preselects the current end label or today. The lower bound is
     * the chosen start date, or today when none is chosen. The upper bound is maxDate when set,
     * otherwise today.
     */
    private void showEndYMDDialog() {
        int selectYear,selectMonth,selectDay;
        int maxYear,maxMonth,maxDay;
        int minYear,minMonth,minDay;
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] timeStrs = date.split("-");
        maxYear = Integer.parseInt(timeStrs[0]);
        maxMonth = Integer.parseInt(timeStrs[1]);
        maxDay = Integer.parseInt(timeStrs[2]);




        if (!TextUtils.isEmpty(endTimeText.getText())) {
            String selectDate= endTimeText.getText().toString();
            String[] selectStrs = selectDate.split("-");
            selectYear = Integer.parseInt(selectStrs[0]);
            selectMonth = Integer.parseInt(selectStrs[1]);
            selectDay = Integer.parseInt(selectStrs[2]);
        } else {
            selectYear = maxYear;
            selectMonth = maxMonth;
            selectDay = maxDay;
        }

        // the chosen start date is the earliest selectable end date
        if (!TextUtils.isEmpty(startDate)) {
            String[] minStrs = startDate.split("-");
            minYear = Integer.parseInt(minStrs[0]);
            minMonth = Integer.parseInt(minStrs[1]);
            minDay = Integer.parseInt(minStrs[2]);
        } else {
            minYear = maxYear;
            minMonth = maxMonth;
            minDay = maxDay;
        }

        // This comes after the lower bound is computed, so replacing the upper bound with maxDate
        // cannot change the fallback minimum.
        if (!TextUtils.isEmpty(maxDate)) {
            String endDate = maxDate;
            String[] maxStrs = endDate.split("-");
            maxYear = Integer.parseInt(maxStrs[0]);
            maxMonth = Integer.parseInt(maxStrs[1]);
            maxDay = Integer.parseInt(maxStrs[2]);
        }


        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(selectYear);
        builder.setSelectMonth(selectMonth);
        builder.setSelectDay(selectDay);
        builder.setMaxYear(maxYear);
        builder.setMaxMonth(maxMonth);
        builder.setMaxDay(maxDay);
        builder.setMinYear(minYear);
        builder.setMinMonth(minMonth);
        builder.setMinDay(minDay);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // As with the start picker, the result is stored in the field and the label, and
                // the confirm button is highlighted once both labels have a date.
                endDate = date[0] + "-"  +
                        CommonUtils.handleZero(date[1] + "")  + "-"  +
                        CommonUtils.handleZero(date[2] + "");
                endTimeText.setText(endDate);
                if (!TextUtils.isEmpty(startTimeText.getText().toString()) && !TextUtils.isEmpty(endTimeText.getText().toString())) {
                    sureText.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                }
            }

            @Override
            public void onCancel() {

            }
        });
        datePickerDialog = builder.create();
        datePickerDialog.show();
    }
}

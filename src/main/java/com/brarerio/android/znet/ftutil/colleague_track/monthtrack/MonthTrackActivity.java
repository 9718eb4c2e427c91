/*
 * Shows one staff member's track records as a month calendar and a summary panel for the chosen
 * day, loading each month through MonthTrackViewModel. onCreate reads intent extras into the
 * selected year, month and day fields. updateDate then draws the header, redraws the calendar
 * without marks and requests that month. When the result arrives, the observer redraws the
 * calendar with per-day marks. Day taps and the month controls change the same selection fields
 * and go back through these paths. Tapping the summary opens PersonTrackDetailActivity, first
 * asking which city when the day has several.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.TrackRecordMonthResponse;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.calendar_view.Calendar;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import com.brarerio.android.znet.widget.loopview.YMDatePickerDialog;

import java.util.Map;
import java.util.stream.Collectors;

public class MonthTrackActivity extends BaseActivity {
    @BindView(R.id.fl_name)
    LinearLayout mFlName;
    @BindView(R.id.iv_label)
    RoundImageViewEdge mIvLabel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.month_layout)
    MonthViewLayout mMonthLayout;
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;
    @BindView(R.id.tv_pre_month)
    TextView mTvPreMonth;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_punch_in_num)
    TextView mTvPunchInNum;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    @BindView(R.id.tv_track_num)
    TextView mTvTrackNum;
    @BindView(R.id.ll_day_track_info)
    LinearLayout mLlDayTrackInfo;

    /**
     * Earliest reachable year, one before the current one; the previous-month arrow and the picker
     * stop at its January.
     */
    private int mMinYear;
    private int mCurYear;
    private int mCurMon;
    private int mSelectYear;//选择的日历年份
    private int mSelectMon;//选择日历月份
    /**
     * Chosen day as a yyyy-MM-dd string, or null when none is chosen; it is kept when the month
     * changes.
     */
    private String mSelectDay;
    /**
     * createdate of the last entry in the latest non-empty month result.
     */
    private String mMaxHasDataDate = "";

    public MonthTrackViewModel viewModel;
    private YMDatePickerDialog mYmDatePickerDialog;
    private String mUid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before use, the view model must exist before
        // initListener subscribes, and initData must fill the selection fields before updateDate
        // reads them.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.znet_color_003, false);
        setContentView(R.layout.activity_month_track);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(MonthTrackViewModel.class);
        addBaseObserver(viewModel);

        initData();
        initView();
        initListener();
        updateDate();
    }

    private void initData() {
        String selectData = getIntent().getStringExtra("arg_select_data");
        mUid = getIntent().getStringExtra("arg_id");
        mCurYear = Integer.parseInt(TimeUtil.getCurrentYear());
        mCurMon = Integer.parseInt(TimeUtil.getCurrentMon());
        mMinYear = mCurYear - 1;
        mSelectYear = mCurYear;
        mSelectMon = mCurMon;
        // With no preset day, the current year and month stay selected; otherwise the preset day
        // decides them, and pattern "M" gives a month without a leading zero, e.g. "07" becomes 7.
        if (!StringUtils.isEmptyString(selectData)) {
            mSelectDay = selectData;
            mSelectYear = Integer.parseInt(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "yyyy", selectData));
            mSelectMon = Integer.parseInt(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "M", selectData));
        }
    }

    private void initView() {
        mTvName.setText(getIntent().getStringExtra("arg_name"));
        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra("arg_image"), mIvLabel, R.mipmap.pre_default_image);
        mTvProject.setText(getIntent().getStringExtra("arg_client_name"));
    }

    private void initListener() {
        viewModel.getMonthTrackRecordResult().observe(this, new Observer<BaseResult<TrackRecordMonthResponse>>() {
            @Override
            public void onChanged(BaseResult<TrackRecordMonthResponse> trackRecordMonthResponseBaseResult) {
                // On failure only a toast is shown, and the calendar keeps the unmarked month that
                // updateDate drew.
                if (trackRecordMonthResponseBaseResult.isSuccess) {
                    TrackRecordMonthResponse response = trackRecordMonthResponseBaseResult.data;
                    if (!CommonUtils.isListEmpty(response.infoList)) {

                        // Keys are the create date with its dashes removed, so yyyy-MM-dd becomes
                        // yyyyMMdd; when two entries share a date, the merge function keeps the
                        // later one.
                        Map<String, Calendar> schemeMap = response.infoList.stream().collect(Collectors.toMap(s -> StringUtils.handleString(s.getCreateDate()).replace("-", ""), s -> s.getCalendar(), (String, Calendar) -> Calendar));
                        mMonthLayout.setYearAndMonthWithScheme(mSelectYear, mSelectMon, mSelectDay, schemeMap);
                        // The selected day is looked up with the same dash removal, and the panel
                        // is shown only when that day has a mark carrying data, which avoids the
                        // no-route toast in showDetail.
                        if (!StringUtils.isEmptyString(mSelectDay) && schemeMap.get(mSelectDay.replace("-", "")) != null && schemeMap.get(mSelectDay.replace("-", "")).getExtra() != null) {
                            showDetail((TrackRecordMonthResponse.InfoListBean) schemeMap.get(mSelectDay.replace("-", "")).getExtra());
                        }
                        // The last list entry's date is taken as the latest date with data; if it
                        // is after today, the calendar is told to show days up to that date.
                        mMaxHasDataDate = response.infoList.get(response.infoList.size() - 1).createdate;
                        if (TimeUtil.isAfterToday(TimeUtil.getDate(mMaxHasDataDate).getTime())) {
                            mMonthLayout.mShowTillSomeday = true;
                            mMonthLayout.mSomeday = mMaxHasDataDate;
                        }
                    } else {
                        // An empty month is redrawn with no marks.
                        mMonthLayout.setYearAndMonthWithScheme(mSelectYear, mSelectMon, mSelectDay, null);
                    }
                } else {
                    ToastUtil.toastCenter(MonthTrackActivity.this, trackRecordMonthResponseBaseResult.message);
                }
            }
        });

        mMonthLayout.setOnDayClickListener(new MonthViewLayout.OnDayClickListener() {
            @Override
            public void onDayClick(Calendar calendar) {
                // A null day clears the selection and returns without touching the summary panel.
                if (calendar == null) {
                    mSelectDay = null;
                    mMonthLayout.setSelectDay(mSelectDay);
                    return;
                }
                // The mark's scheme text becomes mSelectDay, which the result observer and
                // showDetail read later.
                mSelectDay = calendar.getSchemeText();
                mMonthLayout.setSelectDay(mSelectDay);
                TrackRecordMonthResponse.InfoListBean info = (TrackRecordMonthResponse.InfoListBean) calendar.getExtra();
                showDetail(info);
            }
        });
    }

    private void showDetail(TrackRecordMonthResponse.InfoListBean infoBean) {
        // The panel is hidden and a no-route toast is shown when there is no data, no chosen day
        // or no city list.
        if (infoBean == null || TextUtils.isEmpty(mSelectDay) || CommonUtils.isListEmpty(infoBean.city)) {
            mLlDayTrackInfo.setVisibility(View.GONE);
            ToastUtil.toastCenter(this, getString(R.string.no_position_route));
            return;
        }
        mLlDayTrackInfo.setVisibility(View.VISIBLE);
        // Chinese locale shows e.g. 7月5日; other locales show the English month name and the day.
        if (OsUtils.isZh()) {
            mTvDate.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "M月d日", infoBean.getCreateDate()));
        } else {
            mTvDate.setText(TimeUtil.mouthToEn(Integer.parseInt(TimeUtil.getMonth(infoBean.getCreateDate()))) + " " + TimeUtil.getDay(infoBean.getCreateDate()));
        }
        if (CommonUtils.isListEmpty(infoBean.city)) {
            mTvCity.setText("-");
        } else {
            // Only the first city is named. In Chinese it is cut to two characters plus "...等"
            // when there are several; a single name longer than four characters becomes its first
            // three plus "...".
            String city = infoBean.city.get(0);
            if (OsUtils.isZh()) {
                city = GeoRepository.getInstance().getCityEnToZH(city);
                if (infoBean.city.size() > 1) {
                    if (city.length() > 2) {
                        city = city.substring(0, 2);
                    }
                    city += "...等";
                } else {
                    if (city.length() > 4)
                        city = city.substring(0, 3) + "...";
                }
            } else {
                // In English, with several cities, the name is cut to six letters and "..." is
                // always added. A single name gets "..." only if longer than six, so a nine-letter
                // name shows six letters plus "...".
                city = GeoRepository.getInstance().getCityZHToEn(city);
                if (infoBean.city.size() > 1) {
                    if (city.length() > 6) {
                        city = city.substring(0, 6);
                    }
                    city += "...";
                } else {
                    if (city.length() > 6)
                        city = city.substring(0, 6) + "...";
                }
            }

            mTvCity.setText(city);
        }
        // Zero or negative counts show "-" rather than a number.
        mTvPunchInNum.setText(infoBean.checkinnum > 0 ? infoBean.checkinnum + "" : "-");
        mTvPointNum.setText(infoBean.locationnum > 0 ? infoBean.locationnum + "" : "-");
        if (CommonUtils.isListEmpty(infoBean.kml)) {
            mTvTrackNum.setText("-");
        } else {
            // The track count is the number of kml entries for the day.
            mTvTrackNum.setText(infoBean.kml.size() + "");
        }

        // The listener is replaced on each showDetail call, so a tap always uses the data of the
        // last day shown.
        mLlDayTrackInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //轨迹详情
                String name = getIntent().getStringExtra("arg_name");
                if (infoBean.city.size() > 1) {
                    DialogUtil.showCityPickDialog(MonthTrackActivity.this, getIntent().getStringExtra("arg_name") + "·" + infoBean.getCreateDate(), infoBean.city, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String itemValue) {
                            // The picked city's list position selects the matching country. An
                            // unknown value falls back to index 0, and the country defaults to
                            // "中国" when the country list is empty or shorter.
                            int index = infoBean.city.indexOf(itemValue);
                            if (index < 0) {
                                index = 0;
                            }
                            String country = "中国";
                            if (!CommonUtils.isListEmpty(infoBean.country) && index < infoBean.country.size()) {
                                country = infoBean.country.get(index);
                            }
                            PersonTrackDetailActivity.start(MonthTrackActivity.this, name, mUid, infoBean, index, itemValue, country);
                        }
                    });
                } else {
                    // A single-city day opens the detail directly at index 0, using the first
                    // country or the same default.
                    String country = !CommonUtils.isListEmpty(infoBean.country) ? infoBean.country.get(0) : "中国";
                    PersonTrackDetailActivity.start(MonthTrackActivity.this, name, mUid, infoBean, 0, infoBean.city.get(0), country);
                }

            }
        });
    }

    /**
     * 启动月轨迹页面
     *
     * @param context      上下文
     * @param member       个人
     * @param selectedDate 选中的日期
     */
    public static void start(Context context, TrajectoryStaffListResponse.ListBean member, String selectedDate) {
        Intent starter = new Intent(context, MonthTrackActivity.class);
        starter.putExtra("arg_image", member.picurl);
        // The name falls back from uname to the user label plus the email when there is no phone,
        // or else plus the phone's last four digits; an 11-digit phone keeps its final 4.
        String name;
        if (!TextUtils.isEmpty(member.uname)) {
            name = member.uname;
        } else {
            if (TextUtils.isEmpty(member.phone)) {
                name = MyApplication.getContext().getString(R.string.user) + member.email;
            } else {
                name = MyApplication.getContext().getString(R.string.user) + member.phone.substring(member.phone.length() - 4);
            }
        }
        starter.putExtra("arg_name", name);
        starter.putExtra("arg_client_name", member.company);
        starter.putExtra("arg_id", member.uid);
        starter.putExtra("arg_select_data", selectedDate);
        context.startActivity(starter);
    }


    @OnClick({R.id.iv_back, R.id.tv_month, R.id.tv_next_month, R.id.tv_pre_month, R.id.iv_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_label:
                FTZoneActivity.start(this, mUid);
                break;
            case R.id.tv_next_month:
                toNextMonth();
                break;
            case R.id.tv_pre_month:
                toPreMonth();
                break;
            // Any open picker is closed before a new one is built, so two are never shown. The
            // picker allows January of mMinYear through the current month.
            case R.id.tv_month:
                if (mYmDatePickerDialog != null && mYmDatePickerDialog.isShowing()) {
                    mYmDatePickerDialog.dismiss();
                }
                mYmDatePickerDialog = new YMDatePickerDialog.Builder(this)
                        .setSelectYear(mSelectYear)
                        .setSelectMonth(mSelectMon)
                        .setMaxYear(mCurYear)
                        .setMaxMonth(mCurMon).setMinYear(mMinYear)
                        .setMinMonth(1)
                        .setOnDateSelectedListener(new YMDatePickerDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(int[] dateArrays) {
                                // Picking the month already shown returns early, so nothing is
                                // redrawn or requested again.
                                if (dateArrays[0] == mSelectYear && dateArrays[1] == mSelectMon) {
                                    return;
                                }
                                mSelectYear = dateArrays[0];
                                mSelectMon = dateArrays[1];
                                updateDate();

                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .create();
                mYmDatePickerDialog.show();
                break;
            default:
                break;
        }
    }

    private void toNextMonth() {
        java.util.Calendar next = TimeUtil.getNextMonth(mSelectYear, mSelectMon);
        // A next month later than the current one is ignored. Calendar.MONTH counts from zero,
        // hence the +1, so a December step gives MONTH 0 and mSelectMon 1 of the next year.
        if (!TimeUtil.isAfterCurMonth(next)) {
            mSelectYear = next.get(java.util.Calendar.YEAR);
            mSelectMon = next.get(java.util.Calendar.MONTH) + 1;
            Debug.log(TAG, "切换到下个月：" + mSelectYear + "-" + mSelectMon);
            updateDate();
        }
    }

    private void toPreMonth() {
        java.util.Calendar pre = TimeUtil.getPreMonth(mSelectYear, mSelectMon);
        // Only the year is checked: January of mMinYear steps back into an earlier year and is
        // refused, while any later month is allowed.
        if (pre.get(java.util.Calendar.YEAR) >= mMinYear) {
            mSelectYear = pre.get(java.util.Calendar.YEAR);
            mSelectMon = pre.get(java.util.Calendar.MONTH) + 1;
            updateDate();
            Debug.log(TAG, "切换到上个月：" + mSelectYear + "-" + mSelectMon);
        }
    }

    private void updateDate() {
        mTvYear.setText(mSelectYear + getString(R.string.timepicker_year));
        mTvMonth.setText(OsUtils.isZh() ? mSelectMon + "月" : TimeUtil.mouthToEn(mSelectMon) + "");

        // The arrows are disabled at the range ends; at the current month only the next arrow is
        // off, and at January of mMinYear only the previous arrow is off.
        if (mSelectYear == mCurYear && mSelectMon == mCurMon) {
            mTvNextMonth.setEnabled(false);
            mTvPreMonth.setEnabled(true);
        } else if (mSelectYear == mMinYear && mSelectMon == 1) {
            mTvPreMonth.setEnabled(false);
            mTvNextMonth.setEnabled(true);
        } else {
            mTvNextMonth.setEnabled(true);
            mTvPreMonth.setEnabled(true);
        }
        // The calendar is first drawn without marks so the old month's marks don't linger while
        // the request is pending; the observer redraws it with marks once the result arrives.
        mMonthLayout.setYearAndMonthWithScheme(mSelectYear, mSelectMon, mSelectDay, null);
        viewModel.requestMonthRecordDetail(mSelectYear, mSelectMon, mUid);
    }

}

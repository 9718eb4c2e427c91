/*
 * Shows colleagues' punch-in status for one selected day, split into a two-page pager of "punched
 * in" and "not punched in" lists (ColleagueTrackFragment pages 0 and 1). MonthTrackViewModel is
 * the shared data source: refresh() sends it the selected date and the combined filter ids, and
 * LiveData observers write the results back into the count labels, the company and group lists
 * used by the filter popup, and the next-day arrow. The company and group filter is saved in
 * preferences under keys that end with the user id and is restored on create. Day arrows move the
 * selected date, and each date change triggers a refresh.
 */
package com.brarerio.android.znet.ftutil.colleague_track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse.DataBean.CompanyGroupBean;
import com.brarerio.android.znet.bean.TrackNextDayResponse;
import com.brarerio.android.znet.ftutil.colleague_track.expore_excel.ExportExcelActivity;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackViewModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ColleagueTrackPunchInActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_pre_day)
    ImageView mIvPreDay;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.tv_has_punch_in)
    TextView mTvHasPunchIn;
    @BindView(R.id.tv_no_punch_in)
    TextView mTvNoPunchIn;
    @BindView(R.id.tv_all_group)
    TextView mTvAllGroup;
    @BindView(R.id.ll_filter_result)
    LinearLayout mLlFilterResult;
    @BindView(R.id.tv_filter_result)
    TextView mTvFilterResult;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.vp)
    ViewPager2 mVp;
    @BindView(R.id.tv_export)
    TextView mTvExport;

    /**
     * Today's date, read once in initData; it sets both the initial selected date and mMinDate.
     */
    private Date mCurDate;
    /**
     * Selected day as a string, checked against the "yyyy-MM-dd" pattern. It stays null until the
     * first setSelectDate, so that first call is never skipped as a duplicate.
     */
    private String mSelectDate;
    private MonthTrackViewModel viewModel;
    /**
     * Current page index. It starts at 0 (POS_HAS_PUNCH_IN) and is updated both by taps in
     * setCurrentPosition and by swipes in onPageSelected.
     */
    private int mCurPos;

    private final String mMaxHasDataDate = "";
    /**
     * These values equal the pager positions passed to ColleagueTrackFragment.newInstance.
     */
    public static final int POS_HAS_PUNCH_IN = 0;
    public static final int POS_NO_PUNCH_IN = 1;

    /**
     * Filled by the company and group LiveData observers and handed to the filter popup as the
     * same list objects.
     */
    private final List<CompanyGroupBean> mCompanyList = new ArrayList<>();
    private final List<CompanyGroupBean> mGroupList = new ArrayList<>();
    /**
     * Comma-joined company and group ids plus the display name, saved per user id.
     */
    private String mCompanyIds = "";
    private String mGroupIds = "";
    /**
     * Combined id string sent to viewModel.setIds. It is built only in handleFilter, or cleared
     * directly on reset.
     */
    private String mFilterIds = "";
    private String mFilterName = "";
    /**
     * Lower bound for the previous-day arrow: it is enabled only while the selected date is later
     * than this.
     */
    private Date mMinDate;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ColleagueTrackPunchInActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.iv_pre_day, R.id.iv_next_day,
            R.id.tv_has_punch_in, R.id.tv_no_punch_in,
            R.id.tv_all_group, R.id.tv_filter_result,
            R.id.tv_reset, R.id.tv_export})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_next_day:
                //下一天,日期改变
                if (mIvNextDay.isSelected()) {
                    toNextDay();
                }

                break;
            case R.id.iv_pre_day:
                // Selected only while the date is later than mMinDate (see setSelectDate).
                if (mIvPreDay.isSelected()) {
                    toPreDay();
                }
                break;
            case R.id.tv_reset:
                // Clearing both the fields and the saved preferences means the next initData
                // restores no filter. mFilterIds is cleared here directly rather than through
                // handleFilter.
                mCompanyIds = "";
                mGroupIds = "";
                mFilterIds = "";
                mFilterName = "";
                PreferenceUtil.put("filter_company_ids" + UserRepository.getInstance().getUid(), mCompanyIds);
                PreferenceUtil.put("filter_group_ids" + UserRepository.getInstance().getUid(), mGroupIds);
                PreferenceUtil.put("filter_company_and_group_name" + UserRepository.getInstance().getUid(), mFilterName);
                mLlFilterResult.setVisibility(View.GONE);
                mTvFilterResult.setText("");
                mTvAllGroup.setText(getString(R.string.all));
                refresh();
                break;
            case R.id.tv_has_punch_in:
                //已打卡
                setCurrentPosition(POS_HAS_PUNCH_IN);
                break;
            case R.id.tv_no_punch_in:
                //未打卡
                setCurrentPosition(POS_NO_PUNCH_IN);
                break;
            case R.id.tv_all_group:
            case R.id.tv_filter_result:
                //筛选结果
                DialogUtil.showCompanyAndGroupFilterPopupWindow(this, mTvAllGroup, 0, 0,
                        mCompanyList, mGroupList, mCompanyIds, mGroupIds, new DialogUtil.onFilterValueCallback() {
                            @Override
                            public void onConfirm(String companyIds, String groupIds, String name) {
                                mCompanyIds = companyIds;
                                mGroupIds = groupIds;
                                mFilterName = name;
                                PreferenceUtil.put("filter_company_ids" + UserRepository.getInstance().getUid(), mCompanyIds);
                                PreferenceUtil.put("filter_group_ids" + UserRepository.getInstance().getUid(), mGroupIds);
                                PreferenceUtil.put("filter_company_and_group_name" + UserRepository.getInstance().getUid(), mFilterName);
                                // Must run before refresh, because refresh reads the mFilterIds
                                // that handleFilter rebuilds.
                                handleFilter();

                                refresh();
                            }

                            @Override
                            public void onVisible(Boolean visble) {
                                // While the popup is open the result bar is hidden; once it
                                // closes, the bar reappears only if a filter is active.
                                if (visble) {
                                    mLlFilterResult.setVisibility(View.GONE);
                                } else {
                                    mLlFilterResult.setVisibility(StringUtils.isEmptyString(mFilterIds)
                                            ? View.GONE : View.VISIBLE);
                                }

                            }
                        });
                break;
            case R.id.tv_export:
                //导出
                ExportExcelActivity.start(this);
                break;
        }
    }

    /**
     * Issues three requests for mSelectDate: the punch-in list with the current filter, the
     * company and group lists, and the next-day check. It is called on date change, reset and
     * filter confirm.
     */
    private void refresh() {
        viewModel.setIds(mFilterIds);

        viewModel.refreshColleagueTrackPunchInList(mSelectDate);
        viewModel.getCompaniesAndGroups(mSelectDate);
        //查询下一天的日期
        viewModel.queryTrackNextDay(mSelectDate);
    }

    /**
     * Derives the visible filter state and mFilterIds from the stored ids and name. Example:
     * groups "3,4" and company "7" with a non-empty name give "3,4,7," with a trailing comma.
     */
    private void handleFilter() {
        // Whenever this hides the bar, the branch below sets visibility again. The outcome depends
        // only on whether mFilterName is empty.
        if (StringUtils.isEmptyString(mCompanyIds) && StringUtils.isEmptyString(mGroupIds)) {
            mLlFilterResult.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mFilterName)) {
            mLlFilterResult.setVisibility(View.VISIBLE);
            mTvAllGroup.setText(R.string.screening);
            mTvFilterResult.setText(mFilterName);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(mGroupIds)) {
                builder.append(mGroupIds);
                builder.append(",");
            }
            if (!TextUtils.isEmpty(mCompanyIds)) {
                builder.append(mCompanyIds);
                builder.append(",");
            }
            mFilterIds = builder.toString();

        } else {
            mLlFilterResult.setVisibility(View.GONE);
            mTvAllGroup.setText(getString(R.string.all));
            mFilterIds = "";
        }
    }

    /**
     * Same-page taps are ignored. setCurrentItem also fires onPageSelected, which repeats the
     * mCurPos and highlight update.
     */
    private void setCurrentPosition(int position) {
        if (position == mCurPos) return;
        mCurPos = position;
        mVp.setCurrentItem(position);
        setCurSelectedText();
    }


    /**
     * Order matters. Binding must come before initData because handleFilter touches views.
     * initData creates viewModel before initListener observes it. setSelectDate runs last and
     * triggers the first refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_track_punchin);
        ButterKnife.bind(this);
        initData();
        initListener();
        initViewPager();
        setSelectDate(TimeUtil.getDateString(mCurDate, null));
    }

    private void initData() {
        mCurDate = TimeUtil.getCurrentDate();


        //设置最小日期
        mMinDate = TimeUtil.addDate(mCurDate, -2, 1);

        viewModel = new ViewModelProvider(this).get(MonthTrackViewModel.class);

        addBaseObserver(viewModel);

        //恢复之前保存的筛选条件
        mCompanyIds = (String) PreferenceUtil.get("filter_company_ids" + UserRepository.getInstance().getUid(), "");
        mGroupIds = (String) PreferenceUtil.get("filter_group_ids" + UserRepository.getInstance().getUid(), "");
        mFilterName = (String) PreferenceUtil.get("filter_company_and_group_name" + UserRepository.getInstance().getUid(), "");
        // Applies the restored filter to the views and mFilterIds before the first refresh reads
        // them.
        handleFilter();

    }

    private void initListener() {
        //实时返回的数据
        viewModel.getPunchInNumLiveData().observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap hashMap) {
                // A null map is ignored; a missing key shows 0 for that count.
                if (hashMap == null) return;
                Integer punchNum = (Integer) hashMap.get("checkinnum");
                Integer noPunchNum = (Integer) hashMap.get("nocheckinnum");

                if (punchNum != null) {
                    mTvHasPunchIn.setText(getString(R.string.has_track_num, punchNum + ""));
                } else {
                    mTvHasPunchIn.setText(getString(R.string.has_track_num, "0"));
                }
                if (noPunchNum != null) {
                    mTvNoPunchIn.setText(getString(R.string.no_track_num, noPunchNum));
                } else {
                    mTvNoPunchIn.setText(getString(R.string.no_track_num, 0));
                }

            }
        });
        viewModel.getGroupListLiveData().observe(this, new Observer<List<CompanyGroupBean>>() {
            @Override
            public void onChanged(List<CompanyGroupBean> companyGroupBeans) {
                // A null list keeps the previous contents rather than clearing them.
                if (companyGroupBeans != null) {
                    mGroupList.clear();
                    mGroupList.addAll(companyGroupBeans);
                }
            }
        });

        viewModel.getCompanyListLiveData().observe(this, new Observer<List<CompanyGroupBean>>() {
            @Override
            public void onChanged(List<CompanyGroupBean> companyGroupBeans) {
                if (companyGroupBeans != null) {
                    mCompanyList.clear();
                    mCompanyList.addAll(companyGroupBeans);
                }
            }
        });
        viewModel.getNextDayTrackDate().observe(this, new Observer<BaseResult<TrackNextDayResponse>>() {
            @Override
            public void onChanged(BaseResult<TrackNextDayResponse> data) {
                // A failed result leaves the next-day arrow unchanged.
                if (data.isSuccess) {
                    boolean isAfter = TimeUtil.isAfterToday(TimeUtil.getDate(mSelectDate).getTime());

                    //当前日期不是今天,就一直可以点击
                    if (isAfter || TimeUtil.isToday(mSelectDate, "yyyy-MM-dd")) {
                        mIvNextDay.setSelected(!(CommonUtils.isListEmpty(data.data.data)
                                && data.data.data != null));
                    } else {
                        mIvNextDay.setSelected(true);
                    }
                }
            }
        });
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @NotNull
            @Override
            public Fragment createFragment(int position) {
                return ColleagueTrackFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // Keeps mCurPos and the tab highlights in step when the user swipes instead of tapping.
        mVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurPos = position;
                setCurSelectedText();

            }
        });
    }

    private void setCurSelectedText() {
        mTvHasPunchIn.setSelected(mCurPos == POS_HAS_PUNCH_IN);
        mTvNoPunchIn.setSelected(POS_NO_PUNCH_IN == mCurPos);
    }

    /**
     * Steps back one unit using the -1 offset. The new date is applied only if it is not after
     * today.
     */
    private void toPreDay() {
        String date = TimeUtil.getNextDate(TimeUtil.getDate(mSelectDate), -1, 6);
        if (!TimeUtil.isAfterToday(TimeUtil.getDate(date).getTime())) {
            setSelectDate(date);
        }

    }

    /**
     * This has no bound check of its own; clicks are already gated by mIvNextDay's selected state.
     */
    private void toNextDay() {
        String date = TimeUtil.getNextDate(TimeUtil.getDate(mSelectDate), 1, 6);
        setSelectDate(date);
    }


    /**
     * 选择日期
     *
     * @param dateString
     */
    private void setSelectDate(String dateString) {
        // Re-selecting the same date returns without a refresh. Otherwise it updates the
        // previous-day arrow against mMinDate and the date label, then refreshes.
        if (TextUtils.equals(mSelectDate, dateString)) return;
        mSelectDate = dateString;
        mIvPreDay.setSelected(TimeUtil.getDate(dateString).compareTo(mMinDate) > 0);
        mTvDate.setText(mSelectDate);

        refresh();
    }

}

/*
 * Lets the user pick the customers served in a punch-in and returns them to the caller as
 * comma-joined names and company IDs. It is started for result with the person's punch-in info, a
 * comma-separated preselection and a feedback count. onCreate must bind views, then create the
 * ViewModel and adapter, then register the observer, and only then request the list, because the
 * observer is attached to the ViewModel built in initData. When the list arrives, an empty result
 * finishes at once with is_target_empty. Otherwise matching names are preselected, and committing
 * enforces at most two distinct customers per day at the current location before finishing.
 */
package com.brarerio.android.znet.punch_in;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.ServiceTargetBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.punch_in.GroupFeedback.GroupApplicationFeedbackActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SelectServiceTargetActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout flParent;
    public ImageView ivBack;
    public TextView tvTitle;
    public RecyclerView rvData;
    public SmartRefreshLayout smartRefreshLayout;
    private TextView mTvEmptyView;
    private LinearLayout mLlRefresh;
    public TextView tvCommit;
    public TextView tvCommitBottom;
    private PunchInViewModel mViewModel;
    /**
     * Customer names in the same order as the ViewModel's listData, so an adapter index means the
     * same customer in both.
     */
    private List<String> mDataList = new ArrayList<>();
    private SelectServiceTargetAdapter mAdapter;
    private PersonalPunchInInfoBean.DataBean.ZnetCheckinBean mCheckInBean;
    /**
     * Fixed-size list of names split from arg_data; matched by exact string equality, with no
     * trimming.
     */
    private List<String> mSelectTargetList;
    /**
     * One result intent for the whole screen, so extras put by the feedback click are still
     * present when a later commit sets the result.
     */
    private final Intent resultIntent = new Intent();
    private PersonalPunchInInfoBean.DataBean mPersonalPunchInfo;
    private List<PersonalPunchInInfoBean.DataBean.CheckinCityBean> mTodayCheckInBean;
    public FrameLayout flFeedback;
    public int feedbackNum;
    public TextView tvFbnum;

    /**
     * arg_service_target carries the punch-in info here, but the returned result reuses that key
     * for the chosen names.
     */
    public static void start(Activity activity, int feedbackNum, int requestCode, PersonalPunchInInfoBean.DataBean serializable, String punchServiceTarget) {
        Intent intent = new Intent(activity, SelectServiceTargetActivity.class);
        intent.putExtra("arg_service_target", serializable);
        intent.putExtra("arg_data", punchServiceTarget);
        intent.putExtra("FBNUM", feedbackNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_target);
        // A missing count reads as 0, which hides the feedback entry.
        feedbackNum = getIntent().getIntExtra("FBNUM", 0);
        initview();
        initData();
        initListener();
        // Requested last so the observer registered in initListener receives the answer.
        mViewModel.getServiceTargetListData();
    }

    private void initData() {
        // Must exist before initListener, which observes it.
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        mDataList = new ArrayList<>();
        CommonUtils.initVerticalRecycleView(this, rvData, R.drawable.recycler_view_divider_bg_height_1);
        // The adapter keeps this list object; the observer clears and refills it rather than
        // replacing it, so the adapter sees new data.
        rvData.setAdapter(mAdapter = new SelectServiceTargetAdapter(this, mDataList));
        rvData.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 80)));
        mPersonalPunchInfo = (PersonalPunchInInfoBean.DataBean) getIntent().getSerializableExtra("arg_service_target");
        if (mPersonalPunchInfo != null && mPersonalPunchInfo.znetCheckin != null) {
            mCheckInBean = mPersonalPunchInfo.znetCheckin;
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_data")))
            mSelectTargetList = Arrays.asList(getIntent().getStringExtra("arg_data").split(","));
        if (mPersonalPunchInfo != null && mPersonalPunchInfo.checkinCity != null)
            mTodayCheckInBean = mPersonalPunchInfo.checkinCity;
        tvFbnum.setText(getString(R.string.activity_group_create_text_get) + feedbackNum + getString(R.string.activity_group_create_text_feed));
        // The feedback entry appears only when at least one feedback is pending.
        flFeedback.setVisibility(feedbackNum > 0 ? View.VISIBLE : View.GONE);
    }

    private void checkListHeight() {
        // Hides the top commit button when there is nothing to choose; the bottom button is left
        // alone.
        if (CommonUtils.isListEmpty(mDataList))
            tvCommit.setVisibility(View.GONE);
    }

    private void initListener() {
        flFeedback.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCommitCheck(SelectServiceTargetActivity.this);

            }
        });
        tvCommitBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCommitCheck(SelectServiceTargetActivity.this);
            }
        });
        mViewModel.getServiceTargetList().observe(this, new Observer<BaseListResult<List<ServiceTargetBean.ServiceTarget>>>() {
            @Override
            public void onChanged(BaseListResult<List<ServiceTargetBean.ServiceTarget>> baseListResult) {
                mLlRefresh.setVisibility(View.GONE);
                // Refills the shared list in place so the adapter, which holds the same reference,
                // stays in step.
                mDataList.clear();
                // A null listData is treated like an empty list.
                if (baseListResult.listData != null) {
                    mDataList.addAll(baseListResult.listData
                            .stream()
                            .map(serviceTarget -> serviceTarget.customer)
                            .collect(Collectors.toList()));
                }
                if (CommonUtils.isListEmpty(mDataList)) {
                    // No customers means nothing to pick: the caller gets RESULT_OK with
                    // is_target_empty and this screen closes before anything else is shown.
                    resultIntent.putExtra("is_target_empty", true);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    return;
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.footer).setVisibility(View.VISIBLE);
                }
                if (!CommonUtils.isListEmpty(mSelectTargetList)) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Every index whose name was preselected is marked, so duplicate names are
                        // all selected.
                        if (mSelectTargetList.contains(mDataList.get(i))) {
                            mAdapter.setSelectIndex(i);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // mDataList is non-empty by now, so the empty view is hidden; its text is still
                // set below.
                mTvEmptyView.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                // The stored group count, 0 when unset, picks which message the empty view
                // carries.
                int groupCount = (int) PreferenceUtil.get("key_group_cnt", 0);
                if (groupCount == 0) {
                    mTvEmptyView.setText(getString(R.string.activity_select_service_target_text_2));
                } else {
                    mTvEmptyView.setText(getString(R.string.activity_select_service_target_text_1));
                }
                checkListHeight();
            }
        });
    }

    private void initview() {
        flParent = findViewById(R.id.fl_parent);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rvData = findViewById(R.id.rv_data);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        mLlRefresh = findViewById(R.id.ll_refresh);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommitBottom = findViewById(R.id.tv_commit_bottom);
        flFeedback = findViewById(R.id.fl_feedback);
        tvFbnum = findViewById(R.id.tv_fbnum);

        flParent.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        tvTitle.setText(getString(R.string.activity_select_group_and_company_text_3));
        mLlRefresh.setVisibility(View.VISIBLE);
    }


    /**
     * Static entry used by both commit buttons.
     */
    public static void triggerCommitCheck(SelectServiceTargetActivity activity) {
        activity.checkCanCommit();
    }

    /**
     * Limits today's customers at the current location to two distinct names. Example: today's
     * records here list "A,B"; selecting C gives {A, B, C}, so the user gets a toast and nothing
     * is committed, while selecting A gives {A, B} and commits. With no records today, or none at
     * the current location, the check is skipped.
     */
    private void checkCanCommit() {
        if (!CommonUtils.isListEmpty(mTodayCheckInBean)) {
            // Current location string built by the same getLocationInfo as today's records, so the
            // two compare with equals.
            String checkInTodayLocationName = CommonUtils.getLocationInfo(ZNetLocationManager.getInstance().getTestCountry(),
                    ZNetLocationManager.getInstance().getTestProvince(),
                    ZNetLocationManager.getInstance().getTestCity(),
                    ZNetLocationManager.getInstance().getTestDistrict());
            List<String> locationList = new ArrayList<>();
            for (int i = 0; i < mTodayCheckInBean.size(); i++) {
                locationList.add(CommonUtils.getLocationInfo(mTodayCheckInBean.get(i).country,
                        mTodayCheckInBean.get(i).province,
                        mTodayCheckInBean.get(i).cityname,
                        mTodayCheckInBean.get(i).district));
            }
            // A set, so a customer already recorded today and selected again counts once.
            Set<String> allTargetList = new HashSet<>();
            for (int i = 0; i < mTodayCheckInBean.size(); i++) {
                // Only records with customers and at the same location as now feed the count;
                // locationList shares indices with mTodayCheckInBean.
                if (!StringUtils.isEmptyString(mTodayCheckInBean.get(i).firstparty)
                        && checkInTodayLocationName.equals(locationList.get(i))) {
                    List<String> splitList = Arrays.asList(mTodayCheckInBean.get(i).firstparty.split(","));
                    allTargetList.addAll(splitList);
                }
            }
            if (locationList.contains(checkInTodayLocationName)) {
                Collection<Integer> selectedIndexList = mAdapter.getSelectData();
                if (selectedIndexList.size() > 0) {
                    for (int index : selectedIndexList) {
                        allTargetList.add(mDataList.get(index));
                    }
                }
                if (allTargetList.size() > 2) {
                    ToastUtil.toastCenter(this, "当日打卡服务客户不得超过两个");
                } else {
                    getSelectDataAndCommit();
                }
            } else {
                getSelectDataAndCommit();
            }
        } else {
            getSelectDataAndCommit();
        }
    }

    private void getSelectDataAndCommit() {
        Collection<Integer> selectData = mAdapter.getSelectData();
        // An empty selection shows a toast and keeps the screen open.
        if (selectData.size() > 0) {
            String selectServiceTarget = getSelectServiceTarget();
            String selectServiceTargetCpmpanyId = getSelectServiceTargetCpmpanyId();
            // If the joined names come out empty, no extras are added but RESULT_OK is still
            // returned.
            if (!StringUtils.isEmptyString(selectServiceTarget)) {
                resultIntent.putExtra("arg_service_target", selectServiceTarget);
                resultIntent.putExtra("arg_service_target_companyid", selectServiceTargetCpmpanyId);
                Debug.log(TAG, "target:" + selectServiceTarget);
            }
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            ToastUtil.toastCenter(this, "请选择服务客户");
        }
    }

    private String getSelectServiceTarget() {
        String target = "";
        Collection<Integer> selectData = mAdapter.getSelectData();
        if (selectData.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int index : selectData) {
                // Adapter indices read the ViewModel's list directly, which matches mDataList
                // because the observer filled it in the same order.
                builder.append(mViewModel.getServiceTargetList().getValue().listData.get(index).customer);
                builder.append(",");
            }
            if (!StringUtils.isEmptyString(builder.toString())) {
                // Drops the trailing comma: "A," then "B," gives "A,B".
                target = builder.substring(0, builder.toString().length() - 1);
            }
        }
        return target;
    }

    private String getSelectServiceTargetCpmpanyId() {
        String target = "";
        Collection<Integer> selectData = mAdapter.getSelectData();
        if (selectData.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int index : selectData) {
                // Built in a separate pass over getSelectData, so IDs line up with names only
                // while that collection keeps the same order.
                builder.append(mViewModel.getServiceTargetList().getValue().listData.get(index).scompanyid);
                builder.append(",");
            }
            if (!StringUtils.isEmptyString(builder.toString())) {
                target = builder.substring(0, builder.toString().length() - 1);
            }
        }
        return target;
    }

    @Override
    public void onClick(View v) {
        if (R.id.fl_feedback == v.getId()) {//跳到反馈列表页
            // Marks that the feedback page was opened and sets RESULT_OK without finishing, so the
            // caller gets this when the screen later closes.
            resultIntent.putExtra("has_come_assign_page", true);
            setResult(Activity.RESULT_OK, resultIntent);
            // Hidden so the entry does not show again on return from the feedback page.
            flFeedback.setVisibility(View.GONE);
            GroupApplicationFeedbackActivity.start(this);
        }
    }
}

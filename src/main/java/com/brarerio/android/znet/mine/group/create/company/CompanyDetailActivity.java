/*
 * Shows one company's name and companyPwd above three tabbed group lists and offers editing,
 * MerageCompanyActivity and group creation for that company. The company identity arrives as
 * intent extras and lives in companyName, companyPwd and companyId. These fields are replaced when
 * CompanyViewModel reports fetched info, when an edit succeeds, or when a COMPANY_MERAGE result
 * returns. Tab taps and ViewPager swipes both go through setCurrentPage, which keeps the pager
 * position, tab styling and per-tab action views in step. Group counts and list reloads go through
 * GroupMainActivityViewModel.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.CreateGroupActivity;
import com.brarerio.android.znet.mine.group.create.client.AddCompanyClientGroupActivity;
import com.brarerio.android.znet.mine.group.main.GroupMainActivityViewModel;
import com.brarerio.android.znet.mine.group.main.GroupMainListFragment;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.util.Map;

public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_company_num)
    TextView mTvCompanyNum;
    @BindView(R.id.cl_company)
    ConstraintLayout mClCompany;
    @BindView(R.id.tv_client)
    TextView mTvClient;
    @BindView(R.id.tv_client_num)
    TextView mTvClientNum;
    @BindView(R.id.cl_client)
    ConstraintLayout mClClient;
    @BindView(R.id.tv_supplier)
    TextView mTvSupplier;
    @BindView(R.id.tv_supplier_num)
    TextView mTvSupplierNum;
    @BindView(R.id.cl_supplier)
    ConstraintLayout mClSupplier;
    @BindView(R.id.tv_visible_tip)
    TextView mTvVisibleTip;
    @BindView(R.id.fl_visible_tip)
    FrameLayout mFlVisibleTip;
    @BindView(R.id.tv_create_group)
    TextView mTvCreateGroup;
    @BindView(R.id.tv_create_client_group)
    TextView mTvCreateClientGroup;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Page indices shared by the adapter's getItem, the tab click cases and setCurrentPage; they
     * must match the adapter's order and its count of 3.
     */
    private static final int POS_COMPANY = 0;
    private static final int POS_CLIENT = 1;
    private static final int POS_SUPPLIER = 2;
    public String companyName;
    public String companyPwd;
    public String companyId;
    /**
     * -1 means no tab has been applied yet, so the equality guard never skips the first
     * setCurrentPage(0) from onCreate.
     */
    private int curPos = -1;
    public CompanyViewModel companyViewModel;
    /**
     * Set from the SET_CLIENT_GROUP result in onActivityResult, together with resultName and
     * resultClientName.
     */
    public String resultId;
    public String resultName;
    public String resultClientName;
    public GroupMainActivityViewModel groupMainViewModel;
    public String extraInfo;
    /**
     * Values typed into the edit dialog, held until the edit result arrives. editPending is true
     * only between sending editCompany and a successful result, so a success with nothing pending
     * keeps the current name and companyPwd.
     */
    private String editName;
    private String editPwd;
    private boolean editPending;

    /**
     * Reads the three extras written by start, with arg_data holding companyPwd. Both view models
     * are scoped to this activity. Loading stays shown until the group count observer sees a
     * non-null companyCount.
     */
    private void initData() {
        companyName = getIntent().getStringExtra("arg_name");
        companyPwd = getIntent().getStringExtra("arg_data");
        companyId = getIntent().getStringExtra("arg_id");
        companyViewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        groupMainViewModel = new ViewModelProvider(this).get(GroupMainActivityViewModel.class);
        addBaseObserver(groupMainViewModel);
        addBaseObserver(companyViewModel);

        // An empty name leaves the views untouched here instead of drawing the fallback text from
        // showCompanyInfo.
        if (!TextUtils.isEmpty(companyName)) {
            showCompanyInfo();
        }
        groupMainViewModel.showLoading(true);
    }

    private void initListener() {
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentPage(position);
            }
        });
        // Counts are written straight into the three tab labels. A count object whose companyCount
        // is null leaves the loading indicator up and the labels unchanged, even if the other two
        // counts are set.
        groupMainViewModel.getGroupCountLiveData().observe(this, new Observer<GroupMainActivityViewModel.GroupCount>() {
            @Override
            public void onChanged(GroupMainActivityViewModel.GroupCount groupCount) {
                if (groupCount == null) return;
                if (groupCount.companyCount != null) {
                    groupMainViewModel.showLoading(false);
                    mTvCompanyNum.setText(groupCount.companyCount);
                    mTvClientNum.setText(groupCount.clientCount);
                    mTvSupplierNum.setText(groupCount.suplierCount);
                }
            }
        });

        // Each remaining observer uses this activity as its lifecycle owner, so it stops
        // delivering when the activity is destroyed.
        onGetCompanyInfoResult();
        onGroupChange();
    }

    private void initViewPager() {
        // A limit of 3 with only 3 pages keeps every list fragment alive once created, so
        // switching tabs does not rebuild them. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
        // the shown page reaches the resumed state.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page is the same list fragment, built with a type code and the companyId
                // read at creation time; only the client page passes the extra true flag.
                // Positions outside 0 to 2 fall back to an empty Fragment, which a getCount of 3
                // never asks for.
                switch (position) {
                    case POS_COMPANY:
                        return GroupMainListFragment.newInstance("01", companyId);
                    case POS_CLIENT:
                        return GroupMainListFragment.newInstance("02", companyId, true);
                    case POS_SUPPLIER:
                        return GroupMainListFragment.newInstance("03", companyId);
                }
                return new Fragment();
            }
        });
    }

    /**
     * 更新本公司内数据
     */
    private void onGetCompanyInfoResult() {
        companyViewModel.getCompanyInfoResult().observe(this, new Observer<BaseResult<Map<String, String>>>() {
            @Override
            public void onChanged(BaseResult<Map<String, String>> result) {
                if (result == null) return;
                // On success, the ViewModel's getters pick the id, name and companyPwd out of the
                // returned map, and all three fields are overwritten before redrawing. On failure
                // the fields stay as they are and the server message is toasted.
                if (result.isSuccess) {
                    companyId = companyViewModel.getCompanyId(result.data);
                    companyName = companyViewModel.getCompanyName(result.data);
                    companyPwd = companyViewModel.getCompanyPwd(result.data);
                    showCompanyInfo();
                } else {
                    ToastUtil.toastCenter(CompanyDetailActivity.this, result.message);
                }
            }
        });
        companyViewModel.getEditCompanyResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                if (result == null) return;
                // Applies the pending edit, then writes the current identity plus the current user
                // id (arg_create_uid) into the launching intent and sets RESULT_OK, so the caller
                // gets the latest values when this screen closes. It then redraws, refetches the
                // info by companyPwd and closes the dialog. On failure the dialog is left open.
                if (result.isSuccess) {
                    ToastUtil.toastCenter(CompanyDetailActivity.this, "编辑成功");
                    if (editPending) {
                        companyName = editName;
                        companyPwd = editPwd;
                        editPending = false;
                    }

                    Intent intent = getIntent();
                    intent.putExtra("arg_name", companyName);
                    intent.putExtra("arg_data", companyPwd);
                    intent.putExtra("arg_id", companyId);
                    intent.putExtra("arg_create_uid", UserRepository.getInstance().getUid());
                    setResult(RESULT_OK, intent);
                    showCompanyInfo();
                    companyViewModel.getCompanyInfo(companyPwd);
                    DialogUtil.dismiss();
                } else {
                    ToastUtil.toastCenter(CompanyDetailActivity.this, result.message);
                }
            }
        });
    }

    /**
     * 群信息变化时，刷新三个列表
     */
    private void onGroupChange() {
        // Each group_info_change event reloads all three lists through groupMainViewModel.
        companyViewModel.registerEvent("group_info_change", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                Log.e(TAG, "onChanged: " + baseEvent.message + "更新所属公司下3列表");
                groupMainViewModel.refreshAll();
            }
        });
    }

    /**
     * 切换到指定页并更新标签样式
     *
     * @param pos
     */
    private void setCurrentPage(int pos) {
        // The guard also stops recursion: setCurrentItem fires onPageSelected, which calls back
        // here with pos equal to the already updated curPos and returns at once. Example: tapping
        // the client tab while page 0 is shown sets curPos to 1 and moves the pager to 1, and the
        // echoed setCurrentPage(1) does nothing.
        if (pos != curPos) {
            curPos = pos;
            if (mViewpager.getCurrentItem() != curPos) {
                mViewpager.setCurrentItem(curPos);
            }
            mClCompany.setSelected(curPos == POS_COMPANY);
            mClClient.setSelected(curPos == POS_CLIENT);
            mClSupplier.setSelected(curPos == POS_SUPPLIER);
            mTvCompany.setTypeface(curPos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(
                    Typeface.NORMAL));
            mTvClient.setTypeface(curPos == POS_CLIENT ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSupplier.setTypeface(curPos == POS_SUPPLIER ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvCompanyNum.setTypeface(curPos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(
                    Typeface.NORMAL));
            mTvClientNum.setTypeface(curPos == POS_CLIENT ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSupplierNum.setTypeface(curPos == POS_SUPPLIER ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            // setTextSize(float) takes scaled pixels, so the selected tab title grows from 15sp to
            // 17sp.
            mTvCompany.setTextSize(curPos == POS_COMPANY ? 17 : 15);
            mTvClient.setTextSize(curPos == POS_CLIENT ? 17 : 15);
            mTvSupplier.setTextSize(curPos == POS_SUPPLIER ? 17 : 15);
            // All three action views are hidden first, then only the current tab's are shown.
            // Company gets the create-group button, client gets the tip and the client-group
            // button, and supplier gets the tip alone.
            mTvCreateClientGroup.setVisibility(View.GONE);
            mTvCreateGroup.setVisibility(View.GONE);
            mFlVisibleTip.setVisibility(View.GONE);
            switch (pos) {
                case POS_COMPANY:
                    mTvCreateGroup.setVisibility(View.VISIBLE);
                    break;
                case POS_CLIENT:
                    mFlVisibleTip.setVisibility(View.VISIBLE);
                    mTvVisibleTip.setText("本公司所有群对以下群可见");
                    mTvCreateClientGroup.setVisibility(View.VISIBLE);
                    break;
                case POS_SUPPLIER:
                    mFlVisibleTip.setVisibility(View.VISIBLE);
                    mTvVisibleTip.setText("可见的供应商群组");
                    break;
            }
        }
    }

    /**
     * A null or empty name or companyPwd shows a fixed fallback string instead, and the companyPwd
     * line always carries its label prefix.
     */
    private void showCompanyInfo() {
        mTvCompanyName.setText(TextUtils.isEmpty(companyName) ? "暂无" : companyName);
        mTvPwd.setText("口令：" + (!TextUtils.isEmpty(companyPwd) ? companyPwd : "暂无"));

    }

    /**
     * A null id returns without starting anything or reporting back, while a null name or pwd is
     * passed through. The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, String name, String pwd, String id, int requestCode) {
        if (id == null) return;
        Intent intent = new Intent(activity, CompanyDetailActivity.class);
        intent.putExtra("arg_name", name);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_data", pwd);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Other request codes, including the CREATE_GOUP used for
        // creating a group, get no action here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The toast shows even when no data comes back. With data, the returned identity
                // replaces the current one, which is redrawn and refetched by companyPwd, and then
                // all lists are reloaded.
                case RequestCode.COMPANY_MERAGE:
                    ToastUtil.toastCenter(this, "并入成功");
                    if (data != null) {
                        companyName = data.getStringExtra("arg_name");
                        companyPwd = data.getStringExtra("arg_data");
                        companyId = data.getStringExtra("arg_id");
                        showCompanyInfo();
                        companyViewModel.getCompanyInfo(companyPwd);
                        groupMainViewModel.refreshAll();
                    }
                    break;
                case RequestCode.SET_CLIENT_GROUP:
                    // A null intent returns before the event is sent or the lists are reloaded.
                    if (data == null) return;
                    companyViewModel.sendEvent("group_info_change", new BaseEvent<>("所属公司修改了对外可见，更新上个页面群信息"));
                    resultName = data.getStringExtra("arg_name");
                    resultId = data.getStringExtra("arg_id");
                    resultClientName = data.getStringExtra("arg_client_name");
                    groupMainViewModel.refreshAll();
            }
        }
    }

    @OnClick({R.id.rl_company, R.id.cl_company, R.id.cl_client, R.id.cl_supplier, R.id.tv_create_group, R.id.tv_create_client_group, R.id.fl_merage_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_merage_company:
                MerageCompanyActivity.start(this, companyId, companyPwd, RequestCode.COMPANY_MERAGE);
                break;
            case R.id.rl_company:
                // The dialog is prefilled with the current values. On confirm it compares them
                // with TextUtils.equals, which treats two nulls as equal, and calls editCompany
                // only when the name or companyPwd differs; otherwise it just closes the dialog.
                // After an edit, the success branch of the edit result observer dismisses it.
                DialogUtil.showEditCompanyDialog(this, companyName, companyPwd, new DialogUtil.CompanyInfoCallback() {
                    @Override
                    public void onConfirm(String name, String pwd) {
                        if (!TextUtils.equals(name, companyName) || !TextUtils.equals(pwd, companyPwd)) {
                            // kept for the edit result, which applies, redraws and returns them
                            editName = name;
                            editPwd = pwd;
                            editPending = true;
                            companyViewModel.editCompany(companyId, name, pwd, null);
                        } else {
                            DialogUtil.dismiss();
                        }
                    }
                });
                break;
            case R.id.cl_company:
                setCurrentPage(POS_COMPANY);
                break;
            case R.id.cl_client:
                setCurrentPage(POS_CLIENT);
                break;
            case R.id.cl_supplier:
                setCurrentPage(POS_SUPPLIER);
                break;
            case R.id.tv_create_group:
                CreateGroupActivity.createSpecifyCompany(this, companyId, companyPwd, companyName, RequestCode.CREATE_GOUP);
                break;
            case R.id.tv_create_client_group:
                AddCompanyClientGroupActivity.setCompanyClientGroup(this, companyId, RequestCode.SET_CLIENT_GROUP);
                break;
        }
    }

    /**
     * Order matters: views are bound before initData may draw the company info, and initData fills
     * companyId before the adapter can read it. setCurrentPage(0) runs last to style the first tab
     * and show its button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        initData();
        initViewPager();
        initListener();
        setCurrentPage(0);
    }
}

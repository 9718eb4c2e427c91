/*
 * Hosts a two-tab screen, the user's own groups and a company page, in a two-page ViewPager whose
 * headers, add button and application badge are driven by activity-scoped view models. onCreate
 * binds views, builds the view models and starts the application query, wires the pager, registers
 * observers, then selects the first tab. setCurrentPage handles tab changes from taps and swipes:
 * it re-requests the company count, restyles the headers and publishes a page type. The page-type
 * observer then decides the add button's label and visibility. Add-button clicks open creation
 * screens for a result, and onActivityResult turns each request code into a refresh event on
 * GroupMainActivityViewModel.
 */
package com.brarerio.android.znet.mine.group.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.bean.GroupNewListResponseData;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.apply.GroupApplication.GroupApplicationActivity;
import com.brarerio.android.znet.mine.group.create.CreateGroupActivity;
import com.brarerio.android.znet.mine.group.create.client.AddCompanyClientGroupActivity;
import com.brarerio.android.znet.mine.group.create.client.CreateClientGroupActivity;
import com.brarerio.android.znet.mine.group.create.company.CompanyViewModel;
import com.brarerio.android.znet.mine.group.create.company.CreateCompanyActivity;
import com.brarerio.android.znet.mine.group.create.customer.CustomerViewModel;
import com.brarerio.android.znet.mine.group.create.supplier.AddSupplierGroupActivity;
import com.brarerio.android.znet.mine.group.create.supplier.CreateSupplierGroupActivity;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is split between fields here (curPos, curCompanyInfo, the tip and load flags) and
 * the view models, and observers may read these fields long after they were set.
 */
public class GroupMainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_group_num)
    TextView mTvMyGroupNum;
    @BindView(R.id.cl_my_group)
    ConstraintLayout mClMyGroup;
    @BindView(R.id.tv_company_num)
    TextView mTvCompanyNum;
    @BindView(R.id.cl_company)
    ConstraintLayout mClCompany;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.fl_add)
    RoundShadowLayout mFlAdd;
    @BindView(R.id.fl_apply)
    FrameLayout mFlApply;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_newGroupApplication)
    TextView mTvNewApplication;
    @BindView(R.id.tv_my_group)
    TextView mTvMyGroup;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ll_newnum)
    LinearLayout mLlNum;
    public CompanyViewModel companyViewModel;

    /**
     * Scoped to this activity in initData; supplies the new-application counts for the apply badge
     * and the processing-complete event.
     */
    public CustomerViewModel customerViewModel;
    /**
     * Activity-scoped, so any fragment that asks ViewModelProvider for it with this activity as
     * owner gets the same instance and its refresh events.
     */
    public GroupMainActivityViewModel groupMainViewModel;
    /**
     * Tab indices that must match the adapter positions in getItem, since setCurrentPage passes
     * them straight to setCurrentItem.
     */
    public int POS_MY = 0;
    public int POS_COMPANY = 1;
    /**
     * -1 marks that no count has arrived yet. The first count is only stored, and a later
     * different count triggers a company-page refresh. Example: counts 0 then 0 do nothing, then 1
     * stores 1 and refreshes.
     */
    public int mCompanyCount = -1;
    /**
     * Starts as an empty bean so the badge code in getItem and setCurrentPage has an object to
     * read before the first query result replaces it.
     */
    public GroupNewListResponseData.ApplyBean applyBean = new GroupNewListResponseData.ApplyBean();
    /**
     * -1 matches neither tab, so the first setCurrentPage(POS_MY) from onCreate passes the
     * equality check and styles the headers.
     */
    private int curPos = -1;
    /**
     * Becomes true once a group count with a non-null companyCount arrives and is never reset; the
     * create-company tip waits for it.
     */
    private boolean hasLoadFinish = false;
    private String mGroupRole;
    /**
     * Snapshot of the view model's current company, refreshed when the company tab is selected and
     * when the add button is tapped. Null means no company is loaded, which hides the client and
     * supplier add buttons.
     */
    private CompanyInfoResponse.DataBean curCompanyInfo;

    /**
     * Keeps the create-company popup to at most one showing per activity instance.
     */
    private boolean hasShowTip;

    private void initData() {
        // Both view models use this activity as owner, so they survive configuration changes.
        groupMainViewModel = new ViewModelProvider(this).get(GroupMainActivityViewModel.class);
        customerViewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
        mGroupRole = (String) PreferenceUtil.get("key_group_manage_role", "00");
        // The result arrives through getNum, which initViewPager observes; LiveData keeps the
        // latest value, so an observer registered after this call still receives it.
        customerViewModel.queryNewGroupApplication();
    }

    private void initListener() {

        //监听创建新客户圈的事件，创建新客户圈时，直接刷新关联客户圈列表
        customerViewModel.registerEvent("customer_create_event", BaseEvent.class)
                .observe(this, new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        groupMainViewModel.refreshCompanySpecialGroups("02");

                    }
                });

        groupMainViewModel.getGroupCountLiveData().observe(GroupMainActivity.this,
                new Observer<GroupMainActivityViewModel.GroupCount>() {

                    @Override
                    public void onChanged(GroupMainActivityViewModel.GroupCount groupCount) {
                        // Only the presence of companyCount matters here; this activity reads none
                        // of the count values.
                        if (groupCount != null) {
                            if (groupCount.companyCount != null) {
                                hasLoadFinish = true;
                            }
                        }
                    }
                });
        // Fed by GroupMainActivityViewModel.getCompanyCount, which setCurrentPage calls on every
        // tab selection.
        groupMainViewModel.getCompanyCountResult().observe(GroupMainActivity.this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer count) {
                        // Skipping null protects the unboxing in the comparisons below and leaves
                        // the -1 sentinel in place.
                        if (count == null) {
                            return;
                        }
                        // After the first result, only a change in the number of companies reloads
                        // the company page, so repeated tab switches with an unchanged count cause
                        // no reload.
                        if (mCompanyCount >= 0) {
                            if (mCompanyCount != count) {
                                mCompanyCount = count;
                                groupMainViewModel.refreshCompanyPage();
                            }
                        } else {
                            mCompanyCount = count;
                        }
                    }
                });

        // Swipes go through setCurrentPage so headers and page type follow the pager the same way
        // taps do.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentPage(position);
            }
        });

        groupMainViewModel.registerEvent("group_info_change", BaseEvent.class)
                .observe(GroupMainActivity.this, new Observer<BaseEvent>() {

                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        Log.e(TAG, "onChanged: " + baseEvent.message + "更新我的群列表");
                        groupMainViewModel.refreshMyGroup();
                        //若是在我的群列表，则刷新公司页，否则刷新公司页中对应的群列表
                        if (curPos == POS_MY) {
                            groupMainViewModel.refreshCompanyPage();
                        } else {
                            // On the company tab the "01" list is always refreshed. "02" is also
                            // refreshed when the company page type is my-group, and both "02" and
                            // "03" when it is client or supplier. With the initial TYPE_NULL only
                            // "01" is refreshed.
                            groupMainViewModel.refreshCompanySpecialGroups("01");
                            if (groupMainViewModel.getCompanyPageTypeLiveData().getValue() != null) {
                                if (groupMainViewModel.getCompanyPageTypeLiveData().getValue() == GroupMainActivityViewModel.GroupPageType.TYPE_MY_GROUP) {
                                    groupMainViewModel.refreshCompanySpecialGroups("02");
                                }
                                if (groupMainViewModel.getCompanyPageTypeLiveData().getValue() == GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_CLIENT ||
                                        groupMainViewModel.getCompanyPageTypeLiveData().getValue() == GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_SUPPLIER) {
                                    groupMainViewModel.refreshCompanySpecialGroups("02");
                                    groupMainViewModel.refreshCompanySpecialGroups("03");
                                }
                            }
                        }
                    }
                });

        // Runs whenever setCurrentPage publishes a page type. On the my-groups tab the type is
        // ignored and the create button is always shown; on the company tab the label and
        // visibility follow the type.
        groupMainViewModel.getCurrentPageTypeLiveData().observe(this, currentPageType -> {
            if (currentPageType == null) return;
            if (curPos == POS_MY) {
                mTvAdd.setText(getString(R.string.activity_group_create_text_0));
                mFlAdd.setVisibility(View.VISIBLE);
            } else {
                switch (currentPageType) {
                    case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_GROUP:
                        mTvAdd.setText(R.string.add_company_group);
                        mFlAdd.setVisibility(View.VISIBLE);
                        break;
                    case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_CLIENT:
                        // Client and supplier entries need both a loaded company and manager
                        // power, while TYPE_COMPANY_GROUP above shows its button without either
                        // check.
                        if (curCompanyInfo == null) {
                            mFlAdd.setVisibility(View.GONE);
                        } else {
                            if (curCompanyInfo.hasManagerPower()) {
                                mTvAdd.setText(R.string.create_associated_customer_group);
                                mFlAdd.setVisibility(View.VISIBLE);
                            } else {
                                mFlAdd.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_SUPPLIER:
                        if (curCompanyInfo == null) {
                            mFlAdd.setVisibility(View.GONE);
                        } else {
                            if (curCompanyInfo.hasManagerPower()) {
                                mTvAdd.setText(R.string.create_or_associated_supplier_group);
                                mFlAdd.setVisibility(View.VISIBLE);
                            } else {
                                mFlAdd.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // TYPE_NULL and TYPE_MY_GROUP on the company tab hide the button.
                    default:
                        mFlAdd.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void initView() {
        initViewPager();
    }

    private void initViewPager() {
        // Each result replaces applyBean and updates the badge: the apply entry shows when
        // applynum is positive, and the count bubble when newapplynum is positive.
        customerViewModel.getNum().observe(GroupMainActivity.this, new Observer<GroupNewListResponseData.ApplyBean>() {
            @Override
            public void onChanged(GroupNewListResponseData.ApplyBean apply) {
                applyBean = apply;
                mTvNewApplication.setText(applyBean.newapplynum + "");
                mFlApply.setVisibility(apply.applynum > 0 ? View.VISIBLE : View.GONE);
                mLlNum.setVisibility(apply.newapplynum > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // After an application is processed, the counts are queried again so the badge reflects
        // it.
        customerViewModel.registerEvent("processing_complete", Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        customerViewModel.queryNewGroupApplication();
                    }
                });
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        mViewpager.setOffscreenPageLimit(2);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other stays started.
        mViewpager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager(),
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                    @Override
                    public int getCount() {
                        return 2;
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        if (position == POS_MY) {
                            //我的圈子页
                            mTvNewApplication.setText(applyBean.newapplynum + "");
                            // Together with the line above, repaints the application badge from
                            // applyBean each time the adapter builds this page.
                            mFlApply.setVisibility(applyBean.applynum > 0 ? View.VISIBLE : View.GONE);
                            mLlNum.setVisibility(applyBean.newapplynum > 0 ? View.VISIBLE : View.GONE);
                            return GroupMainListFragment.newInstance("00");

                        } else if (position == POS_COMPANY) {
                            //公司主页
                            return new CompanyGroupMainFragment();
                        } else {
                            // Not reached while getCount returns 2, since the pager only asks for
                            // positions 0 and 1.
                            return new Fragment();
                        }
                    }
                });
    }

    private void setCurrentPage(int pos) {

        // Requested before the early return, so even tapping the tab already shown re-queries the
        // company count.
        groupMainViewModel.getCompanyCount();
        if (pos == curPos) {
            return;
        }

        // curPos is updated before setCurrentItem because setCurrentItem fires onPageSelected,
        // which calls back into this method; the nested call then stops at the equality check.
        curPos = pos;
        if (mViewpager.getCurrentItem() != curPos) {
            mViewpager.setCurrentItem(curPos);
        }
        mClMyGroup.setSelected(curPos == POS_MY);
        mClCompany.setSelected(curPos == POS_COMPANY);
        mTvMyGroup.setTypeface(
                curPos == POS_MY ? Typeface.defaultFromStyle(Typeface.BOLD)
                        : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvCompany.setTypeface(
                curPos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD)
                        : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMyGroupNum.setTypeface(
                curPos == POS_MY ? Typeface.defaultFromStyle(Typeface.BOLD)
                        : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvCompanyNum.setTypeface(
                curPos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD)
                        : Typeface.defaultFromStyle(Typeface.NORMAL));
        // setTextSize(float) takes sp, so the selected tab is 17sp and the other 15sp.
        mTvMyGroup.setTextSize(curPos == POS_MY ? 17 : 15);
        mTvCompany.setTextSize(curPos == POS_COMPANY ? 17 : 15);
        // The create-company icon shows only on the company tab.
        mIvAdd.setVisibility(curPos == POS_COMPANY ? View.VISIBLE : View.GONE);
        //显示我的圈子页
        if (pos == POS_MY) {
            mTvNewApplication.setText(applyBean.newapplynum + "");
            mFlApply.setVisibility(applyBean.applynum > 0 ? View.VISIBLE : View.GONE);
            mLlNum.setVisibility(applyBean.newapplynum > 0 ? View.VISIBLE : View.GONE);
            groupMainViewModel.setCurrentPageType(GroupMainActivityViewModel.GroupPageType.TYPE_MY_GROUP);
        } else {
            mFlApply.setVisibility(View.GONE);
            // Unboxes the company page type, which starts as TYPE_NULL in the view model and so
            // has a value before any company data is loaded.
            int companyPageTpe = groupMainViewModel.getCompanyPageTypeLiveData().getValue();
            // The create-company tip needs three things: no company page type set yet, group
            // counts loaded, and no earlier showing.
            if (companyPageTpe == GroupMainActivityViewModel.GroupPageType.TYPE_NULL && !hasShowTip
                    && hasLoadFinish) {
                hasShowTip = true;
                // Offsets are given in dp and converted to pixels for the screen density. Tapping
                // the tip opens company creation with the COMPANY request code, which
                // onActivityResult handles.
                DialogUtil.showFloatPopwindow(this, mIvAdd, getString(R.string.create_company),
                        -SizeUtil.dip2px(GroupMainActivity.this, 103),
                        -SizeUtil.dip2px(GroupMainActivity.this, 44),
                        new DialogUtil.ContentClickCallback() {
                            @Override
                            public void onContentClick() {
                                CreateCompanyActivity.start(GroupMainActivity.this, RequestCode.COMPANY);
                            }
                        });
            }

            // Taken before setCurrentPageType because the page-type observer reads curCompanyInfo
            // to decide whether the client and supplier add buttons appear.
            curCompanyInfo = groupMainViewModel.getCurrentCompanyInfo()
                    .getValue();
            groupMainViewModel.setCurrentPageType(companyPageTpe);
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GroupMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Each request code below triggers its own
        // refresh, and an unmatched code does nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (RequestCode.COMPANY == requestCode) {
                //添加公司成功后，刷新公司页面
                groupMainViewModel.refreshCompanyPage();
            }

            if (RequestCode.SET_CLIENT_GROUP == requestCode) {
                //添加公司客户群成功后，刷新公司群页
                groupMainViewModel.refreshCompanySpecialGroups("02");
            }

            if (RequestCode.CREATE_COMPANY_GROUP == requestCode) {
                // Falls back to the view model's company when none was captured yet.
                if (curCompanyInfo == null) {
                    curCompanyInfo = groupMainViewModel.getCurrentCompanyInfo().getValue();
                }
                // After a company group is created, a role of "00" on the held company object
                // becomes "01"; other roles are left as they are.
                if (curCompanyInfo != null && "00".equals(curCompanyInfo.role)) {
                    curCompanyInfo.role = "01";
                }
                groupMainViewModel.refreshCompanySpecialGroups("01");
                //圈子创建成功后，刷新我的圈子页面
                groupMainViewModel.refreshMyGroup();
            }

            if (RequestCode.SET_SUPPLIER_GROUP == requestCode) {
                groupMainViewModel.refreshCompanySpecialGroups("03");
            }
        }
    }


    /**
     * Dispatched by view id. Tab taps route through setCurrentPage, and creation screens are
     * started for a result so onActivityResult can refresh the matching list.
     */
    @OnClick({R.id.iv_back, R.id.cl_my_group, R.id.cl_company, R.id.fl_apply, R.id.fl_add,
            R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cl_my_group:
                setCurrentPage(POS_MY);
                break;
            case R.id.cl_company:
                setCurrentPage(POS_COMPANY);
                break;
            case R.id.iv_add:
                CreateCompanyActivity.start(GroupMainActivity.this, RequestCode.COMPANY);
                break;
            case R.id.fl_apply:
                GroupApplicationActivity.start(this);
                break;
            case R.id.fl_add:
                if (curPos == POS_MY) {
                    CreateGroupActivity.create(this, RequestCode.CREATE_GOUP);
                } else {
                    // Re-read at click time so the dialog callbacks below use the company that was
                    // current when the button was tapped.
                    curCompanyInfo = groupMainViewModel.getCurrentCompanyInfo().getValue();
                    // This unboxing needs a page type already published, which setCurrentPage does
                    // on every tab selection, starting in onCreate.
                    final int curTabType = groupMainViewModel.getCurrentPageTypeLiveData().getValue();
                    List<String> items = null;
                    switch (curTabType) {
                        case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_GROUP:
                            // Without a loaded company nothing happens; otherwise the company id,
                            // password and name go to the create screen.
                            if (curCompanyInfo != null) {
                                CreateGroupActivity.createSpecifyCompany(GroupMainActivity.this,
                                        curCompanyInfo.companyid, curCompanyInfo.password,
                                        curCompanyInfo.companyname, RequestCode.CREATE_COMPANY_GROUP);
                            }
                            break;
                        case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_CLIENT:
                            curCompanyInfo = groupMainViewModel.getCurrentCompanyInfo().getValue();
                            if (curCompanyInfo != null) {
                                items = new ArrayList<>(2);
                                items.add(getString(R.string.create_customer_group));
                                items.add(getString(R.string.associated_customer_group));
                                // The callback compares the tapped text with the create string,
                                // and any other item, here the associate choice, takes the else
                                // branch.
                                DialogUtil.showListDialog(this, null, 2, items,
                                        new DialogUtil.OnItemClickCallBack() {
                                            @Override
                                            public void onItemClick(String itemName) {
                                                if (itemName.equals(getString(R.string.create_customer_group))) {
                                                    CreateClientGroupActivity.start(
                                                            GroupMainActivity.this,
                                                            curCompanyInfo.companyid, RequestCode.SET_CLIENT_GROUP);
                                                } else {
                                                    AddCompanyClientGroupActivity
                                                            .setCompanyClientGroup(
                                                                    GroupMainActivity.this,
                                                                    curCompanyInfo.companyid,
                                                                    RequestCode.SET_CLIENT_GROUP);
                                                }
                                            }
                                        });
                            }
                            break;
                        case GroupMainActivityViewModel.GroupPageType.TYPE_COMPANY_SUPPLIER:
                            curCompanyInfo = groupMainViewModel.getCurrentCompanyInfo().getValue();
                            if (curCompanyInfo == null) {
                                break;
                            }
                            // Same two-choice flow as the client case, with supplier screens and
                            // SET_SUPPLIER_GROUP.
                            items = new ArrayList<>(2);
                            items.add(getString(R.string.create_supplier_group));
                            items.add(getString(R.string.associated_suplier_group));
                            DialogUtil.showListDialog(this, null, 2, items,
                                    new DialogUtil.OnItemClickCallBack() {
                                        @Override
                                        public void onItemClick(String itemName) {
                                            if (itemName.equals(getString(R.string.create_supplier_group))) {
                                                CreateSupplierGroupActivity.start(GroupMainActivity.this,
                                                        curCompanyInfo.companyid, RequestCode.SET_SUPPLIER_GROUP);
                                            } else {
                                                AddSupplierGroupActivity.setSupplierGroup(
                                                        GroupMainActivity.this,
                                                        curCompanyInfo.companyid, RequestCode.SET_SUPPLIER_GROUP);
                                            }
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the view models exist before initView and initListener use them, and
     * setCurrentPage runs last so the views, pager and observers it touches are ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        setStatusBarColor(R.color.znet_color_003, false);
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        setCurrentPage(POS_MY);
    }

}

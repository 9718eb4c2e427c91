/*
 * A two-page screen where the user picks the members to export, either by group (page 0) or by
 * company (page 1), but not both at once. start puts the preselected group list, the company list
 * and the starting page into the intent and opens the screen for a result. onCreate finds the
 * views, builds both fragments from the intent lists, attaches them to a pager that cannot be
 * swiped, and then wires the tab clicks. Switching tabs is free while the other page has nothing
 * selected. Otherwise a confirm dialog first clears that page's selection, so only one kind of
 * selection survives.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择导出人员的页面
 */
public class ChoosePersonActivity extends BaseActivity implements View.OnClickListener {

    private static final String ARG_COMPANY_GROUP_LIST = "arg_company_group_list";
    private static final String ARG_EXPORT_PERSON_MODEL = "arg_data";
    private static final String ARG_SELECTED_COMPANY_POS = "arg_pos";
    /**
     * -1 matches no page, so the first selectPage call always takes effect, even for page 0.
     */
    private int curPos = -1;
    private GroupPersonFragment mCompanyFragment;
    private GroupPersonFragment mGounpFragment;
    public ImageView backButton;
    public TextView companyTab;
    public TextView groupTab;
    public RoundShadowLayout companyTabLayout;
    public RoundShadowLayout groupTabLayout;
    /**
     * Both lists are replaced in initData by the intent extras. The tab confirm handlers clear
     * them together with the matching fragment's selection.
     */
    private List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mSelectedGroup = new ArrayList<>();
    private List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mSelectedCompany = new ArrayList<>();

    public ViewPager2 viewPager;

    private void initData() {
        // These clears act on the starting empty lists, not on the intent data; the next two lines
        // replace the fields outright.
        mSelectedGroup.clear();
        mSelectedCompany.clear();
        // The casts are unchecked, and a missing extra leaves the field null.
        mSelectedGroup = (List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean>) getIntent().getSerializableExtra(ARG_COMPANY_GROUP_LIST);
        mSelectedCompany = (List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean>) getIntent().getSerializableExtra(ARG_EXPORT_PERSON_MODEL);
        // The first argument matches the pager position: 0 is the group page, 1 the company page.
        // Both fragments get the same two lists.
        // After recreation the pager has already restored its fragments under the tags "f0" and
        // "f1"; those are reused so the fields point to the attached instances.
        Fragment restoredGroup = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredCompany = getSupportFragmentManager().findFragmentByTag("f1");
        mGounpFragment = restoredGroup instanceof GroupPersonFragment
                ? (GroupPersonFragment) restoredGroup
                : GroupPersonFragment.newInstance(0, mSelectedGroup, mSelectedCompany);
        mCompanyFragment = restoredCompany instanceof GroupPersonFragment
                ? (GroupPersonFragment) restoredCompany
                : GroupPersonFragment.newInstance(1, mSelectedGroup, mSelectedCompany);

    }

    private void initListener() {
        backButton.setOnClickListener(this);
        groupTab.setOnClickListener(this);
        companyTab.setOnClickListener(this);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        companyTab = (TextView) findViewById(R.id.tv_company);
        groupTab = (TextView) findViewById(R.id.tv_group);
        companyTabLayout = (RoundShadowLayout) findViewById(R.id.fl_company);
        groupTabLayout = (RoundShadowLayout) findViewById(R.id.fl_group);
        viewPager = (ViewPager2) findViewById(R.id.viewpager);

        setStatusBarColor(R.color.znet_color_003, false);
    }

    private void initViewPager() {
        // With only two pages, this keeps both fragments alive whichever page is shown, so the tab
        // handlers can read and clear either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the fragments set up in initData rather than new ones. Any position other
                // than 0 gives the company page.
                if (position == 0) {
                    return mGounpFragment;
                } else {
                    return mCompanyFragment;
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Swiping is off, so pages change only through selectPage, after the clear-selection check
        // in onClick.
        viewPager.setUserInputEnabled(false);
        // The callback only calls super; tab highlight and curPos are driven by selectPage
        // instead.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

        });
        // The starting page is applied 100 ms later on this thread's looper, defaulting to 0 (the
        // group page) when the extra is absent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectPage(getIntent().getIntExtra(ARG_SELECTED_COMPANY_POS, 0));
            }
        }, 100);
    }

    /**
     * Positions 0 and 1 each highlight exactly one tab; any other value highlights neither.
     */
    private void setCurSelectText(int pos) {
        groupTabLayout.setCustomSelected(pos == 0);
        companyTabLayout.setCustomSelected(pos == 1);
    }

    /**
     * For example, with curPos -1 and pos 1, curPos becomes 1, the pager moves from item 0 to 1
     * and the company tab is highlighted. A repeat call with 1 does nothing.
     */
    private void selectPage(int pos) {
        if (pos != curPos){
            curPos = pos;
            // This skips setCurrentItem when the pager is already on the requested item.
            if (viewPager.getCurrentItem() != curPos)
                viewPager.setCurrentItem(curPos);
            setCurSelectText(curPos);
        }
    }

    /**
     * Both lists are cast to Serializable, so they must be serializable list types such as
     * ArrayList, or the cast throws ClassCastException. curPos is the page to open: 0 for group, 1
     * for company.
     */
    public static void start(Activity activity,
                             List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mSelectedGroup,
                             List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mSelectedCompany,
                             int requestCode, int curPos) {
        Intent intent = new Intent(activity, ChoosePersonActivity.class);
        intent.putExtra(ARG_COMPANY_GROUP_LIST, (Serializable) mSelectedGroup);
        intent.putExtra(ARG_EXPORT_PERSON_MODEL, (Serializable) mSelectedCompany);
        intent.putExtra(ARG_SELECTED_COMPANY_POS, curPos);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back leaves through the normal back handling; no result is set in this class.
                onBackPressed();
                break;
            case R.id.tv_group:
                // Moving to the group page while companies are selected asks first. Confirm clears
                // the company fragment's members and this company list, then switches. Cancel
                // leaves the page and the selection unchanged.
                if (CommonUtils.isListEmpty(mCompanyFragment.getSelectedCompany())) {
                    selectPage(0);
                } else {
                    DialogUtil.showCommonDialog(ChoosePersonActivity.this, getString(R.string.important_hint), getString(R.string.clear_hint), getString(R.string.cancel), getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mCompanyFragment.clearCompanyMember();
                            mSelectedCompany.clear();
                            selectPage(0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.tv_company:
                // This mirrors the group tab: a non-empty group selection must be cleared through
                // the dialog before the company page is shown.
                if (CommonUtils.isListEmpty(mGounpFragment.getSelectedGroup())) {
                    selectPage(1);
                } else {
                    DialogUtil.showCommonDialog(ChoosePersonActivity.this, getString(R.string.important_hint), getString(R.string.clear_hint), getString(R.string.cancel), getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mGounpFragment.clearGroupMember();
                            mSelectedGroup.clear();
                            selectPage(1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_person);
        initView();
        // initData must run before initViewPager, because createFragment returns the fields it
        // fills; otherwise the adapter would receive null.
        initData();
        initViewPager();
        initListener();
    }
}

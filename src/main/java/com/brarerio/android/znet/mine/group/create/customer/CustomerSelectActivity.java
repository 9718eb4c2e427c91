/*
 * Hosts two customer tabs in a non-swipeable ViewPager2, with multi at position 0 and single at
 * position 1. The launch intent's "arg_from_type" decides which fragment receives the passed list
 * and which tab opens first, where "01" means single. Moving to a tab while the other tab holds
 * customers first asks for confirmation. With a group id it then calls the view model's
 * deleteCustomer and waits for deleteCustomerResult; without one it clears the list at once. Every
 * tab change goes through setCurrentItem, which keeps currentPosition, the tab highlight and the
 * pager in step, and back returns the visible tab's list and type code.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.OptionalGroupResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.customer.select_optional_group.SelectOptionalGroupActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerSelectActivity extends BaseActivity {
    @BindView(R.id.tv_muti_customer)
    TextView mTvMutiCustomer;
    @BindView(R.id.ll_muti_customer)
    LinearLayout mLlMutiCustomer;
    @BindView(R.id.tv_single_customer)
    TextView mTvSingleCustomer;
    @BindView(R.id.ll_single_customer)
    LinearLayout mLlSingleCustomer;
    @BindView(R.id.vp)
    ViewPager2 mVp;

    /**
     * Built in initData and read by the adapter's createFragment, so both sides use the same
     * fragment instances.
     */
    private BaseCustomerFragment mSingleCustomerFragment;
    private BaseCustomerFragment mMultiCustomerFragment;

    private FragmentStateAdapter mFragmentStateAdapter;

    /**
     * Starts at -1 so the first setCurrentItem call never hits the early return and always sets
     * the highlight.
     */
    public int currentPosition = -1;

    /**
     * These positions must match the order in createFragment, where position 0 returns the multi
     * fragment.
     */
    private static final int POS_MULTI_CUSTOMER = 0;
    private static final int POS_SINGLE_CUSTOMER = 1;

    /**
     * Optional groups fetched once by findOptionalCustomer; null means not fetched yet, and later
     * single-tab clicks reuse the cached list.
     */
    private List<GroupDetailResponse.VisibleRange> mOldCustomerList;

    private String mGroupId;

    public CustomerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_select);
        ButterKnife.bind(this);

        // Order matters: initViewPager's createFragment reads the fragment fields set here, and
        // initListener needs the viewModel created here.
        initData();
        initViewPager();
        initListener();
        // "01" opens the single tab; any other value, null included, opens the multi tab.
        if(TextUtils.equals(getIntent().getStringExtra("arg_from_type"),"01")){
            setCurrentItem(POS_SINGLE_CUSTOMER);
        }else {
            setCurrentItem(POS_MULTI_CUSTOMER);
        }

    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
        addBaseObserver(viewModel);

        String oneOrMultiType = getIntent().getStringExtra("arg_from_type");
        List<CustomerGroupEntity> list =
                (List<CustomerGroupEntity>) getIntent().getSerializableExtra("arg_data");
        mGroupId = getIntent().getStringExtra("arg_groupid");

        // Only the fragment matching the launch type gets the incoming list; the other gets null.
        // For example, with "00" the multi fragment receives the list and the single fragment
        // receives null.
        if (TextUtils.equals(oneOrMultiType, "01")) {
            mMultiCustomerFragment = MultiCustomerFragment.newInstance(mGroupId, null,
                    getIntent().getBooleanExtra("oldData", false));
            mSingleCustomerFragment = SingleCustomerFragment.newInstance(this, mGroupId, list,
                    getIntent().getBooleanExtra("oldData", false));
        } else {
            mMultiCustomerFragment = MultiCustomerFragment.newInstance(mGroupId, list,
                    getIntent().getBooleanExtra("oldData", false));
            mSingleCustomerFragment = SingleCustomerFragment.newInstance(this, mGroupId, null,
                    getIntent().getBooleanExtra("oldData", false));
        }
        // After recreation the pager shows the restored fragments, so point the fields at those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultiCustomerFragment) {
                mMultiCustomerFragment = (BaseCustomerFragment) fragment;
            } else if (fragment instanceof SingleCustomerFragment) {
                mSingleCustomerFragment = (BaseCustomerFragment) fragment;
            }
        }
    }

    private void initListener() {
        // The data string tells which side the server cleared. "01" comes from the multi-tab
        // click, so the single list is emptied and the multi tab shown; any other value empties
        // the multi list and shows the single tab.
        viewModel.getDeleteCustomerResult().observe(CustomerSelectActivity.this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                if (TextUtils.equals("01", (String)result.data)){
                    getSingleCustomerFragment(CustomerSelectActivity.this).getCustomers().clear();
                    selectTab(CustomerSelectActivity.this, POS_MULTI_CUSTOMER);
                }else {
                    getMultiCustomerFragment(CustomerSelectActivity.this).getCustomers().clear();
                    selectTab(CustomerSelectActivity.this, POS_SINGLE_CUSTOMER);
                }
            }
        });
    }

    private void initViewPager() {
        // Swiping is off, so pages change only through setCurrentItem, after the confirmation
        // checks in onClick.
        mVp.setUserInputEnabled(false);
        mFragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public @NonNull
            Fragment createFragment(int position) {
                if(position == 0){
                    return getMultiCustomerFragment(CustomerSelectActivity.this);
                }else {
                    return getSingleCustomerFragment(CustomerSelectActivity.this);
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        // With two pages, this limit keeps the hidden tab's fragment loaded, so its getCustomers
        // stays reachable.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(mFragmentStateAdapter);
        // The callback routes back into setCurrentItem. That call's equal-position check ends the
        // loop that mVp.setCurrentItem would otherwise start.
        mVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(CustomerSelectActivity.this,position);
            }
        });
    }

    /**
     * Updates the state and highlight first, then moves the pager only if it differs. Example: on
     * tab 0, a call with 1 sets currentPosition to 1 and flips the highlight. It then calls
     * mVp.setCurrentItem(1), whose onPageSelected(1) re-enters here and returns at the first
     * check.
     */
    private void setCurrentItem(int pos) {
        if (currentPosition == pos) {
            return;
        }
        currentPosition = pos;
        mLlMutiCustomer.setSelected(currentPosition == POS_MULTI_CUSTOMER);
        mLlSingleCustomer.setSelected(currentPosition == POS_SINGLE_CUSTOMER);

        if (mVp.getCurrentItem() == pos) {
            return;
        }
        mVp.setCurrentItem(pos);
    }

    /**
     * Starts the screen for a result. The list is cast to Serializable, so it must be serializable
     * at runtime. "from" picks the receiving tab, as in initData.
     */
    public static void start(Activity activity, String cgroupid, List<CustomerGroupEntity> list, String from, boolean oldData, int reqCode) {
        Intent intent = new Intent(activity, CustomerSelectActivity.class);
        intent.putExtra("arg_data", (Serializable) list);
        intent.putExtra("arg_groupid", cgroupid);
        intent.putExtra("arg_from_type", from);
        intent.putExtra("oldData", oldData);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result from SelectOptionalGroupActivity. Only when "arg_single_select" is
        // true is the chosen entity appended to the single list and the single tab shown;
        // otherwise the result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.SELECT_CUSTOMER) {
            if(data.getSerializableExtra("arg_data") != null){
                CustomerGroupEntity bean = (CustomerGroupEntity) data.getSerializableExtra("arg_data");
                if(bean != null){
                    if(data.getBooleanExtra("arg_single_select", false)){
                        if (mSingleCustomerFragment != null) {
                            mSingleCustomerFragment.getCustomers().add(bean);
                        }
                        setCurrentItem(POS_SINGLE_CUSTOMER);
                    }
                }
            }
        }
    }

    /**
     * These static accessors let the anonymous callbacks below read and write this instance's
     * fields.
     */
    public static String getGroupId(CustomerSelectActivity activity){
        return activity.mGroupId;
    }
    public static BaseCustomerFragment getSingleCustomerFragment(CustomerSelectActivity activity){
        return activity.mSingleCustomerFragment;
    }
    public static BaseCustomerFragment getMultiCustomerFragment(CustomerSelectActivity activity){
        return activity.mMultiCustomerFragment;
    }
    public static List getOldCustomerList(CustomerSelectActivity activity){
        return activity.mOldCustomerList;
    }
    public static List setOldCustomerList(CustomerSelectActivity activity, List list){
        activity.mOldCustomerList = list;
        return list;
    }
    public static void selectTab(CustomerSelectActivity activity, int pos){
        activity.setCurrentItem(pos);
    }
    @Override
    public void onBackPressed() {
        // Builds the result before super.onBackPressed finishes the activity. If neither tab
        // branch matches, the result is an empty list with "00".
        if(mVp != null){
            Intent intent = new Intent();
            List<CustomerGroupEntity> resultList = new ArrayList<>();
            String resultString = "00";
            if (mVp.getCurrentItem() == POS_MULTI_CUSTOMER && mMultiCustomerFragment != null) {
                if (mMultiCustomerFragment.getCustomers() != null) {
                    resultList = mMultiCustomerFragment.getCustomers();
                }
                resultString = mMultiCustomerFragment.getSingleOrMultiType();
            }
            if (mVp.getCurrentItem() == POS_SINGLE_CUSTOMER && mSingleCustomerFragment != null) {
                if (mSingleCustomerFragment.getCustomers() != null) {
                    resultList = mSingleCustomerFragment.getCustomers();
                }
                resultString = mSingleCustomerFragment.getSingleOrMultiType();
            }
            // The visible fragment's list object itself is put into the intent, cast to
            // Serializable.
            intent.putExtra("arg_data", (Serializable) resultList);
            intent.putExtra("arg_from_type", resultString);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.ll_muti_customer, R.id.ll_single_customer, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_muti_customer:
                // Switching to multi is direct only when the single list is empty; otherwise the
                // user must confirm clearing it.
                if (CommonUtils.isListEmpty(mSingleCustomerFragment.getCustomers())) {
                    setCurrentItem(POS_MULTI_CUSTOMER);
                } else {
                    DialogUtil.showCommonDialog(this, getString(R.string.important_hint),
                            getString(R.string.clear_customer_hint), getString(R.string.cancel),
                            getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // With a group id, the tab change waits for the
                                    // deleteCustomerResult observer in initListener. Without one,
                                    // the list is cleared and the tab switched here at once.
                                    if(!StringUtils.isEmptyString(getGroupId(CustomerSelectActivity.this))){
                                        viewModel.deleteCustomer(getGroupId(CustomerSelectActivity.this),null,"01","01");
                                    }else {
                                        getSingleCustomerFragment(CustomerSelectActivity.this).getCustomers().clear();
                                        selectTab(CustomerSelectActivity.this, POS_MULTI_CUSTOMER);
                                    }
                                }
                            });
                }
                break;
            case R.id.ll_single_customer:
                // Mirror of the multi case: the multi list must be empty before a direct switch to
                // single.
                if (CommonUtils.isListEmpty(mMultiCustomerFragment.getCustomers())) {
                    setCurrentItem(POS_SINGLE_CUSTOMER);
                    // When the launch intent carried oldData=true, the single tab also opens
                    // SelectOptionalGroupActivity. Its pick returns through onActivityResult under
                    // SELECT_CUSTOMER.
                    if (mSingleCustomerFragment != null && getIntent().getBooleanExtra("oldData", false)) {
                        // The first click fetches the optional groups. The picker opens only on a
                        // successful response with a non-empty list; otherwise mOldCustomerList
                        // stays null and the next click fetches again.
                        if(mOldCustomerList == null){
                            viewModel.findOptionalCustomer(mGroupId,new BaseCallBack<OptionalGroupResponse>() {
                                @Override
                                public void onResult(@NonNull BaseResult<OptionalGroupResponse> result) {
                                    if(result != null && result.isSuccess && result.data != null && !CommonUtils.isListEmpty(result.data.data)){
                                        setOldCustomerList(CustomerSelectActivity.this, result.data.data);
                                        SelectOptionalGroupActivity.start(CustomerSelectActivity.this, getOldCustomerList(CustomerSelectActivity.this),
                                                getSingleCustomerFragment(CustomerSelectActivity.this).getCustomers(),
                                                true, RequestCode.SELECT_CUSTOMER);
                                    }
                                }
                            });
                        }else {
                            SelectOptionalGroupActivity.start(this, mOldCustomerList,
                                    mSingleCustomerFragment.getCustomers(), true, RequestCode.SELECT_CUSTOMER);
                        }
                    }
                } else {
                    DialogUtil.showCommonDialog(this, getString(R.string.important_hint),
                            getString(R.string.clear_customer_hint), getString(R.string.cancel),
                            getString(R.string.sure), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    if(!StringUtils.isEmptyString(getGroupId(CustomerSelectActivity.this))){
                                        // "00" marks the multi side, which the observer answers by
                                        // clearing the multi list and showing the single tab.
                                        viewModel.deleteCustomer(getGroupId(CustomerSelectActivity.this),null,"00","01");
                                    }else {
                                        getMultiCustomerFragment(CustomerSelectActivity.this).getCustomers().clear();
                                        selectTab(CustomerSelectActivity.this, POS_SINGLE_CUSTOMER);
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_back:
                // The header back icon uses the same path as system back, so the result is set
                // either way.
                onBackPressed();
                break;
        }
    }
}

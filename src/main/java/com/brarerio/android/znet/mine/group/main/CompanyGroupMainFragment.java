/*
 * Shows a horizontally snapping row of company cards above a three-tab pager whose pages list
 * groups for the currently selected company. Once the view exists it sets up the view models, the
 * card row and the listeners, then requests the company list. Each successful non-empty result
 * refills mCompanyList, selects the first card, pushes that company's id and info to the
 * activity-scoped view model, and rebuilds the pager. Scrolling to a different fully visible card
 * repeats that push and rebuild. Tab clicks and pager swipes both go through setCurrentPage, which
 * styles the tabs and publishes a page type to the activity view model.
 */
package com.brarerio.android.znet.mine.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.bean.CompanyListResponseData;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.company.CompanyViewModel;
import com.brarerio.android.znet.mine.group.create.company.CreateCompanyActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyGroupMainFragment extends BaseFragment {
    private final String TAG = "CompanyGroupMainFragment";
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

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

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    @BindView(R.id.fl_empty_view)
    FrameLayout mFlEmptyView;

    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;

    /**
     * Starts at -1 so that the first setCurrentPage call, with any tab position, passes the change
     * check and applies the tab styling.
     */
    private int curPos = -1;

    /**
     * These positions are static and setViewPager rewrites them to 0, 1 and 2. The inner pager
     * adapter reads them through the static getters, and its page count is POS_SUPPLIER + 1.
     */
    private static int POS_COMPANY = 0;
    private static int POS_CLIENT = 1;

    private final boolean hasClientGroupPower;
    private static int POS_SUPPLIER = 2;

    /**
     * Refilled in place (clear, then addAll) and never reassigned. The same instance is handed to
     * horizontalAdapter in initRecyclerView.
     */
    private final List<CompanyInfoResponse.DataBean> mCompanyList = new ArrayList<>();

    public GroupMainActivityViewModel activityViewModel;
    public CompanyViewModel companyViewModel;
    /**
     * Index of the selected card. The scroll listener compares it with the first completely
     * visible position to detect a change, and each successful load resets it to 0.
     */
    public int companyPosition = 0;
    public CompanyHorizontalAdapter horizontalAdapter;
    public CompanyGroupListPageradapter pagerAdapter;
    public int pageIndex;
    private PagerSnapHelper helper;
    public CompanyGroupMainFragment() {
        hasClientGroupPower =true;
    }

    /**
     * Static pass-throughs to instance members, which the anonymous listeners below call with
     * CompanyGroupMainFragment.this.
     */
    public static void selectPage(CompanyGroupMainFragment fragment, int pos){
        fragment.setCurrentPage(pos);
    }
    public static List getCompanyItems(CompanyGroupMainFragment fragment){
        return fragment.mCompanyList;
    }
    public static void refreshViewPager(CompanyGroupMainFragment fragment){
        fragment.setViewPager();
    }
    public static int getCompanyPos(){
        return POS_COMPANY;
    }
    public static int getClientPos(){
        return POS_CLIENT;
    }
    public static int getSupplierPos(){
        return POS_SUPPLIER;
    }
    /**
     * companyViewModel is scoped to this fragment, while activityViewModel comes from the host
     * activity's provider and so outlives this view. Because of that, getActivity() must be
     * non-null here, which holds when this runs from onViewCreated.
     */
    private void initData() {
        companyViewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(GroupMainActivityViewModel.class);
        // addSource forwards every company page type into the current page type.
        // MediatorLiveData.addSource throws IllegalArgumentException when the same source is added
        // again with a different observer. That happens here if the view is recreated, since the
        // activity-scoped source is already registered and this is a new anonymous observer. The
        // catch prints that exception and carries on.
        try {
            activityViewModel.getCurrentPageTypeLiveData().addSource(activityViewModel.getCompanyPageTypeLiveData(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    activityViewModel.setCurrentPageType(integer);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initListener() {
        // A swipe selects the matching tab. setCurrentPage only calls setCurrentItem when the
        // pager is elsewhere, so the swipe does not loop back into this listener.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPage(CompanyGroupMainFragment.this, position);
            }
        });
        // Runs on every scroll step. It switches company only when the first completely visible
        // card differs from companyPosition and is not negative; it is -1
        // (RecyclerView.NO_POSITION) while no card is fully shown.
        mRvCompany.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView.LayoutManager layoutManager = mRvCompany.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    int position = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
                    Log.e(TAG,"当前公司下标： "+position);
                    if(companyPosition != position &&position>=0){
                        companyPosition = position;
                        // Bounds-checks against mCompanyList before both lookups. For example,
                        // with 3 companies only positions 0 to 2 pass. The info comes from the
                        // adapter's list and the id from mCompanyList, both at companyPosition.
                        if(!CommonUtils.isListEmpty(getCompanyItems(CompanyGroupMainFragment.this))&&companyPosition<getCompanyItems(CompanyGroupMainFragment.this).size()){
                            CompanyInfoResponse.DataBean data = horizontalAdapter.getListData().get(companyPosition);
                            activityViewModel.setCurCompanyInfo(data);
                            activityViewModel.setCompanyId(((CompanyInfoResponse.DataBean)getCompanyItems(CompanyGroupMainFragment.this).get(companyPosition)).companyid);
                            // Rebuilding creates new list pages, and getItem reads
                            // activityViewModel.getCompanyId at creation, so the pages pick up the
                            // id set just above.
                            refreshViewPager(CompanyGroupMainFragment.this);
                        }
                    }
                }
            }
        });
        horizontalAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CompanyInfoResponse.DataBean>() {
            @Override
            public void onItemClick(CompanyInfoResponse.DataBean item, int index) {
                // Only cards whose item reports power open the edit screen. The result returns
                // through onActivityResult under RequestCode.EDIT_COMPANY, carrying the card
                // index.
                if(item.hasPower()){
                    CreateCompanyActivity.edit(CompanyGroupMainFragment.this,item,index,RequestCode.EDIT_COMPANY);
                }

            }
        });
        activityViewModel.getGroupCountLiveData().observe(getViewLifecycleOwner(), new Observer<GroupMainActivityViewModel.GroupCount>() {
            @Override
            public void onChanged(GroupMainActivityViewModel.GroupCount groupCount) {
                // A null count object is ignored, and all three labels are written only when
                // companyCount is non-null.
                if(groupCount==null){
                    return;
                }
                String  companyCount = groupCount.companyCount;
                if(companyCount!=null){
                    mTvCompanyNum.setText(companyCount);
                    mTvClientNum.setText(groupCount.clientCount);
                    mTvSupplierNum.setText(groupCount.suplierCount);
                }
            }
        });
        // A refresh event shows loading and reloads the list. The list-result observer below
        // handles the outcome.
        activityViewModel.getRefreshCompanyEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                companyViewModel.showLoading(true);
                companyViewModel.getCompanyList();
            }
        });
        companyViewModel.getCompanyListResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<CompanyListResponseData>>() {
            @Override
            public void onChanged(BaseResult<CompanyListResponseData> companyListResponseDataBaseResult) {
                // Publishes the page type from mCompanyList as it stands before this result is
                // applied.
                refreshPageType(CompanyGroupMainFragment.this);
                if (companyListResponseDataBaseResult.isSuccess) {
                    mLlRefresh.setVisibility(View.GONE);
                    // Success with at least one company. The cards are replaced, the row jumps
                    // back to the first card, and that card becomes the selected company before
                    // the pager is rebuilt for its id.
                    if (companyListResponseDataBaseResult.data != null && !CommonUtils.isListEmpty(companyListResponseDataBaseResult.data.list)) {
                        mFlEmptyView.setVisibility(View.GONE);
                        getCompanyItems(CompanyGroupMainFragment.this).clear();
                        getCompanyItems(CompanyGroupMainFragment.this).addAll(companyListResponseDataBaseResult.data.list);
                        horizontalAdapter.notifyDataSetChanged();
                        mRvCompany.scrollToPosition(0);
                        companyPosition = 0;
                        activityViewModel.setCompanyId(((CompanyInfoResponse.DataBean)getCompanyItems(CompanyGroupMainFragment.this).get(companyPosition)).companyid);
                        CompanyInfoResponse.DataBean data = horizontalAdapter.getListData().get(companyPosition);
                        activityViewModel.setCurCompanyInfo(data);
                        refreshViewPager(CompanyGroupMainFragment.this);
                    } else {
                        // Success with a missing or empty list. The cards are cleared, the page
                        // type is republished (4, since the list is now empty), the company count
                        // is set to "0" and the empty view is shown.
                        getCompanyItems(CompanyGroupMainFragment.this).clear();
                        horizontalAdapter.notifyDataSetChanged();
                        refreshPageType(CompanyGroupMainFragment.this);
                        refreshEmptyCount(CompanyGroupMainFragment.this);
                        mFlEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the current cards and pages stay as they are; only the message is
                    // shown.
                    companyViewModel.showToast(companyListResponseDataBaseResult.message);
                }
            }
        });
    }

    /**
     * Must run before initListener, because initListener attaches a click listener to
     * horizontalAdapter, which is created here.
     */
    private void initRecyclerView(){
        horizontalAdapter = new CompanyHorizontalAdapter(getActivity(),mCompanyList);
        mRvCompany.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        mRvCompany.setAdapter(horizontalAdapter);
        mRvCompany.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int edgeSpacing = SizeUtil.dip2px(getActivity(),15);
            private  final int itemSpacing = SizeUtil.dip2px(getActivity(),5);
            private  final int lastSpacing = SizeUtil.dip2px(getActivity(),20);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int postion = parent.getChildAdapterPosition(view);
                // With two or more cards, the first gets lastSpacing on its left, the last gets
                // lastSpacing on its right, and every other card gets itemSpacing on its right.
                // For example, three cards get left 20dp and right 5dp, then right 5dp, then right
                // 20dp. A single card gets edgeSpacing (15dp) on both sides.
                if (parent.getAdapter().getItemCount()>1){
                    if (postion ==0){
                        outRect.left = lastSpacing;
                    }
                    if (postion ==  parent.getAdapter().getItemCount()-1){
                        outRect.right = lastSpacing;
                    }else {
                        outRect.right = itemSpacing;
                    }
                }else {
                    outRect.right = outRect.left = edgeSpacing;
                }
            }
        });
        // Makes flings settle one card at a time, so each stop leaves a single card snapped into
        // place for the scroll listener to read.
        helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRvCompany);

    }

    /**
     * Does nothing when pos equals curPos. Otherwise it syncs the pager, marks the chosen
     * container selected, bolds its title and count, and sets its title to 17sp (the others to
     * 15sp). It then publishes the page type.
     */
    private void setCurrentPage(int pos) {
        if (pos != curPos) {
            curPos = pos;

            if(mViewpager.getCurrentItem() != curPos){
                mViewpager.setCurrentItem(curPos);
            }

            mClCompany.setSelected(pos == POS_COMPANY);
            mClClient.setSelected(pos == POS_CLIENT);
            mClSupplier.setSelected(pos == POS_SUPPLIER);

            mTvCompany.setTypeface(pos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvClient.setTypeface(pos == POS_CLIENT ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSupplier.setTypeface(pos == POS_SUPPLIER ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            mTvCompanyNum.setTypeface(pos == POS_COMPANY ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvClientNum.setTypeface(pos == POS_CLIENT ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvSupplierNum.setTypeface(pos == POS_SUPPLIER ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            mTvCompany.setTextSize(pos == POS_COMPANY ? 17f : 15f);
            mTvClient.setTextSize(pos == POS_CLIENT ? 17f : 15f);
            mTvSupplier.setTextSize(pos == POS_SUPPLIER ? 17f : 15f);
            setPageType();
        }
    }

    /**
     * Maps the tab position to type 1, 2 or 3 while there are companies, and publishes 4 when the
     * list is empty. For example, curPos 2 with a non-empty list yields 3. A curPos that matches
     * no tab, such as the initial -1, yields 1.
     */
    private void setPageType(){
        if(!CommonUtils.isListEmpty(mCompanyList)){
            int resultType = 1;
            if(curPos == POS_COMPANY){
                resultType = 1;
            }else if(curPos == POS_CLIENT){
                resultType = 2;
            }else if(curPos == POS_SUPPLIER){
                resultType = 3;
            }
            activityViewModel.getCompanyPageTypeLiveData().setValue(resultType);
        }else {
            activityViewModel.getCompanyPageTypeLiveData().setValue(4);
        }

    }

    /**
     * Builds a new adapter on each call so the pages are recreated with the current company id,
     * and finishes on the first tab. The offscreen limit of 3 keeps all three pages alive.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    private void setViewPager() {
        POS_COMPANY = 0;
        POS_CLIENT = 1;
        POS_SUPPLIER = 2;

        mClClient.setVisibility(View.VISIBLE);

        mViewpager.setOffscreenPageLimit(POS_SUPPLIER + 1);

        pagerAdapter = new CompanyGroupListPageradapter(getChildFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mViewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        setCurrentPage(POS_COMPANY);
    }


    /**
     * Serves POS_SUPPLIER + 1 pages. Each is a GroupMainListFragment built with "01", "02" or "03"
     * and the company id read when the page is created; the client page also passes true. Any
     * other position gets a blank Fragment.
     */
    public  class CompanyGroupListPageradapter extends FragmentStatePagerAdapter{

        public CompanyGroupListPageradapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return POS_SUPPLIER + 1;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if(position == getCompanyPos()){
                return GroupMainListFragment.newInstance("01",activityViewModel.getCompanyId());
            }
            if(position == getClientPos()){
                return GroupMainListFragment.newInstance("02",activityViewModel.getCompanyId(),true);
            }
            if(position == getSupplierPos()){
                return GroupMainListFragment.newInstance("03",activityViewModel.getCompanyId());
            }
            return new Fragment();
        }
    }
    public static void refreshEmptyCount(CompanyGroupMainFragment companyGroupMainFragment) {
        companyGroupMainFragment.updateListEmptyCount();
    }

    /**
     * Reuses the current count object or starts a new one, sets only companyCount to "0", and
     * republishes it. The count observer then rewrites all three labels, so client and supplier
     * keep whatever values the object already held.
     */
    private void updateListEmptyCount() {
        GroupMainActivityViewModel.GroupCount curCount = activityViewModel.getGroupCountLiveData().getValue();
        if (curCount == null) {
            curCount = new GroupMainActivityViewModel.GroupCount();
        }
        curCount.companyCount ="0";
        activityViewModel.setGroupCount(curCount);
    }
    public static void refreshPageType(CompanyGroupMainFragment companyGroupMainFragment) {
        companyGroupMainFragment.setPageType();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies an edit only for RESULT_OK with the edit request code, non-null data and an
        // arg_index inside mCompanyList. For that card it overwrites the name, picture url,
        // password and id from the extras, redraws the row, and asks the activity view model to
        // refresh groups for the returned id.
        if(resultCode == Activity.RESULT_OK&&requestCode ==RequestCode.EDIT_COMPANY&&data!=null){
            int pos = data.getIntExtra("arg_index",-1);
            if(pos>=0&&pos<mCompanyList.size()){
                CompanyInfoResponse.DataBean curCompanyGroup = mCompanyList.get(pos);
                curCompanyGroup.companyname = data.getStringExtra("arg_name");
                curCompanyGroup.companypicurl=data.getStringExtra("arg_image");
                curCompanyGroup.password=data.getStringExtra("arg_data");
                curCompanyGroup.companyid=data.getStringExtra("arg_id");
                horizontalAdapter.notifyDataItemChanged(pos);
                horizontalAdapter.notifyDataSetChanged();
                activityViewModel.refreshCompanyGroups(curCompanyGroup.companyid);
            }
        }
    }

    /**
     * Each tab container selects its own position. setCurrentPage then moves the pager, which
     * fires onPageSelected, but that call finds curPos unchanged and stops.
     */
    @OnClick({R.id.cl_company, R.id.cl_client, R.id.cl_supplier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_company:
                setCurrentPage(POS_COMPANY);
                break;
            case R.id.cl_client:
                setCurrentPage(POS_CLIENT);
                break;
            case R.id.cl_supplier:
                setCurrentPage(POS_SUPPLIER);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_group, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Order matters here. View models come first, then the adapter that initListener needs, then
     * the observers, so the list-result observer is registered before the first getCompanyList
     * request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initRecyclerView();
        initListener();
        companyViewModel.getCompanyList();

    }
}

/*
 * Shows one place's location punch-in records as a paged, pull-to-refresh list of month groups,
 * with the place shown as an address heading. The place names come from the fragment arguments and
 * fall back to preset values. onCreateView sets up the views, then the adapter and
 * PunchInViewModel, then the listeners, and finally requests the first page. Refresh and load-more
 * both call getCityPunchInRecordListData, and a single LiveData observer merges each result into
 * mDataList, which the adapter displays. Tapping an entry inside a month opens
 * OneDayPunchInRecordActivity for that entry's check-in time.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市页（含省市县打卡）-位置打卡排列
 */
public class CityLocationRecordFragment extends BaseFragment {
    /**
     * These preset values hold only when the matching argument is empty. initData overwrites them
     * before any address is shown or any request is made.
     */
    private String mCountry = "中国";
    private String mCity = "北京";
    private String mProvince = "北京";
    private TextView mTvLocation;
    private TextView mTvYear;
    private RecyclerView mRvData;
    private PunchInViewModel mViewModel;
    private List<PunchInImageTextListBean.DataBean> mDataList;
    private CityLocationRecordAdapter mAdapter;
    private TextView mTvEmptyView;
    public SmartRefreshLayout refreshLayout;
    private LinearLayout mLlRefresh;
    /**
     * Kept across view recreation: onCreateView inflates it only once, and onDestroyView detaches
     * it so the same view can be attached again.
     */
    private View rootView;

    /**
     * Must run after initView, because it writes to mTvLocation.
     */
    private void initAddress(){
        //这里默认可以不传地址

        String address = CommonUtils.getLocationInfo( mCountry, mProvince, mCity, "" );
        if (!StringUtils.isEmptyString( address )){
            mTvLocation.setText( address );
        }else {
            mTvLocation.setText( "" );
        }
    }

    /**
     * Needs initView to have set mRvData, and must come before initListener, which uses mAdapter
     * and mViewModel. getArguments() must be non-null, which newInstance ensures.
     */
    private void initData(){
        if (!StringUtils.isEmptyString( getArguments().getString( "arg_country" ) )){
            mCountry = getArguments().getString( "arg_country" );
        }

        if (!StringUtils.isEmptyString( getArguments().getString( "arg_city" ) )){
            mCity = getArguments().getString( "arg_city" );
        }

        if (!StringUtils.isEmptyString( getArguments().getString( "arg_province" ) )){
            mProvince = getArguments().getString( "arg_province" );
        }

        initAddress();

        mDataList = new ArrayList<>();
        mAdapter = new CityLocationRecordAdapter( getActivity(), mDataList );
        CommonUtils.initVerticalRecycleView( getActivity(), mRvData );
        mRvData.setAdapter( mAdapter );

        //初始化viewModel
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver( mViewModel );
    }

    private void initListener(){
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout ) {
                refreshData();
            }
        } );
        refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout ) {
                // Differs from the refreshData call only in its second argument, which is true
                // here and false there. The observer branches on isLoadMore to append rather than
                // replace. Only country and city are sent, not province.
                mViewModel.getCityPunchInRecordListData( 20, true, CityPunchInActivity.PUNCH_TYPE_LOCATION, mCountry, mCity );
            }
        } );
        mAdapter.setOnItemClickListener( new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( Object o, int position ) {

            }
        } );
        mAdapter.setOnChildItemClickListener( new CityLocationRecordAdapter.OnChildItemClickListener() {
            @Override
            public void onClick( PunchInImageTextListBean.DataBean.ListBean data ) {
                // Opens the one-day record screen for the current place and the tapped entry's
                // checkintime.
                OneDayPunchInRecordActivity.start( getActivity(), mCountry, mCity, mProvince, data.checkintime );
            }
        } );

        // Bound to the view lifecycle, so the observer goes away with the view. Because
        // initListener runs on every onCreateView, each new view registers its own observer.
        mViewModel.getCityPunchInRecordList().observe( getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInImageTextListBean.DataBean>>>() {
            @Override
            public void onChanged( BaseListResult<List<PunchInImageTextListBean.DataBean>> listBaseListResult ) {
                // Both finish calls run because a result may answer either a pull-to-refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Hides the loading panel that initView made visible, once the first result
                // arrives.
                mLlRefresh.setVisibility( View.GONE );
                // A result that is not a load-more replaces the list. The clearing happens before
                // the success check, so a failed refresh also empties the list and brings up the
                // empty view.
                if (!listBaseListResult.isLoadMore){
                    mDataList.clear();
                }

                if (!listBaseListResult.isSuccess){
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility( mDataList.size() <= 0?View.VISIBLE:View.GONE );
                    // finishLoadMore(300, true, true) ends loading after 300 ms and marks that no
                    // further data remain. refreshData clears that mark.
                    if (listBaseListResult.noMoreData){
                        refreshLayout.finishLoadMore(300,true,true);
                    }
                    return;
                }

                // For example, a refresh that returns three months followed by a load-more that
                // returns two leaves five rows.
                mDataList.addAll( listBaseListResult.listData );
                if (!listBaseListResult.isLoadMore){
                    if (!CommonUtils.isListEmpty( mDataList )){
                        String year = TimeUtil.getYear( mDataList.get( 0 ).createtime );
                    }
                }

                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility( mDataList.size() <= 0?View.VISIBLE:View.GONE );
                if (listBaseListResult.noMoreData){
                    refreshLayout.finishLoadMore(300,true,true);
                }
            }
        } );
    }

    private void initView( View view ) {
        mTvLocation = view.findViewById( R.id.tv_location );
        mTvYear = view.findViewById( R.id.tv_year );
        mRvData = view.findViewById( R.id.rv_data_list );
        mTvEmptyView = view.findViewById( R.id.tv_empty_view );
        refreshLayout = view.findViewById( R.id.srl_refresh );
        mLlRefresh = view.findViewById( R.id.ll_refresh );
        // Stays visible until the observer's first result hides it.
        mLlRefresh.setVisibility( View.VISIBLE );
        mTvYear.setVisibility( View.GONE );
        DefaultRefreshHeaderCreator headerCreator = new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.znet_color_003, R.color.znet_color_001);//设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        };

        // The header is built directly from the creator and set on this layout alone.
        refreshLayout.setRefreshHeader(headerCreator.createRefreshHeader(getActivity(), refreshLayout));
    }

    /**
     * Stores the names as fragment arguments so they survive fragment recreation. initData reads
     * them back under the same keys.
     */
    public static CityLocationRecordFragment newInstance(String country, String city, String province){
        CityLocationRecordFragment cityLocationRecordFragment = new CityLocationRecordFragment();
        Bundle args = new Bundle();
        args.putString( "arg_country", country );
        args.putString( "arg_city", city );
        args.putString( "arg_province", province );
        cityLocationRecordFragment.setArguments( args );
        return cityLocationRecordFragment;
    }

    private void refreshData(){
        // Clears the no-more-data mark left by an earlier final page, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData( false );
        mViewModel.getCityPunchInRecordListData( 20, false, CityPunchInActivity.PUNCH_TYPE_LOCATION, mCountry, mCity );
    }



    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // Reuses the view kept from an earlier creation. The setup calls below still run every
        // time.
        if (rootView == null){
            rootView = inflater.inflate( R.layout.fragment_city_check_in_record, container, false );
        }
        initView( rootView );
        initData();
        initListener();
        // Loads the first page as soon as the view is created.
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reused view that is still attached to an old parent cannot be added to a new one, so
        // it is removed here.
        if (rootView != null && rootView.getParent() != null){
            ((ViewGroup) rootView.getParent()).removeView( rootView );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}

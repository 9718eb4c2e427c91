/*
 * A fragment that shows one city's image-and-text check-in records as a list with pull-to-refresh
 * and paging. newInstance stores country, city and province as arguments. onCreateView reuses a
 * cached root view, then runs initView, initData, initListener and refreshData in that order:
 * initListener needs the adapter and view model built in initData, and the observer it registers
 * is in place before the first request. Results arrive through the view model's LiveData and are
 * merged into mDataList, the list handed to the adapter. Row actions change items in place,
 * refresh them with payload keys and broadcast the changed bean through NotifyChangeUtil.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brarerio.android.znet.ft_circle.NotifyChangeUtil;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FtCirclePunchInRecordAdapter;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文记录列表
 */
public class CityImageTextRecordFragment extends BaseFragment {

    private PunchInViewModel mViewModel;
    public SmartRefreshLayout refreshLayout;
    private FtCirclePunchInRecordAdapter mAdapter;
    /**
     * The same list object is passed to the adapter in initData, so the observer only has to
     * mutate it and call notifyDataSetChanged.
     */
    private List<PunchInImageTextListBean.DataBean> mDataList;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    private LinearLayout mLlRefresh;
    private View rootView;
    private TextView mTvLocation;
    /**
     * 当前筛选的城市
     */
    private String mCountry = "中国";
    private String mCity = "北京";
    private String mProvince = "北京";
    private TextView mTvYear;
    /**
     * Kept in a field so a second onCreateView on the cached root view can remove the old listener
     * before adding a new one, rather than stacking them.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Fills the location label from the current filter; an empty formatted address leaves the
     * label blank.
     */
    private void initAddress() {
        String address = CommonUtils.getLocationInfo(mCountry, mProvince, mCity, "");
        if (!StringUtils.isEmptyString(address)) {
            mTvLocation.setText(address);
        } else {
            mTvLocation.setText("");
        }
    }

    private void initData() {
        // Only non-empty arguments replace the defaults, so a missing city keeps the default.
        // getArguments() is dereferenced directly, so the fragment must be created with arguments,
        // as newInstance does.
        if (!StringUtils.isEmptyString(getArguments().getString("arg_country"))) {
            mCountry = getArguments().getString("arg_country");
        }
        if (!StringUtils.isEmptyString(getArguments().getString("arg_city"))) {
            mCity = getArguments().getString("arg_city");
        }
        if (!StringUtils.isEmptyString(getArguments().getString("arg_province"))) {
            mProvince = getArguments().getString("arg_province");
        }
        initAddress();

        mDataList = new ArrayList<>();
        mAdapter = new FtCirclePunchInRecordAdapter(getActivity(), mDataList);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData, R.drawable.recycler_view_divider_bg_height_10);
        mRvData.setAdapter(mAdapter);

        // Scoped to this fragment, so the view model outlives view recreation and is shared by the
        // observer and every row action.
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page of 20 with the load-more flag set. The observer appends a
                // result whose isLoadMore is set instead of clearing the list first.
                mViewModel.getCityPunchInRecordListData(20, true, "01", mCountry, mCity);
            }
        });

        /**
         * 滚动条监听
         */
        if (mScrollListener != null) {
            mRvData.removeOnScrollListener(mScrollListener);
        }
        // Shows a year label for the first visible record only when that record's year differs
        // from the current year. For example, an older record at the top shows its year followed
        // by the year character, and a record from this year hides the label.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //第一个可见item
                int firstVisibleItemPosition = ((LinearLayoutManager) mRvData.getLayoutManager()).findFirstVisibleItemPosition();
                if(!CommonUtils.isListEmpty(mDataList)){
                   String year = TimeUtil.getYear(mDataList.get(firstVisibleItemPosition).createtime);
                   if(!TimeUtil.getCurrentYear().equals(year)){
                       mTvYear.setVisibility(View.VISIBLE);
                       mTvYear.setText(year+"年");
                   }else{
                       mTvYear.setVisibility(View.GONE);
                   }
                }
            }
        };
        mRvData.addOnScrollListener(mScrollListener);

        // Bound to the view lifecycle, so the callback stops when the view is destroyed and is
        // registered again on the next onCreateView.
        mViewModel.getCityPunchInRecordList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInImageTextListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PunchInImageTextListBean.DataBean>> baseResult) {
                // Both spinners are stopped and the initial loading layout is hidden on every
                // result, success or failure, so the UI never stays in a loading state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                if (!baseResult.isLoadMore) {
                    // A non-load-more result replaces the list even when it failed, so a failed
                    // refresh ends with an empty list and the empty view shown.
                    mDataList.clear();
                }
                if (!baseResult.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (baseResult.noMoreData) {
                        // Ends loading after a 300 ms delay, reports success and marks that there
                        // is no more data, which disables further load-more until refreshData
                        // resets it.
                        refreshLayout.finishLoadMore(300,true,true);
                    }
                    return;
                }
                mDataList.addAll(baseResult.listData);
                if(!baseResult.isLoadMore && !CommonUtils.isListEmpty(mDataList)){
                    TimeUtil.getYear(mDataList.get(0).createtime);
                }
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                if (baseResult.noMoreData) {
                    refreshLayout.finishLoadMore(300,true,true);
                }
            }
        });

        mAdapter.setMoreOptionsListener(new FtCirclePunchInRecordAdapter.OnMoreOptionsListener() {
            @Override
            public void doComment(int position) {
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                DialogUtil.showPrivateCommentDialog(getActivity(),
                        getString(R.string.activity_punch_in_detail_text_11), 200, false, new DialogUtil.OnPrivateInputCallback() {
                            @Override
                            public void onConfirm(String content, Boolean isPrivate) {
                                String isPrivateMsg;
                                if (isPrivate) {
                                    isPrivateMsg = "01";
                                } else {
                                    isPrivateMsg = "00";
                                }
                                // The private choice is sent as "01" when checked and "00"
                                // otherwise.
                                mViewModel.doComment(null, bean.id, "00", "00", "00", content, isPrivateMsg, bean.checkinuid, null);
                                // The comment is added to the local bean right away under the
                                // current user's name, without waiting for the request. A missing
                                // or empty comment list is replaced by a new one-item list.
                                PunchInImageTextListBean.DataBean.CommonBean commonBean = new PunchInImageTextListBean.DataBean.CommonBean();
                                commonBean.uname = UserRepository.getInstance().getRealName();
                                commonBean.commentcontent = content;
                                if (CommonUtils.isListEmpty(bean.common)) {
                                    List<PunchInImageTextListBean.DataBean.CommonBean> commonBeans = new ArrayList<>();
                                    commonBeans.add(commonBean);
                                    bean.common = commonBeans;
                                } else {
                                    bean.common.add(commonBean);
                                }
                                mAdapter.notifyDataItemChanged(position, "payloads_comment");
                                NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_comment");
                            }
                        });
            }

            @Override
            public void doConcern(int position) {
                //关注
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                // The current flag is sent before it is toggled locally, and the local value then
                // flips between "01" and "00".
                mViewModel.doConcern(bean.concernflg, bean.checkinuid, "00");
                bean.concernflg = "01".equals(bean.concernflg) ? "00" : "01";
                mAdapter.notifyDataItemChanged(position, "payloads_concern");
                /**
                 * 同一用户的其他动态同步刷新关注状态
                 */
                for (int i = 0; i < mDataList.size(); i++) {
                    PunchInImageTextListBean.DataBean di = mDataList.get(i);
                    if ((bean.checkinuid.equals(di.checkinuid)) && i != position) {
                        di.concernflg = "01".equals(di.concernflg) ? "00" : "01";
                        mAdapter.notifyDataItemChanged(i, "payloads_concern");
                    }
                }
                NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_concern");
            }

            @Override
            public void doPraise(int position) {
                //点赞
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                // Unlike doConcern, the flag is toggled first and the new value is sent.
                bean.praiseflg = "01".equals(bean.praiseflg) ? "00" : "01";
                mViewModel.doPraise(bean.id, "00", bean.praiseflg);
                mAdapter.notifyDataItemChanged(position, "payloads_praise");
                NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_praise");
            }

            @Override
            public void jumpToDetail(int position, int index) {
                //跳转详情
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                PunchInDetailActivity.start(getActivity(), bean.id, index);
            }

            @Override
            public void jumpToZone(int position) {
                //跳转空间
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                FTZoneActivity.start(CityImageTextRecordFragment.this, bean.checkinuid);
            }

            @Override
            public void showMoreDialog(int position, boolean isMyself, boolean isAdmin) {
                List<String> list = new ArrayList<>();
                list.add("删除");
                // The dialog offers a single delete option. Choosing it asks the view model to
                // delete the record by id, then removes the row at that position locally and
                // redraws the whole list.
                DialogUtil.showListDialog(getActivity(), null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String str) {
                        if (TextUtils.equals(str, "删除")) {
                            mViewModel.deletePunchIn(mDataList.get(position).id);
                            mAdapter.getListData().remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private void initView(View view) {
        mTvLocation = view.findViewById(R.id.tv_location);
        mTvYear = view.findViewById(R.id.tv_year);
        mRvData = view.findViewById(R.id.rv_data_list);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        mLlRefresh = view.findViewById(R.id.ll_refresh);
        // The loading layout stays visible until the observer hides it on the first result.
        mLlRefresh.setVisibility(View.VISIBLE);
        DefaultRefreshHeaderCreator headerCreator = new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.znet_color_003, R.color.znet_color_001);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                return classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
            }
        };
        // The creator is invoked directly to build this layout's header: a ClassicsHeader with
        // Translate spinner style, with primary colours set on the layout.
        refreshLayout.setRefreshHeader(headerCreator.createRefreshHeader(getActivity(), refreshLayout));
    }

    public static CityImageTextRecordFragment newInstance(String country, String city, String province) {
        CityImageTextRecordFragment cityImageTextRecordFragment = new CityImageTextRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_country", country);
        bundle.putString("arg_city", city);
        bundle.putString("arg_province", province);
        cityImageTextRecordFragment.setArguments(bundle);
        return cityImageTextRecordFragment;
    }


    /**
     * Clears the no-more-data state set by an earlier last page, so load-more works again after a
     * refresh, then requests the first page of 20.
     */
    private void refreshData() {
        refreshLayout.setNoMoreData(false);
        mViewModel.getCityPunchInRecordListData(20, false, "01", mCountry, mCity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused across view recreation. attachToRoot is false
        // because the fragment manager adds the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city_check_in_record, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old parent. Without this, returning it from the next
        // onCreateView would fail because a view can have only one parent.
        if(rootView != null && rootView.getParent() != null){
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }
}

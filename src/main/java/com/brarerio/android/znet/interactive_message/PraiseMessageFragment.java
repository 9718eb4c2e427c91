/*
 * Shows a paged, pull-to-refresh list of praise messages and opens the detail screen each message
 * points to. onCreateView calls initView, initData and initListener in that order, because the
 * listeners need the views, view model and adapter made by the first two. The CommentViewModel
 * comes from the hosting activity's ViewModelProvider, so it is shared with that activity. The
 * activity intent's "arg_type" extra picks which of two view-model list requests is used for first
 * load, refresh and load-more. LiveData observers rewrite mDataList, which the adapter reads, and
 * push unread counts back to the parent InteractiveMessageActivity.
 */
package com.brarerio.android.znet.interactive_message;

import android.content.Context;
import android.content.Intent;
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

import com.common.android.applib.base.BaseResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.bean.PraiseMessageListResponse;
import com.brarerio.android.znet.city_page.ExperienceDetailActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsDetailsActivity;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PraiseMessageFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    private LinearLayout mLlRefresh;
    private View rootView;
    private Context mContext;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled in place,
     * so the adapter sees every change after notifyDataSetChanged.
     */
    private List<PraiseMessageListResponse.DataBean> mDataList;
    private PraiseMessageAdapter praiseMessageAdapter;
    private CommentViewModel mViewModel;
    /**
     * These codes are matched against DataBean.getType() in the item click switch to choose the
     * destination screen; "05" is handled inline there.
     */
    private static final String TEST_POINT_DETAILE_TYPE = "01";//跳往测点详情页
    private static final String FT_LINE_DETAILE_TYPE = "02";//跳往测线详情页
    private static final String NFC_LINE_DETAILE_TYPE = "03";//跳往NFC测线详情页
    private static final String PUNCH_IN_DETAILE_TYPE = "00";//跳往 打卡详情页
    private static final String CITY_EXPERIENCE_TYPE = "04";//跳往 布点心得详情页
    /**
     * Read from the activity intent in initData: "00" selects getPraiseMessageList plus an
     * unread-count reload, and any other value, null included, selects getPraiseList.
     */
    public String argType;
    private InteractiveMessageActivity parentActivity;


    private void initData() {
        // The cast assumes the host activity is an InteractiveMessageActivity; any other host
        // throws ClassCastException here.
        parentActivity = (InteractiveMessageActivity) getActivity();
        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view.
        mViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);
        mDataList = new ArrayList<>();
        argType = getActivity().getIntent().getStringExtra("arg_type");
        // mContext is already set by onCreateView before this runs.
        praiseMessageAdapter = new PraiseMessageAdapter(mDataList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvData);
        mRvData.setAdapter(praiseMessageAdapter);

        // First page of 20 items; the boolean is false here and in refreshData, and true only in
        // the load-more listener.
        if ("00".equals(argType)) {
            mViewModel.getPraiseMessageList(20, false);
        } else {
            mViewModel.getPraiseList(20, false);
        }

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if ("00".equals(argType)) {
                mViewModel.getPraiseMessageList(20, true);
            } else {
                mViewModel.getPraiseList(20, true);
            }
        });

        // One observer serves refresh and load-more, so both spinners are stopped. The loading
        // layout shown by initView is hidden on the first result. A non-load-more result replaces
        // the list and a load-more result appends: 20 items plus a 20-item page gives 40, and a
        // refresh goes back to 20. The empty view shows only when the merged list is empty.
        mViewModel.getPraiseMessageListResult().observe(getViewLifecycleOwner(), result -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    mLlRefresh.setVisibility(View.GONE);
                    if (!result.isLoadMore) {
                        mDataList.clear();
                    }
                    mDataList.addAll(result.listData);
                    praiseMessageAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    // Ends loading after 300 ms with the no-more-data flag set, which blocks
                    // further load-more until refreshData clears it.
                    if (result.noMoreData) {
                        refreshLayout.finishLoadMore(300, true, true);
                    }

                }
        );
        mViewModel.getMessageNumResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<MessageNumResponse>>() {
            @Override
            public void onChanged(BaseResult<MessageNumResponse> messageNumResponseBaseResult) {
                // The badge is updated only when data is present, the parent exists and its
                // current position is 1.
                if (messageNumResponseBaseResult.data != null && parentActivity != null && parentActivity.getCurPos() == 1) {
                    parentActivity.setPraiseMessageNum(messageNumResponseBaseResult.data.getData().getPraiseRedCnt());
                }
            }
        });

        praiseMessageAdapter.setOnItemClickListener(new PraiseMessageAdapter.OnItemClickListener() {
            @Override
            public void onJumpToOrigin(int position) {
                PraiseMessageListResponse.DataBean dataBean = mDataList.get(position);
                // Unread items ("00") are marked read ("01") locally and the parent's count drops
                // by one, but only when it is non-zero, so 3 becomes 2 and 0 stays 0.
                if ("00".equals(dataBean.getReadflg())) {//未读
                    dataBean.setReadflg("01");
                    if (parentActivity != null && parentActivity.getPraiseMessageCnt() != 0) {
                        parentActivity.setPraiseMessageNum(parentActivity.getPraiseMessageCnt() - 1);
                    }
                    praiseMessageAdapter.notifyDataSetChanged();
                }

                // A type not listed here opens nothing; only the read-marking above happens.
                switch (dataBean.getType()) {
                    case TEST_POINT_DETAILE_TYPE://地图
                        MyReleaseDotDetailActivity.start(getActivity(), dataBean.getEventid());
                        break;
                    case FT_LINE_DETAILE_TYPE://FT测试
                        FtTestLineActivity.start(getActivity(), dataBean.getEventid());
                        break;
                    case NFC_LINE_DETAILE_TYPE://NFC
                        NfcTestLineActivity.start(getActivity(), dataBean.getEventid());
                        break;
                    case PUNCH_IN_DETAILE_TYPE://打卡
                        PunchInDetailActivity.start(getActivity(), dataBean.getEventid(), 0);
                        break;
                    case CITY_EXPERIENCE_TYPE://布点心得
                        ExperienceDetailActivity.start(getActivity(), dataBean.getEventid(), 0);
                        break;
                    // This type opens by city and country instead of by event id.
                    case "05"://cityList - 详情
                        NFCConsiderationsDetailsActivity.start(getActivity(), dataBean.getCity(), dataBean.getCountry());
                        break;
                }
            }
        });
    }

    private void initView(View rootView) {
        mRvData = rootView.findViewById(R.id.rv_data_list);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        mLlRefresh = rootView.findViewById(R.id.ll_refresh);
        // Stays visible until the first list result arrives in initListener's observer.
        mLlRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * No arguments are set; the fragment takes its mode from the host activity's intent instead.
     */
    public static PraiseMessageFragment newInstance() {
        return new PraiseMessageFragment();
    }

    //刷新数据
    private void refreshData() {
        // Clears the no-more-data state left by a final page, so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
        if ("00".equals(argType)) {
            mViewModel.getPraiseMessageList(20, false);
            // In "00" mode the unread counts are reloaded and arrive through getMessageNumResult;
            // otherwise the parent badge is zeroed directly.
            mViewModel.getMessageNum();
        } else {
            mViewModel.getPraiseList(20, false);
            parentActivity.setPraiseMessageNum(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 71 triggers a reload; other results are ignored.
        if (requestCode == 71) {
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused. initView, initData and initListener still run on
        // every call, so the adapter, list and observers are rebuilt against the current view
        // lifecycle owner.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_praise_message, container, false);
        }
        mContext = getActivity();

        initView(rootView);
        initData();
        initListener();
        return rootView;
    }
}

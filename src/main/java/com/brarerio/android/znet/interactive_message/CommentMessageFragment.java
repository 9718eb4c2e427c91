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

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CommentMessageListResponse;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.city_page.ExperienceDetailActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsDetailsActivity;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists comment messages inside InteractiveMessageActivity in pages of 20. An intent extra of "00"
 * for arg_type loads the comment message list, and anything else loads the comment list.
 */
public class CommentMessageFragment extends BaseFragment {

    private static final String PUNCH_IN_DETAILE_TYPE = "00";
    private static final String TEST_POINT_DETAILE_TYPE = "01";
    private static final String FT_LINE_DETAILE_TYPE = "02";
    private static final String NFC_LINE_DETAILE_TYPE = "03";
    private static final String CITY_EXPERIENCE_TYPE = "04";

    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    public SmartRefreshLayout refreshLayout;
    private CommentViewModel mViewModel;

    private LinearLayout mLlRefresh;
    private CommentMessageAdapter commentMessageAdapter;

    private List<CommentMessageListResponse.DataBean> mDataList;
    public String argType;

    private View rootView;
    private Context mContext;
    private InteractiveMessageActivity parentActivity;

    private void initData() {
        // The host activity must be an InteractiveMessageActivity, or this cast throws.
        parentActivity = (InteractiveMessageActivity) getActivity();
        // Scoped to the activity, so anything else in that activity asking for CommentViewModel
        // gets the same instance and the same results.
        mViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);
        // The adapter holds this exact list instance. The observers mutate it in place, so
        // reassigning the field would detach it from the adapter.
        mDataList = new ArrayList<>();
        argType = getActivity().getIntent().getStringExtra("arg_type");
        commentMessageAdapter = new CommentMessageAdapter(mDataList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvData);
        mRvData.setAdapter(commentMessageAdapter);
        if ("00".equals(argType)){
            mViewModel.getCommentMessageList(20, false);
        } else {
            mViewModel.getCommentList(20, false);
        }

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
                if ("00".equals(argType)){
                    mViewModel.getCommentMessageList(20, true);
                } else {
                    mViewModel.getCommentList(20, true);
                }
            }
        });

        mViewModel.getCommentMessageListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<CommentMessageListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<CommentMessageListResponse.DataBean>> result) {
                // A result may answer either a pull-to-refresh or a load-more, so both indicators
                // are finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);

                // A refresh replaces the rows and a load-more appends to them.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(result.listData);
                commentMessageAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                if (result.noMoreData) {
                    // Waits 300 ms, reports success and marks the list as having no more data,
                    // which stops further load-more requests.
                    refreshLayout.finishLoadMore(300, true, true);
                }
            }
        });

        mViewModel.getMessageNumResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<MessageNumResponse>>() {
            @Override
            public void onChanged(BaseResult<MessageNumResponse> messageNumResponseBaseResult) {
                // The badge is only updated when the parent's current position is below 1.
                if (messageNumResponseBaseResult.data != null && parentActivity != null && parentActivity.getCurPos() < 1) {
                    parentActivity.setCommentMessageNum(messageNumResponseBaseResult.data.getData().getCommentRedCnt());
                }
            }
        });

        commentMessageAdapter.setOnItemClickListener(new CommentMessageAdapter.OnItemClickListener() {
            @Override
            public void onJumpToOrigin(int pos) {
                // pos is the position captured when the row was bound.
                CommentMessageListResponse.DataBean bean = mDataList.get(pos);
                // Marks the item read locally and lowers the parent badge by one. The decrement is
                // skipped when the count is already 0, so it never goes negative.
                if ("00".equals(bean.getReadflg())) {
                    bean.setReadflg("01");
                    if (parentActivity != null && parentActivity.getCommentMessageCnt() != 0) {
                        parentActivity.setCommentMessageNum(parentActivity.getCommentMessageCnt() - 1);
                    }
                    commentMessageAdapter.notifyDataSetChanged();
                }

                // Level "00" opens the origin detail page chosen by type. An unmatched type opens
                // nothing. Other levels open the comment detail, and type "05" uses the NFC
                // variant, which also needs city and country.
                if ("00".equals(bean.getLevel())) {
                    switch (bean.getType()) {
                        case PUNCH_IN_DETAILE_TYPE:
                            PunchInDetailActivity.startFromCommentList(getActivity(), bean.getId());
                            break;
                        case TEST_POINT_DETAILE_TYPE:
                            MyReleaseDotDetailActivity.startFromCommentList(getActivity(), bean.getId());
                            break;
                        case FT_LINE_DETAILE_TYPE:
                            FtTestLineActivity.startFromCommentList(getActivity(), bean.getId());
                            break;
                        case NFC_LINE_DETAILE_TYPE:
                            NfcTestLineActivity.startFromCommentList(getActivity(), bean.getId());
                            break;
                        case CITY_EXPERIENCE_TYPE:
                            ExperienceDetailActivity.startFromCommentList(getActivity(), bean.getId(), 0);
                            break;
                        case "05":
                            NFCConsiderationsDetailsActivity.startFromCommentList(getActivity(), bean.getCity(), bean.getCountry(), bean.getId(), bean.getSource());
                            break;
                    }
                } else {
                    if ("05".equals(bean.getType())){
                        CommentDetailActivity.startNFCFromCommentList(getActivity(), bean.getId(), bean.getLevel(), bean.getType(), bean.getCity(), bean.getCountry());
                    } else{
                        CommentDetailActivity.startFromCommentList(getActivity(), bean.getId(), bean.getEventid(), bean.getType());
                    }
                }
            }
        });


        // Reloads the list after a punch-in is deleted, since its comments may no longer apply.
        mViewModel.registerEvent("punchin_info_delete_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

    }

    private void initView(View view) {
        mRvData = view.findViewById(R.id.rv_data_list);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        refreshLayout = view.findViewById(R.id.srl_refresh);

        mLlRefresh = view.findViewById(R.id.ll_refresh);
        mLlRefresh.setVisibility(View.VISIBLE);
    }

    public static CommentMessageFragment newInstance(){
        return new CommentMessageFragment();
    }

    private void refreshData(){
        // Clears the no-more-data state left by a previous last page so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        // In "00" mode the unread count is fetched again from the server. In the other mode the
        // parent badge is simply reset to 0.
        if ("00".equals(argType)) {
            mViewModel.getCommentMessageList(20, false);
            mViewModel.getMessageNum();
        }else{
            mViewModel.getCommentList(20, false);
            parentActivity.setCommentMessageNum(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 71 marks a return that should reload the list.
        if (requestCode == 71) {
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused when the fragment's view is recreated. The view, data and
        // listener setup below still run every time, which builds a new list and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_comment_message, container, false);
        }

        // This must be set before initData, because the adapter and the recycler setup both use
        // mContext.
        mContext = getActivity();

        initView(rootView);

        initData();

        initListener();

        return rootView;
    }
}

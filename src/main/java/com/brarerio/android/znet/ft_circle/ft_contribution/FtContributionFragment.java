/*
 * Shows a pull-to-refresh, paged list of contribution entries and lets the user comment on, praise
 * or follow the author of each row, or open a detail screen for it. onCreateView inflates the root
 * view once and keeps it, then sets up views, the adapter and the view models, and wires the
 * listeners, in that order. It then either loads a cached list, when a preference entry for the
 * current uid exists, or starts an animated refresh. Refresh and load-more both go through
 * FtViewModel.queryFtContribution, and LiveData observers replace or extend mDataList, the list
 * the adapter renders. Row actions call the view model and then change the local entry right away,
 * notifying the adapter with a payload so only the affected part of the row rebinds.
 */
package com.brarerio.android.znet.ft_circle.ft_contribution;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtContributionListResponse;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.ft_circle.BaseFtCircleFragment;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 行线足迹贡献列表
 */
public class FtContributionFragment extends BaseFtCircleFragment {
    /**
     * Public so callers can drive the refresh header and footer; it stays null until initView
     * runs.
     */
    public SmartRefreshLayout refreshLayout;
    public MaterialHeader materialHeader;

    private final String TAG = FtContributionFragment.class.getSimpleName();

    /**
     * Passed as a fixed argument to doComment for every comment sent from this list.
     */
    private static final String TYPE_FROM_LIST = "01";

    private FtViewModel mViewModel;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    /**
     * Shared with the adapter created in initData, so it is only cleared and refilled afterwards
     * and must not be replaced while that adapter is in use.
     */
    private List<FtContributionListResponse.DataBean> mDataList;
    private FtContributionAdapter mAdapter;
    private CommentViewModel commentViewModel;

    /**
     * Set by doComment and doPraise just before use, from the tapped entry's type.
     */
    private String mContributionType; //构建评论参数

    /**
     * Kept across view destruction so onCreateView can hand back the same View instead of
     * inflating again.
     */
    View rootView;

    private String uid;

    private LinearLayout mLlRefresh;
    private LinearLayout mLlComment;
    private LinearLayout mLlPraise;
    private TextView mTvCommentNum;
    private TextView mTvPraiseNum;
    private ImageView mIvPraise;

    /**
     * The argument bundle is empty; nothing reads from it.
     */
    public static FtContributionFragment newInstance(){
        FtContributionFragment fragment = new FtContributionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Before onCreateView has run there is nothing to refresh, so the call is silently
        // ignored.
        if (refreshLayout == null) {
            return;
        }
        // Jumping to the top first lets the refresh header show at the head of the list.
        mRvData.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls reuse the detached root view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ft_contribution, container, false);
        }

        // The order matters: initView finds the views that initData configures, and initData
        // creates mViewModel and mAdapter, which initListener observes and uses.
        initView(rootView);
        initData();
        initListener();

        // The cache key joins the request path with the current uid, so each user has separate
        // cached data. A hit fills the list through the cache observer without a network call; a
        // miss runs autoRefresh, which fires the OnRefreshListener and so refreshData.
        if (PreferenceUtil.contains("/cjMap/getFtContributionList" + UserRepository.getInstance().getUid())) {
            mViewModel.getFtContributionCacheList();
        } else {
            refreshLayout.autoRefresh();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root view must leave its old container, because the next onCreateView returns
        // this same instance and Android throws when a view that still has a parent is added
        // again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 不在顶部时回到顶部，否则刷新列表
     */
    @Override
    public void onRefresh(boolean hasData, boolean isVisibleToUser) {
        // Nothing happens before the view exists or while the fragment is hidden.
        if (mRvData == null || !isVisibleToUser) {
            return;
        }

        // A first tap while scrolled, for example with item 3 first fully visible, only scrolls to
        // the top; a second tap at the top refreshes.
        if (mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            mRvData.scrollToPosition(0);
        } else {
            // With data already shown the refresh is animated; otherwise the query runs directly
            // without the header.
            if (hasData) {
                refreshLayout.autoRefresh();
            } else {
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Clears any earlier no-more-data state so the load-more footer works again after a fresh
        // first page.
        refreshLayout.setNoMoreData(false);
        // Passes false here, while the load-more listener passes true; both pass 20.
        mViewModel.queryFtContribution(false, 20);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRvData.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Removes the first item decoration, if one is present, before the adapter is attached.
        if (mRvData.getItemDecorationCount() > 0) {
            mRvData.removeItemDecorationAt(0);
        }
        mRvData.setNestedScrollingEnabled(false);
        mAdapter = new FtContributionAdapter(getActivity(), mDataList);
        mRvData.setAdapter(mAdapter);

        // Scoped to this fragment, while CommentViewModel below is scoped to the activity and so
        // is shared with other fragments in it.
        mViewModel = new ViewModelProvider(this).get(FtViewModel.class);
        addBaseObserver(mViewModel);
        commentViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mViewModel.queryFtContribution(true, 20);
            }
        });

        // A "refresh_line" event reloads without the header animation, while
        // "contribution_add_event" below uses autoRefresh.
        mViewModel.registerEvent("refresh_line", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

        mViewModel.getFtContributionCacheResult().observe(getViewLifecycleOwner(), new Observer<List<FtContributionListResponse.DataBean>>() {
            @Override
            public void onChanged(List<FtContributionListResponse.DataBean> dataBeans) {
                // Cached data replaces the list wholesale; the empty view is not updated on this
                // path.
                mDataList.clear();
                mDataList.addAll(dataBeans);
                mAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.getFtContributionListResponse().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<FtContributionListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<FtContributionListResponse.DataBean>> listBaseListResult) {
                // Both indicators are finished because either a refresh or a load-more may have
                // produced this result.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure the list is left as it was. The empty view shows only if the list has
                // no rows, and with noMoreData the footer finishes after 300 ms, marked successful
                // and with no more data.
                if (!listBaseListResult.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (listBaseListResult.noMoreData) {
                        refreshLayout.finishLoadMore(300, true, true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                    return;
                }

                // A refresh result replaces the rows and a load-more result appends, so a 20-row
                // first page followed by a 20-row load-more leaves 40 rows.
                if (!listBaseListResult.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(listBaseListResult.listData);
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE); //数据为空时只显示提示

                // When more data remains, the no-more-data state is left untouched; refreshData
                // resets it.
                if (listBaseListResult.noMoreData) {
                    refreshLayout.finishLoadMore(300, true, true);
                }

                //刷新未读消息
                commentViewModel.getMessageNum();
            }
        });

        mViewModel.registerEvent("contribution_add_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setMoreOptionsListener(new FtContributionAdapter.OnMoreOptionsListener() {
            @Override
            public void doComment(int pos) {
                // When offline, isNetConnected shows its toast and the action is dropped.
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);

                    // Type "09" maps to "03", "08" to "02", and any other type to "01"; doPraise
                    // uses the same mapping.
                    if (contribution.type.equals("09")) {
                        mContributionType = "03";
                    } else if (contribution.type.equals("08")) {
                        mContributionType = "02";
                    } else {
                        mContributionType = "01";
                    }

                    DialogUtil.showPrivateCommentDialog(getActivity(), getString(R.string.activity_punch_in_detail_text_11), 200, false, new DialogUtil.OnPrivateInputCallback() {
                        @Override
                        public void onConfirm(String content, Boolean isPrivate) {
                            // A private comment is sent as "01" and a public one as "00".
                            String private_flg = isPrivate ? "01" : "00";
                            // contributionid is passed both as the second and as the last
                            // argument.
                            mViewModel.doComment(null
                                    , contribution.contributionid
                                    , "00"
                                    , "00"
                                    , "00"
                                    , content
                                    , private_flg
                                    , contribution.createuid
                                    , null
                                    , TYPE_FROM_LIST
                                    , mContributionType
                                    , contribution.contributionid
                            );

                            // 直接在实体中加一条评论
                            FtContributionListResponse.DataBean.CommonBean commentBean = new FtContributionListResponse.DataBean.CommonBean();
                            // The local comment carries only the current user's real name and the
                            // text, just enough for the row to show it.
                            commentBean.uname = UserRepository.getInstance().getRealName();
                            commentBean.commentcontent = content;
                            // If CommonUtils reports the comment list as empty, a new list holding
                            // only this comment is assigned; otherwise the comment is appended.
                            if (CommonUtils.isListEmpty(contribution.common)) {
                                List<FtContributionListResponse.DataBean.CommonBean> commentBeanList = new ArrayList<>();
                                commentBeanList.add(commentBean);
                                contribution.common = commentBeanList;
                            } else {
                                contribution.common.add(commentBean);
                            }

                            // The payload lets the adapter rebind only the comment area of this
                            // row.
                            mAdapter.notifyDataItemChanged(pos, "payloads_comment");

                        }
                    });
                }
            }

            @Override
            public void doPraise(int pos) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);

                    if (contribution.type.equals("09")) {
                        mContributionType = "03";
                    } else if (contribution.type.equals("08")) {
                        mContributionType = "02";
                    } else {
                        mContributionType = "01";
                    }

                    // The flag flips, "01" becoming "00" and anything else becoming "01", before
                    // the request, so doPraise receives the new state.
                    contribution.praiseflg = "01".equals(contribution.praiseflg) ? "00" : "01";
                    mViewModel.doPraise(contribution.contributionid
                            , "00"
                            , contribution.praiseflg
                            , "01"
                            , mContributionType
                            , contribution.contributionid);
                    mAdapter.notifyDataItemChanged(pos, "payloads_praise");
                }
            }

            @Override
            public void doConcern(int pos) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);
                    // The flag is read before toggling, so doConcern receives the old state,
                    // unlike doPraise, which receives the new one.
                    String concernflg = contribution.concernflg;
                    mViewModel.doConcern(concernflg, contribution.createuid, "00");
                    contribution.concernflg = "01".equals(concernflg) ? "00" : "01";
                    mAdapter.notifyDataItemChanged(pos, "payloads_concern");

                    //如果concernflg变化，所有相同的uid都需要变化
                    for (int i = 0; i < mDataList.size(); i++) {
                        FtContributionListResponse.DataBean data = mDataList.get(i);
                        // Rows by other authors are skipped, and so is the tapped row, which was
                        // already toggled above.
                        if (!contribution.createuid.equals(data.createuid) || i == pos) {
                            continue;
                        }
                        // Each matching row flips its own flag; for example, with rows 0, 1 and 2
                        // by the same author and row 1 tapped, rows 0 and 2 flip here.
                        data.concernflg = "01".equals(data.concernflg) ? "00" : "01";
                        mAdapter.notifyDataItemChanged(i, "payloads_concern");
                    }
                }
            }

            @Override
            public void jumpToFtTestLineDetail(int pos, boolean isNeedComment) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);
                    // Opens the line detail with the entry's id and contributionid and forwards
                    // isNeedComment from the adapter; the other detail launches pass the same 41.
                    FtTestLineActivity.startFromContributionList(FtContributionFragment.this
                            , contribution.id
                            , contribution.contributionid
                            , isNeedComment
                            , 41);
                }
            }

            @Override
            public void jumpToNfcTestLineDetail(int pos, boolean isNeedComment) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);
                    NfcTestLineActivity.startFromContributionList(FtContributionFragment.this
                            , contribution.id
                            , contribution.contributionid
                            , isNeedComment
                            , 41);
                }
            }

            @Override
            public void jumpToZone(int pos) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean item = mDataList.get(pos);
                    // The author's uid selects whose zone page opens.
                    FTZoneActivity.start(FtContributionFragment.this, item.createuid);
                }
            }

            @Override
            public void jumpToPointDetail(int pos, boolean isNeedComment) {
                if (isNetConnected(getActivity())) {
                    FtContributionListResponse.DataBean contribution = mDataList.get(pos);
                    MyReleaseDotDetailActivity.startFromFtCircleList(FtContributionFragment.this
                            , contribution.id
                            , contribution.contributionid
                            , isNeedComment
                            , 41);
                }
            }
        });
    }

    private void initView(View rootView) {
        mRvData = rootView.findViewById(R.id.rv_ft_contribution);
        mTvEmptyView = rootView.findViewById(R.id.tv_empty_view);
        mLlRefresh = rootView.findViewById(R.id.ll_refresh);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        materialHeader = rootView.findViewById(R.id.srl_header);
        // Sets the colour of the refresh header's spinner.
        materialHeader.setColorSchemeColors(Color.parseColor("#FF00C7FF"));

    }

    /**
     * Static, so it does not depend on the fragment's state; the row actions call it with
     * getActivity(). A null context returns false with no toast.
     */
    public static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which is the only case
            // that shows the toast.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                // An active but unavailable network returns false without any toast.
                return networkInfo.isAvailable();
            }

            Toast toast = Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT);
            // The toast is centred and shifted 110 pixels upward from the centre.
            toast.setGravity(Gravity.CENTER, 0, -110);
            toast.show();
        }

        return false;
    }
}

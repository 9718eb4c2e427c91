/*
 * Shows the circle's punch-in records as a pull-to-refresh list, loaded twenty per page through
 * PunchInViewModel, and keeps the rows in step with other screens. onViewCreated must call
 * initView, initData, initListener and then request the cached list, in that order, because each
 * step uses fields the earlier one sets. Taps on comment, follow and praise change mDataList in
 * place, redraw only the affected row with a payload, call the view model and then broadcast the
 * changed bean through NotifyChangeUtil, tagged with TAG. The broadcast observer ignores events
 * carrying this TAG, copies the fields from other sources into matching rows, and writes the list
 * back to the view model cache. A year label above the list appears only when the relevant item
 * was not created in the current year.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_punchin_record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ft_circle.BaseFtCircleFragment;
import com.brarerio.android.znet.ft_circle.NotifyChangeUtil;
import com.brarerio.android.znet.ft_circle.prohibit.ProhibitActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public class FTCirclePunchInRecordFragment extends BaseFtCircleFragment {

    /**
     * Used as the source tag on every NotifyChangeUtil broadcast sent from here, so the observer
     * in initListener can recognise and skip this fragment's own events.
     */
    private final String TAG = FTCirclePunchInRecordFragment.class.getSimpleName();

    private PunchInViewModel mViewModel;
    private RecyclerView mRvData;
    /**
     * Passed to the adapter when it is built, and row positions from adapter callbacks are used as
     * indexes into it, so each change to it is followed by a notify call.
     */
    private List<PunchInImageTextListBean.DataBean> mDataList;
    private FtCirclePunchInRecordAdapter mAdapter;
    private TextView mTvYear;
    private TextView mTvEmptyView;
    private LinearLayout mLlRefresh;

    public SmartRefreshLayout refreshLayout;
    public MaterialHeader header;
    /**
     * Handle returned by NotifyChangeUtil.observe, kept so onDestroyView can unregister the same
     * observer.
     */
    public Object notifyObserver;

    private CommentViewModel commentViewModel;
    private int commentMessageNum = 0;
    private int praiseMessageNum = 0;

    /**
     * Needs mRvData from initView. PunchInViewModel is scoped to this fragment, while
     * CommentViewModel is obtained from the activity's ViewModelProvider, so it is the same
     * instance for any fragment of that activity.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);
        commentViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);

        CommonUtils.initVerticalRecycleView(getActivity(), mRvData, R.drawable.recycler_view_divider_bg_height_10);
        mAdapter = new FtCirclePunchInRecordAdapter(getActivity(), mDataList);
        mRvData.setAdapter(mAdapter);
    }

    /**
     * Returns the active network's isAvailable value. The toast appears only when there is no
     * active network at all, centred and shifted 110 pixels up; an active network that reports
     * itself unavailable returns false silently.
     */
    public static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        Toast toast = Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -110);
        toast.show();
        return false;
    }

    /**
     * Registers refresh, paging, event, scroll, adapter and LiveData callbacks; it runs after
     * initData because it uses mViewModel, mAdapter and commentViewModel, and all LiveData
     * observers are tied to the view lifecycle.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of 20 with the append flag set, so the result observer
                // adds rows instead of replacing them.
                mViewModel.getFTAllPunchInImageTextListData(20, true);
            }
        });
        // A punch-in change event reloads the first page of 20 as a replacement, without the
        // no-more-data reset that refreshData performs.
        mViewModel.registerEvent("punch_in_change_evevt", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                mViewModel.getFTAllPunchInImageTextListData(20, false);
            }
        });
        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The year label follows the first visible row, so while scrolling through older
                // records it shows the year of the item at the top.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvData.getLayoutManager();
                int firstCompletelyPos = layoutManager.findFirstVisibleItemPosition();
                // Returns before indexing, so an empty list never reaches mDataList.get.
                if (CommonUtils.isListEmpty(mDataList)) return;
                String year = TimeUtil.getYear(mDataList.get(firstCompletelyPos).createtime);
                if (!TimeUtil.getCurrentYear().equals(year)) {
                    mTvYear.setVisibility(View.VISIBLE);
                    mTvYear.setText(year + getString(R.string.timepicker_year));
                } else {
                    mTvYear.setVisibility(View.GONE);
                }
            }
        });
        // Cached data replaces the whole list but leaves the empty view and year label untouched;
        // those are only updated by the network result below.
        mViewModel.getFTAllPunchInImageTextCacheList().observe(getViewLifecycleOwner(), new Observer<List<PunchInImageTextListBean.DataBean>>() {
            @Override
            public void onChanged(List<PunchInImageTextListBean.DataBean> dataBeans) {
                mDataList.clear();
                mDataList.addAll(dataBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Handles every page result; both the refresh and the load-more animations are finished
        // first, whichever of the two started the request.
        mViewModel.getFTAllPunchInImageTextList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInImageTextListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PunchInImageTextListBean.DataBean>> listBaseListResult) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On success a refresh replaces the list and a load-more appends to it; for
                // example, with 20 rows shown, a load-more returning 20 leaves 40, while a refresh
                // returning 20 leaves 20.
                if (listBaseListResult.isSuccess) {
                    if (!listBaseListResult.isLoadMore) {
                        mDataList.clear();
                    }
                    mDataList.addAll(listBaseListResult.listData);
                    // 确定年份是否需要显示
                    if (!listBaseListResult.isLoadMore && !CommonUtils.isListEmpty(mDataList)) {
                        String year = TimeUtil.getYear(mDataList.get(0).createtime);
                        if (!TimeUtil.getCurrentYear().equals(year)) {
                            mTvYear.setVisibility(View.VISIBLE);
                            mTvYear.setText(year + getString(R.string.timepicker_year));
                        } else {
                            mTvYear.setVisibility(View.GONE);
                        }
                    } else if (!listBaseListResult.isLoadMore) {
                        mTvYear.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() <= 0 ? View.VISIBLE : View.GONE);
                    // The overload finishes loading after a 300 ms delay, marks it successful and
                    // sets the no-more-data state so paging stops; otherwise that state is cleared
                    // so paging can continue.
                    if (listBaseListResult.noMoreData) {
                        refreshLayout.finishLoadMore(300, true, true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // On failure the rows already shown are kept; the empty view appears only if
                    // nothing was loaded before.
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() <= 0 ? View.VISIBLE : View.GONE);
                    if (listBaseListResult.noMoreData) {
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                }
            }
        });
        // A delete event carries a punch-in id; only the first row with that id is removed.
        mViewModel.registerEvent("delete_punch", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                mDataList.stream().filter(new Predicate<PunchInImageTextListBean.DataBean>() {
                    @Override
                    public boolean test(PunchInImageTextListBean.DataBean dataBean) {
                        return TextUtils.equals(dataBean.id, id);
                    }
                }).findFirst().ifPresent(new Consumer<PunchInImageTextListBean.DataBean>() {
                    @Override
                    public void accept(PunchInImageTextListBean.DataBean dataBean) {
                        // findFirst has already finished the stream when ifPresent runs, so
                        // removing from mDataList here does not disturb the iteration.
                        mDataList.remove(dataBean);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mAdapter.setMoreOptionsListener(new FtCirclePunchInRecordAdapter.OnMoreOptionsListener() {
            @Override
            public void doComment(int position) {
                // The comment dialog opens only when isNetConnected succeeds; without a network it
                // shows its toast instead.
                if (isNetConnected(getActivity())) {
                    PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                    DialogUtil.showPrivateCommentDialog(getActivity(), getString(R.string.activity_cszx_detail_text_2), 200,
                            false, new DialogUtil.OnPrivateInputCallback() {
                                @Override
                                public void onConfirm(String comment, Boolean isPrivate) {
                                    // The private switch maps to visibility "01", a public comment
                                    // to "00".
                                    String visible = isPrivate ? "01" : "00";
                                    mViewModel.doComment(null, bean.id, "00", "00", "00", comment, visible,
                                            bean.checkinuid, null);
                                    // 添加评论
                                    PunchInImageTextListBean.DataBean.CommonBean commentBean = new PunchInImageTextListBean.DataBean.CommonBean();
                                    // The new comment is appended locally under the current user's
                                    // real name without waiting for the server; the getCommentData
                                    // observer then reloads the list when the response status is
                                    // "1".
                                    commentBean.uname = UserRepository.getInstance().getRealName();
                                    commentBean.commentcontent = comment;
                                    // isListEmpty covers a row with no comment list yet, so a
                                    // fresh list is created rather than added to.
                                    if (CommonUtils.isListEmpty(bean.common)) {
                                        List<PunchInImageTextListBean.DataBean.CommonBean> commonBeans = new ArrayList<>();
                                        commonBeans.add(commentBean);
                                        bean.common = commonBeans;
                                    } else {
                                        bean.common.add(commentBean);
                                    }
                                    // The payload lets the adapter rebind only the comment part of
                                    // the row; the broadcast then carries the whole updated bean
                                    // to other screens.
                                    mAdapter.notifyDataItemChanged(position, "payloads_comment");
                                    NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_comment");
                                }
                            });
                }
            }

            @Override
            public void doConcern(int position) {
                if (isNetConnected(getActivity())) {
                    PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                    // The request receives the follow flag as it was before the tap, and the flag
                    // is toggled only afterwards; for example "01" is sent and the row becomes
                    // "00".
                    mViewModel.doConcern(bean.concernflg, bean.checkinuid, "00");
                    bean.concernflg = "01".equals(bean.concernflg) ? "00" : "01";
                    mAdapter.notifyDataItemChanged(position, "payloads_concern");
                    // Other rows by the same user have their flag toggled too, so every post by
                    // that author shows the same follow state; the tapped row is skipped because
                    // it was already toggled.
                    for (int i = 0; i < mDataList.size(); i++) {
                        PunchInImageTextListBean.DataBean otherBean = mDataList.get(i);
                        //遍历关注这个用户的动态刷新数据
                        if (bean.checkinuid.equals(otherBean.checkinuid) && i != position) {
                            otherBean.concernflg = "01".equals(otherBean.concernflg) ? "00" : "01";
                            mAdapter.notifyDataItemChanged(i, "payloads_concern");
                        }
                    }
                    NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_concern");
                }
            }

            @Override
            public void doPraise(int position) {
                if (isNetConnected(getActivity())) {
                    PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                    // Unlike doConcern, the praise flag is toggled first and the new value is
                    // sent, so tapping a row at "00" sends "01".
                    bean.praiseflg = "01".equals(bean.praiseflg) ? "00" : "01";
                    mViewModel.doPraise(bean.id, "00", bean.praiseflg);
                    mAdapter.notifyDataItemChanged(position, "payloads_praise");
                    NotifyChangeUtil.notify(getContext(), TAG, bean, "payloads_praise");
                }
            }

            @Override
            public void jumpToDetail(int position, int detailposition) {
                // The list position is passed with the request code so onActivityResult can find
                // the same row when the detail screen returns a comment.
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                // 跳转
                PunchInDetailActivity.start(FTCirclePunchInRecordFragment.this, bean.id, detailposition, bean.upicurl,
                        TimeUtil.formartTime(getContext(), bean.createtime), bean.uname, position, RequestCode.PUNCH_IN_LIST_TO_DETAIL);
            }

            @Override
            public void jumpToZone(int position) {
                PunchInImageTextListBean.DataBean bean = mDataList.get(position);
                FTZoneActivity.start(FTCirclePunchInRecordFragment.this, bean.checkinuid);
            }

            @Override
            public void showMoreDialog(int position, boolean isMyself, boolean isAdministrator) {
                // Exactly one branch below runs: own post, another user's post viewed by an
                // administrator, or another user's post viewed by anyone else.
                if (isNetConnected(getActivity())) {
                    ArrayList<String> items = new ArrayList<>();
                    items.add(getString(R.string.delete));
                    if (isMyself) {
                        // For the viewer's own post the menu has the single delete item, and
                        // picking it opens a confirmation before anything is deleted.
                        DialogUtil.showListDialog(getActivity(), null, items.size(), items, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String value) {
                                if (TextUtils.equals(value, getString(R.string.delete))) {
                                    DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                            getString(R.string.activity_punch_delete),
                                            getString(R.string.cancel),
                                            getString(R.string.sure),
                                            0, new DialogUtil.OnConfirmCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    // The position was captured when the menu opened;
                                                    // the punch-in is deleted on the server by id and
                                                    // the row is then removed from the adapter's list
                                                    // with a removal animation.
                                                    mViewModel.deletePunchIn(mDataList.get(position).id);
                                                    mAdapter.getListData().remove(position);
                                                    mAdapter.notifyItemRemoved(position);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        });
                    }
                    if (!isMyself && isAdministrator) {
                        // For an administrator the warn/ban dialog offers three paths: closeSelect
                        // leads to the same delete confirmation, the left choice opens the warn
                        // screen and the right choice the ban screen, each with the punch-in id.
                        DialogUtil.showWarnBan(getActivity(), new DialogUtil.VersionUpdatedListener() {
                            @Override
                            public void closeSelect() {
                                DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                        getString(R.string.activity_punch_delete),
                                        getString(R.string.cancel),
                                        getString(R.string.sure),
                                        0, new DialogUtil.OnConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                mViewModel.deletePunchIn(mDataList.get(position).id);
                                                mAdapter.getListData().remove(position);
                                                mAdapter.notifyItemRemoved(position);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void onLeftSelect() {
                                ProhibitActivity.start(getActivity(), "warn", mDataList.get(position).id);
                            }

                            @Override
                            public void onRightSelect() {
                                ProhibitActivity.start(getActivity(), "ban", mDataList.get(position).id);
                            }
                        });
                    }
                    if (!isMyself && !isAdministrator) {
                        // Other viewers get only a report option; the left button does nothing and
                        // the right one opens the report screen for this punch-in.
                        DialogUtil.showReport(getActivity(), new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                ProhibitActivity.start(getActivity(), "report", mDataList.get(position).id);
                            }
                        });
                    }
                }
            }
        });
        commentViewModel.getMessageNumResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<MessageNumResponse>>() {
            @Override
            public void onChanged(BaseResult<MessageNumResponse> messageNumResponseBaseResult) {
                // A result without data leaves the previous counts as they were.
                if (messageNumResponseBaseResult.data != null) {
                    commentMessageNum = messageNumResponseBaseResult.data.getData().getCommentRedCnt();
                    praiseMessageNum = messageNumResponseBaseResult.data.getData().getPraiseRedCnt();
                }
            }
        });

        mViewModel.getCommentData().observe(getViewLifecycleOwner(), new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData result) {
                // Status "1" triggers a full refresh, which replaces the locally appended comment
                // with the server's list.
                if ("1".equals(result.status)) {
                    refreshData();
                }
            }
        });
        // Receives bean changes broadcast by other screens; the returned handle is kept for
        // removal in onDestroyView.
        notifyObserver = NotifyChangeUtil.observe(getContext(), new CommonCallback<NotifyChangeUtil.NotifyData>() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSuccess(NotifyChangeUtil.NotifyData result) {
                // Events from this fragment are skipped because their change was already applied
                // to mDataList and the row before broadcasting.
                if (TAG.equals(result.source)) {
                    return;
                }
                // Praise and comment updates match rows by post id and stop at the first match;
                // follow updates match rows by author id and update every match.
                final int listSize = mDataList.size();
                // 更新点赞数据
                if ("payloads_praise".equals(result.payloads)) {
                    for (int i = 0; i < listSize; i++) {
                        PunchInImageTextListBean.DataBean bean = mDataList.get(i);
                        if (TextUtils.equals(bean.id, result.data.id)) {
                            bean.praiseflg = result.data.praiseflg;
                            bean.praisenum = result.data.praisenum;
                            mAdapter.notifyDataItemChanged(i, "payloads_praise");
                            saveCache();
                            break;
                        }
                    }
                } else if ("payloads_comment".equals(result.payloads)) {
                    for (int i = 0; i < listSize; i++) {
                        PunchInImageTextListBean.DataBean bean = mDataList.get(i);
                        if (TextUtils.equals(bean.id, result.data.id)) {
                            bean.commentflg = result.data.commentflg;
                            bean.common = result.data.common;
                            bean.commonnum = result.data.commonnum;
                            bean.commentShowMore = result.data.commentShowMore;
                            mAdapter.notifyDataItemChanged(i, "payloads_comment");
                            saveCache();
                            break;
                        }
                    }
                } else if ("payloads_concern".equals(result.payloads)) {
                    // The cache is written once after the loop, and only if at least one row by
                    // that author was found.
                    boolean updateCache = false;
                    for (int i = 0; i < listSize; i++) {
                        PunchInImageTextListBean.DataBean bean = mDataList.get(i);
                        if (TextUtils.equals(bean.checkinuid, result.data.checkinuid)) {
                            bean.concernflg = result.data.concernflg;
                            mAdapter.notifyDataItemChanged(i, "payloads_concern");
                            updateCache = true;
                        }
                    }
                    if (updateCache) {
                        saveCache();
                    }
                }
            }

            // Stores the current mDataList in the view model cache so the next cached load shows
            // the synced values.
            public void saveCache() {
                mViewModel.updatePunchInImageTextListCache(mDataList);
            }
        });
    }

    /**
     * Must run first in onViewCreated, because initData and initListener use the views found here.
     */
    private void initView(View view) {
        mTvYear = view.findViewById(R.id.tv_year);
        mRvData = view.findViewById(R.id.rv_data_list);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        header = view.findViewById(R.id.srl_header);
        // The string is parsed as ARGB, so this is a fully opaque colour for the refresh spinner.
        header.setColorSchemeColors(Color.parseColor("#FF00C7FF"));
    }

    /**
     * The arguments bundle is set but left empty; the fragment reads nothing from it.
     */
    public static FTCirclePunchInRecordFragment newInstance() {
        FTCirclePunchInRecordFragment fragment = new FTCirclePunchInRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_text_punch_in_record, container, false);
    }

    /**
     * Views, then data, then listeners, then the cache request; any other order would use fields
     * that are still null.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view,
                              @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
        // The cached list arrives through the cache observer registered in initListener, so this
        // call must come after it.
        mViewModel.getFTPunchInRecordListCache();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message counts are requested again each time the fragment resumes, not only on refresh.
        commentViewModel.getMessageNum();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The NotifyChangeUtil observer is registered in onViewCreated, so it is removed with the
        // view to stop callbacks reaching views that no longer exist.
        NotifyChangeUtil.removeObserver(getContext(), notifyObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Does nothing when detached or when doRefresh is false. canScrollVertically(-1) is true when
     * the list is not at the top, so it is scrolled back first; autoRefresh starts the header
     * animation, whose listener calls refreshData, while the other path reloads without the
     * animation.
     */
    @Override
    public void onRefresh(boolean autoRefresh, boolean doRefresh) {
        if (getActivity() == null) return;
        if (mRvData != null && doRefresh) {
            boolean canScrollVertically = mRvData.canScrollVertically(-1);
            if (canScrollVertically) {
                mRvData.scrollToPosition(0);
            }
            if (autoRefresh) {
                refreshLayout.autoRefresh();
            } else {
                refreshData();
            }
        }
    }

    /**
     * Clears the no-more-data state so paging works again after reaching the end, reloads the
     * first page of 20 as a replacement and refreshes the message counts.
     */
    public void refreshData() {
        refreshLayout.setNoMoreData(false);
        mViewModel.getFTAllPunchInImageTextListData(20, false);
        commentViewModel.getMessageNum();
    }

    /**
     * refreshLayout is null until the view is created, so a call before then is ignored.
     */
    public void autoRefresh() {
        if (refreshLayout == null) return;
        refreshLayout.autoRefresh();
        mRvData.scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen is handled; its extras give the row
        // position, which defaults to 0 if missing, and the commenter's name and text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.PUNCH_IN_LIST_TO_DETAIL: {
                    int pos = data.getIntExtra("arg_pos", 0);
                    // 添加评论
                    PunchInImageTextListBean.DataBean.CommonBean commentBean = new PunchInImageTextListBean.DataBean.CommonBean();
                    commentBean.uname = data.getStringExtra("arg_name");
                    commentBean.commentcontent = data.getStringExtra("arg_content");
                    // The comment from the detail screen is appended to that row the same way
                    // doComment does, and only that row's comment part is redrawn; nothing is
                    // broadcast or cached here.
                    PunchInImageTextListBean.DataBean bean = mDataList.get(pos);
                    if (CommonUtils.isListEmpty(bean.common)) {
                        List<PunchInImageTextListBean.DataBean.CommonBean> commonBeans = new ArrayList<>();
                        commonBeans.add(commentBean);
                        bean.common = commonBeans;
                    } else {
                        bean.common.add(commentBean);
                    }
                    mAdapter.notifyDataItemChanged(pos, "payloads_comment");
                }
            }
        }
    }

    /**
     * 去重
     *
     * @param oldData  旧数据
     * @param newData  新数据
     * @return  去重后的数据
     */
    private List<PunchInImageTextListBean.DataBean> removeDuplicateData(List<PunchInImageTextListBean.DataBean> oldData,
                                                                        List<PunchInImageTextListBean.DataBean> newData) {
        if(newData.isEmpty() || oldData.isEmpty()) return newData;
        PunchInImageTextListBean.DataBean firstNewData = newData.get(0);
        int oldDataLen = oldData.size();
        for(int i = 0; i < oldDataLen; i++){
            PunchInImageTextListBean.DataBean oldDataItem = oldData.get(oldDataLen - 1 - i);
            if(TextUtils.equals(firstNewData.id, oldDataItem.id)){//有重复的数据
                return removeDuplicateData(oldData,newData.subList(i + 1,newData.size()));
            }
        }
        return newData;
    }

}

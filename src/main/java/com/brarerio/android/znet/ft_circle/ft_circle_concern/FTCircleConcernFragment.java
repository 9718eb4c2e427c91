/*
 * Shows a pull-to-refresh, paged feed of image-text punch-in posts from followed users and keeps
 * it in step with other screens. PunchInViewModel supplies the list through LiveData: a cached
 * list first, then network pages of 20 that replace or extend mDataList, which the adapter renders
 * in place. User actions on a row change the row's bean locally, call the view model, redraw only
 * that row with a payload tag, and broadcast the bean through NotifyChangeUtil; broadcasts from
 * other sources are applied here and written back to the cache. onViewCreated must call initView,
 * initData and initListener in that order, because each step uses views or fields set by the one
 * before.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_concern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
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

import org.jetbrains.annotations.NotNull;

public class FTCircleConcernFragment extends BaseFtCircleFragment {
    /**
     * Used as the source tag on NotifyChangeUtil broadcasts; the observer registered in
     * initListener drops any event whose source equals this value exactly, so the fragment skips
     * its own praise and comment broadcasts.
     */
    private final String TAG = FTCircleConcernFragment.class.getSimpleName();

    /**
     * Null until onViewCreated runs initView, which is why autoRefresh checks it before use.
     */
    public SmartRefreshLayout refreshLayout;

    private TextView mTvYear;
    private RecyclerView mRvData;
    private TextView mTvEmptyView;
    private LinearLayout mLlRefresh;

    private PunchInViewModel mViewModel;
    /**
     * The same list instance is handed to the adapter, so every update is made in place (clear,
     * addAll, remove) rather than by assigning a new list.
     */
    private List<PunchInImageTextListBean.DataBean> mDataList;
    private FtCircleConcernAdapter mAdapter;

    private CommentViewModel commentViewModel;
    /**
     * The three counts are filled from CommentViewModel's message-count result; focusOnNum picks
     * the empty-view text: above 0 gives record_text_3, 0 or less gives record_text_4.
     */
    private int commentMessageNum = 0;
    private int praiseMessageNum = 0;
    private int focusOnNum = 0;
    /**
     * Handle returned by NotifyChangeUtil.observe; onDestroyView passes it back to removeObserver
     * so the broadcast listener ends with the view.
     */
    public Object notifyObserver;

    public MaterialHeader header;

    public static FTCircleConcernFragment newInstance() {

        Bundle args = new Bundle();

        FTCircleConcernFragment fragment = new FTCircleConcernFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs mRvData and mTvEmptyView from initView. The punch-in view model is scoped to this
     * fragment, while the comment view model is scoped to the host activity, so its message-count
     * LiveData is shared with anything else in that activity using the same class.
     */
    private void initData() {
        mDataList = new ArrayList<>();

        mViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver(mViewModel);

        commentViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);

        CommonUtils.initVerticalRecycleView(getActivity(), mRvData, R.drawable.recycler_view_divider_bg_height_10);
        mAdapter = new FtCircleConcernAdapter(getActivity(), mDataList);
        mRvData.setAdapter(mAdapter);

        // The list was just created empty, so the empty view starts visible, and its text follows
        // whatever focusOnNum holds at this point.
        mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
        mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Registers refresh, paging, scroll, LiveData and broadcast listeners; it must run after
     * initData because it uses mViewModel, mAdapter and commentViewModel.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next 20 posts with the load-more flag set; the answer arrives
                // through getFTConcernImageTextList, where it is appended instead of replacing the
                // list.
                mViewModel.getConcernImageTextListData(20, true);
            }
        });

        // Reloads the first page when this event name is posted; unlike refreshData it leaves the
        // no-more-data flag and the message counts alone. The name must match the sender's string
        // exactly.
        mViewModel.<BaseEvent>registerEvent("punch_in_change_evevt", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                mViewModel.getConcernImageTextListData(20, false);
            }
        });

        // Keeps the floating year label tied to the first visible post: it is shown with the year
        // and a suffix only when that post's year differs from the current year, and hidden
        // otherwise.
        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvData.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (!CommonUtils.isListEmpty(mDataList)) {
                    String year = TimeUtil.getYear(mDataList.get(firstPosition).createtime);
                    if (!TimeUtil.getCurrentYear().equals(year)) {
                        mTvYear.setVisibility(View.VISIBLE);
                        mTvYear.setText(year + getString(R.string.timepicker_year));
                    } else {
                        mTvYear.setVisibility(View.GONE);
                    }
                }
            }
        });

        mViewModel.<String>registerEvent("delete_punch", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

        // Cached posts replace the whole list; this is how the cache load started in onViewCreated
        // reaches the screen before any network result.
        mViewModel.getFTConcernImageTextCacheList().observe(getViewLifecycleOwner(), new Observer<List<PunchInImageTextListBean.DataBean>>() {
            @Override
            public void onChanged(List<PunchInImageTextListBean.DataBean> dataBeans) {
                mDataList.clear();
                mDataList.addAll(dataBeans);

                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Network page result. Both the refresh and load-more indicators are stopped first, so
        // neither spinner is left running whatever the outcome.
        mViewModel.getFTConcernImageTextList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<PunchInImageTextListBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // On failure the current rows are kept and only the view state is redrawn; a
                // failed result can still carry noMoreData, which closes the footer.
                if (!result.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                    if (result.noMoreData) {
                        refreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }

                // A refresh replaces the rows and a load-more appends them: after a 20-row first
                // page, one successful load-more of 20 leaves 40 rows.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(result.listData);

                //不是加载更多 且不为空列表 更新年份显示
                if (!result.isLoadMore) {
                    if (!CommonUtils.isListEmpty(mDataList)) {
                        String year = TimeUtil.getYear(mDataList.get(0).createtime);
                        if (!TimeUtil.getCurrentYear().equals(year)) {
                            mTvYear.setVisibility(View.VISIBLE);
                            mTvYear.setText(year + getString(R.string.timepicker_year));
                        } else {
                            mTvYear.setVisibility(View.GONE);
                        }
                    } else {
                        mTvYear.setVisibility(View.GONE);
                    }
                }

                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                // finishLoadMore(300, true, true) ends loading after a 300 ms delay as a success
                // and marks the footer as having no more data; otherwise paging is enabled again.
                if (result.noMoreData) {
                    refreshLayout.finishLoadMore(300, true, true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }

                // Message counts are fetched again after every successful page, so focusOnNum and
                // the empty-view text stay current.
                commentViewModel.getMessageNum();
            }
        });

        // Every handler looks its row up in mDataList by adapter position, so it relies on the
        // adapter and mDataList having the same order.
        mAdapter.setMoreOptionsListener(new FtCircleConcernAdapter.OnMoreOptionsListener() {

            @Override
            public void doComment(int position) {
                if (!isNetConnected(getActivity())) {
                    return;
                }
                PunchInImageTextListBean.DataBean item = mDataList.get(position);

                if (!isNetConnected(getActivity())) {
                    return;
                }
                DialogUtil.showPrivateCommentDialog(getActivity(), getString(R.string.activity_cszx_detail_text_2), 200, false, new DialogUtil.OnPrivateInputCallback() {
                    // setTarget is called on the new callback and returns it, so the callback
                    // carries the row and position it was opened for.
                    public PunchInImageTextListBean.DataBean targetItem;
                    public int targetPosition;

                    public DialogUtil.OnPrivateInputCallback setTarget(int position, PunchInImageTextListBean.DataBean item) {
                        this.targetPosition = position;
                        this.targetItem = item;
                        return this;
                    }

                    @Override
                    public void onConfirm(String comment, Boolean isPrivate) {
                        // The privacy choice is sent as a two-character flag: true becomes "01",
                        // false becomes "00".
                        String privateFlg = (isPrivate ? "01" : "00");
                        // The comment is sent and then shown at once without waiting for the
                        // reply: a bean with the current user's real name is appended to the row's
                        // comment list, and a successful reply later triggers refreshData through
                        // the getCommentData observer.
                        mViewModel.doComment(null, targetItem.id, "00", "00", "00", comment, privateFlg, targetItem.checkinuid, null);

                        PunchInImageTextListBean.DataBean.CommonBean commonBean = new PunchInImageTextListBean.DataBean.CommonBean();
                        commonBean.uname = UserRepository.getInstance().getRealName();
                        commonBean.commentcontent = comment;

                        // A null or empty comment list is replaced with a new one-element list;
                        // otherwise the new comment is appended to the end.
                        if (CommonUtils.isListEmpty(targetItem.common)) {
                            List<PunchInImageTextListBean.DataBean.CommonBean> commonBeans = new ArrayList<>();
                            commonBeans.add(commonBean);
                            targetItem.common = commonBeans;
                        } else {
                            targetItem.common.add(commonBean);
                        }
                        mAdapter.notifyDataItemChanged(targetPosition, "payloads_comment");
                        // Sent with the plain TAG, so this fragment's own broadcast observer
                        // ignores it.
                        NotifyChangeUtil.notify(getContext(), TAG, targetItem, "payloads_comment");
                    }

                }.setTarget(position, item));
            }

            // The current flag is sent before it is flipped; "01" turns to "00", and any other
            // value, null included, turns to "01".
            @Override
            public void doConcern(int position) {
                if (!isNetConnected(getActivity())) {
                    return;
                }
                PunchInImageTextListBean.DataBean item = mDataList.get(position);
                mViewModel.doConcern(item.concernflg, item.checkinuid, "00");
                item.concernflg = "01".equals(item.concernflg) ? "00" : "01";

                mAdapter.notifyDataItemChanged(position, "payloads_concern");

                // Every other row by the same poster has its own flag flipped too. If rows 0, 3
                // and 5 share a poster and row 3 is tapped, row 3 flips above and rows 0 and 5
                // flip here; each row flips independently, so they match only if they matched
                // before.
                for (int index = 0; index < mDataList.size(); index++) {
                    PunchInImageTextListBean.DataBean temp = mDataList.get(index);
                    if (item.checkinuid.equals(temp.checkinuid) && index != position) {
                        temp.concernflg = "01".equals(temp.concernflg) ? "00" : "01";
                        mAdapter.notifyDataItemChanged(index, "payloads_concern");
                    }
                }

                // The elapsed-time suffix makes the source differ from TAG, so this fragment's own
                // observer handles the event too: a new "01" reloads the list, and "00" removes
                // every row by that poster.
                NotifyChangeUtil.notify(getContext(), TAG + SystemClock.elapsedRealtime(), item, "payloads_concern");
            }

            @Override
            public void doPraise(int position) {
                if (!isNetConnected(getActivity())) {
                    return;
                }
                PunchInImageTextListBean.DataBean item = mDataList.get(position);

                // Unlike doConcern, the flag is flipped first and the new value is sent; the
                // praise count is left as it is.
                item.praiseflg = "01".equals(item.praiseflg) ? "00" : "01";
                mViewModel.doPraise(item.id, "00", item.praiseflg);
                mAdapter.notifyDataItemChanged(position, "payloads_praise");

                NotifyChangeUtil.notify(getContext(), TAG, item, "payloads_praise");
            }

            // No network check here; the position and request code go to the detail screen, and
            // onActivityResult uses the returned position to add a comment to the same row.
            @Override
            public void jumpToDetail(int position, int pictureIndex) {
                PunchInImageTextListBean.DataBean item = mDataList.get(position);
                PunchInDetailActivity.start(FTCircleConcernFragment.this, item.id, pictureIndex, item.upicurl,
                        TimeUtil.formartTime(getContext(), item.createtime), item.uname, position, RequestCode.PUNCH_IN_LIST_TO_DETAIL);
            }

            @Override
            public void jumpToZone(int position) {
                if (!isNetConnected(getActivity())) {
                    return;
                }
                PunchInImageTextListBean.DataBean item = mDataList.get(position);
                FTZoneActivity.start(FTCircleConcernFragment.this, item.checkinuid);
            }

            // The three branches do not overlap: the author gets a delete list, a non-author admin
            // gets warn, ban or delete, and anyone else gets report. When myself is true, the
            // administrator flag is ignored.
            @Override
            public void showMoreDialog(int position, boolean myself, boolean administrator) {

                if (!isNetConnected(getActivity())) {
                    return;
                }

                List<String> dataList = new ArrayList<>();
                dataList.add(getString(R.string.delete));
                //删除
                if (myself) {
                    DialogUtil.showListDialog(getActivity(), null, dataList.size(), dataList, new DialogUtil.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(String string) {
                            // The chosen entry is matched by its displayed text, so this
                            // comparison must use the same string resource as the one added to
                            // dataList.
                            if (TextUtils.equals(string, getString(R.string.delete))) {
                                // The post is deleted by its id and the row is removed from the
                                // adapter's list with an item-removed animation, using the
                                // position captured by setPosition.
                                mViewModel.deletePunchIn(mDataList.get(itemPosition).id);
                                mAdapter.getListData().remove(itemPosition);
                                mAdapter.notifyItemRemoved(itemPosition);
                            }
                        }

                        public int itemPosition;

                        public DialogUtil.OnItemClickCallBack setPosition(int position) {
                            this.itemPosition = position;
                            return this;
                        }
                    }.setPosition(position));
                }
                //管理员
                if (!myself && administrator) {
                    // closeSelect leads to a confirm dialog before deleting, while the left and
                    // right choices open ProhibitActivity with "warn" or "ban" and the post id.
                    DialogUtil.showWarnBan(getActivity(), new DialogUtil.VersionUpdatedListener() {
                        @Override
                        public void closeSelect() {
                            DialogUtil.showCommonDialog(getActivity(),
                                    getString(R.string.prompt), getString(R.string.activity_punch_delete),
                                    getString(R.string.cancel), getString(R.string.sure), 0,
                                    new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            mViewModel.deletePunchIn(mDataList.get(position).id);
                                            mAdapter.getListData().remove(position);
                                            mAdapter.notifyItemRemoved(position);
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

                //非本人 非管理
                if (!myself && !administrator) {
                    // Only the right button does anything: it opens ProhibitActivity in "report"
                    // mode for this post.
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
        });

        // Counts are stored only when the result carries data; the empty-view text is updated but
        // its visibility is not, since that depends only on the list size.
        commentViewModel.getMessageNumResult().observe(getViewLifecycleOwner(),
                new Observer<BaseResult<MessageNumResponse>>() {
                    @Override
                    public void onChanged(BaseResult<MessageNumResponse> circleResult) {
                        if (circleResult.data != null) {
                            commentMessageNum = circleResult.data.getData().getCommentRedCnt();
                            praiseMessageNum = circleResult.data.getData().getPraiseRedCnt();
                            focusOnNum = circleResult.data.getData().getFocusonNum();
                            //有关注
                            mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
                        }
                    }
                });

        mViewModel.getCommentData().observe(getViewLifecycleOwner(),
                new Observer<StringResponseData>() {
                    @Override
                    public void onChanged(StringResponseData result) {
                        //评论成功 刷新列表
                        if ("1".equals(result.status)) {
                            refreshData();
                        }
                    }
                });

        // Applies changes made to the same posts elsewhere. Praise and comment events update the
        // first row with a matching id, while concern events reload the list or remove rows, and
        // each change that alters rows is saved back to the cache.
        notifyObserver = NotifyChangeUtil.observe(getContext(), new CommonCallback<NotifyChangeUtil.NotifyData>() {
            @Override
            public void onSuccess(NotifyChangeUtil.NotifyData notifyData) {
                if (TAG.equals(notifyData.source)) {
                    return;
                }
                // The size is taken before any removal so the check below can tell whether the
                // concern branch removed anything.
                int dataSize = mDataList.size();
                // Only the first row with a matching id is updated, and the loop stops there; the
                // flag and the count are both copied from the broadcast bean.
                if ("payloads_praise".equals(notifyData.payloads)) {
                    for (int index = 0; index < dataSize; index++) {
                        PunchInImageTextListBean.DataBean temp = mDataList.get(index);
                        if (TextUtils.equals(temp.id, notifyData.data.id)) {
                            temp.praiseflg = notifyData.data.praiseflg;
                            temp.praisenum = notifyData.data.praisenum;
                            mAdapter.notifyDataItemChanged(index, "payloads_praise");
                            updateConcernCache();
                            break;
                        }
                    }
                } else if ("payloads_comment".equals(notifyData.payloads)) {
                    // Copies the comment flag, list, count and show-more state as one set, so the
                    // row redraws from a consistent snapshot.
                    for (int index = 0; index < dataSize; index++) {
                        PunchInImageTextListBean.DataBean temp = mDataList.get(index);
                        if (TextUtils.equals(temp.id, notifyData.data.id)) {
                            temp.commentflg = notifyData.data.commentflg;
                            temp.common = notifyData.data.common;
                            temp.commonnum = notifyData.data.commonnum;
                            temp.commentShowMore = notifyData.data.commentShowMore;
                            mAdapter.notifyDataItemChanged(index, "payloads_comment");
                            updateConcernCache();
                            break;
                        }
                    }
                } else if ("payloads_concern".equals(notifyData.payloads)) {
                    // A new follow needs posts the list does not yet hold, so it reloads; an
                    // unfollow only needs that poster's rows dropped.
                    if ("01".equals(notifyData.data.concernflg)) {
                        refreshData();
                    } else if ("00".equals(notifyData.data.concernflg)) {
                        // The loop runs backward so a removal does not shift rows not yet visited.
                        // With 5 rows where rows 1 and 3 match, indexes 4, 3 (removed), 2, 1
                        // (removed) and 0 are checked, leaving 3 rows.
                        for (int index = dataSize - 1; index >= 0; index--) {
                            PunchInImageTextListBean.DataBean temp = mDataList.get(index);
                            if (TextUtils.equals(temp.checkinuid, notifyData.data.checkinuid)) {
                                mDataList.remove(index);
                            }
                        }

                        // The view is redrawn and the cache rewritten only when at least one row
                        // was removed.
                        if (mDataList.size() != dataSize) {
                            mAdapter.notifyDataSetChanged();
                            mTvEmptyView.setText(focusOnNum > 0 ? R.string.fragment_image_text_punch_in_record_text_3 : R.string.fragment_image_text_punch_in_record_text_4);
                            mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                            updateConcernCache();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }

            // Writes the current in-memory list back to the view model's cache after a broadcast
            // change.
            private void updateConcernCache() {
                mViewModel.updateConcernListCache(mDataList);
            }
        });
    }

    /**
     * Must run before initData, which reads mRvData and mTvEmptyView; the header's loading
     * indicator colour is set here.
     */
    private void initView(View view) {
        mTvYear = view.findViewById(R.id.tv_year);
        mRvData = view.findViewById(R.id.rv_data_list);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        header = view.findViewById(R.id.srl_header);
        header.setColorSchemeColors(Color.parseColor("#FF00C7FF"));
    }

    /**
     * Returns the active network's isAvailable result when there is an active network. The centred
     * toast, shifted up by 110 px, appears only when the context is non-null and there is no
     * active network; an active but unavailable network returns false with no toast.
     */
    public static boolean isNetConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }

        if (context != null) {
            Toast toast = Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, -110);
            toast.show();
        }

        return false;
    }

    /**
     * Removes from newList the head that repeats the tail of oldList. The first new item is
     * searched for from the end of oldList; a match at offset k from the end drops the first k+1
     * new items, and the rest is checked again. With old [a,b,c] and new [b,c,d], b matches at
     * offset 1, leaving [d]. The result can be a subList view backed by newList.
     */
    private List<PunchInImageTextListBean.DataBean> removeDuplicateData(List<PunchInImageTextListBean.DataBean> oldList, List<PunchInImageTextListBean.DataBean> newList) {
        if (newList.isEmpty() || oldList.isEmpty()) {
            return newList;
        }
        //新列表第一条数据
        PunchInImageTextListBean.DataBean firstNewData = newList.get(0);
        int size = oldList.size();
        for (int index = 0; index < size; index++) {
            PunchInImageTextListBean.DataBean oldDataItem = oldList.get(size - 1 - index);
            if (TextUtils.equals(firstNewData.id, oldDataItem.id)) {
                return removeDuplicateData(oldList, newList.subList(index + 1, newList.size()));
            }
        }
        return newList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Adds the comment posted on the detail screen to the row it was opened from. arg_pos defaults
     * to 0 when absent, and the row is looked up by position, so the list must not have been
     * reordered in the meantime.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode.PUNCH_IN_LIST_TO_DETAIL:
                if (Activity.RESULT_OK == resultCode) {
                    int position = data.getIntExtra("arg_pos", 0);
                    PunchInImageTextListBean.DataBean.CommonBean commonBean = new PunchInImageTextListBean.DataBean.CommonBean();

                    commonBean.uname = data.getStringExtra("arg_name");
                    commonBean.commentcontent = data.getStringExtra("arg_content");

                    PunchInImageTextListBean.DataBean item = mDataList.get(position);
                    // Same rule as in doComment: a null or empty comment list is replaced with a
                    // new one-element list; otherwise the comment is appended.
                    if (CommonUtils.isListEmpty(item.common)) {
                        List<PunchInImageTextListBean.DataBean.CommonBean> commonBeans = new ArrayList<>();
                        commonBeans.add(commonBean);
                        item.common = commonBeans;
                    } else {
                        item.common.add(commonBean);
                    }
                    mAdapter.notifyDataItemChanged(position, "payloads_comment");
                }
                break;
            default:
                break;
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the observe call in initListener; because initListener runs on every view
        // creation, skipping this would leave one more listener active each time the view is
        // rebuilt.
        NotifyChangeUtil.removeObserver(getContext(), notifyObserver);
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
     * Acts only when the view exists and refreshBottom is set. The list is scrolled to the top if
     * it is not already there; a manual refresh runs autoRefresh, which shows the header and fires
     * the refresh listener, while any other refresh calls refreshData with no animation.
     */
    @Override
    public void onRefresh(boolean manualRefresh, boolean refreshBottom) {
        if (getActivity() == null) {
            return;
        }
        if (mRvData != null && refreshBottom) {
            if (mRvData.canScrollVertically(-1)) {
                mRvData.scrollToPosition(0);
            }

            if (manualRefresh) {
                refreshLayout.autoRefresh();
            } else {
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message counts are fetched again whenever the fragment returns to the foreground, which
        // keeps the empty-view text current.
        commentViewModel.getMessageNum();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();

        // Loads the cached list first so rows appear before the network page; the result comes
        // back through the cache observer.
        mViewModel.getFTConcernRecordListCache();
    }

    /**
     * Clears the no-more-data mark so paging works again, requests the first 20 posts and fetches
     * the message counts again.
     */
    public void refreshData() {
        refreshLayout.setNoMoreData(false);
        mViewModel.getConcernImageTextListData(20, false);
        commentViewModel.getMessageNum();
    }

    public void autoRefresh() {
        if (null == refreshLayout) {//界面尚未创建
            return;
        }
        // Shows the refresh header, which also runs the refresh listener, and jumps the list back
        // to the first row.
        refreshLayout.autoRefresh();
        mRvData.scrollToPosition(0);
    }

}

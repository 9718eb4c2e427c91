/*
 * Shows the user's track dots as a searchable, paged list backed by a DotViewModel shared with the
 * host activity. onViewCreated binds the views, builds the view model and adapter, registers
 * listeners and observers, then requests the first page. Search edits, pull-to-refresh, load-more
 * and dot-change events all go through refreshData, and the list observer either replaces the list
 * or appends the returned page. Row taps, long presses and the more-options callback open the
 * detail, edit or delete flows, and the publish button starts dot creation.
 */
package com.brarerio.android.znet.map.record_dot.track_dot;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_dot.EditMyDotActivity;
import com.brarerio.android.znet.map.record_dot.my_dot.MyDotDetailActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackDotFragment extends BaseFragment {

    /**
     * Backing list given to the adapter; it is cleared on a first-page result and appended to on
     * load-more.
     */
    private final List<MineDotBean.DataBean> mDataList = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_publish)
    TextView mTvNewDotPublish;
    @BindView(R.id.ll_bottom)
    View mBottomView;
    @BindView(R.id.view_divider)
    View mDividerView;
    /**
     * Search text sent with every query. It is null until the first edit, then holds the trimmed
     * field text.
     */
    private String mKeywords;

    @BindView(R.id.view_group1)
    View mSearchViewGroup;
    private TraceDotAdapter mAdapter;
    private DotViewModel mViewModel;
    private String mSelectedCity, mSelectedCountry;
    public int pageIndex = 0;

    /**
     * Date part of each loaded record's createtime, rebuilt from the whole list after each
     * successful page.
     */
    private final List<String> mDayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_dot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Views must be bound before initData and initListener touch them.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // initData has to run before initListener, which uses mViewModel and mAdapter. The first
        // query is sent only after the list observer is registered.
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        // Without an activity neither the shared view model nor the adapter can be built, so setup
        // stops here.
        if (getActivity() == null) {
            return;
        }
        // Scoped to the activity, so other screens in the same activity share this DotViewModel
        // and its results.
        mViewModel = new ViewModelProvider(getActivity()).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        mAdapter = new TraceDotAdapter(getActivity(), mDataList);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvData);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
    }

    private void initListener() {

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change re-reads and trims the whole field and sends a fresh first-page
                // query, so typing "ab" sends two queries.
                mKeywords = mEtSearch.getText().toString().trim();
                refreshData();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the isLoadMore flag is passed; no page number is given here.
                refreshData(true);
            }
        });


        // Any DOT_INFO_CHANGE event reloads the list from the first page.
        mViewModel.registerEvent("DOT_INFO_CHANGE", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });
        mViewModel.getMineDotList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineDotBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineDotBean.DataBean>> result) {
                // Both spinners are stopped whatever kind of request this result answers, and the
                // refresh hint row is hidden.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // A first-page result replaces the list; a load-more result keeps it and appends.
                // The clear happens before the success check, so a failed first-page load leaves
                // the list empty and shows the empty view.
                if (!result.isLoadMore) {
                    mDataList.clear();
                }
                if (!result.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    // finishLoadMore(300, true, true) ends loading after 300 ms as a success and
                    // marks that no more data exists, so load-more stays off until refreshData
                    // resets it.
                    if (result.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }
                mDataList.addAll(result.listData);

                mDayList.clear();
                for (MineDotBean.DataBean bean : mDataList) {
                    // Keeps the first ten characters of createtime, so every loaded record needs a
                    // createtime at least that long.
                    mDayList.add(bean.createtime.substring(0, 10));
                }
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                // Same end-of-data handling as the failure path above.
                if (result.noMoreData) {
                    mRefreshLayout.finishLoadMore(300, true, true);
                }

            }
        });

        mViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // Marks the record as being edited before handing it to CompleteDotActivity. This
                // result arrives after getDotDetail is called from the more-options edit choice.
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, dataBean);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemClick(MineDotBean.DataBean item, int position) {
                // Marks the row as read right away, so the adapter hides its red point before the
                // detail screen opens.
                mDataList.get(position).readflg = "01";
                mAdapter.notifyDataItemChanged(position);
                MyDotDetailActivity.startFromTrackList(getActivity(), item.dotid);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemLongClick(MineDotBean.DataBean item, int position) {
                // The choice is matched by label text, so the same strings must build the list and
                // be compared afterwards.
                final List<String> values = new ArrayList<>();
                values.add(getString(R.string.delete));
                values.add(getString(R.string.activity_entry_index_text_4));
                DialogUtil.showListDialog(getActivity(), null, values.size(), values, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        if (TextUtils.equals(value, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt), getString(R.string.delete_point), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // The row pressed is deleted, even if the list changed
                                    // while the dialog was open.
                                    mViewModel.deleteDot(item.dotid);
                                    // The delete request is sent and the row is removed locally at
                                    // once, without waiting for the result. The empty view is then
                                    // judged from mDataList.
                                    mAdapter.getListData().remove(item);
                                    mAdapter.notifyDataSetChanged();
                                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });

                        } else if (TextUtils.equals(value, getString(R.string.activity_entry_index_text_4))) {

                            // Editing from a long press opens EditMyDotActivity with the row as it
                            // stands, unlike the more-options path, which loads the detail first.
                            EditMyDotActivity.startActivity(getActivity(), RequestCode.EDIT_DOT, item);
                        }
                    }
                });
            }
        });


        mAdapter.setMoreOptionsListener(new TraceDotAdapter.OnMoreOptionsListener() {

            @Override
            public void onClick(final int position) {
                // The record is captured now by position, so a later delete or edit acts on this
                // record even if the list changes while a dialog is open.
                final MineDotBean.DataBean item = mDataList.get(position);
                final List<String> values = new ArrayList<>();
                values.add(getString(R.string.delete));
                values.add(getString(R.string.activity_entry_index_text_4));
                DialogUtil.showListDialog(getActivity(), null, values.size(), values, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        if (TextUtils.equals(value, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(getActivity(),
                                    getString(R.string.prompt),
                                    getString(R.string.delete_point), getString(R.string.cancel), getString(R.string.delete),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            // As in the long-press path, the row is removed
                                            // locally without waiting for the delete result.
                                            mViewModel.deleteDot(item.dotid);
                                            mAdapter.getListData().remove(item);
                                            mAdapter.notifyDataSetChanged();
                                            mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                        }
                                    });

                        } else if (TextUtils.equals(value, getString(R.string.activity_entry_index_text_4))) {

                            // Editing here fetches the full record first; the getDotDetailResult
                            // observer then opens CompleteDotActivity.
                            mViewModel.getDotDetail(item.dotid);
                        }

                    }
                });

            }
        });

        mTvNewDotPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two slot lists are read from LiveDataBus as they are at click time and
                // passed on with the selected city and country.
                CopyOnWriteArrayList slot1Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot1_data").getValue();
                CopyOnWriteArrayList slot2Data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot2_data").getValue();
                CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT, slot1Data, slot2Data, mSelectedCity, mSelectedCountry);
            }
        });
    }

    //弹出软键盘
    public void showSoftKeyboard(final EditText et) {
        // Focus is requested first so the input method has a focused view to attach to.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void refreshData(boolean isLoadMore) {
        // Clearing the no-more-data flag re-enables load-more after an earlier finishLoadMore
        // marked the end. Every query asks for 20 records.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.queryTrackDot(20, isLoadMore, mKeywords);
    }

    public void refreshData() {
        // A plain refresh always asks for the first page.
        refreshData(false);
    }
}

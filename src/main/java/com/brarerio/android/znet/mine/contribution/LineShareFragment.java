/*
 * Shows a pull-to-refresh list of line-share records. onViewCreated binds the views, builds the
 * view model and adapter, attaches the listeners and then asks LineShareViewModel for page 1.
 * Results come back through the view model's LiveData. The observer rebuilds mDataList, toggles
 * the empty text, stops the refresh animations and passes the total row count to the hosting
 * ContributionActivity. A pull-down or a change event repeats the page-1 query, and tapping a row
 * opens one of two test-line screens according to the row's type code.
 */
package com.brarerio.android.znet.mine.contribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MineLineShareBean;
import com.brarerio.android.znet.ft_test_line.FtTestLineActivity;
import com.brarerio.android.znet.nfc_test_line.NfcTestLineActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LineShareFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private final String mKeywords = "";


    /**
     * Handed to mAdapter at construction. The observer only changes it in place and then notifies
     * the adapter, so it must stay the same list instance.
     */
    private final List<MineLineShareBean.DataBean> mDataList = new ArrayList<>();

    private LineShareAdapter mAdapter;

    private LineShareViewModel mViewModel;

    /**
     * Set in initData by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException; it is null only if getActivity() returned null.
     */
    private ContributionActivity parentActivity;


    public static Fragment newInstance() {
        Fragment fragment = new LineShareFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fills the @BindView fields through LineShareFragment_ViewBinding. initData and
        // initListener read those fields, so binding has to happen first.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initListener, which uses mViewModel and mAdapter. refreshData
        // comes last so the result observer is already attached when the first query starts.
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        parentActivity = (ContributionActivity) getActivity();
        // Scoped to this fragment, so the view model and its page counter survive configuration
        // changes but are not shared with other fragments of the activity.
        mViewModel = new ViewModelProvider(this).get(LineShareViewModel.class);
        addBaseObserver(mViewModel);

        mAdapter = new LineShareAdapter(getActivity(), mDataList);

        CommonUtils.initVerticalRecycleView(getActivity(), mRvData);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
    }

    private void initListener() {
        // A pull-down always reloads from page 1 through refreshData.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // Handles both success and failure. The view model posts every response, so the refresh
        // and load-more indicators are stopped here in every case and mLlRefresh is hidden.
        mViewModel.getLineShareResultResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineLineShareBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineLineShareBean.DataBean>> listBaseResult) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // A result that is not a load-more replaces the list. For example, a refresh that
                // fails leaves mDataList empty, so the empty text becomes visible.
                if (!listBaseResult.isLoadMore)
                    mDataList.clear();
                // On failure nothing is appended and the parent's count is left unchanged; the
                // list shown is whatever survived the clear above.
                if (!listBaseResult.isSuccess) {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (listBaseResult.noMoreData)
                        smartRefreshLayout.finishLoadMore(300, true, true);
                    return;
                }

                mDataList.addAll(listBaseResult.listData);
                mAdapter.notifyDataSetChanged();
                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                // totalRows is forwarded only on success. parentActivity is checked for null
                // because getActivity() may have returned null in initData.
                if (null != parentActivity) {
                    parentActivity.setLineShareNum(listBaseResult.totalRows);
                }
                // finishLoadMore(300, true, true) ends loading after 300 ms as successful and puts
                // the footer into its no-more-data state. That state lasts until refreshData calls
                // setNoMoreData(false).
                if (listBaseResult.noMoreData)
                    smartRefreshLayout.finishLoadMore(300, true, true);

            }
        });

        // Each event posted under this key reloads page 1.
        mViewModel.registerEvent("test_line_change_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineLineShareBean.DataBean>() {
            @Override
            public void onItemClick(MineLineShareBean.DataBean item, int position) {
                // Dispatches on the row's type code. "00" opens FtTestLineActivity and "01" opens
                // NfcTestLineActivity, each with the row id; any other code does nothing.
                switch (item.type) {
                    case "00": {
                        FtTestLineActivity.start(LineShareFragment.this, item.id);
                        break;
                    }
                    case "01": {
                        NfcTestLineActivity.start(LineShareFragment.this, item.id);
                        break;
                    }
                    default:
                }
            }
        });
    }

    private void refreshData() {
        // Clears the no-more-data state left by an earlier result, then asks for page 1 with 20
        // rows. The view model's parameter order is (pageSize, isLoadMore, end, start), so
        // mKeywords fills the end argument.
        smartRefreshLayout.setNoMoreData(false);
        mViewModel.queryLineShare(20,
                false,
                mKeywords,
                "");
    }


}

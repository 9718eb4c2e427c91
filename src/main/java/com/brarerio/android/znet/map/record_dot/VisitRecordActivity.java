/*
 * Shows the visit records of one point as a paged list with pull-to-refresh and load-more, and
 * lets a record's creator delete it. start passes the point id as an intent extra, and onCreate
 * reads it back. onCreate then creates the view model and adapter, wires the listeners and asks
 * for page 1. Each page result arrives through a LiveData observer. That observer either replaces
 * the list shared with the adapter (page 1) or appends to it. A delete result removes the row
 * whose index was saved in deletePosition before the request was sent.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.ResponseData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.VisitListResponse;
import com.brarerio.android.znet.map.VisitViewModel;
import com.brarerio.android.znet.map.record_dot.VisitRecord.VisitRecordAdapter;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访记录
 */
public class VisitRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_visit_record)
    RecyclerView mRvVisit;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmpty;

    public VisitRecordAdapter adapter;
    public VisitViewModel viewModel;
    public String pointId;
    /**
     * Page last requested, starting at 1. refreshData resets it to 1 and load-more pre-increments
     * it, so the result observer can tell a first page (clear, then add) from a later one
     * (append).
     */
    public int pageNumber = 1;
    /**
     * List handed to the adapter. Page results are added here, and the empty text is shown or
     * hidden from its size.
     */
    private final List<VisitListResponse.DataBean> mDataList = new ArrayList<>();
    /**
     * Index of the row whose delete request is pending. onConfirm sets it just before the request,
     * and the delete-result observer reads it to know which row to remove.
     */
    public int deletePosition;

    /**
     * Opens the screen for the given point. The id travels under the key arg_point_id, which
     * onCreate reads back.
     */
    public static void start(Context context, String pointId) {
        Intent intent = new Intent(context, VisitRecordActivity.class);
        intent.putExtra("arg_point_id", pointId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record);
        setStatusBarColor(R.color.text_color_join, false);
        // Views must be bound before initData and initListener touch mRvVisit, smartRefreshLayout
        // and mTvEmpty.
        ButterKnife.bind(this);
        pointId = getIntent().getStringExtra("arg_point_id");
        // Order matters here. initListener uses the viewModel and adapter that initData creates,
        // and refreshData sends the first request only once the observers are in place.
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(VisitViewModel.class);
        addBaseObserver(viewModel);

        CommonUtils.initVerticalRecycleView(this, mRvVisit);
        adapter = new VisitRecordAdapter(this, mDataList);
        mRvVisit.setAdapter(adapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more bumps pageNumber before the request, so after page 1 the first load-more
            // asks for page 2 with a page size of 20.
            viewModel.questVisitListResult(pointId, ++pageNumber, 20);
        });
        viewModel.getVisitListResult().observe(this, data -> {
            // Both spinners are stopped on every result, because either a refresh or a load-more
            // may have triggered it.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // A null result is taken as the end of the data. Load-more is closed off and the list
            // stays unchanged.
            if (data == null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Page 1 replaces the list; later pages append to it.
            if (pageNumber == 1) {
                mDataList.clear();
            }
            mDataList.addAll(data.data.data);
            // An empty list shows the empty text and hides the refresh layout; a non-empty list
            // does the reverse.
            mTvEmpty.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
            smartRefreshLayout.setVisibility(mDataList.size() < 1 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });
        // The out_of_page event marks the list as complete, so load-more stays off until
        // refreshData clears the flag.
        viewModel.registerEvent("out_of_page", String.class).observe(this, data -> {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<VisitListResponse.DataBean>() {
            @Override
            public void onItemLongClick(VisitListResponse.DataBean item, int position) {
                // Only the record's creator, found by matching the current uid against createuid,
                // gets the menu. On anyone else's record a long press does nothing.
                if (!UserRepository.getInstance().getUid().equals(mDataList.get(position).createuid)) {
                    return;
                }
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.delete));
                // Deleting takes two steps: a one-item list dialog offering delete, then a confirm
                // dialog. Only confirming sends the request.
                DialogUtil.showListDialog(VisitRecordActivity.this, null, items.size(), items, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        if (TextUtils.equals(value, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(VisitRecordActivity.this, getString(R.string.prompt),
                                    getString(R.string.delete_visit_record), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Saved before the request so that the delete-result
                                            // observer removes this row.
                                            deletePosition = position;
                                            viewModel.getDeleteVisitResult(mDataList.get(position).vid);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                });
            }
        });
        adapter.setMoreOptionsListener(new VisitRecordAdapter.OnMoreOptionsListener() {
            @Override
            public void doConcern(int position) {
                // Same creator check and delete flow as the long press, reached from the row's
                // more-options action.
                if (!UserRepository.getInstance().getUid().equals(mDataList.get(position).createuid)) {
                    return;
                }
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.delete));
                DialogUtil.showListDialog(VisitRecordActivity.this, null, items.size(), items, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        if (TextUtils.equals(value, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(VisitRecordActivity.this, getString(R.string.prompt),
                                    getString(R.string.delete_visit_record), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            deletePosition = position;
                                            viewModel.getDeleteVisitResult(mDataList.get(position).vid);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                });
            }
        });
        // Every delete result, with no check of its content, removes the row at deletePosition and
        // then re-checks whether the empty text should show.
        viewModel.getDeleteVisitResult().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                adapter.getListData().remove(deletePosition);
                adapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }


    private void refreshData() {
        // Goes back to page 1 and clears the no-more-data flag, so load-more works again after an
        // earlier end of list.
        pageNumber = 1;
        smartRefreshLayout.setNoMoreData(false);
        viewModel.questVisitListResult(pointId, pageNumber, 20);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back button is wired to this handler, and it closes the screen the same way the
        // system back key does.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}

/*
 * Shows a list of query results in a RecyclerView inflated from query_result_view, with a separate
 * no-data TextView. Each constructor creates a QueryResultAdapter over the list object held in
 * mDataList and then calls initView, which inflates the layout, attaches the adapter and adds the
 * layout as this view's only child. Later rows arrive through setDataList, which rewrites that
 * shared list in place and notifies the adapter, so the adapter is never replaced.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.nrarfcn.QueryResultAdapter;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryResultView extends FrameLayout {

    RecyclerView mRvData;
    TextView mTvNoData;
    private final Context context;
    /**
     * Shared with the adapter by reference; the list-taking constructor swaps in the caller's own
     * list, which setDataList then clears and refills.
     */
    private List mDataList = new ArrayList();
    private QueryResultAdapter mAdapter;

    public QueryResultView(Context context, List dataList) {
        super(context);
        this.context = context;
        this.mDataList = dataList;
        mAdapter = new QueryResultAdapter(context, dataList);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // addView gives it FrameLayout's default params instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.query_result_view, null);

        mRvData = rootView.findViewById(R.id.rv_data);
        mTvNoData = rootView.findViewById(R.id.tv_no_data);

        CommonUtils.initVerticalRecycleView(context, mRvData);

        mRvData.setAdapter(mAdapter);

        addView(rootView);

    }

    public QueryResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAdapter = new QueryResultAdapter(context, mDataList);
        initView();
    }

    public QueryResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAdapter = new QueryResultAdapter(context, mDataList);
        initView();
    }

    /**
     * Refills the held list in place so the adapter, which holds the same instance, sees the new
     * rows. Passing that same instance keeps its rows, because they are copied before clearing.
     */
    public void setDataList(List dataList) {
        List newData = new ArrayList(dataList);
        mDataList.clear();
        mDataList.addAll(newData);

        if(mAdapter == null) {
            mAdapter = new QueryResultAdapter(context, mDataList);
        }
        mAdapter.notifyDataSetChanged();

        // An empty list, for example after setDataList with no rows, shows the no-data text; any
        // rows hide it.
        mTvNoData.setVisibility(CommonUtils.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }
}

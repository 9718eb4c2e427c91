/*
 * Shows the user's own dots in a paged list filtered by a search keyword, with delete and edit for
 * each row. Search-text changes and an OK result from CompleteDotActivity call refreshData, which
 * asks DotViewModel for a first page of 20, while scrolling to the bottom asks for the next page
 * with the load-more flag set. Results come back through the getMineDotList LiveData, whose
 * observer replaces or extends mDataList, the same list object the adapter draws from. Edit first
 * fetches the dot's detail, and the getDotDetailResult observer then opens CompleteDotActivity,
 * whose OK result reloads the list.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineDotActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private MineDotAdapter mAdapter;
    /**
     * The adapter is built on this same instance, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    private final List<MineDotBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Rebuilt from scratch after each successful load, with the first 10 characters of every
     * loaded row's createtime.
     */
    private final List<String> mDayList = new ArrayList<>();
    /**
     * Stays null until the search text first changes or an edit returns, so the first load from
     * onCreate sends a null keyword.
     */
    private String mKeywords;
    private DotViewModel mViewModel;
    private String mSelectDay;

    /**
     * Launches this screen without extras and without expecting a result.
     */
    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, MineDotActivity.class);
        aty.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 36 is the request code passed to CompleteDotActivity when editing. On a successful
        // return the keyword is taken from the search field and the first page is reloaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.COMPLETE_DOT) {
                mKeywords = mEtSearch.getText().toString().trim();
                refreshData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_dot);
        ButterKnife.bind(this);

        initView();
        // initData must run before initListener, because the listeners observe and call
        // mViewModel, which initData creates.
        initData();
        initListener();
        // Runs last, after the LiveData observers are attached, so the first page's result is not
        // missed.
        refreshData();
    }

    private void initView() {

        // This loading view covers the list until the first result arrives; the list observer
        // hides it on success and on failure alike.
        mLlRefresh.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Scoped to this activity, so the same DotViewModel instance survives a configuration
        // change.
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        mAdapter = new MineDotAdapter(this, mDataList);
        CommonUtils.initVerticalRecycleView(this, mRvData);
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
                // Every text change starts a new first-page request, so typing three characters
                // issues three requests.
                mKeywords = mEtSearch.getText().toString().trim();
                refreshData();
            }
        });

        //List listener
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page size 20; true marks the request as load-more, so its result is appended
                // rather than replacing the list.
                mViewModel.getMineDot(20, true, mKeywords);
            }
        });

        mViewModel.getMineDotList().observe(this, new Observer<BaseListResult<List<MineDotBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineDotBean.DataBean>> dataBaseListResult) {
                // Both finish calls are made because the result may answer either kind of request,
                // and the one not in progress has nothing to stop.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);

                if (!dataBaseListResult.isLoadMore) {   //刷新
                    // The list is cleared before success is checked, so a failed first page leaves
                    // the list empty, while a failed load-more keeps the rows already shown.
                    mDataList.clear();
                }

                if (dataBaseListResult.isSuccess) { //加载成功，更新列表
                    mDataList.addAll(dataBaseListResult.listData);
                    mDayList.clear();
                    for (MineDotBean.DataBean dataBean : mDataList) {
                        mDayList.add(dataBean.createtime.substring(0, 10));
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty-view text appears only when no rows remain after the merge.
                    mTvEmptyView.setVisibility(mDataList.size() > 0? View.GONE: View.VISIBLE);

                    if (dataBaseListResult.noMoreData) {
                        //无数据，显示没有更多或字体提示
                        mRefreshLayout.finishLoadMore(300, true, true); //加载成功，显示没有更多数据
                    } else {
                        // Clears a no-more-data state left by an earlier query, so load-more works
                        // again once more pages exist.
                        mRefreshLayout.setNoMoreData(false); //加载成功，恢复到默认状态
                    }
                } else {    //加载失败
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0? View.GONE: View.VISIBLE);
                    if (dataBaseListResult.noMoreData) {
                        //无数据，显示没有更多或字体提示
                        mRefreshLayout.finishLoadMore(300, true, true); //显示没有更多数据
                    }
                }
            }
        });

        mViewModel.getDotDetailResult().observe(this, new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // The fetched detail is marked as an edit before it goes to CompleteDotActivity;
                // the result returns to onActivityResult under RequestCode.COMPLETE_DOT.
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(MineDotActivity.this,
                        RequestCode.COMPLETE_DOT, dataBean);
            }
        });

        //item click
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemClick(MineDotBean.DataBean item, int position) {
                // The dialog returns the chosen label text, so these labels must match the strings
                // compared in the callback below.
                List<String> strings = new ArrayList<>();
                strings.add("删除");
                strings.add("编辑");
                DialogUtil.showListDialog(MineDotActivity.this, null, strings.size(),
                        strings, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String itemValue) {
                                if (TextUtils.equals(itemValue, "删除")) {
                                    DialogUtil.showCommonDialog(MineDotActivity.this,
                                            "提示",
                                            "确定删除该点？",
                                            "取消",
                                            "删除",
                                            0,
                                            new DialogUtil.OnConfirmCallback() {
                                                @Override
                                                public void onCancel() { }

                                                @Override
                                                public void onConfirm() {
                                                    // The row clicked is deleted, even if the list
                                                    // changed while the dialog was open.
                                                    mViewModel.deleteDot(item.dotid);
                                                    // The row is removed locally right after the delete
                                                    // request is sent, without waiting for the request's
                                                    // result; the empty-view check then reads mDataList.
                                                    mAdapter.getListData().remove(item);
                                                    mAdapter.notifyDataSetChanged();
                                                    mTvEmptyView.setVisibility(mDataList.size() > 0? View.GONE: View.VISIBLE);
                                                }
                                            });
                                } else if (TextUtils.equals(itemValue, "编辑")) {
                                    MineDotBean.DataBean dataBean = item;
                                    // Edit does not open the editor here; it only requests the
                                    // detail, and the getDotDetailResult observer opens the editor
                                    // when the detail arrives.
                                    mViewModel.getDotDetail(dataBean.dotid);
                                }
                            }
                        });
            }
        });

        // Same delete and edit choices as a row click, but started from the row's more-options
        // control, which reports only a position.
        mAdapter.setMoreOptionsListener(new MineDotAdapter.OnMoreOptionsListener() {
            @Override
            public void onClick(int position) {
                // The row is looked up once when the control is clicked, so a later confirm
                // deletes that bean even if positions shift meanwhile.
                final MineDotBean.DataBean item = mDataList.get(position);
                List<String> strings = new ArrayList<>();
                strings.add("删除");
                strings.add("编辑");
                DialogUtil.showListDialog(MineDotActivity.this, null, strings.size(),
                        strings, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String itemValue) {
                                if (TextUtils.equals(itemValue, "删除")) {
                                    DialogUtil.showCommonDialog(MineDotActivity.this,
                                            "提示",
                                            "确定删除该点？",
                                            "取消",
                                            "删除",
                                            0,
                                            new DialogUtil.OnConfirmCallback() {
                                                @Override
                                                public void onCancel() { }

                                                @Override
                                                public void onConfirm() {
                                                    mViewModel.deleteDot(item.dotid);
                                                    mAdapter.getListData().remove(item);
                                                    mAdapter.notifyDataSetChanged();
                                                    mTvEmptyView.setVisibility(mDataList.size() > 0? View.GONE: View.VISIBLE);

                                                }
                                            });
                                } else if (TextUtils.equals(itemValue, "编辑")) {
                                    mViewModel.getDotDetail(item.dotid);
                                }
                            }
                        });
            }
        });
    }

    public void refreshData() {
        // Resets the footer before asking for page one, so a list that ran out of pages under an
        // earlier keyword can load more again.
        mRefreshLayout.setNoMoreData(false);
        // false marks this as a first-page request, so the observer clears mDataList before adding
        // the result.
        mViewModel.getMineDot(20, false, mKeywords);
    }

    @OnClick({R.id.iv_back, R.id.iv_calendar})
    public void onViewClick(View view){
        // The back icon leaves the screen; the calendar icon shows only a centered toast.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_calendar:
                ToastUtil.toastCenter(this, "敬请期待");
                break;
            default:
                break;
        }
    }
}

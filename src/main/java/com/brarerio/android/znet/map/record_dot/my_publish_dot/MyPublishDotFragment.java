/*
 * Lists the dots the user published, with keyword search, pull-to-refresh and paged load-more of
 * 20 items through DotViewModel. onViewCreated binds views, hides the bottom and tips views,
 * builds the view model and adapter, registers listeners and observers, then loads the first page.
 * One LiveData result drives the list: a result that is not load-more clears mDataList first, a
 * success appends, and the empty view and no-more-data footer follow. A long press offers delete
 * with a reason, or edit, which fetches the dot's detail and then opens CompleteDotActivity.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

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
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_dot.MineDotAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the CommonCallback methods, only onSuccess acts; it focuses the search field and shows the
 * keyboard, while onError does nothing.
 */
public class MyPublishDotFragment extends BaseFragment implements CommonCallback<Object> {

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
    @BindView(R.id.ll_bottom)
    View mBottomView;
    @BindView(R.id.view_group2)
    View mTipsViewGroup;

    private DotViewModel mViewModel;

    /**
     * Passed to MineDotAdapter in initData. It is cleared and filled in place, and
     * notifyDataSetChanged follows.
     */
    private final List<MineDotBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Rebuilt from the whole of mDataList after each successful result, holding the first 10
     * characters of each createtime.
     */
    private final List<String> mDayList = new ArrayList<>();
    private MineDotAdapter mAdapter;

    /**
     * Null until the search text first changes, and sent with every page request.
     */
    private String mKeywords;
    /**
     * Both parameters are ignored.
     */
    public static MyPublishDotFragment newInstance(String param1, String param2) {
        return new MyPublishDotFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_dot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them; until then the @BindView fields
        // are null.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

        mBottomView.setVisibility(View.GONE);
        mTipsViewGroup.setVisibility(View.GONE);

        // initData must come first, because the listeners and refreshData use mViewModel, mAdapter
        // and the bound views.
        initData();
        initListener();

        refreshData();
    }

    private void initData() {
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        mAdapter = new MineDotAdapter(getActivity(), mDataList);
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
                // Every text change, including each keystroke, reloads page one with the trimmed
                // text. For example, " ab " sends "ab".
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
                // Passing true marks the result as load-more, so the observer appends instead of
                // clearing.
                mViewModel.getPublishDotList(20, true, mKeywords);
            }
        });

        mViewModel.getPublishDotList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineDotBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineDotBean.DataBean>> result) {
                // Both refresh and load-more are finished whichever one triggered the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);

                // A fresh load clears the list even when it fails, so a failed refresh leaves the
                // list empty and shows the empty view.
                if (!result.isLoadMore){
                    mDataList.clear();
                }
                if (!result.isSuccess){
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (result.noMoreData){
                        // This shows the no-more-data footer after 300 ms, and it happens even on
                        // a failed result.
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }
                    return;
                }
                mDataList.addAll(result.listData);
                mDayList.clear();
                for (MineDotBean.DataBean bean : mDataList) {
                    // Needs createtime to be at least 10 characters; a shorter value makes
                    // substring throw.
                    mDayList.add(bean.createtime.substring(0, 10));
                }
                mAdapter.notifyDataSetChanged();

                mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                if (result.noMoreData){
                    mRefreshLayout.finishLoadMore(300, true, true);
                }
            }
        });

        //获取当前id详细信息
        mViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // Sets editFlag on the fetched detail before it is handed over with request code
                // COMPLETE_DOT.
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, dataBean);
            }
        });

        // Any "publish_dot_info_change" event reloads the first page with the current keywords.
        mViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent event) {
                refreshData();
            }
        });

        //跳转发布点详情
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemClick(MineDotBean.DataBean item, int index) {
                MyReleaseDotDetailActivity.start(getActivity(), item.dotid);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemLongClick(final MineDotBean.DataBean item, final int index) {
                // The menu holds two items, delete then edit, and the pick is matched back by
                // text.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.delete));
                list.add(getString(R.string.widget_common_sub_title_text_4));
                DialogUtil.showListDialog(getActivity(), null,
                        list.size(), list, new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String itemValue) {
                                if (TextUtils.equals(itemValue, getString(R.string.delete))) {
                                    DialogUtil.showCommonBackDialog(getActivity(), getString(R.string.dialog_edittext_text_0),
                                            "确定申请删除该点？", getString(R.string.cancel), getString(R.string.submit_delete_confirm), 0, new DialogUtil.OnInputConfirmCallback() {
                                                // The reason typed in the dialog arrives as backup
                                                // and is sent with the dot id; the first argument is
                                                // not used.
                                                @Override
                                                public void onConfirm(String s, String backup) {
                                                    // The item is the one long-pressed, captured
                                                    // when the menu opened, not looked up on confirm.
                                                    mViewModel.deleteReleaseDot(item.dotid, backup);
                                                }

                                                @Override
                                                public void onDeleteFile() {

                                                }

                                                @Override
                                                public void onDismiss() {
                                                }
                                            });
                                }else if(TextUtils.equals(itemValue, getString(R.string.widget_common_sub_title_text_4))){
                                    MineDotBean.DataBean bean = item;
                                    // Edit does not open the editor directly. It requests the
                                    // detail, and the getDotDetailResult observer opens
                                    // CompleteDotActivity.
                                    mViewModel.getDotDetail(bean.dotid);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void showKeyboard(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onSuccess(Object data) {
        // Focuses the search field and opens the soft keyboard.
        showKeyboard(mEtSearch);
    }

    @Override
    public void onError(String errorInfo) {

    }

    public void refreshData(){
        // Clears the no-more-data state so load-more works again after a fresh first page.
        mRefreshLayout.setNoMoreData(false);
        mViewModel.getPublishDotList(20, false, mKeywords);
    }
}

/*
 * A base screen shows a list of colleague place records that can be searched, refreshed and
 * filtered by a time range, and leaves loading and the adapter to subclasses through requestData
 * and getAdapter. onCreate binds the views, gets the view model, and then runs initView,
 * initRecyclerview and initListener in that order. Typing in the search box, the time picker,
 * pull-to-refresh and load-more all end in requestData with the current searchKeyword. The chosen
 * range is sent and received on the view model's "place_home_page" event, and it is returned to
 * the caller in resultIntent when the user goes back.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.livedata.BaseEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.loopview.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事位置列表基类
 */
public abstract class BaseColleaguePlaceListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_right)
    protected TextView mTvRight;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout refreshLayout;

    /**
     * Built on the first tap of the right title text and reused after that.
     */
    private DataPickerDialog mTimeSelectDialog;
    /**
     * Set in onCreate before initListener, which registers its event observer on it.
     */
    public ColleaguePlaceViewModel viewModel;
    //搜索关键字
    public String searchKeyword;
    //当前查询的时间类型
    public TimeType timeType;
    //是否搜索过
    private boolean isSearched = false;
    //传入的id
    public String targetId;
    /**
     * Cleared by disableRefreshLoadMore so that changing the time range does not turn load-more
     * back on for a screen that has switched it off.
     */
    private boolean canRefreshLoadMore = true;
    //是否有查看全部用户记录的权限
    public boolean allUserAuth;

    /**
     * Created in onCreate; onBackPressed puts the current time type into it under "arg_time"
     * before the screen finishes.
     */
    public Intent resultIntent;

    /**
     * 创建时间选择对话框
     */
    private void createTimeSelectDialog() {
        // The listener maps the picked option back by its display string through
        // TimeType.getValue, not by its position.
        List<String> timeList = new ArrayList<>();
        timeList.add(TimeType.getTypeString(TimeType.TODAY));
        timeList.add(TimeType.getTypeString(TimeType.TWO_DAY));
        timeList.add(TimeType.getTypeString(TimeType.THREE_DAY));
        timeList.add(TimeType.getTypeString(TimeType.WEEK));
        timeList.add(TimeType.getTypeString(TimeType.HALF_MONTH));
        timeList.add(TimeType.getTypeString(TimeType.MONTH));

        mTimeSelectDialog = new DataPickerDialog.Builder(this).setData(timeList).setTitle("").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String value, int position) {
                TimeType type = TimeType.getValue(value);

                // Picking the range already shown does nothing, so no event is sent and no reload
                // happens.
                if (timeType.equals(type)) {
                    return;
                } else {
                    timeType = type;
                }

                //在详情页修改时间段后刷新主页
                BaseEvent<TimeType> baseEvent = new BaseEvent<>("在详情页修改时间段后刷新主页");
                // timeType is already updated at this point, so if this screen's own observer on
                // the same channel receives the event, its equality check returns early and no
                // second request is made.
                baseEvent.setData(type);
                viewModel.sendEvent("place_home_page", baseEvent);

                mTvRight.setText(value);
                // The list is about to be replaced, so it scrolls back to the top.
                mRvRecord.scrollToPosition(0);

                //重置加载更多状态
                if (canRefreshLoadMore) {
                    // Load-more may have been switched off after the last page of the old range,
                    // so it is enabled again unless disableRefreshLoadMore was called.
                    refreshLayout.setEnableLoadMore(true);
                }

                //可以刷新则自动刷新，否则直接请求
                if (refreshLayout.isEnableRefresh()) {
                    //手动触发refresh
                    refreshLayout.autoRefresh(300);
                } else {
                    // With refresh disabled, autoRefresh would not reach onRefresh, so the first
                    // page is requested here directly; otherwise autoRefresh(300) shows the header
                    // and onRefresh does the request.
                    requestData(searchKeyword, false);
                }

            }

            @Override
            public void onCancel() {

            }
        }).create();
    }

    /**
     * 请求数据,包括搜索
     */
    public abstract void requestData(String searchKeyword, boolean isLoadMore);

    public abstract BaseRecyclerviewAdapter getAdapter();

    /**
     * 初始化recyclerView
     */
    private void initRecyclerview() {

        CommonUtils.initVerticalRecycleView(this, mRvRecord, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_15);
        // Runs inside onCreate, so a subclass's getAdapter must already work before its own code
        // after super.onCreate runs.
        mRvRecord.setAdapter(getAdapter());
    }

    /**
     * Turns off both pull-to-refresh and load-more and records it; refreshLayout has to be bound
     * already, so this can only be called after onCreate has bound the views.
     */
    public void disableRefreshLoadMore() {
        canRefreshLoadMore = false;
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void initListener() {
        //搜索框的监听事件
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索框输入监听回调
                searchKeyword = mEtSearch.getText().toString();
                // Only an empty box starts a request: clearing the text reloads the unfiltered
                // list and resets isSearched, while typing waits for the keyboard action.
                if (TextUtils.isEmpty(searchKeyword)) {
                    viewModel.showLoading(true);
                    isSearched = false;
                    requestData(searchKeyword, false);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key on a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {

                    // The search only runs when a key event comes with the action; it sets
                    // isSearched so that the next back press clears the keyword first.
                    if (event != null) {
                        viewModel.showLoading(true);
                        isSearched = true;
                        requestData(searchKeyword, false);
                    }
                }

                // Returning false leaves the action to the editor's default handling as well.
                return false;
            }
        });

        mRvRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so once scrolling stops the keyboard is
                // hidden and the search box loses focus.
                if (newState == 0) {
                    KeyBoardUtils.hideInputForce(BaseColleaguePlaceListActivity.this);
                    mEtSearch.clearFocus();
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true tells the subclass to append the next page for the same keyword.
                requestData(searchKeyword, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page, so any "no more data" state from
                // earlier loads is cleared before the request.
                refreshLayout.setNoMoreData(false);
                requestData(searchKeyword, false);
            }
        });

        //监听其他页面修改时间类型，同步更新时间
        viewModel.registerEvent("place_home_page", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                // The cast expects the event to carry a TimeType, as the picker sends it.
                TimeType type = (TimeType) baseEvent.getData();
                if (timeType.equals(type)) {
                    return;
                } else {
                    timeType = type;
                }
                // Unlike the picker, this path does not scroll, re-enable load-more or call
                // autoRefresh; it reloads directly.
                mTvRight.setText(TimeType.getTypeString(type));
                requestData(searchKeyword, false);
            }
        });
    }

    public void initView() {
        mTvTitle.setText(getIntent().getStringExtra("arg_title"));
        // arg_time must hold a TimeType, because later checks call timeType.equals on it.
        timeType = (TimeType) getIntent().getSerializableExtra("arg_time");
        mTvRight.setText(TimeType.getTypeString(timeType));

        // Stored for subclasses to use when they request data; allUserAuth is false when the extra
        // is missing.
        targetId = getIntent().getStringExtra("arg_id");
        allUserAuth = getIntent().getBooleanExtra("arg_all_user_auth", false);
    }

    @Override
    public void onBackPressed() {
        //搜索过关键字则返回时先清空editText
        if (!TextUtils.isEmpty(searchKeyword) && isSearched) {
            // Setting empty text fires afterTextChanged, which reloads the full list and resets
            // isSearched, so the next back press leaves the screen.
            mEtSearch.setText("");
        } else {
            // Returns the current range, which may have changed here, to the calling screen.
            resultIntent.putExtra("arg_time", timeType);
            setResult(RESULT_OK, resultIntent);
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_right:
                if (mTimeSelectDialog == null) {
                    createTimeSelectDialog();
                }
                // The current range is selected again each time before the dialog is shown.
                mTimeSelectDialog.setSelection(TimeType.getTypeString(timeType));
                mTimeSelectDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_place_list);
        ButterKnife.bind(this);
        // Must exist before onBackPressed can run, since onBackPressed writes into it.
        resultIntent = new Intent();

        viewModel = new ViewModelProvider(this).get(ColleaguePlaceViewModel.class);
        addBaseObserver(viewModel);

        // initView sets timeType before any listener compares against it.
        initView();
        initRecyclerview();
        initListener();
    }
}

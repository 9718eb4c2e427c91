/*
 * A screen listing all operators, with a side letter index, a pin action on each row, and buttons
 * to compare or add operators. onCreate binds the views, builds an empty list and adapter,
 * attaches observers, then asks the view model for the list. Each result refills mDataList in
 * place, rebuilds the section titles fed to OperatorSideIndexBar and resizes that bar. Touching
 * the bar scrolls to the matching section and records it in currentSection, and settled scrolls
 * record savedPosition; both go to CompareOperatorActivity. Pin choices go to setCityOperatorTop,
 * and its result triggers a fresh list request.
 */
package com.brarerio.android.znet.operator_parameter_set.global_operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GlobalOperatorBean;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.CompareOperatorActivity;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.OperatorSideIndexBar;
import com.brarerio.android.znet.operator_parameter_set.operator_basic_information.OperatorBasicInformationActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class GlobalOperatorActivity extends BaseActivity
        implements View.OnClickListener, OperatorSideIndexBar.OnIndexTouchedChangedListener {
    public ImageView backButton;
    public TextView titleView;
    public TextView compareTextView;
    public View backView;
    public FrameLayout addLayout, compareLayout;
    public SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private OperatorSideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    private LinearLayoutManager mLayoutManager;
    private List<GlobalOperatorBean> mDataList;
    private GlobalOperatorAdapter mMyAdapter;
    /**
     * sectionTitles holds one entry per run of equal pinyinStr values and is handed to the index
     * bar; pinyinList is the per-row buffer it is built from.
     */
    public List<String> sectionTitles, pinyinList;
    /**
     * Values passed to the compare screen until the index bar or a scroll changes them.
     */
    public String currentSection = "A";
    public int savedPosition = 0;
    private GlobalOperatorViewModel mGlobalOperatorViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_operator);
        setStatusBarColor(R.color.text_color_white, false);
        // The order matters: initData needs mLayoutManager from initview, and initListener needs
        // the adapter and view model from initData before refreshData sends the first request.
        initview();
        initData();
        initListener();
        refreshData();
    }

    private void initview() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        compareTextView = findViewById(R.id.tv_compare);
        backView = findViewById(R.id.v_back);
        compareLayout = findViewById(R.id.fl_compare_operator);
        addLayout = findViewById(R.id.fl_add_operator);
        mRecyclerView = findViewById(R.id.rlv_operator_list);
        refreshLayout = findViewById(R.id.srl_refresh);

        mOverlayTextView = findViewById(R.id.cp_overlay);//查找用于动态显示当前所触摸索引值的TextView
        mIndexBar = findViewById(R.id.cp_side_index_bar);

        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);//设置索引字母的(滑动触摸及点击事件)监听
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        sectionTitles = new ArrayList<>();
        pinyinList = new ArrayList<>();

        // The adapter receives mDataList itself, so the observer's clear and addAll below change
        // what it shows once notifyDataSetChanged runs.
        mMyAdapter = new GlobalOperatorAdapter(this, mDataList);
        // scrollToSection uses this layout manager to move the list.
        mMyAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mMyAdapter);
        // The operator-edit flag from UserRepository decides whether the add and back areas are
        // shown, and which background and text colour the compare button gets.
        addLayout.setVisibility(UserRepository.getInstance().getOperatorEdit() ? View.VISIBLE : View.GONE);
        backView.setVisibility(UserRepository.getInstance().getOperatorEdit() ? View.VISIBLE : View.GONE);
        compareLayout.setBackground(getDrawable(UserRepository.getInstance().getOperatorEdit()
                ? R.drawable.shape_bg_blue_radius_stroke_18
                : R.drawable.shape_bg_00c7ff_radius_sure_18));
        compareTextView.setTextColor(getColor(
                UserRepository.getInstance().getOperatorEdit() ? R.color.common_blue : R.color.text_color_white));
        mGlobalOperatorViewModel = new ViewModelProvider(this).get(GlobalOperatorViewModel.class);
        addBaseObserver(mGlobalOperatorViewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        compareLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        mGlobalOperatorViewModel.getAllOperatorResult().observe(this, new Observer<List<GlobalOperatorBean>>() {
            @Override
            public void onChanged(List<GlobalOperatorBean> globalOperatorBeans) {
                refreshLayout.finishRefresh();
                //刷新运营商列表
                mDataList.clear();
                mDataList.addAll(globalOperatorBeans);
                // The title carries the operator count after a "·", e.g. twelve operators append
                // "·12".
                titleView.setText(getString(R.string.activity_global_operator) + "·" + mDataList.size());
                titleView.setVisibility(View.VISIBLE);
                pinyinList.clear();
                sectionTitles.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    pinyinList.add(mDataList.get(i).pinyinStr);
                }
                // Only adjacent duplicates are skipped, so rows grouped by pinyinStr give one
                // title per group. E.g. A, A, B, C, C gives A, B, C, while A, B, A gives A, B, A.
                sectionTitles.add(pinyinList.get(0));
                for (int i = 1; i < pinyinList.size(); i++) {
                    if (!pinyinList.get(i).equals(pinyinList.get(i - 1))) {
                        sectionTitles.add(pinyinList.get(i));
                    }
                }
                mIndexBar.setIndexItems(sectionTitles);
                FrameLayout.LayoutParams indexBarLayoutParams
                        = (FrameLayout.LayoutParams) mIndexBar.getLayoutParams();
                // The bar's height grows by 15 dp per section; e.g. with 30 px per 15 dp, 4
                // sections give 120 px.
                indexBarLayoutParams.height = SizeUtil.dip2px(GlobalOperatorActivity.this, 15) * sectionTitles.size();
                mIndexBar.setLayoutParams(indexBarLayoutParams);
                mMyAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the idle state updates savedPosition, so it holds the first visible row
                    // once scrolling has settled.
                    savedPosition = mLayoutManager.findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The no-argument call returns the stream of pin results; any result reloads the whole
        // list, so the pins and ranks are redrawn.
        mGlobalOperatorViewModel.setCityOperatorTop().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult response) {
                refreshData();
            }
        });

        mMyAdapter.setOnShowMoreClickListener(new GlobalOperatorAdapter.OnShowMoreClickListener() {
            @Override
            public void toTop(String operatorId, int top, int mTop) {
                // A top below 1 means the row is unpinned, so the pin dialog opens with the
                // country's highest rank mTop, and each of its three choices sends "01" with its
                // own code. A pinned row gets the cancel dialog, where only the right button sends
                // a request.
                if (top < 1) {
                    DialogUtil.showTopOperatorDialog(GlobalOperatorActivity.this, mTop, new DialogUtil.VersionUpdatedListener() {
                        @Override
                        public void closeSelect() {
                            mGlobalOperatorViewModel.setCityOperatorTop(operatorId, "01", "1");
                        }

                        @Override
                        public void onLeftSelect() {
                            mGlobalOperatorViewModel.setCityOperatorTop(operatorId, "01", "2");
                        }

                        @Override
                        public void onRightSelect() {
                            mGlobalOperatorViewModel.setCityOperatorTop(operatorId, "01", "3");
                        }
                    });
                } else {
                    DialogUtil.showCancelTopOperatorDialog(GlobalOperatorActivity.this, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            mGlobalOperatorViewModel.setCityOperatorTop(operatorId, "00", "0");
                        }
                    });
                }
            }
        });
    }

    private void refreshData() {
        // The no-more-data flag is cleared before each request.
        refreshLayout.setNoMoreData(false);
        mGlobalOperatorViewModel.getAllOperatorList();
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, GlobalOperatorActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_compare_operator:
                // Passes the current list, the last touched section and the last settled scroll
                // position.
                CompareOperatorActivity.start(this, mDataList, currentSection, savedPosition);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_add_operator:
                OperatorBasicInformationActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        mMyAdapter.scrollToSection(index);
        currentSection = index;
    }
}

/*
 * Shows a horizontally scrolling list of operator parameter sets in one of two modes, chosen by
 * the OPERATOR_ID_LIST intent extra: compare mode loads only those ids, otherwise the full list is
 * loaded. The activity creates the ViewModel and observes the LiveData that matches the mode, then
 * starts the query through refreshData. Each result refills the shared operatorList, recomputes
 * the largest APN count and resizes the APN label through setAPN. Adapter callbacks open dialogs,
 * the editor or an image preview, and two refresh events re-run the same query.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.operator_edit.operator.OperatorEditActivity;
import com.brarerio.android.znet.operator_parameter_set.global_operator.GlobalOperatorActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营商参数设置页面
 *
 */
public class OperatorParameterSetActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backIcon;
    public ImageView apnIcon;
    public TextView apnText;
    public TextView countryOperatorNumText;
    public TextView currentViewNumText;
    public FrameLayout currentViewContainer;
    public RecyclerView operatorListView;
    private ImageView image;
    private OperatorParameterSetViewModel mOperatorParameterSetViewModel;
    public OperatorParameterSetAdapter adapter;
    public List<CityOperatorParameterSetListResponse.DataBean> operatorList;
    public View dividerLine;
    public LinearLayout bottomLayout;
    /**
     * Read once in onCreate from UserRepository and handed to the adapter when it is built, so
     * later changes to the stored flag do not reach this screen.
     */
    public boolean isOperatorEdit = false;
    public String operatorIdList;
    /**
     * Largest apnpointcount in the current list; the APN label height is 40dp times this value.
     */
    public int apnPoint = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_parameter_set);
        setStatusBarColor(R.color.text_color_join, false);
        // Null or empty means full-list mode; start() sets no extra, so screens opened through it
        // always show the full list.
        operatorIdList = getIntent().getStringExtra("OPERATOR_ID_LIST");
        // Scoped to this activity, so the same ViewModel is returned after a configuration change,
        // along with its last LiveData values and counts.
        mOperatorParameterSetViewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(mOperatorParameterSetViewModel);
        // Must be read before initData, because the adapter is built with this flag.
        isOperatorEdit = UserRepository.getInstance().getOperatorEdit();
        initView();
        // initData must run before initListener, which registers callbacks on the adapter created
        // here.
        initData();
        initListener();
        // Runs after the observers are registered, so the first result is delivered to them.
        refreshData();
    }

    private void initView() {
        backIcon = findViewById(R.id.iv_back);
        apnIcon = findViewById(R.id.apn_imageview);
        apnText = findViewById(R.id.tv_set_apn);
        countryOperatorNumText = findViewById(R.id.tv_country_operator_num);
        currentViewNumText = findViewById(R.id.tv_current_view_num);
        currentViewContainer = findViewById(R.id.fl_current_view);
        operatorListView = findViewById(R.id.rlv_operator_list);
        dividerLine = findViewById(R.id.v_line);
        bottomLayout = findViewById(R.id.ll_bottom_all);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) apnText.getLayoutParams();
        // With the initial apnPoint of 1 the label starts at 40dp, before any data arrives.
        layoutParams.height = SizeUtil.dip2px(this, 40) * apnPoint;
        apnText.setLayoutParams(layoutParams);
    }


    private void initData() {
        operatorList = new ArrayList<>();
        // The adapter keeps this list instance, so the observers clear and refill it in place
        // rather than replacing it.
        adapter = new OperatorParameterSetAdapter(this, operatorList, isOperatorEdit);
        operatorListView.setAdapter(adapter);
        // Horizontal orientation lays each operator out as its own column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        operatorListView.setLayoutManager(layoutManager);
    }

    private void initListener() {
        backIcon.setOnClickListener(this);
        currentViewContainer.setOnClickListener(this);
        if (!TextUtils.isEmpty(operatorIdList)) {
            mOperatorParameterSetViewModel.getCompareCityOperatorResult().observe(this, new Observer<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>>() {
                @Override
                public void onChanged(BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>> listBaseListResult) {
                    operatorList.clear();
                    // Reset to 0 so the maximum is recomputed from the new list; an empty list
                    // leaves 0, which collapses the APN label to zero height.
                    apnPoint = 0;
                    operatorList.addAll(listBaseListResult.listData);
                    // 获取 apnPoint的最大值
                    for (int i = 0; i < operatorList.size(); i++) {
                        if (operatorList.get(i).apnpointcount > apnPoint) {
                            apnPoint = operatorList.get(i).apnpointcount;
                        }
                    }

                    // The counts come from the ViewModel's fields, which its success callback
                    // fills along with posting this list.
                    countryOperatorNumText.setText(getResources().getString(R.string.activity_operator_set_country_num)
                            + " " + getViewModel(OperatorParameterSetActivity.this).getCountryCount() + " · "
                            + getResources().getString(R.string.activity_city_entry_data_text_5) + " " + (getViewModel(OperatorParameterSetActivity.this).getOperatorCount()));
                    // In compare mode the number shown is the size of the returned list, not a
                    // server total.
                    currentViewNumText.setText(getResources().getString(R.string.activity_operator_parameter_set_current_view) + (operatorList.size()));
                    adapter.notifyDataSetChanged();
                    setAPN(apnPoint);
                    currentViewContainer.setVisibility(View.VISIBLE);
                    dividerLine.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mOperatorParameterSetViewModel.getCityOperatorResult().observe(this, new Observer<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>>() {
                @Override
                public void onChanged(BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>> listBaseListResult) {
                    operatorList.clear();
                    apnPoint = 0;
                    operatorList.addAll(listBaseListResult.listData);
                    countryOperatorNumText.setText(getResources().getString(R.string.activity_operator_set_country_num)
                            + " " + getViewModel(OperatorParameterSetActivity.this).getCountryCount() + " · "
                            + getResources().getString(R.string.activity_city_entry_data_text_5) + " " + (listBaseListResult.totalRows));
                    // 获取 apnPoint的最大值
                    for (int i = 0; i < operatorList.size(); i++) {
                        if (operatorList.get(i).apnpointcount > apnPoint) {
                            apnPoint = operatorList.get(i).apnpointcount;
                        }
                        // Set inside the loop, so the header, divider and bottom bar become
                        // visible only when the list has at least one entry; compare mode shows
                        // them even for an empty list.
                        currentViewContainer.setVisibility(View.VISIBLE);
                        dividerLine.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    // Called after the loop so the label height and the adapter use the final
                    // maximum.
                    setAPN(apnPoint);
                    adapter.notifyDataSetChanged();
                    currentViewNumText.setText(getResources().getString(R.string.activity_operator_parameter_set_current_view)
                            + listBaseListResult.totalRows);
                }
            });
        }

        // Routes the adapter's item actions to dialogs, the operator editor or the image preview.
        adapter.setOnShowMoreClickListener(new OperatorParameterSetAdapter.OnShowMoreClickListener() {
            @Override
            public void onDioLogBackUp(String mBakeUp, String mOperator) {
                DialogUtil.showBacuUpDialog(OperatorParameterSetActivity.this, mBakeUp, mOperator);
            }

            @Override
            public void onDioLogNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetwork, String mOperator) {
                DialogUtil.showNetWorkDialog(OperatorParameterSetActivity.this, m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetwork, mOperator);
            }

            @Override
            public void onDioLogUSSD(String mUSSD, String mOperator) {
                DialogUtil.showUSSDDialog(OperatorParameterSetActivity.this, mUSSD, mOperator);
            }

            @Override
            public void toEdit(String operatorId) {
                OperatorEditActivity.edit(OperatorParameterSetActivity.this, operatorId);
            }

            @Override
            public void toShowPic(List<String> mPicList) {
                // The preview always opens at the first picture of the list.
                int index = 0;
                ImagePreview.getInstance()
                        .setContext(OperatorParameterSetActivity.this)
                        .setIndex(index)
                        .setImageList(mPicList)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });

        // Both event keys lead to refreshData, which re-runs whichever query fits the current
        // mode; the observers follow this activity's lifecycle.
        mOperatorParameterSetViewModel.registerEvent("refresh_all_net_page", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String aBoolean) {
                        refreshData();
                    }
                });
        mOperatorParameterSetViewModel.registerEvent("refresh_net_page", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        refreshData();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_current_view:
                // Tapping the current-view header opens the global operator screen.
                GlobalOperatorActivity.start(this);
                break;
            default:
                break;
        }
    }

    public void refreshData() {
        if (!TextUtils.isEmpty(operatorIdList)) {
            // The id list is sent as the single string received in the intent.
            mOperatorParameterSetViewModel.getCompareCityOperatorList(operatorIdList);
        } else {
            // A null country asks the ViewModel for the full list without a country filter.
            mOperatorParameterSetViewModel.getCityOperatorList(null);
        }

    }

    /**
     * 设置APN的高度
     */
    public void setAPN(int APNPoint) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) apnText.getLayoutParams();
        // Example: APNPoint 3 gives 3 × dip2px(40), the pixel size of 120dp on this device.
        layoutParams.height = SizeUtil.dip2px(this, 40) * APNPoint;
        apnText.setLayoutParams(layoutParams);
        // The adapter is given the same count as the label.
        adapter.setApnCount(APNPoint);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OperatorParameterSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static accessor used by the anonymous observers to reach the ViewModel's counts.
     */
    public static OperatorParameterSetViewModel getViewModel(OperatorParameterSetActivity parameterSetActivity) {
        return parameterSetActivity.mOperatorParameterSetViewModel;
    }
}

/*
 * Lets the user choose which networks belong to one city operator, add new network names and
 * submit the choice; networks are grouped as 5G, MS-WIFI, 4G, 3G and 2G. onCreate reads the
 * operator from the intent and seeds one shared list of selected ids from it. It hands that list
 * to five adapters, then asks the view model for the groups, and the result observer refills the
 * five lists and repaints them. Taps on items change ids in the shared list, and selecting a 3G or
 * 2G item first drops the other ids of that group. Commit sends the ids joined by commas, and a
 * successful update posts a refresh event and closes the screen.
 */
package com.brarerio.android.znet.operator_edit.operator_network_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.operator_edit.operator_net_edit.NetEditActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class OperatorNetworkTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tallies of the operator's initial networks by classify code, filled once in initData: "04"
     * counts toward count5g, "03" toward countMs, and every other code toward countOther.
     */
    public int count5g;
    public int countMs;
    public int countOther;
    public RecyclerView rlv5g;
    public RecyclerView rlvMs;
    public RecyclerView rlv4g;
    public RecyclerView rlv3g;
    public RecyclerView rlv2g;
    public TextView tvAdd2g;
    public TextView tvAdd3g;
    public TextView tvAdd4g;
    public TextView tvAddMs;
    public TextView tvAdd5g;
    public TextView tvOperator2gEdit;
    public TextView tvOperator3gEdit;
    public TextView tvOperator4gEdit;
    public TextView tvOperator5gEdit;
    public TextView tvOperatorMsEdit;
    public TextView tvCommit;
    public ImageView ivBack;

    private OperatorNetworkTypeViewModel mOperatorNetworkTypeViewModel;

    /**
     * Backing lists for the five RecyclerViews. They are created once and are never reassigned;
     * they are refilled in place with clear and addAll, followed by notifyDataSetChanged on the
     * matching adapter.
     */
    public List<NetworkTypeBean.DataBean.NetworkBean> list5g;
    public List<NetworkTypeBean.DataBean.NetworkBean> list4g;
    public List<NetworkTypeBean.DataBean.NetworkBean> list3g;
    public List<NetworkTypeBean.DataBean.NetworkBean> list2g;
    public List<NetworkTypeBean.DataBean.NetworkBean> listMs;

    public OperatorNetworkTypeAdapter adapter5g;
    public OperatorNetworkTypeAdapter adapter4g;
    public OperatorNetworkTypeAdapter adapter3g;
    public OperatorNetworkTypeAdapter adapter2g;
    public OperatorNetworkTypeAdapter adapterMs;
    /**
     * Ids of the selected networks across all five groups. The same list instance goes to every
     * adapter, which reads it while binding to decide the highlight. Any change here must be
     * followed by notifyDataSetChanged on the affected adapter.
     */
    public List<String> selectedIds;


    /**
     * Operator being edited, read from the "arg_operator_detail" extra in onCreate. Its network
     * list seeds the selection, and its id is sent on commit.
     */
    public OperatorDetailBean.CityOperatorBean cityOperator;


    /**
     * Stores the operator under the same key that onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context,OperatorDetailBean.CityOperatorBean mData) {
        Intent starter = new Intent(context, OperatorNetworkTypeActivity.class);
        starter.putExtra("arg_operator_detail", mData);

        context.startActivity(starter);
    }

    /**
     * Must run after initView and after cityOperator is set, because it binds adapters to the
     * RecyclerViews and reads cityOperator.network. It also creates the view model that
     * initListener and refreshData rely on.
     */
    private void initData() {

        selectedIds = new ArrayList<>();

        list5g = new ArrayList<>();
        listMs = new ArrayList<>();
        list4g = new ArrayList<>();
        list3g = new ArrayList<>();
        list2g = new ArrayList<>();



        count5g = 0;
        countMs = 0;
        countOther = 0;
        // When the operator has no networks, the selection starts empty and all three counts stay
        // zero. Example: networks with classify "04", "03" and "01" give count5g 1, countMs 1,
        // countOther 1 and three selected ids.
        if(!CommonUtils.isListEmpty(cityOperator.network)) {

            for (int i = 0; i < cityOperator.network.size(); i++) {
                selectedIds.add(cityOperator.network.get(i).id);
                if (cityOperator.network.get(i).classify.equals("04")) {
                    count5g++;
                } else if (cityOperator.network.get(i).classify.equals("03")) {
                    countMs++;
                }else {
                    countOther++;
                }
            }
        }
        // All five adapters receive the same selectedIds instance, so a change made through one
        // group is seen by every other group's binding and by commit.
        adapter5g = new OperatorNetworkTypeAdapter(this, list5g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv5g, 3, SizeUtil.dip2px(this, 10));
        rlv5g.setAdapter(adapter5g);

        adapterMs = new OperatorNetworkTypeAdapter(this, listMs, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlvMs, 3, SizeUtil.dip2px(this, 10));
        rlvMs.setAdapter(adapterMs);



        adapter4g = new OperatorNetworkTypeAdapter(this, list4g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv4g, 3, SizeUtil.dip2px(this, 10));
        rlv4g.setAdapter(adapter4g);

        adapter3g = new OperatorNetworkTypeAdapter(this, list3g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv3g, 3, SizeUtil.dip2px(this, 10));
        rlv3g.setAdapter(adapter3g);

        adapter2g = new OperatorNetworkTypeAdapter(this, list2g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv2g, 3, SizeUtil.dip2px(this, 10));
        rlv2g.setAdapter(adapter2g);

        // Scoped to this activity, so the observers, getViewModel and refreshData all talk to the
        // same instance.
        mOperatorNetworkTypeViewModel = new ViewModelProvider(this).get(OperatorNetworkTypeViewModel.class);
        addBaseObserver(mOperatorNetworkTypeViewModel);
    }

    private void initListener() {

        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvOperator5gEdit.setOnClickListener(this);
        tvOperatorMsEdit.setOnClickListener(this);
        tvOperator4gEdit.setOnClickListener(this);
        tvOperator3gEdit.setOnClickListener(this);
        tvOperator2gEdit.setOnClickListener(this);

        tvAdd5g.setOnClickListener(this);
        tvAdd4g.setOnClickListener(this);
        tvAdd3g.setOnClickListener(this);
        tvAdd2g.setOnClickListener(this);
        tvAddMs.setOnClickListener(this);

        // The result is read by position: entries 0 to 4 fill 5G, MS, 4G, 3G and 2G in that order.
        // The response must therefore carry at least five groups in this order, or the index
        // lookups fail.
        mOperatorNetworkTypeViewModel.getCityOperatorResult().observe(this, new Observer<BaseListResult<List<NetworkTypeBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetworkTypeBean.DataBean>> listBaseListResult) {
                list5g.clear();
                listMs.clear();
                list4g.clear();
                list3g.clear();
                list2g.clear();
                list5g.addAll(listBaseListResult.listData.get(0).network);
                listMs.addAll(listBaseListResult.listData.get(1).network);
                list4g.addAll(listBaseListResult.listData.get(2).network);
                list3g.addAll(listBaseListResult.listData.get(3).network);
                list2g.addAll(listBaseListResult.listData.get(4).network);
                adapter5g.notifyDataSetChanged();
                adapterMs.notifyDataSetChanged();
                adapter4g.notifyDataSetChanged();
                adapter2g.notifyDataSetChanged();
                adapter3g.notifyDataSetChanged();
            }
        });
        // After a network is added, the groups are fetched again, so the new name appears through
        // the observer above rather than being inserted locally.
        mOperatorNetworkTypeViewModel.getAddNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {

                refreshData();
            }
        });
        // Toggle for 5G: an id that is present is removed, and an absent one is appended. The
        // commit button turns to the grey drawable only when a removal leaves no ids at all, and
        // to the blue one otherwise. The MS and 4G listeners below behave the same way.
        adapter5g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String id) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(id);

                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }

                adapter5g.notifyDataSetChanged();
            }
        });
        adapterMs.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String id) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(id);

                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }

                adapterMs.notifyDataSetChanged();
            }
        });
        adapter4g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String id) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(id);

                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }

                adapter4g.notifyDataSetChanged();
            }
        });
        // Same toggle as 5G, except that selecting a new 3G item first removes every 3G id from
        // the selection, so tapping a second 3G item swaps it for the first. Example: with 3G ids
        // "a" and "b" and "a" selected, tapping "b" leaves only "b" among the 3G ids.
        adapter3g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String id) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    // Ids from other groups are untouched; only ids found in list3g are dropped.
                    for (int i = 0; i < list3g.size(); i++) {
                        selectedIds.remove(list3g.get(i).id);
                    }
                    selectedIds.add(id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }

                adapter3g.notifyDataSetChanged();
            }
        });
        // 2G follows the same single-choice rule as 3G, using list2g.
        adapter2g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String id) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    for (int i = 0; i < list2g.size(); i++) {
                        selectedIds.remove(list2g.get(i).id);
                    }
                    selectedIds.add(id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }

                adapter2g.notifyDataSetChanged();
            }
        });

        // Any screen that posts "refresh_all_net_page" through the view model makes this page
        // fetch its groups again.
        mOperatorNetworkTypeViewModel.registerEvent("refresh_all_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
        // Fires when the update sent by commit returns.
        mOperatorNetworkTypeViewModel.zentUpdateCityOperator().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {

                // Posts the refresh event with a text payload before closing, so pages observing
                // that key reload after the edit.
                getViewModel(OperatorNetworkTypeActivity.this).sendEvent("refresh_all_net_page", "编辑主页面刷新");

                onBackPressed();
            }
        });
    }

    /**
     * Static accessor for the activity's view model; it returns null until initData has run.
     */
    public static OperatorNetworkTypeViewModel getViewModel(OperatorNetworkTypeActivity activity) {
        return activity.mOperatorNetworkTypeViewModel;
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);tvCommit = findViewById(R.id.tv_commit);
        rlv5g = (RecyclerView) findViewById(R.id.rlv_5g);
        rlvMs = (RecyclerView) findViewById(R.id.rlv_ms);
        rlv4g = (RecyclerView) findViewById(R.id.rlv_4g);
        rlv3g = (RecyclerView) findViewById(R.id.rlv_3g);
        rlv2g = (RecyclerView) findViewById(R.id.rlv_2g);
        tvOperator5gEdit = findViewById(R.id.tv_operator_5G_edit);
        tvOperatorMsEdit = findViewById(R.id.tv_operator_MS_edit);
        tvOperator4gEdit = findViewById(R.id.tv_operator_4G_edit);
        tvOperator3gEdit = findViewById(R.id.tv_operator_3G_edit);
        tvOperator2gEdit = findViewById(R.id.tv_operator_2G_edit);
        tvAdd2g = findViewById(R.id.tv_add_2g);
        tvAdd3g = findViewById(R.id.tv_add_3g);
        tvAdd4g = findViewById(R.id.tv_add_4g);
        tvAddMs = findViewById(R.id.tv_add_ms);
        tvAdd5g = findViewById(R.id.tv_add_5g);

    }

    /**
     * Opens the add dialog, titled with the group name in parentheses. On confirm, an empty name
     * is ignored and the dialog stays open. A name already in the matching list shows a toast and
     * also keeps the dialog open. Otherwise the dialog is dismissed and addNetwork is called with
     * the group's classify code: 2G "00", 3G "01", 4G "02", MS or MS-WIFI "03".
     */
    public void dialog(String type) {
        DialogUtil.addType(this, getResources().getString(R.string.activity_create_ft_test_line_text_5) + "(" + type + ")", getResources().getString(R.string.layout_frequency_add_net), new DialogUtil.CompanyInfoCallback() {
            @Override
            public void onConfirm(String name, String pwd) {

                if (!TextUtils.isEmpty(name)) {

                    if (type.equals("2G")) {

                        if (isUniqueName(name, "2G", list2g)) {
                            DialogUtil.mDialog.dismiss();

                            getViewModel(OperatorNetworkTypeActivity.this).addNetwork("00", name);
                        } else {
                            Toast.makeText(OperatorNetworkTypeActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("3G")) {
                        if (isUniqueName(name, "3G", list3g)) {

                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkTypeActivity.this).addNetwork("01", name);
                        } else {
                            Toast.makeText(OperatorNetworkTypeActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("4G")) {
                        if (isUniqueName(name, "4G", list4g)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkTypeActivity.this).addNetwork("02", name);
                        } else {
                            Toast.makeText(OperatorNetworkTypeActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("MS") || type.equals("MS-WIFI")) {
                        if (isUniqueName(name, "WIFI", listMs)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkTypeActivity.this).addNetwork("03", name);
                        } else {
                            Toast.makeText(OperatorNetworkTypeActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other type, including "5G", falls through to code "04" and is
                        // checked against list5g.
                        if (isUniqueName(name, "5G", list5g)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkTypeActivity.this).addNetwork("04", name);
                        } else {
                            Toast.makeText(OperatorNetworkTypeActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false as soon as an existing item's network name equals the candidate exactly. The
     * comparison is case-sensitive and does not trim, so "Band" and "band" count as different. An
     * empty list always yields true.
     */
    public boolean isUniqueName(String name, String netType, List<NetworkTypeBean.DataBean.NetworkBean> mData) {
        boolean flag = true;
        for (int i = 0; i < mData.size(); i++) {

            if (mData.get(i).network.equals(name)) {
                return false;
            }
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                onBackPressed();

                break;
            case R.id.tv_commit:
                // Commit does nothing while nothing is selected. Otherwise the ids are sent in
                // selection order, e.g. ["7", "12"] becomes "7,12".
                if (selectedIds.size() > 0) {
                    mOperatorNetworkTypeViewModel.zentUpdateCityOperator(cityOperator.id, TextUtils.join(",", selectedIds));
                }
                break;

            case R.id.tv_add_5g:

                dialog("5G");
                break;
            case R.id.tv_add_ms:

                dialog("MS-WIFI");
                break;
            case R.id.tv_add_4g:
                dialog("4G");
                break;
            case R.id.tv_add_3g:
                dialog("3G");
                break;
            case R.id.tv_add_2g:

                dialog("2G");
                break;
            // Each edit button passes its group's list to NetEditActivity along with one integer
            // given twice: 4 for 5G down to 0 for 2G, matching the numeric part of the classify
            // codes used in dialog.
            case R.id.tv_operator_5G_edit:
                NetEditActivity.start(OperatorNetworkTypeActivity.this, list5g, "NET_TYPE", 4, 4);

                break;
            case R.id.tv_operator_MS_edit:
                NetEditActivity.start(OperatorNetworkTypeActivity.this, listMs, "NET_TYPE", 3, 3);

                break;
            case R.id.tv_operator_4G_edit:
                NetEditActivity.start(OperatorNetworkTypeActivity.this, list4g, "NET_TYPE", 2, 2);

                break;
            case R.id.tv_operator_3G_edit:

                NetEditActivity.start(OperatorNetworkTypeActivity.this, list3g, "NET_TYPE", 1, 1);
                break;
            case R.id.tv_operator_2G_edit:
                NetEditActivity.start(OperatorNetworkTypeActivity.this, list2g, "NET_TYPE", 0, 0);

                break;
            default:
                break;
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_network_type);
        setStatusBarColor(R.color.text_color_join,false);
        // Read before initView and initData, because initData dereferences cityOperator.network.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        // Views must exist before initData attaches adapters to them, and initData must create the
        // view model and adapters before initListener registers observers and click listeners on
        // them.
        initView();
        initData();
        initListener();
        // Fetches the groups last, after initListener has registered the observer that fills the
        // lists.
        refreshData();
    }

    /**
     * The result does not come back as a return value; it arrives through the
     * getCityOperatorResult observer.
     */
    public void refreshData(){
        mOperatorNetworkTypeViewModel.getCityOperatorResultList();
    }
}

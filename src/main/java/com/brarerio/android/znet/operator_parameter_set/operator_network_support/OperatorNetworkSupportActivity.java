/*
 * Shows the network entries of a city operator in five groups (5G, MS-WIFI, 4G, 3G, 2G), lets the
 * user pick entries, add new ones through a dialog or open an editor per group, then passes the
 * picked ids on to the APN access point screen. onCreate reads the operator from the intent, then
 * initview binds the views, initData builds the lists, adapters and view model, initListener wires
 * clicks and LiveData observers, and refreshData asks for the grouped list. That order is
 * required, because each later step uses what the earlier ones created. All five adapters are
 * built with the same selectedIds list, and the list observer refills the five group lists in
 * place.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_network_support;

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
import com.brarerio.android.znet.operator_edit.operator_network_type.OperatorNetworkTypeAdapter;
import com.brarerio.android.znet.operator_edit.operator_network_type.OperatorNetworkTypeViewModel;
import com.brarerio.android.znet.operator_parameter_set.operator_apn_access_point.OperatorAPNAccessPointActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class OperatorNetworkSupportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData and read through getViewModel; it is null until initData has run, so
     * nothing may touch it earlier.
     */
    private OperatorNetworkTypeViewModel mOperatorNetworkTypeViewModel;

    public TextView tvCommit;
    public ImageView ivBack;
    public RecyclerView rlv5g, rlvMs, rlv4g, rlv3g, rlv2g;
    /**
     * The list observer clears and refills these in place, then notifies the adapter built from
     * each one. The edit buttons hand the current contents to NetEditActivity.
     */
    public List<NetworkTypeBean.DataBean.NetworkBean> networks5g;
    public List<NetworkTypeBean.DataBean.NetworkBean> networksMs;
    public List<NetworkTypeBean.DataBean.NetworkBean> networks4g;
    public List<NetworkTypeBean.DataBean.NetworkBean> networks3g;
    public List<NetworkTypeBean.DataBean.NetworkBean> networks2g;
    public TextView tv5gEdit, tvMsEdit, tv4gEdit, tv3gEdit, tv2gEdit;
    public TextView tvAdd5g, tvAdd4g, tvAdd3g, tvAdd2g, tvAddMs;

    public OperatorNetworkTypeAdapter adapter5g;
    public OperatorNetworkTypeAdapter adapterMs;
    public OperatorNetworkTypeAdapter adapter4g;
    public OperatorNetworkTypeAdapter adapter3g;
    public OperatorNetworkTypeAdapter adapter2g;

    /**
     * Selected network ids from every group in one list; on commit they are joined with commas
     * into cityOperator.NetId. It is not cleared when the data reloads.
     */
    public List<String> selectedIds;
    public OperatorDetailBean.CityOperatorBean cityOperator;
    public int counter1, counter2, counter3;

    /**
     * Static accessor so the anonymous callbacks can reach the view model through the outer
     * activity instance.
     */
    public static OperatorNetworkTypeViewModel getViewModel(OperatorNetworkSupportActivity activity) {
        return activity.mOperatorNetworkTypeViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_network_support);
        setStatusBarColor(R.color.text_color_join, false);

        // Put there by start() under the same key; commit later writes NetId onto this object and
        // forwards it.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        // initview must come first because initData sets the commit button background and attaches
        // adapters to the RecyclerViews.
        initview();
        initData();
        initListener();
        refreshData();

    }


    private void initData() {
        selectedIds = new ArrayList<>();
        networks5g = new ArrayList<>();
        networksMs = new ArrayList<>();
        networks4g = new ArrayList<>();
        networks3g = new ArrayList<>();
        networks2g = new ArrayList<>();
        counter1 = 0;
        counter2 = 0;
        counter3 = 0;

        // selectedIds was just created empty, so the commit button starts with the cfd4d8
        // background; the selection listeners switch it to 00c7ff once an id is chosen.
        if (selectedIds.size() < 1) {
            tvCommit.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
        } else {
            tvCommit.setBackground(getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
        }
        // Each group gets an adapter over its own list but the shared selectedIds, laid out by
        // CommonUtils with 3 and a 10dp spacing converted to pixels.
        adapter5g = new OperatorNetworkTypeAdapter(this, networks5g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv5g, 3, SizeUtil.dip2px(this, 10));
        rlv5g.setAdapter(adapter5g);
        adapterMs = new OperatorNetworkTypeAdapter(this, networksMs, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlvMs, 3, SizeUtil.dip2px(this, 10));
        rlvMs.setAdapter(adapterMs);
        adapter4g = new OperatorNetworkTypeAdapter(this, networks4g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv4g, 3, SizeUtil.dip2px(this, 10));
        rlv4g.setAdapter(adapter4g);
        adapter3g = new OperatorNetworkTypeAdapter(this, networks3g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv3g, 3, SizeUtil.dip2px(this, 10));
        rlv3g.setAdapter(adapter3g);
        adapter2g = new OperatorNetworkTypeAdapter(this, networks2g, selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this, rlv2g, 3, SizeUtil.dip2px(this, 10));
        rlv2g.setAdapter(adapter2g);

        // Scoped to this activity through ViewModelProvider; addBaseObserver comes from
        // BaseActivity and is given the same instance.
        mOperatorNetworkTypeViewModel = new ViewModelProvider(this).get(OperatorNetworkTypeViewModel.class);
        addBaseObserver(mOperatorNetworkTypeViewModel);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tv5gEdit.setOnClickListener(this);
        tvMsEdit.setOnClickListener(this);
        tv4gEdit.setOnClickListener(this);
        tv3gEdit.setOnClickListener(this);
        tv2gEdit.setOnClickListener(this);
        tvAdd5g.setOnClickListener(this);
        tvAdd4g.setOnClickListener(this);
        tvAdd3g.setOnClickListener(this);
        tvAdd2g.setOnClickListener(this);
        tvAddMs.setOnClickListener(this);

        // Relies on listData holding at least five groups in the order 5G, MS, 4G, 3G, 2G; fewer
        // entries throw IndexOutOfBoundsException. That order is the reverse of the codes "04" to
        // "00" used by addNetwork and of the indexes passed to NetEditActivity.
        mOperatorNetworkTypeViewModel.getCityOperatorResult().observe(this, new Observer<BaseListResult<List<NetworkTypeBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetworkTypeBean.DataBean>> listBaseListResult) {
                networks5g.clear();
                networksMs.clear();
                networks4g.clear();
                networks3g.clear();
                networks2g.clear();
                networks5g.addAll(listBaseListResult.listData.get(0).network);
                networksMs.addAll(listBaseListResult.listData.get(1).network);
                networks4g.addAll(listBaseListResult.listData.get(2).network);
                networks3g.addAll(listBaseListResult.listData.get(3).network);
                networks2g.addAll(listBaseListResult.listData.get(4).network);
                adapter5g.notifyDataSetChanged();
                adapterMs.notifyDataSetChanged();
                adapter4g.notifyDataSetChanged();
                adapter2g.notifyDataSetChanged();
                adapter3g.notifyDataSetChanged();
            }
        });
        // After a network is added, the whole grouped list is requested again so the new entry
        // appears in its group.
        mOperatorNetworkTypeViewModel.getAddNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                refreshData();
            }
        });

        // Toggles the tapped id. Removing it greys the commit button only when no ids remain in
        // any group, while adding always makes it active. Several 5G ids can be picked at once.
        adapter5g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                if (selectedIds.contains(Id)) {
                    selectedIds.remove(Id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(Id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                // Only this group's adapter is redrawn, even though selectedIds is shared with the
                // other groups.
                adapter5g.notifyDataSetChanged();
            }
        });
        // Same toggle as the 5G group, allowing several MS-WIFI ids at once.
        adapterMs.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                if (selectedIds.contains(Id)) {
                    selectedIds.remove(Id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(Id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapterMs.notifyDataSetChanged();
            }
        });

        // Same toggle again, allowing several 4G ids at once.
        adapter4g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                if (selectedIds.contains(Id)) {
                    selectedIds.remove(Id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    selectedIds.add(Id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapter4g.notifyDataSetChanged();
            }
        });
        // Unlike the groups above, 3G keeps at most one selected id.
        adapter3g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                if (selectedIds.contains(Id)) {
                    selectedIds.remove(Id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    // Drops every 3G id before adding the tapped one. For example, with 3G ids a
                    // and b and a already selected, tapping b leaves b plus any ids from other
                    // groups.
                    for (int i = 0; i < networks3g.size(); i++) {
                        selectedIds.remove(networks3g.get(i).id);
                    }

                    selectedIds.add(Id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapter3g.notifyDataSetChanged();
            }
        });
        adapter2g.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                if (selectedIds.contains(Id)) {
                    selectedIds.remove(Id);
                    if (selectedIds.size() < 1) {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    } else {
                        tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                } else {
                    // Same single-choice rule for 2G: all 2G ids are removed, then the tapped one
                    // is added.
                    for (int i = 0; i < networks2g.size(); i++) {
                        selectedIds.remove(networks2g.get(i).id);
                    }
                    selectedIds.add(Id);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapter2g.notifyDataSetChanged();
            }
        });

        // Any sender of "refresh_all_net_page" through the view model reloads the lists, including
        // the update observer below.
        mOperatorNetworkTypeViewModel.registerEvent("refresh_all_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String eventData) {
                refreshData();
            }
        });
        // When the operator update result arrives, the refresh event is sent first so listening
        // pages reload, and then this screen closes.
        mOperatorNetworkTypeViewModel.zentUpdateCityOperator().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                getViewModel(OperatorNetworkSupportActivity.this).sendEvent("refresh_all_net_page", "编辑主页面刷新");
                onBackPressed();
            }
        });


    }

    /**
     * Looks up every view this activity uses; must run before initData and initListener, which
     * call methods on them.
     */
    private void initview() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        rlv5g = (RecyclerView) findViewById(R.id.rlv_5g);
        rlvMs = (RecyclerView) findViewById(R.id.rlv_ms);
        rlv4g = (RecyclerView) findViewById(R.id.rlv_4g);
        rlv3g = (RecyclerView) findViewById(R.id.rlv_3g);
        rlv2g = (RecyclerView) findViewById(R.id.rlv_2g);

        tv5gEdit = (TextView) findViewById(R.id.tv_operator_5G_edit);
        tvMsEdit = (TextView) findViewById(R.id.tv_operator_MS_edit);
        tv4gEdit = (TextView) findViewById(R.id.tv_operator_4G_edit);
        tv3gEdit = (TextView) findViewById(R.id.tv_operator_3G_edit);
        tv2gEdit = (TextView) findViewById(R.id.tv_operator_2G_edit);

        tvAdd2g = (TextView) findViewById(R.id.tv_add_2g);
        tvAdd3g = (TextView) findViewById(R.id.tv_add_3g);
        tvAdd4g = (TextView) findViewById(R.id.tv_add_4g);
        tvAddMs = (TextView) findViewById(R.id.tv_add_ms);
        tvAdd5g = (TextView) findViewById(R.id.tv_add_5g);
    }

    /**
     * Launches this screen with the operator stored as a serializable extra under
     * "arg_operator_detail", the key onCreate reads.
     */
    public static void start(Context mContext, OperatorDetailBean.CityOperatorBean mData) {
        Intent intent = new Intent(mContext, OperatorNetworkSupportActivity.class);
        intent.putExtra("arg_operator_detail", mData);
        mContext.startActivity(intent);
    }

    /**
     * 添加网络
     */
    public void dialog(String type) {
        // The title joins a resource string with the type in parentheses, for example "(4G)". A
        // blank name does nothing and leaves the dialog open.
        DialogUtil.addType(this, getResources().getString(R.string.activity_create_ft_test_line_text_5) +
                "(" + type + ")", getResources().getString(R.string.layout_frequency_add_net), new DialogUtil.CompanyInfoCallback() {
            @Override
            public void onConfirm(String name, String pwd) {

                if (!TextUtils.isEmpty(name)) {
                    // Each type is checked against its own group list and sent with its code: 2G
                    // "00", 3G "01", 4G "02", MS-WIFI "03". Any other type, including "5G", falls
                    // to the last branch with "04".
                    if (type.equals("2G")) {
                        if (isUniqueName(name, "2G", networks2g)) {
                            // The dialog is dismissed only for a unique name; a duplicate shows a
                            // toast and keeps the dialog open so the name can be changed.
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkSupportActivity.this).addNetwork("00", name);
                        } else {
                            Toast.makeText(OperatorNetworkSupportActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("3G")) {
                        if (isUniqueName(name, "3G", networks3g)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkSupportActivity.this).addNetwork("01", name);
                        } else {
                            Toast.makeText(OperatorNetworkSupportActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("4G")) {
                        if (isUniqueName(name, "4G", networks4g)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkSupportActivity.this).addNetwork("02", name);
                        } else {
                            Toast.makeText(OperatorNetworkSupportActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }

                    } else if (type.equals("MS-WIFI")) {
                        if (isUniqueName(name, "WIFI", networksMs)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkSupportActivity.this).addNetwork("03", name);
                        } else {
                            Toast.makeText(OperatorNetworkSupportActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (isUniqueName(name, "5G", networks5g)) {
                            DialogUtil.mDialog.dismiss();
                            getViewModel(OperatorNetworkSupportActivity.this).addNetwork("04", name);
                        } else {
                            Toast.makeText(OperatorNetworkSupportActivity.this, getString(R.string.layout_operator_toast_net), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
    }

    /**
     * Returns true when no entry in list has a network equal to name, and false on the first
     * exact match. The match is case-sensitive. An empty list returns true. For example, with
     * entries "A" and "B", "B" gives false and "b" gives true.
     */
    public boolean isUniqueName(String name, String netType, List<NetworkTypeBean.DataBean.NetworkBean> list) {

        // Setting true again on each non-match has no effect, since the loop stops at the first
        // match.
        boolean unique = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).network.equals(name)) {
                unique = false;
                break;
            } else {
                unique = true;
            }
        }
        return unique;
    }


    @Override
    public void onClick(View v) {
        // The add buttons open the name dialog for their type. The edit buttons open
        // NetEditActivity with the group's list and the group's index twice, from 4 for 5G down to
        // 0 for 2G.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_5g:
                dialog("5G");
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
            case R.id.tv_add_ms:
                dialog("MS-WIFI");
                break;
            case R.id.tv_operator_5G_edit:
                NetEditActivity.start(OperatorNetworkSupportActivity.this, networks5g, "NET_TYPE", 4, 4);
                break;
            case R.id.tv_operator_MS_edit:
                NetEditActivity.start(OperatorNetworkSupportActivity.this, networksMs, "NET_TYPE", 3, 3);
                break;
            case R.id.tv_operator_4G_edit:
                NetEditActivity.start(OperatorNetworkSupportActivity.this, networks4g, "NET_TYPE", 2, 2);
                break;
            case R.id.tv_operator_3G_edit:
                NetEditActivity.start(OperatorNetworkSupportActivity.this, networks3g, "NET_TYPE", 1, 1);
                break;
            case R.id.tv_operator_2G_edit:
                NetEditActivity.start(OperatorNetworkSupportActivity.this, networks2g, "NET_TYPE", 0, 0);
                break;
            case R.id.tv_commit:
                // Commit does nothing while no id is selected. With ids "7" and "12" selected,
                // NetId becomes "7,12" and the updated operator is passed to the APN access point
                // screen. This screen stays open.
                if (selectedIds.size() > 0) {
                    cityOperator.NetId = TextUtils.join(",", selectedIds);
                    OperatorAPNAccessPointActivity.start(OperatorNetworkSupportActivity.this, cityOperator);
                }
                break;
        }
    }

    /**
     * Only starts the request; the result arrives through the getCityOperatorResult observer,
     * which refills the five lists.
     */
    public void refreshData() {
        mOperatorNetworkTypeViewModel.getCityOperatorResultList();
    }

}

/*
 * Shows one operator's details (logo, name, country, note, network types, APN points, USSD codes,
 * LTE and NR equipment) and opens a separate edit screen for each section. onCreate binds the
 * views, creates the view model and registers observers, then calls refreshData, which asks the
 * view model for the operator detail. Each detail result replaces cityOperator and redraws every
 * section from it, using loadNetworkAndUssd to sort networks and parse USSD codes first. The edit
 * screens receive the current cityOperator. Two view-model events run refreshData again, so the
 * page fetches and redraws itself.
 */
package com.brarerio.android.znet.operator_edit.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.operator_edit.operator_apn_point.APNPointActivity;
import com.brarerio.android.znet.operator_edit.operator_information.OperatorInformationActivity;
import com.brarerio.android.znet.operator_edit.operator_lte_equipment.LTEEquipmentActivity;
import com.brarerio.android.znet.operator_edit.operator_network_type.OperatorNetworkTypeActivity;
import com.brarerio.android.znet.operator_edit.operator_nr_equipment.NREquipmentActivity;
import com.brarerio.android.znet.operator_edit.operator_ussd.OperatorUSSDActivity;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OperatorEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData before initListener runs, because initListener observes its LiveData and
     * events and refreshData calls it.
     */
    private OperatorParameterSetViewModel mOperatorParameterSetViewModel;
    /**
     * Taken from the "arg_operator_id" extra in onCreate and sent unchanged with every detail
     * request in refreshData.
     */
    public String operatorId;
    public ImageView backButton;
    public FrameLayout informationEditLayout;
    public FrameLayout typeEditLayout;
    public FrameLayout lteEditLayout;
    public FrameLayout nrEditLayout;
    public FrameLayout apnEditLayout;
    public FrameLayout ussdEditLayout;
    public ImageView operatorLogoView;
    public TextView operatorNameView;
    public TextView countryView;
    public TextView backupView;
    public TextView network5gView;
    public TextView networkWifiView;
    public TextView network4gView;
    public TextView network3gView;
    public TextView network2gView;
    public TextView ussdRechargeView;
    public TextView ussdQueryView;
    public TextView ussdCallBalanceView;
    public TextView ussdDataBalanceView;
    public TextView ussdVoicePackageRechargeView;
    public TextView ussdDataPlanRechargeView;
    public TextView ussdVoicePackageBalanceView;
    public TextView ussdDataPlanBalanceView;
    public TextView lteBaseView;
    public TextView lteCoreView;
    public TextView lteIpView;
    public TextView lteFrequencyView;
    public TextView lteAreaView;
    public TextView nrBaseView;
    public TextView nrCoreView;
    public TextView nrFrequencyView;
    public TextView nrAreaView;
    public RecyclerView apnListView;
    public NestedScrollView contentScrollView;
    public OperatorAPNPointAdapter apnAdapter;
    /**
     * Scratch lists shared by all LTE and NR sections. Each non-empty section clears and refills
     * both lists before joining deviceNames, so after a result they hold only the entries of the
     * last non-empty section processed.
     */
    public List<String> stationIds = new ArrayList<>();
    public List<String> deviceNames = new ArrayList<>();
    /**
     * Filled by loadNetworkAndUssd from cityOperator.network and read straight after by the
     * observer to build the network type lines.
     */
    public List<String> networks2g = new ArrayList<>();
    public List<String> networks3g = new ArrayList<>();
    public List<String> networks4g = new ArrayList<>();
    public List<String> networksWifi = new ArrayList<>();
    public List<String> networks5g = new ArrayList<>();
    /**
     * Handed to the adapter in initData, then cleared and refilled in place with
     * notifyDataSetChanged, both in the detail observer and in refreshData.
     */
    public ArrayList<ApnBean> apnList = new ArrayList<>();
    /**
     * Replaced on each result by loadNetworkAndUssd and may become null. ussdValue guards against
     * that.
     */
    public ArrayList<UssdBean> ussdList = new ArrayList<>();
    /**
     * Starts as an empty bean so a click on an edit section before the first result still passes a
     * non-null object to the edit screen.
     */
    public OperatorDetailBean.CityOperatorBean cityOperator = new OperatorDetailBean.CityOperatorBean();


    /**
     * Opens the screen with the edit flag set and without country or city. initView then hides the
     * ll_edit_lte_nr block, and refreshData and the LTE/NR editors receive null for country and
     * city.
     */
    public static void edit(Context context, String operatorId) {
        Intent intent = new Intent(context, OperatorEditActivity.class);
        intent.putExtra("arg_operator_id", operatorId);
        intent.putExtra("arg_edit_flag", true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with country and city but no edit flag. The flag then defaults to false, so
     * the ll_edit_lte_nr block stays visible.
     */
    public static void start(Context context, String operatorId, String country, String city) {
        Intent intent = new Intent(context, OperatorEditActivity.class);
        intent.putExtra("arg_operator_id", operatorId);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_city", city);
        context.startActivity(intent);
    }

    /**
     * The call order matters: views must be bound before initData uses them, and the view model
     * must exist before initListener observes it. refreshData comes last so the detail observer is
     * already registered when the request is made.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_edit);
        setStatusBarColor(R.color.text_color_join, false);
        operatorId = getIntent().getStringExtra("arg_operator_id");
        initView();
        initData();
        initListener();
        refreshData();
    }

    /**
     * Binds every view field. The ll_edit_lte_nr block is only toggled here and is never stored in
     * a field.
     */
    private void initView() {
        backButton = findViewById(R.id.iv_back);
        informationEditLayout = findViewById(R.id.fl_information_edit);
        typeEditLayout = findViewById(R.id.fl_type_edit);
        lteEditLayout = findViewById(R.id.fl_LTE_edit);
        nrEditLayout = findViewById(R.id.fl_NR_edit);
        apnEditLayout = findViewById(R.id.fl_APN_edit);
        ussdEditLayout = findViewById(R.id.fl_USSD_edit);
        operatorLogoView = findViewById(R.id.iv_label);
        operatorNameView = findViewById(R.id.tv_operator_name);
        countryView = findViewById(R.id.tv_operator_country);
        backupView = findViewById(R.id.tv_operator_edit);
        network5gView = findViewById(R.id.tv_network_5g);
        networkWifiView = findViewById(R.id.tv_network_wifi);
        network4gView = findViewById(R.id.tv_network_4g);
        network3gView = findViewById(R.id.tv_network_3g);
        network2gView = findViewById(R.id.tv_network_2g);
        ussdRechargeView = findViewById(R.id.tv_ussd1);
        ussdQueryView = findViewById(R.id.tv_ussd2);
        ussdCallBalanceView = findViewById(R.id.tv_ussd3);
        ussdDataBalanceView = findViewById(R.id.tv_ussd4);
        ussdVoicePackageRechargeView = findViewById(R.id.tv_ussd5);
        ussdDataPlanRechargeView = findViewById(R.id.tv_ussd6);
        ussdVoicePackageBalanceView = findViewById(R.id.tv_ussd7);
        ussdDataPlanBalanceView = findViewById(R.id.tv_ussd8);
        lteBaseView = findViewById(R.id.tv_lte_base);
        lteCoreView = findViewById(R.id.tv_lte_core);
        lteIpView = findViewById(R.id.tv_lte_ip);
        lteFrequencyView = findViewById(R.id.tv_lte_frequency);
        lteAreaView = findViewById(R.id.tv_lte_area);
        nrBaseView = findViewById(R.id.tv_nr_base);
        nrCoreView = findViewById(R.id.tv_nr_core);
        nrFrequencyView = findViewById(R.id.tv_nr_frequency);
        nrAreaView = findViewById(R.id.tv_nr_area);
        apnListView = findViewById(R.id.rlv_operator_apn_list);
        contentScrollView = findViewById(R.id.ns_all);
        // Visibility depends on the "arg_edit_flag" extra, which only edit() sets: GONE when true,
        // VISIBLE when missing or false.
        findViewById(R.id.ll_edit_lte_nr).setVisibility(getIntent().getBooleanExtra("arg_edit_flag", false) ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        // The content stays hidden until the first detail result arrives. The observer makes it
        // visible again.
        contentScrollView.setVisibility(View.GONE);
        apnAdapter = new OperatorAPNPointAdapter(this, apnList);
        apnListView.setAdapter(apnAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        apnListView.setLayoutManager(layoutManager);
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes. addBaseObserver hooks it into BaseActivity's shared handling.
        mOperatorParameterSetViewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(mOperatorParameterSetViewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        informationEditLayout.setOnClickListener(this);
        typeEditLayout.setOnClickListener(this);
        lteEditLayout.setOnClickListener(this);
        nrEditLayout.setOnClickListener(this);
        apnEditLayout.setOnClickListener(this);
        ussdEditLayout.setOnClickListener(this);
        // Runs for every detail result and rebuilds the whole page from
        // operatorDetailBean.data.cityOperator. It reads data without a null check, so a result
        // reaching here is expected to carry data.
        mOperatorParameterSetViewModel.getCityOperatorDetailResult().observe(this, new Observer<BaseResult<OperatorDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OperatorDetailBean> operatorDetailBean) {
                contentScrollView.setVisibility(View.VISIBLE);
                // Later clicks forward this object to the edit screens, so they always edit the
                // most recently loaded detail.
                cityOperator = operatorDetailBean.data.cityOperator;
                PicassoUtil.showImageWithDefault(OperatorEditActivity.this, cityOperator.operatorpicurl, operatorLogoView, R.mipmap.pre_default_image);
                operatorNameView.setText(cityOperator.operator);
                countryView.setText(cityOperator.country);
                // An empty or null note clears the text and hides the view. Any other value is
                // shown.
                backupView.setText(TextUtils.isEmpty(cityOperator.backup) ? null : cityOperator.backup);
                backupView.setVisibility(TextUtils.isEmpty(cityOperator.backup) ? View.GONE : View.VISIBLE);
                // Must run before the network lines and the ussdValue calls below, because it
                // fills the five network lists and replaces ussdList from the new cityOperator.
                loadNetworkAndUssd();
                // Joins entries with "、", or shows "-" when the list is empty. For example,
                // networks5g of ["A", "B"] gives "5G：A、B" and an empty list gives "5G：-".
                network5gView.setText(networks5g.size() > 0 ? "5G：" + TextUtils.join("、", networks5g) : "5G：-");
                networkWifiView.setText(networksWifi.size() > 0 ? "MS-WIFI：" + TextUtils.join("、", networksWifi) : "MS-WIFI：-");
                network4gView.setText(networks4g.size() > 0 ? "4G：" + TextUtils.join("、", networks4g) : "4G：-");
                network3gView.setText(networks3g.size() > 0 ? "3G：" + TextUtils.join("、", networks3g) : "3G：-");
                network2gView.setText(networks2g.size() > 0 ? "2G：" + TextUtils.join("、", networks2g) : "2G：-");
                Type type = new TypeToken<ArrayList<ApnBean>>() {
                }.getType();
                // The list is cleared before parsing so a repeated result does not append
                // duplicates. A null or empty apnpoint makes Gson return null, and addAll(null)
                // throws. Malformed JSON also throws. Either way the catch adds one empty ApnBean,
                // so after this block the list always has at least one entry.
                apnList.clear();
                try {
                    apnList.addAll(new Gson().fromJson(cityOperator.apnpoint, type));
                } catch (Exception e) {
                    apnList.add(new ApnBean());
                }
                apnAdapter.notifyDataSetChanged();
                // Reads the parsed ussd list by fixed position 0 to 7 in this order: recharge,
                // query, call balance, data balance, voice package recharge, data plan recharge,
                // voice package balance, data plan balance. A missing or empty value shows as "-".
                ussdRechargeView.setText(TextUtils.isEmpty(ussdValue(0)) ? getString(R.string.activity_operator_APN_phone_recharge) + " :  -" : getString(R.string.activity_operator_APN_phone_recharge) + " :  " + ussdValue(0));
                ussdQueryView.setText(TextUtils.isEmpty(ussdValue(1)) ? getString(R.string.activity_operator_APN_phone_query) + " :  -" : getString(R.string.activity_operator_APN_phone_query) + " :  " + ussdValue(1));
                ussdCallBalanceView.setText(TextUtils.isEmpty(ussdValue(2)) ? getString(R.string.activity_operator_APN_Call_balance) + " :  -" : getString(R.string.activity_operator_APN_Call_balance) + " :  " + ussdValue(2));
                ussdDataBalanceView.setText(TextUtils.isEmpty(ussdValue(3)) ? getString(R.string.activity_operator_APN_data_balance) + " :  -" : getString(R.string.activity_operator_APN_data_balance) + " :  " + ussdValue(3));
                ussdVoicePackageRechargeView.setText(TextUtils.isEmpty(ussdValue(4)) ? getString(R.string.activity_operator_APN_voice_package_recharge) + " :  -" : getString(R.string.activity_operator_APN_voice_package_recharge) + " :  " + ussdValue(4));
                ussdDataPlanRechargeView.setText(TextUtils.isEmpty(ussdValue(5)) ? getString(R.string.activity_operator_APN_data_plan_recharge) + " :  -" : getString(R.string.activity_operator_APN_data_plan_recharge) + " :  " + ussdValue(5));
                ussdVoicePackageBalanceView.setText(TextUtils.isEmpty(ussdValue(6)) ? getString(R.string.activity_operator_APN_voice_package_balance) + " :  -" : getString(R.string.activity_operator_APN_voice_package_balance) + " :  " + ussdValue(6));
                ussdDataPlanBalanceView.setText(TextUtils.isEmpty(ussdValue(7)) ? getString(R.string.activity_operator_APN_data_plan_balance) + " :  -" : getString(R.string.activity_operator_APN_data_plan_balance) + " :  " + ussdValue(7));
                // When lte is null, all five LTE lines fall back to "-". Otherwise each list gets
                // its own "-" when empty, or its manufacturer names (channel names for bands)
                // joined with "、".
                if (cityOperator.lte != null) {
                    if (CommonUtils.isListEmpty(cityOperator.lte.station)) {
                        lteBaseView.setText(getString(R.string.layout_operator_net_base) + ": -");
                    } else {
                        // stationIds and deviceNames are shared with the other sections, so they
                        // must be cleared here. Without that, the names of the earlier section
                        // would leak into this line.
                        stationIds.clear();
                        deviceNames.clear();
                        for (int i = 0; i < cityOperator.lte.station.size(); i++) {
                            stationIds.add(cityOperator.lte.station.get(i).id);
                            deviceNames.add(cityOperator.lte.station.get(i).devicemanufacturer);
                        }
                        lteBaseView.setText(getString(R.string.layout_operator_net_base) + ": " + TextUtils.join("、", deviceNames));
                    }
                    if (CommonUtils.isListEmpty(cityOperator.lte.core)) {
                        lteCoreView.setText(getString(R.string.layout_operator_net_core) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        for (int i = 0; i < cityOperator.lte.core.size(); i++) {
                            stationIds.add(cityOperator.lte.core.get(i).id);
                            deviceNames.add(cityOperator.lte.core.get(i).devicemanufacturer);
                        }
                        lteCoreView.setText(getString(R.string.layout_operator_net_core) + ": " + TextUtils.join("、", deviceNames));
                    }
                    if (CommonUtils.isListEmpty(cityOperator.lte.ims)) {
                        lteIpView.setText(getString(R.string.layout_operator_net_IP) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        if (cityOperator.lte.ims.size() > 0) {
                            for (int i = 0; i < cityOperator.lte.ims.size(); i++) {
                                stationIds.add(cityOperator.lte.ims.get(i).id);
                                deviceNames.add(cityOperator.lte.ims.get(i).devicemanufacturer);
                            }
                            lteIpView.setText(getString(R.string.layout_operator_net_IP) + ": " + TextUtils.join("、", deviceNames));
                        }
                    }
                    if (CommonUtils.isListEmpty(cityOperator.lte.band)) {
                        lteFrequencyView.setText(getString(R.string.layout_operator_net_Band) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        if (cityOperator.lte.band.size() > 0) {
                            for (int i = 0; i < cityOperator.lte.band.size(); i++) {
                                stationIds.add(cityOperator.lte.band.get(i).id);
                                deviceNames.add(cityOperator.lte.band.get(i).channelname);
                            }
                            lteFrequencyView.setText(getString(R.string.layout_operator_net_Band) + ": " + TextUtils.join("、", deviceNames));
                        }
                    }
                    // Zero-width spaces (U+200B) are stripped only for the emptiness test. A
                    // regionlimit made only of them shows "-", while any other value is shown as
                    // received, including those characters.
                    lteAreaView.setText(TextUtils.isEmpty(StringUtils.handleString(cityOperator.lte.regionlimit).replace("\u200b", "")) ? getString(R.string.activity_operator_basic_information_area_divide) + ": -" : getString(R.string.activity_operator_basic_information_area_divide) + ": " + cityOperator.lte.regionlimit);
                } else {
                    lteBaseView.setText(getString(R.string.layout_operator_net_base) + ": -");
                    lteCoreView.setText(getString(R.string.layout_operator_net_core) + ": -");
                    lteIpView.setText(getString(R.string.layout_operator_net_IP) + ": -");
                    lteFrequencyView.setText(getString(R.string.layout_operator_net_Band) + ": -");
                    lteAreaView.setText(getString(R.string.activity_operator_basic_information_area_divide) + ": -");
                }
                // Mirrors the LTE block with four lines and no IMS. A null nr shows "-" on every
                // NR line.
                if (cityOperator.nr != null) {
                    if (CommonUtils.isListEmpty(cityOperator.nr.station)) {
                        nrBaseView.setText(getString(R.string.layout_operator_net_nr_base) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        for (int i = 0; i < cityOperator.nr.station.size(); i++) {
                            stationIds.add(cityOperator.nr.station.get(i).id);
                            deviceNames.add(cityOperator.nr.station.get(i).devicemanufacturer);
                        }
                        nrBaseView.setText(getString(R.string.layout_operator_net_nr_base) + ": " + TextUtils.join("、", deviceNames));
                    }
                    if (CommonUtils.isListEmpty(cityOperator.nr.core)) {
                        nrCoreView.setText(getString(R.string.layout_operator_net_nr_core) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        for (int i = 0; i < cityOperator.nr.core.size(); i++) {
                            stationIds.add(cityOperator.nr.core.get(i).id);
                            deviceNames.add(cityOperator.nr.core.get(i).devicemanufacturer);
                        }
                        nrCoreView.setText(getString(R.string.layout_operator_net_nr_core) + ": " + TextUtils.join("、", deviceNames));
                    }
                    if (CommonUtils.isListEmpty(cityOperator.nr.band)) {
                        nrFrequencyView.setText(getString(R.string.layout_operator_net_nr_Band) + ": -");
                    } else {
                        stationIds.clear();
                        deviceNames.clear();
                        for (int i = 0; i < cityOperator.nr.band.size(); i++) {
                            stationIds.add(cityOperator.nr.band.get(i).id);
                            deviceNames.add(cityOperator.nr.band.get(i).channelname);
                        }
                        nrFrequencyView.setText(getString(R.string.layout_operator_net_nr_Band) + ": " + TextUtils.join("、", deviceNames));
                    }
                    // Uses the same test as the LTE area line: the value after handleString, with
                    // U+200B removed, decides between the raw regionlimit and "-".
                    if (!TextUtils.isEmpty(StringUtils.handleString(cityOperator.nr.regionlimit).replace("\u200b", ""))) {
                        nrAreaView.setText(getString(R.string.activity_operator_basic_information_area_divide) + ": " + cityOperator.nr.regionlimit);
                    } else {
                        nrAreaView.setText(getString(R.string.activity_operator_basic_information_area_divide) + ": -");
                    }
                } else {
                    nrBaseView.setText(getString(R.string.layout_operator_net_nr_base) + ": -");
                    nrCoreView.setText(getString(R.string.layout_operator_net_nr_core) + ": -");
                    nrFrequencyView.setText(getString(R.string.layout_operator_net_nr_Band) + ": -");
                    nrAreaView.setText(getString(R.string.activity_operator_basic_information_area_divide) + ": -");
                }
            }
        });
        // The adapter reports an APN point's image list. The preview opens at the first image and
        // can be closed by dragging down or up.
        apnAdapter.setOnShowMoreClickListener(new OperatorAPNPointAdapter.OnShowMoreClickListener() {
            @Override
            public void toShowPic(List<String> mListAPN) {
                ImagePreview
                        .getInstance()
                        .setContext(OperatorEditActivity.this)
                        .setIndex(0)
                        .setImageList(mListAPN)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });

        // Both event names trigger the same full reload: refreshData re-parses the APN list and
        // requests the detail again, and the resulting observer call redraws every section.
        mOperatorParameterSetViewModel.registerEvent("refresh_all_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
        mOperatorParameterSetViewModel.registerEvent("refresh_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

    }

    /**
     * Each edit tile opens its editor with the current cityOperator. Before the first result this
     * is the empty bean from the field initializer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_information_edit:
                OperatorInformationActivity.start(this, cityOperator);
                break;
            case R.id.fl_type_edit:
                OperatorNetworkTypeActivity.start(this, cityOperator);
                break;
            case R.id.fl_LTE_edit:
                // The LTE and NR editors also get country and city from this activity's extras.
                // These are null when the screen was opened via edit().
                LTEEquipmentActivity.start(this, cityOperator, getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            case R.id.fl_NR_edit:
                NREquipmentActivity.start(this, cityOperator, getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            case R.id.fl_APN_edit:
                APNPointActivity.start(this, cityOperator);
                break;
            case R.id.fl_USSD_edit:
                OperatorUSSDActivity.start(this, cityOperator);
                break;
            default:
                break;
        }
    }

    /**
     * 重新加载运营商网络和 ussd 相关详情
     */
    public void loadNetworkAndUssd() {
        // 解析运营商网络
        networks2g.clear();
        networks3g.clear();
        networks4g.clear();
        networksWifi.clear();
        networks5g.clear();
        // Each entry is sorted by its classify code: "00" to 2G, "01" to 3G, "02" to 4G, "03" to
        // MS-WiFi. Any other code, including null, goes to 5G. The five lists are cleared first,
        // so each result replaces the previous one. A null or empty network list leaves all five
        // lists empty, and every line then shows "-".
        if (!CommonUtils.isListEmpty(cityOperator.network)) {
            for (int i = 0; i < cityOperator.network.size(); i++) {
                if ("00".equals(cityOperator.network.get(i).classify)) {
                    // 2G
                    networks2g.add(cityOperator.network.get(i).network);
                } else if ("01".equals(cityOperator.network.get(i).classify)) {
                    // 3G
                    networks3g.add(cityOperator.network.get(i).network);
                } else if ("02".equals(cityOperator.network.get(i).classify)) {
                    // 4G
                    networks4g.add(cityOperator.network.get(i).network);
                } else if ("03".equals(cityOperator.network.get(i).classify)) {
                    // MS-WiFi
                    networksWifi.add(cityOperator.network.get(i).network);
                } else {
                    // 5G
                    networks5g.add(cityOperator.network.get(i).network);
                }
            }
        }

        // 解析 ussd 的值
        Type type = new TypeToken<ArrayList<UssdBean>>() {
        }.getType();
        // A null or empty ussd string makes Gson return null, which ussdValue treats as no codes.
        // The list replaces the field, so it is rebuilt on each result.
        ussdList = new Gson().fromJson(cityOperator.ussd, type);

    }

    /**
     * Returns null when the list is null, the index is past its end, or the entry at that index is
     * null. The caller's TextUtils.isEmpty check then shows "-". For example, a two-entry list
     * gives null for indexes 2 to 7.
     */
    private String ussdValue(int index) {
        if (ussdList == null || index >= ussdList.size() || ussdList.get(index) == null) {
            return null;
        }
        return ussdList.get(index).getValue();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Re-parses apnpoint only when apnList already has entries. In practice that means after
        // the first result, since the observer always leaves at least one entry. On the first call
        // from onCreate the list is empty, so this block is skipped.
        if (!CommonUtils.isListEmpty(apnList)) {
            Type type = new TypeToken<ArrayList<ApnBean>>() {
            }.getType();
            apnList.clear();
            try {
                apnList.addAll(new Gson().fromJson(cityOperator.apnpoint, type));
            } catch (Exception e) {
                apnList.add(new ApnBean());
            }
            apnAdapter.notifyDataSetChanged();
        }
        // Country and city come from the launch extras and are null when the screen was opened via
        // edit(). The answer arrives through the getCityOperatorDetailResult observer registered
        // in initListener.
        mOperatorParameterSetViewModel.getCityOperatorDetail(operatorId, getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
    }
}

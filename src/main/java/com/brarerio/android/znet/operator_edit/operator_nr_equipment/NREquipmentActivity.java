/*
 * Shows an operator's NR settings (base-station devices, core-network devices, frequency bands and
 * a free-text region division) and lets the user edit the region text or open pickers for the
 * other three. It is launched through start() with a serialized CityOperatorBean plus country and
 * city extras. onCreate first fills the views from that bean and then asks
 * OperatorParameterSetViewModel for fresh details. Each detail result replaces cityOperator and
 * redraws the screen. Commit sends the region text, and the reply makes the activity broadcast
 * "refresh_net_page" and close. A "refresh_all_net_page" event reloads the details.
 */
package com.brarerio.android.znet.operator_edit.operator_nr_equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.operator_edit.operator_net_device.NetDeviceManufacturerActivity;
import com.brarerio.android.znet.operator_edit.operator_net_frequency_channnel.NetFrequencyActivity;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetViewModel;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NREquipmentActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView commitButton;
    public TextView numView;
    public OperatorDetailBean.CityOperatorBean cityOperator;


    /**
     * 基站设备
     */
    public TextView baseTypeView;
    /**
     * 核心网设备
     */
    public TextView coreTypeView;
    /**
     * 基站设备Ip
     */
    public TextView ipTypeView;
    /**
     * 频段
     */
    public TextView bandTypeView;
    /**
     * 区域划分
     */
    public EditText areaEdit;
    /**
     * Mirrors areaEdit's text. It is refreshed by initData and by the text watcher, and commit
     * sends it.
     */
    public String areaText;

    public FrameLayout baseLayout;
    public FrameLayout coreLayout;
    public FrameLayout bandLayout;

    /**
     * These scratch lists are cleared and refilled for each non-empty section in initData, so
     * afterwards they hold the last non-empty section processed (the bands, if there are any).
     */
    public List<String> stationIds = new ArrayList<>();
    public List<String> deviceManufacturers = new ArrayList<>();

    private OperatorParameterSetViewModel mOperatorParameterSetViewModel;

    private void iniView() {
        backButton = findViewById(R.id.iv_back);
        commitButton = findViewById(R.id.tv_commit);
        baseTypeView = findViewById(R.id.tv_base_type);
        coreTypeView = findViewById(R.id.tv_core_type);

        ipTypeView = findViewById(R.id.tv_ip_type);
        bandTypeView = findViewById(R.id.tv_band_type);

        areaEdit = findViewById(R.id.edit_area);
        numView = findViewById(R.id.tv_num);


        baseLayout = findViewById(R.id.fl_base);
        coreLayout = findViewById(R.id.fl_core);
        bandLayout = findViewById(R.id.fl_band);

        mOperatorParameterSetViewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(mOperatorParameterSetViewModel);
        // Hands the country and city extras to the shared ViewModel.
        mOperatorParameterSetViewModel.setCountryAndCity(getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));

    }

    private void initData() {

        // Without NR data, all four fields are blanked.
        if (cityOperator.nr != null) {
            if (CommonUtils.isListEmpty(cityOperator.nr.station)) {
                baseTypeView.setText(null);
            } else {
                stationIds.clear();
                deviceManufacturers.clear();
                for (int i = 0; i < cityOperator.nr.station.size(); i++) {
                    stationIds.add(cityOperator.nr.station.get(i).id);
                    deviceManufacturers.add(cityOperator.nr.station.get(i).devicemanufacturer);
                }
                // Two stations whose manufacturers are A and B display as "A、B".
                baseTypeView.setText(TextUtils.join("、", deviceManufacturers));
            }
            if (CommonUtils.isListEmpty(cityOperator.nr.core)) {
                coreTypeView.setText(null);
            } else {
                stationIds.clear();

                deviceManufacturers.clear();
                for (int i = 0; i < cityOperator.nr.core.size(); i++) {
                    stationIds.add(cityOperator.nr.core.get(i).id);
                    deviceManufacturers.add(cityOperator.nr.core.get(i).devicemanufacturer);
                }
                coreTypeView.setText(TextUtils.join("、", deviceManufacturers));
            }
            if (CommonUtils.isListEmpty(cityOperator.nr.band)) {
                bandTypeView.setText(null);
            } else {
                stationIds.clear();

                deviceManufacturers.clear();
                for (int i = 0; i < cityOperator.nr.band.size(); i++) {
                    stationIds.add(cityOperator.nr.band.get(i).id);
                    // Bands show their channelname, while stations and core devices show
                    // devicemanufacturer.
                    deviceManufacturers.add(cityOperator.nr.band.get(i).channelname);
                }
                bandTypeView.setText(TextUtils.join("、", deviceManufacturers));

            }


            // Removes the zero-width space that commit sends for an empty region, so a stored
            // placeholder shows as an empty field.
            areaEdit.setText(StringUtils.handleString(cityOperator.nr.regionlimit).replace("\u200b", ""));
        } else {
            baseTypeView.setText(null);
            coreTypeView.setText(null);
            bandTypeView.setText(null);
            areaEdit.setText(null);
        }
        // Needed on the first call from onCreate, because the text watcher that otherwise keeps
        // areaText in sync is not registered until initListener runs.
        areaText = areaEdit.getText().toString();
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        baseLayout.setOnClickListener(this);
        numView.setOnClickListener(this);
        coreLayout.setOnClickListener(this);
        bandLayout.setOnClickListener(this);
        areaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                areaText = areaEdit.getText().toString();
                // The counter shows the current length against 500, for example "12/500" for 12
                // characters. Nothing here enforces that limit.
                numView.setText(areaEdit.getText().toString().length() + "/500");
            }
        });

        // Every detail result reruns initData, which rewrites areaEdit and so discards any unsaved
        // edit. The data is read without checking the result's success flag.
        mOperatorParameterSetViewModel.getCityOperatorDetailResult().observe(this, new Observer<BaseResult<OperatorDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OperatorDetailBean> operatorDetailBean) {
                cityOperator = operatorDetailBean.data.cityOperator;
                initData();
            }
        });
        // A broadcast from other pages triggers a fresh detail request.
        mOperatorParameterSetViewModel.registerEvent("refresh_all_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

        // Any reply, success or failure, broadcasts "refresh_net_page" and closes the screen.
        mOperatorParameterSetViewModel.zentUpdateCityOperatorNRArea().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                mOperatorParameterSetViewModel.sendEvent("refresh_net_page", "网络设备商区域划分接口刷新");
                onBackPressed();
            }
        });

    }

    /**
     * The bean travels as an extra and is read back in onCreate with getSerializableExtra. Country
     * and city are passed on to each picker this screen opens.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean cityOperator, String country, String city) {
        Intent starter = new Intent(context, NREquipmentActivity.class);
        starter.putExtra("arg_operator_detail", cityOperator);
        starter.putExtra("arg_country", country);
        starter.putExtra("arg_city", city);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                if (!TextUtils.isEmpty(areaText)) {
                    mOperatorParameterSetViewModel.zentUpdateCityOperatorNRArea(cityOperator.id, areaText);
                } else {
                    mOperatorParameterSetViewModel.zentUpdateCityOperatorNRArea(cityOperator.id, "\u200b");

                }
                break;
            case R.id.fl_base:
                // The code string ("NRBASE", "NRCORE" or "NRBAND") tells the picker which NR list
                // it edits.
                NetDeviceManufacturerActivity.start(this, cityOperator, "NRBASE", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            case R.id.fl_core:
                NetDeviceManufacturerActivity.start(this, cityOperator, "NRCORE", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            case R.id.fl_band:
                NetFrequencyActivity.start(this, cityOperator, "NRBAND", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nr_equipment);
        setStatusBarColor(R.color.text_color_join, false);
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        // The city from the intent overwrites whatever city the serialized bean carried.
        cityOperator.city = getIntent().getStringExtra("arg_city");
        // iniView must come first: initData writes into its views, and refreshData needs the
        // ViewModel it creates.
        iniView();
        initData();
        initListener();
        refreshData();
    }

    public void refreshData() {
        // Reloads using the current cityOperator's id and the country and city from this
        // activity's intent. The answer arrives through the detail observer registered in
        // initListener.
        mOperatorParameterSetViewModel.getCityOperatorDetail(cityOperator.id, getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
    }
}

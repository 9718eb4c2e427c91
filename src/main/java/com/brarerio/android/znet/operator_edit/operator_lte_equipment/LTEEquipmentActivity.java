/*
 * Shows an operator's LTE equipment summary (base station, core, IMS and band lists) with an
 * editable region-limit text, opens sub-editors for each list, and submits the region. onCreate
 * reads a serialized CityOperatorBean from the intent, then runs iniView, initData, initListener
 * and refreshData in that order. The view model's detail result replaces cityOperator and re-runs
 * initData. A "refresh_all_net_page" event fetches the detail again. A successful region update
 * sends "refresh_net_page" and closes the screen.
 */
package com.brarerio.android.znet.operator_edit.operator_lte_equipment;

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

/**
 * 功能：lte页面-网络设备
 */
public class LTEEquipmentActivity extends BaseActivity implements View.OnClickListener {


    public ImageView backIcon;

    public TextView baseTypeText;
    public TextView ipTypeText;
    public TextView bandTypeText;
    public TextView commitText;
    public TextView coreTypeText;


    public EditText areaEdit;
    public TextView numText;

    /**
     * Replaced wholesale by each detail result; its city is always overwritten with the "arg_city"
     * intent extra after loading.
     */
    public OperatorDetailBean.CityOperatorBean cityOperator;
    /**
     * Mirrors the region edit box; set by initData and the text watcher, and read by the commit
     * click.
     */
    public String areaText;

    public FrameLayout baseLayout;
    public FrameLayout coreLayout;
    public FrameLayout ipLayout;
    public FrameLayout bandLayout;

    /**
     * Obtained through ViewModelProvider scoped to this activity, so it survives configuration
     * changes while the activity lives.
     */
    private OperatorParameterSetViewModel mOperatorParameterSetViewModel;
    /**
     * Scratch lists that each non-empty section of initData clears and refills before joining, so
     * after initData they hold the last non-empty section's entries.
     */
    public List<String> ids = new ArrayList<>();
    /**
     * For the band section this list holds channel names, not manufacturers.
     */
    public List<String> manufacturers = new ArrayList<>();




    /**
     * Binds views and creates the view model; cityOperator must already be set because its country
     * and city are passed to the view model.
     */
    private void iniView() {

        backIcon = findViewById(R.id.iv_back);
        commitText = findViewById(R.id.tv_commit);
        baseTypeText = findViewById(R.id.tv_base_type);
        coreTypeText = findViewById(R.id.tv_core_type);
        ipTypeText = findViewById(R.id.tv_ip_type);
        bandTypeText = findViewById(R.id.tv_band_type);

        areaEdit = findViewById(R.id.edit_area);
        baseLayout = findViewById(R.id.fl_base);
        coreLayout = findViewById(R.id.fl_core);
        ipLayout = findViewById(R.id.fl_ip);
        bandLayout = findViewById(R.id.fl_band);
        numText = findViewById(R.id.tv_num);

        mOperatorParameterSetViewModel = new ViewModelProvider(this).get(OperatorParameterSetViewModel.class);
        addBaseObserver(mOperatorParameterSetViewModel);
        mOperatorParameterSetViewModel.setCountryAndCity(cityOperator.country, cityOperator.city);

    }

    /**
     * Fills the four summary texts and the region box from cityOperator.lte; if lte is null
     * nothing is touched and areaText is just read back from the edit box.
     */
    private void initData() {

        if (cityOperator.lte != null) {
            if (CommonUtils.isListEmpty(cityOperator.lte.station)) {
                // An empty or missing list clears the text rather than leaving stale content from
                // an earlier load.
                baseTypeText.setText(null);
            } else {
                ids.clear();
                manufacturers.clear();
                for (int i = 0; i < cityOperator.lte.station.size(); i++) {
                    ids.add(cityOperator.lte.station.get(i).id);
                    manufacturers.add(cityOperator.lte.station.get(i).devicemanufacturer);
                }
                // Entries are joined with the Chinese enumeration comma, e.g. manufacturers A and
                // B become "A、B".
                baseTypeText.setText(TextUtils.join("、", manufacturers));
            }

            if (CommonUtils.isListEmpty(cityOperator.lte.core)) {
                coreTypeText.setText(null);
            } else {
                ids.clear();
                manufacturers.clear();
                for (int i = 0; i < cityOperator.lte.core.size(); i++) {
                    ids.add(cityOperator.lte.core.get(i).id);
                    manufacturers.add(cityOperator.lte.core.get(i).devicemanufacturer);
                }
                coreTypeText.setText(TextUtils.join("、", manufacturers));
            }
            if (CommonUtils.isListEmpty(cityOperator.lte.ims)) {
                ipTypeText.setText(null);  //跟core用同一个ids和Manufacturers
            } else {
                ids.clear();
                manufacturers.clear();
                if (cityOperator.lte.ims.size() > 0) {
                    for (int i = 0; i < cityOperator.lte.ims.size(); i++) {
                        ids.add(cityOperator.lte.ims.get(i).id);
                        manufacturers.add(cityOperator.lte.ims.get(i).devicemanufacturer);
                    }
                    ipTypeText.setText(TextUtils.join("、", manufacturers));
                }
            }
            if (CommonUtils.isListEmpty(cityOperator.lte.band)) {
                bandTypeText.setText(null);
            } else {
                ids.clear();
                manufacturers.clear();
                if (cityOperator.lte.band.size() > 0) {
                    for (int i = 0; i < cityOperator.lte.band.size(); i++) {
                        ids.add(cityOperator.lte.band.get(i).id);
                        manufacturers.add(cityOperator.lte.band.get(i).channelname);
                    }
                    bandTypeText.setText(TextUtils.join("、", manufacturers));
                }
            }
            areaEdit.setText(StringUtils.handleString(cityOperator.lte.regionlimit).replace("\u200b", ""));
        }
        // Needed because on the first call the text watcher is not attached yet, so setText alone
        // would not update areaText.
        areaText = areaEdit.getText().toString();
    }

    private void initListener() {
        backIcon.setOnClickListener(this);
        commitText.setOnClickListener(this);
        baseLayout.setOnClickListener(this);
        coreLayout.setOnClickListener(this);
        ipLayout.setOnClickListener(this);
        bandLayout.setOnClickListener(this);
        numText.setOnClickListener(this);

        // Keeps areaText in step with every edit and shows the character count, e.g. 12 characters
        // gives "12/500".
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
                numText.setText(areaEdit.getText().toString().length() + "/500");
            }
        });
        // A detail result replaces cityOperator with fresh server data, restores the city from the
        // intent, and redraws everything through reloadData.
        mOperatorParameterSetViewModel.getCityOperatorDetailResult().observe(this, new Observer<BaseResult<OperatorDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OperatorDetailBean> operatorDetailBean) {
                cityOperator = operatorDetailBean.data.cityOperator;
                cityOperator.city = getIntent().getStringExtra("arg_city");
                reloadData(LTEEquipmentActivity.this);
            }
        });

        // Any sender of the named event makes this screen fetch the operator detail again.
        mOperatorParameterSetViewModel.registerEvent("refresh_all_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });

        // The result content is not inspected; any emitted result notifies listeners of
        // "refresh_net_page" with a fixed message string and closes the screen.
        mOperatorParameterSetViewModel.zentUpdateCityOperatorLTEArea().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                mOperatorParameterSetViewModel.sendEvent("refresh_net_page",
                        "\u7f51\u7edc\u8bbe\u5907\u5546\u533a\u57df\u5212\u5206\u63a5\u53e3\u5237\u65b0");
                onBackPressed();
            }
        });


    }

    /**
     * Static entry point that simply runs initData on the given activity.
     */
    public static void reloadData(LTEEquipmentActivity act) {
        act.initData();
    }

    /**
     * Exposes the activity's private view model to callers holding the activity.
     */
    public static OperatorParameterSetViewModel getOperatorParameterSetViewModel(LTEEquipmentActivity act) {
        return act.mOperatorParameterSetViewModel;
    }


    /**
     * The bean is put as a Serializable extra, matching getSerializableExtra in onCreate; country
     * and city extras are read back later by onClick and refreshData.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean cityOperator, String country, String city) {
        Intent intent = new Intent(context, LTEEquipmentActivity.class);
        intent.putExtra("arg_operator_detail", cityOperator);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_city", city);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each of the four summary rows opens its sub-editor with the current cityOperator and a
        // type code; the band row uses NetFrequencyActivity, the others
        // NetDeviceManufacturerActivity.
        switch (v.getId()) {
            case R.id.fl_base:{
                NetDeviceManufacturerActivity.start(this,cityOperator,"LTEBASE", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            }
            case R.id.fl_core:{
                NetDeviceManufacturerActivity.start(this,cityOperator,"LTECORE", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            }
            case R.id.fl_ip:{
                NetDeviceManufacturerActivity.start(this,cityOperator,"LTEIP", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            }
            case R.id.fl_band:{
                NetFrequencyActivity.start(this,cityOperator,"LTEBAND", getIntent().getStringExtra("arg_country"), getIntent().getStringExtra("arg_city"));
                break;
            }
            case R.id.iv_back:
                onBackPressed();
                break;
            // TextUtils.isEmpty treats null and "" alike; since initData strips the zero-width
            // space, an empty region round-trips as an empty box.
            case R.id.tv_commit:
                // 区域为空时提交零宽空格
                if(!TextUtils.isEmpty(areaText)){
                    mOperatorParameterSetViewModel.zentUpdateCityOperatorLTEArea(cityOperator.id,areaText);
                }else{
                    mOperatorParameterSetViewModel.zentUpdateCityOperatorLTEArea(cityOperator.id,"\u200b");
                }

                break;
            default:
                break;
        }
    }

    /**
     * The order matters: cityOperator must be read before iniView, views must exist before
     * initData, and the observers in initListener must be registered before refreshData triggers a
     * result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lte_equipment);
        setStatusBarColor(R.color.text_color_join, false);
        // Throws a ClassCastException if the extra is another type; the next line assumes it is
        // non-null.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        cityOperator.city = getIntent().getStringExtra("arg_city");
        iniView();
        initData();
        initListener();
        refreshData();
    }

    /**
     * Requests the operator detail by id plus the intent's country and city; the response arrives
     * through the detail observer registered in initListener.
     */
    public void refreshData(){
        mOperatorParameterSetViewModel.getCityOperatorDetail(cityOperator.id,
                getIntent().getStringExtra("arg_country"),
                getIntent().getStringExtra("arg_city"));
    }
}

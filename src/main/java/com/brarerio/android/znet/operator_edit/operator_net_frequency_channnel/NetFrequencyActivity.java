/*
 * Shows the frequency channels of one band group (NR when the "arg_operator_origin" extra is
 * "NRBAND", LTE otherwise), lets the user toggle channels and saves the picked ids back to the
 * city operator. onCreate reads the extras, then runs initview, initData, initListener and
 * refreshData in that order: initData needs the views, and initListener needs the view model and
 * adapter that initData builds. frequencyList and selectedIds are shared by reference with
 * NetFrequencyAdapter, so this class changes them in place and then calls notifyDataSetChanged. A
 * successful save broadcasts "refresh_all_net_page" and closes the screen, and adding a channel
 * triggers a reload.
 */
package com.brarerio.android.znet.operator_edit.operator_net_frequency_channnel;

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
import com.common.android.applib.base.createNetEquipmentResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.operator_edit.operator_net_edit.NetEditActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class NetFrequencyActivity extends BaseActivity implements View.OnClickListener{
    private NetFrequencyViewModel mNetFrequencyViewModel;

    public NetFrequencyAdapter adapter;
    /**
     * Same list instance the adapter renders; it is only cleared and refilled, never reassigned.
     */
    public List<NetFrequencyBean.DataBean> frequencyList;
    /**
     * Ids of the chosen channels, shared with the adapter for highlighting and joined with commas
     * on commit.
     */
    public List<String> selectedIds;
    /**
     * False until the first list result arrives, so the operator's saved bands are merged into
     * selectedIds only once.
     */
    private boolean bandsPreselected;
    /**
     * Expected to be "LTEBAND" or "NRBAND"; any other value sends no update on commit and loads
     * group "00".
     */
    public String bandType;
    public ImageView backButton;
    public TextView commitButton, addButton,  deviceEditButton;
    public RecyclerView netDeviceList;
    public OperatorDetailBean.CityOperatorBean cityOperator;

    private void initData() {
        selectedIds = new ArrayList<>();
        frequencyList = new ArrayList<>();
        adapter = new NetFrequencyAdapter(this, frequencyList,selectedIds);
        // Sets up the list layout with 3 and a 10dp gap converted to pixels before the adapter is
        // attached.
        CommonUtils.initHorizontalGridViewRecycleView(this, netDeviceList, 3, SizeUtil.dip2px(this, 10));
        netDeviceList.setAdapter(adapter);
        mNetFrequencyViewModel = new ViewModelProvider(this).get(NetFrequencyViewModel.class);
        addBaseObserver(mNetFrequencyViewModel);
    }


    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        deviceEditButton.setOnClickListener(this);

        mNetFrequencyViewModel.getNetFrequencyResult().observe(this, new Observer<BaseListResult<List<NetFrequencyBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetFrequencyBean.DataBean>> listResult) {
                // Refills the existing list instead of replacing it, because the adapter keeps
                // this reference and would otherwise keep showing the old rows.
                frequencyList.clear();
                frequencyList.addAll(listResult.listData);
                // On the first load only, marks every fetched channel whose id also appears in the
                // operator's band list, so later refreshes keep the user's deselections.
                // selectedIds is never cleared here, so picks made before a refresh survive
                // it, and the contains check keeps ids unique. A null bandType throws in this
                // switch.
                if (!bandsPreselected) switch (bandType){
                    case "LTEBAND":
                        if(!CommonUtils.isListEmpty(cityOperator.lte.band)){
                            for(int i=0;i<frequencyList.size();i++){
                                for(int j=0;j<cityOperator.lte.band.size();j++){
                                    if(frequencyList.get(i).id.equals(cityOperator.lte.band.get(j).id)
                                            && !selectedIds.contains(frequencyList.get(i).id)){
                                        selectedIds.add(frequencyList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                    case "NRBAND":
                        if(!CommonUtils.isListEmpty(cityOperator.nr.band)){
                            for(int i=0;i<frequencyList.size();i++){
                                for(int j=0;j<cityOperator.nr.band.size();j++){
                                    if(frequencyList.get(i).id.equals(cityOperator.nr.band.get(j).id)
                                            && !selectedIds.contains(frequencyList.get(i).id)){
                                        selectedIds.add(frequencyList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                }
                // Set after the first delivery whatever the band type, so reloads after adding a
                // channel do not re-select ids the user cleared.
                bandsPreselected = true;
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnShowMoreClickListener(new NetFrequencyAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                // Toggles the tapped id; only adding an id restyles the commit button, and
                // removing one leaves its style as it is.
                if(selectedIds.contains(Id)){
                    selectedIds.remove(Id);
                }else{
                    selectedIds.add(Id);
                    commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapter.notifyDataSetChanged();
            }
        });

        // A created channel is not added locally; the whole list is fetched again, and the
        // existing selection is kept.
        mNetFrequencyViewModel.znetCreateNetFrequencyChannel().observe(this, new Observer<BaseResult<createNetEquipmentResponseData>>() {
            @Override
            public void onChanged(BaseResult<createNetEquipmentResponseData> createNetEquipmentResponseDataBaseResult) {
                refreshData();
            }
        });

        // Runs on any delivered result, then tells listening pages to reload and leaves; this
        // screen also hears that event and reloads itself before closing.
        mNetFrequencyViewModel.zentUpdateCityOperatorLTEBand().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                mNetFrequencyViewModel.sendEvent("refresh_all_net_page","编辑主页面刷新");
                onBackPressed();
            }
        });

        mNetFrequencyViewModel.zentUpdateCityOperatorNRBand().observe(this, new Observer<BaseResult<EditOperatorBean>>() {
            @Override
            public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                mNetFrequencyViewModel.sendEvent("refresh_all_net_page","编辑主页面刷新");
                onBackPressed();
            }
        });

        // Reloads the list whenever any page posts "refresh_all_net_page", including this one
        // after a save.
        mNetFrequencyViewModel.registerEvent("refresh_all_net_page",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                refreshData();
            }
        });

    }

    private void initview() {
        backButton = findViewById(R.id.iv_back);
        commitButton = findViewById(R.id.tv_commit);
        netDeviceList = findViewById(R.id.rlv_net_device);
        deviceEditButton = findViewById(R.id.tv_operator_device_edit);
        addButton = findViewById(R.id.tv_add);
        // Only the add button gets its click listener here; the other buttons are wired in
        // initListener.
        addButton.setOnClickListener(this);
    }

    /**
     * bandType travels under the "arg_operator_origin" key; country and city are read back from
     * the intent at commit time rather than kept in fields.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean mData, String bandType ,String country,String city) {
        Intent starter = new Intent(context, NetFrequencyActivity.class);
        starter.putExtra("arg_operator_detail", mData);
        starter.putExtra("arg_operator_origin", bandType);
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
                // Sends the picked ids comma-joined, e.g. ["12", "15"] becomes "12,15", using the
                // band-specific update that matches bandType.
                if(selectedIds.size()>0){
                    switch (bandType){
                        case "LTEBAND":
                            mNetFrequencyViewModel.zentUpdateCityOperatorLTEBand(cityOperator.id,
                                    TextUtils.join(",",selectedIds),
                                    getIntent().getStringExtra("arg_country"),
                                    getIntent().getStringExtra("arg_city")
                            );
                            break;
                        case "NRBAND":
                            mNetFrequencyViewModel.zentUpdateCityOperatorNRBand(cityOperator.id,
                                    TextUtils.join(",",selectedIds),
                                    getIntent().getStringExtra("arg_country"),
                                    getIntent().getStringExtra("arg_city")
                            );
                            break;
                    }
                }else{
                    // With nothing selected, the band value sent is a two-character string made of
                    // two double quotes, not an empty string.
                    switch (bandType){
                        case "LTEBAND":
                            mNetFrequencyViewModel.zentUpdateCityOperatorLTEBand(cityOperator.id,
                                    "\"\"",
                                    getIntent().getStringExtra("arg_country"),
                                    getIntent().getStringExtra("arg_city")
                            );
                            break;
                        case "NRBAND":
                            mNetFrequencyViewModel.zentUpdateCityOperatorNRBand(cityOperator.id,
                                    "\"\"",
                                    getIntent().getStringExtra("arg_country"),
                                    getIntent().getStringExtra("arg_city")
                            );
                            break;
                    }
                }
                break;
            case R.id.tv_operator_device_edit:
                // Passes the loaded channels to the edit screen with mode 1 for NR and 0 for
                // anything else.
                NetEditActivity.start(this, frequencyList, "BAND",
                        bandType.equals("NRBAND") ? 1 : 0);
                break;
                case R.id.tv_add:
                DialogUtil.addType(this, getResources().getString(R.string.layout_nr_network_equipment_vender_operator_net_frequency),
                        getResources().getString(R.string.layout_frequency_add),
                        new DialogUtil.CompanyInfoCallback() {

                            @Override
                            public void onConfirm(String type, String pwd) {
                                // Blank input is ignored and the dialog stays open.
                                if (!TextUtils.isEmpty(type)) {
                                    //新增带宽
                                    boolean isBandExist = true;

                                    //NR的带宽为"01"
                                    for (int i = 0; i < frequencyList.size(); i++) {
                                        // Exact, case-sensitive name match; isBandExist stays true
                                        // only when no loaded channel already has this name.
                                        if (frequencyList.get(i).channelname.equals(type)) {
                                            isBandExist = false;
                                            break;
                                        }
                                    }
                                    if (isBandExist) {
                                        // The dialog closes only for a new name; a duplicate shows
                                        // the toast and leaves the dialog open for another try.
                                        DialogUtil.mDialog.dismiss();
                                        mNetFrequencyViewModel.znetCreateNetFrequencyChannel(
                                                type,
                                                bandType.equals("NRBAND")?"01":"00");
                                    } else {
                                        Toast.makeText(NetFrequencyActivity.this,
                                                getString(R.string.layout_operator_toast_band),
                                                Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_net_frequency);
        setStatusBarColor(R.color.text_color_join, false);

        // Both extras must be read before initData and refreshData, which dereference bandType,
        // and before any click handler uses cityOperator.
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        bandType = getIntent().getStringExtra("arg_operator_origin");
        initview();
        initData();
        initListener();
        refreshData();
    }

    /**
     * Fetches group "01" for NRBAND and "00" for every other value; called on create, after a
     * channel is created and on every refresh event.
     */
    public void refreshData() {
        mNetFrequencyViewModel.getNetFrequencyResultList(bandType.equals("NRBAND")?"01":"00");
    }

}

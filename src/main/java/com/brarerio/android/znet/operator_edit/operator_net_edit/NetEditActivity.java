/*
 * Lets the user rename or delete entries in one of three lists: device manufacturers, frequency
 * channels, or the networks of one network generation. The "arg_operator_net_type" extra picks the
 * list. onCreate reads the lists and the logo index from the Intent, builds the matching adapter,
 * attaches listeners and observers, then loads fresh data through NetEditDeleteViewModel. A delete
 * tap first asks the view model how much data is bound to the entry, and the reply decides between
 * a confirm dialog, NetEditDeleteActivity or a toast. Every delete or rename result reloads the
 * list, and loaded data is copied into the same list object the adapter holds.
 */
package com.brarerio.android.znet.operator_edit.operator_net_edit;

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
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.intResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.operator_edit.operator_delete_type.NetEditDeleteActivity;
import com.brarerio.android.znet.operator_edit.operator_delete_type.NetEditDeleteViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetEditActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView commitButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * onCreate reassigns these three lists from Intent extras before the adapters are built. After
     * that, observers only clear and refill them, so each adapter keeps seeing the same instance.
     */
    public List<NetDeviceBean.DataBean> deviceList = new ArrayList<>();
    public List<NetFrequencyBean.DataBean> bandList = new ArrayList<>();
    public List<NetworkTypeBean.DataBean.NetworkBean> networkList = new ArrayList<>();
    public NetDeviceEditAdapter deviceAdapter ;
    public NetBandEditAdapter bandAdapter;
    public NetTypeEditAdapter typeAdapter ;
    /**
     * Created in initData; initListener and refreshData both depend on it existing.
     */
    public NetEditDeleteViewModel viewModel;
    /**
     * "NET_DEVICE", "BAND", or any other value, which selects the network-type list.
     */
    public String netType;
    /**
     * Is 0 when the extra is missing. In network-type mode, 0 to 4 map to 2G, 3G, 4G, MS-WIFI and
     * 5G for the title and rename. In band mode, 0 selects code "00" and any other value "01".
     */
    public int netTypeLogo;
    /**
     * Set by the adapters' toSelect callbacks and read later by the bound-count observers and
     * confirm dialogs, so these fields describe the last entry whose delete was tapped.
     */
    public String selectedId;
    public String selectedName;
    public String netName;


    /**
     * Opens the device-manufacturer list. The list goes under the key that onCreate also reads as
     * the band list. No logo is passed, so netTypeLogo reads as 0.
     */
    public static void start(Context mContext, List<NetDeviceBean.DataBean> mData, String type){
        Intent intent = new Intent(mContext, NetEditActivity.class);
        intent.putExtra("arg_operator_net_device", (Serializable)mData);
        intent.putExtra("arg_operator_net_type", type);
        mContext.startActivity(intent);
    }

    /**
     * Opens one generation's networks; the logo picks the title, the rename type code and which
     * group of the reloaded data is shown.
     */
    public static void start(Context mContext, List<NetworkTypeBean.DataBean.NetworkBean> mData, String type, int logo, int logo1){
        Intent intent = new Intent(mContext, NetEditActivity.class);
        intent.putExtra("arg_operator_net_delete_type", (Serializable)mData);
        intent.putExtra("arg_operator_net_type", type);
        intent.putExtra("arg_operator_net_type_logo", logo);
        mContext.startActivity(intent);
    }

    /**
     * Opens the frequency-channel list; a logo of 0 later loads and renames with code "00", any
     * other logo with "01".
     */
    public static void start(Context mContext, List<NetFrequencyBean.DataBean> mData, String type, int logo){
        Intent intent = new Intent(mContext, NetEditActivity.class);
        intent.putExtra("arg_operator_net_device", (Serializable)mData);
        intent.putExtra("arg_operator_net_type", type);
        intent.putExtra("arg_operator_net_type_logo", logo);
        mContext.startActivity(intent);
    }

    /**
     * Shows a text-input dialog prefilled with the current name to rename a device manufacturer. A
     * blank entry is ignored; otherwise the dialog closes and the update observer in initListener
     * reloads the list.
     */
    public void dialog(String name,String id){
        DialogUtil.addType(NetEditActivity.this, getResources().getString(R.string.layout_nr_network_equipment_vender_operator_net), name,new DialogUtil.CompanyInfoCallback() {
            @Override
            public void onConfirm(String companyName, String companyAddress) {
                if (!TextUtils.isEmpty(companyName)){
                    DialogUtil.mDialog.dismiss();
                    viewModel.updateNetDeviceManufacturer(id,companyName);
                }
            }
        });
    }

    /**
     * Renames a network of the given generation, with the label shown in parentheses in the dialog
     * title. The label becomes the type code sent with the update: "2G" gives "00", "3G" "01",
     * "4G" "02", "MS-WIFI" "03", and any other label, such as "5G", gives "04".
     */
    public void dialog(String type ,String name,String id){
        DialogUtil.addType(NetEditActivity.this, getResources().getString(R.string.activity_create_ft_test_line_text_5)+"("+type+")", name,new DialogUtil.CompanyInfoCallback() {
            @Override
            public void onConfirm(String companyName, String companyAddress) {
                if (!TextUtils.isEmpty(companyName)){
                    if (type.equals("2G")){
                        viewModel.updateNetworkType("00",id,companyName);
                    } else if(type.equals("3G")){
                        viewModel.updateNetworkType("01",id,companyName);
                    } else if(type.equals("4G")){
                        viewModel.updateNetworkType("02",id,companyName);
                    } else if(type.equals("MS-WIFI")){
                        viewModel.updateNetworkType("03",id,companyName);
                    } else {
                        viewModel.updateNetworkType("04",id,companyName);
                    }
                   DialogUtil.mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Renames a frequency channel; type is the "00" or "01" code the caller derived from
     * netTypeLogo and is passed unchanged to the update.
     */
    public void dialogBand(String name,String id,String type){
        DialogUtil.addType(NetEditActivity.this, getResources().getString(R.string.layout_nr_network_equipment_vender_operator_net_frequency), name,new DialogUtil.CompanyInfoCallback() {
            @Override
            public void onConfirm(String bandname, String companyAddress) {
                if (!TextUtils.isEmpty(bandname)){
                    DialogUtil.mDialog.dismiss();
                    viewModel.updateNetFrequencyChannel(id,bandname,type);
                }
            }
        });
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        commitButton = findViewById(R.id.tv_commit);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_net_device);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    private void initData() {

        // Builds only the adapter for the current mode, so the other two adapter fields stay null.
        // Every mode uses the same 2-column grid with a 10dp spacing value converted to pixels.
        if (netType.equals("NET_DEVICE")){
            deviceAdapter = new NetDeviceEditAdapter(this, deviceList);
            CommonUtils.initHorizontalGridViewRecycleView(this, recyclerView, 2, SizeUtil.dip2px(this, 10));
            recyclerView.setAdapter(deviceAdapter);
        } else if(netType.equals("BAND")){
            bandAdapter = new NetBandEditAdapter(this, bandList);
            CommonUtils.initHorizontalGridViewRecycleView(this, recyclerView, 2, SizeUtil.dip2px(this, 10));
            recyclerView.setAdapter(bandAdapter);
        } else {
           // Title for the network mode: logos 1 to 4 give 3G, 4G, MS-WIFI and 5G, and any other
           // logo falls back to "2G".
           if (netTypeLogo==4){
               titleView.setText("5G");
           } else if(netTypeLogo==3){
               titleView.setText("MS-WIFI");
           } else if(netTypeLogo==2){
               titleView.setText("4G");
           } else if(netTypeLogo==1){
               titleView.setText("3G");
           } else {
               titleView.setText("2G");
           }
            typeAdapter = new NetTypeEditAdapter(this, networkList);
            CommonUtils.initHorizontalGridViewRecycleView(this, recyclerView, 2, SizeUtil.dip2px(this, 10));
            recyclerView.setAdapter(typeAdapter);
        }

        // Created after the adapters and handed to the base class through addBaseObserver;
        // initListener must run after this line.
        viewModel = new ViewModelProvider(this).get(NetEditDeleteViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Only the adapter built in initData gets a listener, using the same netType test.
        if (netType.equals("NET_DEVICE")){
            deviceAdapter.setOnShowMoreClickListener(new NetDeviceEditAdapter.OnShowMoreClickListener() {

                @Override
                public void toRename(String mName, String mId) {
                    dialog(mName,mId);
                }

                @Override
                public void toSelect(String Id) {
                    // Records the tapped entry and finds its display name by id; the last match
                    // wins, and with no match selectedName keeps its earlier value. It then asks
                    // for the bound-data count, which arrives in the matching observer below.
                    selectedId = Id;
                    for (int i=0;i<deviceList.size();i++){
                        if (deviceList.get(i).id.equals(Id)){
                            selectedName = deviceList.get(i).devicemanufacturer;
                        }
                    }
                    viewModel.getNdmfNumberOfBoundData(Id);
                }
            });
        } else if(netType.equals("BAND")){
            bandAdapter.setOnShowMoreClickListener(new NetBandEditAdapter.OnShowMoreClickListener() {
                @Override
                public void toRename(String mName, String mId) {
                    // Band code: logo 0 gives "00" and any other logo "01", the same rule
                    // refreshData uses.
                    dialogBand(mName,mId,netTypeLogo==0?"00":"01");
                }

                @Override
                public void toSelect(String Id) {
                    selectedId = Id;
                    for (int i=0;i<bandList.size();i++){
                        if (bandList.get(i).id.equals(Id)){
                            selectedName = bandList.get(i).channelname;
                        }
                    }
                    viewModel.getNfcNumberOfBoundData(Id);
                }
            });
        } else {
            typeAdapter.setOnShowMoreClickListener(new NetTypeEditAdapter.OnShowMoreClickListener() {
                @Override
                public void toRename(String name, String id) {
                    // Maps the logo to the label that dialog(type, name, id) turns into a type
                    // code, e.g. logo 2 gives "4G", which gives "02".
                    if (netTypeLogo==0){
                        dialog("2G",name,id);
                    } else if(netTypeLogo==1){
                        dialog("3G",name,id);
                    } else if(netTypeLogo==2){
                        dialog("4G",name,id);
                    } else if(netTypeLogo==3){
                        dialog("MS-WIFI",name,id);
                    } else {
                        dialog("5G",name,id);
                    }
                }

                @Override
                public void toSelect(String Id) {
                    selectedId = Id;
                    for (int i=0;i<networkList.size();i++){
                        if (networkList.get(i).id.equals(Id)){
                            selectedName = networkList.get(i).network;
                        }
                    }
                    viewModel.getNetworkNumberOfBoundData(Id);
                }
            });
        }
        // Handles the bound-data count for a network. With more than one network, a count below 1
        // asks for confirmation and deletes directly, and any other count opens
        // NetEditDeleteActivity with the list and selected id. With one or no networks the delete
        // is refused with a toast. Example: 3 networks and count 0 show the confirm dialog; 1
        // network shows the toast.
        viewModel.getNetworkNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData bean) {
                if (networkList.size()>1){
                    if (bean.data<1){
                        // The message is the confirm string followed by the selected name in
                        // quotes and a question mark; cancelling does nothing.
                        DialogUtil.showCommonDialog(NetEditActivity.this, getString(R.string.prompt), getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure) + "“" + selectedName + "”?", getString(R.string.dialog_are_tou_sure_new_text_2), getString(R.string.dialog_common_text_3), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                viewModel.deleteOneNetType(selectedId);
                            }
                        });
                    } else {
                        NetEditDeleteActivity.start(NetEditActivity.this,networkList,"NET_TYPE",selectedId,selectedId);
                    }
                }else {
                    Toast.makeText(NetEditActivity.this,getString(R.string.layout_frequency_delete_one_net),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rule for device manufacturers, deleting through znetDeleteNetDeviceManufacturer or
        // opening the delete screen with "NET_DEVICE".
        viewModel.getNdmfNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData bean) {
                if (deviceList.size()>1){
                    if (bean.data<1){
                        DialogUtil.showCommonDialog(NetEditActivity.this, getString(R.string.prompt), getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure) + "“" + selectedName + "”?", getString(R.string.dialog_are_tou_sure_new_text_2), getString(R.string.dialog_common_text_3), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                viewModel.znetDeleteNetDeviceManufacturer(selectedId);
                            }
                        });
                    } else {
                        NetEditDeleteActivity.start(NetEditActivity.this,deviceList,"NET_DEVICE",selectedId);
                    }
                }else {
                    Toast.makeText(NetEditActivity.this,getString(R.string.layout_frequency_delete_one_net),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rule for frequency channels, opening the delete screen with "BAND" and 0.
        viewModel.getNfcNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData bean) {
                if (bandList.size()>1){
                    if (bean.data<1){
                        DialogUtil.showCommonDialog(NetEditActivity.this, getString(R.string.prompt), getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure) + "“" + selectedName + "”?", getString(R.string.dialog_are_tou_sure_new_text_2), getString(R.string.dialog_common_text_3), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                viewModel.znetDeleteNetFrequencyChannel(selectedId);
                            }
                        });
                    } else {
                        NetEditDeleteActivity.start(NetEditActivity.this,bandList,"BAND",0,selectedId);
                    }
                }else {
                    Toast.makeText(NetEditActivity.this,getString(R.string.layout_frequency_delete_one_net),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each delete result reloads the current list, whatever the result's content.
        viewModel.getDeleteNetFrequencyChannel().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult bean) {
                 refreshData(netType,netTypeLogo);
            }
        });

        viewModel.getDeleteNetDeviceManufacturer().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult bean) {
                refreshData(netType,netTypeLogo);
            }
        });

        viewModel.getDeleteOneNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult bean) {
                refreshData(netType,netTypeLogo);
            }
        });
        viewModel.getNetDeviceResult().observe(this, new Observer<BaseListResult<List<NetDeviceBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetDeviceBean.DataBean>> resultdata) {
                // Refills deviceList in place rather than reassigning it, because deviceAdapter
                // holds this list object; notifyDataSetChanged then redraws every row.
                deviceList.clear();
                deviceList.addAll(resultdata.listData);
                deviceAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getNetFrequencyResult().observe(this, new Observer<BaseListResult<List<NetFrequencyBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetFrequencyBean.DataBean>> resultdata) {
                bandList.clear();
                bandList.addAll(resultdata.listData);
                bandAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getCityOperatorResult().observe(this, new Observer<BaseListResult<List<NetworkTypeBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetworkTypeBean.DataBean>> resultdata) {
              networkList.clear();
              // Picks one group of the reloaded data at index 4 − netTypeLogo. Logo 0 (2G) reads
              // index 4, logo 4 reads index 0, and logo 2 reads index 2. The result must hold at
              // least 5 − netTypeLogo groups, and that group's networks replace networkList's
              // contents in place.
              networkList.addAll(resultdata.listData.get(4-netTypeLogo).network);
              typeAdapter.notifyDataSetChanged();

            }
        });
        // Another screen can post "refresh_last_net_page" to make this one reload.
        viewModel.registerEvent("refresh_last_net_page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData(netType,netTypeLogo);
            }
        });
        viewModel.updateNetworkType().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                // After a rename the list reloads, and "refresh_all_net_page" is posted again on
                // top of the post refreshData already makes.
                refreshData(netType,netTypeLogo);
                viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");

            }
        });
        viewModel.updateNetDeviceManufacturer().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                refreshData(netType,netTypeLogo);
                viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");
            }
        });
        viewModel.updateNetFrequencyChannel().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                refreshData(netType,netTypeLogo);
                viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");
            }
        });

    }

    @Override
    public void onClick(View view) {
      // The back icon and the commit text both just leave the screen; each edit was already sent
      // when its dialog was confirmed.
      switch (view.getId()){
          case R.id.iv_back:
          case R.id.tv_commit:
              onBackPressed();
              break;
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_net_edit);
        setStatusBarColor(R.color.text_color_join, false);
        // deviceList and bandList read the same extra key; the start overload used decides which
        // element type it holds, and a key that was never put gives null.
        deviceList = (List<NetDeviceBean.DataBean>) getIntent().getSerializableExtra("arg_operator_net_device");
        bandList = (List<NetFrequencyBean.DataBean>) getIntent().getSerializableExtra("arg_operator_net_device");
        networkList = (List<NetworkTypeBean.DataBean.NetworkBean>) getIntent().getSerializableExtra("arg_operator_net_delete_type");
        netType = getIntent().getStringExtra("arg_operator_net_type");
        netTypeLogo = getIntent().getIntExtra("arg_operator_net_type_logo",0);
        // Order matters: initView finds the title view that initData writes to, initData creates
        // the adapters and view model initListener uses, and refreshData needs the view model.
        initView();
        initData();
        initListener();
        refreshData(netType,netTypeLogo);
    }

    /**
     * The first argument is compared as the list kind and the second as the logo index. Every
     * reload also posts "refresh_all_net_page", and the fetched data arrives in the list observers
     * set up in initListener.
     */
    public void refreshData(String mLogo,int type){
        viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");
        if (mLogo.equals("NET_DEVICE")){
            viewModel.getNetDeviceResultList();
        } else if(mLogo.equals("BAND")){
            if (type==0){
                viewModel.getNetFrequencyResultList("00");
            } else {
                viewModel.getNetFrequencyResultList("01");
            }
        } else {
            viewModel.getCityOperatorResultList();
        }

    }
}

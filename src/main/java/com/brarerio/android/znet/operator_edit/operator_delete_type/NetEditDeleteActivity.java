/*
 * Lets the user delete one entry from a list of device manufacturers, frequency channels or
 * network types, and pick a remaining entry as the target that the view model is given along with
 * the deleted id. A static start overload packs the list, the type string and the id to delete
 * into the Intent, and onCreate reads them back. initData strips the deleted entry and builds the
 * matching adapter, initListener wires single selection and the view-model observers, and
 * refreshData asks for the number of items bound to the deleted entry. Confirming the dialog sends
 * the deleted id and the chosen id to the view model, whose result observer broadcasts two refresh
 * events and closes the screen.
 */
package com.brarerio.android.znet.operator_edit.operator_delete_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.intResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.operator_edit.operator_net_device.NetDeviceManufacturerAdapter;
import com.brarerio.android.znet.operator_edit.operator_net_frequency_channnel.NetFrequencyAdapter;
import com.brarerio.android.znet.operator_edit.operator_network_type.OperatorNetworkTypeAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetEditDeleteActivity extends BaseActivity implements View.OnClickListener{
    public ImageView                           backImage;
    public TextView                            commitText;
    public RecyclerView                        netRecyclerView;
    /**
     * Only the list matching netType is filled on a launch; the other two are replaced by null in
     * onCreate, because their Intent extras are absent.
     */
    public List<NetDeviceBean.DataBean>        netDeviceList = new ArrayList<>();
    public List<NetFrequencyBean.DataBean>     netFrequencyList = new ArrayList<>();
    public List<NetworkTypeBean.DataBean.NetworkBean> networkTypeList = new ArrayList<>();
    public TextView                            deletePromptText;
    /**
     * "NET_DEVICE" and "BAND" pick their own branches, and any other value falls through to the
     * network-type branch.
     */
    public String                              netType;
    public String                              netTypeLogo;
    public NetDeviceManufacturerAdapter        netDeviceAdapter;
    public NetFrequencyAdapter                 netFrequencyAdapter;
    public OperatorNetworkTypeAdapter          networkTypeAdapter;
    public String                              deleteId;
    /**
     * Holds the single chosen target id after toSelect runs, and is handed to whichever adapter is
     * built so the chosen item can be shown as selected.
     */
    public List<String>                        selectedIds = new ArrayList<>();
    public String                              selectedName;
    public NetEditDeleteViewModel viewModel;
    /**
     * Set from whichever bound-count response arrives, and used only to format the delete prompt.
     */
    public int                                 boundCount;

    /**
     * The list is cast to Serializable for putExtra, so the runtime list type must implement it
     * (ArrayList does) or the cast throws ClassCastException.
     */
    public static void start(Context context, List<NetDeviceBean.DataBean> mData,String mNetType,String mDeleteId) {
        Intent starter = new Intent(context, NetEditDeleteActivity.class);
        starter.putExtra("arg_operator_net_device", (Serializable) mData);
        starter.putExtra("arg_operator_net_type",mNetType);
        starter.putExtra("arg_operator_delete_id", mDeleteId);
        context.startActivity(starter);
    }

    /**
     * Puts the frequency-channel list under its own key so onCreate can tell it apart from the
     * device and network-type lists.
     */
    public static void start(Context context, List<NetFrequencyBean.DataBean> mData,String mNetType,int logo,String mDeleteId) {
        Intent starter = new Intent(context, NetEditDeleteActivity.class);
        starter.putExtra("arg_operator_net_band", (Serializable) mData);
        starter.putExtra("arg_operator_net_type",mNetType);
        starter.putExtra("arg_operator_delete_id", mDeleteId);
        context.startActivity(starter);
    }

    public static void start(Context context, List<NetworkTypeBean.DataBean.NetworkBean> mData,String mNetType,String modelsLogo ,String mDeleteId) {
        Intent starter = new Intent(context, NetEditDeleteActivity.class);
        starter.putExtra("arg_operator_net_delete_type", (Serializable) mData);
        starter.putExtra("arg_operator_net_type",mNetType);
        starter.putExtra("arg_operator_delete_id", mDeleteId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_net_edit_delete);
        setStatusBarColor(R.color.text_color_join, false);
        // getSerializableExtra returns null for a key that was not put, so after these three reads
        // only the list sent by start is non-null.
        netDeviceList = (List<NetDeviceBean.DataBean>) getIntent().getSerializableExtra("arg_operator_net_device");
        netFrequencyList = (List<NetFrequencyBean.DataBean>) getIntent().getSerializableExtra("arg_operator_net_band");
        networkTypeList = (List<NetworkTypeBean.DataBean.NetworkBean>) getIntent().getSerializableExtra("arg_operator_net_delete_type");
        netType = getIntent().getStringExtra("arg_operator_net_type");
        netTypeLogo = getIntent().getStringExtra("arg_operator_net_type_logo");
        deleteId = getIntent().getStringExtra("arg_operator_delete_id");

        // The order matters: initListener dereferences the adapters and viewModel that initData
        // creates, and refreshData triggers the requests whose responses the observers handle.
        initView();
        initData();
        initListener();
        refreshData(netType);
    }

    private void initView() {
        backImage = findViewById(R.id.iv_back);
        commitText = findViewById(R.id.tv_commit);
        netRecyclerView = findViewById(R.id.rlv_net);
        deletePromptText = findViewById(R.id.tv_delete_prompt);
    }

    // Removes the entry being deleted from the list and preselects the first remaining one as the target
    private void initData() {
        // The string constant goes first in equals, so a null netType is tolerated here and lands
        // in the network-type branch.
        if ("NET_DEVICE".equals(netType)) {
            for(int i = 0;i<netDeviceList.size();i++){
                // Each entry's id must be non-null or equals throws; if no id matches, nothing is
                // removed and selectedName stays null, which then shows as "null" in the prompt
                // and dialog.
                if(netDeviceList.get(i).id.equals(deleteId)){
                    selectedName = netDeviceList.get(i).devicemanufacturer;
                    netDeviceList.remove(netDeviceList.get(i));
                    break;
                }
            }
            // At least one entry must remain after the removal; a list holding only the deleted
            // entry is empty here, and get(0) throws IndexOutOfBoundsException.
            selectedIds.add(netDeviceList.get(0).id);
            netDeviceAdapter = new NetDeviceManufacturerAdapter(this, netDeviceList,selectedIds);
            CommonUtils.initHorizontalGridViewRecycleView(this, netRecyclerView, 3, SizeUtil.dip2px(this, 10));
            netRecyclerView.setAdapter(netDeviceAdapter);
        } else if ("BAND".equals(netType)) {
            for(int i = 0;i<netFrequencyList.size();i++){
                if(netFrequencyList.get(i).id.equals(deleteId)){
                    selectedName = netFrequencyList.get(i).channelname;
                    netFrequencyList.remove(netFrequencyList.get(i));
                    break;
                }
            }
            selectedIds.add(netFrequencyList.get(0).id);
            netFrequencyAdapter = new NetFrequencyAdapter(this, netFrequencyList,selectedIds);
            CommonUtils.initHorizontalGridViewRecycleView(this, netRecyclerView, 3, SizeUtil.dip2px(this, 10));
            netRecyclerView.setAdapter(netFrequencyAdapter);
        } else {
            for(int i = 0;i<networkTypeList.size();i++){
                if(networkTypeList.get(i).id.equals(deleteId)){
                    selectedName = networkTypeList.get(i).network;
                    networkTypeList.remove(networkTypeList.get(i));
                    break;
                }
            }
            selectedIds.add(networkTypeList.get(0).id);
            networkTypeAdapter = new OperatorNetworkTypeAdapter(this, networkTypeList,selectedIds);
            CommonUtils.initHorizontalGridViewRecycleView(this, netRecyclerView, 3, SizeUtil.dip2px(this, 10));
            netRecyclerView.setAdapter(networkTypeAdapter);
        }
        // ViewModelProvider scoped to this activity returns the same NetEditDeleteViewModel
        // instance across configuration changes.
        viewModel = new ViewModelProvider(this).get(NetEditDeleteViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        backImage.setOnClickListener(this);
        commitText.setOnClickListener(this);
        // Unlike initData, this calls equals on netType itself, so a null netType throws
        // NullPointerException here.
        if (netType.equals("NET_DEVICE")) {
            netDeviceAdapter.setOnShowMoreClickListener(new NetDeviceManufacturerAdapter.OnShowMoreClickListener() {
                @Override
                public void toSelect(String Id) {
                    // Keeps exactly one id selected: with selectedIds [A] and a tap on C, every
                    // list id is removed (leaving []) and C is added, giving [C]; tapping the
                    // already selected id changes nothing but still redraws.
                    if(!selectedIds.contains(Id)){
                        for(int i = 0;i<netDeviceList.size();i++) {
                            selectedIds.remove(netDeviceList.get(i).id);
                        }
                        selectedIds.add(Id);
                    }
                    netDeviceAdapter.notifyDataSetChanged();
                }
            });
        } else if (netType.equals("BAND")) {
            netFrequencyAdapter.setOnShowMoreClickListener(new NetFrequencyAdapter.OnShowMoreClickListener() {
                @Override
                public void toSelect(String Id) {
                    if(!selectedIds.contains(Id)){
                        for(int i = 0;i<netFrequencyList.size();i++) {
                            selectedIds.remove(netFrequencyList.get(i).id);
                        }
                        selectedIds.add(Id);
                    }
                    netFrequencyAdapter.notifyDataSetChanged();
                }
            });
        } else {
            networkTypeAdapter.setOnShowMoreClickListener(new OperatorNetworkTypeAdapter.OnShowMoreClickListener() {
                @Override
                public void toSelect(String Id) {
                    if(!selectedIds.contains(Id)){
                        for(int i = 0;i<networkTypeList.size();i++) {
                            selectedIds.remove(networkTypeList.get(i).id);
                        }
                        selectedIds.add(Id);
                    }
                    networkTypeAdapter.notifyDataSetChanged();
                }
            });
        }
        // Only one of the three bound-count requests is sent per launch (see refreshData), so only
        // the matching observer fires; all three format the prompt the same way.
        viewModel.getNetworkNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData response) {
                boundCount = response.data;
                // With selectedName "X" and a count of 3, the text is the name in curly quotes,
                // “X”, followed by the string resource formatted with 3.
                deletePromptText.setText("“"+ selectedName + "”" + getString(R.string.layout_nr_network_equipment_operator_net_detete,boundCount));
            }
        });

        viewModel.getNdmfNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData response) {
                boundCount = response.data;
                deletePromptText.setText("“"+ selectedName + "”" + getString(R.string.layout_nr_network_equipment_operator_net_detete,boundCount));
            }
        });

        viewModel.getNfcNumberOfBoundData().observe(this, new Observer<intResponseData>() {
            @Override
            public void onChanged(intResponseData response) {
                boundCount = response.data;
                deletePromptText.setText("“"+ selectedName + "”" + getString(R.string.layout_nr_network_equipment_operator_net_detete,boundCount));
            }
        });

        // The three result observers behave the same: each sends the "refresh_all_net_page" and
        // "refresh_last_net_page" events so other screens reload, then closes this screen.
        viewModel.distributionNetDeviceManufacturer().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                viewModel.sendEvent("refresh_all_net_page", "\u7f16\u8f91\u4e3b\u9875\u9762\u5237\u65b0");
                viewModel.sendEvent("refresh_last_net_page", "\u7f16\u8f91\uff08\u7f51\u7edc\u7c7b\u578b\u3001\u9891\u6bb5\u53f7\u7b49\u9875\u9762\u5237\u65b0\uff09\u9875\u9762\u5237\u65b0");
                onBackPressed();
            }
        });

        viewModel.getDistributionNetFrequencyChannel().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                viewModel.sendEvent("refresh_all_net_page", "\u7f16\u8f91\u4e3b\u9875\u9762\u5237\u65b0");
                viewModel.sendEvent("refresh_last_net_page", "\u7f16\u8f91\uff08\u7f51\u7edc\u7c7b\u578b\u3001\u9891\u6bb5\u53f7\u7b49\u9875\u9762\u5237\u65b0\uff09\u9875\u9762\u5237\u65b0");
                onBackPressed();
            }
        });

        viewModel.getDeleteNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                viewModel.sendEvent("refresh_all_net_page", "\u7f16\u8f91\u4e3b\u9875\u9762\u5237\u65b0");
                viewModel.sendEvent("refresh_last_net_page", "\u7f16\u8f91\uff08\u7f51\u7edc\u7c7b\u578b\u3001\u9891\u6bb5\u53f7\u7b49\u9875\u9762\u5237\u65b0\uff09\u9875\u9762\u5237\u65b0");
                onBackPressed();
            }
        });

    }

    /**
     * Despite the parameter name, it receives netType and chooses the bound-count request for the
     * deleted id by the same three-way split as initData.
     */
    public void refreshData(String mLogo){
        if(mLogo.equals("NET_DEVICE")){
            viewModel.getNdmfNumberOfBoundData(deleteId);
        } else if(mLogo.equals("BAND")){
            viewModel.getNfcNumberOfBoundData(deleteId);
        } else {
            viewModel.getNetworkNumberOfBoundData(deleteId);
        }
    }

    @Override
    public void onClick(View v) {
        // Switching on R.id constants needs them to be compile-time constants, which they are in
        // an application module.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // The message ends with the deleted entry's name in curly quotes and a question
                // mark; nothing is deleted until onConfirm runs.
                DialogUtil.showCommonDialog(this,
                        getResources().getString(R.string.prompt),
                        getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure) + "“" + selectedName + "”?",
                        getResources().getString(R.string.dialog_are_tou_sure_new_text_2),
                        getResources().getString(R.string.dialog_common_text_3),
                        0,
                        new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                if("NET_DEVICE".equals(netType)){
                                    // selectedIds.get(0) is the single target kept by toSelect, or
                                    // the first remaining entry preselected in initData if the
                                    // user never tapped one.
                                    viewModel.distributionNetDeviceManufacturer(deleteId,selectedIds.get(0));
                                } else if("BAND".equals(netType)){
                                    viewModel.distributionNetFrequencyChannel(deleteId,selectedIds.get(0));
                                } else {
                                    viewModel.deleteNetType(deleteId,selectedIds.get(0));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            default:
                break;
        }
    }

}

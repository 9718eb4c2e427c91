/*
 * Lets the user choose which device manufacturers are assigned to one network part of a city
 * operator, and saves that choice. onCreate reads the operator and an origin code from the intent,
 * builds a grid whose adapter shares dataList and selectedIds with this activity, then asks the
 * view model for the manufacturer list. Each list result replaces dataList and, on the first load
 * only, preselects the ids already stored for the part named by origin; taps in the adapter toggle
 * ids in the shared selectedIds. Commit sends the ids to the update call matching origin, and each
 * update result broadcasts "refresh_all_net_page" and closes the screen; that event, or creating a
 * manufacturer, reloads the list.
 */
package com.brarerio.android.znet.operator_edit.operator_net_device;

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
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.operator_edit.operator_net_edit.NetEditActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class NetDeviceManufacturerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initData, so every call that uses it, including getViewModel, must come after
     * that step.
     */
    private NetDeviceManufacturerViewModel mNetDeviceManufacturerViewModel;
    public ImageView ivBack;
    public TextView tvCommit, tvDeviceEdit, tvAdd;
    public RecyclerView rlvNetDevice;
    public NetDeviceManufacturerAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place with clear and addAll;
     * assigning a new list here would leave the adapter showing the old one.
     */
    public List<NetDeviceBean.DataBean> dataList;
    /**
     * Read from the intent; initData reads its country and city, and the first list result reads
     * its lte and nr id lists.
     */
    public OperatorDetailBean.CityOperatorBean cityOperator;
    /**
     * Chooses both the stored list used for preselection and the update call on commit; it must be
     * non-null by then, because a switch on a null String throws NullPointerException.
     */
    public String origin;
    /**
     * Shared by reference with the adapter, which reads it to highlight items; insertion order is
     * kept and becomes the order of the comma-joined value sent on commit.
     */
    public List<String> selectedIds;
    /**
     * False until the first list result is handled; after that, reloads keep the user's current
     * selection instead of re-adding the stored assignments.
     */
    private boolean preselectDone;

    /**
     * Static accessor used from the anonymous callbacks to reach the view model; it returns null
     * if called before initData.
     */
    public static NetDeviceManufacturerViewModel getViewModel(NetDeviceManufacturerActivity netDeviceManufacturerActivity){
        return netDeviceManufacturerActivity.mNetDeviceManufacturerViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_net_device);
        setStatusBarColor(R.color.text_color_join, false);
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        origin = getIntent().getStringExtra("arg_operator_origin");
        initview();
        initData();
        initListener();
        refreshData();
    }

    private  void initview(){
        ivBack = findViewById(R.id.iv_back);
        tvCommit = findViewById(R.id.tv_commit);
        rlvNetDevice = findViewById(R.id.rlv_net_device);
        tvDeviceEdit = findViewById(R.id.tv_operator_device_edit);
        tvAdd = findViewById(R.id.tv_add);
    }

    private void initData(){
        selectedIds = new ArrayList<>();
        dataList = new ArrayList<>();
        adapter = new NetDeviceManufacturerAdapter(this,dataList,selectedIds);
        // Lays the list out three items per row with a 10 dp gap converted to pixels for this
        // screen.
        CommonUtils.initHorizontalGridViewRecycleView(this,rlvNetDevice,3, SizeUtil.dip2px(this,10));
        rlvNetDevice.setAdapter(adapter);
        mNetDeviceManufacturerViewModel = new ViewModelProvider(this).get(NetDeviceManufacturerViewModel.class);
        addBaseObserver(mNetDeviceManufacturerViewModel);
        // Hands the operator's country and city to the view model before the first list request is
        // made.
        mNetDeviceManufacturerViewModel.setCountryAndCity(cityOperator.country,cityOperator.city);
    }

    private void initListener(){
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvDeviceEdit.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        // Each result replaces the whole list, so an item removed on the server disappears here as
        // well.
        mNetDeviceManufacturerViewModel.getNetDeviceResult().observe(this, new Observer<BaseListResult<List<NetDeviceBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NetDeviceBean.DataBean>> listBaseListResult) {
                dataList.clear();
                dataList.addAll(listBaseListResult.listData);
                // Preselect the manufacturers already assigned to the current network part,
                // on the first load only
                if(!preselectDone) switch (origin){
                    // Matches each loaded manufacturer id against the ids stored on the operator's
                    // LTE station list; for example loaded ids a, b, c with stored ids b and d
                    // select only b, since d is not in the loaded list. Origins without a case
                    // here add nothing.
                    case "LTEBASE":
                        if(!CommonUtils.isListEmpty(cityOperator.lte.station)){
                            for(int i = 0 ; i < dataList.size() ; i++){
                                for (int j = 0 ; j<cityOperator.lte.station.size() ; j++){
                                    // selectedIds is never cleared on reload, so taps made before
                                    // a refresh survive it. The contains check keeps an id from
                                    // being added twice.
                                    if(dataList.get(i).id.equals(cityOperator.lte.station.get(j).id)
                                            && !selectedIds.contains(dataList.get(i).id)){
                                        selectedIds.add(dataList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                    // Same matching, against the LTE core list.
                    case "LTECORE":
                        if(!CommonUtils.isListEmpty(cityOperator.lte.core)){
                            for(int i = 0 ; i < dataList.size() ; i++){
                                for (int j = 0 ; j<cityOperator.lte.core.size() ; j++){
                                    if(dataList.get(i).id.equals(cityOperator.lte.core.get(j).id)
                                            && !selectedIds.contains(dataList.get(i).id)){
                                        selectedIds.add(dataList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                    // Same matching, against the LTE ims list.
                    case "LTEIP":
                        if(!CommonUtils.isListEmpty(cityOperator.lte.ims)){
                            for(int i = 0 ; i < dataList.size() ; i++){
                                for (int j = 0 ; j<cityOperator.lte.ims.size() ; j++){
                                    if(dataList.get(i).id.equals(cityOperator.lte.ims.get(j).id)
                                            && !selectedIds.contains(dataList.get(i).id)){
                                        selectedIds.add(dataList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                    // Same matching, against the NR station list.
                    case "NRBASE":
                        if(!CommonUtils.isListEmpty(cityOperator.nr.station)){
                            for(int i = 0 ; i < dataList.size() ; i++){
                                for (int j = 0 ; j<cityOperator.nr.station.size() ; j++){
                                    if(dataList.get(i).id.equals(cityOperator.nr.station.get(j).id)
                                            && !selectedIds.contains(dataList.get(i).id)){
                                        selectedIds.add(dataList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                    // Same matching, against the NR core list.
                    case "NRCORE":
                        if(!CommonUtils.isListEmpty(cityOperator.nr.core)){
                            for(int i = 0 ; i < dataList.size() ; i++){
                                for (int j = 0 ; j<cityOperator.nr.core.size() ; j++){
                                    if(dataList.get(i).id.equals(cityOperator.nr.core.get(j).id)
                                            && !selectedIds.contains(dataList.get(i).id)){
                                        selectedIds.add(dataList.get(i).id);
                                    }
                                }
                            }
                        }
                        break;
                }
                // Set whatever the origin was, so a first load that preselected nothing still
                // counts as done.
                preselectDone = true;
                // A full refresh is used because both the items and the highlight state may have
                // changed.
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter only reports the tapped id; adding or removing it and redrawing are done
        // here.
        adapter.setOnShowMoreClickListener(new NetDeviceManufacturerAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                // Id is a String, so remove(Object) drops the matching element rather than an
                // index.
                if(selectedIds.contains(Id)){
                   selectedIds.remove(Id);
                }else {
                    selectedIds.add(Id);
                    // Only selecting changes the commit button background; removing an id leaves
                    // it as it is.
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                adapter.notifyDataSetChanged();
            }
        });
        // After a manufacturer is created the list is reloaded so the new entry shows; the current
        // selection stays because preselection has already run.
        mNetDeviceManufacturerViewModel.createNetDeviceManufacturer().observe(this, new Observer<createNetEquipmentResponseData>() {
            @Override
            public void onChanged(createNetEquipmentResponseData createNetEquipmentResponseData) {
                refreshData();
            }
        });
        // Reloads the list whenever this event is sent, including by the update observers below in
        // this same screen.
        mNetDeviceManufacturerViewModel.registerEvent("refresh_all_net_page",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
        // The six update observers below behave alike: whichever update finishes, other pages are
        // told to refresh and this screen closes.
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEBase()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        // The event is sent before leaving so observers of it get the message even
                        // as this screen goes away.
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTECore()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEIP()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRBase()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRCore()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
        mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRIP()
                .observe(this, new Observer<BaseResult<EditOperatorBean>>() {
                    @Override
                    public void onChanged(BaseResult<EditOperatorBean> editOperatorBeanBaseResult) {
                        getViewModel(NetDeviceManufacturerActivity.this).sendEvent("refresh_all_net_page","编辑主页面刷新");
                        onBackPressed();
                    }
                });
    }


    /**
     * The operator is read back with getSerializableExtra, so it must be Serializable; country and
     * city are read from the intent only by the NR base and NR core commits.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean mData , String origin, String country, String city) {
        Intent starter = new Intent(context, NetDeviceManufacturerActivity.class);
        starter.putExtra("arg_operator_detail", mData);
        starter.putExtra("arg_operator_origin", origin);
        starter.putExtra("arg_country",country);
        starter.putExtra("arg_city",city);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_operator_device_edit:
                // Opens the edit screen with the currently loaded list and a mode string telling
                // it what kind of list it gets.
                NetEditActivity.start(this,dataList,"NET_DEVICE");
                break;
            case R.id.tv_add:
                // The dialog callback passes two strings; only the first, the typed name, is used.
                DialogUtil.addType(this, getResources().getString(R.string.layout_nr_network_equipment_vender_operator_net), getResources().getString(R.string.layout_nr_network_equipment_operator_add), new DialogUtil.CompanyInfoCallback() {
                    @Override
                    public void onConfirm(String name, String pwd) {
                        // An empty name keeps the dialog open and sends nothing.
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }
                        // Only create the manufacturer if no entry with the same name exists yet
                        boolean isAdd = true;
                        for (int i = 0 ; i < dataList.size() ; i++){
                            // The name comparison is exact and case-sensitive, so "Acme" and
                            // "acme" count as different manufacturers.
                            if(dataList.get(i).devicemanufacturer.equals(name)){
                                isAdd = false;
                                break;
                            }
                        }
                        if(isAdd){
                            // The create result reaches the observer on
                            // createNetDeviceManufacturer(), which reloads the list.
                            getViewModel(NetDeviceManufacturerActivity.this).createNetDeviceManufacturer(name);
                            // The dialog closes only when a request was sent; for a duplicate name
                            // it stays open and a toast is shown.
                            DialogUtil.mDialog.dismiss();
                        }else {
                            Toast.makeText(NetDeviceManufacturerActivity.this, getString(R.string.layout_operator_toast_network), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.tv_commit:
                // Each origin maps to its own update call; an origin without a case sends nothing.
                if(selectedIds.size()>0){
                    switch (origin){
                        case "LTEBASE":
                            // Ids are joined with commas, so a selection of "3" then "7" is sent
                            // as "3,7".
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEBase(cityOperator.id
                                    ,TextUtils.join(",",selectedIds));
                            break;
                        case "LTECORE":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTECore(cityOperator.id
                                    ,TextUtils.join(",",selectedIds));
                            break;
                        case "LTEIP":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEIP(cityOperator.id
                                    ,TextUtils.join(",",selectedIds));
                            break;
                        case "NRBASE":
                            // NR base and NR core also send the country and city taken from the
                            // intent extras.
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRBase(cityOperator.id
                                    ,TextUtils.join(",",selectedIds),getIntent().getStringExtra("arg_country")
                                    ,getIntent().getStringExtra("arg_city"));
                            break;
                        case "NRCORE":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRCore(cityOperator.id
                                    ,TextUtils.join(",",selectedIds),getIntent().getStringExtra("arg_country")
                                    ,getIntent().getStringExtra("arg_city"));
                            break;
                        case "NRIP":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRIP(cityOperator.id
                                    ,TextUtils.join(",",selectedIds));
                            break;
                    }
                } else {
                    // Nothing selected: send an empty quoted value to clear the assignment
                    switch (origin){
                        case "LTEBASE":
                            // The value is two quote characters, not an empty string.
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEBase(cityOperator.id
                                    ,"\"\"");
                            break;
                        case "LTECORE":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTECore(cityOperator.id
                                    ,"\"\"");
                            break;
                        case "LTEIP":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorLTEIP(cityOperator.id
                                    ,"\"\"");
                            break;
                        case "NRBASE":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRBase(cityOperator.id
                                    ,"\"\"",getIntent().getStringExtra("arg_country")
                                    ,getIntent().getStringExtra("arg_city"));
                            break;
                        case "NRCORE":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRCore(cityOperator.id
                                    ,"\"\"",getIntent().getStringExtra("arg_country")
                                    ,getIntent().getStringExtra("arg_city"));
                            break;
                        case "NRIP":
                            mNetDeviceManufacturerViewModel.zentUpdateCityOperatorNRIP(cityOperator.id
                                    ,"\"\"");
                            break;
                    }
                }
        }
    }

    public void refreshData(){
        // Only starts the request; the data arrives through the getNetDeviceResult() observer set
        // up in initListener.
        mNetDeviceManufacturerViewModel.getNetDeviceResultList();
    }
}

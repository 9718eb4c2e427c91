/*
 * Deletes the POS model whose id arrives in the "arg_operator_delete_id" extra, after the user
 * picks another model to pair with it. On load, the target model is left out of the grid and only
 * its posname and num are kept for the prompt, and the first remaining model is preselected.
 * Tapping a model replaces the selection with that one. Commit asks for confirmation, then sends
 * the target id and the chosen id to confirmAndDeletePos. The result of that call closes the
 * screen.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class POSEditDeleteActivity extends BaseActivity implements View.OnClickListener{
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView commitButton,deletePromptView;
    public List<NfcPOSListResponse.DataBean> posList = new ArrayList<>();
    public nfcPOSAdapter adapter;
    private NfcViewModel nfcViewModel;
    public List<String> selectedIds = new ArrayList<>();
    /**
     * deviceId comes from the intent. posName and posNum are only set when the loaded list
     * contains that id.
     */
    public String deviceId,posName;
    public int posNum;
    /**
     * Hidden after the first successful load. It stays visible while loads fail.
     */
    public LinearLayout loadingLayout;

    public static void start(Activity act, String id) {
        Intent intent = new Intent(act, POSEditDeleteActivity.class);
        intent.putExtra("arg_operator_delete_id", id);
        act.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posedit_delete);
        setStatusBarColor(R.color.text_color_join, false);
        deviceId = getIntent().getStringExtra("arg_operator_delete_id");
        initView();
        initData();
        initListener();
        // The list is only loaded here, because this screen does not reload in onResume.
        refreshData();

    }

    private void initData() {
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        addBaseObserver(nfcViewModel);
        // The same grid adapter as the picker screen, sharing selectedIds, so the highlighted cell
        // follows this list.
        adapter = new nfcPOSAdapter(this, posList,selectedIds);
        CommonUtils.initHorizontalGridViewRecycleView(this,recyclerView,3,SizeUtil.dip2px(this,10));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        nfcViewModel.getPOSData().observe(this, new Observer<BaseListResult<List<NfcPOSListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NfcPOSListResponse.DataBean>> Result) {
                if (Result.isSuccess){
                    posList.clear();
                    // For example, ids [A, B, C] with deviceId B give posList [A, C], take posName
                    // and posNum from B, and preselect A.
                    for (int i=0; i<Result.listData.size();i++){
                        if (!Result.listData.get(i).deviceid.equals(deviceId)){
                            posList.add(Result.listData.get(i));
                        }else {
                            posName = Result.listData.get(i).posname;
                            posNum = Result.listData.get(i).num;
                        }
                    }
                    // Preselects the first remaining model, when another model exists.
                    if (!posList.isEmpty()) {
                        selectedIds.add(posList.get(0).deviceid);
                    }
                    // posNum is passed as the format argument of the prompt string.
                    deletePromptView.setText("“"+posName+"”"+
                            getString(R.string.layout_nr_network_equipment_operator_net_detete,posNum));
                    adapter.notifyDataSetChanged();
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnShowMoreClickListener(new nfcPOSAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                // Tapping the already selected model keeps it selected, so taps never empty the
                // selection.
                if (!selectedIds.contains(Id)){
                    selectedIds.clear();
                    selectedIds.add(Id);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Any result closes this screen, returning to the edit list, which reloads in its
        // onResume.
        nfcViewModel.confirmAndDeletePos().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                onBackPressed();
            }
        });
    }



    private void initView() {
        backButton = findViewById(R.id.iv_back);
        commitButton = findViewById(R.id.tv_commit);
        recyclerView = findViewById(R.id.rlv_net);
        deletePromptView = findViewById(R.id.tv_delete_prompt);
        loadingLayout = findViewById(R.id.ll_refresh);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // With no other model to pair with, there is nothing to confirm.
                if (selectedIds.isEmpty()) break;
                DialogUtil.showCommonDialog(POSEditDeleteActivity.this,
                        getResources().getString(R.string.prompt),
                        getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure)+"“"+this.posName+"”?",
                        getResources().getString(R.string.dialog_are_tou_sure_new_text_2),
                        getResources().getString(R.string.dialog_common_text_3),
                        0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // The chosen model is read when the user confirms, so a tap made
                                // after the dialog opened would still count.
                                nfcViewModel.confirmAndDeletePos(deviceId,selectedIds.get(0));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;

        }

    }

    private void refreshData() {
        nfcViewModel.questPOSData();
    }

}

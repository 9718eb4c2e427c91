/*
 * Shows the POS models in a two-column grid where each can be renamed or deleted. Tapping a name
 * opens a dialog whose input goes to NfcViewModel.updatePosName. Tapping a model's delete area
 * looks up its num: a positive num opens POSEditDeleteActivity to pick another model to pair it
 * with, and zero asks for confirmation and deletes directly. Rename and delete results reload the
 * list through questPOSData, and a result on confirmAndDeletePos closes the screen.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class POSEditActivity extends BaseActivity implements View.OnClickListener{
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView commitButton;
    public TextView titleView;
    public List<NfcPOSListResponse.DataBean> posList = new ArrayList<>();
    public POSEditAdapter adapter;
    private NfcViewModel nfcViewModel;
    /**
     * A field used as the loop counter in toSelect, so after a match it still holds that model's
     * index inside the dialog text.
     */
    public int selectedIndex;
    public List<String> posIdList = new ArrayList<>();

    public static void start(Activity act) {
        act.startActivity(new Intent(act, POSEditActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posedit);
        setStatusBarColor(R.color.text_color_join, false);
        initView();
        initData();
        initListener();
        // initListener creates nfcViewModel, so this load must come after it.
        refreshData();

    }

    private void initData() {
        titleView.setText(getString(R.string.pos_model));
        adapter = new POSEditAdapter(this,posList);
        // Two columns, with 10dp spacing converted to pixels.
        CommonUtils.initHorizontalGridViewRecycleView(this,recyclerView,2,SizeUtil.dip2px(this,10));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The view model is created here rather than in initData, so nothing may call refreshData
        // before initListener runs.
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        addBaseObserver(nfcViewModel);
        nfcViewModel.getPOSData().observe(this, new Observer<BaseListResult<List<NfcPOSListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NfcPOSListResponse.DataBean>> Result) {
                // A failed load keeps the grid as it was.
                if (Result.isSuccess){
                    posList.clear();
                    posList.addAll(Result.listData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Any result on this stream closes the edit screen.
        nfcViewModel.confirmAndDeletePos().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                onBackPressed();
            }
        });
        // A direct delete reloads the list so the removed model disappears.
        nfcViewModel.deletePos().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                refreshData();
            }
        });
        adapter.setOnShowMoreClickListener(new POSEditAdapter.OnShowMoreClickListener() {
            @Override
            public void toRename(String name, String deviceId) {
                DialogUtil.addType(POSEditActivity.this, getString(R.string.pos_model), name, new DialogUtil.CompanyInfoCallback() {
                    @Override
                    public void onConfirm(String content, String price) {
                        // Blank input leaves the dialog open and sends no request.
                        if (!TextUtils.isEmpty(content)) {
                            DialogUtil.mDialog.dismiss();
                            nfcViewModel.updatePosName(deviceId,content);
                        }
                    }
                });
            }

            @Override
            public void toSelect(String Id) {
                // Linear search by deviceid. For example, ids [A, B, C] and Id B stop at index 1
                // and then branch on that model's num. An Id with no match does nothing.
                for (selectedIndex=0; selectedIndex<posList.size();selectedIndex++){
                    if (posList.get(selectedIndex).deviceid.equals(Id)){
                        // A positive num sends the user to choose a model to pair with before
                        // deleting. Only a zero num allows the direct delete below.
                        if (posList.get(selectedIndex).num>0){
                            POSEditDeleteActivity.start(POSEditActivity.this,Id);
                        }else {
                            DialogUtil.showCommonDialog(POSEditActivity.this,
                                    getString(R.string.prompt),
                                    getResources().getString(R.string.layout_nr_network_equipment_operator_net_detete_sure)+"“"+posList.get(selectedIndex).posname+"”?",
                                    getString(R.string.dialog_are_tou_sure_new_text_2),
                                    getString(R.string.dialog_common_text_3),
                                    0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // The id is the one matched when the dialog opened,
                                            // so later reloads of posList do not change it.
                                            nfcViewModel.deletePos(Id);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                        // Stops at the first match, so a duplicated id is only handled once.
                        return;
                    }else {
                        if (posList.get(selectedIndex).deviceid.equals(Id))
                        {
                            break;
                        }
                        continue;
                    }
                }
            }
        });
        // A rename reloads the list so the new name shows.
        nfcViewModel.updatePosName().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                refreshData();
            }
        });
    }



    private void initView() {
        backButton = findViewById(R.id.iv_back);
        commitButton = findViewById(R.id.tv_commit);
        recyclerView = findViewById(R.id.rlv_pos);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
            // Back and commit both just close the screen; changes have already been sent as they
            // were made.
            case R.id.tv_commit:
                onBackPressed();
                break;
        }

    }

    private void refreshData() {
        nfcViewModel.questPOSData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from POSEditDeleteActivity, so a paired delete done there shows
        // here.
        refreshData();
    }
}

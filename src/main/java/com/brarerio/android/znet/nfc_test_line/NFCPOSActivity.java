/*
 * Lets the user pick one or more POS models and hand the chosen ids and names back to
 * CreateNfcTestLineActivity. The ids chosen earlier arrive in the "arg_data" extra and become
 * selectedIds. The nfcPOSAdapter is given that same list, so each toggle here shows in the grid
 * after notifyDataSetChanged. Each successful load from NfcViewModel.questPOSData refills posList
 * in place and rebuilds posNames and selectedPosNames. Adding a model through the dialog causes
 * another load once the add result arrives. The commit button's background switches between two
 * drawables depending on whether anything is selected.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.app.Activity;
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
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFCPOSActivity extends BaseActivity implements View.OnClickListener{
    public ImageView backButton;
    public RecyclerView posRecyclerView;
    public TextView commitButton,addPosButton,editButton;
    /**
     * The adapter holds this exact list instance, so it is always cleared and refilled in place
     * and never reassigned.
     */
    public List<NfcPOSListResponse.DataBean> posList = new ArrayList<>();
    public nfcPOSAdapter adapter;
    private NfcViewModel nfcViewModel;
    /**
     * Replaced in onCreate by the list from the intent before the adapter is built, so this
     * activity and the adapter share that one list.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Names of all loaded models, used to reject an added name that already exists.
     */
    public List<String> posNames = new ArrayList<>();
    /**
     * Names are collected in posList order, not selectedIds order. An id with no matching model
     * adds no name, so this list can be shorter than selectedIds.
     */
    public List<String> selectedPosNames = new ArrayList<>();
    /**
     * The cast to Serializable only succeeds at runtime for a list class that implements it, such
     * as ArrayList.
     */
    public static void start(Activity aty,List<String> mIdList) {
        Intent intent = new Intent(aty, NFCPOSActivity.class);
        intent.putExtra("arg_data",(Serializable) mIdList);
        aty.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcposactivity);
        setStatusBarColor(R.color.text_color_join,false);
        // Must run before initData so the adapter receives the list from the intent and not the
        // empty initial one.
        selectedIds = (List<String>) getIntent().getSerializableExtra("arg_data");
        initView();
        initData();
        initListener();
        refreshData();
        // With no preselected ids the commit button starts with the cfd4d8 drawable, matching the
        // rule used in toSelect.
        if (selectedIds.size()<1){
            commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
        }else {
            commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
        }

    }

    private void initData() {
        // initListener uses both the view model and the adapter, so initData has to run before it.
        nfcViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        addBaseObserver(nfcViewModel);
        adapter = new nfcPOSAdapter(this,posList,selectedIds);
        // Three columns, with 10dp spacing converted to pixels for the current screen density.
        CommonUtils.initHorizontalGridViewRecycleView(this, posRecyclerView,3,SizeUtil.dip2px(this,10));
        posRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        addPosButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        nfcViewModel.getPOSData().observe(this, new Observer<BaseListResult<List<NfcPOSListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NfcPOSListResponse.DataBean>> Result) {
                // A failed result leaves the previous list, names and selection names untouched.
                if (Result.isSuccess){
                    posList.clear();
                    posList.addAll(Result.listData);
                    adapter.notifyDataSetChanged();
                    posNames.clear();
                    for (int i=0;i<posList.size();i++){
                        posNames.add(posList.get(i).posname);
                    }
                    //判断是否有选中项，设置表名
                    selectedPosNames.clear();
                    // For example, posList ids [A, B, C] and selectedIds [C, A] give the names of
                    // A then C. A duplicate id in selectedIds would add its name twice.
                    for (int i = 0; i < posList.size(); i++) {
                        for (int j = 0; j < selectedIds.size(); j++) {
                            if (selectedIds.get(j).equals(posList.get(i).deviceid)) {
                                selectedPosNames.add(posList.get(i).posname);
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnShowMoreClickListener(new nfcPOSAdapter.OnShowMoreClickListener() {
            @Override
            public void toSelect(String Id) {
                // Toggles the tapped id. Removing it may leave nothing selected, while adding
                // always leaves at least one, so only the remove branch needs the size check.
                if (selectedIds.contains(Id)){
                    selectedIds.remove(Id);
                    if (selectedIds.size()<1){
                        commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
                    }else {
                        commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                    }
                }else {
                    selectedIds.add(Id);
                    commitButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13));
                }
                // Rebuilt on each toggle so the commit button always passes names that match the
                // current ids.
                selectedPosNames.clear();
                for (int i=0;i<posList.size();i++){
                    for (int j=0;j<selectedIds.size();j++){
                        if (selectedIds.get(j).equals(posList.get(i).deviceid)){
                            selectedPosNames.add(posList.get(i).posname);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Every add result, successful or not, triggers a reload of the list.
        nfcViewModel.getAddPOSResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                refreshData();
            }
        });
    }



    private void initView() {
        backButton = findViewById(R.id.iv_back);
        posRecyclerView = findViewById(R.id.rlv_pos);
        commitButton = findViewById(R.id.tv_commit);
        addPosButton = findViewById(R.id.tv_add_pos);
        editButton = findViewById(R.id.tv_pos_edit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_pos:
                DialogUtil.addType(NFCPOSActivity.this, getString(R.string.pos_model),
                        getString(R.string.activity_create_supplier_group_text_7), new DialogUtil.CompanyInfoCallback() {
                    @Override
                    public void onConfirm(String content, String price) {
                        // Blank input does nothing and leaves the dialog open. A name already in
                        // posNames, compared with exact String equality, shows a toast and also
                        // keeps the dialog open.
                        if (!TextUtils.isEmpty(content)) {
                            if (!posNames.contains(content)){
                                DialogUtil.mDialog.dismiss();
                                nfcViewModel.questADDPOSData(content);
                            }else {
                                Toast.makeText(NFCPOSActivity.this,getString(R.string.pos_model_had),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_commit:
                if (selectedIds.size()>0){
                    // Only acts when at least one id is selected; with none, tapping commit does
                    // nothing.
                    CreateNfcTestLineActivity.mCreateNfcTestLineActivity.setTvPOS(selectedPosNames,selectedIds);
                    onBackPressed();
                }
                break;
            case R.id.tv_pos_edit:
                // Coming back from the edit screen runs onResume, which reloads, so renames and
                // deletes appear here.
                POSEditActivity.start(this);
                break;
        }

    }

    private void refreshData() {
        nfcViewModel.questPOSData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate's own refreshData.
        refreshData();
    }
}

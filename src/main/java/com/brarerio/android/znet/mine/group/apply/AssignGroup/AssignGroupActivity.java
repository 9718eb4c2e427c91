/*
 * Lets the user pick one or more groups and hands the chosen ids and a joined name string back to
 * the caller. start launches it for a result with the current ids. onCreate finds the views,
 * builds the adapter and view model, wires the listeners and then requests the group list. Each
 * delivered list replaces the rows in place and reseeds the adapter's selection from the launch
 * extra, and every selection change recolors the sure button. Tapping sure with at least one group
 * checked returns GROUP_ID and GROUP_NAME with RESULT_OK.
 */
package com.brarerio.android.znet.mine.group.apply.AssignGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.AssignBean;

import java.util.ArrayList;
import java.util.List;

public class AssignGroupActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout sureLayout;
    /**
     * Mirrors whether the adapter's selection is non-empty and is updated on every selection
     * change.
     */
    public Boolean hasSelection = false;
    private AssignAdapter mMyAdapter;
    private List<AssignBean.DataBean.GroupBean> mDataList;
    private AssignGroupViewModel mAssignGroupViewModel;
    /**
     * Launch-time ids, read only to pick the sure button's first background in initview.
     */
    public ArrayList selectedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_group);
        setStatusBarColor(R.color.text_color_join,false);
        Intent intent = getIntent();
        if (intent.getStringArrayListExtra("GROUP_ID_IN")!=null){
            selectedIds = intent.getStringArrayListExtra("GROUP_ID_IN");
        }
        // Order matters: initData needs the recycler view from initview, initListener uses the
        // adapter and view model made in initData, and refreshData starts the request once the
        // observer is in place.
        initview();
        initData();
        initListener();
        refreshData();

    }

    private void initData() {
        mDataList = new ArrayList<>();
        mMyAdapter = new AssignAdapter(this, mDataList);
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(headerLayoutManager);

        mAssignGroupViewModel = new ViewModelProvider(this).get(AssignGroupViewModel.class);
        addBaseObserver(mAssignGroupViewModel);
    }
    private void initListener() {
        backImage.setOnClickListener(this);
        sureLayout.setOnClickListener(this);
        mAssignGroupViewModel.getAssignGroupResult().observe(this, new Observer<List<AssignBean.DataBean.GroupBean>>() {
            @Override
            public void onChanged(List<AssignBean.DataBean.GroupBean> groupBeans) {
                refreshLayout.finishRefresh();
                // Filled in place, keeping the same list instance that was handed to the adapter
                // and that generateGroupName searches.
                mDataList.clear();
                mDataList.addAll(groupBeans);
                // Reseeds the selection from the launch ids on every delivery. With a non-empty
                // extra this replaces any checks made since, and it also triggers
                // onSelectIdsChange.
                mMyAdapter.setSelectIds(getIntent().getStringArrayListExtra("GROUP_ID_IN"));
                mMyAdapter.notifyDataSetChanged();
            }
        });

        mMyAdapter.setOnShowMoreClickListener(new AssignAdapter.OnShowMoreClickListener() {
            @Override
            public void onSelectIdsChange(ArrayList<String> selectIds) {
                hasSelection = !mMyAdapter.getSelectIds().isEmpty();
                sureLayout.setBackground(getResources().getDrawable(mMyAdapter.getSelectIds().isEmpty() ? R.drawable.shape_bg_cfd4d8_radius_sure_13 : R.drawable.shape_bg_00c7ff_radius_sure_13));
            }
        });
    }

    private void initview() {
        backImage = findViewById(R.id.iv_back);
        mRecyclerView = findViewById(R.id.rlv_company_group);
        refreshLayout = findViewById(R.id.srl_refresh);
        sureLayout = findViewById(R.id.ll_group_sure);
        sureLayout.setBackground(getResources().getDrawable(selectedIds.size() > 0 ? R.drawable.shape_bg_00c7ff_radius_sure_13 : R.drawable.shape_bg_cfd4d8_radius_sure_13));
    }

    private void refreshData() {
        // Clears the refresh layout's no-more-data state before a new request starts.
        refreshLayout.setNoMoreData(false);
        mAssignGroupViewModel.getAssignGroup();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_group_sure:
                // With nothing checked the tap is ignored and the screen stays open.
                if (mMyAdapter.getSelectIds().size() > 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("GROUP_ID", mMyAdapter.getSelectIds());
                    intent.putExtra("GROUP_NAME", generateGroupName(mMyAdapter.getSelectIds()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Names come out in selection order, matched by groupid against the loaded rows. For selected
     * ids ["b", "a"] with rows a→Alpha and b→Beta the result is "Beta、Alpha". An id with no loaded
     * row adds nothing.
     */
    private String generateGroupName(List<String> id) {
        List<String> data = new ArrayList<>();
        for(int j = 0;j<mMyAdapter.getSelectIds().size();j++){
            for (int i = 0; i < mDataList.size(); i++) {
                if (id.get(j).equals(mDataList.get(i).groupid)) {
                    data.add(mDataList.get(i).groupname);
                }
            }
        }

        return TextUtils.join("、",data);
    }

    public static void start(Activity activity, ArrayList<String> groupId) {
        Intent intent = new Intent(activity, AssignGroupActivity.class);
        intent.putStringArrayListExtra("GROUP_ID_IN", groupId);
        // Uses request code 1. The caller gets the picked ids under GROUP_ID and the joined names
        // under GROUP_NAME when the result is RESULT_OK.
        activity.startActivityForResult(intent, 1);
    }
}

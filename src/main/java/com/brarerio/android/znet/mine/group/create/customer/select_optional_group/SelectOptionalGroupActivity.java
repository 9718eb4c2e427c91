/*
 * Lets the user pick groups from a list supplied by the caller and hands the choice back as the
 * activity result. Callers open it through start, which packs the group list, the earlier picks
 * and the single-choice flag into the intent. onCreate reads these, builds the adapter, preselects
 * the earlier picks and then listens for changes in the number selected. In single mode the first
 * pick returns at once, and in multi mode the title bar's right button confirms. Creating a new
 * customer from here also ends the screen and returns that one entity as the selection.
 */
package com.brarerio.android.znet.mine.group.create.customer.select_optional_group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.customer.CustomerViewModel;
import com.brarerio.android.znet.mine.group.create.customer.create.CreateCustomerActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.EmptyFooter;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.SimpleTitleBar;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectOptionalGroupActivity extends BaseActivity {

    /**
     * Returns without opening anything when the group list is empty, so the caller then gets no
     * result callback. Both lists are cast to Serializable, so their runtime types must implement
     * it.
     */
    public static void start(Fragment fragment, List<GroupDetailResponse.VisibleRange> data, List<CustomerGroupEntity> selectData, boolean singleSelect, int req) {
        if(CommonUtils.isListEmpty(data))return;
        Intent intent = new Intent(fragment.getActivity(), SelectOptionalGroupActivity.class);
        intent.putExtra("arg_data", (Serializable) data);
        intent.putExtra("arg_select_data", (Serializable) selectData);
        intent.putExtra("arg_single_select", singleSelect);
        fragment.startActivityForResult(intent,req);
    }

    /**
     * Same as the fragment variant, except that the result goes to this activity's
     * onActivityResult.
     */
    public static void start(Activity activity, List<GroupDetailResponse.VisibleRange> data, List<CustomerGroupEntity> selectData, boolean singleSelect, int req) {
        if(CommonUtils.isListEmpty(data))return;
        Intent intent = new Intent(activity, SelectOptionalGroupActivity.class);
        intent.putExtra("arg_data", (Serializable) data);
        intent.putExtra("arg_select_data", (Serializable) selectData);
        intent.putExtra("arg_single_select", singleSelect);
        activity.startActivityForResult(intent,req);
    }

    @BindView(R.id.title_bar)
    SimpleTitleBar mSimpleTitleBar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_customer)
    TextView mAddCustomer;
    @BindView(R.id.footer)
    EmptyFooter mFooter;
    public CustomerViewModel viewModel;
    public boolean singleSelect;
    public List<GroupDetailResponse.VisibleRange> groupList = new ArrayList<>();
    /**
     * Never null after initData, even when the caller passed no earlier picks.
     */
    public List<CustomerGroupEntity> selectData;
    public SelectOptionalAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_optional_group);
        ButterKnife.bind(this);
        // The order matters: initRecyclerView needs groupList and singleSelect from initData, and
        // initListener needs the adapter that initRecyclerView creates.
        initData();
        initRecyclerView();
        initListener();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
        List<GroupDetailResponse.VisibleRange> list = (List<GroupDetailResponse.VisibleRange>) getIntent().getSerializableExtra("arg_data");
        if(list != null)
            groupList.addAll(list);
        List<CustomerGroupEntity> selectList = (List<CustomerGroupEntity>) getIntent().getSerializableExtra("arg_select_data");
        selectData = new ArrayList<>();
        if(selectList != null) selectData.addAll(selectList);
        singleSelect = getIntent().getBooleanExtra("arg_single_select",false);
        // Both modes use the same title; single mode hides the confirm button and shows the tip,
        // because one tap returns directly.
        if(singleSelect){
            mSimpleTitleBar.setTitle(getString(R.string.activity_group_create_text_16));
            mSimpleTitleBar.setShowRightBtn(false);
            mTvTip.setVisibility(View.VISIBLE);
        }else{
            mSimpleTitleBar.setTitle(getString(R.string.activity_group_create_text_16));
            mTvTip.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        adapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                // In single mode the result is returned as soon as the count reaches one. In multi
                // mode the count only turns the confirm button on once at least one row is
                // checked, and onClick checks that state for tv_right.
                if(singleSelect){
                    //如果是单选，直接跳转
                    if(size == 1){
                        Intent intent = new Intent();
                        intent.putExtra("arg_select_data",(Serializable) adapter.getSelectedData());
                        intent.putExtra("arg_single_select",singleSelect);
                        setResult(RESULT_OK,intent);
                        onBackPressed();
                    }
                }else
                    mSimpleTitleBar.setRightBtnSelected(size >= 1);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        adapter = new SelectOptionalAdapter(this, groupList, singleSelect);
        mRv.setAdapter(adapter);
        mRv.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));
        adapter.notifyDataSetChanged();
        // Preselection runs here, before initListener attaches the count listener, so that
        // listener is not yet in place while earlier picks are restored.
        adapter.setSelectData(selectData);
    }

    @OnClick({R.id.add_customer, R.id.iv_back,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_customer:
                /*跳转创建账号*/
                CreateCustomerActivity.start(this, getGroupNames(), RequestCode.ADD_CUSTOMER);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Taps on the confirm button do nothing until a selection has turned it on.
                if(mSimpleTitleBar.isBtnSelected()){
                    Intent intent = new Intent();
                    intent.putExtra("arg_select_data",(Serializable) adapter.getSelectedData());
                    intent.putExtra("arg_single_select",singleSelect);
                    setResult(RESULT_OK,intent);
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Joins all group names with commas and drops the trailing comma: "A" and "B" give "A,B," and
     * then "A,B". With no groups it returns an empty string.
     */
    private String getGroupNames() {
        if(!CommonUtils.isListEmpty(groupList)){
            StringBuilder builder = new StringBuilder();
            for (GroupDetailResponse.VisibleRange entity : groupList) {
                builder.append(entity.groupname + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }else
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create screen that carries an entity is handled; any
        // other result leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.ADD_CUSTOMER) {
            if (data != null && data.getSerializableExtra("arg_data") != null) {
                CustomerGroupEntity entity = (CustomerGroupEntity) data.getSerializableExtra("arg_data");
                Intent intent = new Intent();
                intent.putExtra("arg_data",entity);
                // The new entity is returned on its own under arg_data and also as a one-item
                // selection list, so the caller can read it either way.
                intent.putExtra("arg_select_data",(Serializable) Arrays.asList(entity));
                intent.putExtra("arg_single_select",singleSelect);
                setResult(RESULT_OK,intent);
                onBackPressed();
            }
        }
    }
}

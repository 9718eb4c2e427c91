/*
 * Lets the user pick operators from an indexed list and send the chosen ids for comparison. The
 * operator list arrives through the start intent and is shown by CompareOperatorAdapter. The side
 * index bar is built from runs of equal pinyinStr values and scrolls the adapter to a section.
 * Selection starts in the adapter, comes back through onSelectIdsChange into selectedIds, and
 * drives the header text and the compare button background. Select-all goes the other way, through
 * setSelectIds, which calls the same listener again. The compare button opens
 * OperatorParameterSetActivity with the selected ids joined by commas.
 */
package com.brarerio.android.znet.operator_parameter_set.compare_operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GlobalOperatorBean;
import com.brarerio.android.znet.operator_parameter_set.OperatorParameterSetActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompareOperatorActivity extends BaseActivity implements View.OnClickListener,OperatorSideIndexBar.OnIndexTouchedChangedListener{

    private OperatorSideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    public SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private CompareOperatorAdapter mMyAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<GlobalOperatorBean> mDataList;
    public List<String>indexItems;
    public List<String>pinyinList;
    public String pinyinStr="A";
    public int itemPos;
    /**
     * Copy of the adapter's selection. onSelectIdsChange refills it on every change.
     */
    public ArrayList<String> selectedIds=new ArrayList<>();

    public ImageView backButton;
    public TextView chooseButton;
    public TextView chooseNumText;
    public TextView chooseGeText;
    public TextView compareButton;


    /**
     * Puts the list in through a Serializable cast, so the runtime list type must be serializable.
     * An ArrayList of serializable beans is.
     */
    public static void start(Context context, List<GlobalOperatorBean> DataList,String index,int pos) {
        Intent starter = new Intent(context, CompareOperatorActivity.class);
        starter.putExtra("arg_all_operator",(Serializable) DataList);
        starter.putExtra("arg_pingyin_str",index);
        starter.putExtra("arg_item_pos",pos);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_operator);
        setStatusBarColor(R.color.text_color_join, false);
        // Order matters here. initview creates mIndexBar, mRecyclerView and mLayoutManager, which
        // initData uses. initData creates mMyAdapter, which initListener uses.
        initview();
        initData();
        initListener();
        refreshData();
    }


    private void initData() {
        mDataList=new ArrayList<>();
        indexItems=new ArrayList<>();
        pinyinList=new ArrayList<>();
        // Replaces the empty list created two lines above with the list from the intent.
        mDataList= (List<GlobalOperatorBean>) getIntent().getSerializableExtra("arg_all_operator");
        pinyinStr=getIntent().getStringExtra("arg_pingyin_str");
        itemPos=getIntent().getIntExtra("arg_item_pos",0);
        for(int i=0;i<mDataList.size();i++){
            pinyinList.add(mDataList.get(i).pinyinStr);
        }
        // Needs at least one operator: with an empty list, get(0) throws an
        // IndexOutOfBoundsException.
        indexItems.add(pinyinList.get(0));
        // Only neighbouring duplicates are dropped, so A,A,B,B,C gives A,B,C while A,B,A gives
        // A,B,A. A list sorted by pinyinStr yields one index entry per letter.
        for (int i=1;i<pinyinList.size();i++){
            if(!pinyinList.get(i).equals(pinyinList.get(i-1))){
                indexItems.add(pinyinList.get(i));
            }
        }
        mIndexBar.setIndexItems(indexItems);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) mIndexBar.getLayoutParams();
        // Each index entry gets 15dp of height, so five letters make a bar 75dp tall, converted to
        // pixels.
        layoutParams.height= SizeUtil.dip2px(this,15)*indexItems.size();
        mIndexBar.setLayoutParams(layoutParams);

        mMyAdapter=new CompareOperatorAdapter(this,mDataList);
        // The adapter needs the layout manager for scrollToSection, which does nothing while it is
        // null.
        mMyAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mMyAdapter);
        // Opens at the position from the intent, or at row 0 when none was given.
        mRecyclerView.scrollToPosition(itemPos);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        chooseNumText.setOnClickListener(this);
        chooseGeText.setOnClickListener(this);
        compareButton.setOnClickListener(this);
        mMyAdapter.setOnShowMoreClickListener(new CompareOperatorAdapter.OnShowMoreClickListener() {
            @Override
            public void onSelectIdsChange(ArrayList<String> selectIds) {
                // The adapter passes its own live list, so copying it keeps selectedIds separate
                // from the adapter's list.
                selectedIds.clear();
                selectedIds.addAll(selectIds);
                if (selectIds.size() > 0 && selectIds.size() < getDataList(CompareOperatorActivity.this).size()) {
                    chooseButton.setText(getString(R.string.activity_operator_set_choose));
                    chooseNumText.setVisibility(View.VISIBLE);
                    chooseGeText.setVisibility(View.VISIBLE);
                    chooseNumText.setText(Integer.toString(selectIds.size()));
                    chooseGeText.setText(getString(R.string.activity_operator_set_choose_ge));
                    compareButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_20));
                } else if (selectIds.size() == getDataList(CompareOperatorActivity.this).size()) {
                    chooseButton.setText(getString(R.string.deselect_all));
                    chooseNumText.setVisibility(View.GONE);
                    chooseGeText.setVisibility(View.GONE);
                    compareButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_20));
                } else {
                    chooseButton.setText(getString(R.string.select_all));
                    chooseNumText.setVisibility(View.GONE);
                    chooseGeText.setVisibility(View.GONE);
                    compareButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
                }
            }
        });
    }
    public static List getDataList(CompareOperatorActivity coa){
        return coa.mDataList;
    }


    private void initview() {
        mIndexBar=(OperatorSideIndexBar) findViewById(R.id.cp_side_index_bar);
        backButton=(ImageView) findViewById(R.id.iv_back);
        chooseButton=(TextView) findViewById(R.id.tv_choose);
        chooseNumText=(TextView) findViewById(R.id.tv_choose_num);
        chooseGeText=(TextView) findViewById(R.id.tv_choose_ge);
        compareButton=(TextView) findViewById(R.id.tv_compare);
        mRecyclerView=(RecyclerView) findViewById(R.id.rlv_operator_list);
        mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.srl_refresh);
        mOverlayTextView=(TextView) findViewById(R.id.cp_overlay);
        // setOverlayTextView returns the bar, which lets the listener be set in the same chain.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
    }

    private void refreshData() {
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onIndexChanged(String tag, int position) {
        // Only the tag matters; the adapter matches on its first character.
        mMyAdapter.scrollToSection(tag);
    }

    /**
     * The button's current text decides the action, so it works only while that text is exactly
     * select_all or deselect_all. Any other text does nothing.
     */
    public void toggleSelectAll() {
        if (chooseButton.getText().equals(getString(R.string.select_all))) {
            for (int i = 0; i < mDataList.size(); i++) {
                // Ids are added on top of whatever selectedIds already holds.
                selectedIds.add(mDataList.get(i).id);
            }
            // setSelectIds copies the ids, redraws every row and calls onSelectIdsChange, which
            // refills selectedIds and sets the header text again.
            mMyAdapter.setSelectIds(selectedIds);
            chooseButton.setText(getString(R.string.deselect_all));
            compareButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_20));
        } else if (chooseButton.getText().equals(getString(R.string.deselect_all))) {
            selectedIds.clear();
            mMyAdapter.setSelectIds(selectedIds);
            chooseButton.setText(getString(R.string.select_all));
            compareButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.iv_back) {
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing OperatorParameterSetActivity and
            // removes the activities above it, this one included.
            intent=new Intent(this, OperatorParameterSetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.tv_choose) {
            toggleSelectAll();
        } else if (id == R.id.tv_compare) {
            // Taps do nothing while nothing is selected. Ids "12" and "34" are sent as "12,34".
            if (selectedIds.size() > 0) {
                Intent intent2 = new Intent(this, OperatorParameterSetActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("OPERATOR_ID_LIST", TextUtils.join(",",selectedIds));
                startActivity(intent2);
            }
        }
    }
}

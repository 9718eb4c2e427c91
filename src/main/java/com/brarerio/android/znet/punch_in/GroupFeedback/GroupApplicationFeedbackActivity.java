/*
 * Shows the list of group application feedback entries fetched through
 * GroupApplicationFeedbackViewModel. onCreate finds the views, builds the adapter over mBeanList,
 * gets the view model, registers the observer and then fires the first query. Each list the view
 * model posts replaces the rows and stops the refresh indicator. The screen is opened with start
 * for a result, and leaving it through back returns RESULT_OK to that caller. The init order
 * matters: initData reads mRecyclerView, which initview sets, and both initListener and
 * refreshData dereference mViewModel, which initData creates.
 */
package com.brarerio.android.znet.punch_in.GroupFeedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupApplicationFeedbackListResponse;
import com.brarerio.android.znet.constant.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class GroupApplicationFeedbackActivity extends BaseActivity implements View.OnClickListener{

    public ImageView backButton;
    
    private RecyclerView mRecyclerView;
    
    /**
     * Handed to the adapter once at creation and then refilled in place with clear and addAll,
     * never reassigned.
     */
    private List<GroupApplicationFeedbackListResponse.DataBean> mBeanList;
    private GroupApplicationFeedbackAdapter mMyAdapter;
    private GroupApplicationFeedbackViewModel mViewModel;
    public SmartRefreshLayout refreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_application_feedback);
        setStatusBarColor(R.color.text_color_join, false);

        initview();
        initData();
        initListener();
        refreshData();
    }

    private void initData() {
        mBeanList = new ArrayList<>();
        mMyAdapter = new GroupApplicationFeedbackAdapter(this, mBeanList);
        mRecyclerView.setAdapter(mMyAdapter);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mViewModel = new ViewModelProvider(this).get(GroupApplicationFeedbackViewModel.class);
        // Lets the base activity observe the view model's shared state as well as the list
        // registered in initListener.
        addBaseObserver(mViewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);


        mViewModel.getGroupApplyListResponse().observe(this, new Observer<List<GroupApplicationFeedbackListResponse.DataBean>>() {
            @Override
            public void onChanged(List<GroupApplicationFeedbackListResponse.DataBean> dataBeans) {
                // Reached only when the view model posts, which it does only for a successful,
                // non-empty list, so an empty server result leaves the previous rows on screen.
                refreshLayout.finishRefresh();
                // Clearing and refilling the same list instance keeps it the one passed to the
                // adapter; notifyDataSetChanged then rebinds every row.
                mBeanList.clear();
                mBeanList.addAll(dataBeans);
                mMyAdapter.notifyDataSetChanged();
                
            }
        });
    }

    private void initview() {
        backButton = findViewById(R.id.iv_back);
        mRecyclerView = findViewById(R.id.rlv_feedback);
        refreshLayout = findViewById(R.id.srl_refresh);
    }
    
    /**
     * The request code is GROUP_APPLICATION_FEEDBACK; the calling activity receives RESULT_OK when
     * this screen is left through onBackPressed.
     */
    public static void start(Activity activity){

        Intent intent = new Intent(activity, GroupApplicationFeedbackActivity.class);
        activity.startActivityForResult(intent,RequestCode.GROUP_APPLICATION_FEEDBACK);

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Only the back image is registered with this listener, so other views never reach here.
        if (v.getId() == R.id.iv_back){

            onBackPressed();
        }


    }
    
    public void refreshData(){

        // Clears any earlier no-more-data state on the refresh layout before a new query starts.
        this.refreshLayout.setNoMoreData(false);
        this.mViewModel.queryGroupApplyFeedbackList();

    }
}

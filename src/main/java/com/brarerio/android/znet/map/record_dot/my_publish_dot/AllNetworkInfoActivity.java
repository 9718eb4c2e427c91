/*
 * Shows the network groups of one dot, passed in through the intent, and lets the user delete
 * single network entries. start packs the group list, the dot data and an initial position into
 * extras, and onCreate reads them and hands them to NetworkInfoLayout after a short delay. The
 * layout calls moreDialog with a group index and an item position, which are stored in groupIndex
 * and itemPos. After a permission check and a confirmation, the item's uniqueid goes to
 * DotViewModel for deletion. The delete observer then removes that same entry from both
 * networkBeans and networkData.netinfos.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.io.Serializable;
import java.util.List;

public class AllNetworkInfoActivity extends BaseActivity implements moreInterface {

    private NetworkInfoLayout mNetworkInfo;
    private TextView mTvNoData;
    public static NetworkInfoLayout getNetworkInfo(AllNetworkInfoActivity ref) {
        return ref.mNetworkInfo;
    }

    public static TextView getTvNoData(AllNetworkInfoActivity ref) {
        return ref.mTvNoData;
    }
    /**
     * Groups shown on the page. Index i here must match index i in networkData.netinfos, because a
     * delete removes the same positions from both lists.
     */
    public List<MineDotBean.NetworkBean> networkBeans;
    public MineDotBean.DataBean networkData;
    /**
     * Group and item position of the entry last chosen in moreDialog; the delete observer reads
     * them later.
     */
    public int groupIndex;
    public int itemPos;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_network_info);
        initViews();
        initData();

        // Posts the first setData 100 ms later on the view's queue, so it runs after onCreate
        // returns. The page opens at the arg_pos extra (default 0) with group index 0.
        mNetworkInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNetworkInfo.setData(networkBeans, true, getIntent().getIntExtra("arg_pos", 0), networkData, 0);
            }
        }, 100);
        mViewModel.deleteDotNetwork().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // Runs for each successful delete and removes the entry at groupIndex/itemPos, which
                // moreDialog stored before the request, from both lists. The result is then cleared,
                // so a page rebuilt after rotation does not take it again.
                if (baseResult == null || !baseResult.isSuccess) {
                    return;
                }
                mViewModel.deleteDotNetwork().setValue(null);
                networkBeans.get(groupIndex).network.remove(networkBeans.get(groupIndex).network.get(itemPos));
                networkData.netinfos.get(groupIndex).network.remove(networkData.netinfos.get(groupIndex).network.get(itemPos));
                // 该组网络为空时将此组删除
                if (networkBeans.get(groupIndex).network.size() == 0) {
                    networkBeans.remove(networkBeans.get(groupIndex));
                    networkData.netinfos.remove(networkData.netinfos.get(groupIndex));
                    // When a group is removed, groupIndex steps back by one so it still points at
                    // a group passed to setData; at 0 it stays 0. For example, emptying group 2 of
                    // 3 leaves groupIndex at 1.
                    if (groupIndex > 0) {
                        groupIndex = groupIndex -1;
                    }
                }
                getNetworkInfo(AllNetworkInfoActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNetworkInfo(AllNetworkInfoActivity.this).setData(networkBeans, true, getIntent().getIntExtra("arg_pos", 0), networkData, groupIndex);
                    }
                }, 100);

                // With no groups left, the list is hidden and the empty-state text is shown
                // instead.
                if (CommonUtils.isListEmpty(networkBeans)) {
                    getNetworkInfo(AllNetworkInfoActivity.this).setVisibility(View.GONE);
                    getTvNoData(AllNetworkInfoActivity.this).setVisibility(View.VISIBLE);
                }


            }
        });
    }

    private DotViewModel mViewModel;

    public static DotViewModel getViewModel(AllNetworkInfoActivity ref) {
        return ref.mViewModel;
    }

    private void initData() {
        // Must run before onCreate subscribes to mViewModel, which is why initData comes after
        // initViews but before the observe call.
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        // These casts rely on start having stored the extras; if the activity is opened any other
        // way, both fields may be null.
        networkBeans = (List<MineDotBean.NetworkBean>) getIntent().getSerializableExtra("arg_data");
        networkData = (MineDotBean.DataBean) getIntent().getSerializableExtra("arg_network_data");
    }

    private void initViews() {
        mNetworkInfo = findViewById(R.id.network_info);
        mTvNoData = findViewById(R.id.tv_empty_view);
        SimpleTitleBar mTitleBar = findViewById(R.id.simple_title_bar);
        mTitleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });
    }

    public static void start(Context context, List<MineDotBean.NetworkBean> dot, int initPos, MineDotBean.DataBean mDdotBean) {
        final Intent intent = new Intent(context, AllNetworkInfoActivity.class);
        // The list is cast to Serializable, so the caller must pass a serializable list
        // implementation such as ArrayList, or the cast throws.
        intent.putExtra("arg_data", (Serializable) dot);
        intent.putExtra("arg_network_data", mDdotBean);
        intent.putExtra("arg_pos", initPos);

        context.startActivity(intent);
    }

    @Override
    public void moreDialog(int viewType, int pos, String uid) {
        // viewType is used as the group index, so the caller must pass the group's position in
        // networkBeans.
        groupIndex = viewType;
        itemPos = pos;
        DialogUtil.showDelete(AllNetworkInfoActivity.this, new DialogUtil.VersionUpdatedListener() {
            @Override
            public void onLeftSelect() {

            }

            @Override
            public void onRightSelect() {

            }

            @Override
            public void closeSelect() {
                if (networkData!=null){
                    // Deletion is refused with a toast only when all three conditions hold: the
                    // current user is not the creator, distance parses above 500, and
                    // getDaysFromNow reports fewer than 90 days since createtime. The creator
                    // skips this check.
                    if (!UserRepository.getInstance().getUid().equals(networkData.createuid) && Float.parseFloat(networkData.distance) > 500){
                        if(TimeUtil.getDaysFromNow(AllNetworkInfoActivity.this, networkData.createtime, null)<90){
                            ToastUtil.toastCenter(AllNetworkInfoActivity.this,getString(R.string.no_auth_hint));
                            return;
                        }

                    }
                }
                DialogUtil.confirmDeleteNetWorkDialog(AllNetworkInfoActivity.this, new DialogUtil.OnConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Uses the viewType and pos captured from this call rather than the
                        // fields, and reads uniqueid from networkData, not from networkBeans.
                        mViewModel.deleteDotNetwork(networkData.netinfos.get(viewType).network.get(pos).uniqueid);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
}

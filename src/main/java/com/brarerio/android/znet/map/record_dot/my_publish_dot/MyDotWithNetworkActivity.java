/*
 * onCreate asks DotViewModel for the dots of the point in "arg_id", and the list observer refills
 * mDots and shows the empty text when there are none. Tapping a row calls pick, which parses that
 * dot's records into two lists: mPickedRecords keeps one list per record for sending, and
 * mShownNetwork holds all pairs flat for the grid. The add button sends mPickedRecords, and the
 * screen closes only after addNetwork reports success. Both adapters read the field lists
 * directly, so those lists are changed in place and then followed by a notify call.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.map.record_dot.CreateDotSlotInfoAdapter;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_dot.MineDotAdapter;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入我的网点数据：lists the user's own dots that carry base-station network records
 * (DotApi.getMyDotExistNetwork for the point "arg_id"). Picking one shows its records; "add"
 * copies them to the point with DotApi.addNetwork, in the same [[key/value...],...] form that
 * AddNetworkInfoActivity sends, and returns RESULT_OK.
 */
public class MyDotWithNetworkActivity extends BaseActivity {

    private DotViewModel mViewModel;
    private String mDotId;
    /**
     * DotListAdapter is built over this list, so it is refilled with clear and addAll rather than
     * replaced.
     */
    private final List<MineDotBean.DataBean> mDots = new ArrayList<>();
    /**
     * CreateDotSlotInfoAdapter holds this same list, so it too is only changed in place.
     */
    private final List<KeyValueBean> mShownNetwork = new ArrayList<>();
    /**
     * One inner list per network record of the picked dot.
     */
    private final List<List<KeyValueBean>> mPickedRecords = new ArrayList<>();
    /**
     * -1 means no dot is picked, so no row is drawn in blue.
     */
    private int mPickedPosition = -1;
    private DotListAdapter mDotAdapter;
    private CreateDotSlotInfoAdapter mNetworkAdapter;
    private TextView mTvEmptyView;
    private TextView mTvAdd;

    public static void startActivity(Activity aty, String id, int req) {
        Intent intent = new Intent(aty, MyDotWithNetworkActivity.class);
        intent.putExtra("arg_id", id);
        aty.startActivityForResult(intent, req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dot_with_network);
        mDotId = getIntent().getStringExtra("arg_id");
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.add_from_my_point);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        mTvAdd = findViewById(R.id.tv_add);
        // Stays disabled until pick finds at least one parsed record.
        mTvAdd.setEnabled(false);
        mTvAdd.setOnClickListener(v -> {
            if (mPickedRecords.isEmpty()) {
                return;
            }
            // Gson writes the nested list as a JSON array of arrays, with one inner array of
            // key/value objects per record.
            mViewModel.addNetwork(mDotId, new Gson().toJson(mPickedRecords));
        });

        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mDotAdapter = new DotListAdapter();
        mDotAdapter.setOnItemClickListener((dot, position) -> pick(position));
        rvData.setAdapter(mDotAdapter);
        RecyclerView rvNetwork = findViewById(R.id.rv_network);
        CommonUtils.initHorizontalGridViewRecycleView(this, rvNetwork, 2, SizeUtil.dip2px(this, 4));
        mNetworkAdapter = new CreateDotSlotInfoAdapter(this, mShownNetwork);
        rvNetwork.setAdapter(mNetworkAdapter);

        // A null list is handled like an empty one, which shows the empty view.
        DotViewModel.networkDotListLiveData(mViewModel).observe(this, new Observer<List<MineDotBean.DataBean>>() {
            @Override
            public void onChanged(List<MineDotBean.DataBean> data) {
                mDots.clear();
                if (data != null) {
                    mDots.addAll(data);
                }
                mTvEmptyView.setVisibility(mDots.isEmpty() ? View.VISIBLE : View.GONE);
                mDotAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getAddNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                // Only success is handled here; on failure the screen stays open with the same
                // selection.
                if (result.isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        // The request goes out after both observers are attached.
        mViewModel.getMyNetworkDotList(mDotId);
    }

    /**
     * Collects the records of the dot at position; records that fail to parse are left out.
     */
    private void pick(int position) {
        // Each pick replaces the previous selection completely.
        mPickedPosition = position;
        mPickedRecords.clear();
        mShownNetwork.clear();
        List<MineDotBean.NetworkBean> networkList = mDots.get(position).networklist;
        if (networkList != null) {
            for (MineDotBean.NetworkBean bean : networkList) {
                if (bean.network == null) {
                    continue;
                }
                for (String record : bean.network) {
                    try {
                        // Each string in network is itself a JSON record. For a dot with
                        // networklist [{network: ["r1","r2"]}, {network: null}], two parses are
                        // tried; if r2 is malformed, mPickedRecords ends with one entry.
                        MineDotBean.OberatorNetworkBean network = new Gson().fromJson(record, MineDotBean.OberatorNetworkBean.class);
                        if (network != null && network.data != null) {
                            // The same parsed list goes whole into mPickedRecords and is flattened
                            // into mShownNetwork.
                            mPickedRecords.add(network.data);
                            mShownNetwork.addAll(network.data);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        mTvAdd.setEnabled(!mPickedRecords.isEmpty());
        mNetworkAdapter.notifyDataSetChanged();
        // Every row is rebound so the previously picked row goes back to black and the new one
        // turns blue.
        mDotAdapter.notifyDataSetChanged();
    }

    /**
     * The rows as MineDotActivity shows them (MineDotAdapter); the picked dot's title in blue.
     */
    private class DotListAdapter extends MineDotAdapter {
        DotListAdapter() {
            super(MyDotWithNetworkActivity.this, mDots);
        }

        @Override
        public void onBindViewHolder(MineDotViewHolder holder, int position) {
            // The colour is set on every bind after super, so recycled rows never keep a stale
            // highlight.
            super.onBindViewHolder(holder, position);
            TextView textView = holder.itemView.findViewById(R.id.tv_title);
            textView.setTextColor(ContextCompat.getColor(MyDotWithNetworkActivity.this,
                    position == mPickedPosition ? R.color.common_blue : R.color.black));
        }
    }
}

/*
 * Shows an alphabetized, letter-sectioned list of country and region names with a side index bar,
 * and returns the name the user taps. onCreate runs initview, initData, initListener and
 * refreshData in that order. The adapter needs the recycler and layout manager found first, and
 * the observer needs the view model and adapter created second. The observer flattens the grouped
 * map into mDataList, rebuilds the index bar from the map's keys and hands the rows to the adapter
 * for section scrolling. Tapping a name sends it as an "operator_city" event and closes the
 * screen.
 */
package com.brarerio.android.znet.operator_edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CityCountryBean;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.OperatorSideIndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OperatorCityCrountryActivity extends BaseActivity implements View.OnClickListener, OperatorSideIndexBar.OnIndexTouchedChangedListener {
    public ImageView backButton;

    public OperatorCityCountryViewModel viewModel;

    public List<String> indexTitles;

    public List<String> selectedRegions;

    public static final String[] cityPinyinFirstLetter = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public OperatorCityCrountryAdapter adapter;

    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;


    private LinearLayoutManager mLayoutManager;

    private TextView mOverlayTextView;

    private OperatorSideIndexBar mIndexBar;
    /** 数据源 */
    private List<CityCountryBean.DataBean.Bean> mDataList;

    /**
     * Static accessor that returns the private row list as a raw List; the observer uses it to
     * refill that list in place.
     */
    public static List getDataList(OperatorCityCrountryActivity activity) {
        return activity.mDataList;
    }

    public static OperatorSideIndexBar getIndexBar(OperatorCityCrountryActivity activity) {
        return activity.mIndexBar;
    }

    /**
     * mDataList is created empty and passed to the adapter's constructor, and later loads clear
     * and refill it rather than replace it.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        indexTitles = new ArrayList<>();
        selectedRegions = new ArrayList<>();

        adapter = new OperatorCityCrountryAdapter(this, mDataList);
        // The adapter needs the layout manager to scroll to a section when an index letter is
        // touched.
        adapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(OperatorCityCountryViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);

        viewModel.getRegionListresult().observe(this, new Observer<Map<String, List<CityCountryBean.DataBean.Bean>>>() {
            @Override
            public void onChanged(Map<String, List<CityCountryBean.DataBean.Bean>> cityCountryBeanBaseResult) {
                // The map's iteration order decides both the index letters and the row order, so
                // the keys and the flattened values line up letter for letter.
                getDataList(OperatorCityCrountryActivity.this).clear();
                indexTitles = cityCountryBeanBaseResult.keySet().stream().map(String::valueOf).collect(Collectors.toList());
                getDataList(OperatorCityCrountryActivity.this).addAll(cityCountryBeanBaseResult.values().stream()
                        .flatMap(List::stream)
                        .collect(Collectors.toList()));

                getIndexBar(OperatorCityCrountryActivity.this).setIndexItems(indexTitles);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getIndexBar(OperatorCityCrountryActivity.this).getLayoutParams();
                // The bar gets 15 dp per letter, so 20 initials give 300 dp, converted to pixels
                // for this device.
                layoutParams.height = SizeUtil.dip2px(OperatorCityCrountryActivity.this, 15) * indexTitles.size();
                getIndexBar(OperatorCityCrountryActivity.this).setLayoutParams(layoutParams);
                // Hands the adapter its own copy of the rows for scrollToSection; the visible list
                // is redrawn by notifyDataSetChanged.
                adapter.setAllList(getDataList(OperatorCityCrountryActivity.this));
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnShowMoreClickListener(new OperatorCityCrountryAdapter.OnShowMoreClickListener() {
            @Override
            public void toRegion(String region) {
                // Publishes the chosen name tagged "operator_city" through the base view model,
                // then leaves the screen.
                viewModel.sendEvent("operator_city", region);
                onBackPressed();
            }
        });

    }

    private void initview() {
        backButton = findViewById(R.id.iv_back);

        mRecyclerView = findViewById(R.id.rlv_operator_city_list);
        refreshLayout = findViewById(R.id.srl_refresh);
        mIndexBar = findViewById(R.id.cp_side_index_bar);
        mLayoutManager = new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mOverlayTextView = (TextView) findViewById(R.id.cp_overlay);
        // The overlay text view is handed to the bar, and touches on the bar are reported to
        // onIndexChanged.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
    }

    private void refreshData() {
        viewModel.getRegionList();
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context , OperatorCityCrountryActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_city_crountry);

        setStatusBarColor(R.color.text_color_join , false );

        initview();
        initData();
        initListener();
        refreshData();
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Only the letter is used; the adapter finds the first row with that initial.
        adapter.scrollToSection(index);
    }
}

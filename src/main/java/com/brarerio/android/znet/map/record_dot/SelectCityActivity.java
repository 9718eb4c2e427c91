/*
 * Shows a city picker. On creation it requests the initial-city list from MapPointViewModel. When
 * the result arrives, it flattens the per-letter lists into one A–Z ordered list, stores a JSON
 * copy with ZNetLocationManager, fills the side index bar with the letters present and hands the
 * list to SelectCityAdapter. Touching a letter on the bar scrolls to that letter's first city.
 * Tapping a city sends a "select_city" event with its name through the view model and closes the
 * screen. Static accessors expose private fields, and the anonymous listeners use two of them.
 */
package com.brarerio.android.znet.map.record_dot;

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

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.SizeUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CityBean;
import com.brarerio.android.znet.bean.InitialCityResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.operator_parameter_set.compare_operator.OperatorSideIndexBar;
import com.brarerio.android.znet.util.OsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements View.OnClickListener, OperatorSideIndexBar.OnIndexTouchedChangedListener {
    //标题栏
    public ImageView backButton;
    //城市列表
    private RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    //城市适配器
    public SelectCityAdapter cityAdapter;
    /**
     * This fixed A–Z order decides the order in which cities are appended. That keeps each
     * letter's cities together, which both the index-letter pass and the adapter's row headers
     * depend on.
     */
    public static final String[] cityPinyinFirstLetter = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    //存放城市对应拼音首字母数组
    public List<String> indexLetters = new ArrayList<>();
    //字符串拼音 按数组排序分类
    public List<String> pinyinList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private OperatorSideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    private MapPointViewModel mapPointViewModel;
    //title
    public TextView titleView;

    //存储所有的城市数据
    private final List<CityBean> mAllCities = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_city_crountry);
        setStatusBarColor(R.color.text_color_join, false);
        // The order matters: initview creates the views and the layout manager that initData uses,
        // and initData creates the view model and adapter that initListener uses. The request goes
        // out last, after the observer is registered.
        initview();
        initData();
        initListener();
        refreshData();
    }

    private void refreshData() {
        // The last argument is "00" when OsUtils.isZh reports Chinese and "01" otherwise; the
        // other two arguments are fixed.
        mapPointViewModel.getCityInitialList("00", "checkin", OsUtils.isZh() ? "00" : "01");
    }

    private void initview() {
        backButton = findViewById(R.id.iv_back);
        mRecyclerView = findViewById(R.id.rlv_operator_city_list);
        refreshLayout = findViewById(R.id.srl_refresh);
        this.mIndexBar = findViewById(R.id.cp_side_index_bar);
        this.mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        this.mRecyclerView.setHasFixedSize(true);
        this.mOverlayTextView = findViewById(R.id.cp_overlay);
        titleView = findViewById(R.id.tv_title);
        mIndexBar.setOverlayTextView(this.mOverlayTextView).setOnIndexChangedListener(this);
    }

    private void initData() {
        titleView.setText(getString(R.string.select_city));
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        cityAdapter = new SelectCityAdapter(this, mAllCities);
        // The adapter gets the same layout manager the RecyclerView uses, so that scrollToSection
        // can move this list.
        cityAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(cityAdapter);
        addBaseObserver(mapPointViewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);

        //初始化城市数据
        mapPointViewModel.getInitialCityResult().observe(this, new Observer<BaseResult<InitialCityResponse>>() {
            @Override
            public void onChanged(BaseResult<InitialCityResponse> response) {
                // A result with no data leaves the current list, the letters and the bar
                // untouched.
                if (response.data != null) {
                    //初始化城市数据
                    mAllCities.clear();
                    pinyinList.clear();
                    indexLetters.clear();
                    for (String cityPinyinFirstLette : cityPinyinFirstLetter) {
                        mAllCities.addAll(response.data.getData().getCityList(cityPinyinFirstLette));
                    }
                    // The flattened list is serialised with Gson and passed to ZNetLocationManager
                    // each time a result with data arrives.
                    String allCityList = new Gson().toJson(mAllCities);
                    ZNetLocationManager.getInstance().setAllCityList(allCityList);

                    for (int i = 0; i < mAllCities.size(); i++) {
                        pinyinList.add(mAllCities.get(i).getPinyinStr());
                    }
                    // An empty city list gives no letters. Only adjacent duplicates are dropped, so this
                    // relies on cities being grouped by letter: A,A,B,C,C gives A,B,C.
                    if (!pinyinList.isEmpty()) {
                        indexLetters.add(pinyinList.get(0));
                    }
                    for (int i = 1; i < pinyinList.size(); i++) {
                        if (!pinyinList.get(i).equals(pinyinList.get(i - 1))) {
                            indexLetters.add(pinyinList.get(i));
                        }
                    }
                    //设置索引内容及布局
                    // With no letters the bar keeps its own items, as it divides its height by
                    // their count; the height below becomes 0.
                    if (!indexLetters.isEmpty()) {
                        getIndexBar(SelectCityActivity.this).setIndexItems(indexLetters);
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getIndexBar(SelectCityActivity.this)
                            .getLayoutParams();
                    // Each letter gets 15 dp, converted to pixels, so with 20 letters the bar is
                    // 300 dp tall.
                    layoutParams.height = SizeUtil.dip2px(SelectCityActivity.this, 15) * indexLetters.size();
                    getIndexBar(SelectCityActivity.this).setLayoutParams(layoutParams);
                    // The adapter keeps its own list for scrollToSection, so that list is
                    // refreshed here before the rows are redrawn.
                    cityAdapter.setAllList(mAllCities);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });


        cityAdapter.setOnShowMoreClickListener(new SelectCityAdapter.OnShowMoreClickListener() {
            @Override
            public void toRegion(String address) {
                getMapPointViewModel(SelectCityActivity.this).sendEvent("select_city", address);
                onBackPressed();
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Scrolling goes by the letter text, not by the bar position.
        cityAdapter.scrollToSection(index);
    }

    /**
     * Returns the list this activity fills, not a copy, so later changes to it show through.
     */
    public static List getAllCities(SelectCityActivity activity) {
        return activity.mAllCities;
    }

    public static OperatorSideIndexBar getIndexBar(SelectCityActivity activity) {
        return activity.mIndexBar;
    }

    public static MapPointViewModel getMapPointViewModel(SelectCityActivity activity) {
        return activity.mapPointViewModel;
    }
}

/*
 * Shows a city list split into lettered sections, with a current/history block at the top. The
 * list is filled first from JSON cached in ZNetLocationManager and then replaced by answers from
 * MapPointViewModel. onCreateView runs initView, initData and initListener in that order: views
 * and decorations first, then the lists, the adapter, the cache load and both requests, then the
 * LiveData observers that rebuild the lists and cache them again. Tapping a city stores it as the
 * selection, records history, posts an event and closes the screen.
 */
package com.brarerio.android.znet.map.city_picker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.CityBean;
import com.brarerio.android.znet.bean.InitialCityResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.map.city_picker.decoration.DividerItemDecoration;
import com.brarerio.android.znet.map.city_picker.decoration.SectionItemDecoration;
import com.brarerio.android.znet.map.city_picker.view.SideIndexBar;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Of the implemented callbacks, only changeCity and onIndexChanged do anything; onClick, locate
 * and the three TextWatcher methods are empty.
 */
public class MainLandFragment extends BaseFragment implements TextWatcher, View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {

    private RecyclerView mRecyclerView;
    private CityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<CityBean> mAllCities;
    private SideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    private int locateState ;
    private MapPointViewModel mapPointViewModel;

    private View rootView;
    private LinearLayout mLlRefresh;
    /**
     * Once a history result arrives, this holds at most six entries: the saved current city first,
     * then history cities.
     */
    private List<CityBean> mCurrentAndHistoryCities;
    public String cityType;

    public static MainLandFragment newInstance() {
        MainLandFragment mainLandFragment = new MainLandFragment();
        Bundle bundle = new Bundle();
        mainLandFragment.setArguments(bundle);
        return mainLandFragment;
    }
    /**
     * The array order fixes the section order, because the initial-list observer appends each
     * letter's cities from A to Z.
     */
    public static final String[] cityPinyinFirstLetter = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, yet initView, initData and
        // initListener run again on every call, so each of them must cope with an already
        // populated rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city_picker, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initData() {
        // Each call makes new lists, and the adapter built next is given them; the observers later
        // clear and refill these same lists in place.
        mAllCities = new ArrayList();
        mCurrentAndHistoryCities = new ArrayList();
        mAdapter = new CityListAdapter(getActivity(), mAllCities, mCurrentAndHistoryCities, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        String allCityList = ZNetLocationManager.getInstance().getAllCityList();
        String currentAndHistoryCityList = ZNetLocationManager.getInstance().getCurrentAndHistoryCityList();
        try {
            List<CityBean> temp = new Gson().fromJson(allCityList,new TypeToken<List<CityBean>>() {
            }.getType());
            // An empty cache makes the refresh layout visible; either observer hides it again once
            // its request returns data.
            if(temp.size()>0){
                // Cached entries have their city names passed through GeoRepository.getCityEnToZH
                // before they are shown.
                mAllCities.addAll(temp.stream().map(cityBean -> {cityBean.setCity(GeoRepository.getInstance().getCityEnToZH(cityBean.getCity()));return cityBean;}).collect(Collectors.toList()));
                // The cast relies on initView having put SectionItemDecoration at index 0; setData
                // is what hands that decoration the current list.
                mAdapter.updateData(mAllCities);
                ((SectionItemDecoration)mRecyclerView.getItemDecorationAt(0)).setData(mAllCities);
            }else {
                mLlRefresh.setVisibility(View.VISIBLE);
            }
            List<CityBean> temp1 = new Gson().fromJson(currentAndHistoryCityList,new TypeToken<List<CityBean>>() {
            }.getType());
            if(temp1.size()>0){
                mCurrentAndHistoryCities.addAll(temp1.stream().map(cityBean -> {cityBean.setCity(GeoRepository.getInstance().getCityEnToZH(cityBean.getCity()));return cityBean;}).collect(Collectors.toList()));
            }else {
                mLlRefresh.setVisibility(View.VISIBLE);
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        // The view model is scoped to this fragment, and both requests fire on every onCreateView;
        // their answers arrive through the observers registered in initListener.
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        // The overseas picker makes the same calls with "01" as the first argument; the last
        // argument depends on OsUtils.isZh().
        mapPointViewModel.getCityInitialList("00","checkin", OsUtils.isZh()?"00":"01");
        mapPointViewModel.getHistoryCityList("00");
    }

    private void initListener(){
        // The observer is bound to the view lifecycle; a result with null data leaves the cached
        // list in place.
        mapPointViewModel.getInitialCityResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<InitialCityResponse>>() {
            @Override
            public void onChanged(BaseResult<InitialCityResponse> initialCityResponseBaseResult) {
                if(initialCityResponseBaseResult.data!=null){
                    mLlRefresh.setVisibility(View.GONE);
                    mAllCities.clear();
                    // A synthetic first row, whose pinyin is the localized current/history label,
                    // heads the list before the lettered sections.
                    CityBean tempCurrent = new CityBean();
                    tempCurrent.setPinyin(getString(R.string.current)+"/"+getString(R.string.history));
                    tempCurrent.setCityename("current/history");
                    mAllCities.add(tempCurrent);
                    // Example: 3 cities under A, 2 under B and none under any other letter give 6
                    // rows: the header, then A's three, then B's two.
                    for (String key : cityPinyinFirstLetter) {
                        mAllCities.addAll(initialCityResponseBaseResult.data.getData().getCityList(key));
                    }
                    // The full list, header row included, is cached as JSON so the next initData
                    // can show it at once.
                    ZNetLocationManager.getInstance().setAllCityList(new Gson().toJson(mAllCities));
                    mAdapter.updateData(mAllCities);
                    ((SectionItemDecoration)mRecyclerView.getItemDecorationAt(0)).setData(mAllCities);

                }
            }
        });
        mapPointViewModel.getHistoryCityResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<CityBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<CityBean>> listBaseListResult) {
                if(listBaseListResult.listData!=null){
                    mLlRefresh.setVisibility(View.GONE);
                    mCurrentAndHistoryCities.clear();
                    List<CityBean> result = new ArrayList<>();
                    // The saved location becomes the first entry, with its English name taken from
                    // getCityZHToEn and its coordinates from ZNetLocationManager.
                    CityBean currentCityBean =  new CityBean();
                    currentCityBean.setCountry(ZNetLocationManager.getInstance().getSaveCountry());
                    currentCityBean.setCity(ZNetLocationManager.getInstance().getSaveCity());
                    currentCityBean.setProvince(ZNetLocationManager.getInstance().getSaveProvince());
                    currentCityBean.setCityename(GeoRepository.getInstance().getCityZHToEn(ZNetLocationManager.getInstance().getSaveCity()));
                    currentCityBean.setLocation(new CityBean.LocationBean(ZNetLocationManager.getInstance().getLatitude(),ZNetLocationManager.getInstance().getLongitude()));
                    currentCityBean.setLat(ZNetLocationManager.getInstance().getLatitude());
                    currentCityBean.setLng(ZNetLocationManager.getInstance().getLongitude());
                    result.add(0,currentCityBean);
                    for(CityBean cityBean : listBaseListResult.listData){
                        // A history entry is skipped when its city equals the current city passed
                        // through getCityEnToZH, so the current city is not listed twice.
                        if(!cityBean.getCity().equals(GeoRepository.getInstance().getCityEnToZH(currentCityBean.getCity()))){
                            result.add(cityBean);
                        }
                    }
                    // Example: the current city plus 7 remaining history cities makes 8 entries,
                    // and only the first 6 are kept.
                    mCurrentAndHistoryCities.addAll(result.subList(0,Math.min(result.size(),6)));
                    ZNetLocationManager.getInstance().setCurrentAndHistoryCityList(new Gson().toJson(mCurrentAndHistoryCities));
                    // Only notifyDataSetChanged is called here, so the adapter must still be
                    // reading this same mCurrentAndHistoryCities object.
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The location row is refreshed each time scrolling comes to rest.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    mAdapter.refreshLocationItem();
                }
            }
        });
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.cp_city_recyclerview);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setHasFixedSize(true);

        // rootView can be reused, so decorations from an earlier pass are removed first. Otherwise
        // they would pile up, and index 0 might not hold the SectionItemDecoration that the casts
        // depend on.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        // initView runs before initData, so mAllCities here is still the list from an earlier
        // pass, or null on the first pass; the later setData calls supply the current list.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(getActivity(), mAllCities), 0);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()), 1);

        mIndexBar = (SideIndexBar) view.findViewById(R.id.cp_side_index_bar);
        mOverlayTextView = (TextView)view.findViewById(R.id.cp_overlay);
        mIndexBar.setNavigationBarHeight(50);
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);

        mLlRefresh = (LinearLayout)view.findViewById(R.id.ll_refresh);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void locate() {

    }

    /**
     * Stores the city, province, country and coordinates as the selection, asks the view model to
     * record the change in history, posts change_city_event, then closes the screen through
     * onBackPressed.
     */
    @Override
    public void changeCity(int position,CityBean cityBean) {
        ZNetLocationManager.getInstance().setSelectedCity(cityBean.getCity());
        ZNetLocationManager.getInstance().setSelectedProvince(cityBean.getProvince());
        ZNetLocationManager.getInstance().setSelectedCountry(cityBean.getCountry());
        ZNetLocationManager.getInstance().setSelectedCityLatitude(cityBean.getLat());
        ZNetLocationManager.getInstance().setSelectedCityLongitude(cityBean.getLng());
        mapPointViewModel.createCityChangeHistory(cityBean.getCity(),cityBean.getCountry());
        mapPointViewModel.sendEvent("change_city_event",new BaseEvent("切换城市"));
        getActivity().onBackPressed();
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // The adapter scrolls by section letter; the position argument is not used.
        mAdapter.scrollToSection(index);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be CityPickerActivity; any other context makes this cast throw
        // ClassCastException.
        cityType = ((CityPickerActivity)context).toValue();
    }
}

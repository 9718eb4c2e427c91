/*
 * Lists overseas cities in lettered sections under a current/history block, and lets the user pick
 * one as the selected city. Two JSON lists cached under the overseas keys of ZNetLocationManager
 * fill the list first. MapPointViewModel answers then replace them, and each answer is written
 * back to the cache. initView must run before initData, which must run before initListener: the
 * adapter needs the layout manager and RecyclerView, and the observers need the view model. The
 * event sent on selection depends on cityType, which comes from the host activity in onAttach.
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

/**
 * Only changeCity and onIndexChanged act; the click, locate and TextWatcher callbacks are left
 * empty.
 */
public class OverseaFragment extends BaseFragment implements TextWatcher, View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    private RecyclerView mRecyclerView;
    private CityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<CityBean> mAllCities;
    private SideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    private int locateState;
    private MapPointViewModel mapPointViewModel;
    private View rootView;
    private LinearLayout mLlRefresh;
    /**
     * Holds the current city followed by history cities, capped at six entries by the history
     * observer.
     */
    private List<CityBean> mCurrentAndHistoryCities;
    /**
     * Assigned in onAttach; changeCity uses it to choose which event name to post.
     */
    public String cityType;

    public static OverseaFragment newInstance() {
        OverseaFragment overseaFragment = new OverseaFragment();
        Bundle bundle = new Bundle();
        overseaFragment.setArguments(bundle);
        return overseaFragment;
    }

    /**
     * Each letter is a key for getCityList, and the order here becomes the order of the sections
     * on screen.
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
        // The view is inflated only once, but the setup steps below repeat on every call, so they
        // must cope with a view that already holds data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city_picker, container, false);
        }
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initData() {
        mAllCities = new ArrayList();
        // Fresh lists are made on each call and passed straight into the new adapter.
        mCurrentAndHistoryCities = new ArrayList();
        mAdapter = new CityListAdapter(getActivity(), mAllCities, mCurrentAndHistoryCities, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The overseas cache keys are read here, separate from the mainland ones.
        String allOverseaCityList = ZNetLocationManager.getInstance().getAllOverseaCityList();
        String currentAndHistoryOverseaCityList = ZNetLocationManager.getInstance().getCurrentAndHistoryOverseaCityList();
        try {
            List<CityBean> temp = new Gson().fromJson(allOverseaCityList, new TypeToken<List<CityBean>>() {
            }.getType());
            // An empty cached list shows the refresh layout until an observer receives data.
            if (temp.size() > 0) {
                // Cached overseas entries are added as stored, with no name conversion.
                mAllCities.addAll(temp);
                // The SectionItemDecoration cast depends on the decoration order set up in
                // initView.
                mAdapter.updateData(mAllCities);
                ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mAllCities);
            } else {
                mLlRefresh.setVisibility(View.VISIBLE);
            }

            List<CityBean> temp1 = new Gson().fromJson(currentAndHistoryOverseaCityList, new TypeToken<List<CityBean>>() {
            }.getType());
            if (temp1.size() > 0) {
                mCurrentAndHistoryCities.addAll(temp1);
            } else {
                mLlRefresh.setVisibility(View.VISIBLE);
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        // Both requests are issued again on every onCreateView; their answers come back through
        // the observers in initListener.
        mapPointViewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        // The first argument is "01" here, where the mainland picker passes "00"; the last
        // argument is chosen by OsUtils.isZh().
        mapPointViewModel.getCityInitialList("01","checkin", OsUtils.isZh()?"00":"01");
        mapPointViewModel.getHistoryCityList("01");

    }

    private void initListener() {
        // The observer follows the view lifecycle; null data leaves the current list unchanged.
        mapPointViewModel.getInitialCityResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<InitialCityResponse>>() {
            @Override
            public void onChanged(BaseResult<InitialCityResponse> initialCityResponseBaseResult) {
                if (initialCityResponseBaseResult.data != null) {
                    mLlRefresh.setVisibility(View.GONE);
                    mAllCities.clear();
                    // A header row labelled current/history comes first, so the current/history
                    // block sits at the top of the list.
                    CityBean tempCurrent = new CityBean();
                    tempCurrent.setPinyin(getString(R.string.current) + "/" + getString(R.string.history));
                    tempCurrent.setCityename("current/history");
                    mAllCities.add(tempCurrent);
                    // Example: 4 cities under L, 1 under P and none elsewhere give 6 rows: the
                    // header, the four L cities, then the P city.
                    for (String key : cityPinyinFirstLetter) {
                        mAllCities.addAll(initialCityResponseBaseResult.data.getData().getCityList(key));
                    }
                    // Stored under the overseas key for use by the next initData.
                    ZNetLocationManager.getInstance().setAllOverseaCityList(new Gson().toJson(mAllCities));
                    mAdapter.updateData(mAllCities);
                    ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mAllCities);
                }

            }
        });
        mapPointViewModel.getHistoryCityResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<CityBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<CityBean>> listBaseListResult) {
                if (listBaseListResult.listData != null) {
                    mLlRefresh.setVisibility(View.GONE);
                    mCurrentAndHistoryCities.clear();
                    List<CityBean> result = new ArrayList<>();
                    // The current city is built from the saved location and always placed first.
                    CityBean currentCityBean = new CityBean();
                    currentCityBean.setCountry(ZNetLocationManager.getInstance().getSaveCountry());
                    currentCityBean.setCity(ZNetLocationManager.getInstance().getSaveCity());
                    currentCityBean.setProvince(ZNetLocationManager.getInstance().getSaveProvince());
                    currentCityBean.setCityename(GeoRepository.getInstance().getCityZHToEn(ZNetLocationManager.getInstance().getSaveCity()));
                    currentCityBean.setLocation(new CityBean.LocationBean(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude()));
                    currentCityBean.setLat(ZNetLocationManager.getInstance().getLatitude());
                    currentCityBean.setLng(ZNetLocationManager.getInstance().getLongitude());
                    result.add(0, currentCityBean);
                    for (CityBean cityBean : listBaseListResult.listData) {
                        // City names are compared as they are, with no conversion. Example: saved
                        // city "X" with history X, Y, Z keeps only Y and Z after the current
                        // entry.
                        if (!cityBean.getCity().equals(currentCityBean.getCity())) {
                            result.add(cityBean);
                        }
                    }
                    // Example: 1 current city plus 2 history cities is 3 entries, all kept; 9
                    // entries would be cut to the first 6.
                    mCurrentAndHistoryCities.addAll(result.subList(0, Math.min(result.size(), 6)));
                    ZNetLocationManager.getInstance().setCurrentAndHistoryOverseaCityList(new Gson().toJson(mCurrentAndHistoryCities));
                    // The adapter is only notified, so this list object must stay the one the
                    // adapter was built with.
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
                // The location row is redrawn only after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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


        // Clearing old decorations keeps SectionItemDecoration at index 0 when rootView is reused;
        // without this the casts could hit another decoration.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        // At this point mAllCities is still null or the previous pass's list, because initData
        // runs after initView; setData supplies the current list later.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(getActivity(), mAllCities), 0);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()), 1);

        mIndexBar = (SideIndexBar) view.findViewById(R.id.cp_side_index_bar);
        mOverlayTextView = (TextView) view.findViewById(R.id.cp_overlay);
        mIndexBar.setNavigationBarHeight(50);
        // Letter touches on the index bar arrive in onIndexChanged.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);

        mLlRefresh = (LinearLayout) view.findViewById(R.id.ll_refresh);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 切换城市
     */
    @Override
    public void changeCity(int position,CityBean cityBean) {
        // The selected city, province, country and coordinates are written to ZNetLocationManager
        // before the history request and the event are sent.
        ZNetLocationManager.getInstance().setSelectedCity(cityBean.getCity());
        ZNetLocationManager.getInstance().setSelectedProvince(cityBean.getProvince());
        ZNetLocationManager.getInstance().setSelectedCountry(cityBean.getCountry());
        ZNetLocationManager.getInstance().setSelectedCityLatitude(cityBean.getLat());
        ZNetLocationManager.getInstance().setSelectedCityLongitude(cityBean.getLng());
        mapPointViewModel.createCityChangeHistory(cityBean.getCity(),cityBean.getCountry());
        // cityType "01" posts change_city_event; any other value, including null, posts
        // change_city_event_dot.
        if("01".equals(cityType)){
            mapPointViewModel.sendEvent("change_city_event",new BaseEvent("切换城市"));
        }else {
            mapPointViewModel.sendEvent("change_city_event_dot",new BaseEvent("切换城市"));
        }
        // Leaves the picker once the selection and the event are done.
        getActivity().onBackPressed();
    }


    @Override
    public void locate() {

    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Only the letter is used; the adapter finds that section itself.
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
        // A host other than CityPickerActivity makes this cast throw ClassCastException.
        cityType = ((CityPickerActivity) context).toValue();
    }

}

/*
 * Shows one city's operator details page: a row of operator tabs, the network generations, LTE and
 * NR vendor tables, APN entries, USSD codes and a supplement note for the selected operator, plus
 * business hall and package lists. onCreateView runs initView, then initData, which creates the
 * lists, adapters and view models, then initListener, which registers observers on them, so that
 * order must hold. refreshData, run on every resume and on two bus events, asks OperatorViewModel
 * for data. The LiveData observers fill the fragment's shared lists and adapters. The operator
 * result is split into per-operator lists indexed like the tabs, and curPos selects which entry
 * loadTabView renders.
 */
package com.brarerio.android.znet.city_page.ui.network_page;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.BusinessHallResponse;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PackageResponse;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.city_page.OperatorViewModel;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.operator_edit.operator.OperatorEditActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.CommonSubTitle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class NetworkPageFragment extends BaseFragment {
    public TextView tv2G;
    public TextView tv3G;
    public TextView tv4G;
    public TextView tvMsWifi;
    public TextView tv5G;
    /**
     * 15dp converted to pixels in initView; createTableCell uses it for the left and right padding
     * of every vendor column.
     */
    private int dp_15;
    public TextView tv2GDetailed;
    public TextView tv3GDetailed;
    public TextView tv4GDetailed;
    public TextView tvMsDetailed;
    public TextView tv5GDetailed;
    /**
     * The selection fields below are copied from the arguments in onCreateView and passed
     * unchanged to every query and to the screens this page opens.
     */
    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedRegion;
    private double mSelectedLng;
    private double mSelectedLat;

    private Context mContext;
    private CommonSubTitle mCstOperatorInfo;
    private CommonSubTitle mCstBusinessHall;
    private CommonSubTitle mCstPackage;
    private LinearLayout mLlScrollTabs;
    private LinearLayout mLlOperatorInfo;
    private TextView mTvNoOperator;
    private TextView mTvOperatorUpdateTime;

    /**
     * Rebuilt by loadTabView for each selected operator by sorting its network entries on their
     * classify code; handleNetworkSupport then reads them to fill and colour the five rows.
     */
    public List<String> network2G = new ArrayList<>();
    public List<String> network3G = new ArrayList<>();
    public List<String> network4G = new ArrayList<>();
    public List<String> networkMsWifi = new ArrayList<>();
    public List<String> network5G = new ArrayList<>();


    private View include_lte;
    private View include_nr;
    private TextView mTvNoBusinessHall;
    private TextView mTvNoPackage;
    private RecyclerView mRvBusinessHallList;
    private RecyclerView mRvPackageList;
    private RecyclerView mRvApn;
    private LinearLayout mLlApn;
    private LinearLayout mLlSupplement;
    private TextView mTvSupplement;
    private LinearLayout mLlUssd;
    private RecyclerView mRvUssd;
    private TextView mTvEditPoint;
    private TextView mTvAddTestPoint;
    public View bottomView;
    public NestedScrollView pageScrollView;


    private OperatorViewModel operatorViewModel;
    /**
     * Holds the operators in the same order as the tabs, so index curPos gives the selected one;
     * the edit button reads its id from here.
     */
    private ArrayList<CityOperatorParameterSetListResponse.DataBean> mOperatorList;
    private ArrayList<BusinessHallResponse.DataBean>                 mBusinessHallList;
    private ArrayList<PackageResponse.DataBean>                      mPackageList;
    private BusinessHallAdapter                                      mBusinessHallAdapter;
    /**
     * Only cleared and refilled in place after initData, never replaced there, because ApnAdapter
     * was given this same list object; the same holds for mCurUssdList and UssdAdapter below.
     */
    private ArrayList<ApnBean>                                       mCurApnList;
    private ArrayList<ArrayList<ApnBean>>                            mAllApnList;//所有的Apn集合
    private ArrayList<UssdBean>  mCurUssdList;
    /**
     * Starts as the empty string, so the supplement block stays hidden until a loaded operator
     * supplies text.
     */
    private String               mCurSupplement = "";
    private ArrayList<ArrayList<UssdBean>> mAllUssdList;//所有的ussd集合
    private ArrayList<String>    mAllSupplement;//所有的补充说明
    private ArrayList<CityOperatorListResponse.DataBean.LteBean> mAllLteBeanList;
    private ArrayList<CityOperatorListResponse.DataBean.NrBean> mAllNrBeanList;
    /**
     * Rebuilt by loadTabView for each selection from the selected item's lte data; set to null
     * when that item has none, which hides the LTE block.
     */
    private CityOperatorListResponse.DataBean.LteBean            mCurLteBean;
    private CityOperatorListResponse.DataBean.NrBean             mCurNrBean;
    private PackageAdaper                                        mPackageAdapter;

    private ApnAdapter mApnAdapter;
    private UssdAdapter                                            mUssdAdapter;
    public DotViewModel dotViewModel;
    private View rootView;

    /**
     * Packs the selection and ylimit into the arguments bundle; onCreateView and initData read
     * them back by the same keys, so a key renamed here must be renamed there too.
     */
    public static NetworkPageFragment newInstance(String mSelectedCity, String mSelectedCountry, String mSelectedRegion, double lng, double lat, String ylimit) {
        NetworkPageFragment fragment = new NetworkPageFragment();
        Bundle args = new Bundle();
        args.putString("arg_city", mSelectedCity);
        args.putString("arg_country", mSelectedCountry);
        args.putString("arg_region", mSelectedRegion);
        args.putDouble("arg_lng", lng);
        args.putDouble("arg_lat", lat);
        args.putString("arg_ylimit", ylimit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call and reused afterwards, but initView,
        // initData and initListener still run each time, rebinding fields and creating fresh lists
        // and adapters for the same views.
        if (rootView == null) {
            rootView    =inflater.inflate(R.layout.network_page_fragment,container,false);
        }

        // Requires the fragment to have been built by newInstance, since the arguments bundle is
        // read without a null check; missing doubles read back as 0.
        Bundle bundle = getArguments();
        mSelectedCity = bundle.getString("arg_city");
        mSelectedCountry = bundle.getString("arg_country");
        mSelectedRegion = bundle.getString("arg_region");
        mSelectedLng = bundle.getDouble("arg_lng");
        mSelectedLat = bundle.getDouble("arg_lat");
        mContext = getContext();

        // initData needs the views found by initView, and initListener needs the adapters and view
        // models made by initData, so these three calls cannot be reordered.
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit, create-point or point-list screens
        // opened here shows fresh data without any result handling.
        refreshData();
    }

    private void initView(View view) {
        dp_15 = SizeUtil.dip2px(getActivity(), 15);
        mCstOperatorInfo = view.findViewById(R.id.cst_operator_info);
        mCstBusinessHall = view.findViewById(R.id.cst_business_hall);
        mCstPackage = view.findViewById(R.id.cst_package);
        mLlScrollTabs = view.findViewById(R.id.ll_scroll_tabs);
        mLlOperatorInfo = view.findViewById(R.id.ll_operator_info);
        mTvNoOperator = view.findViewById(R.id.tv_no_operator);
        mTvOperatorUpdateTime = view.findViewById(R.id.tv_operator_update_time);
        mTvNoBusinessHall = view.findViewById(R.id.tv_no_business_hall);
        mTvNoPackage = view.findViewById(R.id.tv_no_package);
        mRvBusinessHallList = view.findViewById(R.id.rv_business_hall_list);
        mRvPackageList = view.findViewById(R.id.rv_package_list);
        mRvApn = view.findViewById(R.id.rv_apn);
        mLlApn = view.findViewById(R.id.ll_apn);
        mLlSupplement = view.findViewById(R.id.ll_supplement);
        mTvSupplement = view.findViewById(R.id.tv_supplement);
        mLlUssd = view.findViewById(R.id.ll_ussd);
        mRvUssd = view.findViewById(R.id.rv_ussd);
        tv2G = view.findViewById(R.id.tv_2G);
        tv3G = view.findViewById(R.id.tv_3G);
        tv4G = view.findViewById(R.id.tv_4G);
        tvMsWifi = view.findViewById(R.id.tv_msWifi);
        tv5G = view.findViewById(R.id.tv_5G);
        tv2GDetailed = view.findViewById(R.id.tv_2G_detailed);
        tv3GDetailed = view.findViewById(R.id.tv_3G_detailed);
        tv4GDetailed = view.findViewById(R.id.tv_4G_detailed);
        tvMsDetailed = view.findViewById(R.id.tv_MS_detailed);
        tv5GDetailed = view.findViewById(R.id.tv_5G_detailed);
        include_lte = view.findViewById(R.id.include_lte);
        include_nr = view.findViewById(R.id.include_nr);
        bottomView = view.findViewById(R.id.v_bottom);
        pageScrollView = view.findViewById(R.id.f_t_page);

        // The edit and add buttons are looked up inside the subtitle widgets rather than the root
        // view, so they must exist in those widgets' layouts.
        mTvEditPoint = mCstOperatorInfo.findViewById(R.id.tv_edit);
        mTvAddTestPoint = mCstBusinessHall.findViewById(R.id.tv_add);
    }

    private void initData() {
        // All lists start empty; the observers and loadTabView later fill them in place.
        mOperatorList = new ArrayList<>();
        mBusinessHallList = new ArrayList<>();
        mCurApnList = new ArrayList<>();
        mAllApnList = new ArrayList<>();
        mCurUssdList = new ArrayList<>();
        mAllUssdList = new ArrayList<>();
        mAllSupplement = new ArrayList<>();
        mAllLteBeanList = new ArrayList<>();
        mAllNrBeanList = new ArrayList<>();
        mPackageList = new ArrayList<>();

        // mOperatorList was just created empty, so this always hides the button here; the operator
        // observer repeats the same test once data arrives.
        mTvEditPoint.setVisibility(UserRepository.getInstance().getOperatorEdit() && mOperatorList.size() > 0 ? View.VISIBLE : View.GONE);
        // Each adapter receives the list object it displays, and later updates go through
        // clear/addAll plus notifyDataSetChanged on that object.
        mApnAdapter = new ApnAdapter(mCurApnList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvApn, R.drawable.recycler_view_divider_bg_height_10);
        mRvApn.setAdapter(mApnAdapter);

        mUssdAdapter = new UssdAdapter(mCurUssdList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvUssd, R.drawable.recycler_view_divider_bg_e5e5e5_height_0_5);
        mRvUssd.setAdapter(mUssdAdapter);

        mBusinessHallAdapter = new BusinessHallAdapter(mBusinessHallList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvBusinessHallList, R.drawable.recycler_view_divider_bg_height_10);
        mRvBusinessHallList.setAdapter(mBusinessHallAdapter);

        mPackageAdapter = new PackageAdaper(mPackageList, mContext);
        CommonUtils.initVerticalRecycleView(mContext, mRvPackageList, R.drawable.recycler_view_divider_bg_height_12);
        mRvPackageList.setAdapter(mPackageAdapter);

        // ylimit from the arguments reaches OperatorViewModel through its factory; the provider is
        // scoped to this fragment, so a recreated view gets the same view model back.
        operatorViewModel = new ViewModelProvider(this, new OperatorViewModel.OperatorViewModelFactory(getArguments().getString("arg_ylimit"))).get(OperatorViewModel.class);
        addBaseObserver(operatorViewModel);
        String countryName = GeoRepository.getInstance().getCountryName(mSelectedCountry);
        String cityName = GeoRepository.getInstance().getCountryName(mSelectedCity);
        // dotViewModel serves the add-point button and the two refresh events registered in
        // initListener.
        dotViewModel = new ViewModelProvider(this).get(DotViewModel.class);


        addBaseObserver(operatorViewModel);
    }


    /**
     * 功能描述：创建表格的一列单元格视图
     */

    private void createTableCell(LinearLayout linearLayout, String value) {
        // Fills one vendor column with a single-line, ellipsized text per comma-separated piece of
        // value; e.g. "X,Y" yields two lines, while an empty string still yields one empty line
        // because split returns one empty element.
        String[] valueArr;
        // Old cells are removed first so that repeated tab selections replace the column instead
        // of stacking new lines under the old ones.
        linearLayout.removeAllViews();
        valueArr = value.split(",");
        for (String s : valueArr) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxLines(1);
            tv.setSingleLine(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.znet_color_001));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(s);
            linearLayout.addView(tv);
        }
        // The padding, gravity and bordered background are applied to the container after the
        // cells are added, giving every column the same frame.
        linearLayout.setPadding(dp_15, 0, dp_15, 0);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_bg_ffffff_left_storke_e5e5e5);
    }


    /**
     * 从结果中提取tab，并新建视图添加到tab布局中
     */
    private int curPos = 0;

    /**
     * Rebuilds the tab strip with one TextView per operator, in result order, so child index i
     * matches list index i; the child at curPos is styled as selected and all others as plain.
     */
    private void createTabs(BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>> result) {
        mLlScrollTabs.removeAllViews();
        for (int i = 0; i < result.listData.size(); i++) {
            final CityOperatorParameterSetListResponse.DataBean item = result.listData.get(i);
            final int index = i;
            final TextView itemView = new TextView(mContext);
            // Selected style is the blue, bold 16sp text on a rounded background; unselected tabs
            // get no background and grey 14sp normal text, and the click handler below toggles
            // between the same two looks.
            if (curPos == index) {
                itemView.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_17);
                itemView.setTextColor(
                        mContext.getResources().getColor(R.color.common_blue)
                );
                itemView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                itemView.setBackgroundResource(0);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                itemView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                itemView.setTextColor(
                        mContext.getResources().getColor(R.color.common_grey)
                );
            }
            itemView.setText(item.operator);
            LinearLayout.MarginLayoutParams params;
            // Only the first tab gets a 15dp start margin; later tabs sit directly after the
            // previous one, separated only by their 18dp side padding.
            if (index == 0) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(SizeUtil.dip2px(mContext, 15));
            } else {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            itemView.setLayoutParams(params);
            itemView.setPadding(SizeUtil.dip2px(mContext, 18),
                    SizeUtil.dip2px(mContext, 6),
                    SizeUtil.dip2px(mContext, 18),
                    SizeUtil.dip2px(mContext, 6));
            // Each listener captures its own index and the result that built it, so a click
            // renders the data from that result, not from a later one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = (TextView) view;
                    tv.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_17);
                    tv.setTextColor(mContext.getResources().getColor(R.color.common_blue));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // Un-styles the previous tab only when it differs from the clicked one and
                    // still exists in the strip; clicking the selected tab again just reapplies
                    // its style and reloads it.
                    if (curPos != index && curPos < mLlScrollTabs.getChildCount()) {
                        TextView textView = (TextView) mLlScrollTabs.getChildAt(curPos);
                        textView.setBackgroundResource(0);
                        textView.setTextColor(mContext.getResources().getColor(R.color.common_grey));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                    curPos = index;
                    // curPos is updated before loadTabView because that method reads curPos to
                    // pick the APN, USSD and supplement entries.
                    loadTabView(result.listData.get(curPos));
                }
            });
            mLlScrollTabs.addView(itemView);
        }
    }


    private void initListener() {
        // Opens the point detail with the item's own dotid when it is present and non-empty,
        // otherwise with the id the adapter passed in.
        mBusinessHallAdapter.setOnItemClickListener(new BusinessHallAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String dotId) {
                MyReleaseDotDetailActivity.start(getActivity(), mBusinessHallList.get(pos) != null &&
                        !TextUtils.isEmpty(mBusinessHallList.get(pos).dotid) ? mBusinessHallList.get(pos).dotid : dotId);
            }
        });
        // Handles each operator result: replaces mOperatorList, rebuilds the three per-operator
        // lists in result order, then shows either the empty message or the tabs and the selected
        // operator.
        operatorViewModel.getCityOperatorResult().observe(getViewLifecycleOwner(), new Observer<BaseListResultWithOtherData<CityOperatorParameterSetListResponse,
                List<CityOperatorParameterSetListResponse.DataBean>>>() {
            @Override
            public void onChanged(
                    BaseListResultWithOtherData<CityOperatorParameterSetListResponse,
                            List<CityOperatorParameterSetListResponse.DataBean>> result) {
                // The subtitle count comes from totalRows reported by the result, not from the
                // size of listData.
                mCstOperatorInfo.setNum(result.totalRows);
                mOperatorList.clear();
                mOperatorList.addAll(result.listData);
                mTvEditPoint.setVisibility(UserRepository.getInstance().getOperatorEdit() && mOperatorList.size() > 0 ? View.VISIBLE : View.GONE);
                // TypeToken keeps the generic element types so Gson can build ArrayList<ApnBean>
                // and ArrayList<UssdBean> from the JSON strings stored on each item.
                Type applistType = new TypeToken<ArrayList<ApnBean>>() {
                }.getType();
                Type appstype = new TypeToken<ArrayList<UssdBean>>() {
                }.getType();
                mAllApnList.clear();
                mAllUssdList.clear();
                mAllSupplement.clear();
                // One entry is added to each of the three lists per operator, so all three always
                // have the same length as listData and share its indexes; Gson gives null for a
                // null or empty JSON field, which loadTabView checks for.
                for (CityOperatorParameterSetListResponse.DataBean item : result.listData) {
                    ArrayList<ApnBean> applist = new Gson().fromJson(item.apnpoint, applistType);
                    mAllApnList.add(applist);
                    ArrayList<UssdBean> appsList = new Gson().fromJson(item.ussd, appstype);
                    mAllUssdList.add(appsList);
                    mAllSupplement.add(item.backup);
                }
                    // An empty result hides the whole operator block and shows the no-operator
                    // text instead; tabs and details are then left as they were.
                    if (CommonUtils.isListEmpty(result.listData)) {
                        //没有数据
                        mLlOperatorInfo.setVisibility(View.GONE);
                        mTvNoOperator.setVisibility(View.VISIBLE);
                    } else {
                        //显示有数据
                        mLlOperatorInfo.setVisibility(View.VISIBLE);
                        mTvNoOperator.setVisibility(View.GONE);
                        // This shows the first operator's update time, and loadTabView immediately
                        // overwrites it with the selected operator's time formatted the same way.
                        mTvOperatorUpdateTime.setText(getString(R.string.network_page_fragment_text_0) + " " +
                                TimeUtil.InformationTime2(
                                        mContext,
                                        result.listData.get(0).updatetime,
                                        "yyyy-MM-dd"));
                        // A curPos past a shorter result falls back to the first tab, so the
                        // highlight, the details and the edit button all follow an existing one.
                        if (curPos >= result.listData.size()) {
                            curPos = 0;
                        }
                        createTabs(result);
                        loadTabView(result.listData.get(curPos));
                    }

            }
        });

        // Fills the business hall list; the count, the empty message and the page background all
        // follow the size of the returned data.
        operatorViewModel.getBusinessHallListResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<BusinessHallResponse>>() {
            @Override
            public void onChanged(BaseResult<BusinessHallResponse> result) {
                // Assumes result.data and its list are present, since size() is called before the
                // emptiness check.
                mCstBusinessHall.setNum(result.data.getData().size());
                if (CommonUtils.isListEmpty(result.data.getData())) {
                    mTvNoBusinessHall.setVisibility(View.VISIBLE);
                    mRvBusinessHallList.setVisibility(View.GONE);
                    // With no halls the bottom view and scroll view turn white; with halls they
                    // use znet_color_003 behind the list.
                    bottomView.setBackgroundResource(R.color.text_color_white);
                    pageScrollView.setBackgroundResource(R.color.text_color_white);
                } else {
                    mTvNoBusinessHall.setVisibility(View.GONE);
                    mRvBusinessHallList.setVisibility(View.VISIBLE);
                    bottomView.setBackgroundResource(R.color.znet_color_003);
                    pageScrollView.setBackgroundResource(R.color.znet_color_003);

                }
                // Appends rather than replaces, which is why refreshData clears mBusinessHallList
                // before each query.
                mBusinessHallList.addAll(result.data.getData());

                mBusinessHallAdapter.notifyDataSetChanged();
            }
        });

        // Same pattern as the business hall observer: the count, empty text and list visibility
        // follow the data, and the rows are appended to mPackageList, which refreshData clears
        // first.
        operatorViewModel.getPackageListResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<PackageResponse>>() {
            @Override
            public void onChanged(BaseResult<PackageResponse> result) {
                mCstPackage.setNum(result.data.getData().size());
                if (CommonUtils.isListEmpty(result.data.getData())) {
                    mTvNoPackage.setVisibility(View.VISIBLE);
                    mRvPackageList.setVisibility(View.GONE);
                } else {
                    mTvNoPackage.setVisibility(View.GONE);
                    mRvPackageList.setVisibility(View.VISIBLE);
                }
                mPackageList.addAll(result.data.getData());

                mPackageAdapter.notifyDataSetChanged();
            }
        });


        // Any event on this key reloads the whole page; the event's contents are not read.
        dotViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });


        // This event also reloads everything; its String payload is ignored.
        dotViewModel.registerEvent("refresh_all_net_page", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String needNetWork) {
                refreshData();
            }
        });

        // The button is visible only while mOperatorList is non-empty, which keeps curPos pointing
        // at an existing operator when it is tapped.
        mTvEditPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countryName = GeoRepository.getInstance().getCountryName(mSelectedCountry);
                String cityName = GeoRepository.getInstance().getCountryName(mSelectedCity);
                // The region is built from the names looked up for the selected country and city,
                // the same way refreshData builds it for the operator query.
                OperatorEditActivity.start(getActivity(), mOperatorList.get(curPos).id, CommonUtils.getRegion(countryName, cityName), cityName);
            }
        });

        // Asks dotViewModel for the user's points for this city and country before deciding which
        // screen to open.
        mTvAddTestPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dotViewModel.getMineDot(2, "", mSelectedCity, mSelectedCountry, new CommonCallback<List<MineDotBean.DataBean>>() {
                    @Override
                    public void onError(String message) {
                        Debug.log(TAG, message + "");
                    }

                    @Override
                    public void onSuccess(List<MineDotBean.DataBean> dataBeans) {
                        // With no points, or a null list, it opens point creation with the current
                        // slot1_data and slot2_data values from LiveDataBus; otherwise it opens
                        // the user's point list for this city.
                        if (dataBeans == null || dataBeans.isEmpty()) {
                            CopyOnWriteArrayList slot1_data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot1_data").getValue();
                            CopyOnWriteArrayList slot2_data = (CopyOnWriteArrayList) LiveDataBus.get().with("slot2_data").getValue();
                            CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT, slot1_data, slot2_data, mSelectedCity, mSelectedCountry);
                        } else {
                            MyDotMainActivity.start(getActivity(), mSelectedCity, mSelectedCountry);
                        }
                    }
                });

            }
        });
    }


    /**
     * Renders one operator: network rows, LTE and NR vendor blocks, then the APN, USSD and
     * supplement entries, which are taken from the per-operator lists at curPos rather than from
     * item.
     */
    private void loadTabView(CityOperatorParameterSetListResponse.DataBean item) {
        mTvOperatorUpdateTime.setText(getString(R.string.network_page_fragment_text_0) + " " + TimeUtil.InformationTime2(getContext(), item.updatetime, "yyyy-MM-dd"));

        // The five lists are cleared first so the previous tab's networks never leak into this
        // one.
        network2G.clear();
        network3G.clear();
        network4G.clear();
        networkMsWifi.clear();
        network5G.clear();

        // Codes "00" to "03" go to the 2G, 3G, 4G and MsWifi lists; any other code, including
        // null, lands in network5G.
        if (!CommonUtils.isListEmpty(item.network)) {
            for (int i = 0; i < item.network.size(); i++) {
                if ("00".equals(item.network.get(i).classify)) {
                    network2G.add(item.network.get(i).network);
                } else if ("01".equals(item.network.get(i).classify)) {
                    network3G.add(item.network.get(i).network);
                } else if ("02".equals(item.network.get(i).classify)) {
                    network4G.add(item.network.get(i).network);
                } else if ("03".equals(item.network.get(i).classify)) {
                    networkMsWifi.add(item.network.get(i).network);
                } else {
                    network5G.add(item.network.get(i).network);
                }
            }
        }

        // Must follow the classification loop, because handleNetworkSupport reads the five lists
        // just filled; its argument is not used for the display.
        handleNetworkSupport(item.networksupport);
        //处理5G 4G设备厂商
        if (item.lte != null) {
            // A fresh LteBean is built for display: each list of band or vendor entries becomes
            // one string joined by "/"; e.g. channel names "B3" and "B7" give "B3/B7", and a
            // missing or empty list gives "".
            mCurLteBean = new CityOperatorListResponse.DataBean.LteBean();
            List<String> lists = new ArrayList<>();
            if (!CommonUtils.isListEmpty(item.lte.band)) {
                for (int i = 0; i < item.lte.band.size(); i++) {
                    lists.add(item.lte.band.get(i).channelname);
                }
            }

            mCurLteBean.setRegionlimit(item.lte.regionlimit);
            mCurLteBean.setChannelname(TextUtils.join("/", lists));
            // The temporary list is reused for each field, so it is cleared after every join;
            // TextUtils.join has already produced an independent string.
            lists.clear();

            if (!CommonUtils.isListEmpty(item.lte.core)) {
                for (int i = 0; i < item.lte.core.size(); i++) {
                    lists.add(item.lte.core.get(i).devicemanufacturer);
                }
            }
            mCurLteBean.setCorenetdevicemanufacturer(TextUtils.join("/", lists));
            lists.clear();

            if (!CommonUtils.isListEmpty(item.lte.station)) {
                for (int i = 0; i < item.lte.station.size(); i++) {
                    lists.add(item.lte.station.get(i).devicemanufacturer);
                }
            }
            mCurLteBean.setBasestationdevicemanufacturer(TextUtils.join("/", lists));
            lists.clear();

            if (!CommonUtils.isListEmpty(item.lte.ims)) {
                for (int i = 0; i < item.lte.ims.size(); i++) {
                    lists.add(item.lte.ims.get(i).devicemanufacturer);
                }
            }
            mCurLteBean.setIpmediadevicemanufacturer(TextUtils.join("/", lists));
        } else {
            mCurLteBean = null;
        }


        if (item.nr != null) {
            // NR is handled like LTE, except that it has no IMS vendor list.
            mCurNrBean = new CityOperatorListResponse.DataBean.NrBean();
            mCurNrBean.setRegionlimit(item.nr.regionlimit);
            List<String> lists = new ArrayList<>();
            if (!CommonUtils.isListEmpty(item.nr.band)) {
                for (int i = 0; i < item.nr.band.size(); i++) {
                    lists.add(item.nr.band.get(i).channelname);
                }
            }
            mCurNrBean.setChannelname(TextUtils.join("/", lists));
            lists.clear();

            if (!CommonUtils.isListEmpty(item.nr.core)) {
                for (int i = 0; i < item.nr.core.size(); i++) {
                    lists.add(item.nr.core.get(i).devicemanufacturer);
                }
            }
            mCurNrBean.setCorenetdevicemanufacturer(TextUtils.join("/", lists));
            lists.clear();

            if (!CommonUtils.isListEmpty(item.nr.station)) {
                for (int i = 0; i < item.nr.station.size(); i++) {
                    lists.add(item.nr.station.get(i).devicemanufacturer);
                }
            }
            mCurNrBean.setBasestationdevicemanufacturer(TextUtils.join("/", lists));
        } else {
            mCurNrBean = null;
        }
        // The LTE block is shown only when at least one of its five strings is non-empty; an lte
        // object whose lists are all empty and whose region limit is empty stays hidden.
        if (mCurLteBean != null && (!StringUtils.isEmptyString(mCurLteBean.getBasestationdevicemanufacturer())
                || !StringUtils.isEmptyString(mCurLteBean.getCorenetdevicemanufacturer()) ||
                !StringUtils.isEmptyString(mCurLteBean.getIpmediadevicemanufacturer()) ||
                !StringUtils.isEmptyString(mCurLteBean.getChannelname()) ||
                !StringUtils.isEmptyString(mCurLteBean.getRegionlimit()))
        ) {
            include_lte.setVisibility(View.VISIBLE);
            handleLteNetworkEquipmentVender(include_lte, mCurLteBean);
        } else {
            include_lte.setVisibility(View.GONE);
        }
        // NR uses the same test over its four strings.
        if (mCurNrBean != null && (!StringUtils.isEmptyString(mCurNrBean.getBasestationdevicemanufacturer())
                || !StringUtils.isEmptyString(mCurNrBean.getCorenetdevicemanufacturer())
                || !StringUtils.isEmptyString(mCurNrBean.getChannelname()) ||
                !StringUtils.isEmptyString(mCurNrBean.getRegionlimit()))
        ) {
            include_nr.setVisibility(View.VISIBLE);
            handleNrNetworkEquipmentVender(include_nr, mCurNrBean);
        } else {
            include_nr.setVisibility(View.GONE);
        }
        //更新apn接入点
        mCurApnList.clear();
        // The bounds and null checks cover an empty result, a curPos beyond the list and an
        // apnpoint field that Gson parsed to null; in each case the APN section is hidden.
        if (!CommonUtils.isListEmpty(mAllApnList) && mAllApnList.size() > curPos && mAllApnList.get(curPos) != null) {
            mCurApnList.addAll(mAllApnList.get(curPos));
        }
        mApnAdapter.notifyDataSetChanged();
        mLlApn.setVisibility(mCurApnList.size() > 0 ? View.VISIBLE : View.GONE);
        mRvApn.setVisibility(mCurApnList.size() > 0 ? View.VISIBLE : View.GONE);
        //更新解锁码
        mCurUssdList.clear();
        // USSD views are hidden up front and shown only when the checks below pass, so a tab
        // without codes never shows the previous tab's list.
        mLlUssd.setVisibility(View.GONE);
        mRvUssd.setVisibility(View.GONE);
        // mAllApnList, mAllUssdList and mAllSupplement are filled together in the operator
        // observer and have equal lengths, so this one size check guards the reads from all three
        // at curPos.
        if (mAllApnList.size() > curPos) {
            // Codes are shown only if the list exists, holds at least eight entries, one of the
            // first eight values is non-empty and some entry has a name or value; the size check
            // comes first so the get(0) to get(7) calls stay in range.
            if (mAllUssdList.get(curPos) != null && mAllUssdList.get(curPos).size() >= 8 && (!StringUtils.isEmptyString(mAllUssdList.get(curPos).get(0).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(1).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(2).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(3).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(4).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(5).getValue())
                    || !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(6).getValue()) ||
                    !StringUtils.isEmptyString(mAllUssdList.get(curPos).get(7).getValue())) && mAllUssdList.get(curPos).stream().filter(new Predicate<UssdBean>() {
                @Override
                public boolean test(UssdBean ussdBean) {
                    return StringUtils.isNotEmptyString(ussdBean.getName()) || StringUtils.isNotEmptyString(ussdBean.getValue());
                }
            }).count() > 0)
            {
                mCurUssdList.addAll(mAllUssdList.get(curPos));
                mLlUssd.setVisibility(View.VISIBLE);
                mRvUssd.setVisibility(View.VISIBLE);
                mUssdAdapter.notifyDataSetChanged();
            }

            //更新补充说明
            mCurSupplement = mAllSupplement.get(curPos);
        }
        // Both the container and the text are hidden when the supplement is null or empty, and
        // shown otherwise.
        mLlSupplement.setVisibility(StringUtils.isEmptyString(mCurSupplement) ? View.GONE : View.VISIBLE);
        mTvSupplement.setVisibility(StringUtils.isEmptyString(mCurSupplement) ? View.GONE : View.VISIBLE);
        mTvSupplement.setText(mCurSupplement);

    }


    /**
     * Each row shows its networks joined by "/" in dark text, or "-" in the muted colour when the
     * list is empty; e.g. network4G ["LTE", "LTE-A"] shows "LTE/LTE-A".
     */
    private void handleNetworkSupport(String networkSupport) {
        tv2GDetailed.setText(network2G.size() > 0 ? TextUtils.join("/", network2G) : "-");
        tv3GDetailed.setText(network3G.size() > 0 ? TextUtils.join("/", network3G) : "-");
        tv4GDetailed.setText(network4G.size() > 0 ? TextUtils.join("/", network4G) : "-");
        tvMsDetailed.setText(networkMsWifi.size() > 0 ? TextUtils.join("/", networkMsWifi) : "-");
        tv5GDetailed.setText(network5G.size() > 0 ? TextUtils.join("/", network5G) : "-");

        // The detail text and its row label (tv2G and the others below) use the same colour rule,
        // so a generation without networks appears muted in both places.
        tv2GDetailed.setTextColor(network2G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv3GDetailed.setTextColor(network3G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv4GDetailed.setTextColor(network4G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tvMsDetailed.setTextColor(networkMsWifi.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv5GDetailed.setTextColor(network5G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));

        tv2G.setTextColor(network2G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv3G.setTextColor(network3G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv4G.setTextColor(network4G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tvMsWifi.setTextColor(networkMsWifi.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
        tv5G.setTextColor(network5G.size() > 0 ? getResources().getColor(R.color.znet_color_001) : getResources().getColor(R.color.operator_parameter_set_view));
    }

    /**
     * 功能描述： 处理4G设备厂商（设备、核心网、IMS）
     */

    private void handleLteNetworkEquipmentVender(View view, CityOperatorListResponse.DataBean.LteBean item) {
        // Fills the LTE include: a region line, one column each for base station, core network and
        // IMS vendors, and the band text.
        TextView tvAreaDivider = view.findViewById(R.id.tv_area_divider_line);
        LinearLayout llBaseStation = view.findViewById(R.id.ll_base_station);
        LinearLayout llEpc = view.findViewById(R.id.ll_epc);
        LinearLayout llIms = view.findViewById(R.id.ll_ims);
        TextView tvBand = view.findViewById(R.id.tv_band);

        // The region limit follows the fixed label, or "-" when it is empty; e.g. an empty limit
        // shows the label followed by "-".
        tvAreaDivider.setText(getString(R.string.layout_lte_network_equipment_vender_text_1) + (StringUtils.isEmptyString(item.getRegionlimit()) ? "-" : item.getRegionlimit()));

        // Null strings become "" because createTableCell splits its value without a null check.
        createTableCell(llBaseStation, (item.getBasestationdevicemanufacturer() == null ? "" : item.getBasestationdevicemanufacturer()));
        createTableCell(llEpc, (item.getCorenetdevicemanufacturer() == null ? "" : item.getCorenetdevicemanufacturer()));
        createTableCell(llIms, (item.getIpmediadevicemanufacturer() == null ? "" : item.getIpmediadevicemanufacturer()));
        tvBand.setText(item.getChannelname());

    }

    /**
     * 功能描述：处理5G设备厂商（设备、核心网）
     */

    private void handleNrNetworkEquipmentVender(View view, CityOperatorListResponse.DataBean.NrBean item) {
        // Fills the NR include the same way as the LTE one, but with only base station and core
        // network columns, the latter in ll_5gc.
        TextView tvAreaDivider = view.findViewById(R.id.tv_area_divider_line);
        LinearLayout llBaseStation = view.findViewById(R.id.ll_base_station);
        LinearLayout llEpc = view.findViewById(R.id.ll_5gc);
        TextView tvBand = view.findViewById(R.id.tv_band);

        tvAreaDivider.setText(getString(R.string.layout_nr_network_equipment_vender_text_1) + (StringUtils.isEmptyString(item.getRegionlimit()) ? "-" : item.getRegionlimit()));

        createTableCell(llBaseStation, (item.getBasestationdevicemanufacturer() == null ? "" : item.getBasestationdevicemanufacturer()));
        createTableCell(llEpc, (item.getCorenetdevicemanufacturer() == null ? "" : item.getCorenetdevicemanufacturer()));
        tvBand.setText(item.getChannelname());
    }

    /**
     * Clears the business hall and package lists before the queries because their observers
     * append. Operators, business halls and packages are reloaded here.
     */
    private void refreshData() {
        mBusinessHallList.clear();
        mPackageList.clear();
        mBusinessHallAdapter.notifyDataSetChanged();
        mPackageAdapter.notifyDataSetChanged();
        String countryName = GeoRepository.getInstance().getCountryName(mSelectedCountry);
        String cityName = GeoRepository.getInstance().getCountryName(mSelectedCity);
        // The operator query takes a region built from the looked-up names plus the city name,
        // while the hall and package queries take the raw selected city and country; their results
        // arrive through the observers registered in initListener.
        operatorViewModel.getCityOperatorList(CommonUtils.getRegion(countryName, cityName), cityName);
        operatorViewModel.queryBusinessHallList(mSelectedCity, mSelectedCountry);
        operatorViewModel.queryPackageList(mSelectedCity, mSelectedCountry);
    }

}

/*
 * Shows one city's NFC data in three sections: a considerations note, a horizontal grid of test
 * lines and a sortable, paged list of test points. onCreateView reads the city arguments, binds
 * views in initView, creates the view models, fires the first three queries and builds both
 * adapters in initData, then wires clicks and observers in initListener. That order matters:
 * initData needs the views, and initListener needs the adapters and view models. Results come back
 * through observers tied to the view lifecycle. Sort taps, pull-to-refresh, load-more and bus
 * events all feed back into the view model queries.
 */
package com.brarerio.android.znet.city_page.ui.nfc_page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.bean.NfcTestPointListResponse;
import com.brarerio.android.znet.city_page.NFCAddConsiderationsActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsDetailsActivity;
import com.brarerio.android.znet.city_page.NFCConsiderationsViewModel;
import com.brarerio.android.znet.city_page.NFCTestRouteActivity;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.MyDotMainActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.nfc_test_line.CreateNfcTestLineActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.CommonSubTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description NFC页面 fragment
 */
public class NFCPageFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout mLlTestLine;
    private CommonSubTitle mCstTestLine;
    private CommonSubTitle mCstTestPoint;
    private TextView mTvAddTestLine;
    private TextView mTvAddTestPoint;
    private RecyclerView mRvTestLine;
    private RecyclerView mRvTestPoint;
    private LinearLayout mLlTestPoint;
    private TextView mTvNoTestLine;
    private TextView mTvNoTestPoint;
    private NfcViewModel nfcViewModel;
    public DotViewModel dotViewModel;
    private nfcRouteAdapter mNFCRouteAdapter;
    private NFCPointAdapter mNFCPointAdapter;
    /**
     * Test points shown by mNFCPointAdapter. The adapter holds this same list, so it is only
     * changed in place (clear/addAll) and never reassigned.
     */
    private ArrayList<NfcTestPointListResponse.ListBean> mTestPointList;
    private TextView mTvSortLeft;
    private TextView mTvSortRight;
    private int lastPosition;
    /**
     * rightSort and leftSort are each "", "desc" or "asc". At most one is non-empty after a sort
     * tap, and both are sent with load-more and refreshData queries so later pages keep the chosen
     * order.
     */
    public String rightSort = "";
    public String leftSort = "";
    /**
     * Starts as "desc" to match the level tab, which initView marks as selected.
     */
    public String levelSort = "desc";
    private TextView mTvSortLevel;
    /**
     * Test lines shown by mNFCRouteAdapter. Like mTestPointList, it is shared with the adapter and
     * only changed in place.
     */
    private List<NfcTestLineListResponse.ListBean> mListData;
    private View rootView;
    public SmartRefreshLayout refreshLayout;
    private FrameLayout mFlAddConsiderations;
    private TextView mTvNFCConsiderationsEdit;
    private FrameLayout mFlConsiderationsDetails;
    private NFCConsiderationsViewModel mViewModel;
    /**
     * Latest considerations result from the view model. The edit button passes it to the edit
     * screen, so it must be refreshed before that click can carry current content.
     */
    public ConsiderationsBean considerations = new ConsiderationsBean();


    private TextView mTvConsiderationsTime;
    private ImageView mIvPic;
    private CardView mCvPic;
    private TextView mTvConsiderations;
    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedRegion;
    private double mSelectedLng;
    private double mSelectedLat;
    private String mYlimit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused on later calls. The init steps below still run
        // every time, so views are re-bound and observers re-attached to the current view
        // lifecycle.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nfc_page_fragment, viewGroup, false);
        }
        // Expects the arguments set by newInstance; the keys here must match the ones written
        // there. Bundle.getDouble gives 0.0 for a missing key.
        Bundle arguments = getArguments();
        mSelectedCity = arguments.getString("arg_city");
        mSelectedCountry = arguments.getString("arg_country");
        mSelectedRegion=arguments.getString("arg_region");
        mSelectedLng=arguments.getDouble("arg_lng");
        mSelectedLat=arguments.getDouble("arg_lat");
        mYlimit=arguments.getString("arg_ylimit");
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Creates the view models, starts the first loads of all three sections, and builds both
     * adapters over the shared lists. The observers that consume these loads are attached
     * afterwards in initListener.
     */
    private void initData() {
        // ViewModelProvider(this) scopes each view model to this fragment. The test line view
        // model is built by a factory that receives the ylimit argument.
        mViewModel = new ViewModelProvider(this).get(NFCConsiderationsViewModel.class);
        nfcViewModel = new ViewModelProvider(this,new NfcViewModel.NfcViewModelFactory(mYlimit)).get(NfcViewModel.class);
        addBaseObserver(nfcViewModel);

        //建议
        mViewModel.getNfcAttention(mSelectedCity,mSelectedCountry);
        //测试线路
        nfcViewModel.queryNfcTestLineList(1,20,mSelectedCity,mSelectedCountry);
        //测试点
        nfcViewModel.queryNfcTestPointList(true,20,mSelectedCity,mSelectedCountry,"","","");

        mListData = new ArrayList<>();
        lastPosition = 0;
        // Sets up the test line RecyclerView as a horizontal grid with 3 and a 5dp gap converted
        // to pixels for this screen's density.
        CommonUtils.initHorizontalGridViewRecycleView(getContext(), mRvTestLine, 3, SizeUtil.dip2px(getContext(), 5));
        mNFCRouteAdapter=new nfcRouteAdapter(getContext(),3,17,17,3);
        mNFCRouteAdapter.setListData(mListData);
        mNFCRouteAdapter.setImageRadius(4);
        mRvTestLine.setAdapter(mNFCRouteAdapter);

        mTestPointList=new ArrayList<>();
        mNFCPointAdapter = new NFCPointAdapter(mTestPointList,getContext());
        CommonUtils.initVerticalRecycleView(getContext(),mRvTestPoint, R.drawable.recycler_view_divider_bg_height_12);
        mRvTestPoint.setAdapter(mNFCPointAdapter);
        //监听刷新点
        dotViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(dotViewModel);
    }

    /**
     * Binds every view this fragment uses and sets the initial sort state: the level tab is
     * selected, and all three sort arrows are reset.
     */
    private void initView(View rootView) {
        mRvTestLine = rootView.findViewById(R.id.rv_test_line);
        mCstTestLine = rootView.findViewById(R.id.cst_test_line);
        mCstTestPoint = rootView.findViewById(R.id.cst_test_point);
        // Both subtitles contain a child with id tv_add. Looking it up inside each subtitle,
        // rather than in rootView, gives two distinct add buttons.
        mTvAddTestLine = mCstTestLine.findViewById(R.id.tv_add);
        mTvAddTestPoint = mCstTestPoint.findViewById(R.id.tv_add);
        mRvTestPoint = rootView.findViewById(R.id.rv_test_point);
        mLlTestLine = rootView.findViewById(R.id.ll_test_line);
        mLlTestPoint = rootView.findViewById(R.id.ll_test_point);
        mTvNoTestLine = rootView.findViewById(R.id.tv_no_test_line);
        mTvNoTestPoint = rootView.findViewById(R.id.tv_no_test_point);
        mTvSortLeft = rootView.findViewById(R.id.tv_sort_left);
        mTvSortRight = rootView.findViewById(R.id.tv_sort_right);
        mTvSortLevel = rootView.findViewById(R.id.tv_sort_level);
        // getCompoundDrawables()[2] is the right-hand drawable of each sort label, so the layout
        // must give all three labels one. Level 0 is the neutral arrow; onClick moves it between 1
        // and 2.
        mTvSortLeft.setSelected(false);
        mTvSortLevel.setSelected(true);
        mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
        mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
        mTvSortRight.setSelected(false);
        mTvSortRight.getCompoundDrawables()[2].setLevel(0);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_refresh);

        mFlAddConsiderations = (FrameLayout) rootView.findViewById(R.id.Fl_add_considerations);
        mTvNFCConsiderationsEdit = (TextView) rootView.findViewById(R.id.tv_nfc_considerations_edit);
        mFlConsiderationsDetails = (FrameLayout) rootView.findViewById(R.id.fl_considerations_detail);
        mTvConsiderations=  rootView.findViewById(R.id.tv_considerations);
        mTvConsiderationsTime=rootView.findViewById(R.id.tv_nfc_considerations_time);
        mIvPic=rootView.findViewById(R.id.iv_pic);
        mCvPic=rootView.findViewById(R.id.cv_business_hall);

    }

    /**
     * Registers click handlers, refresh and load-more callbacks, the LiveData observers that
     * render each section, and the bus events that reload the page.
     */
    private void initListener() {
        mTvSortLeft.setOnClickListener(this);
        mFlAddConsiderations.setOnClickListener(this);
        mTvNFCConsiderationsEdit.setOnClickListener(this);
        mFlConsiderationsDetails.setOnClickListener(this);
        mTvSortRight.setOnClickListener(this);
        mTvSortLevel.setOnClickListener(this);
        mLlTestLine.setOnClickListener(this);
        mRvTestLine.setOnClickListener(this);
        mTvAddTestLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateNfcTestLineActivity.start(getActivity(),mSelectedCountry,mSelectedCity,mSelectedRegion,new NfcTestLineDetailResponse());
            }
        });

        mTvAddTestPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the dot view model for the user's own dots in this city and country. If
                // there are none, the tap opens the create-dot screen; otherwise it opens the
                // user's dot list.
                dotViewModel.getMineDot(2, "", mSelectedCity, mSelectedCountry, new CommonCallback<List<MineDotBean.DataBean>>() {
                    @Override
                    public void onError(String errorInfo) {
                        Debug.log(TAG, "" + errorInfo);
                    }

                    @Override
                    public void onSuccess(List<MineDotBean.DataBean> data) {
                        if (data == null || data.isEmpty()) {
                            // The create screen is fed the current slot lists from the shared
                            // LiveDataBus. The casts require those bus values to be
                            // CopyOnWriteArrayList or null.
                            CopyOnWriteArrayList<KeyValueBean> slot1Data = (CopyOnWriteArrayList<KeyValueBean>) LiveDataBus.get().with("slot1_data").getValue();
                            CopyOnWriteArrayList<KeyValueBean> slot2Data = (CopyOnWriteArrayList<KeyValueBean>) LiveDataBus.get().with("slot2_data").getValue();
                            CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT, slot1Data, slot2Data, mSelectedCity,mSelectedCountry);
                        } else {
                            MyDotMainActivity.start(getActivity(), mSelectedCity, mSelectedCountry);
                        }
                    }
                });
            }
        });
        mNFCPointAdapter.setOnItemClickListener(new NFCPointAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String dotId) {
                // Prefers the dotid stored in the list row. It falls back to the id the adapter
                // passed only when the row is null or its dotid is empty.
                if(mTestPointList.get(position)!=null&& !TextUtils.isEmpty(mTestPointList.get(position).dotid)) {
                    MyReleaseDotDetailActivity.start(getActivity(), mTestPointList.get(position).dotid);
                }else{
                    MyReleaseDotDetailActivity.start(getActivity(), dotId);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the current leftSort and rightSort, so appended pages follow the
                // order already on screen.
                nfcViewModel.queryNfcTestPointList(true,20,mSelectedCity,mSelectedCountry,leftSort,rightSort,"");
            }
        });

        mViewModel.getNfcAttention().observe(getViewLifecycleOwner(), new Observer<BaseResult<ConsiderationsBean>>() {
            @Override
            public void onChanged(BaseResult<ConsiderationsBean> result) {
                // A non-null city in the returned data means considerations exist. Otherwise the
                // add button is shown and the edit and detail views are hidden.
                considerations=result.data;
                if (considerations.data.city != null) {
                    if (StringUtils.isEmptyString(considerations.data.picurl)){
                        mIvPic.setVisibility(View.GONE);
                        mCvPic.setVisibility(View.GONE);
                    }else {
                        mIvPic.setVisibility(View.VISIBLE);
                        mCvPic.setVisibility(View.VISIBLE);
                        //图片
                        String picUris;
                        List<String> list = new ArrayList<>();
                        if (StringUtils.isEmptyString(considerations.data.picurl)) {
                            picUris = StringUtils.handleString(considerations.data.picurl);
                        } else {
                            picUris = considerations.data.picurl;
                        }
                        // picurl may hold several comma-separated URLs. Only the first is shown:
                        // "a.jpg,b.jpg" splits into two entries and Glide loads "a.jpg", with
                        // default_avatar shown if loading fails.
                        if (!StringUtils.isEmptyString(picUris)) {
                            list.addAll(Arrays.asList(picUris.split(",")));
                        }
                        Glide.with(getActivity())
                                .load(list.get(0))
                                .error(R.mipmap.default_avatar)
                                .into(mIvPic);
                    }
                    // Prefixes the formatted update time with the localized last-update label and
                    // a space.
                    mTvConsiderationsTime.setText(getString(R.string.last_update) + " " + TimeUtil.formartTime(getActivity(), considerations.data.updatetime));
                    // Collapses runs of line breaks into one, so "a\n\n\nb" is shown as "a\nb".
                    mTvConsiderations.setText(considerations.data.content.replaceAll("\n+","\n"));
                    mFlAddConsiderations.setVisibility(View.GONE);
                    mTvNFCConsiderationsEdit.setVisibility(View.VISIBLE);
                    mFlConsiderationsDetails.setVisibility(View.VISIBLE);

                }else{
                    mFlAddConsiderations.setVisibility(View.VISIBLE);
                    mTvNFCConsiderationsEdit.setVisibility(View.GONE);
                    mFlConsiderationsDetails.setVisibility(View.GONE);
                }
            }
        });

        nfcViewModel.getNfcTestLineListResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<NfcTestLineListResponse>>() {
            @Override
            public void onChanged(BaseResult<NfcTestLineListResponse> result) {
                // mListData is refilled in place because the adapter reads that same list.
                if(result!=null&&result.data.list!=null) {
                    mListData.clear();
                    mListData.addAll(result.data.list);
                    // The subtitle count comes from pager.totalRows, which may exceed the size of
                    // this first page (requested with 20). An empty list swaps the grid for the
                    // no-test-line text.
                    mCstTestLine.setNum(result.data.pager.totalRows);
                    if (result.data.list.isEmpty()){
                        mLlTestLine.setVisibility(View.GONE);
                        mTvNoTestLine.setVisibility(View.VISIBLE);
                    }else {
                        mLlTestLine.setVisibility(View.VISIBLE);
                        mTvNoTestLine.setVisibility(View.GONE);
                    }
                    mNFCRouteAdapter.notifyDataSetChanged();
                }
            }
        });

        nfcViewModel.getNfcTestPointListResult().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<NfcTestPointListResponse.ListBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<NfcTestPointListResponse.ListBean>> result) {
                // Both indicators are finished because this observer serves initial load, refresh,
                // sort and load-more alike, and it does not track which one is running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // A fresh query replaces the list, while a load-more page is appended after the
                // rows already shown.
                if (!result.isLoadMore) {
                    mTestPointList.clear();
                }
                mCstTestPoint.setNum(result.totalRows);
                mTestPointList.addAll( result.listData);
                mNFCPointAdapter.notifyDataSetChanged();

                if (result.noMoreData) {
                    //数据全部加载完毕
                    refreshLayout.finishLoadMore(300,true,true);//传入false表示加载失败
                }
                // The list section and the empty text are toggled by the merged list size, not by
                // the size of the last page.
                mLlTestPoint.setVisibility(mTestPointList.size() > 0 ? View.VISIBLE: View.GONE);
                mTvNoTestPoint.setVisibility(mTestPointList.size() > 0? View.GONE : View.VISIBLE);
            }
        });
        nfcViewModel.getMetroID().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String metroId) {
                // Once a metro id arrives, the test line subtitle gets a subway link that opens
                // SubwayActivity with a page address built from that id.
                mCstTestLine.showMore(true, getString(R.string.subway), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubwayActivity.start(getActivity(),"https://m.amap.com/subway/#city="+metroId);
                    }
                });
            }
        });

        // These events each trigger a full refreshData. They all follow this fragment's view.
        dotViewModel.registerEvent("refresh_level", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            // Fired on a level change for dots.
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
        // Fired when a published dot changes.
        dotViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });

        // The two test line events cover a line being created and a line being edited.
        nfcViewModel.registerEvent("nfc_test_line_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });
        nfcViewModel.registerEvent("edit_nfc_test_line_event", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                refreshData();
            }
        });
        // Fired after considerations are added or edited, so the note section is reloaded.
        dotViewModel.registerEvent("refresh_nfc_considerations", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshData();
            }
        });
    }

    /**
     * Handles the three sort tabs, the three considerations entries and the two test line entries.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting this tab deselects the others and resets their arrows. Its own arrow goes
            // 0→1 on the first tap and then alternates between 1 and 2. leftSort goes "" or "asc"
            // → "desc", and "desc" → "asc", so level 1 pairs with "desc" and level 2 with "asc".
            case R.id.tv_sort_left:
                mTvSortLeft.setSelected(true);
                mTvSortRight.setSelected(false);
                mTvSortLevel.setSelected(false);
                mTvSortRight.getCompoundDrawables()[2].setLevel(0);
                mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
                if(mTvSortLeft.getCompoundDrawables()[2].getLevel()==0){
                    mTvSortLeft.getCompoundDrawables()[2].setLevel(1);
                }else{
                    mTvSortLeft.getCompoundDrawables()[2].setLevel(mTvSortLeft.getCompoundDrawables()[2].getLevel()==1?2:1);
                }
                rightSort="";
                leftSort=("desc".equals(leftSort)?"asc":"desc");
                rightSort="";
                levelSort="";
                // Clearing before the query empties the list at once. The query passes false, so
                // the observer replaces the rows rather than appending.
                mTestPointList.clear();
                mNFCPointAdapter.notifyDataSetChanged();
                nfcViewModel.queryNfcTestPointList(false,20,mSelectedCity,mSelectedCountry,leftSort,rightSort,"");
                break;

            // Same toggle as the left tab, applied to rightSort. leftSort is cleared, so only one
            // of the two orders is sent.
            case R.id.tv_sort_right:
                mTvSortLeft.setSelected(false);
                mTvSortLevel.setSelected(false);
                mTvSortRight.setSelected(true);
                mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
                mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
                if(mTvSortRight.getCompoundDrawables()[2].getLevel()==0){
                    mTvSortRight.getCompoundDrawables()[2].setLevel(1);
                }else{
                    mTvSortRight.getCompoundDrawables()[2].setLevel(mTvSortRight.getCompoundDrawables()[2].getLevel()==1?2:1);
                }
                leftSort="";
                levelSort="";
                rightSort=("desc".equals(rightSort)?"asc":"desc");
                leftSort="";
                mTestPointList.clear();
                mNFCPointAdapter.notifyDataSetChanged();
                nfcViewModel.queryNfcTestPointList(false,20,mSelectedCity,mSelectedCountry,leftSort,rightSort,"");
                break;

            // The level tab keeps its arrow at level 0 and flips levelSort. Left and right sorts
            // are cleared, so this query, later load-more pages and refreshData send no left or
            // right order.
            case R.id.tv_sort_level:
                mTvSortLevel.setSelected(true);
                mTvSortLeft.setSelected(false);
                mTvSortRight.setSelected(false);
                mTvSortRight.getCompoundDrawables()[2].setLevel(0);
                mTvSortLeft.getCompoundDrawables()[2].setLevel(0);
                mTvSortLevel.getCompoundDrawables()[2].setLevel(0);
                levelSort=("desc".equals(levelSort)?"asc":"desc");
                leftSort="";
                rightSort="";
                mTestPointList.clear();
                mNFCPointAdapter.notifyDataSetChanged();
                nfcViewModel.queryNfcTestPointList(false,20,mSelectedCity,mSelectedCountry,"","","");
                break;

            // The add entry opens the editor without a bean. The edit entry below passes the
            // current considerations so the editor starts from them.
            case R.id.Fl_add_considerations:
                NFCAddConsiderationsActivity.start(getActivity(),mSelectedCity,mSelectedCountry);
                break;
            case R.id.tv_nfc_considerations_edit:
                NFCAddConsiderationsActivity.start(getActivity(),mSelectedCity,mSelectedCountry,considerations);
                break;
            case R.id.fl_considerations_detail:
                NFCConsiderationsDetailsActivity.start(getActivity(),mSelectedCity,mSelectedCountry);
                break;
            // Both the test line grid and its container open the full route screen for this city.
            case R.id.rv_test_line:
            case R.id.ll_test_line:
                NFCTestRouteActivity.start(getActivity(),mSelectedCity,mSelectedCountry);
                break;
            default:
                break;
        }
    }

    /**
     * Clears both lists and reloads all three sections. Load-more is re-enabled because an earlier
     * last page set the no-more-data state. The test point query sends the current leftSort and
     * rightSort, so the first page and the next load-more use the same order.
     */
    public void refreshData() {
        mTestPointList.clear();
        mListData.clear();
        mNFCPointAdapter.notifyDataSetChanged();
        mNFCRouteAdapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        // The test point query passes false, so the observer treats the result as a fresh first
        // page.
        mViewModel.getNfcAttention(mSelectedCity,mSelectedCountry);
        nfcViewModel.queryNfcTestLineList(1,20,mSelectedCity,mSelectedCountry);
        nfcViewModel.queryNfcTestPointList(false,20,mSelectedCity,mSelectedCountry,leftSort,rightSort,"");
    }
    
    /**
     * Packs the city, country, region, coordinates and ylimit under the keys that onCreateView
     * reads back.
     */
    public static NFCPageFragment newInstance(String city,String country,String region,double lng,double lat,String ylimit) {
        NFCPageFragment fragment = new NFCPageFragment();
        Bundle args = new Bundle();
        args.putString("arg_city", city);
        args.putString("arg_country", country);
        args.putString("arg_region", region);
        args.putDouble("arg_lng", lng);
        args.putDouble("arg_lat", lat);
        args.putString("arg_ylimit", ylimit);
        fragment.setArguments(args);
        return fragment;
    }
}

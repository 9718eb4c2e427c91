/*
 * Shows one of the user's own recorded dots, loaded through DotViewModel by the id passed in the
 * launching intent. When the detail result arrives, the screen fills in the name, the distance
 * from the current location, the address, the description and a time line, builds a photo carousel
 * with a page indicator, and shows a base-station network table. It also centres a map on the dot
 * and lays a centred marker view over it, with map gestures turned off. The network JSON is split
 * into at most two SIM groups, and the SIM toggles decide which group is kept when the dot is
 * published. Publishing branches on the dot's release flag, and editing, deleting or a
 * publish-change event either reloads the detail or closes the screen.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ft_point_detail.ScenePictureAdapter;
import com.brarerio.android.znet.ft_point_detail.StripeKeyValueTableAdapter;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.CommonSubTitle;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * All clicks go through the single onClick switch, and BaseMapActivity places the map inside the
 * container returned by getMapContainerResID.
 */
public class MyDotDetailActivity extends BaseMapActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ImageView mIvMore;
    private RecyclerView mRvBaseStationNetwork;
    private TextView mTvPointName;
    private TextView mTvPointDistance;
    private TextView mTvPointAddress;
    private TextView mTvPointDesc;
    private TextView mTvUpdateTime;
    private RecyclerView mRvScenePicture;
    private LinearLayout mLlIndicator;
    private CommonSubTitle mCstBaseStationNetwork;
    private LinearLayout mLlBaseStationNetwork;
    /**
     * Loading layout that initView shows and the detail observer hides once data has arrived.
     */
    public LinearLayout refreshLayout;
    private TextView mTvEdit;
    private TextView mTvPublish;
    /**
     * Rebuilt on every detail result from the comma-separated picurlsimple field.
     */
    public List<PhotoWallListBean> photoWalls;
    /**
     * Unfiltered network string from the last detail. The publish handler copies it back into
     * dotData.network first, so SIM filtering always starts from the full data.
     */
    public String networkJson;
    /**
     * Latest detail, null until the first result arrives. The edit and complete screens receive
     * this object, and the publish handler changes its network field in place.
     */
    public MineDotBean.DataBean dotData;

    private DotViewModel mViewModel;
    private String mDotId;

    private StripeKeyValueTableAdapter mStripeKeyValueTableAdapter;
    private ScenePictureAdapter mScenePictureAdapter;
    private List<KeyValueBean> mNetWorkList;
    private List<PhotoWallListBean> mScenePictureList;
    /**
     * Index of the indicator dot that is currently highlighted. It is reset to 0 whenever the
     * pictures reload, so it matches the first dot drawn as selected.
     */
    private int lastPosition;
    public LinearLayout sim1Layout;
    public LinearLayout sim2Layout;
    public ImageView sim1Icon;
    public ImageView sim2Icon;
    /**
     * Set to true when the network list holds a SIM entry with value "1" (or "2" for the second
     * flag). A tap on the matching layout toggles it, and the publish handler reads it.
     */
    public Boolean sim1Selected = false;
    public Boolean sim2Selected = false;
    /**
     * When non-empty, this hides the edit button, adds an edit entry to the more menu and changes
     * how publishing routes.
     */
    private String mSelectedCity;
    private String mSelectedCountry;
    private FrameLayout mFlMap;
    /**
     * Dot coordinates taken from the detail result and used for map centring and the marker.
     */
    private Double mPointLat;
    private Double mPointLng;
    private TextView mTvTraceName;

    //SIM卡个数
    public int networkGroupCount = 0;
    /**
     * Network JSON parsed as a list of lists, or null when it is not in grouped form. Group 1 and
     * group 2 are its first and second elements.
     */
    public List<List<KeyValueBean>> networkGroups;
    public List<KeyValueBean> networkGroup1;
    public List<KeyValueBean> networkGroup2;

    /**
     * Launches with only the dot id, so no city is set and the edit button stays visible.
     */
    public static void start(Context context, String pointId){
        Intent intent = new Intent(context, MyDotDetailActivity.class);
        intent.putExtra("arg_id", pointId);
        context.startActivity(intent);
    }

    /**
     * Also passes city and country. A non-empty city switches the screen into its city mode: edit
     * moves into the menu and publishing passes the city along.
     */
    public static void start(Context context, String pointId, String city, String country){
        Intent intent = new Intent(context, MyDotDetailActivity.class);
        intent.putExtra("arg_id", pointId);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        context.startActivity(intent);
    }

    /**
     * Adds the track-list extra. The detail observer checks only that this key is present, and
     * then shows creation time and the track name instead of update time and phone.
     */
    public static void startFromTrackList(Context context, String pointId){
        Intent intent = new Intent(context, MyDotDetailActivity.class);
        intent.putExtra("arg_id", pointId);
        intent.putExtra("ARG_FROM_TRACK_LIST", true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point_detail);
        ButterKnife.bind(this);
        mDotId = getIntent().getStringExtra("arg_id");
        mSelectedCity =  getIntent().getStringExtra("arg_city");
        mSelectedCountry = getIntent().getStringExtra("arg_country");
        initView();
        initData();
        initMapView();
        initListener();
        // Its result arrives through the getDotDetailResult observer registered in initListener.
        mViewModel.getDotDetail(mDotId);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvMore = findViewById(R.id.iv_more_operations);
        mRvBaseStationNetwork = findViewById(R.id.rv_base_station_network);
        mTvPointName = findViewById(R.id.tv_name);
        mTvPointDistance = findViewById(R.id.tv_point_distance);
        mTvPointAddress = findViewById(R.id.tv_point_address);
        mTvPointDesc = findViewById(R.id.tv_point_desc);
        mTvUpdateTime = findViewById(R.id.tv_update_time);
        mRvScenePicture = findViewById(R.id.rv_scene_picture);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mCstBaseStationNetwork = findViewById(R.id.cst_base_station_network);
        mLlBaseStationNetwork = findViewById(R.id.ll_base_station_network);
        refreshLayout = findViewById(R.id.ll_refresh);
        mTvEdit = findViewById(R.id.tv_edit_dot);
        mTvPublish = findViewById(R.id.tv_publish);
        sim1Layout = findViewById(R.id.LlSim1);
        sim2Layout = findViewById(R.id.LlSim2);
        sim1Icon = findViewById(R.id.iv_SIM1);
        sim2Icon = findViewById(R.id.iv_SIM2);
        mFlMap = findViewById(R.id.fl_map);
        mTvTraceName = findViewById(R.id.tv_track_filename);

        // The loading layout stays up and the more button stays hidden until the first detail
        // arrives, so delete cannot be chosen before there is a dot.
        refreshLayout.setVisibility(View.VISIBLE);
        mIvMore.setVisibility(View.GONE);
        // In city mode, editing is reached only through the more menu.
        if (!TextUtils.isEmpty(mSelectedCity))
            mTvEdit.setVisibility(View.GONE);
    }

    private void initData() {
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        // The adapters keep these same list instances, so later updates use clear, addAll and
        // notifyDataSetChanged rather than replacing the lists.
        mNetWorkList = new ArrayList<>();
        mStripeKeyValueTableAdapter = new StripeKeyValueTableAdapter(mNetWorkList, this);
        CommonUtils.initVerticalRecycleView(this, mRvBaseStationNetwork);
        mRvBaseStationNetwork.setAdapter(mStripeKeyValueTableAdapter);
        mScenePictureList = new ArrayList<>();
        lastPosition = 0;
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        CommonUtils.initHorizontalRecycleView(this, mRvScenePicture, R.drawable.recycler_view_divider_bg_width_10, R.drawable.recycler_view_divider_bg_width_15);
        mRvScenePicture.setAdapter(mScenePictureAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        sim1Layout.setOnClickListener(this);
        sim2Layout.setOnClickListener(this);

        mViewModel.getDotDetailResult().observe(this, new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                // Each new detail result runs this whole refresh again, including the pictures,
                // the network table, the map position and the marker.
                dotData = dataBean;
                networkJson = dataBean.network;
                refreshLayout.setVisibility(View.GONE);
                mIvMore.setVisibility(View.VISIBLE);
                // 更新地址
                mPointLat = dataBean.lat;
                mPointLng = dataBean.lng;
                mTvPointName.setText(dataBean.getSpeciesText());
                // calculateLineDistance gives metres as a float. The code turns it into a string
                // and parses it back to a double for CommonUtils.getDistance. Chinese locales get
                // a prefix and other locales get a " from you" suffix.
                if (OsUtils.isZh())
                    mTvPointDistance.setText("距你"+CommonUtils.getDistance(Double.parseDouble(AMapUtils.calculateLineDistance(
                            ZNetLocationManager.getInstance().getCurLatLng(), new LatLng(dataBean.lat, dataBean.lng)) + "")));
                else
                    mTvPointDistance.setText(CommonUtils.getDistance(Double.parseDouble(AMapUtils.calculateLineDistance(
                            ZNetLocationManager.getInstance().getCurLatLng(), new LatLng(dataBean.lat, dataBean.lng)) + "")) + " from you");

                mTvPointAddress.setText(dataBean.location);
                mTvPointDesc.setText(dataBean.description);
                // The description and its divider are hidden together when the description is
                // empty.
                mTvPointDesc.setVisibility(StringUtils.isEmptyString(dataBean.description) ? View.GONE : View.VISIBLE);
                findViewById(R.id.des_divider).setVisibility(StringUtils.isEmptyString(dataBean.description) ? View.GONE : View.VISIBLE);
                // The track-list launch shows creation time and the linked track. Other launches
                // show the formatted update date followed by the phone.
                if(getIntent().getExtras().containsKey("ARG_FROM_TRACK_LIST")){
                    mTvUpdateTime.setText(TimeUtil.calculateClassTime(dataBean.createtime));

                    // The track name becomes a link to the track browser only when both trid and
                    // trdocname are present. Otherwise it shows fixed placeholder text and is left
                    // unselected.
                    if(StringUtils.isNotEmptyString(dataBean.trid) && StringUtils.isNotEmptyString(dataBean.trdocname)){
                        mTvTraceName.setText(dataBean.trdocname);
                        mTvTraceName.setSelected(true);
                        mTvTraceName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackRecordBrowserActivity.startByTraceId(MyDotDetailActivity.this, dataBean.trid);
                            }
                        });
                    } else {
                        mTvTraceName.setText("轨迹录制中");
                        mTvTraceName.setSelected(false);
                    }

                }else{
                    mTvUpdateTime.setText(TimeUtil.InformationTime2(MyDotDetailActivity.this, dataBean.updatetime, "yyyy-MM-dd") + " " + StringUtils.handleString(dataBean.phone));
                }

                //图片
                photoWalls = new ArrayList<>();
                // Empty pieces are skipped. For example, "a.jpg,,b.jpg" gives two pictures.
                if(!TextUtils.isEmpty(dataBean.picurlsimple)){
                    for (String s : dataBean.picurlsimple.split(",")) {
                        if (!TextUtils.isEmpty(s)){
                            photoWalls.add(new PhotoWallListBean(s));
                        }
                    }
                }

                //图片
                if(CommonUtils.isListEmpty(photoWalls)){
                    mLlIndicator.setVisibility(View.GONE);
                    mRvScenePicture.setVisibility(View.GONE);
                }else{
                    // The carousel scrolls back to the start, and the indicator is rebuilt from
                    // scratch so its dots match the new list.
                    mRvScenePicture.setVisibility(View.VISIBLE);
                    mScenePictureList.clear();
                    mScenePictureList.addAll(photoWalls);
                    mScenePictureAdapter.notifyDataSetChanged();
                    mRvScenePicture.scrollToPosition(0);
                    mLlIndicator.setVisibility(View.VISIBLE);
                    mLlIndicator.removeAllViews();
                    lastPosition = 0;
                    // Indicator dots appear only for two or more pictures. For example, three
                    // pictures give three dots, the first one selected, each with a 4dp end
                    // margin.
                    if(mScenePictureList.size() > 1){
                        for (int i = 0; i < mScenePictureList.size(); i++){
                            ImageView image = new ImageView(MyDotDetailActivity.this);
                            if(i == 0){
                                image.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                            } else {
                                image.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMarginEnd(SizeUtil.dip2px(MyDotDetailActivity.this, 4));
                            image.setLayoutParams(layoutParams);
                            mLlIndicator.addView(image);
                        }
                    }
                }
                //基站网络
                List<KeyValueBean> netWorkList = getNetWorkList(dataBean.network);
                if(!CommonUtils.isListEmpty(netWorkList)){
                    mNetWorkList.clear();
                    mNetWorkList.addAll(netWorkList);
                    for (int i=0;i<mNetWorkList.size();i++){
                        // A "SIM" entry with value "1" or "2" reveals that SIM's toggle and
                        // preselects it.
                        if (mNetWorkList.get(i).key.equals("SIM")  && mNetWorkList.get(i).value.equals("1")){
                            sim1Layout.setVisibility(View.VISIBLE);
                            sim1Selected = true;
                        }
                        if (mNetWorkList.get(i).key.equals("SIM") && mNetWorkList.get(i).value.equals("2")){
                            sim2Layout.setVisibility(View.VISIBLE);
                            sim2Selected = true;
                        }
                    }
                    sim1Icon.setSelected(sim1Selected);
                    sim2Icon.setSelected(sim2Selected);
                    mStripeKeyValueTableAdapter.notifyDataSetChanged();
                    // The count is the total number of entries across all groups. For example, two
                    // groups of 5 entries give 10.
                    mCstBaseStationNetwork.setNum(netWorkList.size());
                    mLlBaseStationNetwork.setVisibility(View.VISIBLE);
                }else{
                    mLlBaseStationNetwork.setVisibility(View.GONE);
                }
                // Both branches centre the map on the dot at zoom 15. isAMapDataAvailable decides
                // whether the domestic or the foreign map is used.
                if (!CoordinateConverter.isAMapDataAvailable(mPointLat, mPointLng)) {
                    // 定位到境外
                    changeToForeign(mPointLat, mPointLng, 15);
                } else {
                    // 定位到中国
                    changeToDomestic(mPointLat, mPointLng, 15);
                }
                addInfoMarker(dataBean);
                // Publish is enabled only here, after dotData has been set, and the publish
                // handler reads its fields.
                mTvPublish.setEnabled(true);

            }
        });

        // On success the screen shows a toast and closes. A failed response does nothing here.
        mViewModel.getDeleteDotResult().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                if (stringResponseData.isSuccess()){
                    ToastUtil.toastCenter(MyDotDetailActivity.this, getString(R.string.successfully_deleted));
                    finish();
                }
            }
        });

        // The highlighted dot follows the first fully visible picture. When no picture is fully
        // visible (-1), it falls back to the first partly visible one.
        mRvScenePicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRvScenePicture.getLayoutManager();
                int position;
                if(manager.findFirstCompletelyVisibleItemPosition() == -1){
                    position = manager.findFirstVisibleItemPosition();
                }else{
                    position = manager.findFirstCompletelyVisibleItemPosition();
                }
                // This guard skips the update when no dots were drawn, as with a single picture.
                // For example, scrolling from 0 to 2 selects dot 2, unselects dot 0 and sets
                // lastPosition to 2.
                if (mLlIndicator.getChildCount() > position){
                    mLlIndicator.getChildAt(position).setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                    if(position != lastPosition){
                        mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                    }
                    lastPosition = position;
                }
            }
        });

        // Any publish-change event reloads the detail, and the event's data is not used.
        mViewModel.registerEvent("publish_dot_info_change", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent baseEvent) {
                baseEvent.getData();
                refreshData();
            }
        });

    }

    /**
     * The string is parsed twice. The grouped parse fills the group fields, and the second parse
     * flattens all groups into one list for the table. For example,
     * [[{SIM,1},{a,b}],[{SIM,2},{c,d}]] gives a group count of 2 and 4 flat entries.
     */
    private List<KeyValueBean> getNetWorkList(String network) {
        List<KeyValueBean> keyValueBeans = new ArrayList<>();
        // A null network returns an empty list and leaves the group fields untouched.
        if (network != null) {
            Gson gson = new Gson();
            try {
                networkGroups = gson.fromJson(network, new TypeToken<List<List<KeyValueBean>>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                networkGroups = null;
            }
            // For group sizes other than 1 or 2, networkGroupCount keeps whatever value it had
            // before.
            if (networkGroups == null) {
                // Not grouped; the flat list is read below.
            } else if (networkGroups.size() == 2) {
                networkGroupCount = 2;
                networkGroup1 = networkGroups.get(0);
                networkGroup2 = networkGroups.get(1);
            } else if (networkGroups.size() == 1) {
                networkGroupCount = 1;
                networkGroup1 = networkGroups.get(0);
            }
            try {
                List<List<KeyValueBean>> list = gson.fromJson(network,
                        new TypeToken<List<List<KeyValueBean>>>() {
                        }.getType());
                if (!CommonUtils.isListEmpty(list)) {
                    for (List<KeyValueBean> beans : list) {
                        keyValueBeans.addAll(beans);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // A flat JSON list cannot be read as a list of lists, so it is read here as a
                // single list. If that parse also fails, the empty list is returned.
                try {
                    keyValueBeans = gson.fromJson(network, new TypeToken<List<KeyValueBean>>() {
                    }.getType());
                } catch (JsonSyntaxException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return keyValueBeans;
    }

    private void initMapView() {
        // Scroll and zoom are turned off once the map loads, so the map acts as a fixed preview of
        // the dot's position.
        aMap = initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                aMap.setScrollGesturesEnabled(false);
                aMap.setZoomGesturesEnabled(false);
            }
        }, getWindow().getDecorView());
    }

    /**
     * Container that BaseMapActivity uses to place the map view.
     */
    @Override
    public int getMapContainerResID() {
        return R.id.fl_map;
    }

    /**
     * This and the lifecycle overrides below only delegate to BaseMapActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With result OK, request code 35 shows loading and reloads the detail, and request code
        // 36 closes this screen. Any other result is ignored.
        if(Activity.RESULT_OK == resultCode && 35 == requestCode){
            mViewModel.showLoading(true);
            mViewModel.getDotDetail(mDotId);
        }else if((Activity.RESULT_OK == resultCode && 36 == requestCode)){
            finish();
        }
    }

    /**
     * Reloads the detail without the loading indicator used in onActivityResult.
     */
    private void refreshData(){
        mViewModel.getDotDetail(mDotId);
    }


    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.LlSim1:
                // SIM toggles only flip the flag and the icon state. The flags take effect when
                // the dot is published.
                sim1Selected = ! sim1Selected;
                sim1Icon.setSelected(sim1Selected);
                break;
            case R.id.LlSim2:
                sim2Selected = !sim2Selected;
                sim2Icon.setSelected(sim2Selected);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more_operations: {
                // Delete is always offered, and edit only in city mode. The chosen item is matched
                // by its displayed text.
                List<CharSequence> options = new ArrayList<>();
                options.add(getString(R.string.delete));
                if (!TextUtils.isEmpty(mSelectedCity))
                    options.add(getString(R.string.widget_common_sub_title_text_4));
                DialogUtil.showListDialog(MyDotDetailActivity.this, null, options.size(), options, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String item) {
                        if (TextUtils.equals(item, getString(R.string.delete))) {
                            // Confirming calls deleteDot, and the delete-result observer then
                            // closes the screen on success.
                            DialogUtil.showCommonDialog(MyDotDetailActivity.this, getString(R.string.prompt), getString(R.string.delete_point), getString(R.string.no), getString(R.string.yes), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    mViewModel.deleteDot(mDotId);
                                }
                            });
                        } else if (TextUtils.equals(item, getString(R.string.widget_common_sub_title_text_4))) {
                            EditMyDotActivity.startActivity(MyDotDetailActivity.this, RequestCode.EDIT_DOT, dotData);
                        }
                    }
                });
            }
            break;
            case R.id.tv_edit_dot:
                EditMyDotActivity.startActivity(this, RequestCode.EDIT_DOT, dotData);
                break;
            case R.id.tv_publish: {

                //更新网络信息
                dotData.network = networkJson;
                // With one group, the network is kept only if SIM 1 is selected. With two groups,
                // for example SIM 2 alone sends only the second group's JSON and neither sends
                // null.
                if (networkGroupCount == 1) {
                    if (!sim1Selected) {
                        //清空网络系信息
                        dotData.network = null;
                    }
                } else if (networkGroupCount == 2) {
                    if (!sim1Selected && !sim2Selected) {
                        //清空网络信息
                        dotData.network = null;
                    } else if (sim1Selected && !sim2Selected) {
                        dotData.network = new Gson().toJson(networkGroup1);
                    } else if (!sim1Selected && sim2Selected) {
                        dotData.network = new Gson().toJson(networkGroup2);
                    }
                }

                // Release "00" takes a map screenshot first and opens CompleteDotActivity with its
                // path. City mode also passes the city and the country.
                if("00".equals(dotData.release)){
                    aMap.getMapScreenShot(new IMapInterface.ScreenShotListener() {
                        @Override
                        public void onScreenShotResult(String imagePath) {
                            if (TextUtils.isEmpty(mSelectedCity))
                                CompleteDotActivity.startActivity(MyDotDetailActivity.this, RequestCode.COMPLETE_DOT, dotData, imagePath);
                            else
                                CompleteDotActivity.startActivity(MyDotDetailActivity.this, RequestCode.COMPLETE_DOT, dotData, mSelectedCity, mSelectedCountry, imagePath);
                        }
                    });
                }else if("01".equals(dotData.release)){
                    if (!TextUtils.isEmpty(mSelectedCity) && !StringUtils.isEmptyString(dotData.mapid))
                        MyReleaseDotDetailActivity.start(this, dotData.mapid, true);
                    else
                        DialogUtil.showCommonDialog(this, getString(R.string.prompt), getString(R.string.already_have_dot), getString(R.string.later), getString(R.string.check), R.drawable.bg_00c7ff_bottom_right_radius_10, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                if (!StringUtils.isEmptyString(dotData.mapid))
                                    MyReleaseDotDetailActivity.start(MyDotDetailActivity.this, dotData.mapid);
                            }
                        });
                }
            }
            break;
            default:
        }
    }

    /**
     * Builds the marker overlay shown on the map container.
     */
    private void addInfoMarker(MineDotBean.DataBean dataBean) {
        MarkerOptions options = new MarkerOptions();
        LatLng latLng = new LatLng(mPointLat, mPointLng);
        options.position(latLng);

        //添加自定View
        View markerLayout = mFlMap.findViewById(R.id.ll_marker);
        // The overlay is inflated once and found again by its id on later loads, so repeated
        // detail results reuse one centred view instead of stacking new ones.
        if(markerLayout == null){
            LayoutInflater inflater = LayoutInflater.from(this);
            markerLayout = inflater.inflate(R.layout.layout_point_detail_marker, null, false);
            markerLayout.setId(R.id.ll_marker);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mFlMap.addView(markerLayout, layoutParams);
        }

        TextView tvTop = markerLayout.findViewById(R.id.tv_top);
        TextView tvBottom = markerLayout.findViewById(R.id.tv_bottom);

        tvTop.setText(dataBean.getSpeciesText());
        // The bottom line is hidden when the description is empty, and shown with the text
        // otherwise.
        if(TextUtils.isEmpty(dataBean.description)){
            tvBottom.setVisibility(View.GONE);
        } else {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(dataBean.description);
        }

    }
}

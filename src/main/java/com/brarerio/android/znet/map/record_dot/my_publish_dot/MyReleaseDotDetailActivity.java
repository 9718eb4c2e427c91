/*
 * Shows the detail page of one published map dot: name, distance, address, transit and gate facts,
 * tags, scene photos, base-station networks, comments, praise and visit counts, plus a small fixed
 * map whose marker offers driving routes in installed map apps. onCreate reads the intent extras,
 * builds the views, creates the DotViewModel and adapters, wires observers and clicks, and only
 * then asks for data. initListener must run after initData, because it observes mViewModel and
 * sets a listener on commentAdapter. Each server answer arrives through a LiveData observer that
 * redraws the page from the bean kept in dotData, which the click handlers read later. Most
 * actions go through the view model, and their result observers call refreshData so the page is
 * reloaded rather than patched; praise is the exception and is updated in place.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.RoutePara;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.bean.VerifyAddNetworkResponse;
import com.brarerio.android.znet.comment.CommentAdapter;
import com.brarerio.android.znet.comment.CommentDetailActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ft_point_detail.ScenePictureAdapter;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.VisitPunchActivity;
import com.brarerio.android.znet.map.record_dot.VisitRecordActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.ClassifyTextItem;
import com.brarerio.android.znet.widget.CommonSubTitle;
import com.brarerio.android.znet.widget.DividerDecoration;
import com.brarerio.android.znet.widget.FlowLayout;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the fixed buttons wired in initListener, and implements
 * moreInterface, whose moreDialog deletes one base-station network record of this dot.
 */
public class MyReleaseDotDetailActivity extends BaseMapActivity implements View.OnClickListener, moreInterface {
    private ImageView mIvBack;
    private TextView mTvPointName, mTvCorrect, mTvPointDistance, mTvPointAddress, mTvSiteName,
            mTvLineName, mTvGate, mTvGateProbp, // 问题概率
            mTvGateAddress, mTvGateNumber, mTvUpdateTime, mTvNum;
    public TextView tvPointDesc;
    public TextView tvExtra;
    private RecyclerView mRvScenePicture;
    private LinearLayout mLlIndicator;
    public NetworkInfoLayout networkInfoLayout;
    private CommonSubTitle mCstBaseStationNetwork;
    private FrameLayout mFlMap;
    private RelativeLayout mRlLocation;
    private ImageView mIvPraise, mIvComment, mIvMore;

    /**
     * TYPE_FROM_LIST is the default for mFrom. TYPE_FROM_DETAIL and CONTRIBUTION_DOT hold the same
     * value, so a page opened through startFromContribution matches CONTRIBUTION_DOT: the correct
     * button stays hidden and the add-network button is not shown.
     */
    private final static String TYPE_FROM_LIST = "00";
    private final static String TYPE_FROM_DETAIL = "01";
    private final static String CONTRIBUTION_DOT = "01";

    private RecyclerView mRvComment;

    private LinearLayout mLlCommentNum;

    private LinearLayout mLlBaseStationNetwork;

    private LinearLayout mLlCommentTitle;
    private RelativeLayout mRlComment;
    private RelativeLayout mRlPraise;
    private TextView mTvCommentMum;
    private TextView mTvPraiseNum;

    /**
     * Created in initData and scoped to this activity; every LiveData the page reacts to comes
     * from it, and every request the page makes goes through it.
     */
    private DotViewModel mViewModel;

    // 详情
    private TextView mTvEdit;
    public FlowLayout flClassify;
    public LinearLayout llRefresh;
    public LinearLayout llAllBody;

    private List<PhotoWallListBean> mScenePictureList;
    private ScenePictureAdapter mScenePictureAdapter;
    /**
     * Read from the "arg_id" extra. It can later be replaced by the id carried in a
     * publish_dot_info_change event or by an "arg_id" returned in onActivityResult. Detail
     * loading, commenting, punching, visit records and deletion all use the current value.
     */
    private String mDotId;
    /**
     * Null until the first detail answer arrives, and set back to null in onActivityResult when
     * the page switches to another dot. The observer also stores a null answer here, which is why
     * several click paths test it before use.
     */
    public MineDotBean.DataBean dotData;

    /**
     * Index of the indicator dot that is drawn as selected. It is reset to 0 whenever a new
     * picture list arrives, so that it matches the scroll reset to position 0.
     */
    private int lastPosition;

    private List<CommentBean> mCommentList;
    private CommentAdapter commentAdapter;

    /**
     * Boxed and null until a detail has loaded. Both values centre the map and serve as the route
     * end point in onMarkerClick.
     */
    private Double mPointLat;
    private Double mPointLng;

    private Context mContext;

    /**
     * Sent with the dot id on every getDotDetail call, and compared with CONTRIBUTION_DOT to
     * decide whether the correct button and the add-network button appear.
     */
    private String mFrom;
    private String mContributionId;
    private LinearLayout mLlComment;

    private TextView mTvLevel;
    private TextView mTvEmptyView;
    private LinearLayout mLlDeleted;
    public NestedScrollView nsAll;
    public FrameLayout llBottom;

    public LinearLayout nsComment;
    public String pendingText;
    /**
     * Level code of the loaded dot. "01" and "02" map to two named levels, and any other value is
     * shown as the third. changeLevel compares a requested code against it.
     */
    public String currentRelevel;
    /**
     * Stays false until a detail answer carries a non-null relevelauth. While false, tapping the
     * level label does nothing.
     */
    public boolean relevelAuth = false;

    private static final String TYPE_FROM_COMMENTLIST = "type_from_commentlist";
    private RelativeLayout mRlTop;
    /**
     * Filled from the same "arg_id" extra as mDotId. It is used only when page_type marks a
     * comment-list launch; in that case the extra holds a comment id rather than a dot id.
     */
    private String mCommentId;
    /**
     * Screen y of the comment-count row, measured once after the first layout pass in initView.
     */
    public int commentListScreenY = 0;


    /**
     * The last page chosen in moreDialog, passed on to the network layout on the next load.
     */
    public int moreViewType = 0;
    public int scrollStartY = 0;
    public int scrollEndY = 0;
    public int[] startLocation = new int[2];
    public int[] endLocation = new int[2];

    /**
     * Both flags start false and are set only by the verify-network observer. Until that answer
     * arrives, both choices in the add-network dialog end in a prompt instead of opening a screen.
     */
    private boolean addNetworkFromCurrent = false;   // 通过实时接入进入添加基站网络页面
    private boolean addNetworkFromMyDot = false;  // 通过导入我的网点数据进入添加基站网络页面

    private FrameLayout mFlPunch, mFlVisitRecord;
    private TextView mTvVisitNum;

    private final int curPos = 0;

    /**
     * Returns fl_map, the same frame that addInfoMarker searches and adds its centred marker view
     * to, so the marker sits over the map.
     */
    @Override
    public int getMapContainerResID() {
        return R.id.fl_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_point_detail);
        // Binding has to follow setContentView, because the views it looks up exist only after the
        // layout is inflated. The findViewById calls in initView depend on the same order.
        ButterKnife.bind(this);
        mContext = this;
        mDotId = getIntent().getStringExtra("arg_id");
        // Both ids read the same extra. refreshData decides from page_type which of the two is
        // actually sent to the server.
        mCommentId = getIntent().getStringExtra("arg_id");
        mFrom = getIntent().getStringExtra("arg_from_type");
        // A missing "arg_from_type" falls back to the list value, so the correct button can appear
        // for launches that do not say where they came from.
        if(mFrom == null){
            mFrom = TYPE_FROM_LIST;
        }
        mContributionId = getIntent().getStringExtra("arg_data");
        if(mContributionId == null){
            mContributionId = "";
        }
        initView();
        initData();
        initListener();
        refreshData();
        // The test is hasExtra, so the prompt appears whenever the extra is present, even when
        // start was called with hasDot set to false.
        if (getIntent().hasExtra("arg_hint")) {
            DialogUtil.showIknowDialog2(this, getString(R.string.prompt), getString(R.string.already_have_dot_2), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismiss();
                }
            });
        }
        // The comment dialog can open before the detail has loaded. Confirming then returns early
        // while dotData is still null, and the text is dropped; once data has arrived, the comment
        // is posted as a top-level comment on this dot.
        if (getIntent().getBooleanExtra("showCommentDialog", false)){
            DialogUtil.showPrivateCommentDialog(this, getString(R.string.activity_cszx_detail_text_2), 200, false,new DialogUtil.OnPrivateInputCallback() {
                @Override
                public void onConfirm(String comment, Boolean isPrivate) {
                    String flag = isPrivate ? "01" : "00";
                    if (dotData == null) {
                        return;
                    }
                    mViewModel.doComment(null, mDotId, "00", "00", "00", comment,
                            flag, dotData.checkinuid, null, "01", "01", dotData.id);
                }
            });
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvPointName = (TextView) findViewById(R.id.tv_name);
        mTvCorrect = (TextView) findViewById(R.id.tv_correct);
        mTvPointDistance = (TextView) findViewById(R.id.tv_point_distance);
        mTvPointAddress = (TextView) findViewById(R.id.tv_point_address);
        tvPointDesc = (TextView) findViewById(R.id.tv_point_desc);
        mTvSiteName = (TextView) findViewById(R.id.tv_site_name);
        mTvLineName = (TextView) findViewById(R.id.tv_line_name);
        mTvGate = (TextView) findViewById(R.id.tv_gate);
        mTvGateProbp = (TextView) findViewById(R.id.tv_gate_probp);
        mTvGateAddress = (TextView) findViewById(R.id.tv_gate_address);
        mTvGateNumber = (TextView) findViewById(R.id.tv_gate_number);
        mTvUpdateTime = (TextView) findViewById(R.id.tv_update_time);
        mRvScenePicture = (RecyclerView) findViewById(R.id.rv_scene_picture);
        mLlIndicator = (LinearLayout) findViewById(R.id.ll_indicator);
        mCstBaseStationNetwork = (CommonSubTitle) findViewById(R.id.cst_base_station_network);
        networkInfoLayout = (NetworkInfoLayout) findViewById(R.id.layout_network_info);
        mLlBaseStationNetwork = (LinearLayout) findViewById(R.id.ll_base_station_network);
        llRefresh = (LinearLayout) findViewById(R.id.ll_refresh);
        llAllBody = (LinearLayout) findViewById(R.id.Ll_all_body);
        mTvEdit = (TextView) findViewById(R.id.tv_motify);
        flClassify = (FlowLayout) findViewById(R.id.fl_layout);
        // Hidden until the detail observer decides, from mFrom and delflg, whether the correct
        // button applies.
        mTvCorrect.setVisibility(View.GONE);
        mFlMap = (FrameLayout) findViewById(R.id.fl_map);
        mRlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        mIvPraise = (ImageView) findViewById(R.id.iv_praise);
        mIvComment = (ImageView) findViewById(R.id.iv_comment);
        mRvComment = (RecyclerView) findViewById(R.id.rv_comment_list);
        mTvNum = (TextView) findViewById(R.id.tv_title_comment_num);
        mLlCommentNum = (LinearLayout) findViewById(R.id.ll_comment_num);
        mLlCommentTitle = (LinearLayout) findViewById(R.id.ll_comment);
        mRlComment = (RelativeLayout) findViewById(R.id.rl_comment);
        mRlPraise = (RelativeLayout) findViewById(R.id.rl_praise);
        mTvCommentMum = (TextView) findViewById(R.id.tv_comment_num);
        mTvPraiseNum = (TextView) findViewById(R.id.tv_praise_num);
        mLlComment = (LinearLayout) findViewById(R.id.ll_edit);
        nsAll = (NestedScrollView) findViewById(R.id.ns_all);
        llBottom = (FrameLayout) findViewById(R.id.ll_bottom);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        // The level label shows only for dots whose examine flag is "01" and which are not
        // deleted. The observer turns it on for those cases.
        mTvLevel.setVisibility(View.GONE);
        mLlDeleted = (LinearLayout) findViewById(R.id.ll_deleted);
        mLlDeleted.setVisibility(View.GONE);
        nsComment = (LinearLayout) findViewById(R.id.ns_comment);
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mTvEmptyView = (TextView) findViewById(R.id.tv_empty_view);


        mFlPunch = (FrameLayout) findViewById(R.id.fl_punch);
        mFlVisitRecord = (FrameLayout) findViewById(R.id.fl_visit_record);
        mTvVisitNum = (TextView) findViewById(R.id.tv_visit_num);

        // Posting defers the measurement until after layout; read directly in initView,
        // getLocationOnScreen would report the row before it has a position on screen.
        mLlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                int arr[] = new int[2];
                mLlCommentNum.getLocationOnScreen(arr);
                commentListScreenY = arr[1];
                System.out.println("getLocationOnScreen:" + arr[0] + "," + arr[1]);
            }
        });
        // Once the map has loaded, it is fixed at zoom 15 without the user-location layer and with
        // scroll and zoom gestures off, so it serves as a static preview. Taps go to the marker
        // view instead.
        aMap = initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                aMap.moveCamera(15f);
                aMap.needShowLocation(false);
                aMap.setScrollGesturesEnabled(false);
                aMap.setZoomGesturesEnabled(false);
            }
        }, getWindow().getDecorView().getRootView());
    }

    private void initMapView() {
    }

    private void initData() {
        // ViewModelProvider keeps the same DotViewModel across configuration changes of this
        // activity, so observers added again after a rotation attach to the same LiveData.
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);
        // 现场照片
        mScenePictureList = new ArrayList<>();
        lastPosition = 0;
        // The adapter and the observer share mScenePictureList. The observer refills this list in
        // place and calls notifyDataSetChanged instead of creating a new adapter.
        mScenePictureAdapter = new ScenePictureAdapter(mScenePictureList, this);
        CommonUtils.initHorizontalRecycleView(this, mRvScenePicture,
                R.drawable.recycler_view_divider_bg_width_10,
                R.drawable.recycler_view_divider_bg_width_15);
        mRvScenePicture.setAdapter(mScenePictureAdapter);

        mCommentList = new ArrayList<>();
        // mCommentList is shared in the same way: the detail observer clears and refills it, and
        // the reply callbacks index into it by adapter position.
        commentAdapter = new CommentAdapter(mCommentList, this);
        //设置评论
        CommonUtils.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        mRvComment.addItemDecoration(new DividerDecoration(58, 5));
        mRvComment.setAdapter(commentAdapter);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        mTvCorrect.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mRlPraise.setOnClickListener(this);
        mLlComment.setOnClickListener(this);
        mTvLevel.setOnClickListener(this);
        mFlPunch.setOnClickListener(this);
        mFlVisitRecord.setOnClickListener(this);

        // The add action does nothing until a detail is loaded. It then offers two sources; which
        // one may proceed depends on the SIM check and on the two flags set by the verify
        // observer.
        mCstBaseStationNetwork.setOnClickListener(new CommonSubTitle.OnClickListener() {
            @Override
            public void onAdd() {
                if (dotData == null) {
                    return;
                }
                List<String> strings = new ArrayList<>();
                strings.add(getString(R.string.real_time_access));
                strings.add(getString(R.string.add_from_my_point));
                DialogUtil.showListDialog(MyReleaseDotDetailActivity.this, getString(R.string.add_base_station_parameters), 2, strings, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String data) {
                        // Choices are matched by their displayed text, so the compared strings
                        // must stay the same resources that were placed in the list above.
                        if (data.equals(getString(R.string.real_time_access))) {
                            if (SlotUtils.getInstance().isSimCardExist()) {
                                //检查网络信息弹窗
                                if (!addNetworkFromCurrent || AMapUtils.calculateLineDistance(ZNetLocationManager.getInstance().getCurLatLng(), new LatLng(dotData.lat,
                                        dotData.lng)) > 500) { // 不满足条件
                                    DialogUtil.showIknowDialog(MyReleaseDotDetailActivity.this, getString(R.string.prompt), getString(R.string.location_more_than_500_meters), new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtil.dismiss();
                                        }
                                    });
                                } else {
                                    // Started with request code 1000; a RESULT_OK return reaches
                                    // onActivityResult, which reloads the page.
                                    AddNetworkInfoActivity.startActivity(MyReleaseDotDetailActivity.this, mDotId, 1000);
                                }
                            } else {
                                DialogUtil.showIknowDialog(MyReleaseDotDetailActivity.this, getString(R.string.prompt), getString(R.string.no_sim_parament_cannot_be_obtain), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtil.dismiss();
                                    }
                                });
                            }
                        } else {
                            // Allowed only when the verify answer reported at least one of the
                            // user's own dots to import from.
                            if (addNetworkFromMyDot) {
                                MyDotWithNetworkActivity.startActivity(MyReleaseDotDetailActivity.this, mDotId, 1000);
                            } else {
                                DialogUtil.showIknowDialog(MyReleaseDotDetailActivity.this, getString(R.string.prompt), getString(R.string.no_matching_points), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtil.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        mViewModel.getDotDetailResult().observe(this, new Observer<MineDotBean.DataBean>() {
            // Only the first tag is examined, and it must start with one of two fixed category
            // prefixes. A null or empty tag list gives false.
            public boolean hasMatchingClassify(final List<MineDotBean.DataBean.ClassifyBean> classify) {
                if (classify==null||classify.isEmpty()){
                    return false;
                }
                String s = String.valueOf(classify.get(0).content);
                return s.startsWith("车食住行/") || s.startsWith("NFC测试点/");
            }

            @Override
            public void onChanged(MineDotBean.DataBean data) {
                // Stored before the null test, so a null answer also clears dotData and leaves the
                // previous drawing on screen.
                dotData = data;
                if (data != null) {
                    llBottom.setVisibility(View.VISIBLE);
                    llRefresh.setVisibility(View.GONE);
                    llAllBody.setVisibility(View.VISIBLE);
                    // Re-evaluated on every load: hidden for contribution launches, and shown
                    // otherwise unless the deleted check below hides it again.
                    mTvCorrect.setVisibility(CONTRIBUTION_DOT.equals(mFrom) ? View.GONE : View.VISIBLE);
                    mPointLat = data.lat;
                    mPointLng = data.lng;
                    // Resets the network count to 0 for each load; it is set to the real count
                    // further down only when the network list is not empty.
                    mCstBaseStationNetwork.setNum(0);
                    if (data.relevelauth != null) {
                        relevelAuth = data.relevelauth;
                    }
                    currentRelevel = dotData.relevel;
                    if (TextUtils.equals("01", data.examine)) {
                        // The level code picks a background and a label: "01" and "02" have their
                        // own styles, and every other code uses the third. Example: "02" shows the
                        // General label on the blue background.
                        mTvLevel.setBackground(dotData.relevel.equals("01") ? getDrawable(R.drawable.shape_bg_9c9fa1_radius_13) : (dotData.relevel.equals("02") ? getDrawable(R.drawable.bg_00c7ff_radius_13) : getDrawable(R.drawable.shape_bg_ff455e_radius_13_5)));
                        mTvLevel.setText(dotData.relevel.equals("01") ? getText(R.string.activity_grade_optional) : (dotData.relevel.equals("02") ? getText(R.string.activity_grade_General) : getText(R.string.activity_grade_important)));
                        mTvLevel.setVisibility(View.VISIBLE);
                    }
                    // A latitude of exactly 0 is treated as "no position": the map and the
                    // location row are hidden.
                    mFlMap.setVisibility(data.lat == 0 ? View.GONE : View.VISIBLE);
                    mRlLocation.setVisibility(data.lat == 0 ? View.GONE : View.VISIBLE);
                    mTvPointName.setText(data.title);
                    // 点名字下面的标签
                    if (TextUtils.isEmpty(data.distance)) {
                        // With no server distance, the straight-line metres from the current
                        // location are computed, converted to a string and parsed back to a
                        // double, then formatted by CommonUtils.getDistance. A server distance
                        // string is parsed and formatted the same way.
                        mTvPointDistance.setText(String.format(getString(R.string.away_from_you), CommonUtils.getDistance(Double.parseDouble(AMapUtils.calculateLineDistance(ZNetLocationManager.getInstance().getCurLatLng(), new LatLng(data.lat, data.lng)) + ""))));
                    } else {
                        mTvPointDistance.setText(String.format(getString(R.string.away_from_you), CommonUtils.getDistance(Double.parseDouble(data.distance))));
                    }
                    mTvPointAddress.setText(data.location);
                    mTvSiteName.setText("站点名称：" + data.sitename);
                    // Each fact row follows the same pattern: its text is always set, and the row
                    // is hidden when the value is empty.
                    mTvSiteName.setVisibility(StringUtils.isEmptyString(data.sitename) ? View.GONE : View.VISIBLE);
                    mTvLineName.setText("地铁线路：" + data.linename);
                    mTvLineName.setVisibility(StringUtils.isEmptyString(data.linename) ? View.GONE : View.VISIBLE);
                    mTvGateProbp.setText("问题概率：" + data.getProbpDes());
                    // 问题概率
                    mTvGateProbp.setVisibility(StringUtils.isEmptyString(data.getProbpDes()) ? View.GONE : View.VISIBLE);
                    mTvGate.setText("闸\u3000\u3000机：" + data.getGateDes());
                    mTvGate.setVisibility(StringUtils.isEmptyString(data.getGateDes()) ? View.GONE : View.VISIBLE);
                    mTvGateAddress.setText("闸机位置：" + data.gatesite);
                    mTvGateAddress.setVisibility(StringUtils.isEmptyString(data.gatesite) ? View.GONE : View.VISIBLE);
                    mTvGateNumber.setText("闸机编号：" + data.gateref);
                    mTvGateNumber.setVisibility(StringUtils.isEmptyString(data.gateref) ? View.GONE : View.VISIBLE);
                    tvPointDesc.setText(data.getPointDesc());
                    tvPointDesc.setVisibility(StringUtils.isEmptyString(data.getPointDesc()) ? View.GONE : View.VISIBLE);
                    // The divider below the description hides only when both the description and
                    // the site name are empty; either one alone keeps it.
                    findViewById(R.id.des_divider).setVisibility(StringUtils.isEmptyString(data.description) && StringUtils.isEmptyString(data.sitename) ? View.GONE : View.VISIBLE);
                    // The address view carries a tag that depends on the first category: the dot
                    // title with a fixed prefix when it matches, otherwise an empty string.
                    if (hasMatchingClassify(data.classify)) {
                        mTvPointAddress.setTag("的" + data.title);
                    } else {
                        mTvPointAddress.setTag("");
                    }
                    // 更新信息展示
                    String time;
                    // The shown time is exposetime when present, else createtime. If that equals
                    // updatetime, only the "created" part appears; otherwise an "updated" part
                    // with the updater's name is appended after three spaces.
                    if (StringUtils.isEmptyString(data.exposetime)) {
                        time = data.createtime;
                    } else {
                        time = data.exposetime;
                    }
                    if (time.equals(data.updatetime)) {
                        time = TimeUtil.formatTimeSpan(time, true, MyReleaseDotDetailActivity.this) + " " +
                                String.format(getString(R.string.created), data.createname);
                    } else {
                        time = TimeUtil.formatTimeSpan(time, true, MyReleaseDotDetailActivity.this) + " " +
                                String.format(getString(R.string.created), data.createname) + "   " +
                                TimeUtil.formatTimeSpan(data.updatetime, true, MyReleaseDotDetailActivity.this) + " " +
                                String.format(getString(R.string.updated), data.updatename);
                    }
                    mTvUpdateTime.setText(time);
                    // 网点标签
                    flClassify.removeAllViews();
                    if (!CommonUtils.isListEmpty(dotData.classify)) {
                        for (MineDotBean.DataBean.ClassifyBean classifyBean : data.classify) {
                            if (!TextUtils.isEmpty(classifyBean.content)) {
                                flClassify.addView(new ClassifyTextItem(MyReleaseDotDetailActivity.this).setClassifyText(classifyBean.content));
                            }
                        }
                        flClassify.postInvalidate();
                    }
                    // 显示网点现场图片
                    List<PhotoWallListBean> ecImgList = new ArrayList<>();
                    // picurlsimple is a comma-separated list, and empty segments are dropped. For
                    // example "a.jpg,,b.jpg" gives two pictures. The scroll goes back to the first
                    // picture so that it matches the indicator reset.
                    if (!TextUtils.isEmpty(data.picurlsimple)) {
                        mRvScenePicture.scrollToPosition(0);
                        lastPosition = 0;
                        for (String url : data.picurlsimple.split(",")) {
                            if (!TextUtils.isEmpty(url)) {
                                ecImgList.add(new PhotoWallListBean(url));
                            }
                        }
                    }
                    // With no pictures, the strip and the indicator are only hidden; the adapter
                    // keeps its previous list.
                    if (CommonUtils.isListEmpty(ecImgList)) {
                        mLlIndicator.setVisibility(View.GONE);
                        mRvScenePicture.setVisibility(View.GONE);
                    } else {
                        mRvScenePicture.setVisibility(View.VISIBLE);
                        mScenePictureList.clear();
                        mScenePictureList.addAll(ecImgList);
                        mScenePictureAdapter.notifyDataSetChanged();
                        mLlIndicator.setVisibility(View.VISIBLE);
                        mLlIndicator.removeAllViews();
                        // One indicator view per picture, with the first marked selected. The
                        // scroll listener later moves the selection using the same child indexes.
                        for (int i = 0; i < mScenePictureList.size(); i++) {
                            ImageView ivIndicator = new ImageView(MyReleaseDotDetailActivity.this);
                            if (i == 0) {
                                ivIndicator.setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                            } else {
                                ivIndicator.setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                            }
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.setMarginEnd(SizeUtil.dip2px(MyReleaseDotDetailActivity.this, 4));
                            ivIndicator.setLayoutParams(lp);
                            mLlIndicator.addView(ivIndicator);
                        }
                    }
                    // 基站网络
                    List<MineDotBean.NetworkBean> networkList = data.networklist;
                    if (!CommonUtils.isListEmpty(networkList)) {
                        networkInfoLayout.setVisibility(View.VISIBLE);
                        mCstBaseStationNetwork.setNum(dotData.networknum);
                        networkInfoLayout.setData(networkList, false, dotData, moreViewType);
                    } else {
                        networkInfoLayout.setVisibility(View.GONE);
                    }

                    // The coordinates decide which map the base activity switches to: the domestic
                    // variant when AMap data is available for that point, the foreign one
                    // otherwise. Both use zoom 15.
                    if (!CoordinateConverter.isAMapDataAvailable(mPointLat, mPointLng)) {
                        changeToForeign(mPointLat, mPointLng, 15f);
                    } else {
                        changeToDomestic(mPointLat, mPointLng, 15f);
                    }
                    // Adds the marker the first time and reuses it on later loads; see
                    // addInfoMarker.
                    addInfoMarker(data);
                    // 评论
                    mCommentList.clear();
                    mCommentList.addAll(data.comment);
                    commentAdapter.notifyDataSetChanged();
                    nsComment.setBackground(getDrawable(R.color.navigationbar));
                    // The empty hint follows the server's comment count, not the size of the list
                    // that was just filled.
                    mTvEmptyView.setVisibility(data.commonnum == 0 ? View.VISIBLE : View.GONE);
                    // When opened from the comment list, the first comment row is marked selected.
                    // The 200 ms delay gives the RecyclerView time to lay out after
                    // notifyDataSetChanged, and the holder check covers the case where that row is
                    // not bound yet.
                    if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
                        mRvComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder holder = mRvComment.findViewHolderForAdapterPosition(0);
                                if (holder != null) {
                                    holder.itemView.setSelected(true);
                                }
                            }
                        }, 200);
                    }
                    // A count of 0 or less is shown as "0".
                    mTvNum.setText(data.commonnum > 0 ? (data.commonnum + "") : "0");
                    // 点赞和评论
                    mRlPraise.setSelected(CONTRIBUTION_DOT.equals(data.praiseflg));
                    mTvPraiseNum.setText(data.praisenum + "");
                    mTvPraiseNum.setVisibility(data.praisenum > 0 ? View.VISIBLE : View.GONE);
                    mTvCommentMum.setText(data.commonnum + "");
                    mTvCommentMum.setVisibility(data.commonnum > 0 ? View.VISIBLE : View.GONE);
                    // An empty delflg counts as deleted, just like "01". This block comes after
                    // the earlier visibility settings so that it can override them, hiding the
                    // bottom bar, the correct button and the level label and showing the deleted
                    // banner.
                    if (StringUtils.isEmptyString(data.delflg) || data.delflg.equals("01")) {
                        llBottom.setVisibility(View.GONE);
                        mTvCorrect.setVisibility(View.GONE);
                        mTvLevel.setVisibility(View.GONE);
                        mLlDeleted.setVisibility(View.VISIBLE);
                    }
                    // The visit count is shown with a leading slash and hidden when it is zero or
                    // less.
                    mTvVisitNum.setText("/" + dotData.visitnum);
                    mTvVisitNum.setVisibility(dotData.visitnum > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Any answer to a posted comment or reply, whatever its content, triggers a full reload of
        // the detail.
        mViewModel.getCommentData().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData data) {
                // 发了评论，刷新
                refreshData();
            }
        });
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onReply(final int position) {
                // The position indexes mCommentList, which must still match what the adapter
                // shows. Replying to your own comment does nothing.
                final CommentBean commentBean = mCommentList.get(position);
                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {
                    return;
                }
                String hint = getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
                Boolean flg = "01".equals(commentBean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(MyReleaseDotDetailActivity.this, hint, 200, flg, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String comment, Boolean isPrivate) {
                        String flag = isPrivate ? "01" : "00";
                        // The reply is addressed to the tapped comment's id and event, and the
                        // private switch starts from that comment's own private flag.
                        mViewModel.doComment(commentBean.getId(), commentBean.getEventid(), "00", "01", "00", comment, flag, commentBean.getCreateuid(), null, "01", "01", dotData.id);
                    }
                });
            }

            @Override
            public void onSecondaryReply(int firstPosition, int secondPosition) {
                // A second-level reply is taken from the reply list of the first-level comment.
                // The new reply hangs under that reply's tocommentid and also passes the tapped
                // reply's id.
                final CommentBean commentBean = mCommentList.get(firstPosition).getReply().get(secondPosition);
                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {
                    return;
                }
                String hint = getString(R.string.activity_comment_detail_text_7) + commentBean.getUname();
                Boolean flg = "01".equals(commentBean.getPrivateflg());
                DialogUtil.showPrivateCommentDialog(MyReleaseDotDetailActivity.this, hint, 200, flg, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String comment, Boolean isPrivate) {
                        String flag = isPrivate ? "01" : "00";
                        mViewModel.doComment(commentBean.getTocommentid(), commentBean.getEventid(), "00", "01", "00", comment, flag, commentBean.getCreateuid(), commentBean.getId(), "01", "01", dotData.id);
                    }
                });
            }

            @Override
            public void onSeeMoreReply(int position) {
                CommentBean commentBean = mCommentList.get(position);
                // Opens the full thread of that first-level comment.
                CommentDetailActivity.start(MyReleaseDotDetailActivity.this, commentBean.getId(), "01");
            }

            @Override
            public void onFirstMoreClick(int position, String fcommentID) {
                // -1 stands for "no second-level position". showMoreDialog uses only the comment
                // id, so both paths delete by id alone.
                showMoreDialog(position, -1, fcommentID);
            }

            @Override
            public void onSecondMoreClick(int firstPosition, int secondPosition, String fcommentID) {
                showMoreDialog(firstPosition, secondPosition, fcommentID);
            }
        });
        // 检验网络
        mViewModel.getVerifyAddNetworkResult().observe(this, new Observer<BaseResult<VerifyAddNetworkResponse>>() {
            @Override
            public void onChanged(BaseResult<VerifyAddNetworkResponse> result) {
                // The flags change only on a successful answer that carries data; on failure they
                // keep their previous values, which start as false.
                if (result != null && result.isSuccess && result.data.data != null) {
                    // 设置是否隐藏新增网络按钮
                    mCstBaseStationNetwork.showAdd(CONTRIBUTION_DOT.equals(mFrom) ? false : true);
                    // 是否显示通过自己导入的基站网络
                    addNetworkFromMyDot = result.data.data.mydotnum > 0;
                    // 是否通过当地获取基站网络
                    if (StringUtils.isEmptyString(result.data.data.distance)) {
                        addNetworkFromCurrent = true;
                    } else {
                        // An empty distance counts as close enough. Otherwise the value is parsed
                        // as metres: "320" gives true and "650" gives false. The 500 m limit
                        // matches the one checked again before opening the add screen.
                        addNetworkFromCurrent = Float.valueOf(StringUtils.handleString(result.data.data.distance)) <= 500;
                    }
                }
            }
        });
        // 删除原始点
        mViewModel.getDeleteDotResult().observe(this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData data) {
                // Only a successful answer gives feedback, showing a toast and reloading; a failed
                // delete request leaves the page unchanged.
                if (data.isSuccess()) {
                    ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, "提交成功");
                    refreshData();
                }
            }
        });
        mRvScenePicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the selected indicator to the first fully visible picture. When none is
                // fully visible, for instance an item wider than the strip, it falls back to the
                // first partly visible one. Example: three pictures, lastPosition 0, and a scroll
                // showing picture 2 in full gives child 2 selected, child 0 unselected, and
                // lastPosition 2.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvScenePicture.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                    firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                } else {
                    firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                }
                // The child-count test guards against a scroll event that arrives before the
                // indicators are rebuilt for a shorter list.
                if (mLlIndicator.getChildCount() > firstCompletelyVisibleItemPosition) {
                    mLlIndicator.getChildAt(firstCompletelyVisibleItemPosition).setBackgroundResource(R.drawable.indicator_selected_00c7ff);
                    if (firstCompletelyVisibleItemPosition != lastPosition) {
                        mLlIndicator.getChildAt(lastPosition).setBackgroundResource(R.drawable.indicator_unselected_cfd4db);
                    }
                    lastPosition = firstCompletelyVisibleItemPosition;
                }
            }
        });

        mViewModel.registerEvent("publish_dot_info_change", BaseEvent.class)
                .observe(this, new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent event) {
                        // The event may carry a new dot id. If it does, later loads use that id; a
                        // null payload keeps the current id.
                        String _id = (String) event.getData();
                        if (event.getData() != null) {
                            mDotId = _id;
                        }
                        Intent i = new Intent();
                        // Marks the result as changed for a caller that started this page for a
                        // result, then reloads.
                        i.putExtra("arg_data", true);
                        setResult(RESULT_OK, i);

                        refreshData();
                    }
                });

        mViewModel.getUpdateDotRelevel().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                refreshData();
                // After a level change, the page reloads and broadcasts refresh_level so that
                // level lists elsewhere can refresh.
                mViewModel.sendEvent("refresh_level", "更改推荐等级后，刷新等级列表");
            }
        });

        mViewModel.deleteDotNetwork().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                refreshData();
            }
        });

        mViewModel.registerEvent("visit_punch_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dotId) {
                // Hides the soft keyboard before the success dialog, so the dialog is not covered
                // by the input that was used on the punch screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                DialogUtil.showVisitpunchInSuccessDialog(MyReleaseDotDetailActivity.this, new DialogUtil.PunchInSuccessCallBack() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onShowMoreRecord() {
                    }
                });
            }
        });
    }

    public void changeLevel(String s) {
        // Nothing happens when the requested code equals the current level. Otherwise the confirm
        // text names the target level, where any code other than "01" or "02" is named as the
        // third level, and confirming sends the update for mDotId.
        if (!currentRelevel.equals(s)) {
            DialogUtil.showChangeOpenPointDialog(this, s.equals("01") ? ("" + getText(R.string.activity_change_level) + getText(R.string.activity_optional) + " ?")
                    : (s.equals("02") ? ("" + getText(R.string.activity_change_level) + getText(R.string.activity_generally) + " ?")
                    : ("" + getText(R.string.activity_change_level) + getText(R.string.activity_important) + " ?")), 0, new DialogUtil.OnConfirmCallback() {
                @Override
                public void onConfirm() {
                    mViewModel.setUpdateDotRelevel(mDotId, s);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void refreshData() {
        // A launch from the comment list loads by comment id; every other launch loads by dot id
        // together with mFrom.
        if (TextUtils.equals(getIntent().getStringExtra("page_type"), TYPE_FROM_COMMENTLIST)) {
            mViewModel.getCommentDetail(mCommentId);
        } else {
            mViewModel.getDotDetail(mDotId, mFrom);
        }
    }

    private void addInfoMarker(MineDotBean.DataBean data) {
        // The marker view is found by its id so that reloads reuse it instead of adding another
        // one. Its click listener is replaced on every call, and the lower text line is always
        // hidden.
        View view = mFlMap.findViewById(R.id.ll_marker);
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_point_detail_marker, null, false);
            view.setId(R.id.ll_marker);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            mFlMap.addView(view, lp);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMarkerClick();
            }
        });
        TextView tvName = (TextView) view.findViewById(R.id.tv_top);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_bottom);
        tvName.setText(data.title);
        tvDesc.setVisibility(View.GONE);
    }

    private void showMoreDialog(final int firstPosition, final int secondPosition, final String id) {
        final List<String> actionList = new ArrayList<>();
        actionList.add(getString(R.string.dialog_common_text_3));
        // Offers a single delete option. The positions are not used; the deletion runs by comment
        // or reply id.
        DialogUtil.showListDialog(this, null, actionList.size(), actionList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String data) {
                if (data.equals(getString(R.string.dialog_common_text_3))) {
                    // The comment or reply is deleted by its id; the result reloads the detail.
                    mViewModel.deleteCommentOrReply(id);
                }
            }
        });
    }

    public static void start(Context context, String dotId) {
        Intent intent = new Intent(context, MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", dotId);
        context.startActivity(intent);
    }

    public static void start(Context context, String dotId, boolean hasDot) {
        Intent intent = new Intent(context, MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", dotId);
        intent.putExtra("arg_hint", hasDot);
        context.startActivity(intent);
    }

    /**
     * Puts TYPE_FROM_DETAIL into "arg_from_type". Because that value equals CONTRIBUTION_DOT, the
     * opened page hides the correct and add-network buttons.
     */
    public static void startFromContribution(Context context, String dotId) {
        Intent intent = new Intent(context, MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", dotId);
        intent.putExtra("arg_from_type", TYPE_FROM_DETAIL);
        context.startActivity(intent);
    }

    public static void start(Fragment from, String dotId) {
        Intent intent = new Intent(from.getActivity(), MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", dotId);
        from.startActivity(intent);
    }

    /**
     * The comment id travels under "arg_id", and page_type switches refreshData to loading by
     * comment.
     */
    public static void startFromCommentList(Context context, String commentId) {
        Intent intent = new Intent(context, MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", commentId);
        intent.putExtra("page_type", TYPE_FROM_COMMENTLIST);
        context.startActivity(intent);
    }

    /**
     * Started for a result from a fragment. ftId goes into "arg_data", and isShowCommentPop
     * decides whether the comment dialog opens at once in onCreate.
     */
    public static void startFromFtCircleList(Fragment from, String dotId, String ftId, Boolean isShowCommentPop, int requsetCode) {
        Intent intent = new Intent(from.getActivity(), MyReleaseDotDetailActivity.class);
        intent.putExtra("arg_id", dotId);
        intent.putExtra("arg_data", ftId);
        intent.putExtra("showCommentDialog", isShowCommentPop);
        from.startActivityForResult(intent, requsetCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A returned "arg_id" switches the page to a different dot and drops the old dotData
            // before reloading it by dot id. Otherwise this path reloads the same way as
            // refreshData.
            mViewModel.showLoading(true);
            // A child can finish with RESULT_OK but no intent, in which case the page simply
            // reloads.
            if (data != null) {
                String newDotId = data.getStringExtra("arg_id");
                if (newDotId != null) {
                    dotData = null;
                    mDotId = newDotId;
                    mViewModel.getDotDetail(mDotId, mFrom);
                    return;
                }
            }
            refreshData();
        }
    }

    /**
     * Server distance of the loaded dot, or the straight-line metres from the current location
     * when the server gave none.
     */
    private float getDotDistance() {
        // Callers reach this only with dotData set, either through an explicit null check or
        // through the short-circuit in the permission tests.
        if (TextUtils.isEmpty(dotData.distance)) {
            return AMapUtils.calculateLineDistance(ZNetLocationManager.getInstance().getCurLatLng(), new LatLng(dotData.lat, dotData.lng));
        }
        return Float.parseFloat(dotData.distance);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_correct:
                // Needs both an id and a loaded detail. A dot whose delete request is pending
                // review shows a toast, and only inside users or the dot's creator get past the
                // permission check.
                if (mDotId == null || dotData == null) {
                    return;
                }
                if (dotData.isDeleteSubmitted()) {
                    ToastUtil.toastCenter(this, "该点删除申请待审核");
                    return;
                }
                if (!(UserRepository.getInstance().isInsideFlg() || UserRepository.getInstance().getUid().equals(dotData.createuid))) {
                    ToastUtil.toastCenter(this, getString(R.string.no_auth_hint));
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.fragment_map_text_18));
                list.add(getString(R.string.fragment_map_text_19));
                DialogUtil.showListDialog(this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String data) {
                        // Choices are matched by their displayed text, so the strings compared
                        // here must stay the resources that were placed in the list.
                        if (TextUtils.equals(data, getString(R.string.fragment_map_text_19))) {
                            //申请删除点
                            if (!(dotData == null ||
                                    UserRepository.getInstance().getUid().equals(dotData.createuid))) {
                                //用户不能超出距离
                                if (getDotDistance() > 500) {
                                    //用户不能删90天新增的点
                                    if (TimeUtil.getDaysFromNow(MyReleaseDotDetailActivity.this, dotData.createtime, null) < 90) {
                                        ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, getString(R.string.no_auth_hint));
                                        return;
                                    }
                                }
                            }
                            DialogUtil.showCommonBackDialog(MyReleaseDotDetailActivity.this, getString(R.string.dialog_edittext_text_0),
                                    "确定申请删除该点？", getString(R.string.cancel),
                                    getString(R.string.submit_delete_confirm), 0,
                                    new DialogUtil.OnInputConfirmCallback() {
                                        @Override
                                        public void onConfirm(String input,String desc) {
                                            // The delete request uses the detail's dotid when
                                            // present, else its id, and falls back to mDotId when
                                            // the detail has since been cleared.
                                            String _id = dotData != null? (StringUtils.isEmptyString(dotData.dotid)?MyReleaseDotDetailActivity.this.dotData.id:MyReleaseDotDetailActivity.this.dotData.dotid):mDotId;
                                            mViewModel.deleteReleaseDot(_id, desc);
                                        }

                                        @Override
                                        public void onDeleteFile() {

                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    });
                        } else if (TextUtils.equals(data, getString(R.string.fragment_map_text_18))) {
                            // A hidden dot, with hideflg "01", cannot be edited.
                            if ("01".equals(dotData.hideflg)) {
                                ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, getString(R.string.dialog_hide_dot));
                                return;
                            }
                            dotData.editFlag = true;
                            // The edit screen receives a screenshot of the map together with the
                            // bean, which has editFlag set. It is started only when the screenshot
                            // callback returns.
                            aMap.getMapScreenShot(new IMapInterface.ScreenShotListener() {
                                @Override
                                public void onScreenShotResult(String url) {
                                    CompleteDotActivity.startActivity(MyReleaseDotDetailActivity.this, RequestCode.COMPLETE_DOT, dotData, url);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.tv_level:
                // Without relevelAuth the tap is ignored. Each of the three choices closes the
                // dialog and asks for confirmation only when it differs from the current level.
                if (relevelAuth) {
                    DialogUtil.showChangeLevelDialog(MyReleaseDotDetailActivity.this, currentRelevel, new DialogUtil.VersionUpdatedListener() {
                        @Override
                        public void closeSelect() {
                            if (!currentRelevel.equals("01")) {
                                DialogUtil.mDialog.dismiss();
                                changeLevel("01");
                            }
                        }

                        @Override
                        public void onLeftSelect() {
                            if (!currentRelevel.equals("02")) {
                                DialogUtil.mDialog.dismiss();
                                changeLevel("02");
                            }
                        }

                        @Override
                        public void onRightSelect() {
                            if (!currentRelevel.equals("03")) {
                                DialogUtil.mDialog.dismiss();
                                changeLevel("03");
                            }
                        }
                    });
                }
                break;
            case R.id.rl_praise:
                // Praise toggles locally and sends the new flag. The count is read back from the
                // label, not from the bean. Example: flag "00" with "4" shown becomes flag "01"
                // and 5; tapping again gives "00" and 4, and the count is hidden when it reaches
                // 0.
                dotData.praiseflg = "01".equals(dotData.praiseflg) ? "00" : "01";
                mViewModel.doPraise(dotData.dotid, "00", dotData.praiseflg, "01", "01",dotData.id);
                mRlPraise.setSelected("01".equals(dotData.praiseflg));
                int num = Integer.parseInt(mTvPraiseNum.getText().toString());
                dotData.praisenum = "01".equals(dotData.praiseflg) ? ++num : --num;
                mTvPraiseNum.setText(dotData.praisenum + "");
                mTvPraiseNum.setVisibility(dotData.praisenum > 0 ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_comment:
                ((AppBarLayout) findViewById(R.id.appbar_layout)).setExpanded(false);
                break;
            case R.id.ll_edit:
                DialogUtil.showPrivateCommentDialog(MyReleaseDotDetailActivity.this, getString(R.string.activity_cszx_detail_text_2), 200, false, new DialogUtil.OnPrivateInputCallback() {
                    @Override
                    public void onConfirm(String content, Boolean isPrivate) {
                        String flag = isPrivate ? "01" : "00";
                        // Posts a top-level comment on mDotId, addressed to the dot's check-in
                        // user.
                        mViewModel.doComment(null, mDotId, "00", "00", "00", content, flag, dotData.checkinuid, null, "01", "01",dotData.id);
                    }
                });
                break;
            case R.id.tv_motify:
                if (mDotId == null) {
                    return;
                }
                // This menu is open only to inside users; other users get the no-permission toast.
                if (!UserRepository.getInstance().isInsideFlg()) {
                    ToastUtil.toastCenter(this, getString(R.string.no_auth_hint));
                    return;
                }
                List<String> actionList = new ArrayList<>();
                actionList.add(getString(R.string.to_modify));
                actionList.add(getString(R.string.delete));
                DialogUtil.showListDialog(this, null, actionList.size(), actionList, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String data) {
                        if (TextUtils.equals(data, getString(R.string.delete))) {
                            // Uses the same 500 m and 90-day rule as the correct menu, but exempts
                            // the dot's check-in user rather than its creator. The delete here
                            // always sends mDotId.
                            if (!(dotData == null ||
                                    UserRepository.getInstance().getUid().equals(dotData.checkinuid))) {
                                //用户不能超出距离
                                if (getDotDistance() > 500) {
                                    //用户不能删90天新增的点
                                    if (TimeUtil.getDaysFromNow(MyReleaseDotDetailActivity.this, dotData.createtime, null) < 90) {
                                        ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, getString(R.string.no_auth_hint));
                                        return;
                                    }
                                }
                            }
                            DialogUtil.showCommonBackDialog(MyReleaseDotDetailActivity.this, getString(R.string.dialog_edittext_text_0),
                                    getString(R.string.delete_point), getString(R.string.cancel),
                                    getString(R.string.delete), 0,
                                    new DialogUtil.OnInputConfirmCallback() {
                                        @Override
                                        public void onConfirm(String input,String desc) {
                                            mViewModel.deleteReleaseDot(mDotId, desc);
                                        }

                                        @Override
                                        public void onDeleteFile() {

                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    });
                        }
                        // This is a separate test, not an else branch. The choice can match only
                        // one of the two texts, so only one action runs.
                        if (TextUtils.equals(data, getString(R.string.to_modify))) {
                            if (dotData == null) {
                                return;
                            }
                            dotData.editFlag = true;
                            CompleteDotActivity.startActivity(MyReleaseDotDetailActivity.this, RequestCode.COMPLETE_DOT, dotData);
                        }
                    }
                });
                break;
            case R.id.fl_punch:
                if (!TextUtils.equals("production_", "develop_")) {
                    if (dotData == null) {
                        return;
                    }
                    // Punching is allowed only within 100 m of the dot. The punch screen receives
                    // the joined tag text and the dot id.
                    if (getDotDistance() < 100) {
                        VisitPunchActivity.start(MyReleaseDotDetailActivity.this, getClassifyContent(), mDotId);
                    } else {
                        DialogUtil.showIknowDialog(this, getString(R.string.prompt), "距离大于100米，无到访打卡权限", new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.dismiss();
                            }
                        });
                    }
                } else {
                    VisitPunchActivity.start(this, getClassifyContent(), mDotId);
                }
                break;
            case R.id.fl_visit_record:
                // Visit records need only the dot id, so this works before the detail has loaded.
                VisitRecordActivity.start(MyReleaseDotDetailActivity.this, mDotId);
                break;
        }
    }

    public String getClassifyContent() {
        // Joins the tag contents with commas in list order; for example the tags "a", "b" and "c"
        // give "a,b,c". Without a detail or without tags the result is an empty string.
        String classifyContent = "";
        if (dotData != null && !CommonUtils.isListEmpty(dotData.classify)) {
            classifyContent = dotData.classify.get(0).content;
            for (int i = 1; i < dotData.classify.size(); i++) {
                classifyContent = classifyContent + "," + dotData.classify.get(i).content;
            }
        }
        return classifyContent;
    }

    @Override
    public void moreDialog(final int page, final int position, String uniqueId) {
        // The page is stored before the dialog opens, so it is kept even if the user cancels; the
        // next reload then shows that page.
        moreViewType = page;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.delete));
        DialogUtil.showListDialog(MyReleaseDotDetailActivity.this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String data) {
                // NetworkInfoLayout passes the network page, the row and the record's uniqueid:
                // the record is deleted, and the page is kept in moreViewType, which the next
                // load passes to the network layout.
                mViewModel.deleteDotNetwork(uniqueId);
            }
        });
    }

    public void onMarkerClick() {

        List<String> mapModelList = new ArrayList<>();
        // Only map apps installed on the device are offered. When there are none, the method
        // returns without showing anything.
        if (OsUtils.isPackageAvailable(this, "com.autonavi.minimap")) {
            mapModelList.add("高德地图");
        }
        if (OsUtils.isPackageAvailable(this, "com.baidu.BaiduMap")) {
            mapModelList.add("百度地图");
        }
        if (mapModelList.isEmpty()) {
            return;
        }
        DialogUtil.showListDialog(MyReleaseDotDetailActivity.this, "", mapModelList.size(), mapModelList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String data) {
                if (data.equals("高德地图")) {
                    try {
                        // Builds a driving route from the current location to the dot, named after
                        // the address text shown. An AMapException, for example when the route
                        // cannot be opened, is shown to the user as a toast.
                        RoutePara para = new RoutePara();
                        para.setStartPoint(ZNetLocationManager.getInstance().getCurLatLng());
                        para.setStartName("当前位置");
                        para.setEndPoint(new LatLng(mPointLat, mPointLng));
                        para.setEndName(mTvPointAddress.getText().toString());
                        AMapUtils.openAMapDrivingRoute(para, MyReleaseDotDetailActivity.this);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, e.getErrorMessage());
                    }
                }
                if (data.equals("百度地图")) {
                    try {
                        // 调起百度地图驾车路线，坐标为GCJ-02
                        String uri = "baidumap://map/direction?" +
                                "origin=我的位置&" +
                                "destination=" + mPointLat + "," + mPointLng + "&" +
                                "coord_type=gcj02&" +
                                "mode=driving&src=YOUR_APP_SRC";
                        // If no installed app handles this URI, startActivity throws, and the
                        // catch shows that error as a toast.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(MyReleaseDotDetailActivity.this, e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes whatever dialog DialogUtil still has open before the activity is torn down, so it
        // does not outlive the page.
        DialogUtil.dismiss();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate has already asked
        // for data, so the page reflects changes made while it was in the background.
        refreshData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}

/*
 * Builds the personal-center screen and drives a floating window that shows live per-SIM cell
 * data, network speed, a clock and USB or charging state. onCreateView runs initView, initData and
 * initListener in that order, then onViewCreated calls initFloatStatus. The SIM switches persist
 * their state in the preference keys float_status_sim1 and float_status_sim2, and those keys
 * decide whether the window tagged znet_float_tag is shown. FloatInfoViewModel updates flow
 * through updateSim1FloatData and updateSim2FloatData into display lists, cache lists and the
 * shared recordBean. The float's record button turns recordBean plus a reverse-geocoded address
 * into a dot record. onDestroyView removes the forever observers, the receiver and both timers, so
 * it must mirror initData and initListener.
 */
package com.brarerio.android.znet.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.ShareAppActivity;
import com.brarerio.android.znet.annotationlib.FastClickCheckUtil;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.FloatRecordBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackRecordListActivity;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.interactive_message.InteractiveMessageActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.MainActivityViewModel;
import com.brarerio.android.znet.map.record_dot.CreateFloatDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.mine.contribution.ContributionPointsActivity;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.mine.ft_zone.personal_info.FTMyDataActivity;
import com.brarerio.android.znet.mine.group.main.GroupMainActivity;
import com.brarerio.android.znet.mine.visit_mission.VisitMissionListActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.slot.FloatInfoLiveData;
import com.brarerio.android.znet.slot.FloatInfoViewModel;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.test.SelectGpsAddressActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.NetSpeedUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.FloatItemLayout;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：个人中心页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Log tag passed to Debug.log in the timer and broadcast error handlers.
     */
    private final String TAG = MineFragment.class.getSimpleName();
    /**
     * Kept across onCreateView calls so the layout is inflated once; onDestroyView detaches it
     * from its old parent so it can be returned again.
     */
    private View rootView;
    private FrameLayout mFlFloat,mFlFunction,mFlGroup,mFlSettings,mFlMessages,mFlSuggestion,mFlAbout,mFlShare,mFlQuestion;
    private LinearLayout mLlSpace, mLlFanBtn, mLlFocusBtn, mLlCityBtn, mLlCountryBtn;
    private TextView mTvGroupNum,mTvPersonalSign, mTvName,
            mTvUserInfo, mTvPunchRecordCount, mTvRouteCount, mTvPublishCount;
    private RoundShadowLayout mRslPunchInRecord, mRslContribution;
    /**
     * Gate for showing the float or the permission dialog. onCreateView resets it to true and the
     * "show_float" bus sets it; while false, initFloatStatus and checkAndShowFloat return before
     * showing anything.
     */
    private boolean mShowFloatFlag;

    //轨迹记录，跳转到轨迹记录页
    private FrameLayout mFltrackNum;
    private CheckBox mCbFloatSim1;
    private CheckBox mCbFloatSim2;

    private TextView   mTvMessageNum;
    private TextView mTvConcern,mTvFans,mTvCity,mTvCountry,mTvConcernNum,mTvFansNum,mTvCityNum,mTvCountryNum;
    private RoundImageViewEdge mIvAvatar;

    //定点打卡
    public PunchInViewModel punchInViewModel;
    //缓存悬浮窗
    private DotViewModel mDotModel;

    /**
     * Group role, first read from the preference cache and then replaced by each NumBean; while
     * empty, tapping the group entry does nothing.
     */
    private String mGroupRole;

    private TextView mTvToCompleteMissionNum,mTvHistoryMissionNum;

    private LinearLayout mLlToCompleteMission,mLlHistoryMission;

    /**
     * Unread counts from NumBean.attention; the messages entry opens tab 1 only when mComment is 0
     * and mLike is above 0, otherwise tab 0.
     */
    private int mComment=0,mLike=0;

    private MainActivityViewModel mainActivityViewModel;
    public UpdateUserInfoModel userInfoModel;
    private NumViewModel mNumViewModel;

    //悬浮窗权限相关
    //SIM 1 start
    //悬浮窗内容折叠状态
    private boolean mExpandFoldStatusSim1 = true;
    //悬浮窗折叠展开图标
    private TextView  mTvExpandFoldSim1;
    /**
     * Container for the SIM1 rows inside the float; null until createFloatAndShow inflates the
     * float, which is why every user null-checks it.
     */
    private FrameLayout mFlFloatDataSim1;
    /**
     * Flow layout that layoutCellInfo refills with one FloatItemLayout per entry of
     * mFloatDataListSim1.
     */
    private XCFlowLayout mFlowFloatDataSim1;
    //悬浮窗控件中使用的数据列表,其中："", ""为分割数据
    private final KeyValueBean mEmptyValueBean = new KeyValueBean("", "");
    /**
     * Entries currently laid out for SIM1: either the whole cache or its first three, depending on
     * the fold state.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim1 = new CopyOnWriteArrayList<>();
    /**
     * Full SIM1 list from the last update. OPERATOR entries are replaced in place with localized
     * ones, and the fold toggle refills the display list from it without waiting for new data.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mCacheDataListSim1 = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field because it is registered with observeForever and must be removed by hand in
     * onDestroyView.
     */
    private Observer<FloatInfoLiveData> mFloatInfoObserverSim1;
    //SIM 1  end

    //SIM 2 start
    //悬浮窗内容折叠状态
    private boolean mExpandFoldStatusSim2 = true;
    //悬浮窗折叠展开图标
    private TextView mTvExpandFoldSim2;
    /**
     * SIM2 counterpart of mFlFloatDataSim1, also null until the float is created.
     */
    private FrameLayout mFlFloatDataSim2;
    /**
     * Flow layout for the SIM2 rows, filled by layoutCellInfo.
     */
    private XCFlowLayout mFlowFloatDataSim2;
    //悬浮窗控件中使用的数据列表,其中："", ""为分割数据
    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim2 = new CopyOnWriteArrayList<>();
    /**
     * Full SIM2 list, used the same way as mCacheDataListSim1.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mCacheDataListSim2 = new CopyOnWriteArrayList<>();
    /**
     * SIM2 observer, stored for removal in onDestroyView.
     */
    private Observer<FloatInfoLiveData> mFloatInfoObserverSim2;
    //SIM 2 end

    //悬浮窗控制lifeData
    private FloatInfoViewModel mFloatInfoViewModel;
    //网速工具类
    private NetSpeedUtil netSpeedUtil;
    //定时器刷新网速和时钟的Subscription
    public Subscription netSpeedSubscription,clockSubscription;

    /**
     * Set by the battery broadcast; counts both charging and full. The clock shows it only when
     * USB is not connected.
     */
    private boolean mChargingStatus;//是否连接上充电器
    /**
     * Set from the "connected" extra of the USB state broadcast; it takes precedence over charging
     * in the float's status text.
     */
    private boolean mUsbStatus;//查看当前USB状态

    //记录模块
    private TextView mTvTime,mTvUsbStatus,mTvNetSpeed,mTvRecord;
    /**
     * Spinner that replaces the record button while a record is being prepared;
     * dismissRecordLoadingView fades it out again.
     */
    private ProgressBar mRecordLoadingView;
    //当前时间

    private String mCurrentTime = TimeUtil.getDateWithFormat(System.currentTimeMillis(),"HH:mm:ss.SSS");
    //记录数据封装
    private final FloatRecordBean recordBean = new FloatRecordBean();
    //获取USB状态
    private static final String USB_STATUS_ACTION = "android.hardware.usb.action.USB_STATE";


    //广播监听usb状态改变
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //监听USB连接状态
            if(USB_STATUS_ACTION.equals(action)){
                // requireNonNull throws a NullPointerException if the USB broadcast carries no
                // extras.
                mUsbStatus = Objects.requireNonNull(intent.getExtras()).getBoolean("connected");
                if(mTvUsbStatus!=null){
                    mTvUsbStatus.setText(mUsbStatus?"USB"+getString(R.string.fragment_wifi_text_1):getString(R.string.float_dialog_slot_text_1));
                }
            }
            if("android.intent.action.SIM_STATE_CHANGED".equals(action)){
                // A SIM change re-runs initFloatStatus, so switch visibility and the float follow
                // the slots that are now present.
                initFloatStatus(false);
            }
            //监听充电连接状态
            if(Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Both charging and full count as connected to power; any other status, or -1 when
                // the extra is missing, gives false.
                mChargingStatus = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                if(mTvUsbStatus!=null){
                    // USB wins over charging. For example, with USB connected and charging, the
                    // text is the USB label.
                    mTvUsbStatus.setText(mUsbStatus?"USB"+getString(R.string.fragment_wifi_text_1):mChargingStatus?getString(R.string.power_charging):getString(R.string.float_dialog_slot_text_1));
                }
            }
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only on the first call; later calls reuse the same view tree.
        if(rootView ==null){
            rootView = inflater.inflate(R.layout.fragment_mine,container,false);
        }
        initView(rootView);
        initData();
        initListener();
        // Each new view allows the float again, whatever the "show_float" bus last said.
        mShowFloatFlag = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the kept root from its old parent; otherwise returning it from the next
        // onCreateView would attach a view that already has a parent.
        if( rootView !=null && rootView.getParent()!=null){
            ((ViewGroup) rootView.getParent()).removeView( rootView);
        }
        //取消广播的接收
        requireActivity().unregisterReceiver(receiver);
        //取消悬浮窗onChange的监听
        mFloatInfoViewModel.getFloatInfoLiveDataSim1().removeObserver(mFloatInfoObserverSim1);
        mFloatInfoViewModel.getFloatInfoLiveDataSim2().removeObserver(mFloatInfoObserverSim2);
        //取消缓存悬浮窗onChange的监听
        if(mDotResultObserver!=null){
            // The dot observer is created in initListener; the null check covers a view destroyed
            // before it was set.
            mDotModel.getCreateDotResult().removeObserver(mDotResultObserver);
        }
        //取消订阅，防止泄漏
        if (null != netSpeedSubscription) {
            // Stops the per-second timers that write into the float's views.
            netSpeedSubscription.unsubscribe();
        }
        if (null != clockSubscription) {
            clockSubscription.unsubscribe();
        }
        //取消蜂窝网络悬浮窗的控制权限
        LiveDataBus.get().with("cellular_mode_show_float", Boolean.class).removeObserver(mCellularFloatStatusObserver);
        //取消悬浮窗显示
        EasyFloat.dismiss("znet_float_tag");
        EasyFloat.dismiss();
    }
    /**
     * 创建fragment实例
     *
     * @return fragment实例
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Binds the layout views to fields and forces the group entry and info block visible;
     * listeners are attached later in initListener.
     */
    private void initView(View rootView) {
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mTvName =  rootView.findViewById(R.id.tv_name);
        mTvUserInfo =  rootView.findViewById(R.id.tv_user_info);
        mTvGroupNum = rootView.findViewById(R.id.tv_my_group);
        mTvPersonalSign =  rootView.findViewById(R.id.tv_personal_sign);
        mTvMessageNum =  rootView.findViewById(R.id.tv_message_num);
        mRslPunchInRecord =  rootView.findViewById(R.id.rsl_punch_in_record);
        mRslContribution =  rootView.findViewById(R.id.rsl_contribution);
        mTvPunchRecordCount =  rootView.findViewById(R.id.tv_punch_record_count);
        mTvRouteCount =  rootView.findViewById(R.id.tv_route_count);
        mTvPublishCount =  rootView.findViewById(R.id.tv_publish_count);
        mFlGroup =  rootView.findViewById(R.id.fl_group);
        mFlSettings =  rootView.findViewById(R.id.fl_settings);
        mFlMessages =  rootView.findViewById(R.id.fl_messages);
        mFlSuggestion =  rootView.findViewById(R.id.fl_suggestion);
        mFlAbout =  rootView.findViewById(R.id.fl_about);
        mLlSpace = rootView.findViewById(R.id.ll_zone);
        mFltrackNum = rootView.findViewById(R.id.fl_track_num);
        mFlFloat = rootView.findViewById(R.id.fl_float);
        mCbFloatSim1 = rootView.findViewById(R.id.cb_float_sim1);
        mCbFloatSim2 = rootView.findViewById(R.id.cb_float_sim2);

        LinearLayout llInfo = rootView.findViewById(R.id.ll_info);
        mTvConcern=rootView.findViewById(R.id.tv_mine_focus);
        mTvFans=rootView.findViewById(R.id.tv_mine_fans);
        mTvCity=rootView.findViewById(R.id.tv_mine_city);
        mTvCountry=rootView.findViewById(R.id.tv_mine_country);

        mTvConcernNum=rootView.findViewById(R.id.tv_concern_num);
        mTvFansNum=rootView.findViewById(R.id.tv_fans_num);
        mTvCityNum=rootView.findViewById(R.id.tv_city_num);
        mTvCountryNum=rootView.findViewById(R.id.tv_country_num);
        mLlFocusBtn = rootView.findViewById(R.id.ll_focusBtnMine);
        mLlFanBtn = rootView.findViewById(R.id.ll_fanBtnMine);
        mLlCityBtn = rootView.findViewById(R.id.ll_cityBtnMine);
        mLlCountryBtn = rootView.findViewById(R.id.ll_countryBtnMine);

        mFlShare = rootView.findViewById(R.id.fl_share);
        mFlFunction = rootView.findViewById(R.id.fl_function);
        mFlQuestion = rootView.findViewById(R.id.fl_question);
        mFlGroup.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);

        //访问任务
        mLlToCompleteMission = rootView.findViewById(R.id.ll_to_complete_mission);
        mLlHistoryMission = rootView.findViewById(R.id.ll_history_visit_mission);
        mTvToCompleteMissionNum = rootView.findViewById(R.id.tv_to_complete_mission_num);
        mTvHistoryMissionNum = rootView.findViewById(R.id.tv_mission_history_num);

    }
    /**
     * Main, float, count and dot view models are scoped to the activity so their data is shared
     * with other screens. The update-user and punch-in models are scoped to this fragment and
     * passed to addBaseObserver.
     */
    private void initData() {
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        userInfoModel = new ViewModelProvider(this).get(UpdateUserInfoModel.class);

        mFloatInfoViewModel = new ViewModelProvider(requireActivity()).get(FloatInfoViewModel.class);
        //各项数量的接口
        mNumViewModel = new ViewModelProvider(requireActivity()).get(NumViewModel.class);
        punchInViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        mDotModel = new ViewModelProvider(requireActivity()).get(DotViewModel.class);

        addBaseObserver(userInfoModel);
        addBaseObserver(punchInViewModel);
        //注册USB广播监听和SIM卡状态变化广播监听
        IntentFilter usbIntentFilter = new IntentFilter();
        usbIntentFilter.addAction(USB_STATUS_ACTION);//监听USB状态
        usbIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);//监听充电状态
        usbIntentFilter.addAction("android.intent.action.SIM_STATE_CHANGED");//监听SIM卡状态
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and mChargingStatus is set before the first clock tick.
        requireActivity().registerReceiver(receiver,usbIntentFilter);
        //从缓存获取
        mTvPunchRecordCount.setText(String.valueOf(UserRepository.getInstance().getPunchNum()));
        // x * 10 % 10 is non-zero when the first decimal digit is non-zero. For example, 12.5
        // gives 125 % 10 = 5 and is shown as "12.5", while 12.0 gives 0 and is shown as "12"
        // through the int cast.
        if (UserRepository.getInstance().getDevotedInputNum() * 10 % 10 != 0) {
            mTvPublishCount.setText(String.valueOf(UserRepository.getInstance().getDevotedInputNum()));
        } else {
            mTvPublishCount.setText(String.valueOf((int) UserRepository.getInstance().getDevotedInputNum()));
        }
        //从缓存获取
        mGroupRole = (String) PreferenceUtil.get("key_group_manage_role", "");
    }

    /**
     * Attaches click handlers, then the LiveData observers. The observers use
     * getViewLifecycleOwner, so this must run inside onCreateView after initData has created the
     * view models.
     */
    private void initListener() {
        mRslPunchInRecord.setOnClickListener(this);
        mRslContribution.setOnClickListener(this);
        mFlSettings.setOnClickListener(this);
        mFlMessages.setOnClickListener(this);
        mLlSpace.setOnClickListener(this);
        mFltrackNum.setOnClickListener(this);
        mFlAbout.setOnClickListener(this);
        mFlSuggestion.setOnClickListener(this);
        mCbFloatSim1.setOnClickListener(this);
        mCbFloatSim2.setOnClickListener(this);
        mFlGroup.setOnClickListener(this);
        mTvConcern.setOnClickListener(this);
        mTvFans.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvCountry.setOnClickListener(this);
        mTvCityNum.setOnClickListener(this);
        mTvFansNum.setOnClickListener(this);
        mTvCityNum.setOnClickListener(this);
        mTvCountryNum.setOnClickListener(this);
        mLlFocusBtn.setOnClickListener(this);
        mLlFanBtn.setOnClickListener(this);
        mLlCityBtn.setOnClickListener(this);
        mLlCountryBtn.setOnClickListener(this);

        mFlFloat.setOnClickListener(this);
        mFlShare.setOnClickListener(this);
        //快速组件进入
        mFlFunction.setOnClickListener(this);
        mFlQuestion.setOnClickListener(this);

        //访问任务点击事件
        mLlHistoryMission.setOnClickListener(this);
        mLlToCompleteMission.setOnClickListener(this);

        // Starts observing the track-record count and the user data from the main view model.
        onTrackNumChange();
        onUserInfoChange();

        // A long press on the punch-in card opens GPS address selection with empty arguments.
        mRslPunchInRecord.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SelectGpsAddressActivity.startActivity(getActivity(),"","",RequestCode.SET_GPS);
                // Returning false leaves the long press unconsumed, so releasing the press also
                // delivers the normal click.
                return false;
            }
        });

        // On success, copies the new uname from the result into the cached user bean, stores it
        // and asks the main view model to update user data. On failure, shows the message after
        // the failure text.
        userInfoModel.updateResult.observe(getViewLifecycleOwner(), new Observer<BaseResult<StringResponseData>>() {
            @Override
            public void onChanged(BaseResult<StringResponseData> stringBaseResult) {
                if (stringBaseResult.isSuccess) {
                    UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
                    // The result payload is cast to UpdateUserInfoData; a different showData type
                    // would throw a ClassCastException here.
                    userBean.uname = ((UpdateUserInfoModel.UpdateUserInfoData) stringBaseResult.data.showData).uname;
                    UserRepository.getInstance().setUserBean(userBean);
                    mainActivityViewModel.updateUserData();
                } else {
                    ToastUtil.toastCenter(getActivity(),
                        getString(R.string.update_failed) + stringBaseResult.message);
                }
            }
        });

        //悬浮窗SIM1
        mFloatInfoObserverSim1 = new Observer<FloatInfoLiveData>() {
            // Forever observers can fire while the fragment has no activity, so they return early
            // in that case.
            @Override
            public void onChanged(FloatInfoLiveData floatInfoLiveData) {
                if(getActivity()==null){
                    return;
                }
                if (null != floatInfoLiveData) {
                    // A null LiveData value is ignored and leaves the float lists unchanged.
                    updateSim1FloatData(floatInfoLiveData.dataBeanList);
                }
            }
        };
        //悬浮窗SIM2
        mFloatInfoObserverSim2 = new Observer<FloatInfoLiveData>() {
            @Override
            public void onChanged(FloatInfoLiveData floatInfoLiveData) {
                if(getActivity()==null){
                    return;
                }
                if (null != floatInfoLiveData) {
                    updateSim2FloatData(floatInfoLiveData.dataBeanList);
                }
            }
        };
        // Observed forever so the float keeps updating while this fragment's view is not shown;
        // both are removed in onDestroyView.
        mFloatInfoViewModel.getFloatInfoLiveDataSim1().observeForever(mFloatInfoObserverSim1);
        mFloatInfoViewModel.getFloatInfoLiveDataSim2().observeForever(mFloatInfoObserverSim2);

        // Refreshes every counter from a NumBean, which is requested in onResume and when the page
        // becomes visible.
        mNumViewModel.getNumResult().observe(getViewLifecycleOwner(), new Observer<NumBean>() {
            @Override
            public void onChanged(NumBean numBean) {
                // Overwrites the cached role, so a null power from the server also blocks the
                // group entry.
                mGroupRole = numBean.data.power;
                if (numBean.data.attention != null) {
                    mComment = numBean.data.attention.cRedCnt;
                    mLike = numBean.data.attention.pRedCnt;
                }
                mTvGroupNum.setText(String.format(Locale.getDefault(),
                    "%s·%d", getString(R.string.my_group), numBean.data.groupNum));
                // The group entry is marked selected when there is at least one group.
                mFlGroup.setSelected(numBean.data.groupNum > 0);
                mTvPunchRecordCount.setText(String.valueOf(numBean.data.punchNum));
                // Uses the same one-decimal test as initData.
                if (numBean.data.tintegral * 10 % 10 != 0) {
                    mTvPublishCount.setText(String.valueOf(numBean.data.tintegral));
                } else {
                    mTvPublishCount.setText(String.valueOf((int) numBean.data.tintegral));
                }
                mTvConcernNum.setText(String.valueOf(numBean.data.concernNum));
                mTvFansNum.setText(String.valueOf(numBean.data.fansNum));
                mTvCityNum.setText(String.valueOf(numBean.data.citiesNum));
                mTvCountryNum.setText(String.valueOf(numBean.data.countriesNum));
                // The message badge shows the total count only when it is above 0; with no
                // attention block, the badge keeps its previous state.
                if (numBean.data.attention != null) {
                    mTvMessageNum.setText(String.valueOf(numBean.data.attention.tRedCnt));
                    mTvMessageNum.setVisibility(numBean.data.attention.tRedCnt > 0 ? View.VISIBLE : View.GONE);
                }

                // Pending missions win over history. For example, unvtnum 0 and hvtnum 3 hides the
                // pending row and shows the history row with "3"; both 0 hides both rows.
                if (numBean.data.unvtnum > 0) {
                    mLlToCompleteMission.setVisibility(View.VISIBLE);
                    mLlHistoryMission.setVisibility(View.GONE);
                    mTvToCompleteMissionNum.setText(String.format(Locale.getDefault(), "%d", numBean.data.unvtnum));
                } else if (numBean.data.hvtnum > 0) {
                    mLlToCompleteMission.setVisibility(View.GONE);
                    mLlHistoryMission.setVisibility(View.VISIBLE);
                    mTvHistoryMissionNum.setText(String.format(Locale.getDefault(), "%d", numBean.data.hvtnum));
                } else {
                    mLlToCompleteMission.setVisibility(View.GONE);
                    mLlHistoryMission.setVisibility(View.GONE);
                }
            }
        });
        // Each "show_float" value updates the gate and re-runs initFloatStatus(true), which can
        // create the float if a SIM switch is on.
        Observer<Boolean> showFloatObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showFloat) {
                mShowFloatFlag = showFloat;
                initFloatStatus(true);
            }
        };
        LiveDataBus.get().with("show_float", Boolean.class)
                .observe(getViewLifecycleOwner(),showFloatObserver);


        //订阅蜂窝网络悬浮窗的控制权限
        mCellularFloatStatusObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean authority) {
                if (null!=authority&&authority) {
                    mCbFloatSim1.setChecked(true);
                    mCbFloatSim2.setChecked(true);
                    checkAndShowFloat("float_status_sim1", mCbFloatSim1.isChecked());
                    checkAndShowFloat("float_status_sim2", mCbFloatSim2.isChecked());
                }else {
                    if (null != EasyFloat.getFloatView("znet_float_tag")) {
                        EasyFloat.dismiss("znet_float_tag");
                        EasyFloat.dismiss();
                    }
                    //关闭悬浮窗状态
                    PreferenceUtil.put("float_status_sim1", false);
                    PreferenceUtil.put("float_status_sim2",  false);
                    mCbFloatSim1.setChecked(false);
                    mCbFloatSim2.setChecked(false);
                }
            }
        };
        // Registered forever, so the float follows this control even while the view is hidden;
        // removed in onDestroyView.
        LiveDataBus.get().with("cellular_mode_show_float", Boolean.class)
                .observeForever(mCellularFloatStatusObserver);


        //缓存悬浮窗
        mDotResultObserver = new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean _dotBean) {
                dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                EasyFloat.Builder dotView = new EasyFloat.Builder(MyApplication.getInstance())
                        .setLayout(R.layout.float_window_dot_success, new OnInvokeView() {
                            @Override
                            public void invoke(View view) {
                                view.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isCommitingDot = false;
                                        EasyFloat.dismiss("float_tag_dot_success");
                                    }
                                });
                            }
                        }).
                        setAnimator(null).
                        setAnimator(null).
                        setGravity(Gravity.CENTER).
                        setDragEnable(false).
                        setShowPattern(ShowPattern.ALL_TIME).
                        setTag("float_tag_dot_success");
                // The confirmation float is built on the application context, so it does not
                // depend on this fragment's activity.
                dotView.show();
            }
        };
        mDotModel.getCreateDotResult().observeForever(mDotResultObserver);
    }

    /**
     * Routes each registered view to its target screen; several ids share a case so the label, the
     * number and the surrounding row all open the same page.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rsl_punch_in_record://定点打卡记录页面
                PunchInRecordActivity.start(getActivity());
                break;
            case R.id.rsl_contribution://贡献页面
                ContributionPointsActivity.start(getActivity(), 0);
                break;
            case R.id.fl_group://我的群组页面
                // Without a role the tap is swallowed, so the group page opens only after a role
                // is known from cache or NumBean.
                if(TextUtils.isEmpty(mGroupRole)){
                    return;
                }
                GroupMainActivity.start(getActivity());
                break;
            case R.id.fl_settings://设置
                SettingActivity.start(getActivity());
                break;
            case R.id.fl_messages://消息页面
                if (mComment == 0 && mLike > 0) {
                    InteractiveMessageActivity.start(getActivity(), 1, "01");
                } else {
                    InteractiveMessageActivity.start(getActivity(), 0, "01");
                }
                break;
            case R.id.ll_zone:
            case R.id.tv_group:
                FTZoneActivity.start(getActivity(), UserRepository.getInstance().getUid());
                break;
            case R.id.fl_suggestion://意见建议
                SuggestionActivity.start(getActivity());
                break;
            case R.id.fl_track_num://轨迹记录
                TrackRecordListActivity.start(getActivity());
                break;
            case R.id.fl_about://关于我们
                NativeAboutActivity.start(getActivity());
                break;
            // The CheckBox toggles itself before onClick, so isChecked is the new state being
            // requested.
            case R.id.cb_float_sim1: //sim1开关
                checkAndShowFloat("float_status_sim1", mCbFloatSim1.isChecked());
                break;
            case R.id.cb_float_sim2: //sim2开关
                checkAndShowFloat("float_status_sim2", mCbFloatSim2.isChecked());
                break;
            case R.id.ll_focusBtnMine:
            case R.id.tv_mine_focus:
            case R.id.tv_concern_num:
                //我关注的页面
                FTMyDataActivity.start(getActivity(), 0);
                break;
            case R.id.ll_fanBtnMine:
            case R.id.tv_fans_num:
            case R.id.tv_mine_fans:
                //关注我的页面
                FTMyDataActivity.start(getActivity(), 1);
                break;
            case R.id.ll_cityBtnMine:
            case R.id.tv_city_num:
            case R.id.tv_mine_city:
                //城市页面
                FTMyDataActivity.start(getActivity(), 2);
                break;
            case R.id.ll_countryBtnMine:
            case R.id.tv_country_num:
            case R.id.tv_mine_country:
                //国家页面
                FTMyDataActivity.start(getActivity(), 3);
                break;
            case R.id.fl_share://分享页面
                ShareAppActivity.start(getActivity());
                break;
            case R.id.fl_function://功能开建
                FunctionActivity.start(getActivity());
                break;
            case R.id.fl_question:
                QuestionActivity.start(getActivity());
                break;
            case R.id.ll_history_visit_mission:
            case R.id.ll_to_complete_mission:
                VisitMissionListActivity.start(getActivity());
                break;
        }
    }

    /**
     * 记录数据
     */
    private void layoutCellInfo(XCFlowLayout container, CopyOnWriteArrayList<KeyValueBean> list) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            KeyValueBean valueBean = list.get(i);
            // If the fragment is detached, no rows are added and the container stays empty after
            // removeAllViews.
            if (getActivity() != null) {
                FloatItemLayout itemLayout = new FloatItemLayout(getActivity());
                itemLayout.setLayoutParams(layoutParams);
                itemLayout.setHint(valueBean.key + "  ");
                itemLayout.setValue(valueBean.value);
                container.addView(itemLayout);
            }
        }
    }

    /**
     * 更新ui
     *
     * @param dataBeanList 参数
     */
    private void updateSim1FloatData(List<KeyValueBean> dataBeanList) {
        //清空参数
        mFloatDataListSim1.clear();
        mCacheDataListSim1.clear();
        if (null != dataBeanList) {
            mCacheDataListSim1.addAll(dataBeanList);
            if (mExpandFoldStatusSim1 || dataBeanList.size() <= 2) {
                mFloatDataListSim1.addAll(dataBeanList);
            } else {
                // This branch runs only when the size is above 2, so subList(0, 3) is always in
                // range.
                mFloatDataListSim1.addAll(dataBeanList.subList(0, 3));
            }
        }
        // Lays out the rows; the SIM1 block is visible only while its switch is checked and there
        // is something to show.
        layoutCellInfo(mFlowFloatDataSim1, mFloatDataListSim1);
        if (null != mFlFloatDataSim1) {
            mFlFloatDataSim1.setVisibility(mCbFloatSim1.isChecked() && !mFloatDataListSim1.isEmpty() ? View.VISIBLE : View.GONE);
        }
        //记录记录模块的数据
        List<KeyValueBean> sim1Data = new ArrayList<>();
        for (int i = 0; i < mCacheDataListSim1.size(); i++) {
            if (!StringUtils.isEmptyString(mCacheDataListSim1.get(i).key)) {
                if (mCacheDataListSim1.get(i).key.equals("OPERATOR")){
                    String operatorValue = mCacheDataListSim1.get(i).value;
                    //运营商名称转换
                    if (TextUtils.equals(operatorValue, "China Mobile") || TextUtils.equals(operatorValue, "CMCC")) {
                        operatorValue = "中国移动";
                    }
                    if (TextUtils.equals(operatorValue, "China Telecom") || TextUtils.equals(operatorValue, "CTC")) {
                        operatorValue = "中国电信";
                    }
                    if (TextUtils.equals(operatorValue, "China Union") || TextUtils.equals(operatorValue, "CU")) {
                        operatorValue = "中国联通";
                    }
                    // Replacing by index on a CopyOnWriteArrayList does not disturb the running
                    // index loop, and later expand and fold toggles show the localized entry.
                    mCacheDataListSim1.set(i, new KeyValueBean("运营商", operatorValue));
                }
                sim1Data.add(mCacheDataListSim1.get(i));
            }
        }
        // The next record tap sends this list, unless the slot is empty at that time.
        recordBean.sim1 = sim1Data;
        if (null != mTvExpandFoldSim1) {
            // The expand and fold control appears only when folding would hide something, that is,
            // with more than two entries.
            mTvExpandFoldSim1.setVisibility(mCacheDataListSim1.size() > 2 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 更新ui
     *
     * @param dataBeanList 参数
     */
    private void updateSim2FloatData(List<KeyValueBean> dataBeanList) {
        //清空参数
        mFloatDataListSim2.clear();
        mCacheDataListSim2.clear();
        if (null != dataBeanList) {
            mCacheDataListSim2.addAll(dataBeanList);
            if (mExpandFoldStatusSim2 || dataBeanList.size() <= 2) {
                mFloatDataListSim2.addAll(dataBeanList);
            } else {
                mFloatDataListSim2.addAll(dataBeanList.subList(0, 3));
            }
        }

        layoutCellInfo(mFlowFloatDataSim2, mFloatDataListSim2);
        if (null != mFlFloatDataSim2) {
            mFlFloatDataSim2.setVisibility(mCbFloatSim2.isChecked() && !mFloatDataListSim2.isEmpty() ? View.VISIBLE : View.GONE);
        }
        //记录记录模块的数据
        List<KeyValueBean> sim2Data = new ArrayList<>();
        for (int i = 0; i < mCacheDataListSim2.size(); i++) {
            if (!StringUtils.isEmptyString(mCacheDataListSim2.get(i).key)) {
                if (mCacheDataListSim2.get(i).key.equals("OPERATOR")){
                    String operatorValue = mCacheDataListSim2.get(i).value;
                    //运营商名称转换
                    if (TextUtils.equals(operatorValue, "China Mobile") || TextUtils.equals(operatorValue, "CMCC")) {
                        operatorValue = "中国移动";
                    }
                    if (TextUtils.equals(operatorValue, "China Telecom") || TextUtils.equals(operatorValue, "CTC")) {
                        operatorValue = "中国电信";
                    }
                    if (TextUtils.equals(operatorValue, "China Union") || TextUtils.equals(operatorValue, "CU")) {
                        operatorValue = "中国联通";
                    }
                    mCacheDataListSim2.set(i, new KeyValueBean("运营商", operatorValue));
                }
                sim2Data.add(mCacheDataListSim2.get(i));
            }
        }
        // The next record tap sends this list as the SIM2 data.
        recordBean.sim2 = sim2Data;
        if (null != mTvExpandFoldSim2) {
            mTvExpandFoldSim2.setVisibility(mCacheDataListSim2.size() > 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新轨迹记录数量
     */
    private void onTrackNumChange() {
        mainActivityViewModel.getTrackRecordNumResult().observe(getViewLifecycleOwner(), new Observer<TrackRecordNumResponse>() {
            @Override
            public void onChanged(TrackRecordNumResponse trackRecordNumResponse) {
                if (trackRecordNumResponse != null) {
                    int allNum = trackRecordNumResponse.allNum;
                    mTvRouteCount.setText(String.format(Locale.getDefault(), "%d", allNum));
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    private void onUserInfoChange() {
        mainActivityViewModel.getUserData().observe(getViewLifecycleOwner(), new Observer<UserResponse>() {
            @Override
            public void onChanged(UserResponse userResponse) {
                if (userResponse == null) {
                    return;
                }
                showUserInfo(userResponse.user);
            }
        });
    }

    /**
     * Syncs switch visibility and state with the inserted SIMs and the stored preferences, then
     * shows the float when permission, dialogs and the gate allow it. showPermissionRequest is
     * passed to showFloat as its createFloat argument.
     */
    public void initFloatStatus(boolean showPermissionRequest) {
        if (mFlFloat == null) {
            return;
        }
        //没有卡,去除开关以及悬浮窗
        if (!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)) {
            mFlFloat.setVisibility(View.GONE);
            mCbFloatSim1.setChecked(false);
            mCbFloatSim2.setChecked(false);
            EasyFloat.dismiss("znet_float_tag");
            EasyFloat.dismiss();
        }else{
            mFlFloat.setVisibility(View.VISIBLE);
            if (!SlotUtils.getInstance().isSimCardExist(0)) {
                mCbFloatSim1.setVisibility(View.GONE);
            }else {
                mCbFloatSim1.setVisibility(View.VISIBLE);
                // A stored true checks the switch, but a stored false does not uncheck it here.
                if ((boolean) PreferenceUtil.get("float_status_sim1", false)) {
                    mCbFloatSim1.setChecked(true);
                }
            }
            if (!SlotUtils.getInstance().isSimCardExist(1)) {
                mCbFloatSim2.setVisibility(View.GONE);
            }else {
                mCbFloatSim2.setVisibility(View.VISIBLE);
                if ((boolean) PreferenceUtil.get("float_status_sim2", false)) {
                    mCbFloatSim2.setChecked(true);
                }
            }
        }
        // Views can be adjusted without an activity, but the permission check below needs one.
        if (getActivity()==null){
            return;
        }
        // Without overlay permission nothing further happens here; the permission dialog comes
        // only from checkAndShowFloat.
        if (PermissionUtils.checkPermission(requireActivity())) {
            // At least one slot was last left switched on.
            if ((boolean) PreferenceUtil.get("float_status_sim1", false) || (boolean) PreferenceUtil.get("float_status_sim2", false)) {
                //没有卡,去除开关以及悬浮窗
                if (!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)) {
                    if(null!=mCbFloatSim1){
                        mCbFloatSim1.setChecked(false);
                    }
                    if(null!=mCbFloatSim2){
                        mCbFloatSim2.setChecked(false);
                    }
                    EasyFloat.dismiss("znet_float_tag");
                    EasyFloat.dismiss();
                    //关闭悬浮窗服务
                    return;
                }
                //弹窗显示时不弹出悬浮窗
                if (DialogUtil.mDialog != null && DialogUtil.mDialog.isShowing()) {
                    return;
                }
                if(!mShowFloatFlag){
                    return;
                }
                // Shows or creates the float first, then re-checks the switches of slots that
                // still hold a card and unchecks those that do not.
                showFloat(showPermissionRequest);
                //判断是否展示并配置悬浮窗功能
                //sim1
                if (SlotUtils.getInstance().isSimCardExist(0)) {
                    if (null != mCbFloatSim1 && (boolean) PreferenceUtil.get("float_status_sim1", false)) {
                        mCbFloatSim1.setChecked(true);
                    }
                } else {
                    if(null!=mCbFloatSim1){
                        mCbFloatSim1.setChecked(false);
                    }
                }

                //sim2
                if (SlotUtils.getInstance().isSimCardExist(1)) {
                    if (null != mCbFloatSim2 && (boolean) PreferenceUtil.get("float_status_sim2", false)) {
                        mCbFloatSim2.setChecked(true);
                    }
                } else {
                    if(null!=mCbFloatSim2){
                        mCbFloatSim2.setChecked(false);
                    }
                }
            } else {
                if(null!=mCbFloatSim1){
                    mCbFloatSim1.setChecked(false);
                }
                if(null!=mCbFloatSim2){
                    mCbFloatSim2.setChecked(false);
                }
                EasyFloat.hide("znet_float_tag");
            }
        }
    }

    /**
     * Shows the float when at least one slot is both stored on and holds a card. A missing float
     * is then created whatever createFloat is; the flag only changes, when the float already
     * exists and no slot qualifies, whether the list refresh below still runs.
     */
    private void showFloat(boolean createFloat){

        //判断是否展示并配置悬浮窗功能
        if(!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)){
            return;
        }
        // A slot counts only if its switch was stored on and its card is present, so a removed
        // card never keeps the float up.
        boolean isFocusSim1 = (boolean) PreferenceUtil.get("float_status_sim1", false) && SlotUtils.getInstance().isSimCardExist(0);
        boolean isFocusSim2 = (boolean) PreferenceUtil.get("float_status_sim2", false) && SlotUtils.getInstance().isSimCardExist(1);
        if(!createFloat && null!=EasyFloat.getFloatView("znet_float_tag")){
            if (isFocusSim1||isFocusSim2) {
                EasyFloat.show("znet_float_tag");
            }
        }else {
            if (!isFocusSim1&&!isFocusSim2) {
                return;
            }
            if (null != EasyFloat.getFloatView("znet_float_tag")) {
                EasyFloat.show("znet_float_tag");
            }else {
                createFloatAndShow();
            }
        }

        // Re-lays out both SIM blocks against the current switch states; before the float exists
        // the containers are null and this does nothing.
        layoutCellInfo(mFlowFloatDataSim1, mFloatDataListSim1);
        if (null != mFlFloatDataSim1) {
            mFlFloatDataSim1.setVisibility(mCbFloatSim1.isChecked() && !mFloatDataListSim1.isEmpty() ? View.VISIBLE : View.GONE);
        }
        layoutCellInfo(mFlowFloatDataSim2, mFloatDataListSim2);
        if (null != mFlFloatDataSim2) {
            mFlFloatDataSim2.setVisibility(mCbFloatSim2.isChecked() && !mFloatDataListSim2.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills name, real-name line, signature and avatar from the user bean; a null bean leaves the
     * views as they are.
     */
    private void showUserInfo(UserResponse.UserBean user) {
        if (null != user) {
            if (TextUtils.isEmpty(user.uname)) {
                // Without a nickname, shows the user label plus the last four characters of the
                // phone. For example, a phone ending in 5678 gives the label followed by "5678"; a
                // phone shorter than four characters would make substring throw.
                mTvName.setText(String.format("%s%s", getString(R.string.user), user.phone.substring(user.phone.length() - 4)));
            } else {
                mTvName.setText(user.uname);
            }
            // The info line is shown only when a real name exists.
            if (TextUtils.isEmpty(user.realname)) {
                mTvUserInfo.setVisibility(View.GONE);
            } else {
                mTvUserInfo.setVisibility(View.VISIBLE);
                StringBuilder userInfo = new StringBuilder();
                String userName = TextUtils.isEmpty(user.realname) ? getString(R.string.no_real_name)
                        : user.realname;
                userInfo.append(userName);
                // Builds real name, then "·" if a company or city follows, then company and city
                // joined directly.
                if (!TextUtils.isEmpty(user.companyname) || !TextUtils.isEmpty(user.localcity)) {
                    userInfo.append("·");
                }
                if (!TextUtils.isEmpty(user.companyname)) {
                    userInfo.append(user.companyname);
                }
                if (!TextUtils.isEmpty(user.localcity)) {
                    userInfo.append(user.localcity);
                }
                // A stored short name replaces the built line. Otherwise a Latin letter in
                // familyname, with the sea flag set, gives "realname familyname" with a space; for
                // example "Ann" and "Lee" give "Ann Lee". No Latin letter in realname, with the
                // inside flag set, gives familyname followed by realname with no space.
                if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
                    // insideflg, familyname and realname must be non-null when these tests run, or
                    // equals and matches throw.
                    if(user.insideflg.equals("00") && UserRepository.getInstance().isSeaFlg()&&user.familyname.matches(".*[a-zA-Z].*")){
                        //英文字母的处理
                        mTvUserInfo.setText(String.format("%s %s", user.realname, user.familyname));
                    }else if(user.insideflg.equals("00") && UserRepository.getInstance().isInsideFlg()&&!user.realname.matches(".*[a-zA-Z].*")){
                        mTvUserInfo.setText(String.format("%s%s", user.familyname, user.realname));
                    }else {
                        mTvUserInfo.setText(userInfo.toString());
                    }
                } else {
                    mTvUserInfo.setText(UserRepository.getInstance().getShortName());
                }
            }
            if (!TextUtils.isEmpty(user.intro)) {
                mTvPersonalSign.setText(user.intro);
                // The signature is shown in a fixed colour only when the intro is non-empty.
                mTvPersonalSign.setTextColor(ContextCompat.getColor(requireActivity(), R.color.znet_color_001));
                mTvPersonalSign.setVisibility(View.VISIBLE);
            } else {
                mTvPersonalSign.setVisibility(View.GONE);
            }
            // Loads the avatar URL and falls back to the default avatar image if loading fails.
            Glide.with(requireActivity())
                    .load(user.picurl)
                    .error(R.mipmap.default_avatar)
                    .into(mIvAvatar);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh counts on every resume; the NumBean observer in initListener updates the
        // views.
        mNumViewModel.getNum();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also refreshes counts when a pager makes this page visible.
        if(isVisibleToUser){
            mNumViewModel.getNum();
        }
    }

    /**
     * Fades the loading view out over 800 ms, then swaps visibility and fades the content in over
     * 300 ms. If the content is already visible it returns, so repeated calls, for example from
     * both a geocode path and the dot result, do not animate twice.
     */
    public void dismissRecordLoadingView(View loadingView, View contentView) {
        if (loadingView == null || contentView == null) {
            return;
        }
        if (contentView.getVisibility() == View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0f);
        animator.setDuration(800);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.VISIBLE);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1f);
                animator2.setDuration(300);
                animator2.start();
            }
        });
        animator.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views and listeners; true is passed on to
        // showFloat.
        initFloatStatus(true);
    }

    //创建并显示SIM卡信息悬浮窗
    private void createFloatAndShow() {
        EasyFloat.with(requireActivity())
            .setTag("znet_float_tag")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(Gravity.START | Gravity.TOP)
            .setLayout(R.layout.float_dialog_slot, new OnInvokeView() {
                @Override
                public void invoke(View view) {
                    //关闭按钮
                    view.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关闭悬浮窗状态,反选
                            if(mCbFloatSim1!=null)mCbFloatSim1.setChecked(false);
                            if(mCbFloatSim2!=null)mCbFloatSim2.setChecked(false);
                            PreferenceUtil.put("float_status_sim1", false);
                            PreferenceUtil.put("float_status_sim2", false);

                            // requireActivity throws when the fragment is detached, and the catch
                            // keeps the close working in that case.
                            try {
                                Intent intent = new Intent("app_in_foreground");
                                requireActivity().sendBroadcast(intent);
                            } catch (Exception e) {
                                Debug.log(TAG, e.toString());
                            }
                            //隐藏悬浮窗
                            EasyFloat.dismiss("znet_float_tag", true);
                            EasyFloat.dismiss();
                        }
                    });
                    //标题时间
                    mTvTime = view.findViewById(R.id.tv_time);
                    mTvUsbStatus = view.findViewById(R.id.tv_usb_status);
                    mTvNetSpeed = view.findViewById(R.id.tv_net_speed);
                    mTvRecord = view.findViewById(R.id.tv_record);
                    mRecordLoadingView = view.findViewById(R.id.progress_view);
                    mTvRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防重点击
                            if (FastClickCheckUtil.INSTANCE.isFastClick(v, 1000L)) {
                                return;
                            }
                            if (null == getActivity()) {
                                return;
                            }
                            //定点记录
                            mRecordLoadingView.setVisibility(View.VISIBLE);
                            mTvRecord.setVisibility(View.GONE);
                            // Coordinates come from the location manager's current position at tap
                            // time.
                            recordBean.lat = ZNetLocationManager.getInstance().getCurLatLng().latitude;
                            recordBean.lng = ZNetLocationManager.getInstance().getCurLatLng().longitude;
                            //定点记录,需要定位就先定位

                            GeoRepository.getInstance().regeoQuery(
                                new LatLonPoint(recordBean.lat, recordBean.lng),
                                false, new CommonCallback<ReGeoAddressResponse>() {
                                    // A failed reverse geocode still opens the record screen, with
                                    // the saved address, after restoring the button.
                                    @Override
                                    public void onError(String errorInfo) {
                                        dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                        // The record is at the current location, as on success, so
                                        // its SIM data is shown and sent.
                                        recordBean.isCurrentPosition = true;
                                        recordBean.address = ZNetLocationManager.getInstance().getSaveAddress();
                                        CreateFloatDotActivity.start(getActivity(), recordBean);
                                    }

                                    @Override
                                    public void onSuccess(ReGeoAddressResponse data) {
                                        // Fills the record from the geocode result, the last clock
                                        // value and the saved country and city. netSpeedUtil is
                                        // set in initNetSpeed, which runs when the float is
                                        // created.
                                        recordBean.isCurrentPosition = true;
                                        recordBean.time = mCurrentTime;
                                        recordBean.country = ZNetLocationManager.getInstance().getSaveCountry();
                                        recordBean.address = data.getAddress();
                                        recordBean.city = ZNetLocationManager.getInstance().getSaveCity();
                                        recordBean.type = "00";
                                        recordBean.netSpeed = netSpeedUtil.getTotalNetSpeed();
                                        //判断卡槽是否存在
                                        if(!SlotUtils.getInstance().isSimCardExist(0)){
                                            recordBean.sim1 = null;
                                        }
                                        if(!SlotUtils.getInstance().isSimCardExist(1)){
                                            recordBean.sim2 = null;
                                        }
                                        //轨迹记录服务运行中
                                        if (OsUtils.isServiceRunning(RecordLocationTrackService.class.getName())) {
                                            TrackRecordDbHelper.getInstance().getIsTrackingRecord(new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
                                                @Override
                                                public void onFailed(String errorInfo) {
                                                    // If the track lookup fails, the loading state is
                                                    // cleared and the full record screen opens instead.
                                                    userInfoModel.showLoading(false);
                                                    dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                                    CreateFloatDotActivity.start(getActivity(), recordBean);
                                                }

                                                @Override
                                                public void onSuccess(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                                                    // Only a non-empty track list leads to the quick
                                                    // paths; the first track's localid becomes the
                                                    // kmlId.
                                                    if (!CommonUtils.isListEmpty(kmlFileBeans)) {
                                                        String kmlId = kmlFileBeans.get(0).localid;
                                                        //组装卡槽信息
                                                        StringBuilder simInfo = new StringBuilder();
                                                        // Each non-empty slot list is added in slot order;
                                                        // the whole list is later sent as JSON.
                                                        List<List<KeyValueBean>> dataList = new ArrayList<>();
                                                        if (!CommonUtils.isListEmpty(recordBean.sim1)) {
                                                            dataList.add(recordBean.sim1);
                                                            simInfo.append("SIM1");
                                                            for (KeyValueBean bean : recordBean.sim1) {
                                                                //"运营商", operatorValue
                                                                if (bean.key.equals("运营商")) {
                                                                    simInfo.append(bean.value);
                                                                }
                                                                //"小区类型", cellTypeStr
                                                                if (bean.key.equals("小区类型")) {
                                                                    simInfo.append(bean.value);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!CommonUtils.isListEmpty(recordBean.sim2)) {
                                                            dataList.add(recordBean.sim2);
                                                            if(!CommonUtils.isListEmpty(recordBean.sim1)){
                                                                simInfo.append("，");
                                                            }
                                                            simInfo.append("SIM2");
                                                            for (KeyValueBean bean : recordBean.sim2) {
                                                                //"运营商", operatorValue
                                                                if (bean.key.equals("运营商")) {
                                                                    simInfo.append(bean.value);
                                                                }
                                                                //"小区类型", cellTypeStr
                                                                if (bean.key.equals("小区类型")) {
                                                                    simInfo.append(bean.value);
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        //判断APP是否在前台,不在前台才使用
                                                        if (MyApplication.getInstance().getIsForeground()) {
                                                            dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                                            CreateFloatDotActivity.fastDot(getActivity(), recordBean);
                                                        } else {
                                                            // isCommitingDot is cleared only by the confirmation
                                                            // float's button, so until then a new tap just
                                                            // restores the button and sends nothing.
                                                            if (isCommitingDot) {
                                                                dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                                                return;
                                                            }
                                                            isCommitingDot = true;
                                                            //设置定点来源
                                                            mDotModel.createDot(recordBean.address, recordBean.lat,
                                                                recordBean.lng, recordBean.country,
                                                                recordBean.city,OsUtils.getBand(),
                                                                new Gson().toJson(dataList), recordBean.type,
                                                                "02", simInfo.toString(), kmlId);
                                                        }
                                                    } else {
                                                        // With no active track, the full record screen
                                                        // opens.
                                                        dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                                        CreateFloatDotActivity.start(getActivity(), recordBean);
                                                    }
                                                }
                                            });
                                        } else {
                                            // If the track service is not running, the full record
                                            // screen opens with the current recordBean.
                                            dismissRecordLoadingView(mRecordLoadingView, mTvRecord);
                                            Intent intent = new Intent(getActivity(), CreateFloatDotActivity.class);
                                            intent.putExtra("arg_data", recordBean);
                                            intent.putExtra("ARG_CHECK_FAST_DOT", false);
                                            CreateFloatDotActivity.start(getActivity(), recordBean);
                                        }
                                    }
                                });
                        }
                    });

                    //sim1
                    mTvExpandFoldSim1 = view.findViewById(R.id.tv_expand_fold_sim1);
                    mTvExpandFoldSim1.setSelected(true);
                    mExpandFoldStatusSim1 = true;
                    mTvExpandFoldSim1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the selected state, stores it as the fold flag, updates the
                            // label, and refills the display list from the cache using the same
                            // three-entry rule as updateSim1FloatData.
                            mTvExpandFoldSim1.setSelected(!mTvExpandFoldSim1.isSelected());
                            mExpandFoldStatusSim1 = mTvExpandFoldSim1.isSelected();
                            mTvExpandFoldSim1.setText(mExpandFoldStatusSim1 ?getString(R.string.float_dialog_slot_text_4): getString(R.string.list_item_network_sub_text_1));
                            mFloatDataListSim1.clear();
                            if (mExpandFoldStatusSim1 || mCacheDataListSim1.size() <= 2) {
                                mFloatDataListSim1.addAll(mCacheDataListSim1);
                            } else {
                                mFloatDataListSim1.addAll(mCacheDataListSim1.subList(0, 3));
                            }
                            layoutCellInfo(mFlowFloatDataSim1, mFloatDataListSim1);
                            mFlFloatDataSim1.setVisibility(mCbFloatSim1.isChecked() && !mFloatDataListSim1.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
                    // Before any seeding this uses the cache left by earlier updates, so the
                    // toggle matches data received while the float was absent.
                    mTvExpandFoldSim1.setVisibility(mCacheDataListSim1.size() > 2 ? View.VISIBLE : View.GONE);

                    // The data views are bound after the toggle setup but before the seeding
                    // below, so the seeding already lays out into them.
                    mFlFloatDataSim1 = view.findViewById(R.id.fl_data_sim1);
                    mFlowFloatDataSim1 = view.findViewById(R.id.flow_float_data_sim1);

                    //sim2
                    mTvExpandFoldSim2 = view.findViewById(R.id.tv_expand_fold_sim2);
                    mTvExpandFoldSim2.setSelected(true);
                    mExpandFoldStatusSim2 = true;
                    mTvExpandFoldSim2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTvExpandFoldSim2.setSelected(!mTvExpandFoldSim2.isSelected());
                            mExpandFoldStatusSim2 = mTvExpandFoldSim2.isSelected();
                            mTvExpandFoldSim2.setText(mExpandFoldStatusSim2 ?getString(R.string.float_dialog_slot_text_4): getString(R.string.list_item_network_sub_text_1));
                            mFloatDataListSim2.clear();

                            if (mExpandFoldStatusSim2 || mCacheDataListSim2.size() <= 2) {
                                mFloatDataListSim2.addAll(mCacheDataListSim2);
                            } else {
                                mFloatDataListSim2.addAll(mCacheDataListSim2.subList(0, 3));
                            }
                            layoutCellInfo(mFlowFloatDataSim2, mFloatDataListSim2);
                            mFlFloatDataSim2.setVisibility(mCbFloatSim2.isChecked() && !mFloatDataListSim2.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
                    mTvExpandFoldSim2.setVisibility(mCacheDataListSim2.size() > 2 ? View.VISIBLE : View.GONE);

                    // Bound before seeding for the same reason as the SIM1 views.
                    mFlFloatDataSim2 = view.findViewById(R.id.fl_data_sim2);
                    mFlowFloatDataSim2 = view.findViewById(R.id.flow_float_data_sim2);
                    //初始化数据
                    List<KeyValueBean> dataListSim1 = (List<KeyValueBean>) LiveDataBus.get().with("slot1_data").getValue();
                    List<KeyValueBean> dataListSim2 = (List<KeyValueBean>) LiveDataBus.get().with("slot2_data").getValue();
                    if (!CommonUtils.isListEmpty(dataListSim1)) {
                        if (dataListSim1.size() >= 2 && !dataListSim1.contains(mEmptyValueBean)) {
                            dataListSim1.add(2, mEmptyValueBean);
                        }
                        updateSim1FloatData(dataListSim1);
                    }
                    if (!CommonUtils.isListEmpty(dataListSim2)) {
                        if (dataListSim2.size() >= 2 && !dataListSim2.contains(mEmptyValueBean)) {
                            dataListSim2.add(2, mEmptyValueBean);
                        }
                        updateSim2FloatData(dataListSim2);
                    }
                    // The timers start only after the float views exist, and both rebuild
                    // themselves on each float creation.
                    initNetSpeed();
                    initClock();
                }
            })
            .setAnimator(null)
            .show();
    }

    /**
     * Creates a fresh speed helper and cancels any previous timer, so recreating the float does
     * not stack timers.
     */
    private void initNetSpeed(){
        //网速
        netSpeedUtil = new NetSpeedUtil(this.requireActivity());
        //网速定时器每秒更新
        if (null != netSpeedSubscription) {
            netSpeedSubscription.unsubscribe();
        }
        // Ticks every second and delivers on the main thread, where the text view is touched.
        netSpeedSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.trampoline())
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new rx.Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Debug.log(TAG, e.toString());
                }

                @Override
                public void onNext(Long aLong) {
                    // Builds the speed label on every tick but writes it only while the float is
                    // showing.
                    String totalNetFlowSpeed = getString(R.string.float_dialog_slot_text_3)+"："+ netSpeedUtil.getTotalNetSpeed();
                    if(null==mTvNetSpeed) return;
                    if(EasyFloat.isShow("znet_float_tag")) {
                        mTvNetSpeed.setText(totalNetFlowSpeed);
                    }
                }
            });
    }

    /**
     * Updates mCurrentTime every second, which later becomes the record time, and while the float
     * is showing writes the time and the USB, charging or default status. USB wins over charging.
     */
    private void initClock(){
    //时钟定时器每秒更新
    if (null != clockSubscription) {
        clockSubscription.unsubscribe();
    }
    // Each call cancels the previous clock first, so only one clock runs per float.
    clockSubscription = Observable.interval(1, TimeUnit.SECONDS, Schedulers.newThread())
        .onBackpressureDrop()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, e.toString());
            }

            @Override
            public void onNext(Long aLong) {
                mCurrentTime = TimeUtil.getDateWithFormat(System.currentTimeMillis(), "HH:mm:ss");
                if(null!=mTvTime && EasyFloat.isShow("znet_float_tag")) mTvTime.setText(mCurrentTime);
                if(null!=mTvUsbStatus && EasyFloat.isShow("znet_float_tag")) {
                    if(mUsbStatus){
                        mTvUsbStatus.setText(getString(R.string.usb_connected));
                    }else if(mChargingStatus){
                        mTvUsbStatus.setText(getString(R.string.power_charging));
                    }else{
                        mTvUsbStatus.setText(getString(R.string.float_dialog_slot_text_1));
                    }
                }
            }
        });
    }
    //缓存悬浮窗对象
    private Observer<MineDotBean.DataBean> mDotResultObserver;
    //缓存悬浮窗的状态锁
    private boolean isCommitingDot = false;

    //蜂窝网络悬浮窗权限控制
    private Observer<Boolean> mCellularFloatStatusObserver;

    /**
     * Applies a switch change. When only one switch is visible and it is now unchecked, the float
     * is hidden and both keys cleared; for example, with a card only in slot 2, unchecking SIM2
     * lands here. Otherwise any checked switch shows the float or asks for permission, and none
     * checked hides it.
     */
    private void checkAndShowFloat(String key, boolean isChecked) {
        if ((mCbFloatSim1.getVisibility() == View.VISIBLE && mCbFloatSim2.getVisibility() != View.VISIBLE && !mCbFloatSim1.isChecked())
            ||(mCbFloatSim2.getVisibility() == View.VISIBLE && mCbFloatSim1.getVisibility() != View.VISIBLE && !mCbFloatSim2.isChecked())) {
            //隐藏悬浮窗
            EasyFloat.hide("znet_float_tag");
            //关闭悬浮窗状态
            PreferenceUtil.put("float_status_sim1", false);
            PreferenceUtil.put("float_status_sim2", false);
            return;
        }
        if (mCbFloatSim1.isChecked() || mCbFloatSim2.isChecked()) {
            if (getActivity() != null && PermissionUtils.checkPermission(getActivity())) {
                // Only the tapped switch's key is stored; the other key keeps its stored value.
                PreferenceUtil.put(key, isChecked);
                showFloat(false);
            } else {
                //判断是否有悬浮弹窗权限，若权限缺失则跳转弹窗
                if (SlotUtils.getInstance().isSimCardExist(0) || SlotUtils.getInstance().isSimCardExist(1)) {
                    // No permission dialog is opened over another open dialog or while the gate is
                    // off.
                    if (DialogUtil.mDialog != null && DialogUtil.mDialog.isShowing()) {
                        return;
                    }
                    if(!mShowFloatFlag){
                        return;
                    }
                    DialogUtil.showCommonOutsideTouchableDialog(requireActivity(),
                        getString(R.string.hint),
                        getString(R.string.floating_window_authorization),
                        getString(R.string.cancel),
                        getString(R.string.to_authorize),
                        0,
                        new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {
                                // Cancelling the permission dialog turns both switches off and
                                // stores both as off.
                                mCbFloatSim1.setChecked(false);
                                mCbFloatSim2.setChecked(false);
                                PreferenceUtil.put("float_status_sim1", false);
                                PreferenceUtil.put("float_status_sim2", false);
                            }

                            @Override
                            public void onConfirm() {
                                // After the permission screen, permission reported by the callback
                                // or found by a fresh check turns both switches on and shows the
                                // float; otherwise both are stored as off.
                                PermissionUtils.requestPermission(requireActivity(), new OnPermissionResult() {
                                    @Override
                                    public void permissionResult(boolean isOpen) {
                                        if (isOpen) {
                                            mCbFloatSim1.setChecked(true);
                                            mCbFloatSim2.setChecked(true);
                                            //重置值
                                            PreferenceUtil.put("float_status_sim1", true);
                                            PreferenceUtil.put("float_status_sim2", true);
                                            showFloat(isOpen);
                                        } else {
                                            if (PermissionUtils.checkPermission(requireActivity())) {
                                                mCbFloatSim1.setChecked(true);
                                                mCbFloatSim2.setChecked(true);
                                                //重置值
                                                PreferenceUtil.put("float_status_sim1", true);
                                                PreferenceUtil.put("float_status_sim2", true);
                                                showFloat(isOpen);
                                            } else {
                                                mCbFloatSim1.setChecked(false);
                                                mCbFloatSim2.setChecked(false);
                                                PreferenceUtil.put("float_status_sim1", false);
                                                PreferenceUtil.put("float_status_sim2", false);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                }
            }
        } else {
            // With both switches off, the float is hidden and both keys cleared.
            EasyFloat.hide("znet_float_tag");
            //关闭悬浮窗状态
            PreferenceUtil.put("float_status_sim1", false);
            PreferenceUtil.put("float_status_sim2", false);
        }
    }

}

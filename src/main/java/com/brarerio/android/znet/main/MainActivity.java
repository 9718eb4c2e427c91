/*
 * Hosts the app's main screen: a five-page ViewPager2 switched only by bottom tabs, with tab
 * badges driven by several ViewModels, plus app-update prompts, the daily punch-in flow and local
 * location recording and upload. onCreate gets the ViewModels, binds views, builds the pager and
 * registers every LiveData observer, then schedules periodic location work and asks for version
 * info. onResume refreshes counts, queues an upload when stored locations exist, and, when today's
 * per-user punch-in flag is missing, takes one location fix that both requests punch-in info and
 * saves a location row. A punch-in info result with the remind flag set opens the bottom confirm
 * dialog. Every tab change goes through setCurrentPage, which keeps curPos, the pager position and
 * the tab highlight in step.
 */
package com.brarerio.android.znet.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.bean.VersionInfoBean;
import com.brarerio.android.znet.cellular.CellularFragment;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.database.AppDataBase;
import com.brarerio.android.znet.database.entity.LocationBean;
import com.brarerio.android.znet.databinding.DialogConfirmPunchInBinding;
import com.brarerio.android.znet.event.TrackRecordNumEvent;
import com.brarerio.android.znet.ft_circle.FtCircleFragment;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FTCirclePunchInRecordFragment;
import com.brarerio.android.znet.ftutil.FtUtilFragment;
import com.brarerio.android.znet.location.OnceLocationCallback;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapFragment;
import com.brarerio.android.znet.map.MapFragmentInterface;
import com.brarerio.android.znet.mine.MineFragment;
import com.brarerio.android.znet.mine.NumViewModel;
import com.brarerio.android.znet.mine.SettingsActivityViewModel;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.upload_location.RecordLocationWorker;
import com.brarerio.android.znet.upload_location.UploadLocationWorker;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.RxProcessTool;
import com.brarerio.android.znet.util.ThreadExecutor;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.util.VersionUtil;
import com.brarerio.android.znet.widget.TabItemView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Tab views send clicks here through View.OnClickListener, and MapFragmentInterface lets a page
 * hide or restore the bottom menu (open/close) and ask for the confirm punch-in dialog.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MapFragmentInterface {
    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * Holds five pages; user swiping is turned off in initListener, so only setCurrentPage moves
     * it.
     */
    public ViewPager2 viewPager;
    public MainActivityViewModel mainViewModel;
    private SettingsActivityViewModel mSettingsViewModel;
    private PunchInViewModel mPunchInViewModel;
    private NumViewModel mNumViewModel;
    private CommentViewModel commentViewModel;

    private TabItemView mItemMap;
    private TabItemView mItemUtil;
    private TabItemView mItemFtCircle;
    private TabItemView mItemMine;
    private FrameLayout mFlCellular;
    private ImageView mIvCellular;
    /**
     * Installed version code, set in initData. It is compared with the server's version.val in the
     * version observer.
     */
    private int curVersionCode;
    private FrameLayout mFlBottomMenu;
    //存放[地图、轨迹、基站、发现、我的]Fragment顺序需要和这个tab顺序一致
    private int curPos = -1;
    /**
     * Posts the runnable that clears isFinish one second after the first back press.
     */
    private final Handler backHandler = new Handler(Looper.getMainLooper());
    /**
     * True only during the one-second window after a first back press; a second press inside that
     * window leaves the app.
     */
    private boolean isFinish;
    /**
     * Rebuilt on each versionCheck call and kept after the download is started.
     */
    private DownloadBuilder builder;
    /**
     * Bound views of the confirm punch-in dialog; set back to null by the dialog's dismiss
     * listener, which is why setDialogAddressData checks it before use.
     */
    private DialogConfirmPunchInBinding mDialogConfirmPunchInBinding;
    /**
     * Created lazily and reused while showing; set to null on dismiss, so the next
     * showConfirmPunchInDialog call builds a fresh Dialog.
     */
    private Dialog mPunchInDialog;
    /**
     * Its pending callbacks are removed and the field set to null in onDestroy.
     */
    private Handler mDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * Subscription from startUploadLocationWork; replaced on every onResume, and the latest one is
     * disposed in onDestroy.
     */
    private Disposable mUploadLocationWorkDisposable;

    //打卡成功弹窗业务
    public boolean allowPunchInEvent = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the pager and tab views.
        setContentView(R.layout.activity_main);

        // All five ViewModels are scoped to this activity, so fragments that request the same
        // classes from it get the same instances.
        mainViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mSettingsViewModel = new ViewModelProvider(this).get(SettingsActivityViewModel.class);
        mPunchInViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        mNumViewModel = new ViewModelProvider(this).get(NumViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(CommentViewModel.class);

        addBaseObserver(mPunchInViewModel);

        // initView has to run first: initData and initListener both dereference the tab views and
        // the pager it assigns.
        initView();
        initData();
        initListener();

        // Scheduled on every create; the method cancels earlier work with the same tag before
        // enqueueing again.
        startPeriodicSaveLocationWork();
        mNumViewModel.checkGoingOnTrack();

        // Requested after initListener has registered the observer for getLatestVersionInfoResult,
        // which decides whether to show the update dialog.
        checkVersion();
    }


    @Override
    public void onResume() {
        super.onResume();
        // These lines only log whether the forced-update banner, which holds this placeholder
        // view, has already been inflated.
        int id = R.id.view_statusbar_placeholder;
        String str = "强制升级弹窗";
        if (findViewById(id) != null) {
            str += "存在";
        } else {
            str += "不存在";
        }
        Debug.log(TAG, str);
        MobclickAgent.onResume(this);
        // Queued on every resume; the method counts stored locations first and enqueues nothing
        // when there are none.
        startUploadLocationWork();
        // On Huawei devices without fine-location permission, onResume stops here and skips the
        // status bar colour, count refresh and punch-in check below.
        if (OsUtils.isHuawei() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        setStatusBarTextColor(false);
        // The argument is true when there is no network connection.
        mainViewModel.updateTrackRecordNum(!NetworkUtils.isNetworkConnected(MyApplication.getContext()));
        mainViewModel.updateUserData();
        commentViewModel.getMessageNum();
        mNumViewModel.getNum();

        //判断是否过了24点
        String todayPunch = (String) PreferenceUtil.get("request_punch_in_flag" + UserRepository.getInstance().getUid(), "");
        if (StringUtils.isEmptyString(todayPunch) || !TextUtils.equals(TimeUtil.getDateWithFormater("yyyy-MM-dd"), todayPunch)) {
            doRequestPunchInInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * Checks the three phone-state and location permissions. Only when any is missing does it show
     * an explanation dialog; confirming requests them through XXPermissions, a denial opens the
     * app's system settings, and cancelling does nothing.
     */
    private void checkPermission() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        boolean granted = CommonUtils.checkPermissionAllGranted(PERMISSIONS);
        if (!granted)
            PermissionUtils.showPermissionDialog(this, "以下功能需要申请定位信息、手机信息权限\n1、实时显示当前位置、记录轨迹功能等\n2、实时显示运营商、基站、信号强度信息", new DialogUtil.OnConfirmCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    XXPermissions.with(MainActivity.this)
                            .permission(PERMISSIONS)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionUtils.toAppSetting(MainActivity.this);
                                }
                            });
                }
            });
    }

    /**
     * The result comes back through getLatestVersionInfoResult, which is observed in initListener.
     */
    private void checkVersion() {
        mSettingsViewModel.getLatestVersionInfo();
    }

    private void initData() {
        // Must be set before the version observer can compare against it.
        curVersionCode = VersionUtil.getVersionCode(this);
        mItemMap.setVisibility(View.VISIBLE);
        mItemFtCircle.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // With five pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled; page changes come only from tab clicks and notification intents
        // through setCurrentPage.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public int getItemCount() {
                // Must equal the number of tabs and the indices 0–4 used in createFragment,
                // setPageSelected and onClick.
                return 5;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Debug.log(TAG, "mViewpager" + position);
                // The index order here (map, util, cellular, circle, mine) must match
                // setPageSelected and onClick, or a tab would highlight one page while showing
                // another.
                switch (position) {
                    case 0:
                        return MapFragment.newInstance();
                    case 1:
                        return FtUtilFragment.newInstance();
                    case 2:
                        return CellularFragment.newInstance();
                    case 3:
                        return FtCircleFragment.newInstance();
                    case 4:
                        return MineFragment.newInstance();
                    default:
                        return new Fragment();
                }
            }

            @Override
            public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                // Caching four item views next to the offscreen limit helps keep pages from being
                // detached while hidden.
                recyclerView.setItemViewCacheSize(4);
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab highlight in sync whenever the pager moves, including the
                // setCurrentItem call in setCurrentPage.
                setPageSelected(position);
            }
        });
        // Opens on the cellular page (index 2). Since curPos is still -1 this is not treated as a
        // repeat tap.
        setCurrentPage(2);

        mItemMap.setOnClickListener(this);
        mItemUtil.setOnClickListener(this);
        mFlCellular.setOnClickListener(this);
        mIvCellular.setOnClickListener(this);
        mItemFtCircle.setOnClickListener(this);
        mItemMine.setOnClickListener(this);

        // Each TRACK_RECORD_NUM_UPDATE event refreshes the track record count, passing true when
        // offline.
        mainViewModel.registerEvent("TRACK_RECORD_NUM_UPDATE", TrackRecordNumEvent.class)
                .observe(this, new Observer<TrackRecordNumEvent>() {
                    @Override
                    public void onChanged(TrackRecordNumEvent recordNumEvent) {
                        Log.d(TAG, "收到更新轨迹事件");
                        mainViewModel.updateTrackRecordNum(!NetworkUtils.isNetworkConnected(MyApplication.getContext()));
                    }
                });

        // Shows the update dialog only when the server version is higher: with curVersionCode 10,
        // val 11 shows it, and 11 does nothing. The left button closes the dialog and, for a
        // forced update, inflates the persistent update banner; the right button starts the
        // download unless dwurl is empty, in which case it only shows a toast.
        mSettingsViewModel.getLatestVersionInfoResult().observe(this, new Observer<VersionInfoBean>() {
            @Override
            public void onChanged(VersionInfoBean versionInfoBean) {
                if (curVersionCode < versionInfoBean.version.val) {
                    DialogUtil.showVersionUpdateDialog(MainActivity.this, getString(R.string.uppercase_cancel),
                            getString(R.string.dialog_update_version_text_1),
                            getString(R.string.weather_to_update),
                            versionInfoBean.isForce(),
                            new DialogUtil.VersionUpdatedListener() {
                                @Override
                                public void onLeftSelect() {
                                    DialogUtil.dismiss();
                                    if (versionInfoBean.isForce())
                                        MainActivity.this.showForceUpdateVersionNotice(versionInfoBean.version.dwurl);
                                }

                                @Override
                                public void onRightSelect() {
                                    if (StringUtils.isEmptyString(versionInfoBean.version.dwurl))
                                        ToastUtil.toastCenter(MainActivity.this, "文件路径异常");
                                    else {
                                        MainActivity.this.versionCheck(versionInfoBean.version.dwurl);
                                        DialogUtil.dismiss();
                                    }


                                }

                                @Override
                                public void closeSelect() {

                                }
                            });
                }
            }
        });


        // Opens the bottom confirm dialog only when data is present and nocheckinremind is true; a
        // null data field is ignored.
        mPunchInViewModel.getPersonalPunchInfo().observe(this, new Observer<PersonalPunchInInfoBean>() {
            @Override
            public void onChanged(PersonalPunchInInfoBean personalPunchInInfoBean) {
                PersonalPunchInInfoBean.DataBean data = personalPunchInInfoBean.data;
                if (data != null && data.nocheckinremind) {
                    MainActivity.this.showConfirmPunchInDialog(data);
                }
            }
        });

        // The circle tab's badge shows totalCnt. Its new-message marker needs both contribution
        // plus focus counts above zero and the per-user preference key to exist: contribution 0
        // and focus 2 with the key present shows it, and without the key it stays hidden.
        commentViewModel.getMessageNumResult().observe(this, new Observer<BaseResult<MessageNumResponse>>() {
            @Override
            public void onChanged(BaseResult<MessageNumResponse> messageNumResponseBaseResult) {
                if (messageNumResponseBaseResult.data != null) {
                    MessageNumResponse.DataBean data = messageNumResponseBaseResult.data.getData();
                    mItemFtCircle.setTabMessageNum(data.getTotalCnt());
                    mItemFtCircle.showNewMessage(data.getContributionCnt() + data.getFocusonCnt() > 0 && PreferenceUtil.contains("/cjMap/getFtContributionList" + UserRepository.getInstance().getUid()));

                }
            }
        });

        // Badge and marker are cleared first, then set by precedence: unvtnum above zero shows the
        // mission label and leaves the count at 0. Otherwise attention.tRedCnt becomes the count,
        // and the dot shows only when it is above zero (tRedCnt 3 gives badge 3 plus dot).
        mNumViewModel.getNumResult().observe(this, new Observer<NumBean>() {
            @Override
            public void onChanged(NumBean numBean) {
                mItemMine.showNewMessage(false);
                mItemMine.setTabMessageNum(0);
                if (numBean.data != null) {
                    if (numBean.data.unvtnum > 0) {
                        mItemMine.setNewMessageLabel(R.mipmap.label_mission);
                        mItemMine.showNewMessage(true);
                    } else if (numBean.data.attention != null) {
                        mItemMine.setTabMessageNum(numBean.data.attention.tRedCnt);
                        if (numBean.data.attention.tRedCnt > 0) {
                            mItemMine.setNewMessageLabel(R.drawable.shape_dot_ff455e_10);
                            mItemMine.showNewMessage(true);
                        }
                    }
                }
            }
        });

        // The util tab's marker follows the tracking state; clicking that tab posts false to clear
        // it.
        mNumViewModel.getIsTracking().observe(this, isTracking -> {
            mItemUtil.showNewMessage(isTracking);
        });

    }

    /**
     * 重复点击当前tab时的处理
     */
    private void onSameItemClick(int selectedPagePosition) {
        // Only the circle page (index 3) reacts to a repeat tap; it finds the first attached
        // FtCircleFragment and has it scroll and refresh.
        if (selectedPagePosition == 3) {
            getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof FtCircleFragment).findFirst().ifPresent(fragment -> ((FtCircleFragment) fragment).scrollAndRefresh());
        }
    }

    private void initView() {
        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        mItemMap = (TabItemView) findViewById(R.id.item_map);
        mItemUtil = (TabItemView) findViewById(R.id.item_util);
        mItemFtCircle = (TabItemView) findViewById(R.id.item_ft_circle);
        mItemMine = (TabItemView) findViewById(R.id.item_mine);

        mFlCellular = (FrameLayout) findViewById(R.id.fl_cellular);
        mIvCellular = (ImageView) findViewById(R.id.iv_sweep_net);

        mFlBottomMenu = (FrameLayout) findViewById(R.id.fl_bottom_menu);
    }


    /**
     * 底部菜单布局显示或隐藏
     *
     * @param isShow 可见性（View.VISIBLE / View.GONE）
     */
    public void setBottomMenuVisibility(int isShow) {
        mFlBottomMenu.setVisibility(isShow);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // Any value other than View.GONE, View.INVISIBLE included, keeps the 54dp margin that
        // reserves room for the menu. The cast needs the pager's parent to be a FrameLayout.
        layoutParams.bottomMargin = SizeUtil.dip2px(this, isShow == View.GONE ? 0 : 54);
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void open() {
        // Skips the layout change while the activity is finishing.
        if (isFinishing()) return;
        setBottomMenuVisibility(View.GONE);
    }

    @Override
    public void close() {
        // Restores the bottom menu and its 54dp pager margin unless the activity is finishing.
        if (isFinishing()) return;
        setBottomMenuVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning successfully from the record screen opened from the success dialog refreshes
        // the floating status in the first attached MineFragment.
        if (requestCode == PunchInRecordActivity.REQUEST_CODE_PUNCH_IN_SUCCESS_AND_SHOW_MORE_RECORD && resultCode == RESULT_OK) {
            this.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof MineFragment)
                    .findFirst().ifPresent(fragment -> ((MineFragment) fragment).initFloatStatus(true));
        }
        if (requestCode == CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS && resultCode == RESULT_OK) {
            // A successful punch-in shows the success dialog. If onDismiss runs after
            // onShowMoreRecord, the cleared allowPunchInEvent makes it skip the punch_in_success
            // event and the MineFragment update once.
            DialogUtil.showPunchInSuccessDialog(this, new DialogUtil.PunchInSuccessCallBack() {
                @Override
                public void onShowMoreRecord() {
                    allowPunchInEvent = false;
                    PunchInRecordActivity.start(MainActivity.this, PunchInRecordActivity.REQUEST_CODE_PUNCH_IN_SUCCESS_AND_SHOW_MORE_RECORD);
                    DialogUtil.dismiss();
                }

                @Override
                public void onDismiss() {
                    if (!allowPunchInEvent) {
                        allowPunchInEvent = true;
                        return;
                    }
                    mPunchInViewModel.sendEvent("punch_in_success", new BaseEvent<>("打卡成功"));
                    allowPunchInEvent = true;
                    MainActivity.this.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof MineFragment)
                            .findFirst().ifPresent(fragment -> ((MineFragment) fragment).initFloatStatus(true));
                }
            });
            // Also reloads an attached FTCirclePunchInRecordFragment; any exception from that
            // lookup or refresh is swallowed.
            try {
                this.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof FTCirclePunchInRecordFragment)
                        .findFirst().ifPresent(fragment -> ((FTCirclePunchInRecordFragment) fragment).refreshData());
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Second press within the window: finish, clear all tracked activities, go to the home
        // screen, then kill background processes.
        if (isFinish) {//退出程序
            Debug.log(TAG, "——————————————双击返回了——————————————");
            finish();
            MyApplication.removeAllActivities();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            RxProcessTool.killAllBackgroundProcesses(MyApplication.getContext());
        } else if (!isFinishing()) {//主界面显示时点击第一次返回时的处理
            // When the bottom menu is hidden, the press closes the MapFragment panel and does not
            // arm the exit window.
            if (mFlBottomMenu.getVisibility() == View.GONE) {//底部按钮组件是否显示，否则关闭预搜索面板
                getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof MapFragment).findFirst().ifPresent(fragment -> ((MapFragment) fragment).close());
            } else {
                // Arms the exit window: a press 0.6 s later exits, but one 1.2 s later finds
                // isFinish already reset and shows the toast again.
                Toast.makeText(this, getString(R.string.exit_again), Toast.LENGTH_SHORT).show();
                isFinish = true;
                backHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFinish = false;
                    }
                }, 1000);
            }
        }
    }

    /**
     * Central page switch used by tab clicks, notifications and startup. It sends page-specific
     * requests (index 1 gets the page event, track count and authority queries; index 4 the track
     * count), refreshes message and number counts on every call, and detects a repeat tap before
     * curPos is overwritten.
     */
    private void setCurrentPage(int position) {

        if (position == 1) {
            mainViewModel.sendEvent("ft_page_select", new BaseEvent<>());
        }

        if (position == 1 || position == 4) {
            mainViewModel.updateTrackRecordNum(!NetworkUtils.isNetworkConnected(MyApplication.getContext()));
        }

        if (position == 1) {
            mainViewModel.getTrajectoryAuthority();
            mainViewModel.queryWorkLogAuthority();
        }

        commentViewModel.getMessageNum();
        mNumViewModel.getNum();

        if (position == curPos) {
            MainActivity.this.onSameItemClick(position);
        }
        curPos = position;
        // setCurrentItem runs only when the page differs, without animation; the explicit
        // setPageSelected call after it covers the case where the pager is already on that page
        // and no page-change callback fires.
        if (viewPager.getCurrentItem() != curPos) {
            viewPager.setCurrentItem(curPos, false);
        }
        setPageSelected(curPos);
    }

    //设置底部tab的选中状态
    private void setPageSelected(int curPos) {
        mItemMap.setChecked(curPos == 0);
        mItemUtil.setChecked(curPos == 1);
        mFlCellular.setSelected(curPos == 2);
        if (curPos == 2) {
            if (OsUtils.isZh()) {
                mIvCellular.setImageLevel(1);
            } else {
                mIvCellular.setImageLevel(3);
            }
        } else {
            if (OsUtils.isZh()) {
                mIvCellular.setImageLevel(0);
            } else {
                mIvCellular.setImageLevel(2);
            }
        }

        mItemFtCircle.setChecked(curPos == 3);
        mItemMine.setChecked(curPos == 4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_map:
                setCurrentPage(0);
                break;
            case R.id.item_util:
                mNumViewModel.getIsTracking().postValue(false);
                setCurrentPage(1);
                break;
            case R.id.iv_sweep_net:
            case R.id.fl_cellular:
                setCurrentPage(2);
                break;
            case R.id.item_ft_circle:
                setCurrentPage(3);
                break;
            case R.id.item_mine:
                setCurrentPage(4);
                break;
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Debug.log(TAG, "onNewIntent");
        setIntent(intent);
        if (getIntent().hasExtra("arg_from_track_notification")) {
            setCurrentPage(1);
        }
        if (getIntent().hasExtra("arg_from_record_cell_notification")) {
            setCurrentPage(2);
        }
    }

    @Override
    public void setTransparentForWindow() {

        // 获取当前窗口
        Window window = getWindow();

        // 获取 DecorView
        View decorView = window.getDecorView();

        // Android only applies setStatusBarColor when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence the clear here and the add below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 布局延伸到状态栏下方，导航栏使用浅色样式
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        );

        // 添加标志，允许系统绘制其背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT);

        // 设置导航栏颜色为白色
        window.setNavigationBarColor(Color.WHITE);
    }


    /**
     * Inflates the forced-update banner once. If tv_update already exists it returns; the ViewStub
     * for the device language is gone after its first inflate, so a null stub also returns.
     * Tapping the banner's button shows a toast and starts the download again.
     */
    private void showForceUpdateVersionNotice(String downloadUrl) {

        int id = R.id.tv_update;
        if (findViewById(id) != null) {
            return;
        }

        ViewStub viewStub;
        if (OsUtils.isZh()) {
            viewStub = findViewById(R.id.update_app);
        } else {
            viewStub = findViewById(R.id.update_app_en);
        }
        if (viewStub == null) {
            return;
        }
        View root = viewStub.inflate();
        root.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.toastCenter(MainActivity.this, getString(R.string.start_update));
                versionCheck(downloadUrl);
            }
        });

        // Sizes the placeholder to the status bar height so the banner content sits below it.
        root.findViewById(R.id.view_statusbar_placeholder).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtil.getStatusBarHeight(this)));

    }

    /**
     * Downloads the APK from url straight away with no confirmation, downloading, or failure
     * dialogs, showing progress as a notification instead. It forces a fresh download even if a
     * file exists and saves to the app's APK path.
     */
    private void versionCheck(String url) {
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(url)
                );
        builder.setDirectDownload(true);
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(false);
        builder.setShowDownloadFailDialog(false);
        builder.setNotificationBuilder(createCustomNotification());
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                Toast.makeText(MainActivity.this, "更新取消", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setReadyDownloadCommitClickListener(() -> Toast.makeText(MainActivity.this, "开始更新", Toast.LENGTH_SHORT).show());
        builder.setDownloadAPKPath(MyApplication.getApkPath());
        builder.executeMission(this);
    }

    /**
     * The library fills %d in the content text with progress; %% is a literal percent sign, so 42
     * would read "更新进度:42%/100%".
     */
    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.logo)
                .setTicker("ticker")
                .setContentTitle("更新服务正在运行")
                .setContentText("更新进度:%d%%/100%%");
    }

    /**
     * Counts the current user's stored locations on an IO thread, then on the main thread enqueues
     * a one-time upload that needs a connected network. A count of 0 or null enqueues nothing. The
     * unique name is per user id, and KEEP leaves an existing pending or running upload in place
     * instead of queueing a duplicate.
     */
    private void startUploadLocationWork() {
        mUploadLocationWorkDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> emitter) throws Exception {
                        emitter.onNext(AppDataBase.getInstance(MainActivity.this).recordLocation().getAllLocationsCount(UserRepository.getInstance().getUid()));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Integer integer) {
                        if (integer != null && integer > 0) {
                            OneTimeWorkRequest uploadLocation = new OneTimeWorkRequest.Builder(UploadLocationWorker.class)
                                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                    .build();
                            WorkManager.getInstance().enqueueUniqueWork("开始上传的任务" + UserRepository.getInstance().getUid(), ExistingWorkPolicy.KEEP, uploadLocation);
                        }
                    }
                });


    }

    /**
     * Takes one location fix. On failure it only logs. On success it updates the login time,
     * removes every "市" from the city name, and needs both city and country non-empty to request
     * punch-in info (its result reaches the observer that may show the confirm dialog) and to save
     * a location row; otherwise it reports a caught exception to the crash reporter.
     */
    private void doRequestPunchInInfo() {
        ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {
            @Override
            public void onLocationFailed(@NonNull String errorMsg) {
                Debug.log(MainActivity.this.TAG, errorMsg);
            }

            @Override
            public void onLocationSuccess(@NonNull AMapLocation location) {
                Debug.log(MainActivity.this.TAG, "检查每日打卡，获取位置后顺便更新下位置");
                mainViewModel.updateUserLoginTime();
                String currentCity = StringUtils.handleString(location.getCity()).replace("市", "");
                String currentCountry = StringUtils.handleString(location.getCountry());
                if (!StringUtils.isEmptyString(currentCity) && !StringUtils.isEmptyString(currentCountry)) {
                    mPunchInViewModel.getCurrentPersonalPunchInfo(currentCity, currentCountry);
                    recordLocationInfo();
                } else {
                    CrashReport.postCatchedException(new Exception("doRequestPunchInInfo 未获取到位置：StringUtils.isEmptyString(city) ||StringUtils.isEmptyString(country)"));
                }
            }
        });
    }

    //每日打卡提醒弹窗
    private void showPunchInDialog(PersonalPunchInInfoBean.DataBean dataBean) {
        if (isFinishing()) return;
        if (dataBean != null && dataBean.nocheckinremind) {
            if (isFinishing()) return;
            DialogUtil.showDailyPunchInDialog(true, false, this, dataBean, new DialogUtil.OnPunchInCallback() {
                @Override
                public void onCancel() {
                    mPunchInViewModel.updateTodayPunchIn();
                    MainActivity.this.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof MineFragment)
                            .findFirst().ifPresent(fragment -> ((MineFragment) fragment).initFloatStatus(false));
                }

                @Override
                public void onPunchIn() {
                    mPunchInViewModel.updateTodayPunchIn();
                    Debug.log(MainActivity.this.TAG, "mainactivity进打卡页面");
                    CreatePunchInActivity.start(MainActivity.this, CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS, dataBean);
                }

                @Override
                public void onNextRemind(String flag) {
                    mPunchInViewModel.updateTodayPunchIn();
                    if (!StringUtils.isEmptyString(flag)) {
                        mPunchInViewModel.setNextRemindTime(flag);
                    }
                }
            });
        }
    }

    //显示底部确认打卡弹窗
    public void showConfirmPunchInDialog(PersonalPunchInInfoBean.DataBean dataBean) {

        if (mPunchInDialog == null) {
            mPunchInDialog = new Dialog(MainActivity.this, R.style.trans_bg_dialog);
        }

        if (mPunchInDialog.isShowing()) return;
        mDialogConfirmPunchInBinding = DialogConfirmPunchInBinding
                .inflate(mPunchInDialog.getLayoutInflater());
        mPunchInDialog.setContentView(mDialogConfirmPunchInBinding.getRoot());
        mDialogConfirmPunchInBinding.ivClose.setOnClickListener(view -> {
            mPunchInDialog.dismiss();
        });
        //取消
        mDialogConfirmPunchInBinding.tvCancel.setOnClickListener(view -> {
            mPunchInDialog.dismiss();
        });
        //重新定位
        mDialogConfirmPunchInBinding.tvReGetLocation.setOnClickListener(view -> {
            mDialogConfirmPunchInBinding.tvLoadingAddress.setText(getString(R.string.punch_dialog_locating));
            mDialogConfirmPunchInBinding.tvReGetLocation.setVisibility(View.GONE);
            ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {
                @Override
                public void onLocationFailed(@NonNull String errorMsg) {
                    setDialogAddressData("");
                }

                @Override
                public void onLocationSuccess(@NonNull AMapLocation location) {
                    String address = ZNetLocationManager.getInstance().getTestDistrict();
                    Debug.log(TAG, "setDialogAddressData getTestDistrict:" + address);
                    if (!(address.endsWith("市") || address.endsWith("县"))) {
                        if (address.contains("自治")) {
                            address = ZNetLocationManager.getInstance().getTestDistrict();
                        } else {
                            address = ZNetLocationManager.getInstance().getTestCity();
                        }
                        Debug.log(TAG, "setDialogAddressData getTestCity:" + address);
                    }

                    if (address.length() > 2 && !address.contains("自治"))
                        address = address.replace("市", "").replace("县", "");
                    Debug.log(TAG, "确认打卡弹窗地址:" + address);
                    setDialogAddressData(address);
                }
            });
        });
        //确定
        mDialogConfirmPunchInBinding.tvPunchIn.setOnClickListener(view -> {
            // A null dataBean, as passed by onShowPunchInDialog, means the info must first be
            // fetched with a loading view using the saved city (with "市" removed) and country. A
            // last check-in inside two hours by TimeUtil only gives a toast and closes; otherwise
            // the create screen opens with the fetched data.
            if (dataBean == null) {
                String currentCity = StringUtils.handleString(ZNetLocationManager.getInstance().getSaveCity()).replace("市", "");
                String currentCountry = StringUtils.handleString(ZNetLocationManager.getInstance().getSaveCountry());
                mPunchInViewModel.getCurrentPersonalPunchInfoWithLoading(currentCity, currentCountry, new CommonCallback<PersonalPunchInInfoBean.DataBean>() {
                    @Override
                    public void onError(String errorInfo) {
                        Debug.log(MainActivity.this.TAG, "获取个人打卡记录 onError：" + errorInfo);
                    }

                    @Override
                    public void onSuccess(PersonalPunchInInfoBean.DataBean data) {
                        if (!StringUtils.isEmptyString(data.lastCheckinTime) && TimeUtil.isTwoTimeInTwoHour(data.lastCheckinTime, "yyyy-MM-dd HH:mm:ss")) {
                            ToastUtil.toastCenter(MainActivity.this, getString(R.string.two_hour_check_in_hint));
                            mPunchInDialog.dismiss();
                        } else {
                            CreatePunchInActivity.start(MainActivity.this, CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS, data);
                            mPunchInDialog.dismiss();
                        }
                    }
                });
            } else {
                mPunchInDialog.dismiss();
                CreatePunchInActivity.start(MainActivity.this, CreatePunchInActivity.REQUEST_CODE_PUNCH_IN_SUCCESS, dataBean);
            }

        });

        //dialog 消失
        mPunchInDialog.setOnDismissListener(dialog -> {
            mPunchInDialog = null;
            mDialogConfirmPunchInBinding = null;
        });

        //设置头像和用户

        UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();

        // Name precedence: short name; otherwise realname, combined with familyName as "real
        // family" when the inside and sea flags are set and familyName has a Latin letter, or as
        // family+real with no space when it has none; then uname; then the user string plus the
        // last four characters of phone.
        if (userBean != null) {
            if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
                if (!TextUtils.isEmpty(userBean.realname)) {
                    if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        mDialogConfirmPunchInBinding.tvName.setText(UserRepository.getInstance().getRealName() + " " + UserRepository.getInstance().familyName());
                    } else if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && !UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        mDialogConfirmPunchInBinding.tvName.setText(UserRepository.getInstance().familyName() + UserRepository.getInstance().getRealName());
                    } else {
                        mDialogConfirmPunchInBinding.tvName.setText(userBean.realname);
                    }
                } else if (!TextUtils.isEmpty(userBean.uname)) {
                    mDialogConfirmPunchInBinding.tvName.setText(userBean.uname);
                } else {
                    mDialogConfirmPunchInBinding.tvName.setText(getString(R.string.user) + userBean.phone.substring(userBean.phone.length() - 4));
                }
            } else{
                mDialogConfirmPunchInBinding.tvName.setText(UserRepository.getInstance().getShortName());
            }

            Glide.with(this)
                    .load(userBean.picurl)
                    .circleCrop()
                    .into(mDialogConfirmPunchInBinding.ivAvatar)
                    .clearOnDetach();
        }
        mDialogConfirmPunchInBinding.tvDate.setText(TimeUtil.getDateWithFormater("yyyy/MM/dd"));

        // Address rules: take the district; if it does not end in "市" or "县", keep it when it
        // contains "自治", else use the city. Then, when longer than two characters and without
        // "自治", remove every "市" and "县": district "朝阳区" falls back to city "北京市", which becomes
        // "北京".
        ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {
            @Override
            public void onLocationFailed(@NonNull String errorMsg) {
                setDialogAddressData("");
            }

            @Override
            public void onLocationSuccess(@NonNull AMapLocation location) {
                String address = ZNetLocationManager.getInstance().getTestDistrict();
                Debug.log(TAG, "setDialogAddressData getTestDistrict:" + address);
                if (!(address.endsWith("市") || address.endsWith("县"))) {
                    if (address.contains("自治")) {
                        address = ZNetLocationManager.getInstance().getTestDistrict();
                    } else {
                        address = ZNetLocationManager.getInstance().getTestCity();
                    }
                    Debug.log(TAG, "setDialogAddressData getTestCity:" + address);
                }

                if (address.length() > 2 && !address.contains("自治"))
                    address = address.replace("市", "").replace("县", "");
                Debug.log(TAG, "确认打卡弹窗地址:" + address);
                setDialogAddressData(address);

            }
        });


        Window window = mPunchInDialog.getWindow(); //得到当前窗口
        mPunchInDialog.setCanceledOnTouchOutside(false);//点击外部不消失
        // A sub-panel window at the bottom, filling the screen, and not closed by outside touches.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        //设置背景
        final View decorView = window.getDecorView();
        // Repeats the activity's status-bar setup for the dialog's own window, since a Dialog
        // window does not inherit those flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // 设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置底部导航栏为白色
        window.setNavigationBarColor(Color.WHITE);


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 现在背景由Android状态栏的颜色控制了。
        // 将底部导航栏颜色设置为透明
        window.setNavigationBarColor(0xFBF9FA);

        // A BadTokenException, thrown when the activity's window can no longer host the dialog, is
        // logged instead of crashing.
        try {
            mPunchInDialog.show();

            Debug.log(TAG, "showDailyPunchInDialog: 层级" + window.getAttributes().type);
        } catch (WindowManager.BadTokenException e) {
            Debug.log(TAG, e.toString());
        }
    }

    /**
     * Updates the dialog 500 ms later on a Handler bound to the calling thread's looper. The
     * binding is checked again inside the runnable because the dialog may be dismissed during the
     * delay. A non-empty address shows it and enables the punch button; an empty one shows the
     * failure text and the retry button, and disables punching.
     */
    private void setDialogAddressData(String address) {
        if (mDialogConfirmPunchInBinding == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialogConfirmPunchInBinding == null) return;

                if (StringUtils.isNotEmptyString(address)) {
                    mDialogConfirmPunchInBinding.tvAddress.setText(address);
                    mDialogConfirmPunchInBinding.tvPunchIn.setEnabled(true);
                    mDialogConfirmPunchInBinding.tvAddress.setVisibility(View.VISIBLE);
                    mDialogConfirmPunchInBinding.llLoadingAddress.setVisibility(View.GONE);
                    mDialogConfirmPunchInBinding.tvReGetLocation.setVisibility(View.GONE);
                } else {
                    mDialogConfirmPunchInBinding.tvLoadingAddress.setText(getString(R.string.punch_dialog_not_get_location));
                    mDialogConfirmPunchInBinding.tvPunchIn.setEnabled(false);
                    mDialogConfirmPunchInBinding.llLoadingAddress.setVisibility(View.VISIBLE);
                    mDialogConfirmPunchInBinding.tvReGetLocation.setVisibility(View.VISIBLE);
                    mDialogConfirmPunchInBinding.tvAddress.setVisibility(View.GONE);
                }
            }
        }, 500);

    }

    //记录当前位置到数据库
    private void recordLocationInfo() {

        Debug.log(TAG, "记录当前位置到数据库，稍后会上传服务器");

        LocationBean bean = new LocationBean();
        bean.lat = "" + ZNetLocationManager.getInstance().getLatitude();
        bean.lng = "" + ZNetLocationManager.getInstance().getLongitude();
        bean.address = "" + ZNetLocationManager.getInstance().getSaveAddress();
        bean.city = GeoRepository.getInstance().getCityEnToZH(ZNetLocationManager.getInstance().getSaveCity());
        bean.country = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
        bean.district = ZNetLocationManager.getInstance().getSaveDistrict();
        bean.province = ZNetLocationManager.getInstance().getSaveProvince();
        // The current time is formatted to second precision as yyyy-MM-dd HH:mm:ss and converted
        // back by TimeUtil.getRawTime.
        bean.time = TimeUtil.getRawTime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        bean.uid = UserRepository.getInstance().getUid();
        bean.timeZone = TimeZone.getDefault().getDisplayName();

        PreferenceUtil.put("key_last_upload_location" + UserRepository.getInstance().getUid(), System.currentTimeMillis());

        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                AppDataBase.getInstance(MainActivity.this).recordLocation().add(bean);
            }
        });

    }

    /**
     * Cancels all work with the tag first and waits for that operation's result before enqueueing,
     * so the new request does not race the cancellation. Because cancelled work counts as
     * finished, KEEP then enqueues the new periodic request: it runs every
     * RECORD_LOCATION_TIME_INTERVAL minutes with a one-minute flex and linear 11-second backoff on
     * retries.
     */
    private void startPeriodicSaveLocationWork() {

        WorkManager.getInstance().cancelAllWorkByTag("记录位置的RecordLocationWorker").getResult().addListener(new Runnable() {
            @Override
            public void run() {


                PeriodicWorkRequest saveLocationWorkRequest = new PeriodicWorkRequest.Builder(RecordLocationWorker.class, Constants.RECORD_LOCATION_TIME_INTERVAL, TimeUnit.MINUTES,
                        1, TimeUnit.MINUTES)
                        .setBackoffCriteria(BackoffPolicy.LINEAR,
                                11L, TimeUnit.SECONDS)
                        .addTag("记录位置的RecordLocationWorker")
                        .build();

                WorkManager.getInstance().enqueueUniquePeriodicWork(
                        "记录位置的RecordLocationWorker", ExistingPeriodicWorkPolicy.KEEP, saveLocationWorkRequest);
            }
        }, ThreadExecutor.getInstance().getExecutor());
    }

    @Override
    public void onDestroy() {
        // Drops pending callbacks on mDelayHandler and disposes the latest upload-count
        // subscription so its main-thread callback cannot run after destruction.
        super.onDestroy();
        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
        mUploadLocationWorkDisposable.dispose();
    }

    @Override
    public void onShowPunchInDialog() {
        showConfirmPunchInDialog(null);
    }


}

/*
 * Runs the settings screen. It shows which phone, email and WeChat account the stored user has,
 * checks for a newer app version, binds or unbinds WeChat, and handles logout and account
 * cancellation. onCreate builds the views, then the two view models, fills the rows in loadData,
 * and registers observers in initListener before requesting the latest version. That order means
 * the reply finds curVersionCode set and an observer attached. Taps go through onClick, which
 * opens dialogs or calls a view-model method. Each method's result arrives in an observer that
 * updates rows, starts a download or logs out.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.CommonH5Activity;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.bean.VersionInfoBean;
import com.brarerio.android.znet.bean.WeChatUserInfo;
import com.brarerio.android.znet.ftutil.TrackRecordDelegateImpl;
import com.brarerio.android.znet.login.BindPhoneActivity;
import com.brarerio.android.znet.login.CodeLoginActivity;
import com.brarerio.android.znet.login.EmailLoginActivity;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.login.LoginViewModel;
import com.brarerio.android.znet.login.UnBindWechatSendCodeDialog;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.IpSettingActivity;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.util.VersionUtil;
import com.brarerio.android.znet.widget.CommonTermWidget;

public class SettingActivity extends BaseActivity {
    /**
     * Carries the WeChat authorization, verification-code and WeChat unbinding requests; their
     * results are observed in initListener.
     */
    public LoginViewModel loginViewModel;
    private SettingsActivityViewModel mSettingsViewModel;
    private DownloadBuilder builder;
    private KProgressHUD hud;
    private TextView mTvLoginOut;
    private CommonTermWidget mLayoutCheckVersion;
    private CommonTermWidget mLayoutBindWechat;
    private CommonTermWidget mLayoutBindEmail;
    private CommonTermWidget mLayoutBindPhone;
    /**
     * Decides which branch a tap on the WeChat row takes. loadData sets it from wxunionid, and a
     * successful unbind clears it.
     */
    public boolean wechatBound = false;
    /**
     * The installed version code, compared with the server's version.val; it stays zero until
     * loadData runs.
     */
    private int curVersionCode;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private TextView mTvCancelAccount;
    /**
     * Stays null until the user confirms unbinding, which is why the send-code observer checks it
     * for null before using it.
     */
    public UnBindWechatSendCodeDialog unbindWechatDialog;
    public TrackRecordDelegateImpl trackRecordDelegate;//轨迹记录对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setStatusBarColor(R.color.znet_color_003, false);
        initView();

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mSettingsViewModel = new ViewModelProvider(this).get(SettingsActivityViewModel.class);
        addBaseObserver(loginViewModel);
        addBaseObserver(mSettingsViewModel);
        loadData();
        initListener();
        mSettingsViewModel.getLatestVersionInfo();
    }

    /**
     * This notification is the only progress display for versionCheck's download, because the
     * downloading dialog is switched off there.
     */
    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.logo)
                .setTicker("ticker")//设置消息通知栏标题
                .setContentTitle(getString(R.string.update_is_running))//设置下载过程中，通知栏标题
                .setContentText(getString(R.string.update_progress));//设置下载过程中，通知栏内容
    }

    private void initListener() {
        loginViewModel.getWechatAuth().observe(this, new Observer<BaseResult<WeChatUserInfo>>() {
            @Override
            public void onChanged(BaseResult<WeChatUserInfo> result) {
                // An absent or failed result leaves the screen unchanged. Only a successful
                // authorization opens BindPhoneActivity with the union id, nickname and login
                // account.
                if (result == null || !result.isSuccess) {
                    return;
                }
                //输入手机号，微信注册使用
                BindPhoneActivity.bindPhone(SettingActivity.this, result.data.getUnionid(), result.data.getNickname(), UserRepository.getInstance().getLoginAccount(), 4);
            }
        });

        // Handles the silent check started by onCreate, which only toggles the new-version marker,
        // unlike the tap-driven result below.
        mSettingsViewModel.getLatestVersionInfoResult().observe(this, new Observer<VersionInfoBean>() {
            @Override
            public void onChanged(VersionInfoBean versionInfoBean) {
                if (versionInfoBean.version == null) {
                    return;
                }
                // For example, curVersionCode 40 against val 41 shows the marker, while 41 against
                // 41 hides it.
                mLayoutCheckVersion.showNewVersion(curVersionCode < versionInfoBean.version.val);
            }
        });

        mSettingsViewModel.getLatestVersionInfoResultAndUpdate().observe(this, new Observer<VersionInfoBean>() {
            @Override
            public void onChanged(VersionInfoBean versionInfo) {
                if (versionInfo.version == null) {
                    return;
                }
                mLayoutCheckVersion.showNewVersion(curVersionCode < versionInfo.version.val);
                // The same comparison chooses between the update dialog and the already-latest
                // toast; the dialog also receives isForce from the server reply.
                if (curVersionCode < versionInfo.version.val) {
                    DialogUtil.showVersionUpdateDialog(SettingActivity.this, getString(R.string.uppercase_cancel), getString(R.string.dialog_update_version_text_1), getString(R.string.weather_to_update), versionInfo.isForce(), new DialogUtil.VersionUpdatedListener() {
                        @Override
                        public void onLeftSelect() {
                            DialogUtil.dismiss();
                        }

                        @Override
                        public void onRightSelect() {
                            // An empty download URL shows an error toast and starts no download.
                            if (StringUtils.isEmptyString(versionInfo.version.dwurl)) {
                                ToastUtil.toastCenter(SettingActivity.this, getString(R.string.file_path_is_abnormal));
                                return;
                            }
                            versionCheck(versionInfo.version.dwurl);
                        }

                        @Override
                        public void closeSelect() {

                        }
                    });
                } else {
                    ToastUtil.toastCenter(SettingActivity.this, getString(R.string.currently_the_latest_version));
                }
            }
        });

        loginViewModel.getSendCodeResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // On success the open unbind dialog is told the code went out; on failure the
                // server's message is shown as a toast.
                if (baseResult.isSuccess) {
                    if (unbindWechatDialog != null) {
                        unbindWechatDialog.onSendCodeSuccess();
                    }
                } else {
                    loginViewModel.showToast(baseResult.message);
                }
            }
        });

        loginViewModel.getUnbindWechatResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                if (baseResult.isSuccess) {
                    unbindWechatDialog.dismiss();
                    // Clearing wxunionid in the stored user makes later reads of UserRepository,
                    // including loadData on the next visit, also treat WeChat as unbound.
                    UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
                    userBean.wxunionid = null;
                    UserRepository.getInstance().setUserBean(userBean);
                    mLayoutBindWechat.setContent(getString(R.string.not_bind));
                    mLayoutBindWechat.setContentColorRed();
                    wechatBound = false;
                }
            }
        });

        mSettingsViewModel.getCancelAccountResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                // On success the user is logged out the same way as with the logout button.
                if (result.isSuccess) {
                    mSettingsViewModel.showToast("注销成功");
                    logout();
                } else {
                    mSettingsViewModel.showToast(result.message);
                }
            }
        });

    }

    private void initView() {
        ButterKnife.bind(this);
        // Created here and shown by logout while the stored user is being cleared.
        hud = HUDUtils.create(this, getString(R.string.exiting));
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mLayoutBindPhone = findViewById(R.id.layout_bind_phone);
        mLayoutBindEmail = findViewById(R.id.layout_bind_email);
        mLayoutBindWechat = findViewById(R.id.layout_bind_wechat);
        mLayoutCheckVersion = findViewById(R.id.layout_check_version);
        mTvLoginOut = findViewById(R.id.tv_login_out);
        mTvCancelAccount = findViewById(R.id.tv_cancel_account);
        mTvLoginOut.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.equals("production_", "develop_")) {
                    startActivity(new Intent(SettingActivity.this, IpSettingActivity.class));
                }
                return false;
            }
        });

        //如果不满足展示注销按钮的条件则不展示
        mTvCancelAccount.setVisibility(UserRepository.getInstance().needShowCancelAccount() ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        // Read before onCreate requests the version, so both version observers compare against the
        // installed code.
        curVersionCode = VersionUtil.getVersionCode(this);
        UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
        // With no stored user, the row texts stay as the layout defines them and only the WeChat
        // row is disabled.
        if (userBean != null) {
            mTvLoginOut.setVisibility(View.VISIBLE);


            if (!TextUtils.isEmpty(userBean.phone)) {
                mLayoutBindPhone.setVisibility(View.VISIBLE);
                // The phone is shown with its area code; for example, area code 44 and phone
                // 7700900123 give "+44 7700900123".
                mLayoutBindPhone.setContent("+" + userBean.areacode + " " + userBean.phone);
            } else {
                mLayoutBindPhone.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userBean.email)) {
                mLayoutBindEmail.setVisibility(View.VISIBLE);
                mLayoutBindEmail.setContent(userBean.email);
            } else {
                mLayoutBindEmail.setVisibility(View.GONE);
            }



            if (TextUtils.isEmpty(userBean.wxunionid)) {
                mLayoutBindWechat.setContent(getString(R.string.not_bind));
                mLayoutBindWechat.setContentColorRed();
                wechatBound = false;
            } else {
                // When WeChat is bound but no nickname is stored, the generic bound label is shown
                // instead.
                if (TextUtils.isEmpty(userBean.weixinname)) {
                    mLayoutBindWechat.setContent(getString(R.string.bound));
                } else {
                    mLayoutBindWechat.setContent(userBean.weixinname);
                }
                mLayoutBindWechat.setContentColorBlue();
                wechatBound = true;
            }
        }else {
            mLayoutBindWechat.setEnabled(false);
        }
        mLayoutCheckVersion.setContent(getString(R.string.cur_version) + "2.2.9.3");

    }

    private void logout() {
        // Two LiveDataBus channels receive new values before the user is removed, so their
        // observers elsewhere see the logged-out state.
        LiveDataBus.get().with("cellular_mode_status").postValue("00");
        LiveDataBus.get().with("cellular_mode_show_float").postValue(Boolean.FALSE);
        hud.show();
        // The stored user is deleted before navigating, so the login screen opens with no account.
        UserRepository.getInstance().deleteObject();
        toLoginPage();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * One-click login opens only when the verification SDK is initialized and supports the current
     * network. Otherwise, code login opens for Chinese locales and email login for all other
     * locales.
     */
    private void toLoginPage() {
        //再次检测登录页面是否支持一键登录
        if (JVerificationInterface.checkVerifyEnable(this) && JVerificationInterface.isInitSuccess()) {
            LoginActivity.start(this, true);
        } else {
            Log.d(TAG, "当前网络环境不支持认证");
            if (OsUtils.isZh()) {
                CodeLoginActivity.start(this, true);
            } else {
                EmailLoginActivity.start(this, true);
            }
        }
        // The HUD is dismissed, and this activity finished, only after the login activity has been
        // started.
        hud.dismiss();
        finish();
    }


    private void versionCheck(String path) {
        // Downloads straight from the given URL without a confirmation dialog, and always
        // downloads again even if a file already exists. Progress appears only in the
        // notification, and the file is saved to MyApplication.getApkPath().
        builder = AllenVersionChecker.getInstance().downloadOnly(UIData.create().setDownloadUrl(path));
        builder.setDirectDownload(true);
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(false);
        builder.setShowDownloadFailDialog(false);
        builder.setNotificationBuilder(createCustomNotification());
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                Toast.makeText(SettingActivity.this, getString(R.string.update_cancel), Toast.LENGTH_SHORT).show();
            }
        });
        builder.setReadyDownloadCommitClickListener(() -> Toast.makeText(this, getString(R.string.start_update), Toast.LENGTH_SHORT).show());
        builder.setDownloadAPKPath(MyApplication.getApkPath());
        builder.executeMission(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so that its pending flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({2131362504, 2131362629, 2131362630, 2131362631, 2131363745, 2131362653, 2131362646, 2131363483})
    public void onClick(View view) {
        // Each case matches one of the annotated ids by its R.id constant; an id without a case
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_cancel_account:
                // Confirming only sends the cancel request. Logout follows from the cancel-account
                // observer once the server reports success.
                DialogUtil.showCommonDialog(this,
                        getString(R.string.hint),
                        getString(R.string.cancel_account_hint),
                        getString(R.string.cancel),
                        getString(R.string.do_confirm),
                        R.drawable.bg_ff6981_botton_right_radius_10,
                        new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                mSettingsViewModel.cancelAccount();
                            }
                        });
                break;
            case R.id.layout_bind_wechat:
                // A bound account must confirm and then enter a verification code sent to the
                // login account before unBindWechat runs. An unbound account starts WeChat
                // authorization, and its result opens BindPhoneActivity.
                if (wechatBound) {
                    DialogUtil.showCommonDialog(this, getString(R.string.hint), getString(R.string.unbind_wechat), "取消", "确定解除", 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            unbindWechatDialog = new UnBindWechatSendCodeDialog(SettingActivity.this, new UnBindWechatSendCodeDialog.CallBack() {
                                @Override
                                public void onUnbind(String msgCode) {
                                    loginViewModel.unBindWechat(msgCode);
                                }

                                @Override
                                public void sendCode() {
                                    loginViewModel.sendCode(UserRepository.getInstance().getLoginAccount(), "02");

                                }
                            });
                            unbindWechatDialog.show();

                        }
                    });
                } else {
                    loginViewModel.wechatAuth(this);
                }
                break;
            case R.id.layout_check_version:
                // Unlike the silent check in onCreate, this result reaches the observer that shows
                // the update dialog or the latest-version toast.
                mSettingsViewModel.getLatestVersionInfoAndUpdate();
                break;
            case R.id.layout_user_agreement:
                CommonH5Activity.start(this, getString(R.string.user_agreement), "https://www.portal.example//userAgreement.html");
                break;
            case R.id.layout_privacy_policy:
                CommonH5Activity.start(this, getString(R.string.privacy), "https://www.portal.example//privacyPolicy.html");
                break;
            case R.id.tv_login_out:
            	// While a track is being recorded, logout does not happen; the user only sees a
            	// notice dialog that closes itself.
            	if (TrackRecordDelegateImpl.getIsRecordTrack()) {
                    DialogUtil.showIknowDialog(this, getString(R.string.prompt), getString(R.string.track_end_prompt), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dismiss();
                        }
                    });
                } else { 
                    logout();
                }
                break;
        }
    }

}

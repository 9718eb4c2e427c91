/*
 * Shows the login screen and sends the user down one of three sign-in paths: one-tap carrier login
 * through JVerificationInterface, WeChat authorization through LoginViewModel, or a code or email
 * login screen. onCreate binds views, builds the agreement text, reads the stored consent flag,
 * creates the view model and then attaches LiveData observers to it. Both login buttons act only
 * while the consent checkbox is ticked. A successful login result clears the task and opens
 * MainActivity, and an unbind result carrying two strings opens BindPhoneActivity with them. The
 * key_prolicy preference seeds the checkbox and decides whether the first-run policy dialog
 * appears.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.TextViewUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.CommonH5Activity;
import com.brarerio.android.znet.bean.WeChatUserInfo;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.IpSettingActivity;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Filled in by LoginActivity_ViewBinding during ButterKnife.bind, so these hold zero until
     * onCreate has bound them; initView reads them for the agreement text.
     */
    @BindColor(R.color.common_blue)
    public int color_blue;
    @BindColor(R.color.color_gray_9c9fa1)
    public int color_gray;

    private ImageView mIvClose;
    private TextView mTvTitle;
    private TextView mTvPhone;
    private FrameLayout mFlPhoneLogin;
    private FrameLayout mFlConfirm;
    private TextView mTvOtherPhoneLogin;
    private TextView mTvPrivacyPolicy;
    private CheckBox mCbPrivacyPolicy;

    /**
     * Shorter and longer screen sides in pixels, set in initView; getUiConfig sizes the one-tap
     * dialog from them.
     */
    private int winWidth;
    private int winHeight;

    private LoginViewModel viewModel;

    /**
     * Must run after the view model is created and after initView, because it uses both viewModel
     * and mCbPrivacyPolicy.
     */
    private void initListener() {

        addBaseObserver(viewModel);
        // Two observers are registered on the same LiveData, so each login result reaches both:
        // this one dismisses the progress indicator and the one below decides where to go.
        viewModel.getLoginResult().observe(this, userBaseResult -> {
            hud.dismiss();
            if (userBaseResult.isSuccess) {
                Log.e(TAG, "onChanged: " + userBaseResult.data.data);
            }
        });

        // A non-null successful WeChat authorization passes its unionid and nickname to
        // wechatLogin, whose outcome comes back through getLoginResult; a failure shows the server
        // message and a null value is ignored.
        viewModel.getWechatAuth().observe(this, new Observer<BaseResult<WeChatUserInfo>>() {
            @Override
            public void onChanged(BaseResult<WeChatUserInfo> result) {
                if (result != null) {
                    if (result.isSuccess) {
                        viewModel.wechatLogin(result.data.getUnionid(), result.data.getNickname());
                    }else{
                        ToastUtil.toastCenter(LoginActivity.this, result.message);
                    }
                }
            }
        });

        // Success clears the task and opens MainActivity; failure toasts the result message and
        // leaves the user on this screen.
        viewModel.getLoginResult().observe(this,
                userBaseResult -> {
                    Log.e(TAG, "onChanged: " + userBaseResult.data);
                    if (userBaseResult.isSuccess) {
                        toMain();
                    } else {
                        ToastUtil.toastCenter(this, userBaseResult.message);
                    }
                });

        // Expects at least two strings in data, passed in order as the two arguments of
        // BindPhoneActivity.start; a null result or null data is ignored.
        viewModel.getWechatUnbindResult().observe(this, new Observer<BaseResult<String[]>>() {
            @Override
            public void onChanged(BaseResult<String[]> stringBaseResult) {
                if (stringBaseResult != null && stringBaseResult.data != null) {
                    String[] items = stringBaseResult.data;
                    BindPhoneActivity.start(LoginActivity.this, items[0], items[1]);
                }
            }
        });

        mCbPrivacyPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPhone = findViewById(R.id.tv_phone);
        mFlPhoneLogin = findViewById(R.id.fl_phone_login);
        mFlConfirm = findViewById(R.id.fl_confirm);
        mTvOtherPhoneLogin = findViewById(R.id.tv_other_phone_login);
        mTvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        mCbPrivacyPolicy = findViewById(R.id.cb_privacy_policy);
        mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        mFlPhoneLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.equals("production_", "develop_")){//测试版打开ip设置界面
                    startActivity(new Intent(LoginActivity.this, IpSettingActivity.class));
                }
                return false;
            }
        });

        // Builds the agreement line from four strings; the spans at index 1 and 3 are blue and
        // clickable, opening the service agreement and privacy policy pages in CommonH5Activity,
        // while the others stay gray with no listener.
        String[] strings = new String[]{getString(R.string.agree_ZNet), getString(R.string.service_agreement_sentence), getString(R.string.and),   getString(R.string.privacy_policy)};
        int[] textColors = new int[]{color_gray, color_blue, color_gray, color_blue, color_gray};
        TextViewUtil.TextClickListener[] textClickListeners = new TextViewUtil.TextClickListener[]{null, new TextViewUtil.TextClickListener() {
            @Override
            public void onClick() {
                CommonH5Activity.start(LoginActivity.this, getString(R.string.service_agreement), "https://h5.example//userAgreement.html");
            }
        }, null, new TextViewUtil.TextClickListener() {
            @Override
            public void onClick() {
                CommonH5Activity.start(LoginActivity.this, getString(R.string.privacy), "https://h5.example//privacyPolicy.html");
            }
        }, null};
        TextViewUtil.setSpanColorText(strings, textColors, mTvPrivacyPolicy, textClickListeners);

        WindowManager wm = this.getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getSize(point);
        int x = point.x;
        int y = point.y;
        Log.d(TAG, "winHeight px=" + y);
        // Stores the short side as width and the long side as height so the dialog is sized for
        // portrait whatever the current rotation; a 2340x1080 landscape reading gives winWidth
        // 1080 and winHeight 2340.
        if (x > y) {
            winWidth = y;
            winHeight = x;
        } else {
            winWidth = x;
            winHeight = y;
        }
        // The checkbox starts from the stored consent flag and defaults to unchecked when the key
        // has never been written.
        mCbPrivacyPolicy.setChecked((Boolean) PreferenceUtil.get("key_prolicy", false));
    }

    /**
     * Both login buttons are gated on the consent checkbox and only toast a reminder while it is
     * unchecked.
     */
    @OnClick({R.id.fl_phone_login, R.id.fl_confirm, R.id.iv_close, R.id.tv_other_phone_login, R.id.tv_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_phone_login:
                if (!mCbPrivacyPolicy.isChecked()) {
                    ToastUtil.toastCenter(this, getString(R.string.need_to_agree_agreement));
                } else {
                    //一键登录
                    loginAuth();
                }
                break;
            case R.id.fl_confirm:
                if (!mCbPrivacyPolicy.isChecked()) {
                    ToastUtil.toastCenter(this, getString(R.string.need_to_agree_agreement));
                } else {
                    //微信登录
                    viewModel.wechatAuth(this);
                }
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
            // Chinese-language devices get the code login screen and others the email screen;
            // loginAuth makes the same choice as its fallback.
            case R.id.tv_other_phone_login:
                if (OsUtils.isZh()) {
                    CodeLoginActivity.start(this, true);
                } else {
                    EmailLoginActivity.start(this, true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so authorization flows started through that
        // library can deliver their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开启登录授权页面
     */
    private void loginAuth() {
        final LoginSettings settings = new LoginSettings();
        // 设置自动关闭页面
        settings.setAutoFinish(true);
        // 设置接口超时时间，单位毫秒
        settings.setTimeout(15000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Debug.log(TAG, "cmd:" + cmd);
            }
        });
        // Two separately built but identical configs are passed, so the one-tap page is laid out
        // the same way for both arguments.
        JVerificationInterface.setCustomUIWithConfig(getUiConfig(), getUiConfig());
        // The callback code decides the path: 6000 hands the token in content to loginTokenVerify,
        // whose result arrives through getLoginResult; 6002 and 6004 are only logged; any other
        // code toasts that one-tap login is unavailable and falls back to the code or email screen
        // by language.
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                Debug.log(TAG, "code=" + code + ", message=" + content);
                if (code == 6000){//成功
                    viewModel.loginTokenVerify(content);
                }else if (code == 6002) {//取消授权
                    Debug.log(TAG, "取消授权");

                }else if(code==6004){
                    Debug.log(TAG, "重复点击");
                } else {
                    ToastUtil.toastCenter(LoginActivity.this, getString(R.string.not_support_onekey_login));
                    if (OsUtils.isZh()) {
                        CodeLoginActivity.start(LoginActivity.this, true);
                    } else {
                        EmailLoginActivity.start(LoginActivity.this, true);
                    }
                }
            }
        });
    }

    /**
     * Builds a bottom-anchored dialog in dp, so pixel sizes go through px2dip first: the width is
     * the short screen side, the height is the navigation-bar height plus 280, and the vertical
     * offset is (long side - 280)/2 - 10, e.g. an 800dp-tall screen gives (800 - 280)/2 - 10 =
     * 250.
     */
    private JVerifyUIConfig getUiConfig() {
        // 自定义授权布局
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // 设置弹窗模式
        builder.setDialogTheme(SizeUtil.px2dip(this, winWidth),
                SizeUtil.px2dip(this, SizeUtil.getNavigatorHeight(this))+280,
                0, ( SizeUtil.px2dip(this,winHeight)-280)/2-10, true);
        builder.setAuthBGImgPath("bg_white_top_corner_12");

        // Close icon pinned to the top-right corner with 20dp padding around it to enlarge its
        // touch area; tapping it dismisses the one-tap page.
        RelativeLayout.LayoutParams layoutParamsClose = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsClose.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        ImageView close = new ImageView(this);
        int paddingClose = SizeUtil.dip2px(this, 20);
        close.setPadding(paddingClose, paddingClose, paddingClose, paddingClose);
        close.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.close_gray));
        close.setLayoutParams(layoutParamsClose);
        builder.addCustomView(close, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        // Hides the page's own logo and slogan and shows a custom bold title 30dp from the top,
        // centered horizontally, in their place.
        builder.setLogoHidden(true);
        builder.setSloganHidden(true);

        RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTitle.setMargins(0, SizeUtil.dip2px(this, 30.0F), 0, 0);
        layoutParamsTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView title = new TextView(this);
        title.setText(R.string.znet);
        title.setTextSize(24);
        title.setTextColor(0xFF333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setLayoutParams(layoutParamsTitle);
        // The title needs no click handling, so its callback is empty.
        builder.addCustomView(title, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        builder.setCheckedImgPath(null);

        // Number field and login button are placed by vertical offsets from the top of the dialog:
        // the number at 93 and the 283x50 button at 143.
        builder.setNumberColor(0xFF333333);
        builder.setNumberTextBold(true);
        builder.setNumberSize(22);
        builder.setNumFieldOffsetY(93);

        builder.setLogBtnImgPath("shape_bg_00c7ff_radius_25");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText(getString(R.string.one_click_login));
        builder.setLogBtnOffsetY(143);
        builder.setLogBtnWidth(283);
        builder.setLogBtnHeight(50);
        builder.setLogBtnTextSize(17);

        // Outside Huawei devices the privacy checkbox is hidden and starts checked; on Huawei it
        // is shown unchecked, so the user must tick it before logging in.
        builder.setPrivacyState(!OsUtils.isHuawei());
        builder.setPrivacyTextSize(12);
        builder.setAppPrivacyColor(0xFF9C9FA1,0xFF00C7FF);
        builder.setPrivacyText(getString(R.string.sign_in_means_of),getString(R.string.authorized_to_obtain_the_local_number));
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyCheckboxHidden(!OsUtils.isHuawei());
        builder.setUncheckedImgPath("icon_unselected");
        builder.setCheckedImgPath("icon_selected");
        builder.setPrivacyCheckboxSize(14);
        builder.setPrivacyOffsetX(15);
        builder.setPrivacyTopOffsetY(220);
        // Privacy text width is the dialog width minus 64dp, e.g. 360 - 32 - 22 - 10 = 296 on a
        // 360dp-wide screen.
        builder.setPrivacyTextWidth(SizeUtil.px2dip(this,winWidth)-32*1-22-10);
        return builder.build();
    }

    /**
     * Clearing the task leaves MainActivity as the only screen, so Back cannot return to login;
     * finish also closes this instance.
     */
    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * With taskTop true any existing task is cleared so this screen becomes its root; otherwise it
     * is pushed onto the caller's stack.
     */
    public static void start(Context context, boolean taskTop) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (taskTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because it looks up required views by id, and must
        // precede initView, which reads the bound colors.
        ButterKnife.bind(this);
        // Paired with onPageEnd in onDestroy so the analytics page span covers this screen's
        // lifetime.
        MobclickAgent.onPageStart(getString(R.string.one_click_login_page));
        initView();
        // The view model exists only from here on, so initListener has to come after this line.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initListener();
        showPolicyDialog();
    }

    private void showPolicyDialog() {
        // Runs only when consent has never been recorded; accepting stores false, which keeps the
        // checkbox unchecked but stops the dialog from reappearing, then calls initSDK; declining
        // closes the screen.
        if (!PreferenceUtil.contains("key_prolicy")){
            DialogUtil.showPrivatePolicyDialog(this, new DialogUtil.OnConfirmCallback() {
                @Override
                public void onConfirm() {
                    PreferenceUtil.put("key_prolicy", false);
                    MyApplication.getInstance().initSDK();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd(getString(R.string.one_click_login_page));
        super.onDestroy();
    }

}

/*
 * Gives every screen a shared set-up. onCreate picks status-bar and navigation-bar styling from
 * the concrete subclass type, then subscribes to an activity-scoped BaseActivityViewModel. That
 * ViewModel's merged LiveData carries two kinds of value. A Map drives the loading HUD, and a
 * String is shown as a centred toast. Subclasses feed it by passing their own BaseViewModel to
 * addBaseObserver. The hud field is shared by the observer and by showLoading and dismissLoading,
 * and it is dismissed in finish and onDestroy. onDestroy also cancels network requests under the
 * comma-separated tags from getRequestTag.
 */
package com.brarerio.android.znet.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.request.RxApiManager;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.IndexActivity;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.cellular.CellularModeActivity;
import com.brarerio.android.znet.ft_test_line.AddImageActivity;
import com.brarerio.android.znet.ft_test_line.CreateFtTestLineActivity;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.mine.group.create.client.CreateClientGroupActivity;
import com.brarerio.android.znet.nfc_test_line.CreateNfcTestLineActivity;
import com.brarerio.android.znet.punch_in.SelectServiceTargetActivity;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static and overwritten by every onCreate, so it holds the local class name of the most
     * recently created activity, not of this instance.
     */
    public static String TAG;
    protected KProgressHUD hud;
    protected BaseActivityViewModel baseViewModel;
    /**
     * Used only to obtain a Context when the observer lazily creates the HUD. onDestroy clears it.
     */
    WeakReference<Activity> weakReference = new WeakReference<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getLocalClassName();
        Debug.log("className","当前activity："+TAG +"；\n"+"上个activity :  "+ MyApplication.getLastClassName());
        // Styling runs before the ViewModel is wired, and both run after super.onCreate so that
        // the window and lifecycle exist.
        setStatusBar();
        setBaseViewModel();
    }

    private void setBaseViewModel() {
        // 设置全局的基类监听器
        baseViewModel = new ViewModelProvider(this).get(BaseActivityViewModel.class);
        // Observing with this activity as owner means messages are delivered only while the
        // activity is at least started, and the subscription ends on destroy.
        baseViewModel.baseLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (data == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // The Map protocol works like this. A "label" key sets the HUD text, and its
                // absence clears it. "show" true displays the HUD unless the activity is finishing
                // or the HUD is already up, and "show" false dismisses it. A Map without "show"
                // only changes the label. For example, {"show": true, "label": "加载中"} shows the
                // HUD with that text.
                if (data instanceof Map) {
                    Map bundle = (Map) data;
                    if (hud == null) {
                        if (weakReference.get() == null) {
                            return;
                        }
                        // The observer creates the light HUD variant, while showLoading creates
                        // the standard one. Whichever is created first is reused by both paths
                        // until it is nulled.
                        hud = HUDUtils.createLight(weakReference.get());
                    }
                    if (bundle.containsKey("label")) {
                        hud.setLabel((String) bundle.get("label"));
                    } else {
                        hud.setLabel(null);
                    }
                    if (bundle.containsKey("show")) {
                        boolean show = (boolean) bundle.get("show");
                        if (show) {
                            if (isFinishing()) {
                                return;
                            }
                            if (hud.isShowing()) {
                                return;
                            }
                            hud.show();
                        } else {
                            hud.dismiss();
                        }
                    }
                }
                if (data instanceof String) {
                    String text = (String) data;
                    // Null or empty strings produce no toast.
                    if (!TextUtils.isEmpty(text)) {
                        ToastUtil.toastCenter(BaseActivity.this, text);
                    }
                }
            }
        });
    }


    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        // Three styles exist. IndexActivity, MainActivity and CreateDotActivity draw under a
        // transparent status bar. The listed form screens get a near-white bar. Every other screen
        // gets the weilai_color_001 bar.
        if (this instanceof IndexActivity) {
            setTransparentForWindow();
            setNavigationColor(R.color.weilai_color_001);
        } else if (this instanceof MainActivity || this instanceof CreateDotActivity) {
            setTransparentForWindow();
        } else {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (this instanceof SelectServiceTargetActivity ||
                    this instanceof CreateClientGroupActivity
                    || this instanceof CompleteDotActivity
                    || this instanceof CreateFtTestLineActivity
                    || this instanceof AddImageActivity
                    || this instanceof CreateNfcTestLineActivity
                    || this instanceof CellularModeActivity) {
                //设置状态栏颜色
                window.setStatusBarColor(Color.parseColor("#FFFAFAFA"));
            } else {
                //设置状态栏颜色
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.weilai_color_001));
            }

            // The light flags request dark status and navigation icons, which suits the light bar
            // colours set just above.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.WHITE);
            //解决状态栏和导航栏背景透明的问题
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消透明状态栏，使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 子类获取tag，可取消当前类的网络请求。
     *
     * @return
     */
    public String getRequestTag() {
        // Returning null or empty means onDestroy cancels nothing. A subclass returning "a,b" has
        // requests tagged "a" and "b" cancelled.
        return null;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(OsUtils.attachBaseContext(newBase));
    }

    /**
     * color is a resource id, not an ARGB value. It is resolved through getResources().
     */
    public void setNavigationColor(int color){
        Window window = getWindow();
        //解决状态栏和导航栏背景透明的问题
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置导航栏颜色
        window.setNavigationBarColor(getResources().getColor(color));
    }

    /**
     * Set the window state bar.
     *
     * @param window
     * @param color
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBar(Window window, @ColorInt int color) {
        if (window == null) {
            return;
        }
        //设置状态栏颜色
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏全透明
     */
    public void setTransparentForWindow() {
        Window window = getWindow();
        View view = window.getDecorView();
        //取消透明状态栏，使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //让应用的主体内容占用系统状态栏的空间
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        //解决状态栏和导航栏背景透明的问题
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置导航栏颜色
        window.setNavigationBarColor(Color.WHITE);
    }


    /**
     * 改变状态栏颜色
     * 供子类使用
     *
     * @param colorId       颜色
     * @param flag_bg_transparent true黑色 false 白色
     */
    public void setStatusBarColor(@ColorRes int colorId, boolean flag_bg_transparent) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // When false, the light-status flag gives dark icons; when true, the flag is left off and
        // icons stay white. Both branches replace the whole system UI flag set, which drops any
        // layout-fullscreen flag set earlier.
        if (!flag_bg_transparent) {//显示黑色文字
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {//显示白色文字
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * 设置状态栏文字颜色
     *
     * @param white
     */
    public void setStatusBarTextColor(boolean white) {
        // The argument is inverted: white=true passes lightStatusBar=false, which clears the flag
        // and gives white icons.
        setStatusBarTextColor(getWindow(), !white);
    }

    /**
     * 设置状态栏字体图标颜色
     *
     * @param lightStatusBar 为 true 时表示黑色字体图标，为 false 时表示白色字体图标
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setStatusBarTextColor(Window window, boolean lightStatusBar) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Read-modify-write changes only the light-status bit and keeps all other system UI flags.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (lightStatusBar) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }


    @Override
    public void onStop() {
        super.onStop();


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * A null ViewModel is ignored. Otherwise its toast and HUD LiveData are merged into this
     * activity's baseLiveData, so the observer above reacts to them.
     */
    public void addBaseObserver(BaseViewModel baseViewModel) {
        if (baseViewModel == null) {
            return;
        }
        this.baseViewModel.addDataSource(baseViewModel.getToastData(), baseViewModel.getHudData());
    }

    /**
     * loading UI
     */
    public void showLoading() {
        if (hud == null) {
            hud = HUDUtils.create(this);
        }
        hud.show();

    }

    public void showLoading(String title) {
        if (hud == null) {
            hud = HUDUtils.create(this);
        }
        hud.setLabel(title);
        hud.show();
    }

    public void dismissLoading() {
        if (hud != null) {
            hud.dismiss();
            // Nulling hud makes the next showLoading or Map message build a fresh HUD.
            hud = null;
        }
    }

    @Override
    public void finish() {
        // The HUD is dismissed only if it is showing; a hidden HUD is kept until onDestroy.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
            hud = null;
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The HUD is dismissed before super.onDestroy so its dialog window is not left attached to
        // a destroyed activity.
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
        if (weakReference != null && weakReference.get() != null) {
            weakReference.clear();
            weakReference = null;
        }
        if (!StringUtils.isEmptyString(getRequestTag())) {
            String[] tag = getRequestTag().split(",");
            for (String string : tag) {
                RxApiManager.get().cancel(string);
            }
        }
        super.onDestroy();
    }
}

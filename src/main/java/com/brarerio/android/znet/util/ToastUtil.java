/*
 * Shows short text messages as custom-view toasts built from several layouts, each placed at a
 * fixed spot on screen. Every method first asks ContextUtils.isContextFinishing about the given
 * context and returns without showing anything when it says yes. Position comes either from a 232
 * dp offset below the top, converted to pixels by SizeUtil.dip2px, or from a share of the window
 * height measured by getHeight.
 */
package com.brarerio.android.znet.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;

public class ToastUtil {

    public static void commonTip(Context context , String text){

        if(ContextUtils.isContextFinishing(context)){
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_login_hint, null);
        TextView tvHint = (TextView)inflate.findViewById(R.id.tv_hint);
        ImageView imgHint = (ImageView) inflate.findViewById(R.id.img_hint);
        // Unlike loadFailedTip, which uses the same layout, this hides the image and keeps the
        // toast up for the long duration.
        imgHint.setVisibility(View.GONE);

        // Null or empty text leaves whatever text the layout defines in tv_hint.
        if(text != null && !text.isEmpty()) {
            tvHint.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setGravity(Gravity.TOP, 0, SizeUtil.dip2px(context, 232));
        toast.show();
    }

    /**
     * 更改保存成功
     */
    public static void changeSuccessAlert(Context context , String text){

        if(ContextUtils.isContextFinishing(context)){
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.change_sucess_alert, null);
        TextView tvHint = (TextView)inflate.findViewById(R.id.tv_hint);
        if(text != null && !text.isEmpty()) {
            tvHint.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centered with no offset, while the other methods anchor to the top.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void loadFailedTip(Context context , String text){
        if(ContextUtils.isContextFinishing(context)){
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_login_hint, null);
        TextView tvHint = (TextView)inflate.findViewById(R.id.tv_hint);
        if(text != null && !text.isEmpty()) {
            tvHint.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, SizeUtil.dip2px(context, 232));
        toast.show();

    }

    public static void setSuccessAlert(Context context , String text){

        if(ContextUtils.isContextFinishing(context)){
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_send_group_message_hint, null);
        TextView tvHint = (TextView)inflate.findViewById(R.id.tv_hint);
        if(text != null && !text.isEmpty()) {
            tvHint.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, SizeUtil.dip2px(context, 232));
        toast.show();
    }

    /**
     * 屏幕底部显示土丝
     * */
    @SuppressLint("ServiceCast")
    public static void toastBottom(Context context, String lefthinttest) {
        // Null text returns early; an empty string still shows an empty toast here.
        if (lefthinttest == null) {
            return;
        }
        if(ContextUtils.isContextFinishing(context)){
            return;
        }

        View view = View.inflate(context, R.layout.toast_coming_soon_hint, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_hint);
        textView.setText(lefthinttest);

        Toast toast = new Toast(context);
        // The offset is 70% of the window height from the top, e.g. 2400 px gives y = 1680; with
        // no setDuration call the Toast keeps its default short duration.
        toast.setGravity(Gravity.TOP, 0, (int) (getHeight(context) * 0.7));
        toast.setView(view);
        toast.show();
    }

    public static void toastCenter(Context ctx, String text) {
        if(StringUtils.isEmptyString(text))
            return;
        if(ContextUtils.isContextFinishing(ctx)){
            return;
        }
        // The finishing check uses the caller's context, but inflation and the toast use the
        // application context, so the view takes that context's theme rather than an Activity's.
        Context applicationContext = ctx.getApplicationContext();

        View view = View.inflate(applicationContext, R.layout.toast_coming_soon_hint, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_hint);
        textView.setText(text);

        Toast toast = new Toast(applicationContext);
        // 40% of the window height, e.g. 2400 px gives y = 960.
        toast.setGravity(Gravity.TOP, 0, (int) (getHeight(applicationContext) * 0.4));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Returns the height in pixels of the current window bounds on API 30 and later, and the
     * default display's heightPixels before that.
     */
    public static int getHeight(Context context){
        int height;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕的高
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics fullscreenWindowMetrics = wm.getCurrentWindowMetrics();
            Rect bounds = fullscreenWindowMetrics.getBounds();
            height = bounds.height();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
        }
        return height;
    }

}

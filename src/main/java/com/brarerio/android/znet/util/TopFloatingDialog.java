/*
 * Builds a title-and-message dialog that floats near the top of an Activity, configured through
 * the nested Builder and created once in the private constructor. The constructor creates the
 * Dialog only when the Activity is non-null and not finishing; otherwise dialog stays null and
 * show and dismiss do nothing. The Activity is held through a WeakReference so show can check
 * again, just before displaying, that it still exists and is not finishing.
 */
package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.android.znet.R;

import java.lang.ref.WeakReference;

public class TopFloatingDialog {

    private Dialog dialog;
    private WeakReference<Activity> activityRef;

    private TopFloatingDialog(Builder builder) {
        activityRef = new WeakReference<>(Builder.getActivity(builder));

        // 检查Activity是否有效
        Activity activity = Builder.getActivity(builder);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_top_floating);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialog.findViewById(R.id.dialog_message);

        // An unset title or message passes null to setText, which shows empty text.
        dialogTitle.setText(Builder.getTitle(builder));
        dialogMessage.setText(Builder.getMessage(builder));

        Window window = dialog.getWindow();
        if (window != null) {
            // 设置透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();

            DisplayMetrics dm = new DisplayMetrics();
            Builder.getActivity(builder).getWindowManager().
                    getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            int screenWidth = dm.widthPixels;

            // 设置窗口位置为顶部居中
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // 距离顶部的偏移量
            params.y = Builder.getYOffset(builder);

            // 尺寸为屏幕宽度的80%、高度的30%
            params.width = (int) (screenWidth * 0.8);
            // Sizes follow the display metrics, e.g. 1080 x 2340 px gives a window of 864 x 702
            // px.
            params.height = (int) (screenHeight * 0.3);

            // 允许点击穿透
            params.format = PixelFormat.TRANSLUCENT;
            // This is an assignment, so it replaces every flag set on the window before, leaving
            // only FLAG_NOT_FOCUSABLE; the window then takes no key input.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            window.setAttributes(params);
        }
    }

    /**
     * 显示弹窗
     * 在调用前先检查Activity状态
     */
    public void show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            // Activity已销毁或正在销毁，不显示弹窗
            return;
        }

        // The isShowing test turns a second show call into a no-op while the dialog is up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭弹窗
     * 提供主动关闭的方法
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // dismiss throws IllegalArgumentException when the dialog's view is no longer
                // attached to the window manager; it is logged and swallowed.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static class Builder {
        private Activity activity;
        private String title;
        private String message;
        /**
         * Offset in pixels used as params.y when setYOffset is not called.
         */
        private int yOffset = 100;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * These static accessors let the private constructor read the Builder's fields.
         */
        public static Activity getActivity(Builder builder) {
            return builder.activity;
        }

        public static String getTitle(Builder builder){
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static int getYOffset(Builder builder){
            return builder.yOffset;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        // 构建弹窗
        public TopFloatingDialog build() {
            return new TopFloatingDialog(this);
        }
    }
}

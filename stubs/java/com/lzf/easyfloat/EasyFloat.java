// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served here): a floating window,
// the inflated layout added to the WindowManager as an application overlay and kept per tag until
// dismissed; it can be dragged, and with SidePattern.RESULT_SIDE it moves to the nearer screen
// side when let go. No show/dismiss animations.
package com.lzf.easyfloat;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> sFloats = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static void dismiss() {
        dismiss(null);
    }

    public static void dismiss(String tag) {
        View view = sFloats.remove(key(tag));
        if (view != null) windowManager(view.getContext()).removeView(view);
    }

    /** force skips the exit animation in the original; there is none here. */
    public static void dismiss(String tag, boolean force) {
        dismiss(tag);
    }

    public static View getFloatView(String tag) {
        return sFloats.get(key(tag));
    }

    public static void hide(String tag) {
        View view = sFloats.get(key(tag));
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void show(String tag) {
        View view = sFloats.get(key(tag));
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static boolean isShow(String tag) {
        View view = sFloats.get(key(tag));
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static class Builder {
        private final Context mContext;
        private String mTag;
        private SidePattern mSidePattern;
        private int mGravity = Gravity.START | Gravity.TOP;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private Animator mAnimator;
        private boolean mDragEnable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        /** ALL_TIME is the only pattern: the window is an overlay shown until dismissed. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        /** Played on the float's view when it is shown; null for none. */
        public Builder setAnimator(Animator animator) {
            mAnimator = animator;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            mDragEnable = dragEnable;
            return this;
        }

        /** A float whose tag is already shown stays as it is. */
        public void show() {
            if (sFloats.containsKey(key(mTag))) return;
            View view = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = mGravity;
            if (mDragEnable) view.setOnTouchListener(new DragListener(params, mSidePattern));
            // The overlay permission is not checked first, so without it addView throws, where the
            // library asks for the permission before showing a float over other apps.
            windowManager(mContext).addView(view, params);
            sFloats.put(key(mTag), view);
            if (mInvokeView != null) mInvokeView.invoke(view);
            if (mAnimator != null) {
                mAnimator.setTarget(view);
                mAnimator.start();
            }
        }
    }

    private static class DragListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams mParams;
        private final SidePattern mSidePattern;
        private float mDownX;
        private float mDownY;
        private int mStartX;
        private int mStartY;

        DragListener(WindowManager.LayoutParams params, SidePattern sidePattern) {
            mParams = params;
            mSidePattern = sidePattern;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mParams.x = mStartX + (int) (event.getRawX() - mDownX);
                    mParams.y = mStartY + (int) (event.getRawY() - mDownY);
                    windowManager(v.getContext()).updateViewLayout(v, mParams);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mSidePattern == SidePattern.RESULT_SIDE) {
                        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                        // The float jumps to the side at once, where the library animates the
                        // move.
                        mParams.x = mParams.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        windowManager(v.getContext()).updateViewLayout(v, mParams);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}

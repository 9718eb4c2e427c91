/*
 * Builds dialog confirm and cancel callbacks that hold the context weakly and run the given action
 * with it only while it is still reachable and, for an Activity, not finishing.
 */
package com.brarerio.android.znet.memory_leak_handle.weak_callback;

import android.app.Activity;
import android.content.Context;

import com.brarerio.android.znet.util.DialogUtil;

import java.lang.ref.WeakReference;

public class WeakDialogCallback {

    public static <T extends Context> DialogUtil.OnConfirmCallback create(
            T context,
            Action<T> onConfirm) {
        // With no cancel action, cancelling the dialog does nothing.
        return create(context, onConfirm, null);
    }

    /**
     * 创建处理回调
     */
    public static <T extends Context> DialogUtil.OnConfirmCallback create(
            T context,
            Action<T> onConfirm,
            Action<T> onCancel) {

        WeakReference<T> contextRef = new WeakReference<>(context);
        return new DialogUtil.OnConfirmCallback() {
            @Override
            public void onConfirm() {
                T ctx = contextRef.get();
                if (ctx == null || (ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
                    return;
                }
                // onConfirm is called without a null check, so callers must pass a non-null
                // confirm action.
                onConfirm.call(ctx);
            }

            @Override
            public void onCancel() {
                T ctx = contextRef.get();
                if (ctx == null || (ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
                    return;
                }
                if (onCancel != null) {
                    onCancel.call(ctx);
                }
            }
        };
    }

    /**
     * Receives the still-live context typed as T, so an action need not capture the context
     * itself.
     */
    public interface Action<T extends Context> {
        void call(T context);
    }
}

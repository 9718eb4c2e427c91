/*
 * Forwards TelephonyManager cell-info results to a handler only while a weakly held target is
 * still reachable; requires API 29.
 */
package com.brarerio.android.znet.memory_leak_handle.weak_callback;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 回调弱引用处理类
 *
 * @param <T> 回调目标类型
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class WeakCellInfoCallback<T> extends TelephonyManager.CellInfoCallback {
    private final WeakReference<T> targetRef;
    private final CellInfoHandler<T> handler;

    public WeakCellInfoCallback(T target, CellInfoHandler<T> handler) {
        this.targetRef = new WeakReference<>(target);
        this.handler = handler;
    }

    @Override
    public void onCellInfo(@NonNull List<CellInfo> list) {
        T target = targetRef.get();
        if (target != null) {
            // The handler is held strongly, so it receives the target as a parameter; a handler
            // that captured the target itself would keep it reachable and defeat the weak
            // reference.
            handler.onCellInfo(target, list);
        }
    }

    /**
     * 对像可单独处理
     */
    public interface CellInfoHandler<T> {
        void onCellInfo(T target, List<CellInfo> list);
    }
}

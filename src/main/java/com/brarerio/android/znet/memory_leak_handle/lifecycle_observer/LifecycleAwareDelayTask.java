/*
 * Posts a Runnable to the main thread after a delay and cancels it when the owner reaches
 * ON_DESTROY, so a pending task cannot run after its screen is gone.
 */
package com.brarerio.android.znet.memory_leak_handle.lifecycle_observer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 该类会随目标生命周期销毁而销毁
 */
public class LifecycleAwareDelayTask implements DefaultLifecycleObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public LifecycleAwareDelayTask(@NonNull LifecycleOwner owner, @NonNull Runnable task, long delayMs) {
        this.task = task;
        handler.postDelayed(task, delayMs);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only this handler's pending posts of the task are removed; if the task already ran, this
        // does nothing.
        handler.removeCallbacks(task);
        owner.getLifecycle().removeObserver(this);
    }
}

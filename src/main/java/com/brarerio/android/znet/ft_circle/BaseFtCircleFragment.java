/*
 * Gives fragments an onRefresh(forcibly, autoRefresh) hook; the base version checks whether the
 * lifecycle is RESUMED and does nothing further in either case.
 */
package com.brarerio.android.znet.ft_circle;

import androidx.lifecycle.Lifecycle;

import com.brarerio.android.znet.base.BaseFragment;

/**
 * 解决 可见 且活跃 的问题
 */
public class BaseFtCircleFragment extends BaseFragment {

    public void onRefresh(boolean forcibly, boolean autoRefresh) {
        Lifecycle.State currentState = getLifecycle().getCurrentState();
        if (currentState != Lifecycle.State.RESUMED) {
            return;
        }
    }
}

/*
 * Builds preconfigured KProgressHUD spinners, each cancellable and at animation speed 1; the
 * caller still has to show them.
 */
package com.common.android.applib.components.util;

import android.content.Context;

import com.common.android.applib.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class HUDUtils {
    public static KProgressHUD create(Context context) {
        // Labels the spinner with the app's loading string resource.
        return create(context, context.getString(R.string.loading));
    }

    /**
     * No label and zero dim amount, so the screen behind is not darkened, unlike the half dim of
     * the labelled variant.
     */
    public static KProgressHUD createLight(Context context){
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f);
    }

    public static KProgressHUD create(Context context, String loading) {
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(loading)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
    }
}

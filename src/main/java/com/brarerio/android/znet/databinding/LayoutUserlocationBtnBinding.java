/*
 * Wraps an inflated location-button layout whose root view is itself a RoundShadowLayout, so the
 * binding exposes that one view twice: as the root and as rslLocation. Both inflate overloads end
 * in bind, which only casts the view and does no child lookup.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class LayoutUserlocationBtnBinding implements ViewBinding {

    @NonNull
    private final RoundShadowLayout rootView;
    @NonNull
    public final RoundShadowLayout rslLocation;

    private LayoutUserlocationBtnBinding(@NonNull RoundShadowLayout rootView, @NonNull RoundShadowLayout rslLocation) {
        this.rootView = rootView;
        this.rslLocation = rslLocation;
    }

    @Override
    @NonNull
    public RoundShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserlocationBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserlocationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view; the view is added below only when asked, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_userlocation_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserlocationBtnBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the location button.
        RoundShadowLayout rslLocation = (RoundShadowLayout) rootView;

        return new LayoutUserlocationBtnBinding((RoundShadowLayout) rootView, rslLocation);
    }
}

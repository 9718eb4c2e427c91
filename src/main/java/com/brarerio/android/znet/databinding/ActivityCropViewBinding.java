/*
 * Wraps the crop screen layout, giving typed access to a CropView and to two TextViews, tvCancel
 * and tvComplete. The inflate overloads create the layout and delegate to bind, which looks up the
 * three children by id and builds the binding. bind can also be called on a root inflated
 * elsewhere, as long as that root is a RelativeLayout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oginotihiro.cropview.CropView;
import com.brarerio.android.znet.R;

public final class ActivityCropViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    /**
     * Reachable only through bind, so all three views are known to be present when it runs.
     */
    private ActivityCropViewBinding(@NonNull RelativeLayout rootView, @NonNull CropView cropView,
            @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when asked; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_crop_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropViewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Views are checked in the order crop_view, tv_cancel, tv_complete, and the first null
            // one decides which id the error reports.
            id = R.id.crop_view;
            CropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so a root of another type throws
            // ClassCastException here even though all three children were found.
            return new ActivityCropViewBinding((RelativeLayout) rootView, cropView, tvCancel,
                    tvComplete);
        }
        // The message uses the resource name of the failing id; a missing tv_complete, for
        // example, yields a name ending in id/tv_complete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

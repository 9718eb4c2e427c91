/*
 * Gives typed, non-null access to the views of the activity_my_dot_with_network layout, whose root
 * is a ConstraintLayout. inflate builds that layout and passes its root to bind. bind looks up
 * fifteen required child views in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first absent ID. The views are exposed as public final
 * fields, and the root through getRoot.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityMyDotWithNetworkBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout; the cast in bind makes that
     * typing hold.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Matches the ID R.id.LlSim1 that bind looks up, capital letter included. Like every field
     * here, it is final and non-null once constructed.
     */
    @NonNull
    public final LinearLayout LlSim1;

    @NonNull
    public final LinearLayout LlSim2;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout flNetwork;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSIM1;

    @NonNull
    public final ImageView ivSIM2;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvNetwork;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvEmptyView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View viewShadow;

    /**
     * Only bind calls this, after each of the fifteen views has passed its null check.
     */
    private ActivityMyDotWithNetworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LlSim1, @NonNull LinearLayout LlSim2, @NonNull FrameLayout flContent,
            @NonNull LinearLayout flNetwork, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull ImageView ivSIM1, @NonNull ImageView ivSIM2, @NonNull LinearLayout llAdd,
            @NonNull RecyclerView rvData, @NonNull RecyclerView rvNetwork, @NonNull TextView tvAdd,
            @NonNull TextView tvEmptyView, @NonNull TextView tvTitle, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.LlSim1 = LlSim1;
        this.LlSim2 = LlSim2;
        this.flContent = flContent;
        this.flNetwork = flNetwork;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSIM1 = ivSIM1;
        this.ivSIM2 = ivSIM2;
        this.llAdd = llAdd;
        this.rvData = rvData;
        this.rvNetwork = rvNetwork;
        this.tvAdd = tvAdd;
        this.tvEmptyView = tvEmptyView;
        this.tvTitle = tvTitle;
        this.viewShadow = viewShadow;
    }

    @NonNull
    public static ActivityMyDotWithNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root stays detached and the caller must place
        // getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDotWithNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root, which bind
        // needs; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_my_dot_with_network, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDotWithNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first lookup that returns null breaks to the error code with id still set to the ID
        // that failed. LlSim1 is tried first, so it is the one reported when several views are
        // missing.
        missingId: {
            id = R.id.LlSim1;
            LinearLayout LlSim1 = ViewBindings.findChildViewById(rootView, id);
            if (LlSim1 == null) {
                break missingId;
            }

            id = R.id.LlSim2;
            LinearLayout LlSim2 = ViewBindings.findChildViewById(rootView, id);
            if (LlSim2 == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_network;
            LinearLayout flNetwork = ViewBindings.findChildViewById(rootView, id);
            if (flNetwork == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_SIM1;
            ImageView ivSIM1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSIM1 == null) {
                break missingId;
            }

            id = R.id.iv_SIM2;
            ImageView ivSIM2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSIM2 == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.rv_network;
            RecyclerView rvNetwork = ViewBindings.findChildViewById(rootView, id);
            if (rvNetwork == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_empty_view;
            TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            // Because viewShadow is typed as View, any class carrying view_shadow is accepted, and
            // only its absence stops the binding.
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // Reached once all fifteen views are found; rootView itself is never searched for an
            // ID, only cast.
            return new ActivityMyDotWithNetworkBinding((ConstraintLayout) rootView, LlSim1, LlSim2,
                    flContent, flNetwork, ivBack, ivClose, ivSIM1, ivSIM2, llAdd, rvData, rvNetwork,
                    tvAdd, tvEmptyView, tvTitle, viewShadow);
        }
        // Converts the failed numeric ID to a package:id/name string, for example one ending in
        // id/view_shadow, so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout passed to bind, which after inflate is the inflated root and
     * not the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

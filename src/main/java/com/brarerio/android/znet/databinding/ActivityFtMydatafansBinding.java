/*
 * Turns the fans-list layout, whose outermost view is a SmartRefreshLayout, into a binding with
 * typed fields for its RecyclerView and empty-state TextView. inflate builds the view tree and
 * hands it to bind, which looks up both children and throws if either is absent. srlRefresh is
 * never looked up by id; it is the root view itself.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

/**
 * A view binding for {@link android.view.View} instances inflated in {@link R.layout#activity_ft_mydatafans}.
 */
public final class ActivityFtMydatafansBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rlvFans;

    /**
     * Same object as rootView, so settings made through either field act on the one refresh
     * layout.
     */
    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvEmptyView;

    private ActivityFtMydatafansBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView rlvFans,
            @NonNull SmartRefreshLayout srlRefresh,
            @NonNull TextView tvEmptyView
    ) {
        this.rootView = rootView;
        this.rlvFans = rlvFans;
        this.srlRefresh = srlRefresh;
        this.tvEmptyView = tvEmptyView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFtMydatafansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFtMydatafansBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the returned view the layout's own root, which bind then casts;
        // attaching, when asked for, is done by addView, and a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_ft_mydatafans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFtMydatafansBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlv_fans;
            RecyclerView rlvFans = ViewBindings.findChildViewById(rootView, id);
            if (rlvFans == null) {
                break missingId;
            }

            // The root itself serves as the refresh layout; this cast throws ClassCastException if
            // the layout's root is some other view type.
            SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

            id = R.id.tv_empty_view;
            TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyView == null) {
                break missingId;
            }

            return new ActivityFtMydatafansBinding((SmartRefreshLayout) rootView, rlvFans,
                    srlRefresh, tvEmptyView);
        }
        // After a break, id still holds the id whose lookup returned null, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to seven views of the activity_assign_group layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind, which looks the views up by
 * ID one at a time. bind returns the binding only when every view is present; otherwise it throws
 * a NullPointerException naming the first missing ID. The fields are final and set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class ActivityAssignGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llGroupSure;

    @NonNull
    public final RecyclerView rlvCompanyGroup;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToSolve;

    private ActivityAssignGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent,
            @NonNull ImageView ivBack, @NonNull LinearLayout llGroupSure,
            @NonNull RecyclerView rlvCompanyGroup, @NonNull SmartRefreshLayout srlRefresh,
            @NonNull TextView tvTitle, @NonNull TextView tvToSolve) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.ivBack = ivBack;
        this.llGroupSure = llGroupSure;
        this.rlvCompanyGroup = rlvCompanyGroup;
        this.srlRefresh = srlRefresh;
        this.tvTitle = tvTitle;
        this.tvToSolve = tvToSolve;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_assign_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssignGroupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Breaking out of this block skips the constructor call and falls through to the error
        // path with id still holding the failed lookup, for example srl_refresh if the refresh
        // layout is absent.
        missingId: {
            id = R.id.fl_parent;
            FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
            if (flParent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_group_sure;
            LinearLayout llGroupSure = ViewBindings.findChildViewById(rootView, id);
            if (llGroupSure == null) {
                break missingId;
            }

            id = R.id.rlv_company_group;
            // The list and the refresh layout use library view types; a view that matches the ID
            // but has a different type fails with ClassCastException on assignment.
            RecyclerView rlvCompanyGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlvCompanyGroup == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_solve;
            TextView tvToSolve = ViewBindings.findChildViewById(rootView, id);
            if (tvToSolve == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new ActivityAssignGroupBinding((LinearLayout) rootView, flParent, ivBack,
                    llGroupSure, rlvCompanyGroup, srlRefresh, tvTitle, tvToSolve);
        }
        // Reached only through a break, so id is always the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

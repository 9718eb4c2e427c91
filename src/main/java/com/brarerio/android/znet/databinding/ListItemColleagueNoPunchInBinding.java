/*
 * Binds the colleague-no-punch-in row layout: inflate loads it and passes its ConstraintLayout
 * root to bind, which resolves six required children and stores them in public final fields. The
 * children are a LinearLayout, a RoundImageViewEdge and four TextViews. bind checks them one by
 * one in a fixed order and throws a NullPointerException naming the first absent id, so a binding
 * object exists only when all six were found.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemColleagueNoPunchInBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Assigned from the fl_name lookup; its declared type is LinearLayout, and the implicit cast
     * in bind throws ClassCastException if the view under that id is of another class.
     */
    @NonNull
    public final LinearLayout flName;
    @NonNull
    public final RoundImageViewEdge ivLabel;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvProject;

    private ListItemColleagueNoPunchInBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout flName, @NonNull RoundImageViewEdge ivLabel,
            @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvProject) {
        this.rootView = rootView;
        this.flName = flName;
        this.ivLabel = ivLabel;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvProject = tvProject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemColleagueNoPunchInBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemColleagueNoPunchInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the parent, when present, supplies layout params, and addView
        // attaches only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_colleague_no_punch_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemColleagueNoPunchInBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // id is updated ahead of every lookup so it names the view being searched; on the first
        // null the nesting falls through to the break. With tv_hint missing, fl_name and iv_label
        // are found, id becomes R.id.tv_hint, and tv_name, tv_num and tv_project are skipped.
        missingId:
        {
            id = R.id.fl_name;
            LinearLayout flName = ViewBindings.findChildViewById(rootView, R.id.fl_name);
            if (flName != null) {
                id = R.id.iv_label;
                RoundImageViewEdge ivLabel = ViewBindings.findChildViewById(rootView, R.id.iv_label);
                if (ivLabel != null) {
                    id = R.id.tv_hint;
                    TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
                    if (tvHint != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                        if (tvName != null) {
                            id = R.id.tv_num;
                            TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
                            if (tvNum != null) {
                                id = R.id.tv_project;
                                TextView tvProject = ViewBindings.findChildViewById(rootView, R.id.tv_project);
                                if (tvProject != null) {
                                    // Parameter order matters here: four TextView arguments share
                                    // a type, so swapping them would compile yet bind the wrong
                                    // views to fields.
                                    return new ListItemColleagueNoPunchInBinding((ConstraintLayout) rootView,
                                            flName, ivLabel, tvHint, tvName, tvNum, tvProject);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

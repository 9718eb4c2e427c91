/*
 * Binds one city record row: inflate loads the layout and hands its root to bind, which finds six
 * required views (an ImageView, a LinearLayout and four TextViews) below a ConstraintLayout root
 * and keeps them in public final fields. The root itself is exposed only through getRoot. A
 * missing child stops the search and raises a NullPointerException naming that child's resource; a
 * root that is not a ConstraintLayout fails at the cast.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListCitiesRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeExtra;

    private ListCitiesRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
            @NonNull LinearLayout linearLayout, @NonNull TextView tvCityName, @NonNull TextView tvCount,
            @NonNull TextView tvTime, @NonNull TextView tvTimeExtra) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.linearLayout = linearLayout;
        this.tvCityName = tvCityName;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTimeExtra = tvTimeExtra;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCitiesRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false; the row comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCitiesRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; passing a parent with false still lets the inflater use
        // it for the root's layout params, and when attachToParent is true addView does the
        // attaching afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_cities_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCitiesRecordBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Lookups are nested so each runs only when every earlier one succeeded; id is reassigned
        // before each, so after the break it holds the first missing id. If iv_more and tv_time
        // are both absent, the message names iv_more because the search stops there.
        missingId:
        {
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
            if (ivMore != null) {
                id = R.id.linearLayout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                if (linearLayout != null) {
                    id = R.id.tv_city_name;
                    TextView tvCityName = ViewBindings.findChildViewById(rootView, R.id.tv_city_name);
                    if (tvCityName != null) {
                        id = R.id.tv_count;
                        TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
                        if (tvCount != null) {
                            id = R.id.tv_time;
                            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
                            if (tvTime != null) {
                                id = R.id.tv_time_extra;
                                TextView tvTimeExtra = ViewBindings.findChildViewById(rootView, R.id.tv_time_extra);
                                if (tvTimeExtra != null) {
                                    // All six views were found; the cast assumes the inflated root
                                    // is a ConstraintLayout.
                                    return new ListCitiesRecordBinding((ConstraintLayout) rootView, ivMore,
                                            linearLayout, tvCityName, tvCount, tvTime, tvTimeExtra);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the package-qualified name in the package:type/entry form, so the
        // message identifies the absent view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

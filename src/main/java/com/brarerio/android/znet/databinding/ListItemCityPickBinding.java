/*
 * Binds a city-pick item: a LinearLayout root with one required TextView, tv_city, found by bind
 * after inflate loads the layout and optionally adds it to a parent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ListItemCityPickBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCity;

    private ListItemCityPickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCityPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached item with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCityPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only informs layout params here; addView below attaches the view, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_city_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCityPickBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // id is set before the lookup, so a missing tv_city leads out of the block to a
        // NullPointerException naming that resource.
        missingId:
        {
            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
            if (tvCity != null) {
                // A root of any type other than LinearLayout fails at this cast.
                return new ListItemCityPickBinding((LinearLayout) rootView, tvCity);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the wifi-connected layout: inflate loads the layout and optionally adds it to a parent,
 * then bind looks up six required children (one LinearLayout and five TextViews) under a
 * LinearLayout root and stores them in final fields for callers to read. Lookups run in a fixed
 * order and stop at the first absent view, which is reported by its resource name in a
 * NullPointerException; a root of another type fails at the cast with a ClassCastException.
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

public final class LayoutWifiConnectedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutNet;
    @NonNull
    public final TextView tvAp;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvNoNet;
    @NonNull
    public final TextView tvSpot;

    private LayoutWifiConnectedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNet,
            @NonNull TextView tvAp, @NonNull TextView tvDevice, @NonNull TextView tvMore,
            @NonNull TextView tvNoNet, @NonNull TextView tvSpot) {
        this.rootView = rootView;
        this.layoutNet = layoutNet;
        this.tvAp = tvAp;
        this.tvDevice = tvDevice;
        this.tvMore = tvMore;
        this.tvNoNet = tvNoNet;
        this.tvSpot = tvSpot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWifiConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWifiConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching is done by addView below only when
        // attachToParent is true, so that flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_wifi_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWifiConnectedBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each id is set before its lookup so that, when a lookup returns null, leaving this block
        // leaves id naming that view; if tv_more is absent, id ends as R.id.tv_more and tv_no_net
        // and tv_spot are never searched.
        missingId:
        {
            id = R.id.layout_net;
            LinearLayout layoutNet = ViewBindings.findChildViewById(rootView, R.id.layout_net);
            if (layoutNet != null) {
                id = R.id.tv_ap;
                TextView tvAp = ViewBindings.findChildViewById(rootView, R.id.tv_ap);
                if (tvAp != null) {
                    id = R.id.tv_device;
                    TextView tvDevice = ViewBindings.findChildViewById(rootView, R.id.tv_device);
                    if (tvDevice != null) {
                        id = R.id.tv_more;
                        TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
                        if (tvMore != null) {
                            id = R.id.tv_no_net;
                            TextView tvNoNet = ViewBindings.findChildViewById(rootView, R.id.tv_no_net);
                            if (tvNoNet != null) {
                                id = R.id.tv_spot;
                                TextView tvSpot = ViewBindings.findChildViewById(rootView, R.id.tv_spot);
                                if (tvSpot != null) {
                                    return new LayoutWifiConnectedBinding((LinearLayout) rootView, layoutNet, tvAp,
                                            tvDevice, tvMore, tvNoNet, tvSpot);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only when some lookup failed; the id becomes its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

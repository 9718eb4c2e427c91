/*
 * Holds typed references to the views of the activity_speedtest_record layout so callers can reach
 * them without repeated lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each required child by resource ID in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first ID it could not find. The
 * root must be a LinearLayout, and the refresh area is wrapped in its own LayoutRefreshBinding
 * instead of being kept as a plain view. Every field is final and is set once in the constructor,
 * so an instance does not change after bind returns it.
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
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivitySpeedtestRecordBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object, the top of
     * the tree that every other field lives under.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout downloadMaxValue;

    @NonNull
    public final LinearLayout downloadValue;

    @NonNull
    public final LinearLayout jitterValue;

    @NonNull
    public final TextView jitterValueDefault;

    @NonNull
    public final LinearLayout llCellInfo;

    @NonNull
    public final LinearLayout pingValue;

    @NonNull
    public final TextView pingValueDefault;

    /**
     * Unlike the other fields this is a binding, not a view; it was built by
     * LayoutRefreshBinding.bind from the view found under R.id.refreshLayout.
     */
    @NonNull
    public final LayoutRefreshBinding refreshLayout;

    /**
     * Typed as the app's SimpleTitleBar widget, so the layout element with ID title_bar must be
     * that class or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SimpleTitleBar titleBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBackup;

    @NonNull
    public final TextView tvBand;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvDownloadMaxValue;

    @NonNull
    public final TextView tvFREQ;

    @NonNull
    public final TextView tvJitter;

    @NonNull
    public final TextView tvNetworkType;

    @NonNull
    public final TextView tvPCI;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPing;

    @NonNull
    public final TextView tvRSRP;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvSinr;

    @NonNull
    public final TextView tvSlotindex;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final TextView tvUploadMaxValue;

    @NonNull
    public final LinearLayout uploadMaxValue;

    @NonNull
    public final LinearLayout uploadValue;

    /**
     * Private so that instances come only from bind, after each argument has been checked for
     * null; the parameter order must match the argument order at the return in bind.
     */
    private ActivitySpeedtestRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout downloadMaxValue, @NonNull LinearLayout downloadValue,
            @NonNull LinearLayout jitterValue, @NonNull TextView jitterValueDefault,
            @NonNull LinearLayout llCellInfo, @NonNull LinearLayout pingValue,
            @NonNull TextView pingValueDefault, @NonNull LayoutRefreshBinding refreshLayout,
            @NonNull SimpleTitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvBackup,
            @NonNull TextView tvBand, @NonNull TextView tvDownload,
            @NonNull TextView tvDownloadMaxValue, @NonNull TextView tvFREQ,
            @NonNull TextView tvJitter, @NonNull TextView tvNetworkType, @NonNull TextView tvPCI,
            @NonNull TextView tvPhone, @NonNull TextView tvPing, @NonNull TextView tvRSRP,
            @NonNull TextView tvServer, @NonNull TextView tvSinr, @NonNull TextView tvSlotindex,
            @NonNull TextView tvTime, @NonNull TextView tvUpload,
            @NonNull TextView tvUploadMaxValue, @NonNull LinearLayout uploadMaxValue,
            @NonNull LinearLayout uploadValue) {
        this.rootView = rootView;
        this.downloadMaxValue = downloadMaxValue;
        this.downloadValue = downloadValue;
        this.jitterValue = jitterValue;
        this.jitterValueDefault = jitterValueDefault;
        this.llCellInfo = llCellInfo;
        this.pingValue = pingValue;
        this.pingValueDefault = pingValueDefault;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvBackup = tvBackup;
        this.tvBand = tvBand;
        this.tvDownload = tvDownload;
        this.tvDownloadMaxValue = tvDownloadMaxValue;
        this.tvFREQ = tvFREQ;
        this.tvJitter = tvJitter;
        this.tvNetworkType = tvNetworkType;
        this.tvPCI = tvPCI;
        this.tvPhone = tvPhone;
        this.tvPing = tvPing;
        this.tvRSRP = tvRSRP;
        this.tvServer = tvServer;
        this.tvSinr = tvSinr;
        this.tvSlotindex = tvSlotindex;
        this.tvTime = tvTime;
        this.tvUpload = tvUpload;
        this.tvUploadMaxValue = tvUploadMaxValue;
        this.uploadMaxValue = uploadMaxValue;
        this.uploadValue = uploadValue;
    }

    /**
     * Satisfies ViewBinding; the return type narrows View to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element are not turned into
     * layout parameters; use the three-argument form when the container is known.
     */
    @NonNull
    public static ActivitySpeedtestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeedtestRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // still passed so the root's layout parameters are generated from it, and the attach is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_speedtest_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the view is added as the
            // parent's last child.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing ID throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one from inflate; rootView must be a
     * LinearLayout because of the cast at the return.
     */
    @NonNull
    public static ActivitySpeedtestRecordBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the block, so when a lookup fails it still holds
        // the ID that was not found.
        int id;
        // The labeled block gives one exit for every failed lookup: break jumps past the return to
        // the error path, while success returns from inside the block. The label and the String
        // local below it live in different Java namespaces, so sharing a name is legal.
        missingId: {
            // Lookups run in this order and stop at the first null, so if both download_max_value
            // and upload_value are absent only download_max_value is reported. Each result is cast
            // to its variable's type, so a view of the wrong class throws ClassCastException here
            // instead of the missing-ID error.
            id = R.id.download_max_value;
            LinearLayout downloadMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (downloadMaxValue == null) {
                break missingId;
            }

            id = R.id.download_value;
            LinearLayout downloadValue = ViewBindings.findChildViewById(rootView, id);
            if (downloadValue == null) {
                break missingId;
            }

            id = R.id.jitter_value;
            LinearLayout jitterValue = ViewBindings.findChildViewById(rootView, id);
            if (jitterValue == null) {
                break missingId;
            }

            id = R.id.jitter_value_default;
            TextView jitterValueDefault = ViewBindings.findChildViewById(rootView, id);
            if (jitterValueDefault == null) {
                break missingId;
            }

            id = R.id.ll_cell_info;
            LinearLayout llCellInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCellInfo == null) {
                break missingId;
            }

            id = R.id.ping_value;
            LinearLayout pingValue = ViewBindings.findChildViewById(rootView, id);
            if (pingValue == null) {
                break missingId;
            }

            id = R.id.ping_value_default;
            TextView pingValueDefault = ViewBindings.findChildViewById(rootView, id);
            if (pingValueDefault == null) {
                break missingId;
            }

            // Fetched as a plain View because it is only handed on to LayoutRefreshBinding.bind,
            // not stored directly.
            id = R.id.refreshLayout;
            View refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here, so it ends this bind too,
            // before the remaining lookups run.
            LayoutRefreshBinding binding_refreshLayout = LayoutRefreshBinding.bind(refreshLayout);

            id = R.id.title_bar;
            SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_backup;
            TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
            if (tvBackup == null) {
                break missingId;
            }

            id = R.id.tv_band;
            TextView tvBand = ViewBindings.findChildViewById(rootView, id);
            if (tvBand == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_max_value;
            TextView tvDownloadMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMaxValue == null) {
                break missingId;
            }

            id = R.id.tv_FREQ;
            TextView tvFREQ = ViewBindings.findChildViewById(rootView, id);
            if (tvFREQ == null) {
                break missingId;
            }

            id = R.id.tv_jitter;
            TextView tvJitter = ViewBindings.findChildViewById(rootView, id);
            if (tvJitter == null) {
                break missingId;
            }

            id = R.id.tv_network_type;
            TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkType == null) {
                break missingId;
            }

            id = R.id.tv_PCI;
            TextView tvPCI = ViewBindings.findChildViewById(rootView, id);
            if (tvPCI == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_ping;
            TextView tvPing = ViewBindings.findChildViewById(rootView, id);
            if (tvPing == null) {
                break missingId;
            }

            id = R.id.tv_RSRP;
            TextView tvRSRP = ViewBindings.findChildViewById(rootView, id);
            if (tvRSRP == null) {
                break missingId;
            }

            id = R.id.tv_server;
            TextView tvServer = ViewBindings.findChildViewById(rootView, id);
            if (tvServer == null) {
                break missingId;
            }

            id = R.id.tv_sinr;
            TextView tvSinr = ViewBindings.findChildViewById(rootView, id);
            if (tvSinr == null) {
                break missingId;
            }

            id = R.id.tv_slotindex;
            TextView tvSlotindex = ViewBindings.findChildViewById(rootView, id);
            if (tvSlotindex == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tv_upload_max_value;
            TextView tvUploadMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadMaxValue == null) {
                break missingId;
            }

            id = R.id.upload_max_value;
            LinearLayout uploadMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (uploadMaxValue == null) {
                break missingId;
            }

            id = R.id.upload_value;
            LinearLayout uploadValue = ViewBindings.findChildViewById(rootView, id);
            if (uploadValue == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded; the cast of rootView to LinearLayout
            // happens here, after every lookup, so a root of another class fails last.
            return new ActivitySpeedtestRecordBinding((LinearLayout) rootView, downloadMaxValue,
                    downloadValue, jitterValue, jitterValueDefault, llCellInfo, pingValue,
                    pingValueDefault, binding_refreshLayout, titleBar, tvAddress, tvBackup, tvBand,
                    tvDownload, tvDownloadMaxValue, tvFREQ, tvJitter, tvNetworkType, tvPCI,
                    tvPhone, tvPing, tvRSRP, tvServer, tvSinr, tvSlotindex, tvTime, tvUpload,
                    tvUploadMaxValue, uploadMaxValue, uploadValue);
        }
        // getResourceName turns the int ID into its full package:type/entry name, for example
        // ending in id/tv_sinr when that view was the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying that name, thrown before any binding
        // object exists, so callers never get a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds seven clickable views of TrackRecordBrowserActivity by resource id and routes every click
 * to the activity's single onClick method. The constructor looks up each view and attaches a
 * debouncing listener. It keeps the view references only so unbind can detach those listeners
 * later. unbind may run once, and it releases both the listeners and the activity reference.
 */
package com.brarerio.android.znet.ftutil.kml_file.browser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class TrackRecordBrowserActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here means the bindings are already cleared.
     */
    private TrackRecordBrowserActivity target;

    private View ivBackView;
    private View tvChangeToLeftView;
    private View tvChangeToRightView;
    private View layoutShareView;
    private View tv2dView;
    private View tvSatelliteView;
    private View flDataAnalysisView;

    @UiThread
    public TrackRecordBrowserActivity_ViewBinding(TrackRecordBrowserActivity target) {
        // Uses the window's decor view as the root for the id lookups, so the activity's content
        // must already contain these views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrackRecordBrowserActivity_ViewBinding(final TrackRecordBrowserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the given description if the id is absent
        // from source, so every one of these ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_change_to_left, "method 'onClick'");
        tvChangeToLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_change_to_right, "method 'onClick'");
        tvChangeToRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
        layoutShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_2d, "method 'onClick'");
        tv2dView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_satellite, "method 'onClick'");
        tvSatelliteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_data_analysis, "method 'onClick'");
        flDataAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Each anonymous listener refers to the activity, so removing the listeners and nulling
        // the fields lets both the views and the activity be released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvChangeToLeftView.setOnClickListener(null);
        tvChangeToLeftView = null;
        tvChangeToRightView.setOnClickListener(null);
        tvChangeToRightView = null;
        layoutShareView.setOnClickListener(null);
        layoutShareView = null;
        tv2dView.setOnClickListener(null);
        tv2dView = null;
        tvSatelliteView.setOnClickListener(null);
        tvSatelliteView = null;
        flDataAnalysisView.setOnClickListener(null);
        flDataAnalysisView = null;
    }
}

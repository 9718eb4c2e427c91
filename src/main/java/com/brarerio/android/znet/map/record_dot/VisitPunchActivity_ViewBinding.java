/*
 * Connects the tv_right and rl_more_tags views of the given root to the activity's fields, and
 * sends clicks on tv_right and iv_back to the activity's onClick through debouncing listeners. The
 * listener views are kept so that unbind can detach them and clear the fields. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class VisitPunchActivity_ViewBinding implements Unbinder {
    private VisitPunchActivity target;

    /**
     * Holds the tv_right view so that unbind can remove its click listener.
     */
    private View view7f0a085d;
    private View view7f0a02c8;

    @UiThread
    public VisitPunchActivity_ViewBinding(VisitPunchActivity target) {
        // Uses the activity's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitPunchActivity_ViewBinding(final VisitPunchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view7f0a085d = view;
        // The listener forwards the tapped view, so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvMoreTags = Utils.findRequiredViewAsType(source, R.id.rl_more_tags, "field 'mRvMoreTags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0a02c8 = view;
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
        VisitPunchActivity target = this.target;
        // target is cleared to null on the first call, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRight = null;
        target.mRvMoreTags = null;

        // Detaching the listeners stops the views from holding on to the activity after unbinding.
        view7f0a085d.setOnClickListener(null);
        view7f0a085d = null;
        view7f0a02c8.setOnClickListener(null);
        view7f0a02c8 = null;
    }
}

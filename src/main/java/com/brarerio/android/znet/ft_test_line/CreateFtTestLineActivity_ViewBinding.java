/*
 * Binds the widgets of CreateFtTestLineActivity's layout to the activity's fields through
 * ButterKnife. It also sends clicks on four of those views, through debounced listeners, to the
 * activity's single onClick method. The constructor looks each view up by id in the source view
 * tree and assigns it to the target. unbind reverses this: it nulls the twelve fields, detaches
 * the four listeners, and throws if it is called a second time.
 */
package com.brarerio.android.znet.ft_test_line;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CreateFtTestLineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
     * cleared and to detect a repeated call.
     */
    private CreateFtTestLineActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners; iv_back has no
     * field on the activity, so this is its only reference.
     */
    private View viewTvRight;
    private View viewRlOperator;
    private View viewRlNetworkType;
    private View viewIvBack;

    @UiThread
    public CreateFtTestLineActivity_ViewBinding(CreateFtTestLineActivity target) {
        // Uses the window's decor view as the search root, so every required id must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateFtTestLineActivity_ViewBinding(final CreateFtTestLineActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, the helper raises an error; the
        // quoted description names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is fetched as a plain View first so the same instance can be both cast into the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops rapid repeat clicks, and onClick receives the clicked
        // view, so the activity must tell the four sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", FrameLayout.class);
        target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
        target.mEtLineName = Utils.findRequiredViewAsType(source, R.id.et_line_name, "field 'mEtLineName'", EditText.class);
        target.mEtWebLink = Utils.findRequiredViewAsType(source, R.id.et_web_link, "field 'mEtWebLink'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_operator, "field 'mRlOperator' and method 'onClick'");
        target.mRlOperator = Utils.castView(view, R.id.rl_operator, "field 'mRlOperator'", RelativeLayout.class);
        viewRlOperator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_network_type, "field 'mRlNetworkType' and method 'onClick'");
        target.mRlNetworkType = Utils.castView(view, R.id.rl_network_type, "field 'mRlNetworkType'", RelativeLayout.class);
        viewRlNetworkType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
        target.mTvBackupTextNum = Utils.findRequiredViewAsType(source, R.id.tv_backup_text_num, "field 'mTvBackupTextNum'", TextView.class);
        target.mTvOperatorContent = Utils.findRequiredViewAsType(source, R.id.tv_operator_content, "field 'mTvOperatorContent'", TextView.class);
        target.mTvNetworkTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_network_type_content, "field 'mTvNetworkTypeContent'", TextView.class);
        // The back icon is bound only for its click, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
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
        CreateFtTestLineActivity target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the teardown so the binding no longer holds the
        // activity.
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mFlParent = null;
        target.mRvImages = null;
        target.mEtLineName = null;
        target.mEtWebLink = null;
        target.mRlOperator = null;
        target.mRlNetworkType = null;
        target.mEtBackup = null;
        target.mTvBackupTextNum = null;
        target.mTvOperatorContent = null;
        target.mTvNetworkTypeContent = null;

        // Removing the listeners drops the anonymous classes that captured target; the views are
        // then nulled as well.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewRlOperator.setOnClickListener(null);
        viewRlOperator = null;
        viewRlNetworkType.setOnClickListener(null);
        viewRlNetworkType = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

/*
 * Fills AddClientGroupActivity's view fields from the layout by id and routes clicks on four views
 * to its onClick, and unbind undoes both. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set. Each click passes through
 * DebouncingOnClickListener, which filters rapid repeated clicks before calling the activity.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class AddClientGroupActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddClientGroupActivity target;

    /**
     * The four click sources are kept so unbind can detach their listeners.
     */
    private View viewTvClear;
    private View viewTvAdd;
    private View viewFlClear;
    private View viewLlSelectClient;

    @UiThread
    public AddClientGroupActivity_ViewBinding(AddClientGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClientGroupActivity_ViewBinding(final AddClientGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", SimpleTitleBar.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // tv_clear is both a field and a click source, so it is found once, cast, and kept.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvVisibleHint = Utils.findRequiredViewAsType(source, R.id.tv_visible_hint, "field 'mTvVisibleHint'", TextView.class);
        target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_clear, "field 'mFlClear' and method 'onClick'");
        target.mFlClear = Utils.castView(view, R.id.fl_clear, "field 'mFlClear'", FrameLayout.class);
        viewFlClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        // ll_select_client has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.ll_select_client, "method 'onClick'");
        viewLlSelectClient = view;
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
        AddClientGroupActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer points at its views after unbinding.
        target.titleBar = null;
        target.mEtPwd = null;
        target.mTvClear = null;
        target.mTvGroupName = null;
        target.mTvClientName = null;
        target.mLlCompany = null;
        target.mTvAdd = null;
        target.mTvVisibleHint = null;
        target.mRvGroup = null;
        target.mFlClear = null;
        target.mIvArrow = null;

        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewFlClear.setOnClickListener(null);
        viewFlClear = null;
        viewLlSelectClient.setOnClickListener(null);
        viewLlSelectClient = null;
    }
}

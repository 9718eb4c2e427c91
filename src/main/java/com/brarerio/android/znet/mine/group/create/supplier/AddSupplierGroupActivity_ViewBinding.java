/*
 * Connects AddSupplierGroupActivity's annotated fields to views found by id and routes taps on the
 * clear and add views to its onClick. It keeps the two clickable views so that unbind can detach
 * their listeners and null every bound field.
 */
package com.brarerio.android.znet.mine.group.create.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class AddSupplierGroupActivity_ViewBinding implements Unbinder {
  private AddSupplierGroupActivity target;

  private View tvClearView;
  private View tvAddView;

  @UiThread
  public AddSupplierGroupActivity_ViewBinding(AddSupplierGroupActivity target) {
    // Uses the window's decor view as the root for all id lookups, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplierGroupActivity_ViewBinding(final AddSupplierGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", SimpleTitleBar.class);
    // findRequiredView fails with the given description if the id is absent. This makes a layout
    // lacking tv_clear an immediate error rather than a later null field.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    tvClearView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, which keeps
    // one tap on add from sending several link requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVisibleHint = Utils.findRequiredViewAsType(source, R.id.tv_visible_hint, "field 'mTvVisibleHint'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSupplierGroupActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvClear = null;
    target.mTvAdd = null;
    target.mTvVisibleHint = null;
    target.mEtPwd = null;
    target.mTvGroupName = null;
    target.mLlCompany = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

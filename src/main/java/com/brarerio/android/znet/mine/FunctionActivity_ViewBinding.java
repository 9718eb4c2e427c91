/*
 * Binds FunctionActivity's views by id onto its fields and routes clicks on the previous-day and
 * next-day icons to the activity's onClick. The constructor does the lookups and wiring; unbind
 * must then be called once to clear the fields and listeners.
 */
package com.brarerio.android.znet.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class FunctionActivity_ViewBinding implements Unbinder {
  private FunctionActivity target;

  private View viewPreDay;

  private View viewNextDay;

  @UiThread
  public FunctionActivity_ViewBinding(FunctionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the description text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.iv_pre_day, "field 'mIvPreDay' and method 'onClick'");
    target.mIvPreDay = Utils.castView(view, R.id.iv_pre_day, "field 'mIvPreDay'", ImageView.class);
    viewPreDay = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay' and method 'onClick'");
    target.mIvNextDay = Utils.castView(view, R.id.iv_next_day, "field 'mIvNextDay'", ImageView.class);
    viewNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPreDay = null;
    target.mIvNextDay = null;
    target.mTvTitle = null;

    viewPreDay.setOnClickListener(null);
    viewPreDay = null;
    viewNextDay.setOnClickListener(null);
    viewNextDay = null;
  }
}

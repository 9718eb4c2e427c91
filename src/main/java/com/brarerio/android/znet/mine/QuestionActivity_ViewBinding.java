/*
 * Connects QuestionActivity's two arrow ImageViews to its fields and routes their taps to onClick
 * through a debouncing listener. It keeps the views so that unbind can detach those listeners
 * later. The one-argument constructor searches from the activity's decor view, and unbind may be
 * called only once.
 */
package com.brarerio.android.znet.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View preDayView;

  private View nextDayView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_pre_day, "field 'mIvPreDay' and method 'onClick'");
    target.mIvPreDay = Utils.castView(view, R.id.iv_pre_day, "field 'mIvPreDay'", ImageView.class);
    preDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay' and method 'onClick'");
    target.mIvNextDay = Utils.castView(view, R.id.iv_next_day, "field 'mIvNextDay'", ImageView.class);
    nextDayView = view;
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
    QuestionActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPreDay = null;
    target.mIvNextDay = null;

    preDayView.setOnClickListener(null);
    preDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}

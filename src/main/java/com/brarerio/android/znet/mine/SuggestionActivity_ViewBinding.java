/*
 * Connects the feedback screen's back button to SuggestionActivity.onClick. The constructor finds
 * the required view by id under the source view and attaches a debouncing click listener. unbind,
 * allowed once, clears the target, then detaches the listener and drops the view.
 */
package com.brarerio.android.znet.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View ivBlackBackView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black_back, "method 'onClick'");
    ivBlackBackView = view;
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
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBlackBackView.setOnClickListener(null);
    ivBlackBackView = null;
  }
}

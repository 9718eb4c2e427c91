/*
 * Wires ExportExcelActivity's six annotated views. For each, it finds the view in the source view,
 * casts it into the activity's field, keeps a reference, and routes its clicks to target.onClick.
 * unbind reverses this: it clears the target's fields, removes every click listener and drops the
 * references. A second unbind throws IllegalStateException because target is already null.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class ExportExcelActivity_ViewBinding implements Unbinder {
  private ExportExcelActivity target;

  /**
   * The view fields hold each view that received a click listener here, so unbind can remove
   * exactly those listeners.
   */
  private View view7f0a02c8;

  private View view7f0a06b3;

  private View view7f0a05d6;

  private View view7f0a015a;

  private View view7f0a0168;

  private View view7f0a06e3;

  @UiThread
  public ExportExcelActivity_ViewBinding(ExportExcelActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportExcelActivity_ViewBinding(final ExportExcelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a02c8 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_person, "field 'mTvChoosePerson' and method 'onClick'");
    target.mTvChoosePerson = Utils.castView(view, R.id.tv_choose_person, "field 'mTvChoosePerson'", TextView.class);
    view7f0a06b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.start_time, "field 'mTvStartTime'", TextView.class);
    view7f0a05d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.end_time, "field 'mTvEndTime'", TextView.class);
    view7f0a015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The email field also gets a listener, though the activity's handler does nothing for this
    // id.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'mEtEmail' and method 'onClick'");
    target.mEtEmail = Utils.castView(view, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0a06e3 = view;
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
    ExportExcelActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvChoosePerson = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtEmail = null;
    target.mTvConfirm = null;

    // Listeners are removed before the references are dropped, so no view keeps calling into the
    // activity.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a06b3.setOnClickListener(null);
    view7f0a06b3 = null;
    view7f0a05d6.setOnClickListener(null);
    view7f0a05d6 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a06e3.setOnClickListener(null);
    view7f0a06e3 = null;
  }
}

/*
 * Wires the views of a CreateFloatDotActivity layout into the activity's fields and routes clicks
 * on the close icon, confirm text and dismiss area to the activity's onClick. The constructor
 * looks up each id under a root view, stores it in a target field, and keeps the three clickable
 * views here so their listeners can be removed later. unbind reverses all of it and may run only
 * once per binding; the target and the held views are released so the activity is not kept alive
 * through its views.
 */
package com.brarerio.android.znet.map.record_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.MaxHeightRecyclerView;

public class CreateFloatDotActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private CreateFloatDotActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View ivCloseView;

  private View tvConfirmView;

  /**
   * view_dismiss has no field on the activity, so this is the only reference kept to it.
   */
  private View viewDismiss;

  @UiThread
  public CreateFloatDotActivity_ViewBinding(CreateFloatDotActivity target) {
    // The window's decor view is used as the lookup root, so any id anywhere in the activity's
    // view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFloatDotActivity_ViewBinding(final CreateFloatDotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id, naming the field in the
    // message, rather than leaving a null field for later.
    target.mLlDotLayout = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDotLayout'", LinearLayout.class);
    // The close view is looked up once and then used both as the typed field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener lets a quick repeat tap through only once, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", MaxHeightRecyclerView.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRg'", RadioGroup.class);
    target.mCbFloatProblem = Utils.findRequiredViewAsType(source, R.id.cb_float_problem, "field 'mCbFloatProblem'", RadioButton.class);
    target.mCbFloatSpecial = Utils.findRequiredViewAsType(source, R.id.cb_float_special, "field 'mCbFloatSpecial'", RadioButton.class);
    target.mCbFloatOther = Utils.findRequiredViewAsType(source, R.id.cb_float_other, "field 'mCbFloatOther'", RadioButton.class);
    target.mFlCreateDotSuccess = Utils.findRequiredViewAsType(source, R.id.fl_create_dot_success, "field 'mFlCreateDotSuccess'", FrameLayout.class);
    // This view is bound only for its click handler; it gets no field.
    view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
    viewDismiss = view;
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
    CreateFloatDotActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call is rejected even while this call
    // is still running.
    this.target = null;

    target.mLlDotLayout = null;
    target.mIvClose = null;
    target.mTvConfirm = null;
    target.mFlEmpty = null;
    target.mTvHint = null;
    target.mRvInfo = null;
    target.mEtBackup = null;
    target.mRg = null;
    target.mCbFloatProblem = null;
    target.mCbFloatSpecial = null;
    target.mCbFloatOther = null;
    target.mFlCreateDotSuccess = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}

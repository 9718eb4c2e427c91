/*
 * Wires EditMyDotActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the right-hand title text and the back icon to the activity's onClick. Each lookup is
 * required, so the activity's layout must already be set when the constructor runs, or ButterKnife
 * throws for the first missing id. unbind reverses the wiring and may be called only once.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class EditMyDotActivity_ViewBinding implements Unbinder {
  private EditMyDotActivity target;

  /**
   * Kept here so unbind can still detach the listener after it has nulled the activity's own
   * mTvRight field.
   */
  private View tvRightView;

  private View ivBackView;

  @UiThread
  public EditMyDotActivity_ViewBinding(EditMyDotActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyDotActivity_ViewBinding(final EditMyDotActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener; the description names both so a
    // failure message points at each use.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRg'", RadioGroup.class);
    target.mCbFloatProblem = Utils.findRequiredViewAsType(source, R.id.cb_float_problem, "field 'mCbFloatProblem'", RadioButton.class);
    target.mCbFloatSpecial = Utils.findRequiredViewAsType(source, R.id.cb_float_special, "field 'mCbFloatSpecial'", RadioButton.class);
    target.mCbFloatOther = Utils.findRequiredViewAsType(source, R.id.cb_float_other, "field 'mCbFloatOther'", RadioButton.class);
    // The back icon gets only a listener and no activity field, so this holder's reference is the
    // only one unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    EditMyDotActivity target = this.target;
    // The target is copied to a local and the field cleared first, so a second unbind call is
    // caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtContent = null;
    target.mRvImages = null;
    target.mRg = null;
    target.mCbFloatProblem = null;
    target.mCbFloatSpecial = null;
    target.mCbFloatOther = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

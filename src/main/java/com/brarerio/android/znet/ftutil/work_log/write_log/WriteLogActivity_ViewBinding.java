/*
 * Binds the write-log screen's views from a root view into WriteLogActivity's fields, and routes
 * clicks on the back, submit, customer, location and clear views to the activity's onClick through
 * debounced listeners. Those five views are also kept here so unbind can detach their listeners.
 * unbind nulls the activity's fields, then removes those listeners, and throws if called a second
 * time.
 */
package com.brarerio.android.znet.ftutil.work_log.write_log;

import android.view.View;
import android.widget.EditText;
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

public class WriteLogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, so a repeated unbind is detected.
   */
  private WriteLogActivity target;

  private View ivBackView;

  private View tvSubmitView;

  private View tvCustomerView;

  private View llLocationView;

  private View ivClearView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public WriteLogActivity_ViewBinding(WriteLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or a view of the wrong class, makes the lookup throw and names
   * the field, so binding never leaves one of these fields null.
   */
  @UiThread
  public WriteLogActivity_ViewBinding(final WriteLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Every click calls the single target.onClick with the clicked view. Rapid repeat clicks are
    // dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onClick'");
    target.mTvCustomer = Utils.castView(view, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field, word counter, title and picture list get no listener here.
    target.mEtLog = Utils.findRequiredViewAsType(source, R.id.et_log, "field 'mEtLog'", EditText.class);
    target.mTvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'mTvWordsNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvData'", RecyclerView.class);
    // The whole location row is clickable, not only its text or icon.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The customer row itself gets no listener. Customer clicks come only through tv_customer.
    target.mLlCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'mLlCustomer'", LinearLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'mTvWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteLogActivity target = this.target;
    // The first call nulls target, so a later call throws instead of clearing already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound view tree.
    target.mIvBack = null;
    target.mTvSubmit = null;
    target.mTvCustomer = null;
    target.mEtLog = null;
    target.mTvWordsNum = null;
    target.mTvTitle = null;
    target.mRvData = null;
    target.mLlLocation = null;
    target.mLlCustomer = null;
    target.mTvLocation = null;
    target.mTvWords = null;
    target.mIvClear = null;
    target.mIvLocation = null;

    // Detaching each listener removes the view's reference back to the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

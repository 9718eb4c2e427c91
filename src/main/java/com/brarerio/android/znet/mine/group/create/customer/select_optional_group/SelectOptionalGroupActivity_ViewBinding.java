/*
 * Binds the selection activity's title bar, tip, list, add button and footer to its fields. It
 * also sends clicks on the add button, back icon and confirm button to the activity's onClick. The
 * views that get listeners are kept so unbind can detach them, and unbind clears everything and
 * may run only once.
 */
package com.brarerio.android.znet.mine.group.create.customer.select_optional_group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.EmptyFooter;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class SelectOptionalGroupActivity_ViewBinding implements Unbinder {
  private SelectOptionalGroupActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view7f0a005f;

  private View view7f0a02c8;

  private View view7f0a085d;

  @UiThread
  public SelectOptionalGroupActivity_ViewBinding(SelectOptionalGroupActivity target) {
    // Without a source view the activity's decor view is searched, so this has to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOptionalGroupActivity_ViewBinding(final SelectOptionalGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSimpleTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mSimpleTitleBar'", SimpleTitleBar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // One lookup serves both the field and the click method, and the view is cast to TextView only
    // after it is found.
    view = Utils.findRequiredView(source, R.id.add_customer, "field 'mAddCustomer' and method 'onClick'");
    target.mAddCustomer = Utils.castView(view, R.id.add_customer, "field 'mAddCustomer'", TextView.class);
    view7f0a005f = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", EmptyFooter.class);
    // The back icon has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f0a085d = view;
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
    SelectOptionalGroupActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleTitleBar = null;
    target.mTvTip = null;
    target.mRv = null;
    target.mAddCustomer = null;
    target.mFooter = null;

    view7f0a005f.setOnClickListener(null);
    view7f0a005f = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a085d.setOnClickListener(null);
    view7f0a085d = null;
  }
}

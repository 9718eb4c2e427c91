/*
 * Binds JoinCompanyActivity's title bar, code input, clear and confirm buttons, company name text
 * and company row to its fields. Clicks on the clear and confirm views go to the activity's
 * onClick(View), which tells them apart by id. The constructor keeps both clickable views so that
 * unbind can detach their listeners. unbind nulls every field it set and throws on a second call.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class JoinCompanyActivity_ViewBinding implements Unbinder {
  private JoinCompanyActivity target;

  /**
   * Held only so unbind can detach the clear button's listener.
   */
  private View tvClearView;

  /**
   * Held only so unbind can detach the confirm button's listener.
   */
  private View tvConfirmJoinView;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    // Searches the decor view, so the content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyActivity_ViewBinding(final JoinCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", SimpleTitleBar.class);
    target.codeInputLayout = Utils.findRequiredViewAsType(source, R.id.code_input_layout, "field 'codeInputLayout'", CodeInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    // The debounced listener passes the clicked view through, so the single onClick can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_join, "field 'mTvConfirmJoin' and method 'onClick'");
    target.mTvConfirmJoin = Utils.castView(view, R.id.tv_confirm_join, "field 'mTvConfirmJoin'", TextView.class);
    tvConfirmJoinView = view;
    // Same handler as the clear button. The view's id decides whether onClick clears the input or
    // confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCompanyActivity target = this.target;
    // target was nulled by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.codeInputLayout = null;
    target.mTvClear = null;
    target.mTvCompanyName = null;
    target.mTvConfirmJoin = null;
    target.mLlCompany = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmJoinView.setOnClickListener(null);
    tvConfirmJoinView = null;
  }
}

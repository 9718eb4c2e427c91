/*
 * Links the dialog's fields to views in its layout by id and sends clicks on tv_bottom and
 * img_close to onViewClicked. The two views that get listeners are kept so unbind can remove those
 * listeners and null every bound field. Clicks go through DebouncingOnClickListener, which filters
 * rapid repeats.
 */
package com.brarerio.android.znet.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class UnBindWechatSendCodeDialog_ViewBinding implements Unbinder {
  private UnBindWechatSendCodeDialog target;

  private View tvBottomView;

  private View imgCloseView;

  @UiThread
  public UnBindWechatSendCodeDialog_ViewBinding(UnBindWechatSendCodeDialog target) {
    // Uses the dialog window's decor view as the root. The dialog's own ButterKnife.bind(this,
    // view) reaches the two-argument constructor with the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindWechatSendCodeDialog_ViewBinding(final UnBindWechatSendCodeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'mTvCode1'", TextView.class);
    target.mTvCodeLine1 = Utils.findRequiredView(source, R.id.tv_code_line_1, "field 'mTvCodeLine1'");
    target.mTvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'mTvCode2'", TextView.class);
    target.mTvCodeLine2 = Utils.findRequiredView(source, R.id.tv_code_line_2, "field 'mTvCodeLine2'");
    target.mTvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'mTvCode3'", TextView.class);
    target.mTvCodeLine3 = Utils.findRequiredView(source, R.id.tv_code_line_3, "field 'mTvCodeLine3'");
    target.mTvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'mTvCode4'", TextView.class);
    target.mTvCodeLine4 = Utils.findRequiredView(source, R.id.tv_code_line_4, "field 'mTvCodeLine4'");
    target.mTvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'mTvCode5'", TextView.class);
    target.mTvCodeLine5 = Utils.findRequiredView(source, R.id.tv_code_line_5, "field 'mTvCodeLine5'");
    target.mTvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'mTvCode6'", TextView.class);
    target.mTvCodeLine6 = Utils.findRequiredView(source, R.id.tv_code_line_6, "field 'mTvCodeLine6'");
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    // tv_bottom is looked up once, cast for the field and kept for unbind, because it also carries
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close has no field; it only gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindWechatSendCodeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvCode1 = null;
    target.mTvCodeLine1 = null;
    target.mTvCode2 = null;
    target.mTvCodeLine2 = null;
    target.mTvCode3 = null;
    target.mTvCodeLine3 = null;
    target.mTvCode4 = null;
    target.mTvCodeLine4 = null;
    target.mTvCode5 = null;
    target.mTvCodeLine5 = null;
    target.mTvCode6 = null;
    target.mTvCodeLine6 = null;
    target.mEt = null;
    target.mTvBottom = null;

    // Removing the listeners drops the views' references to the dialog.
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}

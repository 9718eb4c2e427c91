/*
 * Binds the views of CreateCompanyActivity's layout into its fields and connects the ll_change
 * row's click to the activity's no-argument onClick. The constructor looks up each id under a root
 * view and keeps the clickable view so that unbind can later detach its listener. unbind then
 * nulls every bound field. Create the binding once the content view is set, and call unbind no
 * more than once.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call finds null and throws instead of clearing
   * the fields twice.
   */
  private CreateCompanyActivity target;

  /**
   * Kept only so unbind can remove the click listener installed in the constructor.
   */
  private View llChangeView;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SimpleTitleBar.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.mIvAddImage = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'mIvAddImage'", ImageView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    // Fetched as a plain View first because the same view feeds both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'mLlChange' and method 'onClick'");
    target.mLlChange = Utils.castView(view, R.id.ll_change, "field 'mLlChange'", LinearLayout.class);
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etCompanyName = null;
    target.etPwd = null;
    target.mIvAddImage = null;
    target.mIvImage = null;
    target.mLlChange = null;

    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}

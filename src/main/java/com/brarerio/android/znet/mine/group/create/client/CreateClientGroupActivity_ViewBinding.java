/*
 * Binds the eight annotated view fields of CreateClientGroupActivity by id and clears them on
 * unbind. The constructor looks up each view under the given root and fails if a view is missing
 * or has the wrong type. The one-argument constructor uses the activity's decor view as that root.
 */
package com.brarerio.android.znet.mine.group.create.client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CreateClientGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CreateClientGroupActivity target;

  @UiThread
  public CreateClientGroupActivity_ViewBinding(CreateClientGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClientGroupActivity_ViewBinding(CreateClientGroupActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llPhoneAndEmail = Utils.findRequiredViewAsType(source, R.id.ll_phone_email, "field 'llPhoneAndEmail'", LinearLayout.class);
    target.tvPhoneEmail = Utils.findRequiredViewAsType(source, R.id.tv_phone_email, "field 'tvPhoneEmail'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mLlLeaderPhone = Utils.findRequiredViewAsType(source, R.id.ll_leader_phone, "field 'mLlLeaderPhone'", LinearLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // The divider is fetched as a plain View, so no type check applies.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClientGroupActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the references to the bound views; the fields the activity fills with
    // findViewById are not touched.
    target.etName = null;
    target.llPhoneAndEmail = null;
    target.tvPhoneEmail = null;
    target.ivArrow = null;
    target.etPhone = null;
    target.mLlLeaderPhone = null;
    target.mTvCode = null;
    target.mVDivider = null;
  }
}

/*
 * Copies two colors from resources into EmailLoginActivity's fields and binds no views. This is
 * why unbind has nothing to clear.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.brarerio.android.znet.R;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    // The activity is passed as the Context it needs for color lookup.
    this(target, target);
  }

  @Deprecated
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target, View source) {
    // Takes the Context from the view and goes through the context constructor.
    this(target, source.getContext());
  }

  public EmailLoginActivity_ViewBinding(EmailLoginActivity target, Context context) {
    target.color_blue = ContextCompat.getColor(context, R.color.common_blue);
    target.color_gray = ContextCompat.getColor(context, R.color.color_gray_9c9fa1);
  }

  @Override
  public void unbind() {
  }
}

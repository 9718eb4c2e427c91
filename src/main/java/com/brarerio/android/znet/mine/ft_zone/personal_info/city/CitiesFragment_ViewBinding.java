/*
 * Binds the four tab views of CitiesFragment by id and clears them again on unbind. The
 * constructor looks up each id in the source view and requires a view of the stated type. unbind
 * nulls the same four fields and can run once per binding; a second call finds target null and
 * throws IllegalStateException.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public class CitiesFragment_ViewBinding implements Unbinder {
  private CitiesFragment target;

  @UiThread
  public CitiesFragment_ViewBinding(CitiesFragment target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is missing or has another
    // type.
    target.rl_domestic = Utils.findRequiredViewAsType(source, R.id.fl_domestic, "field 'rl_domestic'", RoundShadowLayout.class);
    target.tv_domestic = Utils.findRequiredViewAsType(source, R.id.tv_domestic, "field 'tv_domestic'", TextView.class);
    target.tv_foreign = Utils.findRequiredViewAsType(source, R.id.tv_foreign, "field 'tv_foreign'", TextView.class);
    target.fl_foreign = Utils.findRequiredViewAsType(source, R.id.fl_foreign, "field 'fl_foreign'", RoundShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail instead of nulling the fields
    // twice.
    this.target = null;

    target.rl_domestic = null;
    target.tv_domestic = null;
    target.tv_foreign = null;
    target.fl_foreign = null;
  }
}

/*
 * Binds the country name, people count and check icon of the selectable country row to their views
 * by id, and releases them on unbind. A missing id, or a view of another type, makes the
 * constructor throw with the field named in the message, so the select-mode layout must contain
 * all three. unbind sets the fields to null and may be called once; a second call throws.
 */
package com.brarerio.android.znet.ftutil.colleague_place.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class CountryAdapter$SelectCountryViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.SelectCountryViewHolder target;

  @UiThread
  public CountryAdapter$SelectCountryViewHolder_ViewBinding(CountryAdapter.SelectCountryViewHolder target,
      View source) {
    this.target = target;

    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvCountryNum = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'mTvCountryNum'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.SelectCountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountry = null;
    target.mTvCountryNum = null;
    target.mIvCheck = null;
  }
}

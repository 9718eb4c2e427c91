/*
 * The constructor finds each required view by id and assigns it to its FTZoneActivity field, then
 * attaches one shared debouncing listener to every view in CLICK_IDS. unbind reverses both steps,
 * nulling the fields and removing the listeners, and a second call throws. Both steps depend on
 * source staying set until unbind ends.
 */
package com.brarerio.android.znet.mine.ft_zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.RoundShadowLayout;

/**
 * Copies views from the activity's layout into its annotated fields and sends clicks on the
 * views listed in @OnClick to FTZoneActivity.onClick. A listed click id that the layout does not
 * hold is skipped, as for an @Optional binding.
 */
public class FTZoneActivity_ViewBinding implements Unbinder {
  /**
   * The same array drives binding and unbinding, so exactly the views that get the listener later
   * lose it; some of these ids are also bound fields above.
   */
  private static final int[] CLICK_IDS = {R.id.iv_avatar, 2131363857, R.id.tv_fans_num, R.id.iv_back, R.id.iv_black_back,
      R.id.tv_all, R.id.tv_all_num, R.id.tv_check, R.id.tv_check_num, R.id.tv_input, R.id.tv_input_num,
      R.id.ll_concern_status, R.id.tv_country_num, R.id.tv_focus_num, R.id.tv_ft_focu, R.id.tv_ft_fan,
      R.id.tv_ft_city, R.id.tv_city_num, R.id.tv_ft_country, R.id.tv_edit_user_info,
      R.id.ll_focusBtn, R.id.ll_fanBtn, R.id.ll_cityBtn, R.id.ll_countryBtn};

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FTZoneActivity target;
  /**
   * Kept so unbind can look up the same click views again.
   */
  private View source;

  @UiThread
  public FTZoneActivity_ViewBinding(FTZoneActivity target) {
    // Searches the whole window's decor view, so it has to be called after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTZoneActivity_ViewBinding(final FTZoneActivity target, View source) {
    this.target = target;
    this.source = source;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field text goes into that error message.
    target.mRslAvatar = Utils.findRequiredViewAsType(source, R.id.rsl_avatar, "field 'mRslAvatar'", RoundShadowLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    target.mTvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'mTvPersonalSign'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info, "field 'mTvEdit'", TextView.class);
    target.mLlFocus = Utils.findRequiredViewAsType(source, R.id.ll_focusBtn, "field 'mLlFocus'", LinearLayout.class);
    target.mLlFan = Utils.findRequiredViewAsType(source, R.id.ll_fanBtn, "field 'mLlFan'", LinearLayout.class);
    target.mLlCity = Utils.findRequiredViewAsType(source, R.id.ll_cityBtn, "field 'mLlCity'", LinearLayout.class);
    target.mLlCountry = Utils.findRequiredViewAsType(source, R.id.ll_countryBtn, "field 'mLlCountry'", LinearLayout.class);
    target.mTvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'mTvConcernNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_city_num, "field 'mTvCityNum'", TextView.class);
    target.mTvCountryNum = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'mTvCountryNum'", TextView.class);
    target.mTvFocu = Utils.findRequiredViewAsType(source, R.id.tv_ft_focu, "field 'mTvFocu'", TextView.class);
    target.mTvFan = Utils.findRequiredViewAsType(source, R.id.tv_ft_fan, "field 'mTvFan'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_ft_city, "field 'mTvCity'", TextView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_ft_country, "field 'mTvCountry'", TextView.class);
    target.mLlConcern = Utils.findRequiredViewAsType(source, R.id.ll_concern_status, "field 'mLlConcern'", LinearLayout.class);
    target.mIvConcern = Utils.findRequiredViewAsType(source, R.id.iv_concern_status, "field 'mIvConcern'", ImageView.class);
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern_status, "field 'mTvConcern'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one it
    // has just delivered, so two quick taps on any of these views deliver only the first.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int id : CLICK_IDS) {
      View view = source.findViewById(id);
      // A listed id that is absent from the layout gets no listener, and nothing is thrown.
      if (view != null) view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FTZoneActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for nulling its fields after the field itself is
    // cleared.
    this.target = null;

    target.mRslAvatar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvUserInfo = null;
    target.mTvPersonalSign = null;
    target.mTvEdit = null;
    target.mLlFocus = null;
    target.mLlFan = null;
    target.mLlCity = null;
    target.mLlCountry = null;
    target.mTvConcernNum = null;
    target.mTvFansNum = null;
    target.mTvCityNum = null;
    target.mTvCountryNum = null;
    target.mTvFocu = null;
    target.mTvFan = null;
    target.mTvCity = null;
    target.mTvCountry = null;
    target.mLlConcern = null;
    target.mIvConcern = null;
    target.mTvConcern = null;
    target.mLlRefresh = null;

    // This needs source, which is why source is cleared only after the loop.
    for (int id : CLICK_IDS) {
      View view = source.findViewById(id);
      if (view != null) view.setOnClickListener(null);
    }
    source = null;
  }
}

/*
 * Connects FTMyDataActivity's annotated fields to views in its layout and sends clicks on
 * seventeen of those views to the activity's onClick. The constructor finds each view by id and
 * stores it in the matching activity field. It also keeps the clickable ones in its own fields and
 * gives each a debouncing listener, and unbind undoes all of it. Lookups fail fast: a missing id
 * or a wrong view type stops construction with an error that names the field. A binding is meant
 * to be unbound once.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.znet.R;

public class FTMyDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private FTMyDataActivity target;

  /**
   * Each click view is kept here, apart from the activity field, so unbind can still remove its
   * listener after the target's fields have been cleared.
   */
  private View ivBackClickView;
  private View rlFocusClickView;
  private View rlFansClickView;
  private View rlCityClickView;
  private View rlCountriesClickView;
  private View vFocusClickView;
  private View vFansClickView;
  private View vCountriesClickView;
  private View vCityClickView;
  private View tvFocusClickView;
  private View tvFansClickView;
  private View tvCityClickView;
  private View tvCountriesClickView;
  private View tvFocusNumClickView;
  private View tvFansNumClickView;
  private View tvCityNumClickView;
  private View tvCountriesNumClickView;

  @UiThread
  public FTMyDataActivity_ViewBinding(FTMyDataActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found;
    // ButterKnife.bind(this) in onCreate reaches this after setContentView, when the layout is
    // already attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTMyDataActivity_ViewBinding(final FTMyDataActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each block stores it in its fields before the next
    // lookup overwrites it.
    View view;
    // The description string is used only in the error message when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and names the field in the error on a
    // mismatch.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The listener forwards the clicked view to target.onClick, which switches on its id. The
    // debouncing base class shares one enabled flag across all its instances and turns it back on
    // with a post to the clicked view. So a second tap on any bound view before that post runs is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tab containers repeat the same pattern, with RelativeLayout as the checked type.
    view = Utils.findRequiredView(source, R.id.rl_focus, "field 'rlfocus' and method 'onClick'");
    target.rlfocus = Utils.castView(view, R.id.rl_focus, "field 'rlfocus'", RelativeLayout.class);
    rlFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlfan' and method 'onClick'");
    target.rlfan = Utils.castView(view, R.id.rl_fans, "field 'rlfan'", RelativeLayout.class);
    rlFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlcity' and method 'onClick'");
    target.rlcity = Utils.castView(view, R.id.rl_city, "field 'rlcity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_countries, "field 'rlcountry' and method 'onClick'");
    target.rlcountry = Utils.castView(view, R.id.rl_countries, "field 'rlcountry'", RelativeLayout.class);
    rlCountriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator fields are declared as plain View, so the found view is assigned without a
    // cast.
    view = Utils.findRequiredView(source, R.id.v_focus, "field 'vfocus' and method 'onClick'");
    target.vfocus = view;
    vFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fans, "field 'vfan' and method 'onClick'");
    target.vfan = view;
    vFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_countries, "field 'vcountry' and method 'onClick'");
    target.vcountry = view;
    vCountriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_city, "field 'vcity' and method 'onClick'");
    target.vcity = view;
    vCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvfocus' and method 'onClick'");
    target.tvfocus = Utils.castView(view, R.id.tv_focus, "field 'tvfocus'", TextView.class);
    tvFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvfan' and method 'onClick'");
    target.tvfan = Utils.castView(view, R.id.tv_fans, "field 'tvfan'", TextView.class);
    tvFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvcity' and method 'onClick'");
    target.tvcity = Utils.castView(view, R.id.tv_city, "field 'tvcity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countries, "field 'tvcountry' and method 'onClick'");
    target.tvcountry = Utils.castView(view, R.id.tv_countries, "field 'tvcountry'", TextView.class);
    tvCountriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count labels are clickable too, so their clicks reach onClick under their own ids.
    view = Utils.findRequiredView(source, R.id.tv_focus_num, "field 'tvfocus_num' and method 'onClick'");
    target.tvfocus_num = Utils.castView(view, R.id.tv_focus_num, "field 'tvfocus_num'", TextView.class);
    tvFocusNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvfan_num' and method 'onClick'");
    target.tvfan_num = Utils.castView(view, R.id.tv_fans_num, "field 'tvfan_num'", TextView.class);
    tvFansNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_num, "field 'tvcity_num' and method 'onClick'");
    target.tvcity_num = Utils.castView(view, R.id.tv_city_num, "field 'tvcity_num'", TextView.class);
    tvCityNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countries_num, "field 'tvcountry_num' and method 'onClick'");
    target.tvcountry_num = Utils.castView(view, R.id.tv_countries_num, "field 'tvcountry_num'", TextView.class);
    tvCountriesNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two get no listener; findRequiredViewAsType does the lookup and the TextView check in
    // one call.
    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvusername'", TextView.class);
    target.tvnfan_num = Utils.findRequiredViewAsType(source, R.id.myfans_num, "field 'tvnfan_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is checked and the field cleared before anything else, so a repeated unbind
    // throws IllegalStateException instead of touching the views twice.
    FTMyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after this the activity
    // must not use them.
    target.ivBack = null;
    target.rlfocus = null;
    target.rlfan = null;
    target.rlcity = null;
    target.rlcountry = null;
    target.vfocus = null;
    target.vfan = null;
    target.vcountry = null;
    target.vcity = null;
    target.tvfocus = null;
    target.tvfan = null;
    target.tvcity = null;
    target.tvcountry = null;
    target.tvfocus_num = null;
    target.tvfan_num = null;
    target.tvcity_num = null;
    target.tvcountry_num = null;
    target.tvusername = null;
    target.tvnfan_num = null;

    // Removing each listener frees the views from the anonymous listeners, each of which captures
    // the target activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlFocusClickView.setOnClickListener(null);
    rlFocusClickView = null;
    rlFansClickView.setOnClickListener(null);
    rlFansClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    rlCountriesClickView.setOnClickListener(null);
    rlCountriesClickView = null;
    vFocusClickView.setOnClickListener(null);
    vFocusClickView = null;
    vFansClickView.setOnClickListener(null);
    vFansClickView = null;
    vCountriesClickView.setOnClickListener(null);
    vCountriesClickView = null;
    vCityClickView.setOnClickListener(null);
    vCityClickView = null;
    tvFocusClickView.setOnClickListener(null);
    tvFocusClickView = null;
    tvFansClickView.setOnClickListener(null);
    tvFansClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvCountriesClickView.setOnClickListener(null);
    tvCountriesClickView = null;
    tvFocusNumClickView.setOnClickListener(null);
    tvFocusNumClickView = null;
    tvFansNumClickView.setOnClickListener(null);
    tvFansNumClickView = null;
    tvCityNumClickView.setOnClickListener(null);
    tvCityNumClickView = null;
    // Every click view set in the constructor has a matching pair here, so adding a bound click
    // view means adding its pair too.
    tvCountriesNumClickView.setOnClickListener(null);
    tvCountriesNumClickView = null;
  }
}

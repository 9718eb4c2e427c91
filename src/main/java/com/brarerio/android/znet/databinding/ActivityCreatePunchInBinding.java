/*
 * Declares the data-binding holder for the punch-in creation layout, with a public final field for
 * each view and one bindable variable, mDataBean. ActivityCreatePunchInBindingImpl extends it: it
 * fills the fields from the mapped view tree and implements setDataBean. The static inflate and
 * bind methods pass this layout's resource id to ViewDataBinding.inflateInternal or to the base
 * bind, then return the result typed as this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;

/**
 * Abstract because storing the variable and running bindings are left to the subclass; callers
 * keep a reference of this type.
 */
public abstract class ActivityCreatePunchInBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flServiceTarget;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddressEn;

  @NonNull
  public final LinearLayout llAddressZh;

  @NonNull
  public final LinearLayout llContinuousPunchIn;

  @NonNull
  public final LinearLayout llServiceTarget;

  @NonNull
  public final CheckBox rbWork;

  @NonNull
  public final CheckBox rbWorkDone;

  @NonNull
  public final RadioGroup rgWork;

  @NonNull
  public final RecyclerView rvMutipleImgs;

  @NonNull
  public final TextView tvCityStatistic;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvCurAddressEn;

  @NonNull
  public final TextView tvCurAddressZh;

  @NonNull
  public final TextView tvDayStatistics;

  @NonNull
  public final TextView tvFeedbackNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPunchTypeTest;

  @NonNull
  public final TextView tvPunchTypeTravel;

  @NonNull
  public final TextView tvServiceTarget;

  /**
   * Written by the subclass's setDataBean and read back by getDataBean; null means no bean has
   * been set.
   */
  @Bindable
  public PersonalPunchInInfoBean.DataBean mDataBean;

  /**
   * The view arguments must arrive in exactly this order, because the subclass passes its mapped
   * array slots by position. _localFieldCount is passed to the superclass, which uses it to size
   * its observed-field tracking.
   */
  public ActivityCreatePunchInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flClear, FrameLayout flServiceTarget, ImageView ivBack,
      LinearLayout llAddressEn, LinearLayout llAddressZh, LinearLayout llContinuousPunchIn,
      LinearLayout llServiceTarget, CheckBox rbWork, CheckBox rbWorkDone, RadioGroup rgWork,
      RecyclerView rvMutipleImgs, TextView tvCityStatistic, TextView tvCommit,
      TextView tvContinuousDays, TextView tvCurAddressEn, TextView tvCurAddressZh,
      TextView tvDayStatistics, TextView tvFeedbackNum, TextView tvName, TextView tvPunchTypeTest,
      TextView tvPunchTypeTravel, TextView tvServiceTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flClear = flClear;
    this.flServiceTarget = flServiceTarget;
    this.ivBack = ivBack;
    this.llAddressEn = llAddressEn;
    this.llAddressZh = llAddressZh;
    this.llContinuousPunchIn = llContinuousPunchIn;
    this.llServiceTarget = llServiceTarget;
    this.rbWork = rbWork;
    this.rbWorkDone = rbWorkDone;
    this.rgWork = rgWork;
    this.rvMutipleImgs = rvMutipleImgs;
    this.tvCityStatistic = tvCityStatistic;
    this.tvCommit = tvCommit;
    this.tvContinuousDays = tvContinuousDays;
    this.tvCurAddressEn = tvCurAddressEn;
    this.tvCurAddressZh = tvCurAddressZh;
    this.tvDayStatistics = tvDayStatistics;
    this.tvFeedbackNum = tvFeedbackNum;
    this.tvName = tvName;
    this.tvPunchTypeTest = tvPunchTypeTest;
    this.tvPunchTypeTravel = tvPunchTypeTravel;
    this.tvServiceTarget = tvServiceTarget;
  }

  /**
   * Subclasses decide what setting the bean does; the parameter is nullable, so clearing the bean
   * is allowed.
   */
  public abstract void setDataBean(@Nullable PersonalPunchInInfoBean.DataBean dataBean);

  @Nullable
  public PersonalPunchInInfoBean.DataBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static ActivityCreatePunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a true attachToRoot adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatePunchInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attach to false, so the returned binding's root has no parent.
    return ViewDataBinding.<ActivityCreatePunchInBinding>inflateInternal(inflater, R.layout.activity_create_punch_in, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityCreatePunchInBinding>inflateInternal(inflater, R.layout.activity_create_punch_in, root, attachToRoot, component);
  }

  public static ActivityCreatePunchInBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePunchInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning this layout's binding type for the given layout
    // id.
    return (ActivityCreatePunchInBinding)bind(component, view, R.layout.activity_create_punch_in);
  }
}

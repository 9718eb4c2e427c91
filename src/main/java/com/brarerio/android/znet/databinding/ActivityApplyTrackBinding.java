/*
 * Declares the abstract data-binding class for the activity_apply_track layout. It exposes three
 * EditText fields and a title bar, and holds an ApplyTrackViewModel that the layout binds to.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout's ID, and
 * both bind overloads go through ViewDataBinding.bind. Most paths use DataBindingUtil's default
 * component. Setting the model is left abstract to a concrete subclass.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel;
import com.brarerio.android.znet.widget.SimpleTitleBar;

/**
 * Unlike a plain view binding, this class is abstract and extends ViewDataBinding, so instances
 * come from the data-binding runtime via the static methods below.
 */
public abstract class ActivityApplyTrackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final SimpleTitleBar titlebar;

  /**
   * The ViewModel the layout's expressions read. It is public and stays null until assigned.
   */
  @Bindable
  public ApplyTrackViewModel mModel;

  /**
   * The first three arguments pass straight to ViewDataBinding. _localFieldCount tells it how many
   * observable local fields to track.
   */
  public ActivityApplyTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etCompanyName, EditText etEmail, SimpleTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.titlebar = titlebar;
  }

  /**
   * Concrete subclasses implement this to store the model and trigger a rebind. getModel only
   * reads the stored field.
   */
  public abstract void setModel(@Nullable ApplyTrackViewModel model);

  @Nullable
  public ApplyTrackViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityApplyTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach, via the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding; with attachToRoot
    // true it also adds the view to root.
    return ViewDataBinding.<ActivityApplyTrackBinding>inflateInternal(inflater, R.layout.activity_apply_track, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTrackBinding>inflateInternal(inflater, R.layout.activity_apply_track, null, false, component);
  }

  public static ActivityApplyTrackBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, the same one the inflate
    // overloads pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the layout ID so it can create the matching binding. The cast
    // fails if the view was inflated from a different layout.
    return (ActivityApplyTrackBinding)bind(component, view, R.layout.activity_apply_track);
  }
}

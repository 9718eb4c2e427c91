/*
 * Wraps the fragment_device layout in typed, non-null references to its ScrollView root and four
 * required child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * each child up by id in a fixed order and constructs the binding only when every lookup succeeds;
 * otherwise it throws with the name of the first missing id. The fields never change after
 * construction, and getRoot returns the same view that bind was given.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonKeyValueView;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonKeyValueView cfvBattery;

  @NonNull
  public final TableLayout keyValueHardware;

  @NonNull
  public final TableLayout keyValueSystem;

  @NonNull
  public final LinearLayout one;

  /**
   * Private, so bind is the only path to an instance, and every field has been null-checked before
   * it gets here.
   */
  private FragmentDeviceBinding(@NonNull ScrollView rootView,
      @NonNull CommonKeyValueView cfvBattery, @NonNull TableLayout keyValueHardware,
      @NonNull TableLayout keyValueSystem, @NonNull LinearLayout one) {
    this.rootView = rootView;
    this.cfvBattery = cfvBattery;
    this.keyValueHardware = keyValueHardware;
    this.keyValueSystem = keyValueSystem;
    this.one = one;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens explicitly below, which means attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cfv_battery;
      CommonKeyValueView cfvBattery = ViewBindings.findChildViewById(rootView, id);
      if (cfvBattery == null) {
        break missingId;
      }

      id = R.id.key_value_hardware;
      TableLayout keyValueHardware = ViewBindings.findChildViewById(rootView, id);
      if (keyValueHardware == null) {
        break missingId;
      }

      id = R.id.key_value_system;
      TableLayout keyValueSystem = ViewBindings.findChildViewById(rootView, id);
      if (keyValueSystem == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException instead of
      // producing the missing-view error.
      return new FragmentDeviceBinding((ScrollView) rootView, cfvBattery, keyValueHardware,
          keyValueSystem, one);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_picker_y_m layout, which offers month and year LoopView wheels with cancel and
 * finish text views but no day wheel or title. Both inflate overloads inflate the layout detached
 * and pass the root to bind. bind looks up the four children in order and either builds the
 * binding or throws an exception for the first missing one.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.loopview.LoopView;

public final class WidgetPickerYMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopMonth;

  @NonNull
  public final LoopView loopYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txFinish;

  private WidgetPickerYMBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopMonth,
      @NonNull LoopView loopYear, @NonNull TextView tvCancel, @NonNull TextView txFinish) {
    this.rootView = rootView;
    this.loopMonth = loopMonth;
    this.loopYear = loopYear;
    this.tvCancel = tvCancel;
    this.txFinish = txFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerYMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerYMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout root, not the parent.
    // Passing true then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_picker_y_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerYMBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names exactly the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.loop_month;
      LoopView loopMonth = ViewBindings.findChildViewById(rootView, R.id.loop_month);
      if (loopMonth == null) {
        break missingId;
      }

      id = R.id.loop_year;
      LoopView loopYear = ViewBindings.findChildViewById(rootView, R.id.loop_year);
      if (loopYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tx_finish;
      TextView txFinish = ViewBindings.findChildViewById(rootView, R.id.tx_finish);
      if (txFinish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new WidgetPickerYMBinding((LinearLayout) rootView, loopMonth, loopYear, tvCancel,
          txFinish);
    }
    // Converts the numeric id to its resource name so the error states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_picker_date layout: three LoopView wheels for day, month and year, plus title,
 * cancel and finish text views, all held in public final fields for the caller to configure. The
 * inflate overloads create the layout and delegate to bind. bind resolves each child by id and
 * either returns a fully populated binding or throws an exception naming the first id it could not
 * find.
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

public final class WidgetPickerDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopDay;

  @NonNull
  public final LoopView loopMonth;

  @NonNull
  public final LoopView loopYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txFinish;

  private WidgetPickerDateBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopDay,
      @NonNull LoopView loopMonth, @NonNull LoopView loopYear, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull TextView txFinish) {
    this.rootView = rootView;
    this.loopDay = loopDay;
    this.loopMonth = loopMonth;
    this.loopYear = loopYear;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.txFinish = txFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only afterwards, so bind always
    // receives the layout root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerDateBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. A null result breaks out of the labeled block with
    // id still naming that view, and earlier lookups take precedence: if both loop_day and
    // loop_year are absent, loop_day is reported.
    int id;
    missingId: {
      id = R.id.loop_day;
      LoopView loopDay = ViewBindings.findChildViewById(rootView, R.id.loop_day);
      if (loopDay == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_finish;
      TextView txFinish = ViewBindings.findChildViewById(rootView, R.id.tx_finish);
      if (txFinish == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, after all children were found.
      return new WidgetPickerDateBinding((LinearLayout) rootView, loopDay, loopMonth, loopYear,
          tvCancel, tvTitle, txFinish);
    }
    // Only reached via break, where id names the missing child; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

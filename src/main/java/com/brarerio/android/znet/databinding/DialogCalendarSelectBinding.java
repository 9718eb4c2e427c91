/*
 * Binds the dialog_calendar_select layout, whose root is a single CalendarView. bind casts the
 * given view and stores it as both the root and calendarView, with no child lookups. Both inflate
 * overloads pass the inflated root into bind.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.calendar_view.CalendarView;

public final class DialogCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  @NonNull
  public final CalendarView calendarView;

  private DialogCalendarSelectBinding(@NonNull CalendarView rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the CalendarView itself.
    View root = inflater.inflate(R.layout.dialog_calendar_select, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarSelectBinding bind(@NonNull View rootView) {
    // Rejects null by name, because the cast below would otherwise pass it through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not this CalendarView type throws ClassCastException here.
    CalendarView calendarView = (CalendarView) rootView;

    return new DialogCalendarSelectBinding((CalendarView) rootView, calendarView);
  }
}

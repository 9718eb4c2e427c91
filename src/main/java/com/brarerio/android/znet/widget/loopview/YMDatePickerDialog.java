/*
 * Shows a bottom sheet with two wheels, years and months, whose bounds and starting selection the
 * Builder holds. create() fills the year wheel from minYear to maxYear and fills the month wheel
 * for the chosen year through showMonths. It refills the month wheel whenever the year wheel
 * selects a new item, so only months inside the bounds can be picked. Both buttons read the
 * selection back by parsing the strings shown on the wheels.
 */
package com.brarerio.android.znet.widget.loopview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.databinding.WidgetPickerYMBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a year wheel and a month wheel, from minYear/minMonth to maxYear/maxMonth.
 * Finish reports {year, month}, month counted from 1; cancel reports onCancel. Either dismisses
 * the sheet.
 */
public class YMDatePickerDialog extends Dialog {

    /**
     * Private, so a sheet only comes from Builder.create(), which also sets its content and
     * window.
     */
    private YMDatePickerDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * All six bounds and selections must be set before create().
     */
    public static class Builder {

        /**
         * Unset fields stay 0, and create() uses them as it would any other value.
         */
        private final Context context;
        private int selectYear;
        private int selectMonth;
        private int minYear;
        private int minMonth;
        private int maxYear;
        private int maxMonth;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Numbers from first to last, two digits each, for example "09", "10".
         */
        private static List<String> buildNumberList(int first, int last) {
            List<String> list = new ArrayList<>();
            // Empty when first is greater than last; four-digit years get no padding, so 2021
            // stays "2021".
            for (int i = first; i <= last; i++) {
                list.add((i < 10 ? "0" : "") + i);
            }
            return list;
        }

        /**
         * Fills the month wheel with the months the year allows (from minMonth in minYear, up to
         * maxMonth in maxYear) and turns it to the given month, or the nearest one allowed.
         */
        private void showMonths(LoopView loopMonth, int year, int month) {
            // Worked case: minYear 2020, minMonth 5, maxYear 2022, maxMonth 3. For 2020 the wheel
            // runs 05 to 12, for 2021 01 to 12, and for 2022 01 to 03; when minYear equals maxYear
            // both bounds apply.
            int first = year == minYear ? minMonth : 1;
            int last = year == maxYear ? maxMonth : 12;
            loopMonth.setArrayList(buildNumberList(first, last));
            // The wanted month is clamped into [first, last] and turned into an index: month 3 in
            // 2020 above gives max(5, min(3, 12)) = 5, index 0; month 7 in 2022 gives 3, index 2.
            loopMonth.setCurrentItem(Math.max(first, Math.min(month, last)) - first);
        }

        public YMDatePickerDialog create() {
            final YMDatePickerDialog dialog = new YMDatePickerDialog(context);
            final WidgetPickerYMBinding binding = WidgetPickerYMBinding.inflate(LayoutInflater.from(context));
            final LoopView loopYear = binding.loopYear;
            final LoopView loopMonth = binding.loopMonth;
            loopYear.setNotLoop();
            loopMonth.setNotLoop();
            loopYear.setArrayList(buildNumberList(minYear, maxYear));
            // The year wheel's index is the year's offset from minYear, so 2021 with minYear 2020
            // is index 1; onItemSelect turns it back with minYear + item.
            loopYear.setCurrentItem(selectYear - minYear);
            showMonths(loopMonth, selectYear, selectMonth);
            // A new year keeps the month shown, as far as that year allows it.
            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // The month shown is parsed from its two-digit text, so "03" gives 3. It is
                    // read before showMonths replaces the list, and showMonths then clamps it into
                    // the new year's range.
                    showMonths(loopMonth, minYear + item, Integer.parseInt(loopMonth.getCurrentItemValue()));
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first, whether or not a listener is set.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            binding.txFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Both values are parsed from the strings on the wheels, so they are the
                        // year and month the user sees.
                        listener.onDateSelected(new int[]{Integer.parseInt(loopYear.getCurrentItemValue()),
                                Integer.parseInt(loopMonth.getCurrentItemValue())});
                    }
                }
            });
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            // Zero decor padding together with MATCH_PARENT width lets the sheet reach both screen
            // edges, and the gravity below keeps it at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            // A tap outside cancels through Dialog itself and does not call listener.onCancel;
            // only tvCancel does.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dateValues);

        void onCancel();
    }
}

/*
 * Builds a bottom-anchored dialog with year, month and day LoopView wheels and reports the chosen
 * date to an OnDateSelectedListener as an int array {year, month, day}. Builder collects an
 * optional initial selection and min/max bounds, then either create() or createAnother() inflates
 * the layout, fills the wheels, wires their listeners and stores the wheels in Params.
 * changeTextColor and getCurrDateValues read the wheels back through Params. Both buttons call the
 * listener, so setOnDateSelectedListener must be called before either is tapped. The year range
 * comes from the static MIN_YEAR/MAX_YEAR, which every builder shares.
 */
package com.brarerio.android.znet.widget.loopview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 日期选择器
 */
public class DatePickerDialog extends Dialog {

    /**
     * Handed over by the Builder at the end of create()/createAnother(); holds the callback and
     * the three wheels.
     */
    private Params params;

    /**
     * Static year range used to fill every year wheel; setMinYear/setMaxYear overwrite it for all
     * dialogs built afterwards in the process.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    public static final class Params {

        /**
         * Invoked by both the cancel and finish buttons with no null check, so it must be set
         * before either button is tapped.
         */
        private OnDateSelectedListener callback;

        private final boolean shadow = true;
        private final boolean canCancel = true;
        private LoopView loopDay;
        private LoopView loopMonth;
        private LoopView loopYear;

        private Params() {

        }
    }

    /**
     * Collects the settings for one dialog; create() applies the min/max bounds, while
     * createAnother() only uses the year range and initial selection.
     */
    public static class Builder {

        private final Context context;
        private final Params params;
        /**
         * Boxed so null means "not set"; create() picks its list-building branch from which of
         * these are null.
         */
        private Integer selectDay;
        private Integer selectMonth;
        private Integer selectYear;
        private Integer minDay;
        private Integer minMonth;
        private Integer minYear;
        private Integer maxDay;
        private Integer maxMonth;
        private Integer maxYear;
        private String mTitle;
        public String mSaveText;
        public String mCancelText;
        private List<String> dateList;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }


        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            MIN_YEAR = minYear;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            MAX_YEAR = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setSaveText(String saveText) {
            this.mSaveText = saveText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.mCancelText = cancelText;
            return this;
        }

        public Builder setDateList(List<String> dateList) {
            this.dateList = dateList;
            return this;
        }

        /**
         * Greys the selected entries when the current date is absent from dateList and shows them
         * dark otherwise; the lookup is an exact string match on year, handleZero(month) and
         * handleZero(day) joined by hyphens. Does nothing when dateList is null or empty.
         */
        private void changeTextColor() {
            if (dateList == null || dateList.size() == 0) {
                return;
            }
            int currYear = Integer.parseInt(this.params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(this.params.loopMonth.getCurrentItemValue());
            int currDay = Integer.parseInt(this.params.loopDay.getCurrentItemValue());
            String date = currYear + "-" + CommonUtils.handleZero(String.valueOf(currMonth)) + "-" +
                    CommonUtils.handleZero(String.valueOf(currDay));
            if (!dateList.contains(date)) {
                this.params.loopYear.setCurrentTextColor(0xffa7a7a7);
                this.params.loopMonth.setCurrentTextColor(0xffa7a7a7);
                this.params.loopDay.setCurrentTextColor(0xffa7a7a7);
            } else {
                this.params.loopYear.setCurrentTextColor(0xff333333);
                this.params.loopMonth.setCurrentTextColor(0xff333333);
                this.params.loopDay.setCurrentTextColor(0xff333333);
            }
        }

        /**
         * @param size  小于0时传一个具有单个元素的集合
         */
        private static List<String> buildNumberList(int start, int size) {
            // A negative size yields the one-element list [start]; a size of zero falls through
            // and gives an empty list.
            if (size < 0) {
                return Collections.singletonList(start + "");
            }
            String[] num = new String[size];
            for (int i = start; i < start + size; i++) {
                // Pads single digits, so start 1 and size 12 gives "01".."12", and start 1900 and
                // size 201 gives "1900".."2100".
                num[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(num);
        }

        /**
         * Reads the three wheels and clamps the day to the month's length, so the callback never
         * gets an impossible date.
         */
        private final int[] getCurrDateValues() {
            int currYear = Integer.parseInt(this.params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(this.params.loopMonth.getCurrentItemValue());
            int currDay = Integer.parseInt(this.params.loopDay.getCurrentItemValue());
            // February days 29–31 become 29 or 28, depending on CommonUtils.isBissextile for the
            // year.
            if (currMonth == 2) {
                if (currDay == 31 || currDay == 30 || currDay == 29) {
                    currDay = CommonUtils.isBissextile(currYear) ? 29 : 28;
                }
            } else {
                // A 31 in a 30-day month becomes 30, e.g. 2023-04-31 is returned as {2023, 4, 30}.
                if (currDay == 31) {
                    if (currMonth == 4 || currMonth == 6 || currMonth == 9
                            || currMonth == 11) {
                        currDay = 30;
                    }
                }
            }
            return new int[]{currYear, currMonth, currDay};
        }

        /**
         * Takes a 1-based month and returns its day count, e.g. (2023, 2) gives 28 and (2024, 1)
         * gives 31.
         */
        public static int getDaysByYearMonth(int selectYear, int selectMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, selectYear);
            calendar.set(Calendar.MONTH, selectMonth - 1);
            calendar.set(Calendar.DATE, 1);
            // Rolling day 1 back by one wraps to the month's last day without changing the month,
            // which is how the length is read.
            calendar.roll(Calendar.DATE, -1);
            return calendar.get(Calendar.DATE);

        }

        /**
         * Builds the bounded variant: the first and last years narrow the month list, and the
         * first and last months of the range narrow the day list. If a year and month are
         * selected, this dereferences minYear, maxYear, minMonth and maxMonth, so those bounds
         * must also be set.
         */
        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(this.context, R.style.common_dialog);
            @SuppressLint("InflateParams") View containerView = LayoutInflater.from(this.context).inflate(R.layout.widget_picker_date, null);
            TextView leftTv = containerView.findViewById(R.id.tv_cancel);
            TextView rightTv = containerView.findViewById(R.id.tx_finish);
            TextView titleTv = containerView.findViewById(R.id.tv_title);
            titleTv.setText(mTitle);
            leftTv.setText(TextUtils.isEmpty(mCancelText) ? context.getString(R.string.dialog_are_tou_sure_new_text_2) : mCancelText);
            rightTv.setText(TextUtils.isEmpty(mSaveText) ? context.getString(R.string.dialog_are_tou_sure_new_text_3) : mSaveText);
            // Dismisses first, then tells the listener the pick was cancelled.
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Builder.this.params.callback.onCancel();
                }
            });
            final LoopView loopYear = containerView.findViewById(R.id.loop_year);
            // The year wheel's index maps to MIN_YEAR + index; the listeners below add minYear
            // instead, which matches only because setMinYear also writes MIN_YEAR.
            loopYear.setArrayList(buildNumberList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            loopYear.setNotLoop();
            final LoopView loopMonth = containerView.findViewById(R.id.loop_month);
            loopMonth.setNotLoop();
            final LoopView loopDay = containerView.findViewById(R.id.loop_day);
            loopDay.setNotLoop();
            // Rebuilds the month list for the new year and resets month and day when needed, then
            // recolours via changeTextColor.
            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // isFirst is one Builder field shared by all three wheels, so only the first
                    // event from any wheel is skipped, and only once per builder.
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        // Index 0 is the minimum year: months start at minMonth, e.g. minMonth 3
                        // gives "03".."12"; days start at minDay and run to the end of that month.
                        // If min and max years are equal, months run only from minMonth to
                        // maxMonth.
                        if (item == 0) {
                            if (maxYear.equals(minYear)) {
                                loopMonth.setArrayList(buildNumberList(minMonth, maxMonth - minMonth + 1));
                            } else {
                                loopMonth.setArrayList(buildNumberList(minMonth, 12 - minMonth + 1));
                                loopDay.setArrayList(buildNumberList(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                                loopMonth.setCurrentItem(0);
                                loopDay.setCurrentItem(0);
                            }
                        } else if (item == maxYear - minYear && !maxYear.equals(minYear)) {
                            // Last year of the range: months run from 1 to maxMonth.
                            loopMonth.setArrayList(buildNumberList(1, maxMonth));
                            loopMonth.setCurrentItem(0);
                            loopDay.setCurrentItem(0);
                        } else {
                            loopMonth.setArrayList(buildNumberList(1, 12));
                        }
                        // Moving away from the initially selected year resets month and day to
                        // their first entries.
                        if (selectYear != null && selectYear != minYear + loopYear.getCurrentItem()) {
                            loopMonth.setCurrentItem(0);
                            loopDay.setCurrentItem(0);
                        }
                    }
                    changeTextColor();
                }
            });
            // While the month wheel scrolls, resets the day to its first entry once the shown
            // month differs from selectMonth; the month equals the index plus the list's first
            // value.
            loopMonth.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (selectMonth != null && selectMonth != loopMonth.getCurrentItem() + getStartPosition(loopMonth.arrayList)) {
                        loopDay.setCurrentItem(0);
                    }
                }
            });
            // Rebuilds the day list for the new month so that days before minDay and after maxDay
            // cannot be chosen.
            loopMonth.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        // With one year and one month in range, days run only from minDay to
                        // maxDay, e.g. 10..20 gives 11 entries.
                        if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                            loopDay.setArrayList(buildNumberList(minDay, maxDay - minDay + 1));
                        } else if (minYear != null && Integer.parseInt(loopYear.getCurrentItemValue()) == minYear && minMonth != null && item == 0) {
                            // First month of the minimum year: e.g. minimum 2020-03-15 gives days
                            // "15".."31".
                            loopDay.setArrayList(buildNumberList(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                        } else if (maxYear != null && Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear && maxMonth != null && loopMonth.getCurrentItem() == maxMonth - getStartPosition(loopMonth.arrayList)) {
                            // The index that equals maxMonth minus the list's first value is the
                            // maximum month, so days stop at maxDay.
                            loopDay.setArrayList(buildNumberList(1, maxDay));
                        } else {
                            // Otherwise the whole month, computed from the year (minYear + index)
                            // and the month (first list value + index).
                            loopDay.setArrayList(buildNumberList(1, getDaysByYearMonth(minYear + loopYear.getCurrentItem(), getStartPosition(loopMonth.arrayList) + loopMonth.mCurrentItem)));
                        }
                        if (selectMonth != null && selectMonth != loopMonth.getCurrentItem() + getStartPosition(loopMonth.arrayList)) {
                            loopDay.setCurrentItem(0);
                        }
                    }
                    changeTextColor();
                }
            });
            loopDay.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (isFirst) {
                        isFirst = false;
                    }
                    changeTextColor();
                }
            });
            // Initial year index is the year minus MIN_YEAR, e.g. 2000 with MIN_YEAR 1900 gives
            // index 100.
            if (selectYear != null) {
                loopYear.setCurrentItem(selectYear - MIN_YEAR);
            } else {
                loopYear.setCurrentItem(0);
            }
            // The month list depends on the selected year in the same way as in the year listener;
            // the index is selectMonth minus the list's first value, e.g. month 5 in "03".."12" is
            // index 2.
            if (selectYear != null && selectMonth != null) {
                if (maxYear.equals(minYear)) {
                    loopMonth.setArrayList(buildNumberList(minMonth, maxMonth - minMonth + 1));
                    loopMonth.setCurrentItem(0);
                } else {
                    if (selectYear.equals(minYear)) {
                        loopMonth.setArrayList(buildNumberList(minMonth, 12 - minMonth + 1));
                    } else if (selectYear.equals(maxYear)) {
                        loopMonth.setArrayList(buildNumberList(1, maxMonth));
                    } else {
                        loopMonth.setArrayList(buildNumberList(1, 12));
                    }
                    loopMonth.setCurrentItem(selectMonth - getStartPosition(loopMonth.arrayList));
                }
                loopMonth.setCurrentItem(selectMonth - getStartPosition(loopMonth.arrayList));
            } else {
                loopMonth.setArrayList(buildNumberList(1, 12));
                loopMonth.setCurrentItem(0);
            }
            // The day list follows the same bounds as the month listener, and the index is
            // selectDay minus the list's first day.
            if (selectYear != null && selectMonth != null && selectDay != null) {
                if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                    loopDay.setArrayList(buildNumberList(minDay, maxDay - minDay + 1));
                } else {
                    if (selectYear.equals(minYear) && selectMonth.equals(minMonth)) {
                        loopDay.setArrayList(buildNumberList(minDay, getDaysByYearMonth(selectYear, selectMonth) - minDay + 1));
                    } else if (selectYear.equals(maxYear) && selectMonth.equals(maxMonth)) {
                        loopDay.setArrayList(buildNumberList(1, maxDay));
                    } else {
                        loopDay.setArrayList(buildNumberList(1, getDaysByYearMonth(selectYear, selectMonth)));
                    }
                }
                loopDay.setCurrentItem(selectDay - getStartPosition(loopDay.arrayList));
            } else {
                // Without a full selection, the day list covers the month currently shown.
                loopDay.setArrayList(buildNumberList(1, getDaysByYearMonth(loopYear.getCurrentItem() + minYear, loopMonth.getCurrentItem() + getStartPosition(loopMonth.arrayList))));
                loopDay.setCurrentItem(0);
            }
            // Dismisses, then reports the wheels' date after getCurrDateValues clamps it.
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Builder.this.params.callback.onDateSelected(getCurrDateValues());
                }
            });
            Window window = dialog.getWindow();
            // Zero decor padding with MATCH_PARENT width lets the dialog span the full screen
            // width at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(containerView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Stored last so changeTextColor and getCurrDateValues can reach the wheels through
            // Params.
            this.params.loopYear = loopYear;
            this.params.loopMonth = loopMonth;
            this.params.loopDay = loopDay;
            dialog.setParams(this.params);
            return dialog;
        }


        /**
         * Builds the plain variant: months are always 1–12, and a shared listener resizes the day
         * list whenever the year or month changes; min/max bounds other than the year range are
         * ignored.
         */
        public DatePickerDialog createAnother() {
            final DatePickerDialog dialog = new DatePickerDialog(this.context, R.style.common_dialog);
            @SuppressLint("InflateParams") View containerView = LayoutInflater.from(this.context).inflate(R.layout.widget_picker_date, null);


            final LoopView loopDay = containerView.findViewById(R.id.loop_day);
            TextView leftTv = containerView.findViewById(R.id.tv_cancel);
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Builder.this.params.callback.onCancel();
                }
            });
            // Indices are 0-based and days start at 1, hence the minus one.
            if (selectDay != null)
                loopDay.setCurrentItem(selectDay - 1);
            loopDay.setNotLoop();

            final LoopView loopYear = (LoopView) containerView
                    .findViewById(R.id.loop_year);
            loopYear.setArrayList(buildNumberList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            if (selectYear != null) {
                loopYear.setCurrentItem(selectYear - MIN_YEAR);
            } else {
                loopYear.setCurrentItem(MAX_YEAR);
            }
            loopYear.setNotLoop();

            final LoopView loopMonth = (LoopView) containerView
                    .findViewById(R.id.loop_month);
            loopMonth.setArrayList(buildNumberList(1, 12));
            if (selectMonth != null) {
                // the list starts at month 1, so the index is one less than the month
                loopMonth.setCurrentItem(selectMonth - 1);
            }
            loopMonth.setNotLoop();

            // Counts the days in the shown month, rebuilds the day list and keeps the previous day
            // index, capped at the last day; e.g. index 30 (day 31) on switching to February 2023
            // becomes index 27 (day 28).
            final LoopListener linkageListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Integer.parseInt(loopYear.getCurrentItemValue()),
                            Integer.parseInt(loopMonth.getCurrentItemValue()) - 1, 1);
                    // Rolling day 1 down wraps to the last day of the same month, giving its
                    // length.
                    calendar.roll(Calendar.DATE, false);
                    int maxDays = calendar.get(Calendar.DATE);
                    int dayIndex = loopDay.getCurrentItem();
                    loopDay.setArrayList(buildNumberList(1, maxDays));
                    if (dayIndex >= maxDays) {
                        dayIndex = maxDays - 1;
                    }
                    loopDay.setCurrentItem(dayIndex);
                }
            };

            // Only year and month changes resize days; the day wheel has no listener here, so it
            // is never recoloured.
            loopYear.setListener(linkageListener);
            loopMonth.setListener(linkageListener);

            TextView rightTv = (TextView) containerView
                    .findViewById(R.id.tx_finish);
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Builder.this.params.callback.onDateSelected(getCurrDateValues());
                }
            });

            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(containerView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            this.params.loopYear = loopYear;
            this.params.loopMonth = loopMonth;
            this.params.loopDay = loopDay;

            dialog.setParams(this.params);
            return dialog;
        }

        /**
         * Cleared by the first onItemSelect from any wheel built by create() and never set back.
         */
        boolean isFirst = true;

        /**
         * Returns the numeric value of a list's first entry: "03" gives 3, "12" gives 12, "1900"
         * gives 1900, and a null or empty list gives 0. The listeners use it to turn a wheel index
         * back into a month or day.
         */
        private int getStartPosition(List<String> list) {
            int result = 0;
            if (list != null && list.size() > 0) {
                String s = list.get(0);
                if (s.length() == 2 && s.startsWith("0")) {
                    result = Integer.parseInt(s.substring(1, 2));
                } else {
                    result = Integer.parseInt(s);
                }
            }
            return result;
        }

        /**
         * Stored in Params, so it still reaches dialogs created before this call.
         */
        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }
    }

    /**
     * The array passed to onDateSelected is {year, 1-based month, day}.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dateValues);

        void onCancel();
    }

}

/*
 * Shows a vertical, scrollable list of months, one MonthViewLayout item per month, built from date
 * strings. setCalendarData splits each year-month-day string, merges days of the same month into
 * one CalendarData ordered by its year-month key, and refreshes the adapter. Each bind passes that
 * month's year, month, day list, the selected day and the click listener to the item.
 * scrollToPosition jumps to the month of the selected day, or to the last month if none matches,
 * so it reads the data set before it. setMaxHeight caps the list height.
 */
package com.brarerio.android.znet.widget.calendar_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CalendarView extends FrameLayout {
    /**
     * Selected day string as passed to setCalendarData; scrollToPosition also parses it for its
     * year and month.
     */
    private String selectDay;
    private List<CalendarView.CalendarData> calendars;
    private MaxHeightRecyclerView rv;
    private RecyclerView.Adapter adapter;
    /**
     * Read at bind time, so a listener set after items are bound reaches them only when they are
     * bound again.
     */
    private MonthViewLayout.OnDayClickListener onDayClickListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private void init(Context context) {
        calendars = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_view, this, true);
        rv = findViewById(R.id.rv);
        adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return calendars.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ViewHolder realHolder = (ViewHolder) holder;

                realHolder.monthViewLayout.setOnDayClickListener(onDayClickListener);
                // Gives the month its year, month, days and the selected day string, after the
                // click listener has been attached.
                realHolder.monthViewLayout.setYearAndMonth(calendars.get(position).year, calendars.get(position).month, calendars.get(position).dayList, selectDay);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_layout, parent, false));
            }

            public class ViewHolder extends RecyclerView.ViewHolder {
                public final MonthViewLayout monthViewLayout;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    // Holders are marked not recyclable, so RecyclerView does not reuse them for
                    // other positions.
                    setIsRecyclable(false);
                    monthViewLayout = itemView.findViewById(R.id.month_layout);
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void scrollToPosition() {
        // Default target is the last month; with no months this is -1.
        int select = adapter.getItemCount() - 1;
        int curYear = 0;
        int curMonth = 0;
        if (!TextUtils.isEmpty(selectDay) && selectDay.contains("-")) {
            String temp[] = selectDay.split("-");
            // Leading zeros are stripped before parsing, so "05" becomes 5. A part made only of
            // zeros becomes empty, and parseInt throws NumberFormatException. Only the first two
            // parts are read.
            curYear = Integer.parseInt(temp[0].replaceAll("^[0]+", ""));
            curMonth = Integer.parseInt(temp[1].replaceAll("^[0]+", ""));
        }
        // Linear search for the first month whose year and month equal the selected ones.
        for (int i = 0; i < calendars.size(); i++) {
            if (calendars.get(i).year == curYear && calendars.get(i).month == curMonth) {
                select = i;
                break;
            }
        }

        rv.scrollToPosition(select);
    }

    public void setCalendarData(List<String> dayList, String selectDay) {
        // If the list is reported empty, the list is replaced by one entry for the current date
        // and the adapter is refreshed. It returns without storing selectDay.
        if (CommonUtils.isListEmpty(dayList)) {
            calendars = new ArrayList<>();
            calendars.add(new CalendarData());
            adapter.notifyDataSetChanged();
            return;
        }
        this.selectDay = selectDay;
        // Keyed by the "year,month" string with a two-digit month, so string order is time order.
        TreeMap<String, CalendarData> maps = new TreeMap<>();
        for (String d : dayList) {
            CalendarData calendarData = new CalendarData(d);
            if (maps.containsKey(calendarData.getKey())) {
                // Appends the new entry's single day to the month already in the map.
                maps.get(calendarData.getKey()).merage(calendarData);
            } else {
                maps.put(calendarData.getKey(), calendarData);
            }
        }
        // values() yields the months in ascending key order.
        calendars = new ArrayList<>(maps.values());
        adapter.notifyDataSetChanged();
    }

    public void setMaxHeight(int maxHeight) {
        rv.setMaxHeight(maxHeight);
    }

    /**
     * One month of the calendar: year, month and the days that have data. day is the day of the
     * string the entry was built from.
     */
    public class CalendarData {
        public int year;
        public int month;
        public int day;
        public List<Integer> dayList = new ArrayList<>();

        /**
         * Entry for the current date with an empty day list, used when no days are given.
         */
        public CalendarData() {
            year = CalendarUtil.getCurYear();
            month = CalendarUtil.getCurMonth();
            day = CalendarUtil.getCurDay();
        }

        public CalendarData(String string) {
            String temp[] = string.split("-");
            // Strings that do not split into exactly three parts leave year, month and day at 0,
            // and day 0 is still added to the list.
            if (temp.length == 3) {
                year = Integer.parseInt(temp[0].replaceAll("^[0]+", ""));
                month = Integer.parseInt(temp[1].replaceAll("^[0]+", ""));
                day = Integer.parseInt(temp[2].replaceAll("^[0]+", ""));
            }
            if (!dayList.contains(day)) {
                dayList.add(day);
            }
        }

        public String getKey() {
            // Month is padded to two digits; for example, month 3 of year Y gives "Y,03".
            return year + "," + (month < 10 ? "0" : "") + month;
        }

        public void merage(CalendarData calendarData) {
            // Days are appended as they are, so a date listed twice appears twice in the month's
            // list.
            dayList.addAll(calendarData.dayList);
        }
    }

    public void setOnDayClickListener(MonthViewLayout.OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }
}

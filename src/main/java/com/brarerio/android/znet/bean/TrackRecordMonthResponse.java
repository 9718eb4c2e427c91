/*
 * Monthly track summary whose InfoListBean entries each become a calendar cell. getCalendar dates
 * the cell from createdate and attaches the bean itself as extra. When the city list is not empty,
 * it labels the cell with the first city, translated through GeoRepository and shortened for the
 * locale. It adds an hours scheme when firsttime and lasttime both parse.
 */
package com.brarerio.android.znet.bean;

import android.graphics.Color;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.calendar_view.Calendar;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrackRecordMonthResponse extends ResponseData {
    public List<InfoListBean> infoList;

    public static class InfoListBean implements Serializable {
        public List<String> date;
        public String createdate;
        public String firsttime;
        public String lasttime;
        public int checkinnum;
        public int locationnum;
        public List<String> kml;
        public List<String> city;
        public List<String> country;
        public List<String> points;
        private String timezoneCreatedate;

        public Calendar getCalendar() {
            Date date = TimeUtil.getTime(createdate);
            Calendar calendar = new Calendar();
            calendar.setDate(date);
            calendar.setExtra(this);
            if (!CommonUtils.isListEmpty(city)) {
                String city_name = city.get(0);
                // Chinese label: with several cities the name is cut to 2 characters and gets the
                // ...等 suffix; a lone name longer than 4 keeps its first 3 plus "...", so a
                // 5-character name becomes 6 characters.
                if (OsUtils.isZh()) {
                    String cityZh = GeoRepository.getInstance().getCityEnToZH(city_name);
                    if (city.size() > 1) {
                        if (cityZh.length() > 2) {
                            cityZh = cityZh.substring(0, 2);
                        }
                        cityZh = cityZh + "...等";
                    } else if (cityZh.length() > 4) {
                        cityZh = cityZh.substring(0, 3) + "...";
                    }
                    calendar.setScheme(cityZh);
                } else {
                    // English label: with several cities the name is cut to 7 letters and always
                    // gets "..."; a lone name longer than 7 keeps 6 plus dots, so Barcelona
                    // becomes Barcel... alone or Barcelo... among several.
                    String cityEn = GeoRepository.getInstance().getCityZHToEn(city_name);
                    if (city.size() > 1) {
                        if (cityEn.length() > 7) {
                            cityEn = cityEn.substring(0, 7);
                        }
                        cityEn = cityEn + "...";
                    } else if (cityEn.length() > 7) {
                        cityEn = cityEn.substring(0, 6) + "...";
                    }
                    calendar.setScheme(cityEn);
                }
            }
            // Duration in hours: 08:00:00 to 10:30:00 is 9,000,000 ms / 1000 / 60 / 60 = 2.5,
            // passed to formartDouble with 1 and shown before the hours string in a fixed colour.
            Calendar.Scheme scheme = new Calendar.Scheme();
            if (!StringUtils.isEmptyString(firsttime) && !StringUtils.isEmptyString(lasttime)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date startTime = format.parse(firsttime);
                    Date endTime = format.parse(lasttime);
                    double dura = ((double) (endTime.getTime() - startTime.getTime())) / 1000 / 60 / 60;
                    double floatValue = CommonUtils.formartDouble(dura, 1);
                    scheme.setScheme(CommonUtils.getDoubleString(floatValue)
                            + MyApplication.getContext().getString(R.string.hours));
                    scheme.setShcemeColor(Color.parseColor("#FFFF6981"));
                    calendar.addScheme(scheme);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendar.setSchemeColor(Color.parseColor("#FF00C7FF"));
            return calendar;
        }

        public String getCreateDate() {
            return createdate;
        }
    }

}

/*
 * Holds parsed track file elements with a duration string and a list of dates, and builds one
 * display string listing the distinct cities named in the elements' descriptions.
 */
package com.brarerio.android.znet.ftutil.kml_file.browser;

import com.amap.api.maps.model.LatLng;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.Date;
import java.util.List;

public class KmlFileInfo {

    public List<KmlFileElementBean> beans;

    public String duration;

    public List<Date> dates;

    public KmlFileInfo(List<KmlFileElementBean> bean, String duration, List<Date> dates) {
        this.beans = bean;
        this.duration = duration;
        this.dates = dates;
    }

    /**
     * Returns an empty string when beans is empty or every description is null.
     */
    public String getCity() {
        StringBuilder builder = new StringBuilder();

        if (!CommonUtils.isListEmpty(beans)) {
            for (KmlFileElementBean temp : beans) {
                if (temp.description == null) {
                    continue;
                }

                // Each description is translated through GeoRepository; a trailing 市 is dropped
                // only when the result is longer than two characters, so two-character names keep
                // it.
                String cityStr = GeoRepository.getInstance().getCityEnToZH(temp.description);
                if (cityStr.length() > 2 && cityStr.endsWith("市")) {
                    cityStr = cityStr.substring(0, cityStr.length() - 1);
                }
                // Duplicates are checked by substring against the whole joined text, so a name
                // contained in an earlier one is also skipped.
                if (!builder.toString().contains(cityStr + "")) {
                    if (!builder.toString().isEmpty()) {
                        builder.append("、");
                    }
                    builder.append(cityStr);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 原始轨迹文件解析bean
     */
    public static class KmlFileElementBean {
        public String name;
        public String description;
        public String type;
        public List<LatLng> points;
    }
}

/*
 * Holds a reverse-geocoding reply, with JSON keys mapped by Gson annotations, and turns the first
 * feature into country, province, city and address strings. parseReGeoAddress fills only the
 * instance fields. parseReGeoAddressAndSave also writes them to PreferenceUtil under key_city,
 * key_province, key_country and key_adress, and may then replace the stored city with the
 * province. Both parsers read only features.get(0). They take province and city first from the
 * feature's own type and then from its context entries, and they rewrite some country labels. The
 * getters return whatever the last parse or setter left.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.util.List;

public class ReGeoAddressResponse {
    private static final String TAG = "ReGeoAddressResponse";
    String province;

    /**
     * 城市名称
     */
    String city;
    /**
     * 国家
     */
    String country;

    String address;


    /**
     * Prefers the address field, which a parse or setAddress sets, and otherwise reads place_name
     * of the first feature, so it works even before any parse; returns null when address is empty
     * and there are no features.
     */
    public String getAddress() {
        if (StringUtils.isNotEmptyString(address)) {
            return address;
        }
        if (features == null || features.size() == 0) {
            return null;
        }
        return features.get(0).place_name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Success means only that at least one feature came back; it does not check that any country,
     * province or city was found.
     */
    public boolean isSuccess() {
        return features != null && features.size() > 0;
    }

    /**
     * Returns early when there are no features. The address is set before the context check, so a
     * feature without context still yields an address but leaves province, city and country as
     * they were.
     */
    public void parseReGeoAddress() {
        if (features == null || features.size() == 0) {
            return;
        }
        Debug.d(TAG, features.toString());
        FeaturesBean f = features.get(0);
        if (!TextUtils.isEmpty(f.place_name)) {
            address = f.place_name;
        }
        List<FeaturesBean.ContextBean> context = f.context;
        if (context == null || CommonUtils.isListEmpty(context)) {
            return;
        }
        // The feature itself may be the region or the city, so place_type is checked before the
        // context loop; a context entry of the same kind later in the loop overwrites these
        // values.
        if (f.place_type.contains("region")) {
            province = StringUtils.handleString(f.text);
        }
        if (f.place_type.contains("city")) {
            city = StringUtils.handleString(f.text);
        }
        // Context entries are matched by substring of their id, in list order, so the last
        // matching entry of each kind wins; bean.text is rewritten in place, which changes the
        // feature object as well.
        for (int i = 0; i < f.context.size(); i++) {
            FeaturesBean.ContextBean bean = f.context.get(i);
            if (bean.id.contains("country")) {
                // Several country labels are rewritten to shorter ones; the Taiwan-labelled
                // variants also set province, which a later region entry in the context can still
                // overwrite.
                if ("中华人民共和国".equals(bean.text)) {
                    bean.text = "中国";
                }
                if ("大韩民国".equals(bean.text)) {
                    bean.text = "韩国";
                }
                if ("台湾".equals(bean.text) || "臺灣".equals(bean.text) || "台灣".equals(bean.text)) {
                    bean.text = "中国";
                    province = "台湾";
                }
                if ("Taiwan".equals(bean.text)) {
                    bean.text = "中国";
                    province = "台湾";
                }
                country = StringUtils.handleString(bean.text);
            } else if (bean.id.contains("region")) {
                province = StringUtils.handleString(bean.text);
            } else if (bean.id.contains("place")) {
                city = StringUtils.handleString(bean.text);
            }
        }

        // For these city names, with English forms compared case-insensitively, province and
        // country take the city value: city "Singapore" gives country = province = "Singapore".
        if (StringUtils.isNotEmptyString(city)
                && (TextUtils.equals("新加坡", city)
                || TextUtils.equals("singapore", city.toLowerCase())
                || TextUtils.equals("摩纳哥", city)
                || TextUtils.equals("monaco", city.toLowerCase())
                || TextUtils.equals("梵蒂冈", city)
                || TextUtils.equals("vatican city", city.toLowerCase())
        )) {
            province = country = city;
        }

        Debug.log(TAG, "定位结果：" + "COUNTRY " + country + "PROVINCE " + province + "CITY " + city + "ADDRESS " + address);
    }


    /**
     * Same parsing as parseReGeoAddress but persisted. Here place_name goes to key_adress even
     * when there is no context, and the city is also taken from the feature's id when it contains
     * place, not only from place_type.
     */
    public void parseReGeoAddressAndSave() {
        if (features == null || features.size() == 0) {
            return;
        }
        Debug.d(TAG, features.toString());
        FeaturesBean f = features.get(0);
        if (!TextUtils.isEmpty(f.place_name)) {
            PreferenceUtil.put("key_adress", f.place_name);
        }
        if (f.id.contains("place")) {
            city = StringUtils.handleString(f.text);
        }
        List<FeaturesBean.ContextBean> context = f.context;
        if (context == null || CommonUtils.isListEmpty(context)) {
            return;
        }
        // Blanks the three stored location keys once context is known to exist; they are written
        // again below from the parsed fields, which may still be null.
        PreferenceUtil.put("key_city", "");
        PreferenceUtil.put("key_province", "");
        PreferenceUtil.put("key_country", "");
        if (f.place_type.contains("region")) {
            province = StringUtils.handleString(f.text);
        }
        if (f.place_type.contains("city")) {
            city = StringUtils.handleString(f.text);
        }
        for (int i = 0; i < f.context.size(); i++) {
            FeaturesBean.ContextBean bean = f.context.get(i);
            if (bean.id.contains("country")) {
                if ("中华人民共和国".equals(bean.text)) {
                    bean.text = "中国";
                }
                if ("大韩民国".equals(bean.text)) {
                    bean.text = "韩国";
                }
                if ("台湾".equals(bean.text) || "臺灣".equals(bean.text)
                        || "台灣".equals(bean.text)) {
                    bean.text = "中国";
                    province = "台湾";
                }
                if ("Taiwan".equals(bean.text)) {
                    bean.text = "中国";
                    province = "台湾";
                }
                country = StringUtils.handleString(bean.text);
            } else if (bean.id.contains("region")) {
                province = StringUtils.handleString(bean.text);
            } else if (bean.id.contains("place")) {
                city = StringUtils.handleString(bean.text);
            }
        }
        if (city != null && (
                TextUtils.equals("新加坡", city)
                        || TextUtils.equals("singapore", city.toLowerCase()) || TextUtils.equals("摩纳哥", city)
                        || TextUtils.equals("monaco", city.toLowerCase()) || TextUtils.equals("梵蒂冈", city)
                        || TextUtils.equals("vatican city", city.toLowerCase())
        )) {
            province = country = city;
        }
        // Stores the parsed values; the blocks below only ever overwrite key_city and never the
        // city field, so getCity() and the stored city can differ.
        PreferenceUtil.put("key_city", city);
        PreferenceUtil.put("key_province", province);
        PreferenceUtil.put("key_country", country);


        // center is read in reverse list order, element 1 then element 0, for the foreign-location
        // check; that adjustment runs only when the check passes and the feature language is
        // zh-Hans.
        if (f.center != null) {
            if (MapUtils.isForeignLatLng(f.center.get(1), f.center.get(0)) && "zh-Hans".equals(f.language)) {
                // With no city, the province stands in as the stored city.
                if (StringUtils.isEmptyString(city)) {
                    if (!StringUtils.isEmptyString(province)) {
                        PreferenceUtil.put("key_city", province);
                    }
                }

                // When the city has no Chinese characters but the province does, the province
                // replaces it in storage, so the stored city ends up as Chinese text.
                if (!StringUtils.isEmptyString(city) && !CommonUtils.isContainChinese(city)
                        && !StringUtils.isEmptyString(province) && CommonUtils.isContainChinese(province)) {
                    PreferenceUtil.put("key_city", province);
                }
            }

            // Independent of the language check, the province becomes the stored city whenever
            // GeoRepository's city cache contains it, either as is or after handleString with
            // every 省 character removed.
            if (!TextUtils.isEmpty(province)) {
                if (!StringUtils.isEmptyString(province)) {
                    if (GeoRepository.getInstance().containsCacheCity(province)
                            || GeoRepository.getInstance().containsCacheCity(StringUtils.handleString(province).replaceAll("省", ""))) {
                        PreferenceUtil.put("key_city", province);
                    }
                }
            }

        }

        Debug.log(TAG, "海外定位结果：" + PreferenceUtil.get("key_country", "") + "KEY_COUNTRY" + PreferenceUtil.get("key_province", "")
                + "KEY_PROVINCE" + PreferenceUtil.get("key_city", "") + "KEY_ADDRESS" + PreferenceUtil.get("key_adress", ""));
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    /**
     * Filled from the JSON; the parsers and getAddress read only its first element, and isSuccess
     * only its size.
     */
    public List<FeaturesBean> features;

    public static class FeaturesBean {

        public String id;
        public String type;
        public Integer relevance;
        public PropertiesBean properties;
        @SerializedName("text_zh-Hans")
        public String text_zhHans;
        @SerializedName("language_zh-Hans")
        public String language_zhHans;
        @SerializedName("place_name_zh-Hans")
        public String place_name_zhHans;
        public String text;
        public String language;
        public String place_name;
        public GeometryBean geometry;
        public List<String> place_type;
        public List<Double> bbox;
        public List<Double> center;
        public List<ContextBean> context;

        public static class PropertiesBean {
            public String wikidata;
        }

        public static class GeometryBean {
            public String type;
            public List<Double> coordinates;
        }

        /**
         * A parent area of the feature; its id is matched by substring (country, region, place) to
         * decide which parsed field its text fills.
         */
        public static class ContextBean {
            public String id;
            public String wikidata;
            @SerializedName("text_zh-Hans")
            public String text_zhHans;
            @SerializedName("language_zh-Hans")
            public String language_zhHans;
            public String text;
            public String language;
            public String short_code;

            @Override
            public String toString() {
                return "ContextBean{" +
                        "id='" + id + '\'' +
                        ", wikidata='" + wikidata + '\'' +
                        ", text_zhHans='" + text_zhHans + '\'' +
                        ", language_zhHans='" + language_zhHans + '\'' +
                        ", text='" + text + '\'' +
                        ", language='" + language + '\'' +
                        ", short_code='" + short_code + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "FeaturesBean{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", relevance=" + relevance +
                    ", properties=" + properties +
                    ", text_zhHans='" + text_zhHans + '\'' +
                    ", language_zhHans='" + language_zhHans + '\'' +
                    ", place_name_zhHans='" + place_name_zhHans + '\'' +
                    ", text='" + text + '\'' +
                    ", language='" + language + '\'' +
                    ", place_name='" + place_name + '\'' +
                    ", geometry=" + geometry +
                    ", place_type=" + place_type +
                    ", bbox=" + bbox +
                    ", center=" + center +
                    ", context=" + context +
                    '}';
        }
    }
}

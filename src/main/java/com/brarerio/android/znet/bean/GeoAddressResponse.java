/*
 * Reads a geocoding result and turns its first location into a LatLonPoint. getLatlngPoint takes
 * results[0].locations[0].displayLatLng and, where AMap reports data for that point, converts it
 * from GPS into AMap coordinates. Elsewhere it passes the point through unchanged. isSuccess only
 * reads info.statuscode. The nested beans are plain public holders for the response fields.
 */
package com.brarerio.android.znet.bean;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

public class GeoAddressResponse {

    public InfoBean info;
    public OptionsBean options;
    public List<ResultsBean> results;


    /**
     * Returns null when there are no results or no locations, and also when conversion throws. The
     * caller gets null either way and cannot tell which case happened.
     */
    public LatLonPoint getLatlngPoint() {
        if (results == null || CommonUtils.isListEmpty(results)) return null;
        // Only the first result and its first location are ever used; any later entries are
        // ignored.
        ResultsBean bean = results.get(0);
        if (CommonUtils.isListEmpty(bean.locations)) return null;
        // Uses displayLatLng rather than latLng. Its Double values are unboxed here, so
        // displayLatLng and both of its coordinates must be present.
        LatLng latLng = new LatLng(bean.locations.get(0).displayLatLng.lat,
                bean.locations.get(0).displayLatLng.lng);
        // GPS coordinates are converted to AMap coordinates where AMap has data
        if (CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude)) {
            // Each call builds a new converter from the application context; the converter is not
            // kept between calls.
            CoordinateConverter mConverter = new CoordinateConverter(MyApplication.getContext());
            mConverter.from(CoordinateConverter.CoordType.GPS);
            try {
                mConverter.coord(latLng);
                LatLng amapLatLng = mConverter.convert();
                return new LatLonPoint(amapLatLng.latitude, amapLatLng.longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after convert() has thrown, so a point inside AMap coverage that fails
            // to convert gives null rather than the raw coordinates.
            return null;
        } else {
            // Outside AMap coverage the input coordinates are returned as they are, unconverted.
            return new LatLonPoint(latLng.latitude, latLng.longitude);
        }
    }

    public boolean isSuccess() {
        // A missing info block counts as failure; otherwise only statuscode 0 means success, so
        // any other code, for example 400, gives false.
        return info == null ? false : info.statuscode == 0;
    }

    public static class InfoBean {

        public int statuscode;
    }

    public static class OptionsBean {

        /**
         * Wrapper types let each option stay null when it is absent, unlike the primitive
         * statuscode, which reads 0 when unset.
         */
        public Boolean ignoreLatLngInput;
        public Integer maxResults;
        public Boolean thumbMaps;
    }

    public static class ResultsBean {

        public ProvidedLocationBean providedLocation;
        public List<LocationsBean> locations;

        public static class ProvidedLocationBean {

            public String location;
        }

        public static class LocationsBean {

            public String street;
            public Boolean dragPoint;
            public String adminArea1;
            public String geocodeQuality;
            public String sideOfStreet;
            public String type;
            public String linkId;
            public String adminArea4;
            public LatLngBean latLng;
            public String adminArea5;
            public String adminArea6;
            public String postalCode;
            public String adminArea3;
            public String unknownInput;
            public String geocodeQualityCode;
            public DisplayLatLngBean displayLatLng;
            public String adminArea1Type;
            public String adminArea5Type;
            public String adminArea4Type;
            public String adminArea3Type;
            public String adminArea6Type;

            public static class LatLngBean {

                public Double lng;
                public Double lat;

            }

            public static class DisplayLatLngBean {

                public Double lng;
                public Double lat;

            }
        }
    }
}

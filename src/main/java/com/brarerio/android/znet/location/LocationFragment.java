/*
 * Shows live GNSS readings from the platform LocationManager while the fragment is resumed.
 * onResume checks the fine location permission, shows the last known GPS fix, and registers a
 * location listener and a satellite status callback on the main looper; onPause removes both. The
 * listener feeds showLocation and the callback feeds showSatellites. Each writes into the view
 * binding, which is created in onCreateView and cleared in onDestroyView. The address line comes
 * from the app's location manager singleton, not from the fix.
 */
package com.brarerio.android.znet.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brarerio.android.znet.databinding.FragmentLocationBinding;
import com.brarerio.android.znet.databinding.SatelliteInfoRowBinding;

import java.util.Locale;

/**
 * The GPS page of the cellular tab: the device's own GNSS fix (position, altitude, speed,
 * bearing, accuracy) and one table row per satellite in view.
 */
public class LocationFragment extends Fragment {

    /**
     * Minimum interval in milliseconds between GPS updates; the distance filter is 0, so a device
     * that is not moving still gets updates.
     */
    private static final long MIN_TIME = 1000L;

    private FragmentLocationBinding mBinding;
    private LocationManager mLocationManager;
    /**
     * Held as fields so the same instances are passed to register and unregister; a new lambda in
     * onPause would not match the registered one, and updates would continue.
     */
    private final LocationListener mLocationListener = this::showLocation;
    private final GnssStatus.Callback mGnssStatusCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            showSatellites(status);
        }
    };

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentLocationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLocationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Stays visible until showLocation receives the first fix.
        mBinding.tvNoLocationInfo.setVisibility(View.VISIBLE);
        mBinding.tvType.setText(LocationManager.GPS_PROVIDER.toUpperCase(Locale.ROOT));
        // Baseband carrier-to-noise values exist only from Android 11, so the column header is
        // hidden on older systems and each row shows "-" there.
        mBinding.tvBasebandCn0.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        // Without the permission, nothing is registered and only the tip shows. The check runs on
        // every resume, so a permission granted later takes effect when the user returns.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.tvTip.setText("需要定位权限才能显示GPS信息");
            return;
        }
        // This tip asks the user to turn on GPS and shows only while the GPS provider is disabled;
        // its text is set even when it is hidden.
        mBinding.tvTip.setVisibility(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? View.GONE : View.VISIBLE);
        mBinding.tvTip.setText("请打开GPS");
        // Shows the cached fix at once, so the page is not empty while it waits for the first new
        // update.
        Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            showLocation(last);
        }
        // Updates are delivered on the main looper, so they can change views directly.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, 0, mLocationListener, Looper.getMainLooper());
        mLocationManager.registerGnssStatusCallback(mGnssStatusCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops GPS use while the page is not in front.
        mLocationManager.removeUpdates(mLocationListener);
        mLocationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment stops holding the destroyed views; both display methods check
        // for null.
        mBinding = null;
    }

    private void showLocation(@NonNull Location location) {
        // A callback can still arrive after the view is gone; nothing is drawn then.
        if (mBinding == null) {
            return;
        }
        mBinding.tvNoLocationInfo.setVisibility(View.GONE);
        mBinding.tvLocationType.setText(location.getProvider());
        // Locale.ROOT keeps a dot as the decimal separator whatever the device language.
        mBinding.tvLa.setText(String.format(Locale.ROOT, "%.6f", location.getLatitude()));
        mBinding.tvLo.setText(String.format(Locale.ROOT, "%.6f", location.getLongitude()));
        mBinding.tvAltitude.setText(location.hasAltitude() ? String.format(Locale.ROOT, "%.1f m", location.getAltitude()) : "-");
        mBinding.tvAccuracy.setText(location.hasAccuracy() ? String.format(Locale.ROOT, "%.1f m", location.getAccuracy()) : "-");
        // m/s to km/h
        mBinding.tvSpeed.setText(location.hasSpeed() ? String.format(Locale.ROOT, "%.1f km/h", location.getSpeed() * 3.6f) : "-");
        mBinding.tvBear.setText(location.hasBearing() ? String.format(Locale.ROOT, "%.1f°", location.getBearing()) : "-");
        mBinding.tvAddress.setText(ZNetLocationManager.getInstance().getSaveAddress());
    }

    private void showSatellites(@NonNull GnssStatus status) {
        if (mBinding == null) {
            return;
        }
        int used = 0;
        // The table is rebuilt on each status report, so rows for satellites no longer in view
        // disappear.
        mBinding.tableLayout.removeAllViews();
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) {
                used++;
            }
            // Inflated with attach set to true, so each row joins the table as it is built.
            SatelliteInfoRowBinding row = SatelliteInfoRowBinding.inflate(getLayoutInflater(), mBinding.tableLayout, true);
            row.tvSvid.setText(String.valueOf(status.getSvid(i)));
            row.satelliteConstellation.setText(getConstellationName(status.getConstellationType(i)));
            row.tvCn0Hz.setText(String.format(Locale.ROOT, "%.1f", status.getCn0DbHz(i)));
            row.tvElevationDegrees.setText(String.format(Locale.ROOT, "%.0f°", status.getElevationDegrees(i)));
            row.tvAzimuthDegrees.setText(String.format(Locale.ROOT, "%.0f°", status.getAzimuthDegrees(i)));
            // Converts Hz to MHz, so 1575420000 Hz shows as "1575.42 MHz".
            row.tvCarrierFrequencyHz.setText(status.hasCarrierFrequencyHz(i)
                    ? String.format(Locale.ROOT, "%.2f MHz", status.getCarrierFrequencyHz(i) / 1e6) : "-");
            // The SDK check must come first, because hasBasebandCn0DbHz exists only from Android
            // 11.
            row.tvBasebandCn0.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && status.hasBasebandCn0DbHz(i)
                    ? String.format(Locale.ROOT, "%.1f", status.getBasebandCn0DbHz(i)) : "-");
            row.tvHasAlmanac.setText(status.hasAlmanacData(i) ? "Y" : "N");
            row.ephemeris.setText(status.hasEphemerisData(i) ? "Y" : "N");
            // The view named almanac shows whether the satellite is used in the fix, while
            // tvHasAlmanac shows whether almanac data is present.
            row.almanac.setText(status.usedInFix(i) ? "Y" : "N");
        }
        // Satellites used in the fix over satellites in view: 8 used out of 20 gives "8/20".
        mBinding.tvSatelliteCount.setText(used + "/" + status.getSatelliteCount());
    }

    private static String getConstellationName(int type) {
        switch (type) {
            case GnssStatus.CONSTELLATION_GPS:
                return "GPS";
            case GnssStatus.CONSTELLATION_GLONASS:
                return "GLONASS";
            case GnssStatus.CONSTELLATION_BEIDOU:
                return "BEIDOU";
            case GnssStatus.CONSTELLATION_GALILEO:
                return "GALILEO";
            case GnssStatus.CONSTELLATION_QZSS:
                return "QZSS";
            case GnssStatus.CONSTELLATION_SBAS:
                return "SBAS";
            case GnssStatus.CONSTELLATION_IRNSS:
                return "IRNSS";
            default:
                // Any constellation type not listed above shows as "UNKNOWN".
                return "UNKNOWN";
        }
    }
}

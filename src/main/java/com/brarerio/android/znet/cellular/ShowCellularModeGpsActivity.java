/*
 * Shows where a hunted cell was recorded. The caller passes every value as a string extra through
 * startActivity. onCreate fills the parameter rows, then splits the "gps" extra and, if it has two
 * parts, starts the map. When the map is ready it is centred on the point, and a marker is drawn
 * from an inflated layout that shows the time.
 */
package com.brarerio.android.znet.cellular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.databinding.ActivityShowCellularModeGpsBinding;
import com.brarerio.android.znet.databinding.LayoutMarkerCellularModeCellGpsBinding;
import com.brarerio.android.znet.widget.map.BaseMapActivity;

/**
 * Where a hunted cell was seen: its parameters, and a marker labelled with the time at the
 * position ("lng,lat") recorded with it.
 */
public class ShowCellularModeGpsActivity extends BaseMapActivity {

    private ActivityShowCellularModeGpsBinding mBinding;

    /**
     * Every value is passed as text; null extras are handled through StringUtils.handleString when
     * read, and gps must be "lng,lat".
     */
    public static void startActivity(Context context, String time, String gps, String rsrp, String pci, String tac,
                                     String band, String earfcn, String cellId) {
        Intent intent = new Intent(context, ShowCellularModeGpsActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("gps", gps);
        intent.putExtra("rsrp", rsrp);
        intent.putExtra("pci", pci);
        intent.putExtra("tac", tac);
        intent.putExtra("band", band);
        intent.putExtra("earfcn", earfcn);
        intent.putExtra("cell_id", cellId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShowCellularModeGpsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Intent intent = getIntent();
        // Wraps the RSRP text, so "-95" shows as "RSRP -95 dBm"; no number check is made.
        mBinding.tvTitle.setText("RSRP " + StringUtils.handleString(intent.getStringExtra("rsrp")) + " dBm");
        mBinding.tvPciValue.setText(StringUtils.handleString(intent.getStringExtra("pci")));
        mBinding.tvTacValue.setText(StringUtils.handleString(intent.getStringExtra("tac")));
        mBinding.tvBandValue.setText(StringUtils.handleString(intent.getStringExtra("band")));
        mBinding.tvEarfcnValue.setText(StringUtils.handleString(intent.getStringExtra("earfcn")));
        mBinding.tvCellIdValue.setText(StringUtils.handleString(intent.getStringExtra("cell_id")));
        mBinding.ivBack.setOnClickListener(v -> finish());

        // Longitude comes first: "116.40,39.90" gives longitude 116.40 and latitude 39.90; any
        // parts after the second are ignored.
        String[] gps = StringUtils.handleString(intent.getStringExtra("gps")).split(",");
        if (gps.length < 2) {
            // Returning here skips initMap, so the parameter rows and back button still work, but
            // no map or marker is set up.
            return;
        }
        // Both parts must parse as decimal numbers for Double.parseDouble.
        double longitude = Double.parseDouble(gps[0]);
        double latitude = Double.parseDouble(gps[1]);
        aMap = initMap(() -> {
            // Note the order: moveCamera takes latitude first, although the extra stores longitude
            // first. 16f is the zoom level.
            aMap.moveCamera(latitude, longitude, 16f);
            LayoutMarkerCellularModeCellGpsBinding marker = LayoutMarkerCellularModeCellGpsBinding.inflate(getLayoutInflater());
            marker.tvTime.setText(StringUtils.handleString(intent.getStringExtra("time")));
            // fromView draws the inflated layout into a bitmap icon, so the marker shows the time
            // as it was when the marker was added.
            aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromView(marker.getRoot())));
        }, latitude, longitude, mBinding.getRoot());
    }

    @Override
    public int getMapContainerResID() {
        return R.id.fl_map;
    }
}

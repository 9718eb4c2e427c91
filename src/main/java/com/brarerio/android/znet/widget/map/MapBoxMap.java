/*
 * Adapts a Mapbox MapView to the IMapInterface contract, whose types come from the AMap SDK, so
 * callers can drive this map with AMap LatLng, MarkerOptions and CircleOptions values. The
 * constructor adds the view to a caller's container, takes over camera and zoom from a previous
 * map and disables that map, then loads a streets style with its icons registered. Once the style
 * has loaded, onStyleLoad builds the line, circle and symbol annotation managers and the location
 * component, then signals OnMapLoadFinish. Drawing methods convert coordinates and wrap each
 * created annotation in a GeneralMarkerContainer. Markers created from options or icon names are
 * also kept in markerContainers, so symbol clicks can be matched back to them and disable and
 * setMapType can reach them.
 */
package com.brarerio.android.znet.widget.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.plugins.annotation.Circle;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ScreenShotHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

/**
 * Callers forward their host's lifecycle to the onCreate through onDestroy methods, which pass it
 * on to the MapView. The lint suppression covers the location-component calls;
 * enableLocationComponent and needShowLocation check location permission before making them.
 */
@SuppressLint("MissingPermission")
public class MapBoxMap implements IMapInterface, PermissionsListener, OnSymbolClickListener {

    private static final String TAG = "MapBoxMap";

    /**
     * SOURCE_ID and LAYER_ID name the symbol layer added in the constructor. ICON_PROPERTY is the
     * feature property that layer reads to choose between YELLOW_ICON_ID and RED_ICON_ID.
     */
    private static final String SOURCE_ID = "SOURCE_ID";
    public static final String ICON_PROPERTY = "ICON_PROPERTY";
    private static final String LAYER_ID = "LAYER_ID";
    /**
     * These ids are the keys under which bitmaps are registered in a style, and SymbolOptions
     * refer to icons only by these strings. A new style knows only the ids registered for it,
     * which is why setMapType registers them again.
     */
    public static final String RED_ICON_ID = "RED_ICON_ID";
    public static final String LOCATION_DOT = "LOCATION_DOT";
    public static final String LOCATION_RED = "LOCATION_RED";
    public static final String LOCATION_BLUE = "LOCATION_BLUE";
    public static final String DOT_BLUE = "DOT_BLUE";
    private static final String YELLOW_ICON_ID = "YELLOW_ICON_ID";
    /**
     * Set by setOnMarkerClickListener. While it is null, onAnnotationClick still consumes symbol
     * clicks but reports nothing.
     */
    private GeneralMarkerContainer.OnGeneralMarkerClickListener onMarkerClickListener;
    /**
     * Holds an AMap map-type constant: normal once the map is ready, then whatever setMapType last
     * received.
     */
    private int mMapType;
    /**
     * Seeded from the location manager's last fix, then overwritten by a previous map's camera in
     * the constructor and by moveCamera. getLatitude and getLongtitude fall back to these fields
     * until the map is ready.
     */
    private double latitude = ZNetLocationManager.getInstance().getLatitude();
    private double longitude = ZNetLocationManager.getInstance().getLongitude();
    /**
     * Zero means unset: onMapReady replaces 0 with 15, so a previous map that reports zoom 0 also
     * ends up at 15.
     */
    private float zoom;
    /**
     * The caller's FrameLayout. It holds the map view plus any overlay views added by
     * addMarkerInScreenCenter and showUserLocationBtn.
     */
    FrameLayout mMapContainer;
    /**
     * Created in the constructor and set to null only when the fade-out in disable finishes, so
     * null checks still see the view during that half second.
     */
    private MapView mMapBoxMapView;
    /**
     * Null until getMapAsync delivers the map; most camera methods return early while it is null.
     */
    private MapboxMap mMapBoxMap;
    /**
     * The line, circle and symbol managers are built in onStyleLoad against the first loaded style
     * and set to null in onDestroy. setMapType swaps the style without rebuilding them.
     */
    private LineManager lineManager;
    private CircleManager circleManager;
    private SymbolManager symbolManager;
    /**
     * Created by the first drawCustomView call, not in onStyleLoad.
     */
    private MarkerViewManager markerViewManager;
    public AndroidGesturesManager gesturesManager;
    /**
     * The single marker reused by addMarker(lat, lng): later calls move its symbol instead of
     * creating a new one. clearMap removes it and resets the field to null. It is not added to
     * markerContainers.
     */
    GeneralMarkerContainer redLocationMarker;
    /**
     * Holds the markers created by addMarker(MarkerOptions) and addMarker(LatLng, String).
     * onAnnotationClick searches it to map a clicked Symbol back to its container, setMapType
     * reads their icon ids, and disable empties it.
     */
    List<GeneralMarkerContainer> markerContainers = new ArrayList<>();

    /**
     * Builds the map view with texture rendering and tilt gestures off, then adds it to
     * containerView with the given layout params. It drives the view through create, start and
     * resume at once rather than waiting for host callbacks; the state passed to onCreate is null.
     */
    public MapBoxMap(FrameLayout containerView,
                     FrameLayout.LayoutParams layoutParams,
                     IMapInterface preInterface,
                     OnMapLoadFinish onMapLoadFinish
    ) {
        Debug.log(TAG, "初始化海外地图");
        // Inherits the camera of the map being replaced, then disables that map, so the switch
        // keeps the same view of the world.
        if (preInterface != null) {
            latitude = preInterface.getLatitude();
            longitude = preInterface.getLongtitude();
            zoom = preInterface.getZoom();
            preInterface.disable();
        }
        mMapContainer = containerView;
        MapboxMapOptions options = MapboxMapOptions.createFromAttributes(containerView.getContext());
        // Texture mode renders into a TextureView, which, unlike a SurfaceView, respects view
        // alpha, as the fade-out in disable needs.
        options.textureMode(true);
        options.tiltGesturesEnabled(false);
        mMapBoxMapView = new MapView(containerView.getContext(), options);
        containerView.addView(mMapBoxMapView, layoutParams);
        mMapBoxMapView.onCreate(null);
        // The map arrives asynchronously. mMapBoxMap is set first here, and it is the field the
        // early-return guards elsewhere check.
        mMapBoxMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                mMapBoxMap = mapboxMap;
                // A zoom of 0, from an absent previous map or one that reported 0, becomes 15.
                if (zoom == 0) {
                    zoom = 15f;
                }
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(zoom).tilt(0).build()));
                // Starts as normal to match the streets style loaded just below; setMapType
                // changes it later.
                mMapType = AMap.MAP_TYPE_NORMAL;
                // Registers every icon bitmap before the style loads, so symbols can name them as
                // soon as the managers exist; LOCATION_DOT and DOT_BLUE use the same bitmap. The
                // layer's match expression maps ICON_PROPERTY to an image. For example, a feature
                // whose property is "YELLOW_ICON_ID" gets the yellow image, while any other value,
                // or none, falls back to RED_ICON_ID. The icons are anchored at their bottom edge,
                // so the point sits under the pin's tip.
                mapboxMap.setStyle(new Style.Builder()
                        .fromUri("mapbox://styles/mapbox/streets-v11")
                        .withImage(RED_ICON_ID, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.mipmap.dinwgei))
                        .withImage(LOCATION_DOT, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.mipmap.location))
                        .withImage(YELLOW_ICON_ID, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.drawable.mapbox_marker_icon_default))
                        .withImage(LOCATION_RED, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.mipmap.dingwei_red))
                        .withImage(LOCATION_BLUE, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.mipmap.dingwei_blue))
                        .withImage(DOT_BLUE, BitmapFactory.decodeResource(containerView.getContext().getResources(), R.mipmap.location))
                        .withLayer(
                                new SymbolLayer(LAYER_ID, SOURCE_ID)
                                        .withProperties(
                                                PropertyFactory.iconImage(
                                                        Expression.match(
                                                                Expression.get(ICON_PROPERTY),
                                                                Expression.literal(RED_ICON_ID),
                                                                Expression.stop(YELLOW_ICON_ID, YELLOW_ICON_ID),
                                                                Expression.stop(RED_ICON_ID, RED_ICON_ID)
                                                        )
                                                ),
                                                PropertyFactory.iconAllowOverlap(true),
                                                PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM)
                                        )
                        ), new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        // Annotation methods work only after this runs, because onStyleLoad is
                        // where the managers and the style field are set.
                        MapBoxMap.this.onStyleLoad(style, mapboxMap, onMapLoadFinish);
                    }
                });
            }
        });
        // The view is started and resumed right away, so it renders even if the host's own onStart
        // and onResume have already passed.
        mMapBoxMapView.onStart();
        mMapBoxMapView.onResume();
    }

    /**
     * Activates and shows the location component with camera tracking and compass rendering, but
     * only when location permission is granted. It reads the style field, so onStyleLoad must have
     * run before it is called.
     */
    @SuppressLint("WrongConstant")
    private void enableLocationComponent() {
        // Only when location permissions are granted
        if (PermissionsManager.areLocationPermissionsGranted(mMapContainer.getContext())) {
            // Get an instance of the LocationComponent.
            LocationComponent locationComponent = mMapBoxMap.getLocationComponent();

            // Activate the LocationComponent
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(mMapContainer.getContext(),style).build());

            // Enable to make the LocationComponent visible
            locationComponent.setLocationComponentEnabled(true);

            // Set the LocationComponent's camera mode
            locationComponent.setCameraMode(CameraMode.TRACKING);

            // Set the LocationComponent's render mode
            locationComponent.setRenderMode(RenderMode.COMPASS);

            // set location update interval
            LocationEngineRequest request = new LocationEngineRequest.Builder(5000).build();
            // LocationEngineRequest takes its interval in milliseconds, so updates are requested
            // every 5 seconds.
            locationComponent.setLocationEngineRequest(request);
        }
    }

    /**
     * Adds a fixed pin view centred over the container rather than an annotation. The pin does not
     * follow coordinates: it marks the camera target only while the map view fills the container.
     * Each call adds another view, and clearMap leaves it alone because it is a child of the
     * container, not of the map view.
     */
    @Override
    public void addMarkerInScreenCenter() {
        View markerView = LayoutInflater.from(mMapContainer.getContext()).inflate(R.layout.layout_marker, mMapContainer, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mMapContainer.addView(markerView, params);
    }

    /**
     * Activated in onStyleLoad. needShowLocation, setMyLocationStyle and updateLocation do nothing
     * while it is null.
     */
    private LocationComponent locationComponent;
    /**
     * The currently loaded style. addMarker(MarkerOptions) registers icons in it, and setMapType
     * replaces it only after the new style has loaded.
     */
    private Style style;

    /**
     * Set in onStyleLoad; setScrollGesturesEnabled and setZoomGesturesEnabled are ignored before
     * then.
     */
    private UiSettings uiSettings;

    /**
     * Runs after the first style loads. It hides the logo, attribution and compass, turns off
     * tilt, rotate and quick-zoom gestures, and localises labels. It then creates the annotation
     * managers, activates a pulsing location component and, last of all, notifies the caller.
     */
    private void onStyleLoad(@NotNull Style style, @NotNull MapboxMap mapboxMap, OnMapLoadFinish onMapLoadFinish) {
        uiSettings = mapboxMap.getUiSettings();
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setQuickZoomGesturesEnabled(false);
        LocalizationPlugin localizationPlugin = new LocalizationPlugin(mMapBoxMapView, mMapBoxMap, style);
        // Match the map's label language with the device's active language
        localizationPlugin.matchMapLanguageWithDeviceDefault();
        localizationPlugin.setMapLanguage(Locale.getDefault());
        // Each manager is bound to the style passed here, and the annotations it creates are drawn
        // in layers of that style.
        lineManager = new LineManager(mMapBoxMapView, mMapBoxMap, style);
        circleManager = new CircleManager(mMapBoxMapView, mapboxMap, style);
        symbolManager = new SymbolManager(mMapBoxMapView, mapboxMap, style);
        gesturesManager = new AndroidGesturesManager(mMapContainer.getContext());
        // Allowing overlap keeps close symbols visible instead of letting collision detection hide
        // some of them.
        symbolManager.setIconAllowOverlap(true);
        // Symbol clicks are routed to onAnnotationClick.
        symbolManager.addClickListener(this);

        // Stored before the caller is notified, so addMarker(MarkerOptions) can register icons as
        // soon as the load callback fires.
        this.style = style;


        // The location dot pulses at 40% alpha with a bounce interpolator.
        LocationComponentOptions customLocationComponentOptions = LocationComponentOptions.builder(mMapContainer.getContext())
                .pulseEnabled(true)
                .pulseAlpha(.4f)
                .pulseInterpolator(new BounceInterpolator())
                .build();


        LocationComponentActivationOptions locationComponentActivationOptions =
                LocationComponentActivationOptions.builder(mMapContainer.getContext(),style)
                        .locationComponentOptions(customLocationComponentOptions)
                        .build();

        // Get an instance of the component and activate it with the built options
        locationComponent = mapboxMap.getLocationComponent();
        // This only activates the component; it stays hidden until needShowLocation(true) or
        // setMyLocationStyle enables it.
        locationComponent.activateLocationComponent(locationComponentActivationOptions);

        // Runs last, so the style, managers and location component are all in place when the
        // caller reacts.
        if (onMapLoadFinish != null) {
            onMapLoadFinish.onLoadFinish();
        }
    }


    @Override
    public GeneralMarkerContainer addCircle(CircleOptions circleOptions) {
        // Converts AMap circle options into a Mapbox circle annotation with a fixed red fill at
        // 20% opacity. The radius in metres becomes pixels at the centre's latitude and the
        // current zoom; the circle keeps that pixel size when the zoom changes later.
        com.mapbox.mapboxsdk.plugins.annotation.CircleOptions options = new com.mapbox.mapboxsdk.plugins.annotation.CircleOptions()
                .withCircleRadius(metresToPixels(circleOptions.getRadius(), circleOptions.getCenter().latitude))
                .withGeometry(Point.fromLngLat(
                        circleOptions.getCenter().longitude,
                        circleOptions.getCenter().latitude))
                .withCircleColor("#ff455e")
                .withCircleOpacity(0.2f)
                .withCircleStrokeOpacity(0.2f)
                .withCircleStrokeWidth((float) SizeUtil.dip2px(mMapContainer.getContext(), 1))
                .withCircleStrokeColor(("#ff455e"));
        // The circle is wrapped but not added to markerContainers, so disable's per-container loop
        // does not reach it.
        return new GeneralMarkerContainer(this, circleManager.create(options));
    }

    /**
     * Mapbox circle radii are in pixels, AMap's in metres: converts metres at the given latitude
     * and the current zoom.
     */
    float metresToPixels(double metres, double latitude) {
        // Mapbox circle radii are in pixels and AMap's are in metres. For example, 100 m at a
        // latitude and zoom where the projection gives 2 metres per pixel yields a radius of 50.
        // Zooming in shrinks the metres per pixel, so the same distance gives more pixels.
        // mMapBoxMap must be set before this is called.
        return (float) (metres / mMapBoxMap.getProjection().getMetersPerPixelAtLatitude(latitude));
    }

    /**
     * Keeps one red marker. The first call creates a RED_ICON_ID symbol at 1.3 times its size, and
     * later calls move that same symbol. Returns null until both the view and the symbol manager
     * exist.
     */
    @Override
    public GeneralMarkerContainer addMarker(double lat, double lng) {
        if (mMapBoxMapView == null || symbolManager == null)
            return null;
        if (redLocationMarker != null && redLocationMarker.symbol != null) {
            // setLatLng changes only the local object; update pushes the change to the manager so
            // the map redraws it.
            redLocationMarker.symbol.setLatLng(new LatLng(lat, lng));
            symbolManager.update(redLocationMarker.symbol);
        } else {
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(lat, lng))
                    .withIconImage(RED_ICON_ID)
                    .withIconSize(1.3f);
            redLocationMarker = new GeneralMarkerContainer(this, symbolManager.create(symbolOptions));
        }
        return redLocationMarker;
    }

    @Override
    public List<GeneralMarkerContainer> addMarkers(ArrayList<MarkerOptions> markerOptionsList) {
        // With null or empty input, the current shared list comes back unchanged.
        if (markerOptionsList == null || markerOptionsList.size() == 0)
            return markerContainers;
        // addMarker appends each non-null container to the shared field list. The same list
        // object is returned.
        markerOptionsList.stream().map(new Function<MarkerOptions, GeneralMarkerContainer>() {
            @Override
            public GeneralMarkerContainer apply(MarkerOptions markerOptions) {
                // Options without an icon bitmap, and any call made before the style loads, give
                // null; the filter drops those results.
                return addMarker(markerOptions);
            }
        }).filter(new Predicate<GeneralMarkerContainer>() {
            @Override
            public boolean test(GeneralMarkerContainer generalMarkerContainer) {
                return generalMarkerContainer != null;
            }
        }).collect(Collectors.toList());
        return markerContainers;
    }

    /**
     * Deletes all lines and symbols, including the red marker, and removes the custom marker
     * views. Circles are not deleted, and markerContainers keeps its entries.
     */
    @Override
    public void clearMap() {
        if (mMapBoxMapView != null) {
            if (lineManager != null)
                lineManager.deleteAll();
            if (symbolManager != null) {
                if (redLocationMarker != null) {
                    // Resetting the field makes the next addMarker(lat, lng) create a fresh symbol
                    // rather than update one that deleteAll has already removed.
                    redLocationMarker.remove();
                    redLocationMarker = null;
                }
                symbolManager.deleteAll();
            }
            if (markerViewManager != null) {
                // Remove every child except the first one
                int count = mMapBoxMapView.getChildCount();
                // Walks from the last child down to index 1, so child 0 survives. With 3 children
                // it removes index 2, then index 1.
                for (int i = count; i > 1; --i) {
                    mMapBoxMapView.removeViewAt(i-1);
                }
                markerViewManager.onDestroy();
            }
        }
    }

    /**
     * Each of these delete helpers ignores a null annotation and does nothing once onDestroy has
     * nulled the matching manager.
     */
    public void deleteCircle(Circle circle) {
        if (circleManager != null && circle != null)
            circleManager.delete(circle);
    }

    public void deleteLine(Line line) {
        if (lineManager != null && line != null)
            lineManager.delete(line);
    }

    public void deleteSymbol(Symbol symbol) {
        if (symbolManager != null && symbol != null) {
            symbolManager.delete(symbol);
        }
    }

    /**
     * Tears this map down when another takes over. It deletes the tracked symbols and empties
     * markerContainers, then pauses, stops and destroys the view, and finally fades it out over
     * 500 ms before removing it from the container.
     */
    @Override
    public void disable() {
        Debug.log(TAG, "隐藏海外地图");
        if (symbolManager != null) {
            markerContainers.forEach(new Consumer<GeneralMarkerContainer>() {
                @Override
                public void accept(GeneralMarkerContainer generalMarkerContainer) {
                    // Nulling the symbol detaches the container: setMapType and onAnnotationClick
                    // skip containers whose symbol is null.
                    if (generalMarkerContainer != null && generalMarkerContainer.symbol != null) {
                        symbolManager.delete(generalMarkerContainer.symbol);
                        generalMarkerContainer.symbol = null;
                    }
                }
            });
            markerContainers.clear();
            // deleteAll also removes symbols that are not in the list, such as the red marker's.
            symbolManager.deleteAll();
        }
        if (mMapBoxMapView != null) {
            mMapBoxMapView.onPause();
            mMapBoxMapView.onStop();
            mMapBoxMapView.onDestroy();
            Debug.log(TAG, "mMapBoxMapView.onDestroy");
        }
        if (mMapBoxMapView != null)
        mMapBoxMapView.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Debug.log(TAG, "移除MapBoxMapView");
                mMapContainer.removeView(mMapBoxMapView);
                mMapBoxMapView.setVisibility(View.GONE);
                mMapBoxMapView = null;
            }
        });
    }

    /**
     * Converts the AMap points to Mapbox points and draws a line of width 5 in the manager's
     * default style. Returns null when lineManager is not ready.
     */
    @Override
    public GeneralMarkerContainer drawColorfulLine(List<com.amap.api.maps.model.LatLng> latLngs, List<Integer> colors) {
        if (lineManager != null) {
            List<com.mapbox.mapboxsdk.geometry.LatLng> list = new ArrayList<>();
            list.addAll(latLngs.stream().map(new Function<com.amap.api.maps.model.LatLng, com.mapbox.mapboxsdk.geometry.LatLng>() {
                @Override
                public com.mapbox.mapboxsdk.geometry.LatLng apply(com.amap.api.maps.model.LatLng latLng) {
                    return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.latitude, latLng.longitude);
                }
            }).collect(Collectors.toList()));

            LineOptions options = new LineOptions()
                    .withLatLngs(list)
                    .withLineWidth(5f);
            // An empty point list gives null instead of an empty line.
            if (list.size() > 0)
                return new GeneralMarkerContainer(this, lineManager.create(options));
        }
        return null;
    }

    /**
     * Anchors an arbitrary view at a coordinate through MarkerViewManager, which repositions it as
     * the camera moves. The view is sized to wrap its content. Nothing is returned, so only
     * clearMap removes these views.
     */
    @Override
    public void drawCustomView(View customView, double lat, double lng) {
        if (markerViewManager == null) {
            markerViewManager = new MarkerViewManager(mMapBoxMapView, mMapBoxMap);
        }
        customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MarkerView markerView = new MarkerView(new com.mapbox.mapboxsdk.geometry.LatLng(lat, lng), customView);
        markerViewManager.addMarker(markerView);
    }

    /**
     * Draws a red line of width 5 from the converted points. Returns null when lineManager is
     * unset or the list is empty.
     */
    @Override
    public GeneralMarkerContainer drawLine(List<com.amap.api.maps.model.LatLng> latLngs) {
        if (lineManager != null) {
            List<com.mapbox.mapboxsdk.geometry.LatLng> list = new ArrayList<>(latLngs.stream().map(new Function<com.amap.api.maps.model.LatLng, com.mapbox.mapboxsdk.geometry.LatLng>() {
                @Override
                public com.mapbox.mapboxsdk.geometry.LatLng apply(com.amap.api.maps.model.LatLng latLng) {
                    return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.latitude, latLng.longitude);
                }
            }).collect(Collectors.toList()));
            LineOptions options = new LineOptions()
                    .withLatLngs(list)
                    .withLineColor(ColorUtils.colorToRgbaString(Color.RED))
                    .withLineWidth(5f);
            if (list.size() > 0)
                return new GeneralMarkerContainer(this, lineManager.create(options));
        }
        return null;
    }

    /**
     * One point: pans to it and keeps the zoom. Two or more: animates to their bounding box. Does
     * nothing for a list that CommonUtils.isListEmpty judges empty, or before the map is ready.
     */
    @Override
    public void fitBounds(List<com.amap.api.maps.model.LatLng> list) {
        if (CommonUtils.isListEmpty(list))
            return;

        if (mMapBoxMap == null)
            return;

        if (list.size() < 2) {
            mMapBoxMap.animateCamera(CameraUpdateFactory.newLatLng(new com.mapbox.mapboxsdk.geometry.LatLng(
                    list.get(0).latitude, list.get(0).longitude
            )));
        } else {
            com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder latLngBounds = new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder();
            list.forEach(new Consumer<com.amap.api.maps.model.LatLng>() {
                @Override
                public void accept(com.amap.api.maps.model.LatLng latLng) {
                    latLngBounds.include(new com.mapbox.mapboxsdk.geometry.LatLng(
                            latLng.latitude, latLng.longitude
                    ));
                }
            });
            // The padding is in pixels on every side. In a 1080 px wide view, 300 on each side
            // leaves 480 px for the width of the points.
            mMapBoxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 300));
        }
    }

    /**
     * Before the map is ready this falls back to the location manager's last fix, not to the
     * stored latitude and longitude fields.
     */
    @Override
    public com.amap.api.maps.model.LatLng getCameraPosition() {
        if (mMapBoxMap == null) {
            return new com.amap.api.maps.model.LatLng(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude());
        }
        return new com.amap.api.maps.model.LatLng(mMapBoxMap.getCameraPosition().target.getLatitude(), mMapBoxMap.getCameraPosition().target.getLongitude());
    }

    /**
     * Before the map is ready this returns the stored field, which the constructor or moveCamera
     * set.
     */
    @Override
    public double getLatitude() {
        if (mMapBoxMap == null)
            return latitude;
        return mMapBoxMap.getCameraPosition().target.getLatitude();
    }

    @Override
    public double getLongtitude() {
        if (mMapBoxMap == null)
            return longitude;
        return mMapBoxMap.getCameraPosition().target.getLongitude();
    }

    @Override
    public String getMapContentApprovalNumber() {
        return "";
    }

    /**
     * Renders an off-screen snapshot at the container's current pixel size from the current
     * camera, then hands the bitmap to ScreenShotHelper. The listener receives the saved file's
     * absolute path, or an empty string when the file is missing or empty, or when the snapshot
     * fails. Needs both the view and the map to be set.
     */
    @Override
    public void getMapScreenShot(ScreenShotListener listener) {
        Debug.log(TAG, "getMapScreenShot");
        MapSnapshotter mapSnapshotter = new MapSnapshotter(mMapBoxMapView.getContext(), new MapSnapshotter.Options(mMapContainer.getWidth(), mMapContainer.getHeight()));
        mapSnapshotter.setCameraPosition(mMapBoxMap.getCameraPosition());
        mapSnapshotter.start(new MapSnapshotter.SnapshotReadyCallback() {
                                 @Override
                                 public void onSnapshotReady(MapSnapshot snapshot) {
                                     Bitmap bitmap = snapshot.getBitmap();
                                     ScreenShotHelper.onMapScreenShotSaveCallback onMapScreenShotSaveCallback = new ScreenShotHelper.onMapScreenShotSaveCallback() {
                                         @Override
                                         public void onScreenShotSave(File saveFile) {
                                             // An empty path tells the listener that no usable
                                             // file was written.
                                             String path = "";
                                             if (saveFile != null && saveFile.exists() && saveFile.length() > 0) {
                                                 path = saveFile.getAbsolutePath();
                                             }
                                             listener.onScreenShotResult(path);
                                         }
                                     };
                                     ScreenShotHelper.saveScreenShot(bitmap, onMapScreenShotSaveCallback, mMapContainer, mMapBoxMapView);
                                 }
                             },
                new MapSnapshotter.ErrorHandler() {
                    @Override
                    public void onError(String error) {
                        // A snapshot error is reported the same way as a missing file: as an empty
                        // path.
                        Debug.log(TAG, "MapSnapshotter.ErrorHandler" + error);
                        listener.onScreenShotResult("");
                    }
                });
    }

    /**
     * Returns the last value set, even while the new style is still loading.
     */
    @Override
    public int getMapType() {
        return mMapType;
    }

    /**
     * Always null: this map has no AMap UiSettings.
     */
    @Override
    public com.amap.api.maps.UiSettings getUiSettings() {
        return null;
    }

    /**
     * Falls back to Constants.MAP_ZOOM_LEVEL before the map or its camera exists.
     */
    @Override
    public float getZoom() {
        if (mMapBoxMap == null || mMapBoxMap.getCameraPosition() == null) {
            return Constants.MAP_ZOOM_LEVEL;
        }
        return (float) mMapBoxMap.getCameraPosition().zoom;
    }

    /**
     * Asks the map which zoom would fit both corners with 10 px padding on each side, without
     * moving the camera. Returns FT_UTIL_ZOOM_LEVEL before the map is ready or when no camera
     * fits.
     */
    @Override
    public float getZoomToSpanLevel(com.amap.api.maps.model.LatLng leftLatLng, com.amap.api.maps.model.LatLng rightLatLng) {
        if (mMapBoxMap == null)
            return Constants.FT_UTIL_ZOOM_LEVEL;
        CameraPosition cameraPosition = mMapBoxMap.getCameraForLatLngBounds(
                new LatLngBounds.Builder().include(MapUtils.transferLatLng(leftLatLng)).include(
                        MapUtils.transferLatLng(rightLatLng)
                ).build(),
                new int[]{10, 10, 10, 10});
        if (cameraPosition == null)
            return Constants.FT_UTIL_ZOOM_LEVEL;
        return (float) cameraPosition.zoom;
    }

    /**
     * Stores the target, then jumps to it without animation and keeps the zoom. Before the map is
     * ready the call is ignored and the fields stay as they were.
     */
    @Override
    public void moveCamera(double lat, double lng) {
        if (mMapBoxMap == null)
            return;
        this.latitude = lat;
        this.longitude = lng;
        mMapBoxMap.moveCamera(CameraUpdateFactory.newLatLng(new com.mapbox.mapboxsdk.geometry.LatLng(
                lat, lng
        )));
    }

    /**
     * Shows or hides the location dot. Ignored before onStyleLoad has run or without location
     * permission.
     */
    @Override
    public void needShowLocation(boolean isNeed) {
        if (locationComponent == null || !PermissionsManager.areLocationPermissionsGranted(mMapContainer.getContext()))
            return;

        locationComponent.setLocationComponentEnabled(isNeed);
    }

    /**
     * Forwards the host's saved state; the constructor has already called onCreate(null) once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mMapBoxMapView.onCreate(savedInstanceState);
    }

    /**
     * The managers are destroyed and nulled first, so later drawing calls hit their null guards;
     * the view is destroyed after them.
     */
    @Override
    public void onDestroy() {
        if (markerViewManager != null) {
            markerViewManager.onDestroy();
            markerViewManager = null;
        }
        if (lineManager != null) {
            lineManager.onDestroy();
            lineManager = null;
        }
        if (symbolManager != null) {
            symbolManager.onDestroy();
            symbolManager = null;
        }
        if (circleManager != null) {
            circleManager.onDestroy();
            circleManager = null;
        }
        if (mMapBoxMapView != null)
            mMapBoxMapView.onDestroy();
    }

    /**
     * Permission callbacks take no action in this class.
     */
    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {

    }

    @Override
    public void onLowMemory() {
        mMapBoxMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        mMapBoxMapView.onPause();
    }

    @Override
    public void onPermissionResult(boolean granted) {

    }

    @Override
    public void onResume() {
        mMapBoxMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMapBoxMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        mMapBoxMapView.onStart();
    }

    @Override
    public void onStop() {
        mMapBoxMapView.onStop();
    }

    /**
     * Switches between satellite-streets, for MAP_TYPE_SATELLITE, and streets, for any other
     * value. A new style starts with only the images its builder registers. So, before the swap,
     * it copies the bitmaps behind the tracked markers' icon ids out of the old style. Once the
     * new style loads, the fixed icons and those copies are added and the style field points to
     * it.
     */
    @Override
    public void setMapType(int mapType) {
        mMapType = mapType;
        final Map<String, Bitmap> markerImages = new HashMap<>();
        // Images can be read only from a fully loaded style. If the old style is still loading,
        // marker icons are not carried over.
        if (style != null && style.isFullyLoaded()) {
            for (GeneralMarkerContainer container : markerContainers) {
                // For example, a marker added with the title "A" has icon id "A": its bitmap is
                // saved under "A" and re-added, so the symbol keeps its image in the new style.
                if (container != null && container.symbol != null && container.symbol.getIconImage() != null) {
                    Bitmap image = style.getImage(container.symbol.getIconImage());
                    if (image != null)
                        markerImages.put(container.symbol.getIconImage(), image);
                }
            }
        }
        Style.OnStyleLoaded onLoaded = new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style newStyle) {
                newStyle.addImage(LOCATION_DOT, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.location));
                newStyle.addImage(YELLOW_ICON_ID, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.drawable.mapbox_marker_icon_default));
                newStyle.addImage(LOCATION_RED, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.dingwei_red));
                newStyle.addImage(LOCATION_BLUE, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.dingwei_blue));
                newStyle.addImage(DOT_BLUE, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.location));
                for (Map.Entry<String, Bitmap> entry : markerImages.entrySet()) {
                    newStyle.addImage(entry.getKey(), entry.getValue());
                }
                // The style field changes only here, after the new style has fully loaded.
                style = newStyle;
            }
        };
        if (mapType == AMap.MAP_TYPE_SATELLITE) {
            // The replacement style registers RED_ICON_ID in its builder; the other icons and the
            // marker images are added once it loads, and onStyleLoad does not run again.
            mMapBoxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11").withImage(RED_ICON_ID, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.dinwgei)), onLoaded);
        } else {
            mMapBoxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11").withImage(RED_ICON_ID, BitmapFactory.decodeResource(mMapContainer.getContext().getResources(), R.mipmap.dinwgei)), onLoaded);
        }
    }

    /**
     * Enables the location component, which onStyleLoad activated; an exception thrown while
     * enabling is caught and ignored.
     */
    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (locationComponent == null)
            return;
        try {
            locationComponent.setLocationComponentEnabled(true);
        } catch (Exception e) {

        }
    }

    /**
     * Registers two listeners on each call. Every camera step calls onCameraMove, and when motion
     * stops onCameraChangeFinish receives the target and zoom. Ignored before the map is ready,
     * and repeated calls add listeners rather than replacing them.
     */
    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        if (mMapBoxMap == null) {
            return;
        }
        mMapBoxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                listener.onCameraMove();
            }
        });
        mMapBoxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (listener != null) {
                    listener.onCameraChangeFinish(getCameraPosition().latitude,
                            getCameraPosition().longitude,
                            getZoom());
                }
            }
        });
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        if (listener == null) {
            return;
        }
        // Returning false leaves the click unconsumed, so other map click handlers still receive
        // it.
        mMapBoxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(@NonNull com.mapbox.mapboxsdk.geometry.LatLng point) {
                listener.onMapClick(point.getLatitude(), point.getLongitude());
                return false;
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnMapTouchListener(final AMap.OnMapTouchListener onMapTouchListener) {
        // Observes raw touches only; returning false lets the map view still handle them as
        // gestures.
        mMapBoxMapView.setOnTouchListener((v, event) -> {
            if (null != onMapTouchListener) {
                onMapTouchListener.onTouch(event);
            }
            return false;
        });
    }

    @Override
    public void setOnMarkerClickListener(GeneralMarkerContainer.OnGeneralMarkerClickListener listener) {
        // onAnnotationClick reads this field on each symbol click.
        onMarkerClickListener = listener;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) {
        // Ignored until onStyleLoad has set uiSettings.
        if (uiSettings != null) {
            uiSettings.setScrollGesturesEnabled(enable);
        }
    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) {
        if (uiSettings != null) {
            uiSettings.setZoomGesturesEnabled(enable);
        }
    }

    @Override
    public void showInfoWindow() {

    }

    @Override
    public void showUserLocationBtn() {
        // Adds a button view at the container's bottom-left; a tap jumps to the location manager's
        // current fix at zoom 15. Each call adds another button.
        View view = LayoutInflater.from(mMapContainer.getContext()).inflate(R.layout.layout_userlocation_btn, mMapContainer, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        mMapContainer.addView(view, params);
        view.findViewById(R.id.rsl_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCamera(
                        ZNetLocationManager.getInstance().getLatitude(),
                        ZNetLocationManager.getInstance().getLongitude(),
                        15f
                );
            }
        });
    }

    @Override
    public void updateLocation(Location location) {
        // mMapBoxMap is checked first; isDestroyed then catches a view already torn down by
        // disable or onDestroy.
        if (mMapBoxMap == null)
            return;
        if (mMapBoxMapView.isDestroyed())
            return;
        if (location != null && locationComponent != null) {
            // Pushes an externally supplied fix into the location component, which animates the
            // dot to it.
            locationComponent.forceLocationUpdate(location);
        }
    }

    /**
     * Stores the requested zoom before clamping it. A zoom above 25 is sent to the camera as 20: a
     * request for 30 moves the camera to 20 while the field keeps 30, and 22 passes through
     * unchanged.
     */
    @Override
    public void moveCamera(double lat, double lng, float zoom) {
        if (mMapBoxMap == null)
            return;
        this.latitude = lat;
        this.longitude = lng;
        this.zoom = zoom;
        if (zoom > 25) {
            zoom = 20;
        }
        mMapBoxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.mapbox.mapboxsdk.geometry.LatLng(
                lat, lng
        ), zoom));
    }

    @Override
    public void updateLocation(com.amap.api.maps.model.LatLng latLng) {
        if (mMapBoxMap == null)
            return;
        if (mMapBoxMapView.isDestroyed())
            return;
        if (latLng != null && locationComponent != null) {
            // The Location has only latitude and longitude set, with no accuracy, bearing or time,
            // and is tagged with the GPS provider name.
            Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            locationComponent.forceLocationUpdate(location);
        }
    }

    /**
     * Matches the clicked Symbol against markerContainers by equals and reports the first hit to
     * the listener. It returns true on every path, so the click is always consumed. Symbols
     * outside the list, such as the red marker, produce no callback.
     */
    @Override
    public boolean onAnnotationClick(Symbol symbol) {
        if (onMarkerClickListener == null) {
            return true;
        }
        if (markerContainers == null || markerContainers.isEmpty())
            return true;
        markerContainers.stream().filter(new Predicate<GeneralMarkerContainer>() {
            @Override
            public boolean test(GeneralMarkerContainer container) {
                return symbol.equals(container.symbol);
            }
        }).findFirst().ifPresent(new Consumer<GeneralMarkerContainer>() {
            @Override
            public void accept(GeneralMarkerContainer generalMarkerContainer) {
                if (generalMarkerContainer != null) {
                    onMarkerClickListener.onMarkerClick(generalMarkerContainer);
                } else {
                    onMarkerClickListener.onMarkerClick(new GeneralMarkerContainer(MapBoxMap.this, symbol));
                }
            }
        });
        return true;
    }

    /**
     * Drops null points before converting them, then draws a line of width 5 in the given ARGB
     * colour, converted to an rgba string. Returns null when lineManager is unset or no points
     * remain.
     */
    @Override
    public GeneralMarkerContainer drawLine(List<com.amap.api.maps.model.LatLng> list, int color) {
        if (lineManager == null)
            return null;
        List<com.mapbox.mapboxsdk.geometry.LatLng> latLngs =
                list.stream().filter(Objects::nonNull)
                        .map(new Function<com.amap.api.maps.model.LatLng, com.mapbox.mapboxsdk.geometry.LatLng>() {
                            @Override
                            public com.mapbox.mapboxsdk.geometry.LatLng apply(com.amap.api.maps.model.LatLng latLng) {
                                return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.latitude, latLng.longitude);
                            }
                        }).collect(Collectors.toList());
        LineOptions options = new LineOptions()
                .withLatLngs(latLngs)
                .withLineColor(ColorUtils.colorToRgbaString(color))
                .withLineWidth(5f);
        if (latLngs.size() > 0)
            return new GeneralMarkerContainer(this, lineManager.create(options));
        return null;
    }

    @Override
    public void moveCamera(com.amap.api.maps.model.LatLngBounds latLngBounds, int padding) {
        if (mMapBoxMap == null)
            return;
        // Jumps without animation so the bounds fit inside the view, with padding in pixels;
        // MapUtils converts the AMap bounds.
        mMapBoxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.transferBounds(latLngBounds), padding));
    }

    /**
     * Registers the icon bitmap in the current style under the title text, then creates a symbol
     * at 1.3 times size that uses it, and tracks the container. The title is the image key: two
     * markers with the same title share one id, and the later addImage replaces the bitmap for
     * both. A null title becomes "null". Returns null when the options, icon, bitmap or style are
     * missing.
     */
    @Override
    public GeneralMarkerContainer addMarker(MarkerOptions markerOptions) {
        if (markerOptions == null)
            return null;
        if (markerOptions.getIcon() == null)
            return null;
        if (markerOptions.getIcon().getBitmap() == null)
            return null;
        if (style == null)
            return null;
        style.addImage(markerOptions.getTitle() + "", markerOptions.getIcon().getBitmap());
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(MapUtils.transferLatLng(markerOptions.getPosition()))
                .withIconImage(markerOptions.getTitle() + "")
                .withIconSize(1.3f);
        Symbol symbol = symbolManager.create(symbolOptions);
        // 更新symbol状态
        symbolManager.update(symbol);
        GeneralMarkerContainer container = new GeneralMarkerContainer(this, symbol);
        markerContainers.add(container);
        return container;
    }

    @Override
    public void moveCamera(float zoom) {
        // Changes only the zoom, keeping the current target; ignored before the map is ready.
        if (mMapBoxMap == null)
            return;
        mMapBoxMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * markerName must already be an image id in the current style, such as LOCATION_RED or an
     * earlier marker's title, because unlike addMarker(MarkerOptions) no bitmap is added here.
     */
    @Override
    public GeneralMarkerContainer addMarker(com.amap.api.maps.model.LatLng latLng, String markerName) {
        if (symbolManager == null)
            return null;
        SymbolOptions symbolOptions = new SymbolOptions()
                .withLatLng(MapUtils.transferLatLng(latLng))
                .withIconImage(markerName)
                .withIconSize(1.3f);
        Symbol symbol = symbolManager.create(symbolOptions);
        GeneralMarkerContainer container = new GeneralMarkerContainer(this, symbol);
        markerContainers.add(container);
        return container;
    }

    /**
     * Called from onStyleLoad after the style, the managers and the location component have been
     * set up.
     */
    public interface OnMapLoadFinish {
        void onLoadFinish();
    }
}

/*
 * Forwards create, resume, pause and destroy events from an androidx Lifecycle to the wrapped
 * TextureMapView, so once this observer is registered with an owner's lifecycle the map view
 * follows it; each handler does nothing when the view is null.
 */
package com.brarerio.android.znet.widget.map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.maps.TextureMapView;

/**
 * 地图生命周期
 */
public class AMapLifecycleObserver implements LifecycleObserver {

    TextureMapView mapView;

    public AMapLifecycleObserver(TextureMapView mapView) {
        this.mapView = mapView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        if (mapView != null) {
            // No saved state is passed, so the view is always created from a null Bundle.
            mapView.onCreate(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if(mapView != null){
            mapView.onDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        if(mapView != null){
            mapView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        if(mapView != null){
            mapView.onResume();
        }
    }
}

/*
 * Wraps one map object from AMap or Mapbox (a marker, symbol, circle, polyline or line) so callers
 * can move, resize, raise and remove it without knowing which engine drew it. The constructor
 * sorts the object by type into the matching field and copies its position or vertices as AMap
 * LatLng values. Later calls act on whichever fields are non-null. Mapbox objects are deleted
 * through the owning MapBoxMap and redrawn through an annotation manager read by reflection, so
 * iMapInterface must be the MapBoxMap that created them.
 */
package com.brarerio.android.znet.widget.map;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.brarerio.android.znet.util.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 为了兼容高德和MapBox的Marker的Point的代码，统一高德和MapBox的二这类型，隐藏其内部的类型的区别
* 点的对象
 */

public class GeneralMarkerContainer {

    public Marker marker;

    /*****************为了兼容mapBox,最终Marker对应的LatLng都会保存在此地********************/
    LatLng latLng;

    //平台
    IMapInterface iMapInterface;

    //内部点的对象
    public Symbol symbol;

    //高德的线
    public Polyline polyline;

    public Circle circle;

    public com.mapbox.mapboxsdk.plugins.annotation.Circle mapBoxCircle;

    //MapBox的线
    public Line line;

    /**
     * Vertices of a polyline or line in AMap LatLng form; empty for point-like objects and cleared
     * on remove.
     */
    List<LatLng> points = new ArrayList<>();

    public GeneralMarkerContainer( IMapInterface iMapInterface, Object object) {
        this.iMapInterface = iMapInterface;
        // A null object leaves every field null, so getPosition yields (0, 0) and remove has
        // nothing to do.
        if (object == null) {
            return;
        }
        if (object instanceof Marker) {
            //高德的点
            this.marker = (Marker) object;
            latLng = marker.getPosition();
        }
        if (object instanceof Polyline) {
            //高德的Polyline
            this.polyline = (Polyline) object;
            points.addAll(polyline.getPoints());
        }

        if (object instanceof Line) {
            //mapBox的Line
            this.line = (Line) object;
            points.addAll(MapUtils.transferLatLngs(line.getLatLngs()));
        }

        if (object instanceof Circle) {
            this.circle = (Circle) object;
            latLng = circle.getCenter();
        }
        if (object instanceof Symbol) {
            //MapBox的点的对象
            this.symbol = (Symbol) object;
            latLng = MapUtils.transferLatLng(symbol.getLatLng());
        }
        // A Mapbox circle sets no latLng here, so getPosition returns (0, 0) until setPosition is
        // called.
        if (object instanceof com.mapbox.mapboxsdk.plugins.annotation.Circle) {
            //MapBox的圆
            mapBoxCircle = (com.mapbox.mapboxsdk.plugins.annotation.Circle) object;
        }
    }
    public List<LatLng> getPoints() {
        return points;
    }

    public LatLng getPosition() {
        // A missing position is replaced by (0, 0) and stored, so callers never receive null.
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        return latLng;
    }


    /**
     * Declared synchronized, so concurrent removes of the same container run one after another.
     */
    public synchronized void remove() {
        //移除线，点，圆
        if (marker != null) {
            marker.remove();
        }
        if (circle != null) {
            circle.remove();
        }
        if (symbol != null) {
            // Mapbox symbols, circles and lines can only be deleted through a MapBoxMap owner;
            // with any other owner they stay on the map.
            if (iMapInterface != null && iMapInterface instanceof MapBoxMap) {
                ((MapBoxMap) iMapInterface).deleteSymbol(symbol);
            }
        }
        if (mapBoxCircle != null) {
            if (iMapInterface != null && iMapInterface instanceof MapBoxMap) {
                ((MapBoxMap) iMapInterface).deleteCircle(mapBoxCircle);
                points.clear();
            }
        }
        if (polyline != null) {
            polyline.remove();
            points.clear();
        }
        if (line != null) {
            if (iMapInterface != null && iMapInterface instanceof MapBoxMap) {
                ((MapBoxMap) iMapInterface).deleteLine(line);
                points.clear();
            }
        }
    }

    /*设置新的坐标，来切换位置*/
    public void setPosition(LatLng latLng) {
        // The new position is stored first so getPosition matches, then each object that is
        // present is moved.
        this.latLng = latLng;
        //移动点
        if (marker != null) {
            marker.setPosition(latLng);
        }
        if (symbol != null) {
            symbol.setLatLng(MapUtils.transferLatLng(latLng));
            try {
                // The symbol's annotationManager field is read by reflection and asked to redraw
                // the changed symbol; any failure is only printed.
                AnnotationManager annotationManager = (AnnotationManager) ReflectUtils.getValue(symbol, "annotationManager");
                annotationManager.update(symbol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (circle != null) {
            circle.setCenter(latLng);
        }
        if (mapBoxCircle != null) {
            // Point.fromLngLat takes the longitude first.
            mapBoxCircle.setGeometry(Point.fromLngLat(latLng.longitude, latLng.latitude));
        }
    }


    //为圆设置新的半径
    public void setRadius(int radius){
        if (circle!=null){
            // AMap circles take the radius in metres directly.
            circle.setRadius(radius);
        }
        if (mapBoxCircle!=null){
            // The radius is in metres, as for AMap; only MapBoxMap creates Mapbox circles.
            mapBoxCircle.setCircleRadius(((MapBoxMap) iMapInterface).metresToPixels(radius, mapBoxCircle.getLatLng().getLatitude()));
            try {
                AnnotationManager annotationManager = (AnnotationManager) ReflectUtils.getValue(mapBoxCircle, "annotationManager");
                annotationManager.update(mapBoxCircle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //点设置到最上层
    public void setToTop(){
        if (marker!=null){
            marker.setToTop();
        }
        if (symbol!=null){
            // Mapbox draws symbols in sort-key order, so a key of 100 puts this symbol above
            // symbols with lower keys.
            symbol.setSymbolSortKey(100f);
        }
    }

    /**
     * Pushes direct changes on the symbol to the map; it has an effect only for a symbol backed by
     * MapBoxMap.
     */
    public void update(){
        if(iMapInterface != null && iMapInterface instanceof MapBoxMap){
            if (symbol!=null){
                try {
                    AnnotationManager annotationManager = (AnnotationManager) ReflectUtils.getValue(symbol, "annotationManager");
                    annotationManager.update(symbol);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnGeneralMarkerClickListener{
        void onMarkerClick(GeneralMarkerContainer generalMarkerContainer);
    }
}

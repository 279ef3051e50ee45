// Stand-in for the map SDK's map controller: keeps the status, type, my-location state and overlays the code sets.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private MapStatus status = new MapStatus(12f, new LatLng(39.9087, 116.3975));
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    final List<Overlay> overlays = new ArrayList<>();

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        float zoom = Float.isNaN(s.zoom) ? status.zoom : Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), s.zoom));
        status = new MapStatus(zoom, s.target != null ? s.target : status.target);
    }

    /**
     * Applies the update at once, just like setMapStatus. The SDK animates the camera, so there
     * the status changes over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public float getMaxZoomLevel() {
        return 21f;
    }

    public float getMinZoomLevel() {
        return 4f;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = new Overlay(this, options);
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }
}

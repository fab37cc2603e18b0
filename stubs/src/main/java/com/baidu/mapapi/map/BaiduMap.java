// Stand-in for the Baidu Map SDK: the map's state (camera, overlays, info window, layers); nothing is rendered.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Overlay> mOverlays = new ArrayList<>();
    /**
     * The listener is only stored and never called, as no marker is drawn to be tapped; the SDK
     * calls it when a marker is tapped.
     */
    private OnMarkerClickListener mMarkerClickListener;
    private MapStatus mMapStatus;
    private MyLocationData mLocationData;
    private InfoWindow mInfoWindow;
    /**
     * These flags are only stored and read back: no traffic layer, compass or location dot is
     * drawn, unlike the SDK's map.
     */
    private boolean mTraffic;
    private boolean mCompass = true;
    private boolean mMyLocation;

    BaiduMap() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public boolean isTrafficEnabled() {
        return mTraffic;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTraffic = enabled;
    }

    public boolean isCompassEnable() {
        return mCompass;
    }

    public void setCompassEnable(boolean enabled) {
        mCompass = enabled;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocation;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocation = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    /**
     * The camera moves at once. A status built without a target or zoom keeps the current one.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.mStatus;
        if (mMapStatus != null) {
            next = new MapStatus(next.target != null ? next.target : mMapStatus.target,
                    Float.isNaN(next.zoom) ? mMapStatus.zoom : next.zoom);
        }
        mMapStatus = next;
    }

    /**
     * Null until the camera has been moved once.
     */
    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void clear() {
        mOverlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        mInfoWindow = window;
    }

    public void hideInfoWindow() {
        mInfoWindow = null;
    }
}

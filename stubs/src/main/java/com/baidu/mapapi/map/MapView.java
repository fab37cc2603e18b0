// Stand-in for the Baidu Map SDK: the map view; no map tiles are drawn, its BaiduMap keeps the map's state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();
    private boolean mZoomControls = true;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // icons made by BitmapDescriptorFactory.fromResource come from this app's resources
        BitmapDescriptorFactory.sContext = context.getApplicationContext();
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        mZoomControls = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
        mMap.hideInfoWindow();
    }
}

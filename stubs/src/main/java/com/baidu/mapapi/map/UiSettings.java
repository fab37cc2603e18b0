// Stand-in for the Baidu Map SDK: the map's gesture switches.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean mRotateGestures = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() {
        return mRotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
    }
}

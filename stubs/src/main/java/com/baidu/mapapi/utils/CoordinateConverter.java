// Stand-in for the Baidu Map SDK: converts common (GCJ-02) coordinates to the map's BD-09.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        /** GCJ-02, the coordinates most other map services use */
        COMMON
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private LatLng mCoord;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        mCoord = coord;
        return this;
    }

    /**
     * GCJ-02 to BD-09: the point is turned slightly about the origin and shifted by (0.0065, 0.006).
     * Null until coord() has been given a point.
     */
    public LatLng convert() {
        if (mCoord == null) return null;
        double x = mCoord.longitude;
        double y = mCoord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}

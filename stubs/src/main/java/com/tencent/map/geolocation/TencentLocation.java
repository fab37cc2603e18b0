// Stand-in for the Tencent location SDK: a located position.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    /** Null when the city is not known. */
    String getCityCode();
}

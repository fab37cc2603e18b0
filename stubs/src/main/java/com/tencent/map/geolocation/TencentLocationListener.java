// Stand-in for the Tencent location SDK: receives location results.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error 0 with a location, otherwise a null location. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}

// Stand-in for the Tencent location SDK: a one-shot fix from the device's last known position, once the user has agreed to the privacy terms; no city lookup, so the city code is null.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class TencentLocationManager {
    private static final int ERROR_OK = 0;
    private static final int ERROR_NO_FIX = 404;
    /** Returned by a request made before the user agreed to the privacy terms. */
    private static final int ERROR_PRIVACY_NOT_AGREED = 1001;

    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final LocationManager locationManager;

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reports the newest last known position of the enabled providers, or a null location with
     * ERROR_NO_FIX when there is none or location is not permitted, to the listener before it
     * returns. Returns 0, or ERROR_PRIVACY_NOT_AGREED without calling the listener.
     */
    public int requestLocationWithScene(int scene, TencentLocationListener listener) {
        if (!userAgreePrivacy) {
            return ERROR_PRIVACY_NOT_AGREED;
        }
        Location fix = lastKnownLocation();
        if (fix == null) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "no location");
        } else {
            listener.onLocationChanged(new DeviceLocation(fix), ERROR_OK, "OK");
        }
        return ERROR_OK;
    }

    /** Requests are answered at once, so none is left to stop. */
    public void stopLocationWithScene(int scene, TencentLocationListener listener) {
    }

    private Location lastKnownLocation() {
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    private static final class DeviceLocation implements TencentLocation {
        private final Location location;

        DeviceLocation(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getCityCode() {
            return null;
        }
    }
}

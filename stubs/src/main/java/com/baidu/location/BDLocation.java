// Stand-in for the Baidu Location SDK: a location fix (none is made here, see LocationClient).
package com.baidu.location;

import java.util.List;

public class BDLocation {

    /**
     * Nothing here ever sets these fields, so every getter gives 0 or null, unlike a fix from the
     * SDK.
     */
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mProvince;
    private String mCity;
    private String mCityCode;
    private String mAddrStr;
    private List<Poi> mPoiList;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public List<Poi> getPoiList() {
        return mPoiList;
    }
}

// Stand-in for the Baidu Location SDK: the settings of a location request.
package com.baidu.location;

public class LocationClientOption {

    public boolean openGps;
    /** Milliseconds between fixes. */
    public int scanSpan;
    private String mCoorType;
    private boolean mNeedAddress;
    private boolean mNeedLocationDescribe;
    private boolean mNeedPoiList;

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
        mNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        mNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        mNeedPoiList = need;
    }
}

// Stand-in for the Baidu Map SDK: the corners of a visible map area.
package com.baidu.mapapi.model;

public class LatLngBounds {

    public LatLng northeast;
    public LatLng southwest;
}

// Stand-in for the Baidu Map search SDK: a place search within one city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    public String mCity;
    public String mKeyword;
}

// Stand-in for the Baidu Map search SDK: the answer to a place detail search (never made here).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}

// Stand-in for the Baidu Map search SDK: the answer to an indoor place search (never made here).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}

// Stand-in for the Baidu Map search SDK: the answer to a place search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> mAllPoi;

    PoiResult(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
    }

    /**
     * Null when the search found nothing.
     */
    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }
}

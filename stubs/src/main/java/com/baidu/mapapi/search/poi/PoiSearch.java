// Stand-in for the Baidu Map search SDK: the search service can't be reached, so every search answers "nothing found".
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        if (mListener != null) {
            mListener.onGetPoiResult(new PoiResult(null));
        }
    }

    public void destroy() {
        mListener = null;
    }
}

// Stand-in for the Baidu Location SDK: a place near a location fix.
package com.baidu.location;

public class Poi {

    private String mName;

    public String getName() {
        return mName;
    }
}

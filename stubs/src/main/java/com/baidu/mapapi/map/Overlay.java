// Stand-in for the Baidu Map SDK: an overlay added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}

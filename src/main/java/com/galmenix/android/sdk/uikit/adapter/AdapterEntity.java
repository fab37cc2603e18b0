package com.galmenix.android.sdk.uikit.adapter;

/**
 * A row of a BaseAdapter; its type picks the row layout registered with addItemType.
 */
public interface AdapterEntity {
    int getItemType();
}

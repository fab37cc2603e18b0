package com.galmenix.android.sdk.uikit.adapter;

// PLACEHOLDER: to be written from its callers.
public interface AdapterEntity {
}

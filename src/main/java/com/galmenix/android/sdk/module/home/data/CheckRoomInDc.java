package com.galmenix.android.sdk.module.home.data;

// PLACEHOLDER: to be written from its callers.
public class CheckRoomInDc {
}

package com.galmenix.android.sdk.module.call;

// PLACEHOLDER: to be written from its callers.
public class HHCall {
    public interface OnCallNext {
    }
}

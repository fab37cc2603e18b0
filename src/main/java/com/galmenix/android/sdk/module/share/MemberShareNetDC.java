package com.galmenix.android.sdk.module.share;

// PLACEHOLDER: to be written from its callers.
public class MemberShareNetDC {
}

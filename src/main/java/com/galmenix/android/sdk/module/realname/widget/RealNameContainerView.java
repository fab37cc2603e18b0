package com.galmenix.android.sdk.module.realname.widget;

// PLACEHOLDER: to be written from its callers.
public class RealNameContainerView {
}

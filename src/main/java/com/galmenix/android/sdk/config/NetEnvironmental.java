package com.galmenix.android.sdk.config;

// PLACEHOLDER: to be written from its callers.
public class NetEnvironmental {
}

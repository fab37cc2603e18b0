package com.galmenix.android.sdk.module.realname;

// PLACEHOLDER: to be written from its callers.
public class CertificatesType {
}

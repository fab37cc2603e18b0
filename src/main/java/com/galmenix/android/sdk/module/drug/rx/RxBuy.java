package com.galmenix.android.sdk.module.drug.rx;

// PLACEHOLDER: to be written from its callers.
public class RxBuy {
    public static class CheckUser implements java.io.Serializable {
    }
}

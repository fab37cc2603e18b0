package com.galmenix.android.sdk.module.call.data.entity;

// PLACEHOLDER: to be written from its callers.
public class Order {
}

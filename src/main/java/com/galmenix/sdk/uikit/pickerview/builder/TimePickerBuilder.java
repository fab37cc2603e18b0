package com.galmenix.sdk.uikit.pickerview.builder;

// PLACEHOLDER: to be written from its callers.
public class TimePickerBuilder {
}

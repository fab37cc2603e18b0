package com.galmenix.android.sdk.module.member.data;

// PLACEHOLDER: to be written from its callers.
public class HHUpdateController {
}

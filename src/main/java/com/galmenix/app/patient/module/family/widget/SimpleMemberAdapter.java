package com.galmenix.app.patient.module.family.widget;

// PLACEHOLDER: to be written from its callers.
public class SimpleMemberAdapter {
}

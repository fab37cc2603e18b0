package com.galmenix.app.patient.module.vip.widget;

// PLACEHOLDER: to be written from its callers.
public class OnPayType {
}

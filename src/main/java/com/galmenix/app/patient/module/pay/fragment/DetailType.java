package com.galmenix.app.patient.module.pay.fragment;

// PLACEHOLDER: to be written from its callers.
public class DetailType {
}

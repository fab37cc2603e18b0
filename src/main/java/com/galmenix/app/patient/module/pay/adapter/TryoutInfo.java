package com.galmenix.app.patient.module.pay.adapter;

// PLACEHOLDER: to be written from its callers.
public class TryoutInfo {
}

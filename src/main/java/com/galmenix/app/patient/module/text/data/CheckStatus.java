package com.galmenix.app.patient.module.text.data;

// PLACEHOLDER: to be written from its callers.
public class CheckStatus {
}

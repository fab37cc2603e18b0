package com.galmenix.app.patient.module.pay;

// PLACEHOLDER: to be written from its callers.
public class UpgradeInfo {
}

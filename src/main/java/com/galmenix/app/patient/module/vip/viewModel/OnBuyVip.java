package com.galmenix.app.patient.module.vip.viewModel;

// PLACEHOLDER: to be written from its callers.
public class OnBuyVip {
}

package com.galmenix.app.patient.module.pay.fragment;

/**
 * The ledgers of the pay detail screen: the drug account's.
 */
public enum DetailType {
    DRUG
}

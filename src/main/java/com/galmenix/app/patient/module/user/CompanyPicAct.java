package com.galmenix.app.patient.module.user;

// PLACEHOLDER: to be written from its callers.
public class CompanyPicAct {
}

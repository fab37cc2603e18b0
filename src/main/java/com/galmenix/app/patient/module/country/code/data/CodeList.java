package com.galmenix.app.patient.module.country.code.data;

// PLACEHOLDER: to be written from its callers.
public class CodeList {
}

package com.galmenix.app.patient.common.utils;

// PLACEHOLDER: to be written from its callers.
public class HHFilePathFromUri {
}

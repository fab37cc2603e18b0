package com.galmenix.app.patient.common.image;

// PLACEHOLDER: to be written from its callers.
public class HHImageLoader {
}

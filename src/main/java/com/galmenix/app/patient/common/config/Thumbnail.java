package com.galmenix.app.patient.common.config;

// PLACEHOLDER: to be written from its callers.
public class Thumbnail {
}

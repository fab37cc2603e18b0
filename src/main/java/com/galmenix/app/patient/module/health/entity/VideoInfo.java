package com.galmenix.app.patient.module.health.entity;

// PLACEHOLDER: to be written from its callers.
public class VideoInfo {
}

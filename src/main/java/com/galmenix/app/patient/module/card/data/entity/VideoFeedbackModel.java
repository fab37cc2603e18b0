package com.galmenix.app.patient.module.card.data.entity;

// PLACEHOLDER: to be written from its callers.
public class VideoFeedbackModel {
}

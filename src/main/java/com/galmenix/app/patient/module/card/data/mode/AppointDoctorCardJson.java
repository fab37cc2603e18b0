package com.galmenix.app.patient.module.card.data.mode;

// PLACEHOLDER: to be written from its callers.
public class AppointDoctorCardJson {
}

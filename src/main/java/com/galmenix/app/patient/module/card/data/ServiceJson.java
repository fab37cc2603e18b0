package com.galmenix.app.patient.module.card.data;

// PLACEHOLDER: to be written from its callers.
public class ServiceJson {
}

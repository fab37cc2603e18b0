package com.galmenix.app.patient.module.card.widget;

// PLACEHOLDER: to be written from its callers.
public class CardExpertInfo {
}

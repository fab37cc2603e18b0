package com.galmenix.app.patient.module.message.result;

// PLACEHOLDER: to be written from its callers.
public class SendResult {
}

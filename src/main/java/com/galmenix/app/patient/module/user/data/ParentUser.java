package com.galmenix.app.patient.module.user.data;

// PLACEHOLDER: to be written from its callers.
public class ParentUser {
}

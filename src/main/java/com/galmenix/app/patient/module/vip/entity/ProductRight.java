package com.galmenix.app.patient.module.vip.entity;

// PLACEHOLDER: to be written from its callers.
public class ProductRight {
}

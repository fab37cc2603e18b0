package com.galmenix.matisse;

// PLACEHOLDER: to be written from its callers.
public class MimeType {
}

package com.galmenix.android.sdk.pdf;

// PLACEHOLDER: to be written from its callers.
public class PDFSearchActivity {
}

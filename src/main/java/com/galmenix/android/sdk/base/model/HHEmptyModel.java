package com.galmenix.android.sdk.base.model;

/**
 * The data of a reply that carries none: only its status counts.
 */
public class HHEmptyModel {
}

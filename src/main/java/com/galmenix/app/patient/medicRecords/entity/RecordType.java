package com.galmenix.app.patient.medicRecords.entity;

/**
 * The groups of a record's media, in the order they are shown.
 */
enum RecordType {
    video, medic, check, dicom
}

package com.galmenix.app.patient.medicRecords.viewModel;

/**
 * What a RecordEvent asks for: pick photos for a component, select it, or delete paths.
 */
public enum EventType {
    photo, list, del
}

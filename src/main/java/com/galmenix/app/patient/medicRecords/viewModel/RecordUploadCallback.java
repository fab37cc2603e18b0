/*
 * Completion hook that RecordHelper fires when media exists and no upload remains.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

public interface RecordUploadCallback {
    void onComplete();
}

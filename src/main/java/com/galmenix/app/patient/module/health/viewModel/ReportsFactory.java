/*
 * Builds a ReportsViewModel for one record with the given context; HealthViewModel calls it once
 * per record.
 */
package com.galmenix.app.patient.module.health.viewModel;

import android.content.Context;

import com.galmenix.app.patient.medicRecords.entity.RecordInfo;

public class ReportsFactory {
    public static ReportsViewModel create(Context context, RecordInfo info){
        return new ReportsViewModel(context,info);
    }
}

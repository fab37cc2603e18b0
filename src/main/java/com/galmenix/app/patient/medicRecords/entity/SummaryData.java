package com.galmenix.app.patient.medicRecords.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The summary part of a medical record: the described illness, the past history and the doctor who
 * wrote it (for records from an expert or the family doctor).
 */
public class SummaryData implements Serializable {
    private String diseaseDescn;
    private String pastHis;
    public DoctorData medicRecordDoctorData;

    public String getDiseaseDescn() {
        return diseaseDescn;
    }

    public void setDiseaseDescn(String diseaseDescn) {
        this.diseaseDescn = diseaseDescn;
    }

    public String getPastHis() {
        return pastHis;
    }

    /**
     * The doctor's name and title, e.g. "张医生 主任医师"; empty when the record names no doctor.
     */
    public String doctorInfo() {
        if (medicRecordDoctorData == null) return "";
        String name = TextUtils.isEmpty(medicRecordDoctorData.doctorName) ? "" : medicRecordDoctorData.doctorName;
        if (TextUtils.isEmpty(medicRecordDoctorData.doctorTitle)) return name;
        return (name + " " + medicRecordDoctorData.doctorTitle).trim();
    }

    public static class DoctorData implements Serializable {
        public String doctorId;
        public String doctorName;
        public String doctorTitle;
    }
}

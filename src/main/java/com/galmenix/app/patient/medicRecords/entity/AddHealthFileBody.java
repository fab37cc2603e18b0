/*
 * Serializable container for a list of file entries, which starts empty so callers can add entries
 * without first checking for null.
 */
package com.galmenix.app.patient.medicRecords.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddHealthFileBody implements Serializable {

    public List<HealthFile> fileDataList = new ArrayList<>();

    public static class HealthFile implements Serializable {
        public String fileUrl;
        public String suffix;
        public String fileType;
        public String fileName;
        public long createTime;

        public HealthFile(String fileName, long createTime, String fileUrl, String suffix) {
            this.fileName = fileName;
            this.createTime = createTime;
            this.fileUrl = fileUrl;
            this.suffix = suffix;
            // The constructor sets every entry's type to "ecg", and no argument can change it,
            // although the public field can still be reassigned later.
            this.fileType = "ecg";
        }
    }
}

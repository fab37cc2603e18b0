package com.galmenix.app.patient.module.health.entity;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.module.user.entity.User;

import java.util.List;

/**
 * A member with his medical records, newest first. others carries the records sent during a video
 * consultation.
 */
public class HealthRecords extends User {
    public List<RecordInfo> medicrecords;
    public List<RecordInfo> others = Lists.newArrayList();

    /**
     * Puts a record just submitted at the front, before the server lists it.
     */
    public void addCache(RecordInfo item) {
        if (medicrecords == null) medicrecords = Lists.newArrayList();
        medicrecords.add(0, item);
    }

    /**
     * The photos and videos of all records, in record order.
     */
    public List<HPhoto> photos() {
        List<HPhoto> photos = Lists.newArrayList();
        if (medicrecords == null) return photos;
        for (RecordInfo record : medicrecords) {
            photos.addAll(record.photos());
        }
        return photos;
    }
}

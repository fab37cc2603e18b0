/*
 * Event handled by RecordHelper.onMessageEvent. The id constructor selects a section for the photo
 * or list types, while the list constructor carries the paths to delete and leaves the id at 0.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import java.util.ArrayList;

public class RecordEvent {
    public ArrayList<String> mDel;
    private int id;
    EventType mType = EventType.photo;

    public RecordEvent(int id, EventType type) {
        this.id = id;
        this.mType = type;
    }

    public RecordEvent(EventType type, ArrayList<String> list) {
        mType = type;
        this.mDel = list;
    }

    public int getId() {
        return id;
    }
}

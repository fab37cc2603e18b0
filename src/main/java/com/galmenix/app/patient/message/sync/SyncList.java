package com.galmenix.app.patient.message.sync;

import java.util.List;

/** The data of /informationFlow/list: the messages after the requested id. */
public class SyncList {
    private List<MessageItem> list;

    public List<MessageItem> getList() {
        return list;
    }
}

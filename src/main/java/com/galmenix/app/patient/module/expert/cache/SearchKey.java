/*
 * Realm record for one search keyword, where key holds its text and id holds the millisecond time
 * of its last use, which orders the history.
 */
package com.galmenix.app.patient.module.expert.cache;

import io.realm.RealmObject;

public class SearchKey extends RealmObject {
    private long id;
    private String key;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

/*
 * Keeps a history of search keywords in a dedicated Realm, opened with the search configuration
 * when the object is built. addKey stores a new keyword or, for one already present, only
 * refreshes its timestamp, so no keyword is stored twice through this class. getCachekeys returns
 * every keyword as plain strings, most recently used first. The Realm stays open until release is
 * called, so each instance should be released when it is no longer needed.
 */
package com.galmenix.app.patient.module.expert.cache;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.common.database.HpDbManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SearchDb {
    private final Realm mRealm;

    public SearchDb() {
        mRealm = Realm.getInstance(HpDbManager.getSearchConfig());
    }

    public void addKey(final String key) {
        if (isCache(key)) return;
        mRealm.beginTransaction();
        SearchKey searchKey = mRealm.createObject(SearchKey.class);
        searchKey.setKey(key);
        // The current time doubles as the id, so sorting by id orders the keywords by their last
        // use.
        searchKey.setId(System.currentTimeMillis());
        mRealm.commitTransaction();
    }

    // An existing key only gets its timestamp refreshed so it moves to the top
    private boolean isCache(final String key) {
       SearchKey cacheSearch = mRealm.where(SearchKey.class).equalTo("key",key).findFirst();
        if (cacheSearch != null) {
            mRealm.beginTransaction();
            cacheSearch.setId(System.currentTimeMillis());
            mRealm.commitTransaction();
            return true;
        }
        return false;
    }

    private List<SearchKey> allKeys() {
        RealmResults<SearchKey> result = mRealm.where(SearchKey.class).findAll().sort("id", Sort.DESCENDING);
        // copyFromRealm returns unmanaged copies, so the returned objects can still be read after
        // the Realm is closed by release.
        return mRealm.copyFromRealm(result);
    }

    public List<String> getCachekeys() {
        List<String> result = Lists.newArrayList();
        List<SearchKey> list = allKeys();
        if (list != null) {
            for (SearchKey k:list) {
                result.add(k.getKey());
            }
        }
        return result;
    }

    public void release() {
        mRealm.close();
    }
}

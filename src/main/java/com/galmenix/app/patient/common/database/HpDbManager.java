/*
 * Builds Realm configurations by file name. init must run before either getter, because Realm
 * needs its own init before configurations are built.
 */
package com.galmenix.app.patient.common.database;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The app's Realm stores: one message-card cache per uuid and one search history.
 */
public final class HpDbManager {
    /**
     * %d takes the uuid: 42 gives hp_card_42.realm, so each uuid gets its own file.
     */
    private static final String CARD = "hp_card_%d.realm";
    private static final String SEARCH = "hp_search.realm";

    private HpDbManager() {
    }

    public static void init(Context context) {
        Realm.init(context);
    }

    public static RealmConfiguration getCardConfig(long uuid) {
        return new RealmConfiguration.Builder().name(String.format(CARD, uuid)).build();
    }

    public static RealmConfiguration getSearchConfig() {
        return new RealmConfiguration.Builder().name(SEARCH).build();
    }
}

package com.galmenix.app.patient.common.config;

import android.content.Context;

import com.galmenix.app.patient.R;

/**
 * The relations a member can have to the account holder, from the resources.
 */
public class RelationConfig {

    private RelationConfig() {
    }

    public static String[] getAllRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation);
    }

    /**
     * The relations that fix the member's sex as male.
     */
    public static String[] getMaleRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_male);
    }

    /**
     * "其他": the one relation that leaves the sex to choose.
     */
    public static String getOtherFlag(Context context) {
        return context.getString(R.string.hh_relation_default_other);
    }
}

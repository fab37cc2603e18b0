package com.galmenix.android.sdk.listener;

/**
 * A call listener that decides whether the caller is on the black list.
 */
public interface HHMCallListener extends HHCallListener {
    boolean inBlackList();
}

/*
 * Propagates avatar changes: updateHeader first stores the new photo URL for the given uuid in
 * UserCache, then notifies the single registered listener if one is set. The shared instance is
 * created lazily under a class lock. addObserver replaces any earlier listener, so only the last
 * one registered is notified.
 */
package com.galmenix.app.patient.module.user.helper;

import android.content.Context;

import com.galmenix.app.patient.module.user.data.UserCache;

public class UserInfoObserver {

    private static UserInfoObserver instance = null;

    public static UserInfoObserver getInstance() {
        synchronized (UserInfoObserver.class) {
            if (null == instance) {
                instance = new UserInfoObserver();
            }
            return instance;
        }
    }

    private UserInfoObserver() {
    }

    private OnUserUpdate mListener;

    public void updateHeader(Context context, String photoUrl, long uuid) {
        UserCache.updatePhoto(context, photoUrl, uuid);
        if (null != mListener) {
            mListener.onUpdate(photoUrl, uuid);
        }
    }

    public void addObserver(OnUserUpdate listener) {
        mListener = listener;
    }

    public interface OnUserUpdate {
        void onUpdate(String photoUrl, long uuid);
    }
}

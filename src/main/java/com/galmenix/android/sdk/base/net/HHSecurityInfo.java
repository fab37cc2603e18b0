package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHWebAes;

/**
 * Encrypts and decrypts strings exchanged with the web/Flutter side under the logged-in user's
 * token (HHWebAes). create must be called once before use.
 */
public final class HHSecurityInfo {
    private static final HHSecurityInfo INSTANCE = new HHSecurityInfo();

    private Context mContext;

    private HHSecurityInfo() {
    }

    public static HHSecurityInfo getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        mContext = context.getApplicationContext();
    }

    public String encrypt(String value) {
        return HHWebAes.encrypt(value, Caches.getUserToken(mContext));
    }

    public String decrypt(String value) {
        return HHWebAes.decrypt(value, Caches.getUserToken(mContext));
    }
}

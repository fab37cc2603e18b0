// Stand-in for the number-auth SDK's AESUtils: the SDK's HHWebAes cipher (AES/ECB/PKCS#5 under the MD5 of the key text, Base64).
package com.mobile.auth.gatewayauth.utils;

import com.galmenix.android.sdk.net.HHWebAes;

import java.security.GeneralSecurityException;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String content, String key) throws GeneralSecurityException {
        return HHWebAes.encrypt(content, key);
    }
}

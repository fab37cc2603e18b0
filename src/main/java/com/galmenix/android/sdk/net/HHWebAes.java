package com.galmenix.android.sdk.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of personal fields between the app and the server: AES (ECB, PKCS#5 padding) under
 * the MD5 of the user's token, Base64 text.
 */
public final class HHWebAes {

    private HHWebAes() {
    }

    /**
     * Null when the value can't be encrypted.
     */
    public static String encrypt(String value, String userToken) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, userToken).doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value as it came when it is not text this cipher made.
     */
    public static String decrypt(String value, String userToken) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, userToken).doFinal(Base64.decode(value, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    private static Cipher cipher(int mode, String userToken) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(userToken.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}

package com.galmenix.app.patient.common.utils;

import com.orhanobut.logger.Logger;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class MD5Util {
    private MD5Util() {
    }

    /**
     * The file's MD5 as 32 lower-case hex digits, or "" when it cannot be read.
     */
    public static String getMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5Hex(in);
        } catch (Exception e) {
            Logger.e("getMD5 error:" + e.getMessage());
            return "";
        }
    }
}

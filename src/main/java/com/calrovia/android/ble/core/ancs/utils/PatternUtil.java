package com.calrovia.android.ble.core.ancs.utils;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {

    public static boolean checkSmsUriFormat(Uri uri) {
        if (uri == null || uri.toString().length() == 0) {
            return false;
        }
        Pattern p = Pattern.compile("\\d+$");

        Matcher m = p.matcher(uri.toString());

        return m.find();

    }
}

/*
 * Offers two string helpers: cutting a string so its encoded bytes fit a limit, and joining the
 * elements of an Iterable or Iterator with a separator. The Iterable form returns null for a null
 * Iterable and otherwise hands its iterator to the Iterator form.
 */
package com.calrovia.android.ble.core.utils;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Objects;

public class StringUtils {

    private static final String EMPTY = "";

    /**
     * Encodes with the platform default charset, keeps the first maxByteLen bytes, decodes them,
     * then drops trailing characters until the result occurs in str; this removes a character that
     * was cut mid-encoding. Example in UTF-8: "héllo" with limit 2 keeps 'h' and half of 'é',
     * which decodes to "h" plus a replacement character; that is not in str, so one character is
     * dropped, giving "h". Null or empty input gives "", and a negative limit makes the array
     * allocation throw.
     */
    public static String trimWithByteLen(String str, int maxByteLen) {
        String tempStr = str;
        if (!TextUtils.isEmpty(str)) {
            byte[] bytes = str.getBytes();
            int length = Math.min(maxByteLen, bytes.length);
            byte[] realBytes = new byte[length];
            System.arraycopy(bytes, 0, realBytes, 0, length);
            String target = new String(realBytes);
            while (!str.contains(target)) {
                target = target.substring(0, target.length() - 1);
            }
            tempStr = target;
        } else {
            tempStr = EMPTY;
        }
        return tempStr;
    }

    public static String join(final Iterable<?> iterable, final String separator) {
        return iterable == null ? null : join(iterable.iterator(), separator);
    }

    public static String join(final Iterator<?> iterator, final String separator) {

        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return EMPTY;
        }
        final Object first = iterator.next();
        if (!iterator.hasNext()) {
            return Objects.toString(first, "");
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16, probably too small
        // A null element adds nothing, but its separators stay, so [a, null, b] with "," gives
        // "a,,b". A null separator joins with nothing between elements.
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

}

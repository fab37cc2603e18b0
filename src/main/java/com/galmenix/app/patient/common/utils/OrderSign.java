package com.galmenix.app.patient.common.utils;

import com.galmenix.android.sdk.base.utils.HHStringUtils;

import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Signs order-service requests: the entries sorted by key, joined as key=value with '&', hashed
 * with MD5 (lower-case hex). Null values are left out.
 */
public final class OrderSign {
    private OrderSign() {
    }

    public static String sign(Map<String, Object> params) {
        Map<String, Object> present = new HashMap<>(params);
        present.values().removeIf(Objects::isNull);
        return DigestUtils.md5Hex(HHStringUtils.createLinkString(present, false));
    }
}

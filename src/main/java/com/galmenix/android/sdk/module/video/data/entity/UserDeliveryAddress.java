/*
 * Serializable delivery address whose status string, matched against the Status constants, picks
 * one of four address states. The building name can be re-decoded as UTF-8.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class UserDeliveryAddress implements Serializable {
    public Long addressId;
    public String buildingName;
    public Boolean usualAddress;
    public String status;

    public static class Status {
        public static final String NOT_CONFIGURED = "NOT_CONFIGURED";
        public static final String ADDRESS = "ADDRESS";
        public static final String LOCATION = "LOCATION";
        public static final String NO_ADDRESS_LOCATION = "NO_ADDRESS_LOCATION";
    }

    /**
     * Each status check is an exact, case-sensitive match, so a null or unknown status makes all
     * four checks false.
     */
    public boolean isNotConfigured() {
        return Status.NOT_CONFIGURED.equals(status);
    }

    public boolean hasAddress() {
        return Status.ADDRESS.equals(status);
    }

    public boolean hasLocationOnly() {
        return Status.LOCATION.equals(status);
    }

    public boolean hasNoAddressAndLocation() {
        return Status.NO_ADDRESS_LOCATION.equals(status);
    }

    /**
     * Overwrites buildingName in place, so calling it twice re-decodes text that is already
     * decoded.
     */
    public void fixEncoding() {
        buildingName = decodeUtf8(buildingName);
    }

    public String getDisplayAddress() {
        return buildingName;
    }

    private static String decodeUtf8(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        try {
            // Takes each char's low byte via ISO-8859-1 and reads the bytes as UTF-8, so text that
            // was decoded as Latin-1 turns back into its multi-byte characters; null and empty
            // pass through.
            return new String(str.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e("UserDeliveryAddress decodeUtf8 error: " + e.getMessage());
            return str;
        }
    }
}

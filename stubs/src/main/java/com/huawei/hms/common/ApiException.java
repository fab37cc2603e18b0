// Stand-in for Huawei HMS: the failure of an HMS call, with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The failure of every HMS call here: HMS Core is not on this device. */
    public static ApiException serviceMissing() {
        return new ApiException(com.huawei.hms.api.HuaweiApiAvailability.SERVICE_MISSING, "HMS Core 不可用");
    }
}

/*
 * The outcome handed to an HHNetCallback, built only through the static factories so the fields
 * agree. A success carries data, the codes and no error type or message; an error carries its
 * type, codes and message and null data.
 */
package com.galmenix.android.sdk.net;

/**
 * What a request came to: its data, or the kind of failure with the codes and the message.
 */
public final class HHNetResult<T> {
    public final boolean success;
    public final HHNetErrorType errorType;
    public final int httpCode;
    public final int bizCode;
    public final String message;
    public final T data;

    private HHNetResult(boolean success, HHNetErrorType errorType, int httpCode, int bizCode,
                        String message, T data) {
        this.success = success;
        this.errorType = errorType;
        this.httpCode = httpCode;
        this.bizCode = bizCode;
        this.message = message;
        this.data = data;
    }

    public static <T> HHNetResult<T> success(T data, int httpCode, int bizCode) {
        return new HHNetResult<>(true, null, httpCode, bizCode, null, data);
    }

    public static <T> HHNetResult<T> error(HHNetErrorType errorType, String message) {
        // Used where no codes are known, so both httpCode and bizCode are then 0.
        return error(errorType, 0, 0, message);
    }

    public static <T> HHNetResult<T> error(HHNetErrorType errorType, int httpCode, int bizCode, String message) {
        return new HHNetResult<>(false, errorType, httpCode, bizCode, message, null);
    }
}

/*
 * Gson fills these fields by name from the reply; when a reply omits them, success stays false and
 * bizCode stays 0.
 */
package com.galmenix.android.sdk.net;

/**
 * The envelope of every HHJwtRequestConfig reply.
 */
public class HHNetResponse<T> {
    private boolean success;
    private int bizCode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

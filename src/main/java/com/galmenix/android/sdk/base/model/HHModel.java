package com.galmenix.android.sdk.base.model;

/**
 * The envelope of every NetConfig/SDKNetConfig reply: status 200 is success, anything else a
 * business error whose message is shown to the user.
 */
public class HHModel<T> {
    public static final int SUCCESS = 200;

    public int status;
    public String message;
    public T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }
}

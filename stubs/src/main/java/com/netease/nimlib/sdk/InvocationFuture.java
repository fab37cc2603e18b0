// Stand-in for NetEase NIM (nimlib): a pending NIM request; its result goes to the callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

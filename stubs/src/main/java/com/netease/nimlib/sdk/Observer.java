// Stand-in for NetEase NIM (nimlib): receives NIM events.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}

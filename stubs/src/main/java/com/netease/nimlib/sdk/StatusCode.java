// Stand-in for NetEase NIM (nimlib): the login status (always logged out here).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN;

    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}

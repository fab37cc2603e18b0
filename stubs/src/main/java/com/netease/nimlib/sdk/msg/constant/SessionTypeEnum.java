// Stand-in for NetEase NIM (nimlib): the kind of session a notification goes to.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}

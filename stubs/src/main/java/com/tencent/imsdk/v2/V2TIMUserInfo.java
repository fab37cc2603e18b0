// Stand-in for Tencent IM (imsdk): the sender of a one-to-one message.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}

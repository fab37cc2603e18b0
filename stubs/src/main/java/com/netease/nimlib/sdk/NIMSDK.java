// Stand-in for NetEase NIM (nimlib): shortcuts to the NIM services (see NIMClient).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public final class NIMSDK {
    private NIMSDK() {
    }

    public static AuthService getAuthService() {
        return OfflineServices.INSTANCE;
    }

    public static MsgServiceObserve getMsgServiceObserve() {
        return OfflineServices.INSTANCE;
    }
}

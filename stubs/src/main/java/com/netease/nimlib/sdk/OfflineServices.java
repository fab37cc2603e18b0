// Stand-in for NetEase NIM (nimlib): the services with no server behind them; each request fails with 415 (network unavailable).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * Unlike the real services, which send each request to the NIM server, every future made here
 * fails its callback with this code.
 */
final class OfflineServices implements AuthService, MsgServiceObserve, MsgService, MixPushService, MiscService {
    static final OfflineServices INSTANCE = new OfflineServices();
    private static final int CODE_NETWORK_UNAVAILABLE = 415;

    private OfflineServices() {
    }

    private static <T> InvocationFuture<T> unreachable() {
        return callback -> callback.onFailed(CODE_NETWORK_UNAVAILABLE);
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return unreachable();
    }

    /**
     * Does nothing here, where the real logout ends the NIM session.
     */
    @Override
    public void logout() {
    }

    /** No notification ever arrives, so observers are never called. */
    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return unreachable();
    }

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        return unreachable();
    }

    @Override
    public InvocationFuture<Long> getServerTime() {
        return unreachable();
    }
}

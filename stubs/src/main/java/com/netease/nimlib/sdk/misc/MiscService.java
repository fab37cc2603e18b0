// Stand-in for NetEase NIM (nimlib): asks the NIM server for its time.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    InvocationFuture<Long> getServerTime();
}

// Stand-in for Tencent IM (imsdk): the vendor push service and token offline messages go through.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessId;
    private final String token;

    public V2TIMOfflinePushConfig(long businessId, String token) {
        this.businessId = businessId;
        this.token = token;
    }
}

// Stand-in for Huawei HMS account: sign-in parameters (no sign-in can use them here).
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();

    HuaweiIdAuthParams() {
    }
}

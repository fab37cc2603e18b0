// Stand-in for Huawei HMS account: a signed-in HUAWEI ID (none can sign in here).
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}

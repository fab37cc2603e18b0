// Stand-in for Xiaomi push: the result of a push command such as "register" (none comes here).
package com.xiaomi.mipush.sdk;

import java.util.List;

public abstract class MiPushCommandMessage {
    public abstract String getCommand();

    public abstract List<String> getCommandArguments();

    /** 0 on success. */
    public abstract long getResultCode();
}

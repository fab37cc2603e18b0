package com.galmenix.android.sdk.base.httpdns;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Where the API hosts resolve. The HTTP DNS service itself is not part of this build: a host
 * resolves through the system unless the setting {@link #SERVER} (a system property, e.g.
 * "http://127.0.0.1:8080") names a server, which then answers for every API host.
 */
public final class DNSManager {
    public static final String SERVER = "galmenix.server";

    private static Context sContext;

    private DNSManager() {
    }

    public static void init(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * The url with its scheme, host and port replaced by the configured server, if one is set.
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER);
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri target = Uri.parse(url);
        if (target.getAuthority() == null) {
            return url;
        }
        Uri base = Uri.parse(server);
        String path = TextUtils.isEmpty(base.getPath()) || "/".equals(base.getPath()) ? "" : base.getPath();
        return target.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority())
                .encodedPath(path + (target.getEncodedPath() == null ? "" : target.getEncodedPath()))
                .build().toString();
    }
}

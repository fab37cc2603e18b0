package com.galmenix.android.sdk.net;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * One request of the access-token family: a path on the API host, its query and JSON body, and
 * the type of its HHNetResponse.
 */
public abstract class HHJwtRequestConfig {

    public abstract String getPath();

    public Type parserType() {
        return new TypeToken<HHNetResponse<Object>>() {
        }.getType();
    }

    public HHRequestMethod getMethod() {
        return HHRequestMethod.POST;
    }

    public Object getBody() {
        return null;
    }

    public Map<String, String> getQuery() {
        return Collections.emptyMap();
    }

    /**
     * Whether the request needs a logged-in user; it fails at once without one.
     */
    public boolean requireLogin() {
        return false;
    }
}

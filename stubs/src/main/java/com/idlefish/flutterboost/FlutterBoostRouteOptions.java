// Stand-in for FlutterBoost: the page name and arguments of a route to open.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {

    private final String mPageName;
    private final Map<String, Object> mArguments;
    private final String mUniqueId;

    private FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments, String uniqueId) {
        mPageName = pageName;
        mArguments = arguments;
        mUniqueId = uniqueId;
    }

    public String pageName() {
        return mPageName;
    }

    public Map<String, Object> arguments() {
        return mArguments;
    }

    /**
     * Null unless the route names the page instance it belongs to.
     */
    public String uniqueId() {
        return mUniqueId;
    }

    public static class Builder {
        private String mPageName;
        private Map<String, Object> mArguments;

        public Builder pageName(String pageName) {
            mPageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            mArguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(mPageName, mArguments, null);
        }
    }
}

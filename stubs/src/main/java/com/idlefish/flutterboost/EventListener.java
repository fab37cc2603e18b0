// Stand-in for FlutterBoost: receives events sent from the Flutter side.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {

    void onEvent(String key, Map<String, Object> args);
}

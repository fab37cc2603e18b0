// Stand-in for the Flutter embedding: a named method channel that keeps its handler (no Dart engine calls it here).
package io.flutter.plugin.common;

public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);
    }

    private final BinaryMessenger mMessenger;
    private final String mName;
    private MethodCallHandler mHandler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        mMessenger = messenger;
        mName = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        mHandler = handler;
    }
}

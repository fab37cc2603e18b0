// Stand-in for JsBridge: a WebView whose page and native code call each other's named handlers.
// The page calls native with jsbridge://call/<handler>?data=..&callbackId=.. and answers native calls with
// jsbridge://response/<callbackId>?data=..; native calls the page's window.jsBridge.receive(message).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SCHEME = "jsbridge://";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private long mNextCallbackId;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler; its answer, if the page sends one, goes to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "native_" + (++mNextCallbackId);
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToPage(message);
    }

    void handleBridgeUrl(String url) {
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        String data = uri.getQueryParameter("data");
        if ("response".equals(uri.getHost())) {
            CallBackFunction callBack = mCallbacks.remove(name);
            if (callBack != null) callBack.onCallBack(data);
        } else if ("call".equals(uri.getHost())) {
            BridgeHandler handler = mHandlers.get(name);
            if (handler == null) return;
            String callbackId = uri.getQueryParameter("callbackId");
            handler.handler(data, callbackId == null ? null : responseData -> {
                JSONObject message = new JSONObject();
                try {
                    message.put("responseId", callbackId);
                    message.put("data", responseData);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                sendToPage(message);
            });
        }
    }

    private void sendToPage(JSONObject message) {
        String script = "window.jsBridge && window.jsBridge.receive(" + message + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}

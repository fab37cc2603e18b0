// Stand-in for JsBridge: a WebView whose page and native code call each other's named handlers. The page
// talks through the window.WebViewJavascriptBridge object that BridgeWebViewClient puts into each page
// (registerHandler, callHandler, send, init); it tells native that it has messages by loading
// yy://__QUEUE_MESSAGE__/, native fetches them with _fetchQueue(), which hands them back as
// yy://return/_fetchQueue/<JSON array, URI-encoded>, and native delivers its own calls and answers
// through _handleMessageFromNative(json).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String QUEUE_MESSAGE = "yy://__QUEUE_MESSAGE__/";
    static final String FETCH_QUEUE = "yy://return/_fetchQueue/";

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
                String callbackId = "JAVA_CB_" + (++mNextCallbackId);
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToPage(message);
    }

    /**
     * A URL of the bridge the page loaded: a notice that messages wait, or the waiting messages.
     */
    void handleBridgeUrl(String url) {
        if (url.startsWith(FETCH_QUEUE)) {
            try {
                deliver(new JSONArray(URLDecoder.decode(url.substring(FETCH_QUEUE.length()), "UTF-8")));
            } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                // not a message list: nothing to deliver
            }
        } else if (url.startsWith(QUEUE_MESSAGE)) {
            runScript("WebViewJavascriptBridge._fetchQueue();");
        }
    }

    private void deliver(JSONArray messages) {
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) continue;
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callBack = mCallbacks.remove(responseId);
                if (callBack != null) callBack.onCallBack(message.optString("responseData", null));
                continue;
            }
            BridgeHandler handler = mHandlers.get(message.optString("handlerName"));
            if (handler == null) continue;
            String callbackId = message.optString("callbackId", null);
            handler.handler(message.optString("data", null), callbackId == null ? null : responseData -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", responseData);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                sendToPage(response);
            });
        }
    }

    private void sendToPage(JSONObject message) {
        runScript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
    }

    private void runScript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl("javascript:" + script);
        } else {
            post(() -> loadUrl("javascript:" + script));
        }
    }
}

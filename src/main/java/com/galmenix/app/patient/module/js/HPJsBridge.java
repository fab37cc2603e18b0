/*
 * Exposes a bridge object to page JavaScript and pushes JSON messages back into the page. The page
 * calls downloadImages with a JSON array, and each element's url and name go to the shared
 * HPJsListener. toJS goes the other way: it validates a JSON payload, wraps it as a call to the
 * page's toJS function and runs it in the WebView. On newer platforms the script's return value is
 * passed to the same listener's callback.
 */
package com.galmenix.app.patient.module.js;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPJsBridge {
    public static final String BRIDGE_NAME = "android";

    private final WebView mWebView;
    private final HPJsListener listener;

    public HPJsBridge(WebView webView, HPJsListener listener) {
        mWebView = webView;
        this.listener = listener;
    }

    /**
     * Called from page script; WebView runs interface methods on its own bridge thread, not the UI
     * thread, so downloadImg runs there too. Elements missing url or name give empty strings
     * through optString. Malformed input is only printed, and elements read before the failure
     * have already been forwarded, e.g. in [{"url":"a"},5] the first entry is dispatched before
     * getJSONObject throws on 5.
     */
    @JavascriptInterface
    public void downloadImages(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String url = obj.optString("url");
                String name = obj.optString("name");
                if (listener != null) {
                    listener.downloadImg(url, name);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run on the WebView's UI thread for evaluateJavascript. Payloads that do not parse as a
     * JSON object are dropped without reaching the page.
     */
    public void toJS(String params) {
        if (mWebView != null) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // pass the JSON text as a properly escaped JS string literal
                params = String.format(Locale.CHINESE, "javascript:toJS(%s)", JSONObject.quote(jsonObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // loadUrl gives no result back, so listener.callback is only reached on the
            // evaluateJavascript branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mWebView.loadUrl(params);
            } else {
                mWebView.evaluateJavascript(params, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The value is the script's result encoded as JSON, delivered on the UI
                        // thread.
                        Logger.d("HHJsBridge", "evaluateJavascript result: " + value);
                       if (listener != null) listener.callback(value);
                    }
                });
            }
        }
    }
}

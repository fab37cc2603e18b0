// Stand-in for JsBridge: a WebViewClient that puts the bridge object into each page it finishes and hands the
// bridge's yy:// URLs to its BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    /**
     * window.WebViewJavascriptBridge, as pages written for the bridge use it; it announces itself with
     * the document event WebViewJavascriptBridgeReady.
     */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var queue=[],handlers={},callbacks={},uid=0,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "function send(m,cb){if(cb){var id='cb_'+(++uid)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}"
            + "queue.push(m);frame.src='" + BridgeWebView.QUEUE_MESSAGE + "';}"
            + "var bridge=window.WebViewJavascriptBridge={"
            + "init:function(h){bridge._default=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "_fetchQueue:function(){var q=JSON.stringify(queue);queue=[];"
            + "frame.src='" + BridgeWebView.FETCH_QUEUE + "'+encodeURIComponent(q);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:undefined;"
            + "var h=m.handlerName?handlers[m.handlerName]:bridge._default;if(h)h(m.data,reply);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("yy://")) {
            mWebView.handleBridgeUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injects the bridge from the inline script above after each finished page, where JsBridge
        // loads its script from a bundled asset file instead; the script's opening check stops a
        // repeat injection from replacing an existing bridge.
        view.loadUrl("javascript:" + BRIDGE_SCRIPT);
    }
}

/*
 * Callbacks HPJsBridge uses to hand script results and image download requests to the hosting
 * screen.
 */
package com.galmenix.app.patient.module.js;

public interface HPJsListener {
    void callback(String value);
    void downloadImg(String url,String name);
}

/*
 * Decides whether a BLE device may be used. A MAC already stored as authorised returns SUCCESS
 * with no network call. Otherwise the code posts JSON describing the app and the device to a
 * remote service, and maps the numeric code in the reply to an AuthorizationResult. A SUCCESS
 * result stores the MAC, so later calls for the same device skip the request.
 */
package com.calrovia.android.ble.core.validation;

import android.text.TextUtils;

import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.application.model.enums.AuthorizationResult;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PreferenceUtils;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class DeviceAuthorizationValidation {
    public static AuthorizationResult validate(DeviceInfo deviceInfo) throws Exception {
        if (PreferenceUtils.authedDevice(deviceInfo.getMac())) {
            return AuthorizationResult.SUCCESS;
        }
        HttpURLConnection connection = HttpsConnection.createPostConnection("https://service.example/rbac-web/auth/app");
        JSONObject requestJsonObject = new JSONObject();
        requestJsonObject.put("artifactId", ApplicationContext.context.getPackageName());
        requestJsonObject.put("platform", 2);
        requestJsonObject.put("appId", ApplicationContext.getParams("appId"));
        requestJsonObject.put("serviceId", "device-activate");
        requestJsonObject.put("serviceVersion", "1.0");
        requestJsonObject.put("uuid", deviceInfo.getMac());
        requestJsonObject.put("mac", deviceInfo.getMac());
        // An empty model falls back to the device name, and the fallback is also written into the
        // caller's DeviceInfo.
        if (TextUtils.isEmpty(deviceInfo.getModelNumber())) {
            deviceInfo.setModelNumber(deviceInfo.getDeviceName());
        }
        requestJsonObject.put("model", deviceInfo.getModelNumber());
        HttpsConnection.setRequestBody(connection, requestJsonObject);
        int responseCode = connection.getResponseCode();
        // Any status other than 200 ends in the IOException below, which carries the received
        // code.
        if ((responseCode != -1) && (responseCode == 200)) {
            String response = HttpsConnection.getResponseBody(connection);
            JSONObject responseJsonObject = new JSONObject(response);
            // An empty JSON object returns UN_KNOWN without logging and without storing the MAC.
            if (responseJsonObject.length() == 0) {
                return AuthorizationResult.UN_KNOWN;
            }
            Log.i("requestParams: " + requestJsonObject.toString() + " response: " + response);
            // The reply must hold "code" as an integer. If the key is missing, JSONObject.get
            // throws. If the value parses as another type, such as a Long or a String, the cast
            // throws.
            AuthorizationResult result = AuthorizationResult.valueOf(((Integer) responseJsonObject.get("code")).intValue());
            if (result == AuthorizationResult.SUCCESS) {
                PreferenceUtils.addAuthDevice(deviceInfo.getMac());
            }
            return result;
        }
        throw new IOException("Could not retrieve response code from HttpUrlConnection." + responseCode);
    }
}

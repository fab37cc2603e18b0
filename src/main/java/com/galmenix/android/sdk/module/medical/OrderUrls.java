package com.galmenix.android.sdk.module.medical;

import android.content.Context;
import android.net.Uri;

import com.galmenix.android.sdk.config.ExtensionUrl;
import com.galmenix.android.sdk.net.HHNetQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the SDK's web pages (members, orders, addresses, membership), on the SDK web host.
 */
public final class OrderUrls {
    private OrderUrls() {
    }

    public static String baseUrl(String path) {
        return ExtensionUrl.getExtensionSecBase() + path;
    }

    /**
     * The query every SDK page gets (product, SDK version, language, the user's token), less the
     * keys the url already carries.
     */
    public static HashMap<String, Object> urlBaseParam(Context context, String url) {
        HashMap<String, Object> params = new HashMap<>();
        for (Map.Entry<String, String> entry : HHNetQuery.common(context).entrySet()) {
            if (url == null || !url.contains(entry.getKey() + "=")) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /**
     * Editing the member with this token, or adding one when it is null; share 1 lets the page
     * offer an invitation.
     */
    public static String getMemberEditUrl(Context context, String memberUserToken, int share) {
        String url = baseUrl("/hhsdk/#/pages/member/edit?share=" + share);
        return memberUserToken == null ? url : url + "&memberUserToken=" + Uri.encode(memberUserToken);
    }

    public static String getAddressList(String userToken) {
        return baseUrl("/hhsdk/#/pages/address/list?userToken=" + encode(userToken));
    }

    public static String getOrderList(String userToken) {
        return baseUrl("/hhsdk/#/pages/order/list?userToken=" + encode(userToken));
    }

    public static String getOrderDetail(String orderId, String userToken) {
        return baseUrl("/hhsdk/#/pages/order/detail?orderId=" + encode(orderId)
                + "&userToken=" + encode(userToken));
    }

    public static String getBuyVipUrl(Context context) {
        return baseUrl("/hhsdk/#/pages/vip/buy");
    }

    /**
     * Without a query: callers append their own.
     */
    public static String getVipPermissionUrl() {
        return baseUrl("/hhsdk/#/pages/vip/rights");
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}

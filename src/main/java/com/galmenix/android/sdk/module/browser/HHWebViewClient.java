/*
 * Decides which navigations the WebView loads itself and which the app handles natively. Any URL
 * that URLUtil accepts as valid is left to the WebView. Every other URL is matched in order
 * against fixed schemes for payment success, going home, closing, starting a call, VIP selection
 * and health-report upload, and anything unmatched is launched as an intent URI. Closing is
 * delegated to the listener's onClose, and exceptions during handling are logged while the URL
 * still counts as handled.
 */
package com.galmenix.android.sdk.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.browser.Listener.HHWebViewListener;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;

public class HHWebViewClient extends WebViewClient {
    private Activity mActivity;
    private HHWebViewListener listener;
    /**
     * Compared against the lowercased URL, so this value must itself stay lowercase to match.
     */
    public static final String CALL = "hhdoctor://call";
    private static final String CLOSE = "back://goHome";
    public static final String HEALTH_UPLOAD_FILE = "hhdoctor://healthUploadFile";
    public static final String VipSelect = "hhdoctor://vipSelect";
    private final String HH_PAY = "hhsdkpay://SUCCESS";
    private final String HH_VIP_PAY = "hhSDKPay://MEMBER-PAY-SUCCESS";
    private final String HH_SDK_HOME = "hhsdk://home";
    /**
     * When true, the home scheme closes the page through the listener instead of opening the SDK
     * home; the two-argument constructor passes false.
     */
    private boolean interceptCloseScheme;

    public HHWebViewClient(Activity mActivity, HHWebViewListener listener) {
        this(mActivity, listener, false);
    }

    public HHWebViewClient(Activity mActivity, HHWebViewListener listener, boolean interceptCloseScheme) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.interceptCloseScheme = interceptCloseScheme;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.e("url --->" + url);
        // Returning false lets the WebView load standard URLs itself.
        if (URLUtil.isValidUrl(url)) {
            return false;
        }
        try {
            // The pay, home, close and call checks ignore case, while VipSelect and
            // HEALTH_UPLOAD_FILE are matched case-sensitively against the raw URL.
            if (TextUtils.equals(url.toLowerCase(), HH_PAY.toLowerCase())) {
                new HHTips().successTips(mActivity
                        , mActivity.getString(R.string.hh_sdk_pay_success_tips));
                HomeRefresh.notifyRefresh();
                finish();
            } else if (TextUtils.equals(url.toLowerCase(), HH_VIP_PAY.toLowerCase())) {
                finish();
            } else if (url.toLowerCase().startsWith(HH_SDK_HOME.toLowerCase())) {
                if (interceptCloseScheme) {
                    finish();
                } else {
                    SDKRoute.home(mActivity, null);
                }
            } else if (url.toLowerCase().startsWith(CLOSE.toLowerCase())) {
                finish();
            } else if (url.toLowerCase().startsWith(CALL)) {
                doCall(url);
            } else if (url.startsWith(VipSelect)) {
                goVipSelect();
            } else if (url.startsWith(HEALTH_UPLOAD_FILE)) {
                goWebHealthUpload(view, url);
            } else {
                // Any unmatched scheme is parsed as an intent URI; a URISyntaxException thrown
                // there is caught and logged below.
                startThirdActivity(url);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        // True even after an error, so the WebView never tries to load a custom scheme itself.
        return true;
    }

    private void finish() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            handler.cancel();
        } catch (Exception ex) {
            Logger.e("onReceivedSslError error:" + ex.getMessage());
        }
    }

    private void doCall(String url) {
        try {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("callType");
            String token = uri.getQueryParameter("userToken");
            // Without a userToken, a general call is placed with the CallType.all code; with one,
            // CallVerify gets the callType parameter, which may be null. A parse failure falls
            // back to the same general call.
            if (TextUtils.isEmpty(token)) {
                HHCall.create(mActivity).call(CallType.all.getCode());
            } else {
                CallVerify.callWithType(mActivity, type, token);
            }
        } catch (Exception e) {
            Logger.e("doCall error:" + e.getMessage());
            HHCall.create(mActivity).call(CallType.all.getCode());
        }
    }

    /**
     * 跳转VIP选择页
     */
    private void goVipSelect() {
        try {
            Intent intent = Intent.getIntentOld("hh301://vip_select");
            // Limiting the intent to this app's package keeps the fixed VIP URI from resolving to
            // another app.
            intent.setPackage(mActivity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void startThirdActivity(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // The BROWSABLE category plus cleared component and selector make the intent resolve only
        // to activities that accept browsable links, never to a component named in the URI.
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(null);
        intent.setSelector(null);
        mActivity.startActivity(intent);
    }

    /**
     * 上传健康资料 h5
     *
     * @param view webview
     * @param url 收到的url
     */
    private void goWebHealthUpload(WebView view, String url) {
        String[] array = url.split("orderId=");
        if (array.length == 2) {
            doLoadUrl(view, getHealthUploadUrl(array[1]), false);
        }
    }

    private String getHealthUploadUrl(String orderId) {
        return OrderUrls.baseUrl("/hhsdk/#/pages/upload/health_report?" +
                "orderId=" + orderId);
    }

    private void doLoadUrl(WebView view, String url, boolean isBase) {
        if (isBase) {
            view.loadUrl(url);
            return;
        }
        String param = HHStringUtils.createLinkString(OrderUrls.urlBaseParam(mActivity, url), true);
        // The parameter string is appended with "&" when the URL already has a query;
        // health-report URLs always do.
        String requestUrl = url + (url.contains("?") ? "&" : "?") + param;
        Logger.e("request url:" + requestUrl);
        view.loadUrl(requestUrl);
    }
}

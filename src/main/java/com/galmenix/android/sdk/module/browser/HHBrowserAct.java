/*
 * Shows an SDK web page in a WebView and connects page actions to native screens. Intent extras
 * give the title and the URL, say whether base parameters are appended, and can switch on a
 * face-verification panel shown over the page. The WebViewClient lets valid URLs load normally and
 * turns the custom scheme URLs (payment success, home, close, call, membership selection, health
 * upload) into native actions; anything else is tried as an intent URI. A file request from the
 * page is held as a pending ValueCallback until activity results or failed permission checks
 * answer it. Permission results resume a stored location prompt or a deferred face verification.
 */
package com.galmenix.android.sdk.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.bridge.HHCommonJsBridge;
import com.galmenix.android.sdk.bridge.HHCommonJsListener;
import com.galmenix.android.sdk.common.SaveImgUtil;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.permission.PermissionManager;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.module.verify.FaceVerify;
import com.galmenix.android.sdk.module.verify.widget.FaceConfirmView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.HHWebSkeletonView;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.matisse.Matisse;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class HHBrowserAct extends HHActivity implements HHCommonJsListener {
    /**
     * shouldOverrideUrlLoading compares the first four constants by full, case-insensitive
     * equality. CALL is matched as a prefix of the lowercased URL, while VipSelect and
     * HEALTH_UPLOAD_FILE are case-sensitive prefixes.
     */
    private final String HH_PAY = "hhsdkpay://SUCCESS";
    private final String HH_VIP_PAY = "hhSDKPay://MEMBER-PAY-SUCCESS";
    private final String HH_SDK_HOME = "hhsdk://home";
    public static final String HEALTH_UPLOAD_FILE = "hhdoctor://healthUploadFile";
    public final static String VipSelect = "hhdoctor://vipSelect";
    private static final String CLOSE = "back://goHome";
    public final static String CALL = "hhdoctor://call";
    private WebView mWebView;
    HHCommonJsBridge jsBridge;
    /**
     * The page's pending file request. onShowFileChooser overwrites it on each new request, and
     * every chooser path answers it with URIs or with null.
     */
    private ValueCallback<Uri[]> mFileCallback;
    /**
     * Path returned by SDKRoute.onTakePhoto; it is read back to build the result URI when the
     * TAKE_PHOTO result arrives.
     */
    private String mTakePath;
    /**
     * Title from the HH.TITLE extra; when it is non-empty it takes precedence over page titles in
     * onReceivedTitle.
     */
    private String mTitle;
    private String mServiceType;

    /**
     * Geolocation prompt kept while location permission is being asked; it is answered and cleared
     * when request code 10003 returns.
     */
    private GeolocationPermissions.Callback locationCallback;
    private String locationOrigin = "";
    /**
     * Set when face verification first had to ask for permissions, so the permission result can
     * retry doGetFaceVerifyUrl using the stored isGuardianVerify choice.
     */
    private boolean isForFaceVerify = false;
    private boolean isGuardianVerify = false;

    private HHWebSkeletonView mSkeleton;
    private FaceConfirmView mFaceConfirmView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_browser_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData loads into mWebView and fills
        // mFaceConfirmView.
        setInputMode();
        initView();
        initData();
    }

    private void setInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        mWebView = findViewById(R.id.webView);
        // The skeleton covers the WebView until reveal is called on page commit, page finish, a
        // main-frame error or an SSL error.
        mSkeleton = HHWebSkeletonView.cover(mWebView);
        mFaceConfirmView = findViewById(R.id.hh_face_verify);
        HHUIUtils.configWeb(mWebView);
        // The JS interface and both clients are registered here, before initData loads the first
        // URL, so the first page already has the bridge and the URL interception.
        addWebCallback();
    }

    protected void initData() {
        // use external title first
        mTitle = getIntent().getStringExtra("HH.TITLE");
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        } else {
            setTitle("加载中");
        }
        String url = getIntent().getStringExtra("URL");
        // When true, the URL is loaded exactly as given; the default false appends the base
        // parameters in doLoadUrl.
        boolean ignoreParams = getIntent().getBooleanExtra("HH.PARAM.IGNORE", false);
        if (!TextUtils.isEmpty(url)) {
            doLoadUrl(url, ignoreParams);
        }

        // Face-verify mode shows the panel, and its start listener passes the guardian choice to
        // doGetFaceVerifyUrl; if the user extra is absent, null is passed to loadConfirmData.
        if (getIntent().getBooleanExtra("hh.call.face.verify", false)) {
            mServiceType = getIntent().getStringExtra("next.call.service.type");
            mFaceConfirmView.setVisibility(View.VISIBLE);
            mFaceConfirmView.addOnStartListener(isGuardian -> doGetFaceVerifyUrl(isGuardian));
            HHUserPro user = getIntent().getSerializableExtra("next.call.user") != null ?
                    (HHUserPro) getIntent().getSerializableExtra("next.call.user") : null;
            mFaceConfirmView.loadConfirmData(user);
        }
    }

    private void doLoadUrl(String url, boolean ignoreParams) {
        if (ignoreParams) {
            mWebView.loadUrl(url);
        } else {
            // Base parameters for this URL are joined into a query string, and the separator
            // depends on whether the URL already has a query. For example, "/page?a=1" gets "&"
            // plus the params, while "/page" gets "?" plus the params.
            String params = HHStringUtils.createLinkString(OrderUrls.urlBaseParam(this, url), true);
            String equalSymbol = url.contains("?") ? "&" : "?";
            String wholeUrl = url + equalSymbol + params;
            Logger.e("request url:" + wholeUrl);
            mWebView.loadUrl(wholeUrl);
        }
    }


    private void addWebCallback() {
        jsBridge = new HHCommonJsBridge(mWebView, this);
        // Page JavaScript reaches the bridge under the name "android", and the bridge calls back
        // into this activity through HHCommonJsListener.
        mWebView.addJavascriptInterface(jsBridge, "android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitle)) {
                    // use web page title if no external
                    setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored before routing so that whichever branch runs can answer
                // it later. Returning true tells the WebView the app will answer it.
                mFileCallback = filePathCallback;
                // Only the first accepted MIME type is used; a missing or empty accept list falls
                // back to the four-option sheet.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) &&
                        (fileChooserParams.getAcceptTypes() != null) &&
                        (fileChooserParams.getAcceptTypes().length > 0)) {
                    selectByMIME(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    doSelectImageAlert();
                }
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // If location is already granted, the origin is allowed and the choice retained;
                // otherwise the prompt is stored and answered once the permission result arrives.
                if (PermissionUtils.haveLocation(getBaseContext())) {
                    callback.invoke(origin, true, true);
                } else {
                    locationOrigin = origin;
                    locationCallback = callback;
                    PermissionUtils.askLocationPermissions(HHBrowserAct.this);
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("url --->" + url);
                // Returning false lets the WebView load a valid URL itself. Every other URL is
                // consumed by returning true, even when its handling throws.
                if (URLUtil.isValidUrl(url)) {
                    return false;
                }
                try {
                    // Payment success shows a tip, tells the home page to refresh and closes;
                    // member-payment success and CLOSE only close.
                    if ((TextUtils.equals(url.toLowerCase(), HH_PAY.toLowerCase()))) {
                        HHTips toastTips = new HHTips();
                        toastTips.successTips(HHBrowserAct.this, getString(R.string.hh_sdk_pay_success_tips));
                        // 通知首页刷新
                        HomeRefresh.notifyRefresh();
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), HH_VIP_PAY.toLowerCase())) {
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), HH_SDK_HOME.toLowerCase())) {
                        SDKRoute.home(HHBrowserAct.this, null);
                    } else if (TextUtils.equals(url.toLowerCase(), CLOSE.toLowerCase())) {
                        finish();
                    } else if (url.toLowerCase().startsWith(CALL)) {
                        doCall(url);
                    } else if (url.startsWith(VipSelect)) {
                        goVipSelect();
                    } else if (url.startsWith(HEALTH_UPLOAD_FILE)) {
                        goWebHealthUpload(url);
                    } else {
                        // Any other non-standard URL is parsed as an intent URI. A parse failure
                        // or a missing matching activity ends in the catch and is only logged.
                        startThirdActivity(url);
                    }
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // reveal runs on both commit and finish, so the skeleton is lifted at whichever of
                // the two comes first.
                HHWebSkeletonView.reveal(mWebView, mSkeleton, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                HHWebSkeletonView.reveal(mWebView, mSkeleton, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only main-frame errors lift the skeleton; failed images or scripts leave it as
                // it is.
                if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                    HHWebSkeletonView.reveal(mWebView, mSkeleton);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // The load is cancelled rather than continued, and the skeleton is then lifted
                    // so the page area is not left covered.
                    handler.cancel();
                } catch (Exception e) {
                    Logger.e("onReceivedSslError error:" + e.getMessage());
                }
                HHWebSkeletonView.reveal(mWebView, mSkeleton);
            }
        });
    }

    private void goWebHealthUpload(String url) {
        // hhdoctor://healthUploadFile?orderId=xxx
        String[] splitArray = url.split("orderId=");
        if (splitArray.length == 2) {
            String newUrl = getHealthUploadUrl(splitArray[1]);
            doLoadUrl(newUrl, false);
        }
    }

    private String getHealthUploadUrl(String orderId) {
        String url = "/hhsdk/#/pages/upload/health_report" + "?orderId=" + orderId;
        // The relative page path is turned into a full URL by OrderUrls.baseUrl.
        return OrderUrls.baseUrl(url);
    }

    private void goVipSelect() {
        try {
            // The string is parsed into an intent limited to this app's package and started in a
            // new task; a parse failure is only printed.
            Intent intent = Intent.getIntentOld("hh301://vip_select");
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void startThirdActivity(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url,
                Intent.URI_INTENT_SCHEME);
        // The BROWSABLE category is added and the component and selector are cleared, so the
        // parsed intent resolves only by its action and data to activities that accept browsable
        // intents, never to a component named in the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and must not be used afterwards.
        mWebView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first and leaves the activity only when no history is
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each return to the activity, only a page whose URL contains "app/pay-middle-page" is
        // reloaded; any other page keeps its state.
        if (mWebView != null && shudeRefresh(mWebView.getUrl())) {
            mWebView.reload();
            Logger.i("reload url - " + mWebView.getUrl());
        }
    }

    private boolean shudeRefresh(String url) {
        return (!TextUtils.isEmpty(url) && (url.contains("app/pay-middle-page")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.hh_menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back, while the close item finishes whatever the
        // web history holds.
        if (item.getItemId() == android.R.id.home) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        } else if (item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        // Unhandled items return false so the system can process them.
        return false;
    }

    private void doSelectImageAlert() {
        // The array must hold at least four entries; positions 0 to 3 map to take photo, album,
        // PDF and cancel in the switch below.
        String[] array = getResources().getStringArray(R.array.hp_sdk_select_photo);
        HHUIBottomSheet.BottomListSheetBuilder imageBuilder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        HHUIBottomSheet imageSheet = imageBuilder.addItem(array[0])
                .addItem(array[1])
                .addItem(array[2])
                .addItem(array[3])
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0: {
                            // If the permission is missing, the check has already answered the
                            // chooser with null and asked for permission, so the user must start
                            // again from the page.
                            if (takePhotoPermissionCheck()) {
                                mTakePath = SDKRoute.onTakePhoto(this);
                            }
                        }
                        break;
                        case 1: {
                            if (selectImgVideoPdfPermissionCheck()) {
                                // no choose multi album
                                SDKRoute.pickImgAndVideo(this, 1);
                            }
                        }
                        break;
                        case 2: {
                            if (selectImgVideoPdfPermissionCheck()) {
                                SDKRoute.selectPdf(this);
                            }
                        }
                        break;
                        case 3: {
                            //cancel
                            if (mFileCallback != null) {
                                mFileCallback.onReceiveValue(null);
                            }
                        }
                        break;
                    }
                })
                .build();
        imageSheet.closeTouchOutside();
        // The sheet cannot be closed by back or an outside touch, so one of the four rows must be
        // chosen and the pending request is not left unanswered by a dismissal.
        imageSheet.setCancelable(false);
        imageSheet.setCanceledOnTouchOutside(false);
        imageSheet.show();
    }

    private void selectByMIME(String mimeType) {
        String mime = mimeType.toLowerCase();
        if (mime.contains("image")) {
            if (selectImgVideoPdfPermissionCheck()) {
                SDKRoute.pickers(this, 1);
            }
        } else if (mime.contains("video")) {
            if (selectImgVideoPdfPermissionCheck()) {
                SDKRoute.pickerVideos(this, 1);
            }
        } else if (mime.contains("pdf")) {
            if (selectImgVideoPdfPermissionCheck()) {
                SDKRoute.selectPdf(this);
            }
        } else if (mime.contains("application/take-photo")) {
            if (takePhotoPermissionCheck()) {
                mTakePath = SDKRoute.onTakePhoto(this);
            }
        } else {
            doSelectImageAlert();
        }
    }

    /**
     * Returns true when camera permission is held. Otherwise it answers the pending chooser with
     * null first, asks for permission and returns false, so the caller does nothing more.
     */
    private boolean takePhotoPermissionCheck() {
        if (PermissionUtils.haveCamera(this)) {
            return true;
        }
        // release the pending file chooser before asking for permission
        try {
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(null);
            }
        } catch (Exception e) {
            Log.i("hh-medic", "doSelectImageAlert Exception" + e.getMessage());
            Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
        }
        PermissionUtils.askCameraPermissionsWithTips(this);
        return false;
    }

    private boolean selectImgVideoPdfPermissionCheck() {
        // Both read and write storage permissions are required; if either is missing, the fallback
        // below runs.
        if (PermissionUtils.haveReadSdcard(this) && PermissionUtils.haveWriteSdCard(this)) {
            return true;
        }
        // release the pending file chooser before asking for permission
        try {
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(null);
            }
        } catch (Exception e) {
            Log.i("hh-medic", "doSelectImageAlert Exception" + e.getMessage());
            Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
        }
        PermissionUtils.askPhotosPermissionsWithTips(this);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, such as a cancel, answers the chooser with null in the else
        // branch.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case SDKRoute.SELECT_PHOTO_FROM_GALLERY:
                    // The gallery and PDF pickers return a single URI in data.getData(), which is
                    // wrapped into a one-element array; with no data, null is sent.
                    case SDKRoute.SELECT_PDF: {
                        // single uri returned in the intent data
                        if (data != null) {
                            try {
                                Uri imageUri = data.getData();
                                ArrayList<Uri> list = new ArrayList<>();
                                list.add(imageUri);
                                Uri[] result = new Uri[list.size()];
                                if (mFileCallback != null) {
                                    mFileCallback.onReceiveValue(list.toArray(result));
                                }
                            } catch (Exception e) {
                                Logger.e("onSelectPhoto error:" + e.getMessage());
                            }
                        } else if (mFileCallback != null) {
                            mFileCallback.onReceiveValue(null);
                        }
                    }
                    break;
                    case SDKRoute.SELECT_PHOTO: {
                        // picker result; an empty selection answers the page with null
                        List<Uri> result = data != null ? Matisse.obtainResult(data) : null;
                        if (mFileCallback != null) {
                            // The picked list becomes an array of the same size; for example, two
                            // picked images give a Uri[2].
                            mFileCallback.onReceiveValue(result != null && !result.isEmpty()
                                    ? result.toArray(new Uri[0]) : null);
                        }
                    }
                    break;
                    case SDKRoute.TAKE_PHOTO: {
                        // take photo result
                        if (mFileCallback != null && !TextUtils.isEmpty(mTakePath)) {
                            Uri[] imageUri = new Uri[]{Uri.fromFile(new File(mTakePath))};
                            mFileCallback.onReceiveValue(imageUri);
                        }
                    }
                    break;
                    // With any other request code, an OK result leaves the chooser unanswered.
                    default: {
                    }
                    break;
                }
            } catch (Exception e) {
                Logger.e("onActivityResult error:" + e.getLocalizedMessage());
            }
        } else {
            try {
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
            }
        }

        // super is called after the chooser is handled, so the base class also receives every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //region h5 callback

    private void doCall(String url) {
        try {
            Uri uri = Uri.parse(url);
            String callType = uri.getQueryParameter("callType");
            String userToken = uri.getQueryParameter("userToken");
            PermissionManager.getInstance().requestCameraAudioPermissions(HHBrowserAct.this, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    try {
                        if (TextUtils.isEmpty(userToken)) {
                            HHCall.create(HHBrowserAct.this).call(CallType.all.getCode());
                        } else {
                            CallVerify.callWithType(HHBrowserAct.this, callType, userToken);
                        }
                    } catch (Exception e) {
                        Logger.e("doCall error:" + e.getMessage());
                        HHCall.create(HHBrowserAct.this).call(CallType.all.getCode());
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("doCall error:" + e.getMessage());
            HHCall.create(this).call(CallType.all.getCode());
        }
    }

    private void doGetFaceVerifyUrl(boolean isGuardianVerify) {
        try {
            // The guardian choice is stored so the retry after a permission request uses the same
            // choice.
            this.isGuardianVerify = isGuardianVerify;
            // With permissions, FaceVerify starts with the panel's user info, the service type
            // from the intent and the guardian flag. Without them, isForFaceVerify is set and the
            // permission result retries the call.
            if (PermissionUtils.havePermission(this)) {
                FaceVerify faceVerify = new FaceVerify(this);
                faceVerify.startForFaceSdk(mFaceConfirmView.getUserInfo(), mServiceType, this.isGuardianVerify);
            } else {
                isForFaceVerify = true;
                PermissionUtils.askForPermissionsWithTips(this);
            }
        } catch (Exception e) {
            Logger.e("doGetFaceVerifyUrl Error:" + e.getMessage());
        }
    }

    // region h5 callback interface

    @Override
    public void shareToWX(String title, String desc, String url, String path) {
        HHVideoNotification.onMiniInvite(this, title, desc, url);
    }

    @Override
    public void callback(String objectName) {
    }

    @Override
    public void downloadImg(String objectId, String base64) {
        new SaveImgUtil(this).save2Gallery(objectId);
    }
    // endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10003 answers the stored location prompt with the current permission state, clears it
        // and returns. 10002 returns without further handling. 1000 is first passed to
        // PermissionManager, which drives the doCall callback, and then falls through to the check
        // below.
        if (requestCode == 10003) {
            // location permission for the web page
            if (locationCallback != null) {
                boolean granted = PermissionUtils.haveLocation(this);
                locationCallback.invoke(locationOrigin, granted, granted);
            }
            locationCallback = null;
            locationOrigin = null;
            return;
        }
        if (requestCode == 10002) {
            return;
        }
        if (requestCode == 1000) {
            PermissionManager.getInstance().handlePermissionResult();
        }

        // For every other code, including 1000, a pending face verification is retried once
        // permissions are present; if they are missing, an error tip is shown.
        if (PermissionUtils.havePermission(this)) {
            if (isForFaceVerify) {
                doGetFaceVerifyUrl(isGuardianVerify);
            }
        } else {
            new HHTips().errorTips(this, getString(R.string.hp_call_permission_tips));
        }
    }
    //endregion
}

/*
 * Shows a web page in a WebView, starting from the "URL" intent extra, and routes what the page
 * does to native screens. Before loading, loadUrl appends any missing common query parameters
 * unless the "hh.ignore.param" extra is true. During browsing, filterUrl decides each navigation:
 * custom schemes, PDFs and non-web links are handled natively, and other valid URLs stay in the
 * WebView. A page's file chooser request is kept in mFileCallback, and the picker or camera result
 * comes back through onActivityResult, which answers it with file URIs or null. Load errors record
 * the failing URL so the error view's retry can load it again.
 */
package com.galmenix.app.patient.uikit.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.HHNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.log.HHStatistics;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AndroidQImagePath;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.image.Save;
import com.galmenix.app.patient.common.pdf.PdfReadAct;
import com.galmenix.app.patient.common.utils.HHFileUtils;
import com.galmenix.app.patient.databinding.ActivityHpbrowserBinding;
import com.galmenix.app.patient.module.drug.viewModel.BuyWriteUrl;
import com.galmenix.app.patient.module.family.viewModel.Call;
import com.galmenix.app.patient.module.family.widget.OnPermissionListener;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.module.js.HPJsBridge;
import com.galmenix.app.patient.module.js.HPJsListener;
import com.galmenix.app.patient.uikit.widget.HHWebSkeletonView;
import com.galmenix.app.patient.uikit.widget.qmExtension.BottomListBuilder;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HPBrowserAct extends HHBindActivity implements HPJsListener {

    public static final String CALL = "hhdoctor://call";
    public static final String PAY_SUCCESS = "hhsdkpay://SUCCESS";
    public static final String LOGOUT = "hhdoctor://logout";
    public static final String HEALTH_UPLOAD_FILE = "hhdoctor://healthUploadFile";
    public static final String VipSelect = "hhdoctor://vipSelect";
    /**
     * Only reached for strings that URLUtil.isValidUrl rejects, because filterUrl tests it inside
     * the non-web branch.
     */
    private static final String CLOSE = "back://goHome";

    protected ActivityHpbrowserBinding mBinding;
    HPJsBridge jsBridge;
    private String mFailUrl;
    /**
     * Pending callback of the page's file chooser, replaced on every onShowFileChooser and
     * answered by sendImage, sendNull or the TAKE_PHOTO result; it is not cleared after being
     * answered.
     */
    private ValueCallback<Uri[]> mFileCallback;
    /**
     * File path returned by SDKRoute.onTakePhoto; the TAKE_PHOTO result reads it, because the
     * camera result itself does not deliver the picture.
     */
    private String mTakePath;
    private HHWebSkeletonView mSkeleton;
    /**
     * While this is empty, titles reported by the page replace the toolbar text; this class never
     * assigns it.
     */
    protected String mTitle;

    /**
     * True after the translation script has been injected; each tap on the translate button flips
     * it after doing the matching action.
     */
    private boolean isTranslate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInputMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // WebView requires this call before any WebView exists, so it must come before
            // setContentView inflates the layout.
            WebView.enableSlowWholeDocumentDraw();
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hpbrowser);
        disableSwipe();
        initActionBar(mBinding.toolbar);
        // Configuration, the skeleton cover and the callbacks are all set up before startInit, so
        // the first load already runs with the bridge and clients attached.
        HHCommonUI.configWeb(mBinding.webView);
        mSkeleton = HHWebSkeletonView.cover(mBinding.webView);
        addWebCallback();
        startInit();
        setTitle("");
        initTranslate();
    }

    private void setInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected void startInit() {
        // This loading text stays until onReceivedTitle passes a page title through
        // setFinishTitle.
        mBinding.title.setText(R.string.hp_loading_text);
        loadUrl();
        mBinding.webviewProgressbar.setVisibility(View.VISIBLE);
    }

    private void showTitle(boolean isShow) {
        mBinding.title.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showTranslate(boolean isShow) {
        mBinding.translate.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initTranslate() {
        // First tap injects the script, second reloads the page, and so on alternately.
        mBinding.translate.setOnClickListener(v -> {
            if (isTranslate) {
                unTranslate();
            } else {
                translate();
            }
            isTranslate = !isTranslate;
        });
    }

    private void translate() {
        mBinding.translate.setText(R.string.hp_button_un_translate);
        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.hh_icon_un_translate, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        final Drawable arrowRight = ResourcesCompat.getDrawable(getResources(), R.drawable.hh_icon_translate_arrow, null);
        if (arrowRight != null) {
            arrowRight.setBounds(0, 0, arrowRight.getMinimumWidth(), arrowRight.getMinimumHeight());
        }
        // Icons are replaced only when both drawables resolved; otherwise the button keeps its old
        // icons but the text still changes.
        if (drawable != null && arrowRight != null) {
            mBinding.translate.setCompoundDrawables(drawable, null, arrowRight, null);
        }
        // Receives the script text from HHFileUtils.getJS. At or below KitKat it is run as a
        // javascript: URL, otherwise through evaluateJavascript with the result logged. It returns
        // null only because Function1 needs a return value.
        Function1<String, Void> callback = (String s) -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                mBinding.webView.loadUrl("javascript:" + s);
            } else {
                mBinding.webView.evaluateJavascript(s, result -> Logger.e(result));
            }
            return null;
        };
        HHFileUtils.Companion.getJS(this, "hh_translate.js", callback);
    }

    private void unTranslate() {
        mBinding.translate.setText(R.string.hp_button_translate);
        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.hh_icon_translate, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        final Drawable arrowRight = ResourcesCompat.getDrawable(getResources(), R.drawable.hh_icon_translate_arrow, null);
        if (arrowRight != null) {
            arrowRight.setBounds(0, 0, arrowRight.getMinimumWidth(), arrowRight.getMinimumHeight());
        }
        if (drawable != null && arrowRight != null) {
            mBinding.translate.setCompoundDrawables(drawable, null, arrowRight, null);
        }
        // Reverting is done by reloading, which throws away every DOM change the injected script
        // made.
        mBinding.webView.reload();
    }

    private void addWebCallback() {
        jsBridge = new HPJsBridge(mBinding.webView, this);
        // The page reaches the bridge as window.android; the bridge holds this activity as its
        // listener, so page calls arrive at callback and downloadImg.
        mBinding.webView.addJavascriptInterface(jsBridge, "android");
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mBinding.webviewProgressbar.setProgress(newProgress);
                // At 100 a loading status view, such as the one reLoad shows, is swapped for
                // content and the bar is hidden; any lower value shows the bar again.
                if (newProgress == 100) {
                    if (mBinding.status.isLoading()) {
                        mBinding.status.showContent();
                    }
                    mBinding.webviewProgressbar.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.webviewProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setFinishTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                mFileCallback = filePathCallback;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    selectByMIME(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    doSelectImageAlert();
                }
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The runtime coarse-location grant or denial is passed to the page as allow and
                // retain, both true or both false.
                AndPermission.with(HPBrowserAct.this)
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .onGranted(permissions -> {
                            callback.invoke(origin, true, true);
                            super.onGeolocationPermissionsShowPrompt(origin, callback);
                        })
                        .onDenied(permissions -> {
                            callback.invoke(origin, false, false);
                            super.onGeolocationPermissionsShowPrompt(origin, callback);
                        }).start();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Uri start = Uri.parse(String.valueOf(getIntent().getStringExtra("URL")));
                Uri origin = request.getOrigin();
                if (start.getHost() != null && origin != null && start.getHost().equalsIgnoreCase(origin.getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.e("onReceivedError");
                mFailUrl = failingUrl;
                showError();
                HHWebSkeletonView.reveal(mBinding.webView, mSkeleton);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images are ignored; only a main-frame failure
                // replaces the page with the error view.
                if (request != null && request.isForMainFrame()) {
                    Logger.e("onReceivedError");
                    mFailUrl = request.getUrl().toString();
                    showError();
                    HHWebSkeletonView.reveal(mBinding.webView, mSkeleton);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // The skeleton is removed once the page first draws and again on finish; the error
                // and SSL paths also remove it, so it never stays over a page that will not load.
                HHWebSkeletonView.reveal(mBinding.webView, mSkeleton, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("url --->" + url);
                // True means the URL was handled natively and the WebView does not load it; false
                // lets the WebView navigate.
                return filterUrl(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a bad certificate is refused, as the app's other WebViews refuse it.
                handler.cancel();
                HHWebSkeletonView.reveal(mBinding.webView, mSkeleton);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                HHWebSkeletonView.reveal(mBinding.webView, mSkeleton, url);
            }
        });
        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgen, String contentDisposition, String mimeType, long contentLength) {
                Logger.d("webview download url - " + url);
                // Every download is handed to the gallery saver by URL, whatever its MIME type or
                // size.
                new Save(HPBrowserAct.this).save2Gallery(url);
            }
        });
    }

    /**
     * Rules are tried in order and the first match wins, so a custom-scheme URL never reaches the
     * web or PDF checks. A valid web URL that does not end in "pdf" returns false and stays in the
     * WebView. Anything else, for example "tel:123", is treated as an intent URI and started
     * outside; any exception is logged and still returns true so the WebView does not try to load
     * the scheme.
     */
    protected boolean filterUrl(String url) {
        //url 拦截做统一处理
        Logger.e("filterUrl " + url);
        if (url != null && url.toLowerCase().startsWith(LOGOUT)) {
            HPRoute.reLogin(HPBrowserAct.this);
            finish();
            return true;
        }
        if (url != null && url.toLowerCase().startsWith(CALL)) {
            doCall(url);
            return true;
        }
        if (url != null && url.startsWith(PAY_SUCCESS)) {
            finish();
            return true;
        }
        // Matched anywhere in the URL; RESULT_OK tells the caller that the write flow succeeded
        // before this screen closes.
        if (url != null && url.contains(BuyWriteUrl.Companion.getSuccessUrl())) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        //处方上传
        if (url != null && url.startsWith(HEALTH_UPLOAD_FILE) && url.contains("orderId=")) {//上传处方
            final String[] split = url.split("orderId=");
            if (split.length == 2) {
                String orderId = split[1];
                HPRoute.createHealth(HPBrowserAct.this, Long.parseLong(Caches.getUUID(HPBrowserAct.this)), Caches.getUserName(HPBrowserAct.this), true, Caches.getUserToken(HPBrowserAct.this), orderId);
                finish();
            }
            return true;
        }
        if (url != null && url.startsWith(VipSelect)) {// 跳转VIP方案选择页面
            try {
                // A failure to build or start the intent is only printed; the URL is consumed
                // either way.
                Intent intent = Intent.getIntentOld("hh301://vip_select");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (URISyntaxException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        // The PDF test also catches strings that are not valid URLs, since the ending alone
        // qualifies them; for example "report.pdf" still opens the reader.
        if (URLUtil.isValidUrl(url) || (url != null && url.toLowerCase().endsWith("pdf"))) {
            if (url != null && url.toLowerCase().endsWith("pdf")) {
                // PDFs under this one viewer prefix go to the external browser; all others open in
                // PdfReadAct.
                if (url.startsWith("https://pdf.vendor.example/physical/lib/pdfJS/web/viewer.html")) {
                    goSystemBrowser(url);
                } else {
                    PdfReadAct.Companion.read(this, url);
                }
                return true;
            }
            return false;
        } else {
            try {
                if (url != null && url.startsWith(CLOSE)) {
                    finish();
                    return true;
                }
                startThirdActivity(url);
            } catch (Exception e) {
                Logger.e(e.toString());
                return true;
            }
            return true;
        }
    }

    private void goSystemBrowser(String url) {
        Uri uri = Uri.parse(url);
        // Any handler for ACTION_VIEW on this URI may take it; the user may be offered a chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    protected void setFinishTitle(String title) {
        Logger.e("title ---->" + title);
        // The first page title replaces the loading text only when no fixed title was set.
        if (TextUtils.isEmpty(mTitle)) {
            mBinding.title.setText(title);
        }
    }

    private void loadUrl() {
        String url = getIntent().getStringExtra("URL");
        // When the locale is not Chinese and the URL contains this host, the title is hidden and
        // the translate button shown. The scroll callback keeps them swapped: any scroll down
        // shows the title, and returning to the top shows the button again.
        if (!AppUtils.isZhCN(this) && url != null && url.contains("yjk.com")) {
            //非中文环境打开该链接时隐藏标题，显示翻译按钮
            showTitle(false);
            showTranslate(true);
            mBinding.webView.addScrollCallback((scrollX, scrollY) -> {
                if (scrollY > 0) {
                    showTitle(true);
                    showTranslate(false);
                } else {
                    showTitle(false);
                    showTranslate(true);
                }
            });
        }
        if (!getIntent().getBooleanExtra("hh.ignore.param", false)) {
            //给最初网页追加缺少的公共参数
            final Uri uri = Uri.parse(url);
            final Set<String> queryParameterNames = uri.getQueryParameterNames();
            HashMap<String, Object> map = new HashMap<>();
            if (!queryParameterNames.contains("userToken")) {
                String userToken = Caches.getUserToken(HPBrowserAct.this);
                if (!TextUtils.isEmpty(userToken)) {
                    map.put("userToken", userToken);
                }
            }
            if (!queryParameterNames.contains("app_version")) {
                map.put("app_version", BaseConfig.getAppVersion());
            }
            if (!queryParameterNames.contains("pid")) {
                map.put("pid", BaseConfig.getPid());
            }
            if (!queryParameterNames.contains("sdkProductId")) {
                map.put("sdkProductId", BaseConfig.getPid());
            }
            if (!queryParameterNames.contains("actionSource")) {
                map.put("actionSource", HHNetConfig.getAppType());
            }
            if (!queryParameterNames.contains("random")) {
                map.put("random", String.valueOf(System.currentTimeMillis()));
            }
            if (!queryParameterNames.contains("appType")) {
                map.put("appType", HHNetConfig.getAppType());
            }
            final String query = HHStringUtils.createLinkString(map, true);
            if (url != null && url.contains("?")) {
                url = url + "&" + query;
            } else {
                url = url + "?" + query;
            }
        }
        // A valid web URL loads in the WebView; any other non-empty string is started as an intent
        // URI, and failures are only logged.
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isValidUrl(url)) {
                Logger.e("start load url--->" + url);
                mBinding.webView.loadUrl(url);
            } else {
                try {
                    startThirdActivity(url);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first, except on one order-detail page, where it leaves the
        // activity at once.
        if (mBinding.webView.canGoBack()) {
            if (isEleDetail()) {
                super.onBackPressed();
            } else {
                mBinding.webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page whose URL contains the pay-middle path is fetched again every time the activity
        // returns to the front.
        if (mBinding.webView != null && shudeRefresh(mBinding.webView.getUrl())) {
            mBinding.webView.reload();
            Logger.i("reload url - " + mBinding.webView.getUrl());
        }
    }

    private boolean shudeRefresh(String url) {
        return !TextUtils.isEmpty(url) && url.contains("app/pay-middle-page");
    }

    private boolean isEleDetail() {
        try {
            // getUrl can be null before a page loads; the resulting exception is caught and
            // counted as false.
            return mBinding.webView.getUrl().startsWith("https://h5.ele.me/newretail/tr/order-detail");
        } catch (Exception e) {
            Logger.e("isEleDetail error:" + e.getLocalizedMessage());
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The close item finishes at once regardless of web history; home follows the same
            // rules as the back key.
            case R.id.close:
                finish();
                return true;
            case android.R.id.home:
                if (mBinding.webView.canGoBack()) {
                    if (isEleDetail()) {
                        finish();
                    } else {
                        mBinding.webView.goBack();
                    }
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the R.id.close item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.hp_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void startThirdActivity(String url) throws URISyntaxException {
        // Accepts both intent: URIs and plain ones; a plain URI becomes an ACTION_VIEW intent with
        // that data.
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // The BROWSABLE category and the cleared component mean the string cannot name an explicit
        // component, and only activities that accept browsable links can match.
        intent.setComponent(null);
        startActivity(intent);
    }

    //内容中的电话走该逻辑
    private void doCall(String url) {
        try {
            // The statistics event is sent before parsing, so it is recorded even when the call
            // then falls back.
            HHStatistics.send(this, Maps.of("action", "call", "source", "web"));
            final Uri uri = Uri.parse(url);
            // callType and userToken come from the call URL's query and may be null if absent; any
            // exception in this block falls back to callForAdult.
            String type = uri.getQueryParameter("callType");
            String userToken = uri.getQueryParameter("userToken");
            Call call = new Call(this);
            call.doCallForScene(userToken, type);
        } catch (Exception e) {
            Logger.e("doCall error:" + e.getMessage());
            HHDoctor.callForAdult(this, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super, once the activity has finished its own teardown.
        mBinding.webView.destroy();
    }

    private void showError() {
        // The retry action calls reLoad, which reloads the URL recorded by the last main-frame
        // error.
        mBinding.status.showError(R.drawable.hh_loading_error, getString(R.string.hp_protocol_dialog_fail), view -> reLoad());
    }

    private void reLoad() {
        mBinding.status.showLoading();
        // Only a recorded failing URL is reloaded; the status view switches back to content when
        // progress reaches 100.
        if (!TextUtils.isEmpty(mFailUrl)) {
            mBinding.webviewProgressbar.setVisibility(View.VISIBLE);
            mBinding.webView.loadUrl(mFailUrl);
        }
    }

    private void doSelectImageAlert() {
        boolean cameraPermission = PermissionUtils.haveCamera(this);
        // The sheet opens only when camera, read and write storage are all held; otherwise the
        // permission explainer is shown.
        boolean storagePermission = PermissionUtils.haveReadSdcard(this) && PermissionUtils.haveWriteSdCard(this);
        if (cameraPermission && storagePermission) {
            String[] selectArr = getResources().getStringArray(R.array.hp_select_photo);
            BottomListBuilder builder = new BottomListBuilder(this);
            for (String str : selectArr) {
                builder.addItem(str);
            }
            builder.setTitle(R.string.hp_select_photo_title);
            builder.isCloseTouchOutSide = true;
            // Dismissing the sheet answers the chooser with null, so the page can open it again.
            builder.addOnCancelListener(v -> {
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(null);
                }
            });
            QMUIBottomSheet sheet = builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                try {
                    // Position 0 starts the camera and keeps its file path, and position 1 opens
                    // the gallery picker; both results return through onActivityResult.
                    switch (position) {
                        case 0: {
                            mTakePath = SDKRoute.onTakePhoto(HPBrowserAct.this);
                        }
                        break;
                        case 1:
                            SDKRoute.pickers(HPBrowserAct.this);
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.e("QMUIBottomSheet click listener error:" + e.getMessage());
                }
            }).build();
            sheet.setCanceledOnTouchOutside(false);
            sheet.show();
        } else {
            PermissionPresent.Companion.show(HPBrowserAct.this, !cameraPermission,
                    false, false, !storagePermission, new OnPermissionListener() {
                        @Override
                        public void onNext() {
                            // After asking for permissions, the pending chooser is answered with
                            // null at once, so the page can open it again once permissions are
                            // granted.
                            PermissionUtils.askMediaPermissions(HPBrowserAct.this);
                            try {
                                if (mFileCallback != null) {
                                    mFileCallback.onReceiveValue(null);
                                }
                            } catch (Exception e) {
                                Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
                            }
                        }
                    });
        }
    }

    private void selectByMIME(String mimeType) {
        boolean cameraPermission = PermissionUtils.haveCamera(this);
        boolean storagePermission = PermissionUtils.haveReadSdcard(this) && PermissionUtils.haveWriteSdCard(this);
        if (cameraPermission && storagePermission) {
            // Checks run in order on the lowercased type. For example, "image/jpeg" opens a
            // one-image picker, and "application/take-photo" contains none of the earlier words,
            // so it reaches the camera. Any other type falls back to the photo sheet.
            String tag = mimeType.toLowerCase();
            if (tag.contains("image")) {
                SDKRoute.pickers(this, 1);
            } else if (tag.contains("video")) {
                SDKRoute.pickerVideos(this, 1);
            } else if (tag.contains("pdf")) {
                SDKRoute.selectPdf(this);
            } else if (tag.contains("application/take-photo")) {//h5调用拍照
                mTakePath = SDKRoute.onTakePhoto(this);
            } else {
                doSelectImageAlert();
            }
        } else {
            PermissionPresent.Companion.show(HPBrowserAct.this, !cameraPermission,
                    false, false, !storagePermission, new OnPermissionListener() {
                        @Override
                        public void onNext() {
                            PermissionUtils.askMediaPermissions(HPBrowserAct.this);
                            try {
                                if (mFileCallback != null) {
                                    mFileCallback.onReceiveValue(null);
                                }
                            } catch (Exception e) {
                                Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not OK answers the chooser with null. An OK result with a request
        // code outside this switch leaves the callback unanswered.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera-roll picks go through photoPaths; a missing data intent answers null.
                case SDKRoute.SELECT_PHOTO: {
                    try {
                        if (data != null) {
                            List<String> paths =
                                    AndroidQImagePath.Companion.photoPaths(getApplicationContext(), data);
                            sendImage(paths);
                        } else {
                            sendNull();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case SDKRoute.SELECT_PHOTO_FROM_GALLERY:
                // Gallery and PDF picks share galleryPhotos to turn the returned intent into file
                // paths.
                case SDKRoute.SELECT_PDF: {
                    try {
                        if (data != null) {
                            List<String> paths = AndroidQImagePath.Companion.galleryPhotos(getApplicationContext(), data);
                            sendImage(paths);
                        } else {
                            sendNull();
                        }
                    } catch (Exception e) {
                        Logger.e("onActivityResult error:" + e.getLocalizedMessage());
                    }
                    break;
                }
                case SDKRoute.TAKE_PHOTO: {
                    // 拍照结果，使用拍照时记录的路径
                    try {
                        // The camera returns no data, so the path saved when the photo was started
                        // becomes the single URI.
                        if (mFileCallback != null && !TextUtils.isEmpty(mTakePath)) {
                            Uri[] result = new Uri[1];
                            result[0] = Uri.fromFile(new File(mTakePath));
                            mFileCallback.onReceiveValue(result);
                        }
                    } catch (Exception e) {
                        Logger.e("onActivityResult error:" + e.getLocalizedMessage());
                    }
                    break;
                }
            }
        } else {
            sendNull();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendImage(List<String> paths) {
        // A null or empty list answers null, so the page is not left waiting.
        if (paths == null || paths.isEmpty()) {
            sendNull();
            return;
        }
        List<Uri> array = new ArrayList<>();
        for (String string : paths) {
            array.add(Uri.fromFile(new File(string)));
        }
        if (!array.isEmpty()) {
            Uri[] sendUris = new Uri[array.size()];
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(array.toArray(sendUris));
            }
        }
    }

    private void sendNull() {
        try {
            // Exceptions from the callback are logged so a broken page callback cannot crash the
            // result handling.
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(null);
            }
        } catch (Exception e) {
            Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void callback(String api) {
    }

    @Override
    public void downloadImg(String url, String base64) {
        // the page calls the bridge on its own thread; saving shows a dialog
        runOnUiThread(() -> new Save(this).save2Gallery(url));
    }
}

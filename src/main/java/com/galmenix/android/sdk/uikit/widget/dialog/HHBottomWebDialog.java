/*
 * Bottom-sheet dialog that loads a web page under a title bar with a close button, covered by a
 * skeleton until the page shows content. The builder gathers settings, and build creates the
 * dialog, installs its layout through setContentView, then loads the URL with base query
 * parameters appended. setContentView wires the views, puts the skeleton over the WebView and
 * creates the web clients, which read interceptCloseScheme and cast the constructor's context to
 * Activity at that moment. onCreate sizes the window to a fraction of screen height when the
 * dialog is first shown.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.browser.HHWebChromeClient;
import com.galmenix.android.sdk.module.browser.HHWebViewClient;
import com.galmenix.android.sdk.module.browser.Listener.HHWebChromeListener;
import com.galmenix.android.sdk.module.browser.Listener.HHWebViewListener;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.HHWebSkeletonView;
import com.orhanobut.logger.Logger;

public class HHBottomWebDialog extends Dialog {
    private WebView webView;
    /**
     * Null when the WebView had no ViewGroup parent at cover time; reveal accepts null.
     */
    private HHWebSkeletonView mSkeleton;
    private HHLoadingView loadingView;
    private TextView titleView;
    private ImageView closeView;
    private String url;
    private Context mContext;
    private Runnable onUserClose;
    private boolean hideProgress = false;
    private boolean showLoading = false;
    private boolean interceptCloseScheme = false;
    /**
     * Fraction of screen height that onCreate applies to the window.
     */
    private float height = 0.7f;

    public HHBottomWebDialog(Context context) {
        super(context, R.style.HHUI_BottomDialog);
        height = 0.7f;
    }

    public HHBottomWebDialog(Context context, float height) {
        super(context, R.style.HHUI_BottomDialog);
        mContext = context;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Zero decor padding lets the sheet reach the screen edges.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // For example, a height of 0.5 on a 2400 px tall screen gives a 1200 px sheet.
            lp.height = (int) (dm.heightPixels * height);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            setInputMode();
        }
    }

    private void setInputMode() {
        // Keeps the soft keyboard hidden when the sheet opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent so the views can be wired before the root is installed on the
        // dialog.
        View root = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        webView = root.findViewById(R.id.bottom_dialog_web);
        // cover runs while the WebView sits in the freshly inflated tree, so the skeleton is added
        // to that tree and the WebView stays hidden until a reveal.
        mSkeleton = HHWebSkeletonView.cover(webView);
        loadingView = root.findViewById(R.id.bottom_dialog_loading);
        loadingView.setColor(ContextCompat.getColor(getContext(), R.color.hp_black_96));
        titleView = root.findViewById(R.id.dialog_bottom_web_title);
        closeView = root.findViewById(R.id.dialog_bottom_web_close);
        // Applies a showLoading value set earlier; setShowLoading updates the view directly once
        // it exists.
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        initListener();
        // The web clients are built here with the current interceptCloseScheme and mContext, so
        // changing them later has no effect on this dialog.
        initWebView();
        super.setContentView(root);
    }

    private void initListener() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onUserClose runs only for the close button, not when the page itself closes the
                // dialog.
                if (onUserClose != null) {
                    onUserClose.run();
                }
                dismiss();
            }
        });
    }

    void setOnUserClose(Runnable onUserClose) {
        this.onUserClose = onUserClose;
    }

    void setInterceptCloseScheme(boolean intercept) {
        this.interceptCloseScheme = intercept;
    }

    void setHideProgress(boolean hideProgress) {
        this.hideProgress = hideProgress;
    }

    void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        if (loadingView != null) {
            loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
    }

    private void initWebView() {
        HHUIUtils.configWeb(webView);
        webView.setWebChromeClient(new HHWebChromeClient((Activity) mContext,
                new HHWebChromeListener() {
                    @Override
                    public void receiveTitle(String title) {
                        // not use
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The loader hides only at exactly 100 percent progress.
                        if (progress == 100 && loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPreTakePhoto(String filePath) {
                        // not use
                    }
                }));
        webView.setWebViewClient(new HHWebViewClient((Activity) mContext, new HHWebViewListener() {
            @Override
            public void onClose() {
                // A close request from the page dismisses the dialog without calling onUserClose.
                dismiss();
            }
        }, interceptCloseScheme) {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Reveal is attempted both when content becomes visible and when the page
                // finishes; whichever comes first fades, and the other only confirms visibility.
                HHWebSkeletonView.reveal(webView, mSkeleton, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                HHWebSkeletonView.reveal(webView, mSkeleton, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors reveal, so a failing subresource does not remove the
                // skeleton early, while a failed page is not left covered.
                if (request != null && request.isForMainFrame()) {
                    HHWebSkeletonView.reveal(webView, mSkeleton);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Whatever the parent client does with the handler, the skeleton is removed so it
                // cannot stay over the page.
                HHWebSkeletonView.reveal(webView, mSkeleton);
            }
        });
    }


    /**
     * Must follow setContentView, because loading needs the WebView found there.
     */
    void setContent(String url) {
        this.url = url;
        doLoadUrl(this.url, false);
    }

    void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * With custom false, base parameters are appended; setContent always passes false.
     */
    private void doLoadUrl(String url, boolean custom) {
        if (custom) {
            webView.loadUrl(url);
        } else {
            String baseParam = HHStringUtils.createLinkString(OrderUrls.urlBaseParam(getContext(), url), true);
            String baseUrl;
            if (url.contains("?")) {
                baseUrl = url + "&" + baseParam;
            } else {
                baseUrl = url + "?" + baseParam;
            }
            // The final URL is logged at error level through Logger.
            Logger.e("request url:" + baseUrl);
            webView.loadUrl(baseUrl);
        }
    }

    /**
     * Collects settings, and build applies them to a new dialog in the order the dialog requires.
     */
    public static class HHBottomWebDialogBuilder {
        private boolean hideProgress = false;
        private boolean showLoading = false;
        private boolean interceptCloseScheme = false;
        private String url;
        private Context mContext;
        private String title;
        private Runnable onUserClose;
        private float height = 0.7f;

        public HHBottomWebDialogBuilder(Context context) {
            mContext = context;
        }

        public HHBottomWebDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HHBottomWebDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public HHBottomWebDialogBuilder setHideProgress(boolean hideProgress) {
            this.hideProgress = hideProgress;
            return this;
        }

        public HHBottomWebDialogBuilder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public HHBottomWebDialogBuilder setHeight(float height) {
            this.height = height;
            return this;
        }

        public HHBottomWebDialogBuilder setOnUserClose(Runnable onUserClose) {
            this.onUserClose = onUserClose;
            return this;
        }

        public HHBottomWebDialogBuilder setInterceptCloseScheme(boolean interceptCloseScheme) {
            this.interceptCloseScheme = interceptCloseScheme;
            return this;
        }

        public HHBottomWebDialog build() {
            HHBottomWebDialog dialog = new HHBottomWebDialog(mContext, height);
            // Back presses and outside taps do not close it; closing goes through the close button
            // or the page.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnUserClose(onUserClose);
            // Set before setContentView, since the web client reads this flag when it is created
            // there.
            dialog.setInterceptCloseScheme(interceptCloseScheme);
            dialog.setContentView(R.layout.dialog_bottom_web);
            // Loads right after setContentView, when the WebView exists.
            dialog.setContent(url);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (hideProgress) {
                dialog.setHideProgress(true);
            }
            // Called after setContentView, so the setter shows the loading view directly.
            if (showLoading) {
                dialog.setShowLoading(true);
            }
            return dialog;
        }
    }
}

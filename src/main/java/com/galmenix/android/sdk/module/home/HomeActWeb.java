/*
 * Builds the screen around one WebView and a HomeWebViewModel. The activity registers as the
 * model's listener and takes the JS bridge and member lists from it, turning the model's callbacks
 * into tip visibility, menu changes and the call dialog. The page URL is the base URL for
 * HOME_PATH plus query parameters from OrderUrls. It is loaded on create, on each new intent and
 * when the web client asks to close. The static HomeRefresh flag links this screen to others: a
 * load clears it, and onResume reloads the page when the flag is still set.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.common.SharePreferenceKey;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHWebViewClient;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.call.widget.DialogCallback;
import com.galmenix.android.sdk.module.call.widget.OnCallDialogListener;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;

import java.util.List;

/**
 * The SDK home page: a web page on the SDK web host with the home JS bridge, a call button that
 * picks the member to call, the more-functions list and the user center on the right of the bar.
 */
public class HomeActWeb extends HHActivity implements HomeWebViewModel.OnHomeVMListener {
    private static final String HOME_PATH = "/hhsdk/#/pages/home/index";
    /**
     * Menu item ids, used to add the items and to find them again.
     */
    private static final int MENU_MORE = 1;
    private static final int MENU_USER_CENTER = 2;

    private HomeWebViewModel mViewModel;
    private WebView mWebView;
    /**
     * A tap on mAuthTip starts real-name authentication; a tap on mCallingTip checks for a call
     * still going on.
     */
    private View mAuthTip, mCallingTip;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_home_web_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        // A configured messageTitle wins; otherwise onReceivedTitle below takes the page's own
        // title.
        if (!TextUtils.isEmpty(HHConfig.messageTitle)) setTitle(HHConfig.messageTitle);
        mAuthTip = findViewById(R.id.hh_home_auth_tip);
        mCallingTip = findViewById(R.id.hh_home_calling_tip);
        mWebView = findViewById(R.id.webView);

        mViewModel = new HomeWebViewModel(this);
        // The listener is registered before loadInfo runs, so the first state callbacks reach this
        // screen.
        mViewModel.addListener(this);
        initWeb();
        mAuthTip.setOnClickListener(v -> mViewModel.forRealName());
        mCallingTip.setOnClickListener(v -> mViewModel.checkCallingIn());
        findViewById(R.id.hh_home_call).setOnClickListener(v -> mViewModel.doGetMembers());

        mViewModel.loadInfo();
        loadHome();
    }

    private void initWeb() {
        HHUIUtils.configWeb(mWebView);
        // The bridge is exposed to page scripts as the object named android, built by the model
        // for this WebView.
        mWebView.addJavascriptInterface(mViewModel.createJsBridge(mWebView), "android");
        // a payment that went through, back://goHome and hhsdk://home all bring the home page back
        mWebView.setWebViewClient(new HHWebViewClient(this, this::loadHome, true));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(HHConfig.messageTitle)) setTitle(title);
            }
        });
    }

    private void loadHome() {
        // a fresh load is any refresh that was asked for
        HomeRefresh.consume();
        String url = OrderUrls.baseUrl(HOME_PATH);
        // urlBaseParam builds the parameter map for this URL, and createLinkString joins it into
        // the query string.
        String params = HHStringUtils.createLinkString(OrderUrls.urlBaseParam(this, url), true);
        mWebView.loadUrl(url + "?" + params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // SDKRoute.backMessage brings this page back to the top: show the home page again
        setIntent(intent);
        loadHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared as it is read, before doResume. onRefresh reloads the WebView's
        // current page, not HOME_PATH, so a page reached inside the WebView stays shown.
        if (HomeRefresh.consume()) onRefresh();
        mViewModel.doResume();
    }

    @Override
    protected void onDestroy() {
        // The model is released first, then the WebView, which must not be used after destroy().
        mViewModel.release();
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history; only on its first page does it leave
        // the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are added once here; onPrepareOptionsMenu shows or hides "more" again each
        // time invalidateOptionsMenu runs.
        if (!HHConfig.isCloseMoreFunc) {
            menu.add(Menu.NONE, MENU_MORE, Menu.NONE, R.string.hh_home_more)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // The user center shows unless message options exist and ask to hide it, so with no
        // options set it shows.
        if (HHConfig.mMessageOptions == null || !HHConfig.mMessageOptions.hideUserCenter) {
            menu.add(Menu.NONE, MENU_USER_CENTER, Menu.NONE, R.string.hh_home_user_center)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem more = menu.findItem(MENU_MORE);
        // findItem returns null when isCloseMoreFunc kept the item out, hence the null check.
        if (more != null) more.setVisible(mViewModel.canShowMoreFunction());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_MORE) {
            showMoreFunction();
            return true;
        } else if (item.getItemId() == MENU_USER_CENTER) {
            SDKRoute.setting(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMoreFunction() {
        List<FuncItemInfo> items = mViewModel.getSupportFunc();
        // An empty list shows no sheet. Sheet positions match list indexes, which the click
        // handler relies on.
        if (items.isEmpty()) return;
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        for (FuncItemInfo item : items) builder.addItem(item.mTitle);
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // The sheet is dismissed before the item's action runs, since that action may open
            // another screen.
            items.get(position).doClick(this);
        }).build().show();
    }

    // region OnHomeVMListener

    @Override
    public void onRefresh() {
        mWebView.reload();
    }

    @Override
    public void onRefreshState() {
        // A stored unfinished order id means a call may still be going on, so the tip shows and
        // leads to checkCallingIn.
        String orderId = HHSharedPreferences.getValue(SharePreferenceKey.UnEndOrderId);
        mCallingTip.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        // This re-runs onPrepareOptionsMenu, so the "more" item follows canShowMoreFunction.
        invalidateOptionsMenu();
    }

    @Override
    public void onAuthState(boolean state) {
        // A true state hides the tip and passes false to showWarringTip; a false state shows both.
        mAuthTip.setVisibility(state ? View.GONE : View.VISIBLE);
        mViewModel.showWarringTip(!state);
        invalidateOptionsMenu();
    }

    @Override
    public void onDirectVideoCall(Members members) {
        // a single card: its one member is called as if picked in the dialog
        DialogCallback.callback(this, 0, members, mCallListener);
    }

    @Override
    public void onShowCallDialog(Members members) {
        // With several members, the user picks one in the dialog; this path and the direct one
        // share mCallListener.
        CallDialog.show(this, members, mCallListener);
    }

    // endregion

    private final OnCallDialogListener mCallListener = new OnCallDialogListener() {
        @Override
        public void onCall(String userToken) {
            // A picked member goes through CallVerify, while onForceCall skips it and calls by
            // uuid through HHCall.
            CallVerify.call(HomeActWeb.this, userToken);
        }

        @Override
        public void onForceCall(long uuid) {
            HHCall.create(HomeActWeb.this).call(uuid);
        }

        @Override
        public void onEdit(HHUserPro user) {
            SDKRoute.editMember(HomeActWeb.this, user);
        }

        @Override
        public void onAddMember() {
            SDKRoute.addMember(HomeActWeb.this);
        }

        // Nothing needs doing when the dialog closes.
        @Override
        public void onDismiss() {
        }
    };
}

/*
 * Fetches the card info for an id, shows a progress tip while it waits, and hands on a URL once
 * the result callback arrives. The fetched model's forward URL wins over the caller's URL. The
 * listener is skipped when both are empty. The single-argument-listener overload supplies a
 * default listener that opens the URL in the SDK browser route.
 */
package com.galmenix.app.patient.module.card;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.app.patient.module.card.data.OpenCardDC;
import com.galmenix.app.patient.module.card.data.entity.OpenCardModel;

public class OpenCardLoader {

    private final HHTips mTips = new HHTips();

    public interface OpenCardInterface {
        void result(OpenCardModel model);
    }

    public interface OpenCardLoaderInterface {
        void open(String url);
    }

    public static OpenCardLoader build(Context context) {
        return new OpenCardLoader(context);
    }

    private final Context mContext;

    public OpenCardLoader(Context context) {
        this.mContext = context;
    }

    public void openCardResult(long id, String url, final boolean isIgnore) {
        openCardResult(id, url, new OpenCardLoaderInterface() {
            @Override
            public void open(String url) {
                // An empty URL is never routed. The boolean argument is passed through unchanged
                // as the last argument of the browser route.
                if(!TextUtils.isEmpty(url)) SDKRoute.browser(mContext,"", url, isIgnore);
            }
        });
    }

    /**
     * The progress tip is hidden inside the callback, so the fetch must call back once, null model
     * included, for the tip to close.
     */
    public void openCardResult(long id, String originUrl, final OpenCardLoaderInterface listener) {
        mTips.showProgress(mContext);
        OpenCardDC dc = new OpenCardDC(mContext);
        dc.getOpenCardInfo(id, new OpenCardInterface() {
            @Override
            public void result(OpenCardModel model) {
                mTips.hideProgress(mContext);
                String url = originUrl;
                // Example: originUrl "a" with a forward URL "b" opens "b"; with a null model or an
                // empty forward URL it opens "a".
                if (model != null && !TextUtils.isEmpty(model.getForwardUrl())) {
                    url = model.getForwardUrl();
                }
                if(!TextUtils.isEmpty(url)) listener.open(url);
            }
        });
    }
}

/*
 * Sends one authenticated request described by an HHJwtRequestConfig and delivers an HHNetResult
 * on the main thread. request validates the config and, when login is required, the stored user
 * token, then obtains an access token from HHAccessTokenManager. enqueue builds and queues the
 * Volley request, and onRequestError retries once with a fresh token after an auth failure. Every
 * path ends in notifyResult, which reports failures through HHJwtFailPoint before calling back.
 */
package com.galmenix.android.sdk.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.Caches;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;

public class HHJwtDataController<T> {
    private static final Gson GSON = new Gson();

    protected final Context mContext;

    public HHJwtDataController(Context context) {
        this.mContext = context != null ? context.getApplicationContext() : null;
        HHNetClient.init(mContext);
    }

    public void request(HHJwtRequestConfig config, HHNetCallback<T> callback) {
        request(config, null, callback);
    }

    public void request(final HHJwtRequestConfig config, final Object tag,
                        final HHNetCallback<T> callback) {
        if (config == null) {
            // The config is passed as null, so the failure is reported with an empty path.
            notifyResult(null, callback, HHNetResult.<T>error(HHNetErrorType.PARSE, "config is null"));
            return;
        }
        // Only configs that require login are checked here. HHAccessTokenManager still needs a
        // stored user token whenever it must fetch a new access token.
        if (config.requireLogin()) {
            String userToken = mContext != null ? Caches.getUserToken(mContext) : null;
            if (TextUtils.isEmpty(userToken)) {
                notifyResult(config, callback, HHNetResult.<T>error(HHNetErrorType.AUTH, "userToken is empty"));
                return;
            }
        }
        HHAccessTokenManager.ensureToken(new HHTokenCallback() {
            @Override
            public void onToken(String accessToken, String errorMessage) {
                if (TextUtils.isEmpty(accessToken)) {
                    notifyResult(config, callback,
                            HHNetResult.<T>error(HHNetErrorType.AUTH, errorMessage));
                    return;
                }
                // retried starts as false, which leaves one retry available for an auth failure.
                enqueue(config, tag, accessToken, false, callback);
            }
        });
    }

    private void enqueue(final HHJwtRequestConfig config, final Object tag,
                         String accessToken, final boolean retried,
                         final HHNetCallback<T> callback) {
        RequestQueue queue = HHNetClient.queue();
        if (queue == null) {
            notifyResult(config, callback, HHNetResult.<T>error(HHNetErrorType.AUTH, "sdk not init"));
            return;
        }
        String url;
        byte[] body;
        // Any exception while building the URL or body becomes a PARSE failure, and nothing is
        // queued.
        try {
            url = buildUrl(config);
            body = buildBody(config);
        } catch (Exception e) {
            Logger.e("hh jwt build request fail: " + e.getMessage());
            notifyResult(config, callback,
                    HHNetResult.<T>error(HHNetErrorType.PARSE, e.getMessage()));
            return;
        }
        HHJwtRequest<T> request = new HHJwtRequest<>(method(config), url, accessToken,
                config.parserType(), body,
                new Response.Listener<HHNetResponse<T>>() {
                    @Override
                    public void onResponse(HHNetResponse<T> response) {
                        notifyResult(config, callback, toResult(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onRequestError(config, tag, retried, callback, error);
                    }
                });
        // The tag is set only when given, so callers can later cancel their requests through the
        // queue by that tag.
        if (tag != null) {
            request.setTag(tag);
        }
        queue.add(request);
    }

    private void onRequestError(final HHJwtRequestConfig config, final Object tag,
                                final boolean retried, final HHNetCallback<T> callback,
                                VolleyError error) {
        // A 401, 403 or AuthFailureError on the first attempt invalidates the cached token,
        // fetches a new one and resends with retried = true. A second auth failure falls through
        // to toError as an AUTH result, so there is at most one retry.
        if (!retried && isAuthFailed(error)) {
            HHAccessTokenManager.invalidateAndFetch(new HHTokenCallback() {
                @Override
                public void onToken(String accessToken, String errorMessage) {
                    if (TextUtils.isEmpty(accessToken)) {
                        notifyResult(config, callback,
                                HHNetResult.<T>error(HHNetErrorType.AUTH, errorMessage));
                        return;
                    }
                    enqueue(config, tag, accessToken, true, callback);
                }
            });
            return;
        }
        notifyResult(config, callback, toError(error));
    }

    private String buildUrl(HHJwtRequestConfig config) {
        return HHNetClient.requestUrl(mContext, config);
    }

    private static byte[] buildBody(HHJwtRequestConfig config) {
        // GET never carries a body. For other methods, a null body sends none; otherwise the
        // object is serialized to UTF-8 JSON with Gson.
        if (config.getMethod() == HHRequestMethod.GET) {
            return null;
        }
        Object body = config.getBody();
        return body != null ? GSON.toJson(body).getBytes(StandardCharsets.UTF_8) : null;
    }

    // 0 is GET, 1 is POST
    private static int method(HHJwtRequestConfig config) {
        // Any method other than GET is sent as POST.
        return config.getMethod() == HHRequestMethod.GET ? 0 : 1;
    }

    /**
     * A parsed response always gets HTTP code 200. One whose isSuccess is false becomes a BIZ
     * failure carrying its business code and message.
     */
    private static <T> HHNetResult<T> toResult(HHNetResponse<T> response) {
        if (response == null) {
            return HHNetResult.<T>error(HHNetErrorType.PARSE, "response is empty");
        }
        if (!response.isSuccess()) {
            return HHNetResult.<T>error(HHNetErrorType.BIZ, 200,
                    response.getBizCode(), response.getMessage());
        }
        return HHNetResult.<T>success(response.getData(), 200, response.getBizCode());
    }

    private static <T> HHNetResult<T> toError(VolleyError error) {
        int httpCode = statusCode(error);
        String message = error != null ? error.getMessage() : null;
        // Auth is tested first, so a 401 or 403 is reported as AUTH rather than HTTP. Errors that
        // match no case default to NETWORK, and bizCode is 0 for all these failures.
        if (isAuthFailed(error)) {
            return HHNetResult.<T>error(HHNetErrorType.AUTH, httpCode, 0, message);
        }
        if (error instanceof ParseError) {
            return HHNetResult.<T>error(HHNetErrorType.PARSE, httpCode, 0, message);
        }
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            return HHNetResult.<T>error(HHNetErrorType.NETWORK, httpCode, 0, message);
        }
        if (error instanceof ClientError || error instanceof ServerError) {
            return HHNetResult.<T>error(HHNetErrorType.HTTP, httpCode, 0, message);
        }
        return HHNetResult.<T>error(HHNetErrorType.NETWORK, httpCode, 0, message);
    }

    private static boolean isAuthFailed(VolleyError error) {
        if (error == null) {
            return false;
        }
        int statusCode = statusCode(error);
        return statusCode == 401
                || statusCode == 403
                || error instanceof AuthFailureError;
    }

    private static int statusCode(VolleyError error) {
        // Returns 0 when the error carries no network response.
        return error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
    }

    private void notifyResult(final HHJwtRequestConfig config,
                              final HHNetCallback<T> callback,
                              final HHNetResult<T> result) {
        // Only failures are reported, and this happens before the callback is checked, so it
        // occurs even without a callback.
        if (result != null && !result.success) {
            HHJwtFailPoint.report(mContext, config != null ? config.getPath() : "", result);
        }
        if (callback == null) {
            return;
        }
        // Runs the callback directly when already on the main thread, and otherwise hands it to
        // HHNetClient.postMain.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(result);
            return;
        }
        HHNetClient.postMain(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}

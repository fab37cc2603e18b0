/*
 * Keeps one access token shared by all callers and fetches a new one only when needed. ensureToken
 * answers at once with a cached, unexpired token. Otherwise fetch queues the caller in WAIT_LIST
 * and starts at most one request, whose response or failure drains the list and gives every
 * waiting callback the same result. All state is guarded by STATE_LOCK, and callbacks run only
 * after the lock is released. A generation counter, bumped by clear, makes results of requests
 * started before a clear be discarded.
 */
package com.galmenix.android.sdk.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HHAccessTokenManager {
    private static final long MILLIS_THRESHOLD = 100000000000L;
    private static final Type TOKEN_TYPE = new TypeToken<HHNetResponse<AccessTokenData>>() {}.getType();
    private static final Object STATE_LOCK = new Object();

    /**
     * Incremented by clear. A fetch records the value it started under, and its result is applied
     * only if the value is unchanged.
     */
    private static int sGeneration;
    private static String sToken;
    private static long sExpireAt;
    /**
     * Counts consecutive failed fetches. It is reset to 0 on success, on clear, and when the third
     * failure starts a block.
     */
    private static int sFailCount;
    /**
     * Wall-clock time before which fetch refuses to start a request; 0 means no block.
     */
    private static long sBlockUntil;
    /**
     * True while a request is in flight, so later callers only join WAIT_LIST.
     */
    private static boolean sFetching;
    private static final List<HHTokenCallback> WAIT_LIST = new ArrayList<>();

    private HHAccessTokenManager() {}

    /**
     * Discards the token and all fetch state, then answers every waiting callback with a null
     * token. Because the generation is bumped, a request still in flight finds its generation
     * stale and drops its result.
     */
    public static void clear() {
        List<HHTokenCallback> pending;
        synchronized (STATE_LOCK) {
            sGeneration++;
            sToken = null;
            sExpireAt = 0L;
            sFailCount = 0;
            sBlockUntil = 0L;
            sFetching = false;
            pending = drainLocked();
        }
        notifyToken(pending, null, "accessToken cleared");
    }

    public static void ensureToken(HHTokenCallback callback) {
        String cachedToken;
        synchronized (STATE_LOCK) {
            // A token whose expiry is 0 is never treated as expired, so it keeps being returned
            // until clear or invalidateAndFetch.
            cachedToken = isExpiredLocked() ? null : sToken;
        }
        if (!TextUtils.isEmpty(cachedToken)) {
            callback.onToken(cachedToken, null);
            return;
        }
        fetch(callback);
    }

    /**
     * Drops the cached token so fetch cannot return it, then fetches. A request already in flight
     * is joined rather than restarted, since sGeneration and sFetching are left as they are.
     */
    static void invalidateAndFetch(HHTokenCallback callback) {
        synchronized (STATE_LOCK) {
            sToken = null;
            sExpireAt = 0L;
        }
        fetch(callback);
    }

    private static void fetch(HHTokenCallback callback) {
        Context context = HHNetClient.appContext();
        String userToken = context != null ? Caches.getUserToken(context) : null;
        String cachedToken = null;
        String errorMessage = null;
        boolean startFetch = false;
        int targetGeneration = 0;
        // Checks run in order. An unexpired cached token wins. A missing context, an empty user
        // token or an active block each fail at once without queueing. Otherwise the caller is
        // queued and only the first one to queue starts the request. Example: if A, B and C call
        // while no token is cached, A sets sFetching and sends the request, B and C only wait, and
        // all three get the same answer.
        synchronized (STATE_LOCK) {
            if (!isExpiredLocked() && !TextUtils.isEmpty(sToken)) {
                cachedToken = sToken;
            } else if (context == null) {
                errorMessage = "sdk not init";
            } else if (TextUtils.isEmpty(userToken)) {
                errorMessage = "userToken is empty";
            } else if (sBlockUntil > System.currentTimeMillis()) {
                errorMessage = "get accessToken blocked";
            } else {
                WAIT_LIST.add(callback);
                if (!sFetching) {
                    sFetching = true;
                    startFetch = true;
                    // The generation is captured under the lock so the eventual result can be
                    // matched against any later clear.
                    targetGeneration = sGeneration;
                }
            }
        }
        if (!TextUtils.isEmpty(cachedToken)) {
            callback.onToken(cachedToken, null);
            return;
        }
        if (errorMessage != null) {
            callback.onToken(null, errorMessage);
            return;
        }
        if (startFetch) {
            requestToken(targetGeneration);
        }
    }

    private static void requestToken(int targetGeneration) {
        Context context = HHNetClient.appContext();
        RequestQueue queue = HHNetClient.queue();
        // Failing through onFetchFail resets sFetching and answers the queued callbacks. Without
        // it, sFetching would stay true and every later caller would wait on a list that is never
        // drained.
        if (context == null || queue == null) {
            onFetchFail(targetGeneration, "sdk not init");
            return;
        }
        String baseUrl = (HHConfig.isTest()
                ? "https://mhealth-test.hh-medic.com"
                : "https://mhealth.hh-medic.com")
                + "/family-user/web/v1/user/getAccessToken";
        String url = HHNetClient.buildUrl(baseUrl, HHNetQuery.common(context));
        // method 1 is POST
        HHJwtRequest<AccessTokenData> request = new HHJwtRequest<>(1, url, null, TOKEN_TYPE, null,
                new Response.Listener<HHNetResponse<AccessTokenData>>() {
                    @Override
                    public void onResponse(HHNetResponse<AccessTokenData> response) {
                        onFetchResponse(targetGeneration, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onFetchFail(targetGeneration, error != null && !TextUtils.isEmpty(error.getMessage())
                                ? error.getMessage() : "get accessToken failed");
                    }
                });
        queue.add(request);
    }

    private static void onFetchResponse(int targetGeneration, HHNetResponse<AccessTokenData> response) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            onFetchFail(targetGeneration, response != null && !TextUtils.isEmpty(response.getMessage())
                    ? response.getMessage() : "get accessToken failed");
            return;
        }
        AccessTokenData data = response.getData();
        // accessToken is preferred, and healthToken is used when it is empty.
        String token = TextUtils.isEmpty(data.accessToken) ? data.healthToken : data.accessToken;
        if (TextUtils.isEmpty(token)) {
            onFetchFail(targetGeneration, "accessToken is empty");
            return;
        }
        long expireAt = expireAt(data, token);
        List<HHTokenCallback> pending;
        synchronized (STATE_LOCK) {
            // A clear since the request started makes this result stale. It is dropped, and clear
            // has already answered the waiters.
            if (targetGeneration != sGeneration) {
                return;
            }
            sToken = token;
            sExpireAt = expireAt;
            sFailCount = 0;
            sFetching = false;
            pending = drainLocked();
        }
        notifyToken(pending, token, null);
    }

    private static void onFetchFail(int targetGeneration, String message) {
        List<HHTokenCallback> pending;
        synchronized (STATE_LOCK) {
            if (targetGeneration != sGeneration) {
                return;
            }
            sFetching = false;
            sFailCount++;
            // Failures 1 and 2 only report the error. Failure 3 also sets sBlockUntil to now +
            // 30000 ms and restarts the count, so fetches fail immediately for the next 30 s.
            if (sFailCount >= 3) {
                sFailCount = 0;
                sBlockUntil = System.currentTimeMillis() + 30 * 1000L;
            }
            pending = drainLocked();
        }
        notifyToken(pending, null, message);
    }

    /**
     * Must be called while holding STATE_LOCK. It returns a copy, so callbacks can run after the
     * lock is released while new callers refill the list.
     */
    private static List<HHTokenCallback> drainLocked() {
        List<HHTokenCallback> result = new ArrayList<>(WAIT_LIST);
        WAIT_LIST.clear();
        return result;
    }

    private static void notifyToken(List<HHTokenCallback> callbacks, String accessToken, String message) {
        for (HHTokenCallback callback : callbacks) {
            callback.onToken(accessToken, message);
        }
    }

    private static boolean isExpiredLocked() {
        // The token counts as expired 60 s early: with sExpireAt = T, a call at T - 59000 ms
        // already reports expired. An sExpireAt of 0 means unknown, and such a token never
        // expires.
        return sExpireAt > 0 && System.currentTimeMillis() >= sExpireAt - 60 * 1000L;
    }

    /**
     * Uses the first usable source: relative expiresIn in seconds, then absolute expireTime, then
     * the JWT exp claim, and 0 when none gives a value. Example: expiresIn = 7200 gives now +
     * 7200000 ms.
     */
    private static long expireAt(AccessTokenData data, String token) {
        if (data.expiresIn != null && data.expiresIn > 0) {
            return System.currentTimeMillis() + data.expiresIn * 1000L;
        }
        // expireTime is absolute. For example, 1700000000 is below the threshold and becomes
        // 1700000000000 ms, while 1700000000000 is kept as is.
        if (data.expireTime != null && data.expireTime > 0) {
            // values below the threshold are seconds, otherwise milliseconds
            return data.expireTime < MILLIS_THRESHOLD ? data.expireTime * 1000L : data.expireTime;
        }
        return parseJwtExpireAt(token);
    }

    private static long parseJwtExpireAt(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) {
                return 0;
            }
            String payload = parts[1];
            // Restores the Base64 padding that JWT segments omit: a payload of length 10 has
            // remainder 2 and gets "==" to reach 12. A remainder of 1 gets no padding, and a
            // decode failure lands in the catch and yields 0.
            int mod = payload.length() % 4;
            if (mod == 2) {
                payload += "==";
            } else if (mod == 3) {
                payload += "=";
            }
            byte[] data = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP);
            String json = new String(data, StandardCharsets.UTF_8);
            JwtPayload jwt = GSON.fromJson(json, JwtPayload.class);
            // exp is in seconds, so it is scaled to milliseconds. A missing or non-positive exp
            // yields 0, which isExpiredLocked treats as never expiring.
            return jwt != null && jwt.exp != null && jwt.exp > 0 ? jwt.exp * 1000L : 0;
        } catch (Exception e) {
            Logger.e("hh jwt parse exp fail: " + e.getMessage());
            return 0;
        }
    }

    private static final Gson GSON = new Gson();

    /**
     * Gson target for the token endpoint's data, filled by field name from the JSON.
     */
    private static final class AccessTokenData {
        private String accessToken;
        private String healthToken;
        private Long expireTime;
        private Long expiresIn;
    }

    private static final class JwtPayload {
        private Long exp;
    }
}

/*
 * Logs the user into the NIM messaging service with credentials cached by the host SDK, stores the
 * NIM account and token in shared preferences, and reports the outcome once per call. The static
 * login entry points first compare the incoming token or UUID with the cached one and log out of
 * both services if they differ. They then log into the host account and chain into the NIM login
 * on success. A single lazily created instance holds the pending OnNimLogin listener between the
 * asynchronous request and its result.
 */
package com.galmenix.app.patient.module.nim;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.orhanobut.logger.Logger;

public class HHNIMAccount {
    /**
     * Preference keys used by addCacheInfo, getCacheInfo and logOut.
     */
    private static final String NIM_ACCOUNT = "NIM_ACCOUNT";
    private static final String NIM_TOKEN = "NIM_TOKEN";
    /**
     * Listener of the latest instance login call; both result paths clear it after delivering, so
     * each call is answered at most once.
     */
    private OnNimLogin mNimLoginListener;
    private static HHNIMAccount instance;


    public static HHNIMAccount getInstance() {
        // The instance is created inside the class lock, so concurrent first calls share one
        // object.
        synchronized (HHNIMAccount.class) {
            if (instance == null) {
                instance = new HHNIMAccount();
            }
        }
        return instance;
    }

    public void login(Context context, OnNimLogin l) {
        mNimLoginListener = l;
        HHSharedPreferences.check(context);
        HHUser user = Caches.getUserInfo(context);
        // A missing user or an empty videoToken fails at once without contacting the service.
        if (user == null || TextUtils.isEmpty(user.videoToken)) {
            error("缺少登录参数");
            return;
        }
        // The NIM account is the user's uuid in string form, and the password is videoToken.
        LoginInfo info = new LoginInfo(String.valueOf(user.uuid), user.videoToken);
        doLogin(info);
    }

    private void doLogin(LoginInfo info) {
        NIMSDK.getAuthService().login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                loginSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                error(getTips(code));
            }

            @Override
            public void onException(Throwable exception) {
                error("呼叫出错");
            }
        });
    }

    /**
     * Only 408 and 415 have their own messages; any other code, for example 302, becomes the
     * generic text with the code appended.
     */
    private String getTips(int code) {
        String tips;
        switch (code) {
            case 408:
                tips = "呼叫超时";
                break;
            case 415:
                tips = "当前网络不可用";
                break;
            default:
                tips = "呼叫异常-->错误码:" + code;
                break;
        }
        return tips;
    }

    private void loginCallback() {
        if (mNimLoginListener != null) {
            mNimLoginListener.onResult(true, "");
        }

        releaseListener();
    }

    private void error(String reason) {
        if (mNimLoginListener != null) {
            mNimLoginListener.onResult(false, reason);
        }
        releaseListener();
    }

    private void releaseListener() {
        mNimLoginListener = null;
    }

    private void loginSuccess(LoginInfo param) {
        try {
            // Failures while configuring notifications or caching credentials are only logged, and
            // the finally block still reports success.
            initNotificationConfig();
            addCacheInfo(param);
            Logger.e("NIM login success");
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            loginCallback();
        }
    }

    private void addCacheInfo(LoginInfo info) {
        if (info == null) {
            return;
        }
        try {
            HHSharedPreferences.putString(NIM_ACCOUNT, info.getAccount());
            HHSharedPreferences.putString(NIM_TOKEN, info.getToken());
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Returns null when either stored value is empty or reading fails, so callers get both values
     * or nothing.
     */
    public LoginInfo getCacheInfo(Context context) {
        try {
            HHSharedPreferences.check(context);
            String account = HHSharedPreferences.getValue(NIM_ACCOUNT);
            String token = HHSharedPreferences.getValue(NIM_TOKEN);
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                return null;
            }
            return new LoginInfo(account, token);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return null;
    }

    /**
     * Signs out of the service and removes both cached keys, so getCacheInfo returns null
     * afterwards.
     */
    public void logOut(Context context) {
        NIMSDK.getAuthService().logout();
        HHSharedPreferences.check(context);
        HHSharedPreferences.removeKey(NIM_ACCOUNT);
        HHSharedPreferences.removeKey(NIM_TOKEN);
    }

    private void initNotificationConfig() {
        // 开启/关闭免打扰通知
        NIMClient.toggleNotification(true);
        // The push setting comes from HHConfig.ENABLE_PUSH, and the result of the request is
        // ignored.
        NIMClient.getService(MixPushService.class).enable(HHConfig.ENABLE_PUSH).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public String getAccount(Context context) {
        LoginInfo info = getCacheInfo(context);
        if (info != null) {
            return info.getAccount();
        }
        // With no cached login, an empty string is returned instead of null.
        return "";
    }

    public static boolean isUnLogin() {
        // True whenever the client status says a new login is required.
        if (NIMClient.getStatus().shouldReLogin()) {
            return true;
        }

        return false;
    }

    public static void login(final Context context, String token, final HHLoginListener listener) {
        // The identity check and any logout run synchronously before the account login request is
        // sent.
        checkToken(context, token);
        HHAccount.loginByToken(context, token, (success, reason) -> {
            if (success) {
                loginNim(context, listener);
            } else if (listener != null) {
                listener.onError(reason);
            }
        });
    }

    public static void login(final Context context, long uuid, final HHLoginListener listener) {
        checkUUID(context, "" + uuid);
        HHAccount.loginByUUID(context, uuid, (success, reason) -> {
            if (success) {
                loginNim(context, listener);
            } else if (listener != null) {
                listener.onError(reason);
            }
        });
    }

    /**
     * Maps the boolean result to onSuccess or onError; a null listener means the login still runs
     * but reports nothing.
     */
    private static void loginNim(Context context, final HHLoginListener listener) {
        HHNIMAccount.getInstance().login(context, new HHNIMAccount.OnNimLogin() {
            @Override
            public void onResult(boolean success, String reason) {
                if (listener != null) {
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onError(reason);
                    }
                }
            }
        });
    }

    private static void checkToken(Context context, String newToken) {
        if (context == null) {
            return;
        }
        try {
            Caches.protectedCache(context);
            String token = Caches.getUserToken(context);
            // Logout happens only when a token was cached and differs from the new one; with no
            // cached token nothing is cleared.
            if (!TextUtils.isEmpty(token) && TextUtils.equals(newToken, token) == false) {
                HHAccount.logOut(context);
                HHNIMAccount.getInstance().logOut(context);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private static void checkUUID(Context context, String newUUID) {
        if (context == null) {
            return;
        }
        try {
            Caches.protectedCache(context);
            String uuid = Caches.getUUID(context);

            // Same rule as checkToken, applied to the UUID in string form.
            if (!TextUtils.isEmpty(uuid) && TextUtils.equals(newUUID, uuid) == false) {
                HHAccount.logOut(context);
                HHNIMAccount.getInstance().logOut(context);
            }

        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public interface OnNimLogin {
        void onResult(boolean success, String reason);
    }
}

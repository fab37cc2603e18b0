/*
 * One shared instance, built on the first getInstance call. Its constructor loads two optional app
 * classes by name and reads two manifest meta-data values, and these stay fixed afterwards. The
 * has* methods report which sharing routes exist. videoInviteMember and videoMiniInviteMember pass
 * the work to the app's classes and do nothing when those are absent. inviteShare builds and sends
 * a mini program request through the WeChat open SDK itself.
 */
package com.galmenix.android.sdk.module.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.galmenix.android.sdk.R;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;

/**
 * Shares video invitations to WeChat. The app shares them itself through the classes it places
 * under com.hh.share; the SDK shares an invitation card itself when the app's manifest names the
 * WeChat app id and mini program (meta-data com.hh.wx.app.id and com.hh.wx.mini.id).
 */
public final class HHWXShare {
    private static final String SHARE_CARD = "com.hh.share.HHWXShareCard";
    private static final String MINI_SHARE_CARD = "com.hh.share.HHWXMiniShareCard";
    private static final String META_APP_ID = "com.hh.wx.app.id";
    private static final String META_MINI_ID = "com.hh.wx.mini.id";
    private static final String INVITE_PAGE = "pages/index/index";
    /**
     * Set once and never cleared. getInstance is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private static HHWXShare sInstance;

    private final Context mContext;
    private final HHWXShareCardApi mShareCard;
    private final HHWXShareMiniCardApi mMiniCard;
    private final String mAppId;
    private final String mMiniId;

    private HHWXShare(Context context) {
        // Keeps the application context so that the shared instance holds no activity.
        mContext = context.getApplicationContext();
        mShareCard = load(SHARE_CARD, HHWXShareCardApi.class);
        mMiniCard = load(MINI_SHARE_CARD, HHWXShareMiniCardApi.class);
        Bundle meta = metaData(mContext);
        // With no meta-data bundle, both ids are null, and hasInviteConfig then returns false.
        mAppId = meta != null ? meta.getString(META_APP_ID) : null;
        mMiniId = meta != null ? meta.getString(META_MINI_ID) : null;
    }

    public static synchronized HHWXShare getInstance(Context context) {
        // Only the first caller's context is used; contexts passed in later calls are ignored.
        if (sInstance == null) {
            sInstance = new HHWXShare(context);
        }
        return sInstance;
    }

    /**
     * Whether the app shares invitation cards itself.
     */
    public boolean hasConfig() {
        return mShareCard != null;
    }

    /**
     * Whether the app opens a sharing mini program page itself.
     */
    public boolean hasMiniConfig() {
        return mMiniCard != null;
    }

    /**
     * Whether the SDK can share an invitation card itself.
     */
    public boolean hasInviteConfig() {
        return !TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mMiniId);
    }

    /**
     * Whether an invitation can be shared at all.
     */
    public boolean hasShareConfig() {
        return hasConfig() || hasMiniConfig() || hasInviteConfig();
    }

    public void videoInviteMember(String title, String path, String image) {
        if (mShareCard != null) {
            // The app id comes from the manifest and may be null here, because this route does not
            // check it.
            mShareCard.onShareToWXMiniProgram(mContext, path, title, image, mAppId);
        }
    }

    public void videoMiniInviteMember(String path) {
        if (mMiniCard != null) {
            mMiniCard.onShareToWXMiniProgram(mContext, mMiniId, path);
        }
    }

    /**
     * Shares the invitation page of the mini program, with the given parameters in its query.
     */
    public void inviteShare(Map<String, String> params) {
        // Returns without any toast when either id is missing.
        if (!hasInviteConfig()) return;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, mAppId, false);
        // Registration comes before the install check.
        api.registerApp(mAppId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.hh_share_wx_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder path = new StringBuilder(INVITE_PAGE);
        char separator = '?';
        // The TreeMap sorts keys, so the path is the same every time. For example, {b=2, a=1}
        // gives pages/index/index?a=1&b=2, and empty params leave the bare page. A null key makes
        // the copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            path.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = '&';
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.userName = mMiniId;
        program.path = path.toString();
        // Opens the released build of the mini program.
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = mContext.getString(R.string.hh_share_invite_title);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // Sends to a WeChat chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Uses the current time in milliseconds as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // A false result means the request was not handed to WeChat, so the user sees a failure
        // toast.
        if (!api.sendReq(req)) {
            Toast.makeText(mContext, R.string.hh_share_wx_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Can be null when the manifest declares no meta-data.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's share class, when it has one of the given kind.
     */
    private static <T> T load(String className, Class<T> type) {
        try {
            Class<?> cls = Class.forName(className);
            // The class is loaded before the type check. One that does not extend the expected
            // type gives null, without being instantiated or logged. It is created through its
            // no-arg constructor.
            return type.isAssignableFrom(cls) ? type.cast(cls.getDeclaredConstructor().newInstance()) : null;
        } catch (ClassNotFoundException e) {
            // An app without the class is the normal case, so this is not logged.
            return null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Other failures, such as a missing or inaccessible no-arg constructor or an exception
            // inside it, are logged and treated as no class.
            Logger.e("HHWXShare " + className + " error:" + e.getMessage());
            return null;
        }
    }
}

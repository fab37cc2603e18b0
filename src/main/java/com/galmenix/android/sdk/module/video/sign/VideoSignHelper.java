/*
 * Opens a bottom web panel for signing during a video call, built from a member token and an
 * access token, and sends a cancel command to the doctors when the user closes it. show parses the
 * optional sign message for a drugOrderId. It then looks for the member token in turn: cached on
 * the source, then in the fetched member list, then in Caches. Each token it finds goes through
 * HHAccessTokenManager.ensureToken, and only a non-empty access token reaches doShow. pendingFetch
 * guards both asynchronous callbacks, and pendingDrugOrderId goes into the URL, the log actions
 * and the cancel command.
 */
package com.galmenix.android.sdk.module.video.sign;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.log.WmpLog;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.video.data.ServerMessage;
import com.galmenix.android.sdk.module.video.data.entity.SignMessage;
import com.galmenix.android.sdk.net.HHAccessTokenManager;
import com.galmenix.android.sdk.net.HHTokenCallback;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHBottomWebDialog;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoSignHelper {

    private final Context mContext;
    private final MemberTokenSource mTokenSource;
    private final DoctorUuidSource mDoctorUuidSource;
    private final OrderIdSource mOrderIdSource;

    private HHBottomWebDialog mDialog;
    /**
     * Stays true across both asynchronous steps, the member fetch and the access-token request;
     * clearing it makes either callback return without showing anything.
     */
    private boolean pendingFetch;
    /** 当前签名消息携带的 drugOrderId（缺省为空）。 */
    private String pendingDrugOrderId;

    /**
     * cacheToken receives a token found in the member list, so the next show can take it from
     * getCachedToken and skip the member fetch.
     */
    public interface MemberTokenSource {
        long getMemberUuid();

        String getCachedToken();

        void cacheToken(String token);
    }

    /**
     * Doctor uuids that receive the cancel command; sendCancel skips null, zero and repeated
     * entries.
     */
    public interface DoctorUuidSource {
        List<Long> getDoctorUuids();
    }

    public interface OrderIdSource {
        String getOrderId();
    }

    public VideoSignHelper(Context context,
                           MemberTokenSource tokenSource,
                           DoctorUuidSource doctorUuidSource,
                           OrderIdSource orderIdSource) {
        mContext = context;
        mTokenSource = tokenSource;
        mDoctorUuidSource = doctorUuidSource;
        mOrderIdSource = orderIdSource;
    }

    /**
     * 显示签名面板。json 为签名消息原文，可为 null。
     */
    public void show(String json) {
        // Returns without any panel when HHConfig.isTV() or isSound() is true, when a panel is
        // already showing, or when the host Activity is finishing.
        if (HHConfig.isTV() || HHConfig.isSound()) return;
        if (mDialog != null && mDialog.isShowing()) return;
        if (isHostFinishing()) return;
        SignMessage message = parseMessage(json);
        // Set only after the early exits above, so a show ignored because a panel is showing keeps
        // the previous value; a null, empty or unparsable json clears it.
        pendingDrugOrderId = message != null ? message.drugOrderId : null;
        pendingFetch = true;
        String token = mTokenSource != null ? mTokenSource.getCachedToken() : null;
        if (!TextUtils.isEmpty(token)) {
            fetchAccessTokenThenShow(token);
            return;
        }
        // A null source or a uuid of zero or less skips the member fetch and falls through to the
        // user token in Caches.
        long memberUuid = mTokenSource != null ? mTokenSource.getMemberUuid() : 0L;
        if (memberUuid > 0L) {
            fetchMemberTokenThenShow(memberUuid);
            return;
        }
        token = Caches.getUserToken(mContext);
        if (!TextUtils.isEmpty(token)) {
            fetchAccessTokenThenShow(token);
            return;
        }
        // No source gave a token, so the flag is cleared and no fetch is treated as in progress.
        pendingFetch = false;
        Logger.e("VideoSignHelper show skip: empty memberUserToken");
    }

    /**
     * Loads the member list asynchronously and takes the token of the entry whose uuid equals
     * memberUuid and whose userToken is non-empty. That token is cached on the source and then
     * used to request an access token. A failed request, an empty list or no match falls back to
     * Caches.getUserToken.
     */
    private void fetchMemberTokenThenShow(final long memberUuid) {
        final HHMembersDC dc = new HHMembersDC(mContext);
        dc.getMembers((flag, netError) -> {
            // hideByDoctor or release cleared the flag while the request was in flight, so the
            // result is dropped.
            if (!pendingFetch) return;
            if (flag && dc.mData != null && dc.mData.haveList()) {
                for (HHUserPro user : dc.mData.memberList) {
                    if (user != null && user.uuid == memberUuid
                            && !TextUtils.isEmpty(user.userToken)) {
                        if (mTokenSource != null) mTokenSource.cacheToken(user.userToken);
                        fetchAccessTokenThenShow(user.userToken);
                        return;
                    }
                }
            }
            String fallback = Caches.getUserToken(mContext);
            if (!TextUtils.isEmpty(fallback)) {
                fetchAccessTokenThenShow(fallback);
                return;
            }
            pendingFetch = false;
            Logger.e("VideoSignHelper show skip: empty memberUserToken");
        });
    }

    /**
     * Requests an access token asynchronously and passes the member token on to doShow unchanged.
     * An empty access token clears the flag, logs the error text and shows a loading-failed tip
     * instead of the panel.
     */
    private void fetchAccessTokenThenShow(final String realUserToken) {
        HHAccessTokenManager.ensureToken(new HHTokenCallback() {
            @Override
            public void onToken(String accessToken, String err) {
                // A close or release during the request also suppresses the error tip below.
                if (!pendingFetch) return;
                if (TextUtils.isEmpty(accessToken)) {
                    pendingFetch = false;
                    Logger.e("VideoSignHelper show skip: empty accessToken " + err);
                    new HHTips().errorTips(mContext, R.string.hh_rts_loading_failed);
                    return;
                }
                doShow(realUserToken, accessToken);
            }
        });
    }

    /**
     * 医生关闭签名面板：直接关闭，不回调医生。
     */
    public void hideByDoctor() {
        if (mDialog != null && mDialog.isShowing()) {
            // The logged action gets the drugOrderId appended when one is pending; see action.
            WmpLog.send(mContext, action("VideoSignHelper doctor close", pendingDrugOrderId), orderId());
        }
        pendingFetch = false;
        // Cleared together with the panel; the next show sets it again from its own message.
        pendingDrugOrderId = null;
        dismissDialog();
    }

    public void release() {
        pendingFetch = false;
        pendingDrugOrderId = null;
        dismissDialog();
    }

    private void doShow(String realUserToken, String accessToken) {
        // Cleared first so that, even when the checks below return early, no pending callback acts
        // on the result.
        pendingFetch = false;
        if (isHostFinishing()) return;
        if (mDialog != null && mDialog.isShowing()) return;
        String orderId = mOrderIdSource != null ? mOrderIdSource.getOrderId() : null;
        // Both tokens, the order id and the pending drugOrderId, either of the last two possibly
        // null, go into the group-insurance auth URL.
        String url = SDKRoute.buildGroupInsuranceAuthUrl(mContext, realUserToken, accessToken, orderId, pendingDrugOrderId);
        Logger.e("VideoSignHelper show url=" + WmpLog.page(url));
        // sendCancel is registered as the user-close callback of the panel built here.
        mDialog = new HHBottomWebDialog.HHBottomWebDialogBuilder(mContext)
                .setTitle(HHI18n.getString(mContext, R.string.hh_sign_in_video_title))
                .setHeight(0.7F)
                .setUrl(url)
                .setShowLoading(true)
                .setHideProgress(true)
                .setInterceptCloseScheme(true)
                .setOnUserClose(this::sendCancel)
                .build();
        // Any dismissal, including one by the user, resets mDialog (when it still refers to this
        // panel) so a later show can open a new panel.
        mDialog.setOnDismissListener(dialog -> {
            if (mDialog == dialog) mDialog = null;
        });
        mDialog.show();
        WmpLog.send(mContext, action("VideoSignHelper show", pendingDrugOrderId), orderId);
    }

    private void dismissDialog() {
        // mDialog is set to null even when the panel was not showing, so the next show builds a
        // new one.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Sends cancel_user_sign to each distinct non-zero doctor uuid, with the cached user's uuid as
     * sender (0 when none is cached) and the order id as both orderId and roomId. drugOrderId is
     * read once before the loop, so every message carries the same value.
     */
    private void sendCancel() {
        String orderId = orderId();
        WmpLog.send(mContext, action("VideoSignHelper user close", pendingDrugOrderId), orderId);
        String drugOrderId = pendingDrugOrderId;
        List<Long> doctorUuidList = mDoctorUuidSource != null ? mDoctorUuidSource.getDoctorUuids() : null;
        if (doctorUuidList == null || doctorUuidList.isEmpty()) {
            Logger.e("VideoSignHelper cancel skip: empty doctor uuid");
            return;
        }
        HHUser user = Caches.getUserInfo(mContext);
        long fromUuid = user != null ? user.uuid : 0L;
        Set<Long> seen = new HashSet<>();
        for (Long toUuid : doctorUuidList) {
            // seen.add returns false for a repeat, so duplicates are skipped, and seen ends up
            // holding only the uuids that were sent to.
            if (toUuid == null || toUuid == 0L || !seen.add(toUuid)) continue;
            HashMap<String, Object> config = Maps.of(
                    "toUuid", toUuid,
                    "fromUuid", fromUuid,
                    "sdkProductId", HHConfig.getPid()
            );
            HashMap<String, Object> cmdMap = new HashMap<>(8);
            cmdMap.put("uuid", fromUuid);
            cmdMap.put("fromUuid", fromUuid);
            cmdMap.put("toUuid", toUuid);
            cmdMap.put("command", "cancel_user_sign");
            cmdMap.put("orderId", orderId);
            cmdMap.put("roomId", orderId);
            // The key is omitted entirely, not sent as null or empty, when there is no
            // drugOrderId.
            if (!TextUtils.isEmpty(drugOrderId)) cmdMap.put("drugOrderId", drugOrderId);
            ServerMessage.sendMessage(mContext, config, new Gson().toJson(cmdMap));
        }
        // A list of only nulls and zeros passes the emptiness check above but sends nothing; this
        // logs that case.
        if (seen.isEmpty()) {
            Logger.e("VideoSignHelper cancel skip: empty doctor uuid");
        }
    }

    /**
     * Returns null for null or empty json and for any parse exception, which is logged; show then
     * proceeds with no drugOrderId.
     */
    private SignMessage parseMessage(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, SignMessage.class);
        } catch (Exception e) {
            Logger.e("VideoSignHelper parse message error:" + e.getLocalizedMessage());
            return null;
        }
    }

    private String orderId() {
        return mOrderIdSource != null ? mOrderIdSource.getOrderId() : null;
    }

    /**
     * Example: base "VideoSignHelper show" with drugOrderId "D1" gives "VideoSignHelper show
     * drugOrderId=D1"; a null or empty id returns base unchanged.
     */
    private static String action(String base, String drugOrderId) {
        return TextUtils.isEmpty(drugOrderId) ? base : base + " drugOrderId=" + drugOrderId;
    }

    private boolean isHostFinishing() {
        // A context that is not an Activity is never treated as finishing.
        return (mContext instanceof Activity) && ((Activity) mContext).isFinishing();
    }

}

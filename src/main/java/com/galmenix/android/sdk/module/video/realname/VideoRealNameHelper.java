/*
 * Opens a bottom web panel for real-name verification during a video call once a member token is
 * found, and sends a cancel command to each doctor when the user closes it. show looks for the
 * token in three places in turn: the source's cached token, then the fetched member list for the
 * source's member uuid, then the user token in Caches. Every token it finds goes to doShow. The
 * pendingFetch flag is shared by show, the asynchronous member fetch, hideByDoctor and release, so
 * a fetch that completes after a close or release opens nothing.
 */
package com.galmenix.android.sdk.module.video.realname;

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
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.video.data.ServerMessage;
import com.galmenix.android.sdk.uikit.widget.dialog.HHBottomWebDialog;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoRealNameHelper {

    private final Context mContext;
    private final MemberTokenSource mTokenSource;
    private final DoctorUuidSource mDoctorUuidSource;
    private final OrderIdSource mOrderIdSource;

    private HHBottomWebDialog mDialog;
    /**
     * True from the start of show until a panel opens or every token source fails; hideByDoctor
     * and release set it false so a late fetch callback returns early.
     */
    private boolean pendingFetch;

    /**
     * Supplies the member whose token opens the panel; cacheToken receives a token found in the
     * member list, so the next show can take it from getCachedToken without a fetch.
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

    public VideoRealNameHelper(Context context,
                               MemberTokenSource tokenSource,
                               DoctorUuidSource doctorUuidSource,
                               OrderIdSource orderIdSource) {
        mContext = context;
        mTokenSource = tokenSource;
        mDoctorUuidSource = doctorUuidSource;
        mOrderIdSource = orderIdSource;
    }

    public void show() {
        // Returns without any panel when HHConfig.isTV() or isSound() is true, when a panel is
        // already showing, or when the host Activity is finishing.
        if (HHConfig.isTV() || HHConfig.isSound()) return;
        if (mDialog != null && mDialog.isShowing()) return;
        if (isHostFinishing()) return;
        pendingFetch = true;
        String token = mTokenSource != null ? mTokenSource.getCachedToken() : null;
        if (!TextUtils.isEmpty(token)) {
            doShow(token);
            return;
        }
        // A null source or a uuid of zero or less skips the network fetch and falls through to the
        // user token in Caches.
        long memberUuid = mTokenSource != null ? mTokenSource.getMemberUuid() : 0L;
        if (memberUuid > 0L) {
            fetchTokenThenShow(memberUuid);
            return;
        }
        token = Caches.getUserToken(mContext);
        if (!TextUtils.isEmpty(token)) {
            doShow(token);
            return;
        }
        // No source gave a token, so the flag is cleared and no fetch is treated as in progress.
        pendingFetch = false;
        Logger.e("VideoRealNameHelper show skip: empty memberUserToken");
    }

    /**
     * Loads the member list asynchronously and takes the entry whose uuid equals memberUuid and
     * whose userToken is non-empty; that token is cached on the source and used. A failed request,
     * an empty list or no match falls back to Caches.getUserToken.
     */
    private void fetchTokenThenShow(final long memberUuid) {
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
                        doShow(user.userToken);
                        return;
                    }
                }
            }
            String fallback = Caches.getUserToken(mContext);
            if (!TextUtils.isEmpty(fallback)) {
                doShow(fallback);
                return;
            }
            pendingFetch = false;
            Logger.e("VideoRealNameHelper show skip: empty memberUserToken");
        });
    }

    /**
     * 医生关闭实名面板：直接关闭，不回调医生。
     */
    public void hideByDoctor() {
        if (mDialog != null && mDialog.isShowing()) {
            // Logs only when a panel is actually showing; the flag and panel are reset either way,
            // which also stops a pending token fetch from opening a panel.
            WmpLog.send(mContext, "VideoRealNameHelper doctor close", orderId());
        }
        pendingFetch = false;
        dismissDialog();
    }

    /**
     * Same reset as hideByDoctor without the log; sendCancel is not called here, since it is
     * registered only as the panel's user-close callback.
     */
    public void release() {
        pendingFetch = false;
        dismissDialog();
    }

    private void doShow(String memberToken) {
        // Cleared first so that, even when the checks below return early, no pending fetch
        // callback acts on the result.
        pendingFetch = false;
        if (isHostFinishing()) return;
        if (mDialog != null && mDialog.isShowing()) return;
        String orderId = mOrderIdSource != null ? mOrderIdSource.getOrderId() : null;
        String url = SDKRoute.buildRealNameUrl(mContext, memberToken, RealName.SCENE.CALL.value, "back://goHome", orderId);
        Logger.e("VideoRealNameHelper show url=" + WmpLog.page(url));
        // sendCancel is registered as the user-close callback of the panel built here.
        mDialog = new HHBottomWebDialog.HHBottomWebDialogBuilder(mContext)
                .setTitle(HHI18n.getString(mContext, R.string.hh_real_name_act_title))
                .setHeight(0.7F)
                .setUrl(url)
                .setShowLoading(true)
                .setHideProgress(true)
                .setInterceptCloseScheme(true)
                .setOnUserClose(this::sendCancel)
                .build();
        // Any dismissal, including one by the user, resets mDialog when it still refers to this
        // panel, so a later show can open a new panel.
        mDialog.setOnDismissListener(dialog -> {
            if (mDialog == dialog) mDialog = null;
        });
        mDialog.show();
        WmpLog.send(mContext, "VideoRealNameHelper show", orderId);
    }

    private void dismissDialog() {
        // mDialog is set to null even when the panel was not showing, so the next show builds a
        // new one.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Sends cancel_user_certification to each distinct non-zero doctor uuid. The sender is the
     * cached user's uuid, or 0 when no user info is cached, and the order id fills both orderId
     * and roomId. Example: doctor uuids [5, null, 5, 0, 7] send two messages, to 5 and 7.
     */
    private void sendCancel() {
        String orderId = orderId();
        WmpLog.send(mContext, "VideoRealNameHelper user close", orderId);
        List<Long> doctorUuidList = mDoctorUuidSource != null ? mDoctorUuidSource.getDoctorUuids() : null;
        if (doctorUuidList == null || doctorUuidList.isEmpty()) {
            Logger.e("VideoRealNameHelper cancel skip: empty doctor uuid");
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
            cmdMap.put("command", "cancel_user_certification");
            cmdMap.put("orderId", orderId);
            cmdMap.put("roomId", orderId);
            ServerMessage.sendMessage(mContext, config, new Gson().toJson(cmdMap));
        }
        // A list of only nulls and zeros passes the emptiness check above but sends nothing; this
        // logs that case.
        if (seen.isEmpty()) {
            Logger.e("VideoRealNameHelper cancel skip: empty doctor uuid");
        }
    }

    private String orderId() {
        return mOrderIdSource != null ? mOrderIdSource.getOrderId() : null;
    }

    private boolean isHostFinishing() {
        // A context that is not an Activity is never treated as finishing.
        return (mContext instanceof Activity) && ((Activity) mContext).isFinishing();
    }

}

/*
 * Turns custom instant-messaging notifications and server pulls into callbacks on one
 * OnStateObserve, and runs a timer that reports when the doctor-state card should stop showing.
 * Construction registers a notification observer, and release unregisters it and drops the
 * listener. Each incoming notification is parsed as JSON, and only commands equal to "doctorState"
 * reach onResult. The pullState method reports card validity or an error through the same
 * listener. The checkAutoRefresh method starts or cancels a lazily created StateRefresh whose
 * callback fires onCardDisable.
 */
package com.galmenix.app.patient.module.manager.state;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galmenix.app.patient.message.cache.SendInfoObject;
import com.galmenix.app.patient.module.card.CardModule;
import com.galmenix.app.patient.module.card.data.CardParser;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * 监听自定义通知，更新医生状态
 */
public class DoctorState {
    /**
     * Receives every callback; once release sets it to null, later events are dropped.
     */
    private OnStateObserve mObserve;
    /**
     * Created on first use by getRefresh and kept for the object's lifetime.
     */
    private StateRefresh mRefreshObserve;

    public DoctorState(OnStateObserve l) {
        // mObserver is a field initializer, so it is already assigned when this line registers it.
        addObserve(true);
        mObserve = l;
    }

    private Observer<CustomNotification> mObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            doParser(message);
        }
    };

    private void doParser(CustomNotification msg) {
        try {
            Gson gson = new Gson();
            // The notification body is JSON; a parse failure or a null result lands in the catch
            // below.
            DoctorStateNotification doctorsNotification = gson.fromJson(msg.getContent(), DoctorStateNotification.class);
            if (doctorsNotification.isDoctorState()) {
                if (mObserve != null) {
                    mObserve.onResult(doctorsNotification.doctorId, doctorsNotification.isFree());
                }
            }
        } catch (Exception e) {
            Log.e("HH", e.getMessage());
        }
    }

    private void addObserve(boolean enable) {
        NIMSDK.getMsgServiceObserve().observeCustomNotification(mObserver, enable);
    }

    /**
     * 主动从服务器拉取状态数据
     */
    public void pullState(Context con) {
        PullDoctorState.pull(con, ref -> {
            if (ref != null && mObserve != null) {
                // Only a non-null response is forwarded; a null one produces no callback at all.
                mObserve.onServerConfirmCard(ref.appointCardValidate, ref.normalCardValidate);
            }
        }, error -> {
            if (mObserve != null) {
                mObserve.pullStateError();
            }
        });
    }

    public void release() {
        addObserve(false);
        mObserve = null;
    }

    /**
     * 判断是否显示卡片，显示卡片需要开启自动刷新并将结束时间传入进去
     *
     * @param info 发送卡片信息
     */
    public boolean checkAutoRefresh(@Nullable SendInfoObject info) {
        boolean visible = CardModule.INSTANCE.isDoctorStateVisible(info);
        if (visible) {
            // The refresh deadline is the card's end time plus ten seconds, and it is passed as a
            // delay from now: an end time 50 000 ms ahead gives 60 000.
            long end = CardParser.getStateEndTime(info) + 10 * 1000;
            getRefresh().start(end - System.currentTimeMillis());
        } else {
            getRefresh().cancel();
        }
        return visible;
    }

    private StateRefresh getRefresh() {
        if (mRefreshObserve == null) {
            mRefreshObserve = new StateRefresh(() -> {
                if (mObserve != null) {
                    mObserve.onCardDisable();
                }
            });
        }
        return mRefreshObserve;
    }

    private static class DoctorStateNotification implements Serializable {
        String command;
        /**
         * Any value other than 0 counts as not free.
         */
        int state;//1表示不闲。0表示闲
        String doctorId;

        boolean isFree() {
            return state == 0;
        }

        boolean isDoctorState() {
            return TextUtils.equals(command, "doctorState");
        }
    }

    public interface OnStateObserve {
        void onResult(@Nullable String doctorId, boolean free);

        void onServerConfirmCard(boolean appoint, boolean normal);

        void onCardDisable();

        void pullStateError();
    }
}

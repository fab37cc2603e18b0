/*
 * Runs the chat screen's message list: history comes in through an ApiMessageLoader, is bound into
 * a ChatAdapter created on first use, and outgoing text, voice, image and video messages go
 * through MessageSendHelper while each entity's status moves from sending to success or fail.
 * Incoming Tencent IM custom messages are sorted by showCommandMessage into a typing indicator, an
 * expert-video alert, a refresh, or a fetch of the newest messages. Loading, first-load,
 * background and cache flags live in VMState, and the failMessage and sendingMessage lists are
 * handed to the loader on every refresh. Callers set the RecyclerView and SmartRefreshLayout, call
 * load to receive the adapter through OnLoadMessage.onSuccess, forward doResume and onPause, and
 * call release to unregister every listener added at construction.
 */
package com.galmenix.app.patient.module.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.galmenix.android.sdk.base.net.HHNetApplicationConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.log.PointManager;
import com.galmenix.android.sdk.log.SystemNetLog;
import com.galmenix.android.sdk.tim.HHRtcAccount;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppBadger;
import com.galmenix.app.patient.application.HHTimingManager;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.ForegroundCallbacks;
import com.galmenix.app.patient.common.Handlers;
import com.galmenix.app.patient.common.UserUtil;
import com.galmenix.app.patient.common.utils.DialogManager;
import com.galmenix.app.patient.common.utils.ToastUtil;
import com.galmenix.app.patient.medicRecords.viewModel.SelectPhoto;
import com.galmenix.app.patient.message.cache.SendInfoObject;
import com.galmenix.app.patient.message.sync.MessageSync;
import com.galmenix.app.patient.module.card.CardIds;
import com.galmenix.app.patient.module.card.NimCard;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatBuilder;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel;
import com.galmenix.app.patient.module.chat.chatkit.EntityType;
import com.galmenix.app.patient.module.chat.chatkit.Input;
import com.galmenix.app.patient.module.chat.chatkit.InputTimer;
import com.galmenix.app.patient.module.chat.chatkit.audio.HHAudioPlayer;
import com.galmenix.app.patient.module.expert.data.CheckVideoData;
import com.galmenix.app.patient.module.expert.data.CustomMessageCheck;
import com.galmenix.app.patient.module.expert.data.EVMessageBody;
import com.galmenix.app.patient.module.family.data.UserInfoExtDC;
import com.galmenix.app.patient.module.family.viewModel.Call;
import com.galmenix.app.patient.module.family.viewModel.CallViewModel;
import com.galmenix.app.patient.module.health.data.MembersDC;
import com.galmenix.app.patient.module.manager.state.StateGuide;
import com.galmenix.app.patient.module.manager.widget.HHRefreshHeader;
import com.galmenix.app.patient.module.manager.widget.funcView.HHFuncViewModel;
import com.galmenix.app.patient.module.manager.widget.funcView.OnFuncViewClick;
import com.galmenix.app.patient.module.map.TencentMapHelper;
import com.galmenix.app.patient.module.message.ApiMessageLoader;
import com.galmenix.app.patient.module.pay.TryoutObserver;
import com.galmenix.app.patient.module.pay.viewModel.GoodsPayObserver;
import com.galmenix.app.patient.module.share.ShareHelper;
import com.galmenix.app.patient.module.text.TextDoctorAct;
import com.galmenix.app.patient.module.user.data.AppointmentCheck;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.viewModel.VipObserver;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.app.patient.uikit.notifation.notification.PugNotification;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * mContext, used throughout, is not declared in this class, so it is the field inherited from
 * HPViewModel; the constructor hands it the activity.
 */
class MessageViewModel extends HPViewModel {
    private final Activity mActivity;
    private RecyclerView mRecyclerView;
    private final OnMessageSend mOnSendListener;
    private ChatAdapter mAdapter;
    private final Handler mHandler;
    private VMState mState;
    private long showTime = 0L;
    /**
     * Conversation id passed to every loader call; it comes from the "UUID" intent extra, or from
     * the cached user's aidUuid when that extra is empty.
     */
    private String mUuid;
    private final MessageSendHelper sendHelper;
    /**
     * Set only by load; loader callbacks call it without a null check, so load must run before any
     * of them fire.
     */
    private OnLoadMessage mListener;
    private SelectPhoto mSelectPhoto;
    private OnExpertVideoAlert mExpertVideoAlert;

    MessageViewModel(Activity activity, OnMessageSend listener) {
        super(activity);
        mActivity = activity;
        mHandler = Handlers.newHandler(activity);
        mOnSendListener = listener;
        mState = new VMState();
        // When the intent carries no id, the cached user supplies both the id and the receiver's
        // photo and name for ChatBuilder; with no cached user, mUuid stays empty.
        mUuid = activity.getIntent().getStringExtra("UUID");
        if (TextUtils.isEmpty(mUuid)) {
            User userInfo = UserCache.getUserInfo(activity);
            if (userInfo != null) {
                mUuid = String.valueOf(userInfo.aidUuid);
                ChatBuilder.setReceiverInfo(userInfo.aidPhotoUrl, userInfo.aidName);
                // A missing aid token triggers ensureAid, and its callback re-reads the cache so
                // the receiver info shown in ChatBuilder matches the refreshed user.
                if (TextUtils.isEmpty(userInfo.aidUserToken)) {
                    new UserInfoExtDC(activity).ensureAid((b, s) -> {
                        User userInfo1 = UserCache.getUserInfo(mActivity);
                        if (userInfo1 != null) {
                            ChatBuilder.setReceiverInfo(userInfo1.aidPhotoUrl, userInfo1.aidName);
                        }
                    });
                }
            }
        }
        // Field initializers such as messageListener, timMsgListener and mDelayTask have already
        // run by this point, so addObservers and initLoader receive non-null listeners.
        sendHelper = new MessageSendHelper(mContext);
        addObservers();
        initLoader();
        initTimingObserver();
    }

    /**
     * Every tick from the timing view module is passed to the adapter's timeChange; ticks that
     * arrive before the adapter exists are dropped, and requireNonNull throws if the manager has
     * no module.
     */
    private void initTimingObserver() {
        Objects.requireNonNull(HHTimingManager.INSTANCE.getTimingViewModule()).addObserver(new Observer<HHAppLivedData>() {
            @Override
            public void onChanged(HHAppLivedData hhAppLivedData) {
                if (mAdapter != null) {
                    mAdapter.timeChange(hhAppLivedData.getTimeMillis());
                }
            }
        });
    }

    private void loadFail(int code) {
        //加载错误
        mListener.onFail(code);
    }

    /**
     * Returns 0 until the first bind or send has created the adapter.
     */
    public int getMessageSize() {
        if (mAdapter != null) {
            return mAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Stops the pull-to-refresh spinner as failed. With no adapter yet, an empty one is created so
     * the screen still receives an adapter through onSuccess; otherwise only the up-fetching flag
     * is cleared so a later pull is accepted.
     */
    private void refreshFalse() {
        refreshLayout.finishRefresh(false);
        if (mAdapter == null) {
            adapterNull(new ArrayList<>());
        } else {
            mAdapter.getUpFetchModule().setUpFetching(false);
        }
    }

    void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    private SmartRefreshLayout refreshLayout;

    /**
     * Load-more at the bottom is turned off; a pull at the top goes to startUpFetch, the same
     * entry point the adapter's own up-fetch uses.
     */
    void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new HHRefreshHeader(mContext));
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startUpFetch();
            }
        });
    }

    /**
     * Created once and reused, so the camera output path set through setCachePath and read by
     * getTakePath stays on one instance; picked paths go to selectedPhoto.
     */
    private SelectPhoto getSelectPhotoBack() {
        if (mSelectPhoto == null) {
            mSelectPhoto = new SelectPhoto(mActivity);
            mSelectPhoto.setSelectListener(paths -> selectedPhoto(paths));
        }
        return mSelectPhoto;
    }

    /**
     * Null or empty selections, such as a cancelled picker, send nothing.
     */
    private void selectedPhoto(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            sendImagesOrVideos(paths);
        }
    }

    private ApiMessageLoader mApiMessageLoader;

    private void initLoader() {
        mApiMessageLoader = new ApiMessageLoader(mContext, messageListener);
    }

    /**
     * Skips exactly one refresh after the photo picker or browser sets selectPhotoBack, since the
     * flag is cleared on every call. Otherwise it asks the loader to refresh, handing it the
     * current failMessage and sendingMessage lists.
     */
    private void doRefreshCardState() {
        if(!this.selectPhotoBack){
            mApiMessageLoader.refreshMessage(mUuid, failMessage,sendingMessage);
        }
        selectPhotoBack = false;
    }

    /**
     * Only when appointments are enabled and closeCardWhenHaveNew returns true for the current
     * adapter is the listener told to update its call text with true; any exception is logged and
     * swallowed, so binding continues.
     */
    private void closeDestroyAppoint() {
        try {
            if (AppointmentCheck.Companion.openAppointment(mContext)
                    && AppointmentCheck.Companion.closeCardWhenHaveNew(mContext, mAdapter)) {
                if (mListener != null) {
                    mListener.onUpdateCallText(true);
                }
            }
        } catch (Exception ex) {
            Logger.e("closeDestroyAppoint error:" + ex.getMessage());
        }
    }

    private void updateLocalState(List<SendInfoObject> messages) {
        if (messages == null) {
            return;
        }
        if (mAdapter != null) {
            try {
                if(!mAdapter.getData().isEmpty()){
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger.e("updateLocalState error:" + e.getLocalizedMessage());
            }
        }
    }

    private void delLocalState(List<Long> ids) {
        if (ids == null) {
            return;
        }
        Logger.e("delLocalState:" + ids.size());

        if(mAdapter!= null) {
            try {
                List<ChatEntity> tempData = mAdapter.getData();
                Iterator<ChatEntity> temp = tempData.iterator();
                for (Long id : ids) {
                    while (temp.hasNext()) {
                        ChatEntity entity = temp.next();
                        if (entity.getCardVM() != null) {
                            boolean equese = Objects.equals(entity.getCardVM().getMMegId(), id);
                            if(equese){
                                temp.remove();
                                Logger.e("delLocalState remove:"+id);
                            }
                        }
                    }
                    temp = tempData.iterator();
                }
                if(!ids.isEmpty()){
                    Logger.e("delLocalState adapter notify:");
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger.e("delLocalState error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Bridges loader results into this view model; all of its callbacks use mListener or
     * refreshLayout, so both must be set first.
     */
    ApiMessageLoader.ApiLoaderListener messageListener = new ApiMessageLoader.ApiLoaderListener() {
        @Override
        public void onSuccess(List<? extends ChatEntity> list, boolean isUp, boolean autoSync) {
            mListener.onLoadSuccess();
            refreshLayout.finishRefresh(false);
            bindMessages((List<ChatEntity>) list, true, autoSync, isUp);
        }

        @Override
        public void onFail(int code) {
            // Clearing the load flag first lets a later pull or resume start a new load after the
            // failure.
            mState.loadBack();
            refreshFalse();
            loadFail(code);
        }

        @Override
        public void onNoMore() {
            ToastUtil.Companion.show(mContext, "没有更多了");
            mState.loadBack();
            refreshFalse();
        }

        @Override
        public void onCall(Integer type) {
            // The type argument is not used; the call always starts with the cached user.
            new Call(mContext).doCall(UserCache.getUserInfo(MessageViewModel.this.mContext));
        }

        @Override
        public void refresh() {
            doRefreshCardState();
        }

        @Override
        public void onCardDel(long id) {
            doDelCard(id);
        }
    };

    /**
     * Synchronized on the view model, the same lock adapterNull takes, so a bind and a send that
     * both find no adapter cannot each create one.
     */
    private synchronized void bindMessages(List<ChatEntity> list, boolean isUp, boolean autoSync, boolean isRead) {
        Logger.e("HomeVM bindMessages");
        if (mAdapter == null) {
            adapterNull(list);
        } else {
            // With autoSync the existing rows are cleared, so the batch replaces the list instead
            // of being prepended to it.
            if(autoSync) {
                mAdapter.getData().clear();
            }
            // Batches go in at index 0 because the loader delivers older messages that belong
            // above the ones already shown.
            mAdapter.addData(0,list);
            mAdapter.notifyDataSetChanged();
            if (isRead) {
                mOnSendListener.onUpdate();
            } else {
                // Keeps the reader in place after an older page arrives: when 20 messages are
                // inserted at the top, it scrolls to position 20, the row that was first before
                // the insert.
                if (!autoSync && list.size() > 0) {
                    mRecyclerView.postDelayed(() -> {
                        mRecyclerView.scrollToPosition(list.size());
                    }, 50);
                }
            }
        }
        // Up-fetch stays off until the delayed task below turns it back on, which stops the scroll
        // caused by this bind from firing another fetch.
        mAdapter.getUpFetchModule().setUpFetchEnable(false);
        // closeDestroyAppoint runs only on the first bind, because firstLoaded clears the flag
        // right after.
        if (mState.doFirst()) {
            //关闭预约
            if (AppointmentCheck.Companion.openAppointment(mContext)) {
                if(list!=null) {
                    closeDestroyAppoint();
                }
            }
        }

        //第一次加载了
        mState.firstLoaded();
        // The load flag is cleared only after 500 ms, so startUpFetch and doResume still treat the
        // screen as loading for that time.
        mHandler.postDelayed(() -> {
            if (mAdapter != null) {
                mAdapter.getUpFetchModule().setUpFetching(false);
                mAdapter.getUpFetchModule().setUpFetchEnable(true);
            }
            mState.loadBack();
        }, 500);
    }

    /**
     * The 50 ms post lets the adapter lay out new rows before scrolling to scrollPosition, the
     * last index.
     */
    protected void scroll2Bottom() {
        mRecyclerView.postDelayed(() -> {
            // 先让视图滚动到最下面
            mRecyclerView.scrollToPosition(scrollPosition());
        }, 50);
    }

    /**
     * Up-fetch starts once the list nears position 1 at the top, and it runs through startUpFetch,
     * the same path as pull-to-refresh.
     */
    private void initAdapter(List<ChatEntity> list) {
        mAdapter = new ChatAdapter(list);
        mAdapter.getUpFetchModule().setStartUpFetchPosition(1);
        mAdapter.getUpFetchModule().setOnUpFetchListener(() -> startUpFetch());
    }

    void setFromCache(boolean isCache) {
        mState.setInitWhenCache(isCache);
    }

    /**
     * Clears the launcher badge and notifications on every resume. The IM check is scheduled when
     * returning from the background or when the screen was first built from cache; then, unless a
     * load is in progress, the message list is refreshed and the refresh time recorded.
     */
    void doResume() {
        Logger.e( "doResume");
        try {
            AppBadger.updateBadgerCount(mContext, 0);
            PugNotification.clear(mContext);
            if (isInBackGround()) {
                Logger.e( "isInBackGround");
                doCheckNimState();
            } else if(mState.isInitFromCache()) {
                Logger.e( "isInitFromCache");
                doCheckNimState();
            }
            if (mState.showGuideWhenResume) {
                Logger.e( "show guide when resume");
                mHandler.postDelayed(() -> doctorStateGuide(mRecyclerView), 500);
                mState.closeGuide();
            }

            if(!isLoad()) {
                // 主动刷新一次消息列表
                doRefreshCardState();
                resumeRefreshTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Logger.e( e.toString());
        }

    }

    private boolean isLongTimeNoRefresh() {
        return System.currentTimeMillis() - resumeRefreshTime >= 60 * 1000;
    }

    /**
     * mDelayTask clears the background and from-cache flags at 1500 ms, and the IM login check
     * follows at 1600 ms; a pause before 1500 ms cancels only the flag task, so the next resume
     * checks again.
     */
    private void doCheckNimState() {
        mHandler.postDelayed(mDelayTask, 1500);
        mHandler.postDelayed(() -> checkImLogin(), 1600);
    }

    boolean isInBackGround() {
        return mState.inBackground();
    }

    /**
     * Marks the screen as backgrounded, stops any audio playing and cancels a pending mDelayTask
     * so the flag is not cleared while paused.
     */
    void onPause() {
        try {
            mState.setInBackground();
            HHAudioPlayer.getInstance(mActivity).stop();
            mHandler.removeCallbacks(mDelayTask);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Held in a final field so onPause can remove the same Runnable instance that doCheckNimState
     * posted.
     */
    private final Runnable mDelayTask = () -> mState.closeBackground();

    /**
     * Everything registered here is undone in release; the tryout and VIP observers take one
     * callback each through set and are cleared there.
     */
    private void addObservers() {
        registerObservers(true);

        TryoutObserver.INSTANCE.setMObserver(() -> updateBuyDiscount());
        VipObserver.INSTANCE.setObserver(() -> updateBuyVip());

        //app前台后台切换
        ForegroundCallbacks.get(mContext).addListener(mFListener);
        //药品订单支付状态变化
        GoodsPayObserver.INSTANCE.addObserver(this::refreshGoodsPayState);
    }

    /**
     * Only the logged-out status triggers the auto login and the net log event; logged-in and
     * logging-in states are left alone.
     */
    private void checkImLogin() {
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            com.orhanobut.logger.Logger.e("check tim not login，need login");
            HHRtcAccount.getInstance().doAutoLogin(this.mContext);
            SystemNetLog.send(this.mContext, Maps.of("action", "do_auto_login_tim_when_check_is_un_log_in"));
        } else {
            com.orhanobut.logger.Logger.e("tim not need login");
        }
    }

    void checkAutoLogin(){
        com.orhanobut.logger.Logger.e("checkAutoLogin");
        if (mHandler != null) {
            mHandler.postDelayed(() -> checkImLogin(), 1000);
        }
    }

    /**
     * The same timMsgListener instance is used for add and remove, so unregistering removes
     * exactly the listener added in the constructor.
     */
    private void registerObservers(boolean register) {
        if (register) {
            V2TIMManager.getInstance().addSimpleMsgListener(timMsgListener);
        } else {
            V2TIMManager.getInstance().removeSimpleMsgListener(timMsgListener);
        }
    }

    /**
     * The helper returns the index of the drug-order card it updated, or a negative value when
     * none matched, and only that row is redrawn.
     */
    private void refreshGoodsPayState(String id) {
        int index = MessageAdapterHelper.updateDrugOrder(mContext, id, mAdapter);
        if (index >= 0) {
            refreshViewHolderByIndex(index);
        }
    }

    /**
     * Only one-to-one custom messages drive the screen; one-to-one text and group custom messages
     * are only logged, and group text is ignored. Payload bytes are decoded with the platform
     * default charset.
     */
    private final V2TIMSimpleMsgListener timMsgListener = new V2TIMSimpleMsgListener() {

        @Override
        public void onRecvC2CTextMessage(String s, V2TIMUserInfo v2TIMUserInfo, String s1) {
            Log.i("HHTim", "TextMessage - " + s1);
        }

        @Override
        public void onRecvC2CCustomMessage(String s, V2TIMUserInfo v2TIMUserInfo, byte[] bytes) {
            Log.i("HHTim", "customMessage - " + new String(bytes));
            showCommandMessage(new String(bytes));
        }

        @Override
        public void onRecvGroupTextMessage(String s, String s1, V2TIMGroupMemberInfo v2TIMGroupMemberInfo, String s2) {
        }

        @Override
        public void onRecvGroupCustomMessage(String s, String s1, V2TIMGroupMemberInfo v2TIMGroupMemberInfo, byte[] bytes) {
            Log.i("HHTim", "GroupCustomMessage - " + new String(bytes));
        }
    };

    private void updateBuyDiscount() {
        updateCommonCard(CardIds.INSTANCE.getCOMMON_COUPON(), mContext.getString(R.string.hp_card_vip_had_buy));
    }

    private void updateBuyVip() {
        MessageAdapterHelper.updateVipCard(CardIds.INSTANCE.getCOMMON_VIP(), mContext.getString(R.string.hp_vip_success), mAdapter);
    }

    private void updateCommonCard(int cardId, String message) {
        MessageAdapterHelper.updateCommonCard(cardId, message, mAdapter);
    }

    private void messageRevoke(String msgId) {
        int index = MessageAdapterHelper.revokeMessage(mContext, mAdapter, msgId);
        refreshViewHolderByIndex(index);
    }

    /**
     * Checks run in order and the first match wins. A typing command adds the indicator row once
     * and then starts the shared timer that removes it; a video command raises an alert only while
     * an alert listener is set; a refresh command refreshes cards; card or new-message commands
     * fetch the latest messages; anything else is ignored.
     */
    private void showCommandMessage(String data) {
        if (Input.INSTANCE.isInput(data)) {
            if (mAdapter != null && !Input.INSTANCE.showInput(mAdapter.getData())) {
                mAdapter.addData(Input.INSTANCE.addInputCell());
                mOnSendListener.onUpdate();
            }
            createTimer().start();
        } else if (CustomMessageCheck.INSTANCE.isVideo(data)) {
            Logger.e("get expert video message");
            EVMessageBody message = CustomMessageCheck.INSTANCE.getMessage(data);
            if (message != null && mExpertVideoAlert != null) {
                message.setAlert(true);
                mExpertVideoAlert.onAlert(message);
            }
        } else if (CustomMessageCheck.INSTANCE.isRefreshCommand(data)) {
            doRefreshCardState();
        } else if (NimCard.INSTANCE.isCardMessage(data) || CustomMessageCheck.INSTANCE.isNewMessage(data)) {
            onInComingMsg();
        }
    }

    private InputTimer inputTimer;

    /**
     * One timer is created and reused, so repeated typing commands all drive the same InputTimer
     * and its callback removes the indicator.
     */
    private InputTimer createTimer() {
        if (inputTimer == null) {
            inputTimer = new InputTimer(Handlers.newHandler(mContext), () -> removeInput());
        }
        return inputTimer;
    }

    /**
     * Cancels the timer first so it cannot fire again after removal. When the indicator is shown,
     * the row at getItemCount() - 2 is removed: with 10 items that is index 8.
     */
    private void removeInput() {
        if (mAdapter == null) {
            return;
        }
        createTimer().cancel();
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        if (Input.INSTANCE.showInput(mAdapter.getData())) {
            mAdapter.remove(mAdapter.getItemCount() - 2);
        }
    }

    /**
     * Locks the same monitor as bindMessages, so a call from there re-enters without blocking. The
     * new adapter is reported to mListener when one is set, and showTime is recorded only for a
     * non-empty first list.
     */
    private void adapterNull(List<ChatEntity> list) {
        //处理并发问题
        synchronized(this) {
            initAdapter(list);
            if (mListener != null) {
                mListener.onSuccess(mAdapter);
            }
            if (!list.isEmpty()) {
                showTime = ChatBuilder.showTime();
            }
        }
    }

    long resumeRefreshTime = 0L;

    /**
     * Sets the load flag before asking for the newest messages, so pulls and resume refreshes wait
     * until the bind's 500 ms task, onFail or onNoMore clears it.
     */
    private void onInComingMsg() {
        mState.setLoad();
        mApiMessageLoader.loadLastMessage(mUuid);
    }

    /**
     * Negative indexes from the helpers are ignored; the redraw is posted with runOnUiThread, so
     * callers on any thread can use it.
     */
    private void refreshViewHolderByIndex(final int index) {
        if (mAdapter == null || index < 0) {
            return;
        }
        mActivity.runOnUiThread(() -> mAdapter.notifyDataItemChanged(index));
    }

    private Map<String, Object> getPushPayload() {
        return ImmutableMap.of(
                "sound", "sms_received3.aac"
        );
    }

    public void setExpertVideoAlert(OnExpertVideoAlert expertVideoAlert) {
        mExpertVideoAlert = expertVideoAlert;
    }

    /**
     * Undoes the registrations from addObservers and also clears HHNetApplicationConfig and
     * TencentMapHelper; once the alert listener is nulled, later video commands are dropped.
     */
    public void release() {
        Logger.e("Home do release");
        registerObservers(false);
        VipObserver.INSTANCE.clear();
        TryoutObserver.INSTANCE.clear();
        GoodsPayObserver.INSTANCE.clear();
        ForegroundCallbacks.get(mContext).removeListener(mFListener);
        HHNetApplicationConfig.clear();
        TencentMapHelper.INSTANCE.release();
        mExpertVideoAlert = null;
    }

    /**
     * Null or empty text sends nothing. The entity is shown at once with sending status, and the
     * callback flips it to success or fail; failed texts join failMessage, but texts are never
     * added to sendingMessage.
     */
    void sendText(String text) {
        if (TextUtils.isEmpty(text))
            return;
        // Longer texts are cut to their first max characters.
        int max = 5000;
        if (text.length() > max) {
            text = text.substring(0, max);
        }
        // The current time in milliseconds, as a string, serves as the local message id.
        ChatEntity chatEntity = ChatBuilder.createTextMessage(mActivity, text, String.valueOf(System.currentTimeMillis()));
        chatEntity.setTime(System.currentTimeMillis());
        chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.sending;
        addEntityForCache(chatEntity);
        sendHelper.sendText(text, new MessageSendHelper.MessageSendListener() {
            @Override
            public void onSendSuccess(long time) {
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.success;
                notifyMessage();
            }

            @Override
            public void onSendFail() {
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.fail;
                failMessage.add(chatEntity);
                notifyMessage();
            }
        });
    }

    /**
     * mAdapter is non-null here because each message was added through addEntityForCache, or taken
     * from the adapter for a resend, before its send began.
     */
    private void notifyMessage() {
        mAdapter.notifyDataSetChanged();
        mOnSendListener.onUpdate();
    }

    /**
     * secs is passed both to the entity and to the upload as the clip's duration.
     */
    void sendVoice(String path, long secs) {
        ChatEntity chatEntity = ChatBuilder.createVoiceMessage(mActivity, path, String.valueOf(System.currentTimeMillis()), secs);
        chatEntity.setTime(System.currentTimeMillis());
        chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.sending;
        addEntityForCache(chatEntity);
        sendHelper.sendAudio(path, secs, new MessageSendHelper.MessageSendListener() {
            @Override
            public void onSendSuccess(long time) {
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.success;
                notifyMessage();
            }

            @Override
            public void onSendFail() {
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.fail;
                failMessage.add(chatEntity);
                notifyMessage();
            }
        });
    }

    /**
     * Set when coming back from the camera, album or photo browser; doRefreshCardState reads and
     * clears it.
     */
    boolean selectPhotoBack;

    /**
     * Each path is sent as a video or an image by HHFileUtils.isVideo, and the whole list is then
     * handed to the loader's sendPathList.
     */
    private void sendImagesOrVideos(List<String> paths) {
        for (String s : paths) {
            if (HHFileUtils.isVideo(s)) {
                sendVideo(s);
            } else {
                sendImage(s);
            }
        }
        mApiMessageLoader.sendPathList(paths);
    }

    /**
     * The image entity is built only after 400 ms, while videos are added at once, so a selection
     * of an image followed by a video shows the video first and the image about 400 ms later.
     */
    private void sendImage(final String path) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatEntity chatEntity = ChatBuilder.createImageMessage(mActivity, path, String.valueOf(System.currentTimeMillis()));
                chatEntity.setTime(System.currentTimeMillis());
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.sending;
                addEntityForCache(chatEntity);
                // Tracked in sendingMessage while in flight and removed on either result, so the
                // loader sees only uploads still running.
                sendingMessage.add(chatEntity);
                sendHelper.sendImage(path, new MessageSendHelper.MessageSendListener() {
                    @Override
                    public void onSendSuccess(long time) {
                        sendingMessage.remove(chatEntity);
                        chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.success;
                        notifyMessage();
                    }

                    @Override
                    public void onSendFail() {
                        sendingMessage.remove(chatEntity);
                        chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.fail;
                        failMessage.add(chatEntity);
                        notifyMessage();
                    }
                });
            }
        }, 400);

    }
    private void sendVideo(String s) {
        ChatEntity chatEntity = ChatBuilder.createVideoMessage(mActivity, s, String.valueOf(System.currentTimeMillis()));
        chatEntity.setTime(System.currentTimeMillis());
        chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.sending;
        addEntityForCache(chatEntity);
        sendingMessage.add(chatEntity);
        sendHelper.sendVideo(s, new MessageSendHelper.MessageSendListener() {
            @Override
            public void onSendSuccess(long time) {
                sendingMessage.remove(chatEntity);
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.success;
                notifyMessage();
            }

            @Override
            public void onSendFail() {
                sendingMessage.remove(chatEntity);
                chatEntity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.fail;
                failMessage.add(chatEntity);
                notifyMessage();
            }
        });
    }

    /**
     * Local sends are appended at the end, unlike history pages, which go in at index 0. The first
     * send creates the adapter through adapterNull.
     */
    private void addEntityForCache(ChatEntity entity) {
        if(mAdapter == null) {
            adapterNull(Lists.newArrayList(entity));
        } else {
            mAdapter.addData(entity);
        }
        mOnSendListener.onUpdate();
    }

    /**
     * Index of the last adapter item, used as the scroll target for the newest message; 0 before
     * any adapter exists.
     */
    int scrollPosition() {
        if (mAdapter == null) //如果adapter等于null，默认返回0
            return 0;
        return mAdapter.getItemCount() - 1;
    }

    /**
     * Stores the listener before the request starts so the loader's callbacks can reach it; the
     * false argument marks the initial load, while startUpFetch passes true for older pages.
     */
    void load(OnLoadMessage listener) {
        mState.setLoad();
        mListener = listener;
        mApiMessageLoader.loadMessage(mUuid, false);
    }

    public boolean isLoad() {
        return mState.load();
    }

    /**
     * Needs an adapter to exist. A pull during a load or an up-fetch already running just stops
     * the spinner; otherwise it marks up-fetching, plays the refresh animation without firing
     * another refresh event, and requests the older page.
     */
    private void startUpFetch() {
        if (isLoad() || mAdapter.getUpFetchModule().isUpFetching()) {
            Log.e("HH", "Warning is isUpFetching");
            refreshLayout.finishRefresh(true);
            return;
        }
        Log.w("HH", "startUpFetch");
        mAdapter.getUpFetchModule().setUpFetching(true);
        refreshLayout.autoRefreshAnimationOnly();
        mApiMessageLoader.loadMessage(mUuid, true);
    }

    /**
     * An empty id only closes the keyboard. The call and text-doctor actions close it after
     * starting; camera and album log a click point and then open the picker; unknown ids do
     * nothing.
     */
    OnFuncViewClick createFuncClick() {
        return (HHFuncViewModel model)->{
            if (model != null && TextUtils.isEmpty(model.mId)) {
                closeKeyboard();
                return;
            }
            switch (model.mId){
                case "CALL":
                    //需要跳成员列表
                    //拿药，购药
                    callForBuyDrug();
                    closeKeyboard();
                    break;
                case "TEXT_DOCTOR":
                    TextDoctorAct.Companion.start(mContext);
                    closeKeyboard();
                    break;
                case "CAMERA":
                    PointManager.addCommonAction(mContext,"click","index_button", "camera");
                    getSelectPhotoBack().takePhoto();
                    break;
                case "PHOTO":
                    PointManager.addCommonAction(mContext,"click","index_button", "album");
                    getSelectPhotoBack().picker();
                    break;
                case "SHARE_MEMBER":
                    shareMember();
                    break;
                case "SHARE_APPLET":
                    new ShareHelper(mContext).shareAppletWithCheck();
                    break;
            }
        };
    }

    /**
     * A failed member fetch shows its message when there is one. A single-card membership gets a
     * hint dialog and stops; otherwise a member picker opens, and the chosen user is shared unless
     * their profile still needs editing.
     */
    private void shareMember() {
        MembersDC dc = new MembersDC(mContext);
        dc.getMembers((success, message) -> {
            if (!success) {
                if (!TextUtils.isEmpty(message)) {
                    errorTips(message);
                }
                return;
            }
            if (dc.mData != null && dc.mData.isSingleCard()) {
                DialogManager.Companion.showHintDialog(mContext, R.string.hh_one_members_vip_tips, () -> {
                    return null;
                });
                return;
            }
            new CallViewModel(mContext).onlySelectMember(true, false, new CallViewModel.OnSelectMember() {
                @Override
                public void onSelect(User user) {
                    if (!UserUtil.Companion.isNeedEdit(mContext, user)) {
                        new ShareHelper(mContext).shareMemberWithCheck(user, "视频医生:分享家人");
                    }
                }
            });
        });
    }

    private void callForBuyDrug() {
        new CallViewModel(mContext).showMemberFromBottom();
    }

    private void closeKeyboard() {
        if (mListener != null) {
            mListener.onCloseKeyboard();
        }
    }

    private void forMap() {
        AndPermission.with(mContext).runtime().permission("android.permission.ACCESS_FINE_LOCATION").
                onGranted((permissions) ->{
            HPRoute.map(mContext);
        }).onDenied((permissions) -> {
            HPRoute.map(mContext);
        }) .
                start();
    }

    /**
     * Android delivers activity results before onResume, so setting the flag here makes the
     * doResume that follows skip its one refresh.
     */
    void onPhotos(int requestCode, int resultCode, Intent data){
        selectPhotoBack=true;
        getSelectPhotoBack().onPhotos(requestCode,resultCode,data);
    }

    /**
     * Out-of-range indexes are ignored. The browser opens on all photos held by the loader, at the
     * position of the clicked image's original URL, and the flag stops a refresh on return.
     */
    void openPhotos(int index){
        if (mAdapter == null || mAdapter.getItemCount() <= index) {
            return;
        }
        String url = mAdapter.getItem(index).getViewModel().mOrgImageUrl;
        Logger.i("click url -" + url);
        selectPhotoBack=true;
        HPRoute.photoBrowser(mActivity, mApiMessageLoader.getPhotos(), mApiMessageLoader.getPhotoIndex(url));
    }

    /**
     * Each type is checked before a resend: an image needs its local path, a voice clip its file
     * URL, and a video needs its stored path to name a file that still exists. A failed check
     * shows an error tip instead of sending.
     */
    void reSend(int position){
        if (mAdapter == null || mAdapter.getItemCount() <= position) {
            return;
        }
        ChatEntity chatEntity = mAdapter.getItem(position);
        if(chatEntity == null || chatEntity.getViewModel() == null) return;
        // 1002 图片, 1004 语音, 1009 视频
        if(chatEntity.getItemType() == EntityType.IMAGE_SEND
                && TextUtils.isEmpty(chatEntity.getViewModel().mImage)) {
            errorTips(R.string.hp_local_image_error);
        } else if(chatEntity.getItemType() == EntityType.VOICE_SEND
                && TextUtils.isEmpty(chatEntity.getViewModel().mVoiceUrl)) {
            errorTips(R.string.hp_local_voice_error);
        } else if(chatEntity.getItemType() == EntityType.VIDEO_SEND
                && (TextUtils.isEmpty(chatEntity.getViewModel().mImage)
                                || !(new File(chatEntity.getViewModel().mImage).exists()))) {
            errorTips(R.string.hp_local_video_error);
        }else {
            reSendMessage(chatEntity);
        }
    }

    /**
     * The row shows as sending again and joins sendingMessage before dispatch. Success removes it
     * from failMessage; failure leaves it there. Types outside the four cases start no send. The
     * voice case throws if mAudioTime is not a number.
     */
    private void reSendMessage(ChatEntity entity) {
        MessageSendHelper.MessageSendListener listener = new MessageSendHelper.MessageSendListener() {
            @Override
            public void onSendSuccess(long time) {
                sendingMessage.remove(entity);
                entity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.success;
                removeFailMessage(entity);
                notifyMessage();
            }

            @Override
            public void onSendFail() {
                sendingMessage.remove(entity);
                entity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.fail;
                notifyMessage();
            }
        };
        entity.getViewModel().mStatus = ChatViewModel.HHMessageStatus.sending;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        sendingMessage.add(entity);
        switch (entity.getItemType()) {
            // Type 1000 resends the stored text content, while the other cases resend from the
            // stored local media path.
            case 1000:
                sendHelper.sendText(entity.getViewModel().mContent, listener);
                break;
            case 1002:
                sendHelper.sendImage(entity.getViewModel().mImage, listener);
                break;
            case 1004:
                sendHelper.sendAudio(entity.getViewModel().mVoiceUrl,
                        Long.parseLong(entity.getViewModel().mAudioTime), listener);
                break;
            case 1009:
                sendHelper.sendVideo(entity.getViewModel().mImage, listener);
                break;
            default:
                break;
        }
    }
    /**
     * Removes the first entry with the same message id; the break is required, because continuing
     * a for-each loop after removing from the list throws ConcurrentModificationException.
     */
    private void removeFailMessage(ChatEntity chatEntity) {
        for (ChatEntity failEntity: failMessage) {
            if(failEntity.getMsgId() == chatEntity.getMsgId()) {
                failMessage.remove(failEntity);
                break;
            }
        }
    }

    void checkReSend() {
        MessageAdapterHelper.getErrorMsgIds(mAdapter);
    }

    View getCardView(RecyclerView view) {
        return MessageAdapterHelper.getCardView(view, mAdapter);
    }

    String getTakePath() {
        return getSelectPhotoBack().getTakePath();
    }

    void setCachePath(String path) {
        getSelectPhotoBack().setCachePath(path);
    }

    /**
     * Returns early when StateGuide.isGuide reports true; otherwise the guide is anchored on the
     * doctor-state view, but only if the helper finds one in the list.
     */
    private void doctorStateGuide(RecyclerView view) {
        if (StateGuide.isGuide(mContext)) {
            return;
        }
        View tagView = MessageAdapterHelper.getDoctorStateView(view, mAdapter);
        if (tagView != null) {
            StateGuide.guide(mActivity, tagView);
        }
    }

    /**
     * Searches for the card with the given message id, tells MessageSync to delete it and removes
     * that row. The break after removeAt is required, because the loop walks the same list the
     * adapter just changed; any exception is logged and swallowed.
     */
    private void doDelCard(long msgId) {
        try {
            Logger.e("MessageVM:doDelCard msgId="+msgId);
            if(mAdapter!=null){
                List<ChatEntity> entities = mAdapter.getData();
                for(ChatEntity item:entities){
                    if(item.getCardVM()!=null){
                        Long mmid = item.getCardVM().getMMegId();
                        if(mmid!=null && mmid==msgId){
                            int index = entities.indexOf(item);
                            // the server forgets it too, so it doesn't come back with the next refresh
                            new MessageSync(mContext).doDel(msgId);
                            mAdapter.removeAt(index);
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("del card error:"+e.getMessage());
        }
    }

    private void delImMessage(String data) {
        TextUtils.isEmpty(data);
    }

    /**
     * Plain, unsynchronized flags read and written from handler callbacks and lifecycle methods on
     * the same view model.
     */
    static class VMState {
        private boolean autoSync = false;
        private boolean isFirstLoad = true;
        /**
         * Set by load and onInComingMsg, and cleared by the delayed task in bindMessages or by the
         * loader's onFail and onNoMore.
         */
        private boolean isLoad = false;
        /**
         * Set in onPause and cleared only by closeBackground, which mDelayTask runs 1500 ms after
         * a resume that found it set.
         */
        private boolean isInBackground = false;
        private boolean showGuideWhenResume = false;
        private boolean isFromCache = false;

        boolean isInitFromCache(){
            return isFromCache;
        }
        void setInitWhenCache(boolean fromCache){
            this.isFromCache = fromCache;
        }

        void setFlagInPauseGuide() {
            showGuideWhenResume = true;
        }

        void closeGuide() {
            showGuideWhenResume = false;
        }

        void setLoad() {
            isLoad = true;
        }

        void loadBack() {
            isLoad = false;
        }

        boolean load() {
            return isLoad;
        }

        boolean isAutoSync() {
            return !autoSync;
        }

        boolean autoSynced() {
            return autoSync;
        }

        void doAutoSync() {
            autoSync = true;
        }

        void firstLoaded() {
            isFirstLoad = false;
        }

        boolean doFirst() {
            return isFirstLoad;
        }

        boolean inBackground() {
            return isInBackground;
        }

        void setInBackground() {
            isInBackground = true;
        }

        /**
         * Also clears the from-cache flag, so after one IM check a cached start no longer triggers
         * checks on later resumes.
         */
        void closeBackground() {
            isInBackground = false;
            this.isFromCache = false;
        }
    }

    /**
     * Going to the background clears the badge and notifications, the same as doResume; coming
     * back to the foreground is only logged.
     */
    private final ForegroundCallbacks.Listener mFListener = new ForegroundCallbacks.Listener() {
        @Override
        public void onBecameForeground() {
            Logger.e( "onBecameForeground");
        }

        @Override
        public void onBecameBackground() {
            AppBadger.updateBadgerCount(mContext, 0);
            PugNotification.clear(mContext);
            Logger.e( "onBecameBackground");
        }
    };
    /**
     * Entities whose last send failed; added by every failed first send, removed by a successful
     * resend, and passed to the loader on each refresh.
     */
    List<ChatEntity> failMessage = new ArrayList<>();
    /**
     * Image, video and resend entities with an upload still running; each is removed when its
     * callback reports success or failure.
     */
    List<ChatEntity> sendingMessage = new ArrayList<>();

    /**
     * onUpdate is called after every local list change, such as sends, status flips, reads and
     * typing rows.
     */
    interface OnMessageSend {
        void onUpdate();
    }

    interface OnVideoCall {
        void onCall(int type);
    }

    /**
     * onSuccess fires when the adapter is first created, either from a load or from a first send;
     * onLoadSuccess fires on each successful loader result.
     */
    interface OnLoadMessage {
        void onSuccess(ChatAdapter adapter);

        void onFail(int code);

        void onUpdateCallText(boolean doAppoint);

        void onLoadSuccess();

        void onCloseKeyboard();
    }

    interface ChatEntityCallback {
        void result(List<ChatEntity> list);
    }

    interface OnExpertVideoAlert {
        void onAlert(CheckVideoData checkVideoData);
    }
}

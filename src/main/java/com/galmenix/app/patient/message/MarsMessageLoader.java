/*
 * Connects a per-doctor local message store (MarsDb), two MessageSync instances and an OnIncoming
 * listener. Pushed message bodies are parsed, stored and passed up. loadList pages backward
 * through the cache, using mAnchor as the oldest message already shown. sync asks for messages
 * after the newest cached id, stores them, and then runs a state sync, which writes updated cards
 * back to the store and reports them. isNeedUpdateState gates the state sync: new and synced
 * messages can only set it to true, while the first loaded page recomputes it.
 */
package com.galmenix.app.patient.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.galmenix.app.patient.message.cache.MarsDb;
import com.galmenix.app.patient.message.cache.SendInfoFactory;
import com.galmenix.app.patient.message.cache.SendInfoObject;
import com.galmenix.app.patient.message.sync.MessageItem;
import com.galmenix.app.patient.message.sync.MessageState;
import com.galmenix.app.patient.message.sync.MessageSync;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MarsMessageLoader {

    private final MarsDb marsDb;
    private final OnIncoming mInComing;//交给上层处理
    private SendInfoObject mAnchor; //设置cache loader的锚点为（比锚点）最新的消息加载
    private MessageSync messageSync;
    private MessageSync mStateSync; //状态同步
    private boolean isNeedUpdateState;//最新消息需要更新状态
    /**
     * Passed to syncNew on each sync; cleared after the first syncNew result, whether or not it
     * succeeded.
     */
    private boolean isFirst = true;

    /**
     * Each loader opens its own MarsDb for the given docId; release() closes it.
     */
    public MarsMessageLoader(long docId, OnIncoming comming) {
        marsDb = new MarsDb(docId);
        mInComing = comming;
    }

    public void setNewMessage(String body) {
        Logger.i("new Card - " + body);
        if (TextUtils.isEmpty(body)) {
            return;
        }
        // Gson throws JsonSyntaxException on a malformed body, so such input leaves this method
        // before anything is stored or reported.
        Gson gson = new Gson();
        MessageItem item = gson.fromJson(body, MessageItem.class);
        SendInfoObject object = SendInfoFactory.create(item);
        if (!isNeedUpdateState) {//目前没有需要更新状态的,则检测新消息里面是和需要更新状态
            isNeedUpdateState = MessageState.Companion.needRefresh(Lists.newArrayList(object));
        }
        marsDb.add(object);
        if (mInComing != null) {
            mInComing.onComing(object);
        }
    }

    public void loadList(long patId, MarsDb.DBCallback callback) {
        MarsDb.DBCallback dbCallback = new MarsDb.DBCallback() {
            @Override
            public void onResult(List<SendInfoObject> list) {
                //第一次进来的时候进行状态检查判断
                List<SendInfoObject> oldList = new ArrayList<>(list);
                // A null anchor marks the first page, and its contents replace whatever value the
                // state flag had.
                if (mAnchor == null) {
                    isNeedUpdateState = MessageState.Companion.needRefresh(oldList);
                }
                // An empty page leaves the anchor unchanged and never calls the caller's callback.
                if (!oldList.isEmpty()) {
                    mAnchor = oldList.get(0);//获取第一个作为锚点
                    // Messages are de-duplicated by id, and a later duplicate replaces an earlier
                    // one: ids 5, 5, 4 give 2 messages out of 3. The order passed on follows the
                    // HashMap, not the cache order.
                    Map<Long, SendInfoObject> maps = Maps.newHashMap();
                    for (SendInfoObject item : oldList) {
                        maps.put(item.getMessageId(), item);
                    }
                    Collection<SendInfoObject> newList = maps.values();
                    Logger.e("MarsMessageLoader:old list --->" + oldList.size() + " and new list =" + newList.size());
                    if (callback != null) {
                        callback.onResult(Lists.newArrayList(newList));
                    }
                }
            }
        };
        // The first page has no time bound; later pages are bounded by the anchor's time.
        if (mAnchor == null) {
            marsDb.findList(patId, dbCallback);
        } else {
            long time = mAnchor.getTime();
            //再次加载的时候需要取时间之前的消息
            marsDb.findList(patId, time - 1L, dbCallback);
        }
    }

    /**
     * Only takes effect while no anchor exists, so it cannot move an anchor set by loadList.
     */
    public void setAnchor(SendInfoObject anchor) {
        if (this.mAnchor == null) {
            this.mAnchor = anchor;
        }
    }

    public void setPayed(long messageId) {
        if (marsDb != null) {
            marsDb.updatePay(messageId);
        }
    }

    public void setDiscountCache() {//设置优惠券卡片缓存
        if (marsDb != null) {
            marsDb.updateDiscount();
        }
    }

    public void setVipCache() {//设置VIP卡片缓存
        if (marsDb != null) {
            marsDb.updateVip();
        }
    }

    public void release() {
        if (marsDb != null) {
            marsDb.close();
        }
    }

    public void sync(Context context) {
        if (marsDb != null) {
            marsDb.getFirstCache(new MarsDb.DBCacheCallback() {
                @Override
                public void onResult(SendInfoObject item) {
                    // The newest cached message's id is the starting point for syncNew, or 0 when
                    // the cache is empty.
                    long time = 0;
                    if (item != null) {
                        time = item.getMessageId();
                    }
                    //此处判断是否有新的消息记录
                    getMessageSync(context).syncNew(time, 1, isFirst, (success, msg) -> {
                        isFirst = false;
                        if (success) {
                            // New messages are stored and flagged first, so the state sync that
                            // follows can see a flag they set.
                            onSyncResult(context);
                            updateState(context);
                        } else {
                            Logger.e(msg);
                        }
                    });
                }
            });
        }
    }

    public void updateState(Context context) {
        // A state sync needs an anchor, which exists only after a non-empty loadList page or a
        // setAnchor call.
        if (mAnchor == null) {
            return;
        }
        if (!isNeedUpdateState) {
            Logger.e("MarsMessageLoader update state return!!! is not need");
            return;
        }
        long id = mAnchor.getMessageId();
        // A positive anchor id is stepped down by one before syncing, e.g. 120 becomes 119; 0 or a
        // negative id is used as it is.
        if (id > 0) {
            id = id - 1;
        }
        getStateSync(context).sync(id, 1, (succeed, reason) -> {
            if (succeed) {
                doUpdateState(context);
            }
        });
    }

    public void delCards(long id) {
        if (id > 0) {
            marsDb.doDelCardById(id);
        }
    }

    /**
     * Any exception from either state query or from the store update is caught and logged, so a
     * failed state sync reports nothing to the listener.
     */
    private void doUpdateState(Context context) {
        try {
            List<SendInfoObject> list = getStateSync(context).getLateDrugCard();
            List<SendInfoObject> newList = getStateSync(context).newMessage();
            if (newList != null && !newList.isEmpty()) {
                if (mInComing != null) {
                    mInComing.onAllMessage(newList);
                }
            }
            if (!list.isEmpty()) {
                marsDb.update(list, new MarsDb.DBCallback() {
                    @Override
                    public void onResult(List<SendInfoObject> list) {
                        if (list != null && !list.isEmpty() && mInComing != null) {
                            mInComing.onUpdateState(list);
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("update card state error:" + e.getMessage());
        }
    }

    /**
     * Synced messages are stored as a batch, may set the state flag, and are passed to onSync; an
     * empty result does nothing.
     */
    private void onSyncResult(Context context) {
        List<SendInfoObject> list = getMessageSync(context).newMessage();
        if (!list.isEmpty()) {
            marsDb.add(list);
            if (!isNeedUpdateState) {
                isNeedUpdateState = MessageState.Companion.needRefresh(list);
            }
            if (mInComing != null) {
                mInComing.onSync(list);
            }
        }
    }

    /**
     * Created once on first use with that call's context; contexts passed later are ignored.
     * Message sync and state sync use separate instances.
     */
    private MessageSync getMessageSync(Context context) {
        if (messageSync == null) {
            messageSync = new MessageSync(context);
        }
        return messageSync;
    }

    private MessageSync getStateSync(Context context) {
        if (mStateSync == null) {
            mStateSync = new MessageSync(context);
        }
        return mStateSync;
    }

    /**
     * The id is deleted through the message sync first and then removed from the local card store.
     */
    public void doDel(Context context, long id) {
        if (marsDb != null) {
            getMessageSync(context).doDel(id);
            marsDb.doDelCardById(id);
        }
    }

    public interface OnIncoming {
        void onComing(SendInfoObject card);

        void onSync(List<SendInfoObject> list);

        void onUpdateState(List<SendInfoObject> list);

        void onAllMessage(List<SendInfoObject> list);
    }
}

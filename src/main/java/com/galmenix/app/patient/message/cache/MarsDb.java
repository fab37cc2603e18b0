/*
 * Caches message records in a Realm database opened for one uuid, and runs every read and write as
 * a task posted to one background Handler. Each task checks or reopens mRealm, queries
 * SendInfoObject rows by messageId, command or time, and writes inside a transaction. List results
 * are copied out of Realm and delivered through mainHandler, while single-record results are
 * delivered on the background thread.
 */
package com.galmenix.app.patient.message.cache;

import android.os.Handler;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.common.Handlers;
import com.galmenix.app.patient.common.database.HpDbManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class MarsDb {
    private long cacheUUID;
    /**
     * Opened, used and closed only inside tasks run by threadHandler, since a Realm instance may
     * be used only on the thread that opened it.
     */
    private Realm mRealm;
    private static final String MESSAGE_ID = "messageId";
    private static final String COMMAND = "command";
    private final Handler threadHandler = Handlers.sharedInstance().newHandler();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs MarsDb, so list
     * callbacks run there.
     */
    Handler mainHandler = new Handler();
    public interface DBCallback {
        void onResult(List<SendInfoObject> realmList);
    }


    public MarsDb(long uuid) {
        cacheUUID = uuid;
        // The open is posted rather than done here, so mRealm stays null until the background task
        // runs; calls made before that still queue behind it.
        threadHandler.post(() -> mRealm = Realm.getInstance(HpDbManager.getCardConfig(uuid)));
    }


    public void add(SendInfoObject o) {
        threadHandler.post(() -> {
            // Unlike the query methods, the add methods do not reopen the realm; when it is null
            // or closed the record is not stored.
            if (mRealm != null && !mRealm.isClosed()) {
                mRealm.beginTransaction();
                mRealm.insert(o);
                mRealm.commitTransaction();
            }
        });
    }


    public void add(List<SendInfoObject> realmList) {
        threadHandler.post(() -> {
            if (mRealm != null && !mRealm.isClosed()) {
                mRealm.beginTransaction();
                for (SendInfoObject sendInfoObject : realmList) {
                    mRealm.insert(sendInfoObject);
                }
                mRealm.commitTransaction();
            }
        });
    }


    public void update(List<SendInfoObject> realmList, DBCallback callback) {
        threadHandler.post(() -> {
            List<SendInfoObject> list = Lists.newArrayList();
            if (realmList != null) {
                if (mRealm == null || mRealm.isClosed()) {
                    // 重新初始化
                    reInitRealm();
                }

                for (SendInfoObject sendInfoObject : realmList) {
                    // When several rows share a messageId, only the first found is updated.
                    RealmResults<SendInfoObject> result = mRealm.where(SendInfoObject.class).equalTo(MESSAGE_ID, sendInfoObject.getMessageId()).findAll();
                    if (result.isEmpty()) {
                        continue;
                    }
                    SendInfoObject o = result.first();
                    // A stored 0 with an incoming 1 is overwritten and reported, a stored 1 is
                    // skipped; the incoming object, not the stored row, goes into the result list.
                    if (o != null && o.getIsSuccess() != 1) {
                        mRealm.beginTransaction();
                        o.setIsSuccess(sendInfoObject.getIsSuccess());
                        o.setContent(sendInfoObject.getContent());
                        mRealm.commitTransaction();
                        list.add(sendInfoObject);
                    }
                }
            }
            // Runs even for a null input list, so the callback then receives an empty list.
            callbackList(callback, list);
        });
    }


    public void findList(long time, DBCallback callback) {
        if (callback != null) {
            findList(time, System.currentTimeMillis(), callback);
        }
    }

    public void findList(long start, long end, DBCallback callback) {
        threadHandler.post(() -> {
            if (mRealm == null || mRealm.isClosed()) {
                // 重新初始化
                reInitRealm();
            }

            RealmResults<SendInfoObject> results = mRealm.where(SendInfoObject.class).between("time", start, end).findAll();
            // Detached copies are handed on, because the live results can't be read from the main
            // thread where the callback runs.
            List<SendInfoObject> objects = mRealm.copyFromRealm(results);
            callbackList(callback, objects);
        });
    }

    private void callbackList(DBCallback callback, List<SendInfoObject> objects) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(objects));
        }
    }

    // Only called from tasks already running on threadHandler, so the realm is opened right away.
    private void reInitRealm() {
        if (cacheUUID > 0) {
            mRealm = Realm.getInstance(HpDbManager.getCardConfig(cacheUUID));
        }
    }

    public interface DBCacheCallback {
        void onResult(SendInfoObject info);
    }

    public void getFirstCache(DBCacheCallback callback) {
        threadHandler.post(() -> {
            if (mRealm == null || mRealm.isClosed()) {
                // 重新初始化
                reInitRealm();
            }
            RealmResults<SendInfoObject> findAll = mRealm.where(SendInfoObject.class).findAll();
            SendInfoObject info = null;
            // Sorted ascending by messageId, so last() yields the largest messageId; the callback
            // gets null on an empty table and runs on the background thread.
            findAll = findAll.sort(MESSAGE_ID);
            if (!findAll.isEmpty()) {
                info = findAll.last();
            }
            cacheCallback(info, callback);
        });
    }

    public void updatePay(long messageId) {
        threadHandler.post(() -> {
            if (mRealm == null || mRealm.isClosed()) {
                // 重新初始化
                reInitRealm();
            }
            SendInfoObject realmObject = mRealm.where(SendInfoObject.class).equalTo(MESSAGE_ID, messageId).findFirst();
            if (realmObject != null) {
                mRealm.beginTransaction();
                realmObject.setIsSuccess(1);
                mRealm.commitTransaction();
            }
        });
    }

    public void updateDiscount() {
        threadHandler.post(() -> {
            if (mRealm == null || mRealm.isClosed()) {
                // 重新初始化
                reInitRealm();
            }
            RealmResults<SendInfoObject> results = mRealm.where(SendInfoObject.class).equalTo(COMMAND, "discount").findAll();
            // setSuccess re-posts to the same handler, so the live results are still read on the
            // thread of mRealm.
            setSuccess(results);
        });

    }

    public void updateVip() {
        threadHandler.post(() -> {
            if (mRealm == null || mRealm.isClosed()) {
                // 重新初始化
                reInitRealm();
            }
            RealmResults<SendInfoObject> results = mRealm.where(SendInfoObject.class).equalTo(COMMAND, "buyService").findAll();
            setSuccess(results);
        });
    }

    public void setSuccess(RealmResults<SendInfoObject> results) {
        // The results must come from mRealm, because the write runs inside mRealm's transaction;
        // posting again defers the write until after the current task ends.
        threadHandler.post(() -> {
            if (results != null && !results.isEmpty()) {
                mRealm.beginTransaction();
                int size = results.size();
                for (int i = 0; i < size; i++) {
                    SendInfoObject sendInfoObject = results.get(i);
                    if (sendInfoObject != null) {
                        sendInfoObject.setIsSuccess(1);
                    }
                }
                mRealm.commitTransaction();
            }
        });
    }

    public void getCardData(String command, DBCacheCallback callback) {
        threadHandler.post(() -> {
            SendInfoObject info = null;
            // This lookup does not reopen a closed realm; a null or empty command, or no realm,
            // yields null.
            if (mRealm != null && !mRealm.isClosed() && !TextUtils.isEmpty(command)) {
                RealmResults<SendInfoObject> findAll = mRealm.where(SendInfoObject.class).equalTo(COMMAND, command).findAll();
                if (!findAll.isEmpty()) {
                    info = findAll.last();
                }
            }
            cacheCallback(info, callback);
        });
    }

    private void cacheCallback(SendInfoObject info, DBCacheCallback callback) {
        if (callback != null) {
            callback.onResult(info);
        }
    }

    public void doDelCardById(long id) {
        threadHandler.post(() -> {
            if (mRealm != null && !mRealm.isClosed()) {
                RealmResults<SendInfoObject> findAll = mRealm.where(SendInfoObject.class).equalTo(MESSAGE_ID, id).findAll();
                if (findAll.isEmpty()) {
                    return;
                }
                mRealm.beginTransaction();
                // Deletes only the first row with this messageId, even when several match.
                findAll.deleteFirstFromRealm();
                mRealm.commitTransaction();
            }
        });
    }

    public void close() {
        threadHandler.post(() -> {
            // Queued like every other task, so reads and writes posted earlier still run before
            // the realm closes; later query methods reopen it through reInitRealm.
            if (mRealm != null && !mRealm.isClosed()) {
                mRealm.close();
            }
        });
    }
}

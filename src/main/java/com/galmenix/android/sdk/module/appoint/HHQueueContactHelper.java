/*
 * Opens the system add-contact screen prefilled with a callback number, a fixed name and a note,
 * and turns the screen's result into a callback and a saved flag. launchInsertContact stores the
 * caller's callback in static fields and starts the screen for a result. The host Activity must
 * then forward its onActivityResult to this class, which matches the request code, clears the
 * stored callback, records success in SharedPreferences and notifies the callback. isSaved reads
 * that flag back, and isSaveContactSupported checks beforehand whether any app can handle the
 * intent.
 */
package com.galmenix.android.sdk.module.appoint;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 排队页保存联系人助手。
 * 1. 拉起系统「添加联系人」界面
 * 2. 保存结果回调调用方
 * 3. 保存成功后将状态写入 SharedPreferences（hh_queue_saved_contact）
 * 4. 联系人名称：「视频医生回拨」；备注：「预约视频医生回拨提醒电话」
 */
public final class HHQueueContactHelper {

    /**
     * Name of the preferences file that holds the KEY_SAVED flag.
     */
    private static final String PREF = "hh_queue_appoint";
    private static final String KEY_SAVED = "hh_queue_saved_contact";

    /**
     * 联系人名称
     */
    private static final String CONTACT_NAME = "视频医生回拨";

    /**
     * 联系人备注
     */
    private static final String CONTACT_NOTE = "预约视频医生回拨提醒电话";

    /**
     * Request code passed to startActivityForResult. onActivityResult ignores every other code, so
     * it must not clash with other requests made by the host Activity.
     */
    public static final int REQUEST_INSERT_CONTACT = 10004;

    /**
     * Only one pending callback exists at a time, and a new launch replaces it. The callback is
     * also held strongly in sPendingCallback until the result arrives, so it is not collected.
     */
    private static WeakReference<SaveContactCallback> sCallback;

    private static SaveContactCallback sPendingCallback;

    /**
     * 保存联系人结果回调
     */
    public interface SaveContactCallback {
        void onResult(SaveContactResult result);
    }

    /**
     * 保存联系人结果
     */
    public enum SaveContactResult {
        /**
         * 用户完成了保存
         */
        SUCCESS,
        /**
         * 用户取消了保存
         */
        CANCELLED,
        /**
         * 保存失败
         */
        FAILED
    }

    private HHQueueContactHelper() {
    }

    /**
     * 从 Context 向上查找 Activity
     */
    public static Activity asActivity(Context context) {
        Context ctx = context;
        // Unwraps nested ContextWrappers until an Activity is found, and returns null for a
        // context such as the Application, which wraps no Activity.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * 设备是否支持「添加联系人」 — 通过尝试构建 intent 并调用 resolveActivity 判断
     */
    public static boolean isSaveContactSupported(Context context) {
        // The placeholder number is only used to test whether an activity resolves; this intent is
        // never started.
        Intent probe = buildInsertIntent("00000000000");
        return probe.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 是否已记录为已保存 — 保存成功后写入
     */
    public static boolean isSaved(Context context) {
        return prefs(context).getBoolean(KEY_SAVED, false);
    }

    /**
     * 标记已保存
     */
    public static void markSaved(Context context) {
        prefs(context).edit().putBoolean(KEY_SAVED, true).apply();
    }

    /**
     * 拉起系统「添加联系人」界面
     *
     * @param activity 发起页宿主 Activity，用于接收 onActivityResult 结果
     * @param rawPhone 回拨电话号码
     * @param callback 结果回调
     * @return 是否已成功拉起系统界面
     */
    public static boolean launchInsertContact(
            Activity activity,
            String rawPhone,
            SaveContactCallback callback) {
        String phone = normalizePhone(rawPhone);
        // A null phone, or one that is blank after trimming, yields an empty string and the launch
        // is refused.
        if (phone.isEmpty()) {
            return false;
        }

        Intent intent = buildInsertIntent(phone);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }

        // These fields are set only once the intent is known to resolve, so a refused launch
        // leaves any earlier pending callback in place.
        sCallback = new WeakReference<>(callback);
        sPendingCallback = callback;
        activity.startActivityForResult(intent, REQUEST_INSERT_CONTACT);
        return true;
    }

    /**
     * 在宿主 Activity 的 onActivityResult 中委托。
     * RESULT_OK → SUCCESS（同时记录 markSaved）；其他 → CANCELLED。
     */
    public static void onActivityResult(
            Context context,
            int requestCode,
            int resultCode,
            Intent data) {
        if (requestCode != REQUEST_INSERT_CONTACT) {
            return;
        }

        // The callback is read and both fields are cleared before notifying, so a second result
        // with the same code finds no callback to call.
        WeakReference<SaveContactCallback> ref = sCallback;
        SaveContactCallback cb = ref == null ? null : ref.get();
        sCallback = null;
        sPendingCallback = null;

        // The saved flag is written even when no callback is left to notify.
        if (resultCode == Activity.RESULT_OK) {
            markSaved(context);
        }
        if (cb == null) {
            return;
        }

        // Every result code other than RESULT_OK, including RESULT_CANCELED, maps to CANCELLED;
        // this method never reports FAILED.
        if (resultCode == Activity.RESULT_OK) {
            cb.onResult(SaveContactResult.SUCCESS);
        } else {
            cb.onResult(SaveContactResult.CANCELLED);
        }
    }

    /**
     * 复制电话号码到剪贴板
     */
    public static void copyPhone(Context context, String phone) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("callbackPhone", phone));
        }
    }

    /**
     * 构建系统「添加联系人」Intent
     */
    private static Intent buildInsertIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        // ACTION_INSERT with the RawContacts content type asks for the contact editor, and the
        // number is stored as a work phone.
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, CONTACT_NAME);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

        // The note has no insert extra of its own, so it is passed as a Data row with the Note
        // MIME type in the DATA list.
        ArrayList<ContentValues> data = new ArrayList<>();
        ContentValues note = new ContentValues();
        note.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        note.put(ContactsContract.CommonDataKinds.Note.NOTE, CONTACT_NOTE);
        data.add(note);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        return intent;
    }

    /**
     * 标准化电话号码 — 移除非数字字符；不含数字时返回去除首尾空白的原值
     */
    private static String normalizePhone(String rawPhone) {
        if (rawPhone == null) {
            return "";
        }
        // Strips every non-digit, so "(010) 1234-5678" becomes "01012345678", while a string with
        // no digits, such as " ext ", comes back trimmed as "ext".
        String digits = rawPhone.replaceAll("\\D", "");
        return digits.isEmpty() ? rawPhone.trim() : digits;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }
}

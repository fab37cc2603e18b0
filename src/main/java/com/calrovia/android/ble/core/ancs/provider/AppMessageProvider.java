/*
 * Gathers phone messages from three paths and hands each to one receiver. Notifications reach it
 * through DefaultNotificationListenerService, which is given this instance in subscribe. SMS
 * arrive both as SMS_RECEIVED broadcasts and as changes to the SMS content provider. Every path
 * ends in publish, which caches non-null messages by id for getAppMessage and then forwards them
 * to the receiver. subscribe must run before anything is delivered, and constructing the provider
 * reloads the MessageTypeRegistry.
 */
package com.calrovia.android.ble.core.ancs.provider;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.SparseArray;

import com.calrovia.android.ble.core.ancs.enums.DefaultAppMessageFactory;
import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.ancs.utils.PatternUtil;
import com.calrovia.android.ble.core.application.service.DefaultNotificationListenerService;

import io.reactivex.functions.Consumer;

public class AppMessageProvider implements ANCSMessageProvider<AppMessage> {

    private Consumer<AppMessage> receiver;

    /**
     * Cap on cached messages; a 301st distinct id evicts the smallest one.
     */
    private static final int MAX_CACHE = 300;
    private SparseArray<AppMessage> cache = new SparseArray<>();

    private SmsObserver smsObserver;
    private Context appContext;

    private SmsBroadcastReceiver smsBroadcastReceiver = new SmsBroadcastReceiver();

    public AppMessageProvider() {
        MessageTypeRegistry.init();
    }

    /**
     * Registers on the application context so the registrations outlive the caller's Activity. The
     * observer is created once and reused across calls, and registering on the SMS content URI
     * with descendants set to true also reports changes to per-message URIs.
     */
    @Override
    public void subscribe(Context context, Consumer<AppMessage> receiver) {
        this.receiver = receiver;
        this.appContext = context.getApplicationContext();
        DefaultNotificationListenerService.setProvider(this);
        registerNotificationListenerService(appContext);

        //sms
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        appContext.registerReceiver(smsBroadcastReceiver, intentFilter);

        if (smsObserver == null) {
            smsObserver = new SmsObserver(context);
        }
        appContext.getContentResolver().registerContentObserver(Telephony.Sms.CONTENT_URI, true, smsObserver);
    }

    /**
     * Returns early when subscribe never ran, because appContext is only set there. With receiver
     * cleared, later publish calls still cache but deliver nothing.
     */
    @Override
    public void unsubscribe() {
        if (appContext == null) {
            return;
        }
        receiver = null;
        appContext.unregisterReceiver(smsBroadcastReceiver);
        final ContentResolver contentResolver = appContext.getContentResolver();
        contentResolver.unregisterContentObserver(smsObserver);
    }

    /**
     * A null message skips the cache but is still handed to the receiver. Exceptions from the
     * receiver are printed and swallowed, so the broadcast, observer or listener callback that
     * called publish is not aborted.
     */
    @Override
    public void publish(AppMessage msg) {
        if (msg != null) {
            addAppMessageToCache(msg);
        }
        if (receiver != null) {
            try {
                receiver.accept(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void registerNotificationListenerService(Context appContext) {
        try {
            PackageManager pm = appContext.getPackageManager();
            ComponentName listenerService = new ComponentName(appContext.getPackageName(), DefaultNotificationListenerService.class.getName());
            // Disabling and then re-enabling the listener component prompts the system to bind the
            // notification listener again; DONT_KILL_APP keeps the process alive through the
            // toggle.
            pm.setComponentEnabledSetting(listenerService, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(listenerService, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAppMessageToCache(AppMessage msg) {
        // SparseArray keeps its keys sorted, so a message whose id is already cached replaces the
        // old entry without growing the cache.
        cache.put(msg.getId(), msg);
        if (cache.size() > MAX_CACHE) {
            // evict the entry with the smallest id
            cache.removeAt(0);
        }
    }

    /**
     * Returns null for ids that were never published or have already been evicted.
     */
    public AppMessage getAppMessage(int id) {
        return cache.get(id);
    }

    public class SmsBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            publish(makeMessage(intent));
        }

        /**
         * Joins the bodies of a multipart SMS. The first PDU fixes the address, and later PDUs are
         * appended only if they come from that same address. The message is rebuilt after each PDU
         * and the last one is returned, with an unread count of 0. For example, PDUs "Hel", "lo"
         * from one sender yield "Hello".
         */
        private AppMessage makeMessage(Intent intent) {
            Bundle bundle = intent.getExtras();
            Object[] objArray = (Object[]) bundle.get("pdus");

            String strContent = "";
            String strAddress = null;
            AppMessage appMessage = null;

            for (Object object : objArray) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) object);
                String displayAddress = sms.getOriginatingAddress();
                if (strAddress != null) {
                    if (strAddress.equals(displayAddress)) {
                        strContent += sms.getMessageBody();
                    }
                } else {
                    strContent = sms.getMessageBody();
                    strAddress = displayAddress;
                }
                appMessage = DefaultAppMessageFactory.SMS.createAppMessage(displayAddress, strContent, 0);
            }
            return appMessage;
        }
    }

    /**
     * Turns a newly inserted unread inbox row into a message. The last* fields remember the
     * previous row, so repeated change notifications for the same SMS are published only once.
     */
    public class SmsObserver extends ContentObserver {
        private final static String TAG = "SCO";
        private String lastMessage = "";
        private String lastNumber = "";
        private long lastDate = 0;

        private Context context;
        public boolean isEnableSmsObserver = false;

        public SmsObserver(Context context) {
            // new Handler() binds to the constructing thread's Looper, so onChange runs on that
            // thread, and that thread must have a Looper.
            super(new Handler());
            this.context = context;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // makeMessage returns null for anything other than a single new unread inbox SMS, and
            // publish still forwards that null.
            publish(makeMessage(context, uri));
        }

        public AppMessage makeMessage(Context context, Uri uri) {
            if (!PatternUtil.checkSmsUriFormat(uri)) {
                return null;
            }

            try {
                final ContentResolver resolver = context.getContentResolver();
                Cursor cursor = resolver.query(uri, new String[]{"type", "body", "address", "person", "date", "read"
                }, null, null, "date DESC");
                if (cursor == null) return null;

                // only a single changed record is handled, anything else is ignored
                if (cursor.getCount() > 1) {
                    cursor.close();
                    return null;
                } else if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String person = cursor.getString(cursor.getColumnIndex("person"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));

                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    long date = cursor.getLong(cursor.getColumnIndex("date"));
                    int read = cursor.getInt(cursor.getColumnIndex("read"));

                    // Type 1 is the inbox type and read 0 means unread, so sent, draft and
                    // already-read rows fall through to return null.
                    if (type == 1 && read == 0) {
                        //two same sms did't insert two times in the database
                        //some platform cannot exclude duplicate two same record
                        if (lastMessage != null && lastMessage.equals(body)
                                && lastNumber != null && lastNumber.equals(address)
                                && lastDate == date) {
                            cursor.close();
                            return null;
                        }

                        // These are recorded only after the duplicate check, so a second
                        // notification with the same body, address and date is dropped.
                        this.lastMessage = body;
                        this.lastNumber = address;
                        this.lastDate = date;

                        // Counts every unread inbox SMS, including this one.
                        final int newSmsCount = getNewSmsCount(context);
                        isEnableSmsObserver = true;
                        cursor.close();

                        return DefaultAppMessageFactory.SMS.createAppMessage(address, body, newSmsCount);
                    }
                }
                cursor.close();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Falls back to 1 when the query gives no cursor, so the count still covers the SMS just
         * seen.
         */
        private int getNewSmsCount(Context context) {
            Uri message = Uri.parse("content://sms");
            ContentResolver cr = context.getContentResolver();
            Cursor c = cr.query(message, null, "type = 1 and read = 0", null, null);
            int newSms = 1;
            if (c != null) {
                newSms = c.getCount();
                c.close();
            }
            return newSms;
        }
    }

}

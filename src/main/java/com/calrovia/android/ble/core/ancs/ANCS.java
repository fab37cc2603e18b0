/*
 * Keeps one shared instance that holds an app-message provider and a call-message provider in a
 * map keyed by provider class. Subscribe and unsubscribe go to each provider in turn, and
 * app-message lookups go to the app provider alone. Registering and enabling message types call
 * MessageTypeRegistry's static methods directly and do not touch the providers.
 */
package com.calrovia.android.ble.core.ancs;

import android.content.Context;

import com.calrovia.android.ble.core.ancs.model.ANCSMessage;
import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.ancs.model.MessageType;
import com.calrovia.android.ble.core.ancs.provider.ANCSMessageProvider;
import com.calrovia.android.ble.core.ancs.provider.AppMessageProvider;
import com.calrovia.android.ble.core.ancs.provider.CallMessageProvider;
import com.calrovia.android.ble.core.ancs.provider.MessageTypeRegistry;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ANCS {

    private static ANCS instance;

    /**
     * Field initializers run before the constructor body whatever their order in the source, so
     * the providers map already exists when these puts run.
     */
    private ANCS() {
        providers.put(AppMessageProvider.class, new AppMessageProvider());
        providers.put(CallMessageProvider.class, new CallMessageProvider());
    }

    public static ANCS getInstance() {
        // The instance is created on the first call; later calls return that same object.
        if (instance == null) {
            instance = new ANCS();
        }
        return instance;
    }

    private Map<Class<? extends ANCSMessageProvider>, ANCSMessageProvider> providers = new HashMap<>();

    public void subscribe(Context context, Consumer<ANCSMessage> callback) {

        // Every provider gets the same callback. HashMap sets no iteration order, so the order in
        // which providers are subscribed is unspecified.
        for (ANCSMessageProvider provider : providers.values()) {
            provider.subscribe(context, callback);
        }
    }

    public void unsubscribe() {
        for (ANCSMessageProvider provider : providers.values()) {
            provider.unsubscribe();
        }
    }


    public AppMessage queryAppMessage(int id) {
        AppMessageProvider appMessageProvider = getInstance().findProvider(AppMessageProvider.class);
        return appMessageProvider.getAppMessage(id);
    }


    public int registerMessageType(String packageName) {
        MessageType temp = MessageTypeRegistry.registerMessageType(packageName);
        // A null from the registry is reported to the caller as -1 rather than as an appId.
        return temp != null ? temp.getAppId() : -1;
    }

    public void setAppMessageEnable(int appId, boolean enable) {
        MessageTypeRegistry.setMessageTypeEnable(appId, enable);
    }

    /**
     * The unchecked cast lets callers assign the result straight to their provider type. A class
     * key that maps to another type fails with ClassCastException at the call site.
     */
    private <T extends ANCSMessageProvider> T findProvider(Class<? extends ANCSMessageProvider> clazz) {
        return (T) providers.get(clazz);
    }
}

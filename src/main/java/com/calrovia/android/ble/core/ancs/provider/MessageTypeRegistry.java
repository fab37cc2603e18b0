/*
 * Keeps a process-wide set of message types, keyed by package name, each with a numeric app id and
 * an enabled flag, mirrored as a JSON array in preferences. init must run first; until then every
 * lookup returns null and the setters do nothing. init reloads the set from preferences, or, when
 * nothing is stored, seeds it with one type per DefaultAppMessageFactory value. Registering an
 * unknown package adds a disabled type with the lowest free id, and each change is written back
 * through saveToCache.
 */
package com.calrovia.android.ble.core.ancs.provider;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.ancs.enums.DefaultAppMessageFactory;
import com.calrovia.android.ble.core.ancs.model.MessageType;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PreferenceUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class MessageTypeRegistry {

    private static Set<MessageType> messageTypes = new HashSet<>();
    private static boolean init = false;

    /**
     * Each call replaces the in-memory set with what preferences hold. For missing data loadCache
     * returns an immutable empty set, which is why an empty result is swapped for a new HashSet
     * before seeding.
     */
    public static void init() {
        messageTypes = loadCache();
        if (messageTypes == null || messageTypes.isEmpty()) {
            messageTypes = new HashSet<>();
            Stream.of(DefaultAppMessageFactory.values()).forEach(factory -> {
                MessageType type = factory.createMessageType();
                messageTypes.add(type);
                saveToCache(type);
            });
        }
        init = true;
    }

    /**
     * Returns the existing type for the package, or creates, stores and returns a disabled one.
     */
    public static MessageType registerMessageType(String packageName) {
        if (TextUtils.isEmpty(packageName) || !init) {
            return null;
        }
        MessageType type = queryMessageType(packageName);
        if (type == null) {
            type = createMessageType(packageName);
            messageTypes.add(type);
            saveToCache(type);
        }
        return type;
    }

    public static MessageType queryMessageType(String packageName) {
        if (TextUtils.isEmpty(packageName) || !init) {
            return null;
        }

        // Package names compare case-insensitively, so "Com.App" finds a type stored as "com.app".
        return Stream.of(messageTypes)
                .filter(v -> packageName.equalsIgnoreCase(v.getPackageName()))
                .findFirst()
                .orElse(null);
    }

    public static MessageType queryMessageType(int appId) {
        if (!init) {
            return null;
        }
        return Stream.of(messageTypes)
                .filter(v -> appId == v.getAppId())
                .findFirst()
                .orElse(null);
    }

    public static void setMessageTypeEnable(int appId, boolean enable) {
        if (!init) {
            return;
        }

        MessageType type = queryMessageType(appId);
        // Writes to preferences only when the flag actually changes.
        if (type != null && type.isEnable() != enable) {
            type.setEnable(enable);
            saveToCache(type);
        }
    }

    public static void setMessageTypeEnable(String packageName, boolean enable) {
        if (!init) {
            return;
        }

        MessageType type = queryMessageType(packageName);
        if (type != null && type.isEnable() != enable) {
            type.setEnable(enable);
            saveToCache(type);
        }
    }

    private static MessageType createMessageType(String packageName) {
        MessageType type = new MessageType();
        type.setAppId(makeAppId());
        type.setPackageName(packageName);
        // New packages stay disabled until setMessageTypeEnable turns them on.
        type.setEnable(false);
        return type;
    }

    private static Set<MessageType> loadCache() {
        String json = PreferenceUtils.getString("message_types");
        if (TextUtils.isEmpty(json)) {
            return Collections.emptySet();
        }
        Set<MessageType> result = new HashSet<>();
        // Entries parsed before a JSON error are kept, and the error is only logged.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                result.add(MessageType.parseFromJsonObject(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.e(e, "parse json fail");
        }
        return result;
    }

    private static void saveToCache(MessageType type) {
        if (type == null) {
            return;
        }

        // Reads the stored array fresh on each call, defaulting to an empty array. It overwrites
        // every element equal to the given type, or appends the type when none matches, then
        // writes the whole array back.
        String json = PreferenceUtils.getString("message_types", "[]");
        try {
            JSONArray array = new JSONArray(json);
            boolean isExist = false;
            for (int i = 0; i < array.length(); i++) {
                MessageType tmpType = MessageType.parseFromJsonObject(array.getJSONObject(i));
                if (tmpType.equals(type)) {
                    array.put(i, type.toJsonObject());
                    isExist = true;
                }
            }
            if (!isExist) {
                array.put(type.toJsonObject());
            }
            PreferenceUtils.putString("message_types", array.toString());
        } catch (Exception e) {
            Log.e("parse json fail");
        }
    }

    private static int makeAppId() {
        // Picks the lowest id from 12 to 65531 that no current type uses, scanning the whole set
        // for each candidate, and returns -1 when all are taken. For example, with ids 12, 13 and
        // 15 in use it returns 14.
        return Stream.range(12, 65532)
                .filter(v -> Stream.of(messageTypes)
                        .filter(subV -> v == subV.getAppId())
                        .findFirst()
                        .orElse(null) == null
                )
                .findFirst()
                .orElse(-1);
    }
}

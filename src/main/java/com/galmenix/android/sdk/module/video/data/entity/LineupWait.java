/*
 * Parses a queue-wait JSON payload into plain fields. It tolerates missing keys, JSON nulls,
 * non-primitives and numbers sent as strings. Each read falls back to null or 0 instead of
 * failing, and the raw and parsed values of the count and subscription keys are logged side by
 * side.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class LineupWait implements Serializable {
    public String msg;
    public int count;
    public int time;
    public int subscribeEnable;
    public int subscribeType;
    public String callBackTime;

    /**
     * Empty text or a non-object root returns a default instance rather than null; malformed JSON
     * text is not caught here and propagates from the parser.
     */
    public static LineupWait parse(String jsonText) {
        LineupWait info = new LineupWait();
        if (TextUtils.isEmpty(jsonText)) {
            Logger.e("[queue] parse skip empty json");
            return info;
        }
        JsonElement element = new JsonParser().parse(jsonText);
        if (element == null || !element.isJsonObject()) {
            Logger.e("[queue] parse skip not object");
            return info;
        }
        JsonObject object = element.getAsJsonObject();
        info.msg = readString(object, "msg");
        info.count = readInt(object, "count");
        info.time = readInt(object, "time");
        info.subscribeEnable = readInt(object, "subscribeEnable");
        info.subscribeType = readInt(object, "subscribeType");
        info.callBackTime = readString(object, "callBackTime");
        Logger.e("[queue] parse keys=" + objectKeys(object) +
                " raw count=" + rawDesc(object, "count") +
                " subscribeEnable=" + rawDesc(object, "subscribeEnable") +
                " subscribeType=" + rawDesc(object, "subscribeType") +
                " -> count=" + info.count +
                " subscribeEnable=" + info.subscribeEnable +
                " subscribeType=" + info.subscribeType);
        return info;
    }

    private static String readString(JsonObject object, String key) {
        // Absent, JSON null, array or object values give null; any primitive, including a number
        // or boolean, comes back as its string form.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return null;
        JsonElement element = object.get(key);
        if (!element.isJsonPrimitive()) return null;
        return element.getAsString();
    }

    /**
     * Returns 0 for absent, null, non-primitive, empty or unparsable values; the catch keeps every
     * exception inside.
     */
    private static int readInt(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return 0;
        JsonElement element = object.get(key);
        if (!element.isJsonPrimitive()) return 0;
        try {
            if (element.getAsJsonPrimitive().isNumber()) {
                return element.getAsInt();
            }
            // Strings are trimmed and then parsed, so " 12 " gives 12, while "12.5" or "abc"
            // throws and falls back to 0.
            String text = element.getAsString();
            if (TextUtils.isEmpty(text)) return 0;
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            Logger.e("[queue] readInt fail key=" + key + " err=" + e.getMessage());
            return 0;
        }
    }

    /**
     * Joins the object's top-level key names with commas for the log line.
     */
    private static String objectKeys(JsonObject object) {
        StringBuilder keys = new StringBuilder();
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (keys.length() > 0) {
                keys.append(',');
            }
            keys.append(entry.getKey());
        }
        return keys.toString();
    }

    /**
     * Describes a key for logging: "missing" when absent, "null" for JSON null, otherwise its JSON
     * text, so a string "5" shows with its quotes.
     */
    private static String rawDesc(JsonObject object, String key) {
        if (object == null || !object.has(key)) {
            return "missing";
        }
        JsonElement element = object.get(key);
        if (element.isJsonNull()) {
            return "null";
        }
        return element.toString();
    }
}

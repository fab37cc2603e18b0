/*
 * Server runtime configuration as Gson decodes it: the adapters accept loosely typed values, and
 * tvConfig() and jsonConfig() turn the two embedded JSON strings into typed objects on first use.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

public class RemoteConfig implements Serializable {
    /**
     * Decoded by FlexibleBoolAdapter, so true, 1 and "true" all set it, and a JSON null gives
     * false.
     */
    @JsonAdapter(FlexibleBoolAdapter.class)
    public boolean isBuyDrug = true;
    /**
     * Seconds; RemoteData turns values above zero into milliseconds and uses 180 seconds
     * otherwise.
     */
    public int changeDoctorTime = 0;
    @JsonAdapter(FlexibleBoolAdapter.class)
    @SerializedName(value = "isFaceOAuth", alternate = "isFaceOauth")
    public boolean isFaceOAuth = false;
    @SerializedName(value = "appTVConfig", alternate = "appTvConfig")
    public String appTVConfig = null;
    /**
     * The server may send this as a string or as a nested object or array; JsonConfigStringAdapter
     * keeps it as JSON text either way.
     */
    @JsonAdapter(JsonConfigStringAdapter.class)
    public String appJsonConfig = null;

    /**
     * Set on the first tvConfig() or jsonConfig() call and reused, so later edits to the string
     * fields are not reparsed.
     */
    private APPTVConfig cacheTVConfig = null;
    private APPJsonConfig cacheAppJsonConfig = null;

    public APPTVConfig tvConfig() {
        if (cacheTVConfig == null) {
            // An empty string parses as "{}", giving an object with the class defaults instead of
            // null.
            String config = TextUtils.isEmpty(appTVConfig) ? "{}" : appTVConfig;
            cacheTVConfig = new Gson().fromJson(config, APPTVConfig.class);
        }
        return cacheTVConfig;
    }

    public APPJsonConfig jsonConfig() {
        if (cacheAppJsonConfig == null) {
            String config = TextUtils.isEmpty(appJsonConfig) ? "{}" : appJsonConfig;
            cacheAppJsonConfig = new Gson().fromJson(config, APPJsonConfig.class);
        }
        return cacheAppJsonConfig;
    }

    static final class FlexibleBoolAdapter extends TypeAdapter<Boolean> {

        @Override
        public void write(JsonWriter writer, Boolean value) throws IOException {
            writer.value(value != null && value);
        }

        @Override
        public Boolean read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return false;
            }
            if (token == JsonToken.BOOLEAN) {
                return reader.nextBoolean();
            }
            if (token == JsonToken.NUMBER) {
                // Any nonzero number is true: 2 gives true, 0 gives false.
                return reader.nextInt() != 0;
            }
            if (token == JsonToken.STRING) {
                String value = reader.nextString();
                // Only "1" and "true" in any letter case are true; "yes" or "0" give false.
                return "1".equals(value) || "true".equalsIgnoreCase(value);
            }
            // Objects and arrays are skipped whole so the reader stays in step, and they count as
            // false.
            reader.skipValue();
            return false;
        }
    }

    static final class JsonConfigStringAdapter extends TypeAdapter<String> {
        private final Gson gson = new Gson();

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }

        @Override
        public String read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            if (token == JsonToken.STRING) {
                return reader.nextString();
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                // Reads the nested value as a tree and reserializes it, so {"a":1} is stored as
                // the text {"a":1} for jsonConfig() to parse.
                JsonElement element = gson.getAdapter(JsonElement.class).read(reader);
                return element == null ? null : element.toString();
            }
            // Numbers and booleans are skipped and leave the field null.
            reader.skipValue();
            return null;
        }
    }
}

/*
 * Sends the display language as a code string ending in a NUL byte, taken from the chosen enum
 * constant. defaultValue sets CHINESE_CN on this instance and returns it in a one-element list.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Language extends AbstractConfig {


    public enum LanguageCode{
        CHINESE_CN("zh-CN"),
        CHINESE_TW("zh-TW"),
        ENGLISH("en"),
        JAPANESE("ja"),
        KOREAN("ko"),
        FRENCH("fr");
        private String code;
        LanguageCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

    }

    private LanguageCode languageCode;


    @Override
    public ByteBuffer createBuffer() {

        // The appended '\0' ends the string on the wire, so ENGLISH yields the bytes for "en"
        // followed by 0.
        String code = languageCode.getCode() + '\0';

        int len = 1 + 2 + 1 + code.getBytes().length;

        // getBytes() uses the platform default charset, and every code listed here is plain ASCII.
        return ByteBuffer.allocate(len).put(code.getBytes());
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        languageCode = LanguageCode.CHINESE_CN;
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_LANGUAGE;
    }
}

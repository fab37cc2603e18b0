/*
 * Builds the payload for a call or app notification reminder. Standard reminder types are written
 * as a seven-byte record that carries the vibration settings. The CUSTOM type is written as a
 * five-byte record that carries an app id, which is registered with the ANCS singleton the first
 * time the reminder is encoded. getCommand picks the matching command from the same type.
 * defaultValue produces one enabled reminder per standard type and also enables each type's app in
 * ANCS.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.ancs.ANCS;
import com.calrovia.android.ble.core.ancs.enums.DefaultAppMessageFactory;
import com.calrovia.android.ble.core.application.model.enums.VibrationMode;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 设置来电提醒
 */
@Getter
@Setter
@EqualsAndHashCode(of = {"reminderType", "appPackageName"})
public class Call extends AbstractConfig {

    // 提醒类型
    public static enum ReminderType {
        UNKNOWN(0),
        CALL(1),
        MESSAGE(2),
        DISCONNECT(3),
        /**
         * Constants with a body map to an app id from DefaultAppMessageFactory; all others fall
         * back to -1 from the base getAppId.
         */
        SMS(4) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.SMS.getAppId();
            }
        },
        WECHAT(5) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.WECHAT.getAppId();
            }
        },
        QQ(6) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.QQ.getAppId();
            }
        },
        FACEBOOK(7) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.FACEBOOK.getAppId();
            }
        },
        TWITTER(8) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.TWITTER.getAppId();
            }
        },
        LINE(9) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.LINE.getAppId();
            }
        },
        GMAIL(10) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.GMAIL.getAppId();
            }
        },
        KAKAOTALK(11) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.KAKAO.getAppId();
            }
        },
        WHATSAPP(12) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.WHATSAPP.getAppId();
            }
        },
        /**
         * 0xfe fits in one unsigned byte, and the cast in createBuffer writes it as 0xFE.
         */
        SEWELLNESS(0xfe) {
            @Override
            int getAppId() {
                return DefaultAppMessageFactory.SE_WELLNESS.getAppId();
            }
        },
        CUSTOM(0xff);

        private int value;

        ReminderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only the constant's getAppId is passed to ANCS, so for a type without an override the
         * call carries -1.
         */
        public void enable(int reminderId, boolean enable) {
            ANCS.getInstance().setAppMessageEnable(getAppId(), enable);
        }

        int getAppId() {
            return -1;
        }
    }

    // This field and appPackageName are the only fields used for equality and hashing, so two
    // reminders that differ only in vibration settings compare equal.
    private ReminderType reminderType;
    private boolean enable = true;
    private short delay;
    private VibrationMode vibrationMode = VibrationMode.CONTINUOUS_VIBRATION;
    private short vibrationTime = 60;
    private int vibrationLevel = 9;
    private int vibrationLevel1 = 9;
    private String appPackageName;
    // A value of -1 means not yet registered. createBuffer replaces it with the id that ANCS
    // returns for appPackageName and keeps that id for later calls.
    private int appId = -1;

    @Override
    public ByteBuffer createBuffer() {
        // Registration runs for every reminder type, not only CUSTOM, whenever appId is still -1.
        if (appId == -1) {
            appId = ANCS.getInstance().registerMessageType(appPackageName);
        }
        ByteBuffer buffer = ByteBuffer.allocate(reminderType == ReminderType.CUSTOM ? 5 : 7)
                .order(ByteOrder.BIG_ENDIAN);
        if (reminderType != ReminderType.CUSTOM) {
            // Each int or short is cut to its low byte, so with the field defaults the record ends
            // with delay 0, vibration time 60 and both levels 9.
            buffer.put((byte) reminderType.getValue())
                    .put((byte) (enable ? 1 : 0))
                    .put((byte) delay)
                    .put((byte) vibrationMode.getValue())
                    .put((byte) vibrationTime)
                    .put((byte) vibrationLevel)
                    .put((byte) vibrationLevel1);
        } else {
            // The id goes out as a big-endian short, so an id of 0x0103 becomes the bytes 01 03.
            buffer.put((byte) (enable ? 1 : 0))
                    .put((byte) 0xff)
                    .put((byte) 2)
                    .putShort((short) appId);
        }
        return buffer;
    }

    @Override
    public BasicCommand getCommand() {
        return reminderType == ReminderType.CUSTOM ? A5Command.PUSH_MESSAGE_REMINDER_APP_ID_ENABLE : A5Command.PUSH_CALLS_TO_REMIND_TO_PEDOMETER;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Of the fifteen types, UNKNOWN, MESSAGE, DISCONNECT and CUSTOM are dropped. That leaves
        // eleven reminders, each keeping the field defaults such as enable true.
        return Stream.of(ReminderType.values())
                .filter(type -> !(type == ReminderType.DISCONNECT ||
                        type == ReminderType.CUSTOM ||
                        type == ReminderType.UNKNOWN ||
                        type == ReminderType.MESSAGE))
                .map(
                        v -> {
                            Call call = new Call();
                            call.setReminderType(v);
                            // This changes the ANCS singleton each time defaultValue runs; for
                            // CALL it passes -1.
                            v.enable(0, true);
                            return call;
                        }
                ).collect(Collectors.toList());
    }
}

/*
 * Lists the built-in message sources, each with a fixed appId and, except SMS, a package name.
 * createMessageType builds a registry entry from those two values. createAppMessage fetches the
 * registered MessageType through findMessageType and sets the title, content and unread count. SMS
 * and WECHAT override createAppMessage to rewrite the title and, for WECHAT, the unread count.
 * SMS, WECHAT and QQ set the enable flag explicitly when creating their type.
 */
package com.calrovia.android.ble.core.ancs.enums;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.ancs.model.MessageType;
import com.calrovia.android.ble.core.ancs.provider.MessageTypeRegistry;
import com.calrovia.android.ble.core.ancs.utils.ContactUtil;
import com.calrovia.android.ble.core.ancs.utils.WechatUtil;

public enum DefaultAppMessageFactory {

    SMS(0) {

        @Override
        public MessageType findMessageType() {
            // SMS does not override getPackName, so it is looked up by appId instead of by package
            // name.
            return MessageTypeRegistry.queryMessageType(this.appId);
        }

        @Override
        public AppMessage createAppMessage(String number, String content, int unreadCount) {
            // The incoming number is turned into a contact name with ContactUtil, which becomes
            // the title; the unread count is passed through unchanged.
            String fixTitle = ContactUtil.getContactNameByNumber(number);
            return super.createAppMessage(fixTitle, content,unreadCount);
        }

        @Override
        public MessageType createMessageType() {
            MessageType messageType = super.createMessageType();
            messageType.setEnable(true);
            return messageType;
        }


    }, WECHAT(1) {
        @Override
        public AppMessage createAppMessage(String number, String content, int unreadCount) {
            String fixTitle = WechatUtil.getWechatContentTitle(number, content);
            // WECHAT ignores the caller's unreadCount and derives it from the content with
            // WechatUtil.
            return super.createAppMessage(fixTitle, content,WechatUtil.getNewWechatCount(content));
        }

        @Override
        public MessageType createMessageType() {
            MessageType messageType = super.createMessageType();
            messageType.setEnable(true);
            return messageType;
        }

        @Override
        public String getPackName() {
            return "com.tencent.mm";
        }
    }, QQ(2) {
        @Override
        public MessageType createMessageType() {
            MessageType messageType = super.createMessageType();
            messageType.setEnable(true);
            return messageType;
        }
        @Override
        public String getPackName() {
            return "com.tencent.mobileqq";
        }
    },
    FACEBOOK(7) {
        @Override
        public String getPackName() {
            return "com.facebook.katana";
        }
    },
    TWITTER(8) {
        @Override
        public String getPackName() {
            return "com.twitter.android";
        }
    },

    LINE(9) {
        @Override
        public String getPackName() {
            return "jp.naver.line.android";
        }
    },

    GMAIL(10) {
        @Override
        public String getPackName() {
            return "com.google.android.gm";
        }
    }, WHATSAPP(11) {
        @Override
        public String getPackName() {
            return "com.whatsapp";
        }
    },



    /**
     * The ids from here on are serialized as a 2-byte field by AppMessage, and 0xFFFF = 65535 is
     * the largest value that fits in 16 bits.
     */
    SE_WELLNESS(0xFFFD) {
        @Override
        public String getPackName() {
            return "com.sewellness.android";
        }
    }, KAKAO(0xFFFE) {
        @Override
        public String getPackName() {
            return "com.kakao.talk";
        }
    }, CALROVIA_APP(0xFFFF) {
        @Override
        public String getPackName() {
            return "gz.calrovia.weidong";
        }
    },;


    /**
     * Set once per constant by the constructor, and used as the key for both type creation and
     * isDefaultMessageType.
     */
    int appId;

    DefaultAppMessageFactory(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Only the SMS constant keeps this default; every other constant overrides it.
     */
    public String getPackName() {
        return "";
    }

    /**
     * The enable flag is left at MessageType's own default unless a constant overrides this
     * method.
     */
    public MessageType createMessageType() {
        MessageType type = new MessageType();
        type.setAppId(appId);
        type.setPackageName(getPackName());
        return type;
    }


    public MessageType findMessageType() {
        return MessageTypeRegistry.queryMessageType(this.getPackName());
    }

    public AppMessage createAppMessage(String title, String content,int unreadCount) {
        AppMessage appMessage = new AppMessage();
        // The message carries the entry already registered under this source, not a new one from
        // createMessageType, so it reflects that entry's current enable flag.
        appMessage.setMessageType(this.findMessageType());
        appMessage.setTitle(title);
        appMessage.setContent(content);
        appMessage.setUnreadCount(unreadCount);
        return appMessage;
    }

    public static boolean isDefaultMessageType(int appId) {
        // Returns true when any constant has the given appId. For example, 9 matches LINE, while 3
        // matches none and gives false.
        return Stream.of(DefaultAppMessageFactory.values()).filter(item -> appId == item.getAppId()).findFirst().orElse(null) != null;
    }
}

package com.galmenix.android.sdk.module.drug.rx;

public final class RealName {

    /**
     * value is the string that goes into scene. Each constant's constructor overwrites the field
     * initializer.
     */
    public static enum SCENE {
        CALL("call"),
        DEFAULT("default"),
        HOME("home"),
        FAMILY("family"),
        OTC("otc"),
        RX("rx"),
        MORE("home_more_sdk"),
        LVTONG("lv_tong");

        public String value = "default";

        SCENE(String v) {
            value = v;
        }
    }

    public String idCard = null;
    public String name = null;
    public String phoneNum = null;
    public String cardType;
    public long informationId = 0L;

    public String memberUserToken = null;

    /**
     * Holds a SCENE value string, not the enum itself, and starts as "default".
     */
    public String scene = SCENE.DEFAULT.value;
}

// Stand-in for the Sinocare meter SDK: a meter to connect, by type and address (the SDK itself is not rebuilt).
package com.sinocare.multicriteriasdk.entity;

public class SNDevice {
    private final int type;
    private final String mac;

    public SNDevice(int type, String mac) {
        this.type = type;
        this.mac = mac;
    }
}

/*
 * Flags Gson reads from RemoteConfig.appJsonConfig; fields absent from the JSON keep the defaults
 * set here, and RemoteData copies inviteInVideo into HHConfig.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

public class APPJsonConfig implements Serializable {
    public String videoType;
    public boolean needAuthProtocol = false;  //是否需要获取用户上传协议
    public boolean useNativeHomePage = false;
    public boolean uploadFileCopy = false;
    public boolean showInviteInVideo = true;
    public int inviteInVideo = 1; // 0: 不显示，1：大喇叭邀请，2：图文邀请
    /**
     * 选择患者后是否直接创建呼叫邀请，需单人地址簿才生效
     */
    public boolean directCall = false;

}

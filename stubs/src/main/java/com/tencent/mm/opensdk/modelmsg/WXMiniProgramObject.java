// Stand-in for the WeChat OpenSDK: a shared mini program card.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    /** Release build. */
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    /** Preview (trial) build. */
    public static final int MINIPTOGRAM_TYPE_PREVIEW = 2;

    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
    public boolean withShareTicket;
}

/*
 * App id that WeixinPay and WeixinRegister pass to the WeChat SDK.
 */
package com.galmenix.app.patient.module.pay.lib;

public class WeiXinConstant {
    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
}

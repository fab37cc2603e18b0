/*
 * Broadcast receiver that, whenever it receives a broadcast, creates a WeChat API handle with no
 * app id and registers WeiXinConstant.APP_ID on it.
 */
package com.galmenix.app.patient.module.pay.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp(WeiXinConstant.APP_ID);
    }
}

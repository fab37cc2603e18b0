/*
 * Sends a WeChat payment request. The constructor creates an API handle and registers the app id.
 * pay parses LibsParam.tn as JSON into WParam, copies its fields into a PayReq and sends it.
 * Nothing is reported to a callback from this class.
 */
package com.galmenix.app.patient.module.pay.lib;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

class WeixinPay implements Pay {
    private final IWXAPI mAPI;

    WeixinPay(Context context) {
        mAPI = WXAPIFactory.createWXAPI(context, WeiXinConstant.APP_ID);
        mAPI.registerApp(WeiXinConstant.APP_ID);
    }

    static boolean isInstall(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeiXinConstant.APP_ID);
        return api.isWXAppInstalled();
    }

    @Override
    public void pay(LibsParam param) {
        // A null param or empty tn returns silently, with no result reported.
        if (param == null || TextUtils.isEmpty(param.tn)) return;

        String weixinParam = param.tn;
        Gson gson = new Gson();
        // Gson maps JSON keys by field name, so the JSON must use partnerid and prepayid in
        // lowercase, while the other keys are camelCase.
        WParam p = gson.fromJson(weixinParam, WParam.class);
        mAPI.sendReq(getPayReq(p));
    }

    private PayReq getPayReq(WParam p) {
        PayReq req = new PayReq();
        req.appId = p.appId;
        req.partnerId = p.partnerid;
        req.prepayId = p.prepayid;
        req.packageValue = p.packageValue;
        req.nonceStr = p.nonceStr;
        req.timeStamp = p.timeStamp;
        req.sign = p.sign;
        return req;
    }

    @Override
    public Pay addCallback(Callback callback) {
        return this;
    }


    private class WParam implements Serializable {
        String appId;
        String partnerid;
        String prepayid;
        String packageValue;
        String nonceStr;
        String timeStamp;
        String sign;
    }
}

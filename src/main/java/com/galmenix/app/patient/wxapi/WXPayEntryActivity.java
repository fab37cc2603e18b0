/*
 * Receives the results WeChat sends back for share and payment requests, shows a short centered
 * toast for each outcome, and then closes. Both onCreate and onNewIntent pass the incoming intent
 * to the WeChat API, which calls back onResp. Share responses are recognised by their type, and
 * any other response is treated as a payment. A successful payment shows no toast here; it is
 * reported through the WXPayObserver singleton instead.
 */
package com.galmenix.app.patient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.galmenix.app.patient.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付及分享结果回调页面.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest result when this activity is reused instead
        // of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendMessageToWX.Resp) {
            if (resp.errCode == 0) {
                errorTips("成功分享");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                errorTips("取消分享");
            } else {
                errorTips("微信分享失败");
            }
        } else {
            if (resp.errCode == 0) {
                WXPayObserver.getInstance().paySuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                errorTips(getString(R.string.hp_pay_cancel));
            } else {
                errorTips("微信支付失败");
            }
        }
        // Runs after every response, whatever its type or error code, so the page never stays
        // open.
        finish();
    }

    protected void errorTips(String msg) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}

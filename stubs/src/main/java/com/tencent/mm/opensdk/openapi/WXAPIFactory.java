// Stand-in for the WeChat OpenSDK: WeChat is not rebuilt. It counts as installed only when the device
// holds its package, which this machine's doesn't: then registering and sending fail and no response
// ever comes. A payment sent to an installed WeChat is never paid: the app's wxapi.WXPayEntryActivity
// gets WeChat Pay's answer that it failed. Sharing is never answered.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChat(context.getApplicationContext());
    }

    private static final class WeChat implements IWXAPI {
        private static final String PACKAGE = "com.tencent.mm";
        /** The answer WeChat hands the app: its errCode (0 paid), and that it answers a payment. */
        private static final String ERR_CODE = "wechat.resp.errCode";
        private static final String PAY = "wechat.resp.pay";
        private static final int ERR_COMM = -1;

        private final Context mContext;

        WeChat(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo(PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** 0: no WeChat, so no API level. */
        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        /** A payment is answered, unpaid, at the app's wxapi.WXPayEntryActivity; nothing else is. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled() || !(req instanceof PayReq)) {
                return false;
            }
            Intent answer = new Intent().setClassName(mContext, mContext.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(PAY, true)
                    .putExtra(ERR_CODE, ERR_COMM)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(answer);
            return true;
        }

        /** Hands the handler the payment answer the intent carries, if it carries one. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.getBooleanExtra(PAY, false)) {
                return false;
            }
            BaseResp resp = new BaseResp() {
            };
            resp.errCode = intent.getIntExtra(ERR_CODE, ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}

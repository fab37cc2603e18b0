/*
 * Opens retail purchase and order pages. buy goes through auth to h5Buy, which loads the given URL
 * in the local web view. orderList opens the fixed order page. doBuy instead builds a WeChat mini
 * program launch request whose path carries the data as href.
 */
package com.galmenix.app.patient.module.drug.ele

import android.content.Context
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.share.WeixinShare
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import java.net.URLEncoder

class EleMini {
    companion object {
        // 小程序id
        private const val miniId = "YOUR_MINI_PROGRAM_ID"

        fun buy(context: Context, data: String?) {
            try {
                // Any exception is logged with its message and not rethrown, so callers never see
                // a failure.
                auth(context, data)
            } catch (e: Exception) {
                Logger.e("buy drug auth error:${e.localizedMessage}")
            }
        }

        fun auth(context: Context, data: String?) {
            h5Buy(context, data)
        }

        private fun doBuy(context: Context, data: String?) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = miniId
            // Targets the released build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            Logger.e("ele mini url---->${data}")
            // Encoding keeps the URL's own "?" and "&" inside the href value; null data gives an
            // empty href.
            val path = "/pages/container/index?href=" + URLEncoder.encode(data ?: "", "UTF-8")
            Logger.e("ele mini path---->${path}")
            req.path = path
            WeixinShare.api(context).sendReq(req)
        }

        fun orderList(context: Context) {
            h5Order(context)
        }

        // h5唤起
        private fun h5Order(context: Context) {
            HPRoute.localWeb(context, "https://h5.ele.me/order")
        }

        private fun h5Buy(context: Context, data: String?) {
            // Passes data through unchanged, including null.
            HPRoute.localWebIgnoreParam(context, data)
        }
    }
}

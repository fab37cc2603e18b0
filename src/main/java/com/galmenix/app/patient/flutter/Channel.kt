/*
 * Registers a Flutter method channel through which Dart code has the native HHSecurityInfo helper
 * encrypt a nonce or decrypt a payload. register must be called with the engine's messenger first.
 * It creates HHSecurityInfo and then installs a handler that dispatches by method name to
 * getHeader or convertJson and returns their map to Dart. The channel is held in a companion
 * field, so a later register replaces it.
 */
package com.galmenix.app.patient.flutter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.galmenix.android.sdk.base.net.HHSecurityInfo
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Channel {
    companion object {

        private const val NET_CHANNEL_NAME = "com.galmenix.app.channel"

        private var mSendChannel : MethodChannel? = null

        fun register(
            context: Context,
            bm : BinaryMessenger?
        ) {
            // HHSecurityInfo is created before the handler is installed, so it is ready for the
            // first incoming call.
            HHSecurityInfo.getInstance().create(context)
            mSendChannel = MethodChannel(bm, NET_CHANNEL_NAME)
            mSendChannel?.apply {
                setMethodCallHandler(object : MethodChannel.MethodCallHandler {
                    override fun onMethodCall(
                        call: MethodCall,
                        result: MethodChannel.Result
                    ) {
                        Log.e("Flutter channel", "now get flutter channel---->" + call.method)
                        // Method names other than header and json never get a result call.
                        when (call.method) {
                            //加密 &  //解密相关
                            METHOD_HEADER -> {
                                result.success(getHeader(call))
                            }
                            METHOD_JSON -> {
                                // A missing or empty data argument makes convertJson return null,
                                // which is sent back as an empty string.
                                result.success(convertJson(call) ?: "")
                            }
                        }
                    }
                })
            }
        }

        private fun getHeader(call: MethodCall): HashMap<String, Any> {
            val map = call.arguments as? HashMap<*, *>
            // A missing or non-string nonce is encrypted as an empty string.
            val value = HHSecurityInfo.getInstance().encrypt(map?.get("nonce") as? String ?: "") //拿到混淆的一串数、随机数的数字
            val result: HashMap<String, Any> = HashMap()
            // An empty encryption result leaves out the encryptString key, so Dart receives an
            // empty map.
            if (!TextUtils.isEmpty(value)) {
                result["encryptString"] = value
            }
            return result
        }

        private fun convertJson(call: MethodCall): HashMap<String, Any>? {
            val map = call.arguments as? HashMap<*, *>
            val sign = map?.get("data") as? String
            return if (!TextUtils.isEmpty(sign)) {
                val value = HHSecurityInfo.getInstance().decrypt(sign)
                val hashMap: HashMap<String, Any> = HashMap()
                hashMap["json"] = value
                hashMap
            } else {
                null
            }
        }

        private const val METHOD_HEADER = "header"
        private const val METHOD_JSON = "json"
    }
}

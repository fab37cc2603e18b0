/*
 * Opens Flutter pages through FlutterBoost with a shared set of arguments. Each for method builds
 * the common map from the cached user, the network environment and the server time offset. It then
 * adds its own keys and opens either the appointment page or the antaiAddress page. openPage
 * receives the native route requests forwarded by the Flutter delegate.
 */
package com.galmenix.app.patient.flutter

import android.content.Context
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.config.NetEnvironmental
import com.galmenix.app.patient.module.user.data.UserCache
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions

class HHFlutterRoute {
    companion object {
        /**
         * openPage acts only on this literal page name.
         */
        private const val pageName = "pageName"
        fun openPage(options: FlutterBoostRouteOptions) {
            when (options.pageName()) {
                pageName -> {
                    FlutterBoost.instance().currentActivity()
                }
            }
        }

        /**
         * Every page gets these arguments. pid is always "3001", and with no cached user,
         * userToken and uuid are empty strings.
         */
        private fun flutterCommonUI(context: Context) : HashMap<String, Any> {
            val user = UserCache.getUserInfo(context)
            val net = NetEnvironmental.isTest()
            val token = user?.userToken ?: ""
            val uuid = if (user == null) "" else user!!.uuid.toString()
            val params = Maps.of("net", net, "pid", "3001", "userToken", token, "uuid", uuid)
            // Integer division turns milliseconds into whole seconds, truncating toward zero, so
            // 2,500 becomes 2 and -1,500 becomes -1.
            val timeOffsetSeconds: Long = BaseConfig.getServerDiffTime() / 1000
            params["timeOffset"] = timeOffsetSeconds
            return params
        }

        fun forAppointDoctor(context: Context, token: String?) {
            val params = flutterCommonUI(context)
            val realUserToken = token ?: ""
            // A null token is sent as an empty string instead of being left out.
            params["realUserToken"] = realUserToken
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("appointment")
                .arguments(params)
                .build()
            FlutterBoost.instance().open(options)
        }

        fun forEditAppoint(context: Context, orderId: String?, medicId: Long?) {
            // A null medic id becomes 0 and is sent as the string "0".
            val medicRecordId = medicId ?: 0
            val params = flutterCommonUI(context)

            params["orderId"] = orderId ?: ""
            params["medicRecordId"] = medicRecordId.toString()

            val options = FlutterBoostRouteOptions.Builder()
                .pageName("appointment")
                .arguments(params)
                .build()
            FlutterBoost.instance().open(options)
        }

        fun forCreateEnAddress(context: Context, province: String?, city: String?) {
            val params = flutterCommonUI(context)
            val provinceZH = province ?: ""
            val cityZH = city ?: ""
            // A null province or city is sent as an empty string.
            params["provinceZH"] = provinceZH
            params["cityZH"] = cityZH
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("antaiAddress")
                .arguments(params)
                .build()
            FlutterBoost.instance().open(options)
        }

        fun forEditAddress(context: Context, id: String?) {
            val params = flutterCommonUI(context)
            val addressId = id ?: ""
            // Opens the same page as forCreateEnAddress, but with an id key instead of province
            // and city. A null id is sent as an empty string.
            params["id"] = addressId

            val options = FlutterBoostRouteOptions.Builder()
                .pageName("antaiAddress")
                .arguments(params)
                .build()
            FlutterBoost.instance().open(options)
        }
    }
}

/*
 * Sets up FlutterBoost for the application with a delegate that routes page requests, then
 * registers the method channel once setup hands over its engine. Native route requests go to
 * HHFlutterRoute.openPage. Flutter route requests launch HHBoostAct from the current activity over
 * the cached engine, passing the page name, unique id and arguments.
 */
package com.galmenix.app.patient.flutter

import android.app.Application
import android.text.TextUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.orhanobut.logger.Logger
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine

class Flutter {
    companion object {
        fun init(app: Application) {
            FlutterBoost.instance().setup(app,
                    object : FlutterBoostDelegate {
                        override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                            HHFlutterRoute.openPage(options)
                        }

                        override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                            try {
                                // A blank page name opens nothing.
                                if (TextUtils.isEmpty(options.pageName())){ return }
                                // The activity is transparent and does not destroy the engine when
                                // it finishes, so the cached engine outlives each page.
                                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(HHBoostAct::class.java)
                                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                                        .destroyEngineWithActivity(false)
                                        .uniqueId(options?.uniqueId())
                                        .url(options?.pageName())
                                        .urlParams(options?.arguments())
                                        .build(FlutterBoost.instance().currentActivity())
                                FlutterBoost.instance().currentActivity().startActivity(intent)
                            } catch (el: Exception) {
                                Logger.e("pushFlutterRoute error:" + el.message)
                            }
                        }
                    }) { setupSuccess(app, it) }
        }

        private fun setupSuccess(app: Application, engine: FlutterEngine?) {
            Logger.e("Flutter setupSuccess")
            // If setup gives no engine, a null messenger is passed on to Channel.register.
            Channel.register(app, engine?.dartExecutor)
        }
    }
}

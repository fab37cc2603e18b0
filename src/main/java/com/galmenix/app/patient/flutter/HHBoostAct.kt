/*
 * Hosts pages opened through FlutterBoost, and makes the status bar translucent in light mode once
 * the base activity is created.
 */
package com.galmenix.app.patient.flutter

import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class HHBoostAct : FlutterBoostActivity(){

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}

/*
 * Hosts the device list screen. The QMUI fragment activity opens DeviceListFragment as its first
 * fragment and switches the status bar to light mode. Every option item is logged, and returning
 * false leaves the event unconsumed at activity level.
 */
package com.galmenix.app.patient.module.iot

import android.view.MenuItem
import com.galmenix.app.patient.module.iot.fragment.DeviceListFragment
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class DevicesListAct : QMUIFragmentActivity() {
    override fun getDefaultFirstFragment(): Class<out QMUIFragment> {
        return DeviceListFragment::class.java
    }

    override fun performTranslucent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger.e("Activity onOptionsItemSelected ")
        return false
    }
}

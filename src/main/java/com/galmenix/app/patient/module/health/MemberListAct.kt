/*
 * Hosts the members fragment as the first screen of a QMUI fragment activity and replaces the
 * translucent status bar setup with light mode.
 */
package com.galmenix.app.patient.module.health

import com.galmenix.app.patient.module.iot.fragment.MembersFragment
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MemberListAct : QMUIFragmentActivity(){
    override fun getDefaultFirstFragment(): Class<out QMUIFragment> = MembersFragment::class.java

    override fun performTranslucent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}

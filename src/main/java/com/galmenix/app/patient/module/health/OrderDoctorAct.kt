/*
 * Opens a QMUI fragment screen for ordering a doctor and picks either the order form or the order
 * success fragment from the launch arguments. Both start helpers put their values in a bundle
 * under the fragment-argument extra, which getDefaultFirstFragment reads back.
 */
package com.galmenix.app.patient.module.health

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.galmenix.app.patient.module.health.fragment.OrderFragment
import com.galmenix.app.patient.module.health.fragment.OrderSuccessFragment
import com.galmenix.app.patient.module.user.entity.User
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class OrderDoctorAct : QMUIFragmentActivity(){

    companion object{
        fun start(context: Context,user: User?){
            val intent = Intent(context,OrderDoctorAct::class.java)
            Logger.e("OrderDoctor for user ---->${user?.name}")
            user?.apply {
                val arg = Bundle()
                arg.putSerializable("user",user)
                intent.putExtra("qmui_intent_fragment_arg",arg)
            }
            context.startActivity(intent)
        }

        fun start(context: Context,id:Long?,uuid:Long?){
            val intent = Intent(context,OrderDoctorAct::class.java)
            val arg = Bundle()
            // A null id is stored as 0, which opens the order form; for example, medicId 15 opens
            // the success fragment instead.
            arg.putLong("medicId", id?:0)
            uuid?.apply { arg.putLong("uuid",this) }
            intent.putExtra("qmui_intent_fragment_arg",arg)
            context.startActivity(intent)
        }
    }

    override fun getDefaultFirstFragment(): Class<out QMUIFragment> {
        val arg = intent.getBundleExtra("qmui_intent_fragment_arg")
        arg?.apply {
            // A missing medicId reads as 0, so the user-based start, which never sets it, always
            // lands on the order form.
            if(this.getLong("medicId") > 0){
                return OrderSuccessFragment::class.java
            }
        }
        return OrderFragment::class.java
    }

    override fun performTranslucent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger.e("Activity onOptionsItemSelected ")
        // Every item, including home, is only logged and reported as unhandled here.
        return false
    }
}

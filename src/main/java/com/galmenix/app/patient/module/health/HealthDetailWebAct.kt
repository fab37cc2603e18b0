/*
 * Shows a health detail page in the inherited browser screen, requests the summary data at
 * startup, and adds a share menu action that sends a screenshot of the web view as an image. A
 * lazily built data controller holds the summary, and the home item closes the screen.
 */
package com.galmenix.app.patient.module.health

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.ScreenCapture
import com.galmenix.app.patient.module.health.data.HealthDetailDC
import com.galmenix.app.patient.module.nps.NotifyNps
import com.galmenix.app.patient.module.share.ShareHelper
import com.galmenix.app.patient.uikit.browser.HPBrowserAct

class HealthDetailWebAct :HPBrowserAct(){
    /**
     * Built on first access from this activity and its launching intent, so it must not be read
     * before the intent is available.
     */
    private val mDC:HealthDetailDC by lazy {
        createDC()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hp_menu_share,menu)
        return true
    }

    override fun startInit() {
        super.startInit()
        // The summary result is not used here
        mDC.getSummary{
            _,_->
        }
    }

    private fun createDC():HealthDetailDC = HealthDetailDC(this,intent)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home ->{
                finish()
                true
            }
            R.id.action_share->{
                // Repeated taps inside the fast-click window are dropped and reported as
                // unhandled, so only one capture and share starts per burst of taps.
                if(HHCommonUI.isFastClick()){
                    return false
                }
                share()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun share(){
        val web = mBinding.webView
        // A null capture shares nothing; otherwise the bitmap goes to the share helper and is then
        // recycled to release its pixel memory.
        ScreenCapture.takeScreenCapture(web)?.apply {
            ShareHelper(this@HealthDetailWebAct).shareImage(this)
            if(!this.isRecycled){
                this.recycle()
            }
        }
    }

    private fun alertNps(){
        val data = mDC.mData
        val orders = data?.summary?.medicrecords
        val order = orders?.firstOrNull() ?: return
        val orderId:String? = order.orderId
        val doctorId:String? = order.medicRecordSummaryData?.medicRecordDoctorData?.doctorId

        doShowNpsAlert(orderId,doctorId)
    }

    private fun doShowNpsAlert(orderId:String?,doctorId:String?){
        if(TextUtils.isEmpty(orderId)){
            finish()
            return
        }

        if(TextUtils.isEmpty(doctorId)){
            finish()
            return
        }

        NotifyNps.notify(this,orderId?:"",doctorId?:"").setOnDismissListener {
            finish()
        }
    }
}

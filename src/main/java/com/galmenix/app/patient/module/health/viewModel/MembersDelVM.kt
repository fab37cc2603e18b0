/*
 * Fetches a member list that includes deleted members and splits it into two displayed sections:
 * members pending deletion and members already deleted. loadData shows progress, asks the lazily
 * created MembersDC to fetch, then on success reads that controller's mData, and on failure shows
 * the error. revertData refills each section's list in place, sets its observable flag and
 * notifies its adapter.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.content.Context

import androidx.databinding.ObservableField

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.family.adapter.MembersDelAdapter
import com.galmenix.app.patient.module.family.data.DeleteMemberWebDC
import com.galmenix.app.patient.module.family.entity.MemberDelEntity
import com.galmenix.app.patient.module.health.data.MembersDC
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel

class MembersDelVM(val context: Context) : HPViewModel(context) {
    private var mDataController: MembersDC? = null
    var delNearlyUsers:MutableList<MemberDelEntity> = mutableListOf()
    var delAlreadyUsers: MutableList<MemberDelEntity> = mutableListOf()
    var hasDelNearly:ObservableField<Boolean> = ObservableField(false) //是否有即将删除的成员
    var hasDelAlready: ObservableField<Boolean> = ObservableField(false)//是否有已经删除的成员
    var adapterNearly = MembersDelAdapter(delNearlyUsers)
    var adapterAlready = MembersDelAdapter(delAlreadyUsers)

    fun loadData(){
        showProgress()
        getDataController()?.getMembersContainDel(object:HHDataControllerListener{
            override fun onResult(s: Boolean, error: String?) {
                dismissProgrss()
                if(s){
                    revertData(getDataController()?.mData?.memberList)
                }else{
                    errorTips(error)
                }
            }

        })
    }

    private fun revertData(data: ArrayList<User>?){
        // Clearing first makes a reload replace rather than append; a null list leaves both
        // sections empty and both flags false.
        delNearlyUsers.clear();delAlreadyUsers.clear()

        // Members whose isExist matches neither TEMP_DELETE nor REAL_DELETE land in neither list.
        val nearly = data?.filter { it.isExist == DeleteMemberWebDC.TEMP_DELETE }?.map {
            MemberDelEntity(it)
        }?: listOf()
        delNearlyUsers.addAll(nearly)
        hasDelNearly.set(delNearlyUsers.size > 0)
        adapterNearly.notifyDataSetChanged()

        val already = data?.filter { it.isExist == DeleteMemberWebDC.REAL_DELETE }?.map {
            MemberDelEntity(it)
        }?: listOf()
        delAlreadyUsers.addAll(already)
        hasDelAlready.set(delAlreadyUsers.size > 0)
        adapterAlready.notifyDataSetChanged()
    }

    /**
     * Built once and reused, so loadData's callback reads mData from the controller that ran the
     * fetch.
     */
    fun getDataController(): MembersDC? {
        if (mDataController == null) {
            mDataController = MembersDC(context)
        }
        return mDataController
    }
}

/*
 * Lists family members in a recycler screen, opens a member's health page on tap, and adds, edits
 * or deletes members. A view model turns the controller's member list into the adapter and raises
 * delete requests through the onDel and onDelAccount callbacks set in initData. Every successful
 * change, returned result or new intent ends in onRefresh, which fetches the list again and
 * rebinds it.
 */
package com.galmenix.app.patient.module.health

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.family.adapter.MembersAdapter
import com.galmenix.app.patient.module.health.data.MembersDC
import com.galmenix.app.patient.module.health.viewModel.MembersVM
import com.galmenix.app.patient.module.user.data.DelMemberDc

class MembersAct : HHRecyclerAct<MembersAdapter,MembersDC>() {

    override fun initView() {
        super.initView()
        addDivier()
    }

    /**
     * Assigned in initData; until then every use goes through a safe call, so binding, long clicks
     * and edits do nothing.
     */
    private var viewModel:MembersVM? = null

    override fun initData() {
        super.initData()
        viewModel = MembersVM(this)
        // Member deletion goes through this screen's controller; on success the optional callback
        // runs and the row is removed locally, then the list is fetched again so the screen
        // reflects fresh data.
        viewModel?.onDel = {
            user, position, func ->
            showProgress()
            mDataController.delMembers(user,object :HHDataControllerListener{
                override fun onResult(b: Boolean, e: String?) {
                    dismissProgrss()
                    if(b){
                        func?.invoke()
                        mAdapter.removeAt(position)
                        onRefresh()
                        Toast.makeText(baseContext, R.string.hh_member_del_suc,Toast.LENGTH_SHORT).show()
                    }else{
                        errorTips(e)
                    }
                }
            })
        }

        // Account deletion uses a separate controller built on the base context but handles
        // success and failure the same way as member deletion.
        viewModel?.onDelAccount = { user, pos,func->
            showProgress()
            DelMemberDc(baseContext).deleteAccount(user,object :HHDataControllerListener {
                override fun onResult(b: Boolean, e: String?) {
                    dismissProgrss()
                    if(b){
                        func?.invoke()

                        mAdapter.removeAt(pos)
                        onRefresh()
                        Toast.makeText(baseContext, R.string.hh_member_del_suc,Toast.LENGTH_SHORT).show()
                    }else{
                        errorTips(e)
                    }
                }

            })
        }

        loadData()
    }

    override fun onItemClick(position: Int) {
        if(HHCommonUI.isFastClick()){
            return
        }
        mAdapter.getItem(position)?.apply {
            val member = this
            HPRoute.health(this@MembersAct,member.member.mUuid)
        }
    }

    override fun onRefresh() {
        // The refresh indicator closes whatever the outcome; success rebinds the list and failure
        // shows the error message.
        mDataController.getMembers(object : HHDataControllerListener {
            override fun onResult(b: Boolean, e: String?) {
                closeRefresh()
                if(b){
                    bindData()
                }else{
                    showError(e)
                }
            }

        })
    }

    override fun createDataController(): MembersDC = MembersDC(this)

    private fun bindData(){
        val adapter = viewModel?.load(mDataController.mData.memberList)
        // The adapter is attached only once; later refreshes still load the new list into the view
        // model, and whether the add-member footer exists is decided only at this first binding,
        // from canAddMember.
        if(needCreateAdapter()){
            adapter?.apply {
                setAdapter(this)
                if(mDataController.mData.canAddMember()){
                    addFooterView(addView())
                }
            }
        }
    }
    override fun onItemLongClick(position: Int): Boolean {
        viewModel?.onDelMember(position)
        return true
    }

    override fun onItemChildClick(view: View?, position: Int) {
        view?.apply {
            if(view.id == R.id.hp_edit_btn){
                editMember(position-1)
            }
        }
    }

    private fun addView():View{
        val footer = LayoutInflater.from(this).inflate(R.layout.hp_members_footer_item,mRecyclerView.parent as? ViewGroup,false)
        footer.findViewById<View>(R.id.hp_add_member_layout).setOnClickListener {
            create()
        }
        return footer
    }

    private fun create(){
        if(HHCommonUI.isFastClick()){
            return
        }
        // The limit is checked again on tap, so a full list shows a tip instead of opening the add
        // screen.
        if(mDataController.mData.canAddMember()){
            startActivityForResult(HPRoute.addFamilyMember(this),HPRoute.ADD_MEMBER)
        }else{
            AppUtils.alertNotify(this,getString(R.string.hh_add_member_max_tips))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            // Only a successful result that carries data, once the adapter exists, triggers a
            // reload.
            if(data != null && mAdapter != null){
                onRefresh()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onRefresh()
    }

    private fun editMember(position:Int){
        if(HHCommonUI.isFastClick()){
            return
        }
        val intent = HPRoute.addFamilyMember(this)
        // If the view model has no user at that position, no edit screen opens; otherwise the user
        // travels in the data extra.
        viewModel?.getUser(position)?.apply {
          intent.putExtra("data", this)
            startActivityForResult(intent,HPRoute.ADD_MEMBER)
        }

    }
}

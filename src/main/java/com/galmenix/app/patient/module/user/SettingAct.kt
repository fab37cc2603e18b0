/*
 * Shows the settings list and turns each tapped row into an action. initData asks SettingDC for
 * the rows, gives them to UserHomeAdapter with icons hidden, and turns pull-to-refresh off.
 * onItemClick reads the tapped row's HomeType and sends it to a screen, a dialog or the address
 * flow. The address flow deals with the location permission first.
 */
package com.galmenix.app.patient.module.user

import android.content.Intent

import com.galmenix.android.sdk.module.permission.PermissionUtils
import com.galmenix.android.sdk.module.protocol.ProtocolLoader
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.PermissionRecord
import com.galmenix.app.patient.module.family.widget.OnPermissionListener
import com.galmenix.app.patient.module.family.widget.PermissionPresent
import com.galmenix.app.patient.module.user.adapter.UserHomeAdapter
import com.galmenix.app.patient.module.user.viewModel.HomeType
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class SettingAct : HHRecyclerAct<UserHomeAdapter, SettingDC>() {

    override fun createDataController(): SettingDC = SettingDC(this)

    /**
     * Has no work to do, since initData turns refresh off.
     */
    override fun onRefresh() {

    }

    override fun initData() {
        super.initData()
        addDivier()
        disableRefresh()
        // The rows are built once here, and nothing in this class rebuilds them later.
        val adapter = UserHomeAdapter((mDataController as SettingDC).updateItems())
        adapter.setHideIcon(true)
        setAdapter(adapter)
    }

    override fun onItemClick(position: Int) {
        // A missing row, a row with no userItemInfo, or a row with no type ends the click with no
        // action.
        val item = mAdapter.getItem(position) ?: return
        if (item.userItemInfo == null) return
        val homeItem = item.userItemInfo
        // Types with no branch fall to the empty else, so tapping them does nothing; RECOMMEND,
        // which SettingDC does list, is one of them. SERVICE and REPORT open the same dialog.
        when (homeItem.type ?: return) {
            HomeType.EXPERT -> HPRoute.moreDepart(this)
            HomeType.ADDRESS -> manageAddress()
            HomeType.ABOUT -> startActivity(Intent(this, AboutAct::class.java))
            HomeType.UPDATE -> updatePhone()
            HomeType.SERVICE, HomeType.REPORT -> service()
            HomeType.PRIVACY ->ProtocolLoader.privacy(this, "3001", getString(R.string.hp_user_home_privacy))
            HomeType.REMOVE_ACCOUNT -> removeAccount()
            HomeType.COMPANY -> forCompanyPic()
            else -> {}
        }
    }

    /**
     * When location permission is already held, the address screen opens at once. Otherwise
     * PermissionPresent shows first, and only its onNext asks for fine location. Whether the
     * permission is granted or denied, the address screen still opens; a denial is also recorded
     * through PermissionRecord.
     */
    private fun manageAddress() {
        if (!PermissionUtils.haveLocation(this)) {
            PermissionPresent.show(this, false, false, true, false, object : OnPermissionListener {
                override fun onNext() {
                    AndPermission.with(this@SettingAct).runtime().permission("android.permission.ACCESS_FINE_LOCATION").onGranted(
                            object : Action<MutableList<String>> {
                                override fun onAction(data: MutableList<String>?) {
                                    HPRoute.manageAddress(this@SettingAct)
                                }
                            }).onDenied(object : Action<MutableList<String>> {
                        override fun onAction(p0: MutableList<String>?) {
                            PermissionRecord.refuseLocation(this@SettingAct)
                            HPRoute.manageAddress(this@SettingAct)
                        }
                    }).start()
                }
            })
        } else HPRoute.manageAddress(this)
    }

    private fun forCompanyPic() {
        CompanyPicAct.start(this)
    }

    private fun updatePhone() {
        HPRoute.updatePhone(this)
    }

    /**
     * Shows a message dialog with fixed text and one button, which only dismisses it.
     */
    private fun service() {
        QMUIDialog.MessageDialogBuilder(this)
                .setMessage("400-555-0100")
                .addAction(getString(R.string.hp_know)) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    private fun removeAccount() {
        HPRoute.unregisterAccount(this);
    }

}

/*
 * Builds ServiceResultVM display models from two sources: a Bundle like the one
 * ServiceResultVM.createBundle writes, or a MapHospital from the hospital list. Both set showTel
 * and haveDes from whether tel and des are empty. Both attach a dialing click listener only when a
 * phone number exists. Only the MapHospital path copies the location.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils

object SResultCreater {
    fun create(context: Activity, bundle: Bundle?): ServiceResultVM {
        val vm = ServiceResultVM()
        vm.discount = bundle?.getString("discount")
        // The address gets a label prefix here, and a missing bundle or key puts the text null
        // after it.
        vm.address = "地址：${bundle?.getString("address")}"
        vm.hospital = bundle?.getString("hospital")
        vm.tel = bundle?.getString("tel")
        if (!TextUtils.isEmpty(vm.tel)) {
            vm.onCall = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppUtils.call(context, vm.tel)
                }
            }
            vm.showTel = true
        } else {
            vm.showTel = false
        }
        vm.des = bundle?.getString("des")
        vm.haveDes = !TextUtils.isEmpty(vm.des)
        vm.tags = bundle?.getString("tags")
        return vm
    }

    fun create(context: Activity, hospital: MapHospital): ServiceResultVM {
        val vm = ServiceResultVM()
        vm.hospital = hospital.title
        // Under 1000 the distance is formatted with the metre string; otherwise it is divided by
        // 1000, so 2500 becomes 2.5 in the kilometre string.
        if (hospital.distance < 1000) {
            vm.discount = context.getString(R.string.hp_map_discounts_mi, hospital.distance)
        } else {
            vm.discount = context.getString(R.string.hp_map_discounts_km, hospital.distance / 1000f)
        }
        vm.tags = hospital.tags
        vm.address = hospital.address
        vm.des = hospital.special_comment
        vm.tel = hospital.telephone
        vm.showTel = !TextUtils.isEmpty(vm.tel)
        vm.haveDes = !TextUtils.isEmpty(vm.des)
        vm.location = hospital.location
        if (vm.showTel) {
            vm.onCall = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppUtils.call(context, hospital.telephone)
                }
            }
        }
        return vm
    }
}

/*
 * Reads appointment cards from a chat adapter's entries and acts on the newest enabled one.
 * checkIsInAppointmentTime picks that card. checkIsHaveDoctor and doAppointmentClick use it either
 * to warn that the slot has not started or to set the HHDoctor extension and call for the cached
 * user. closeCardWhenHaveNew closes older cards once a newer one is live or cancelled.
 */
package com.galmenix.app.patient.module.user.data

import android.content.Context

import com.google.gson.Gson
import com.galmenix.android.sdk.HHDoctor
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.card.data.SendExt
import com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter
import com.galmenix.app.patient.module.family.viewModel.Call
import com.galmenix.app.patient.module.user.entity.User

class AppointmentCheck {

    companion object {

        fun isHiddenSubModule(context: Context) : Boolean {

            val user = UserCache.getUserInfo(context);
            // True only for a cached user whose cleanVersion is 1; if no user is cached, the
            // result is false.
            return user != null && user.cleanVersion == 1;
        }

        fun openAppointment(context: Context) : Boolean {
            return false;
        }

        /**
         * Returns false when there is no enabled card or the card is cancelled. Otherwise it
         * returns true, whether it only warned or started a call. A null startTime counts as 0, so
         * the call goes ahead.
         */
        fun checkIsHaveDoctor(context: Context, adapter: ChatAdapter?) :Boolean{

            val vm = checkIsInAppointmentTime(adapter);
            if (vm == null || vm.cancel || !vm.enable.get()) {
                return false;
            }
            val nowTime = System.currentTimeMillis();
            if (nowTime < vm.startTime?:0) {
                AppUtils.alertNotify(context, context.getString(R.string.hh_appointment_doctor_time_tips, vm.timeRang?:""));
            } else {
                // The extension set here is the JSON of orderId and messageId, while
                // doAppointmentClick sets the bare orderId.
                val svm = SendExt(vm.orderId, vm.messageId);
                HHDoctor.setExtension(Gson().toJson(svm));
                val doctorVm = Call(context)
                doctorVm.doCall(UserCache.getUserInfo(context))
            }
            return true;
        }

        fun doAppointmentClick(context: Context, user: User?, adapter: ChatAdapter?) {

            val vm = checkIsInAppointmentTime(adapter);
            if (vm == null || vm.cancel || !vm.enable.get()) {
                return;
            }
            val nowTime = System.currentTimeMillis();
            if (nowTime < vm.startTime?:0) {
                AppUtils.alertNotify(context, context.getString(R.string.hh_appointment_doctor_time_tips, vm.timeRang?:""));
            } else {
                HHDoctor.setExtension(vm.orderId);
                val doctorVm = Call(context)
                doctorVm.doCall(UserCache.getUserInfo(context))
            }
        }

        /**
         * Returns null when the adapter or its data is null or holds no appointment card.
         * Otherwise it returns the last appointment card whose enable is true, or null if none is
         * enabled; for cards [A enabled, B disabled] the result is A.
         */
        fun checkIsInAppointmentTime(adapter: ChatAdapter?) : CardAppointmentSuccess? {
            val datas = adapter?.data?.filter {
                it.cardVM is CardAppointmentSuccess
            }
            if (datas.isNullOrEmpty()) {
                return null;
            }
            val vm = datas.lastOrNull{
                val item = it?.cardVM as? CardAppointmentSuccess;
                item?.enable?.get() == true;
            }?.let {
                it.cardVM as? CardAppointmentSuccess;
            };
            return vm;
        }

        /**
         * Looks only at the last appointment card. If it is enabled or cancelled, every earlier
         * card gets closeWhenIsEnable and the adapter redraws. With three cards and the last one
         * enabled, the first two close and the method returns true. If the last one is cancelled
         * and not enabled, they still close but the method returns false.
         */
        fun closeCardWhenHaveNew(context: Context, adapter: ChatAdapter?) : Boolean {
            val datas = adapter?.data?.filter { it.cardVM is CardAppointmentSuccess }
            val vm = (datas?.lastOrNull()?.cardVM as? CardAppointmentSuccess)?.enable
            val isCancel = (datas?.lastOrNull()?.cardVM as? CardAppointmentSuccess)?.cancel?:false;
            if (vm?.get() == true || isCancel) {
                datas?.forEachIndexed { index, chatEntity ->
                    if (index < datas.size - 1) {
                        (chatEntity.cardVM as? CardAppointmentSuccess)?.closeWhenIsEnable(context)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            return vm?.get()?:false //判断最新的预约是否在当前时间
        }

    }
}

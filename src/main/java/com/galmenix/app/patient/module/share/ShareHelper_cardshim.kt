package com.galmenix.app.patient.module.share
import android.content.Context
import com.galmenix.app.patient.module.user.entity.User
class ShareHelper(context: Context) {
    fun autoShare() {}
    fun shareExpertMemberWithCheck(user: User?, orderId: String?, doctorId: String?, time: String) {}
    fun cardToWXMini(context: Context, allPath: String, realWXMiniId: String?) {}
}

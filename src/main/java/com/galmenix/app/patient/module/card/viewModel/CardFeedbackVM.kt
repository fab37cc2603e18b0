/*
 * Drives a feedback card. Both click listeners call forward, which opens the feedback page in a
 * local web view with the user token, order id and isSuccess appended as query values.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.data.entity.VideoFeedbackModel
import com.galmenix.app.patient.module.card.widget.CardFeedbackView
import com.galmenix.app.patient.module.user.data.UserCache

class CardFeedbackVM(
    private val context: Context,
    val data: VideoFeedbackModel? = null,
    val orderId: String? = null,
    private val isSuccess : Int? = 0
) :
    CardLeftMsgVM<CardFeedbackView>() {
    var title: String? = data?.title
    var buttonTitle: String? = data?.buttonName
    var rate: Int = data?.rate ?: 0

    override fun getCardView(context: Context) = CardFeedbackView(context)

    override fun typeId() = CardIds.FEEDBACK

    override fun getCardViewContainer(context: Context): ViewGroup? {
        return null
    }

    /**
     * Acts only while no rating exists, that is, while rate is 0 or less.
     */
    var click = View.OnClickListener {
        if (rate <= 0) {
            forward()
        }
    }

    /**
     * Acts only for a successful result that already has a rating, and a null isSuccess counts as
     * 0.
     */
    var clickFeedback = View.OnClickListener {
        if ((isSuccess ?: 0) > 0 && rate > 0) {
            forward()
        }
    }

    private fun forward() {
        // A missing model or an empty link stops here without opening anything.
        var forwardUrl = data?.forwardUrl ?: ""
        if (forwardUrl.isEmpty())
            return
        // Picks the separator by whether a query already exists: "page" becomes
        // "page?userToken=T&orderId=O&isSuccess=1", and "page?a=1" gets "&userToken=..." appended.
        forwardUrl = if (forwardUrl.contains("?")) {
            "$forwardUrl&userToken=${UserCache.getUserInfo(context)?.userToken}&orderId=$orderId&isSuccess=$isSuccess"
        } else {
            "$forwardUrl?userToken=${UserCache.getUserInfo(context)?.userToken}&orderId=$orderId&isSuccess=$isSuccess"
        }
        HPRoute.localWeb(context, forwardUrl)
    }
}

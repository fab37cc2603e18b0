/*
 * Card view model over a parsed HospitalSuccess model. The left-card title and the title
 * background come straight from the model, and the tag is shown only while isShowTempFlag is set.
 * The click listener follows the model's foot button, using the context passed in at construction
 * rather than the clicked view's context.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.widget.HospitalSuccessView
import com.galmenix.app.patient.module.share.ShareHelper

class HospitalSuccessVM(
    val context: Context,
    val hospitalSuccessModel: CardParser.HospitalSuccess
) : CardLeftMsgVM<HospitalSuccessView>() {

    /**
     * isShowTag returns this flag, so the tag stays hidden until a caller sets it to true.
     */
    var isShowTempFlag = false

    override fun typeId(): Int {
        return 2000
    }

    override fun getCardView(context: Context): HospitalSuccessView {
        return HospitalSuccessView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return hospitalSuccessModel.title
    }

    override fun getTitleBg(): String? {
        return hospitalSuccessModel.backgroundImgUrl
    }

    override fun isShowTag(): Boolean {
        return isShowTempFlag
    }

    var onClick = View.OnClickListener {
        // A jumpTargetCategory of exactly "WMP" goes to ShareHelper.cardToWXMini with the jump URL
        // and wmpRealId. Any other value, null included, goes to cardJump with false.
        if (hospitalSuccessModel.footButton.jumpTargetCategory == "WMP") {
            ShareHelper(context).cardToWXMini(context, hospitalSuccessModel.footButton.jumpUrl,
                hospitalSuccessModel.footButton.wmpRealId)
        } else {
            cardJump(context, hospitalSuccessModel.footButton.jumpUrl, false)
        }

    }
}

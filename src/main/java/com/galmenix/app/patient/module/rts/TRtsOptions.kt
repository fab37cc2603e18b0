/*
 * Holds a session's group id and board setup; the board init parameters are preset when the object
 * is built, and classId turns the group id into the board's integer class id.
 */
package com.galmenix.app.patient.module.rts

import android.text.TextUtils
import com.tencent.teduboard.TEduBoardController

class TRtsOptions {
    var groupId: String? = null
    var boardInitParam = TEduBoardController.TEduBoardInitParam()
    var boardCallback: TEduBoardController.TEduBoardCallback? = null

    init {
        setupBoardInitParam()
    }

    private fun setupBoardInitParam() {
        boardInitParam.timSync = false      // 不交给白板互动同步消息，由自己实现
        boardInitParam.globalBackgroundColor = TEduBoardController.TEduBoardColor(255, 0, 0 ,0)
        boardInitParam.ratio = "9:16"
    }

    /**
     * A digits-only id is parsed, so "123" gives 123, while null, empty, "12a" or a value too
     * large for Int gives 0.
     */
    fun classId(): Int {
        return when {
            groupId.isNullOrEmpty() -> 0
            TextUtils.isDigitsOnly(groupId) -> {
                groupId!!.toIntOrNull() ?: 0
            }
            else -> 0
        }
    }
}

package com.galmenix.app.patient.common.utils
import android.content.Context
class DialogManager { companion object {
    fun show2ButtonDialog(context: Context, msgId: Int, submit: Int, cancel: Int, submitListener: () -> Unit, cancelListener: () -> Unit) {}
} }

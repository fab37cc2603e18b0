/*
 * Builds and shows QMUI message dialogs that the back key and outside taps cannot dismiss, so an
 * action button is the only way to close them. The one-button dialogs show a fixed acknowledgement
 * label, dismiss first, then call the optional listener. The two-button dialogs add a cancel
 * action then a submit action, each calling its listener before dismissing. They build through
 * create with DialogTheme2 or DialogRedSubmit. Every variant exists twice, taking the message
 * either as a string resource id or as plain text.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import com.galmenix.app.patient.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class DialogManager {

    companion object {

        /**
         * 单按钮的对话框。
         */
        fun showHintDialog(context: Context, msgId: Int, listener: (() -> Unit)?) {
            // A null listener just closes the dialog. Otherwise the listener runs after dismiss
            // has been called.
            QMUIDialog.MessageDialogBuilder(context)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(msgId)
                .addAction(R.string.hh_alert_i_known
                ) { dialog, _ ->
                    dialog.dismiss()
                    listener?.invoke()
                }
                .show()
        }

        /**
         * 单按钮的对话框。
         */
        fun showHintDialog(context: Context, message: String, listener: (() -> Unit)?) {
            // Same flow as the resource-id overload, but the message text is passed directly.
            QMUIDialog.MessageDialogBuilder(context)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(message)
                .addAction(R.string.hh_alert_i_known
                ) { dialog, _ ->
                    dialog.dismiss()
                    listener?.invoke()
                }
                .show()
        }

        /**
         * 双按钮对话框。
         */
        fun show2ButtonDialog(
            context: Context,
            msgId: Int,
            submit: Int,
            cancel: Int,
            submitListener: () -> Unit,
            cancelListener: () -> Unit,
        ) {
            // Both submit and cancel are string resource ids for the button labels. The listeners
            // are required, not nullable.
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage(msgId)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, cancel, 0
                ) { dialog, _ ->
                    cancelListener.invoke()
                    dialog.dismiss()
                }
                .addAction(submit
                ) { dialog, _ ->
                    submitListener.invoke()
                    dialog.dismiss()
                }
                .create(R.style.DialogTheme2).show()
        }

        fun show2ButtonRedSubDialog(
            context: Context,
            msgId: Int,
            submit: Int,
            cancel: Int,
            submitListener: () -> Unit,
            cancelListener: () -> Unit,
        ) {
            // The flow matches show2ButtonDialog. Only the style passed to create differs.
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage(msgId)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, cancel, 0
                ) { dialog, _ ->
                    cancelListener.invoke()
                    dialog.dismiss()
                }
                .addAction(submit
                ) { dialog, _ ->
                    submitListener.invoke()
                    dialog.dismiss()
                }
                .create(R.style.DialogRedSubmit).show()
        }

        /**
         * 双按钮dialog
         */
        fun show2ButtonDialog(
            context: Context,
            msgId: String,
            submit: Int,
            cancel: Int,
            submitListener: () -> Unit,
            cancelListener: () -> Unit,
        ) {
            // Here msgId is a String and is shown as the message text itself.
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage(msgId)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, cancel, 0
                ) { dialog, _ ->
                    cancelListener.invoke()
                    dialog.dismiss()
                }
                .addAction(submit
                ) { dialog, _ ->
                    submitListener.invoke()
                    dialog.dismiss()
                }
                .create(R.style.DialogTheme2).show()
        }

        fun show2ButtonRedSubDialog(
            context: Context,
            msgId: String,
            submit: Int,
            cancel: Int,
            submitListener: () -> Unit,
            cancelListener: () -> Unit,
        ) {
            // String-message counterpart of the resource-id red-style dialog, with the same action
            // order and listener-before-dismiss sequence.
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage(msgId)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, cancel, 0
                ) { dialog, _ ->
                    cancelListener.invoke()
                    dialog.dismiss()
                }
                .addAction(submit
                ) { dialog, _ ->
                    submitListener.invoke()
                    dialog.dismiss()
                }
                .create(R.style.DialogRedSubmit).show()
        }

    }
}

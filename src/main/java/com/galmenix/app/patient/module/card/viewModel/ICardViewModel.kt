/*
 * Base for card view models, where subclasses supply typeId and id. bind looks up the card view by
 * id in a BaseViewHolder, hands this model to that view, and adds a long-click that opens a delete
 * confirmation dialog. Confirming passes mMegId to mDelClick, so a caller must set both for
 * deletion to do anything.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.CardIds
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

abstract class ICardViewModel<V : ICardView> {

    /**
     * This receives the message id when a deletion is confirmed; the Boolean it returns is ignored
     * by doDelAction.
     */
    var mDelClick: ((t: Long?) -> Boolean)? = null

    var refreshList: (() -> Unit)? = null

    var isLinkServer: Boolean? = null

    abstract fun typeId(): Int

    abstract fun id(): Int

    var mMegId: Long? = null;


    /**
     * This returns null when the holder has no view with id(); bind then skips both binding and
     * the long-click.
     */
    open fun bindCardView(holder: BaseViewHolder): V? {
        return holder.getViewOrNull(this.id())
    }

    fun bind(holder: BaseViewHolder) {
        val cardView = bindCardView(holder)
        cardView?.apply {
            bind(this@ICardViewModel)
        }
        // Returning false leaves the long press unconsumed, so other handlers still see it.
        cardView?.addLongClick(View.OnLongClickListener {
            longClick(it.context)
            false
        })
    }

    private fun longClick(context: Context) {
        QMUIDialog.MessageDialogBuilder(context).apply {
            setMessage(R.string.hp_del_message_tips)
            addAction(R.string.hh_cancel) { dialog, _ -> dialog.dismiss() }
            addAction(0, R.string.hh_del, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the delete callback runs. The del_medic_card
                // point is recorded only for SUMMARY cards, and only after deletion is requested.
                doDelAction()
                if (typeId() == CardIds.SUMMARY) {
                    PointManager.addAction(context, "del_medic_card", null)
                }
            }
        }.show()
    }

    private fun doDelAction() {
        Logger.e("ICard:doDelAction msgId=$mMegId and callback=${mDelClick != null}")
        mDelClick?.invoke(mMegId)
    }

}

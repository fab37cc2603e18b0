/*
 * Builds a bottom-sheet dialog that lists Info entries in a vertical RecyclerView. Callers chain
 * setData before build; build inflates the layout through createView, wraps it in a
 * QMUIBottomSheet and keeps that sheet so the layout's close button can dismiss it.
 */
package com.galmenix.app.patient.module.logistics.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.logistics.adapter.Info
import com.galmenix.app.patient.module.logistics.adapter.InfoAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class LogisticsBuilder(val context: Context) {
    private var mData: List<Info>? = null
    private var mDialog: QMUIBottomSheet? = null

    fun setData(list: List<Info>): LogisticsBuilder {
        this.mData = list
        return this
    }

    fun build(): QMUIBottomSheet {
        val dialog = QMUIBottomSheet(context)
        dialog.addContentView(this.createView())
        // This is assigned after createView runs, which works because the close listener reads
        // mDialog only when clicked.
        mDialog = dialog
        return dialog
    }

    private fun createView(): View {
        val view = View.inflate(context, R.layout.hp_logistics_info_layout, null)
        view.findViewById<View>(R.id.hp_close_btn).setOnClickListener { _: View? -> mDialog?.dismiss() }
        val recycler = view.findViewById<RecyclerView>(R.id.hp_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        // If setData was never called, no adapter is set and the list stays empty.
        val data = mData?.toMutableList()
        if (data != null) {
            recycler.adapter = InfoAdapter(data)
        }
        return view
    }
}

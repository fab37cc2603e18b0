/*
 * Adapter entity that wraps a HealthDetail and passes the item type, layout binding and view
 * binding straight to it.
 */
package com.galmenix.app.patient.module.health.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.module.health.viewModel.HealthDetail
import com.galmenix.app.patient.uikit.BindLayout

class HealthDetailItem(val model: HealthDetail) : MultiItemEntity {
    /**
     * Read on each access, so the view type follows model.type().
     */
    override val itemType: Int get() = model.type()
    fun bindLayout(layout: BindLayout) {
        model.layout(layout)
    }

    fun bind(holder: BaseViewHolder?) {
        model.bind(holder)
    }
}

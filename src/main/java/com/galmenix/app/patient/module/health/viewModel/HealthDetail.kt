/*
 * Contract for one row of a health detail list: a view type, registration of that type's layout,
 * and binding of a reused holder.
 */
package com.galmenix.app.patient.module.health.viewModel

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.uikit.BindLayout

interface HealthDetail {
    fun type(): Int
    fun layout(layout: BindLayout)
    fun bind(holder: BaseViewHolder?)
}

/*
 * Wraps an optional CityInfo as a sectioned-list row; header rows report item type -99 and other
 * rows -100.
 */
package com.galmenix.app.patient.module.address.viewModel

import com.chad.library.adapter.base.entity.SectionEntity

class CitySection(val info: CityInfo? = null, override val isHeader: Boolean) :
    SectionEntity {
    var mHeaderString: String? = null

    override val itemType: Int
        get() = if (isHeader) -99 else -100
}

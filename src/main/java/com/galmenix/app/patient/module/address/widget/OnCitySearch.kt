package com.galmenix.app.patient.module.address.widget

import com.galmenix.app.patient.module.address.adapter.SimpleCityAdapter
import com.galmenix.app.patient.module.address.viewModel.CityInfo

/**
 * The city search popup asks this for the cities matching a key and reports the one picked.
 */
interface OnCitySearch {
    fun onSearch(key: String?): SimpleCityAdapter?
    fun onSelect(city: CityInfo?)
}

/*
 * Groups cities under one title, which becomes a list section header.
 */
package com.galmenix.app.patient.module.address.viewModel

import java.io.Serializable

class CityCategory(val title: String,
                   val cities: MutableList<CityInfo>) : Serializable

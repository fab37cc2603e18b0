/*
 * A city's display name and whether it is listed among hot cities.
 */
package com.galmenix.app.patient.module.address.viewModel

import java.io.Serializable

class CityInfo(val name: String, val isHot: Boolean) : Serializable

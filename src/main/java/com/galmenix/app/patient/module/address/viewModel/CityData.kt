/*
 * Holds the parsed city categories that the chooser lists and searches.
 */
package com.galmenix.app.patient.module.address.viewModel

import java.io.Serializable

class CityData(val list: MutableList<CityCategory>) : Serializable

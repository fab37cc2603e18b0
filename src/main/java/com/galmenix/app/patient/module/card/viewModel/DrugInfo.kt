/*
 * Serializable value holder with title, count, description and an rx flag that defaults to false.
 */
package com.galmenix.app.patient.module.card.viewModel

import java.io.Serializable

class DrugInfo(val title: String?, val count: String?, val des: String?, val rx: Boolean = false) : Serializable

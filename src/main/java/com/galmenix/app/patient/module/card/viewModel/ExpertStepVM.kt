/*
 * Holds a status label, its number and a list of expert statuses, which is empty by default.
 */
package com.galmenix.app.patient.module.card.viewModel

import com.galmenix.app.patient.module.card.data.CardParser

class ExpertStepVM(val status: String, val statusNum: Int, val statusList: List<CardParser.ExpertStatus> = arrayListOf()) {
}

package com.galmenix.app.patient.module.drug.ele
import com.galmenix.app.patient.module.card.data.CardParser
class EleData { companion object { fun createUrl(json: CardParser.DrugJson?): String? = null } }

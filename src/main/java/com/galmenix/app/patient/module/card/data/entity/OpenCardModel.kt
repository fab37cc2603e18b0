/*
 * Serializable holder for one nullable forward URL string.
 */
package com.galmenix.app.patient.module.card.data.entity

import java.io.Serializable

class OpenCardModel : Serializable {
    var forwardUrl: String? = null
}

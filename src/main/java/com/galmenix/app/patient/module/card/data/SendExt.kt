/*
 * Serializable carrier for coopOrderId and cardId, both nullable.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

class SendExt(
    val coopOrderId: String?,
    val cardId: Long?
) : Serializable

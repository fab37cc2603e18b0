/*
 * Serializable holder for one nullable drug URL string.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * package：com.galmenix.app.patient.module.card.data
 */
class ActivityJson : Serializable {
    var drugUrl: String?= null
}

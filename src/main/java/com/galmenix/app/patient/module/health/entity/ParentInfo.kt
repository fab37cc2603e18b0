/*
 * Serializable holder of a user whose setter is private to this class.
 */
package com.galmenix.app.patient.module.health.entity

import com.galmenix.app.patient.module.user.entity.User
import java.io.Serializable

class ParentInfo : Serializable {
    var user: User? = null
        private set
}

/*
 * Serializable response payload for the version-update request, holding the optional update info.
 */
package com.galmenix.app.patient.module.manager.data

import java.io.Serializable

class HHVersionModel : Serializable {
    var versionUpdate: Info? = null
}

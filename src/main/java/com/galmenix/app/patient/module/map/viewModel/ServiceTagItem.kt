/*
 * Serializable holder for the tag list, which ServiceTags caches as JSON.
 */
package com.galmenix.app.patient.module.map.viewModel

import java.io.Serializable

class ServiceTagItem : Serializable {
    var diseaseList: List<String>? = null
}

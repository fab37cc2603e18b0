/*
 * Holds serializable flags with defaults; only isNeedCheck is nullable and starts unset.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import java.io.Serializable

class RuleJson : Serializable {
    var isNeedCheck: Boolean? = null
    var isChooseMember = false
    var isShowUser = false
    var isCall = true
    var isNeedAuth = true
}

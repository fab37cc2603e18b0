/*
 * One row's icon source, title and availability, with an optional display style.
 */
package com.galmenix.app.patient.module.vip.adapter

class RightItemVM(val icon: String?, val title: String?, val isVisible: Boolean) {
    var isForMore = false
    var style: RightItemStyle? = null
}

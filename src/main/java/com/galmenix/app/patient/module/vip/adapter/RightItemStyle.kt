/*
 * Title font size in sp and square icon edge in pixels for one row.
 */
package com.galmenix.app.patient.module.vip.adapter

class RightItemStyle(val fontSize: Float, val iconWidth: Int) {
}

/*
 * Holds a member's display name and whether it is an account.
 */
package com.galmenix.app.patient.module.family.widget

class SimpleMember(val name: String,val isAccount:Boolean)

package com.galmenix.app.patient.module.drug.widget

/**
 * What the order's address row shows: the receiver, the phone and the address in one line.
 */
class OrderAddress(val name: String?, val phone: String?, val address: String?)

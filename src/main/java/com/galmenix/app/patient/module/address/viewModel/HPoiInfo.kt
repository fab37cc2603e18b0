package com.galmenix.app.patient.module.address.viewModel

/**
 * One row of a place list: its name and address.
 */
class HPoiInfo(val name: String, val address: String)

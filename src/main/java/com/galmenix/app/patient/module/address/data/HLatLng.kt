/*
 * A serializable pair of latitude and longitude, fixed at construction.
 */
package com.galmenix.app.patient.module.address.data

import java.io.Serializable

class HLatLng(val lat: Double, val lng: Double) : Serializable

/*
 * Serializable wrapper around an optional list of logistics steps, defaulting to null.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class LogisticsDetail(val logisticsDetailList : List<LogisticsStep>?=null): Serializable

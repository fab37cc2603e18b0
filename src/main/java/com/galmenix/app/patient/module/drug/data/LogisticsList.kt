/*
 * Serializable list of logistics details with a mutable completed flag, initially false.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class LogisticsList(val logistics : List<LogisticsDetail>,var completed:Boolean = false): Serializable

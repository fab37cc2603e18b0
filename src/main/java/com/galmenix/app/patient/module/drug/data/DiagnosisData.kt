/*
 * Serializable holder for a single nullable diagnosis string.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class DiagnosisData(val diagnosis:String?): Serializable{
}

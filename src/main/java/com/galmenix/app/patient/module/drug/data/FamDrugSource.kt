/*
 * Serializable model carrying an optional phone number, which is null until set.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class FamDrugSource : Serializable{
    var phone :String?=null
}

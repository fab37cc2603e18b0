/*
 * One country record parsed from the bundled JSON; Serializable so it can return through an
 * Intent.
 */
package com.galmenix.app.patient.module.country.code.data

import java.io.Serializable

class CodeEntity(val country_code: String,
                 val country_name_cn: String,
                 val country_name_en: String?,
                 val ab: String?,
                 val sort: String?) : Serializable{


}

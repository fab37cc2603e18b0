/*
 * Parses a rule's JSON string into RuleJson with Gson; a null input gives null.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import com.google.gson.Gson

class Rule {
    companion object{
        fun getRuleJson(json:String?):RuleJson?{
            return json?.let {
                val gson = Gson()
                // Malformed JSON makes Gson throw, and this is not caught here.
                return@let  gson.fromJson(it,RuleJson::class.java)
            }
        }
    }
}

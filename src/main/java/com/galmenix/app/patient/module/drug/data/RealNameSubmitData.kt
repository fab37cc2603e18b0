/*
 * Holds one real-name submission and turns it into a request parameter map.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap

class RealNameSubmitData{
    var idCard:String?=null
    var informationId:Long=0
    var memberUserToken:String?=null
    var name:String?=null
    var phoneNum:String?=null

    /**
     * Null strings become empty strings because ImmutableMap.of throws on null values, while
     * informationId defaults to 0.
     */
    fun getParams():ImmutableMap<String,Any> = ImmutableMap.of<String,Any>(
            "idCard",idCard?:"",
            "informationId",informationId,
            "memberUserToken",memberUserToken?:"",
            "name",name?:"",
            "phoneNum",phoneNum?:"")
}

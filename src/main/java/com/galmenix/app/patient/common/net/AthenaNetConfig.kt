/*
 * Base network configuration that sends requests to the address from Url.athenaUrl(), passing
 * params and body on to NetConfig.
 */
package com.galmenix.app.patient.common.net

import com.google.common.collect.ImmutableMap

abstract class AthenaNetConfig(params: ImmutableMap<String, Any>?,
                               body: ImmutableMap<String, Any>?) : NetConfig(params, body) {
    override fun extensionUrl(): String {
        return Url.athenaUrl()
    }
}

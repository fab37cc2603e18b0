package com.galmenix.app.patient.module.drug.data

/**
 * Delivery state of an order. isAli marks an order shipped by parcel, whose tracks come in
 * transport.data; haveData is false until the service reports a transport.
 */
class TransportDetail {
    var isAli = false
    var transport: Transport? = null

    fun haveData(): Boolean = transport != null

    class Transport {
        var completed: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var data: List<LogisticsList>? = null
    }
}

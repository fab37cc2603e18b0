package com.galmenix.app.patient.module.pay.viewModel

/**
 * Tells the screens that show a drug order that it was paid. Observers stay until clear().
 */
object GoodsPayObserver {
    private val observers = mutableListOf<OnGoodsPay>()

    fun addObserver(observer: OnGoodsPay) {
        observers.add(observer)
    }

    fun clear() {
        observers.clear()
    }

    fun callback(orderId: String) {
        observers.forEach { it.onPay(orderId) }
    }

    fun interface OnGoodsPay {
        fun onPay(orderId: String)
    }
}

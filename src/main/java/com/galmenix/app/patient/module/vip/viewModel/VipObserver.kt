/*
 * Process-wide purchase notifier with one replaceable primary observer plus a lazily created list
 * of extra observers; send calls the primary observer first and then each listed one.
 */
package com.galmenix.app.patient.module.vip.viewModel

object VipObserver {
    var observer: OnBuyVip? = null
    private var modelObserver: MutableList<OnBuyVip>? = null

    /**
     * Only drops the primary observer; listed observers stay until releaseModel removes them.
     */
    fun clear() {
        observer = null
    }

    fun send() {
        observer?.onBuy()
        modelObserver?.forEach { vip ->
            vip.onBuy()
        }
    }

    fun releaseModel(callback: OnBuyVip) {
        modelObserver?.remove(callback)
    }

    fun addModelObserver(callback: OnBuyVip) {
        // The list is created on first add, so send and releaseModel do nothing before then.
        if (modelObserver == null) modelObserver = arrayListOf()
        modelObserver?.add(callback)
    }
}

/*
 * Polls an order's delivery status every five seconds until it reports completion, and copies the
 * latest status into an OrderStateVM. start() does the first fetch and fires mCallback. After
 * that, each successful fetch posts mTask on the shared handler again while needLoop() holds and
 * mLoopFlag is set. stop() clears the flag and removes the pending task. getTransport() creates
 * the view model that later polls update.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.Context
import android.text.TextUtils
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.module.drug.data.LogisticsList
import com.galmenix.app.patient.module.drug.data.OrderTransportDC
import com.galmenix.app.patient.module.drug.widget.OrderStateVM
import com.orhanobut.logger.Logger

/**
 * 不断刷新-直到配送成功
 */
class TransportLoop(val context: Context) {
    /**
     * Delay between polls in milliseconds: 5 * 1000 = 5000, five seconds.
     */
    private val TIME: Long = 5 * 1000

    private val mHandler by lazy { Handlers.sharedHandler(context) }
    /**
     * Set by start() and cleared by stop(). It is checked after each fetch so that a response
     * arriving after stop() schedules no further poll.
     */
    private var mLoopFlag = false
    private val mTransportDC by lazy { initTransportDC() }
    private var mOrderId: String? = null
    /**
     * Invoked when the first fetch returns, whether or not it succeeded; later polls do not call
     * it.
     */
    var mCallback: (() -> Unit)? = null
    var mLoopResult: (() -> Unit)? = null

    private fun initTransportDC() : OrderTransportDC {
        return OrderTransportDC(context)
    }

    fun start(orderId: String) {
        mOrderId = orderId
        mLoopFlag = true
        mTransportDC.getTransport(orderId, object : HHDataControllerListener {
            override fun onResult(ret: Boolean, msg: String?) {
                mCallback?.invoke()
                // A failed first fetch never starts the loop.
                if (ret && needLoop() && mLoopFlag) startLoop()
            }
        })
    }

    /**
     * The same Runnable instance is posted every round, so removeCallbacks(mTask) in stop() can
     * cancel the pending one.
     */
    private val mTask = Runnable{
        netLoop()
    }
    
    private fun netLoop() {
        if (TextUtils.isEmpty(mOrderId)) return
        mTransportDC.getTransport(mOrderId!!, object : HHDataControllerListener {
            override fun onResult(ret: Boolean, msg: String?) {
                // On failure nothing is posted again, so one failed poll ends the loop until
                // start() runs again.
                if (ret) {
                    updateData()
                    if (needLoop() && mLoopFlag) {
                        startLoop()
                    } else {
                        Logger.e("skip loop")
                    }
                }
            }
        })
    }

    private fun startLoop() {
        Logger.e("start transport loop")
        mHandler.postDelayed(mTask, TIME)
    }

    /**
     * Loops only while data exists, isAli is false and transport.completed is false. A missing
     * transport or null completed counts as done: completed=null gives true, so this returns
     * false.
     */
    private fun needLoop(): Boolean {
        if (mTransportDC.mData == null || !mTransportDC.mData.haveData() || mTransportDC.mData.isAli) {
            return false
        }
        val needLoop = mTransportDC.mData.transport?.completed ?: true
        return !needLoop
    }

    fun stop() {
        try {
            Logger.e(" release transport loop")
            mLoopFlag = false
            mHandler.removeCallbacks(mTask)
        } catch (ex: Exception) {
            Logger.e(ex.message ?: "")
        }
    }

    private var mStateVM: OrderStateVM? = null
    /**
     * Makes a new mStateVM on every call, so views bound to an earlier instance stop getting poll
     * updates. It returns null while no data is loaded, yet keeps the new instance.
     */
    fun getTransport(): OrderStateVM? {
        mStateVM = OrderStateVM(context)
        if (mTransportDC.mData == null || !mTransportDC.mData.haveData()) {
            return null
        } else {
            setVMData()
            return mStateVM
        }
    }

    /**
     * Writes into the mStateVM that getTransport last created; if getTransport was never called,
     * the update is dropped.
     */
    private fun updateData() {
        if (mTransportDC.mData == null || !mTransportDC.mData.haveData() || mTransportDC.mData.isAli) {
            return
        } else {
            setVMData()
        }
    }

    private fun setVMData() {
        val transport = mTransportDC.mData.transport
        mStateVM?.apply {
            success?.set(transport?.completed ?: false)
            des?.set(transport?.subtitle)
            title?.set(transport?.title)
            time?.set(transport?.description)
        }
    }

    /**
     * Returns null when there is no data or no transport; unlike updateData, it does not check
     * isAli.
     */
    fun getAliLogistics(): List<LogisticsList>? {
        if (mTransportDC.mData == null || mTransportDC.mData?.transport == null) return null
        return mTransportDC.mData?.transport?.data
    }
}

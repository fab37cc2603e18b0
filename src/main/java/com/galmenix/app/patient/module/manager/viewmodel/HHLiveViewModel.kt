/*
 * Loads the home data and binds a new header view model to the attached header view after each
 * successful load. It reports failures through onError. The current header view model is kept so
 * it can be stopped, resumed or replaced as the screen's lifecycle changes.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import android.content.Context
import com.galmenix.app.patient.module.manager.widget.HHLiveHeaderView
import com.galmenix.app.patient.module.manager.widget.HomeHeaderVM
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger

class HHLiveViewModel(context: Context) : HPViewModel(context) {

    private val mDataController by lazy {
        HHLiveDataController(context)
    }

    private var mHeaderView: HHLiveHeaderView? = null
    private var mHeaderVM: HomeHeaderVM? = null
    /**
     * Receives the failure message from loadData; if it is unset, failures are silent.
     */
    var onError: ((String?) -> Unit)? = null

    /**
     * Must be called before a load completes; otherwise bindHeader does nothing and no header view
     * model is created.
     */
    fun setHeaderView(headerView: HHLiveHeaderView) {
        this.mHeaderView = headerView
    }

    fun loadData() {
        this.mDataController.getData { result, msg ->
            if (result) {
                bindHeader()
            } else {
                this.onError?.invoke(msg)
            }
        }
    }

    private fun bindHeader() {
        mHeaderView?.apply {
            val homeHeaderVM = homeHeaderVM()
            bind(homeHeaderVM)
        }
    }

    fun doRefresh() {
        loadData()
    }

    private fun homeHeaderVM(): HomeHeaderVM {
        // The previous header view model is stopped before it is replaced, so only the newest one
        // stays running after a refresh.
        mHeaderVM?.stop()
        val vm = HomeHeaderVM(mContext)
        val data = mDataController.mData
        vm.setLiveInfo(data?.liveList)
        mHeaderVM = vm
        vm.start()
        return vm
    }

    /**
     * Exceptions from the header view model are logged rather than thrown, both here and in
     * onPause.
     */
    fun doResume() {
        Logger.e("doResume")
        try {
            mHeaderVM?.resume()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    fun onPause() {
        try {
            mHeaderVM?.stop()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}

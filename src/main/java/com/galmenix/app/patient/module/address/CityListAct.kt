/*
 * Shows a city list with a side index bar and a search view, and returns the chosen city as the
 * activity result. CitiesVM, built from the launch intent, owns recycler setup, city loading and
 * the search view. The activity installs the loaded adapter and scrolls when an index section is
 * tapped. When onSelectCity fires, it sets RESULT_OK with SelectCity.sendData and finishes.
 * initRecycler runs before loadCities, so the recycler is configured before the adapter is set.
 */
package com.galmenix.app.patient.module.address

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.databinding.ActivityCityListLayoutBinding
import com.galmenix.app.patient.module.address.adapter.CityAdapter
import com.galmenix.app.patient.module.address.viewModel.CitiesVM
import com.orhanobut.logger.Logger

class CityListAct : HHBindActivity() {
    private var mBinding: ActivityCityListLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry, and pans the window rather than resizing it when the
        // keyboard appears.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mBinding = DataBindingUtil.setContentView<ActivityCityListLayoutBinding>(this, R.layout.activity_city_list_layout).apply {
            hpContentLayout?.rootView?.setBackgroundColor(ContextCompat.getColor(this@CityListAct, R.color.hh_bg))
        }
        val vm = CitiesVM(this, intent)
        mBinding?.viewModel = vm
        mBinding?.hpCloseBtn?.setOnClickListener {
            finish()
        }
        mBinding?.sideBar?.setOnSelectIndexItemListener { section ->
            autoScroll(section)
        }
        mBinding?.hpCitySearch?.setOnClickListener {
            // The content layout's offset from AppUtils.screenOffset goes into searchView, and the
            // resulting view is shown with the tapped search view.
            val offset = AppUtils.screenOffset(this, mBinding?.hpContentLayout)
            mBinding?.viewModel?.searchView(offset)?.show(it)
        }
        vm.initRecycler(mBinding?.hpRecycler)
        vm.loadCities {
            mBinding?.hpRecycler?.adapter = it
        }
        vm.onSelectCity = {
            setResult(Activity.RESULT_OK, SelectCity.sendData(it))
            finish()
        }
    }

    /**
     * Finds the first row whose header string equals the tapped section and scrolls it to the top
     * at offset 0; with no match nothing scrolls. For example, if the first "B" header is at index
     * 12, item 12 moves to the top.
     */
    private fun autoScroll(section: String) {
        val adapter = mBinding?.hpRecycler?.adapter
        if (adapter is CityAdapter) {
            val cityVM = adapter.data.firstOrNull { TextUtils.equals(section, it.mHeaderString) }
            if (cityVM != null) {
                try {
                    val index = adapter.data.indexOf(cityVM)
                    // This unchecked cast throws if the layout manager is null or not a
                    // LinearLayoutManager; the catch logs that instead of crashing.
                    val layoutManager = mBinding?.hpRecycler?.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index, 0)
                } catch (e: Exception) {
                    e.message?.let { Logger.e(it) }
                }

            }
        }
    }
}

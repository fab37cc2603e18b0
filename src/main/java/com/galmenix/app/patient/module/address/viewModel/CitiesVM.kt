/*
 * Backs a city chooser: it shows the caller's current city from the Intent, parses the city list
 * in the background and builds a sectioned adapter with a header of hot cities. A search view is
 * created once; it filters the parsed cities by name through doSearch and reuses one
 * SimpleCityAdapter across queries. Taps on the list, on the hot header or on a search result all
 * go to onSelected, which passes the city name to onSelectCity. Search reads mData, so it finds
 * nothing until loadCities has delivered its data.
 */
package com.galmenix.app.patient.module.address.viewModel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.adapter.CityAdapter
import com.galmenix.app.patient.module.address.adapter.HotAdapter
import com.galmenix.app.patient.module.address.adapter.SimpleCityAdapter
import com.galmenix.app.patient.module.address.widget.CityHeader
import com.galmenix.app.patient.module.address.widget.CitySearchView
import com.galmenix.app.patient.module.address.widget.OnCitySearch
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import java.util.Locale

class CitiesVM(context: Context, intent: Intent) : HPViewModel(context) {
    val mCityInfo = ObservableField<String?>()
    private var mData: CityData? = null
    private var mSearchAdapter: SimpleCityAdapter? = null

    /**
     * A non-empty city extra is formatted into the info string; a missing or empty one shows the
     * failure text.
     */
    init {
        val city = intent.getStringExtra("city")
        val text = if (!TextUtils.isEmpty(city)) {
            context.getString(R.string.hp_address_city_info, city)
        } else {
            context.getString(R.string.hp_address_city_fail)
        }
        mCityInfo.set(text)
    }

    fun loadCities(callback: (adapter: CityAdapter) -> Unit) {
        Logger.e("loadCities")
        // CityParser reports through the lambda, and createAdapter also stores the data that
        // search uses.
        CityParser(mContext) {
            callback(createAdapter(it))
        }.execute()
    }

    private var mSearchView: CitySearchView? = null

    fun searchView(offset: Int): CitySearchView? {
        // The view and its listener are built on the first call only, so a different offset on a
        // later call has no effect.
        if (mSearchView == null) {
            val search = object : OnCitySearch {
                override fun onSearch(key: String?): SimpleCityAdapter? {
                    val list = doSearch(key ?: "")
                    // The first query creates the adapter and later ones swap its data, so the
                    // view keeps a single adapter instance.
                    if (mSearchAdapter == null) {
                        mSearchAdapter = SimpleCityAdapter(list)
                    } else {
                        mSearchAdapter?.setNewInstance(list)
                    }
                    return mSearchAdapter
                }

                override fun onSelect(city: CityInfo?) {
                    onSelected(city)
                }
            }
            mSearchView = CitySearchView(mContext, offset, search)
        }

        return mSearchView
    }

    private fun doSearch(_key: String): MutableList<CityInfo> {
        val key: CharSequence = _key
        // An empty key returns an empty list rather than every city. Otherwise matches keep the
        // category order and the order within each category.
        if (TextUtils.isEmpty(key)) {
            return arrayListOf()
        } else {
            val result = mutableListOf<CityInfo>()
            mData?.list?.apply {
                this.forEach {
                    val dest = mutableListOf<CityInfo>()
                    it.cities.forEach { city ->
                        if (city.name.contains(key) || city.name.startsWith(_key) || city.name.endsWith(_key)) {
                            dest.add(city)
                        }
                    }
                    result.addAll(dest)
                }
            }
            return result
        }
    }

    private fun createAdapter(data: CityData?): CityAdapter {
        mData = data
        val list = mutableListOf<CitySection>()
        // Each category adds one header section with its title upper-cased, then one section per
        // city; two categories of three cities give eight sections.
        data?.list?.forEach { category ->
            val first = CitySection(null, true)
            first.mHeaderString = category.title.uppercase(Locale.getDefault())
            list.add(first)
            list.addAll(cityEntities(category.cities))
        }
        val hotList = mutableListOf<CityInfo>()
        // Hot cities are collected from all categories in list order, and each still appears in
        // its own category section as well.
        data?.list?.forEach {
            val filter = it.cities.filter { data ->
                return@filter data.isHot
            }

            hotList.addAll(filter)
        }
        val cityAdapter = CityAdapter(list)
        val header = CityHeader(mContext)
        header.bind(HotAdapter(hotList)) {
            onSelected(it)
        }
        cityAdapter.addHeaderView(header)
        // Header sections hold a null info, so tapping one selects nothing.
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val section = item as? CitySection
            onSelected(section?.info)
        }
        return cityAdapter
    }

    private fun cityEntities(list: List<CityInfo>): MutableList<CitySection> {
        val result = mutableListOf<CitySection>()
        list.map {
            result.add(CitySection(it, false))
        }
        return result
    }

    fun initRecycler(recycler: RecyclerView?) {
        recycler?.layoutManager = LinearLayoutManager(mContext)
        recycler?.addItemDecoration(HHCommonUI.getRecyclerDiver(mContext))
    }

    /**
     * A null city is dropped, and nothing happens if no onSelectCity handler is set.
     */
    private fun onSelected(info: CityInfo?) {
        if (info != null) {
            onSelectCity?.invoke(info.name)
        }
    }

    var onSelectCity: ((String) -> Unit)? = null
}

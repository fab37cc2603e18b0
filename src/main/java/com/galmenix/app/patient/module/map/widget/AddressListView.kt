/*
 * Shows a full-screen popup where the user types an address keyword and picks one from a list of
 * matching place names. Each text change runs a Baidu POI city search. onGetPoiResult stores the
 * returned coordinates in mLats and passes the names through setPoi into the PoiAdapter, so a
 * clicked row's position indexes both lists. The first list given to setPoi is cached and shown
 * again when the text is cleared. onSelect receives the chosen name and coordinate, the popup then
 * closes, and destroy releases the search instance.
 */
package com.galmenix.app.patient.module.map.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.widget.HHEditText
import com.galmenix.app.patient.R

class AddressListView(
        val context: Context,
        val offset: Int) : PopupWindow(), TextWatcher, OnGetPoiSearchResultListener {

    private var mPoiSearch: PoiSearch? = null
    /**
     * Coordinates of the latest search results, in the same order as the listed names. Null while
     * the cached first list is shown, so a pick from that list passes a null coordinate.
     */
    private var mLats: List<LatLng>? = null
    private var mAdapter: PoiAdapter? = null
    private var mEdit : HHEditText? = null
    /**
     * First non-null list given to setPoi, kept so it can be shown again whenever the edit text
     * becomes empty.
     */
    private var mFirstPoiCache : List<String>? = null
    private var mRecyclerView : RecyclerView? = null

    var onSelect : ((address: String?, latlng: LatLng?) ->Unit)? = null

    init {
        initView()
        initPoiSearch()
    }

    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.hp_map_address_layout, null)
        v.findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        mRecyclerView = v.findViewById(R.id.poi_list)
        initRecycler()
        mEdit = v.findViewById(R.id.address_edit)
        mEdit?.addTextChangedListener(this)

        contentView = v

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.PopupBottomAnimation
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

    private fun initRecycler() {
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll that starts, whether a drag or a fling, hides the keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) closeKeyboard()
            }
        })
    }

    private fun initPoiSearch() {
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch?.setOnGetPoiSearchResultListener(this)
    }

    fun setPoi(list: List<String>?) : AddressListView {
        if (list == null) return this
        if (mFirstPoiCache == null) mFirstPoiCache = list
        val adapter = mAdapter
        if (adapter == null) {
            mAdapter = PoiAdapter(list.toMutableList()).apply {
                // The position indexes both the adapter and mLats. getOrNull gives a null
                // coordinate when mLats is null or shorter, so with the cached list shown and
                // mLats null, picking row 2 yields (name, null).
                setOnItemClickListener { _, _, position ->
                    onSelect?.invoke(mAdapter?.getItem(position), mLats?.getOrNull(position))
                    dismiss()
                }
            }
            mRecyclerView?.adapter = mAdapter
        } else {
            // Later calls replace the adapter's data instead of building a new adapter, so the
            // click listener set above stays in place.
            adapter.setNewInstance(list.toMutableList())
        }
        return this
    }

    fun show(anchor : View?){
        try {
            anchor?.let {
                // The y value is the negated offset, so an offset of 50 places the popup at y =
                // -50.
                showAtLocation(it, Gravity.NO_GRAVITY, 0, 0 - offset)
                update()
                // The keyboard opens 300 ms after showing, posted through the list view.
                mRecyclerView?.postDelayed({
                    HHCommonUI.showKeyboard(context)
                }, 300)
            }
        } catch (e: Exception) {
            Log.e("e", "$e")
        }
    }

    fun destroy() {
        mPoiSearch?.destroy()
    }

    private fun closeKeyboard() {
        HHCommonUI.closeSoftKeyboard(mEdit)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val city = "北京市"
        val st = mEdit?.text.toString()
        // Clearing the text drops the search coordinates and restores the cached first list
        // without running a search.
        if (TextUtils.isEmpty(st)) {
            mLats = null
            setPoi(mFirstPoiCache)
            return
        }
        // Searches only in the fixed city above. Results arrive later through onGetPoiResult.
        mPoiSearch?.searchInCity(PoiCitySearchOption().apply {
            mCity = city
            mKeyword = st
        })
    }

    override fun onGetPoiResult(p0: PoiResult?) {
        // When the result has no POI list, mLats keeps its old value, and setPoi ignores the null
        // names, so the shown list also stays unchanged.
        mLats = p0?.allPoi?.map {
            it.location
        } ?: mLats
        val result = p0?.allPoi?.map {
            it.name
        }
        setPoi(result)
    }

    override fun onGetPoiDetailResult(p0: PoiDetailResult?) {
    }

    override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {
    }
}

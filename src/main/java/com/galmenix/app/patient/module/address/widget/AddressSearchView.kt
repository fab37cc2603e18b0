/*
 * Shows a search box over the current view, fetches place suggestions for the typed text within
 * the city shown in the header, and lists each result's name and address. SuggestDC is created on
 * the first non-empty edit. Each result's coordinates are converted in place before display. A tap
 * hands the matching HPoiInfoEntity to onSelect and then hides the view. The suggestion callback
 * writes mPoiResult and the click listener reads it, so row positions map directly onto that list.
 * show and dismiss only toggle visibility and the soft keyboard.
 */
package com.galmenix.app.patient.module.address.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.widget.HHEditText
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.adapter.PoiAdapter
import com.galmenix.app.patient.module.address.data.HLatLng
import com.galmenix.app.patient.module.address.data.HPoiInfoEntity
import com.galmenix.app.patient.module.address.data.SuggestDC
import com.galmenix.app.patient.module.address.viewModel.HPoiInfo

/**
 * 快速搜索地址的view
 */
class AddressSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), TextWatcher {

    var mCityName: TextView? = null
    private var mEdit: HHEditText? = null
    internal var mRecyclerView: RecyclerView? = null
    /**
     * Latest suggestions, in the same order as the adapter rows built from them. The click handler
     * indexes this list by row position.
     */
    internal var mPoiResult: List<HPoiInfoEntity>? = null
    internal var mAdapter: PoiAdapter? = null
    private var mDC: SuggestDC? = null

    var onSelect: ((HPoiInfoEntity?) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent and then added with addView, so layout_* attributes on the
        // layout's root are not applied.
        val root = LayoutInflater.from(getContext()).inflate(R.layout.hp_address_search_layout, null)
        val cancel = root.findViewById<View>(R.id.cancel)
        cancel.setOnClickListener { dismiss() }
        mRecyclerView = root.findViewById(R.id.hp_recycler)
        this.initRecycler()
        mCityName = root.findViewById(R.id.hp_city_name)
        mEdit = root.findViewById(R.id.hp_search_edit)
        mEdit?.addTextChangedListener(this)
        addView(root)
    }

    internal fun dismiss() {
        this.visibility = View.GONE
        HHCommonUI.closeSoftKeyboard(context)
    }

    fun updateCity(city: String?) {
        mCityName?.text = city
    }

    private fun initRecycler() {
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.addItemDecoration(HHCommonUI.getRecyclerDiver(context))
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling hides the keyboard so it does not cover the results.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    HHCommonUI.closeSoftKeyboard(mEdit)
                }
            }
        })

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val text = mEdit?.text.toString()
        // Clearing the field returns here without a query, so the previous results stay listed.
        if (TextUtils.isEmpty(text))
            return
        val dc = dC ?: return
        // The query is scoped to the city label's current text. The lambda replaces mPoiResult on
        // every response.
        dc.getSuggest(mCityName?.text?.toString(), text) { _suggest ->
            //将结果提交给数据
            mPoiResult = _suggest.list
            // Overwrites each entity's location with the value converted from COMMON coordinates,
            // so onSelect receives converted coordinates. Entities with no location keep null.
            mPoiResult?.forEach {
                it.location?.run {
                    val convertor = CoordinateConverter().let {
                        it.from(CoordinateConverter.CoordType.COMMON)
                        it.coord(LatLng(this.lat, this.lng))
                        it.convert()
                    }
                    it.location = HLatLng(convertor.latitude, convertor.longitude)
                }
            }
            // Null names and addresses become "", and a null result list becomes an empty list,
            // which clears the rows.
            val data = mPoiResult?.map {
                HPoiInfo(it.name ?: "", it.address ?: "")
            }?.toMutableList() ?: mutableListOf<HPoiInfo>()
            // The adapter and its listener are built once. The listener reads mPoiResult at tap
            // time, so after later setNewInstance calls it still resolves taps against the newest
            // results. getOrNull yields null for a position outside the list.
            if (mAdapter == null) {
                mAdapter = PoiAdapter(data).apply {
                    setOnItemClickListener { _, _, position ->
                        onSelect?.run {
                            this.invoke(mPoiResult?.getOrNull(position))
                        }
                        dismiss()
                    }
                }
                mRecyclerView?.adapter = mAdapter
            } else mAdapter?.setNewInstance(data)
        }
    }

    /**
     * Creates SuggestDC on first use and then reuses it. Its error handler is empty, so a failed
     * query changes nothing on screen.
     */
    private val dC: SuggestDC?
        get() {
            if (mDC == null) {
                mDC = SuggestDC(context).apply {
                    this.onError = {//出错了
                    }
                }
            }
            return mDC;
        }

    fun destroy() {

    }

    fun show(parent: View?) {
        // A null parent leaves the view hidden. A non-null parent is only checked, never used.
        if (null == parent) return
        try {
            this.visibility = View.VISIBLE
            // The keyboard is opened 300 ms later through the recycler's message queue, after the
            // visibility change has been posted.
            mRecyclerView?.postDelayed({
                //获取输入法，并打开
                HHCommonUI.openSoftKeyboard(mEdit)
            }, 300)
        } catch (err: Exception) {
            Log.e("e", err.toString())
        }
    }

}

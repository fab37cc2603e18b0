/*
 * Shows a full-width popup, as tall as the screen, with a city search field. Each text change asks
 * the listener for an adapter of matches. A tap passes the chosen city to listener.onSelect when
 * its name is non-empty, and the popup then closes. show places the popup at the given vertical
 * offset and opens the keyboard shortly after.
 */
package com.galmenix.app.patient.module.address.widget

import android.content.Context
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
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.widget.HHEditText
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.adapter.SimpleCityAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * offset is the y position, in pixels, that show passes to showAtLocation.
 */
class CitySearchView(val context: Context, private val offset: Int, val listener: OnCitySearch) : PopupWindow(), TextWatcher {

    private var mEdit: HHEditText? = null
    private var mRecyclerView: RecyclerView? = null

    init {
        initView()
    }

    private fun initView() {
        val root = LayoutInflater.from(context).inflate(R.layout.hp_city_search_layout, null)
        val cancel = root.findViewById<View>(R.id.cancel)
        cancel.setOnClickListener { dismiss() }
        root.findViewById<View>(R.id.hp_close_btn).setOnClickListener { dismiss() }
        mRecyclerView = root.findViewById(R.id.hp_recycler)
        this.initRecycler()
        mEdit = root.findViewById(R.id.hp_edit)
        mEdit?.addTextChangedListener(this)
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = QMUIDisplayHelper.getScreenHeight(context)
        // Focusable lets the field take input. A background drawable (color 0) together with
        // outside-touchable makes taps outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        // When the keyboard appears, the window pans instead of resizing.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

    private fun initRecycler() {
        HHCommonUI.initRecycler(context, mRecyclerView)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //隐藏输入法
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
        // Unlike the address search, empty text still triggers onSearch.
        val text = mEdit?.text.toString()
        val adapter: SimpleCityAdapter? = listener.onSearch(text)
        // The tap handler is reattached to whatever adapter each search returns. A null adapter
        // gets no handler.
        adapter?.setOnItemClickListener { _adapter, _, position ->
            //选中
            val data = (_adapter as? SimpleCityAdapter)?.getItem(position)
            // A tap on an item with a null or empty name closes the popup without notifying the
            // listener.
            if (!TextUtils.isEmpty(data?.name))
                listener.onSelect(data)
            dismiss()
        }
        // The recycler only receives an adapter while it has none. Later adapters from onSearch
        // are not installed here.
        if (mRecyclerView?.adapter == null) {
            mRecyclerView?.adapter = adapter
        }
    }

    fun show(parent: View?) {
        if (null == parent) return
        try {
            // With NO_GRAVITY, x 0 and y offset are measured from the top-left of the parent's
            // window. update applies the settings made in initView.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, offset)
            this.update()
            // The keyboard opens 100 ms after the popup is shown.
            mRecyclerView?.postDelayed({
                //获取输入法，并打开
                HHCommonUI.openSoftKeyboard(mEdit)
            }, 100)
        } catch (err: Exception) {
            // Any exception raised while showing the popup is logged and not rethrown.
            Log.e("e", err.toString())
        }
    }

}

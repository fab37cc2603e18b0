/*
 * Shows the bundled country code list in lettered sections and returns the tapped entry. A refresh
 * asks CodeListDC for the list, which is parsed in the background and handed to doBind, where
 * CodeVM builds section rows and a new CodeAdapter replaces the old one. The wave side bar jumps
 * to a section, and a tap returns RESULT_OK with the entry under "NAME".
 */
package com.galmenix.app.patient.module.country.code

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gjiazhe.wavesidebar.WaveSideBar
import com.galmenix.android.uikit.HHRecyclerAct
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.country.code.adapter.CodeAdapter
import com.galmenix.app.patient.module.country.code.data.CodeEntity
import com.galmenix.app.patient.module.country.code.data.CodeListDC
import com.galmenix.app.patient.module.country.code.viewModel.CodeVM
import com.orhanobut.logger.Logger

import java.util.Locale

/**
 * select country code
 */
class SelectCodeAct : HHRecyclerAct<CodeAdapter, CodeListDC>() {

    private var sideBar : WaveSideBar? = null

    override fun initView() {
        super.initView()
        addDivier()
        sideBar = findViewById(R.id.side_bar)
        sideBar?.setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener{
            override fun onSelectIndexItem(index: String) {
                autoScroll(index)
            }
        })
        // The direction comes from the default locale, not from the view's layout configuration.
        val rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
        if (rtl) {
            // show the side bar on the left for right-to-left locales
            sideBar?.setPosition(1)
        }
    }

    override fun bindContentlayout(): Int {
        return R.layout.activity_country_code_list
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    override fun onRefresh() {
        mDataController.getCode()
    }

    override fun createDataController(): CodeListDC {
        return CodeListDC(this) { this.doBind(it)}
    }

    override fun onItemClick(position: Int) {
        mAdapter?.let {
            val item = it.getItem(position)
            // Rows without codeInfo are ignored and the screen stays open.
            item.codeInfo?.let {
                val data = Intent()
                // This uses the Serializable overload, so CodeEntity must stay Serializable for
                // the result to arrive.
                data.putExtra("NAME", it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun doBind(list: MutableList<CodeEntity>?){
        // The same flag goes to CodeVM.convert and to the adapter, so sectioning and displayed
        // names follow one language choice.
        val isZh = AppUtils.isZhCN(this)
        CodeVM.convert(isZh, list)?.let {
            mAdapter = CodeAdapter(it.toMutableList(), isZh)
            setAdapter(mAdapter)
        }

    }

    private fun autoScroll(section: String){
        mAdapter?.let {
            // Example: picking "C" finds the first row whose headerString is "C" and scrolls it to
            // the top with offset 0; no match means no scroll.
            val data = it.data.firstOrNull { TextUtils.equals(section, it.headerString) }
            data?.let {
                try {
                    val position = mAdapter!!.data.indexOf(data)
                    val lineManager = mRecyclerView.layoutManager as LinearLayoutManager
                    lineManager.scrollToPositionWithOffset(position, 0)
                } catch (e: Exception) {
                    e.message?.let { message -> Logger.e(message) }
                }
            }
        }
    }
}

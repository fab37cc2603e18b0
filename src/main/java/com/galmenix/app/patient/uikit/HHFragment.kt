/*
 * Base fragment that makes the host's action bar show a back arrow and turns a home press into
 * closing the keyboard, then navigating back.
 */
package com.galmenix.app.patient.uikit

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galmenix.android.uikit.HHCommonUI
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class HHFragment: QMUIFragment() {
    protected var mHud: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives onOptionsItemSelected, so the home arrow would
        // not reach the handler below.
        setHasOptionsMenu(true)
    }

    fun initAction(toolbar: Toolbar?, title: String?) {
        // When the host is not an AppCompatActivity the cast gives null and every call below is
        // skipped.
        val activity: AppCompatActivity? = activity as? AppCompatActivity
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            HHCommonUI.closeSoftKeyboard(context)
            onBackPressed()
        }
        // Reports every item as handled, not just home.
        return true
    }

}

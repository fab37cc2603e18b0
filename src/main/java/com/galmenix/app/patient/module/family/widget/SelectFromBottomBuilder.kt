/*
 * Builds and shows a bottom sheet that lists family members for selection, with an optional footer
 * row for adding a member. The static show maps User entries to SimpleMember values of name and
 * isAccount. It then configures a builder through chained setters and calls build, which creates a
 * QMUIBottomSheet and fills it with the inflated layout. The setters only store fields, so they
 * must run before build, where builderView reads them. Choices go back through
 * OnSelectBottomListener, as onSelect with the tapped position or onAddAccountMember from the
 * footer, and each one is followed by dismissing the sheet.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.databinding.HpSelectFromBottomLayoutBinding
import com.galmenix.app.patient.module.user.entity.User
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SelectFromBottomBuilder(private val context: Context) {

    var closeAddMember = false
    var canAddMember = true
    var title: String? = null
    var mDialog: QMUIBottomSheet? = null
    private var mListener: OnSelectBottomListener? = null
    var mBinding: HpSelectFromBottomLayoutBinding? = null
    var mData: List<SimpleMember>? = null

    companion object {
        /**
         * Any exception while mapping, building or showing is logged and swallowed, so on failure
         * no sheet appears and the caller is not told. If data is null, members is null and the
         * sheet gets neither list nor footer.
         */
        fun show(context: Context, title: String?, data: List<User>?, canAddMember : Boolean, closeAddMember: Boolean, listener: OnSelectBottomListener?) {
            try {
                val members = data?.map {
                    SimpleMember(it.name, it.isAccount)
                }?.toList()
                val builder = SelectFromBottomBuilder(context).setTitle_2(title)
                        .setListData(members)
                        .setCloseAddMember_2(closeAddMember)
                        .setCanAddMember_2(canAddMember)
                        .setOnListener(listener)
                        .build()
                builder?.show()
            } catch (e: Exception) {
                Logger.e("SelectFromBottomBuilder show error:${e.localizedMessage}")
            }
        }
    }

    /**
     * Each call makes a new sheet and inflates the layout again, replacing mDialog and mBinding,
     * so onClose dismisses only the latest sheet. The sheet is returned without being shown.
     */
    fun build() : QMUIBottomSheet? {
        mDialog = QMUIBottomSheet(context)
        builderView()?.run {
            mDialog?.addContentView(this)
        }
        return mDialog
    }

    private fun builderView(): View? {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_select_from_bottom_layout,null, false)
        mBinding?.cancelBtn?.setOnClickListener {
            onClose()
        }
        title?.run {
            mBinding?.title?.text = this
        }
        // Five members give a fixed recycler height of 220 dp, while four or fewer keep the
        // layout's own height.
        if ((mData?.size ?:0) > 4) {
            mBinding?.recycler?.layoutParams?.height = HHDisplayHelper.dp2px(context, 220)
        }
        HHCommonUI.initRecycler(context, mBinding?.recycler)
        // The adapter and footer are set up only when data was given, so a null list leaves the
        // recycler with no adapter.
        mData?.run {
            val adapter = SelectBottomAdapter(this.toMutableList())
            // The adapter holds a new list in the same order as mData, so with show the position
            // matches the order of the original User list.
            adapter.setOnItemClickListener { _, _, position ->
                mListener?.onSelect(position)
                onClose()
            }
            // Footer row used to add a new member
            val footerView = LayoutInflater.from(context).inflate(R.layout.hp_call_select_footer_layout, mBinding?.centerContent, false)
            val content = footerView?.findViewById<RelativeLayout>(R.id.hp_item_content)
            content?.setBackgroundResource(R.drawable.hh_white_item_bg)
            (content?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = 0
            }?.run {
                content?.layoutParams = this
            }
            // canAddMember is read when the footer is tapped, not when the sheet is built.
            footerView?.setOnClickListener {
                if (canAddMember)
                    addNewMember()
                else
                    AppUtils.alertNotify(context, context.getString(R.string.hh_add_member_max_tips))
            }
            // For example, closeAddMember false with canAddMember true attaches the footer, while
            // any other pair leaves it inflated but never added to the view.
            if (!closeAddMember && canAddMember) {
                mBinding?.centerContent?.addView(footerView)
            }
            mBinding?.recycler?.adapter = adapter
        }
        return mBinding?.root
    }

    private fun addNewMember() {
        mListener?.onAddAccountMember()
        onClose()
    }

    fun setOnListener(listener: OnSelectBottomListener?): SelectFromBottomBuilder {
        this.mListener = listener
        return this
    }

    fun setListData(mData: List<SimpleMember>?): SelectFromBottomBuilder {
        this.mData = mData
        return this
    }

    fun setListData(title: String?): SelectFromBottomBuilder {
        this.title = title
        return this
    }

    fun setCanAddMember_2(canAddMember: Boolean): SelectFromBottomBuilder {
        this.canAddMember = canAddMember
        return this
    }

    fun setCloseAddMember_2(isClose: Boolean): SelectFromBottomBuilder {
        closeAddMember = isClose
        return this
    }

    fun setTitle_2(title: String?): SelectFromBottomBuilder {
        this.title = title
        return this
    }

    /**
     * Dismiss errors are logged, not thrown, so item and footer clicks still finish after the
     * listener has been called.
     */
    private fun onClose() {
        try {
            mDialog?.dismiss()
        } catch (e: Exception) {
            Logger.e("onCancel error:${e.localizedMessage}")
        }
    }
}

/*
 * A bottom-sheet dialog that lists saved addresses, lets the user pick, edit or add one, and
 * slides in and out with a 300 ms animation. setContent must run before show and bind, since the
 * views, the view model and both animations depend on the binding it creates. bind moves the
 * current address to the top and installs the adapter that SelectVM returns. A pick goes to
 * AddressDialog.notifySelect, and then dismiss starts the slide-down. Only close removes the
 * window and calls Manage.clear, and it runs after that animation ends.
 */
package com.galmenix.app.patient.module.address.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.HpAddressDialogBinding
import com.galmenix.app.patient.flutter.HHFlutterRoute
import com.galmenix.app.patient.module.address.Manage
import com.galmenix.app.patient.module.address.adapter.HAddressAdapter
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.data.HAddressList
import com.galmenix.app.patient.module.address.viewModel.SelectVM
import com.galmenix.app.patient.module.user.data.AppointmentCheck
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class SelectDialog(context: Context) : Dialog(context, R.style.HHUI_BottomSheet) {
    /**
     * Duration in milliseconds shared by the slide-up and slide-down animations.
     */
    private val animation = 300L
    private var mBinding: HpAddressDialogBinding? = null
    private var mVM: SelectVM? = null
    private var mItemHeight = 0
    /**
     * True only while the slide-down runs, so that dismiss calls arriving meanwhile are ignored
     * rather than restarting it.
     */
    private var mIsAnimating = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the decor padding so the sheet can span the full screen width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.run {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Writes the changed attributes back, since the window applies them only when they are
            // set again.
            window?.attributes = this
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        addObservable()
    }


    private fun addObservable() {
        // Manage.onCallback holds a single handler, so this replaces any earlier one. When
        // callbackData reports a change, the scroll to the top is posted 20 ms later, and any
        // failure is logged rather than thrown.
        Manage.onCallback = { it ->
            if (mVM?.callbackData(it) == true) {
                try {
                    mBinding?.hpRecycler?.postDelayed({
                        try {
                            mBinding?.hpRecycler?.scrollToPosition(0)
                        } catch (e: Exception) {
                            Logger.e(e.message ?: "")
                        }
                    }, 20)
                } catch (e: Exception) {
                    Logger.e(e.message ?: "")
                }
            }

        }

    }

    fun setContent() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_address_dialog, null, false)
        setContentView(mBinding!!.root)
        mVM = SelectVM(context)
        mBinding?.viewModel = mVM
        initRecycler()
        mBinding?.hpCancel?.setOnClickListener {
            dismiss()
        }
        // Example: on a 2000 px screen with a 48 px padding dimension, the list height becomes
        // 2000 / 2 - 48 = 952 px.
        mItemHeight = context.resources.getDimensionPixelSize(R.dimen.hp_address_padding)

        mBinding?.hpRecycler?.layoutParams?.run {
            height = QMUIDisplayHelper.getScreenHeight(context) / 2 - mItemHeight
        }
        mBinding?.hpShowConfirm?.hpConfirmBtn?.setOnClickListener {
            // dismiss is passed as the callback, so the dialog closes only when doSelect invokes
            // it.
            mVM?.doSelect {
                dismiss()
            }
        }
        // A newly added address is treated as the picked one at once.
        mVM?.onAdd = {
            Logger.e("do add address success")
            selectItem(it)
        }
    }

    private fun selectItem(item: HAddress) {
        AddressDialog.notifySelect(item)
        dismiss()
    }

    private fun initRecycler() {
        mBinding?.hpRecycler?.layoutManager = LinearLayoutManager(context)
        mBinding?.hpRecycler?.addItemDecoration(HHCommonUI.getRecyclerDiver(context))
        mBinding?.hpRecycler?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun show() {
        super.show()
        animateUp()
    }

    /**
     * Does not close the window directly but starts the slide-down; the window is removed later by
     * close.
     */
    override fun dismiss() {
        if (mIsAnimating) return
        animateDown()
    }

    private fun animateUp() {
        if (mBinding?.root == null) return
        // Slides the root from one full height below its place up to its place while fading in.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        )
        val alphaAnimation = AlphaAnimation(0f, 1f)
        val set = AnimationSet(true)
        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = animation
        // Keeps the final state once the animation ends.
        set.fillAfter = true
        mBinding?.root?.startAnimation(set)
    }

    private fun animateDown() {
        if (mBinding?.root == null) return
        // Slides the root down by its own full height while fading out; fillAfter keeps it hidden
        // until the window is gone.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val set = AnimationSet(true)
        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = animation
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                mIsAnimating = false
                // Posting close to the root's queue lets the window be dismissed after this
                // callback returns.
                mBinding?.root?.post {
                  try {
                      close()
                  }catch (e: Exception) {
                      Logger.e(e.toString())
                  }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mBinding?.root?.startAnimation(set)
    }

    /**
     * Skips the animation: super.dismiss removes the window, and then Manage is cleared.
     */
    fun close() {
        super.dismiss()
        Manage.clear()
    }

    /**
     * Example: for ids [3, 7, 9] and id 7, the list becomes [7, 3, 9]. If no item has the id, the
     * order stays as it is. The list passed in is changed in place.
     */
    fun bind(data: HAddressList, id: Long) {
        //显示选中Item
        val select = data.list.find { it.id == id }
        select?.run {
            data.list.remove(this)
            data.list.add(0, select)
        }
        // If setContent has not run, mVM is null, so no adapter or listeners are set.
        val adapter = mVM?.bind(data)
        adapter?.mSelectId = id
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(_adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Rapid repeated taps are ignored, so the edit screen is not opened twice.
                if (HHCommonUI.isFastClick()) return
                val da = _adapter as? HAddressAdapter
                val item = da?.getItem(i)
                // The result of openAppointment chooses the edit screen: the Flutter route gets
                // the id as a string, and the native route gets the whole item.
                if (AppointmentCheck.openAppointment(context)) {
                    HHFlutterRoute.forEditAddress(context, item?.id?.toString())
                } else {
                    HPRoute.editAddress(context, item)
                }
            }
        })
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(_adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Tapping a row picks it and closes the dialog, while a child view in the row
                // opens the edit screen instead.
                val da = _adapter as? HAddressAdapter
                val item = da?.getItem(i)
                item?.run {
                    selectItem(this)
                }
            }

        })
        mBinding?.hpRecycler?.adapter = adapter
    }
}

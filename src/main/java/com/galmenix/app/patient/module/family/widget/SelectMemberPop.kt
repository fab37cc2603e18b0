/*
 * Builds a full-width dropdown popup that lists members to call, with a camera toggle and an
 * optional add-member footer. bindData fills the list from User objects and returns the popup, so
 * it is called before show(parent). Tapping a row reports its index through onSelect and dismisses
 * the popup. Tapping the footer either dismisses and calls onAddMember or shows a limit notice.
 * show fades the background in through a coroutine job, and every dismissal runs closeBg to cancel
 * that job and reset the alpha.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.utils.RelationUtil
import com.galmenix.app.patient.databinding.HpCallSelectMemberLayoutBinding
import com.galmenix.app.patient.module.user.entity.User
import com.nineoldandroids.animation.ObjectAnimator
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 呼叫时，选择就诊人弹窗，包括关闭摄像头，选择呼叫，取消
 */
class SelectMemberPop(val context: Context): PopupWindow() {

    /**
     * Receives the tapped row's index, which matches the index in the list given to bindData; the
     * returned Boolean is not read.
     */
    var onSelect: ((Int)->Boolean)? = null
    /**
     * Invoked after the footer tap has dismissed the popup; its returned Boolean is not read.
     */
    var onAddMember: (()->Boolean)? = null

    /**
     * Checked when the footer is tapped; bindData overwrites it with its canAddUser argument.
     */
    private var isCanAddUser:Boolean = true

    /**
     * Holds the delayed fade-in started by show so that closeBg can cancel it.
     */
    private var mJob: Job? = null
    private var mBinding : HpCallSelectMemberLayoutBinding? = null
    private var mAdapter : SimpleMemberAdapter? = null

    init {
        initView()
        isCanAddUser = true
    }

    private fun initView(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_call_select_member_layout,null,false)
        setContentView(mBinding?.root)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        //设置pop透明效果
        setBackgroundDrawable(ColorDrawable(0x0000))
        animationStyle = R.style.CallSelectPopupAnimation
        // 初始化recycler
        initRecycler()
        mBinding?.bg?.setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            closeBg()
        }
        mBinding?.selectTitle?.setOnClickListener {

        }
        // 是否关闭摄像头
        CallCameraSetting.close(context,false)

        mBinding?.hhCloseCamera?.setOnClickListener {
            // Each tap flips the toggle and stores the new state, so selected means the camera is
            // closed.
            val selected = mBinding?.hhCloseCamera?.isSelected ?: false

            mBinding?.hhCloseCamera?.isSelected = !selected
            CallCameraSetting.close(context,!selected)
        }
        mBinding?.hhCloseCamera?.isSelected = CallCameraSetting.isClose(context)

        mBinding?.bottomCameraSetting?.setOnClickListener {

        }
    }

    private fun initRecycler() {
        HHCommonUI.initRecyclerNoDiver(context, mBinding?.recycler)
    }

    private fun doItemClick(position: Int){
        onSelect?.invoke(position)
        dismiss()
    }

    fun bindData(list: List<User>?,hideAdd:Boolean,canAddUser:Boolean): SelectMemberPop{
        isCanAddUser = canAddUser
        val strList = ArrayList<String>()
        list?.forEach {
            // A null display name becomes an empty string, so each user still yields one row and
            // row positions stay aligned with the list.
            val showName = RelationUtil.getShowName(context, it) ?: ""
            strList.add(showName)
        }
        Logger.e("can add member ---->" + isCanAddUser)

        mAdapter = SimpleMemberAdapter(strList.toMutableList())
                .apply {
                    setOnItemClickListener { adapter, view, position ->
                        doItemClick(position)
                    }
                }
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.hp_call_select_footer_layout, mBinding?.recycler?.parent as? ViewGroup,false)
        inflate.setOnClickListener {
            if (isCanAddUser)  {
                dismiss()
                onAddMember?.invoke()
            } else {
                //提示用户
                AppUtils.alertNotify(context,context.getString(R.string.hh_add_member_max_tips))
            }
        }
        // The footer is added only when it is not hidden and adding is allowed, e.g. hideAdd=false
        // with canAddUser=true.
        if (!hideAdd && canAddUser) {
            mAdapter?.addFooterView(inflate)
        }
        mBinding?.recycler?.adapter = mAdapter

        // Each bind resets the toggle and the stored camera setting to open.
        mBinding?.hhCloseCamera?.isSelected = false
        CallCameraSetting.close(context,false)
        return this
    }

    fun show(parent: View){
        // The background starts fully transparent so that showBg can fade it in from zero.
        mBinding?.bg?.alpha = 0F
        showAsDropDown(parent)
        update()
        showBg()
    }

    private fun showBg(){
        // On the main thread, waits 200 ms and then animates the background alpha from 0 to 1 over
        // 1000 ms with deceleration.
        mJob = GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            mBinding?.bg?.run {
                val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                animator.duration = 1000
                animator.interpolator = DecelerateInterpolator()
                animator.repeatCount = 0
                animator.start()
            }
        }
    }

    private fun closeBg(){
        // Runs from both dismiss and the dismiss listener, so it can run twice per close; setting
        // alpha and cancelling the job again change nothing.
        try {
            mBinding?.bg?.alpha = 0F
            mJob?.cancel()
            mBinding?.bg?.clearAnimation()
        } catch (e: Exception) {
            Logger.e("closeBg error:" + e.localizedMessage)
        }
    }

    /**
     * Cancels the fade before the window closes; the dismiss listener then runs closeBg a second
     * time.
     */
    override fun dismiss() {
        closeBg()
        super.dismiss()
    }
}

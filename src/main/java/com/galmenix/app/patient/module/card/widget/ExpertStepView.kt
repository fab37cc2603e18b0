/*
 * Draws a horizontal progress of expert service states. bindVM stores the ExpertStepVM, gives it
 * to the binding, then builds one dot, an optional connecting line and one label for each entry of
 * statusList. Dots and lines go into layoutPointContainer and labels into layoutNameContainer,
 * both filled in the same index order. Each entry's num is compared with the VM's statusNum to
 * choose its colours.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhCardExpertStepViewBinding
import com.galmenix.app.patient.module.card.viewModel.ExpertStepVM
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/*
专家服务状态进度展示view
 */
class ExpertStepView(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {
    private var mBinding: HhCardExpertStepViewBinding? = null
    /**
     * Kept so initTypes can read statusList and statusNum after binding.
     */
    private var vm: ExpertStepVM? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hh_card_expert_step_view, this, true)
    }

    fun bindVM(vm: ExpertStepVM?) {
        this.vm = vm
        mBinding?.model = vm
        // initTypes only appends to the two containers and removes nothing, so each call adds its
        // views after any already there.
        initTypes()
    }

    private fun initTypes() {
        // A null VM or null statusList skips the loop and leaves both containers as inflated.
        vm?.statusList?.forEachIndexed { index, statusVM ->
            val pointView = QMUIRadiusImageView2(context)
            pointView.setBorderWidth(0)
            // A later step (num above statusNum) gets a gray ring, the current step is filled
            // blue, and earlier steps are filled gray. A null statusNum counts as 0. Example:
            // statusNum 2 with nums 1, 2, 3 gives gray fill, blue fill, gray ring.
            if (statusVM.num > (vm?.statusNum ?: 0)) {
                pointView.setBorderWidth(3)
                pointView.setBorderColor(resources.getColor(R.color.hh_btn_gray_bg, null))
            } else if (statusVM.num == (vm?.statusNum ?: 0)) {
                pointView.setBackgroundColor(resources.getColor(R.color.hh_blue, null))
            } else {
                pointView.setBackgroundColor(resources.getColor(R.color.hh_btn_gray_bg, null))
            }
            pointView.setCircle(true)
            pointView.setBackgroundTintMode(PorterDuff.Mode.DST_OVER)
            var lp =
                LinearLayout.LayoutParams(25, 25)
            mBinding?.layoutPointContainer?.addView(pointView, lp)
            // A line follows every dot except the last, so n entries give n−1 lines. Zero width
            // with weight 1 makes the lines share the space between the fixed-size dots.
            if (index != vm?.statusList?.size?.minus(1)) {
                val line = View(ContextThemeWrapper(context, R.style.hh_line))
                lp = LinearLayout.LayoutParams(0, 1)
                line.setBackgroundColor(resources.getColor(R.color.uikit_line_color, null))
                lp.weight = 1F
                lp.marginStart = 5
                lp.marginEnd = 5
                mBinding?.layoutPointContainer?.addView(line, lp)
            }
            val statusTv = TextView(context)
            statusTv.maxLines = 1
            statusTv.ellipsize = TextUtils.TruncateAt.END
            var gravity = Gravity.CENTER_HORIZONTAL
            // With more than two entries, the first and last labels wrap their content and take no
            // weight, while middle labels split the remaining width. With one or two entries,
            // every label is weighted.
            val isGone = (vm?.statusList?.size ?: 0) > 2 && (index == 0 || index == vm?.statusList?.size?.minus(1))
            // The first label is aligned to the start and the last to the end, so they sit under
            // the end dots. A single entry counts as first and gets START.
            if (index == 0) {
                gravity = Gravity.START
            } else if (index == vm?.statusList?.size?.minus(1)) {
                gravity = Gravity.END
            }
            statusTv.gravity = gravity
            lp = LinearLayout.LayoutParams(if (isGone){ ViewGroup.LayoutParams.WRAP_CONTENT } else { 0 },ViewGroup.LayoutParams.WRAP_CONTENT)
            if (!isGone) {
                lp.weight = 1F
            }
            statusTv.text = statusVM.name
            statusTv.textSize = 13F
            // Only the label whose num equals statusNum is blue; all others are black.
            statusTv.setTextColor(resources.getColor(if (vm?.statusNum == statusVM.num) R.color.hh_blue else R.color.hh_black, null))
            mBinding?.layoutNameContainer?.addView(statusTv, lp)
        }
    }
}

/*
 * Shows a doctor's free or busy status card driven by a CardDoctorState. bind picks one of three
 * display modes: error, disabled or active. The private helpers then switch the free and busy
 * layouts, their icons, the enabled state of their text and a loading indicator. The layout's own
 * title is hidden when the view is created, and setTitle only changes its text.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardDoctorStateBinding
import com.galmenix.app.patient.module.card.viewModel.CardDoctorState
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardDoctorStateView : FrameLayout, ICardView {

    private var mBinding: HpCardDoctorStateBinding? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflated with this view as parent but not attached, so the root takes this FrameLayout's
        // layout params and is then added by hand below.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_doctor_state,
                this,
                false
        )
        mBinding?.cardTitle?.visibility = View.GONE
        addView(mBinding?.root)
    }

    /**
     * A model that is not a CardDoctorState is ignored, and the previous display stays. Example:
     * error true shows the error tips and hides both state layouts and the loading indicator.
     * disable true with no error hides the layouts and shows the loading indicator.
     */
    override fun bind(model: Any) {
        (model as? CardDoctorState)?.let {
            if (it.error) {
                mBinding?.errorTips?.visibility = View.VISIBLE
                disableUI()
                // Must come after disableUI, which turns the loading indicator on, so that in the
                // error mode it ends up hidden.
                mBinding?.stateLoading?.visibility = View.GONE
                return
            }
            mBinding?.errorTips?.visibility = View.GONE
            if (it.disable) {
                disableUI()
            } else {
                stateViewVisible(true)
                // Free and busy exclude each other: one side gets its own icon and enabled text,
                // and the other gets the disable icon and disabled text.
                if (it.free) {
                    freeView()
                } else {
                    busyView()
                }
            }
        }
    }

    fun setTitle(title: String) {
        mBinding?.cardTitle?.setTitle(title)
    }

    private fun disableUI() {
        stateViewVisible(false)
    }

    // While the state layouts are hidden, the loading indicator is shown instead
    private fun stateViewVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        mBinding?.busyLayout?.visibility = vis
        mBinding?.freeLayout?.visibility = vis

        mBinding?.stateLoading?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun freeView() {
        mBinding?.free?.setImageResource(R.drawable.hp_card_state_icon_free)
        mBinding?.freeText?.isEnabled = true
        mBinding?.busyText?.isEnabled = false
        mBinding?.busy?.setImageResource(R.drawable.hp_card_state_icon_disable)
    }

    private fun busyView() {
        mBinding?.free?.setImageResource(R.drawable.hp_card_state_icon_disable)
        mBinding?.freeText?.isEnabled = false
        mBinding?.busyText?.isEnabled = true
        mBinding?.busy?.setImageResource(R.drawable.hp_card_state_busy_icon)
    }

    /**
     * A null listener is skipped, so any listener set earlier stays on the root.
     */
    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }

}

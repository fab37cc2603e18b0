/*
 * Screen for the VIP auto-renew setting: it loads the cached user, shows their photo, and binds an
 * AutoBuyViewModel holding name and status into the layout. Turning the switch off asks for
 * confirmation, and choosing to keep the renewal turns the switch back on.
 */
package com.galmenix.app.patient.module.vip

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityVipAutoBuyLayoutBinding
import com.galmenix.app.patient.module.user.data.UserCache
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class AutoBuyAct : HHBindActivity() {

    private lateinit var mViewModel: AutoBuyViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityVipAutoBuyLayoutBinding>(this, R.layout.activity_vip_auto_buy_layout)
        initActionBar(binding.toolbarLayout.toolbar)
        val user =  UserCache.getUserInfo(this)

        mViewModel = AutoBuyViewModel(this)

        Glide.with(this).load(user?.photourl)
                .apply(RequestOptions().placeholder(R.drawable.hp_user_icon_photo_bg))
                .into(binding.hpIcon)
        mViewModel.bindData(user)
        binding.viewModel = mViewModel

        // Only the change to off is handled; switching back on, including the reset below, shows
        // nothing.
        binding.hpSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!isChecked){
                mViewModel.alert(QMUIDialogAction.ActionListener { dialog, index ->
                    dialog?.dismiss()
                    // Re-checking fires this listener again with true, which skips the dialog.
                    binding.hpSwitch.isChecked = true
                })
            }
        }
    }
}

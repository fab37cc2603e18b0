/*
 * Real-name verification screen. Each companion helper builds an intent with its own mix of
 * extras: user, scene, prescription data, show-call or for-buy flag, message id, link-server flag
 * and next URL. onCreate hands the whole intent to RealNameVM.create and binds the view model into
 * the layout. It also gives the view model the hhRealName view and an mClosePage callback that
 * finishes with RESULT_OK. Touches on the parent layout close the soft keyboard. onDestroy
 * releases the real-name view.
 */
package com.galmenix.app.patient.module.drug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galmenix.android.sdk.module.drug.rx.RealName
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityRealNameLayoutBinding
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.user.entity.User
import com.orhanobut.logger.Logger

class RealNameAct : HHBindActivity() {
    private var mBinding: ActivityRealNameLayoutBinding? = null

    private var mTakePath: String? = null

    companion object {
        /**
         * These keys name the extras set by the helpers below; all are public except
         * MESSAGE_ID_KEY.
         */
        const val USER_KEY = "hh.user.key"
        const val FOR_BUY = "hh.show.for.buy"
        const val SHOW_CALL = "hh.show.call"
        const val PRESCRIPTION_DATA = "hh.prescription.data"
        const val KEY_SCENE = "hh.real.name.scene"

        /**
         * Private, so only startForService can set this extra.
         */
        private const val MESSAGE_ID_KEY = "hh.message.id"
        const val IS_LINK_SERVER = "hh.message.is.link_server"

        const val URL = "hh.next.url"

        /**
         * The user is required here; scene and prescription data are added only when non-null.
         */
        fun start(context: Context, user: User, data: PrescriptionData?, scene: String?) {
            val intent = Intent(context, RealNameAct::class.java)
            intent.putExtra(USER_KEY, user)
            scene?.run {
                intent.putExtra(KEY_SCENE, this)
            }
            data?.run {
                intent.putExtra(PRESCRIPTION_DATA, this)
            }
            context.startActivity(intent)
        }

        /**
         * Sets only user and scene, each skipped when null, with no prescription data or flags.
         */
        fun start(context: Context, user: User?, scene: String?) {
            val intent = Intent(context, RealNameAct::class.java)
            user?.run {
                intent.putExtra(USER_KEY, this)
            }
            scene?.run {
                intent.putExtra(KEY_SCENE, this)
            }
            context.startActivity(intent)
        }

        /**
         * The result comes back to the fragment under the given code; it is RESULT_OK when the
         * view model closes the page through mClosePage.
         */
        fun startForResult(fragment: Fragment?, user: User?, code: Int, scene: String?) {
            val intent = Intent(fragment?.context, RealNameAct::class.java)
            user?.run {
                intent.putExtra(USER_KEY, this)
            }
            scene?.run {
                intent.putExtra(KEY_SCENE, this)
            }
            fragment?.startActivityForResult(intent, code)
        }

        /**
         * The scene is fixed to RX and SHOW_CALL to true, whatever the caller wants.
         */
        fun startAndShowCall(context: Context, user: User?, drugData: PrescriptionData?) {
            val intent = Intent(context, RealNameAct::class.java)
            user?.run {
                intent.putExtra(USER_KEY, this)
            }
            intent.putExtra(KEY_SCENE, RealName.SCENE.RX.value)
            intent.putExtra(SHOW_CALL, true)
            drugData?.run {
                intent.putExtra(PRESCRIPTION_DATA, this)
            }
            context.startActivity(intent)
        }

        /**
         * The scene is fixed to OTC and FOR_BUY to true; prescription data is still optional.
         */
        fun startAndBuyDrug(context: Context, user: User?, drugData: PrescriptionData?) {
            val intent = Intent(context, RealNameAct::class.java)
            user?.run {
                intent.putExtra(USER_KEY, this)
            }
            intent.putExtra(KEY_SCENE, RealName.SCENE.OTC.value)
            drugData?.run {
                intent.putExtra(PRESCRIPTION_DATA, this)
            }
            intent.putExtra(FOR_BUY, true)
            context.startActivity(intent)
        }

        /**
         * messageId, isLinkServer and url default to or may be null, and null ones are left out of
         * the intent entirely.
         */
        fun startForService(context: Context, user: User, url: String?, messageId: Long? = null, isLinkServer: Boolean? = null, scene: String?) {
            val intent = Intent(context, RealNameAct::class.java)
            intent.putExtra(USER_KEY, user)
            scene?.run {
                intent.putExtra(KEY_SCENE, this)
            }
            messageId?.run {
                intent.putExtra(MESSAGE_ID_KEY, this)
            }
            isLinkServer?.run {
                intent.putExtra(IS_LINK_SERVER, this)
            }
            url?.run {
                intent.putExtra(URL, this)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN pans the window instead of resizing it, and STATE_ALWAYS_HIDDEN keeps the
        // keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_real_name_layout)
        // The action bar is set up only if the binding and its toolbar exist.
        mBinding?.toolbarLayout?.toolbar?.let { initActionBar(it) }
        val vm = RealNameVM.create(this, intent)
        // The result intent carries no data; callers learn only that the page closed with
        // RESULT_OK.
        vm.mClosePage = {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        mBinding?.viewModel = vm
        // The real-name view is passed as found, so it may be null when the binding is missing.
        vm.initRealNameView(mBinding?.hhRealName)

        // Returning true consumes every touch event on the parent, moves included, so the keyboard
        // closes on each one and the parent does no further click handling.
        mBinding?.realNameParent?.setOnTouchListener { _, _ ->
            Logger.e("realNameParent onClick")
            HHCommonUI.closeSoftKeyboard(this)
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the binding stays referenced, so the view is still reachable
        // here.
        mBinding?.hhRealName?.release()
    }
}

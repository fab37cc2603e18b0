/*
 * A popup card for a product shown over a live video. bindGoodInfo fills the icon, title and
 * price, and keeps the info for the click handler. A click passes the product's jump URL to
 * HPRoute.localWeb and closes the card. autoShow waits the product's start delay on a coroutine,
 * then calls back so the caller can place the card above an anchor with show. stop cancels that
 * wait.
 */
package com.galmenix.app.patient.module.video.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.module.video.entity.GoodInfo
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoodsTips(private val context: Context) : PopupWindow() {
    private var mIcon: ImageView? = null
    private var mTitle: TextView? = null
    private var mPrice: TextView? = null
    /**
     * Read at click time, so the most recently bound info decides the link.
     */
    private var mGoodInfo: GoodInfo? = null
    private var mJob: Job? = null

    init {
        initWindow()
    }

    private fun initWindow() {
        val view = LayoutInflater.from(context).inflate(R.layout.hp_live_video_goods_tips, null)
        view.findViewById<QMUILinearLayout>(R.id.main_content).apply {
            setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 7), 0, 0F)
        }
        view.setOnClickListener {
            HPRoute.localWeb(context, mGoodInfo?.jumpUrl)
            this.dismiss()
        }
        mIcon = view.findViewById(R.id.icon)
        mTitle = view.findViewById(R.id.title)
        mPrice = view.findViewById(R.id.price)
        contentView = view
        width = QMUIDisplayHelper.dpToPx(180)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable, so a touch outside the card closes it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun bindGoodInfo(info: GoodInfo?) {
        mGoodInfo = info
        // A null info passes null to the image loader, the title and the price format.
        HHImageLoader.commonLoad(info?.imageUrl, mIcon, 0)
        mTitle?.text = info?.title
        mPrice?.text = context.getString(R.string.hp_drug_price, info?.price)
    }

    fun show(parent: View?) {
        // Repeated calls while the card is visible do nothing, and a null anchor is ignored.
        if (this.isShowing) {
            return
        }
        parent ?: return
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Offsets the card half the anchor's width to the left, and by the anchor's height plus 50
        // px upward. For example, an anchor at (400, 1200) sized 100x80 gives (350, 1070).
        showAtLocation(parent,
                Gravity.NO_GRAVITY,
                location[0] - parent.width / 2,
                location[1] - parent.height - 50)
        update()
    }

    fun autoShow(callback: (() -> Unit)?) {
        mGoodInfo?.let {
            // Only the newest job is kept, so stop cancels only the last autoShow. GlobalScope
            // runs it on a background dispatcher, so the callback is not on the main thread.
            mJob = GlobalScope.launch {
                // A missing info or start time falls back to 3, giving a 3000 ms wait.
                val sec = mGoodInfo?.startShowSeconds ?: 3
                delay(sec * 1000)
                Logger.e("now alert good info")
                callback?.invoke()
            }
        }

    }

    fun stop() {
        mJob?.cancel()
    }

    private fun autoHide() {
        GlobalScope.launch {
            delay(10000)
            // Posting to the content view moves the dismiss onto the UI thread after the 10 s
            // wait.
            contentView.post {
                if (this@GoodsTips.isShowing) {
                    dismiss()
                }
            }
        }
    }
}

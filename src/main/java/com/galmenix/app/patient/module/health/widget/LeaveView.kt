/*
 * Shows a remote image inside a titled section, sizing its container from width and height query
 * parameters in the URL before Glide loads it. A successful load hides the loading view, keeps the
 * bitmap and enables the save button, which writes that bitmap to the gallery. Tapping the image
 * opens the photo browser on the stored URL. Both actions depend on state that bind sets.
 */
package com.galmenix.app.patient.module.health.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.image.Save
import com.galmenix.app.patient.common.image.Scale
import com.galmenix.app.patient.databinding.HpLeaveLayoutBinding
import com.galmenix.app.patient.medicRecords.entity.HPhoto

class LeaveView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var mBinding: HpLeaveLayoutBinding? = null
    private var mSaveBitmap: Bitmap? = null
    private var mUrl: String? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<HpLeaveLayoutBinding>(LayoutInflater.from(context), R.layout.hp_leave_layout, this, false)
        addView(mBinding?.root)
        mBinding?.section?.setTitle(R.string.hp_leave_section_title)
        // Stays disabled until onResourceReady stores a bitmap, so doSave normally has one to
        // write.
        mBinding?.hpSaveBtn?.isEnabled = false
        mBinding?.hpSaveBtn?.setOnClickListener { doSave() }
        mBinding?.hpLeaveContent?.setOnClickListener { forPhotoBrowser() }
    }

    fun bind(url: String?) {
        // A null or empty url leaves mUrl, the loading view and the disabled save button as they
        // were.
        if (url.isNullOrEmpty()) return
        mUrl = url
        // size the container from the width/height given in the url
        val size = ParserSize.getImageSize(url)
        val scale = Scale.scale(context, size)
        mBinding?.hpLeaveContent?.layoutParams?.height = scale.toInt()
        // load image
        if (!url.isNullOrEmpty() && mBinding != null) {
            val request = Glide.with(context)
                    .asBitmap()
                    .thumbnail(0.1f)
                    .load(url)
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBinding?.hpLoading?.visibility = View.GONE
                            mBinding?.hpSaveBtn?.isEnabled = true
                            mSaveBitmap = resource
                            // Returning false lets Glide still put the bitmap into hpLeaveImage.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                            // Returning true marks the failure as handled, so the target gets no
                            // error callback and the loading view stays visible with save still
                            // disabled.
                            return true
                        }
                    })
            request.into(mBinding!!.hpLeaveImage)
        }
    }

    private fun doSave() {
        if (mSaveBitmap != null) {
            val save = Save(context)
            save.save2Gallery(mSaveBitmap!!)
        }
    }

    private fun forPhotoBrowser() {
        // Opens the browser on a one-photo list positioned at index 0.
        if (!mUrl.isNullOrEmpty()) HPRoute.photoBrowser(context, arrayListOf(HPhoto(mUrl)), 0)
    }
}

/*
 * Shows a bottom-sheet dialog that asks for a score, optionally collects written feedback, and
 * sends both with an order and doctor id through NpsDC. notify() sets the ids and content before
 * show(), so onCreate (run by the first show) builds the window and NpsDC before any submit can
 * happen. Choosing a score through the number row calls select(), which reveals the submit button.
 * Submit and close both go through the overridden dismiss(), which slides the content down and
 * only then really dismisses the dialog. A one-shot layout listener aligns the labels, text box
 * and button with the spacing of the number row.
 */
package com.galmenix.app.patient.module.nps

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.module.nps.data.NpsDC
import com.galmenix.app.patient.module.nps.widget.NPSNumberLayout
import com.galmenix.app.patient.module.nps.widget.OnNpsSelect
import com.orhanobut.logger.Logger

class NotifyNps(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var mContentView: View? = null

    private lateinit var mCloseButton: ImageButton

    private lateinit var mEditText: EditText

    private lateinit var mRecommendText: TextView

    private lateinit var mNotRecommendText: TextView

    private lateinit var mNpsNumberLayout: NPSNumberLayout

    private lateinit var mSubmitButton: Button

    private lateinit var mDC:NpsDC

    /**
     * Runs on every layout pass until updateMargin finds a usable margin and removes it; the try
     * keeps a failure from escaping the layout pass.
     */
    private val mLoadListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            try{
                updateMargin()
            }catch(e:Exception){
                Logger.e("mLoadListener error:" + e.localizedMessage)
            }
        }
    }

    /**
     * True from the start of the slide-down until its end, so repeated dismiss calls during that
     * time are ignored.
     */
    private var mIsAnimating: Boolean = false

    private val mAnimationDuration: Long = 200

    //当前选择的是什么index
    private var mSelectIndex = -1

    //小于等于这个值需要显示填写内容
    private val mMinToShow = 6

    /**
     * Both ids must be set before submitting, or commit returns without sending.
     */
    private var mOrderId:String? = null
    private var mDoctorId:String?=null

    companion object {
        @JvmStatic
        fun notify(context: Context, orderId: String, doctorId: String) : NotifyNps {
            // The ids are set before setContentView and show, so they are in place before the user
            // can submit.
            val notifyNPS = NotifyNps(context, R.style.HHUI_BottomSheet)
            notifyNPS.mOrderId = orderId
            notifyNPS.mDoctorId = doctorId
            notifyNPS.setContentView(R.layout.hp_dialog_notify_nps)
            try{
                // A failed show is only logged, and the dialog is still returned to the caller.
                notifyNPS.show()
            }catch (e:Exception){
                Logger.e("NPS Error:" + e.localizedMessage)
            }
            return notifyNPS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the decor padding and pins the window to the bottom at full width, so the content
        // can slide in from the bottom edge.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = this.window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.window?.attributes = lp
        // The back key and outside touches cannot close the dialog; only the close button or
        // submit do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mDC = NpsDC(context)
        mHandler = Handlers.newHandler(context)
    }

    override fun setContentView(layoutResID: Int) {
        // The layout is inflated a second time and that copy replaces the first, so the listener
        // and initUI both work on the view that is actually shown.
        super.setContentView(layoutResID)
        mContentView = LayoutInflater.from(context).inflate(layoutResID, null)
        if (mContentView != null) {
            mContentView!!.viewTreeObserver?.addOnGlobalLayoutListener(mLoadListener)
            super.setContentView(mContentView!!)
            initUI(mContentView!!)
        }
    }

    private fun updateMargin(){
        val findMargin = mNpsNumberLayout.getChildMargin()
        // A null or non-positive margin returns before the listener is removed, so the next layout
        // pass tries again.
        if(findMargin != null && findMargin > 0){
            Logger.e("find margin " + findMargin)
            //需要调整
        } else {
            return
        }
        // For a margin of 24, the left label gets a start margin of 24, the right label an end
        // margin of 24, and the text box and button get 24 on both sides.
        var lp = mNotRecommendText.layoutParams as? RelativeLayout.LayoutParams
        lp?.marginStart = findMargin
        mNotRecommendText.layoutParams = lp
        lp = mRecommendText.layoutParams as? RelativeLayout.LayoutParams
        lp?.marginEnd = findMargin
        mRecommendText.layoutParams = lp

        var wlp = mEditText.layoutParams as? RelativeLayout.LayoutParams
        wlp?.marginStart = findMargin
        wlp?.marginEnd = findMargin
        mEditText.layoutParams = wlp

        var blp = mSubmitButton.layoutParams as? RelativeLayout.LayoutParams
        blp?.marginStart = findMargin
        blp?.marginEnd = findMargin
        mSubmitButton.layoutParams = blp

        // Removed only after a successful adjustment, so the margins are applied once.
        mContentView?.viewTreeObserver?.removeOnGlobalLayoutListener(mLoadListener)
    }

    private fun initUI(view: View) {
        mCloseButton = view.findViewById(R.id.close_btn)
        mCloseButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                close()
            }
        })

        mEditText = view.findViewById(R.id.edit_text)
        mRecommendText = view.findViewById(R.id.txt_recommend)
        mNotRecommendText = view.findViewById(R.id.txt_not_recommend)

        mNpsNumberLayout = view.findViewById(R.id.hp_nps_layout)
        mNpsNumberLayout.setCallback(object : OnNpsSelect {

            override fun onSelect(index: Int) {
                select(index)
            }
        } )

        // Uses the dialog's own lookup, which searches the content view set just before initUI.
        mSubmitButton = findViewById(R.id.submit)
        mSubmitButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                commit()
                dismiss()
            }
        })
    }

    private fun select(index:Int){
        mSelectIndex = index
        // Scores up to 6 show the feedback box: 6 shows it, 7 hides it.
        if(index <= mMinToShow){
            mEditText.visibility = View.VISIBLE
        }else{
            mEditText.visibility = View.GONE
        }
        // Once a score is chosen, the end labels are hidden and submit is shown.
        mRecommendText.visibility = View.GONE
        mNotRecommendText.visibility = View.GONE
        mSubmitButton.visibility = View.VISIBLE
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so onCreate has already run and the content view is attached.
        animateUp()
    }

    override fun dismiss() {
        if (mIsAnimating) return
        // The real dismissal happens later, in animateDown's end callback.
        animateDown()
    }

    private fun animateUp() {
        // Moves from one full content height below its resting place to it, fading in from 0 to 1
        // over 200 ms.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF,
                0f)

        val alphaAnimation = AlphaAnimation(0f, 1.0f)

        val set = AnimationSet(true)

        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = mAnimationDuration
        // fillAfter keeps the end state of the animation after it finishes.
        set.fillAfter = true

        mContentView?.startAnimation(set)
    }


    private fun animateDown() {
        if (mContentView == null) return
        // The reverse of animateUp: slides down by its own height while fading out; fillAfter
        // keeps it hidden until the window closes.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                1f)

        val alphaAnimation = AlphaAnimation(1.0f, 0f)

        val set = AnimationSet(true)

        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = mAnimationDuration
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                mIsAnimating = false
                // Posting calls the dialog's real dismiss after the animation callback has
                // returned, which avoids this class's override and its animation loop.
                mContentView?.post({
                    try{
                        super@NotifyNps.dismiss()
                    }catch (e:Exception){
                        Logger.e(e.toString())
                    }
                })
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mContentView?.startAnimation(set)
    }

    private fun close() {
        dismiss()
    }

    private fun commit() {
        // Sends nothing when no score has been chosen or when either id is missing; the feedback
        // text may be empty.
        if(mSelectIndex < 0) return
        val des = mEditText.text.toString()
        val ordId = mOrderId
        val docId = mDoctorId
        if(ordId == null || docId == null) return
        // The request's result is ignored, and the success toast appears right away without
        // waiting for a reply.
        mDC.sendNps(ordId, docId, des, mSelectIndex, HHDataControllerListener { _, _ -> })
        tips()
    }

    private fun tips(){
        val toast = Toast.makeText(context, R.string.hp_nps_feedback_success, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private var mHandler: Handler? = null
}

/*
 * Drives WeChat sharing from a view model: it fetches a ShareModel through ShareDC, and sends
 * share, image, mini-program launch and mini-program card requests through one IWXAPI made at
 * construction. Auto-sharing runs in a fixed order: autoShare() raises a flag and calls check(),
 * and the check callback stores the model, notifies the OnShareCheck listener, then lets
 * doAutoShare() consume the flag. The methods ending in WithCheck first record the share through
 * MemberShareNetDC, then load a remote thumbnail, convert it to RGB_565 and send a mini-program
 * card. Many send paths stop with an install prompt when WeChat is missing.
 */
package com.galmenix.app.patient.module.share

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareHelper(context: Context) : HPViewModel(context) {
    /**
     * Created in init; every use goes through a safe call, so a null value turns check() and the
     * statistics call into no-ops.
     */
    private var dc: ShareDC?
    private var shareModel: ShareModel? = null
    /**
     * Set by autoShare() and cleared when the next check() result is handled, so only that
     * result shares.
     */
    private var autoShare: Boolean = false
    /**
     * One handle shared by every send path; when it is null the install check is skipped and each
     * sendReq call does nothing.
     */
    private var wxApi: IWXAPI?
    private var onCallback: OnShareCheck? = null
    /**
     * Returns this so it can be chained, e.g. ShareHelper(ctx).setCallback(cb).check().
     */
    fun setCallback(call: OnShareCheck?): ShareHelper {
        onCallback = call
        return this
    }

    init {
        dc = ShareDC(mContext)
        wxApi = WeixinShare.api(mContext)
    }

    /**
     * The model is stored before the listener and doAutoShare() run, so both see the new count
     * through countTips() and haveShareCount().
     */
    fun check() {
        dc?.let {
            it.check { t ->
                shareModel = t
                onCallback?.onResult()
                doAutoShare()
            }
        }
    }

    /**
     * Acts only on the first result after autoShare(); clearing the flag first keeps a later
     * check() from sharing again, and the progress shown by autoShare() is dismissed here.
     */
    private fun doAutoShare() {
        if (!autoShare) return
        autoShare = false
        dismissProgrss()
        if (haveShareCount()) {
            doShare()
        } else {
            AppUtils.alertNotify(mContext, mContext.getString(R.string.hp_share_disable))
        }
    }

    /**
     * A null model counts as 0, so sharing needs a count of at least 1.
     */
    private fun haveShareCount(): Boolean {
        return (shareModel?.count ?: 0) > 0
    }

    /**
     * Before any check() result arrives, the tip is formatted with 0.
     */
    fun countTips(): String {
        return mContext.getString(
            R.string.hp_share_count_tips,
            shareModel?.count ?: 0
        )
    }

    /**
     * If createShare returns null nothing is sent, but the statistics call still runs.
     */
    private fun doShare() {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        val req = WeixinShare.createShare(mContext, shareModel)
        req?.let {
            wxApi?.sendReq(it)
        }
        dc?.doShareStatistics()
    }

    /**
     * No share count is checked on this path.
     */
    fun shareImage(bitmap: Bitmap) {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        Logger.e("do share bitmap")
        val req = WeixinShare.createImage(mContext, bitmap, wxApi)
        wxApi?.sendReq(req)
    }

    /**
     * The flag must be set before check() so the callback sees it; a failure to show progress is
     * only logged and does not stop the check.
     */
    fun autoShare() {
        autoShare = true
        try {
            showProgress()
        } catch (e: Exception) {
            e.message?.let {
                Logger.e(it)
            }
        }
        check()
    }

    fun shareMini() {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_placeholder" // 小程序原始ID
        req.miniprogramType = 2//正式版:0，测试版:1，体验版:2
        req.path =
          "pages/newIndex/newIndex?sdkProductId=10107&userToken=USER_TOKEN_PLACEHOLDER"
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        wxApi?.sendReq(req)
    }

    /**
     * dev=true gives type 2 and dev=false gives type 0; no other value can come from here.
     */
    fun shareMini(userName: String, path: String, dev: Boolean) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 小程序原始ID
        req.miniprogramType =
                if (dev) 2 else 0 //正式版:0，测试版:1，体验版:2
        req.path =
                path
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        Log.i("ShareMini", "path = " + path)
        Log.i("ShareMini" , "dev = " + dev)
        Log.i("ShareMini", "userName = " + userName)

        wxApi?.sendReq(req)
    }


    /**
     * The callback goes on to the thumbnail load whatever success reports.
     */
    fun shareAppletWithCheck() {
        val nowTime = System.currentTimeMillis().toString()
        val path = WeixinShare.shareUsePath(mContext)
        val dc = MemberShareNetDC(mContext)
        dc.memberShareNet("视频医生:给他人用", path, nowTime,
                object : HHDataControllerListener {
                    override fun onResult(success: Boolean, message: String?) {
                        shareApplet()
                    }
                })


    }

    /**
     * A null user ends with an error tip before any network call; the same nowTime goes into the
     * recorded path and the later card request.
     */
    fun shareMemberWithCheck(user: User?, name : String) {
        if (user == null) {
            errorTips("请选择成员")
            return
        }
        val nowTime = System.currentTimeMillis().toString()
        val path = WeixinShare.memberSharePath(user, mContext, nowTime)
        val dc = MemberShareNetDC(mContext)
        dc.memberShareNet(name, path, nowTime,
            object: HHDataControllerListener {
                override fun onResult(success: Boolean, message: String?) {
                    shareAppletToMember(user, nowTime)
                }
            })
    }

    /**
     * orderId and doctorId must be non-null, but user may be null and is passed on unchanged;
     * expertShareMember rebuilds this path from the same values.
     */
    fun shareExpertMemberWithCheck(user: User?, orderId : String?, doctorId: String?, time : String) {
        if (orderId==null || doctorId == null) {
            errorTips("信息不全")
            return
        }
        var nowTime = System.currentTimeMillis().toString()
        val path = WeixinShare.expertSharePath(user, mContext, nowTime, orderId, doctorId)
        val dc = MemberShareNetDC(mContext)
        dc.memberShareNet("视频医生:专家单邀请家人", path, nowTime,
            object: HHDataControllerListener {
                override fun onResult(success: Boolean, message: String?) {
                    shareExpertAppletToMember(user, nowTime, orderId, doctorId, time)
                }
            })

    }


    /**
     * The thumbnail is requested at size 350; a failed load ends the flow without sending
     * anything.
     */
    private fun shareApplet() {
        HHImageLoader.loadBitmap(mContext,
            "http://imgs.example/20220414-180533.png",
            350,
            object : HHImageLoader.BitmapLoadListener {
                override fun loadSuccess(bitmap: Bitmap) {
                    Logger.e("miniApp share imgSize " + bitmap.allocationByteCount)
                    shareApplet(bitmap)
                }

                override fun loadFailed() {

                }

            })



    }

    private fun shareAppletToMember(user: User, nowTime: String) {
        Handler(Looper.getMainLooper()).apply {
            HHImageLoader.loadBitmap(mContext,
                "https://imgs.example/icon/wmp/share-image4.png",
                350,
                object : HHImageLoader.BitmapLoadListener {
                    override fun loadSuccess(bitmap: Bitmap) {
                        shareMember(bitmap, user, nowTime)
                    }

                    override fun loadFailed() {

                    }

                })
        }

    }


    private fun shareExpertAppletToMember(user: User?, nowTime: String, orderId : String, doctorId : String, time : String) {
        HHImageLoader.loadBitmap(mContext,
            "https://imgs.example/icon/wmp/share-image-expert.png",
            350,
            object : HHImageLoader.BitmapLoadListener {
                override fun loadSuccess(bitmap: Bitmap) {
                    expertShareMember(bitmap, user, nowTime, orderId, doctorId, time)
                }

                override fun loadFailed() {

                }

            })



    }

    /**
     * RGB_565 uses 2 bytes per pixel, so a 350 by 350 copy takes 245,000 bytes; the caller's
     * bitmap is left unchanged.
     */
    fun shareApplet(thumb: Bitmap) {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        val bmp = thumb.copy(Bitmap.Config.RGB_565, true)
        val req = WeixinShare.createionMiniAppReq(mContext, bmp)
        wxApi?.sendReq(req)
    }

    fun shareMember(thumb: Bitmap, user: User, timestamp: String) {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        val bmp = thumb.copy(Bitmap.Config.RGB_565, true)
        val req = WeixinShare.createionMemberShareReq(mContext, bmp, user, timestamp)
        wxApi?.sendReq(req)
    }

    /**
     * The title fills the format string with a fixed recipient word and the caller's time, and the
     * path matches the recorded one because timestamp, orderId and doctorId are the same.
     */
    fun expertShareMember(thumb: Bitmap, user: User?, timestamp: String, orderId: String, doctorId : String, time : String) {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        val bmp = thumb.copy(Bitmap.Config.RGB_565, true)
        val path = WeixinShare.expertSharePath(user, mContext, timestamp, orderId, doctorId)
        val title = String.format(mContext.getString(R.string.hp_expert_share_mini_title), "家人", time)
        val req = WeixinShare.shareWxMiniCardReq(bmp, path, title)

        wxApi?.sendReq(req)
    }





    /**
     * path is passed on even when null; no count or record step is involved.
     */
    fun goMiniAppApply(path : String?) {
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        val req = WeixinShare.createMiniAppApplyReq(path)
        wxApi?.sendReq(req)
    }


    /**
     * Installation is checked before the thumbnail load, so a missing app is reported without a
     * download.
     */
    fun shareInviteCard(name : String, path : String) {
        Log.i("invite", "invite video name- " + name + " path - " + path + " ")
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            AppUtils.alertNotify(
                mContext,
                mContext.getString(R.string.hp_weixin_tips_install)
            )
            return
        }
        shareInviteInVideo(name, path)
    }

    private fun shareInviteInVideo(name : String, path : String) {
        HHImageLoader.loadBitmap(mContext,
            "https://imgs.example/icon/wmp/share-image5.png",
            350,
            object : HHImageLoader.BitmapLoadListener {
                override fun loadSuccess(bitmap: Bitmap) {
                    val thumb = bitmap.copy(Bitmap.Config.RGB_565, true)
                    val req = WeixinShare.shareWxMiniCardReq(thumb, path, name)
                    wxApi?.sendReq(req)
                }

                override fun loadFailed() {

                }

            })
    }


    fun cardToWXMini(context: Context, allPath : String, realWXMiniId: String?) {
        var pathReg = Regex("^wxapp://[^/]+/([^/]+)/(.+)\$")
        val lastId = if( TextUtils.isEmpty(realWXMiniId)) "gh_placeholder" else realWXMiniId!!

        val matchResult = pathReg.find(allPath)
        if (matchResult != null) {
            var type = matchResult.groupValues[1]
            var path = matchResult.groupValues[2]
            val isPreview = type == "trial"
            shareMini(lastId, path, isPreview)
        }

    }


}

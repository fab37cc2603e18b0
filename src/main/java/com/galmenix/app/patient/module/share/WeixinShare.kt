/*
 * Builds WeChat Open SDK request objects for sharing web links, local images and mini program
 * cards to a chat, and for launching a mini program. Every share builder follows the same
 * sequence: fill a media object, wrap it in a WXMediaMessage, and put that in a
 * SendMessageToWX.Req with a millisecond timestamp as transaction and the chat-session scene. The
 * path helpers build mini program page paths from the cached user's token, the product id and
 * caller values. Callers obtain an IWXAPI from api() and send the returned requests through it.
 * createImage also passes that api so the image path can be chosen by the installed WeChat's
 * supported API level.
 */
package com.galmenix.app.patient.module.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.FileProvider
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.utils.HHImageUtils
import com.galmenix.android.sdk.config.NetEnvironmental
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.SaveImageToLocal
import com.galmenix.app.patient.common.utils.HHCacheFile
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.mobile.auth.gatewayauth.utils.AESUtils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

object WeixinShare {

    private const val KEY = "WX_APP_ID_PLACEHOLDER"
    private const val miniWXId = "MINI_PROGRAM_ID_PLACEHOLDER"

    /**
     * Each call creates and registers a fresh IWXAPI rather than caching one, with signature
     * checking switched off by the false argument.
     */
    fun api(context: Context): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, KEY, false)
        api.registerApp(KEY)
        return api
    }

    /**
     * Returns null when shareModel is null, so callers must handle a missing request.
     */
    fun createShare(context: Context, shareModel: ShareModel?): SendMessageToWX.Req? {
        shareModel ?: return null
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareModel.url
        val msg = WXMediaMessage(webPage)
        msg.title = shareModel.tips
        msg.description = shareModel.descn
        // The thumbnail is always the bundled share icon, never an image taken from shareModel.
        val bmp = BitmapFactory.decodeResource(context.resources,R.drawable.hp_share_icon)
        msg.thumbData = HHImageUtils.bitmap2byte(bmp)
        val req = SendMessageToWX.Req()
        req.message = msg
        // The transaction is the current time in milliseconds as text, so two requests built
        // within the same millisecond get the same value.
        req.transaction = System.currentTimeMillis().toString()
        // Every builder here targets WXSceneSession, a chat conversation, and never moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }

    fun createImage(context: Context, bitmap: Bitmap, wxApi: IWXAPI?): SendMessageToWX.Req {
        // 将图片保存到本地缓存
        val cachePath = HHCacheFile.getCacheDir(context, "weixin")
        // The same cachePath passed to the save helper is later used as the image path, so the
        // image must be written there before the path is handed to WeChat; 60 is passed straight
        // through to the helper.
        SaveImageToLocal.bitmapSaveFile(bitmap, cachePath, 60)
        val obj = WXImageObject()
        //判断微信版本，如果微信版本不支持FileProvider则使用原路径，否则使用Uri路径
        obj.setImagePath(getMatchFileProviderPath(context, cachePath, wxApi))
        val msg = WXMediaMessage()
        msg.mediaObject = obj
        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = System.currentTimeMillis().toString()
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }

    /**
     * Returns null for a null path. Otherwise it returns either the plain file path or the string
     * form of a content URI, depending on isShouldFileProvider.
     */
    private fun getMatchFileProviderPath(context: Context, path: String?, wxApi: IWXAPI?): String? {
        if (null == path) return null
        var filePath = path
        if (isShouldFileProvider(wxApi)) {
            // getUriForFile throws IllegalArgumentException if no FileProvider has this authority
            // or if the file lies outside the provider's configured paths.
            val uri = FileProvider.getUriForFile(context, "com.galmenix.app.patient.provider", File(path))
            // WeChat runs in its own process, so it needs an explicit read grant on the content
            // URI to open the file.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            filePath = uri.toString()
        }
        return filePath
    }

    /**
     * A content URI is used only when both checks pass. For example, on SDK 23 the plain file path
     * is used whatever the WeChat version.
     */
    private fun isShouldFileProvider(wxApi: IWXAPI?): Boolean {
        return checkWxVersionValid(wxApi) && checkAndroidVersion()
    }

    /**
     * A null api counts as unsupported. Otherwise the reported wxAppSupportAPI is compared with
     * the fixed threshold.
     */
    private fun checkWxVersionValid(wxApi: IWXAPI?): Boolean {
        return if (null == wxApi) false else wxApi.wxAppSupportAPI >= 0x27000D00
    }

    /**
     * Build.VERSION_CODES.N is API 24.
     */
    private fun checkAndroidVersion(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    /**
     * The card opens the page from shareUsePath. Its title is the formatted resource string filled
     * with the cached user's name, which is null when no user is cached.
     */
    fun createionMiniAppReq(context:Context,thumb: Bitmap): SendMessageToWX.Req {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.share-demo.example"
        // Test environments get the preview build of the mini program, and all others get the
        // release build.
        miniProgramObj.miniprogramType = if (NetEnvironmental.isTest()) WXMiniProgramObject.MINIPTOGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE  // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniWXId     // 小程序原始id
        miniProgramObj.path = shareUsePath(context)         //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = String.format(context.getString(R.string.hp_func_share_mini_title),UserCache.getUserInfo(context)?.name)                    // 小程序消息title
        msg.thumbData = HHImageUtils.bitmap2byte(thumb)  // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }

    /**
     * The inviter value is the cached user's token. If no user is cached, the template inserts the
     * text "null".
     */
    fun shareUsePath(context:Context):String = "/pages/index/index?invite=2&inviter=${UserCache.getUserInfo(context)?.userToken}&sdkProductId=${BaseConfig.getPid()}"

    /**
     * This builds the same card as createionMiniAppReq, but its page path comes from
     * memberSharePath, which also carries the given user's token and the timestamp.
     */
    fun createionMemberShareReq(context: Context,thumb: Bitmap,user:User,timestamp:String): SendMessageToWX.Req {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.share-demo.example"
        miniProgramObj.miniprogramType = if (NetEnvironmental.isTest()) WXMiniProgramObject.MINIPTOGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE  // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniWXId     // 小程序原始id
        miniProgramObj.path = memberSharePath(user,context,timestamp)            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = String.format(context.getString(R.string.hp_func_share_mini_title),UserCache.getUserInfo(context)?.name)                    // 小程序消息title
        msg.thumbData = HHImageUtils.bitmap2byte(thumb)  // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }

    /**
     * Unlike the other card builders, this uses the caller's path and title as given and reads no
     * user cache.
     */
    fun shareWxMiniCardReq(thumb: Bitmap,path:String,title:String): SendMessageToWX.Req {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.share-demo.example"
        miniProgramObj.miniprogramType = if (NetEnvironmental.isTest()) WXMiniProgramObject.MINIPTOGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE  // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniWXId     // 小程序原始id
        miniProgramObj.path = path            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title                   // 小程序消息title
        msg.thumbData = HHImageUtils.bitmap2byte(thumb)  // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }

    /**
     * The invite value is 2, and the _ts parameter carries the caller's timestamp as passed.
     */
    fun memberSharePath(user: User,context: Context,timestamp: String): String {
        return "pages/index/index?invite=2&inviter=${UserCache.getUserInfo(context)?.userToken}&userToken=${user.userToken}&sdkProductId=${BaseConfig.getPid()}&_ts=$timestamp" +
                ""
    }

    /**
     * The invite value is 3, and the order and doctor ids are appended. A null user, or a null
     * token, gives an empty userToken value.
     */
    fun expertSharePath(
        user: User?,
        context: Context,
        timestamp: String,
        orderId: String,
        doctorId: String
    ): String {
        return "pages/index/index?invite=3&inviter=${UserCache.getUserInfo(context)?.userToken}&userToken=${user?.userToken?:""}&sdkProductId=${BaseConfig.getPid()}&orderId=${orderId}&doctorId=$doctorId&_ts=$timestamp"
    }

    /**
     * This builds a launch request that opens the mini program directly, rather than sending a
     * message into a chat.
     */
    fun createMiniAppApplyReq(path: String?): WXLaunchMiniProgram.Req {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "APPLY_MINI_PROGRAM_ID_PLACEHOLDER" // 填小程序原始id, 测试环境也传原始id
        // The release type is fixed here, unlike the share builders, which switch to preview in
        // test environments.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        Logger.i( "miniAppApply path - $path")
        req.path = path
        return req
    }

    /**
     * It builds a two-field JSON string from the name and id card values, then returns it
     * encrypted with AESUtils. The key depends on whether the environment is test or release.
     */
    private fun getMiniAppApplyBody(name: String, idCard: String): String {
        val namePlaceHolder = "holder_name"
        val idCardPlaceHolder = "holder_cert_id"
        val body =  """{"$idCardPlaceHolder": "$idCard", "$namePlaceHolder": "$name"}"""
        return AESUtils.encrypt(body,if(NetEnvironmental.isTest()) "AES_KEY_TEST_PLACEHOLDER" else "AES_KEY_RELEASE_PLACEHOLDER")
    }

    /**
     * The mini program id comes from the name argument, not miniWXId, and no title is set on the
     * message.
     */
    fun createShareInviteCardPar(name:String,path:String,bitmap: Bitmap): SendMessageToWX.Req{
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.share-demo.example"
        miniProgramObj.miniprogramType = if (NetEnvironmental.isTest()) WXMiniProgramObject.MINIPTOGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        // withShareTicket is set only on this card type.
        miniProgramObj.withShareTicket = true
        miniProgramObj.userName = name     // 小程序原始id
        miniProgramObj.path = path            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        val msg = WXMediaMessage(miniProgramObj)
        msg.thumbData = HHImageUtils.bitmap2byte(bitmap)  // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return req
    }
}

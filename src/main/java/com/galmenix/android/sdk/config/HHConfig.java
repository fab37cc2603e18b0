/*
 * Holds the SDK's process-wide settings as mutable static fields. initFromOption copies them from
 * an HHSDKOptions in one pass, and other code reads them directly or through the getters. Because
 * every field is static, a later initFromOption call overwrites earlier values, except that a null
 * device type or an empty product id leaves the current value in place. Several fields are never
 * touched by initFromOption, so they keep their defaults unless assigned directly. Device checks
 * replace a null DEVICE_TYPE with NORMAL, and the TV-dependent getters all derive from HH_GB_MODEL
 * and the SOUND device type.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * There are no instances to configure: every caller shares the same static state, so a value
 * written by one component is seen by all others.
 */
public class HHConfig {
    private static final String SDK_VERSION = "3.1.8";
    /**
     * sdk debug 模式，true debug调试，会显示一些界面调试信息
     */
    public static boolean DEBUG = false;
    /**
     * 是否打开测试账号
     */
    private static boolean TEST_MODEL = false;
    /**
     * 是否打开相机，打开后，需要 Android.permission.CAMERA 权限
     */
    public static boolean OPEN_CAMERA = true;
    /**
     * 是否使用自定义铃声
     */
    public static boolean USE_CUSTOM_RING_SOUND = false;
    /**
     * SDK PID
     */
    private static String PID = "3001";
    /**
     * SDK 呼叫医生或者自己平台人员的EXT字符串
     */
    private static String ext;
    /**
     * When true, isTV and isLargeScreen report true whatever DEVICE_TYPE holds. initFromOption
     * never assigns it, so it keeps its value across re-initialisation.
     */
    public static boolean HH_GB_MODEL = false;
    /**
     * 设备参数，用于区分 TV 和 普通平板
     */
    public static DeviceType DEVICE_TYPE = DeviceType.NORMAL;
    /**
     * 摄像头方向
     */
    public static int ORIENTATION = 3;
    /**
     * 是否开启手机推送
     */
    public static boolean ENABLE_PUSH = true;
    /**
     * 是否开启呼叫失败toast
     */
    public static boolean ENABLE_CALL_ERROR_TOAST = true;
    /**
     * 是否校准图像
     */
    public static boolean enableVideoRotateInRending = true;
    /**
     * true 使用16KHz发送音频给服务器，false,使用8KHZ发送
     */
    public static boolean useSampleRate16K_HZ = false;
    /**
     * true使用48KHZ采样 false使用44.1KHZ采样
     */
    public static boolean useSampleRate48K_HZ = false;
    /**
     * true 用抬起听筒时从听筒输出声音，false 用hfp输出声音
     */
    public static boolean useSoundStreamMusic = false;
    /**
     * 是否开启高质量音乐保存
     */
    public static boolean enableHighQualityMusic = false;
    /**
     * Copied from the deprecated option of the same name in initFromOption.
     */
    public static int deviceDefaultRotation = 0;
    /**
     * 是否默认开启前置摄像头,音视频
     */
    public static boolean VIDEO_DEFAULT_FRONT_CAMERA = true;
    /**
     * tablet 文案标语
     */
    public static String tabletSlogan;
    /**
     * 是否满意度评价
     */
    public static boolean isOpenEvaluation = true;
    /**
     * 在多人房间内，是否可以邀请第三人
     */
    public static boolean canAddMember = true;
    /**
     * 设置SDK内部拉去医讯的时候头部的标题
     */
    public static String messageTitle;
    /**
     * 是否打开回声抑制
     */
    public static boolean enableEffectAcousticEchoCanceler = true;
    /**
     * 本地显示旋转
     */
    public static int localRenderRotation = 0;
    /**
     * 是否显示View的全屏按钮
     */
    public static boolean enableVideoFullScreen = false;
    /**
     * 是否显示激活窗口
     */
    public static boolean enableActivate = true;
    /**
     * 是否显示选择家庭医生选择器
     */
    public static boolean enableMedical = true;
    /**
     * 消息相关配置
     */
    public static MessageOptions mMessageOptions;
    /**
     * 自定义预览尺寸
     */
    public static boolean enableCustomPreviewSize = false;
    /**
     * 是否显示会员信息
     */
    public static boolean enableVipInfo = true;
    /**
     * 文档中是否可以加人
     */
    public static boolean enableAddMemberInDoc = true;
    public static boolean enableTvSlogan = false;
    /**
     * 关闭音视频呼叫
     */
    public static boolean isCloseCameraCall = false;
    /**
     * 是否关闭更多功能
     */
    public static boolean isCloseMoreFunc = false;
    /**
     * 是否隐藏摄像头切换
     */
    public static boolean isHiddenCamera = false;
    /**
     * Set from options.applicationContext by initFromOption or directly by setGlideContext;
     * whichever of the two runs last decides the value.
     */
    public static Context glideContext = null;
    /**
     * showQR
     */
    public static boolean showTVQR = false;
    /**
     * Not copied from options; isTVUnRegister only honours it on TV-class devices.
     */
    public static boolean tvUnRegister = true;
    /**
     * showTranslate
     */
    public static boolean showTranslate = false;
    /**
     * These translation settings, like showTranslate above, are never assigned by initFromOption.
     */
    public static boolean showTranslateRaw = true;
    public static String translateTargetLang = null;
    public static boolean translateLocal = true;
    /**
     * 音频相关设置
     */
    public static String audioSampleEx = null;
    /**
     * The -1 defaults here match those in HHSDKOptions, and initFromOption copies the option
     * values as they are.
     */
    public static int audioQuality = -1;
    public static int bgVolume = -1;
    /**
     * Not assigned by initFromOption, so it keeps its initial value of 1 unless set directly.
     */
    public static int videoShowInvite = 1;
    /**
     * TV 上传照片的QR尺寸
     */
    public static int tvPhotoQrSize = -1;
    /**
     * These six flags are copied one to one from HHSDKOptions, where floatVideoWin comes from
     * isFloatVideoWin.
     */
    public static boolean floatVideoWin = false;
    public static boolean showHeadPhone = false;
    public static boolean showInBlackPage = false;
    public static boolean enableCustomCamera = false;
    public static boolean customFrontCamera = false;
    public static boolean permissionPreHint = false;
    /**
     * Call a member whose profile is incomplete without asking to edit it first.
     */
    public static boolean isSkipEditMember = false;

    /**
     * Reflects the dev flag last applied by initFromOption, or the last openTest/closeTest call.
     * It is a separate field from BaseConfig.isTest, which ExtensionUrl reads.
     */
    public static boolean isTest() {
        return TEST_MODEL;
    }

    public static String getExtString() {
        return ext;
    }

    /**
     * Resets a null DEVICE_TYPE to NORMAL before comparing, so the result is true only for SOUND
     * and a null type counts as not sound.
     */
    public static boolean isSound() {
        if (DEVICE_TYPE == null) {
            DEVICE_TYPE = DeviceType.NORMAL;
        }
        return DEVICE_TYPE == DeviceType.SOUND;

    }

    public static boolean isTV() {
        if (DEVICE_TYPE == null) {
            DEVICE_TYPE = DeviceType.NORMAL;
        }
        // A SOUND device counts as TV, and so does any device while HH_GB_MODEL is set. For
        // example, DEVICE_TYPE NORMAL with HH_GB_MODEL true gives true.
        return HH_GB_MODEL || DEVICE_TYPE == DeviceType.SOUND;
    }

    public static boolean isLargeScreen() {
        // Gives the same answer as isTV, with the null reset done inside getDeviceType.
        return getDeviceType() == DeviceType.SOUND || HH_GB_MODEL;
    }

    public static DeviceType getDeviceType() {
        if (DEVICE_TYPE == null) {
            DEVICE_TYPE = DeviceType.NORMAL;
        }
        return DEVICE_TYPE;
    }

    public static void openTest() {
        TEST_MODEL = true;
    }

    public static void closeTest() {
        TEST_MODEL = false;
    }

    public static void setOpenEvaluation(boolean open) {
        isOpenEvaluation = open;
    }

    public static boolean getOpenEvaluation() {
        // TV-class devices never show evaluation, whatever setOpenEvaluation stored; other devices
        // get the stored flag.
        if (isTV()) return false;
        return isOpenEvaluation;
    }

    public static void setPid(String pid) {
        // Null or empty ids are ignored, so PID keeps its previous value, which starts as "3001".
        if (!TextUtils.isEmpty(pid)) {
            PID = pid;
        }
    }

    public static String getPid() {
        return PID;
    }

    /**
     * options must not be null, since its first field read would throw. The dev flag selects the
     * test mode, and the product id passes through setPid. Every other copied field is overwritten
     * unconditionally, including strings and messageOptions that may be null.
     */
    public static void initFromOption(HHSDKOptions options) {
        if (options.dev) {
            openTest();
        } else {
            closeTest();
        }
        setPid(options.getSdkProductId());
        DEBUG = options.isDebug;
        // Skipping null keeps the current type, either the NORMAL default or one set earlier, when
        // the options never set mDeviceType.
        if (options.mDeviceType != null) {
            DEVICE_TYPE = options.mDeviceType;
        }
        ORIENTATION = options.mOrientation;
        OPEN_CAMERA = options.isOpenCamera;
        USE_CUSTOM_RING_SOUND = options.useCustomRingSound;
        setOpenEvaluation(options.isOpenEvaluation);
        VIDEO_DEFAULT_FRONT_CAMERA = options.videoDefaultFrontCamera;
        deviceDefaultRotation = options.deviceDefaultRotation;
        enableVideoRotateInRending = options.enableVideoRotateInRending;
        ENABLE_PUSH = options.enablePush;
        ENABLE_CALL_ERROR_TOAST = options.enableCallErrorToast;
        useSampleRate16K_HZ = options.useSampleRate16K_HZ;
        useSampleRate48K_HZ = options.useSampleRate48K_HZ;
        useSoundStreamMusic = options.useSoundStreamMusic;
        enableHighQualityMusic = options.enableHighQualityMusic;
        enableEffectAcousticEchoCanceler = options.enableEffectAcousticEchoCanceler;
        localRenderRotation = options.localRenderRotation;
        canAddMember = options.enableAddMember;
        tabletSlogan = options.mCompanySloganTip;
        messageTitle = options.messageTitle;
        setExt(options.mExtensionString);
        enableVideoFullScreen = options.enableVideoFullScreen;
        enableActivate = options.enableActivate;
        enableMedical = options.enableMedical;
        mMessageOptions = options.messageOptions;
        enableCustomPreviewSize = options.enableCustomPreviewSize;
        enableVipInfo = options.enableVipInfo;
        enableAddMemberInDoc = options.enableAddMemberInDoc;
        enableTvSlogan = options.enableTvSlogan;
        isCloseCameraCall = options.isCloseCameraCall;
        isCloseMoreFunc = options.isCloseMoreFunc;
        isHiddenCamera = options.isHiddenCamera;
        // This replaces any context given earlier through setGlideContext.
        glideContext = options.applicationContext;
        showTVQR = options.isShowTVQr;
        audioSampleEx = options.audioSampleEx;
        audioQuality = options.audioQuality;
        bgVolume = options.bgVolume;
        tvPhotoQrSize = options.tvPhotoQrSize;
        floatVideoWin = options.isFloatVideoWin;
        showHeadPhone = options.showHeadPhone;
        showInBlackPage = options.showInBlackPage;
        enableCustomCamera = options.enableCustomCamera;
        customFrontCamera = options.customFrontCamera;
        permissionPreHint = options.permissionPreHint;
    }

    public static void setExt(String ext) {
        HHConfig.ext = ext;
    }

    public static void setGlideContext(Context c) {
        glideContext = c;
    }

    public static boolean isShowTVQr() {
        // showTVQR only takes effect on TV-class devices; elsewhere the result is false.
        return isTV() && showTVQR;
    }

    public static boolean isTVUnRegister() {
        // tvUnRegister defaults to true, so every TV-class device reports true here unless the
        // field is cleared directly.
        return isTV() && tvUnRegister;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}

/*
 * Carries the caller's SDK choices as public mutable fields with defaults, built around a product
 * id passed to the constructor. HHConfig.initFromOption copies most of these fields into its
 * static settings, so their values matter only at the moment that call runs. defaultSoundOption
 * returns a preset for SOUND devices with the camera off and orientation 0. mImei, mCoopId and
 * pushConfig are not read by initFromOption.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

/**
 * Fields can be changed freely after construction; later edits have no effect until the object is
 * passed to HHConfig.initFromOption again.
 */
public class HHSDKOptions {
    /**
     * 是否打开调试
     */
    public boolean isDebug = false;
    /**
     * 是否打开视频相关权限
     */
    public boolean isOpenCamera = true;
    /**
     * 摄像头方向
     */
    public int mOrientation = 3;
    /**
     * 设备参数，用于区分 TV 和 普通平板
     */
    public DeviceType mDeviceType;
    /**
     * 是否开启测试账号
     */
    public boolean dev = false;
    /**
     * 是否使用自定义来电铃声
     */
    public boolean useCustomRingSound = false;
    /**
     * 是否默认开启前置摄像头
     */
    public boolean videoDefaultFrontCamera = true;
    /**
     * 是否开启手机推送
     */
    public boolean enablePush = true;
    /**
     * 是否开启呼叫失败toast
     */
    public boolean enableCallErrorToast = true;
    /**
     * Still copied into HHConfig.deviceDefaultRotation by initFromOption despite the deprecation.
     */
    @Deprecated
    public int deviceDefaultRotation = 0;
    /**
     * 是否校准图像
     */
    public boolean enableVideoRotateInRending = true;
    /**
     * true 使用16KHz发送音频给服务器，false,使用8KHZ发送
     */
    public boolean useSampleRate16K_HZ = false;
    /**
     * true使用48KHZ采样 false使用44.1KHZ采样
     */
    public boolean useSampleRate48K_HZ = false;
    /**
     * true 用抬起听筒时从听筒输出声音，false 用hfp输出声音
     */
    public boolean useSoundStreamMusic = false;
    /**
     * 是否开启高质量音乐保存
     */
    public boolean enableHighQualityMusic = false;
    /**
     * 是否开启回声抑制
     */
    public boolean enableEffectAcousticEchoCanceler = true;
    /**
     * 本地显示旋转
     */
    public int localRenderRotation = 0;
    /**
     * 是否打开评价界面开关
     */
    public boolean isOpenEvaluation = true;
    /**
     * 是否支持接通状态下添加成员
     */
    public boolean enableAddMember = true;
    /**
     * 是否支持邀请人加成员时展示呼叫文档
     */
    public boolean enableAddMemberInDoc = true;
    /**
     * 是否显示View的全屏按钮
     */
    public boolean enableVideoFullScreen = false;
    /**
     * 是否开启选择家庭医生
     */
    public boolean enableActivate = true;
    /**
     * 是否显示咨询类型选择器
     */
    public boolean enableMedical = true;
    /**
     * 消息拉取相关配置
     */
    public MessageOptions messageOptions;
    /**
     * 自定义预览尺寸
     */
    public boolean enableCustomPreviewSize = false;
    /**
     * 是否显示会员信息
     */
    public boolean enableVipInfo = true;
    /**
     * TV 上显示的 SloganTip
     */
    public String mCompanySloganTip;
    /**
     * SDK 呼叫医生或者自己平台人员的EXT字符串
     */
    public String mExtensionString;
    /**
     * 设置SDK内部拉去医讯的时候头部的标题
     */
    public String messageTitle;
    public String mImei;
    /**
     * 合作者ID
     */
    public String mCoopId;
    /**
     * 是否显示TV的企业标语
     */
    public boolean enableTvSlogan = false;
    /**
     * 关闭音视频呼叫
     */
    public boolean isCloseCameraCall = false;
    /**
     * 是否关闭更多功能
     */
    public boolean isCloseMoreFunc = false;
    /**
     * 是否隐藏摄像头
     */
    public boolean isHiddenCamera = false;
    /**
     * push context
     */
    public Context applicationContext = null;
    /**
     * push config 需要透传结构
     */
    public HHPushConfig pushConfig;
    /**
     * 显示QR
     */
    public boolean isShowTVQr = false;
    /**
     * 音频相关设置
     */
    public String audioSampleEx = null;
    /**
     * The -1 defaults for audioQuality and bgVolume reach HHConfig unchanged.
     */
    public int audioQuality = -1;
    public int bgVolume = -1;
    /**
     * TV 上传照片的QR尺寸
     */
    public int tvPhotoQrSize = -1;
    /**
     * Only isFloatVideoWin is renamed on the way into HHConfig, as floatVideoWin; the other five
     * keep their names there.
     */
    public boolean isFloatVideoWin = false;
    public boolean showHeadPhone = false;
    public boolean showInBlackPage = false;
    public boolean enableCustomCamera = false;
    public boolean customFrontCamera = false;
    public boolean permissionPreHint = false;
    /**
     * Fixed at construction with no setter. HHConfig.setPid ignores it when it is null or empty,
     * so a blank id keeps the PID already configured.
     */
    private String sdkProductId;

    public HHSDKOptions(String pid) {
        sdkProductId = pid;
    }

    public String getSdkProductId() {
        return sdkProductId;
    }

    /**
     * Starts from the constructor defaults and changes only three fields. Once applied,
     * HHConfig.isSound and isTV report true, so getOpenEvaluation returns false even though
     * isOpenEvaluation stays true.
     */
    public static HHSDKOptions defaultSoundOption(String pid) {
        HHSDKOptions options = new HHSDKOptions(pid);
        options.isOpenCamera = false;
        options.mOrientation = 0;
        options.mDeviceType = DeviceType.SOUND;
        return options;
    }
}

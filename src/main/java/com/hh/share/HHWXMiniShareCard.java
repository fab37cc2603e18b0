package com.hh.share;

import android.content.Context;

import com.galmenix.android.sdk.module.share.HHWXShareMiniCardApi;

/**
 * 微信分享至小程序
 */
public class HHWXMiniShareCard extends HHWXShareMiniCardApi {
    /**
     * 分享至微信小程序，此实现不做任何处理
     *
     * @param context       context
     * @param programId     小程序用户名
     * @param programIdPath 小程序路径
     */
    @Override
    public void onShareToWXMiniProgram(Context context, String programId, String programIdPath) {
    }
}

/*
 * Holds one product right of a user as read from the rights list, and decides whether it appears
 * among the more functions. canShowInMoreFunction combines the type filter in notShow, an optional
 * JSON rule, the icon, the status and a display name.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;

import java.io.Serializable;

public class UserRights implements Serializable {
    public String tips;
    public String title;
    public Boolean checkExpire;
    public String rule;
    public String productRightStatus;
    public String serviceName;
    public String icon2;
    public Integer serviceNum;
    public Long id;
    public String serviceType;
    public String serviceBeginTime;
    public String serviceExpTime;
    public String thirdOrderId;
    public String forwardUrl;

    private boolean notShow(){
        // 无类型或 common、expert、drug 类型的权益不在更多功能中展示
        return TextUtils.isEmpty(serviceType)
                || TextUtils.equals(serviceType,"common")
                || TextUtils.equals(serviceType,"expert")
                || TextUtils.equals(serviceType,"drug");
    }

    /**
     *  是否可在更多功能中展示
     * @return true：是，false：不是
     */
    public boolean canShowInMoreFunction(){
       // An empty rule allows showing; otherwise the rule is parsed as JSON and its isShowUser
       // flag decides, and a null parse result also allows it.
       boolean canShow = TextUtils.isEmpty(rule);
       if (!canShow){
           FuncItemInfo.RuleJson json = new Gson().fromJson(rule,FuncItemInfo.RuleJson.class);
           canShow = json == null || json.isShowUser;
       }
       // The title wins over serviceName, and a right with neither is hidden.
       String name = TextUtils.isEmpty(title) ? serviceName: title;
       // All conditions must hold, so any status other than "normal", or a serviceType of "drug",
       // hides the right even when it has an icon.
       return !notShow() && !TextUtils.isEmpty(icon2)
               && TextUtils.equals(productRightStatus,"normal") && canShow && !TextUtils.isEmpty(name);
    }
}

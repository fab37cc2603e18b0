/*
 * Describes one entry of the "more functions" grid, built from a UserRights or VipRight, and runs
 * its click flow. A click with a non-empty rule loads family members, optionally lets the user
 * pick one, then either starts a call of the item's serviceType or opens forwardUrl with query
 * parameters appended. The rule string is parsed with Gson into RuleJson each time it is needed,
 * and its flags choose member selection, call versus service, and a real-name check. The context
 * given to doClick is stored and used by every later step, including async callbacks.
 */
package com.galmenix.android.sdk.module.home.right;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserRights;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.permission.PermissionManager;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 底部更多功能数据结构
 */
public final class FuncItemInfo implements AdapterEntity {
    /**
     * View type that getItemType reports to the adapter for every item of this class.
     */
    public static final int FUNC = 10000;

    private final HHTips mTips = new HHTips();
    private HHMembersDC mMembersDC; //数据请求
    public String mIcon, mTitle;
    /**
     * Assigned only in doClick and null before the first click; each later click replaces it.
     */
    private Context mContext;
    public HHUserPro mLoginUser;
    public String rule;
    public String serviceType;
    public String forwardUrl;

    public FuncItemInfo(String title, String icon) {
        this.mTitle = title;
        this.mIcon = icon;
    }

    public static FuncItemInfo create(UserRights data, HHUserPro loginUser) {
        // The title falls back to serviceName when data.title is null or empty.
        String title = TextUtils.isEmpty(data.title) ? data.serviceName : data.title;
        FuncItemInfo info = new FuncItemInfo(title, data.icon2);
        info.mLoginUser = loginUser;
        info.rule = data.rule;
        info.serviceType = data.serviceType;
        info.forwardUrl = data.forwardUrl;
        return info;
    }

    public static FuncItemInfo create(VipRight data, HHUserPro loginUser) {
        // Unlike the UserRights factory, the title is taken as-is with no fallback.
        FuncItemInfo info = new FuncItemInfo(data.title, data.icon2);
        info.mLoginUser = loginUser;
        info.rule = data.rule;
        info.serviceType = data.serviceType;
        info.forwardUrl = data.forwardUrl;
        return info;
    }

    @Override
    public int getItemType() {
        return FUNC;
    }

    /**
     * An item whose rule is null or empty does nothing when clicked.
     */
    public void doClick(Context ctx) {
        mContext = ctx;
        if (!TextUtils.isEmpty(rule)) doShowMemberSelect();
    }


    private void doShowMemberSelect() {
        mTips.showProgress(mContext);
        createMembersDC().getMembers(new HHDataControllerListener() {
            @Override
            public void onResult(boolean result, String errorMessage) {
                try{
                    mTips.hideProgress(mContext);
                    if (result)
                        doShowMembers();
                    else
                        mTips.errorTips(mContext, errorMessage);
                } catch (Exception ex) {
                    Logger.e(" createMembersDC().getMembers error:" + ex.getMessage());
                }
            }
        });
    }

    private void doShowMembers() {
        // A rule that parses to null stops the flow silently.
        RuleJson ruleJson = new Gson().fromJson(rule, RuleJson.class);
        if (ruleJson == null) return;
        // local is the account's own user from the loaded members; doCall checks its phone before
        // the chosen member is checked.
        final HHUserPro local = createMembersDC().mData.user;
        // With isChooseMember set, a dialog picks the target. Otherwise the account user is both
        // local and target.
        if (ruleJson.isChooseMember) {
            CallDialog.onlySelectMember(mContext, createMembersDC().mData, new CallDialog.OnOnlySelectMember() {
                @Override
                public void onSelect(HHUserPro user) {
                    doAfterSelectUser(local, user);
                }
            });
        } else {
            if (createMembersDC().mData != null) {
                final HHUserPro from = createMembersDC().mData.user;
                doAfterSelectUser(local, from);
            }
        }
    }

    private void doAfterSelectUser(HHUserPro local, HHUserPro userPro) {
        try{
            if (userPro == null) {
                Logger.e("doAfterSelectUser userPro is null ");
                return;
            }
            RuleJson ruleJson = new Gson().fromJson(rule, RuleJson.class);
            if (ruleJson == null) {
                Logger.e("doAfterSelectUser json is null ");
                return;
            }
            // A member without a token falls back to the cached login token; this token is used
            // only on the service path.
            String userToken = userPro.userToken;
            if (TextUtils.isEmpty(userToken)) {
                userToken = Caches.getUserToken(mContext);
            }
            // isCall defaults to true, so a rule that omits it makes a call.
            if (ruleJson.isCall) {
                doCall(local, userPro);
            } else {
                forService(userPro, userToken, ruleJson);
            }
        } catch (Exception ex) {
            Logger.e("doAfterSelectUser error:" + ex.getMessage());
        }
    }

    private void doCall(HHUserPro local, HHUserPro userPro) {
        // The account user is checked first, then the target; either failing opens the edit-member
        // dialog and stops.
        if (CallExpertCheck.isExpertPhoneNull(local)) {
            DialogCommon.alertEditMember(mContext, local);
            return;
        } else if (userPro.needAddInfo()) {
            DialogCommon.alertEditMember(mContext, userPro);
            return;
        }

        final String userToken;
        final String videoToken = userPro.userToken;
        if (TextUtils.isEmpty(videoToken)) {
            userToken = Caches.getUserToken(mContext);
        } else {
            userToken = videoToken;
        }
        if (mContext instanceof Activity) {
            PermissionManager.getInstance().requestCameraAudioPermissions(mContext,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            CallVerify.callWithType(mContext, serviceType, userToken);
                        }
                    });
        } else {
            CallVerify.callWithType(mContext, serviceType, userToken);
        }
    }

    private void forService(HHUserPro userPro, String userToken, RuleJson json) {
        // The URL is built before the auth check, so it carries the same token that the check
        // uses.
        final String url = getServiceUrl(userToken, json);
        if (json.isNeedAuth) {
            mTips.showProgress(mContext);
            final HHUserInfoDC dc = new HHUserInfoDC(mContext);
            dc.getUserInfo(userToken, (suc, msg) -> {
                mTips.hideProgress(mContext);
                // A successful lookup of an unauthenticated user goes to real-name verification
                // with that token; a failed lookup only shows the error.
                if (suc && (dc.mData != null) && dc.mData.auth)
                    doService(userPro, url);
                else if (suc)
                    SDKRoute.goRealName(mContext, userToken, RealName.SCENE.MORE, null);
                else
                    mTips.errorTips(mContext, msg);
            });
        } else {
            doService(userPro, url);
        }
    }

    private void doService(HHUserPro userPro, String url) {
        // Members that still need info get the edit dialog instead of the service page.
        if (userPro.needAddInfo())
            DialogCommon.alertEditMemberForService(mContext, userPro);
        else
            SDKRoute.browser(mContext, url);
    }

    private HHMembersDC createMembersDC() {
        if (mMembersDC == null) mMembersDC = new HHMembersDC(mContext);
        return mMembersDC;
    }

    /**
     * Builds the query from source, type, optional title and token, and isNeedCheck. HashMap gives
     * no fixed order for these before createLinkString joins them.
     */
    private String getServiceUrl(String userToken, RuleJson json) {
        Map<String, Object> params= new HashMap<>();
        params.put("source", "user");
        params.put("type", serviceType);
        if (!TextUtils.isEmpty(mTitle))
            params.put("title", mTitle);
        if (!TextUtils.isEmpty(userToken))
            params.put("realPatientUserToken", userToken);
        params.put("isNeedCheck", json.isNeedCheck);

        String srt = HHStringUtils.createLinkString(params, true);
        // Example: for "/page" the result is "/page?" plus the query; for "/page?a=1" it is
        // "/page?a=1&" plus the query.
        if (forwardUrl.contains("?"))
            return forwardUrl + "&" + srt;
        else
            return forwardUrl + "?" + srt;
    }

    /**
     * Filled by Gson by field name. Gson uses the implicit no-arg constructor, so isCall and
     * isShowUser stay true when the JSON omits them, and the other flags stay false.
     */
    public final static class RuleJson implements Serializable {
        boolean isNeedAuth;
        // 是否需要进行外挂系统的用户状态检查
        boolean isNeedCheck;
        // 展示家属列表选择器
        boolean isChooseMember;
        // 展示呼叫、服务
        boolean isCall = true;
        public boolean isShowUser = true;
    }


}

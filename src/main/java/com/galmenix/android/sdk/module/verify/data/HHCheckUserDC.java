/*
 * Resolves a patient's full user record from a member uuid or a token and hands it to a
 * LoadComplete callback. The uuid path checks the cached logged-in user, then the member list. Any
 * token it finds, or one given directly, goes through loadByToken. One HHTips instance shows
 * progress around each network step and shows errors, and on failure the callback is not called.
 */
package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.uikit.widget.HHTips;

/**
 * 就诊人资料校验数据层：通过成员列表查找目标成员，再通过用户信息接口补全用户信息。
 */
public class HHCheckUserDC {
    private final Context mContext;
    private final HHTips mTips = new HHTips();

    public HHCheckUserDC(Context context) {
        this.mContext = context;
    }

    public static HHCheckUserDC create(Context context) {
        return new HHCheckUserDC(context);
    }

    public void loadConfirmData(long uuid, LoadComplete completeListener) {
        UserExtension userInfo = Caches.getUserInfo(mContext);
        // 账号变更后，从用户列表获取token，再通过token获取用户信息
        if (uuid == 0 || (userInfo != null && userInfo.uuid == uuid)) {
            loadByToken(Caches.getUserToken(mContext), completeListener);
            return;
        }
        mTips.showProgress(mContext);
        final HHMembersDC membersDC = new HHMembersDC(mContext);
        membersDC.getMembers((success, msg) -> {
            if (success && membersDC.mData != null && membersDC.mData.haveList()) {
                for (HHUserPro user : membersDC.mData.memberList) {
                    // Null entries and other uuids are skipped, and the return below stops at the
                    // first match.
                    if (user == null || user.uuid != uuid) continue;
                    if (!TextUtils.isEmpty(user.userToken)) {
                        loadByToken(user.userToken, completeListener);
                    } else {
                        // A member with no token cannot be looked up further, so its list entry is
                        // delivered as it is.
                        mTips.hideProgress(mContext);
                        completeListener.onLoad(user);
                    }
                    return;
                }
            }
            // Reached on request failure, an empty list or no matching uuid, with fallback text
            // when msg is empty.
            mTips.hideProgress(mContext);
            mTips.errorTips(mContext, TextUtils.isEmpty(msg) ? "user not found" : msg);
        });
    }

    public void loadConfirmData(String accountId,
                                LoadComplete completeListener) {
        // The accountId is passed straight through as the token for the user-info request.
        loadByToken(accountId, completeListener);
    }


    private void loadByToken(String token,
                             LoadComplete completeListener) {
        mTips.showProgress(mContext);
        final HHUserInfoDC infoDC = new HHUserInfoDC(mContext);
        infoDC.getUserInfoExt(token, (success, msg) -> {
            mTips.hideProgress(mContext);
            if (success) {
                // On success the parsed user info is read from infoDC.mData.
                completeListener.onLoad(infoDC.mData);
            } else {
                mTips.errorTips(mContext, msg);
            }
        });
    }

    public interface LoadComplete {
        void onLoad(HHUserPro userInfoDTO);
    }
}

/*
 * Loads the logged-in user. It first asks InitUserDC to refresh the SDK's user info, then fetches
 * the login user through HHUserInfoDC. On success it maps the result to the app's User with
 * UserMapper, stores it in mData and UserCache, and reports to the listener.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.app.patient.module.user.entity.User;
import com.orhanobut.logger.Logger;

public class UserInfoDC extends HHDataController<User> {

    public UserInfoDC(Context context) {
        super(context);
    }

    public void getUserInfo(HHDataControllerListener listener) {
        try {
            // An exception here is only logged, so the login-user request below still runs.
            new InitUserDC(mContext).refreshUserInfo(null);
        } catch (Exception e1) {
            Logger.e("UserInfoDC refreshUserInfo error:" + e1.getMessage());
        }
        HHUserInfoDC dc = new HHUserInfoDC(mContext);
        dc.getLoginUser((isSuccess, error) -> {
            // mData and the cache change only on success with data present. The listener, if not
            // null, hears the outcome either way.
            if (isSuccess && dc.mData != null) {
                mData = UserMapper.fromHHUserPro(dc.mData);
                UserCache.cacheInfo(mData, mContext);
            }
            if (listener != null)
                listener.onResult(isSuccess, error);
        });
    }


}

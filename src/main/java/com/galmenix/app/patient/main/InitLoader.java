/*
 * Runs a single startup step: init() asks a lazily created UserInfoDC to fetch user info. The
 * controller's result reaches the InitListener through mUserListener, as success with an empty
 * message or as failure with the controller's own message.
 */
package com.galmenix.app.patient.main;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.app.patient.module.user.data.UserInfoDC;

public class InitLoader {
    public interface InitListener {
        /**
         * 初始化结果
         */
        void onResult(boolean success, String message);
    }
    private final InitListener mListener;
    private UserInfoDC mUserInfo;
    private final Context mContext;
    private final HHDataControllerListener mUserListener = (success, message) -> {
        if(success) doCallback(true, "");
        else doCallback(false, message);
    };

    public InitLoader(Context context, InitListener listener) {
        mListener = listener;
        mContext = context;
    }

    public void init() {
        getUserInfoDC().getUserInfo(mUserListener);
    }

    /**
     * 结果回调
     */
    private void doCallback(boolean success, String errorMessage) {
        // A null listener is accepted, and the result is then dropped.
        if (mListener != null)
            mListener.onResult(success, errorMessage);
    }

    private UserInfoDC getUserInfoDC(){
        // Created on first use and then reused, so repeated init() calls share one controller.
        if(mUserInfo == null) mUserInfo = new UserInfoDC(mContext);
        return mUserInfo;
    }
}

package com.galmenix.android.sdk.module.verify;

import android.app.Activity;
import android.widget.Toast;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.orhanobut.logger.Logger;

/**
 * Face verification of a member before a call. It needs the face recognition service on the
 * device, which is not available here, so the user is told it can't be done.
 */
public class FaceVerify {
    private final Activity mActivity;

    public FaceVerify(Activity activity) {
        mActivity = activity;
    }

    public void startForFaceSdk(HHUserPro user, String serviceType, boolean isGuardian) {
        Logger.e("FaceVerify no face service, serviceType=" + serviceType + " guardian=" + isGuardian);
        Toast.makeText(mActivity, R.string.hh_face_verify_unavailable, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Collects a display name and an optional photo during registration, then passes them with the
 * phone and timezone from the launching Intent to InitFirstAct. mPhotoUrl is filled only when the
 * inherited upload reports success, so pressing next before that sends no photo.
 */
package com.galmenix.app.patient.module.user.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.init.InitFirstAct;
import com.galmenix.app.patient.uikit.PhotoViewModel;

public class RegisterViewModel extends PhotoViewModel {
    public final View.OnClickListener mNextClick = view -> {
        doNext();
    };

    public final View.OnClickListener mIconClick = view -> {
        iconClick();
    };

    public final ObservableField<String> mName = new ObservableField<>();
    private final UserInfoBody mBody = new UserInfoBody();
    private String mPhotoUrl;

    public RegisterViewModel(Activity context, Intent intent) {
        super(context);
        // A null Intent leaves phone and timezone null, and UserInfoBody.getBody later drops empty
        // fields.
        if (intent != null) {
            mBody.mPhone = intent.getStringExtra("phone");
            mBody.mTimeZone = intent.getStringExtra("timezone");
        }
    }

    private void doNext() {
        if (HHCommonUI.isFastClick()) return;
        String name = mName.get();
        if (name != null) name = name.trim();
        // Trimming first makes a name of only spaces count as empty, so it is rejected.
        if (TextUtils.isEmpty(name)) {
            errorTips(R.string.hp_register_name_error);
            return;
        }
        success();
    }

    private void success() {
        Intent intent = new Intent(mContext, InitFirstAct.class);
        // The name is read and trimmed again here rather than passed in, so the stored value
        // matches what doNext checked.
        String name = mName.get();
        if (name != null) name = name.trim();
        mBody.mName = name;
        mBody.mPhoto = mPhotoUrl;
        // UserInfoBody is Serializable, so the whole body travels as one extra under the key body.
        intent.putExtra("body", mBody);
        mContext.startActivity(intent);
    }

    public void upload(String photo) {
        upload(photo, new OnUploadListener() {
            @Override
            public void onSuccess(String photoUrl) {
                mPhotoUrl = photoUrl;
            }

            @Override
            public void onFail() {

            }
        });
    }
}

package com.galmenix.android.sdk.module.video.invite;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;

/**
 * Hears which member the invite dialog picked, and when it closed.
 */
public interface OnInviteDialogListener {
    void onSelect(MemberAdapterEntity entity, HHUserPro user);

    void onDismiss();
}

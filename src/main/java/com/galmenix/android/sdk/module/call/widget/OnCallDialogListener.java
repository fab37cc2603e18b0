/*
 * Callbacks the member-selection popup and its selection handling report to the caller.
 */
package com.galmenix.android.sdk.module.call.widget;

import com.galmenix.android.sdk.module.account.HHUserPro;

public interface OnCallDialogListener {
    void onCall(String name);

    void onForceCall(long id);

    void onEdit(HHUserPro user);

    void onAddMember();

    void onDismiss();
}

/*
 * Turns a tapped row into one listener action. The first callback refreshes the account user from
 * the network when a cached user exists. The second callback then maps the position to a member,
 * the add-member action or a tip. For a member it chooses between editing details, a forced call
 * by uuid, or a normal call by user token. When the context is an Activity, it asks for camera and
 * audio permission first.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.permission.PermissionManager;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

public class DialogCallback {


    public static void callback(Context context, int position, Members members, OnCallDialogListener listener) {
        // Without cached user info no fetch is made. A failed fetch also goes on with null, which
        // the next method replaces with the list's own user.
        if (Caches.getUserInfo(context) != null) {
            HHUserInfoDC info = new HHUserInfoDC(context);
            info.getUserInfo(Caches.getUserToken(context), (success, data) -> {
                if (success) {
                    callback(context, position, members, info.mData, listener);
                } else {
                    callback(context, position, members, null, listener);
                }
            });
        } else {
            callback(context, position, members, null, listener);
        }
    }

    public static void callback(Context context, int select, Members data, HHUserPro info, OnCallDialogListener listener) {
        HHUserPro selectMember = null;
        try {
            // The account holder falls back to data.user. It is used below for the expert phone
            // check, not for the selected member.
            if (info == null && data != null) info = data.user;
            if (data == null) {
                //没有会员列表数据,只显示本人信息
                if (select == 0) {
                    selectMember = info;
                }
            } else {
                if (data.haveList() && select < data.memberList.size()) {
                    selectMember = data.memberList.get(select);
                } else {
                    // A position past the members is the add row that convertName appends last. If
                    // no member can be added, a tip is shown and onDismiss is reported.
                    if (data.canAddMember()) {
                        listener.onAddMember();
                    } else {
                        new HHTips().errorTips(context, context.getString(R.string.hh_add_member_max_tips));
                        if (null != listener) {
                            listener.onDismiss();
                        }
                    }
                }
            }
            if (null == selectMember) return;

            // This check runs before the member's own details are checked, and it sends the
            // account holder, not the chosen member, to onEdit.
            if (CallExpertCheck.isExpertPhoneNull(info)) {
                if (listener != null) listener.onEdit(info);
                return;
            }

            // 是否需要补充信息
            if (selectMember.needAddInfo()) {
                // With the skip switch on, a member who is missing details is still called, but by
                // uuid through onForceCall instead of by token.
                if(HHConfig.isSkipEditMember){
                    // 跳过填写信息, 需要检查权限
                    if (listener != null) {
                        // Outside an Activity no permission request is made, so the call goes
                        // ahead directly. A denial ends with onDismiss.
                        if(context instanceof Activity){
                            HHUserPro finalSelectMember = selectMember;
                            PermissionManager.getInstance().requestCameraAudioPermissions((Activity)context,new PermissionManager.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    listener.onForceCall(finalSelectMember.uuid);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    listener.onDismiss();
                                }
                            });
                        }else{
                            listener.onForceCall(selectMember.uuid);
                        }
                    }
                } else{
                    if (listener != null) listener.onEdit(selectMember);
                }
            } else {
                if (listener != null) {
                    if(context instanceof Activity){
                        HHUserPro finalSelectMember = selectMember;
                        PermissionManager.getInstance().requestCameraAudioPermissions((Activity)context,new PermissionManager.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                listener.onCall(finalSelectMember.userToken);
                            }

                            @Override
                            public void onPermissionDenied() {
                                listener.onDismiss();
                            }
                        });
                    }else{
                        listener.onCall(selectMember.userToken);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the shared call state is released; no listener method is
            // called in this case.
            Logger.e("DialogCallback error:" + e.getMessage());
            LocalState.getInstance().release();
        }
    }
}

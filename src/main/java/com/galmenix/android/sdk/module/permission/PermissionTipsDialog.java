/*
 * Static helpers that show a non-cancelable explanation dialog before a permission request. Each
 * method returns without showing anything when the activity is null or finishing, and in that case
 * its callback never runs. Confirming dismisses the dialog and then runs the callback, which
 * PermissionManager uses to start the system request. The methods differ mainly in their message
 * text. Only the combined tip adds a cancel button, and that button just dismisses the dialog.
 */
package com.galmenix.android.sdk.module.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galmenix.android.sdk.R;

/**
 * 权限预提示对话框工具类
 */
public class PermissionTipsDialog {

    /**
     * 显示权限预提示对话框
     * @param activity Activity上下文
     * @param positiveCallback 确认按钮回调
     */
    public static void showCameraAudioPermissionTips(Activity activity, Runnable positiveCallback) {
        // When this returns early, the caller's request is never made, because the request lives
        // inside the callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // With no cancel button and setCancelable(false), confirming is the only way to close this
        // dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.hh_permission_camera_audio_message)
                .setPositiveButton(R.string.hh_permission_request_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first and then the callback runs; a null
                        // callback just closes the dialog.
                        dialog.dismiss();
                        if (positiveCallback != null) {
                            positiveCallback.run();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Same flow as the camera/audio tip, using the storage message.
     */
    public static void showMediaPermissionTips(Activity activity, Runnable positiveCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.hh_permission_storage_message)
                .setPositiveButton(R.string.hh_permission_request_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (positiveCallback != null) {
                            positiveCallback.run();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }
    /**
     * PermissionManager.requestMediaPermissions uses this one; its message covers camera plus
     * storage.
     */
    public static void showCameraMediaPermissionTips(Activity activity, Runnable positiveCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.hh_permission_camera_storage_message)
                .setPositiveButton(R.string.hh_permission_request_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (positiveCallback != null) {
                            positiveCallback.run();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }
    /**
     * 显示组合权限预提示对话框（带取消按钮）
     * @param activity Activity上下文
     * @param positiveCallback 确认按钮回调
     */
    public static void showAllPermissionTips(Activity activity, Runnable positiveCallback) {
        // The only variant with a cancel button, so here the user can refuse without any request
        // being made.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.hh_permission_all_message)
                .setPositiveButton(R.string.hh_permission_request_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (positiveCallback != null) {
                            positiveCallback.run();
                        }
                    }
                })
                .setNegativeButton(R.string.hh_permission_request_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only dismisses; positiveCallback is not run, and the caller
                        // receives no notice of the refusal.
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
}

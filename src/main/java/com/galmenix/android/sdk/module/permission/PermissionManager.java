/*
 * Runs camera/audio and camera/storage permission requests for an activity and routes the later
 * result to the caller's callback. A request method first checks the current permissions and calls
 * back at once if they are granted. Otherwise it stores the callback and a weak reference to the
 * activity, then asks the system, either directly or after a tip dialog when
 * HHConfig.permissionPreHint is set. The activity's result handler must then call
 * handlePermissionResult or handleMediaPermissionResult, which re-checks the permissions, invokes
 * the stored callback and clears all state. A single shared instance holds a single activity
 * reference, so a second request replaces the first one's activity before its result is handled.
 */
package com.galmenix.android.sdk.module.permission;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.log.PointManager;

import java.lang.ref.WeakReference;

/**
 * 权限管理器
 */
public class PermissionManager {
    
    /**
     * Weak, so a pending request does not keep the activity alive; release clears it.
     */
    private WeakReference<Activity> mContext = null;

    // 回调接口
    public interface PermissionCallback {
        void onPermissionGranted();
        /**
         * Empty by default, so callers may handle only the granted case.
         */
        default void onPermissionDenied() {

        };
    }

    /**
     * Held between a request and its matching handle call; release clears this callback and the
     * media one.
     */
    private PermissionCallback permissionCallback;
    private PermissionCallback permissionMediaCallback;
    private static PermissionManager instance;

    /**
     * Created lazily on the first call and reused afterwards, so all callers share the stored
     * activity and callbacks.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * 请求权限，包含预提示功能
     * @param context 上下文
     * @param callback 权限结果回调
     */
    public void requestCameraAudioPermissions(Context context, PermissionCallback callback) {
        // A context that is not an Activity is ignored, and no callback is invoked.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            mContext = new WeakReference<>(activity);
            
            if (PermissionUtils.havePermission(context)) {
                // 权限已授予
                if (callback != null) {
                    callback.onPermissionGranted();
                }
                // Clears a callback left by an earlier unfinished request, so a later
                // handlePermissionResult does not fire it.
                permissionCallback = null;
            } else {
                PointManager.addCommonAction(context,"noCameraOrAudioPermission", null);
                // Stored before prompting, so handlePermissionResult can reach it once the user
                // answers.
                permissionCallback = callback;
                
                // 显示预提示
                if (HHConfig.permissionPreHint) {
                    // The system request starts only after the user confirms the tip; if the
                    // activity is finishing, the tip is skipped and no request is made.
                    PermissionTipsDialog.showCameraAudioPermissionTips(activity, () -> {
                        PermissionUtils.askForPermissions(activity);
                    });
                } else {
                    PermissionUtils.askForPermissions(activity);
                }
            }
        }
    }

    public void requestMediaPermissions(Context context, PermissionCallback callback) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            mContext = new WeakReference<>(activity);

            // Camera, read and write storage must all be held; missing any one of them starts the
            // request.
            if (PermissionUtils.haveCamera(context)
                    && PermissionUtils.haveReadSdcard(context)
                    && PermissionUtils.haveWriteSdCard(context)) {
                // 权限已授予
                if (callback != null) {
                    callback.onPermissionGranted();
                }
                permissionMediaCallback = null;
            } else {
                permissionMediaCallback = callback;
                // 显示预提示
                if (HHConfig.permissionPreHint) {
                    PermissionTipsDialog.showCameraMediaPermissionTips(activity, () -> {
                        PermissionUtils.askMediaPermissions(activity);
                    });
                } else {
                    PermissionUtils.askMediaPermissions(activity);
                }
            }
        }
    }

    /**
     * 处理权限请求结果
     * @param showDialog 是否显示拒绝提示对话框
     */
    public void handlePermissionResult(boolean showDialog) {
        // If no request is pending or the activity was collected, state is cleared and no callback
        // runs.
        if (mContext == null || mContext.get() == null) {
            release();
            return;
        }

        Activity activity = mContext.get();
        // Re-checks the actual permission state instead of relying on the request result.
        if (PermissionUtils.havePermission(activity)) {
            // 权限已授予
            PointManager.addCommonAction(activity, "CameraOrAudioPermissionGranted", null);
            if (permissionCallback != null) {
                permissionCallback.onPermissionGranted();
            }
        } else {
            // 权限被拒绝
            if (permissionCallback != null) {
                permissionCallback.onPermissionDenied();
            }
            // 显示权限被拒绝的提示对话框
            if (showDialog) {
                // This dialog offers only a settings button and cannot be cancelled.
                showPermissionDeniedDialog(activity);
            }
        }
        
        // Clearing after either outcome means each stored callback fires at most once through this
        // handler.
        release();
    }

    /**
     * 处理权限请求结果
     */
    public void handlePermissionResult() {
        // Shows the denied dialog by default.
        handlePermissionResult(true);
    }

    public void handleMediaPermissionResult() {
        // Unlike the camera/audio handler, it logs nothing and shows no dialog on denial.
        if (mContext != null && mContext.get() != null) {
            Activity activity = mContext.get();
            if (PermissionUtils.haveCamera(activity)
                    && PermissionUtils.haveReadSdcard(activity)
                    && PermissionUtils.haveWriteSdCard(activity)) {
                if (permissionMediaCallback != null) {
                    permissionMediaCallback.onPermissionGranted();
                }
            } else {
                if (permissionMediaCallback != null) {
                    permissionMediaCallback.onPermissionDenied();
                }
            }
        }
        
        // This also clears the camera/audio callback, so a pending request of that kind on the
        // shared instance loses its callback.
        release();
    }

    /**
     * 显示权限拒绝对话框
     */
    private void showPermissionDeniedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.hp_call_permission_tips)
                .setPositiveButton(activity.getString(R.string.hh_permission_alert_setting), (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtils.goPermissionSetting(activity);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 释放资源
     */
    private void release() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        permissionCallback = null;
        permissionMediaCallback = null;
    }

}

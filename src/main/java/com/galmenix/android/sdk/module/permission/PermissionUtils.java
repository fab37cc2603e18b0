package com.galmenix.android.sdk.module.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests the runtime permissions the SDK needs. Results come back to the activity's
 * onRequestPermissionsResult under these codes: 1000 camera and microphone, 1001 camera and
 * storage, 10002 camera or storage for a file chooser, 10003 location. The "WithTips" requests
 * first say why in a dialog.
 */
public final class PermissionUtils {
    private static final int CODE_CALL = 1000;
    private static final int CODE_MEDIA = 1001;
    private static final int CODE_CHOOSER = 10002;
    private static final int CODE_LOCATION = 10003;

    private PermissionUtils() {
    }

    /**
     * Camera and microphone, as a video call needs.
     */
    public static boolean havePermission(Context context) {
        return granted(context, Manifest.permission.CAMERA) && granted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean haveCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    /**
     * Reading pictures: from Android 13 the media permission, before it external storage.
     */
    public static boolean haveReadSdcard(Context context) {
        return granted(context, readPermission());
    }

    /**
     * From Android 10 the app writes its own files without a permission.
     */
    public static boolean haveWriteSdCard(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean haveLocation(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void askForPermissions(Activity activity) {
        request(activity, CODE_CALL, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void askForPermissionsWithTips(Activity activity) {
        tips(activity, R.string.hh_permission_camera_audio_message, () -> askForPermissions(activity));
    }

    public static void askMediaPermissions(Activity activity) {
        request(activity, CODE_MEDIA, Manifest.permission.CAMERA, readPermission(), writePermission());
    }

    public static void askCameraPermissionsWithTips(Activity activity) {
        tips(activity, R.string.hh_permission_camera_message,
                () -> request(activity, CODE_CHOOSER, Manifest.permission.CAMERA));
    }

    public static void askPhotosPermissionsWithTips(Activity activity) {
        tips(activity, R.string.hh_permission_storage_message,
                () -> request(activity, CODE_CHOOSER, readPermission(), writePermission()));
    }

    public static void askLocationPermissions(Activity activity) {
        request(activity, CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Opens the system page of this app, where the user can grant what was refused.
     */
    public static void goPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static boolean granted(Context context, String permission) {
        return permission == null
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static String writePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? null : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Asks only for what is not granted yet; when everything is, nothing is asked and no result
     * comes.
     */
    private static void request(Activity activity, int code, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(activity, permission)) missing.add(permission);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), code);
        }
    }

    private static void tips(Activity activity, int message, Runnable then) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.hh_permission_request_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    then.run();
                })
                .setCancelable(false)
                .show();
    }
}

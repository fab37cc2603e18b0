/*
 * Static helpers shared across the app for display metrics, package info, dialogs, clipboard,
 * locale, process and permission checks. init must run before dip2px or the screen fields are
 * read, because they stay zero until then. Placing a phone call goes from the confirmation dialog
 * in call to doCall, which requests CALL_PHONE at runtime and falls back to PermissionCheck.alert
 * when it is denied. Most helpers catch and log exceptions instead of throwing, returning an empty
 * string where a value is expected.
 */
package com.galmenix.app.patient.application;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.utils.PermissionRecord;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.Locale;

public class AppUtils {
    /**
     * Screen metrics in pixels, filled only by init; screenMin and screenMax hold the short and
     * long sides whatever the orientation.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static int screenMin = 0;
    public static int screenMax = 0;
    public static float density = 0f;

    /**
     * Reads metrics from the application context, so a null context leaves every field at its
     * previous value.
     */
    public static void init(Context mContext){
        if (mContext == null) return;
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenMin = Math.min(screenWidth, screenHeight);
        screenMax = Math.max(screenWidth, screenHeight);
        density = dm.density;
    }

    private AppUtils(){

    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28; before init
     * density is 0 and every value becomes 0.
     */
    public static int dip2px(float dpValue) {
        return (int)(dpValue * density + 0.5f);
    }

    /**
     * Absolute gap between display height and the view's measured height; an unmeasured view has
     * height 0, so the whole display height comes back.
     */
    public static int screenOffset(Activity activity, View target){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return Math.abs(dm.heightPixels - target.getMeasuredHeight());
    }

    /**
     * Reads a manifest meta-data string; a missing meta-data bundle throws inside the try and
     * yields "", while a missing key yields null.
     */
    public static String getCoopId(Context context){
       try {
           ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
           return info.metaData.getString("com.hh.coop.id");
       }catch (Exception e){
           Logger.e(e.toString());
       }
        return "";
    }

    /**
     * Single-button notice whose button only dismisses; any failure building or showing it is
     * logged and swallowed.
     */
    public static void alertNotify(Context context, String content){
        try {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setMessage(content);
            builder.addAction(R.string.hp_know, (dialog, index) -> {
                dialog.dismiss();
            });
            builder.show();
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    public static String getVersionStr(Context context) {
        return "v" + getVersionName(context);
    }

    /**
     * Turns an array resource into resource ids, with 0 for entries that are not references; the
     * TypedArray is recycled once all ids are copied.
     */
    public static int[] getResArray(Context context, int resId){
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        int[] resIds = new int[typedArray.length()];
        for (int i=0; i<resIds.length; ++i){
            resIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return resIds;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return "";
    }

    /**
     * If no installed app handles the market URI, startActivity throws and the exception is only
     * logged.
     */
    public static void openApplicationMarket(Context context, String appPkg) {
        try {
            String str = "market://details?id=" + appPkg;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            context.startActivity(localIntent);
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    /**
     * 拨打电话
     * @param content
     */
    public static void call(Context context, String content){
        // Nothing is dialed until the confirm button; cancel just closes the dialog.
        try {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle(R.string.hh_alert_tips);
            builder.setMessage(context.getString(R.string.hp_call_tel_confirm, content));
            builder.addAction(R.string.hh_cancel, (dialog, index) -> {
                dialog.dismiss();
            });
            builder.addAction(R.string.hp_call_confirm_btn, (dialog, index) -> {
                dialog.dismiss();
                doCall(context, content);
            });
            builder.show();
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    /**
     * On grant the permission is checked again before ACTION_CALL starts, so the call only starts
     * when the system reports CALL_PHONE as granted; on denial an explanatory alert is shown.
     */
    private static void doCall(Context context, String content) {
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted( granted -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + content));
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    context.startActivity(intent);
                })
                .onDenied(denied -> {
                    PermissionCheck.alert(context, R.string.hh_permission_tel);
                })
                .start();
    }

    /**
     * Finishes every activity in the task affinity, then calls onTerminate directly; for
     * HPApplication that cleans up and calls System.exit(0), ending the process.
     */
    public static void exitApp(Activity context) {
        if (context == null) {
            return;
        }
        ActivityCompat.finishAffinity(context);
        context.getApplication().onTerminate();
    }

    public static void copy(String content, Context context) {
        copyWithTips(content, context,  context.getString(R.string.hp_copy));
    }

    /**
     * A null or empty tips string copies silently; otherwise a long toast is shown centered on
     * screen.
     */
    public static void copyWithTips(String content, Context context, String tips){
        try {
            ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(content);
            if(!TextUtils.isEmpty(tips)) {
                Toast toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    public static void clearCopy(Context context) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Clearing is done by overwriting the clipboard with empty text.
            clipboardManager.setText("");
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Compares only the language, so Chinese in any region, such as zh-TW, returns true.
     */
    public static boolean isZhCN(Context context){
        Configuration cfg = context.getResources().getConfiguration();
        Locale locale = cfg.locale;
        // From Android N the first entry of the locale list is used instead of the older single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.getLocales().get(0);
        }
        String language = locale.getLanguage();
        return language.equalsIgnoreCase("zh");
    }

    /**
     * Returns just the language code of the primary locale, e.g. "ar" for ar-EG; isAr and the
     * app's SDK language setting rely on it.
     */
    public static String getLocalStr(Context context){
        Configuration cfg = context.getResources().getConfiguration();
        Locale locale = cfg.locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.getLocales().get(0);
        }
        return locale.getLanguage();
    }

    public static boolean isAr(Context context) {
       String language = getLocalStr(context);
       return language.equalsIgnoreCase("ar");
    }

    /**
     * The main process is named after the package, so secondary processes or an unresolved name
     * ("") give false.
     */
    public static boolean isMainProcess(Context context){
        return context.getApplicationContext().getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Scans running processes for this pid; if none matches, "" is returned.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * Permission checks; camera always alerts when the permission is missing, haveStorage alerts
     * only on request, the others never alert.
     */
    public static class PermissionCheck{

        /**
         * Returns true when there is no adapter or an exception occurs, so only an existing but
         * disabled adapter yields false.
         */
        public static boolean isBlueToothEnable(){
            try {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null){
                    return bluetoothAdapter.isEnabled();
                }
            }catch (Exception e){
                Logger.e("isBlueToothEnable error:"+e.getMessage());
            }
            return true;
        }

        public static boolean haveBlueTooth(Context context){
            return checkPermission(context, Manifest.permission.BLUETOOTH);
        }

        /**
         * An empty name is rejected; below API 23 permissions are granted at install, so the
         * result is true.
         */
        public static boolean checkPermission(Context context, String permission){
            if(TextUtils.isEmpty(permission)) return false;
            if(Build.VERSION.SDK_INT >=23 &&
                    ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }

        /**
         * Same rule as checkPermission, applied to fine location.
         */
        public static boolean haveLocation(Context context){
            // Android6.0后，定位需要定位权限，没有授权则定位不了地理位置
            if (Build.VERSION.SDK_INT >= 23
                    &&
                    ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }

        /**
         * True only when fine location is denied on API 23+ and PermissionRecord has recorded a
         * refusal, so a first-time denial without a record gives false.
         */
        public static boolean noLocation(Context context) {
            return  Build.VERSION.SDK_INT >= 23
                    && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                    && PermissionRecord.Companion.isRefuseLocation(context);
        }

        /**
         * Unlike checkPermission there is no API level check, so the result comes from
         * checkSelfPermission alone on every version.
         */
        public static boolean haveStorage(Context context, boolean showAlert){
            if(ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED){
                if (showAlert)
                    alert(context, R.string.hh_permission_storage);
                return false;
            }
            return true;
        }

        public static boolean camera(Context context){
            if(ActivityCompat.checkSelfPermission(context,Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED){
                alert(context, R.string.hh_permission_camera);
                return false;
            }
            return true;
        }

        public static boolean audio(Context context){
            return ActivityCompat.checkSelfPermission(context,Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Shared alert with a title, the given message resource and one OK button that only
         * dismisses.
         */
        public static void alert(Context context, int msg){
            try {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setTitle(R.string.hh_alert_tips);
                builder.setMessage(msg);
                builder.addAction(R.string.hh_ok, (dialog, index) -> {
                    dialog.dismiss();
                });
                builder.show();
            }catch (Exception e){
                Logger.e(e.toString());
            }
        }
    }
}

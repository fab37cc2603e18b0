/*
 * Helpers for process identity, collection emptiness and the role of a call participant. The
 * current process name is read from /proc/<pid>/cmdline, with ActivityManager polling as a
 * fallback, and isMainProcess compares that name with the package name. isDoctor asks
 * OrderMemberAccessDC for the member's access record and reports to its listener from the
 * controller callback. The listener gets onError for bad input, a failed request or missing data.
 */
package com.galmenix.android.sdk.lego.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.video.data.OrderMemberAccessDC;
import com.galmenix.android.sdk.module.video.data.entity.OrderMemberAccessVo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;

public final class SdkUtils {
    public static boolean isMainProcess(Context ctx) {
        if (ctx == null) return false;
        String processName = getProcessName(ctx);
        String mainProcessName = ctx.getApplicationContext().getPackageName();
        // A null context, a null name or any name differing from the package name gives false.
        return mainProcessName.equals(processName);
    }

    public static String getProcessName(Context context) {
        String processName = getProcessFromFile();
        // The file read returns null only when it throws. An empty file yields an empty string, so
        // the ActivityManager fallback does not run in that case.
        if (processName == null) {
            processName = getProcessNameByAM(context);
        }
        return processName;
    }

    private static String getProcessFromFile() {
        BufferedReader reader = null;
        try {
            // cmdline holds the argument strings separated by zero bytes, and ISO-8859-1 maps each
            // byte to exactly one char.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first zero byte or at end of file (-1), so only the first
            // argument, the process name, is kept.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Blocks the calling thread, sleeping 100 ms between tries, until the list holds an entry with
     * this pid and a non-empty name; it returns null only when the service is missing. An
     * interrupt is printed and the loop goes on.
     */
    private static String getProcessNameByAM(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        String processName = null;
        // Retry until the current process shows up in the running process list
        while (true) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike isMainProcess, checks whether any listed running process carries the package name, so
     * a secondary process can ask about the main one. A null context, service or list gives false.
     */
    public static boolean isMainProcessLive(Context context) {
        if (context == null) return false;
        String processName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isSelf(Context context, String mCustom) {
        // TextUtils.equals treats two nulls as equal, so a null mCustom matches when the cached
        // UUID is also null.
        return TextUtils.equals(mCustom, Caches.getUUID(context));
    }

    /**
     * A null context or empty mCustom fails at once on the caller's thread; orderId is passed on
     * unchecked. The result is true only when the returned role equals "doctor" exactly, case
     * included. A null listener simply receives nothing.
     */
    public static void isDoctor(Context context, String orderId, String mCustom, final IsDoctorListener listener){
        if(context == null || TextUtils.isEmpty(mCustom)){
            if(listener != null) listener.onError();
            return;
        }
        // Declared final so the callback can read mData from it after the request completes.
        final OrderMemberAccessDC accessDC = new OrderMemberAccessDC(context);
        accessDC.access(orderId, mCustom, new HHDataControllerListener() {
            @Override
            public void onResult(boolean b, String s) {
                if(!b || accessDC.mData == null){
                    if(listener != null) listener.onError();
                    return;
                }
                if(listener != null){
                    listener.onResult(TextUtils.equals("doctor", ((OrderMemberAccessVo) accessDC.mData).role));
                }
            }
        });
    }

    /**
     * Package-private, so only code in this package can implement it. onResult receives whether
     * the member's role is doctor.
     */
    interface IsDoctorListener{
        void onResult(boolean b);
        void onError();
    }
}

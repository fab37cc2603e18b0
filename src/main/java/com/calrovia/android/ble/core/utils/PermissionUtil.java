/*
 * Reports whether the app both declares a permission in its manifest and currently holds it. A
 * null context, package manager, package name or permission gives false, as does a package lookup
 * failure, which is logged.
 */
package com.calrovia.android.ble.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.annimon.stream.Optional;

public class PermissionUtil {

  public static boolean checkPermission(Context context, String permission) {
    try {
      if ((context != null) && (context.getPackageManager() != null)
          && (context.getPackageName() != null) && (permission != null)) {

        // Get permissions info from manifest
        PackageManager pm = context.getPackageManager();
        String[] permissions = pm
            .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;

        if ((permissions != null) && (permissions.length != 0)) {
          for (String requested : permissions) {
            // declared in the manifest and granted
            if (permission.equalsIgnoreCase(requested)
                && (pm.checkPermission(requested, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED)) {
              return true;
            }
          }
        }
        return false;
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
    }
    return false;
  }
}

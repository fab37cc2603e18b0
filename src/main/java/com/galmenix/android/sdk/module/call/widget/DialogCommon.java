/*
 * Static helpers that show the SDK's alert dialogs and attach the protocol link to a text view.
 * Each helper builds and shows its dialog inside a try/catch and logs any failure. When the dialog
 * fails, the two edit-member alerts fall back to routing straight to member editing, while the
 * other alerts only log. The one- and two-button variants call an optional listener before
 * dismissing. The variants that return a Dialog return null when showing fails.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.orhanobut.logger.Logger;

public final class DialogCommon {
    /**
     * A null view is ignored. Otherwise the view gets the protocol text, and a click opens the
     * agreement page through the SDK browser route.
     */
    static void protocol(TextView protocol) {
        if (protocol != null) {
            protocol.setText(R.string.hh_call_protocol_str);
            protocol.setOnClickListener(
                    v -> SDKRoute.browser(v.getContext(), "https://sec.provider.example/patient_web/agreement/index.html"));
        }
    }

    public static void alertEditMember(Context context, HHUserPro user) {
        // The dialog is non-cancelable, so the user has to pick a button. Confirming dismisses the
        // dialog first and then routes to member editing.
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (d, w) -> {
                        d.dismiss();
                        SDKRoute.editMember(context, user);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the user is sent to member editing without
            // confirmation, so the edit step still happens.
            Logger.e("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMember(context, user);
        }
    }

    /**
     * This follows the same flow as alertEditMember but uses the service-specific message. Both
     * the confirm button and the failure fallback route through editMemberAndNotCall.
     */
    public static void alertEditMemberForService(Context context, HHUserPro user) {
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member_for_service)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (d, w) -> {
                        d.dismiss();
                        SDKRoute.editMemberAndNotCall(context, user);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMemberAndNotCall(context, user);
        }
    }

    /**
     * This uses the AndroidX builder with the default theme and is cancelable, so the user can
     * also close it without the button. Failures are only logged.
     */
    public static void alertOnlyForMainUser(Context context) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setMessage(R.string.hh_third_service_cannot_for_member)
                    .setPositiveButton(R.string.hh_alert_i_known, (d, w) -> d.dismiss())
                    .setCancelable(true)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void alertWith1Button(Context context, int res, AlertOneButtonListener listener) {
        try {
            // The listener runs before dismiss. The dialog is non-cancelable, so the user closes
            // it by pressing this button.
            new AlertDialog.Builder(context).setMessage(res).setPositiveButton(R.string.hh_alert_i_known, (d, w) -> {
                if (listener != null) listener.submit();
                d.dismiss();
            }).setCancelable(false).show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * This String-message overload returns the shown Dialog so the caller can dismiss it later. It
     * returns null when creation or showing throws.
     */
    public static Dialog alertWith1Button(Context context, String res, AlertOneButtonListener listener) {
        try {
            return new AlertDialog.Builder(context).setMessage(res).setPositiveButton(R.string.hh_alert_i_known,
                    (d, w) -> {
                        if (listener != null) listener.submit();
                        d.dismiss();
                    }).setCancelable(false).show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
        return null;
    }

    public static Dialog alertWith2Button(Context context, String message, String confirmStr,
                                          String cancelStr, AlertListener listener) {
        try {
            return new androidx.appcompat.app.AlertDialog.Builder(context, R.style.hh_sdk_dialog).setMessage(message)
                    .setPositiveButton(confirmStr == null ? context.getResources().getString(R.string.hh_alert_common_submit) : confirmStr, (d, w) -> {
                        if (listener != null) listener.submit();
                        d.dismiss();
                    })
                    .setNegativeButton(cancelStr == null ? context.getResources().getString(R.string.hh_alert_common_cancel) : cancelStr, (d, w) -> {
                        if (listener != null) listener.cancel();
                        d.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertWith2Button error:" + e.getMessage());
        }
        return null;
    }

    /**
     * In this resource-id overload, all three texts are string resources and no defaults are
     * substituted.
     */
    public static Dialog alertWith2Button(Context context, int message, int confirm, int cancel, AlertListener listener) {
        try {
            return new androidx.appcompat.app.AlertDialog.Builder(context, R.style.hh_sdk_dialog).setMessage(message)
                    .setPositiveButton(confirm, (d, w) -> {
                        if (listener != null) listener.submit();
                        d.dismiss();
                    })
                    .setNegativeButton(cancel, (d, w) -> {
                        if (listener != null) listener.cancel();
                        d.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertWith2Button error:" + e.getMessage());
        }
        return null;
    }

    public interface AlertOneButtonListener {
        void submit();
    }

    /**
     * In the two-button alerts, submit is called from the positive button and cancel from the
     * negative button, each before the dialog is dismissed.
     */
    public interface AlertListener {
        void submit();

        void cancel();
    }
}

/*
 * Drives an in-call payment prompt from a JSON message. The message is parsed into a pay URL, a
 * drug order id and a formatted amount, which are shown on a bottom confirm sheet. A Pay tap calls
 * the notify-doctor-paying endpoint and opens the URL with payNow=1 in a bottom web dialog, while
 * cancel or close on the sheet sends the cancel request instead. Both dialogs share the pending
 * ids, the paying flag and a session counter, which hideByDoctor and release bump so that dismiss
 * callbacks from dialogs they close do nothing.
 */
package com.galmenix.android.sdk.module.video.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.log.WmpLog;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.uikit.widget.dialog.HHBottomWebDialog;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

public class VideoPayHelper {
    /**
     * Supplies the call's order id attached to each log event; without a source the logs carry
     * null.
     */
    public interface OrderIdSource {
        String getOrderId();
    }

    private final Context mContext;
    private HHBottomWebDialog mDialog;
    private Dialog mConfirm;
    private TextView mAmountView;
    private OrderIdSource mOrderIdSource;
    /**
     * Pay URL and drug order id from the latest message, kept until a payment, cancel, close or
     * reset clears them.
     */
    private String pendingJumpUrl;
    private String pendingDrugOrderId;
    /**
     * Set from the Pay tap until the web dialog is closed or the helper is reset; it blocks
     * repeated Pay taps.
     */
    private boolean paying;
    /**
     * Incremented by hideByDoctor and release; a web dialog remembers the value it opened with and
     * ignores its own dismiss once the two differ.
     */
    private int session;

    public VideoPayHelper(Context context) {
        mContext = context;
    }

    public void setOrderIdSource(OrderIdSource source) {
        mOrderIdSource = source;
    }

    /**
     * Takes the raw JSON message. A second message while the sheet is open only refreshes its
     * amount and pending ids, and any message while the pay page is up is dropped.
     */
    public void show(String jumpUrl) {
        if (HHConfig.isTV() || HHConfig.isSound()) return;
        if (mDialog != null && mDialog.isShowing()) return;
        if (isHostFinishing()) return;
        // Unparsable or non-object input shows nothing and leaves the pending ids untouched.
        PayMessage msg = parseMessage(jumpUrl);
        if (msg == null) return;
        pendingDrugOrderId = msg.drugOrderId;
        pendingJumpUrl = msg.jumpUrl;
        if (mConfirm != null && mConfirm.isShowing()) {
            bindAmount(msg.amount);
            return;
        }
        
        mConfirm = new Dialog(mContext, R.style.HHUI_BottomSheet);
        mConfirm.setContentView(R.layout.dialog_video_pay_confirm);
        // Back and outside taps cannot dismiss the sheet, so it closes only through its buttons or
        // this helper.
        mConfirm.setCancelable(false);
        mConfirm.setCanceledOnTouchOutside(false);
        Window w = mConfirm.getWindow();
        if (w != null) {
            // Clearing the decor padding and using MATCH_PARENT width lets the sheet span the full
            // screen width.
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Window 高度随内容，gravity 将其贴靠到底部
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            w.setAttributes(lp);
        }
        mAmountView = mConfirm.findViewById(R.id.hh_pay_confirm_amount);
        bindAmount(msg.amount);
        mConfirm.findViewById(R.id.hh_pay_confirm_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFromConfirm();
            }
        });
        mConfirm.findViewById(R.id.hh_pay_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFromConfirm();
            }
        });
        mConfirm.findViewById(R.id.hh_pay_confirm_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNow();
            }
        });
        // The identity check keeps a late dismiss of an older sheet from clearing a newer one.
        mConfirm.setOnDismissListener(dialog -> {
            if (mConfirm == dialog) {
                mConfirm = null;
                mAmountView = null;
            }
        });
        mConfirm.show();
        WmpLog.send(mContext, action("VideoPayHelper show confirm", pendingDrugOrderId), orderId());
    }

    /**
     * Doctor-side close: logs only when a dialog is on screen, then resets the same way as
     * release.
     */
    public void hideByDoctor() {
        if (isShowing()) {
            WmpLog.send(mContext, action("VideoPayHelper doctor close", pendingDrugOrderId), orderId());
        }
        // Bumping the session before closing the web dialog makes its dismiss callback skip the
        // user-close log and reset.
        session++;
        pendingDrugOrderId = null;
        pendingJumpUrl = null;
        paying = false;
        dismissConfirm();
        dismissDialog();
    }

    /**
     * Resets all pending state and closes both dialogs without logging.
     */
    public void release() {
        session++;
        pendingDrugOrderId = null;
        pendingJumpUrl = null;
        paying = false;
        dismissConfirm();
        dismissDialog();
    }

    /**
     * An empty URL shows a missing-URL toast and leaves the sheet open, where the user can still
     * cancel.
     */
    private void payNow() {
        if (paying) return;
        if (TextUtils.isEmpty(pendingJumpUrl)) {
            Logger.e("VideoPayHelper pay skip: empty jumpUrl");
            Toast.makeText(mContext, HHI18n.getString(mContext, R.string.hh_pay_url_missing), Toast.LENGTH_SHORT).show();
            return;
        }
        paying = true;
        WmpLog.send(mContext, action("VideoPayHelper pay now", pendingDrugOrderId), orderId());
        // The notification is sent with no listener, and is skipped when there is no drug order
        // id.
        if (!TextUtils.isEmpty(pendingDrugOrderId)) {
            new NotifyDoctorPayingDC(mContext).notify(pendingDrugOrderId, null);
        }
        String url = appendPayNow(pendingJumpUrl);
        // The sheet closes before the web dialog opens; paying stays true until that dialog is
        // dismissed.
        dismissConfirm();
        showWeb(url);
    }

    private void showWeb(String url) {
        // When the activity is finishing, paying is reset so that a later Pay tap is not blocked.
        if (isHostFinishing()) {
            paying = false;
            return;
        }
        Logger.e("VideoPayHelper show url=" + WmpLog.page(url));
        // Captures the session so the dismiss callback can tell a user close from a reset done by
        // hideByDoctor or release.
        int session = this.session;
        mDialog = new HHBottomWebDialog.HHBottomWebDialogBuilder(mContext)
                .setTitle(HHI18n.getString(mContext, R.string.hh_pay_in_video_title))
                .setHeight(0.90f)
                .setUrl(url)
                .setShowLoading(true)
                .setHideProgress(true)
                .setInterceptCloseScheme(true)
                .build();
        mDialog.setOnDismissListener(dialog -> {
            // Clears the reference only if it still points at this dialog; then, only for a close
            // in the same session, logs it and clears the pending payment.
            if (mDialog == dialog) mDialog = null;
            if (session != this.session) return;
            WmpLog.send(mContext, action("VideoPayHelper user close pay", pendingDrugOrderId), orderId());
            paying = false;
            pendingDrugOrderId = null;
            pendingJumpUrl = null;
        });
        mDialog.show();
    }

    private void cancelFromConfirm() {
        // Copies the id first because it is cleared before the request goes out; the sheet still
        // closes when the id is empty.
        String drugOrderId = pendingDrugOrderId;
        WmpLog.send(mContext, action("VideoPayHelper user cancel", pendingDrugOrderId), orderId());
        pendingDrugOrderId = null;
        dismissConfirm();
        if (TextUtils.isEmpty(drugOrderId)) {
            Logger.e("VideoPayHelper cancel skip: empty drugOrderId");
            return;
        }
        new CancelNotifyUserPayDC(mContext).cancel(drugOrderId, null);
    }

    /**
     * Does nothing until the confirm view exists; an amount of "12.50" displays as "¥12.50".
     */
    private void bindAmount(String amount) {
        if (mAmountView == null) return;
        // amount 不传或解析失败时不展示金额
        if (TextUtils.isEmpty(amount)) {
            mAmountView.setVisibility(View.GONE);
            return;
        }
        mAmountView.setText("¥" + amount);
        mAmountView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both references even when the sheet was already hidden.
     */
    private void dismissConfirm() {
        if (mConfirm != null && mConfirm.isShowing()) mConfirm.dismiss();
        mConfirm = null;
        mAmountView = null;
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    private boolean isShowing() {
        return (mConfirm != null && mConfirm.isShowing())
                || (mDialog != null && mDialog.isShowing());
    }

    private String orderId() {
        return mOrderIdSource != null ? mOrderIdSource.getOrderId() : null;
    }

    /**
     * Adds the drug order id to a log action when present, e.g. "pay now" with "D1" gives "pay now
     * drugOrderId=D1".
     */
    private static String action(String action, String drugOrderId) {
        if (TextUtils.isEmpty(drugOrderId)) return action;
        return action + " drugOrderId=" + drugOrderId;
    }

    private boolean isHostFinishing() {
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }

    /**
     * A URL that already contains payNow= is left as is; otherwise the separator is chosen, e.g.
     * "/pay" becomes "/pay?payNow=1" and "/pay?a=1" becomes "/pay?a=1&payNow=1".
     */
    private static String appendPayNow(String jumpUrl) {
        if (jumpUrl.contains("payNow=")) return jumpUrl;
        return jumpUrl + (jumpUrl.contains("?") ? "&" : "?") + "payNow=1";
    }

    /**
     * Returns null for empty or non-object input and on any parse exception; missing keys just
     * leave the fields null and the amount empty.
     */
    private PayMessage parseMessage(String source) {
        if (TextUtils.isEmpty(source)) return null;
        try {
            JsonElement element = new JsonParser().parse(source);
            if (element == null || !element.isJsonObject()) return null;
            JsonObject object = element.getAsJsonObject();
            PayMessage message = new PayMessage();
            message.jumpUrl = optString(object, "jumpUrl");
            message.drugOrderId = optString(object, "drugOrderId");
            // payMoney 为空时回退 payAmount
            String payMoney = formatAmount(object.get("payMoney"));
            if (TextUtils.isEmpty(payMoney)) {
                payMoney = formatAmount(object.get("payAmount"));
            }
            message.amount = payMoney;
            return message;
        } catch (Exception e) {
            Logger.e("VideoPayHelper parse fail: " + e.getMessage());
            return null;
        }
    }

    /**
     * Null for absent, JSON null or non-primitive values; numbers come back as text.
     */
    private static String optString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) return null;
        return element.getAsString();
    }

    /**
     * 将金额节点格式化为两位小数的金额字符串（如 23850.00）。
     * 支持数字字段与数字字符串，字符串无法解析时原样返回。
     * 取不到金额返回空字符串，调用方据此决定是否展示。
     */
    private static String formatAmount(JsonElement element) {
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) return "";
        try {
            com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
            // Numbers and numeric strings both round to two places with a dot under Locale.US,
            // e.g. 12.5 gives "12.50" and " 3 " gives "3.00"; "abc" falls into the catch and is
            // returned as is.
            if (primitive.isNumber()) {
                double value = element.getAsDouble();
                return String.format(Locale.US, "%.2f", value);
            }
            String text = element.getAsString();
            if (TextUtils.isEmpty(text)) return "";
            double value = Double.parseDouble(text.trim());
            return String.format(Locale.US, "%.2f", value);
        } catch (Exception e) {
            try {
                return element.getAsString();
            } catch (Exception ignored) {
                return "";
            }
        }
    }

    /**
     * Request config for both drug-pay endpoints: the caller gives the path, login is required,
     * and the response parses to an empty model.
     */
    private static class DrugPayQueryConfig extends HHJwtRequestConfig {
        private final String mPath;
        private final String mDrugOrderId;

        DrugPayQueryConfig(String path, String drugOrderId) {
            mPath = path;
            mDrugOrderId = drugOrderId;
        }

        @Override
        public String getPath() {
            return mPath;
        }

        @Override
        public Type parserType() {
            return new com.google.gson.reflect.TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public Map<String, String> getQuery() {
            // LinkedHashMap keeps insertion order; without a drug order id the query is empty.
            Map<String, String> query = new java.util.LinkedHashMap<>();
            if (!TextUtils.isEmpty(mDrugOrderId)) {
                query.put("drugOrderId", mDrugOrderId);
            }
            return query;
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }

    /**
     * Sends the drug order id to the notifyDoctorPaying path through HHJwtDC.
     */
    private static class NotifyDoctorPayingDC extends HHJwtDC<HHEmptyModel> {
        NotifyDoctorPayingDC(Context context) {
            super(context);
        }

        void notify(String drugOrderId, HHDataControllerListener listener) {
            request(new DrugPayQueryConfig("/familyappdrug/web/v1/user/notifyDoctorPaying", drugOrderId), listener);
        }
    }

    /**
     * Sends the drug order id to the cancelNotifyUserPay path.
     */
    private static class CancelNotifyUserPayDC extends HHJwtDC<HHEmptyModel> {
        CancelNotifyUserPayDC(Context context) {
            super(context);
        }

        void cancel(String drugOrderId, HHDataControllerListener listener) {
            request(new DrugPayQueryConfig("/familyappdrug/web/v1/user/cancelNotifyUserPay", drugOrderId), listener);
        }
    }

    /**
     * Fields parsed from one pay message; amount is already formatted or empty.
     */
    private static class PayMessage {
        String jumpUrl;
        String drugOrderId;
        String amount;
    }
}

/*
 * Loads an expert consultation order's details by order id and turns the raw response into an
 * ExpertDetailResult. ExpertDetailConfig posts the order id and the cached user token and names
 * the private FamOrderDetailVo as the parse type. The toResult mapper passed to request then
 * converts that into the result model. The conversion rebuilds the doctor from the response's
 * doctor block when it is present, copies the order fields, and turns the order time into epoch
 * milliseconds through parseExpertTime.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHLoginModel;
import com.galmenix.android.sdk.module.video.data.entity.ExpertDetailResult;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 专家订单详情：调用 {@code POST /family-order/web/v1/order/famOrderDetail}，
 * 并将回包 FamOrderDetailVo 映射为 ExpertDetailResult。
 */
public class ExpertDetailDc extends HHJwtDC<ExpertDetailResult> {

    public ExpertDetailDc(Context context) {
        super(context);
    }

    public void expertDetail(String orderId, HHDataControllerListener listener) {
        // The third argument maps the parsed FamOrderDetailVo into the ExpertDetailResult that
        // this controller is typed on.
        request(new ExpertDetailConfig(orderId, Caches.getUserToken(mContext)), listener,
                ExpertDetailDc::toResult);
    }

    private static class ExpertDetailConfig extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        ExpertDetailConfig(String orderId, String userToken) {
            mBody = new LinkedHashMap<>();
            // A null orderId is sent as an empty string, so the key is never missing from the
            // body.
            mBody.put("orderId", orderId == null ? "" : orderId);
            if (!TextUtils.isEmpty(userToken)) {
                mBody.put("userToken", userToken);
            }
        }

        @Override
        public Type parserType() {
            // The parse type is the raw response shape, not ExpertDetailResult, and toResult
            // bridges the two.
            return new TypeToken<HHNetResponse<FamOrderDetailVo>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/famOrderDetail";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }

    private static ExpertDetailResult toResult(FamOrderDetailVo vo) {
        ExpertDetailResult result = new ExpertDetailResult();
        // A null payload gives an empty result with default fields, never null.
        if (vo == null) {
            return result;
        }

        // A missing isOwe (a null Boolean) counts as false, which avoids a NullPointerException on
        // unboxing.
        result.isOwe = vo.isOwe != null && vo.isOwe;
        result.expert = toDoctor(vo.doctor, vo.expert);
        // With no orderInfo in the response, result.orderInfo is left at its default.
        if (vo.orderInfo != null) {
            ExpertDetailResult.OrderInfo orderInfo = new ExpertDetailResult.OrderInfo();
            orderInfo.orderId = vo.orderInfo.orderId;
            orderInfo.provideType = vo.orderInfo.provideType;
            orderInfo.isPay = vo.orderInfo.isPay;
            orderInfo.price = vo.orderInfo.price;
            orderInfo.time = parseExpertTime(vo.orderInfo.time);
            orderInfo.orderType = vo.orderInfo.orderType;
            result.orderInfo = orderInfo;
        }
        return result;
    }

    /**
     * orderInfo.time 为字符串时的时间格式。
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * orderInfo.time 可能是毫秒时间戳 Number，也可能是 "yyyy-MM-dd HH:mm:ss" 字符串；
     * 全部归一为毫秒时间戳，无法解析时返回 0。
     */
    static long parseExpertTime(Object time) {
        if (time == null) {
            return 0L;
        }
        // Numeric values are truncated to long, so 1500 and 1500.9 both give 1500.
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        // Any other value is turned into a string and trimmed, so " 42 " becomes "42" and parses
        // as 42 below.
        String value = String.valueOf(time).trim();
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignore) {
            // 非纯数字的格式化时间，尝试解析
            try {
                // The pattern is read in the device's default time zone, and Locale.CHINA sets
                // only the locale. Text such as "abc" fails both parses and gives 0.
                Date date = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(value);
                return date == null ? 0L : date.getTime();
            } catch (Exception ignored) {
                return 0L;
            }
        }
    }

    private static HHDoctorInfo toDoctor(FamOrderDetailDoctor doctor, HHDoctorInfo expert) {
        if (doctor == null) {
            // With no doctor block, the response's expert object is returned unchanged and may be
            // null.
            return expert;
        }
        HHDoctorInfo result = new HHDoctorInfo();
        result.doctorid = doctor.doctorId;
        result.name = doctor.name;
        result.title = doctor.title;
        result.photourl = doctor.photoUrl;
        result.license = doctor.license;
        result.login = doctor.login;
        result.department = doctor.department;
        result.speciality = doctor.speciality;
        // workYear 是整数，转成文本
        result.workyear = doctor.workYear == null ? null : String.valueOf(doctor.workYear);
        result.rate = doctor.rate;
        return result;
    }

    private static class FamOrderDetailVo {
        /**
         * Boxed so that an absent value stays null and is told apart from false.
         */
        Boolean isOwe;
        HHDoctorInfo expert;
        FamOrderDetailDoctor doctor;
        RawOrderInfo orderInfo;
    }

    private static class FamOrderDetailDoctor {
        String doctorId;
        String name;
        String title;
        String photoUrl;
        String doctorUserToken;
        String license;
        HHLoginModel login;
        String department;
        String speciality;
        Integer workYear;
        String rate;
    }

    private static class RawOrderInfo {
        String orderId;
        String provideType;
        /**
         * isPay and price are primitives, so they stay 0 unless the response sets them.
         */
        int isPay;
        double price;
        /**
         * Left as Object so that either form of the value can be held, and it is read only through
         * parseExpertTime.
         */
        Object time;
        String orderType;
    }
}

/*
 * Serializable result for an expert's detail: an arrears flag, the expert's info and the current
 * order, whose type tells voice from video.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

public class ExpertDetailResult implements Serializable {

    public boolean isOwe;//是否欠费
    public OrderInfo orderInfo;
    public HHDoctorInfo expert;
    public static class OrderInfo implements Serializable {
        public String orderId;
        public String orderType;//video voice
        public double price;
        public long time;
        public String provideType;// video voice
        public int isPay;// 1 已支付  0 未支付

        /**
         * True when either orderType or provideType is exactly "voice"; a null field just compares
         * false.
         */
        public boolean isVoice() {
            return "voice".equals(orderType) || "voice".equals(provideType);
        }
    }
}

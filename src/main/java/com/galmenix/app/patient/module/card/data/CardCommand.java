/*
 * Holds the string keys that name card commands and groups them into two lists. One is the full
 * list from allCommand and the other is the auto-refresh subset. isCardCommand does not check
 * against either list; it accepts any non-empty string. Each list method builds a new list on
 * every call, so callers get their own copy.
 */
package com.galmenix.app.patient.module.card.data;

import android.text.TextUtils;

import com.google.common.collect.Lists;

import java.util.List;

public class CardCommand {
    /**
     * The value "shareCode" differs from the field name. Like the other fields without public, it
     * is visible only inside this package, so outside code can reach it only through allCommand.
     */
    final static String share = "shareCode";
    /**
     * 名医视频列表
     */
    static final String videoAdv = "videoAdv";
    /**
     * banner广告位
     */
    static final String bannerAdv = "bannerAdv";
    /**
     * 福利优惠
     */
    static final String discount = "discount";
    /**
     * 名医列表
     */
    static final String expertList = "expertList";
    /**
     * 健管项目列表
     */
    static final String buyService = "buyService";
    /**
     * 家庭医生科室列表
     */
    static final String famDoctorDept = "famDoctorDept";
    /**
     * 健康档案
     */
    public static final String summaryByFam = "summaryByFam";
    /**
     * 名医邀请码支付
     */
    static final String appointmentExpertPay = "appointmentExpertPay";
    /**
     * 名医预约通过
     */
    public static final String appointmentExpertSuccess = "appointmentExpertSuccess";
    /**
     * 好大夫
     */
    public static final String  haoNew = "hao";
    /**
     * Distinct from haoNew, whose value is "hao"; both appear in allCommand.
     */
    public static final String  haoForm = "haoForm";
    /**
     * 购药信息
     */
    public static final String buyDrugInformation = "buyDrugInformation";
    /**
     * 推荐医生
     */
    static final String command_recomment_doctor = "command_recomment_doctor";

    public static final String command_appoint_doctor = "command_appoint_doctor";

    public static final String command_doctor_state = "command_doctor_state";

    public static final String appointmentSubmitInfo = "appointmentSubmitInfo";
    /**
     * Shares the value "appointmentInfo" with the next field, so comparing a command against
     * either one matches the same string.
     */
    public static final String  forceAppointDoctor = "appointmentInfo";
    public static final String  appointmentInfo = "appointmentInfo";

    public static final String accompanyDetail = "accompanyDetail";
    public static final String examineDetail = "examineDetail";
    public static final String nurseDetail = "nurseDetail";
    public static final String nurseReport = "nurseReport";
    public static final String psycholFeedback = "psycholFeedback";
    public static final String psycholForm = "psycholForm";
    public static final String psycholTips = "psycholTips";
    public static final String  operationDetail = "operationDetail";
    public static final String  commandProductTips = "commandProductTips";//问诊诊后
    public static final String  drugNoProductUser = "drugNoProductUser";//商家无法提供


    /**
     * The value is "healthReportV2", and this key is left out of allCommand, as is video_feedback.
     */
    public static final String  health_report_v2 = "healthReportV2";//健康报告
    public static final String welcomeTips = "welcomeTips";
    public static final String  drugProductUser = "drugProductUser";//商家可提供
    public static final String drugOrderHangUp = "drugOrderHangUp";
    public static final String nurse_home = "nurse_home";
    public static final String hao_detail = "hao_detail";
    public static final String fastchannel = "fastchannel";
    public static final String fastchannel_detail = "fastchannel_detail";
    public static final String nurse_home_detail = "nurse_home_detail";
    public static final String hao_accompany_detail = "haoAccompanyDetail";
    public static final String hospitalization_accompany_detail = "hospitalizationAccompanyDetail";
    public static final String  hao_accompany = "haoAccompany";
    public static final String  hospitalization_accompany = "hospitalizationAccompany";
    public static final String  command_coop_order_common_detail = "coopOrderCommonDetail";
    public static final String  command_coop_order_common = "coopOrderCommon";
    public static final String  health_appointment = "healthAppointment";
    public static final String  health_appointment_success = "healthAppointmentSuccess";
    public static final String  hospital_success = "hospitalInsureOrderRegSuccess";
    public static final String  health_doctor_info = "healthDoctorInfo";
    public static final String  command_health_report = "healthReport";
    public static final String  video_feedback = "videoFeedback";//问诊评价

    public static final String health_appointment_success_v2 = "healthAppointmentSuccessV2";

    /**
     * Returns 49 entries in a fixed order but only 48 distinct values, because appointmentInfo and
     * forceAppointDoctor both add "appointmentInfo". Code that counts entries or builds a map from
     * this list sees that value twice.
     */
    static public List<String> allCommand() {
        String[] array = { expertList
                , summaryByFam
                , buyDrugInformation
                , famDoctorDept
                , command_recomment_doctor
                , appointmentExpertPay
                , videoAdv
                , bannerAdv
                , appointmentExpertSuccess
                , discount
                , buyService
                , share
                , command_appoint_doctor
                ,command_doctor_state
                ,commandProductTips
                ,haoForm
                ,drugNoProductUser
                ,drugProductUser
                ,drugOrderHangUp
                ,nurseReport
                ,nurseDetail
                ,psycholTips
                ,psycholForm
                ,psycholFeedback
                ,welcomeTips
                ,haoNew
                ,hao_detail
                ,nurse_home
                ,nurse_home_detail
                ,fastchannel
                ,fastchannel_detail
                ,appointmentSubmitInfo
                ,appointmentInfo
                ,forceAppointDoctor
                ,examineDetail
                ,operationDetail
                ,accompanyDetail
                ,hao_accompany_detail
                ,hospitalization_accompany_detail
                ,hao_accompany
                ,hospitalization_accompany
                ,command_coop_order_common_detail
                ,command_coop_order_common
                ,command_health_report
                ,health_doctor_info
                ,health_appointment_success
                ,health_appointment
                ,health_appointment_success_v2
                ,hospital_success
        };
        // Guava copies the array into a new ArrayList, so changes a caller makes to the list do
        // not reach later calls.
        return Lists.newArrayList(array);
    }

    /**
     * Returns 14 keys, and every one of them also appears in allCommand. Adding a key here without
     * adding it there leaves it out of the full list. Because appointmentInfo shares its value
     * with forceAppointDoctor, that command is covered here too.
     */
    public static List<String> getAutoRefreshCommand() {
        return Lists.newArrayList(
                buyDrugInformation
                ,haoNew
                ,nurse_home
                ,fastchannel
                ,appointmentInfo
                ,hao_accompany
                ,hospitalization_accompany
                ,command_coop_order_common
                ,summaryByFam
                ,command_health_report
                ,health_doctor_info
                ,health_appointment_success
                ,health_appointment
                ,health_appointment_success_v2
        );
    }

    /**
     * Only null or "" give false; any other string gives true, e.g. "xyz", even though it is in
     * neither list.
     */
    public static boolean isCardCommand(String command) {
        if (TextUtils.isEmpty(command)) return false;
        return true;
    }

}

/*
 * Doctor info extended with video provide types and a video consultation price.
 */
package com.galmenix.app.patient.module.expert.entity;

public class ExpertInfoModel extends HHDoctorInfo {
    // 视频支持的provideTypes
    public String famprovidetypes;
    // 视频问诊价格
    public float famExpertVideoPrice;
}

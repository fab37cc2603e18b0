/*
 * Serializable doctor profile whose public fields are filled directly and read by the expert view
 * models. Three helpers derive display values: the raw photo URL, a list photo that falls back to
 * the logo, and a name-and-hospital line.
 */
package com.galmenix.app.patient.module.expert.entity;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.data.entity.HHLoginModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 医生信息
 */
public class HHDoctorInfo implements Serializable {
    public HHLoginModel login;
    public String name;
    public String phoneno;
    public String brief;
    public String department;
    public String speciality;
    public String title;
    public String introduction;
    public String hospitalid;
    public String license;
    public String doctorid;
    public String nurseid;
    public String hospital;
    public String photourl;
    public int ishospitalvisible;
    public ArrayList<String> diseaseList;
    public String todayreply;
    public String replyaverage;
    public String descn;
    /**
     * Starts at -1 rather than 0, so an unset status can be told apart from a real value.
     */
    public int expertstatus = -1;
    public String expertStatusDesc;
    public int activityNumber = 0;
    public String serviceTypeStatus;

    public HHDoctorInfo agentManager;

    public String expertid;

    public String id;

    public String logo;

    public float videodiscountprice;

    public float feidaodiscountprice;

    public float discountprice;

    public String providetype;

    public String MDTId;

    public float price;

    public float videoprice;

    public float expertPrice;

    public float feidaoprice;

    public int istest;

    public String cardurl2;

    /**
     * Returns photourl as is, with no fallback.
     */
    public String SqureUrl() {
        return photourl;
    }

    //我的专家列表专用图片
    public String expertListPhoto() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case switches to the logo.
        if (TextUtils.isEmpty(photourl)) {
            return logo;
        }
        return photourl;
    }

    //专家详情信息
    public String getDoctorInfo() {
        // Joins with two spaces on each side of the bar; a null name or hospital is rendered as
        // the text "null".
        return name + "  |  " + hospital;
    }

    public String specialIcon;

}

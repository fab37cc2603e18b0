/*
 * Serializable record of a person's access to an order: role, name, authorization state, token and
 * photo.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

public class OrderMemberAccessVo implements Serializable {

    public String role;   // 用户角色（family/patient）
    public String name;   // 就诊人姓名
    public Boolean isAuth;// 授权状态（true/false，null为家庭成员）
    public String userToken;    // 当前用户token
    public String photoUrl;      // 当前用户头像
}

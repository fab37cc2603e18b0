/*
 * Converts the SDK's HHUserPro into the app's User by copying fields one by one. It computes age
 * from birthday when the age is missing. The product is carried across classes through a JSON
 * round trip.
 */
package com.galmenix.app.patient.module.user.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.app.patient.common.utils.TimeUtils;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.entity.Product;

public final class UserMapper {

    private UserMapper() {}

    private final static Gson GSON = new Gson();

    public static User fromHHUserPro(HHUserPro pro) {
        // A null source maps to null; UserInfoDC checks for null before calling.
        if(pro == null) return null;
        User user = new User();
        user.uuid = pro.uuid;
        user.userToken = pro.userToken;
        user.videoToken = pro.videoToken;
        user.loginname = pro.loginname;
        user.name = pro.name;
        user.sex = pro.sex;
        user.birthday = pro.birthday;
        // The server's age is kept unless it is empty and birthday is positive, in which case age
        // is computed from birthday. An empty age with birthday 0 is copied as it is.
        user.age = TextUtils.isEmpty(pro.age) && pro.birthday > 0 ? TimeUtils.getAgeStrByBirthday(pro.birthday): pro.age;
        user.photourl = pro.photourl;
        user.relation = pro.relation;
        user.isAccount = pro.isAccount;
        user.auth = pro.auth;
        user.cleanVersion = pro.cleanVersion;
        user.cardInfo = pro.cardInfo;
        user.isExist = pro.isExist;
        user.companyName = pro.companyName;
        user.companyLogo = pro.companyLogo;
        user.pid = pro.pid;
        user.fillUserBaseForm = pro.fillUserBaseForm;
        user.phoneNum = pro.phoneNum;
        user.tencentUserSign = pro.tencentUserSign;
        user.alertFreeForFirst = pro.alertFreeForFirst;
        if(pro.product != null) {
            // Serializing to JSON and back lets fields with matching names carry over between the
            // SDK's product type and Product.
            user.product = GSON.fromJson(GSON.toJson(pro.product), Product.class);
            // Any product marks the user as a member; without one, isMember is not set here.
            user.isMember = true;
        }
        return user;
    }
}

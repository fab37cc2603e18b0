/*
 * Holds a patient account's profile, balances and product-package data as public fields on top of
 * HHUser. It also derives a few values from those fields: product rights fall back from the user's
 * own list to the product's list, and auto-renew, drug permission, gender and birthday presence
 * are computed as flags.
 */
package com.galmenix.app.patient.module.user.entity;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.app.patient.module.vip.entity.Product;
import com.galmenix.app.patient.module.vip.entity.ProductRight;

import java.util.ArrayList;
import java.util.List;

public class User extends HHUser{
    public boolean auth;
    public String sex;
    public String age;
    public long birthday;
    public String relation;
    public String name;
    //用户头像
    public String photourl;
    public float accountMoney;
    public String aidName;
    public String aidPhotoUrl;
    public long aidUuid;
    public String aidUserToken;
    public long updateTime;
    public String hidCardInfo;//脱敏的身份证号
    public String cardInfo; //身份证号
    /**
     * 身份证类型编码
     */
    public String cardTypeCode = "";
    /**
     * 身份证类型
     */
    public String cardTypeDesc = "";
    public int isExist = 1;
    //是否需要填写基本信息
    public boolean fillUserBaseForm;
    public String companyName;
    //身高
    public String height;
    //体重
    public String weight;
    public long createTime;
    //新用户提示
    public String newUserTips;

    public String pid;
    public boolean isMember = false;

    public int sdkProductId;
    public boolean isAccount = false;

    //产品
    public Product product;
    public List<ProductRight> productRightsList;

    /**
     * Returns the user's own list when set, otherwise the product's list, otherwise a new empty
     * list that is not stored, so adding to that list changes nothing on the user.
     */
    public List<ProductRight> getProductRightsList(){
        if (productRightsList != null) return productRightsList;
        if (product != null && product.productRightsList != null) return product.productRightsList;
        return new ArrayList<>();
    }

    /**
     * Joins sex and age with two spaces. An empty age becomes "N" and an empty sex becomes "", so
     * sex "" with age "30" gives "  30".
     */
    public String getBaseInfo(){
        String ageStr = TextUtils.isEmpty(age)? "N": age;
        String sexStr = TextUtils.isEmpty(sex) ? "" : sex;
        return sexStr + "  " + ageStr;
    }

    public String userToken;
    public long existUpdateTime;
    public int cleanVersion;
    //是否已经买了产品包
    public boolean buyProduct;

    /**
     * Starts at -1 so haveDrugPermission reports false until a balance of zero or more is set.
     */
    public float virtualMoney = -1;
    //首次进入提示免费
    public boolean alertFreeForFirst = false;

    public boolean isAutoBuy(){
        if(product != null){
            return product.payRenew;
        }else{
            return false;
        }
    }

    public boolean haveDrugPermission(){
        return virtualMoney >= 0;
    }

    public boolean male(){
        return TextUtils.equals(sex, "男");
    }

    public boolean needEdit(){
        return fillUserBaseForm;
    }

    public boolean haveBirthday(){
        return birthday != 0;
    }
}

/*
 * Holds a purchased VIP product and its rights, and containMoreFunction reports whether any of
 * those rights may appear among the more functions.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;
import java.util.List;

public class VipProduct implements Serializable {
    public int userCnt;
    public String productServiceId;
    public boolean canOrderExpert; // 是否可以预约专家
    public String productStatusDescn;
    public List<VipRight> productRightsList;

    public boolean containMoreFunction(){
        // A null or empty rights list means nothing to show; otherwise the loop stops at the first
        // right that qualifies.
        if (productRightsList == null || productRightsList.isEmpty()){
            return false;
        }else {
            for (VipRight right : productRightsList){
                if (right.canShowInMoreFunction()){
                    return true;
                }
            }
            return false;
        }
    }
}

/*
 * Lists the three payment methods and maps each to its title string, icon drawable and numeric id.
 * Ids turns a stored id back into a type, sending any unknown id to WALLET.
 */
package com.galmenix.app.patient.module.pay.helper;

import com.galmenix.app.patient.R;

public enum PayType {
    WEIXIN, ALI, WALLET;

    public int getTitleRes() {
        switch (this) {
            case WEIXIN:
                return R.string.hp_pay_ways_weixin;
            case ALI:
                return R.string.hp_pay_ways_ali;
            default:
                // WALLET has no title entry of its own, so it shows the app name.
                return R.string.app_name;
        }
    }

    public int getIconRes() {
        switch (this) {
            case WEIXIN:
                return R.drawable.hp_pay_way_weixin;
            case ALI:
                return R.drawable.hp_pay_way_ali;
            default:
                return R.drawable.hp_pay_way_wallet;
        }
    }

    public int getId() {
        switch (this) {
            case WALLET:
                return Ids.WALLET;
            case WEIXIN:
                return Ids.WEIXIN;
            case ALI:
                return Ids.ALI;
        }
        // Covers the compiler's need for a return after the switch; all three constants return
        // inside it.
        return 0;
    }

    public static class Ids {
        static final int WALLET = 0;
        static final int WEIXIN = 4;
        static final int ALI = 3;

        /**
         * Only 4 and 3 are matched; 0 gives WALLET, and so does any other value, such as 7 or -1.
         */
        public static PayType getTypeById(int id) {
            switch (id) {
                case WEIXIN:
                    return PayType.WEIXIN;
                case ALI:
                    return PayType.ALI;
            }
            // default is wallet
            return PayType.WALLET;
        }
    }
}

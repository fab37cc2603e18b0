package com.galmenix.android.sdk.module.drug.rx;

import java.io.Serializable;

/**
 * Buying a prescription drug.
 */
public final class RxBuy {
    private RxBuy() {
    }

    /**
     * The member a prescription is bought for, as the real-name form needs them.
     */
    public static class CheckUser implements Serializable {
        public String name;
        public String phoneNum;
        public String userToken;
        /**
         * The member belongs to the AnTai partner: the form takes their name as given.
         */
        public boolean anTai;

        public boolean isAnTai() {
            return anTai;
        }
    }
}

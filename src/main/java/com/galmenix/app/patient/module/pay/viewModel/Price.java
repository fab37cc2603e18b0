/*
 * Holds a price label. The int constructor also keeps the number and appends the yuan suffix, so 5
 * becomes "5元".
 */
package com.galmenix.app.patient.module.pay.viewModel;

public class Price {
    private final String mPrice;
    public int mIntPrice;

    Price(String price) {
        mPrice = price;
    }

    public Price(int price) {
        mIntPrice = price;
        mPrice = price + "元";
    }

    public String getmPrice() {
        return mPrice;
    }
}

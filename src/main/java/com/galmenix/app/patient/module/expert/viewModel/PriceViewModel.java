/*
 * Serializable price display state. The constructor sets only the shown price; the old price stays
 * null and both flags stay false until set.
 */
package com.galmenix.app.patient.module.expert.viewModel;

import java.io.Serializable;

/**
 * 价格
 * */
public class PriceViewModel implements Serializable {
    // 原价
    public String mOldPrice;
    // 实际价格
    public String mShowPrice;
    // 多个价格
    public boolean showMultiPrices;
    // 最小价格
    public boolean showMinPrice;

    public PriceViewModel(String price) {
        mShowPrice = price;
    }
}

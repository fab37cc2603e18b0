/*
 * Builds lists of PayWay items for the payment screens. Each item takes its title string, icon and
 * numeric id from a PayType, with the title resolved through the given context. payWays offers the
 * wallet only, allWays offers Weixin then Ali, and wexin offers Weixin alone.
 */
package com.galmenix.app.patient.module.pay.helper;

import android.content.Context;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.module.pay.widget.ways.PayWay;

import java.util.ArrayList;
import java.util.List;

public class PayHelper {

    public static List<PayWay> payWays(Context context) {
        List<PayWay> result = Lists.newArrayList();
        result.add(0, createItem(PayType.WALLET, context));
        return result;
    }

    public static List<PayWay> allWays(Context context) {
        ArrayList<PayWay> result = Lists.newArrayList();
        result.add(createItem(PayType.WEIXIN, context));
        result.add(createItem(PayType.ALI, context));
        return result;
    }

    public static List<PayWay> wexin(Context context) {
        ArrayList<PayWay> result = Lists.newArrayList();
        result.add(createItem(PayType.WEIXIN, context));
        return result;
    }

    /**
     * The title is looked up here as a string, so the context must be able to resolve app
     * resources.
     */
    private static PayWay createItem(PayType type, Context context) {
        int id = type.getId();
        String title = context.getString(type.getTitleRes());
        return new PayWay(title, type.getIconRes(), id);
    }
}

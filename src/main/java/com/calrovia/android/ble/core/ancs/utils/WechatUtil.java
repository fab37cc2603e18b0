/*
 * Parses notification bodies shaped like "[n条]sender:text". The title method strips an optional
 * leading count bracket and takes the text before the first colon as the sender. The count method
 * reads n from that bracket only when it starts the body.
 */
package com.calrovia.android.ble.core.ancs.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WechatUtil {


    /**
     * 获取微信联系人
     *
     * @param body        消息体
     * @param contactName 备用联系人
     */
    public static String getWechatContentTitle(String body, String contactName) {
        body = trimWechat(body);
        // Only a bracket at the very start is removed, so "[2条]Team:hi" yields "Team". A body with
        // no colon returns the fallback contactName unchanged.
        int colonPos = body.indexOf(":");
        if (colonPos != -1)
            contactName = body.substring(0, colonPos);
        return contactName;
    }

    /**
     * 去掉消息开头的 [n条] 前缀
     * 输入的原文 [2条]会员服务部门:群消息简化
     * 得到的结果 会员服务部门:群消息简化
     */
    private static String trimWechat(String body) {
        Pattern pattern = Pattern.compile("^\\[\\d+条\\]");
        Matcher matcher = pattern.matcher(body);
        if (matcher.find()) {
            String matchedString = matcher.group();
            return body.substring(matchedString.length());
        }
        return body;
    }


    /**
     * 获取微信消息数
     * 输入的原文 [2条]会员服务部门:群消息简化
     * 得到的结果 2
     *
     * @param body 消息体
     */
    public static int getNewWechatCount(String body){
        Pattern pattern = Pattern.compile("\\[\\d+条\\]");
        Matcher matcher = pattern.matcher(body);
        if (matcher.find()) {
            String matchedString = matcher.group();
            // The pattern is unanchored, so a bracket found later in the text doesn't count here:
            // "a[3条]b" gives 1. A count too large for an int makes parseInt throw
            // NumberFormatException.
            if(body.indexOf(matchedString) == 0){
                String tmpCountAll = matchedString.substring(matchedString.indexOf("[") + 1, matchedString.indexOf("条]"));
                return Integer.parseInt(tmpCountAll);
            }
        }
        return 1;
    }
}

package com.galmenix.app.patient.application;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.galmenix.app.patient.module.realname.RealNameScene;
public class HPRoute {
    public static void localWeb(Context context, String url) {}
    public static void localWebIgnoreParam(Context context, String url) {}
    public static void createHealth(Activity activity, long uuid, String name, boolean isHealthCome, String user_token, String order_id) {}
    public static void vip(Context context, int payModel) {}
    public static void tryout(Context context, Bundle data) {}
    public static void expertDetail(Context context, String id) {}
    public static void healthDetail(Context context, long usersUuid, long time, String orderId) {}
    public static void goRealName(Context context, String realUserToken, RealNameScene scene, String jumpUrl) {}
    public static void goRealName(Context context, String realUserToken, RealNameScene scene, String jumpUrl, int filterCardTypeList) {}
    public static void membersListIdCardRealName(Context context) {}
}

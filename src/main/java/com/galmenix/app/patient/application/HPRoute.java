package com.galmenix.app.patient.application;
// SCRATCH (login helper, not committed): the calls the login files make, copied from the real HPRoute; app-start owns it.
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.net.HHNetApplicationConfig;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.app.patient.module.user.data.UserCache;
public class HPRoute {
    public static final class Key {
        public static final String FROM_PHONE_AUTH = "hh.login.from.auth";
        public static final String FOR_PHONE_AUTH = "hh.phone.auth";
    }
    public static final int SELECT_PHOTO = 10005;
    public static final int TAKE_PHOTO = 10006;
    private static final String MAIN = "com.galmenix.app.patient.module.manager.MessageListAct";
    public static void login(Context context) { context.startActivity(getTopIntent(context)); }
    public static void loginForBackAuth(Context context) { Intent i = getTopIntent(context); i.putExtra(Key.FROM_PHONE_AUTH, true); context.startActivity(i); }
    public static void loginForPhoneAuth(Context context) { Intent i = getTopIntent(context); i.putExtra(Key.FOR_PHONE_AUTH, true); i.putExtra(Key.FROM_PHONE_AUTH, true); context.startActivity(i); }
    public static void main(Context context) { context.startActivity(new Intent().setClassName(context, MAIN)); }
    public static void reLogin(Context context) { clearLogin(context); login(context); }
    public static void reLoginForPhoneAuth(Context context) { clearLogin(context); loginForPhoneAuth(context); }
    public static void clearLogin(Context context) {
        HHPushManager.Companion.get().unRegisterPush(context);
        UserCache.release();
        HHNetApplicationConfig.clear();
        HHDoctor.logOut(context);
    }
    private static Intent getTopIntent(Context context) {
        Intent intent = new Intent(context, LoginAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
    public static void manageAddress(Context context) { }
    public static void moreDepart(Context context) { }
    public static void updatePhone(Context context) { }
    public static void unregisterAccount(Context context) { }
    public static void onPicker(Activity activity) { }
    public static String onTakePhoto(Activity activity) { return null; }
}

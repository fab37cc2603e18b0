/*
 * Central navigation for the app. Each static method builds an explicit Intent for one activity
 * and puts extras under the string keys in the nested Key class. It then starts the activity,
 * starts it for a result with one of the request codes declared below, or returns the Intent for
 * the caller to start. Several routes read the cached user token and put it into a web page
 * address, then open that page in the in-app browser activity. The re-login routes run clearLogin
 * before opening the login screen.
 */
package com.galmenix.app.patient.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.HHNetApplicationConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHImageUtils;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.app.patient.medicRecords.PhotoBrowserAct;
import com.galmenix.app.patient.medicRecords.UploadListAct;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.module.address.CreateAddressAct;
import com.galmenix.app.patient.module.address.data.HAddress;
import com.galmenix.app.patient.module.drug.OrderConfirmAct;
import com.galmenix.app.patient.module.drug.OrderDetailAct;
import com.galmenix.app.patient.module.expert.DepartListAct;
import com.galmenix.app.patient.module.expert.ExpertDetailAct;
import com.galmenix.app.patient.module.expert.ExpertListAct;
import com.galmenix.app.patient.module.expert.SearchAct;
import com.galmenix.app.patient.module.family.activity.AddMemberAct;
import com.galmenix.app.patient.module.family.activity.MemberAddSucAct;
import com.galmenix.app.patient.module.family.viewModel.Member;
import com.galmenix.app.patient.module.health.CreateAct;
import com.galmenix.app.patient.module.health.HealthAct;
import com.galmenix.app.patient.module.health.HealthDetailWebAct;
import com.galmenix.app.patient.module.health.MemberListAct;
import com.galmenix.app.patient.module.health.viewModel.HealthUrl;
import com.galmenix.app.patient.module.iot.HealthHomeAct;
import com.galmenix.app.patient.module.iot.sdk.IotConnect;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.pay.PayDetailAct;
import com.galmenix.app.patient.module.pay.TryoutAct;
import com.galmenix.app.patient.module.pay.UpgradeAct;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.realname.RealNameScene;
import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.SelectAct;
import com.galmenix.app.patient.module.vip.VipAct;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * description：跳转路由
 */

public class HPRoute {

    /**
     * Extra names shared by the sending and receiving sides of each route. A receiver must read an
     * extra under the same string and type that is used here. editAddress passes the literal
     * "ADDRESS_INFO", which is the same string as ADDRESS.
     */
    public static final class Key {
        public static final String DEPART_ID = "depart_id";
        public static final String EXPERT_ID = "expert_id";
        public static final String ORDER_ID = "order_id";
        public static final String TITLE = "TITLE";
        public static final String PDF_PATH = "hh.pdf";
        public static final String UUID = "UUID";
        public static final String NAME = "NAME";
        public static final String ADDRESS = "ADDRESS_INFO";
        public static final String DISCOUNT = "DISCOUNT"; //储值优惠额度
        public static final String ACCOUNT_MONEY = "account_money";// 账户余额
        public static final String URL = "URL";
        public static final String FINISH = "FINISH";
        public static final String INDEX = "INDEX";
        public static final String IMAGES = "images";
        public static final String TIME = "TIME";
        public static final String FROM_PHONE_AUTH = "hh.login.from.auth";
        public static final String FOR_PHONE_AUTH = "hh.phone.auth";
        public static final String IGNORE_PARAM = "hh.ignore.param";
        public static final String PAGETITLE = "HH_PAGE_TITLE";
        public static final String PAY_MODEL = "pay_model";
        public static final String ID = "id";
        public static final String IS_ADD_ACCOUNT_MEMBER = "hh.add.member.account";
        public static final String IS_HEALTH_COME = "hh.health_come";
        public static final String IS_HEALTH_COME_ORDER_ID = "hh.health_come_user_order_id";
        public static final String USER_TOKEN = "hh.health_come_user_token";
        public static final String KEY_USER = "member.success.user";
        public static final String KEY_IS_CREATE = "member.success.is.create";
        public static final String PRICE = "price";
    }

    /**
     * Request codes for startActivityForResult. The values differ from each other, so a result
     * handler can tell which launch a result belongs to. UPDATE_HEALTH, SELECT_PHOTO and
     * TAKE_PHOTO are used by routes in this class.
     */
    public static final int UPDATE_HEALTH = 10004;
    public static final int SELECT_PHOTO = 10005;
    public static final int TAKE_PHOTO = 10006;
    public static final int ADD_MEMBER = 10007;
    public static final int REAL_NAME = 10010;

    /**
     * Private so the class is used only through its static members.
     */
    private HPRoute() {
    }

    /**
     * 试用页面
     */
    public static void tryout(Context context, Bundle data) {
        // data must not be null, because price and id are read from it directly. Bundle.getFloat
        // and getInt return 0 when the key is missing, so a bundle without them still launches
        // with price 0 and id 0. The whole bundle is also forwarded under "data".
        Intent intent = new Intent(context, TryoutAct.class);
        intent.putExtra("data", data);
        intent.putExtra("price", data.getFloat("price"));
        intent.putExtra("id", data.getInt("id"));
        context.startActivity(intent);
    }

    /**
     * 创建档案
     */
    public static void createHealth(Activity activity, long uuid, String name) {
        // Started for a result with UPDATE_HEALTH, so the caller's onActivityResult sees that code
        // when the create screen finishes.
        Intent intent = new Intent(activity, CreateAct.class);
        intent.putExtra(Key.UUID, uuid);
        // The name extra is added only when non-empty. The receiver gets no NAME extra at all for
        // null or "", rather than an empty value.
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(Key.NAME, name);
        }
        activity.startActivityForResult(intent, UPDATE_HEALTH);
    }

    /**
     * 创建健康档案,不需要回调
     * name：姓名
     */
    public static void createHealth(Activity activity, long uuid, String name, boolean isHealthCome, String user_token, String order_id) {
        // Unlike the three-argument overload, this one uses startActivity, so no result returns to
        // the caller. The token and order id are put even when null, so the receiver sees those
        // keys with null values.
        Intent intent = new Intent(activity, CreateAct.class);
        intent.putExtra(Key.UUID, uuid);
        intent.putExtra(Key.IS_HEALTH_COME, isHealthCome);
        intent.putExtra(Key.USER_TOKEN, user_token);
        intent.putExtra(Key.IS_HEALTH_COME_ORDER_ID, order_id);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(Key.NAME, name);
        }
        activity.startActivity(intent);
    }

    /**
     * Same result flow as createHealth with UPDATE_HEALTH. The PDF path is added only when
     * non-empty, under the PDF_PATH key.
     */
    public static void createHealthForPdf(Activity activity, long uuid, String name, String pdfPath) {
        Intent intent = new Intent(activity, CreateAct.class);
        intent.putExtra(Key.UUID, uuid);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(Key.NAME, name);
        }
        if (!TextUtils.isEmpty(pdfPath)) {
            intent.putExtra(Key.PDF_PATH, pdfPath);
        }
        activity.startActivityForResult(intent, UPDATE_HEALTH);
    }


    public static void map(Context context) {

    }

    /**
     * Returns the bare Intent without starting it. The edit routes below build on it and callers
     * can add their own extras.
     */
    public static Intent addFamilyMember(Context context) {
        return new Intent(context, AddMemberAct.class);
    }

    /**
     * Same target as addFamilyMember, plus IS_ADD_ACCOUNT_MEMBER set to true.
     */
    public static Intent addFamilyAccountMember(Context context) {
        Intent intent = new Intent(context, AddMemberAct.class);
        intent.putExtra(Key.IS_ADD_ACCOUNT_MEMBER, true);
        return intent;
    }

    public static void editMember(Context context, User member) {
        try {
            // The activity starts only when member is non-null; a null member opens nothing and
            // logs nothing. Any exception thrown while building or starting is logged and
            // swallowed instead of reaching the caller.
            Intent intent = HPRoute.addFamilyMember(context);
            if (member != null) {
                intent.putExtra("data", member);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.e("editMember error:" + e.getMessage());
        }
    }

    public static void editMemberForAccount(Context context, User member) {
        try {
            // Same as editMember, with IS_ADD_ACCOUNT_MEMBER set to true. Failures are logged
            // under the same "editMember" message text.
            Intent intent = HPRoute.addFamilyMember(context);
            intent.putExtra(Key.IS_ADD_ACCOUNT_MEMBER, true);
            if (member != null) {
                intent.putExtra("data", member);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.e("editMember error:" + e.getMessage());
        }
    }

    /**
     * 跳转升级页面
     */
    public static void upgradeVip(Context context) {
        Intent intent = new Intent(context, UpgradeAct.class);
        context.startActivity(intent);
    }

    public static void health(Context context, long usersUuid) {
        // The uuid is put as a long here, so the receiver must read it with getLongExtra.
        Intent intent = new Intent(context, HealthAct.class);
        intent.putExtra(Key.UUID, usersUuid);
        context.startActivity(intent);
    }

    public static void healthDetail(Context context, long usersUuid, long time, String orderId) {
        Intent intent = new Intent(context, HealthDetailWebAct.class);
        intent.putExtra(Key.UUID, usersUuid);
        intent.putExtra(Key.TIME, time);
        // ORDER_ID is added only when non-empty. UUID and TIME are always put, and the same values
        // also go into the page address below.
        if (!TextUtils.isEmpty(orderId)) {
            intent.putExtra(Key.ORDER_ID, orderId);
        }
        // With no cached user the token falls back to "", so the detail page address is still
        // built and opened.
        User user = UserCache.getUserInfo(context);
        String userToken = user != null ? user.userToken : "";
        String url = HealthUrl.INSTANCE.getDetail(usersUuid, time, userToken);
        intent.putExtra(Key.URL, url);
        context.startActivity(intent);
    }

    public static void expertDetail(Context context, String id) {
        Intent intent = new Intent(context, ExpertDetailAct.class);
        intent.putExtra(Key.EXPERT_ID, id);
        context.startActivity(intent);
    }

    public static void backMain(Context context) {
        Intent intent = new Intent(context, MessageListAct.class);
        // CLEAR_TOP together with SINGLE_TOP: if the target already exists in the task, the
        // activities above it are finished and that instance receives onNewIntent instead of a new
        // one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void login(Context context) {
        // getTopIntent supplies the clear-top and single-top flags, so an existing login screen is
        // reused rather than stacked.
        Intent intent = getTopIntent(context);
        context.startActivity(intent);
    }

    public static void loginForBackAuth(Context context) {
        Intent intent = getTopIntent(context);
        // Only FROM_PHONE_AUTH is set. loginForPhoneAuth below sets it together with
        // FOR_PHONE_AUTH.
        intent.putExtra(Key.FROM_PHONE_AUTH, true);
        context.startActivity(intent);
    }

    public static void loginForPhoneAuth(Context context) {
        Intent intent = getTopIntent(context);
        intent.putExtra(Key.FOR_PHONE_AUTH, true);
        intent.putExtra(Key.FROM_PHONE_AUTH, true);
        context.startActivity(intent);
    }

    public static void manager(Context context, Member mMember) {
        Intent intent = new Intent(context, MessageListAct.class);
        // The uuid is converted to a String here, unlike health, which passes a long. The receiver
        // of this route must read it with getStringExtra.
        intent.putExtra(Key.UUID, String.valueOf(mMember.mUuid));
        context.startActivity(intent);
    }

    public static void membersList(Context context) {
        Intent intent = new Intent(context, MemberListAct.class);
        // The arguments go into a nested Bundle under "qmui_intent_fragment_arg", not as top-level
        // extras. The receiving side reads "page" from that bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("page", true);
        intent.putExtra("qmui_intent_fragment_arg", bundle);
        context.startActivity(intent);
    }

    public static void membersListIdCardRealName(Context context) {
        Intent intent = new Intent(context, MemberListAct.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("page", true);
        // Same as membersList, plus filterCardTypeList set to 1 inside the nested bundle.
        bundle.putInt("filterCardTypeList", 1);
        intent.putExtra("qmui_intent_fragment_arg", bundle);
        context.startActivity(intent);
    }

    public static void searchExpert(Context context) {
        Intent intent = new Intent(context, SearchAct.class);
        context.startActivity(intent);
    }

    public static void onPicker(Activity activity) {
        // Returns without launching when the storage check fails. The picked image comes back to
        // the activity's onActivityResult with SELECT_PHOTO.
        if (!AppUtils.PermissionCheck.haveStorage(activity, true)) return;
        Intent photo = new Intent(Intent.ACTION_PICK);
        photo.setType("image/*");
        activity.startActivityForResult(photo, SELECT_PHOTO);
    }

    public static String onTakePhoto(Activity activity) {
        // Returns null when the camera check fails and "" when building or launching throws. A
        // non-empty return is the file path the camera writes to, which the caller reads once
        // TAKE_PHOTO comes back.
        if (!AppUtils.PermissionCheck.camera(activity)) return null;
        try {
            Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = HHImageUtils.createImagePath(activity);
            if (Build.VERSION.SDK_INT >= 24) {
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                 "com.galmenix.app.patient.provider", new File(path)));
            } else {
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
            }
            activity.startActivityForResult(takePhoto, TAKE_PHOTO);
            return path;
        } catch (Exception e) {
            Logger.e("onTakePhoto error:" + e.getMessage());
            return "";
        }
    }

    public static void moreDepart(Context context) {
        Intent intent = new Intent(context, DepartListAct.class);
        context.startActivity(intent);
    }

    public static void expertList(Context context, int id, String title) {
        Intent intent = new Intent(context, ExpertListAct.class);
        // The department id is put as an int under DEPART_ID and the title under TITLE.
        intent.putExtra(Key.DEPART_ID, id);
        intent.putExtra(Key.TITLE, title);
        context.startActivity(intent);
    }

    public static void main(Context context) {
        Intent intent = new Intent(context, MessageListAct.class);
        context.startActivity(intent);
    }

    public static void userHome(Context context) {
        Intent intent = new Intent(context, UserHomeAct.class);
        context.startActivity(intent);
    }

    public static void reLogin(Context context) {
        // clearLogin runs first, so cached user and session state are gone before the login screen
        // starts.
        clearLogin(context);
        login(context);
    }

    public static void reLoginForPhoneAuth(Context context) {
        clearLogin(context);
        loginForPhoneAuth(context);
    }

    /**
     * Releases the account's bound devices, tears down push registration, the user cache, the network
     * config and the SDK session. All five calls must run for a full logout.
     */
    public static void clearLogin(Context context) {
        // The logout call is given null as its second argument.
        IotConnect.Companion.logout(context, null);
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

    public static void forwardUploadList(Context context, ArrayList<HHCaseImageModel> model, String title) {
        Intent intent = new Intent(context, UploadListAct.class);
        intent.putExtra(Key.IMAGES, model);
        intent.putExtra(Key.TITLE, title);
        // NEW_TASK lets this route start from a non-Activity context, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void photoBrowser(Context context, ArrayList<HPhoto> images, int index) {
        Intent intent = new Intent(context, PhotoBrowserAct.class);
        // The photo list goes under IMAGES and the index under INDEX.
        intent.putExtra(HPRoute.Key.IMAGES, images);
        intent.putExtra(HPRoute.Key.INDEX, index);
        context.startActivity(intent);
    }

    public static void payDetail(Context context) {
        Intent intent = new Intent(context, PayDetailAct.class);
        context.startActivity(intent);
    }

    public static void localWeb(Context context, String url) {
        // An empty or null url is logged and nothing opens.
        if (TextUtils.isEmpty(url)) {
            Logger.e("localWeb url is empty");
            return;
        }
        Intent intent = new Intent(context, HPBrowserAct.class);
        intent.putExtra(Key.URL, url);
        context.startActivity(intent);
    }

    public static void localWebIgnoreParam(Context context, String url) {
        // Same as localWeb but returns silently on an empty url, and sets IGNORE_PARAM to true for
        // the browser.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, HPBrowserAct.class);
        intent.putExtra(Key.URL, url);
        intent.putExtra(Key.IGNORE_PARAM, true);
        context.startActivity(intent);
    }

    public static Intent localWebIgnoreParamIntent(Context context, String url) {
        // Returns null for an empty url, so callers must check before starting it.
        if (TextUtils.isEmpty(url)) return null;
        Intent intent = new Intent(context, HPBrowserAct.class);
        intent.putExtra(Key.URL, url);
        intent.putExtra(Key.IGNORE_PARAM, true);
        return intent;
    }

    public static void vip(Context context, int payModel){
       // The pay model is stored under the generic ID key, together with FINISH set to true.
       Intent intent = new Intent(context, SelectAct.class);
       intent.putExtra(Key.FINISH, true);
       intent.putExtra(Key.ID, payModel);
       context.startActivity(intent);
    }

    public static void vip(Context context){
        // Defaults the pay model to 0.
        vip(context, 0);
    }

    public static void vipDetail(Context context, int id){
        Intent intent = new Intent(context, VipAct.class);
        intent.putExtra(Key.FINISH, true);
        intent.putExtra(Key.ID, id);
        context.startActivity(intent);
    }

    public static void manageAddress(Context context){
        // The token comes from Caches, not UserCache as in the other routes. If OrderUrls returns
        // an empty address, localWebIgnoreParam opens nothing.
        String token = Caches.getUserToken(context);
        String url = OrderUrls.getAddressList(token);
        localWebIgnoreParam(context, url);
    }

    public static void createAddress(Context context){
        context.startActivity(new Intent(context, CreateAddressAct.class));
    }

    public static void editAddress(Context context, HAddress address){
        // The HAddress is put directly as the extra; the screen for a new address receives none.
        context.startActivity(new Intent(context, CreateAddressAct.class).putExtra("ADDRESS_INFO", address));
    }

    public static void confirmDrugOrder(Context context, String orderId) {
        context.startActivity(new Intent(context, OrderConfirmAct.class).putExtra(Key.ORDER_ID, orderId));
    }

    public static void drugOrderDetail(Context context, String orderId) {
        context.startActivity(new Intent(context, OrderDetailAct.class).putExtra(Key.ORDER_ID, orderId));
    }

    public static void healthHome(Context context){
        context.startActivity(new Intent(context, HealthHomeAct.class));
    }

    public static void memberAddSucPage(Context context, User user, boolean isCreate) {
        // The chained putExtra calls return the same Intent, so the user and the isCreate flag
        // both reach MemberAddSucAct.
        context.startActivity(new Intent(context, MemberAddSucAct.class)
                .putExtra(Key.KEY_USER, user)
                .putExtra(Key.KEY_IS_CREATE, isCreate));
    }

    public static void goRealName(Context context, String realUserToken, RealNameScene scene, String jumpUrl) {
        // Passes -1, so the filter parameter is left out of the address; only values above 0 are
        // appended.
        goRealName(context, realUserToken, scene, jumpUrl, -1);
    }

    public static void goRealName(Context context, String realUserToken, RealNameScene scene, String jumpUrl, int filterCardTypeList) {
        // The host is chosen by BaseConfig.isTest, switching between the test and production
        // real-name pages.
        String url = BaseConfig.isTest ? "https://test.health.example/familymhealthh5/real-auth/home.html"
                : "https://health.example/familymhealthh5/real-auth/home.html";
        // The two tokens are inserted as they are, without URL encoding. The user token is read
        // from the cached user on this call.
        String params = String.format("?userToken=%s&realUserToken=%s&scene=%s&sdkProductId=%s",
                UserCache.getUserInfo(context).userToken,
                realUserToken, scene.getValue(), BaseConfig.getPid());
        url += params ;
        // For example, filterCardTypeList 1 appends "&filterCardTypeList=1", while 0 or -1 adds
        // nothing.
        if (filterCardTypeList > 0) {
            url += "&filterCardTypeList=" + filterCardTypeList;
        }
        if (jumpUrl != null) {
            // jumpUrl is encoded so its own ?, & and = characters do not split the outer query
            // string. A null jumpUrl leaves the parameter out.
            url += "&jumpUrl=" + Uri.encode(jumpUrl);
        }
        Intent intent = new Intent(context, HPBrowserAct.class)
                .putExtra(Key.URL, url);
        context.startActivity(intent);
    }

    public static void goRealNameForResult(Fragment fragment, String realUserToken, RealNameScene scene, int requestCode, int filterCardTypeList) {
        // Builds the same address as goRealName but never adds jumpUrl. Starting through the
        // fragment delivers the result to that fragment's onActivityResult with requestCode.
        String url = BaseConfig.isTest ? "https://test.health.example/familymhealthh5/real-auth/home.html"
                : "https://health.example/familymhealthh5/real-auth/home.html";
        String params = String.format("?userToken=%s&realUserToken=%s&scene=%s&sdkProductId=%s",
                UserCache.getUserInfo(fragment.getContext()).userToken,
                realUserToken, scene.getValue(), BaseConfig.getPid());
        url += params ;
        if (filterCardTypeList > 0) {
            url += "&filterCardTypeList=" + filterCardTypeList;
        }
        Intent intent = new Intent(fragment.getContext(), HPBrowserAct.class)
                .putExtra(Key.URL, url);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void updatePhone(Context context) {
        String url = BaseConfig.isTest ? "https://test.health.example/familymhealthh5/account/change-phone.html?userToken=%s&sdkProductId=%s"
                : "https://health.example/familymhealthh5/account/change-phone.html?userToken=%s&sdkProductId=%s";
        // Fills the two %s placeholders in order with the cached user token and the product id,
        // then opens the page through localWeb.
        url = String.format(url, UserCache.getUserInfo(context).userToken, BaseConfig.getPid());
        localWeb(context, url);
    }

    public static void unregisterAccount(Context context) {
        String url = BaseConfig.isTest ? "https://test.health.example/familymhealthh5/account/logout.html?userToken=%s&sdkProductId=%s"
                : "https://health.example/familymhealthh5/account/logout.html?userToken=%s&sdkProductId=%s";
        // Same construction as updatePhone, using the account page template selected by
        // BaseConfig.isTest.
        url = String.format(url, UserCache.getUserInfo(context).userToken, BaseConfig.getPid());
        localWeb(context, url);
    }

}

/*
 * Keeps the logged-in user in two places: as JSON in HHSharedPreferences under one key, and as a
 * static in-memory User. It also caches a thumbnail URL. getUserInfo prefers the stored JSON and
 * falls back to the memory copy, so most readers get a newly deserialized User on each call.
 * Changes to that object are lost unless cacheInfo writes them back, which also replaces the
 * memory copy. Most methods take a Context so that HHSharedPreferences.check runs before the store
 * is read. release empties the memory state and clears the preferences store.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.app.patient.common.config.Thumbnail;
import com.galmenix.app.patient.module.user.entity.User;
import com.orhanobut.logger.Logger;

public class UserCache {

    private UserCache() {
    }

    private final static String USER_INFO = "LOGIN_USER_INFO";
    /**
     * Public flag that release resets; nothing else in this class sets it.
     */
    public static boolean isNewUser = false;
    private static User mCacheUser;
    private static String mPhotoUrl;

    public static void release() {
        mPhotoUrl = null;
        mCacheUser = null;
        isNewUser = false;
        HHSharedPreferences.clear();
    }

    public static void cacheInfo(User user, Context context) {
        HHSharedPreferences.check(context);
        // A null user leaves both the memory copy and the stored copy as they were, although check
        // has already run.
        if (user == null) return;
        mCacheUser = user;
        HHSharedPreferences.putString(USER_INFO, new Gson().toJson(user));
    }

    public static User getUserInfo(Context context) {
        HHSharedPreferences.check(context);
        String json = HHSharedPreferences.getValue(USER_INFO);
        // Stored JSON wins over mCacheUser. When nothing is stored, the memory copy is returned,
        // which may be null.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, User.class);
        }
        return mCacheUser;
    }

    public static boolean isAccount(Context context) {
        User user = getUserInfo(context);
        if (user != null) {
            return user.isAccount;
        }
        return false;
    }

    public static boolean isVip(Context context) {
        User user = getUserInfo(context);
        if (user != null) {
            return user.isMember;
        }
        // With no user at all this returns true, while isAccount and isSuperVip return false.
        return true;
    }

    /**
     * 是否为超级会员
     *
     * @param context
     * @return
     */
    public static boolean isSuperVip(Context context) {
        User user = getUserInfo(context);
        if (user != null) {
            if (user.product != null) {
                return user.product.vip;
            }
        }
        return false;
    }

    /**
     * 需要重新请求用户信息
     *
     * @param context
     * @return
     */
    public static boolean needLoadUserInfo(Context context) {
        User user = getUserInfo(context);
        // A user without a videoToken counts as incomplete, so a user who is loaded but lacks that
        // token still needs a reload.
        return user == null || TextUtils.isEmpty(user.videoToken);
    }

    public static String getPhotoUrl(Context context) {
        // The thumbnail URL is kept until release or updatePhoto replaces it. An empty result is
        // computed again on the next call.
        if (!TextUtils.isEmpty(mPhotoUrl)) return mPhotoUrl;
        User user = getUserInfo(context);
        if (user != null)
            mPhotoUrl = Thumbnail.getThumbUrl(user.photourl);
        return mPhotoUrl;
    }

    public static boolean haveFamDoctor(Context context) {
        // Unlike getUserInfo, this trusts mCacheUser first and reads preferences only when
        // mCacheUser is null.
        if (mCacheUser == null) {
            mCacheUser = getUserInfo(context);
        }
        if (mCacheUser != null) {
            return !TextUtils.isEmpty(mCacheUser.appointDoctorId);
        }
        return false;
    }

    public static void setFamDoctorId(Context context, String id) {
        if (mCacheUser == null) {
            mCacheUser = getUserInfo(context);
        }
        if (mCacheUser != null) {
            // Only the memory copy changes and nothing is written to preferences. getUserInfo
            // reads the stored JSON first, so it still returns the old id.
            mCacheUser.appointDoctorId = id;
        }
    }

    public static void updatePhoto(Context context, String photoUrl, long uuid) {
        if (mCacheUser == null) {
            mCacheUser = getUserInfo(context);
        }
        // The uuid must match the cached user, or the call does nothing. On a match, the raw URL,
        // the thumbnail cache and the stored JSON are all updated.
        if (mCacheUser != null && uuid == mCacheUser.uuid) {
            mCacheUser.photourl = photoUrl;
            mPhotoUrl = Thumbnail.getThumbUrl(photoUrl);
            cacheInfo(mCacheUser, context);
        }
    }

    /**
     * 本地标记已购买，设置为true
     *
     * @param context
     */
    public static void editLocalVipState(Context context) {
        User user = getUserInfo(context);
        if (user != null) {
            // buyProduct is set on a fresh copy and written back through cacheInfo, which also
            // makes that copy the new mCacheUser.
            user.buyProduct = true;
            cacheInfo(user, context);
        }
    }

    public static void saveAid(Context context, String aidUserToken, String aidName, String aidPhotoLogo) {
        User user = getUserInfo(context);
        if (user == null) return;
        // An empty argument leaves the matching aid field unchanged, so any subset of the three
        // fields can be updated.
        if (!TextUtils.isEmpty(aidUserToken)) {
            user.aidUserToken = aidUserToken;
        }
        if (!TextUtils.isEmpty(aidName)) {
            user.aidName = aidName;
        }
        if (!TextUtils.isEmpty(aidPhotoLogo)) {
            user.aidPhotoUrl = aidPhotoLogo;
        }
        UserCache.cacheInfo(user, context);
    }

    public static boolean haveAdId(Context context) {
        User user = getUserInfo(context);
        return user != null && user.aidUuid != 0;
    }

    public static String getCompanyName(Context context) {
        // The memory copy is read before the stored JSON, the reverse of getUserInfo's order.
        if (mCacheUser != null) {
            return mCacheUser.companyName;
        }
        User user = getUserInfo(context);
        if (user != null) {
            return user.companyName;
        }
        return null;
    }

    public static String getCompanyLogo(Context context) {
        if (mCacheUser != null) {
            return mCacheUser.companyLogo;
        }
        User user = getUserInfo(context);
        if (user != null) {
            return user.companyLogo;
        }
        return null;
    }

    public static void setSuperVip(Context context) {
        User user = getUserInfo(context);
        // A user without a product is left as is; only an existing product's vip flag is raised.
        if (user != null && user.product != null) {
            user.product.vip = true;
            cacheInfo(user, context);
        }
    }

    /**
     * 没有产品
     *
     * @param context
     * @return
     */
    public static boolean isUserNoProduct(Context context) {
        User user = getUserInfo(context);
        // With no user this returns false, so no user does not count as having no product.
        return user != null && user.product == null;
    }

    /**
     * 是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // Any cached user, whether in preferences or in memory, counts as logged in.
        return getUserInfo(context) != null;
    }

    public static void updateUser(Context c, User user) {
        try{
            // Only birthday, sex and photourl are copied onto an existing user. With none cached,
            // the given user is stored whole. Any exception is logged and not rethrown.
            User cacheUser = getUserInfo(c);
            if (cacheUser != null) {
                cacheUser.birthday = user.birthday;
                cacheUser.sex = user.sex;
                cacheUser.photourl = user.photourl;
                UserCache.cacheInfo(cacheUser, c);
            } else {
                UserCache.cacheInfo(user, c);
            }
        }catch (Exception e){
            Logger.e("updateUser error:" + e.getMessage());
        }
    }
}

package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.entity.Product;
import com.galmenix.app.patient.module.vip.entity.ProductRight;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user profile, the product rights (plus the video-doctor package name) and the
 * account balance in parallel and combines them into one {@link User}.
 *
 * <p>Each result is recorded in {@link State}; {@link #finish} emits the combined
 * {@link User} once all three are done. A ticket makes callbacks from a superseded
 * {@link #load} be ignored.
 */
public class MeHomeLoader {

    /** Delivers the assembled user, or {@code user == null} on failure with an error message. */
    public interface Callback {
        /**
         * Called at most once per load that is not superseded, by whichever of the three results
         * arrives last. The errorMessage may itself be null.
         */
        void onResult(User user, String errorMessage);
    }

    /**
     * Marks the balance as hidden. It is used for non-members, a missing balance and unparsable
     * text.
     */
    private static final float HIDDEN_BALANCE = -1f;
    private static final String VIDEO_FAM_DOCTOR = "video_fam_doctor";

    // ProductRightStatus constants, matched against the raw status string.
    private static final String STATUS_NORMAL = "normal";
    private static final String STATUS_EXPIRED = "expired";
    private static final String STATUS_NO_EFFECT = "noEffect";
    private static final String STATUS_USED_UP = "usedUp";

    // Generation counter so callbacks from a superseded load() are ignored.
    private int mTicket;
    private final Context mContext;

    public MeHomeLoader(Context context) {
        mContext = context;
    }

    public void load(Callback callback) {
        // Bumping the ticket makes every callback from an earlier load return early, including its
        // package-name lookup.
        int ticket = ++mTicket;
        // Each load gets its own State, so results from different loads never mix.
        State state = new State();

        MeUserInfoDC userInfoDC = new MeUserInfoDC(mContext);
        userInfoDC.load((success, error) -> {
            if (ticket != mTicket) return;
            state.infoDone = true;
            state.infoOk = success;
            state.infoError = error;
            state.profile = success ? userInfoDC.mData : null;
            finish(ticket, state, callback);
        });

        MeProductServiceDC productServiceDC = new MeProductServiceDC(mContext);
        productServiceDC.load((success, error) -> {
            if (ticket != mTicket) return;
            // A failed rights request is not reported. It degrades to null rights, meaning no
            // membership.
            state.rights = success ? productServiceDC.mData : null;
            // Rights are not marked done here, because the package-name lookup may still have to
            // run.
            loadPackageName(ticket, state, callback);
        });

        AccountBalanceDC balanceDC = new AccountBalanceDC(mContext);
        balanceDC.load((success, error) -> {
            if (ticket != mTicket) return;
            state.balanceDone = true;
            // A failed balance request degrades to null, which later becomes HIDDEN_BALANCE.
            state.balance = success ? balanceDC.mData : null;
            finish(ticket, state, callback);
        });
    }

    private void finish(int ticket, State state, Callback callback) {
        if (ticket != mTicket) {
            return;
        }
        // Waits for all three parts. Rights count as done only after the package-name step
        // finishes or is skipped.
        if (!state.infoDone || !state.rightsDone || !state.balanceDone) {
            return;
        }
        // Only a profile failure fails the whole load. Rights and balance failures only degrade
        // the result.
        if (!state.infoOk || state.profile == null) {
            callback.onResult(null, state.infoError);
            return;
        }
        callback.onResult(compose(state.profile, state.rights, state.balance, state.productName), null);
    }

    /**
     * A missing or non-positive id, or an empty name, leaves {@code productName == null}, and
     * {@link #productOf} falls back to the right's title or service name.
     */
    private void loadPackageName(int ticket, State state, Callback callback) {
        MeProductRight right = videoDoctor(state.rights);
        // The null check runs before the unboxing in right.id <= 0. A null or non-positive id
        // skips the extra request.
        if (right == null || right.id == null || right.id <= 0) {
            state.rightsDone = true;
            finish(ticket, state, callback);
            return;
        }
        ProductByUserRightDC packageNameDC = new ProductByUserRightDC(mContext);
        packageNameDC.load(right.id, (success, error) -> {
            if (ticket != mTicket) return;
            // A failed lookup gives a null name, and productOf then falls back to the right's
            // title or service name.
            state.productName = packageName(success ? packageNameDC.mData : null);
            state.rightsDone = true;
            finish(ticket, state, callback);
        });
    }

    private static User compose(MeUserInfoDC.Profile profile, List<MeProductRight> rights,
                                String balance, String productName) {
        User user = new User();
        // A null uuid keeps the value that User starts with instead of overwriting it.
        if (profile.uuid != null) user.uuid = profile.uuid;
        user.userToken = profile.userToken;
        user.name = profile.name;
        user.sex = profile.sex;
        user.age = profile.age;
        user.photourl = profile.photoUrl;
        user.isAccount = profile.isAccount != null && profile.isAccount;

        MeProductRight visitMember = videoDoctor(rights);
        // Membership only requires a video-doctor right to exist, whatever its status; an expired
        // right still counts.
        user.isMember = visitMember != null;
        user.buyProduct = visitMember != null;
        user.product = productOf(visitMember, productName);
        user.productRightsList = toRights(rights);
        // Balance is parsed only for members. Everyone else gets HIDDEN_BALANCE.
        user.virtualMoney = parseBalance(balance, user.isMember);
        return user;
    }

    /**
     * Projects the video-doctor right into a {@link Product}.
     * {@code productServiceName} prefers the looked-up package name, then the right's title,
     * then its service name.
     */
    private static Product productOf(MeProductRight visitMember, String productServiceName) {
        Product product = new Product();
        if (visitMember == null) {
            return product;
        }
        String serviceName = TextUtils.isEmpty(productServiceName)
                ? (TextUtils.isEmpty(visitMember.title)
                ? visitMember.serviceName : visitMember.title)
                : productServiceName;
        product.productServiceName = serviceName;
        product.productStatusDescn = memberDesc(visitMember);
        // cardLevel is always 0 for products built here.
        product.cardLevel = 0;
        return product;
    }

    /**
     * Builds the member status line from the right's status and expiry date.
     */
    private static String memberDesc(MeProductRight visitMember) {
        // A null status becomes "", which matches no constant and falls through to the default
        // text.
        String status = visitMember.productRightStatus == null
                ? "" : visitMember.productRightStatus.trim();
        String expDate = expDate(visitMember.serviceExpTime);
        if (TextUtils.equals(status, STATUS_NORMAL)) {
            // A normal status with no expiry date gives an empty description.
            return TextUtils.isEmpty(expDate) ? "" : expDate + "到期";
        }
        if (TextUtils.equals(status, STATUS_EXPIRED)) {
            return TextUtils.isEmpty(expDate) ? "权益已过期" : "权益已过期 " + expDate;
        }
        if (TextUtils.equals(status, STATUS_NO_EFFECT)) {
            return "权益未生效";
        }
        if (TextUtils.equals(status, STATUS_USED_UP)) {
            return "权益已使用";
        }
        return "暂不享受此权益";
    }

    /** Keeps only the date portion of an expiry time ({@code "2026-12-31 23:59:59"} → {@code "2026-12-31"}). */
    private static String expDate(String serviceExpTime) {
        if (TextUtils.isEmpty(serviceExpTime)) {
            return "";
        }
        String value = serviceExpTime.trim();
        int space = value.indexOf(' ');
        // The value is trimmed first, so the space is never at index 0. Text without a space, such
        // as "2026-12-31", is returned whole.
        return space > 0 ? value.substring(0, space) : value;
    }

    private static MeProductRight videoDoctor(List<MeProductRight> rights) {
        if (rights == null) return null;
        for (MeProductRight right : rights) {
            // The first matching right wins. Null entries are skipped.
            if (right != null && TextUtils.equals(VIDEO_FAM_DOCTOR, right.serviceType)) {
                return right;
            }
        }
        return null;
    }

    private static String packageName(ProductByUserRightDC.Brief detail) {
        // A whitespace-only name passes this check and is trimmed to "". productOf then treats
        // that as empty and falls back.
        if (detail == null || detail.productServiceId == null || detail.productServiceId == 0
                || TextUtils.isEmpty(detail.productServiceName)) {
            return null;
        }
        return detail.productServiceName.trim();
    }

    private static List<ProductRight> toRights(List<MeProductRight> rights) {
        List<ProductRight> out = new ArrayList<>();
        if (rights == null) return out;
        for (MeProductRight source : rights) {
            // Null entries are dropped, so the output can be shorter than the input.
            if (source == null) continue;
            ProductRight target = new ProductRight();
            target.setTitle(TextUtils.isEmpty(source.title) ? source.serviceName : source.title);
            target.setServiceName(source.serviceName);
            target.setServiceType(source.serviceType);
            target.setIcon(source.icon);
            target.setIcon2(source.icon2);
            target.setProductRightStatus(source.productRightStatus);
            target.setForwardUrl(source.forwardUrl);
            target.setCode(source.code);
            // A null checkExpire maps to false.
            target.setCheckExpire(source.checkExpire != null && source.checkExpire);
            out.add(target);
        }
        return out;
    }

    /**
     * Balance is shown only for members; others get the hidden sentinel, and a
     * non-numeric value degrades to the sentinel rather than throwing.
     */
    private static float parseBalance(String balance, boolean member) {
        if (!member || TextUtils.isEmpty(balance)) {
            return HIDDEN_BALANCE;
        }
        try {
            // "12.50" gives 12.5f. "abc" throws, and the catch turns that into HIDDEN_BALANCE.
            return Float.parseFloat(balance.trim());
        } catch (NumberFormatException e) {
            return HIDDEN_BALANCE;
        }
    }

    /** Mutable accumulator of the three independent results feeding one composition. */
    private static final class State {
        boolean infoDone;
        boolean rightsDone;
        boolean balanceDone;
        boolean infoOk;
        String infoError;
        MeUserInfoDC.Profile profile;
        List<MeProductRight> rights;
        String balance;
        String productName;
    }
}

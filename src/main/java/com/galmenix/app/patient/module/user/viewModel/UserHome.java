/*
 * Drives the user home screen: it inflates a header holding the user card and a grid of product
 * rights, builds the ordered section list below it, and manages changing the avatar. getHeader
 * must run before updateCard, loadUserIcon or the photo flow, since those use the views it looks
 * up. An avatar change goes onResult, setLocalHead, an upload through the shared PhotoViewModel,
 * then updateIcon on the server, while mPendingIconUrl holds the local image and iconUrl prefers
 * it.
 */
package com.galmenix.app.patient.module.user.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.FeaturesConfig;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.common.net.Url;
import com.galmenix.app.patient.module.share.ShareHelper;
import com.galmenix.app.patient.module.user.data.UpdateUserDC;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.user.entity.UserSection;
import com.galmenix.app.patient.module.user.helper.UserInfoObserver;
import com.galmenix.app.patient.module.vip.adapter.ProductRightAdapter;
import com.galmenix.app.patient.module.vip.adapter.RightItemVM;
import com.galmenix.app.patient.module.vip.adapter.RightItemDecoration;
import com.galmenix.app.patient.module.vip.entity.ProductRight;
import com.galmenix.app.patient.module.vip.entity.RightHelp;
import com.galmenix.app.patient.module.vip.widget.UserCardView;
import com.galmenix.app.patient.module.vip.widget.UserCardViewModel;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.app.patient.uikit.PhotoViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UserHome extends HPViewModel {
    private User mUserInfo;
    /**
     * Local image path shown while an avatar change is uploading or saving; null or empty when no
     * change is in flight.
     */
    private String mPendingIconUrl;
    private final PhotoViewModel mPhotoVM;
    private final String CLAIM = "claim";
    private UserCardView mCardView;
    private RecyclerView mRightsView;
    private View mRightLayout;
    private ShareHelper mShare;

    public UserHome(Activity context) {
        super(context);
        mUserInfo = UserCache.getUserInfo(mContext);
        mPhotoVM = new PhotoViewModel(context);
        mPhotoVM.setNeedSign(false);
    }

    public User getmUserInfo() {
        return mUserInfo;
    }

    public View getHeader(ViewGroup parent) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.hp_user_home_header_layout, parent, false);
        mCardView = header.findViewById(R.id.hp_user_card);
        mRightsView = header.findViewById(R.id.recycler);
        mRightLayout = header.findViewById(R.id.right_layout);

        // Order matters: the layout manager and decoration are set before bindRight attaches the
        // adapter, and bindCardInfo needs mCardView from the lookups above.
        initRightsView();
        bindCardInfo();
        bindRight();
        header.findViewById(R.id.vip_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                errorTips("已开启图文咨询功能,重启app生效");

                FeaturesConfig.Companion.openTextDoctor(mContext);

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        return header;
    }

    private void initRightsView() {
        // Four columns, so six rights fill one row of four and one of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRightsView.setLayoutManager(manager);
        mRightsView.addItemDecoration(new RightItemDecoration(mContext));
    }

    private void bindCardInfo() {
        try {
            // Returns quietly before getHeader has set mCardView or when no user is cached; any
            // exception while binding is only logged.
            if (mCardView == null || mUserInfo == null) return;
            UserCardViewModel vm = new UserCardViewModel(mContext, mUserInfo);
            // The card icon uses the click listener of mPhotoVM, the same object whose onResult
            // and upload handle the chosen image.
            vm.setMIconClick(mPhotoVM.mClick);
            mCardView.bind(vm);
            loadUserIcon();
        } catch (Exception e) {
            Logger.e("");
        }
    }


    private void bindRight() {
        List<ProductRight> rights = mUserInfo == null ? null : mUserInfo.getProductRightsList();
        // No user or no rights hides the whole rights block instead of showing an empty grid.
        if (rights == null || rights.isEmpty()) {
            mRightLayout.setVisibility(View.GONE);
            return;
        }
        mRightLayout.setVisibility(View.VISIBLE);
        List<RightItemVM> list = RightHelp.Companion.getUserHomeList(mContext, rights);
        ProductRightAdapter adapter = new ProductRightAdapter(list, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter shows items built by RightHelp while clicks index the raw rights
                // list, so this check keeps a position past its end from failing.
                if (position < rights.size()) {
                    ProductRight product = rights.get(position);
                    String urlTemplate = "%s&code=%s&serviceType=%s";
                    // The template joins with &, so the base URL must already carry a query part;
                    // base B, code A1 and service type claim give B&code=A1&serviceType=claim.
                    String url = String.format(urlTemplate, Url.getProductRightsUrl(mContext), product.getCode(), product.getServiceType());
                    HPRoute.localWeb(mContext, url);
                }
            }
        });
        mRightsView.setAdapter(adapter);
    }

    public void updateCard(User info) {
        try {
            // A null user is ignored and the card keeps its last data; before getHeader nothing is
            // stored, since mCardView is still null.
            if (mCardView == null || info == null) return;
            mUserInfo = info;
            bindCardInfo();
            bindRight();
        } catch (Exception e) {
            Logger.e("updateCard error:" + e.getLocalizedMessage());
        }
    }

    private ShareHelper getShare() {
        if (mShare == null) {
            mShare = new ShareHelper(mContext).setCallback(null);
        }
        return mShare;
    }

    /*--------------data-----------*/
    public void loadUserIcon() {
        // Needs mCardView, so it must not run before getHeader.
        mCardView.loadIcon(iconUrl());
    }

    private String iconUrl() {
        // Priority is the pending local image, then the user's photourl, then the URL kept in
        // UserCache; during an upload the local file wins even when photourl is set.
        if (!TextUtils.isEmpty(mPendingIconUrl)) {
            return mPendingIconUrl;
        }
        
        if (null != mUserInfo && !TextUtils.isEmpty(mUserInfo.photourl)) {
            return mUserInfo.photourl;
        }
        return UserCache.getPhotoUrl(mContext);
    }


    public List<UserSection> getItems() {
        return updateItems("");
    }


    public List<UserSection> updateItems(String code) {
        // A vendor account (isAccount) gets nine entries: itemless, MEMBERS, ORDER, itemless,
        // EXPERT, itemless, INVITATION, itemless, SETTING; other users get ten to thirteen.
        List<UserSection> data = Lists.newArrayList();
        boolean isVendor = mUserInfo != null && mUserInfo.isAccount;
        data.add(new UserSection());
        data.add(new UserSection(new UserHomeItem(HomeType.MEMBERS)));
        data.add(new UserSection(new UserHomeItem(HomeType.ORDER)));
        data.add(new UserSection());
        data.add(new UserSection(new UserHomeItem(HomeType.EXPERT)));
        // APPLY appears at most once, since the loop stops at the first right whose service type
        // is claim.
        if (!isVendor && null != mUserInfo && null != mUserInfo.getProductRightsList()) {
            List<ProductRight> products = mUserInfo.getProductRightsList();
            for (ProductRight r : products) {
                if (TextUtils.equals(r.getServiceType(), CLAIM)) {
                    data.add(new UserSection(new UserHomeItem(HomeType.APPLY)));
                    break;
                }
            }
        }
        if (!isVendor) {
            data.add(new UserSection());
            data.add(new UserSection(new UserHomeItem(HomeType.INVITATION)));
            if(RemoteConfig.Companion.getShare().isNeedIdCard()){
                data.add(new UserSection(new UserHomeItem(HomeType.ID_CARD)));
            }
            data.add(new UserSection(new UserHomeItem(HomeType.QR)));
            // SHARE needs both the remote flag and a member user.
            if (RemoteConfig.Companion.getShare().isShareCard() && null != mUserInfo && mUserInfo.isMember) {
                data.add(new UserSection(new UserHomeItem(HomeType.SHARE, "")));
            }
        } else {
            data.add(new UserSection());
            data.add(new UserSection(new UserHomeItem(HomeType.INVITATION)));
        }
        data.add(new UserSection());
        data.add(new UserSection(new UserHomeItem(HomeType.SETTING)));
        return data;
    }

    public String getApplyServiceType() {
        return CLAIM;
    }

    /*--------------data end-----------*/

    /*--------------photo-----------*/
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The PhotoViewModel decides whether this result carries a photo; an empty return means
        // nothing to show or upload.
        String icon = mPhotoVM.onResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(icon)) {
            setLocalHead(icon);
        }
    }

    private void setLocalHead(String icon) {
        // The local image shows at once and is remembered, so later loadUserIcon calls keep it
        // until the save finishes or fails.
        mPendingIconUrl = icon;
        mCardView.loadIcon(icon);
        mPhotoVM.upload(icon, new PhotoViewModel.OnUploadListener() {
            @Override
            public void onSuccess(String photoUrl) {
                updateIcon(photoUrl);
            }

            @Override
            public void onFail() {
                resumeIcon();
            }
        });
    }

    private void updateIcon(String icon) {
        // Without a user there is no uuid to save, and the pending local image stays on the card.
        if (mUserInfo == null) return;
        ImmutableMap<String, Object> body = ImmutableMap.of("photourl", icon, "uuid",
                mUserInfo.uuid);
        UpdateUserDC dc = new UpdateUserDC(mContext);
        dc.update(body, (bean, d) -> {
            if (bean) {
                errorTips(R.string.hp_user_icon_update);
                UserInfoObserver.getInstance()
                        .updateHeader(mContext, icon, mUserInfo.uuid);
                // Clearing the pending path before loadUserIcon makes iconUrl fall back to
                // photourl, which now holds the uploaded URL.
                mPendingIconUrl = null;
                mUserInfo.photourl = icon;
                loadUserIcon();
            } else {
                errorTips(d);
                resumeIcon();
            }
        });
    }

    private void resumeIcon() {
        // Dropping the pending path sends the card back to the stored or cached URL.
        mPendingIconUrl = null;
        loadUserIcon();
    }
    /*--------------photo end-----------*/
}

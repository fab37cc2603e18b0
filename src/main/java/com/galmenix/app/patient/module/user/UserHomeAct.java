/*
 * Shows the user home screen as a recycler list: a header and items supplied by the UserHome view
 * model, and a footer with a logout button. Each resume reloads user data through MeHomeLoader.
 * The result updates the view model's card, resets the adapter's items and triggers a share check,
 * whose callback rebuilds the items with tip counts. Item clicks dispatch on the item type to
 * other screens, to share actions, to a QR scan behind a permission check, or to an apply link
 * fetched from the server. Logout asks for confirmation, then checks the phone-auth environment to
 * choose a re-login route.
 */
package com.galmenix.app.patient.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.family.widget.OnPermissionListener;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.module.qr.HHQRType;
import com.galmenix.app.patient.module.qr.HPQRAct;
import com.galmenix.app.patient.module.share.ShareHelper;
import com.galmenix.app.patient.module.user.adapter.UserHomeAdapter;
import com.galmenix.app.patient.module.user.data.MeHomeLoader;
import com.galmenix.app.patient.module.user.data.RightsForwardUrlDC;
import com.galmenix.app.patient.module.user.entity.UserSection;
import com.galmenix.app.patient.module.user.viewModel.UserHome;
import com.galmenix.app.patient.module.vip.IdCardAct;
import com.galmenix.app.patient.module.vip.InvitationAct;
import com.galmenix.app.patient.module.vip.VipAct;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class UserHomeAct extends HHRecyclerAct<UserHomeAdapter, MeHomeLoader> {
    private UserHome mViewModel;

    @Override
    protected void initView() {
        super.initView();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setTitle(R.string.hp_user_home_title);
        addDivier();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseConfig.setLocal(AppUtils.getLocalStr(this));
        // The loader is created lazily and then reused; every resume starts a fresh load that
        // reports to mNetListener.
        if (mDataController == null) mDataController = createDataController();
        mDataController.load(mNetListener);
    }

    @Override
    protected void onItemClick(int position) {
        UserSection item = mAdapter.getItem(position);
        // Rows with no item info are ignored.
        if (item == null || item.getUserItemInfo() == null) return;
        switch (item.getUserItemInfo().getType()) {
            case VIP:
                startActivity(new Intent(this, VipAct.class));
                break;
            case QR:
                doQR();
                break;
            case SETTING:
                startActivity(new Intent(this, SettingAct.class));
                break;
            case DETAIL:
                HPRoute.payDetail(this);
                break;
            case SHARE:
                getShare().shareAppletWithCheck();
                break;
            case INVITATION:
                startActivity(new Intent(this, InvitationAct.class));
                break;
            case ORDER:
                // The order-list URL is built with the current user token and opened through
                // HPRoute.
                HPRoute.localWebIgnoreParam(this,
                        OrderUrls.getOrderList(Caches.getUserToken(this)));
                break;
            case EXPERT:
                HPRoute.moreDepart(this);
                break;
            case ADDRESS:
                HPRoute.manageAddress(this);
                break;
            case ABOUT:
                startActivity(new Intent(this, AboutAct.class));
                break;
            case UPDATE:
                updatePhone();
                break;
            case ID_CARD:
                IdCardAct.Companion.show(this);
                break;
            case MINI:
                getShare().shareMini();
                break;
            case MEMBERS:
                HPRoute.membersList(this);
                break;
            case APPLY:
                goApply();
                break;
            default:
                break;
        }
    }

    /**
     * Shows progress, asks RightsForwardUrlDC for the forward URL of the view model's apply
     * service type, and opens the mini app with that URL. A success with an empty URL, or a
     * failure with no message, shows the fixed no-link text. A failure with a message such as
     * "timeout" shows that message.
     */
    private void goApply() {
        showProgress();
        RightsForwardUrlDC loader = new RightsForwardUrlDC(this);
        loader.getForwardUrl(mViewModel.getApplyServiceType(), (success, error) -> {
            dismissProgrss();
            if (success && !TextUtils.isEmpty(loader.mData)) {
                getShare().goMiniAppApply(loader.mData);
            } else {
                if (success || TextUtils.isEmpty(error)) error = "暂无可用链接";
                errorTips(error);
            }
        });
    }

    private ShareHelper mShare;

    /**
     * Created lazily, only once; its callback routes share-check results into onShareCheck.
     */
    public ShareHelper getShare() {
        if (mShare == null) {
            mShare = new ShareHelper(this).setCallback(() -> onShareCheck());
        }
        return mShare;
    }

    /**
     * When an adapter already exists, the items are rebuilt with the share helper's tip counts;
     * otherwise the view model's plain items are set.
     */
    private void onShareCheck() {
        if (!needCreateAdapter()) {
            List<UserSection> list = mViewModel.updateItems(getShare().countTips());
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.setNewInstance(mViewModel.getItems());
        }
    }

    private void doQR() {
        // Storage counts as granted only when both read and write permissions are held.
        boolean haveCamera = PermissionUtils.haveCamera(this);
        boolean haveStorege = PermissionUtils.haveReadSdcard(this) && PermissionUtils.haveWriteSdCard(this);
        if (haveCamera && haveStorege) {
            HPQRAct.Companion.startQR(this, HHQRType.Activate);
        } else {
            // The explanation dialog is told which of camera and storage are missing. After it,
            // all three permissions are requested at runtime: the scan starts only if they are
            // granted, and otherwise a camera error tip is shown.
            PermissionPresent.Companion.show(this, !haveCamera, false, false, !haveStorege, new OnPermissionListener() {
                @Override
                public void onNext() {
                    AndPermission.with(UserHomeAct.this)
                            .runtime()
                            .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(permissions -> HPQRAct.Companion.startQR(UserHomeAct.this, HHQRType.Activate))
                            .onDenied(permissions -> errorTips(R.string.hp_permission_camera_for_qr))
                            .start();
                }
            });

        }
    }

    private void updatePhone() {
        AppUtils.alertNotify(this, getString(R.string.hp_change_phone_tips));
    }

    /**
     * Pull-to-refresh does nothing; reloading happens in onResume instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void initData() {
        RemoteConfig.Companion.getShare().checkLoad(this);
        // The view model is created once and kept across later calls.
        if (mViewModel == null) mViewModel = new UserHome(this);
        // The first call builds the adapter with its header and footer; later calls only replace
        // its items.
        if (needCreateAdapter()) {
            UserHomeAdapter adapter = new UserHomeAdapter(mViewModel.getItems());
            adapter.setHeaderView(mViewModel.getHeader((ViewGroup) mRecyclerView.getParent()));
            adapter.setFooterView(footer());
            setAdapter(adapter);
        } else {
            mAdapter.setNewInstance(mViewModel.getItems());
        }
        mViewModel.loadUserIcon();
    }

    @Override
    protected MeHomeLoader createDataController() {
        return new MeHomeLoader(this);
    }


    private View footer() {
        // Inflated with the list's parent for layout params but not attached to it; the adapter
        // adds the view as its footer.
        View footer = LayoutInflater.from(this).inflate(R.layout.hp_user_home_footer, (ViewGroup) mRecyclerView.getParent(), false);
        footer.findViewById(R.id.loginout_layout).setOnClickListener(v -> alertLoginOut());
        return footer;
    }

    /**
     * The share check runs on every result, even when the screen is dead or the view model is
     * missing; only the UI updates are skipped in those cases. A null user with an empty error is
     * ignored without any message.
     */
    private final MeHomeLoader.Callback mNetListener = (user, error) -> {
        getShare().check();
        if (mViewModel == null || HHActivityCompat.isDead(this)) return;
        if (user != null) {
            mViewModel.updateCard(user);
            if (mAdapter != null) {
                mAdapter.setNewInstance(mViewModel.getItems());
            }
        } else if (!TextUtils.isEmpty(error)) {
            errorTips(error);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onResult(requestCode, resultCode, data);
    }

    private void alertLoginOut() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.hp_exit_login_notify)
                .addAction(R.string.hh_log_out_btn_no, (dialog, which) -> dialog.dismiss())
                .addAction(R.string.hp_user_exit, (dialog, which) -> {
                    dialog.dismiss();
                    doLogout();
                })
                .show();
    }

    /**
     * Builds the auth helper with the application context, and checkEnvAvailable(false) reports
     * back through the listener. Cancel or manual input leads to the normal re-login, while
     * support for auth leads to re-login through phone auth; each of these dismisses progress
     * first. onChangeInput does nothing, so progress stays visible.
     */
    private void doLogout() {
        showProgress();
        PhoneNumberAuth phoneNumberAuth = new PhoneNumberAuth(getApplicationContext(), new OnPhoneNumberListener() {
            @Override
            public void onCancel() {
                dismissProgrss();
                HPRoute.reLogin(UserHomeAct.this);
            }

            @Override
            public void onInputLogin() {
                dismissProgrss();
                HPRoute.reLogin(UserHomeAct.this);
            }

            @Override
            public void onSupportAuth() {
                dismissProgrss();
                HPRoute.reLoginForPhoneAuth(UserHomeAct.this);
            }

            @Override
            public void onChangeInput() {

            }
        });
        phoneNumberAuth.checkEnvAvailable(false);
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_user_home_layout;
    }
}

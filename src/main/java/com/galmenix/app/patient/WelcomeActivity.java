/*
 * Startup screen that waits for the user to accept the privacy protocol, then sends the user
 * either to the main route or to one of the login routes. onCreate starts the protocol check, and
 * accepting it calls next(). next() sets up crash reporting, the map SDK and DNS, then picks
 * login() or checkLogin() from the cached token and login state. login() and checkLogin() hand off
 * to forMain or the two login routes; the phone-number auth listener picks among all three. Each
 * of these opens its target through HPRoute and finishes this activity later on the shared
 * mHideHandler, and onDestroy clears that handler's queue.
 */
package com.galmenix.app.patient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.log.PointManager;
import com.galmenix.android.sdk.module.protocol.ProtocolLoader;
import com.galmenix.sdk.privacysdk.dialog.HHBaseDialog;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.map.TencentMapHelper;
import com.galmenix.app.patient.module.user.OnPhoneNumberListener;
import com.galmenix.app.patient.module.user.PhoneNumberAuth;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.data.UserInfoDC;
import com.galmenix.app.patient.uikit.widget.LaunchView;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;

public class WelcomeActivity extends AppCompatActivity {
  /**
   * Every delayed route or finish is posted here, so onDestroy can cancel all of them at once.
   */
  private final Handler mHideHandler = new Handler();
  private PhoneNumberAuth mPhoneAuth;
  private LaunchView mLaunchView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When an existing task is brought to the front, the activity finishes at once and skips the
    // whole startup flow for that launch.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    setContentView(R.layout.activity_welcome);
    HHDoctor.setMainTaskLaunching(true);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mLaunchView = findViewById(R.id.launch);
    // Everything in next() waits for this callback, and declining finishes the activity with none
    // of that setup done.
    ProtocolLoader.check(this, new HHBaseDialog.HHConfirmListener() {
      @Override
      public void agree(boolean agree) {
        if (!agree) {
          finish();
          return;
        }
        next();
      }
    });
    RemoteConfig.Companion.getShare().load(this);
    PointManager.addCommonAction(this, "init", null, null);
  }

  private void login() {
    // Cached user data is released before any login route is offered.
    UserCache.release();
    doForPhoneAuth();
  }

  private void doForPhoneAuth() {
    mPhoneAuth = new PhoneNumberAuth(getApplicationContext(), new OnPhoneNumberListener() {
      @Override
      public void onCancel() {
        forMain();
      }

      @Override
      public void onInputLogin() {
        Logger.e("onInputLogin");
        forMain();
      }

      @Override
      public void onSupportAuth() {
        Logger.e("onSupportAuth");
        forLoginPhoneAuth();
      }

      @Override
      public void onChangeInput() {
        Logger.e("onChangeInput");
        forLoginAndCanBack();
      }
    });
    // The result comes back only through the listener above: cancel and input login go to main,
    // supported auth goes to phone-auth login, and change input opens the login screen that allows
    // going back.
    mPhoneAuth.checkEnvAvailable(false);
  }

  private void next() {
    initBugly();
    TencentMapHelper.INSTANCE.setAgreePrivacy();
    DNSManager.init(getApplicationContext());
    String token = Caches.getUserToken(this);
    // Both an empty token and a token without a logged-in user lead to login, so checkLogin runs
    // only when both checks pass.
    if (TextUtils.isEmpty(token)) {
      login();
    } else {
      if (UserCache.isLogin(this)) {
        checkLogin();
      } else {
        login();
      }
    }
  }

  private void initBugly() {
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
  }

  private void checkLogin() {
    int status = V2TIMManager.getInstance().getLoginStatus();
    // A logged-out IM status forces login even when a cached token exists.
    if (status == V2TIMManager.V2TIM_STATUS_LOGOUT) {
      login();
      return;
    }
    // Without an ad id, user info is fetched first: success goes to main, while failure shows the
    // message and re-logs in. With an ad id, main opens after 1200 ms.
    if (!UserCache.haveAdId(this)) {
      UserInfoDC infoDC = new UserInfoDC(this);
      infoDC.getUserInfo((suc, msg) -> {
        if (suc) {
          forMain();
        } else {
          Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
          HPRoute.reLogin(this);
        }
      });
    } else {
      mHideHandler.postDelayed(() -> {
        this.forMain();
      }, 1200L);
    }
    // The company name is set on every path that did not return for logout, without waiting for
    // the fetch or the delay.
    if (null != mLaunchView) {
      mLaunchView.setCompany(UserCache.getCompanyName(this));
    }
  }

  private void forMain() {
    HPRoute.login(this);
    // The target route opens first, and this activity finishes 1000 ms later on the shared
    // handler.
    mHideHandler.postDelayed(this::finish, 1000L);
  }

  private void forLoginAndCanBack() {
    HPRoute.loginForBackAuth(this);
    mHideHandler.postDelayed(this::finish, 1000L);
  }

  private void forLoginPhoneAuth() {
    HPRoute.loginForPhoneAuth(this);
    mHideHandler.postDelayed(this::finish, 1000L);
  }

  @Override
  protected void onDestroy() {
    // Passing null removes every pending callback, including delayed finishes and the delayed
    // forMain.
    mHideHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

}

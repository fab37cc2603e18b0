/*
 * Activity that collects a user's real-name details in a RealNameView and submits them to the
 * server. It is opened through forRealUser or forRealService, which pass an optional user and, for
 * forRealService, a URL as intent extras. initData reads these extras so the form can be
 * prefilled. On a successful submit, the activity opens the URL in the browser when one was given
 * and then finishes. On failure it stays open and shows the network error inside the form.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.realname.widget.RealNameView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.io.Serializable;

public class RealUserAct extends HHActivity {
    private RealNameView mRealNameView;
    /**
     * Null when the launching intent carried no user of this type.
     */
    private RxBuy.CheckUser mUser;
    private final HHTips mTips = new HHTips();
    private String mUrl;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_real_name_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        // This must run before the view is filled, because the prefill below reads mUser.
        initData();
        mRealNameView = (RealNameView) findViewById(R.id.hh_real_name);
        mRealNameView.closeCheckIsChild();
        mRealNameView.closeSelectCardType();
        if (mUser != null) {
            mRealNameView.setPatientName(mUser.name);
            // The phone is prefilled only when known, so the field keeps its own default
            // otherwise.
            if (!TextUtils.isEmpty(mUser.phoneNum))
                mRealNameView.setPhoneNum(mUser.phoneNum);
        }
        findViewById(R.id.submit_btn).setOnClickListener(view -> doSubmitClick());
    }

    private void initData() {
        Serializable serializable = getIntent().getSerializableExtra("user");
        if (serializable instanceof RxBuy.CheckUser) mUser = (RxBuy.CheckUser) serializable;
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void onDestroy() {
        if(null != mRealNameView){
            // The form view is released before the activity itself is torn down.
            mRealNameView.release();
        }
        super.onDestroy();
    }

    private void doSubmitClick() {
        if (!canSubmit()) return;
        RealName real = mRealNameView.getRealName();
        // When a user was passed in, the submission is tied to that member's token; otherwise the
        // value left by getRealName is kept.
        if (mUser != null) real.memberUserToken = mUser.userToken;
        mTips.showProgress(this);
        mRealNameView.sendUI();
        HHNetFetch.request(this, new RealName.RealNameSubmitConfig(real), new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel response) {
                mTips.hideProgress(RealUserAct.this);
                doRealResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mTips.hideProgress(RealUserAct.this);
                // The error is shown in the form itself, so the user can correct the details and
                // submit again.
                if (mRealNameView != null) {
                    mRealNameView.setErrorTips(HHNetErrorHelper.getMessage(RealUserAct.this, error));
                }
            }
        });
    }

    private void doRealResult() {
        mTips.hideProgress(this);
        // Opens mUrl when one was given, then finish() removes this form from the back stack.
        if (!TextUtils.isEmpty(mUrl)) SDKRoute.browser(this, "", mUrl, false);
        finish();
    }

    private boolean canSubmit() {
        // Returns false until the view exists and reports its own fields as ready, so
        // doSubmitClick does nothing before then.
        return mRealNameView != null && mRealNameView.canSubmit();
    }

    public static void forRealUser(Context ctx, RxBuy.CheckUser user, RxData data) {
        final Intent intent = new Intent(ctx, RealUserAct.class);
        // Null arguments are left out of the intent, so initData finds no user and the form starts
        // empty.
        if (user != null) intent.putExtra("user", user);
        if (data != null) intent.putExtra("data", data);
        ctx.startActivity(intent);
    }

    public static void forRealService(Context ctx, RxBuy.CheckUser user, String url) {
        final Intent intent = new Intent(ctx, RealUserAct.class);
        if (user != null) intent.putExtra("user", user);
        // Without a URL, a successful submit only closes the activity.
        if (url != null) intent.putExtra("url", url);
        ctx.startActivity(intent);
    }
}

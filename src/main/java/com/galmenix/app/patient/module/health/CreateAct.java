/*
 * Adds a health record, or, when launched with the "hh.health_come" extra, uploads health files
 * for an order. onCreate reads the intent extras in init before inflating, binds RecordHelper's
 * first record to the photo view, then builds the CreateVM, whose submit action calls onBtnClick.
 * On submit, RecordHelper checks completeness, then CreateDC sends either the addHealthFiles
 * parameters or the description and extension texts. Success sets RESULT_OK and finishes.
 */
package com.galmenix.app.patient.module.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.common.collect.ImmutableMap;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.ActivityCreateHealthLayoutBinding;
import com.galmenix.app.patient.medicRecords.viewModel.RecordHelper;
import com.galmenix.app.patient.module.health.data.CreateDC;
import com.galmenix.app.patient.module.health.viewModel.CreateVM;

import java.util.List;

public class CreateAct extends HHBindActivity {
    private CreateVM mCreateVM;
    private CreateDC mDataController;
    private RecordHelper mHelper;

    private long uuid;
    private String userToken;
    private boolean isHealthCome;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard appears, and the keyboard stays
        // hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before the binding below, because mHelper is created here and its first record
        // is read right after.
        init();
        ActivityCreateHealthLayoutBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_health_layout);
        // Requires RecordHelper to hold at least one record; the view binds to the first record's
        // photo model.
        mBinding.record.bind(mHelper.getMRecords().get(0).getPhotoViewModel());
        initActionBar(mBinding.toolbar);
        initViewM();
        mBinding.setViewModel(mCreateVM);
        // Paired with releaseEvent in onDestroy.
        mHelper.addEvent();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // In health-come mode the toolbar shows an up button and its own tv_title view in place of
        // the default title.
        if (isHealthCome) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            View titleView = toolbar.findViewById(R.id.tv_title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        mHelper = new RecordHelper(this);
        // A missing UUID gives 0, and that value also reaches CreateDC and getUserInfo.
        uuid = getIntent().getLongExtra("UUID", 0);
        userToken = getIntent().getStringExtra("hh.health_come_user_token");
        orderId = getIntent().getStringExtra("hh.health_come_user_order_id");
        // The default is the field's current value, which is false on a fresh instance.
        isHealthCome = getIntent().getBooleanExtra("hh.health_come", isHealthCome);
        String pdf = getIntent().getStringExtra("hh.pdf");
        if (!TextUtils.isEmpty(pdf)) {
            mHelper.setPdfPath(pdf);
        }
        mDataController = new CreateDC(this, uuid);
    }

    private void initViewM() {
        mCreateVM = new CreateVM(this);
        mCreateVM.setHealthCome(isHealthCome);
        mCreateVM.getUserInfo(uuid);
        String name = getIntent().getStringExtra("NAME");
        if(!TextUtils.isEmpty(name)){
            mCreateVM.setName(getString(R.string.hp_create_name, name));
        }
        mCreateVM.setOnSubmit(view -> onBtnClick());
    }

    protected void onBtnClick() {
        // The second argument is true only outside health-come mode; submit runs only when
        // dataComplete returns true.
        if (mHelper.dataComplete(mCreateVM.haceContent(), !isHealthCome))
            submit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker results go to RecordHelper, which holds the chosen media.
        mHelper.onPhotos(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHelper.release();
        mHelper.releaseEvent();
    }

    private void submit() {
        // Repeated taps inside the fast-click window are dropped before progress is shown.
        if (HHCommonUI.isFastClick()) return;
        showProgress();
        HHDataControllerListener listener = (success, tips) -> {
            dismissProgrss();
            if (success) {
                createSuccess();
            } else {
                errorTips(tips);
            }
        };
        // Health-come mode uploads the first record's photos together with its videos.
        // ImmutableMap.of throws on null values, so the user token and order id extras must both
        // be present.
        if (isHealthCome) {
            List<HHCaseImageModel> photos = mHelper.getMRecords().get(0).getPhotoViewModel().getPhotos();
            photos.addAll(mHelper.getMRecords().get(0).getVideos());
            // The first item must exist and its s3key must contain a dot, or substring throws
            // here.
            String fileSuffix = photos.get(0).s3key.substring(photos.get(0).s3key.lastIndexOf("."));
            ImmutableMap<String, Object> params = ImmutableMap.of("userToken", userToken
                    , "sdkProductId", BaseConfig.getPid()
                    , "type", 20
                    , "orderId", orderId);
            mDataController.addHealthFiles(params, photos, listener);
        } else {
            // Without a loaded user token, progress is dismissed and the upload-failure tip is
            // shown instead of submitting.
            String token = mCreateVM.getMUser() != null ? mCreateVM.getMUser().userToken : null;
            if (TextUtils.isEmpty(token)) {
                dismissProgrss();
                errorTips(getString(R.string.hp_upload_fail_tips));
                return;
            }
            // The description, DICOM and pathology texts go to CreateDC together with all records.
            mDataController.setContent(mCreateVM.getDiseaseDescn().get())
                    .haveExtension(mCreateVM.getDicomDes().get(), mCreateVM.getPathologyDes().get())
                    .create(token, mHelper.getMRecords(), listener);
        }
    }

    private void createSuccess() {
        successTips(getString(isHealthCome ? R.string.hh_health_add_file_success : R.string.hp_health_update_success));
        setResult(Activity.RESULT_OK);
        finish();
    }
}

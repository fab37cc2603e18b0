/*
 * Builds the real-name form shown when a consultation starts. It collects a name, a certificate
 * type with its number, a phone number and, when the ID card number shows a minor, guardian
 * details. For certificate types other than the ID card, the host launches the camera or gallery
 * through OnSelectPhotoInRealName and passes the result back to onRealNamePhoto. That method
 * compresses the image, shows it and queues it on the shared HHUploader. The uploader's success
 * callback sends an OCR request that fills in the document number. canSubmit validates the form
 * before getRealName assembles it, and release must undo the uploader registration made while the
 * view is built.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.HHImageUtils;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.medicRecord.CopyFileTask;
import com.galmenix.android.sdk.module.medicRecord.HHImageCompress;
import com.galmenix.android.sdk.module.realname.CertificatesType;
import com.galmenix.android.sdk.module.realname.data.OcrConfig;
import com.galmenix.android.sdk.module.realname.data.OcrResult;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起咨询时的 实名制 页面类
 */
public class RealNameView extends FrameLayout implements HHUploadListener {

    /**
     * Host callback that launches the camera or gallery; when it is null, the photo sheet's
     * choices do nothing but dismiss.
     */
    private OnSelectPhotoInRealName mListener;
    private final HHTips mTips = new HHTips();
    private TextView mCardType, mErrorTips;
    /**
     * "ID_CARD" selects the ID card branch in canSubmit and getRealName; other values come from
     * CertificatesType.Rule.getSelect for the chosen position.
     */
    private String mCerType = "ID_CARD";
    private View mParentInfoLayout;
    private View mCardIdLayout, mOtherCardLayout, mTopNickNameLayout;
    private HHEditText mIdCardText;
    private HHEditText mPhoneNum;
    private HHEditText mRealName;
    private HHEditText mParentRealName;
    private HHEditText mParentIdCard;
    private View mParentInfoLine;
    private ImageView mSelectImage;
    private View mDelIconView;
    /**
     * Set true by a successful upload and reset by the delete icon; for non-ID-card types,
     * canSubmit refuses to submit while it is false.
     */
    private boolean isUploadCerPhoto = false;
    private HHEditText mOtherId;
    /**
     * File key of the last successful upload, sent as cardInfoUrl; it stays null until an upload
     * succeeds.
     */
    private String mUploadUrl;
    private View mUploadPhotoLayout;
    private HHImageCompress mCompress;
    private TextView mPatientName;
    private View mSelectCardParentLayout;
    /**
     * When false, guardian visibility is no longer driven by the ID number, and canSubmit skips
     * the guardian checks.
     */
    private boolean isCheckChild = true;
    private HHLoadingView mLoadingView;

    /**
     * Receives compressed images; only the first path is shown and uploaded, and the result
     * returns through this view's onSuccess or onFail.
     */
    private final HHImageCompress.HHImageCompressListener mCompressListener = new HHImageCompress.HHImageCompressListener() {

        @Override
        public void onSuccess(List<String> images) {
            if (mSelectImage != null && images != null && !images.isEmpty()) {
                // dontAnimate stops Glide from applying a transition when the image is loaded into
                // the ImageView.
                Glide.with(getContext()).load(images.get(0)).apply(new RequestOptions().dontAnimate()).into(mSelectImage);
                mDelIconView.setVisibility(View.VISIBLE);
                mSelectImage.setVisibility(VISIBLE);
                // The loading indicator stays visible until the upload fails or the OCR request
                // answers or fails, which hides it again.
                mLoadingView.setVisibility(View.VISIBLE);
                // Queues the upload on the shared uploader, which reports back here because
                // initView registered this view as a listener.
                HHUploader.getUploader().addFilePath(images.get(0));
            }
        }

        @Override
        public void onError(String message) {
            // Compression failures only show a tip; the image and upload state stay as they were.
            mTips.errorTips(getContext(), message);
        }
    };

    /**
     * Two-argument constructor used when the view is inflated from XML; it builds the whole form
     * at once.
     */
    public RealNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this FrameLayout, binds the fields and wires the click and text
     * listeners; several optional views are null-checked before use.
     */
    private void initView() {
        View rootView = inflate(getContext(), R.layout.hh_sdk_real_name_view_layout, this);

        mPatientName = findViewById(R.id.hh_patient_name);
        mIdCardText = findViewById(R.id.hh_patient_id_card);
        mParentInfoLayout = findViewById(R.id.hh_parent_layout);
        mParentInfoLine = findViewById(R.id.hh_parent_layout_line);
        mPhoneNum = findViewById(R.id.hh_phone_number);
        mRealName = findViewById(R.id.hh_real_name_text);
        mParentRealName = findViewById(R.id.hh_parent_real_name);
        mParentIdCard = findViewById(R.id.hh_parent_id_card);
        mErrorTips = findViewById(R.id.hh_error_tips);
        mCardType = findViewById(R.id.hh_card_type);
        mTopNickNameLayout = findViewById(R.id.hh_top_nick_name_layout);

        mIdCardText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reruns the minor check on every edit, so the guardian fields appear or vanish as
                // the ID number is typed.
                if (isCheckChild) {
                    checkIsNeedParent(editable.toString());
                }
            }
        });

        View cardLayout = rootView.findViewById(R.id.hh_card_type_layout);
        if (cardLayout != null) {
            cardLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCardTypeList();
                }
            });
        }

        // 图片相关处理
        View addIconLayout = rootView.findViewById(R.id.hh_add_icon);
        if (addIconLayout != null) {
            addIconLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShowPhotoSheet();
                }
            });
        }
        mSelectImage = rootView.findViewById(R.id.hh_upload_icon);
        mUploadPhotoLayout = rootView.findViewById(R.id.hh_other_id_take_photo_layout);
        mDelIconView = rootView.findViewById(R.id.hh_del_icon);
        // 删除图片
        if (mDelIconView != null) {
            mDelIconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the photo also hides the loading indicator and clears the upload
                    // flag, so the user must upload again before canSubmit passes.
                    mDelIconView.setVisibility(GONE);
                    mSelectImage.setVisibility(GONE);
                    mLoadingView.setVisibility(GONE);
                    isUploadCerPhoto = false;
                }
            });
        }
        // Shows the first certificate label by default, matching the initial "ID_CARD" value of
        // mCerType.
        String[] cardList = getContext().getResources().getStringArray(R.array.hh_card_type_list);
        if (cardList.length > 0) {
            mCardType.setText(cardList[0]);
        }

        mCardIdLayout = rootView.findViewById(R.id.hh_card_id_layout);
        mLoadingView = rootView.findViewById(R.id.hh_loading);
        if (mLoadingView != null) {
            mLoadingView.setColor(ContextCompat.getColor(getContext(), R.color.hp_sdk_blue));
        }
        mOtherCardLayout = rootView.findViewById(R.id.hh_other_card_id_layout);
        mOtherId = rootView.findViewById(R.id.hh_other_id_card);

        mSelectCardParentLayout = rootView.findViewById(R.id.hh_select_card_type_layout);
        // Registers with the process-wide uploader; release must be called to unregister, or the
        // uploader keeps calling this view.
        HHUploader.getUploader().addListener(this);
    }

    public void setOnSelectPhotoListener(OnSelectPhotoInRealName l) {
        mListener = l;
    }

    /**
     * Hides the certificate type selector, leaving the form on the ID card type unless the type
     * was already changed.
     */
    public void closeSelectCardType() {
        if (mSelectCardParentLayout != null) {
            mSelectCardParentLayout.setVisibility(GONE);
        }
    }

    /**
     * Only clears the flag; guardian fields that are already visible stay visible.
     */
    public void closeCheckIsChild() {
        isCheckChild = false;
    }

    /**
     * Lets the user switch certificate type; with fewer than two configured types, no sheet opens.
     */
    private void showCardTypeList() {
        final String[] cardList = getContext().getResources().getStringArray(R.array.hh_card_type_list);
        if (cardList.length < 2) {
            return;
        }
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(getContext());
        for (String card : cardList) {
            builder.addItem(card);
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    mCardType.setText(cardList[position]);
                    mCerType = CertificatesType.Rule.getSelect(position);
                    // Position 0 is the ID card: the ID field returns and the minor check is rerun
                    // on the text already typed.
                    if (position == 0) {
                        mUploadPhotoLayout.setVisibility(GONE);
                        mCardIdLayout.setVisibility(VISIBLE);
                        mOtherCardLayout.setVisibility(GONE);
                        if (isCheckChild) {
                            checkIsNeedParent(mIdCardText.getText().toString());
                        }
                    } else {
                        mUploadPhotoLayout.setVisibility(VISIBLE);
                        mCardIdLayout.setVisibility(GONE);
                        mOtherCardLayout.setVisibility(VISIBLE);
                        // 切换到其它证件时隐藏监护人信息
                        showParentInfo(false);
                    }
                }).build().show();
    }

    /**
     * Offers three choices from the hp_sdk_select_photo array, which must hold at least three
     * entries; only the first two call the host, and the third only dismisses the sheet.
     */
    private void doShowPhotoSheet() {
        final String[] items = getContext().getResources().getStringArray(R.array.hp_sdk_select_photo);
        new HHUIBottomSheet.BottomListSheetBuilder(getContext())
                .addItem(items[0])
                .addItem(items[1])
                .addItem(items[2])
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            if (mListener != null) {
                                mListener.onTakePhoto();
                            }
                            break;
                        case 1:
                            if (mListener != null) {
                                mListener.onFromGallery();
                            }
                            break;
                    }
                }).build().show();
    }

    /**
     * 检测是否需要监护人信息
     */
    private void checkIsNeedParent(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                showParentInfo(false);
                return;
            }
            if (s.length() < 18) {
                showParentInfo(false);
                return;
            }
            boolean isShow = IdCardUtils.isRxAge(s);
            showParentInfo(!isShow);
        } catch (Exception ex) {
            Logger.e("checkIsNeedParent error:" + ex.getMessage());
        }
    }

    /**
     * The separator line and the guardian layout always change together.
     */
    private void showParentInfo(boolean s) {
        if (s) {
            mParentInfoLine.setVisibility(VISIBLE);
            mParentInfoLayout.setVisibility(VISIBLE);

        } else {
            mParentInfoLine.setVisibility(GONE);
            mParentInfoLayout.setVisibility(GONE);
        }
    }

    public void setPatientName(String patientName) {
        if (mPatientName != null && patientName != null) {
            mPatientName.setText(patientName);
        }
    }

    public void hidePatientName() {
        if (mTopNickNameLayout != null) {
            mTopNickNameLayout.setVisibility(GONE);
        }
    }

    public void setPhoneNum(String phoneNum) {
        // An empty value is ignored, so any text already in the field stays.
        if (TextUtils.isEmpty(phoneNum)) return;
        if (mPhoneNum != null) {
            mPhoneNum.setText(phoneNum);
        }
    }

    public void setRealNameValue(String value) {
        if (mRealName == null || TextUtils.isEmpty(value)) return;
        mRealName.setText(value);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its tip and returns false. Name
     * must be non-empty. An ID card needs at least 15 characters, and other types need 5
     * characters plus an uploaded photo. The phone needs at least 6 characters, and a minor needs
     * guardian data. For example, a 14-character ID number fails before the phone is looked at. A
     * field whose text is null skips its check.
     */
    public boolean canSubmit() {
        if (mRealName != null && mRealName.getText() != null && mRealName.getText().toString().isEmpty()) {
            mTips.errorTips(getContext(), getContext().getString(R.string.hp_real_name_name_tips));
            return false;
        }
        // 身份证
        if (TextUtils.equals(mCerType, "ID_CARD")) {
            if (mIdCardText != null && mIdCardText.getText() != null && mIdCardText.getText().toString().length() < 15) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hp_id_card_active_error));
                return false;
            }
        }
        // 其它证件
        if (!TextUtils.equals(mCerType, "ID_CARD")) {
            if (mOtherId != null && mOtherId.getText() != null && mOtherId.getText().toString().length() < 5) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hp_other_id_card_error));
                return false;
            }
            // 其它证件需要上传照片
            if (!isUploadCerPhoto) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hp_other_id_card_photo_empty));
                return false;
            }
        }

        if (mPhoneNum != null && mPhoneNum.getText() != null) {
            if (TextUtils.isEmpty(mPhoneNum.getText().toString())) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hp_real_name_phone_tips));
                return false;
            }
            if (mPhoneNum.getText().toString().length() < 6) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hp_real_name_phone_tips));
                return false;
            }
        }

        // 校验监护人信息
        if (TextUtils.equals(mCerType, "ID_CARD") && isCheckChild) {
            // 身份证
            boolean isChild = false;
            if (mIdCardText != null && mIdCardText.getText() != null) {
                isChild = !IdCardUtils.isRxAge(mIdCardText.getText().toString());
            }
            if (isChild) {
                return checkParentInfo();
            }
        }

        return true;
    }

    // 校验监护人的信息
    private boolean checkParentInfo() {
        // 监护人姓名
        if (mParentRealName != null && mParentRealName.getText() != null
                && mParentRealName.getText().toString().isEmpty()) {
            mTips.errorTips(getContext(), getContext().getString(R.string.hp_parent_real_name_hint));
            return false;
        }
        // 监护人身份证
        if (mParentIdCard != null && mParentIdCard.getText() != null) {
            if (mParentIdCard.getText().toString().length() < 15) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hh_buy_drug_parent_id_card_tips));
                return false;
            }
            // 监护人信息需要成年
            boolean isParent = IdCardUtils.isAdult(mParentIdCard.getText().toString());
            if (!isParent) {
                mTips.errorTips(getContext(), getContext().getString(R.string.hh_buy_drug_parent_id_card_adult));
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the form into a RealName without validating it; callers are expected to run canSubmit
     * first.
     */
    public RealName getRealName() {
        RealName realName = new RealName();
        // 姓名
        if (mRealName != null && mRealName.getText() != null) {
            realName.name = mRealName.getText().toString();
        }
        // 身份证号
        if (TextUtils.equals("ID_CARD", mCerType)) {
            if (mIdCardText != null && mIdCardText.getText() != null) {
                realName.idCard = mIdCardText.getText().toString();
            }
        }

        if (!TextUtils.equals("ID_CARD", mCerType)) {
            if (mOtherId != null && mOtherId.getText() != null) {
                realName.idCard = mOtherId.getText().toString();
            }
        }

        // 监护人信息
        boolean isChild = false;
        if (mIdCardText != null && mIdCardText.getText() != null) {
            isChild = !IdCardUtils.isRxAge(mIdCardText.getText().toString());
        }
        if (isChild) {
            if (mParentRealName != null && mParentRealName.getText() != null) {
                realName.guardianName = mParentRealName.getText().toString();
            }
            if (mParentIdCard != null && mParentIdCard.getText() != null) {
                realName.guardianCardInfo = mParentIdCard.getText().toString();
            }
        }
        // 手机号
        if (mPhoneNum != null && mPhoneNum.getText() != null) {
            realName.phoneNum = mPhoneNum.getText().toString();
        }
        // 证件类型
        realName.cardType = mCerType;
        // The upload file key, or null when no upload has succeeded.
        realName.cardInfoUrl = mUploadUrl;
        return realName;
    }

    public void setErrorTips(String errorString) {
        // A null message is ignored, so an earlier tip stays on screen.
        if (mErrorTips != null && errorString != null) {
            mErrorTips.setText(errorString);
            mErrorTips.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the error tip shown by setErrorTips.
     */
    public void sendUI() {
        if (mErrorTips != null) {
            mErrorTips.setVisibility(View.GONE);
        }
    }

    /**
     * The host forwards its activity result here; anything other than RESULT_OK is ignored. A
     * camera result uses the path argument. A gallery result is resolved from the returned Uri.
     */
    public void onRealNamePhoto(final int requestCode, final int resultCode, Intent data, String path) {
        if (resultCode == Activity.RESULT_OK) {
            List<String> picturePaths = null;
            if (requestCode == SDKRoute.TAKE_PHOTO_IN_REAL_NAME) {
                if (!TextUtils.isEmpty(path)) {
                    picturePaths = new ArrayList<>();
                    picturePaths.add(path);
                }
            } else if (requestCode == SDKRoute.SELECT_PHOTO_FROM_GALLERY_IN_REAL_NAME) {
                try {
                    // 选择的图片
                    if (data != null && data.getData() != null) {
                        final Uri originalUri = data.getData();
                        // The list is created empty on every gallery path, so on Android 10 and
                        // later it stays empty and the shared compression step below is skipped;
                        // compression there starts only from the copy callback.
                        picturePaths = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ArrayList<Uri> uris = new ArrayList<>();
                            uris.add(originalUri);
                            // From Android Q on, the content Uri is copied to a file
                            // asynchronously and compressed once the copy reports its paths; an
                            // empty result compresses nothing.
                            new CopyFileTask(getContext(), uris, new CopyFileTask.OnCopyResult() {
                                @Override
                                public void onResult(List<String> paths) {
                                    if (paths != null && !paths.isEmpty()) {
                                        Logger.e("do compress images after copy");
                                        getImageCompress().compress(paths, mCompressListener);
                                    }
                                }
                            }).execute();
                        } else {
                            // Below Android Q the Uri is converted to a file path synchronously,
                            // and an empty conversion leaves the list empty.
                            String file = HHImageUtils.convertUri(originalUri, getContext());
                            if (!TextUtils.isEmpty(file)) {
                                picturePaths.add(file);
                            }
                        }

                    }

                } catch (Exception ex) {
                    Logger.e("onSelectPhoto error:" + ex.getMessage());
                }
            }

            // 处理图片
            if (picturePaths != null && !picturePaths.isEmpty()) {
                Logger.e("do compress images");
                getImageCompress().compress(picturePaths, mCompressListener);
            }
        }
    }

    /**
     * Creates one compressor on first use and reuses it for every later photo.
     */
    private HHImageCompress getImageCompress() {
        if (mCompress == null) {
            mCompress = new HHImageCompress(getContext());
        }
        return mCompress;
    }

    /**
     * Removes this view from the shared uploader; call it when the form goes away.
     */
    public void release() {
        HHUploader.getUploader().removeListener(this);
    }

    @Override
    public void onSuccess(HHUploadResponse response) {
        // A success that arrives after the photo was removed is ignored. Otherwise this flag is
        // set, even when response is null. For non-ID-card types, canSubmit depends only on this
        // flag for the photo requirement.
        if (mSelectImage != null && mSelectImage.getVisibility() != VISIBLE) {
            return;
        }
        isUploadCerPhoto = true;
        if (response != null) {
            // The same file key is stored for submission and sent as picUrl to the OCR request.
            mUploadUrl = response.file_key;
            HHNetFetch.request(getContext(), new OcrConfig(Maps.of("picUrl", response.file_key)), new Response.Listener<OcrResult>() {
                @Override
                public void onResponse(OcrResult result) {
                    // OCR requires a usable result: a null result or an empty id shows a tip, and
                    // a recognized id replaces whatever is in the other-document field.
                    mLoadingView.setVisibility(GONE);
                    if (result == null) {
                        mTips.errorTips(getContext(), getContext().getString(R.string.hh_ocr_passport_empty));
                        return;
                    }
                    if (!TextUtils.isEmpty(result.id)) {
                        mOtherId.setText(result.id);
                    } else {
                        mTips.errorTips(getContext(), getContext().getString(R.string.hh_ocr_passport_empty));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mTips.errorTips(getContext(), HHNetErrorHelper.getMessage(getContext(), error));
                    mLoadingView.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void onFail(String error, String fileName) {
        mTips.errorTips(getContext(), error);
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void onProgress(int persent, String fileName) {

    }

    /**
     * Implemented by the host, which launches the camera or gallery and returns the result through
     * onRealNamePhoto with the matching SDKRoute request code.
     */
    public interface OnSelectPhotoInRealName {
        void onTakePhoto();

        void onFromGallery();


    }
}

/*
 * Drives the waiting-room screen of a call. It builds a WaitingRoomView on demand, fills it with
 * the doctor's name and photo, and forwards queue counts and tip text to it. Queue and tip updates
 * that arrive before the view exists are stored in fields and replayed by initData once
 * getCallingContent creates the view. Cancel and change-doctor taps are filtered by a fast-click
 * check before canclePop or showChangeDoctorPop is called.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.WaitingRoomView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class WaitingViewModel extends CallViewModel {
    private HHCallInfo mDoctorInfo;

    private WaitingRoomView mWaitingRoomView;

    public WaitingViewModel(Context context, HHCallInfo doctorInfo) {
        super(context);
        mDoctorInfo = doctorInfo;
    }

    @Override
    public void release() {
        clearListener();
    }

    @Override
    public void initBundle(Bundle bundle) {
    }

    /**
     * @return the doctor icon of the waiting room, or null before the view is created
     */
    @Override
    public ImageView getDoctorAdView() {
        if(mWaitingRoomView != null){
            return mWaitingRoomView.getDoctorIcon();
        }
        return null;
    }

    @Override
    public void initCallView() {

    }

    /**
     * Holds a tip received before the view exists. It is never cleared, so initData applies it
     * again to each newly created view.
     */
    private String tips = null;

    @Override
    public void updateTips(String tips) {
        // With a view present, the new tip goes straight through and any stored tip is left as it
        // was.
        if (mWaitingRoomView != null) {
            setTips(tips);
        } else {
            this.tips = tips;
        }
    }

    private void setTips(final String tips) {
        if (mWaitingRoomView == null) return;
        // Posting runs the setter on the view's UI thread, whatever thread the update came from.
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setTip(tips);
            }
        });
    }

    @Override
    public void stopUI() {
    }

    @Override
    public View getCallingContent() {
        Logger.e("get Waiting call view");
        // Each call builds a fresh view and replaces the earlier reference, so later updates reach
        // only the newest view.
        mWaitingRoomView = new WaitingRoomView(mContext);
        mWaitingRoomView.setCancleListener(view -> doCancelWaiteClick());
        mWaitingRoomView.setChangeDoctorListener(view -> doChangeDoctorClick());
        initData();
        return mWaitingRoomView;
    }

    /**
     * Pending queue values, where zero in both means nothing is pending.
     */
    private int size;
    private int min;

    public void setQueueSize(int size, int min) {
        if (mWaitingRoomView != null) {
            //waiting view already created
            setQueueInfo(size, min);
        } else {
            //waiting view not created yet, applied in initData
            this.size = size;
            this.min = min;
        }
    }

    private void setQueueInfo(final int size, final int min) {
        if (mWaitingRoomView == null) return;
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setNum(size, min);
            }
        });
    }

    private void initData() {
        if (mDoctorInfo != null && mWaitingRoomView != null) {
            mWaitingRoomView.setDoctorName(mDoctorInfo.doctorName);
            ImageView icon = mWaitingRoomView.getDoctorIcon();
            if (icon != null) {
                // On tablets in landscape, the whole photo is fitted inside the icon bounds.
                if (HHDeviceHelper.isTablet(mContext)
                    && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Glide.with(mContext)
                        .load(mDoctorInfo.photoUrl)
                        .apply(new RequestOptions()
                            .placeholder(defaultLoading()))
                        .into(icon);
            }
        }
        // Pending values are replayed once and then reset. For example, setQueueSize(3, 10) before
        // the view exists stores 3 and 10, and initData then posts setNum(3, 10) and clears both.
        // An update of 0 and 0 made at that stage is not replayed.
        if (size > 0 || min > 0) {
            setQueueInfo(size, min);
            size = 0;
            min = 0;
        }
        if (tips != null) {
            setTips(tips);
        }
    }


    private void doCancelWaiteClick() {
        // Taps that come too close together are ignored, so the popup is not opened twice.
        if (HHUIUtils.isFastClick()) return;
        canclePop();
    }

    private void doChangeDoctorClick(){
        if (HHUIUtils.isFastClick()) return;
        showChangeDoctorPop();
    }



    private Runnable showChangeDoctor = new Runnable() {
        @Override
        public void run() {
            // The check keeps this from acting before a view has been created.
            if(mWaitingRoomView != null){
                mWaitingRoomView.showChangeDoctorBtn();
            }
        }
    };


}

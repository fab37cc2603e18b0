/*
 * Turns the HealthRecords given to setRecords into HealthInfo items, one per RecordInfo, each with
 * the reports a new ReportsViewModel builds for that record. setRecords must come before
 * getRecords, getUserInfo, addFromCache or the photo getters, since each of them reads mRecords.
 * Report clicks go through the ReportsViewModel kept from the most recent conversion.
 */
package com.galmenix.app.patient.module.health.viewModel;

import android.app.Activity;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.module.health.entity.HealthRecords;
import com.galmenix.app.patient.module.user.wiget.UserInfoViewModel;
import com.galmenix.app.patient.uikit.HPViewModel;

import java.util.List;

/**
 * 医生建议与资料
 */
public class HealthViewModel extends HPViewModel {
    private HealthRecords mRecords;
    /**
     * Every createInfo call replaces this, so it holds the view model of the record converted
     * last.
     */
    private ReportsViewModel mReportsViewModel;

    public HealthViewModel(Activity activity) {
        super(activity);
    }

    public void setRecords(HealthRecords records) {
        mRecords = records;
    }

    public UserInfoViewModel getUserInfo() {
        return new UserInfoViewModel(mContext, mRecords);
    }

    public List<HealthInfo> getRecords() {
        List<HealthInfo> healthInfos = Lists.newArrayList();
        if (mRecords.medicrecords == null || mRecords.medicrecords.isEmpty()) {
            return healthInfos;
        }
        int size = mRecords.medicrecords.size();
        for (int i = 0; i < size; i++) {
            healthInfos.add(createInfo(mRecords.medicrecords.get(i)));
        }
        return healthInfos;
    }


    /**
     * 报告的点击事件
     *
     */
    public void onRecordClick(int pos){
        if(mReportsViewModel!=null){
            mReportsViewModel.onClick(pos);
        }
    }

    private HealthInfo createInfo(RecordInfo record) {
        HealthInfo info = new HealthInfo();
        info.mTime = record.createTime;
        info.medicRecordId = record.medicRecordId;
        info.setOrderId(record.orderId);
        mReportsViewModel = ReportsFactory.create(mContext, record);
        info.addReports(mReportsViewModel.getReports());
        String disease = record.getDiseaseDescn();
        // The advice is the disease description, or the past history when that description is null
        // or empty. haveAdvice later tests this result.
        disease = TextUtils.isEmpty(disease) ? record.getPastHis() : disease;
        info.setAdvice(disease);
        info.setTitle(record.getTitle(mContext));
        return info;
    }

    public List<HealthInfo> addFromCache(RecordInfo item,List<HealthInfo> list){
        // Changes the caller's list: the new item goes in at index 0 and the same list is
        // returned.
        mRecords.addCache(item);
        list.add(0,createInfo(item));
        return list;
    }

    public List<HPhoto> getPhotos() {
        return mRecords.photos();
    }

    public List<HPhoto> photos() {
        return mRecords.photos();
    }
}

/*
 * Holds one medical record as the health list shows it: record id, creation time, order id, title,
 * advice text and the reports built for it. HealthViewModel fills it through the package-private
 * setters.
 */
package com.galmenix.app.patient.module.health.viewModel;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.module.health.widget.report.Report;

import java.util.List;

public class HealthInfo {
    public long medicRecordId;
    public long mTime;
    private String mAdvice;
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String title;


    private final List<Report> mReports = Lists.newArrayList();

    public String getOrderId() {
        return orderId;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getmAdvice() {
        return mAdvice;
    }

    public List<Report> getReports() {
        return mReports;
    }

    /**
     * Appends rather than replaces, and ignores a null list. getReports returns this same live
     * list.
     */
    void addReports(List<Report> list) {
        if (list != null) mReports.addAll(list);
    }

    public boolean haveAdvice() {
        return !TextUtils.isEmpty(mAdvice);
    }

    void setAdvice(String advice) {
        mAdvice = advice;
    }
}

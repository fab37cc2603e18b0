/*
 * Fetches account records from one of two server paths and reshapes them into a single Detail
 * list. Call getList first; once the request has filled the inherited mData, call getData with the
 * same isDrug flag to read that flag's branch of the response. Both paths parse into the same
 * PayRecords wrapper, but the drug response fills vAccountList and the normal one fills rmbList.
 */
package com.galmenix.app.patient.module.pay.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class DetailDC extends HHDataController<DetailDC.PayRecords> {
    public DetailDC(Context context) {
        super(context);
    }

    /**
     * isDrug picks the path: true goes to /account/listByDrug, false to /account/list.
     */
    public void getList(boolean isDrug, HHDataControllerListener listener) {
        if (isDrug) {
            getDrugList(listener);
        } else {
            request(new DetailConfig(DetailConfig.PATH_NORMAL), listener);
        }
    }

    private void getDrugList(HHDataControllerListener listener) {
        request(new DetailConfig(DetailConfig.PATH_DRUG), listener);
    }

    /**
     * Fills the unified display fields in place before returning, so callers can read occurtime
     * and comments whichever path was used. For the drug branch, occurtime takes createtime (a
     * record with createtime 1700 gets occurtime 1700). For the normal branch, comments takes
     * tips. Each call overwrites these fields again, and either branch returns null when its list
     * is absent.
     */
    public List<Detail> getData(boolean isDrug) {
        if (isDrug) {
            if(mData.vAccountList == null) return null;

            if(mData.vAccountList.records != null) {
                for(Detail item : mData.vAccountList.records) {
                    item.occurtime = item.createtime;
                }
            }
            return mData.vAccountList.records;
        } else {
            if (mData.rmbList != null) {
                for (Detail detail : mData.rmbList) {
                    detail.comments = detail.tips;
                }
            }
            return mData.rmbList;
        }
    }

    /**
     * Network config that has no parameters; only its path differs between the two list requests,
     * and the response is parsed as HHModel wrapping PayRecords.
     */
    private class DetailConfig extends NetConfig {
        static final String PATH_NORMAL = "/account/list";
        static final String PATH_DRUG = "/account/listByDrug";

        private final String mPath;

        DetailConfig(String path) {
            super(null, null);
            this.mPath = path;
        }

        @Override
        public String serverApiPath() {
            return mPath;
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<PayRecords>>() {
            }.getType();
        }
    }

    public class PayRecords implements Serializable {
        public List<Detail> rmbList;
        public DrugAccount vAccountList;
    }

    class DrugAccount implements Serializable {
        public List<Detail> records;
    }

    public class Detail implements Serializable {
        public float amount;
        public float io;
        public String tips;
        public long createtime;

        public String comments;
        public long occurtime;
    }
}

/*
 * Requests the expert list, optionally narrowed to one department. The department id comes from
 * the constructor, and getList turns it into the parameters of the /expert/list call, whose
 * response parses into a list of ExpertInfoModel.
 */
package com.galmenix.app.patient.module.expert.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.expert.entity.ExpertInfoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ExpertListDC extends HHDataController<ArrayList<ExpertInfoModel>> {
    /**
     * Stays 0 when the one-argument constructor is used, which getList treats as no department
     * filter.
     */
    private int mDeptId;

    public ExpertListDC(Context context) {
        super(context);
    }

    public ExpertListDC(Context context, int deptId) {
        super(context);
        mDeptId = deptId;
    }

    //专家列表
    public void getList(HHDataControllerListener listener) {
        ImmutableMap<String,Object> map = null;
        // Only a positive id adds a filter: for example, deptId 12 sends standardId=12, while 0 or
        // a negative id passes a null map.
        if (mDeptId > 0) map = ImmutableMap.of("standardId", (Object) mDeptId);
        request(new ListConfig(map), listener);
    }

    private class ListConfig extends NetConfig {

        ListConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ArrayList<ExpertInfoModel>>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/list";
        }
    }
}

/*
 * Searches experts by a keyword fixed at construction. search checks the keyword and, when one is
 * present, sends it as the key parameter to /expert/search, whose response parses into a list of
 * ExpertInfoModel.
 */
package com.galmenix.app.patient.module.expert.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.expert.entity.ExpertInfoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchDC extends HHDataController<ArrayList<ExpertInfoModel>> {
    private final String mKey;

    public SearchDC(Context context, String key) {
        super(context);
        mKey = key;
    }

    //搜索专家
    public void search(HHDataControllerListener listener) {
        // A null or empty keyword never reaches the network; the listener, if one is given,
        // receives a failure with the localized empty-keyword message.
        if (TextUtils.isEmpty(mKey)) {
            if (listener != null) {
                listener.onResult(false, mContext.getString(R.string.hp_search_key_empty));
            }
            return;
        }

        // The cast to Object gives the map the value type Object, matching the
        // ImmutableMap<String, Object> that SearchConfig takes.
        ImmutableMap<String,Object> map = ImmutableMap.of("key",(Object)mKey);
        request(new SearchConfig(map), listener);
    }

    private class SearchConfig extends NetConfig {
        SearchConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ArrayList<ExpertInfoModel>>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/search";
        }
    }
}

/*
 * Sends add-member and update-member requests through HHDataController, each parsed as an HHModel
 * holding a User. addMember always uses AddConfig, and updateMember picks UpdateFromCallConfig
 * when fromCall is true and UpdateConfig otherwise. UpdateConfig inherits AddConfig's parameter
 * placement and parsed type and changes only the api path, so the two differ only by endpoint.
 */
package com.galmenix.app.patient.module.family.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.user.entity.User;

import java.lang.reflect.Type;

public class AddMemberDC extends HHDataController<User> {

    public AddMemberDC(Context context) {
        super(context);
    }

    public void addMember(ImmutableMap<String, Object> builder, HHDataControllerListener listener) {
        request(new AddConfig(builder), listener);
    }

    /**
     * The same builder map goes unchanged to whichever config is chosen, and the listener receives
     * the result of that single request.
     */
    public void updateMember(boolean fromCall,ImmutableMap<String, Object> builder, HHDataControllerListener listener) {
        if(fromCall){
            request(new UpdateFromCallConfig(builder, null), listener);
        }else{
            request(new UpdateConfig(builder), listener);
        }
    }

    private static class UpdateConfig extends AddConfig {

        UpdateConfig(ImmutableMap<String, Object> paramsMap) {
            super(paramsMap);
        }

        @Override
        public String serverApiPath() {
            return "/user/updateMember";
        }
    }

    private static class AddConfig extends NetConfig {

        AddConfig(ImmutableMap<String, Object> paramsMap) {
            // The params map is passed as the second NetConfig argument, with null as the first.
            super(null, paramsMap);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<User>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/addMember";
        }
    }

    private static class UpdateFromCallConfig extends NetConfig {

        UpdateFromCallConfig(ImmutableMap<String, Object> paramsMap, ImmutableMap<String, Object> headerMap) {
            // Here the params map is the first NetConfig argument and the second is null.
            super(paramsMap, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<User>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/api/user/needUpdateInfoByUserToken";
        }
    }

}

/*
 * Builds the action entries for the chat's "more" panel. Photo and camera are always included;
 * share-member is added only when UserCache.isAccount is false and remote config enables member
 * sharing; text-doctor is added when the feature config supports it. The list order follows the
 * order of the adds.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import android.content.Context;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.config.FeaturesConfig;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.manager.widget.funcView.HHFuncViewModel;
import com.galmenix.app.patient.module.user.data.UserCache;

import java.util.List;

public class FuncHelper {
    /**
     * String keys carried by each HHFuncViewModel so that click handling can tell the actions
     * apart.
     */
    public static class FuncId {
        public static final String MULTI = "MULTI";
        public static final String PHOTO = "PHOTO";
        public static final String CAMERA = "CAMERA";

        public static final String CALL = "CALL";
        public static final String MAP = "MAP";
        public static final String SHARE_APPLET = "SHARE_APPLET";

        public static final String TEXT_DOCTOR = "TEXT_DOCTOR";
        public static final String SHARE_MEMBER = "SHARE_MEMBER";
    }

    public static List<HHFuncViewModel> moreItems(Context context, boolean official) {
        List<HHFuncViewModel> array = Lists.newArrayList();
        array.add(new HHFuncViewModel(R.drawable.hh_detail_func_image, R.string.hp_func_photo, FuncId.PHOTO));
        array.add(new HHFuncViewModel(R.drawable.hh_detail_func_camera, R.string.hp_func_camera, FuncId.CAMERA));

        // Both conditions must hold for the share-member entry to be added.
        if (!UserCache.isAccount(context) && RemoteConfig.Companion.getShare().isShareMember()) {
            array.add(new HHFuncViewModel(R.drawable.hh_detail_func_share_member,
                    R.string.hp_func_share_member, FuncId.SHARE_MEMBER));
        }

        if (FeaturesConfig.Companion.isSupportTextDoctor(context)) {
            array.add(new HHFuncViewModel(R.drawable.hh_detail_func_text_doctor,
                    R.string.hh_text_doctor_title, FuncId.TEXT_DOCTOR));
        }

        return array;
    }

}

/*
 * Builds the request that attaches files, already uploaded during a call, to that call's order.
 * toFiles turns stored file keys into the list the body needs. UploadBatchDataConfig then sends
 * the user token, the order id and that list in one body to the batch path, and it requires login.
 */
package com.galmenix.android.sdk.module.video.data;

import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands files already uploaded during a video call to the call's order, in one batch.
 */
public final class SendImagesDC {
    private SendImagesDC() {
    }

    /**
     * One entry per stored file key, in order, each labelled with the file type.
     */
    public static List<Map<String, String>> toFiles(List<String> keys, String fileType) {
        // Each key yields one entry in the same order. For example, keys ["a", "b"] with type
        // "image" give [{fileKey: a, fileType: image}, {fileKey: b, fileType: image}]; an empty
        // key list gives an empty list.
        List<Map<String, String>> files = new ArrayList<>();
        for (String key : keys) {
            // LinkedHashMap keeps fileKey ahead of fileType when the entry is serialized.
            Map<String, String> file = new LinkedHashMap<>();
            file.put("fileKey", key);
            file.put("fileType", fileType);
            files.add(file);
        }
        return files;
    }

    public static class UploadBatchDataConfig extends HHJwtRequestConfig {
        private final String mUserToken;
        private final String mOrderId;
        private final List<Map<String, String>> mFiles;

        public UploadBatchDataConfig(String userToken, String orderId, List<Map<String, String>> files) {
            mUserToken = userToken;
            mOrderId = orderId;
            mFiles = files;
        }

        @Override
        public Type parserType() {
            // TypeToken keeps HHNetResponse<HHEmptyModel> at run time, so a reply is read only for
            // its status.
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public Object getBody() {
            // Builds a new map on each call from the values given to the constructor.
            Map<String, Object> body = new HashMap<>();
            body.put("userToken", mUserToken);
            body.put("orderId", mOrderId);
            body.put("files", mFiles);
            return body;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/uploadBatchData";
        }

        @Override
        public boolean requireLogin() {
            // Marks this request as needing a logged-in user.
            return true;
        }
    }
}

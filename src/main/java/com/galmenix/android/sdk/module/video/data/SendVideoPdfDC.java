/*
 * Attaches video or PDF files to an order by sending their s3key values through the batch config
 * and file-list builder of SendImagesDC. sendVideos and sendPdfs only choose the file-type label.
 * upload then takes the order id from the doctor map, collects the non-empty keys and sends a
 * single request.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.net.HHJwtDC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video and PDF resources use the same batch upload endpoint as images.
 */
public class SendVideoPdfDC extends HHJwtDC<HHEmptyModel> {
    public SendVideoPdfDC(Context context) {
        super(context);
    }

    public void sendVideos(HashMap<String, Object> doctor,
                           List<HHCaseImageModel> images,
                           HHDataControllerListener listener) {
        upload(doctor, images, "视频文件", listener);
    }

    public void sendPdfs(HashMap<String, Object> doctor,
                         List<HHCaseImageModel> images,
                         HHDataControllerListener listener) {
        upload(doctor, images, "pdf资料", listener);
    }

    private void upload(HashMap<String, Object> doctor,
                        List<HHCaseImageModel> images,
                        String fileType,
                        HHDataControllerListener listener) {
        // String.valueOf turns a missing or null orderId entry into the text "null", which the
        // next step maps back to null. A number such as 88 becomes "88".
        String orderId = doctor == null ? null : String.valueOf(doctor.get("orderId"));
        if ("null".equals(orderId)) {
            orderId = null;
        }
        List<String> keys = new ArrayList<>();
        if (images != null) {
            for (HHCaseImageModel image : images) {
                // Null entries and images without a key are skipped. For example, a list of three
                // images in which one is null and one has an empty key yields a single key.
                if (image != null && !TextUtils.isEmpty(image.s3key)) {
                    keys.add(image.s3key);
                }
            }
        }
        List<Map<String, String>> files = SendImagesDC.toFiles(keys, fileType);
        // When toFiles returns no entries, nothing is sent and the listener is never called, so
        // the caller gets no callback for an empty or key-less list.
        if (files.isEmpty()) {
            return;
        }
        request(new SendImagesDC.UploadBatchDataConfig(Caches.getUserToken(mContext), orderId, files), listener);
    }
}

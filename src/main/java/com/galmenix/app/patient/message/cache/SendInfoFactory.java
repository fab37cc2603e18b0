/*
 * Copies a synced MessageItem, field by field, into a new unmanaged SendInfoObject ready for
 * MarsDb to insert, with the talk sender fields becoming the from fields.
 */
package com.galmenix.app.patient.message.cache;

import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.message.sync.MessageItem;

public class SendInfoFactory {

    public static SendInfoObject create(MessageItem item) {
        SendInfoObject object = new SendInfoObject();
        object.setIsSuccess(item.isSuccess());
        object.setCommand(item.getCommand());
        object.setContent(item.getContent());
        object.setContentType(item.getContentType());
        object.setFromName(item.getTalkName());
        object.setFromUuid(item.getTalkUuid());
        object.setFromPic(item.getTalkUserPic());
        object.setFromUserId(item.getTalkUserId());
        object.setMessageId(item.getId());
        object.setTime(item.getCreateTime());
        object.setPatientUuid(item.getPatientUuid());
        // The same creation time is kept twice: as a raw long in time, which MarsDb range-queries,
        // and as the text produced by HHDateUtils.formatTime.
        object.setCreateTime(HHDateUtils.formatTime(item.getCreateTime()));
        return object;
    }
}

/*
 * Static factory for outgoing chat rows: each create method builds a ChatViewModel carrying the
 * cached user photo and sending status, then wraps it in a ChatEntity of the matching send type.
 * It also keeps the receiver's icon and name in static fields, shared across the process, where
 * the last setReceiverInfo call wins. Two filters collect image and video entries for a photo
 * list, from raw API messages or from built entities.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.module.message.ApiMessageType;
import com.galmenix.app.patient.module.message.result.ApiMessage;
import com.galmenix.app.patient.module.message.result.ImageContentModule;
import com.galmenix.app.patient.module.message.result.VideoContentModule;

import java.util.List;

public class ChatBuilder {
    private static String mReceiverIcon;
    private static String mName;
    /**
     * Private, so the class is used only through its static members.
     */
    private ChatBuilder() {
    }

    private static final long messageTime = 0;
    /**
     * Returns 0 on every call.
     */
    public static long showTime() {
        return 0;
    }

    public static String getmReceiverIcon() {
        return mReceiverIcon;
    }

    public static String getmName() {
        return mName;
    }

    public static void setReceiverInfo(String icon, String name) {
        // Both values are overwritten together, with no null checks.
        ChatBuilder.mReceiverIcon = icon;
        ChatBuilder.mName = name;
    }

    private static ChatViewModel createText(Context context, String content, String msgId) {
        ChatViewModel vm = new ChatViewModel(context, msgId);
        vm.mContent = content;
        return vm;
    }

    public static ChatEntity createTextMessage(Context context, String text, String msgId) {
        return new ChatEntity(EntityType.TEXT_SEND, createText(context, text, msgId));
    }

    /**
     * The same URL serves as thumbnail and original, so loadImage and filterPhotosByEntity both
     * find it.
     */
    public static ChatEntity createImageMessage(Context context, String imageUrl, String msgId) {
        ChatViewModel vm = new ChatViewModel(context, msgId);
        vm.mImage = imageUrl;
        vm.mOrgImageUrl = imageUrl;
        return new ChatEntity(EntityType.IMAGE_SEND, vm);
    }

    public static ChatEntity createVideoMessage(Context context, String imageUrl, String msgId) {
        ChatViewModel vm = new ChatViewModel(context, msgId);
        vm.mImage = imageUrl;
        vm.mOrgImageUrl = imageUrl;
        // The video flag makes loadImage show the play icon on the shared image layout.
        vm.isVideo = true;
        return new ChatEntity(EntityType.VIDEO_SEND, vm);
    }

    public static ChatEntity createVoiceMessage(Context context, String voiceUrl, String msgId, long audioTime) {
        ChatViewModel vm = new ChatViewModel(context, msgId);
        vm.mVoiceUrl = voiceUrl;
        // Milliseconds become a seconds label, e.g. 2500 gives "2.5″".
        vm.setAudioTime(audioTime);
        return new ChatEntity(EntityType.VOICE_SEND, vm);
    }

    /**
     * A null list gives an empty list; image and video messages have their JSON content parsed
     * with Gson, null parse results are skipped, other types are ignored, and message order is
     * kept.
     */
    public static List<HPhoto> filterPhotos(List<ApiMessage> origin) {
        List<HPhoto> photos = Lists.newArrayList();
        if (origin == null) return photos;
        Gson gson = new Gson();
        for (ApiMessage item: origin) {
            if (item.getContentType().equals(ApiMessageType.Companion.getImage())) {
                ImageContentModule module = gson.fromJson(item.getContent(), ImageContentModule.class);
                if (module != null) photos.add(new HPhoto(module.getUrl()));
            } else if (item.getContentType().equals(ApiMessageType.Companion.getVideo())) {
                VideoContentModule module = gson.fromJson(item.getContent(), VideoContentModule.class);
                if (module != null) {
                    HPhoto photo = new HPhoto(module.getUrl());
                    photo.setIsVideo(true);
                    photos.add(photo);
                }
            }
        }
        return photos;
    }
    /**
     * Uses the original URL rather than the thumbnail; card entities report the card's typeId as
     * item type, so they match none of these types.
     */
    public static List<HPhoto> filterPhotosByEntity(List<ChatEntity> origin) {
        List<HPhoto> photos = Lists.newArrayList();
        if (origin == null) return photos;
        Gson gson = new Gson();
        for (ChatEntity item: origin) {
            if (item.getItemType() == EntityType.IMAGE_SEND || item.getItemType() == EntityType.IMAGE_RECEIVE) {
                photos.add(new HPhoto(item.getViewModel().mOrgImageUrl));
            } else if (item.getItemType() == EntityType.VIDEO_SEND || item.getItemType() == EntityType.VIDEO_RECEIVE) {
                HPhoto photo = new HPhoto(item.getViewModel().mOrgImageUrl);
                photo.setIsVideo(true);
                photos.add(photo);
            }
        }
        return photos;
    }
}

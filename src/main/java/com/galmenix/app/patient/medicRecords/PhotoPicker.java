/*
 * Static helpers that open a media picker from an Activity. The result comes back to that
 * Activity's onActivityResult: the two Matisse pickers with a count use SDKRoute.SELECT_PHOTO, and
 * the video picker uses REQUEST_CODE_VIDEO. Each Matisse picker loads thumbnails through a
 * PhotoGliderEngin built on HHConfig.glideContext, or on the activity's base context when that is
 * null.
 */
package com.galmenix.app.patient.medicRecords;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.pickerConfig.PhotoGliderEngin;
import com.galmenix.matisse.Matisse;
import com.galmenix.matisse.MimeType;

public class PhotoPicker {
    /** 视频的请求码 */
    public static final int REQUEST_CODE_VIDEO = 10002;

    public static void picker(Activity activity) {
        // Leaves the picker setup and its request code to the SDK route instead of configuring
        // Matisse here.
        SDKRoute.pickImgAndVideo(activity);
    }

    public static void pickImgAndVideo(Activity activity, int maxSelectable) {
        // Lets the user pick up to maxSelectable items, numbered in tap order. The false flag
        // allows images and videos in the same selection.
        Matisse.from(activity)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin((null == HHConfig.glideContext) ? activity.getBaseContext() : HHConfig.glideContext))
                .forResult(SDKRoute.SELECT_PHOTO);
    }

    public static void picker(Activity activity, int maxCount) {
        // Same setup as pickImgAndVideo, but only images can be chosen.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin((null == HHConfig.glideContext) ? activity.getBaseContext() : HHConfig.glideContext))
                .forResult(SDKRoute.SELECT_PHOTO);
    }

    public static void video(Activity activity) {
        // Picks exactly one MP4 with camera capture turned off. The picker is locked to portrait,
        // and thumbnails are scaled to 0.85 of their cell instead of 0.65.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.MP4))
                .countable(true)
                .capture(false)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new PhotoGliderEngin((null == HHConfig.glideContext) ? activity.getBaseContext() : HHConfig.glideContext))
                .forResult(REQUEST_CODE_VIDEO);
    }
}

package com.galmenix.android.sdk.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves an image that a web page asks for into the gallery (DCIM/hhDoctor from Android Q on).
 * It may be called from the page's script thread: the download and the write run on a worker
 * thread, and the tips are shown on the main thread.
 */
public class SaveImgUtil {
    private final Context mContext;
    private final HHTips mTips = new HHTips();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public SaveImgUtil(Context context) {
        mContext = context;
    }

    /**
     * url is anything Glide loads: an http(s) address or a data: URI. An empty url does nothing.
     */
    public void save2Gallery(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mMain.post(() -> mTips.showProgress(mContext));
        new Thread(() -> {
            boolean saved = false;
            try {
                Bitmap bitmap = Glide.with(mContext.getApplicationContext()).asBitmap().load(url).submit().get();
                saved = insert(bitmap);
            } catch (Exception e) {
                Logger.e("save image error:" + e.getMessage());
            }
            final boolean ok = saved;
            mMain.post(() -> {
                mTips.hideProgress(mContext);
                if (ok) {
                    mTips.successTips(mContext, "已保存到相册");
                } else {
                    mTips.errorTips(mContext, "保存失败");
                }
            });
        }, "hh-save-image").start();
    }

    private boolean insert(Bitmap bitmap) {
        String name = "hh-" + System.currentTimeMillis() + ".jpg";
        ContentResolver resolver = mContext.getContentResolver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.insertImage(resolver, bitmap, name, null) != null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "hhDoctor");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return true;
            }
        } catch (IOException e) {
            Logger.e("write image error:" + e.getMessage());
        }
        // A row whose image could not be written is removed again.
        resolver.delete(uri, null, null);
        return false;
    }
}

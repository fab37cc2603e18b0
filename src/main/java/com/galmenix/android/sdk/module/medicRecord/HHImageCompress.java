package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.galmenix.android.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shrinks photos before upload: each one is scaled so its longer side is at most MAX_SIDE, turned
 * upright as its EXIF says and saved as JPEG in the app's cache. Files under KEEP_BYTES go as
 * they are. The work runs off the main thread; the listener hears on the main thread, with the
 * new paths in the given order, or with an error when a photo cannot be read or written.
 */
public class HHImageCompress {
    private static final int MAX_SIDE = 1920;
    private static final long KEEP_BYTES = 200 * 1024;
    private static final int QUALITY = 80;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public HHImageCompress(Context context) {
        mContext = context.getApplicationContext();
    }

    public void compress(List<String> paths, HHImageCompressListener listener) {
        EXECUTOR.execute(() -> {
            List<String> result = new ArrayList<>();
            try {
                for (String path : paths) {
                    result.add(compress(path));
                }
            } catch (IOException e) {
                String message = mContext.getString(R.string.hh_image_compress_error);
                mMain.post(() -> listener.onError(message));
                return;
            }
            mMain.post(() -> listener.onSuccess(result));
        });
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) throw new IOException("no file " + path);
        if (source.length() < KEEP_BYTES) return path;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) throw new IOException("not an image " + path);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image " + path);

        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(new ExifInterface(path).getRotationDegrees());
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File dir = new File(mContext.getCacheDir(), "hh_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache dir");
        File target = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            upright.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return target.getAbsolutePath();
    }

    public interface HHImageCompressListener {
        void onSuccess(List<String> images);

        void onError(String message);
    }
}

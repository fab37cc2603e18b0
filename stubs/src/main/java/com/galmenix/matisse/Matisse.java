// Stand-in for the maker's media picker library (not served): the system document picker does the picking.
package com.galmenix.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galmenix.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the maker's media picker: the system document picker (ACTION_GET_CONTENT) chooses
 * the files, limited to the chosen MIME types; the result comes to the activity's
 * onActivityResult under the request code given to forResult.
 */
public final class Matisse {
    private static Context sAppContext;
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Selection choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public Selection choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new Selection(mActivity, mimeTypes);
    }

    /**
     * The picked files' uris; empty when nothing was picked.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * The picked files' paths on storage; a file the media store has no path for is left out.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : mediaPath(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String mediaPath(Uri uri) {
        if (sAppContext == null) return null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = sAppContext.getContentResolver().query(uri, projection, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The options of one pick. Those of the original picker's own grid (counting badges,
     * orientation, thumbnail size, camera tile, thumbnail engine) have no effect on the system
     * picker and are taken as given.
     */
    public static final class Selection {
        private final Activity mActivity;
        private final Set<MimeType> mMimeTypes;
        private int mMaxSelectable = 1;

        Selection(Activity activity, Set<MimeType> mimeTypes) {
            mActivity = activity;
            mMimeTypes = mimeTypes;
        }

        public Selection countable(boolean countable) {
            return this;
        }

        public Selection showSingleMediaType(boolean showSingleMediaType) {
            return this;
        }

        public Selection capture(boolean enable) {
            return this;
        }

        /**
         * More than one lets the user pick several files; the system picker sets no upper bound.
         */
        public Selection maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        public Selection restrictOrientation(int orientation) {
            return this;
        }

        public Selection thumbnailScale(float scale) {
            return this;
        }

        public Selection imageEngine(ImageEngine imageEngine) {
            return this;
        }

        public void forResult(int requestCode) {
            Set<String> types = new LinkedHashSet<>();
            Set<String> families = new LinkedHashSet<>();
            for (MimeType type : mMimeTypes) {
                types.add(type.mimeType);
                families.add(type.mimeType.substring(0, type.mimeType.indexOf('/')));
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (types.size() == 1) {
                intent.setType(types.iterator().next());
            } else {
                intent.setType(families.size() == 1 ? families.iterator().next() + "/*" : "*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}

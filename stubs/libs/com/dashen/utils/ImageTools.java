/* Stand-in for the author's com.dashen utility library (not served by any registry): the called members only. */
package com.dashen.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageTools {

    /**
     * The file path behind uri: the path itself for a file uri, else the media store's path for
     * a content uri (null when the store has none).
     */
    public static String uri2File(Uri uri, Activity activity) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }
}

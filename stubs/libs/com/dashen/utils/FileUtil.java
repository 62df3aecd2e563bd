/* Stand-in for the author's com.dashen utility library (not served by any registry): the called members only. */
package com.dashen.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Writes bm as a JPEG named name (".jpg" added when it has no extension) in the external
     * storage's Pictures folder and returns the file.
     */
    public static File saveBitmap(Bitmap bm, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name.contains(".") ? name : name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

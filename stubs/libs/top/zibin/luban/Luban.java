/* Stand-in for Luban 1.0.x (not served by any registry): the called members only, on android.graphics. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Compresses one image into a JPEG in the app's cache folder. THIRD_GEAR also scales the image
 * down so that its longer side is at most 1280 px; other gears keep the size.
 */
public class Luban {

    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;

    private final File mCacheDir;
    private File mFile;
    private int mGear = THIRD_GEAR;
    private String mFilename;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    /** The output's name; ".jpg" is added when it has no extension. */
    public Luban setFilename(String filename) {
        mFilename = filename;
        return this;
    }

    public Luban launch() {
        return this;
    }

    /** Compresses when subscribed and emits the compressed file. */
    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress();
            }
        });
    }

    private File compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getPath(), options);
        options.inSampleSize = 1;
        if (mGear == THIRD_GEAR) {
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + mFile);
        }
        String name = mFilename == null ? String.valueOf(System.currentTimeMillis()) : mFilename;
        File out = new File(mCacheDir, name.contains(".") ? name : name + ".jpg");
        mCacheDir.mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}

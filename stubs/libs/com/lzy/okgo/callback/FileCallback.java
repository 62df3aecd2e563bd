/* Stand-in for OkGo 2.x (not served by any registry): the called members only, over OkHttp. */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body to a file and reports progress on the main thread. The one-argument
 * form saves under the external storage's "download" folder.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final File mDestFile;

    public FileCallback(String destFileName) {
        this(new File(Environment.getExternalStorageDirectory(), "download").getPath(), destFileName);
    }

    public FileCallback(String destDir, String destFileName) {
        mDestFile = new File(destDir, destFileName);
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        mDestFile.getParentFile().mkdirs();
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long start = System.currentTimeMillis();
        long lastReport = start;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mDestFile)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    report(done, total, now - start);
                }
            }
        }
        report(done, total > 0 ? total : done, System.currentTimeMillis() - start);
        return mDestFile;
    }

    private void report(final long current, final long total, long elapsed) {
        final float progress = total > 0 ? (float) current / total : 0f;
        final long speed = current * 1000 / Math.max(1, elapsed);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }

    /** progress runs from 0 to 1; networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}

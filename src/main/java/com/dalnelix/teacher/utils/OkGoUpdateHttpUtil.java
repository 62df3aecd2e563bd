/*
 * Serves the xupdate library's update check and download over OkGo, and offers a helper that opens
 * a url in a browser. asyncGet ignores the given params. It POSTs to the url through OkGoUtil with
 * a fixed app type, the current version name and a platform name, and hands the response string to
 * the update callback. download saves the file under path and fileName and forwards start,
 * progress, success and failure to the download callback.
 */
package com.dalnelix.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.dalnelix.teacher.interfaces.RequestCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>描述：okgo的请求处理<br>
 * 自定义的更新请求的实现
 */
public class OkGoUpdateHttpUtil implements IUpdateHttpService {
    private Context mContext;

    public OkGoUpdateHttpUtil(Context context) {
        this.mContext = context;
    }


    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
       // The params map from the updater is not sent; only these three fixed fields go with the
       // request.
       OkGoUtil.getInstance().POST(url)
                .params("appType","2")
                .params("nowVersion", OtherUtil.getVersionName())
                .params("platformStyle","teacher").request(true, new RequestCallback() {
           @Override
           public void success(String result) {
                    callBack.onSuccess(result);
           }

           @Override
           public void error() {
               super.error();
               // The update callback gets a generic exception with no detail from the failed
               // request.
               callBack.onError(new Exception("失败"));
           }
       });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        OkGo.get(url).execute(new FileCallback(path, fileName) {
            @Override
            public void onBefore(BaseRequest request) {
                callback.onStart();
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                callback.onSuccess(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The library's own error handling runs before the failure is passed on.
                super.onError(call, response, e);
                callback.onError(e);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // Only progress and total size are forwarded; currentSize and networkSpeed are
                // dropped.
                callback.onProgress(progress, totalSize);
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
    }
    /**
     * 链接浏览器
     *
     * @param act
     * @param url
     */
    public static void openBrowser(Context act, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no installed app can view this url; a toast then asks
        // the user to install a browser, and no activity is started.
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            intent.resolveActivity(act.getPackageManager());
            // The chooser asks the user to pick an app each time, even when a default viewer is
            // set.
            act.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(act.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}

/* Stand-in for XUpdate (not served by any registry): the called members only. */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.HashMap;

public class UpdateManager {

    /** Codes given to OnUpdateFailureListener. */
    private static final int ERROR_CHECK_REQUEST = 2000;
    private static final int ERROR_CHECK_PARSE = 2001;

    /**
     * One check: asks the app's http service for updateUrl, hands the answer to the parser and,
     * when it reports an update, offers it in a dialog whose button opens the download url.
     */
    public static class Builder {

        private final Context mContext;
        private String mUrl;
        private IUpdateParser mParser;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            mParser = parser;
            return this;
        }

        public void update() {
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        entity = mParser.parseJson(result);
                    } catch (Exception e) {
                        fail(ERROR_CHECK_PARSE, e);
                        return;
                    }
                    // When the parser reports no update nothing is reported here, while the real
                    // XUpdate hands a no-new-version error to the failure listener.
                    if (entity != null && entity.isHasUpdate()) {
                        show(entity);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    fail(ERROR_CHECK_REQUEST, throwable);
                }
            };
            XUpdate xUpdate = XUpdate.get();
            if (xUpdate.mIsGet) {
                xUpdate.mHttpService.asyncGet(mUrl, new HashMap<String, Object>(), callback);
            } else {
                xUpdate.mHttpService.asyncPost(mUrl, new HashMap<String, Object>(), callback);
            }
        }

        private void fail(int code, Throwable cause) {
            if (XUpdate.get().mFailureListener != null) {
                XUpdate.get().mFailureListener.onFailure(new UpdateError(code, String.valueOf(cause)));
            }
        }

        private void show(final UpdateEntity entity) {
            if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            try {
                                // The button only opens the download url with ACTION_VIEW; the
                                // real library downloads the apk through the http service's
                                // download method and then starts its install.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(entity.getDownloadUrl())));
                            } catch (ActivityNotFoundException e) {
                                // nothing on the device opens the link
                            }
                        }
                    });
            if (!entity.isForce()) {
                dialog.setNegativeButton("取消", null);
            }
            dialog.show();
        }
    }
}

package com.dalnelix.teacher.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.dialog.LoadingDialog;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.GETParams;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.view.LoadViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fluent request builder over OkGo. getInstance() starts a new request; the steps may come in any
 * order and request() sends it.
 * <p>
 * Starters pick the base and the method: GET/POST on BASE_TEST_URL, mingGET on
 * BASE_TEST_URL_MING, NewPOST on BASE_TEST_URL_NEW_MING, and oldGET/OldPOST on HOST. The first
 * five send the params as plain query or form fields. The old ones talk to the signed API the way
 * NetManager does: the params become one JSON "data" value with "partner" and "sign"
 * (SignUtil); oldGET and OldPOST mode 0 put it in the query, OldPOST mode 1 in the form body.
 * Non-string values (lists, maps, beans) are sent as JSON text.
 * <p>
 * The callback gets the raw body when the HTTP call succeeds and the body's "errcode", if it has
 * one, is 0. Otherwise the body's message (or a network notice) is toasted unless
 * closeErrorToast() was called, the page manager shows its error view whose tap calls
 * errorClick(), and error() is called.
 */
public class OkGoUtil {

    private static Context sContext;

    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private String mUrl;
    private boolean mPost;
    private boolean mSigned;
    private boolean mDataInBody;
    private LoadViewHelper mPageManage;
    private Activity mDialogActivity;
    private boolean mErrorToast = true;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static OkGoUtil getInstance() {
        return new OkGoUtil();
    }

    public OkGoUtil GET(String path) {
        return start(ServerApi.BASE_TEST_URL, path, false);
    }

    public OkGoUtil POST(String path) {
        return start(ServerApi.BASE_TEST_URL, path, true);
    }

    public OkGoUtil mingGET(String path) {
        return start(ServerApi.BASE_TEST_URL_MING, path, false);
    }

    public OkGoUtil NewPOST(String path) {
        return start(ServerApi.BASE_TEST_URL_NEW_MING, path, true);
    }

    public OkGoUtil oldGET(String path) {
        mSigned = true;
        return start(ServerApi.HOST, path, false);
    }

    public OkGoUtil OldPOST(String path, int mode) {
        mSigned = true;
        mDataInBody = mode == 1;
        return start(ServerApi.HOST, path, true);
    }

    /**
     * Adds the logged-in teacher as "teacherId".
     */
    public OkGoUtil addTeacherId() {
        return params("teacherId", ServerApi.USER_ID);
    }

    public OkGoUtil params(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Paging of the onlineeducation and HOST APIs: "pageNo" and "length".
     */
    public OkGoUtil page(int page, int size) {
        return params("pageNo", String.valueOf(page)).params("length", String.valueOf(size));
    }

    /**
     * Paging of the eduCourse API: "curPage" and "pageSize".
     */
    public OkGoUtil newPage(int page, int size) {
        return params("curPage", String.valueOf(page)).params("pageSize", String.valueOf(size));
    }

    public OkGoUtil addPageManage(LoadViewHelper pageManage) {
        mPageManage = pageManage;
        return this;
    }

    /**
     * The activity that shows the loading dialog while the request runs.
     */
    public OkGoUtil showDialog(Activity activity) {
        mDialogActivity = activity;
        return this;
    }

    public OkGoUtil closeErrorToast() {
        mErrorToast = false;
        return this;
    }

    /**
     * Sends the request. With showLoading and an activity from showDialog, a loading dialog stays
     * up until the answer arrives.
     */
    public void request(boolean showLoading, final RequestCallback callback) {
        final LoadingDialog dialog = showLoading && mDialogActivity != null && !mDialogActivity.isFinishing()
                ? new LoadingDialog(mDialogActivity) : null;
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                dismiss(dialog);
                String error = errorMessage(body);
                if (error == null) {
                    callback.success(body);
                } else {
                    fail(callback, error);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismiss(dialog);
                fail(callback, "网络异常,请稍后重试");
            }
        };

        GETParams query = new GETParams();
        String data = null;
        if (mSigned) {
            data = new Gson().toJson(mParams);
            query.put("partner", Constant.PARTNER).put("sign", SignUtil.dataDealWith(data));
            if (!mDataInBody) {
                query.put("data", data);
            }
        } else if (!mPost) {
            for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                query.put(entry.getKey(), text(entry.getValue()));
            }
        }
        String url = query.toJSON().length() == 0 ? mUrl : mUrl + "?" + query;
        if (mPost) {
            PostRequest post = OkGo.post(url);
            if (mSigned) {
                if (mDataInBody) {
                    post.params("data", data, new boolean[0]);
                }
            } else {
                for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                    post.params(entry.getKey(), text(entry.getValue()), new boolean[0]);
                }
            }
            post.execute(stringCallback);
        } else {
            GetRequest get = OkGo.get(url);
            get.execute(stringCallback);
        }
    }

    private OkGoUtil start(String base, String path, boolean post) {
        mPost = post;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            mUrl = path;
        } else {
            mUrl = base + (path.startsWith("/") ? path.substring(1) : path);
        }
        return this;
    }

    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return new Gson().toJson(value);
    }

    /**
     * The server's message when the body is a JSON object whose errcode is not 0, else null.
     */
    private static String errorMessage(String body) {
        try {
            JsonElement element = new JsonParser().parse(body);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            JsonElement errcode = json.get("errcode");
            if (errcode == null || errcode.isJsonNull() || "0".equals(errcode.getAsString())) {
                return null;
            }
            JsonElement message = json.has("message") ? json.get("message") : json.get("msg");
            return message == null || message.isJsonNull() ? "请求失败" : message.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void fail(final RequestCallback callback, String message) {
        if (mErrorToast && sContext != null) {
            Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
        }
        if (mPageManage != null) {
            mPageManage.showError(v -> callback.errorClick());
        }
        callback.error();
    }

    private static void dismiss(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

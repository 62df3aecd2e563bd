/*
 * Turns a JSON response with errcode, message and data keys into an object of the target class for
 * OkGo requests. convertSuccess stores the error code and message in fields, converts either the
 * data value or the whole body, and on failure throws an IllegalStateException whose message
 * starts with 错误码 or 数据异常. onAfter and onError read that prefix and the stored fields to choose
 * what to pass to the onMessage and onErrors hooks.
 */
package com.dalnelix.teacher.network.callback;

import android.util.Log;

import com.dashen.utils.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalnelix.teacher.network.Convert;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONTokener;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target class handed to Convert.fromJson for the data value, or for the whole body when there
     * is no data.
     */
    private Class<T> mClazz;
    /**
     * Written by convertSuccess and read later by onAfter, onError and the getters; it keeps its
     * previous value if parsing fails before errcode is read.
     */
    private String mErroCode;
    private String mMessage;

    public JsonCallback(Class<T> clazz) {
        this.mClazz = clazz;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The body can be read only once, so the string is kept and reused for logging, parsing
        // and the no-data conversion.
        String json = response.body().string();
        LogUtils.d("=========json=========" + json);
        Log.e("--json---",json);
        JsonObject node = new JsonParser().parse(json).getAsJsonObject();
        try {
            mErroCode = node.get("errcode").getAsString();//获取错误码
            // Only the string "0" counts as success, and then a fixed success text replaces the
            // server message; a missing message key on an error throws a NullPointerException,
            // which the catch below reports as 数据异常.
            if (mErroCode.equals("0")) {
                mMessage = "api调用成功";
            } else {
                mMessage = node.get("message").getAsString();
            }
            Log.e("---message--",mMessage);
            // Treats an absent key, a JSON null (whose text is "null") and empty text alike, so
            // each of these takes the no-data branch.
            if (node.get("data") != null && !node.get("data").toString().equals("null") && !node.get("data").toString().isEmpty()) {
                String data = node.get("data").toString();
                JSONTokener jsonTokener = new JSONTokener(data);
                Object nextValue = jsonTokener.nextValue();
                if (nextValue instanceof JSONArray) {//数组
                    // A top-level array cannot fill a class directly, so it is wrapped, for
                    // example [1,2] becomes {data:[1,2]}, to fill a list field named data; the
                    // wrapper holds no errcode, so those fields stay at their defaults.
                    data = "{data:" + data + "}";
                }
                Object convert = Convert.fromJson(data, mClazz);//解析数据
                response.close();
                // The data is converted before the error code is checked, so a non-zero code
                // throws even when the conversion worked.
                if (!"0".equals(mErroCode)) {
                    throw new IllegalStateException("错误码：" + mErroCode + "，错误信息：" + mMessage);
                }
                if (convert == null) throw new IllegalStateException("数据异常");
                System.out.print("///// 测试  = " + convert.toString() + " = " + ((convert.equals("")) || (convert == null)));
                return (T) convert;

            } else {
                if (!"0".equals(mErroCode)) {
                    throw new IllegalStateException("错误码：" + mErroCode + "，错误信息：" + mMessage);
                }
                // With no data value, the whole body including errcode and message is converted
                // into the target class.
                Object convert = Convert.fromJson(json, mClazz);//解析数据
                return (T) convert;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("--------解析数据异常--------" + e.getMessage());
            // Every other failure, such as a missing key or a conversion error, is reported under
            // the generic 数据异常 message.
            if (e.getMessage() != null && e.getMessage().startsWith("错误码")) {
                throw new IllegalStateException("错误码：" + mErroCode + "，错误信息：" + mMessage);
            } else {
                throw new IllegalStateException("数据异常");
            }
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // Maps the outcome to a code: no exception gives the stored code and message, 数据异常 gives
        // -100, 错误码 gives the stored values, and anything else gives -101 with a fixed network
        // failure text.
        if (e == null || e.getMessage() == null) {
            onMessage(mErroCode, mMessage);
        } else if (e.getMessage().startsWith("数据异常")) {
            onMessage("-100", "数据异常");
        } else {
            if (e.getMessage().startsWith("错误码")) {
                onMessage(mErroCode, mMessage);
            } else {
                onMessage("-101", "网络连接失败,请检查网络连接");
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.e("error",e.toString());

        // An exception with no message reaches no hook at all.
        if (null == e || null == e.getMessage()) {

        } else if (e.getMessage().startsWith("数据异常")) {
            onErrors("-100", "数据异常");
        } else if (e.getMessage().startsWith("错误码")) {
            onErrors(mErroCode, mMessage);
        } else {
            // Unlike onAfter, this passes the exception text itself along with -101.
            onErrors("-101", e.toString());
        }
    }

    public String getErroCode() {
        return mErroCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Empty by default; subclasses override it to get the code and text chosen in onAfter.
     */
    public void onMessage(String erroCode, String message) {
    }

    public void onErrors(String erroCode, String message) {
        Log.e(erroCode,message);
    }
}

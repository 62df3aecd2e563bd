/*
 * Builds signed requests to server endpoints and hands each one to OkGo along with a JsonCallback.
 * Each public method serializes the parameter object with GsonUtils, signs that JSON with SignUtil
 * and builds the URL from the api plus partner and sign query parameters; every public method
 * except uploadFile also puts the JSON in the URL as data. getData sends a GET, uploadFile posts
 * the JSON as a form field, and upload and uploadFile1 to uploadFile3 post files as multipart.
 * Each request is tagged with the Context passed to the constructor.
 */
package com.dalnelix.teacher.network.manager;

import android.content.Context;
import android.util.Log;

import com.dashen.utils.GsonUtils;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.network.GETParams;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.utils.SignUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 网络请求管理类
 */
public class NetManager {

    /**
     * Used as the tag on every request and as the Context for the toasts shown when a file does
     * not exist.
     */
    private Context mContext;

    public NetManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Plain GET; all parameters are already in the URL, so nothing is added to the request itself.
     */
    private void sendRequest(String url, JsonCallback callback) {
        Log.e("url",url);
        ((GetRequest) OkGo.get(url)
                .tag(mContext))
                .execute(callback);
    }

    /**
     * Multipart POST carrying one file under the given form key; the signed parameters travel in
     * the URL.
     */
    private void postRequest(String key, String url, File file, JsonCallback callback) {
        ((PostRequest) OkGo.post(url)
                .tag(mContext)
                .isMultipart(true)
                .params(key, file))
                .execute(callback);
    }

    private void postFileRequest(String url, JsonCallback callback) {
        ((PostRequest) OkGo.post(url)
                .tag(mContext))
                .execute(callback);
    }

    /**
     * Sends the signed JSON as a normal form field named data instead of in the URL, with
     * multipart turned off since no file is attached.
     */
    private void postExcelRequest(String url, String filePath, JsonCallback callback) {
        ((PostRequest) OkGo.post(url)
                .params("data", filePath, new boolean[0])
                .isMultipart(false)
                .tag(mContext))
                .execute(callback);
    }

    /**
     *
     * @param api       接口地址
     * @param dataObj   接口参数
     * @param callback  回调
     * @param <T>       回调泛型
     */
    public <T> void getData(ServerApi.Api api, Object dataObj, JsonCallback<T> callback) {
        // The same JSON string is both signed and sent, so it must not change between these two
        // uses or the signature will no longer match the data.
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        Log.e("--data--",data);
        Log.e("--加密后数据--",signStr);

        // The partner value is fixed here and in every other public method that builds a URL.
        String url = ServerApi.returnUrl(api, new GETParams()
                .put("partner", "1000001")
                .put("sign", signStr)
                .put("data",data));
        LogUtils.d("--url--:" + url + "=======data======:" + data);
        sendRequest(url, callback);
    }

    /**
     *
     * @param api         接口地址
     * @param dataObj     接口参数
     * @param file        上传文件
     * @param callback    接口回调
     * @param <T>         接口回调泛型
     */
    public <T> void upload(ServerApi.Api api, Object dataObj, File file, JsonCallback<T> callback) {
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        String url = ServerApi.returnUrl(api, new GETParams().put("data", data).put("partner", "1000001").put("sign", signStr));
        LogUtils.d("--url--:" + url + "=======data======:" + data);
        // The file always goes under the form key avatar, whatever the api is.
        postRequest("avatar", url, file, callback);
    }

    /**
     *
     * @param api          接口地址
     * @param dataObj      接口参数
     * @param callback     接口回调
     * @param <T>          接口回调泛型
     */
    public <T> void uploadFile(ServerApi.Api api, Object dataObj, JsonCallback<T> callback) {
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        // Only partner and sign go into the URL; the JSON is sent in the request body by
        // postExcelRequest.
        String url = ServerApi.returnUrl(api, new GETParams().put("partner", "1000001").put("sign", signStr));
        Log.e("--url--:", "" + url);
        Log.e("--DATA--:", "" + data);
        postExcelRequest(url, data, callback);
    }


    /**
     *
     * @param api     接口地址
     * @param dataObj   接口参数
     * @param file1   上传文件
     * @param file1Key  上传文件1key
     * @param callback  接口回调
     * @param <T>      接口回调泛型
     */
    public <T> void uploadFile1(ServerApi.Api api, Object dataObj, File file1, String file1Key, JsonCallback<T> callback) {
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        String url = ServerApi.returnUrl(api, new GETParams().put("data", data).put("partner", "1000001").put("sign", signStr));
        LogUtils.d("--url--:" + url + "=======data======:" + data);
        // Goes through postRequest1, which checks that the file exists before sending.
        postRequest1(file1Key, url, file1,  callback);
    }


    public <T> void uploadFile2(ServerApi.Api api, Object dataObj, File file1,File file2, String file1Key,String file2Key, JsonCallback<T> callback) {
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        String url = ServerApi.returnUrl(api, new GETParams().put("data", data).put("partner", "1000001").put("sign", signStr));
        LogUtils.d("--url--:" + url + "=======data======:" + data);
        // Only the first file is checked for existence before sending.
        postRequest2(file1Key,file2Key, url, file1,file2,callback);
    }


    public <T> void uploadFile3(ServerApi.Api api, Object dataObj, File file1,File file2,File file3, String file1Key,String file2Key,String file3Key, JsonCallback<T> callback) {
        String data = GsonUtils.toJson(dataObj);
        String signStr = SignUtil.dataDealWith(data);
        String url = ServerApi.returnUrl(api, new GETParams().put("data", data).put("partner", "1000001").put("sign", signStr));
        LogUtils.d("--url--:" + url + "=======data======:" + data);
        postRequest3(file1Key,file2Key,file3Key, url, file1,file2,file3,callback);
    }


    /**
     * If the file does not exist, a toast is shown and no request is sent, so the callback is
     * never called.
     */
    private void postRequest1(String file1Key,String url, File file, JsonCallback callback) {
        if(!file.exists()){
            ToastUtils.showToast(mContext, "请选择");
        }else{
            ((PostRequest) OkGo.post(url)
                    .tag(mContext)
                    .isMultipart(true)
                    .params(file1Key, file))
                    .execute(callback);
        }

    }

    /**
     * Only file1 is checked; file2 is added to the form as given.
     */
    private void postRequest2(String file1Key,String file2Key,String url, File file1,File file2, JsonCallback callback) {
        if(!file1.exists()){
            ToastUtils.showToast(mContext, "请选择");
        }else{
            ((PostRequest) OkGo.post(url)
                    .tag(mContext)
                    .isMultipart(true)
                    .params(file1Key,file1)
                    .params(file2Key,file2))
                    .execute(callback);
        }

    }


    /**
     * Only file1 is checked; file2 and file3 are added to the form as given.
     */
    private void postRequest3(String file1Key,String file2Key,String file3Key,String url, File file1,File file2,File file3, JsonCallback callback) {
        if(!file1.exists()){
            ToastUtils.showToast(mContext, "请选择");
        }else{
            ((PostRequest) OkGo.post(url)
                    .tag(mContext)
                    .isMultipart(true)
                    .params(file1Key,file1)
                    .params(file2Key,file2)
                    .params(file3Key,file3))
                    .execute(callback);
        }

    }


}

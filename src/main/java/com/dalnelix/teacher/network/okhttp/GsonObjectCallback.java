package com.dalnelix.teacher.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that parses the body with Gson into the subclass's type argument and delivers
 * it to onUi on the main thread. Network failures, HTTP errors and unparsable bodies go to
 * onFailed, also on the main thread.
 */
public abstract class GsonObjectCallback<T> implements Callback {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public abstract void onUi(T t);

    public abstract void onFailed(Call call, IOException e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        HANDLER.post(() -> onFailed(call, e));
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        final T result;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            result = new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            onFailure(call, new IOException(e));
            return;
        }
        HANDLER.post(() -> onUi(result));
    }
}

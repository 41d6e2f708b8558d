// Stand-in for the hylibrary MyGsonHttpObserver (the maker's own library, not published), written from its callers.
package com.hanyousoft.hylibrary.retrofit;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Splits an API answer into onSuccess and onError. Any 2xx status in the envelope is a success
 * (201 is "nothing new", still a success); any other status hands its message to onError.
 */
public abstract class MyGsonHttpObserver<T> extends Subscriber<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onError(String msg);

    @Override
    public void onNext(T t) {
        if (t == null) {
            onError("数据异常！");
        } else if (t instanceof GsonHttpResult && !isSuccess(((GsonHttpResult<?>) t).getStatus())) {
            String message = ((GsonHttpResult<?>) t).getMessage();
            onError(message == null || message.isEmpty() ? "请求失败" : message);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            onError("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            onError("网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            onError("数据解析失败");
        } else {
            onError("数据异常！");
        }
    }

    @Override
    public void onCompleted() {
    }

    private static boolean isSuccess(int status) {
        return status >= 200 && status < 300;
    }
}

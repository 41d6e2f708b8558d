/*
 * Builds the app's Retrofit API. getWebApi wires in the API base URL, a client from genericClient,
 * a null-on-empty converter ahead of Gson and the RxJava call adapter, and returns a MyWebApi
 * proxy. genericClient configures OkHttp with 20 second timeouts and the interceptor chain,
 * optionally adding GzipRequestInterceptor.
 */
package com.melvitro.car.framework;

import android.content.Context;

import com.melvitro.car.MyApplication;
import com.melvitro.car.constant.MyWebApi;
import com.melvitro.car.constant.WebUrl;
import com.hanyousoft.hylibrary.retrofit.GzipRequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit网络请求的OKhttpClient定制和获取Retrofit后的API接口实例
 */

public class MyRetrofit {
    /**
     * 获取Retrofit后的API接口实例，不使用Gzip压缩
     * @return
     */
    public static MyWebApi getWebApi() {
        // A new Retrofit and OkHttpClient are built on every call; converter factories are tried
        // in the order added, so the empty-body handler sees responses before Gson.
        return new Retrofit.Builder()
                .baseUrl(WebUrl.getApiUrl())
                .client(genericClient(MyApplication.getInstance()))
                //处理api返回的值为空时的情况，避免Gson解析错误
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MyWebApi.class);
    }

    public static OkHttpClient genericClient(final Context context) {
        return genericClient(context, false);
    }

    public static OkHttpClient genericClient(final Context context, boolean userGzipPost) {
        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor outputs nothing.
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder okHttpbuilder = new OkHttpClient.Builder();

        //设置连接超时，读取超时，写入超时时间20s，默认10s
        okHttpbuilder.connectTimeout(20, TimeUnit.SECONDS);
        okHttpbuilder.readTimeout(20, TimeUnit.SECONDS);
        okHttpbuilder.writeTimeout(20, TimeUnit.SECONDS);
        okHttpbuilder.addInterceptor(httpLogInterceptor);
        // Interceptors run in the order added, so the gzip interceptor, when enabled, sees the
        // request after its headers are replaced.
        okHttpbuilder.addInterceptor(new MyRequestIntercept(context));

        if(userGzipPost)
            okHttpbuilder.addInterceptor(new GzipRequestInterceptor());
        return okHttpbuilder.build();
    }
}

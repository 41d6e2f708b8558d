/*
 * Supplies an OkHttp interceptor that rebuilds each outgoing request with the header set produced
 * by HeadersHelper for the stored context, then passes it down the chain. It also holds a routine
 * that builds an HMAC-SHA1 signature over the fields of a POST form, sorted as name=value text.
 */
package com.melvitro.car.framework;

import android.content.Context;

import com.melvitro.car.constant.Configuration;
import com.melvitro.car.helper.HeadersHelper;
import com.hanyousoft.hylibrary.util.LogUtil;
import com.hanyousoft.hylibrary.util.SignUtil;

import java.io.IOException;
import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发起http请求时，在header上添加信息
 */

public class MyRequestIntercept implements Interceptor {
    private Context context;

    public MyRequestIntercept(Context context){
        this.context = context;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // headers() replaces the whole header set, so any header the caller put on the request is
        // dropped and only HeadersHelper's remain.
        builder.headers(HeadersHelper.initHeaders(context));

        return chain.proceed(builder.build());
    }

    /**
     * MAC签名
     *
     * @return
     */
    private String signRequestParams(Request request) {
        // Only form-encoded POST bodies are signed; any other method or body type yields null.
        if (request.method().equals("POST") && request.body() != null && request.body() instanceof FormBody) {
            FormBody requestBody = (FormBody) request.body();
            StringBuilder requestParams = new StringBuilder();
            for (int i = 0; i < requestBody.size(); i++) {
                String oneParam = requestBody.name(i) + "=" + requestBody.value(i);
                requestParams.append(oneParam + "&");
            }
            String requestString = requestParams.toString();
            String signData = requestString.substring(0, requestString.length() - 1);

            // Fields are re-split and sorted as name=value strings with an English collator, e.g.
            // form fields b=2, a=1 give "b=2&a=1" before sorting and "a=1&b=2" after.
            String[] arrayData = signData.split("&");
            if (arrayData.length > 0) {
                Arrays.sort(arrayData, Collator.getInstance(Locale.ENGLISH));
                StringBuilder sortRequestParams = new StringBuilder();
                for (String oneParam : arrayData) {
                    sortRequestParams.append(oneParam + "&");
                }

                String sortRequestString = sortRequestParams.toString();
                signData = sortRequestString.substring(0, sortRequestString.length() - 1);
            }
            LogUtil.d(request.url() + "_____signData = " + signData);
            // The sorted string is passed to SignUtil.HmacSHA1 together with
            // Configuration.MY_MAC_NAME, and that result is the signature returned.
            signData = SignUtil.HmacSHA1(signData, Configuration.MY_MAC_NAME);
            return signData;
        }
        return null;
    }
}

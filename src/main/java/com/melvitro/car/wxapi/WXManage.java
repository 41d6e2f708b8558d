/*
 * Holds one WeChat API instance, created and registered with the app ID in the constructor;
 * WXShareHelper checks isWxAppInstalled before sending requests through getApi.
 */
package com.melvitro.car.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description: 微信的设置
 */
public class WXManage {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    public WXManage(Activity activity) {
        // The third argument turns off signature checking for this API instance.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }
    //判断微信客户端是否存在
    public boolean isWxAppInstalled(){
        return  api.isWXAppInstalled();
    }

    public IWXAPI getApi() {
        return api;
    }
}

/*
 * Reports an address choice: onSuccess gets a result string, and onFailed carries no details.
 */
package com.melvitro.car.components.webview.interfaces;

/**
 * 选择地址回调
 *
 */
public interface ChooseAddressCallBack {
    abstract void onSuccess(String result);
    abstract void onFailed();
}

/*
 * Reports a user choice: onSuccess gets a result string, and onFailed carries no details.
 */
package com.melvitro.car.components.webview.interfaces;

/**
 * 选择用户回调
 *
 */
public interface ChooseUserCallBack {
    abstract void onSuccess(String result);
    abstract void onFailed();
}

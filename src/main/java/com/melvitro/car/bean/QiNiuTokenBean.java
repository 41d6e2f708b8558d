/*
 * Holds one Token string, read through getToken and never set here.
 */
package com.melvitro.car.bean;

public class QiNiuTokenBean {
    private String Token;

    public String getToken() {
        return Token;
    }
}

/*
 * Holds a single int sign-in flag, stored and returned unchanged by its getter and setter.
 */
package com.melvitro.car.bean;

public class SignInStatusBean {
    private int IsSignIn;

    public int getIsSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(int IsSignIn) {
        this.IsSignIn = IsSignIn;
    }
}

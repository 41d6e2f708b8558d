/*
 * Marker object with no fields; receivers react to its type alone.
 */
package com.melvitro.car.constant.rxevent;

public class LoginEvent {
    public LoginEvent() {
    }
}

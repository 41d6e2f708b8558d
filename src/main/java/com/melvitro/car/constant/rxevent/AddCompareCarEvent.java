/*
 * Empty marker object whose type alone is the signal; it carries no fields.
 */
package com.melvitro.car.constant.rxevent;

public class AddCompareCarEvent {

    public AddCompareCarEvent() {

    }
}

/*
 * Carries a longitude and a latitude as strings, fixed at construction and read through the two
 * getters.
 */
package com.melvitro.car.constant.rxevent;

/**
 * Posted when a location fix arrives ("0", "0" when it fails).
 */
public class OnGetLocationEvent {
    private final String lng;
    private final String lat;

    public OnGetLocationEvent(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}
